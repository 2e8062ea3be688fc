// Stand-in for the UI component framework: the values of TableDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each design.
 */
public final class WDTableDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDTableDesign(String name) {
		super(name);
	}

	public static WDTableDesign valueOf(String name) {
		return (WDTableDesign) valueOf(WDTableDesign.class, name);
	}
}
