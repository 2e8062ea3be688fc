// Stand-in for the UI component framework: DropDownByIndex (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDDropDownByIndex extends IWDTableCellEditor {
	void bindReadOnly(String p0);
	void bindTexts(String p0);
	void setState(WDState p0);
}
