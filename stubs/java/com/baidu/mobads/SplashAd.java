/* Stand-in for the Baidu ad SDK (mobads): a plain placeholder instead of real ads. */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a placeholder into the container, reports it presented, and dismissed SHOW_MS later.
 */
public class SplashAd {
    public static final long SHOW_MS = 1500;
    private static int bitmapDisplayMode;

    public static void setBitmapDisplayMode(int mode) {
        bitmapDisplayMode = mode;
    }

    /**
     * The placement id and canClick are ignored and nothing is requested, unlike the Baidu SDK,
     * which loads an ad for that placement.
     */
    public SplashAd(Context context, final ViewGroup container, final SplashLpCloseListener listener, String adPlaceId, boolean canClick) {
        final TextView view = new TextView(context);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("开屏广告");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdPresent();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_MS);
    }
}
