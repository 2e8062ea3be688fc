// Stand-in for the UI component framework: MatrixData (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDMatrixData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
	void setColSpan(int p0);
	void setHAlign(WDCellHAlign p0);
	void setHeight(String p0);
	void setVAlign(WDCellVAlign p0);
	void setVGutter(WDLayoutCellSeparator p0);
	void setWidth(String p0);
}
