/*
 * Extends the ResultRequest JSON form with a tn string, written onto the parent's object and
 * parsed after the parent's fields.
 */
package com.zz.sdk.entity.result;

import org.json.JSONObject;

public class ResultRequestUionpay extends ResultRequest {
	private static final long serialVersionUID = -2912006021234183683L;
	
	protected static final String K_TN = "tn";

	public String mTN;
	
	public ResultRequestUionpay() {
	}

	@Override
	public JSONObject buildJson() {
		JSONObject json = null;
		try {
			json = super.buildJson();
			json.put(K_TN, mTN);
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the method returns null, so no half-built object escapes.
			json = null;
		}
		return json;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json != null) {
			super.parseJson(json);
			mTN = json.optString(K_TN, null);
		}
	}
	
}
