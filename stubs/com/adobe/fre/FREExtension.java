// Stand-in for the AIR runtime's Java API (the runtime is not served): the class the runtime loads.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
