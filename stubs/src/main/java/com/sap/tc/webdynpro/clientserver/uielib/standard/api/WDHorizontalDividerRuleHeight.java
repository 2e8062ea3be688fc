// Stand-in for the UI component framework: the values of HorizontalDividerRuleHeight.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDHorizontalDividerRuleHeight extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDHorizontalDividerRuleHeight SMALL = new WDHorizontalDividerRuleHeight("SMALL");

	private WDHorizontalDividerRuleHeight(String name) {
		super(name);
	}

	public static WDHorizontalDividerRuleHeight valueOf(String name) {
		return (WDHorizontalDividerRuleHeight) valueOf(WDHorizontalDividerRuleHeight.class, name);
	}
}
