package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLForwardInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Interface view controller of the forward component; its default plug needs no handling.
 */
public class UWLForwardInterfaceView implements Serializable {

	private static final long serialVersionUID = 6323688569957401578L;
   
    /**
     * Logger, registered under the UWLMain location.
     */
	private static final Location logger = Location.getLocation(UWLMain.class);
    
    /**
     * Reference to the private interface of this controller.
     */
    private final IPrivateUWLForwardInterfaceView wdThis;
    
    /**
     * Reference to API of this controller.
     */
    private final IWDViewController wdControllerAPI;

    /**
     * Reference to API of the component used by this controller.
     */
    private final IWDComponent wdComponentAPI;
    
    /** Creates the controller for the given private interface.
     */
    public UWLForwardInterfaceView(final IPrivateUWLForwardInterfaceView wdThis) {
        // Only the API references are kept; this controller has no context shortcut.
        this.wdThis = wdThis;
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }
    /**
     * Static initialization of the controller
     */
    static {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    

    
    
    
    /**
     * Plug interface implementation for event onPlugDefault
     */
    public void onPlugDefault(final IWDCustomEvent wdEvent ) {
    }

}
