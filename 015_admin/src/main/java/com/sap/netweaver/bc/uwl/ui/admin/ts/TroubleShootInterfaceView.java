/*
 * Holds the generated controller handle and the component API for the interface view. Its only
 * event entry, the default plug handler, has an empty body, so entering through that plug just
 * shows the view and changes no state.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts;

import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateTroubleShootInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

//ew:ignore "unused fields"

public class TroubleShootInterfaceView implements Serializable 
{
	/**
	 * Generated serialVersionUID 
	 */
	private static final long serialVersionUID = 6003254089078272714L;
	private static final Location logger = Location.getLocation(TroubleShoot.class);
	private final IPrivateTroubleShootInterfaceView wdThis;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Constructor
	 * @param wdThis the generated controller interface
	 * @see IPrivateTroubleShootInterfaceView
	 */
	public TroubleShootInterfaceView (final IPrivateTroubleShootInterfaceView wdThis) {
	    this.wdThis = wdThis;
		// No context node is cached; only the controller and component APIs are kept.
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Handler for the default inbound plug. The body is empty, so navigation into the view reads
	 * no event data.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
		
	}
}
