// Stand-in for the UI component framework: the values of TableColumnSortDirection.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTableColumnSortDirection extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDTableColumnSortDirection DOWN = new WDTableColumnSortDirection("DOWN");
	public static final WDTableColumnSortDirection NONE = new WDTableColumnSortDirection("NONE");
	public static final WDTableColumnSortDirection NOT_SORTABLE = new WDTableColumnSortDirection("NOT_SORTABLE");
	public static final WDTableColumnSortDirection UP = new WDTableColumnSortDirection("UP");

	private WDTableColumnSortDirection(String name) {
		super(name);
	}

	public static WDTableColumnSortDirection valueOf(String name) {
		return (WDTableColumnSortDirection) valueOf(WDTableColumnSortDirection.class, name);
	}
}
