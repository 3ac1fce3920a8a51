/* Stand-in for Adobe AIR's com.adobe.fre API: an ActionScript value passed to a native function. */
package com.adobe.fre;

public class FREObject {
	private final Object mValue;

	private FREObject(Object value) {
		mValue = value;
	}

	/**
	 * Host side: wraps an argument for FREFunction.call.
	 */
	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	/**
	 * Throws ClassCastException when the value is not a String.
	 */
	public String getAsString() {
		return (String) mValue;
	}

	/**
	 * Throws ClassCastException when the value is not an int.
	 */
	public int getAsInt() {
		return (Integer) mValue;
	}
}
