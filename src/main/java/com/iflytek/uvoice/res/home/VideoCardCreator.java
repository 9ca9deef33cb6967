/*
 * Fills the video card with a row for each template, titled by its name. One entry row for all
 * templates follows, with its own listener.
 */
package com.iflytek.uvoice.res.home;

import android.view.View;
import android.widget.LinearLayout;

import com.lorrevik.mo.R;

/**
 * The video card: one row a template, then the entry to all templates.
 */
public class VideoCardCreator extends CardViews.Creator {
    private final View.OnClickListener itemClick;
    private final View.OnClickListener entryClick;

    public VideoCardCreator(View.OnClickListener itemClick, View.OnClickListener entryClick) {
        this.itemClick = itemClick;
        this.entryClick = entryClick;
    }

    @Override
    void fill(LinearLayout card, Object data) {
        VideoBean bean = (VideoBean) data;
        // Expects a non-null template list; each row is tagged with its template and index.
        for (int i = 0; i < bean.templates.size(); i++) {
            CardViews.item(card, bean.templates.get(i).name, R.id.home_video_item, bean.templates.get(i), i, itemClick);
        }
        // The entry row carries no item and position 0.
        CardViews.item(card, "更多视频模板", R.id.home_video_entry, null, 0, entryClick);
    }
}
