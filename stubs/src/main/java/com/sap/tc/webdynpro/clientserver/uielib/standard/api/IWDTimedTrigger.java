// Stand-in for the UI component framework: TimedTrigger (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTimedTrigger extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	int getDelay();
	void bindDelay(String p0);
	void setDelay(int p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
}
