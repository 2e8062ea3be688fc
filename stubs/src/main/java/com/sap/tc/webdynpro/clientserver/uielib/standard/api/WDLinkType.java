// Stand-in for the UI component framework: the values of LinkType.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDLinkType extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDLinkType FUNCTION = new WDLinkType("FUNCTION");
	public static final WDLinkType REPORTING = new WDLinkType("REPORTING");

	private WDLinkType(String name) {
		super(name);
	}

	public static WDLinkType valueOf(String name) {
		return (WDLinkType) valueOf(WDLinkType.class, name);
	}
}
