// Stand-in for the UI component framework: TextEdit (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTextEdit extends IWDTableCellEditor {
	void bindCols(String p0);
	void bindRows(String p0);
	void bindValue(String p0);
	void setCols(int p0);
	void setHeight(String p0);
	void setReadOnly(boolean p0);
	void setRows(int p0);
	void setWidth(String p0);
}
