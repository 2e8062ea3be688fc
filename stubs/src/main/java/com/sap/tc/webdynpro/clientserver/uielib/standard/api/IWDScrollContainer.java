// Stand-in for the UI component framework: ScrollContainer (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDScrollContainer extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	com.sap.tc.webdynpro.progmodel.api.IWDLayout createLayout(Class p0);
	void addChild(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void bindHeight(String p0);
	void setScrollingMode(WDScrollingMode p0);
	void setWidth(String p0);
}
