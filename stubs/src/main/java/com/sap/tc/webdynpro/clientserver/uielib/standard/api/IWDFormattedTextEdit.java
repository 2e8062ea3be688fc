// Stand-in for the UI component framework: FormattedTextEdit (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDFormattedTextEdit extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindValue(String p0);
	void setHeight(String p0);
	void setWidth(String p0);
}
