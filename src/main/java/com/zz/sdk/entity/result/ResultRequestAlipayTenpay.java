/*
 * Adds url and urlGuard strings to the parent ResultRequest JSON form: buildJson writes them onto
 * the parent's object, and parseJson reads them after the parent's fields.
 */
package com.zz.sdk.entity.result;

import org.json.JSONObject;

public class ResultRequestAlipayTenpay extends ResultRequest {
	private static final long serialVersionUID = -346832685778620577L;
	
	protected static final String K_URL = "url";
	protected static final String K_URL_GUARD = "urlGuard";

	public String mUrl;
	public String mUrlGuard;
	
	public ResultRequestAlipayTenpay() {
	}
	
	@Override
	public JSONObject buildJson() {
		JSONObject json = null;
		try {
			json = super.buildJson();
			json.put(K_URL, mUrl);
			json.put(K_URL_GUARD, mUrlGuard);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including one from the parent build, returns null rather than a
			// partial object, so callers must check for null.
			json = null;
		}
		return json;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json != null) {
			super.parseJson(json);
			mUrl = json.optString(K_URL, null);
			// A missing key leaves the field null, not an empty string.
			mUrlGuard = json.optString(K_URL_GUARD, null);
		}
	}

}
