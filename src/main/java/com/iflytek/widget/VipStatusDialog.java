/*
 * Shows either a free-use status or a recharge prompt, chosen by isFree at construction. onCreate
 * inflates the matching layout and fills the remaining-uses message only in the free case. It then
 * wires close and VIP buttons, which both layouts must provide.
 */
package com.iflytek.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.iflytek.controlview.dialog.CustomDialog;
import com.iflytek.uvoice.helper.AppConfigHelper;
import com.iflytek.uvoice.http.result.config.AppBaseConfigResult;
import com.lorrevik.mo.R;

public class VipStatusDialog extends BaseDialog
{

    private View.OnClickListener vipListener, dismissListener;

    private final int            usedCount;

    /**
     * Selects both the layout and whether the remaining count is computed; it is fixed for the
     * dialog's lifetime.
     */
    private final boolean        isFree;

    public VipStatusDialog(Context context, View.OnClickListener vipListener, int usedCount, boolean isFree)
    {
        super(context);

        dismissListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        };

        this.vipListener = vipListener;
        this.usedCount = usedCount;
        this.isFree = isFree;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(isFree ? R.layout.layout_vip_dialog_free : R.layout.layout_vip_dialog_recharge);

        // Looked up in both modes but written only when isFree; in recharge mode its text is left
        // as inflated.
        TextView tv = (TextView) findViewById(R.id.message_2);
        if (isFree)
        {
            AppBaseConfigResult configResult = AppConfigHelper.getBaseConfig();
            // Remaining free uses; stays 0 when the limit is missing or already used up
            int limit = 0;
            if (configResult != null && configResult.ext5_field != null)
            {
                AppBaseConfigResult.VipLimit vipLimit = configResult.ext5_field;
                // Same clamp as in VipDialog: free_limit 10 with usedCount 4 gives 6, while a
                // usedCount above the limit leaves 0.
                if (vipLimit.free_limit >= usedCount)
                {
                    limit = vipLimit.free_limit - usedCount;
                }
            }
            tv.setText(Html.fromHtml(getContext().getResources().getString(R.string.vip_dialog_hint, limit)));
        }

        // Both layouts need the btn_close and to_be_vip ids; otherwise findViewById returns null
        // and setOnClickListener throws.
        findViewById(R.id.btn_close).setOnClickListener(dismissListener);
        findViewById(R.id.to_be_vip).setOnClickListener(new CustomDialog.DialogClickListener(this, vipListener));
    }
}
