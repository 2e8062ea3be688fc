package com.sap.netweaver.bc.uwl.ui.history;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLDisplayHistoryInterfaceView;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Inbound plug handlers that forward the requested item to the history controller's StartManager.
 */
public class UWLDisplayHistoryInterfaceView implements Serializable {
	// CHECKSTYLE:OFF (generated code)

	private static final long serialVersionUID = -4628783012018732035L;
	/**
	 * Uses the shared UWLDisplayHistory logging location.
	 */
	private static final Location logger = Location.getLocation(UWLDisplayHistory.class);

	private final IPrivateUWLDisplayHistoryInterfaceView wdThis; // own controller
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}

	// CHECKSTYLE:ON

	/**
	 * Class constructor.
	 * Under ordinary circumstances this should NOT be called from an
	 * application.
	 * The WDP framework uses this to construct the object.
	 *
	 * @param aView
	 * the IPrivateUWLDisplayHistoryInterfaceView which uses this controller class
	 */
	public UWLDisplayHistoryInterfaceView(IPrivateUWLDisplayHistoryInterfaceView aView) {
		// CHECKSTYLE:OFF (generated code)
		wdThis = aView;
		wdControllerAPI = aView.wdGetAPI();
		wdComponentAPI = aView.wdGetAPI().getComponent();
		// CHECKSTYLE:ON
	}

	/**
	 * This method is called when the plug is called.
	 *
	 * @param wdEvent
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		// @@begin onPlugDefault(ServerEvent)
		// CHECKSTYLE:OFF
		final PropertyHelper hlp = new PropertyHelper();
		// The item id comes from the request parameter, not from the plug event.
		final String itemid = hlp.getRequestParameter("sap_uwl_selecteditem");
		// Any value other than yes, true or 1 (case-insensitive), including a missing parameter,
		// means the same window.
		final String neww = hlp.getRequestParameter("isnewwindow");
		final boolean isNewWindowOpen = ("yes".equalsIgnoreCase(neww)
				|| "true".equalsIgnoreCase(neww)
				|| "1".equalsIgnoreCase(neww)
		);

		// A blank or missing id leaves the controller untouched; a non-numeric id makes
		// Long.parseLong throw NumberFormatException.
		if (itemid != null && (itemid.trim().length() > 0)) {
			// Passing a null item forces StartManager to look the item up by id.
			wdThis.wdGetUWLDisplayHistoryController()
					.StartManager(Long.parseLong(itemid), null, isNewWindowOpen);
		}
		// CHECKSTYLE:ON
		// @@end
	}

	/**
	 * This method is called when the plug is called.
	 *
	 * @param wdEvent
	 * @param aUWLItem
	 * the UWL item to be processed
	 * @param aItemId
	 * long - UWL ItemId
	 */
	public void onPlugStartManager(IWDCustomEvent wdEvent, Item aUWLItem, long aItemId) {
		// @@begin onPlugStartManager(ServerEvent)
		wdThis.wdGetUWLDisplayHistoryController().StartManager(aItemId, aUWLItem, false);
		// @@end
	}

	// @@begin others
	// @@end
}
