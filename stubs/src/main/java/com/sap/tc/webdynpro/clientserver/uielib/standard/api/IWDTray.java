// Stand-in for the UI component framework: Tray (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTray extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	boolean getExpanded();
	com.sap.tc.webdynpro.progmodel.api.IWDLayout createLayout(Class p0);
	void addChild(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void removeAllChildren();
	void setExpanded(boolean p0);
	void setHeader(IWDCaption p0);
	void setOnToggle(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setWidth(String p0);
}
