package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.List;

/**
 * External view of the forward interface controller, used by embedding components to start
 * forwarding.
 */
public interface IExternalUWLForwardInterface {
	/**
	 * Get access to Web Dynpro API of this controller.
	 *
	 * @see IWDController for additional information.
	 */
	public IWDController wdGetAPI();
	
	/**
	 * Initializes the forward settings for the given items and action.
	 */
	public void initializeSettings(List subjectIds, String actionId);
	/**
	 * Id of event 'initializeForwardSettings' defined in controller 'UWLForwardInterface'.
	 */
	public static final IWDEventId WD_EVENT_INITIALIZE_FORWARD_SETTINGS = new GCIEventId(
				"initializeForwardSettings",
				"UWLForwardInterface",
				"UWLForwardInterface");
}
