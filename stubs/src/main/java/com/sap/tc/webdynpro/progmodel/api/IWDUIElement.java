// Stand-in for the UI component framework: a UI element. Elements are plain property holders:
// what the code sets is kept, bindings keep their context path.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDUIElement extends IWDViewElement {
	void setVisible(WDVisibility visible);

	WDVisibility getVisible();

	void bindVisible(String path);

	void bindVisible(IWDAttributeInfo attribute);

	void setEnabled(boolean enabled);

	boolean getEnabled();

	void bindEnabled(String path);

	void bindEnabled(IWDAttributeInfo attribute);

	void setTooltip(String tooltip);

	String getTooltip();

	void bindTooltip(String path);

	void bindTooltip(IWDAttributeInfo attribute);

	IWDLayoutData createLayoutData(Class type);

	IWDLayoutData getLayoutData();

	void requestFocus();
}
