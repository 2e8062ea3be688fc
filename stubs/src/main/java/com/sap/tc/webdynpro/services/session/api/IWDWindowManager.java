// Stand-in for the UI component framework: makes popup windows.
package com.sap.tc.webdynpro.services.session.api;

import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;

public interface IWDWindowManager extends com.sap.tc.webdynpro.progmodel.api.IWDWindowManager {
	IWDConfirmationDialog createConfirmationWindow(String text, IWDEventHandlerInfo handler, String choiceText);
}
