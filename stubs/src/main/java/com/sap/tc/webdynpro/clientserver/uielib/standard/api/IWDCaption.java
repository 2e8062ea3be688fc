// Stand-in for the UI component framework: Caption (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDCaption extends IWDTableCellEditor {
	String getText();
	void bindImageSource(String p0);
	void bindText(String p0);
	void setImageFirst(boolean p0);
	void setImageSource(String p0);
	void setText(String p0);
}
