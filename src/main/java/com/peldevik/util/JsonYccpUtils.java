/*
 * Builds the JSON strings for the ad events. set fills a fresh object with the keys type, code and
 * data and returns its text.
 */
package com.peldevik.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonYccpUtils {
	
	private static JsonYccpUtils m_Instance = null;
	/**
	 * Creates the instance on the first call and returns the same one afterward.
	 */
	public static JsonYccpUtils Instance()
	{
		if(m_Instance == null)
		{
			m_Instance = new JsonYccpUtils();
		}
		return m_Instance;
	}
	
	public JsonYccpUtils()
	{
		if(m_json == null)
		{
			m_json = new JSONObject();
		}
	}
	
	private JSONObject m_json;
	
	public void init()
	{
		m_json = new JSONObject();
	}
	
	//type, code, data
	public String set(String type, int code, String data)
	{
		// A new object on each call, so values from an earlier call never carry over, and an
		// object nulled by clear is replaced.
		init();
		try {
			m_json.put("type", type);
			m_json.put("code", code);
			m_json.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// For example, set("ShowCp", -1, "x") yields text with "type":"ShowCp", "code":-1 and
		// "data":"x".
		return m_json != null ? m_json.toString() : "";
	}
	
	public void clear()
	{
		if(m_json != null)
		{
			m_json = null;
		}
	}
}
