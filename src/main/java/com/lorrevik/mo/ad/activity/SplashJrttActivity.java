/*
 * Loads a splash ad from the bytedance open ad SDK and then moves to TabActivity. onCreate binds
 * the views, reads the is_express extra and calls loadJrtt. loadJrtt picks the container and
 * AdSlot size for express or normal mode, then requests the ad with a 3000 ms timeout. A load
 * error, a timeout, a null ad or missing view, a skip, the countdown ending, or a resume after the
 * activity was stopped each call goToStartActivity. mForceGoMain, set in onStop and read in
 * onResume, makes a user who left while the ad was showing land on TabActivity when they return.
 */
package com.lorrevik.mo.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.config.TTAdManagerHolder;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.ui.activity.TabActivity;

public class SplashJrttActivity extends AppCompatActivity {

    private static final String TAG = "SplashJrttActivity";
    /**
     * Set in onStop and never cleared, so any later onResume, for example after an ad click opened
     * another app, leaves for TabActivity.
     */
    private boolean mForceGoMain;

    /**
     * Milliseconds, passed as the last argument of loadSplashAd; when it elapses the listener's
     * onTimeout runs.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * These three views are assigned by SplashJrttActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    @BindView(R.id.splash_container)
    FrameLayout mJrttLayout;

    @BindView(R.id.splash_container_board)
    RelativeLayout mJrttBoardLayout;

    @BindView(R.id.ll_splash_container_board)
    LinearLayout mLLJrttBoardLayout;

    /**
     * From the "is_express" extra; false, the default, uses the FrameLayout container and a slot
     * with only an image size.
     */
    private boolean mIsExpress = false;
    private int screenWidth;
    private int screenHeight;

    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_jrtt);
        ButterKnife.bind(this);
        // getExtraInfo must run before loadJrtt, because mIsExpress decides the container and slot
        // built there.
        getExtraInfo();
        loadJrtt();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume, so a resume after onStop navigates away at once.
        if (mForceGoMain) {
            goToStartActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set in onStop rather than onPause, so interruptions that leave the activity visible do
        // not force the jump.
        mForceGoMain = true;
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    private void loadJrtt() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot;

        // Express mode sizes the slot from the screen, converted by Tool.px2dip, with 80 taken off
        // the height; onSplashAdLoad takes the same 80, converted with Tool.dip2px, off the pixel
        // height of the view's layout params, so the slot and the view agree.
        if (mIsExpress) {
            mLLJrttBoardLayout.setVisibility(View.VISIBLE);
            screenWidth = Tool.getScreenWidth(this);
            screenHeight = Tool.getScreenHeight(this);
            adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.PANGOLIN_COOPEN_ID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(Tool.px2dip(this, screenWidth), Tool.px2dip(this, screenHeight) - 80)
                    .build();
        } else {
            mJrttLayout.setVisibility(View.VISIBLE);
            adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.PANGOLIN_COOPEN_ID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();

        }

        // Errors and timeouts give up on the ad and move on, with no retry.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "JRTT onError code: " + code + " s : " + message);
                goToStartActivity();
            }

            @Override
            public void onTimeout() {
                Logger.outPut(TAG, "JRTT onTimeout ");
                goToStartActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.outPut(TAG, "JRTT onSplashAdLoad ");
                // With a null ad there is nothing to show or listen to, so it returns right after
                // navigating.
                if (ad == null) {
                    goToStartActivity();
                    return;
                }
                View view = ad.getSplashView();
                // The isFinishing check keeps the view from being attached after goToStartActivity
                // has already run, for example after a resume that followed onStop.
                if (view != null && !isFinishing()) {
                    if (mIsExpress) {
                        mJrttBoardLayout.removeAllViews();
                        // Full screen width in pixels, height reduced by 80 converted to pixels,
                        // centred in the board layout.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,
                                screenHeight - Tool.dip2px(SplashJrttActivity.this, 80));
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mJrttBoardLayout.addView(view, params);
                    } else {
                        mJrttLayout.removeAllViews();
                        mJrttLayout.addView(view);
                    }
                } else {
                    goToStartActivity();
                }
                // Skip and countdown end both leave for TabActivity; clicks and shows are only
                // logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.outPut(TAG, "JRTT onAdClicked ");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.outPut(TAG, "JRTT onAdShow ");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.outPut(TAG, "JRTT onAdSkip ");
                        goToStartActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.outPut(TAG, "JRTT onAdTimeOver ");
                        goToStartActivity();
                    }
                });
                // Only download-type ads get a download listener, and it only logs progress.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Belongs to this one listener, so onDownloadActive logs once however many
                        // progress callbacks arrive.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Logger.outPut(TAG, "JRTT onDownloadActive loading");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadPaused ");


                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadFailed");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadFinished");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onInstalled ");
                        }
                    });
                }

            }
        }, AD_TIME_OUT);
    }

    /**
     * Can be reached more than once, for example a timeout and then onResume; only the first call
     * starts TabActivity and finishes this activity.
     */
    private void goToStartActivity() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(SplashJrttActivity.this,
                TabActivity.class));
        finish();
    }
}
