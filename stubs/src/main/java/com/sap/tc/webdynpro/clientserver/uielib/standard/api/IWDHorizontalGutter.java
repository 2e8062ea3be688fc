// Stand-in for the UI component framework: HorizontalGutter (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDHorizontalGutter extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void setHasRule(boolean p0);
	void setHeight(WDHorizontalDividerRuleHeight p0);
	void setWidth(String p0);
}
