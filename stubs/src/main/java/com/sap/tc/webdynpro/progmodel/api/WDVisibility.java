// Stand-in for the UI component framework: the values of Visibility.
package com.sap.tc.webdynpro.progmodel.api;

public final class WDVisibility extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDVisibility BLANK = new WDVisibility("BLANK");
	public static final WDVisibility NONE = new WDVisibility("NONE");
	public static final WDVisibility VISIBLE = new WDVisibility("VISIBLE");

	private WDVisibility(String name) {
		super(name);
	}

	public static WDVisibility valueOf(String name) {
		return (WDVisibility) valueOf(WDVisibility.class, name);
	}
}
