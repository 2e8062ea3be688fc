// Stand-in for the UI component framework: the values of ScopeType.
package com.sap.tc.webdynpro.services.session.api;

public final class WDScopeType extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDScopeType CLIENTSESSION_SCOPE = new WDScopeType("CLIENTSESSION_SCOPE");
	public static final WDScopeType APPLICATION_SCOPE = new WDScopeType("APPLICATION_SCOPE");
	public static final WDScopeType TASK_SCOPE = new WDScopeType("TASK_SCOPE");

	private WDScopeType(String name) {
		super(name);
	}

	public static WDScopeType valueOf(String name) {
		return (WDScopeType) valueOf(WDScopeType.class, name);
	}
}
