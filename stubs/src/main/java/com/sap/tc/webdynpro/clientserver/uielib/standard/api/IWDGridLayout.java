// Stand-in for the UI component framework: GridLayout (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDGridLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
	int getColCount();
	void setCellPadding(int p0);
	void setCellSpacing(int p0);
	void setColCount(int p0);
	void setStretchedHorizontally(boolean p0);
	void setStretchedVertically(boolean p0);
}
