/*
 * Shows a confirmation dialog with a styled fee notice. The constructor only stores the listener
 * and flag. onCreate inflates the layout, shows or hides the optional message, wires both buttons,
 * and renders an HTML string into the tip view through HtmlTextHelper.
 */
package com.iflytek.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.iflytek.controlview.dialog.CustomDialog;
import com.iflytek.uvoice.helper.HtmlTextHelper;
import com.lorrevik.mo.R;

public class RingNoticeDialog extends CustomDialog
{
    /**
     * Read only in onCreate, so changing it after the dialog is created does not affect the shown
     * view.
     */
    private boolean      showMessage;

    private final View.OnClickListener confirmListener;

    /**
     * Kept because onCreate needs it both for the HTML helper and for reading the text-size
     * dimension.
     */
    private Context      context;

    private TextView     tipView;

    public RingNoticeDialog(Context context, View.OnClickListener confirmListener, boolean showMessage)
    {
        super(context);

        this.context = context;
        this.confirmListener = confirmListener;
        this.showMessage = showMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ring_dialog);

        // GONE rather than INVISIBLE, so a hidden message takes no room in the layout.
        findViewById(R.id.message).setVisibility(showMessage ? View.VISIBLE : View.GONE);

        // The negative button gets no caller listener; only the positive button forwards to
        // confirmListener.
        findViewById(R.id.button_negative).setOnClickListener(new CustomDialog.DialogClickListener(this, null));
        findViewById(R.id.button_positive).setOnClickListener(new CustomDialog.DialogClickListener(this, confirmListener));

        tipView = (TextView) findViewById(R.id.ring_tip);

        HtmlTextHelper htmlHelper = new HtmlTextHelper(context);

        String tipCotent = "<font color='#333333'>资费须知</font><Br/><font color='#8e8e8e'>1. 商务彩铃是基于彩铃功能业务的基础上为客户提供定制个性化宣传铃音的服务。<Br/>2. 商务彩铃需要支付两项费用(彩铃功能费商务彩铃费)，若您已开通过彩铃功能则无需再次支付彩铃功能费。<Br/>3. 资费由运营商按照当地标准收取，从用户手机话费中扣除。声悦工坊不收取费用。<Br/>4. 彩铃开通遇到问题请联系客服：<Br/>400-000-0000</font>";
        // The size is set on the helper before the conversion call, so it is already in place when
        // fromHtml runs.
        htmlHelper.setTextSize(context.getResources().getDimension(R.dimen.sp_7));

        // The cast throws ClassCastException if fromHtml returns any other Spanned type.
        SpannableStringBuilder tespan = (SpannableStringBuilder) htmlHelper.fromHtml(tipCotent);

        tipView.setText(tespan);
        // Lets clickable spans in the converted text respond to taps.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
