// Stand-in for the UI component framework: TreeNodeType (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTreeNodeType extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindDataSource(String p0);
	void bindText(String p0);
	void setDesign(WDTreeNodeDesign p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
}
