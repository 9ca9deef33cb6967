/*
 * Builds a two-button confirmation dialog with no title bar around a message from the caller. The
 * negative button only dismisses. The positive button dismisses first and then runs the caller's
 * callback.
 */
package com.lorrevik.mo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrevik.mo.R;

/**
 * Asks to confirm the given message; the listener runs on confirm, cancel only closes.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context, String message, final OnClickListener listener) {
        super(context);
        // Has to come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        ((TextView) findViewById(R.id.message)).setText(message);
        findViewById(R.id.button_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.button_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is used only here, on the positive tap, and must not be null.
                listener.onClick();
            }
        });
    }

    /**
     * A separate one-method callback, unlike DialogInterface.OnClickListener, because it passes no
     * dialog or button.
     */
    public interface OnClickListener {
        void onClick();
    }
}
