// Stand-in for the UI component framework: a view's UI element tree.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDView extends IWDViewController {
	IWDViewElement getElement(String id);

	IWDViewElement getRootElement();

	IWDViewElement createElement(Class type, String id);

	void resetView();
}
