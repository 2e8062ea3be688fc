/*
 * Controller for a view with no custom behaviour: every lifecycle, context menu and validation
 * hook here is empty, the constructor only keeps the generated controller, its context and its API
 * handles, and loading the class logs an id string.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivate_739331AFDAB4CA8ED81C707226C3FC43;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/*******************************************************************************
 * Class: _739331AFDAB4CA8ED81C707226C3FC43 * Use this class to write your custom logic for this view *
 ******************************************************************************/
public class _739331AFDAB4CA8ED81C707226C3FC43 implements Serializable {

	private final IPrivate_739331AFDAB4CA8ED81C707226C3FC43 wdThis;
	private final IPrivate_739331AFDAB4CA8ED81C707226C3FC43.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/**
	 * The context and both API handles are read from wdThis, so the controller passed in must be
	 * non-null.
	 */
	public _739331AFDAB4CA8ED81C707226C3FC43(IPrivate_739331AFDAB4CA8ED81C707226C3FC43 wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
		 
	}

	public void wdDoExit() {
	 
	}

	/**
	 * Static and empty, so the layout is left as designed on the first rendering and on later
	 * ones.
	 */
	public static void wdDoModifyView(IPrivate_739331AFDAB4CA8ED81C707226C3FC43 wdThis,
			IPrivate_739331AFDAB4CA8ED81C707226C3FC43.IContextNode wdContext, IWDView view, boolean firstTime) {
 		
	}

	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
 		
	}

	/**
	 * Empty, so no extra validation runs before an action is handled.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {

	}

	 private static final long serialVersionUID = -8380128178509460015L;

	 /**
	  * The log location is named after UWLConfigurationAdmin, not after this class.
	  */
	 private static final Location logger = Location.getLocation( UWLConfigurationAdmin.class );
	 static {
	 	// Logs this id string once at info level to the ID.com.sap.tc.webdynpro location when the
	 	// class loads.
	 	final String id = "$Id$";
	 	Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	 }
}
