package com.sap.netweaver.bc.uwl.ui.admin.ts;

import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateTroubleShootInterface;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterface;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterface.IContextNode;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

//ew:ignore "unused fields"

public class TroubleShootInterface implements Serializable 
{
	/**
	 * Generated serialVersionUID 
	 */
	private static final long serialVersionUID = 1732842437733396504L;
	/**
	 * Logs under the TroubleShoot category like the other controllers in this package.
	 */
	private static final Location logger = Location.getLocation(TroubleShoot.class);
	private final IPrivateTroubleShootInterface wdThis;
	private final IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Constructor
	 * @param wdThis the generated controller interface
	 * @see IPrivateTroubleShootInterface
	 */
	public TroubleShootInterface (final IPrivateTroubleShootInterface wdThis) {
	    // Caches the generated controller, context and component handles for later use.
	    this.wdThis = wdThis;
		wdContext = wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Is called before the first rendering after the controller has been instantiated.
	 */
	public void wdDoInit() {
	}

	/**
	 * Is called before the controller is finally deleted.
	 */
	public void wdDoExit() {
	}

}
