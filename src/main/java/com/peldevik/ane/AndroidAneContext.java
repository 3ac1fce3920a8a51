/*
 * Native half of an AIR extension context: the runtime asks getFunctions for the table that
 * ActionScript calls are dispatched through. It calls dispose when the context is released, which
 * sends a status event back to ActionScript.
 */
package com.peldevik.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.peldevik.func.InitFunction;
import com.peldevik.func.OpenSocialFunction;
import com.peldevik.func.UploadScoreFunction;

import java.util.HashMap;
import java.util.Map;

public class AndroidAneContext extends FREContext {
	private static final String TAG = "com.bbs.androidExtension";
	private String extName="";
	
	public AndroidAneContext() {
        Log.d(TAG, "[AndroidAneConext] construct");
    }
	
	public AndroidAneContext(String name) {
        Log.d(TAG, "[AndroidAneConext] construct");
        extName=name;
    }
	
    public String getIdentifier() {
        Log.d(TAG, "[AndroidAneConext] getIdentifier");
        return extName;
    }
	
	@Override
	public void dispose() {
        Log.d(TAG, "[AndroidAneConext] dispose");
        // The first argument arrives as the event's code and the second as its level for
        // ActionScript listeners.
        dispatchStatusEventAsync("AS3Context dispose", "com.bbs.androidExtension");
	}

	@Override
	public Map<String, FREFunction> getFunctions() {	
		Log.d(TAG, "[AndroidAneConext] setMap");
		Map<String, FREFunction> funcs = new HashMap<String, FREFunction>();
        
		// Keys must match the names ActionScript passes to call. New function objects are built
		// each time the map is requested.
		funcs.put("Init", new InitFunction());
        funcs.put("UploadScore", new UploadScoreFunction());
        funcs.put("OpenSocial", new OpenSocialFunction());
        return funcs;
	}

}
