/*
 * Adds a message string to the ResultRequest JSON form, written onto the parent-built object and
 * read back after the parent parses its own fields.
 */
package com.zz.sdk.entity.result;

import org.json.JSONObject;

public class ResultRequestYeePay extends ResultRequest {
	private static final long serialVersionUID = -9041206761013762640L;
	
	protected static final String K_MESSAGE = "message";

	public String mMessage;
	
	public ResultRequestYeePay() {
	}
	
	@Override
	public JSONObject buildJson() {
		JSONObject json = null;
		try {
			json = super.buildJson();
			json.put(K_MESSAGE, mMessage);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json != null) {
			super.parseJson(json);
			// If the key is absent, mMessage becomes null, replacing any earlier value.
			mMessage = json.optString(K_MESSAGE, null);
		}
	}

}
