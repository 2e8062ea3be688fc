package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePopMenuInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Controller for the pop menu interface view; it only holds its runtime accessors and handles the
 * default inbound plug, which does nothing.
 */
public class PopMenuInterfaceView implements Serializable {
	private static final long serialVersionUID = 5453154601991583186L;
	/**
	 * Logs under the UWLPreview location, so messages from this class show up together with the
	 * rest of the preview classes.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	static {
		// Log the version id of this class
		String id = "$Id$";
		// Runs once when the class loads and records the version id string on the shared Web
		// Dynpro id location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
  	
	/**
	 * ***DO NOT MODIFY***
	 * Accessor to the internal implementation of the corresponding view controller.
	 */
	private final IPrivatePopMenuInterfaceView wdThis;

	/**
	 * ***DO NOT USE*** 
	 * The API of the corresponding view controller.
	 * Using the wdThis member is to be preferred.
	 */
	private final IWDViewController wdControllerAPI;
	/**
	 * ***DO NOT USE*** 
	 * The API of the corresponding component.
	 * Using the wdThis member is to be preferred.
	 */
	private final IWDComponent wdComponentAPI;

	/**
	 * Internal constructor taking the corresponding internal view controller interface as context.
	 * @param wdThis, ***DO NOT MODIFY*** Accessor to the internal implementation of the corresponding view controller.
	 */
	public PopMenuInterfaceView(IPrivatePopMenuInterfaceView wdThis) {
		this.wdThis = wdThis;
		this.wdControllerAPI = wdThis.wdGetAPI();
		// Two calls to wdGetAPI; both fields come from the same controller API, which must be
		// available when the constructor runs.
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	
	
	/**
	 * The default inbound plug needs no setup, so entering the view leaves the context unchanged.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent
	) {
	}
  	

}
