// Stand-in for the UI component framework: TriStateCheckBox (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTriStateCheckBox extends IWDTableCellEditor {
	void bindChecked(String p0);
	void setReadOnly(boolean p0);
}
