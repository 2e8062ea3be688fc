// Stand-in for the UI component framework: MessageArea (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.pattern.api;

public interface IWDMessageArea extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void setMaxVisibleMessages(int p0);
}
