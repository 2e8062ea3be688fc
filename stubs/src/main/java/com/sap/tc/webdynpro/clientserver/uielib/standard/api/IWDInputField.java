// Stand-in for the UI component framework: InputField (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDInputField extends IWDTableCellEditor {
	void bindLength(String p0);
	void bindReadOnly(String p0);
	void bindValue(String p0);
	void bindValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void setLength(int p0);
	void setOnEnter(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setReadOnly(boolean p0);
	void setState(WDState p0);
	void setWidth(String p0);
}
