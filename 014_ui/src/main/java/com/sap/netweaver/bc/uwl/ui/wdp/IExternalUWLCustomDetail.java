package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;

/**
 * Component interface "UWLCustomDetail": what the main component asks of the detail component it
 * embeds (the standard one is detail.UWLDetail, a custom one may be configured).
 */
public interface IExternalUWLCustomDetail extends IWDExternalControllerInterface {

	public IWDController wdGetAPI();

	/**
	 * Shows the given item in the detail area. The view is passed along with it.
	 */
	public void displayDetailInformation(Item item, UWLView view);

	/**
	 * Empties the detail area.
	 */
	public void resetDetailView();
}
