// Stand-in for the UI component framework: ToolBar (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDToolBar extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	int numberOfToolBarItems();
	void addToolBarItem(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void addToolBarRightItem(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void removeAllToolBarItems();
}
