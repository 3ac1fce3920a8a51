package com.zz.sdk.entity.result;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Base of the request results: subclasses add their own keys to the object buildJson returns
 * and read them back in parseJson.
 */
public class ResultRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	public ResultRequest() {
	}

	/**
	 * Returns a new empty object for the subclass to fill.
	 */
	public JSONObject buildJson() {
		return new JSONObject();
	}

	/**
	 * The base class has no fields to read.
	 */
	public void parseJson(JSONObject json) {
	}
}
