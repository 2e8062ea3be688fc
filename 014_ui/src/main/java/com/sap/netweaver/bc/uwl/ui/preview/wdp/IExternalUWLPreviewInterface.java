package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.wdp.IExternalUWLCustomPreview;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**	 
*
* This is an automatically generated interface.
* It defines exactly the interface of <b>UWLPreviewInterface</b> available to others.
*
*/
public interface IExternalUWLPreviewInterface extends IExternalUWLCustomPreview
{

    /**
	 * accessor for web dynpro event <b>resetPreview</b>.
     * The declared event does not necessarily match
	 * the type of events as defined in declarative meta model!
	 */
	static final IWDEventId WD_EVENT_RESET_PREVIEW = new GCIEventId("resetPreview", "UWLPreviewInterface", "UWLPreviewInterface");

	/**
	 * accessor for web dynpro event <b>loadPreviewDisplay</b>.
     * The declared event does not necessarily match
	 * the type of events as defined in declarative meta model!
	 */
	static final IWDEventId WD_EVENT_LOAD_PREVIEW_DISPLAY = new GCIEventId("loadPreviewDisplay", "UWLPreviewInterface", "UWLPreviewInterface");

   /** 
    *
    * Accesses the API controlling this UWLPreviewInterface.
    * @return API of this UWLPreviewInterface
    */
	IWDController wdGetAPI();

   /** 
    *
    * Method <code>resetPreviewView</code>
    */
	void resetPreviewView();


   /** 
    *
    * Method <code>displayPreviewInformation</code>
    *
    * @param  item   [in] 
    * @param  view  [in] 
    * @param  mode  [in] 
    * @param  isPrivate  [in] 
    */
	void displayPreviewInformation(Item item, UWLView view, String mode, boolean isPrivate);

}
