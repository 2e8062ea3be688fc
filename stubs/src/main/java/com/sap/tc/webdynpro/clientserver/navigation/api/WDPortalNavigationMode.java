// Stand-in for the UI component framework: the values of PortalNavigationMode.
package com.sap.tc.webdynpro.clientserver.navigation.api;

public final class WDPortalNavigationMode extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDPortalNavigationMode SHOW_EXTERNAL = new WDPortalNavigationMode("SHOW_EXTERNAL");
	public static final WDPortalNavigationMode SHOW_EXTERNAL_PORTAL = new WDPortalNavigationMode("SHOW_EXTERNAL_PORTAL");
	public static final WDPortalNavigationMode SHOW_HEADERLESS_PORTAL = new WDPortalNavigationMode("SHOW_HEADERLESS_PORTAL");
	public static final WDPortalNavigationMode SHOW_HIDDEN = new WDPortalNavigationMode("SHOW_HIDDEN");
	public static final WDPortalNavigationMode SHOW_INPLACE = new WDPortalNavigationMode("SHOW_INPLACE");

	private WDPortalNavigationMode(String name) {
		super(name);
	}

	public static WDPortalNavigationMode valueOf(String name) {
		return (WDPortalNavigationMode) valueOf(WDPortalNavigationMode.class, name);
	}
}
