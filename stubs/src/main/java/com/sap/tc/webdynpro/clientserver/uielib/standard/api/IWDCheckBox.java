// Stand-in for the UI component framework: CheckBox (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDCheckBox extends IWDTableCellEditor {
	void bindChecked(String p0);
	void bindChecked(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindReadOnly(String p0);
	void setOnToggle(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setReadOnly(boolean p0);
	void setText(String p0);
}
