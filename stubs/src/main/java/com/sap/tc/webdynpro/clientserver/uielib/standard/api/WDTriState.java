// Stand-in for the UI component framework: the values of TriState.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTriState extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDTriState FALSE = new WDTriState("FALSE");
	public static final WDTriState TRUE = new WDTriState("TRUE");
	public static final WDTriState UNDECIDED = new WDTriState("UNDECIDED");

	private WDTriState(String name) {
		super(name);
	}

	public static WDTriState valueOf(String name) {
		return (WDTriState) valueOf(WDTriState.class, name);
	}
}
