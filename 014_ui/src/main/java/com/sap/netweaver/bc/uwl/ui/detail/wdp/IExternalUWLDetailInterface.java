/*
 * Describes the contract that other components see for the UWL detail interface controller. It
 * adds four event ids to the inherited custom detail contract: load item display, load preview
 * display, reset detail and reset preview. It also declares methods that show or clear the detail
 * for an item and view, and a preview that additionally takes a case string.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.wdp.IExternalUWLCustomDetail;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

public interface IExternalUWLDetailInterface extends IExternalUWLCustomDetail {

	/**
	 * Each id is a static constant built from the event name plus the controller name, given
	 * twice, so every user shares one instance.
	 */
	public static final IWDEventId WD_EVENT_LOAD_ITEM_DISPLAY = new GCIEventId("loadItemDisplay",
			"UWLDetailInterface", "UWLDetailInterface");

	public static final IWDEventId WD_EVENT_LOAD_PREVIEW_DISPLAY = new GCIEventId("loadPreviewDisplay",
			"UWLDetailInterface", "UWLDetailInterface");

	public static final IWDEventId WD_EVENT_RESET_DETAIL = new GCIEventId("resetDetail", "UWLDetailInterface",
			"UWLDetailInterface");

	public static final IWDEventId WD_EVENT_RESET_PREVIEW = new GCIEventId("resetPreview", "UWLDetailInterface",
			"UWLDetailInterface");

	public IWDController wdGetAPI();

	public void displayDetailInformation(Item item, UWLView view);

	public void resetDetailView();

	public void displayPreviewInformation(Item item, UWLView view, String previewCase);

	public void resetPreviewView();

}
