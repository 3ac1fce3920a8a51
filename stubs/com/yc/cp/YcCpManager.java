/* Stand-in for the yc ad SDK's com.yc.cp.YcCpManager: shows a placeholder dialog instead of an interstitial ad. */
package com.yc.cp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class YcCpManager {
	private static YcCpManager sInstance;

	private OnFinishShowCpReceiver mFinishReceiver;
	private OnFailureShowCpReceiver mFailureReceiver;

	private YcCpManager() {
	}

	public static synchronized YcCpManager getInstance() {
		if (sInstance == null) {
			sInstance = new YcCpManager();
		}
		return sInstance;
	}

	public void setOnFinishShowCpReceiver(Context context, OnFinishShowCpReceiver receiver) {
		mFinishReceiver = receiver;
	}

	// The name, without "set", is the one the callers use.
	public void OnFailureShowCpReceiver(Context context, OnFailureShowCpReceiver receiver) {
		mFailureReceiver = receiver;
	}

	/**
	 * Shows a dialog with a "关闭" button; the finish receiver is called when the dialog is
	 * dismissed in any way. The failure receiver is called instead when the context is not a live
	 * Activity or showing throws (e.g. off the main thread).
	 */
	public void showCp(Context context, int type) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()
				|| ((Activity) context).isDestroyed()) {
			notifyFailure();
			return;
		}
		try {
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setMessage("插屏广告（占位，类型 " + type + "）")
					.setPositiveButton("关闭", null)
					.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					if (mFinishReceiver != null) {
						mFinishReceiver.onFinishShowCp();
					}
				}
			});
			dialog.show();
		} catch (RuntimeException e) {
			notifyFailure();
		}
	}

	private void notifyFailure() {
		if (mFailureReceiver != null) {
			mFailureReceiver.onFailureShowCp();
		}
	}
}
