/*
 * Builds the home page's card views in code. Creator supplies a RecyclerView holder around a
 * padded vertical card, and each subclass's fill adds rows to it through item. Item tags each row
 * so that one shared click listener can tell which item and position was tapped.
 */
package com.iflytek.uvoice.res.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.uvoice.common.CommonItemCreator;
import com.iflytek.uvoice.common.CommonRecyclerViewHolder;
import com.lorrevik.mo.R;

/**
 * The plain views the home cards are made of.
 */
class CardViews {

    /**
     * Makes a card's holder, which empties the card and fills it again for each item it shows.
     */
    abstract static class Creator implements CommonItemCreator {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new CommonRecyclerViewHolder(card(parent.getContext())) {
                @Override
                public void bindData(Object data, int position) {
                    LinearLayout card = (LinearLayout) itemView;
                    // Holders are reused for other items, so the old rows must go before fill adds
                    // new ones; otherwise rows would pile up.
                    card.removeAllViews();
                    fill(card, data);
                }
            };
        }

        abstract void fill(LinearLayout card, Object data);
    }

    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp converted to pixels; at a density of 2.0 this is 24px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        return card;
    }

    /**
     * A row of text in parent, tagged under its own id with item and with its position.
     */
    static TextView item(LinearLayout parent, CharSequence text, int id, Object item, int position, View.OnClickListener click) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        // Size 16 is in sp; the vertical padding below is 8dp, e.g. 24px at density 3.0.
        view.setTextSize(16);
        int padding = (int) (8 * parent.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setId(id);
        view.setTag(id, item);
        view.setTag(R.id.adapter_item_position, position);
        view.setOnClickListener(click);
        // In a horizontal parent each item gets width 0 and weight 1, so the items share the row
        // equally. In a vertical parent the item fills the width.
        boolean inRow = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
        parent.addView(view, new LinearLayout.LayoutParams(inRow ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, inRow ? 1 : 0));
        return view;
    }
}
