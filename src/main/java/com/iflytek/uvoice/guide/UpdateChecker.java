/*
 * Receives version-check results from a VersionCheckTask and, by result type, shows a toast or an
 * UpgradeDialog. On confirm it downloads the APK and installs it. attach must come before any
 * result, since it supplies the context, the callback and the listener registration.
 * setInstallContext must come before a download finishes, because installContext is what the
 * install step uses. Each result stores its type in upgradeType, and the later download callbacks
 * read that field to choose the UpgradeAction. The action then reports to the UpdateCallback.
 */
package com.iflytek.uvoice.guide;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.iflytek.common.system.ApkInstaller;
import com.iflytek.common.system.SdCardUtils;
import com.iflytek.common.util.DateUtils;
import com.iflytek.common.util.FileUtils;
import com.iflytek.common.util.StringUtils;
import com.iflytek.commonbizhelper.download.DownloadFile;
import com.iflytek.commonbizhelper.download.DownloadInfo;
import com.iflytek.commonbizhelper.download.DownloadListener;
import com.iflytek.commonbizhelper.download.DownloadManager;
import com.iflytek.commonbizhelper.download.DownloadTask;
import com.iflytek.commonbizhelper.download.task.ApkDownloadTask;
import com.iflytek.commonbizhelper.upgrade.DownloadProgressDialog;
import com.iflytek.commonbizhelper.upgrade.UpgradeAction;
import com.iflytek.commonbizhelper.upgrade.UpgradeDialog;
import com.iflytek.commonbizhelper.upgrade.VersionCheckTask;
import com.iflytek.controlview.dialog.ConfirmDialog;
import com.iflytek.uvoice.UVoiceApplication;
import com.iflytek.uvoice.http.result.config.AppBaseConfigResult;
import com.lorrevik.mo.R;

public class UpdateChecker implements DownloadListener, VersionCheckTask.OnCheckListener {

	private Context context;

	private String appName;

	private String saveDir;

	private DownloadProgressDialog progressDialog;

	/**
	 * 下载任务
	 */
	private ApkDownloadTask downloadTask;

	/**
	 * Works together with lastCheckDate and dailyLimitEnabled to limit prompts to one per this
	 * many days. attach resets the other two to null and false.
	 */
	private int minIntervalDays;

	private String lastCheckDate;

	private VersionCheckTask hostDialog;

	private boolean dailyLimitEnabled;

	private UpgradeAction customAction = null;

	private int upgradeType;

	/**
	 * Bound to the looper of the thread that builds the checker. Download callbacks post here.
	 */
	private Handler handler = new Handler();

	/**
	 * When true, a check result is still recorded and passed to onUpdatePrepared, but no toast or
	 * dialog appears.
	 */
	private boolean suppressPrompt = false;

	private UpdateCallback callback;

	private Context installContext;

	/**
	 * onUpdatePrepared receives the result type. onUpdateDone is sent by an action's onStart, and
	 * onUpdateCanceled by notifyCallbackDone.
	 */
	public interface UpdateCallback {

		void onUpdatePrepared(int type);

		void onUpdateDone();

		void onUpdateCanceled();

	}

	/**
	 * Used for type 2. It reports done when a download starts and stops the download on cancel.
	 * Failure and success send nothing to the callback.
	 */
	public class SilentAction extends UpgradeAction {

		@Override
		public void onStart() {
			if(callback !=  null){
				callback.onUpdateDone();
			}
		}

		@Override
		public void onFailed() {

		}

		@Override
		public void onCancel() {
			cancelDownloadTask();
		}

		@Override
		public void onSuccess() {

		}

	}

	/**
	 * Used for type 1. It reports done at start, and reports onUpdateCanceled after failure,
	 * cancel or success.
	 */
	public class InstallPromptAction extends UpgradeAction {

		@Override
		public void onStart() {
			if(callback !=  null){
				callback.onUpdateDone();
			}
		}

