// Stand-in for the UI component framework: Image (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDImage extends IWDTableCellEditor {
	void bindAlt(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindSource(String p0);
	void bindSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void setAlt(String p0);
	void setMenu(IWDMenu p0);
	void setSource(String p0);
}
