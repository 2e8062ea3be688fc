// Stand-in for the UI component framework: FlowData (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDFlowData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
	void setCellDesign(WDLayoutCellDesign p0);
	void setPaddingBottom(String p0);
	void setPaddingLeft(String p0);
	void setPaddingRight(String p0);
	void setPaddingTop(String p0);
}
