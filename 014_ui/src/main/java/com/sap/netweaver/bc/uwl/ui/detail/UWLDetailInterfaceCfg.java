/*
 * Configuration controller that captures its context node and the controller and component APIs
 * from wdThis when it is built. Its init and exit hooks each wrap their work in a catch-all that
 * logs any Throwable through the shared detail logger.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLDetailInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLDetailInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Configuration controller of the detail component.
 */
public class UWLDetailInterfaceCfg implements Serializable {

	/**
	 * Fixed serial version for stable serialization of this controller class.
	 */
	private static final long serialVersionUID = -5742296592958688755L;

	/**
	 * Logger for use with this class
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(UWLDetail.class);

// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLDetailInterfaceCfg wdThis;  			//generated
	/**
	 * Context root node of this controller, taken from wdThis in the constructor and never
	 * reassigned.
	 */
	private final IPublicUWLDetailInterfaceCfg.IContextNode  wdContext;  			//generated
	private final IWDController 	   		  	 wdControllerAPI;	//generated
	private final IWDComponent 			 wdComponentAPI;	//generated

	static {
		String id = "$Id$";
		// Logged once per class load at info level on the common Web Dynpro location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

// ----------------------------------------------------------------------------
// lifecycle methods
// ----------------------------------------------------------------------------

	/**
	 * Constructor
	 */
    public UWLDetailInterfaceCfg(IPrivateUWLDetailInterfaceCfg wdThis)
    {
        this.wdThis = wdThis;
        // wdThis must be non-null, because each of these lines dereferences it.
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
      }


	public void wdDoInit()
    {
        //@@begin wdDoInit()
        //$JL-EXC$ for SRR, catch is necessary
        try {

        } catch(Throwable t) {
	        // Any Throwable, errors included, is logged under the UWLDetail location rather than
	        // passed back to the framework.
	        logger.catching(t);
        }
        //@@end
    }

	public void wdDoExit()
    {
        //@@begin wdDoExit()
        //$JL-EXC$ for SRR, catch is necessary
        try {

	    } catch(Throwable t) {
	        logger.catching(t);
        }
        //@@end
    }

}
