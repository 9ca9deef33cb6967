/*
 * Startup screen that asks for four runtime permissions, then calls RequestManager.requestOFF with
 * itself as the listener and moves on to a splash screen. On Android 6.0 and later, the permission
 * result drives the flow. If every permission is granted, requestOFF runs; any denial finishes the
 * activity, and the app's settings page opens when the user chose not to be asked again. Below
 * 6.0, requestOFF runs at once. Both OnOFFListener callbacks end in skipToStartActivity, which
 * starts the next activity and finishes this one.
 */
package com.lorrevik.mo.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.activity.SplashBaiduActivity;
import com.lorrevik.mo.ad.activity.SplashJrttActivity;
import com.lorrevik.mo.ad.activity.SplashTencentActivity;
import com.lorrevik.mo.ad.base.BaseActivity;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.https.RequestManager;
import com.lorrevik.mo.listener.OnOFFListener;

public class LauncherActivity extends BaseActivity implements OnOFFListener {

  @BindView(R.id.iv)
  RelativeLayout mLayout;

  private boolean isQuest = false;
  private boolean isPermission = false;

  /**
   * The order of this request fixes the order of the permissions and grantResults arrays in the
   * callback.
   */
  private final String[] PERMISSIONS = {
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  /**
   * A result with any other request code is ignored in onRequestPermissionsResult.
   */
  private final int PERMISSION_CODE = 200;

  @Override
  protected int getContentId() {
    return R.layout.activity_launcher;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Runtime permissions exist only from API 23; on older versions they were granted at install,
    // so the flag request starts at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(PERMISSIONS, PERMISSION_CODE);
    } else {
      RequestManager.getInstance().requestOFF(this);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode != PERMISSION_CODE) return;

    //记录每项权限被拒绝后是否还能再次提示
    boolean[] canAskAgain = new boolean[permissions.length];
    // shouldShowRequestPermissionRationale returns false once the user has ticked don't ask again,
    // so false on a denied entry means the system dialog will not show again.
    for (int i = 0; i < permissions.length; i++) {
      // The version check keeps this call from running below API 23, where the method does not
      // exist.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        canAskAgain[i] = shouldShowRequestPermissionRationale(permissions[i]);
      }
    }

