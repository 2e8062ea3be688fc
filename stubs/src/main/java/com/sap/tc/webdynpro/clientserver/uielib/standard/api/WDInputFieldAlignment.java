// Stand-in for the UI component framework: the values of InputFieldAlignment.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDInputFieldAlignment extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * Only two values exist in this stub; the framework also has BEGIN_OF_LINE.
	 */
	public static final WDInputFieldAlignment CENTER = new WDInputFieldAlignment("CENTER");
	public static final WDInputFieldAlignment FORCED_RIGHT = new WDInputFieldAlignment("FORCED_RIGHT");

	private WDInputFieldAlignment(String name) {
		super(name);
	}

	public static WDInputFieldAlignment valueOf(String name) {
		return (WDInputFieldAlignment) valueOf(WDInputFieldAlignment.class, name);
	}
}
