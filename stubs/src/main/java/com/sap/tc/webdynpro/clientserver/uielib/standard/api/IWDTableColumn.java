// Stand-in for the UI component framework: TableColumn (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTableColumn extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	IWDAbstractTableCellVariant[] getCellVariants();
	IWDTableCellEditor getTableCellEditor();
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnAction();
	void addCellVariant(IWDAbstractTableCellVariant p0);
	void addFixedTopCell(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void bindFilterValue(String p0);
	void bindSelectedCellVariant(String p0);
	void bindSelectedCellVariant(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void removeCellVariant(String p0);
	void setAccessibilityDescription(String p0);
	void setHAlign(WDTableColumnHAlign p0);
	void setHeader(IWDCaption p0);
	void setIsFiltered(boolean p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setResizable(boolean p0);
	void setSortState(WDTableColumnSortDirection p0);
	void setTableCellEditor(IWDTableCellEditor p0);
	void setWidth(String p0);
}
