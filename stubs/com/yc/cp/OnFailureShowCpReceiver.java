/* Stand-in for the yc ad SDK's com.yc.cp.OnFailureShowCpReceiver: told when the ad cannot be shown. */
package com.yc.cp;

public interface OnFailureShowCpReceiver {
	void onFailureShowCp();
}
