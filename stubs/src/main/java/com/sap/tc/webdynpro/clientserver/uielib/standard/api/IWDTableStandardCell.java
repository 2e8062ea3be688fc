// Stand-in for the UI component framework: TableStandardCell (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTableStandardCell extends IWDAbstractTableCellVariant {
	void setEditor(IWDLinkToAction p0);
	void setEditor(IWDTableCellEditor p0);
	void setEditor(IWDTextView p0);
	void setVariantKey(String p0);
}
