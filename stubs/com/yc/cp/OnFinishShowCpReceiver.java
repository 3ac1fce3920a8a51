/* Stand-in for the yc ad SDK's com.yc.cp.OnFinishShowCpReceiver: told when the ad is closed. */
package com.yc.cp;

public interface OnFinishShowCpReceiver {
	void onFinishShowCp();
}
