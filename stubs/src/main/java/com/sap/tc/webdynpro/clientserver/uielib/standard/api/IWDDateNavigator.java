// Stand-in for the UI component framework: DateNavigator (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDDateNavigator extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	java.util.Date getFirstSelectedDate();
	void bindStartsWith(String p0);
	void setOnDaySelect(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
}
