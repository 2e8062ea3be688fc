// Stand-in for the UI component framework: Label (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDLabel extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	String getText();
	void bindText(String p0);
	void setDesign(WDLabelDesign p0);
	void setLabelFor(String p0);
	void setText(String p0);
	void setWidth(String p0);
	void setWrapping(boolean p0);
}
