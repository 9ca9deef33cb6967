package com.iflytek.uvoice.res;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevik.mo.R;

/**
 * Sets up the plain text screens: a toolbar with back and title, and the text view it returns.
 */
public class TextScreen {

    public static TextView show(final Activity activity, CharSequence title) {
        activity.setContentView(R.layout.activity_text);
        ImageView back = (ImageView) activity.findViewById(R.id.toolBar_onBack);
        back.setImageResource(R.drawable.icon_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView titleView = (TextView) activity.findViewById(R.id.toolBar_title);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        return (TextView) activity.findViewById(R.id.tv_desc);
    }
}
