// Stand-in for the UI component framework: ProgressIndicator (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDProgressIndicator extends IWDTableCellEditor {
	WDProgressIndicatorBarColor DEFAULT_BAR_COLOR = WDProgressIndicatorBarColor.valueOf("default");

	void bindBarColor(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void bindPercentValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void setBarColor(WDProgressIndicatorBarColor p0);
	void setMenu(IWDMenu p0);
	void setPercentValue(int p0);
	void setWidth(String p0);
}
