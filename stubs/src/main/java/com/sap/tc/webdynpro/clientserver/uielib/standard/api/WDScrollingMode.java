// Stand-in for the UI component framework: the values of ScrollingMode.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each mode.
 */
public final class WDScrollingMode extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDScrollingMode(String name) {
		super(name);
	}

	public static WDScrollingMode valueOf(String name) {
		return (WDScrollingMode) valueOf(WDScrollingMode.class, name);
	}
}
