// Stand-in for the UI component framework: the values of LayoutCellSeparator.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each value.
 */
public final class WDLayoutCellSeparator extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDLayoutCellSeparator(String name) {
		super(name);
	}

	public static WDLayoutCellSeparator valueOf(String name) {
		return (WDLayoutCellSeparator) valueOf(WDLayoutCellSeparator.class, name);
	}
}
