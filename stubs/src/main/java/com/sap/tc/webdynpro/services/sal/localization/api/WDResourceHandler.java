// Stand-in for the UI component framework: the session's locale.
package com.sap.tc.webdynpro.services.sal.localization.api;

import java.util.Locale;

import com.sap.tc.webdynpro.standin.WDSession;

public final class WDResourceHandler {
	private WDResourceHandler() {
	}

	public static Locale getCurrentSessionLocale() {
		return WDSession.current().getLocale();
	}
}
