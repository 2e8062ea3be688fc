// Stand-in for the UI component framework: MatrixLayout (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDMatrixLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
	void setStretchedHorizontally(boolean p0);
	void setStretchedVertically(boolean p0);
}
