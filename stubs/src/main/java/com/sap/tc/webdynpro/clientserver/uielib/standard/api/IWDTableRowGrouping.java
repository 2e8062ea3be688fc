// Stand-in for the UI component framework: TableRowGrouping (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTableRowGrouping extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindExpanded(String p0);
	void bindGroupData(String p0);
	void setHeader(IWDCaption p0);
}
