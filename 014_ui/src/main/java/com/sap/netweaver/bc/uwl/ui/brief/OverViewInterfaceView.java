/*
 * Backs the overview interface view. The constructor caches the view's controller, its API and the
 * owning component, and the default inbound plug handler is empty, so arriving through that plug
 * changes nothing.
 */
package com.sap.netweaver.bc.uwl.ui.brief;

import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverViewInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Controller logic for the OverViewInterfaceView controller.
 */
public class OverViewInterfaceView implements Serializable 
{
    /**
     * Writes the id string as an info trace to the Web Dynpro location, once per class load.
     */
    static
    {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private static final long serialVersionUID = 9160049849881655550L;
    
    /**
     * Shares the logging location of OverView instead of one named for this class.
     */
    private static final Location logger = Location.getLocation(OverView.class);    
    
    private final IPrivateOverViewInterfaceView            wdThis; // own controller interface

    private final IWDViewController                            wdControllerAPI;
    
    private final IWDComponent                       wdComponentAPI;
    
    /**
     * Unlike the other controllers, this one keeps no context reference, only the controller, its
     * view API and the component.
     */
    public OverViewInterfaceView(IPrivateOverViewInterfaceView controller)
    {
        this.wdThis = controller;
        this.wdControllerAPI = controller.wdGetAPI();
        this.wdComponentAPI = controller.wdGetAPI().getComponent();
    }

    /** 
     * Event handler for the default inbound plug.
     * @param wdEvent the incoming event
     */
    public void onPlugDefault(IWDCustomEvent wdEvent )
    {
    }
}
