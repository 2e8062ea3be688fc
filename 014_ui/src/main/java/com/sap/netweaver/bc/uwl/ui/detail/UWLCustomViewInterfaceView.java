/*
 * Holds the private controller handle and the view and component APIs reached through it, and
 * exposes two event handlers that the framework calls with a custom event.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLCustomViewInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View definition for the Custom View Interface View.
 */
public class UWLCustomViewInterfaceView implements Serializable { 

	/**
	 * Fixed serial version, so serialized instances keep the same stream identity as long as this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 8985159647657561406L;

	/**
	 * Logger for use with this class
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(UWLDetail.class);

// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLCustomViewInterfaceView wdThis;  			//generated
	private final IWDViewController 	   		  	 wdControllerAPI;	//generated
	private final IWDComponent 			 wdComponentAPI;	//generated

	static {
		String id = "$Id$";
		// Runs once when the class loads, writing the id string at info level to the shared Web
		// Dynpro location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

// ----------------------------------------------------------------------------
// lifecycle methods
// ----------------------------------------------------------------------------

	/**
	 * Constructor
	 */
    public UWLCustomViewInterfaceView(IPrivateUWLCustomViewInterfaceView wdThis) 
    {
        this.wdThis = wdThis;  
        // Both API fields are read from wdThis, so a null wdThis fails here with a
        // NullPointerException before the object exists.
        this.wdControllerAPI = wdThis.wdGetAPI();
        // The component handle is the one that owns this view's controller, reached through the
        // same API call.
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
      }
	
// ----------------------------------------------------------------------------
// event handlers
// ----------------------------------------------------------------------------		

	//@wdEventHandler(onPlugCalled)
	public void onPlugDefault(IWDCustomEvent wdEvent) {
        //@@begin onPlugCalled

        //@@end
    }

	//@wdEventHandler(test)
	public void test(IWDCustomEvent wdEvent) {
        //@@begin test

        //@@end
    }

}
