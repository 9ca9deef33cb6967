package com.iflytek.uvoice.res.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevik.mo.R;

/**
 * The plain views the home cards are made of.
 */
class CardViews {

    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
        view.setTextSize(16);
        int padding = (int) (8 * parent.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setId(id);
        view.setTag(id, item);
        view.setTag(R.id.adapter_item_position, position);
        view.setOnClickListener(click);
        boolean inRow = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
        parent.addView(view, new LinearLayout.LayoutParams(inRow ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, inRow ? 1 : 0));
        return view;
    }
}
