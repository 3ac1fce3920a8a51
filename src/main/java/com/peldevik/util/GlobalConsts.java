/*
 * Static state shared by the extension functions. It holds message codes, the SDK manager and
 * extension context set by InitFunction, and the login result stored by the login handler. It also
 * holds the app credentials and the type and code values used in JSON events.
 */
package com.peldevik.util;

import android.os.Handler;

import com.adobe.fre.FREContext;
import com.zz.sdk.LoginCallbackInfo;
import com.zz.sdk.SDKManager;

public class GlobalConsts
{
	public static final int _MSG_USER_ = 2013;
	/**
	 * The codes are derived from the base: 2014, 2015 and 2016. OpenSocialFunction passes 2014 to
	 * showLoginView and matches it in its handler.
	 */
	public static final int MSG_LOGIN_CALLBACK = _MSG_USER_ + 1;
	public static final int MSG_PAYMENT_CALLBACK = _MSG_USER_ + 2;
	public static final int MSG_ORDER_CALLBACK = _MSG_USER_ + 3;
	
	public static SDKManager mSDKManager;
	public static FREContext freContext = null;

	public static Handler mHandler;
	public static int sdkId = 0;
	
	public static LoginCallbackInfo mLoginCallbackInfo;
	
	/**
	 * Overwritten by InitFunction from its arguments. OpenSocialFunction applies the secret again
	 * before showing the login view.
	 */
	public static String CONFIG_APP_KEY = "12345678";
	public static String CONFIG_APP_SECRET = "12345678";
	
	/**
	 * Values for the "code" field of JSON events.
	 */
	public static final int CB_OPT_ERROR = -1;
	public static final int CB_OPT_SUCCESS = 0;
	/**
	 * Values for the "type" field of JSON events.
	 */
	public static final String CB_Init = "Init";
	public static final String CB_Login = "Login";
	public static final String CB_Logout = "Logout";
	public static final String CB_UploadScore = "UploadScore";
	public static final String CB_Pay = "Pay";	
	public static final String CB_ShowCp = "ShowCp";
}
