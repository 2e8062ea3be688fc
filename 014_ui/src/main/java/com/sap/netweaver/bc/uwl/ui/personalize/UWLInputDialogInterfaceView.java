/*
 * Holds the controller handle for the input dialog's interface view and receives its default
 * inbound plug. onPlugDefault does nothing, so entering the view through that plug performs no
 * setup. The controller and component APIs are resolved in the constructor but are not read
 * afterwards.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLInputDialogInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLInputDialogInterfaceView implements Serializable {
	private static final long serialVersionUID = -9111973257075764863L;
	
    private static final String id="$Id$";
    
    @SuppressWarnings("unused")
    private static final Location logger = Location.getLocation(UWLPersonalize.class);
	static {
		// When the class loads, the id string is written once as an info trace.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

    private final IPrivateUWLInputDialogInterfaceView wdThis; // can be used to access own Data controller (IPrivate...)
    @SuppressWarnings("unused")
    private final IWDViewController wdControllerAPI; // can be used to access WDController API (mostly Internal...)
    @SuppressWarnings("unused")
    private final IWDComponent wdComponentAPI; // can be used to access WDComponent API (Public...)
    
    public UWLInputDialogInterfaceView(IPrivateUWLInputDialogInterfaceView wdThis){
    	    	
        this.wdThis = wdThis;
         
        this.wdControllerAPI = this.wdThis.wdGetAPI();
        // The component is reached through the controller API of the same wdThis.
        this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
       
    }

    
    
    public void onPlugDefault(IWDCustomEvent wdEvent){
    }
}
