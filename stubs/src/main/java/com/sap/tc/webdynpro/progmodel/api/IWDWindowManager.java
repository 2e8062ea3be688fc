// Stand-in for the UI component framework: makes popup windows.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

public interface IWDWindowManager {
	IWDConfirmationDialog createConfirmationWindow(String text, IWDAction action, String choiceText);

	IWDConfirmationDialog createConfirmationWindow(String text, IWDEventHandlerId handler, String choiceText);

	IWDWindow createModalWindow(IWDWindowInfo window);

	IWDWindow createWindow(IWDWindowInfo window, boolean modal);

	IWDWindow createNonModalExternalWindow(String url, String title);
}
