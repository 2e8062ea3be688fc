// Stand-in for the UI component framework: the values of ButtonDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each design.
 */
public final class WDButtonDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDButtonDesign(String name) {
		super(name);
	}

	public static WDButtonDesign valueOf(String name) {
		return (WDButtonDesign) valueOf(WDButtonDesign.class, name);
	}
}
