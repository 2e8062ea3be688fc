// Stand-in for the UI component framework: an element of a view's UI tree.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDViewElement {
	String getId();

	IWDView getView();

	void requestFocus();

	void destroy();
}
