package com.iflytek.uvoice.res.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iflytek.uvoice.common.CommonItemCreator;
import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.lorrevik.mo.R;

/**
 * The video card: one row a template, then the entry to all templates.
 */
public class VideoCardCreator implements CommonItemCreator {
    private final View.OnClickListener itemClick;
    private final View.OnClickListener entryClick;

    public VideoCardCreator(View.OnClickListener itemClick, View.OnClickListener entryClick) {
        this.itemClick = itemClick;
        this.entryClick = entryClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CommonRecyclerViewHolder(CardViews.card(parent.getContext())) {
            @Override
            public void bindData(Object data, int position) {
                LinearLayout card = (LinearLayout) itemView;
                card.removeAllViews();
                VideoBean bean = (VideoBean) data;
                for (int i = 0; i < bean.templates.size(); i++) {
                    CardViews.item(card, bean.templates.get(i).name, R.id.home_video_item, bean.templates.get(i), i, itemClick);
                }
                CardViews.item(card, "更多视频模板", R.id.home_video_entry, null, 0, entryClick);
            }
        };
    }
}
