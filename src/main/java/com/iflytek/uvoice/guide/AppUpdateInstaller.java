/*
 * Downloads a new APK from a given URL, shows a progress dialog while it runs, and installs the
 * file when the download finishes. startUpdate deletes old files, creates an ApkDownloadTask and
 * registers this object as its DownloadListener. The download callbacks post their work to the
 * handler, so dialog changes and the app-wide apkDownloading flag are handled on the handler's
 * thread. actionType picks the UpgradeAction: type 1 sends the user to the home screen on failure,
 * cancel or success, and type 2 only stops the download on cancel. While apkDownloading is set, a
 * second startUpdate is refused.
 */
package com.iflytek.uvoice.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.iflytek.common.system.ApkInstaller;
import com.iflytek.common.system.PathManager;
import com.iflytek.common.system.SdCardUtils;
import com.iflytek.common.util.FileUtils;
import com.iflytek.commonbizhelper.download.DownloadFile;
import com.iflytek.commonbizhelper.download.DownloadInfo;
import com.iflytek.commonbizhelper.download.DownloadListener;
import com.iflytek.commonbizhelper.download.DownloadManager;
import com.iflytek.commonbizhelper.download.DownloadTask;
import com.iflytek.commonbizhelper.download.task.ApkDownloadTask;
import com.iflytek.commonbizhelper.upgrade.DownloadProgressDialog;
import com.iflytek.commonbizhelper.upgrade.UpgradeAction;
import com.iflytek.controlview.dialog.ConfirmDialog;
import com.iflytek.uvoice.UVoiceApplication;
import com.iflytek.uvoice.helper.SunflowerHelper;
import com.iflytek.uvoice.res.HometabActivity;
import com.lorrevik.mo.R;

public class AppUpdateInstaller implements DownloadListener {

	private Context context;

	private Context appContext;

	private int actionType;

	private String appName;

	private String downloadUrl;

	private String downloadDir;

	private String statTag;

	private ApkDownloadTask downloadTask;

	private DownloadProgressDialog progressDialog;

	/**
	 * Bound to the looper of the thread that builds this object. Message 100 clears apkDownloading
	 * two minutes after onStart, whether or not the download is still running. Returning false
	 * lets the Handler's own handleMessage run as well.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 100) {
				UVoiceApplication.getInstance().apkDownloading = false;
			}
			return false;
		}

	});

	/**
	 * Used when actionType is 1. Failure, cancel and success all end in goHome; cancel also logs
	 * statTag and stops the download first. onStart does nothing.
	 */
	public class OpenHomeAction extends UpgradeAction {

		@Override
		public void onStart() {

		}

		@Override
		public void onFailed() {
			goHome();
		}

		@Override
		public void onCancel() {
			SunflowerHelper.logEvent(context, statTag);
			cancelDownload();
			goHome();
		}

		@Override
		public void onSuccess() {
			goHome();
		}

	}

	/**
	 * Used when actionType is 2. Only cancel has an effect, stopping the download without leaving
	 * the current screen.
	 */
	public class ResetDownloadAction extends UpgradeAction {

		@Override
		public void onStart() {

		}

		@Override
		public void onFailed() {

		}

		@Override
		public void onCancel() {
			cancelDownload();
		}

		@Override
		public void onSuccess() {

		}

	}

	/**
	 * context is used for dialogs, toasts and starting activities, while appContext is only passed
	 * to the installer. The download directory is read once here and reused for every later
	 * startUpdate.
	 */
	public AppUpdateInstaller(Context context, Context appContext,
			int actionType, String downloadUrl, String statTag) {
		super();
		this.context = context;
		this.actionType = actionType;
		this.downloadUrl = downloadUrl;
		this.appContext = appContext;
		this.appName = context.getString(R.string.app_name);
		this.downloadDir = PathManager.getInstance().getDownloadDir();
		this.statTag = statTag;
	}

	private void showToast(String str) {
		Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	}

