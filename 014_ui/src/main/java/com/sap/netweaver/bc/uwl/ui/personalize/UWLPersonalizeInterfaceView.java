/*
 * Starts personalization of a UWL view from either of two inbound plugs and hands the work to the
 * personalize controller's StartPersonalization. The default plug reads the view id and a
 * new-window flag from request parameters, and the start plug takes the view id, the view
 * configuration and the admin flag as arguments.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLPersonalizeInterfaceView;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLPersonalizeInterfaceView implements Serializable {
	private static final long serialVersionUID = -4884564498132669379L;
	private static final Location logger = Location
			.getLocation(UWLPersonalize.class);
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	private final IPrivateUWLPersonalizeInterfaceView wdThis;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public UWLPersonalizeInterfaceView(IPrivateUWLPersonalizeInterfaceView wdThis) {
		this.wdThis = wdThis;
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		boolean openedInNewWindow = false;
		PropertyHelper adapter = new PropertyHelper();
		String viewId = adapter.getRequestParameter("UWLViewId");

		String openInWindow = adapter.getRequestParameter("isnewwindow");
		// Only "yes", "true" or "1", in any letter case, mark a new window; a missing parameter
		// gives false because equalsIgnoreCase returns false for null.
		openedInNewWindow = "yes".equalsIgnoreCase(openInWindow) || "true".equalsIgnoreCase(openInWindow) || "1".equalsIgnoreCase(openInWindow);

		// Without a UWLViewId request parameter nothing starts; this path passes no view object
		// and no admin rights.
		if (viewId != null)
			wdThis.wdGetUWLPersonalizeController().StartPersonalization(viewId, null, false, openedInNewWindow);
	}

	/**
	 * This entry always passes false for the new-window flag, unlike the default plug.
	 */
	public void onPlugStart(IWDCustomEvent wdEvent, String viewId, com.sap.netweaver.bc.uwl.config.UWLView view, boolean adminUser) {
		wdThis.wdGetUWLPersonalizeController().StartPersonalization(viewId, view, adminUser, false);
	}
}
