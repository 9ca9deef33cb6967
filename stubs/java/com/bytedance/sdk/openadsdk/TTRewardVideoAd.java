/* Stand-in for the Pangle ad SDK (openadsdk): a plain placeholder instead of real ads. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * showRewardVideoAd lays a placeholder over the activity, reports it shown, and SHOW_MS later
 * reports the video complete, the reward verified and the ad closed.
 */
public class TTRewardVideoAd {
    public static final long SHOW_MS = 1500;
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty body: the download listener is dropped.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The Pangle SDK plays the video in its own activity. Here a view is added to the caller's
     * activity, and if no interaction listener is set, the view stays and no callbacks come.
     */
    public void showRewardVideoAd(Activity activity) {
        TextView view = new TextView(activity);
        view.setBackgroundColor(Color.rgb(38, 50, 56));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("激励视频广告");
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        l.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
                l.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName);
                l.onAdClose();
            }
        }, SHOW_MS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name);

        void onSkippedVideo();
    }
}
