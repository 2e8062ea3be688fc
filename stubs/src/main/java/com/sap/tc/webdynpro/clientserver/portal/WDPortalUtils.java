// Stand-in for the UI component framework's portal integration: portal services by name.
package com.sap.tc.webdynpro.clientserver.portal;

import com.sap.tc.webdynpro.standin.WDSession;

public final class WDPortalUtils {
	private WDPortalUtils() {
	}

	public static Object getServiceReference(String name) {
		return WDSession.services.get(name);
	}
}
