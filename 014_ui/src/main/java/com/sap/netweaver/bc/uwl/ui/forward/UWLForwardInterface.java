/*
 * Turns a forward request into the initializeForwardSettings event. initializeSettings fires that
 * event with the item ids and the action id, and the view's default-plug handler calls it. The
 * constructor only keeps the framework handles, and both lifecycle hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.forward;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPrivateUWLForwardInterface;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPublicUWLForwardInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.List;

public class UWLForwardInterface implements Serializable {

	private static final long serialVersionUID = 4080470523043972380L;

	private static final Location logger = Location.getLocation(UWLForward.class);

	private final IPrivateUWLForwardInterface wdThis;
	private final IPublicUWLForwardInterface.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Default constructor.
	 */
	public UWLForwardInterface(IPrivateUWLForwardInterface wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {
	}

	/**
	 * Fires the event 'initializeForwardSettings' for the given items and action.
	 * 
	 * @param subjectIds
	 * @param actionId
	 */

	public void initializeSettings(List subjectIds, String actionId) {
		// The list and action id are passed on unchanged. The list may be empty, because the view
		// calls this even after it has reported that no item was given.
		wdThis.wdFireEventInitializeForwardSettings(subjectIds, actionId);

	}

}
