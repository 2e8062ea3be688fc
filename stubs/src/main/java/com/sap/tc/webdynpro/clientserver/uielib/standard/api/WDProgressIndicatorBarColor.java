// Stand-in for the UI component framework: the values of ProgressIndicatorBarColor.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDProgressIndicatorBarColor extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDProgressIndicatorBarColor NEGATIVE = new WDProgressIndicatorBarColor("NEGATIVE");

	private WDProgressIndicatorBarColor(String name) {
		super(name);
	}

	public static WDProgressIndicatorBarColor valueOf(String name) {
		return (WDProgressIndicatorBarColor) valueOf(WDProgressIndicatorBarColor.class, name);
	}
}
