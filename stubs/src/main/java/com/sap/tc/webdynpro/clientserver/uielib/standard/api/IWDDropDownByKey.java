// Stand-in for the UI component framework: DropDownByKey (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDDropDownByKey extends IWDAbstractDropDownByKey, IWDTableCellEditor {
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnSelect();
	void bindSelectedKey(String p0);
	void bindSelectedKey(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo p0);
	void setOnSelect(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setReadOnly(boolean p0);
	void setState(WDState p0);
	void setWidth(String p0);
}
