// Stand-in for the UI component framework: the values of TableColumnHAlign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTableColumnHAlign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDTableColumnHAlign LEFT = new WDTableColumnHAlign("LEFT");

	private WDTableColumnHAlign(String name) {
		super(name);
	}

	public static WDTableColumnHAlign valueOf(String name) {
		return (WDTableColumnHAlign) valueOf(WDTableColumnHAlign.class, name);
	}
}
