/*
 * Submits a score under a rank name for a logged-in user and reports the result as JSON of type
 * "UploadScore" through GlobalConsts.freContext. There are three outcomes: not logged in (code -1,
 * data "0_…"), uploaded (code 0) and upload failed (code -1, data "1_…"). It depends on
 * InitFunction having set GlobalConsts.mSDKManager and freContext. If either is null, the
 * exception is caught and only logged.
 */
package com.peldevik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.peldevik.util.GlobalConsts;
import com.peldevik.util.JsonUtils;
import com.alnevio.SocialManager;
import com.alnevio.correspondence.interfaces.CallBack;

public class UploadScoreFunction implements FREFunction {
	public static final String TAG = "com.peldevik.InitFunc";
	/**
	 * Reused by both callbacks and the not-logged-in path, so it holds the last JSON built.
	 */
	String strJson = "";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try
		{
			// args[0] is the rank name and args[1] the score. Missing or wrong-typed arguments
			// throw and are only logged.
			final String name = args[0].getAsString();
			final int score = args[1].getAsInt();
			if(!GlobalConsts.mSDKManager.isLogined())
			{
				strJson = JsonUtils.Instance().set(GlobalConsts.CB_UploadScore,
						GlobalConsts.CB_OPT_ERROR, "0_未登录");
				// Dispatches through the global context, not the context passed to call.
				GlobalConsts.freContext.dispatchStatusEventAsync(strJson, "UploadScoreFunction");
			}
			else
			{
				// The rank name is set just before the score is submitted.
				SocialManager.setRankName(name);
				SocialManager.submitUserGameData(score, new CallBack(){
					@Override
		            public void onSuccessed() {
						strJson = JsonUtils.Instance().set(GlobalConsts.CB_UploadScore,
								GlobalConsts.CB_OPT_SUCCESS, "上传成功!");
						GlobalConsts.freContext.dispatchStatusEventAsync(strJson, "UploadScoreFunction");
		            }
		            
		            @Override
		            public void onFailed(String message) {
		            	strJson = JsonUtils.Instance().set(GlobalConsts.CB_UploadScore,
        						GlobalConsts.CB_OPT_ERROR, "1_上传失败!");
        				GlobalConsts.freContext.dispatchStatusEventAsync(strJson, "UploadScoreFunction");
		            }});
			}	
		}
		catch(Exception e)
		{
			Log.e(TAG, e.toString());
		}
		
		return null;
	}

}
