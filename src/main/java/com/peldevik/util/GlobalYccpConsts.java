/*
 * Constants for the ad events. The message codes (2014–2016) and the code values match
 * GlobalConsts, and ShowCpFunc uses the type "ShowCp".
 */
package com.peldevik.util;

import android.os.Handler;

public class GlobalYccpConsts {
	public static final int _MSG_USER_ = 2013;
	public static final int MSG_LOGIN_CALLBACK = _MSG_USER_ + 1;
	public static final int MSG_PAYMENT_CALLBACK = _MSG_USER_ + 2;
	public static final int MSG_ORDER_CALLBACK = _MSG_USER_ + 3;
	
	public static Handler mHandler;
	
	/**
	 * -1 marks a failed ad display and 0 a close.
	 */
	public static final int CB_OPT_ERROR = -1;
	public static final int CB_OPT_SUCCESS = 0;
	public static final String CB_UploadScore = "UploadScore";
	public static final String CB_ShowCp = "ShowCp";	
}
