/*
 * Backs the interface view of a confirmation dialog: the constructor keeps the generated
 * controller, its view controller API and its component, the default plug handler is empty, and
 * class loading logs an id string.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUWLConfirmationDialogInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/*******************************************************************************
 * Class: UWLConfirmationDialogInterfaceView *
 * Use this class to write your custom logic for interface view UWLConfirmationDialogInterfaceView *
 ******************************************************************************/
public class UWLConfirmationDialogInterfaceView implements Serializable {

	private final IPrivateUWLConfirmationDialogInterfaceView wdThis;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

	/**
	 * The controller must be non-null, because both API fields are read from wdThis.wdGetAPI()
	 * here.
	 */
	public UWLConfirmationDialogInterfaceView(IPrivateUWLConfirmationDialogInterfaceView wdThis) {
		this.wdThis = wdThis;
    	this.wdControllerAPI = wdThis.wdGetAPI();
    	this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Empty, so navigation through the default plug triggers no custom code.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
	}
	
	private static final long serialVersionUID = -5653112501979041395L;

	/**
	 * The log location is named after Configuration, not after this class.
	 */
	private static final Location logger = Location.getLocation( Configuration.class );
	static {
		// Runs at class load and writes this id string at info level to the
		// ID.com.sap.tc.webdynpro location.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
}