    // Passes the three parallel arrays, which share the same index, on to the overload.
    onRequestPermissionsResult(permissions, grantResults, canAskAgain);
  }

  /**
   * Counts grants and starts the flag request only when every entry is granted. For example, with
   * four permissions and the third denied with the rationale still allowed, successCount ends at 3
   * and finish() runs with no request.
   */
  public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] canAskAgain) {
    int successCount = 0;
    int permissionRequestSize = permissions.length;
    for (int i = 0; i < permissionRequestSize; i++) {
      // Any single denial finishes this activity; the settings screen opens at most once, for the
      // first permission denied with "don't ask again".
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        if (canAskAgain[i]) {
          finish(); //用户拒绝但未勾选不再提示
        } else {
          //拒绝且勾选了不再提示，跳转到应用设置页
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          // NEW_TASK puts the settings screen in its own task, since this activity finishes right
          // after starting it.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // A package: URI with the app's own name opens the details page for this app.
          intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
          startActivity(intent);
          finish();
          break;
        }
      } else {
        successCount++;
      }
    }
    // An empty permissions array gives 0 == 0, which counts as all granted.
    if (successCount == permissionRequestSize) {
      isPermission = true;
      RequestManager.getInstance().requestOFF(this);
    }
  }


  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  /********************************* OnOFFListener Override ***********************************/

  private String TAG = "LaunchActivity";

  @Override
  public void onOffSuccess(int opflag) {
    Logger.outPut(TAG, "code = " + opflag);
    // Only opflag 1 sets AD_JRTT_OFF to true; any other value, including 0, sets it to false.
    if (opflag == 1) {
      Constants.AD_JRTT_OFF = true;
    } else {
      Constants.AD_JRTT_OFF = false;
    }
    skipToStartActivity();
  }

  @Override
  public void onOffFail(int code, String msg) {
    // A failed request leaves AD_JRTT_OFF at whatever value it already held, and the app still
    // moves on.
    Logger.outPut(TAG, "onOffFail = " + msg);
    skipToStartActivity();
  }

  /********************************* 跳转开屏界面 ***********************************/
  private void skipToStartActivity() {
    // Reads the stored rotation index; cases 1 to 3 read and update it so that splash screens take
    // turns across launches.
    int INDEX = Tool.getShareValue("COOPEN");
    // The switch value is the constant 4, so only case 4 runs. It opens SplashTencentActivity and
    // leaves the stored COOPEN index untouched.
    switch (4) {
      case 1:  //腾讯广告 >>百度广告 轮流
        // In case 1, an index of 0 or 1 opens the Tencent splash and stores 2, while 2 opens the
        // Baidu splash and stores 1, so launches alternate. The second if tests the old INDEX, not
        // the value just stored.
        if (INDEX == 0 || INDEX == 1) {
          Tool.setShareValue("COOPEN", 2);
          startActivity(new Intent(LauncherActivity.this, SplashTencentActivity.class));
          this.finish();
        }
        if (INDEX == 2) {
          Tool.setShareValue("COOPEN", 1);
          startActivity(new Intent(LauncherActivity.this, SplashBaiduActivity.class));
          finish();
        }
        break;
      case 2:  //今日头条广告 >>腾讯广告
        // Case 2 cycles between two screens. An index of 0 or 3 opens the JRTT splash, or
        // TabActivity when the flag is off, and stores 1. An index of 1 opens Tencent and stores
        // 3. An index of 2 matches neither branch, so nothing is started.
        if (INDEX == 0 || INDEX == 3) {
          Tool.setShareValue("COOPEN", 1);
          Logger.outPut(TAG, "Constants.AD_JRTT_OFF = " + Constants.AD_JRTT_OFF);
          if (Constants.AD_JRTT_OFF) {
            startActivity(new Intent(LauncherActivity.this, SplashJrttActivity.class));
          } else {
            startActivity(new Intent(LauncherActivity.this, TabActivity.class));
          }
          finish();
        }
        if (INDEX == 1) {
          Tool.setShareValue("COOPEN", 3);
          startActivity(new Intent(LauncherActivity.this, SplashTencentActivity.class));
          finish();
        }
        break;
      case 3: //今日头条广告 >>腾讯广告 >>百度广告
        // Case 3 cycles three screens. 0 or 3 opens JRTT (or TabActivity) and stores 1, 1 opens
        // Tencent and stores 2, and 2 opens Baidu and stores 3.
        if (INDEX == 0 || INDEX == 3) {
          Tool.setShareValue("COOPEN", 1);
          Logger.outPut(TAG, "Constants.AD_JRTT_OFF = " + Constants.AD_JRTT_OFF);
          if (Constants.AD_JRTT_OFF) {
            startActivity(new Intent(LauncherActivity.this, SplashJrttActivity.class));
          } else {
            startActivity(new Intent(LauncherActivity.this, TabActivity.class));
          }
          finish();
        }
        if (INDEX == 1) {
          Tool.setShareValue("COOPEN", 2);
          startActivity(new Intent(LauncherActivity.this, SplashTencentActivity.class));
          finish();
        }
        if (INDEX == 2) {
          Tool.setShareValue("COOPEN", 3);
          startActivity(new Intent(LauncherActivity.this, SplashBaiduActivity.class));
          finish();
        }

        break;
      case 4:  //腾讯广告
        startActivity(new Intent(LauncherActivity.this, SplashTencentActivity.class));
        finish();
        break;
      case 5:     //今日头条广告
        // Case 5 ignores the rotation and picks only by the flag set in onOffSuccess.
        if (Constants.AD_JRTT_OFF) {
          startActivity(new Intent(LauncherActivity.this, SplashJrttActivity.class));
        } else {
          startActivity(new Intent(LauncherActivity.this, TabActivity.class));
        }
        finish();
        break;
      default:
        break;
    }
  }
}
