/*
 * Lists the calls the main component answers through its external controller interface: message
 * reporting at three levels (warning, error and plain message), a confirmation dialog builder, and
 * access to its texts, service helper and user locale. Two further calls work on context nodes.
 * Only signatures appear here, so any call order or state rules rest with the implementing
 * controller.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import java.util.Locale;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

/**
 * External view of the component interface "UWLMainInterface": the public methods that embedding
 * components and the main component's own controllers call (see InternalUWLMainInterface).
 */
public interface IExternalUWLMainInterface extends IWDExternalControllerInterface {

	public IWDController wdGetAPI();

	/**
	 * Takes the event handler as repository metadata (IWDEventHandlerInfo), so callers pass
	 * handler info rather than a handler object.
	 */
	public IWDConfirmationDialog createConfirmWindow(String prompt, IWDEventHandlerInfo actionEvent, String actionPrompt);

	public void reportWarning(String message);

	public void reportError(String message);

	public void reportMessage(String message);

	public IWDTextAccessor getTextAccessor();

	public com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper getUWLServiceHelper();

	public Locale getUserLocale();

	public void initImportNode();

	public void setMapping(IWDNodeInfo nodeInfo);

	public void displayMessage(boolean flag);
}
