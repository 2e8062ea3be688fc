/*
 * Component controller logic that starts personalization of a UWL view. StartPersonalization
 * records two flags on the current Control context element, then hands either a given view object
 * or a view id to the UWLView controller. All lifecycle, navigation and state-change hooks are
 * empty.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLPersonalize;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLPersonalize;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

public class UWLPersonalize implements Serializable
{
	private static final long serialVersionUID = 8788607855781932958L;

	private static final String id = "$Id$";

	@SuppressWarnings("unused")
	private static final Location logger = Location.getLocation(UWLPersonalize.class);

	static
	{
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateUWLPersonalize wdThis; // can be used to access own
													// Data controller
													// (IPrivate...)

	private final IPublicUWLPersonalize.IContextNode wdContext; // can be used
																// to access
																// context
																// fields
																// (IPublic...)

	@SuppressWarnings("unused")
	private final IWDComponent wdControllerAPI; // can be used to access
												// WDController API (mostly
												// Internal...)

	@SuppressWarnings("unused")
	private final IWDComponent wdComponentAPI; // can be used to access
												// WDComponent API (Public...)

	public UWLPersonalize(final IPrivateUWLPersonalize wdThis)
	{

		this.wdThis = wdThis;

		// The context is read once; StartPersonalization writes to its current Control element, so
		// that element must exist.
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();

	}

	public void wdDoInit()
	{
	}

	public void wdDoExit()
	{
	}

	public void wdDoPostProcessing(final boolean isCurrentRoot)
	{
	}

	public void wdDoBeforeNavigation(final boolean isCurrentRoot)
	{
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
	{
	}

	public void StartPersonalization(String viewId, com.sap.netweaver.bc.uwl.config.UWLView view, boolean adminUser, boolean OpenInNewWindow)
	{
		// The flags are stored before the view is handed on, so they are already set when
		// personalizeView or loadView runs.
		this.wdContext.currentControlElement().setIsAdminUser(adminUser);
		this.wdContext.currentControlElement().setIsOpenInNewWindow(OpenInNewWindow);

		// A non-null view object wins and viewId is ignored; viewId is used only when view is
		// null, for example view=null with viewId "v1" calls loadView("v1").
		if (view != null)
			wdThis.wdGetUWLViewController().personalizeView(view);
		else
			wdThis.wdGetUWLViewController().loadView(viewId);
	}


}
