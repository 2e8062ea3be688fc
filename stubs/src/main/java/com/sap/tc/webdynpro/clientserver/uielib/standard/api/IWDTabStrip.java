// Stand-in for the UI component framework: TabStrip (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTabStrip extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	String getSelectedTab();
	IWDTab getTab(int p0);
	IWDTab[] getTabs();
	int indexOfTab(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	com.sap.tc.webdynpro.progmodel.api.IWDParameterMapping mappingOfOnSelect();
	int numberOfTabs();
	void addTab(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void bindSelectedTab(String p0);
	void removeAllTabs();
	void removeTab(String p0);
	void setOnSelect(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
	void setSelectedTab(String p0);
	void setWidth(String p0);
}
