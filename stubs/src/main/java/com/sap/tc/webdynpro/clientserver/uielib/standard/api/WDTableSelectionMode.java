// Stand-in for the UI component framework: the values of TableSelectionMode.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTableSelectionMode extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * Only these three modes exist in this stub; the framework's TableSelectionMode also has AUTO.
	 */
	public static final WDTableSelectionMode MULTI = new WDTableSelectionMode("MULTI");
	public static final WDTableSelectionMode NONE = new WDTableSelectionMode("NONE");
	public static final WDTableSelectionMode SINGLE = new WDTableSelectionMode("SINGLE");

	private WDTableSelectionMode(String name) {
		super(name);
	}

	public static WDTableSelectionMode valueOf(String name) {
		return (WDTableSelectionMode) valueOf(WDTableSelectionMode.class, name);
	}
}
