// Stand-in for the UI component framework: GridData (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDGridData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
	void setCellBackgroundDesign(WDCellBackgroundDesign p0);
	void setColSpan(int p0);
	void setHAlign(WDCellHAlign p0);
	void setHeight(String p0);
	void setPaddingBottom(String p0);
	void setPaddingLeft(String p0);
	void setPaddingRight(String p0);
	void setPaddingTop(String p0);
	void setVAlign(WDCellVAlign p0);
	void setWidth(String p0);
}
