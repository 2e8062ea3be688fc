package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateUWLSubstitutionInterface;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicUWLSubstitutionInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Interface controller of the substitution component; it prepares the input dialog data before any
 * view reads it.
 */
public class UWLSubstitutionInterface  implements Serializable{
	
private static final long serialVersionUID = 3757195618791728172L;

/**
 * Logs under the UWLSubstitution location.
 */
private static final Location logger = Location.getLocation(UWLSubstitution.class);

private final IPrivateUWLSubstitutionInterface wdThis; // Typed reference to this component's controller

/* @ WDConversionStripLine START WDContext */
	private final IPublicUWLSubstitutionInterface.IContextNode wdContext; // Typed reference to this component's context
/* @ WDConversionStripLine END WDContext */
	
private final IWDController wdControllerAPI; // Usage of non-generated API in model layer

private final IWDComponent wdComponentAPI; // Usage of non-generated API in model layer

	// Trace the source revision id on the Web Dynpro location
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public UWLSubstitutionInterface(IPrivateUWLSubstitutionInterface portalComponentController) {
		/* @ WDConversionStripLine START WDThis */
		this.wdThis = (IPrivateUWLSubstitutionInterface)portalComponentController;
		/* @ WDConversionStripLine END WDThis */
		/* @ WDConversionStripLine START WDContext */
		this.wdContext = this.wdThis.wdGetContext();
		/* @ WDConversionStripLine END WDContext */
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
		
	}

	/**
	 * Binds one new element so that the input dialog node has a current element; without it, reads
	 * of that node's attributes find no element.
	 */
	public void wdDoInit() {
	// create the input dialog data element	
		wdContext.nodeInputDialogData().bind(wdContext.createInputDialogDataElement());
	}
  
	public void wdDoExit(){

 	}

}
