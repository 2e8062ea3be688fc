// Stand-in for the UI component framework: a confirmation popup whose answer buttons fire actions.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.services.session.api.IWDWindow;

public interface IWDConfirmationDialog extends IWDWindow {
	void addChoice(IWDAction action, String text);

	void addChoice(IWDEventHandlerId handler, String text);
}