		@Override
		public void onFailed() {
			notifyCallbackDone();
		}

		@Override
		public void onCancel() {
			cancelDownloadTask();
			notifyCallbackDone();
		}

		@Override
		public void onSuccess() {
			notifyCallbackDone();
		}

	}

	/**
	 * context stays null until attach, so toasts and dialogs cannot be shown before then.
	 * minIntervalDays starts at 5.
	 */
	public UpdateChecker(String appName, String saveDir) {
		super();
		this.appName = appName;
		this.saveDir = saveDir;
		minIntervalDays = 5;
	}

	private void notifyCallbackDone() {
		if (callback != null) {
			callback.onUpdateCanceled();
		}
	}

	private void startDownload(final int updateType, String downloadUrl) {
		UpgradeAction action = createAction(updateType);
		if (action != null) {
			action.onStart();
		}
		if (SdCardUtils.isAvailable()) {
			showDownloadDialog();
			// The file name is appName plus ".apk". Old complete and .temp files are deleted
			// before the new task starts.
			String apkName = this.appName + ".apk";
			String filePath = saveDir + apkName;
			String tempPath = filePath + ".temp";
			FileUtils.deleteFile(filePath);
			FileUtils.deleteFile(tempPath);
			downloadTask = new ApkDownloadTask("101",
					downloadUrl, apkName, saveDir);
			DownloadManager.getInstance().start(context, downloadTask, this, null);
		} else {
			showToast("请检查SD卡");
			if (action != null) {
				action.onFailed();
			}
		}
	}

