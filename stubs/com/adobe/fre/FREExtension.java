/* Stand-in for Adobe AIR's com.adobe.fre API: the extension entry point the runtime creates. */
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
