// Stand-in for the UI component framework: an action a UI element fires.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDAction {
	String getName();

	String getText();

	void setText(String text);

	boolean isEnabled();

	void setEnabled(boolean enabled);

	IWDEventHandlerId getEventHandlerId();
}
