// Stand-in for the UI component framework: LinkToAction (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDLinkToAction extends IWDTableCellEditor {
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnAction();
	void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindText(String p0);
	void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindType(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void setImageAlt(String p0);
	void setImageFirst(boolean p0);
	void setImageHeight(String p0);
	void setImageSource(String p0);
	void setImageWidth(String p0);
	void setMenu(IWDMenu p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setText(String p0);
	void setWrapping(boolean p0);
}
