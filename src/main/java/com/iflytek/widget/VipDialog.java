/*
 * Asks the user to either keep creating or become VIP, and shows how many free uses remain.
 * onCreate reads the free limit from the base config and subtracts the caller's usedCount. It then
 * formats the result into the message and wires the close, create and VIP buttons.
 */
package com.iflytek.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.iflytek.controlview.dialog.CustomDialog;
import com.iflytek.domain.bean.Speaker;
import com.iflytek.uvoice.helper.AppConfigHelper;
import com.iflytek.uvoice.http.result.config.AppBaseConfigResult;
import com.lorrevik.mo.R;

public class VipDialog extends BaseDialog
{

    /**
     * Lets subclasses implement onClick while carrying the Speaker they were built for, which is
     * readable through getSpeaker.
     */
    public static abstract class SpeakerClickListener implements android.view.View.OnClickListener
    {
        protected Speaker speaker;

        public SpeakerClickListener(Speaker speaker)
        {
            this.speaker = speaker;
        }

        public Speaker getSpeaker()
        {
            return speaker;
        }
    }

    private View.OnClickListener createListener, dismissListener, vipListener;

    private final int            usedCount;

    public VipDialog(Context context, View.OnClickListener createListener, View.OnClickListener vipListener, int usedCount)
    {
        super(context);

        // Built in the constructor so the close button dismisses the dialog directly instead of
        // going through the shared click wrapper.
        dismissListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        };

        this.createListener = createListener;
        this.vipListener = vipListener;
        this.usedCount = usedCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vip_dialog);

        TextView tv = (TextView) findViewById(R.id.message);
        AppBaseConfigResult configResult = AppConfigHelper.getBaseConfig();
        // Remaining free uses; stays 0 when the limit is missing or already used up
        int limit = 0;
        if (configResult != null && configResult.ext5_field != null)
        {
            AppBaseConfigResult.VipLimit vipLimit = configResult.ext5_field;
            // For example, free_limit 5 with usedCount 3 gives 2. With usedCount 7 the check
            // fails, so 0 is shown instead of -2. Equal values give 0.
            if (vipLimit.free_limit >= usedCount)
            {
                limit = vipLimit.free_limit - usedCount;
            }
        }
        // Html.fromHtml lets the format string carry markup around the inserted count.
        tv.setText(Html.fromHtml(getContext().getResources().getString(R.string.vip_dialog_hint, limit)));
        findViewById(R.id.btn_close).setOnClickListener(dismissListener);
        findViewById(R.id.cancel_to_create).setOnClickListener(new CustomDialog.DialogClickListener(this, createListener));
        findViewById(R.id.to_be_vip).setOnClickListener(new CustomDialog.DialogClickListener(this, vipListener));
    }
}
