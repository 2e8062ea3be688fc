// Stand-in for the UI component framework: MenuActionItem (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDMenuActionItem extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnAction();
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setText(String p0);
}
