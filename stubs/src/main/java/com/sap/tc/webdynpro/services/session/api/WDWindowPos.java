// Stand-in for the UI component framework: the values of WindowPos.
package com.sap.tc.webdynpro.services.session.api;

public final class WDWindowPos extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDWindowPos CENTER = new WDWindowPos("CENTER");

	private WDWindowPos(String name) {
		super(name);
	}

	public static WDWindowPos valueOf(String name) {
		return (WDWindowPos) valueOf(WDWindowPos.class, name);
	}
}
