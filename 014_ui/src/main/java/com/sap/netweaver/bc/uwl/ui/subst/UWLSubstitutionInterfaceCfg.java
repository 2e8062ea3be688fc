package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateUWLSubstitutionInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicUWLSubstitutionInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Configuration interface controller; it keeps only the framework references and has no init or
 * exit logic.
 */
public class UWLSubstitutionInterfaceCfg  implements Serializable{
	
private static final long serialVersionUID = -4228102135930991965L;

/**
 * Logs under the UWLSubstitution location, not under this class.
 */
private static final Location logger = Location.getLocation(UWLSubstitution.class);

private final IPrivateUWLSubstitutionInterfaceCfg wdThis; // Typed reference to this component's controller

/* @ WDConversionStripLine START WDContext */
	private final IPublicUWLSubstitutionInterfaceCfg.IContextNode wdContext; // Typed reference to this component's context
/* @ WDConversionStripLine END WDContext */
	
private final IWDController wdControllerAPI; // Usage of non-generated API in model layer

private final IWDComponent wdComponentAPI; // Usage of non-generated API in model layer

	// Trace the source revision id on the Web Dynpro location
	static {
		// The revision id is traced once, when the class loads.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public UWLSubstitutionInterfaceCfg(IPrivateUWLSubstitutionInterfaceCfg portalComponentController) {
		/* @ WDConversionStripLine START WDThis */
		this.wdThis = (IPrivateUWLSubstitutionInterfaceCfg)portalComponentController;
		/* @ WDConversionStripLine END WDThis */
		/* @ WDConversionStripLine START WDContext */
		this.wdContext = this.wdThis.wdGetContext();
		/* @ WDConversionStripLine END WDContext */
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
		
	}

	/**
	 * Empty, so the configuration context keeps whatever state the framework gives it.
	 */
	public void wdDoInit() {
 	}
  
	public void wdDoExit(){

 	}
}
