package com.sap.netweaver.bc.uwl.ui.admin.ts;

import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateTroubleShootInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterfaceCfg.IContextNode;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

//ew:ignore "unused fields"

public class TroubleShootInterfaceCfg implements Serializable 
{
	/**
	 * Generated serialVersionUID 
	 */
	private static final long serialVersionUID = 9119418435186815358L;
	/**
	 * Logs under the TroubleShoot category like the other controllers in this package.
	 */
	private static final Location logger = Location.getLocation(TroubleShoot.class);
	private final IPrivateTroubleShootInterfaceCfg wdThis;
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
	 * @see IPrivateTroubleShootInterfaceCfg
	 */
	public TroubleShootInterfaceCfg (final IPrivateTroubleShootInterfaceCfg wdThis) {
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
