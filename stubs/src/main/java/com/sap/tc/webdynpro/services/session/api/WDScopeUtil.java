// Stand-in for the UI component framework: values kept per scope of the session.
package com.sap.tc.webdynpro.services.session.api;

import com.sap.tc.webdynpro.standin.WDSession;

public final class WDScopeUtil {
	private WDScopeUtil() {
	}

	public static Object get(WDScopeType scope, Object key) {
		return WDSession.current().scope(scope).get(key);
	}

	public static void put(WDScopeType scope, Object key, Object value) {
		WDSession.current().scope(scope).put(key, value);
	}

	public static void remove(WDScopeType scope, Object key) {
		WDSession.current().scope(scope).remove(key);
	}
}
