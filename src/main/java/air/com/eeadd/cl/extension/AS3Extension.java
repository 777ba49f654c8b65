/*
 * The AIR runtime's entry point: every context type, whatever its string, gets a new AS3Context,
 * and initialize and dispose do nothing.
 */
package air.com.eeadd.cl.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AS3Extension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new AS3Context(); 
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {
	}
}
