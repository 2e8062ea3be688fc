// Stand-in for the UI component framework: ItemListBox (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDItemListBox extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindDataSource(String p0);
	void bindText(String p0);
	void setMultipleSelection(boolean p0);
}
