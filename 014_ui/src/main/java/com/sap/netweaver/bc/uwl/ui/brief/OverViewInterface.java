/*
 * Holds cached handles for the overview interface controller. Both lifecycle hooks are empty, so
 * creating this class and calling them does nothing beyond the trace written at class load.
 */
package com.sap.netweaver.bc.uwl.ui.brief;

import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverViewInterface;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicOverViewInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Controller logic for the OverViewInterface controller.
 */
public class OverViewInterface implements Serializable 
{
    /**
     * Writes the id string once, on class load, as an info trace to the Web Dynpro location.
     */
    static
    {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private static final long serialVersionUID = -2288173266505597945L;
    
    /**
     * Uses the location of OverView, so any output shares that class's category.
     */
    private static final Location logger = Location.getLocation(OverView.class);    
    
    private final IPrivateOverViewInterface                wdThis; // own controller interface

    private final IPublicOverViewInterface.IContextNode    wdContext;

    private final IWDController                            wdControllerAPI;
    
    private final IWDComponent                       wdComponentAPI;
    
    /**
     * Caches the controller, its context root, its API and the owning component reached through
     * that API.
     */
    public OverViewInterface(IPrivateOverViewInterface controller)
    {
        this.wdThis = controller;
        this.wdContext = controller.wdGetContext();
        this.wdControllerAPI = controller.wdGetAPI();
        this.wdComponentAPI = controller.wdGetAPI().getComponent();
    }

    /** Hook method called to initialize controller. */
    public void wdDoInit()
    {
    }

    /** Hook method called to clean up controller. */
    public void wdDoExit()
    {
    }
}
