package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLDetailInterface;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLDetailInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Controller that forwards item display and reset requests as events.
 */
public class UWLDetailInterface implements Serializable {

	private static final long serialVersionUID = -990301982080269745L;

	/**
	 * Logger for use with this class
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(UWLDetail.class);

// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLDetailInterface wdThis;  			//generated
	/**
	 * Typed context of this controller, holding one Data element and one StateInformation element
	 * created in wdDoInit.
	 */
	private final IPublicUWLDetailInterface.IContextNode wdContext;  			//generated
	private final IWDController 	   		  	 wdControllerAPI;	//generated
	private final IWDComponent 			 wdComponentAPI;	//generated

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

// ----------------------------------------------------------------------------
// lifecycle methods
// ----------------------------------------------------------------------------

	/**
	 * Constructor
	 */
    public UWLDetailInterface(IPrivateUWLDetailInterface wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
      }


	public void wdDoInit()
    {
        //@@begin wdDoInit()
		wdContext.nodeData().addElement(wdContext.createDataElement());
		// The order of the two addElement calls does not matter; neither node refers to the other.
		wdContext.nodeStateInformation().addElement(wdContext.createStateInformationElement());
        //@@end
    }

	public void wdDoExit()
    {
        //@@begin wdDoExit()
        //$JL-EXC$ for SRR, catch is necessary
        try {

	    } catch(Throwable t) {
	        logger.catching(t);
        }
        //@@end
    }

// ----------------------------------------------------------------------------
// custom methods
// ----------------------------------------------------------------------------
	/**
	 * Stores the ids of the item and view and fires the item display event.
     * @param item The item to display
     * @param view The view that would show this if clicking on the title
	 */
	public void displayDetailInformation(com.sap.netweaver.bc.uwl.Item item, com.sap.netweaver.bc.uwl.config.UWLView view) 
	{
		// The ids are written before the event fires, so handlers of the event can already read
		// them from the context.
		IPublicUWLDetailInterface.IStateInformationElement stateInformationElement = wdContext.currentStateInformationElement();
		// A null item leaves the previous item id in place rather than clearing it; the event is
		// still fired with the null item.
		if (item != null) {
			stateInformationElement.setItemId(item.getInternalId());
		}
		if (view != null) {
			stateInformationElement.setViewId(view.getName());
		}
		// Fires even when item and view are both null, letting listeners clear or reset their
		// display.
		wdThis.wdFireEventLoadItemDisplay(item, view);
	}
	
	/**
	 * Fires the reset event for the detail view
	 */
	public void resetDetailView()
	{
		// Only fires an event; this controller keeps no state that needs resetting.
		wdThis.wdFireEventResetDetail();
	}
	
	/**
	 * Stores the ids of the item and view and fires the preview display event.
	 * @param item
	 * @param view
	 */
	public void displayPreviewInformation(com.sap.netweaver.bc.uwl.Item item, com.sap.netweaver.bc.uwl.config.UWLView view, String currentNavId) 
	{
		// currentNavId is accepted but never used; item and view ids are stored the same way as in
		// displayDetailInformation.
		IPublicUWLDetailInterface.IStateInformationElement stateInformationElement = wdContext.currentStateInformationElement();
		if (item != null) {
			stateInformationElement.setItemId(item.getInternalId());
		}
		if (view != null) {
			stateInformationElement.setViewId(view.getName());
		}
		// Fires the preview event instead of the item display event; in every other respect this
		// matches displayDetailInformation.
		wdThis.wdFireEventLoadPreviewDisplay(item, view);
	}
	
	/**
	 * Called to reset a preview view
	 */
	public void resetPreviewView()
	{
		wdThis.wdFireEventResetPreview();
	}
}