	private void showToast(String str) {
		// Uses the application context, so the toast does not depend on the calling screen.
		Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG)
				.show();
	}

	private void cancelDownloadTask() {
		if (downloadTask != null) {
			DownloadManager.getInstance().cancel(downloadTask);
			downloadTask = null;
		}
	}

	private UpgradeAction createAction(int type) {
		UpgradeAction action = null;
		// A non-null customAction replaces the type-based choice for every type. Otherwise type 1
		// and type 2 each get a new instance, and any other type gets null.
		if (customAction != null) {
			action = customAction;
		} else {
			switch (type) {
			case 1:
				action = new InstallPromptAction();
				break;
			case 2:
				action = new SilentAction();
			default:
				break;
			}
		}
		return action;
	}

	private void showDownloadDialog() {
		String msg = appName + "正在下载\n......";
		progressDialog = new DownloadProgressDialog(context, msg, "");
		progressDialog.setCancelable(true);
		progressDialog.setListener(new DownloadProgressDialog.Listener() {
			@Override
			public void onCancelClick() {

				ConfirmDialog cdDialog = new ConfirmDialog(
						context, "退出更新？", null, "取消", "确认",
						true);

				cdDialog.setListener(new ConfirmDialog.Listener() {

					@Override
					public void onLeftClick() {
					}

					@Override
					public void onRightClick() {
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						// Uses upgradeType from the latest check result, not a value captured when
						// the download began.
						UpgradeAction action = createAction(upgradeType);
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
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				showToast("正在后台下载新版本，请稍候");
			}
		});

		// Only type 2 offers moving the download to the background.
		if (upgradeType == 2) {
			progressDialog.showBackgroundButton();
		}
		progressDialog.show();
	}

	public void setInstallContext(Context context) {
		this.installContext = context;
	}

	/**
	 * Both the host and the callback may be null; a null host means no listener is registered.
	 */
	public void attach(Context context, VersionCheckTask host, UpdateCallback callback) {

		this.context = context;
		this.lastCheckDate = null;
		this.dailyLimitEnabled = false;
		this.callback = callback;
		hostDialog = host;
		if (hostDialog != null) {
			hostDialog.setOnCheckListener(this);
		}
	}

	@Override
	public void onFailed(DownloadTask task, int exception,
			final DownloadInfo info) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				String errorMsg = "升级失败，请稍后再试！";

				// The action comes from upgradeType, so it follows the most recent check result.
				UpgradeAction action = createAction(upgradeType);
				if (action != null) {
					action.onFailed();
				}
				showToast(errorMsg);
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
					// For example, 300 of 1200 bytes gives 0.25 × 100 = 25 percent.
					int rate = (int) ((float) current / total * 100.0F);
					progressDialog.setProgress(100, rate);
				}
			}
		});

	}

	@Override
	public void onStart(DownloadTask task, DownloadInfo info) {

	}

	public void setSuppressPrompt(boolean suppress) {
		this.suppressPrompt = suppress;
	}

	@Override
	public void onCheckResult(boolean checkmode, final int type, final String url,
			final String msg, final String version) {
		
		// Saved before any early return, so later download callbacks and the background button use
		// this type even when suppressPrompt stops the prompt.
		upgradeType = type;
		
		if(callback !=  null){
			callback.onUpdatePrepared(upgradeType);
		}
		
		if (suppressPrompt) {
			return;
		}
		
		

		// 返回之前检测（本地检测时间间隔设置是开启的）
		if (dailyLimitEnabled && StringUtils.isNotEmpty(lastCheckDate)) {
			String today = DateUtils.getToday();
			// 上次检查日期和当前日期相比，如果间隔时间不小于配置的时间，则弹提示框
			if (DateUtils.daysBetween(lastCheckDate, today) < minIntervalDays) {
				return;
			}
		}

		// When checkmode is false, type 0 shows msg, or the noneedupgrade string if msg is empty.
		// When checkmode is true, it shows nothing.
		if (type == 0) {
			if (!checkmode) {
				String alertMsg = msg;
				if (StringUtils.isEmpty((CharSequence) alertMsg)) {
					alertMsg = this.context
							.getString(R.string.noneedupgrade);
				}
				showToast(alertMsg);
			}
		} else {
			if (!StringUtils.isEmpty((CharSequence) url)) {
				AppBaseConfigResult baseConfigResult = UVoiceApplication
						.getInstance().appBaseConfig;

				// In checkmode with a homepage guide configured, this branch does nothing, so no
				// UpgradeDialog appears.
				if (checkmode && baseConfigResult != null
						&& baseConfigResult.upgradeGuide != null && baseConfigResult.upgradeGuide.isHomepageGuide()) {
				} else {

					String titleText = "";
					if (!StringUtils.isEmpty((CharSequence) version)) {
						titleText = "发现新版本" + version;
					} else {
						titleText = "发现新版本";
					}
					
					UpgradeDialog dialog = new UpgradeDialog(context, titleText, msg,
							new UpgradeDialog.Listener() {

								@Override
								public void onConfirm() {
									// type and url are captured from this result, so the download
									// uses them even if upgradeType changes later.
									startDownload(type, url);
								}

								@Override
								public void onCancel() {
									UpgradeAction action = createAction(type);
									if (action != null) {
										action.onCancel();
									}
								}

							});
					// Type 1 marks the dialog as a forced upgrade.
					if (type == 1) {
						dialog.setForceUpgrade();
					}

					// Closing by back press or similar runs the same action onCancel as the
					// dialog's cancel button.
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(
										DialogInterface dialogInterface) {
									UpgradeAction action = createAction(type);
									if (action != null) {
										action.onCancel();
									}
								}
							});
					dialog.show();
				}
			} else {
				// An empty url with a nonzero type shows msg only when checkmode is false.
				if (!checkmode) {
					showToast(msg);
				}
			}
		}
	}

	@Override
	public void onSuccess(final DownloadTask task, DownloadInfo info) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// installContext must have been set through setInstallContext, and the task must
				// hold at least one file.
				ApkInstaller.install(
						installContext,
						((DownloadFile) (task.getFiles().get(0))).getPath());
				UpgradeAction action = createAction(upgradeType);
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
