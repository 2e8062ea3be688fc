// Stand-in for the UI component framework: RadioButton (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDRadioButton extends IWDTableCellEditor {
	String getSelectedKey();
	String getText();
	void bindSelectedKey(String p0);
	void bindSelectedKey(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindText(String p0);
	void setKeyToSelect(String p0);
	void setOnSelect(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setText(String p0);
}
