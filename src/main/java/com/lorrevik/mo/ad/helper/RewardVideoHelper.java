/*
 * Loads a rewarded video ad from one of two ad SDKs and plays it on the given Activity as soon as
 * the video is cached. A single shared instance comes from create. loadRewardVideoPangolin builds
 * an AdSlot, stores the ad it receives in onRewardVideoAdLoad, and shows it from
 * onRewardVideoCached. loadRewardVideoTencent builds a RewardVideoAD and shows it from
 * onVideoCached. The two paths keep their ad objects in separate fields. The Activity passed in is
 * captured by the listeners and finished from them when the ad closes or fails.
 */
package com.lorrevik.mo.ad.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.lorrevik.mo.ad.config.TTAdManagerHolder;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.Tool;

public class RewardVideoHelper {

    private String TAG = "RewardVideoHelper";
    private RewardVideoAD rewardVideoAD;
    private final Context context;
    private TTAdNative mTTAdNative;
    /**
     * Set by the first onDownloadActive and cleared by onIdle, so the active-download message is
     * logged once per download run rather than on every progress callback.
     */
    private boolean mHasShowDownloadActive;
    /**
     * Holds the loaded ad from onRewardVideoAdLoad until onRewardVideoCached shows it.
     */
    private  TTRewardVideoAd mttRewardVideoAd;
    /**
     * Process-wide instance, filled lazily by create.
     */
    private static RewardVideoHelper instance;


    public RewardVideoHelper(Context context) {
        this.context = context;
    }


    /**
     * Double-checked lazy creation keeps the Context from the first call; Contexts passed on later
     * calls are ignored.
     */
    public static RewardVideoHelper create(Context context) {
        if (instance == null) {
            synchronized (RewardVideoHelper.class) {
                if (instance == null) {
                    instance = new RewardVideoHelper(context);
                }
            }
        }
        return instance;
    }


    @SuppressLint("MissingPermission")
    public void loadRewardVideoPangolin(Activity activity) {
        final TTAdManager ttAdManager = TTAdManagerHolder.get();
        // Runs the SDK's permission request step before the ad native object and the slot are
        // created.
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        mTTAdNative = ttAdManager.createAdNative(context);
        // Requests a 1080x1920 slot with orientation value 1 and a reward of 3 units. The user ID
        // is the device IMEI, or an empty string when the phone-state permission is missing (see
        // Tool.getIMEI).
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.JRTT_VIDEO_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(Tool.getIMEI(context))
                .setOrientation(1)
                .build();

          mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Any load error closes the host Activity, so the caller leaves the screen without
                // seeing an ad.
                activity.finish();
            }
            @Override
            public void onRewardVideoCached() {
                // Showing depends on onRewardVideoAdLoad having stored the ad first. Otherwise a
                // toast asks the user to load first and the Activity closes.
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    // Cleared after showing, so a later cached callback cannot show the same ad
                    // object again.
                    mttRewardVideoAd = null;
                } else {
                    Toast.makeText(context,"请先加载广告",Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Toast.makeText(context,"加载中，请稍后",Toast.LENGTH_SHORT).show();
                Logger.outPut(TAG,"pangolin onRewardVideoAdLoad");
                // Stored here rather than shown here; playback starts later from
                // onRewardVideoCached.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.outPut(TAG,"pangolin onAdShow");
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        Logger.outPut(TAG,"pangolin onAdVideoBarClick");
                    }
                    @Override
                    public void onAdClose() {
                        Logger.outPut(TAG,"pangolin onAdClose");
                        // Closing the ad also closes the host Activity.
                        activity.finish();
                    }
                    @Override
                    public void onVideoComplete() {
                        Logger.outPut(TAG,"pangolin onVideoComplete");
                    }
                    @Override
                    public void onVideoError() {
                        Logger.outPut(TAG,"pangolin onVideoError");
                        // A playback error ends the flow the same way a close does.
                        activity.finish();
                    }
                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name) {
                        // Only logs the verification result; no reward is granted in this class.
                        Logger.outPut(TAG,"pangolin onRewardVerify verify:" + verify + " amount:" + amount + " name:" + name);
                    }
                    @Override
                    public void onSkippedVideo() {
                        Logger.outPut(TAG,"pangolin onSkippedVideo");
                    }
                });
            // Download callbacks only log, apart from the mHasShowDownloadActive toggle.
            mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.outPut(TAG,"pangolin onDownloadActive");
                        }
                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG,"pangolin onDownloadPaused");
                    }
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG,"pangolin onDownloadFailed");
                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.outPut(TAG,"pangolin onDownloadFinished");
                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.outPut(TAG,"pangolin onInstalled");
                    }
                });
            }
        });
    }


    public void loadRewardVideoTencent(Activity activity) {
        // Kept in a field because the listener's onVideoCached needs the object to call showAD.
        rewardVideoAD = new RewardVideoAD(context, Constants.TencentAppId, Constants.Tencent_VIDEO_ID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger.outPut(TAG,"tencent onADLoad");
            }

            @Override
            public void onVideoCached() {
                Logger.outPut(TAG,"tencent onVideoCached");
                // Shows as soon as caching finishes, with no separate user step.
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Logger.outPut(TAG,"tencent onADShow");
            }

            @Override
            public void onADExpose() {
                Logger.outPut(TAG,"tencent onADExpose");
            }

            @Override
            public void onReward() {
                Logger.outPut(TAG,"tencent onReward");
            }

            @Override
            public void onADClick() {
                Logger.outPut(TAG,"tencent onADClick");
            }

            @Override
            public void onVideoComplete() {
                Logger.outPut(TAG,"tencent onVideoComplete");
            }

            @Override
            public void onADClose() {
                Logger.outPut(TAG,"tencent onADClose");
                // The Activity ends when the ad closes, matching the other SDK path.
                activity.finish();
            }

            @Override
            public void onError(AdError adError) {
                Logger.outPut(TAG,"tencent onError :" +adError.getErrorCode()+" ~ "+ adError.getErrorMsg() );
                // Errors are logged with code and message, then the Activity closes.
                activity.finish();
            }
        });
        // Starts loading; the listener above then drives showing and finishing.
        rewardVideoAD.loadAD();
    }


}
