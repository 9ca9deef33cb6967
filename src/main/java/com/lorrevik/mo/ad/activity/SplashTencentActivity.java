/*
 * Shows a Tencent splash ad over the holder layout. It moves on to TabActivity and finishes itself
 * once the ad is dismissed or no ad is available. The canJumpImmediately gate is set in onResume
 * and cleared in onPause, so onResume can complete a jump that was put off.
 */
package com.lorrevik.mo.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ui.activity.TabActivity;

/**
 * Splash screen for the Tencent ad; it leaves for TabActivity once the ad is dismissed or fails.
 */
public class SplashTencentActivity extends AppCompatActivity {
    private static String TAG = "SplashTencentActivity";

    private TextView mSplashHolder;

    /**
     * As in SplashBaiduActivity: a dismissal while paused behind the ad's page only arms the gate.
     */
    private boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_baidu);
        mSplashHolder = findViewById(R.id.splash_holder);
        RelativeLayout container = findViewById(R.id.adsRl);
        // The listener's callbacks drive the exits: onNoAD leaves at once, and onADDismissed goes
        // through the gate.
        new SplashAD(this, container, Constants.TencentAppId, Constants.Tencent_COOPEN_ID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger.outPut(TAG, "onADDismissed");
                jumpWhenCanClick();
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.outPut(TAG, "onNoAD = " + adError.getErrorMsg());
                jump();
            }

            @Override
            public void onADPresent() {
                Logger.outPut(TAG, "onADPresent");
                // The placeholder is hidden only once an ad is actually showing.
                mSplashHolder.setVisibility(View.GONE);
            }
        }, 0);
    }

    /**
     * If the activity is paused, the flag is false, so it is only set true, and the next onResume
     * sees true and jumps. If the activity is resumed, the flag is true, so it jumps now.
     */
    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            jump();
        } else {
            canJumpImmediately = true;
        }
    }

    private void jump() {
        startActivity(new Intent(SplashTencentActivity.this, TabActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Set after the check, so the first resume only arms the gate for a later dismissal.
        this.canJumpImmediately = true;
    }
}
