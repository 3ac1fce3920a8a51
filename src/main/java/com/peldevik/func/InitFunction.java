/*
 * Entry point that must run before the other extension functions. It saves the extension context
 * globally and reads the app key and secret from its first two arguments. It then configures
 * SDKManager and builds the shared manager instance. Finally it reports success or failure to the
 * ActionScript side as a JSON status event of type "Init".
 */
package com.peldevik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.peldevik.util.GlobalConsts;
import com.peldevik.util.JsonUtils;
import com.alnevio.SocialManager;
import com.zz.sdk.SDKManager;

public class InitFunction implements FREFunction
{
	public static final String TAG = "com.peldevik.InitFunc";
	
	protected FREContext _context;
	String strJson = "";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		_context = context;
		
		// Later functions and callbacks dispatch through this static context, so it has to be set
		// before any of them run.
		GlobalConsts.freContext = _context;
		
		try
		{
			SocialManager.onResume(context.getActivity());
			
			// args[0] is the key and args[1] the secret. Fewer than two arguments throws, and the
			// catch block sends the error event.
			GlobalConsts.CONFIG_APP_KEY = args[0].getAsString();
			GlobalConsts.CONFIG_APP_SECRET = args[1].getAsString();
			
			SDKManager.setAppKey(GlobalConsts.CONFIG_APP_KEY);
			SDKManager.setAppSecretKey(GlobalConsts.CONFIG_APP_SECRET);
			// The static key and secret are set before resetFromAssets and getInstance run.
			SDKManager.resetFromAssets(GlobalConsts.freContext.getActivity());
			
			// OpenSocialFunction and UploadScoreFunction query this shared instance for login
			// state.
			GlobalConsts.mSDKManager = SDKManager.getInstance(GlobalConsts.freContext.getActivity());
			GlobalConsts.mSDKManager.setConfigInfo(false, false, false);
			//开启社交SDK的调试日志
			SocialManager.setDebugLog(true);
			
			// Produces JSON with type "Init" and code 0. The catch path sends code -1.
			strJson = JsonUtils.Instance().set(GlobalConsts.CB_Init, GlobalConsts.CB_OPT_SUCCESS, "初始化成功!");
			_context.dispatchStatusEventAsync(strJson, "InitFunction");
			
			Log.d(TAG, "初始化成功,设置隐式登录,appKey:" + GlobalConsts.CONFIG_APP_KEY);
		}
		catch(Exception e)
		{
			Log.e(TAG, "初始化失败" + e.toString());
			
			// Each stack frame is logged on its own line.
			StackTraceElement[] sta = e.getStackTrace();
			for(StackTraceElement s:sta)
			{
				Log.e(TAG, s.toString());
			}
			
			strJson = JsonUtils.Instance().set(GlobalConsts.CB_Init, GlobalConsts.CB_OPT_ERROR, "初始化失敗!");
			_context.dispatchStatusEventAsync(strJson, "InitFunction");
		}
		
		return null;
	}
}
