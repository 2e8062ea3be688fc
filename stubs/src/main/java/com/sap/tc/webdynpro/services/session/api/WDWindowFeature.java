// Stand-in for the UI component framework: the values of WindowFeature.
package com.sap.tc.webdynpro.services.session.api;

public final class WDWindowFeature extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDWindowFeature ADDRESS_BAR = new WDWindowFeature("ADDRESS_BAR");
	public static final WDWindowFeature MENU_BAR = new WDWindowFeature("MENU_BAR");
	public static final WDWindowFeature STATUS_BAR = new WDWindowFeature("STATUS_BAR");
	public static final WDWindowFeature TOOL_BAR = new WDWindowFeature("TOOL_BAR");

	private WDWindowFeature(String name) {
		super(name);
	}

	public static WDWindowFeature valueOf(String name) {
		return (WDWindowFeature) valueOf(WDWindowFeature.class, name);
	}
}
