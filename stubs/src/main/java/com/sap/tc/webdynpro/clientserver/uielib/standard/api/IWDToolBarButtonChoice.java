// Stand-in for the UI component framework: ToolBarButtonChoice (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDToolBarButtonChoice extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void addChoice(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void setSelectedActionItem(String p0);
	void setText(String p0);
}
