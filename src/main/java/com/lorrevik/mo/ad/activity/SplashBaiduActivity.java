/*
 * Shows a Baidu splash ad and then opens TabActivity. On Android M or later, with a target SDK of
 * M or higher, onCreate checks three runtime permissions first: it fetches the ad at once if none
 * are missing, otherwise it requests them and fetches only when all are granted, while a denial
 * opens the app's settings page and finishes. An ad failure opens TabActivity directly. Dismissal
 * goes through jumpWhenCanClick, which shares canJumpImmediately with onPause and onResume so the
 * jump happens only while the activity is in the foreground.
 */
package com.lorrevik.mo.ad.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ui.activity.TabActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashBaiduActivity extends AppCompatActivity {
    private static String TAG = "SplashBaiduActivity";

    private TextView mSplashHolder;

    /**
     * False until the first onResume and reset by onPause; a dismiss that arrives while it is
     * false only sets it, so the next onResume performs the jump.
     */
    private boolean canJumpImmediately = false;
    /**
     * From the "exit_after_lp" extra; when true, closing the ad's landing page also goes through
     * jumpWhenCanClick.
     */
    private boolean mExitAfterLp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_baidu);

        boolean needAppLogo = true;
        Intent intent = getIntent();
        if (intent != null) {
            // The logo stays visible unless the intent passes need_app_logo=false; with no intent
            // both defaults apply.
            needAppLogo = intent.getBooleanExtra("need_app_logo", true);
            mExitAfterLp = intent.getBooleanExtra("exit_after_lp", false);
        }
        if (!needAppLogo) {
            findViewById(R.id.appLogo).setVisibility(View.GONE);
        }

        mSplashHolder = findViewById(R.id.splash_holder);

        // Stays 0 if the package lookup fails, which skips the permission check and fetches the ad
        // directly.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both the device and the app's target SDK must be M or newer; for example, a target of 22
        // on an API 26 device goes straight to fetchSplashAD.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (!checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (lackedPermission.size() == 0) {
            fetchSplashAD();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1000 is the one onRequestPermissionsResult checks before fetching.
            requestPermissions(requestPermissions, 1000);
        }
    }

    /**
     * Calls Context.checkSelfPermission by reflection; below M, or if the reflective call throws,
     * it returns true and treats the permission as granted.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        boolean isGranted = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionResult = (Integer) Context.class.getMethod("checkSelfPermission", String.class).invoke(context, permission);
                return permissionResult == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied result, takes the settings path and finishes
        // without showing an ad.
        if (requestCode == 1000 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.parse("package:" + getPackageName()));
            startActivity(i);
            this.finish();
        }
    }

    /**
     * Returns false on the first PERMISSION_DENIED; an empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void fetchSplashAD() {
        RelativeLayout container = this.findViewById(R.id.adsRl);
        SplashLpCloseListener listener = new SplashLpCloseListener() {

            @Override
            public void onLpClosed() {
                Toast.makeText(SplashBaiduActivity.this, "lp页面关闭", Toast.LENGTH_SHORT).show();
                // Without the exit_after_lp flag, closing the landing page leaves this activity
                // open until the ad itself is dismissed.
                if (mExitAfterLp) {
                    jumpWhenCanClick();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.outPut(TAG, "onAdDismissed");
                jumpWhenCanClick();
            }

            @Override
            public void onAdFailed(String reason) {
                Logger.outPut(TAG, "onAdFailed = " + reason);
                // A failed ad skips the foreground check and opens TabActivity immediately.
                jump();
            }

            @Override
            public void onAdPresent() {
                Logger.outPut(TAG, "onAdPresent");
                mSplashHolder.setVisibility(View.GONE);
            }

            @Override
            public void onAdClick() {
                Logger.outPut(TAG, "onAdClick");
            }
        };

        AdSettings.setSupportHttps(true);
        SplashAd.setBitmapDisplayMode(17);
        // The ad object is not kept; it reports back only through the listener above and draws
        // into the adsRl container.
        new SplashAd(this, container, listener, Constants.Baidu_COOPEN_ID, true);
    }

    private void jumpWhenCanClick() {
        Log.d("RSplashActivity", "this.hasWindowFocus():" + this.hasWindowFocus());
        // A call while the flag is false only arms it; the jump then comes from onResume, or from
        // a second call.
        if (canJumpImmediately) {
            startActivity(new Intent(SplashBaiduActivity.this,
                    TabActivity.class));
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    private void jump() {
        startActivity(new Intent(SplashBaiduActivity.this,
                TabActivity.class));
        finish();
    }

    protected void onPause() {
        super.onPause();
        // Pausing, for example when an ad click opens another screen, makes a later dismiss wait
        // for onResume instead of navigating from the background.
        this.canJumpImmediately = false;
    }

    protected void onResume() {
        super.onResume();
        // A dismiss recorded while paused left the flag true, so coming back to the activity
        // completes the jump here.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        this.canJumpImmediately = true;
    }
}
