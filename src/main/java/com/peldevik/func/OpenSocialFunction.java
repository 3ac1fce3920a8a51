/*
 * Takes a rank name and a score from ActionScript and then branches on login state. If no one is
 * logged in, it shows the login view, and the result comes back later as a message on mHandler.
 * Once a user is logged in, whether now or earlier, a positive score is uploaded and the social
 * screen opens after the upload succeeds. A zero or negative score opens the social screen
 * directly. Because call writes name and score to fields that the handler and uploadScore read
 * later, a second call made before login finishes replaces them.
 */
package com.peldevik.func;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.peldevik.util.GlobalConsts;
import com.alnevio.SocialManager;
import com.alnevio.correspondence.interfaces.CallBack;
import com.zz.sdk.LoginCallbackInfo;
import com.zz.sdk.SDKManager;

public class OpenSocialFunction implements FREFunction
{
    public static final String TAG = "com.peldevik.OpenSocialFunction";
    
    /**
     * A Handler made with no Looper binds to the thread that creates this object. showLoginView
     * receives it together with MSG_LOGIN_CALLBACK and posts the login outcome to it.
     */
    private Handler mHandler = new Handler()
    {
		@Override
		public void handleMessage(Message msg)
		{
			// Only MSG_LOGIN_CALLBACK is acted on; any other what code is ignored.
			switch(msg.what)
			{
				case GlobalConsts.MSG_LOGIN_CALLBACK:
					{
						//arg1: 回调类型, arg2: 登录结果(0 成功, 2 取消, 3 结束)
						if(msg.arg1 == 0)
						{
							// Within callback type 0, the result is branched on: 0 success, 2
							// cancelled, 3 finished.
							if(msg.arg2 == 0)
							{
								// A success only counts when obj is a LoginCallbackInfo; otherwise
								// it is just logged.
								if(msg.obj instanceof LoginCallbackInfo)
								{
									LoginCallbackInfo info = (LoginCallbackInfo)msg.obj;
									
									StringBuilder sb = new StringBuilder(" - 登录成功, ");
									sb.append("用户名:");
									sb.append(GlobalConsts.mSDKManager.getAccountName());
									sb.append("，");
									sb.append("游戏用户:");
									sb.append(GlobalConsts.mSDKManager.getGameUserName());
									sb.append(", \n\t详细信息: ");
									sb.append(info.toString());
									
									Log.d(TAG, sb.toString());
									
									// Stored in shared state before the score or social branch
									// runs.
									GlobalConsts.mLoginCallbackInfo = info;
									
									//上传成绩, 与已登录时一样
									if(score>0)
									{
										uploadScore();
									}
									else
									{
										//打开社交界面
										SocialManager.startSocial(GlobalConsts.freContext.getActivity());
									}
								}
								else
								{
									Log.d(TAG, " ! 登录成功，但没有用户数据");
								}
							}
							else if(msg.arg2 == 2)
							{
								Log.d(TAG, " - 用户取消了登录.");
							}
							else if(msg.arg2 == 3)
							{
								Log.d(TAG, " - 登录业务结束。");
							}
							else
							{
								// Any result other than 0, 2 or 3 is logged with its raw values.
								Log.d(TAG, " ! 未知登录结果，请检查：s=" + msg.arg2 + " info:" + msg.obj);
							}
						}
						else
						{
							// A non-zero callback type is logged and otherwise ignored.
							Log.d(TAG, " # 未知类型 t=" + msg.arg1 + " s=" + msg.arg2 + " info:" + msg.obj);
						}
					}

				default:
					break;
			}
		}
    };
    
    //显示调试信息
	private void popLog(String txt) {
	}
	
	/**
	 * name and score are written by call and read later by the login handler through uploadScore.
	 */
	private String name;
	private int score;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			// args[0] is the rank name and args[1] the score. Missing or wrong-typed arguments
			// throw, and the exception is only logged, so nothing is dispatched back.
			name = args[0].getAsString();
			score = args[1].getAsInt();
			
			Log.d(TAG, "参数个数:" + args.length + " name:" + name + " score:" + score);
			
			// Set before either the login or the upload path below runs.
			SocialManager.setRankName(name);
		
	        //登录
	        if(!GlobalConsts.mSDKManager.isLogined())
	        {
	        	SDKManager.setAntiAddiction(false);
	        	SDKManager.setAppSecretKey(GlobalConsts.CONFIG_APP_SECRET);
	        	// Returns at once. The outcome arrives later on mHandler, which then repeats the
	        	// same score/social branching as the logged-in path.
	        	GlobalConsts.mSDKManager.showLoginView(mHandler, GlobalConsts.MSG_LOGIN_CALLBACK, false);
	        }
	        else
	        {
	        	popLog("已登录判断");
	        	Log.d(TAG, "已经登录");
	        		
        		//上传成绩
        		if(score>0)
        		{
        			// For example, a score of 150 is uploaded and the social screen opens on
        			// success, while a score of 0 skips the upload.
        			uploadScore();
        		}
        		else
        		{
        			//打开社交界面
    				SocialManager.startSocial(GlobalConsts.freContext.getActivity());
        		}
	        }
        
		}
		catch(Exception e)
		{
			// Failures are only logged; ActionScript receives no event.
			Log.d(TAG, e.toString());
		}
		
		return null;
	}
	
	/**
	 * Submits the current score field. The social screen opens only from onSuccessed, so a failed
	 * upload leaves it closed and sends nothing to ActionScript.
	 */
	private void uploadScore()
	{
		popLog(name + "---" + score);
		SocialManager.submitUserGameData(score, new CallBack(){
			@Override
			public void onSuccessed()
		    {
				popLog("上传成功");
				//打开社交界面
				SocialManager.startSocial(GlobalConsts.freContext.getActivity());
		    }
			@Override
		    public void onFailed(String message)
		    {
		    	popLog("上传失败");
		    }
		});
	}
}
