package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateUWLSubstitutionStatusInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Interface view controller for the substitution status; it has the same structure as the
 * substitution interface view and no context.
 */
public class UWLSubstitutionStatusInterfaceView  implements Serializable{
	
private static final long serialVersionUID = 974740928069591472L;

/**
 * Logs under the UWLSubstitution location.
 */
private static final Location logger = Location.getLocation(UWLSubstitution.class);

private final IPrivateUWLSubstitutionStatusInterfaceView wdThis; // Typed reference to this component's controller

private final IWDViewController wdControllerAPI; // Usage of non-generated API in model layer
private final IWDComponent wdComponentAPI; // Usage of non-generated API in model layer

	// Trace the source revision id on the Web Dynpro location
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * A null controller argument fails here at wdGetAPI.
	 */
	public UWLSubstitutionStatusInterfaceView(IPrivateUWLSubstitutionStatusInterfaceView portalComponentController) {
		/* @ WDConversionStripLine START WDThis */
		this.wdThis = (IPrivateUWLSubstitutionStatusInterfaceView)portalComponentController;
		/* @ WDConversionStripLine END WDThis */
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
		
	}
 
    /**
     * Handler for the default inbound plug; nothing to do.
     */
    /* @ WDConversionStripLine START DEFAULT_EVENT_HANDLER */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
    }
        /* @ WDConversionStripLine END DEFAULT_EVENT_HANDLER */

}
