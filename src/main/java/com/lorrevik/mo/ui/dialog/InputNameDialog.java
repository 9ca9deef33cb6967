/*
 * Shows a text field with cancel and confirm buttons and no title bar. Cancel only dismisses.
 * Confirm dismisses and passes the field's text to the caller's callback, with surrounding
 * whitespace trimmed.
 */
package com.lorrevik.mo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lorrevik.mo.R;

/**
 * Asks for a title; the listener gets the typed text on confirm, cancel only closes.
 */
public class InputNameDialog extends Dialog {

    public InputNameDialog(Context context, final OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_name);
        // Final so the confirm handler can read the field's contents at the moment of the tap
        // rather than at construction.
        final EditText input = findViewById(R.id.message);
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
                // A blank or all-space entry arrives as the empty string, so a caller that needs a
                // name must reject it itself.
                listener.onClick(input.getText().toString().trim());
            }
        });
    }

    public interface OnClickListener {
        void onClick(String str);
    }
}
