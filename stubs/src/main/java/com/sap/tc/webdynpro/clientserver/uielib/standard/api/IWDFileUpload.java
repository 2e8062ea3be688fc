// Stand-in for the UI component framework: FileUpload (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDFileUpload extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindData(String p0);
	void setWidth(String p0);
}
