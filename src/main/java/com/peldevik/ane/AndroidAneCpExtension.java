/*
 * Entry point the AIR runtime loads for the extension, handing out one shared AndroidAneCpContext
 * kept in a static field.
 */
package com.peldevik.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidAneCpExtension implements FREExtension {
	private static final String TAG = "com.peldevik.androidExtension";
	public  static FREContext context = null;
	
	@Override
	public FREContext createContext(String extId) {
		 Log.d(TAG, "[AndroidExtension] createContext");
		 // extId is ignored, so every call returns the same context until dispose clears the
		 // field.
		 if(context == null) {
          	context = new AndroidAneCpContext();
          }
          return context;
	}

	@Override
	public void dispose() {
		 Log.d(TAG, "[AndroidExtension] dispose");
		
		 context = null;		
	}

	@Override
	public void initialize() {
		Log.d(TAG, "[AndroidExtension] initialize");
	}

}
