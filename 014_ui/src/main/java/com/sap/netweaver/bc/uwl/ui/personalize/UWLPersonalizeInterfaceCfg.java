package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLPersonalizeInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLPersonalizeInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Configuration controller holder; only wiring is done here, and both lifecycle hooks are empty.
 */
public class UWLPersonalizeInterfaceCfg implements Serializable
{
	private static final long serialVersionUID = -157645424730573889L;

	private static final String id = "$Id$";

	@SuppressWarnings("unused")
	private static final Location logger = Location.getLocation(UWLPersonalize.class);

	static
	{
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateUWLPersonalizeInterfaceCfg wdThis; // can be used to
																// access own
																// Data
																// controller
																// (IPrivate...)

	private final IPublicUWLPersonalizeInterfaceCfg.IContextNode wdContext; // can
																			// be
																			// used
																			// to
																			// access
																			// context
																			// fields
																			// (IPublic...)

	@SuppressWarnings("unused")
	private final IWDController wdControllerAPI; // can be used to access
													// WDController API (mostly
													// Internal...)

	@SuppressWarnings("unused")
	private final IWDComponent wdComponentAPI; // can be used to access
												// WDComponent API (Public...)

	public UWLPersonalizeInterfaceCfg(IPrivateUWLPersonalizeInterfaceCfg wdThis)
	{

		this.wdThis = wdThis;

		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		// The component API is reached through the controller API, so wdGetAPI must not return
		// null at construction.
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit()
	{
	}

	public void wdDoExit()
	{
	}
}
