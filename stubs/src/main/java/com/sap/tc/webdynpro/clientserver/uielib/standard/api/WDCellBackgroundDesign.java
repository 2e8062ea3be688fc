// Stand-in for the UI component framework: the values of CellBackgroundDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDCellBackgroundDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDCellBackgroundDesign FILL1 = new WDCellBackgroundDesign("FILL1");
	public static final WDCellBackgroundDesign FILL2 = new WDCellBackgroundDesign("FILL2");
	public static final WDCellBackgroundDesign FILL3 = new WDCellBackgroundDesign("FILL3");
	public static final WDCellBackgroundDesign TRANSPARENT = new WDCellBackgroundDesign("TRANSPARENT");

	private WDCellBackgroundDesign(String name) {
		super(name);
	}

	public static WDCellBackgroundDesign valueOf(String name) {
		return (WDCellBackgroundDesign) valueOf(WDCellBackgroundDesign.class, name);
	}
}