	private void showDownloadDialog() {
		progressDialog = new DownloadProgressDialog(context, appName, "正在下载安装包...");
		progressDialog.setCancelable(true);
		progressDialog.setListener(new DownloadProgressDialog.Listener() {
			@Override
			public void onCancelClick() {

				// A cancel click only asks for confirmation, and the left button just closes the
				// prompt. Only the right button dismisses the progress dialog and runs the
				// action's onCancel.
				ConfirmDialog cdDialog = new ConfirmDialog(
						context, "退出更新？", null, "取消", "确认",
						true);

				cdDialog.setListener(new ConfirmDialog.Listener() {

					@Override
					public void onLeftClick() {
					}

					@Override
					public void onRightClick() {
						// Nulling the field makes later onProgress, onFailed and onSuccess
						// callbacks skip the dismissed dialog.
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						UpgradeAction action = createAction();
						if (action != null) {
							action.onCancel();
						}
					}

				});
				cdDialog.setGravity(Gravity.CENTER);
				cdDialog.show();
			}

			@Override
			public void onBackgroundClick() {
				// The download keeps running after the dialog closes, and later progress updates
				// are dropped because the field is null.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				showToast("正在后台下载新版本，请稍候");
			}
		});

		// Only type 2 offers the button that moves the download to the background.
		if (actionType == 2) {
			progressDialog.showBackgroundButton();
		}
		progressDialog.show();
	}

	/**
	 * Builds a new action on each call. Any actionType other than 1 or 2 returns null, which is
	 * why every caller checks for null.
	 */
	private UpgradeAction createAction() {
		UpgradeAction action = null;
		switch (actionType) {
		case 1:
			action = new OpenHomeAction();
			break;
		case 2:
			action = new ResetDownloadAction();
		default:
			break;
		}
		return action;
	}

	/**
	 * Does nothing when no task exists. Otherwise it cancels the task and clears the busy flag at
	 * once, without waiting for the message 100 timeout.
	 */
	private void cancelDownload() {
		if (downloadTask != null) {
			DownloadManager.getInstance().cancel(downloadTask);
			downloadTask = null;
			UVoiceApplication.getInstance().apkDownloading = false;
		}
	}

	public void startUpdate() {
		// onStart runs before the SD-card check and the busy check, so it runs even when this call
		// goes on to refuse or fail.
		UpgradeAction action = createAction();
		if (action != null) {
			action.onStart();
		}
		if (SdCardUtils.isAvailable()) {
			// Set by onStart and cleared on failure, success, cancel or timeout. While it is set,
			// this call only shows a toast and returns.
			if(UVoiceApplication.getInstance().apkDownloading){
				 Toast.makeText(context,"已经在下载中，请稍后",Toast.LENGTH_SHORT).show();
				 return;
			 }
			showDownloadDialog();
			String apkName = "配音阁.apk";
			String filePath = downloadDir + apkName;
			String tempPath = filePath + ".temp";
			// Deletes any earlier finished file and its .temp partial, so each download starts
			// from empty.
			FileUtils.deleteFile(filePath);
			FileUtils.deleteFile(tempPath);
			downloadTask = new ApkDownloadTask(
					"101", downloadUrl, apkName, downloadDir);
			DownloadManager.getInstance().start(context, downloadTask, this,
					null);
		} else {
			// Without an SD card no dialog or task is created. For type 1, onFailed then leads to
			// goHome.
			showToast("请检查SD卡");
			if (action != null) {
				action.onFailed();
			}
		}
	}

	@Override
	public void onFailed(DownloadTask task, int exception, DownloadInfo info) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				UVoiceApplication.getInstance().apkDownloading = false;
				UpgradeAction action = createAction();
				if (action != null) {
					action.onFailed();
				}
				showToast("升级失败，请稍后再试！");

				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}

		});
	}

	@Override
	public void onProgress(DownloadTask task, final long current, final long total,
			DownloadInfo info) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null) {
					// For example, current 512000 of total 2048000 gives 0.25 × 100 = 25, shown
					// against a maximum of 100.
					int rate = (int) ((float) current / total * 100.0F);
					progressDialog.setProgress(100, rate);
				}
			}
		});
	}

	@Override
	public void onStart(DownloadTask task, DownloadInfo info) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				UVoiceApplication.getInstance().apkDownloading = true;
			}

		});

		// Each onStart schedules its own message 100 after 120000 ms, and earlier pending messages
		// are not removed.
		handler.sendEmptyMessageDelayed(100, 2 * 60 * 1000);
	}

	public void goHome() {
		Intent intent = new Intent(context, HometabActivity.class);
		// Starts HometabActivity from context with the extra key_exit_app set to true.
		intent.putExtra("key_exit_app", true);
		context.startActivity(intent);
	}

	@Override
	public void onSuccess(final DownloadTask task, DownloadInfo info) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				UVoiceApplication.getInstance().apkDownloading = false;
				// Installs from the path of the task's first file, so the task must hold at least
				// one file. The installer receives appContext, not the dialog context.
				ApkInstaller.install(
						appContext,
						((DownloadFile) (task.getFiles().get(0))).getPath());
				UpgradeAction action = createAction();
				if (action != null) {
					action.onSuccess();
				}
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}

		});
	}

}
