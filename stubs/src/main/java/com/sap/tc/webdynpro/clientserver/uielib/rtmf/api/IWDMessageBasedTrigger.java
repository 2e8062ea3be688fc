// Stand-in for the UI component framework: MessageBasedTrigger (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.rtmf.api;

public interface IWDMessageBasedTrigger extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindMessageName(String p0);
	void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction p0);
}
