// Stand-in for the UI component framework: the values of LayoutCellDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each design.
 */
public final class WDLayoutCellDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDLayoutCellDesign(String name) {
		super(name);
	}

	public static WDLayoutCellDesign valueOf(String name) {
		return (WDLayoutCellDesign) valueOf(WDLayoutCellDesign.class, name);
	}
}
