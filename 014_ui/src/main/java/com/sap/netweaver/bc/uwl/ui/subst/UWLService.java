package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

/**
 * Holds the Web Dynpro controller references for the service component and lazily owns one
 * ServiceHelper, created in wdDoInit.
 */
public class UWLService  implements Serializable{
	
private static final long serialVersionUID = 3033209515688859732L;

/**
 * The trace location is keyed on UWLSubstitution, so this class logs under that location.
 */
private static final Location logger = Location.getLocation(UWLSubstitution.class);

private final IPrivateUWLService wdThis; // Typed reference to this component's controller

/* @ WDConversionStripLine START WDContext */
	private final IPublicUWLService.IContextNode wdContext; // Typed reference to this component's context
/* @ WDConversionStripLine END WDContext */
	
private final IWDController wdControllerAPI; // Usage of non-generated API in model layer

private final IWDComponent wdComponentAPI; // Usage of non-generated API in model layer

private ServiceHelper uwlService;

	// Trace the source revision id on the Web Dynpro location
	static {
		// The keyword is left unexpanded unless version control substitutes it; the block only
		// traces it once per class load.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public UWLService(IPrivateUWLService portalComponentController) {
		/* @ WDConversionStripLine START WDThis */
		this.wdThis = (IPrivateUWLService)portalComponentController;
		/* @ WDConversionStripLine END WDThis */
		/* @ WDConversionStripLine START WDContext */
		this.wdContext = this.wdThis.wdGetContext();
		/* @ WDConversionStripLine END WDContext */
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
		
	}

 	/**
 	 * The helper is created here, not in the constructor, so it is null until the framework calls
 	 * wdDoInit.
 	 */
 	public void wdDoInit() {
 		uwlService = new ServiceHelper();
	}
  
	public void wdDoExit(){

 	}

	/**
	 * Throws NullPointerException if called before wdDoInit has set the helper.
	 */
	public Locale getUserLocale(){
		return uwlService.getUserLocale();
	}
	
	/**
	 * Returns null before wdDoInit runs.
	 */
	public ServiceHelper getUWLServiceHelper(){
		return this.uwlService;
	}
}
