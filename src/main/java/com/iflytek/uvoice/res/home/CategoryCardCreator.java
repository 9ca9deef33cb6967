/*
 * Fills the topic card with one row for each category, titled by its banner_title and tagged with
 * the category and its index.
 */
package com.iflytek.uvoice.res.home;

import android.view.View;
import android.widget.LinearLayout;

import com.lorrevik.mo.R;

/**
 * The topic card: one row a category.
 */
public class CategoryCardCreator extends CardViews.Creator {
    private final View.OnClickListener itemClick;

    public CategoryCardCreator(View.OnClickListener itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    void fill(LinearLayout card, Object data) {
        CategoryBean bean = (CategoryBean) data;
        // Expects a non-null category list; an empty one leaves the card with no rows.
        for (int i = 0; i < bean.categories.size(); i++) {
            CardViews.item(card, bean.categories.get(i).banner_title, R.id.home_category_item, bean.categories.get(i), i, itemClick);
        }
    }
}
