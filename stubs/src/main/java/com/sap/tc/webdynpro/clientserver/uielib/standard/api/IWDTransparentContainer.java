// Stand-in for the UI component framework: TransparentContainer (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTransparentContainer extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	com.sap.tc.webdynpro.progmodel.api.IWDUIElement getChild(int p0);
	com.sap.tc.webdynpro.progmodel.api.IWDLayout getLayout();
	com.sap.tc.webdynpro.progmodel.api.IWDLayout createLayout(Class p0);
	int numberOfChildren();
	void addChild(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void addChild(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0, int p1);
	void bindWidth(String p0);
	void destroyAllChildren();
	void removeAllChildren();
	void removeChild(int p0);
	void setHeight(String p0);
	void setWidth(String p0);
}
