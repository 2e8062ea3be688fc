package com.sap.netweaver.bc.uwl.ui.admin.ts;

import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateTroubleShootView;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateTroubleShootView.IContextNode;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

//ew:ignore "unused fields"

public class TroubleShootView implements Serializable 
{
	/**
	 * Generated serialVersionUID 
	 */
	private static final long serialVersionUID = -8765788306889401759L;
	/**
	 * Logs under the TroubleShoot category shared across this package.
	 */
	private static final Location logger = Location.getLocation(TroubleShoot.class);
	private final IPrivateTroubleShootView wdThis;
	private final IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/**
	 * Constructor
	 * @param wdThis the generated controller interface
	 * @see IPrivateTroubleShootView
	 */
	public TroubleShootView (final IPrivateTroubleShootView wdThis) {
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

	/**
	 * Is called just before the view is rendered.
	 * 
	 * @param view the view that it is going to be rendered.
	 * @param firstTime indicates whether the hook is called for the first time.
	 * <br>
	 */
    public static void wdDoModifyView(final IPrivateTroubleShootView wdThis, final IContextNode wdContext, final IWDView view, final boolean firstTime) 
	{
	}

	/**
	 * Hook method called to populate a particular context menu object.<br>
	 * <b>Note:</b> This method should be called after the automatic detection of user actions.
	 * 
	 * @param contextMenuManager the context menu manager for this event handler
	 * @param event the event which is delivered
	 * <br>
	 */
    public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event) {
    }

	/**
	 * This hook method is called immediately before executing the action or the event handler of a UI element.
	 * 
	 * @param validation the performed action
	 * <br>
	 */
	public void wdDoBeforeAction(final IWDBeforeAction validation) {
	}
	
	/**
	 * Navigates back to the UWL item type administration page.
	 * 
	 * @param wdEvent the event which is processed
	 */
	public void onActionExit(IWDCustomEvent wdEvent) 
	{
		// Absolute portal navigation shown in place; NO_DUPLICATIONS keeps repeated exits from
		// stacking history entries.
		WDPortalNavigation.navigateAbsolute("ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_webflow_type_admin",
				                WDPortalNavigationMode.SHOW_INPLACE, null, null,
				                WDPortalNavigationHistoryMode.NO_DUPLICATIONS, null, null, null);
	}	
	/**
	 * Kept for service access, though no method of this view calls it.
	 */
	private ServiceHelper sh=new ServiceHelper();
    static {
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

}
