/* Stand-in for the Tencent ad SDK (GDT): a plain placeholder instead of real ads. */
package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * Shows the reward video's placeholder for SHOW_MS, then reports it watched and closed.
 */
public class PortraitADActivity extends Activity {
    public static final long SHOW_MS = 1500;
    public static RewardVideoADListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setBackgroundColor(Color.rgb(198, 40, 40));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("激励视频广告");
        setContentView(view);
        final RewardVideoADListener l = listener;
        listener = null;
        if (l == null) {
            finish();
            return;
        }
        l.onADShow();
        l.onADExpose();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onReward();
                l.onVideoComplete();
                finish();
                l.onADClose();
            }
        }, SHOW_MS);
    }
}
