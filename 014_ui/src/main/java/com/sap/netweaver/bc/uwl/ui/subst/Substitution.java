package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateSubstitution;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicSubstitution;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Web Dynpro component controller for substitution; it only prepares the context for the views.
 */
public class Substitution implements Serializable {
	
  private static final long serialVersionUID = 2753979406003739748L;
	private final static Location logger = Location.getLocation(UWLSubstitution.class); //$NON-NLS-N$
	static {
	  // load version id
	  String versionId = "$Id$"; //$NON-NLS-N$
	  Location.getLocation("ID.com.sap.tc.webdynpro").infoT(versionId);
	}

	/*
	 * The following fields are only set in non-public component controllers.
	 * Components using custom controller implementations can choose suitable names.
	 */
	private final IPrivateSubstitution 						  wdThis;		// shortcut to own controller interface
	private final IPublicSubstitution.IContextNode	wdContext;		// typed context of controller
	private final IWDController												wdControllerAPI;
	private final IWDComponent													wdComponentAPI;



/* 
 * This constructor is only defined in non-public component controllers.
 * Components using custom controller implementations can choose a suitable signature, if at all.
 */
//@API
public Substitution(IPrivateSubstitution wdThis)
{
	this.wdThis = wdThis;
	this.wdContext = this.wdThis.wdGetContext();
 	this.wdControllerAPI = this.wdThis.wdGetAPI();
 	// The component handle is taken from the controller API, not stored separately, so it always
 	// matches this controller's own component.
 	this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
}

//@API
public void wdDoInit()
{
	// initially create and add a single substitution element
	this.wdContext.createAndAddSubstitutionElement();
}

//@API
public void wdDoExit()
{
	
}





}
