// Stand-in for the UI component framework: Tree (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTree extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void addNodeType(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void bindDataSource(String p0);
	void bindTitle(String p0);
	void setRootVisible(boolean p0);
	void setWidth(String p0);
}
