// Stand-in for the UI component framework: MatrixHeadData (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDMatrixHeadData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
	void setColSpan(int p0);
	void setVAlign(WDCellVAlign p0);
}
