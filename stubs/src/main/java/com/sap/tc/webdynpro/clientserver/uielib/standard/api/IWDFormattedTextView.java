// Stand-in for the UI component framework: FormattedTextView (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDFormattedTextView extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindText(String p0);
	void setText(com.sap.tc.webdynpro.progmodel.api.IWDFormattedText p0);
}
