// Stand-in for the UI component framework: the values of PortalNavigationHistoryMode.
package com.sap.tc.webdynpro.clientserver.navigation.api;

public final class WDPortalNavigationHistoryMode extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * Only NO_DUPLICATIONS exists here; the framework also has NO_HISTORY and ALLOW_DUPLICATIONS.
	 */
	public static final WDPortalNavigationHistoryMode NO_DUPLICATIONS = new WDPortalNavigationHistoryMode("NO_DUPLICATIONS");

	private WDPortalNavigationHistoryMode(String name) {
		super(name);
	}

	public static WDPortalNavigationHistoryMode valueOf(String name) {
		return (WDPortalNavigationHistoryMode) valueOf(WDPortalNavigationHistoryMode.class, name);
	}
}
