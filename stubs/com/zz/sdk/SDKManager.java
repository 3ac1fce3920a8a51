/* Stand-in for the zz SDK's com.zz.sdk.SDKManager: a local guest sign-in with no server; keys and options are accepted and ignored. */
package com.zz.sdk;

import android.content.Context;
import android.os.Handler;

import java.util.Random;

public class SDKManager {
	private static SDKManager sInstance;
	private static final Random RANDOM = new Random();

	private LoginCallbackInfo mLoginInfo;

	private SDKManager() {
	}

	public static synchronized SDKManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new SDKManager();
		}
		return sInstance;
	}

	public static void setAppKey(String appKey) {
	}

	public static void setAppSecretKey(String appSecretKey) {
	}

	public static void resetFromAssets(Context context) {
	}

	public static void setAntiAddiction(boolean enable) {
	}

	public void setConfigInfo(boolean a, boolean b, boolean c) {
	}

	public boolean isLogined() {
		return mLoginInfo != null;
	}

	/**
	 * Signs in a new guest at once, then posts to the handler a Message with the given what,
	 * arg1 0 and arg2 0 (success), and the guest's LoginCallbackInfo as obj.
	 */
	public void showLoginView(Handler handler, int what, boolean flag) {
		// A new id each sign-in, from 1 to Integer.MAX_VALUE - 1.
		int id = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
		LoginCallbackInfo info = new LoginCallbackInfo();
		info.accountName = String.valueOf(id);
		info.gameUserName = "游客" + id;
		mLoginInfo = info;
		handler.obtainMessage(what, 0, 0, info).sendToTarget();
	}

	/** Null before sign-in. */
	public String getAccountName() {
		return mLoginInfo == null ? null : mLoginInfo.accountName;
	}

	/** Null before sign-in. */
	public String getGameUserName() {
		return mLoginInfo == null ? null : mLoginInfo.gameUserName;
	}
}
