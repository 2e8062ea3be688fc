// Stand-in for the UI component framework: Menu (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDMenu extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	boolean hasItems();
	int numberOfItems();
	void addItem(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void setTitle(String p0);
}
