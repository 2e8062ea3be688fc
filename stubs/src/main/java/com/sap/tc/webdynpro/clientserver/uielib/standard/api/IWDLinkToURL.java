// Stand-in for the UI component framework: LinkToURL (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDLinkToURL extends IWDTableCellEditor {
	void setReference(String p0);
	void setTarget(String p0);
	void setText(String p0);
}
