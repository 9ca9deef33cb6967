package com.lorrevik.mo.ui.dialog;

import android.content.Context;

/**
 * The unlock confirmation; it behaves as ExitDialog.
 */
public class Exit1Dialog extends ExitDialog {

    /**
     * Adds no behaviour of its own; only the message the caller passes differs.
     */
    public Exit1Dialog(Context context, String message, OnClickListener listener) {
        super(context, message, listener);
    }
}
