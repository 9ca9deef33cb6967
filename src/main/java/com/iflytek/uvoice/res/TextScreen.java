package com.iflytek.uvoice.res;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevik.mo.R;

/**
 * Sets up the plain screens: a text screen with a toolbar, back and title, or a list of rows.
 */
public class TextScreen {

    public static TextView show(final Activity activity, CharSequence title) {
        // Must come first: the views looked up below live in this layout.
        activity.setContentView(R.layout.activity_text);
        ImageView back = activity.findViewById(R.id.toolBar_onBack);
        back.setImageResource(R.drawable.icon_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView titleView = activity.findViewById(R.id.toolBar_title);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        // The text view under the toolbar; callers fill it.
        return activity.findViewById(R.id.tv_desc);
    }

    /**
     * A row of text at the end of list that opens the screen of open.
     */
    public static void addRow(LinearLayout list, CharSequence text, final Intent open) {
        TextView row = new TextView(list.getContext());
        row.setText(text);
        // Text size 16 is in sp; the padding below is in raw pixels.
        row.setTextSize(16);
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(open);
            }
        });
        list.addView(row);
    }
}
