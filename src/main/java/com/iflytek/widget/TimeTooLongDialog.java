/*
 * Warns that a recording is longer than allowed. The constructor captures both durations and the
 * edit listener. onCreate fills two HTML format strings and wires the single button. The recorded
 * length goes through TimeUtils, while the maximum is inserted as a raw long.
 */
package com.iflytek.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.iflytek.common.util.TimeUtils;
import com.iflytek.controlview.dialog.CustomDialog;
import com.lorrevik.mo.R;

public class TimeTooLongDialog extends CustomDialog
{
    private final long                recordDuration;

    private final long                maxDuration;

    private final View.OnClickListener editListener;

    public TimeTooLongDialog(Context context, long recordDuration, long maxDuration, View.OnClickListener editListener)
    {
        super(context);

        this.recordDuration = recordDuration;
        this.maxDuration = maxDuration;
        this.editListener = editListener;
    }

    /**
     * Delegates to TimeUtils so the recorded length appears in its formatted form rather than as a
     * bare number.
     */
    private String formatDuration()
    {
        return TimeUtils.formatDuration(recordDuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_time_too_long_dialog);

        TextView message = (TextView) this.findViewById(R.id.message);
        Context context = this.getContext();
        message.setText(Html.fromHtml(context.getString(R.string.ring_message_format, formatDuration())));

        TextView messageHint = (TextView) this.findViewById(R.id.message_hint);

        // maxDuration goes in unformatted, so the hint string's placeholder must accept a long.
        messageHint.setText(Html.fromHtml(context.getString(R.string.ring_hint_format, maxDuration)));

        // The only button wired here forwards to editListener through the dialog's shared click
        // wrapper.
        this.findViewById(R.id.cancel_to_edit).setOnClickListener(new CustomDialog.DialogClickListener(this, editListener));
    }
}
