// Stand-in for the UI component framework: the values of State.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each state.
 */
public final class WDState extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDState(String name) {
		super(name);
	}

	public static WDState valueOf(String name) {
		return (WDState) valueOf(WDState.class, name);
	}
}
