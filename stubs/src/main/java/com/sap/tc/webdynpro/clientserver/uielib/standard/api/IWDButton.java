// Stand-in for the UI component framework: Button (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDButton extends IWDTableCellEditor {
	String getText();
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnAction();
	void bindText(String p0);
	void setDesign(WDButtonDesign p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setText(String p0);
	void setWidth(String p0);
}
