// Stand-in for the UI component framework: ToolBarButton (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDToolBarButton extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnAction();
	void bindText(String p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setText(String p0);
}
