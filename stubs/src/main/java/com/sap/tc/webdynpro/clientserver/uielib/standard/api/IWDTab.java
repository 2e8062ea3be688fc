// Stand-in for the UI component framework: Tab (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDTab extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void setContent(IWDScrollContainer p0);
	void setContent(IWDTransparentContainer p0);
	void setContent(IWDViewContainerUIElement p0);
	void setHeader(IWDCaption p0);
}
