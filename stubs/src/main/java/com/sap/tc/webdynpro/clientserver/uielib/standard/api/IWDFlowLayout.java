// Stand-in for the UI component framework: FlowLayout (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDFlowLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
	void setWrapping(boolean p0);
}
