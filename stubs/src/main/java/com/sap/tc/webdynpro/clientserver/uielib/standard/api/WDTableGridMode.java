// Stand-in for the UI component framework: the values of TableGridMode.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTableGridMode extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDTableGridMode HORIZONTAL = new WDTableGridMode("HORIZONTAL");

	private WDTableGridMode(String name) {
		super(name);
	}

	public static WDTableGridMode valueOf(String name) {
		return (WDTableGridMode) valueOf(WDTableGridMode.class, name);
	}
}
