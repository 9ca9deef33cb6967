/*
 * Shows the fixed help text followed by contact, in an ExitDialog whose click handler here does
 * nothing.
 */
package com.iflytek.uvoice.res;

import android.app.Activity;

import com.lorrevik.mo.ui.dialog.ExitDialog;

/**
 * Tells how to reach customer service.
 */
public class CustomerServiceDialog extends ExitDialog {

    public CustomerServiceDialog(Activity activity, String contact) {
        super(activity, "如需帮助，请联系客服" + contact, new OnClickListener() {
            @Override
            public void onClick() {
            }
        });
    }
}
