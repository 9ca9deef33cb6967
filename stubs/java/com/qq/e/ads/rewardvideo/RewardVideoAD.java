/* Stand-in for the Tencent ad SDK (GDT): a plain placeholder instead of real ads. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.PortraitADActivity;

/**
 * loadAD reports the video loaded and cached; showAD opens PortraitADActivity, which shows a
 * placeholder and reports the video shown, watched and closed.
 */
public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Always succeeds here; GDT reports a failed load through onError.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        PortraitADActivity.listener = listener;
        context.startActivity(new Intent(context, PortraitADActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
