package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateUWLSubstitutionInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Interface view controller for substitution; it holds only the view and component APIs and has no
 * context field.
 */
public class UWLSubstitutionInterfaceView  implements Serializable{
	
private static final long serialVersionUID = -1941514025043332953L;

/**
 * Logs under the UWLSubstitution location.
 */
private static final Location logger = Location.getLocation(UWLSubstitution.class);

private final IPrivateUWLSubstitutionInterfaceView wdThis; // Typed reference to this component's controller

	private final IWDViewController wdControllerAPI; // Usage of non-generated API in model layer
private final IWDComponent wdComponentAPI; // Usage of non-generated API in model layer

	// Trace the source revision id on the Web Dynpro location
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * The controller argument is stored as given; wdGetAPI is then called on it, so a null
	 * argument fails at construction.
	 */
	public UWLSubstitutionInterfaceView(IPrivateUWLSubstitutionInterfaceView portalComponentController) {
		/* @ WDConversionStripLine START WDThis */
		this.wdThis = (IPrivateUWLSubstitutionInterfaceView)portalComponentController;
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
