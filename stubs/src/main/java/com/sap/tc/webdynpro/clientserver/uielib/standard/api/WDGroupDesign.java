// Stand-in for the UI component framework: the values of GroupDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each design.
 */
public final class WDGroupDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDGroupDesign(String name) {
		super(name);
	}

	public static WDGroupDesign valueOf(String name) {
		return (WDGroupDesign) valueOf(WDGroupDesign.class, name);
	}
}
