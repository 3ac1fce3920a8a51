/*
 * Registers close and failure listeners on the shared YcCpManager, then asks it to show an
 * interstitial ad of kind 2. Both listeners are attached before showCp is called, so they are in
 * place when the ad is requested. Each listener reports through the context as JSON of type
 * "ShowCp", with code 0 on close and -1 on failure.
 */
package com.peldevik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.peldevik.util.GlobalYccpConsts;
import com.peldevik.util.JsonYccpUtils;
import com.yc.cp.OnFailureShowCpReceiver;
import com.yc.cp.OnFinishShowCpReceiver;
import com.yc.cp.YcCpManager;

public class ShowCpFunc implements FREFunction {
	public static final String TAG = "com.peldevik.ShowCpFunc";
	
	/**
	 * Overwritten on every call. The listeners read the field when they fire, so they dispatch
	 * through the context of the latest call.
	 */
	private FREContext _context;
	/**
	 * Shared by both listeners; it holds whichever event was built last.
	 */
	private String strJson;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		
		try
		{
			//插屏广告关闭时的回调
			YcCpManager.getInstance().setOnFinishShowCpReceiver(_context.getActivity(), new OnFinishShowCpReceiver() {
				@Override
				public void onFinishShowCp() {
					strJson = JsonYccpUtils.Instance().set(GlobalYccpConsts.CB_ShowCp, GlobalYccpConsts.CB_OPT_SUCCESS, "0_点击关闭");
					_context.dispatchStatusEventAsync(strJson, "ShowCpFunc");
				}
			});
			
			//插屏广告显示失败时的回調
			YcCpManager.getInstance().OnFailureShowCpReceiver(_context.getActivity(), new OnFailureShowCpReceiver() {
				@Override
				public void onFailureShowCp() {
					// The data strings start with "0_" for close and "1_" for failure, which lets
					// the receiver tell them apart beyond the code.
					strJson = JsonYccpUtils.Instance().set(GlobalYccpConsts.CB_ShowCp, GlobalYccpConsts.CB_OPT_ERROR, "1_插屏广告显示失败");
					_context.dispatchStatusEventAsync(strJson, "ShowCpFunc");
				}
			});

			//传入 上下文 和 界面的种类
			YcCpManager.getInstance().showCp(_context.getActivity(), 2);
		}
		catch(Exception e)
		{
			// Failures are only logged; ActionScript receives no event.
			Log.e(TAG, e.toString());
		}
		
		return null;
	}

}
