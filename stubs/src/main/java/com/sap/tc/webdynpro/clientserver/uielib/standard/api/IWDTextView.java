// Stand-in for the UI component framework: TextView (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTextView extends IWDTableCellEditor {
	String getText();
	void bindDesign(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindHAlign(String p0);
	void bindSemanticColor(String p0);
	void bindSemanticColor(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindText(String p0);
	void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void setDesign(WDTextViewDesign p0);
	void setHAlign(WDInputFieldAlignment p0);
	void setMenu(IWDMenu p0);
	void setSemanticColor(WDTextViewSemanticColor p0);
	void setText(String p0);
	void setWidth(String p0);
	void setWrapping(boolean p0);
}
