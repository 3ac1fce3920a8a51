/*
 * Rate-limits a per-name action with a small JSON record stored in the "JG_CONFIG" preferences,
 * keyed by "BP_" plus the MD5 hex of the name. check allows the action when no record exists or
 * its trigger time has passed. mark raises a counter and moves the trigger to now plus one day
 * times that counter, so repeated marks back off linearly.
 */
package com.zz.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class IsShowBindUtils {
	private IsShowBindUtils() {
	}

	private static final String CACHE_PATH = "JG_CONFIG";

	/**
	 * Any exception returns false, so a failure blocks the action rather than allowing it.
	 */
	public static boolean check(Context context, String name) {
		try {
			name = genKey(name);
			SharedPreferences aFile = context.getSharedPreferences(CACHE_PATH,
					Context.MODE_PRIVATE);
			String gaStr = aFile.getString(name, null);
			MyNode en = MyNode.parse(gaStr);
			if (en != null
					&& en.trigger > System.currentTimeMillis()) {
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger.e("check error!" + e);
			return false;
		}
	}

	public static boolean mark(Context context, String name) {
		try {
			name = genKey(name);
			SharedPreferences aFile = context.getSharedPreferences(CACHE_PATH,
					Context.MODE_PRIVATE);
			String gaStr = aFile.getString(name, null);
			MyNode en = MyNode.parse(gaStr);
			// Example: a stored count of 2 becomes 3, giving a trigger of now plus 3 days.
			// Missing, unparsable or zero-count data starts over at 1 and one day.
			if (en != null && en.count > 0) {
				en.count = en.count + 1;
				// The cast to long comes before the multiply because 86,400,000 times a count of
				// 25 or more overflows int.
				en.trigger = System.currentTimeMillis()
						+ (long) DEFAULT_INC_INTERVAL * en.count;
			} else {
				en = new MyNode();
				en.count = 1;
				en.trigger = System.currentTimeMillis()
						+ (long) DEFAULT_INC_INTERVAL;
			}
			// commit writes synchronously before mark reports success.
			aFile.edit().putString(name, en.serialize()).commit();
		} catch (Exception e) {
			Logger.d(e);
			return false;
		}
		return true;
	}

	private static final String K_PREFIX_BINDPHONE = "BP_";
	private static final int DEFAULT_INC_INTERVAL = 24 * 60 * 60 * 1000;

	private static final String genKey(String name) {
		return K_PREFIX_BINDPHONE + Utils.encodeHexMd5(name);
	}

	private static final class MyNode {
		protected static final String K_TRIGGER = "a";
		protected static final String K_COUNT = "b";
		protected long trigger;
		protected int count;

		protected String serialize() {
			String ret = null;
			try {
				JSONObject jo = buildJson();
				ret = jo.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}

		public JSONObject buildJson() throws JSONException {
			JSONObject j = new JSONObject();
			j.put(K_TRIGGER, trigger);
			j.put(K_COUNT, count);
			return j;
		}

		public void parseJson(JSONObject j) {
			// Missing keys default to 0, and a trigger of 0 is already past, so check allows the
			// action.
			count = j.optInt(K_COUNT, 0);
			trigger = j.optLong(K_TRIGGER, 0);
		}

		/**
		 * Null, empty or malformed text yields null, which check treats as allowed.
		 */
		public static MyNode parse(String str) {
			try {
				if (str != null && str.length() > 0) {
					JSONObject j = new JSONObject(str);
					MyNode n = new MyNode();
					n.parseJson(j);
					return n;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
}
