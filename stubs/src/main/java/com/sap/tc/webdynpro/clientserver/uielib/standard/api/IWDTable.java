// Stand-in for the UI component framework: Table (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTable extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	IWDTableColumn[] getColumns();
	int getFirstVisibleRow();
	int getVisibleRowCount();
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnLeadSelect();
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnSort();
	void addColumn(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void addGroupedColumn(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void bindDataSource(String p0);
	void bindVisibleRowCount(String p0);
	void destroyAllColumns();
	void setAccessibilityDescription(String p0);
	void setDesign(WDTableDesign p0);
	void setFirstVisibleRow(int p0);
	void setFooterVisible(boolean p0);
	void setGridMode(WDTableGridMode p0);
	void setHeader(IWDCaption p0);
	void setOnFilter(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setOnLeadSelect(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setOnSort(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setReadOnly(boolean p0);
	void setRowArrangement(IWDTableRowGrouping p0);
	void setRowSelectable(boolean p0);
	void setSelectionMode(WDTableSelectionMode p0);
	void setToolBar(IWDToolBar p0);
	void setVisibleRowCount(int p0);
	void setWidth(String p0);
}
