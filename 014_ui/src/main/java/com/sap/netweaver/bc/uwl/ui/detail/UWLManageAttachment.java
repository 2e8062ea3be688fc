/*
 * Manages one view controller's attachment flow. The constructor takes the generated private
 * interface and derives the context, view controller and component handles from it once. It reacts
 * to two plug events. A return plug fires the return-to-caller outbound plug. A start plug reads
 * the UWL item from the context's current data element and fires the start-manager plug with that
 * item's internal id and the item. All lifecycle and view hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLManageAttachment;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLManageAttachment implements Serializable {

	private static final long serialVersionUID = 6490057289709029466L;

	private static final Location logger = Location.getLocation(UWLDetail.class);

	private final IPrivateUWLManageAttachment wdThis;

	private final IPrivateUWLManageAttachment.IContextNode wdContext;

	private final IWDViewController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	static {
		// Runs once, when the class loads, and writes the id keyword string at info level to the
		// Web Dynpro id location.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * wdThis must not be null. Every other final field is read through it once here, and wdGetAPI
	 * is called twice to reach the component.
	 */
	public UWLManageAttachment(final IPrivateUWLManageAttachment wdThis) {
		this.wdThis = wdThis;
		this.wdContext = this.wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Method called directly after the controller has been instantiated.
	 */
	public void wdDoInit() {

	}

	/**
	 * Method called directly before the controller will be destroyed.
	 */
	public void wdDoExit() {

	}

	public static void wdDoModifyView(final IPrivateUWLManageAttachment wdThis,
			final IPrivateUWLManageAttachment.IContextNode wdContext, final IWDView view, final boolean firstTime) {

	}

	public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event) {

	}

	public void wdDoBeforeAction(final IWDBeforeAction validation) {

	}

	public void onPlugDoneReturned(final IWDCustomEvent wdEvent) {
		this.wdThis.wdFirePlugReturnToCaller();
	}

	public void onPlugStart(final IWDCustomEvent wdEvent) {
		// Needs a current data element whose UWL item is set; if either is missing, the chained
		// calls throw NullPointerException before any plug fires.
		this.wdThis.wdFirePlugStartManager(this.wdContext.currentDataElement().getUwlItem().getInternalId(), this.wdContext
				.currentDataElement().getUwlItem());
	}

}
