/*
 * A native guide dialog with a description, two option buttons and a close icon. The right button
 * logs an accept event and starts an app update through AppUpdateInstaller. The left button, the
 * close icon and the back key log the matching cancel event, then go home for guideType 1 or
 * otherwise just close. Only the left button also notifies the MatrixGuideListener. Event names
 * come from guideCode through getStatEvent.
 */
package com.iflytek.uvoice.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.controlview.dialog.BaseDialog;
import com.iflytek.uvoice.helper.SunflowerHelper;
import com.lorrevik.mo.R;

public class MatrixGuideDialog extends BaseDialog implements View.OnClickListener {
	
	private Context context;
	
	private String leftText;
	
	private String rightText;
	
	private String descText;
	
	private TextView leftButton;
	
	private TextView rightButton;
	
	private TextView descView;
	
	private View closeView;
	
	private AppUpdateInstaller installer;
	
	private int guideType;
	
	private String downloadUrl;
	
	private String guideCode;
	
	private MatrixGuideListener listener;
	
	public MatrixGuideDialog(Context context, String desc, String leftText,String rightText, 
			int guide, String downloadUrl, String code, MatrixGuideListener l) {
		super(context);
		this.context = context;
		this.descText = desc;
		this.leftText = leftText;
		this.rightText = rightText;
		this.guideType = guide;
		this.downloadUrl = downloadUrl;
		this.guideCode = code;
		this.listener = l;
	}
	
	/**
	 * Logs the cancel event, then for guideType 1 goes home without dismissing, and otherwise
	 * dismisses.
	 */
	private void dismissGuide() {
	    trackClick(true);
        if (guideType == 1) {
            installer.goHome();
        } else {
            dismiss();
        }
	}
	
	private void trackClick(boolean abandon) {
	    SunflowerHelper.logEvent(context, getStatEvent(abandon));
	}
	
	/**
	 * Maps guideCode to an event name, adding "_cancel" when abandon is true; for example, "1003"
	 * with abandon gives "matrix_guide_pay_type_cancel". Unknown codes return null. guideCode must
	 * not be null, since a switch on a null String throws NullPointerException.
	 */
	public String getStatEvent(boolean abandon) {
	    String event = null;
        switch (guideCode) {
        case "1001":
            event = "matrix_guide_virtual_anchor";
            if (abandon) {
                event += "_cancel";
            }
            break;
        case "1002":
            event = "matrix_guide_real_anchor";
            if (abandon) {
                event += "_cancel";
            }
            break;
        case "1003":
            event = "matrix_guide_pay_type";
            if (abandon) {
                event += "_cancel";
            }
            break;
        case "1004":
            event = "matrix_guide_recharge_discount";
            if (abandon) {
                event += "_cancel";
            }
            break;
        case "1005":
            event = "matrix_guide_video_work";
            if (abandon) {
                event += "_cancel";
            }
            break;

        default:
            break;
        }
        return event;
	}
	
	@Override
	protected void onBack() {
		super.onBack();
		dismissGuide();
	}
	
	@Override
	public void onClick(View v) {
		// The listener runs after dismissGuide, so for guideType 1 the home screen has already
		// been started.
		if (v == leftButton) {
            dismissGuide();
            if (listener != null) {
                listener.onLeftClick();
            }
		} else if (v == rightButton) {
		    // Logs the accept event (abandon false) before the update starts.
		    trackClick(false);
			installer.startUpdate();
			dismiss();
		} else if (v == closeView) {
			dismissGuide();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dlg_matrix_guide);
        closeView = findViewById(R.id.iv_close);
		leftButton = (TextView)findViewById(R.id.tv_left_opt);
		rightButton = (TextView)findViewById(R.id.tv_right_opt);
		descView = (TextView)findViewById(R.id.tv_desc);
		leftButton.setText(leftText);
		rightButton.setText(rightText);
		descView.setText(descText);
        closeView.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		// Built last, after the views, so installer is ready for clicks and back presses. Its stat
		// tag is the cancel event name, which its OpenHomeAction logs again on a cancelled
		// download.
		installer = new AppUpdateInstaller(context, context.getApplicationContext(), guideType, downloadUrl, getStatEvent(true));
	}
	
	public interface MatrixGuideListener {
	    
	    void onLeftClick();
	}
}
