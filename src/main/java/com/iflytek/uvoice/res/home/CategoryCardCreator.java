package com.iflytek.uvoice.res.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iflytek.uvoice.common.CommonItemCreator;
import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.lorrevik.mo.R;

/**
 * The topic card: one row a category.
 */
public class CategoryCardCreator implements CommonItemCreator {
    private final View.OnClickListener itemClick;

    public CategoryCardCreator(View.OnClickListener itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CommonRecyclerViewHolder(CardViews.card(parent.getContext())) {
            @Override
            public void bindData(Object data, int position) {
                LinearLayout card = (LinearLayout) itemView;
                card.removeAllViews();
                CategoryBean bean = (CategoryBean) data;
                for (int i = 0; i < bean.categories.size(); i++) {
                    CardViews.item(card, bean.categories.get(i).banner_title, R.id.home_category_item, bean.categories.get(i), i, itemClick);
                }
            }
        };
    }
}
