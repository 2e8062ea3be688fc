// Stand-in for the UI component framework: Group (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDGroup extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	com.sap.tc.webdynpro.progmodel.api.IWDLayout createLayout(Class p0);
	void addChild(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void setDesign(WDGroupDesign p0);
	void setHeader(IWDCaption p0);
	void setToolBar(IWDToolBar p0);
	void setWidth(String p0);
}
