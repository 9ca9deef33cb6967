/* Stand-in for the Tencent ad SDK (GDT): a plain placeholder instead of real ads. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a placeholder into the container, reports it presented, and dismissed SHOW_MS later.
 */
public class SplashAD {
    public static final long SHOW_MS = 1500;

    /**
     * fetchDelay is ignored and onNoAD never comes; GDT calls onNoAD when no ad arrives in time.
     */
    public SplashAD(Activity activity, final ViewGroup container, String appId, String posId, final SplashADListener listener, int fetchDelay) {
        final TextView view = new TextView(activity);
        view.setBackgroundColor(Color.rgb(198, 40, 40));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("开屏广告");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, SHOW_MS);
    }
}
