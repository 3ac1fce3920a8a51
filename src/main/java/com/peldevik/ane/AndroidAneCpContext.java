/*
 * Native side of a second AIR extension context that exposes a single ShowCp function to
 * ActionScript. On dispose it reports back with a status event.
 */
package com.peldevik.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.peldevik.func.ShowCpFunc;

import java.util.HashMap;
import java.util.Map;

public class AndroidAneCpContext extends FREContext {
	private static final String TAG = "com.cp.androidExtension";
	private String extName="";
	
	public AndroidAneCpContext() {
        Log.d(TAG, "[AndroidAneConext] construct");
    }
	
	public AndroidAneCpContext(String name) {
        Log.d(TAG, "[AndroidAneConext] construct");
        extName=name;
    }

    /**
     * Returns an empty string when the no-argument constructor was used, as AndroidAneCpExtension
     * does.
     */
    public String getIdentifier() {
        Log.d(TAG, "[AndroidAneConext] getIdentifier");
        return extName;
    }
	
	@Override
	public void dispose() {
        Log.d(TAG, "[AndroidAneConext] dispose");
        dispatchStatusEventAsync("AS3Context dispose", "com.cp.androidExtension");
	}

	@Override
	public Map<String, FREFunction> getFunctions() {	
		Log.d(TAG, "[AndroidAneConext] setMap");
		Map<String, FREFunction> funcs = new HashMap<String, FREFunction>();
        
		// This key is the only name ActionScript can call on this context.
		funcs.put("ShowCp", new ShowCpFunc());
        
        return funcs;
	}

}
