// Stand-in for the UI component framework: the values of CellVAlign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDCellVAlign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * This stub has no BOTTOM value, unlike the framework's CellVAlign.
	 */
	public static final WDCellVAlign BASELINE = new WDCellVAlign("BASELINE");
	public static final WDCellVAlign MIDDLE = new WDCellVAlign("MIDDLE");
	public static final WDCellVAlign TOP = new WDCellVAlign("TOP");

	private WDCellVAlign(String name) {
		super(name);
	}

	public static WDCellVAlign valueOf(String name) {
		return (WDCellVAlign) valueOf(WDCellVAlign.class, name);
	}
}
