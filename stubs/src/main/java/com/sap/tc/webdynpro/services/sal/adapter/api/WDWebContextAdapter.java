// Stand-in for the UI component framework: the request parameters of the session's application.
package com.sap.tc.webdynpro.services.sal.adapter.api;

public final class WDWebContextAdapter {
	private WDWebContextAdapter() {
	}

	public static IWDWebContextAdapter getWebContextAdapter() {
		return new WDProtocolAdapter();
	}
}
