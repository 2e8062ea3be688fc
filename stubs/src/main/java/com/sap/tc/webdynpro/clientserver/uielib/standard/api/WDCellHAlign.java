// Stand-in for the UI component framework: the values of CellHAlign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDCellHAlign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * This stub has no BEGIN_OF_LINE or END_OF_LINE, unlike the framework's CellHAlign.
	 */
	public static final WDCellHAlign CENTER = new WDCellHAlign("CENTER");
	public static final WDCellHAlign LEFT = new WDCellHAlign("LEFT");
	public static final WDCellHAlign RIGHT = new WDCellHAlign("RIGHT");

	private WDCellHAlign(String name) {
		super(name);
	}

	public static WDCellHAlign valueOf(String name) {
		return (WDCellHAlign) valueOf(WDCellHAlign.class, name);
	}
}
