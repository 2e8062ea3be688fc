// Stand-in for the UI component framework: the values of LabelDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each design.
 */
public final class WDLabelDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDLabelDesign(String name) {
		super(name);
	}

	public static WDLabelDesign valueOf(String name) {
		return (WDLabelDesign) valueOf(WDLabelDesign.class, name);
	}
}
