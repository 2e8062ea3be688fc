package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;

/**
 * Component interface "UWLCustomPreview": what the main component asks of the preview component
 * it embeds (the standard one is preview.UWLPreview, a custom one may be configured).
 */
public interface IExternalUWLCustomPreview extends IWDExternalControllerInterface {

	public IWDController wdGetAPI();

	/**
	 * Shows the given item in the preview area. mode and isPrivate are handed to the preview
	 * component as given.
	 */
	public void displayPreviewInformation(Item item, UWLView view, String mode, boolean isPrivate);

	/**
	 * Empties the preview area.
	 */
	public void resetPreviewView();
}
