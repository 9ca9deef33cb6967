/*
 * A FrameLayout that stacks a full-size icon, a horizontal bar from 0 to 100 along the bottom and
 * a small centred spinner. Each show method sets which of these are visible, so one call switches
 * the button between its idle, loading and playing looks.
 */
package com.iflytek.uvoice.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A play button that shows the play icon, a loading spinner, or the pause icon with the progress.
 */
public class PlayButton extends FrameLayout {
    private final ImageView icon;
    private final ProgressBar progress;
    private final ProgressBar loading;
    /**
     * Set this before the first showProgress() call, since that call shows this drawable.
     */
    private int pauseBg;

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 lets showProgress take the percent from PlayerService.getPlayPercent()
        // unchanged.
        progress.setMax(100);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        loading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Both bars start hidden, so a new button shows only the icon.
        progress.setVisibility(GONE);
        loading.setVisibility(GONE);
    }

    public void setPauseBgImg(int resId) {
        pauseBg = resId;
    }

    public void showProgress(int percent) {
        icon.setImageResource(pauseBg);
        progress.setProgress(percent);
        progress.setVisibility(VISIBLE);
        loading.setVisibility(GONE);
    }

    public void showLoading() {
        // The icon is left as it was, so the spinner draws over the last icon set.
        progress.setVisibility(GONE);
        loading.setVisibility(VISIBLE);
    }

    public void setPlayStatusIcon(int resId) {
        icon.setImageResource(resId);
        progress.setVisibility(GONE);
        loading.setVisibility(GONE);
    }
}
