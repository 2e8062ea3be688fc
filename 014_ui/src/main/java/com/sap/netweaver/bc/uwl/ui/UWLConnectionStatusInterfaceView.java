package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLConnectionStatusInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Interface view controller of the UWL connection status.
 */
public class UWLConnectionStatusInterfaceView implements java.io.Serializable {
    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = -8403606644773746991L;
    
    /**
     * Location instance for logging and tracing.
     */
    private static final Location logger = Location.getLocation(UWLMain.class);
    
    /**
     * Traces the source control id when the class is loaded.
     */
    static {
        // The "$Id$" text is written to the trace as it stands when the class loads.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    
    
    
    /**
     * Backing object that has public methods to interact with this controller.
     */
    private final IPrivateUWLConnectionStatusInterfaceView wdThis;
    
    /** Internal Mapping for the public api object of this controller. */
    private final IWDViewController wdControllerAPI;
    /** Internal Mapping for the public api object of this controller's component. */
    private final IWDComponent wdComponentAPI;
    
    /**
     * Constructor.
     */
    public UWLConnectionStatusInterfaceView(IPrivateUWLConnectionStatusInterfaceView wdThis) {
        this.wdThis = wdThis;
        // Both API handles come from the generated backing object, so it must be fully built
        // before this constructor runs.
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }
    
    
    /**
     * Handler of the default inbound plug; does nothing.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
    }
}
