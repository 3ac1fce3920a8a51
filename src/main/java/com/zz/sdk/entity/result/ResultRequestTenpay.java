/*
 * Adds one url string to the ResultRequest JSON form, put after the parent's keys on build and
 * read after the parent's fields on parse.
 */
package com.zz.sdk.entity.result;

import org.json.JSONObject;

public class ResultRequestTenpay extends ResultRequest {
	private static final long serialVersionUID = -3324525550697080058L;
	
	protected static final String K_URL = "url";

	public String mUrl;
	
	public ResultRequestTenpay() {
	}

	@Override
	public JSONObject buildJson() {
		JSONObject json = null;
		try {
			json = super.buildJson();
			json.put(K_URL, mUrl);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public void parseJson(JSONObject json) {
		// A null argument is skipped, so every field, inherited ones included, keeps its previous
		// value.
		if (json != null) {
			super.parseJson(json);
			mUrl = json.optString(K_URL, null);
		}
	}

}
