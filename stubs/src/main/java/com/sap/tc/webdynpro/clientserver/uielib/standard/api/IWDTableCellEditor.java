// Stand-in for the UI component framework: TableCellEditor (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTableCellEditor extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	/** the context path of the property that shows the cell value (text, value, checked, ...) */
	String bindingOfPrimaryProperty();
}
