/*
 * A web-content dialog that loads a given page and offers cancel and update buttons. Update hands
 * off to an AppUpdateInstaller built in onCreate, while cancel either goes home or just closes,
 * depending on guideType.
 */
package com.iflytek.uvoice.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.iflytek.common.util.StringUtils;
import com.iflytek.commonbizhelper.upgrade.BaseWebDialog;
import com.iflytek.uvoice.helper.SunflowerHelper;
import com.lorrevik.mo.R;

public class HomepageGuideDialog extends BaseWebDialog implements View.OnClickListener {
	
	private Context context;
	
	private String downloadUrl;
	
	private RelativeLayout container;
	
	private View cancelView;
	
	private View confirmView;
	
	private String url;
	
	private AppUpdateInstaller installer;
	
	private int guideType;
	
	public HomepageGuideDialog(Context c, Activity a, String url, int guide,String downloadUrl) {
		super(c, a);
		
		this.context = c;
		if (StringUtils.isNotEmpty(url)) {
			if (url.startsWith("http://") || url.startsWith("https://")) {
				this.url = url;
			} else {
				this.url = "http://" + url;
			}
		}
		this.guideType = guide;
		this.downloadUrl = downloadUrl;
	}
	
	/**
	 * For guideType 1, cancel leads to the home screen through the installer and does not dismiss
	 * this dialog. installer exists only after onCreate.
	 */
	private void handleCancel() {
		SunflowerHelper.logEvent(context, "matrix_guide_homepage_cancel");
		if (guideType == 1) {
			installer.goHome();
		} else {
			dismiss();
		}
	}
	
	@Override
	protected void onBack() {
		// The back key takes the same path as the cancel button, after the base class handling.
		super.onBack();
		handleCancel();
	}
	
	@Override
	public void onClick(View v) {
		if (v == cancelView) {
			handleCancel();
		} else if (v == confirmView) {
			SunflowerHelper.logEvent(context, "matrix_guide_homepage");
			// Starts the download first and then dismisses this dialog. The installer's own
			// progress dialog uses the same context.
			installer.startUpdate();
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dlg_homepage_matrix_guide);
		container = (RelativeLayout)findViewById(R.id.rl_container);
		this.attachWebView(container);
		this.webView.loadUrl(url);
		
		cancelView = findViewById(R.id.tv_cancel);
		confirmView = findViewById(R.id.tv_update);
		// guideType becomes the installer's actionType. Its stat tag is the same cancel event
		// logged here.
		installer = new AppUpdateInstaller(context, context.getApplicationContext(), guideType, downloadUrl, "matrix_guide_homepage_cancel");
		cancelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}
}
