/*
 * Interface view that handles its default plug. It reads the selected item id from the request,
 * looks up the item and its configured view through the UWL service helper, and fires the
 * load-item-display event on the detail interface controller with the result. Lookup failures are
 * reported to the user as a generic warning and logged, and the event is fired regardless,
 * possibly with a null item and view.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLItemDetailInterfaceView;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View definition for the Item Detail Interface View.
 */
public class UWLItemDetailInterfaceView implements Serializable { 

	private static final long serialVersionUID = 1701479170031958504L;

	/**
	 * Logger for use with this class
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(UWLDetail.class);

// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLItemDetailInterfaceView wdThis;  			//generated
	private final IWDViewController 	   		  	 wdControllerAPI;	//generated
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
    public UWLItemDetailInterfaceView(IPrivateUWLItemDetailInterfaceView wdThis) 
    {
        this.wdThis = wdThis;  
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
      }
	
// ----------------------------------------------------------------------------
// event handlers
// ----------------------------------------------------------------------------		

	//@wdEventHandler(onPlugCalled)
	public void onPlugDefault(IWDCustomEvent wdEvent) {
        //@@begin onPlugCalled
	    	
	        // Get the item from the request page
	        String selected_Item_Key = "sap_uwl_selecteditem";
	        PropertyHelper adapter = new PropertyHelper();
	        String parameter = adapter.getRequestParameter(selected_Item_Key);
	        // Default used when the request carries no parameter; this -1 is still passed to the
	        // lookup below.
	        long selectedId = -1; 
	        if (parameter != null) {
	            // A non-numeric value throws NumberFormatException here, outside the try below, so
	            // the handler stops before any event fires.
	            selectedId = Long.parseLong(parameter);
	        }

	        //ITEM Data
	        ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
	        Item item = null;
	        UWLView view = null;
	        try { 
	             item = uwlService.getItemById(selectedId);
	             // Runs only if getItemById returned without throwing; if that call throws, view
	             // stays null as well.
	             view = uwlService.getViewForItemType(item);
	        } catch (UWLException e) { 
	        	// Builds the warning from the component's text accessor and the caught exception.
	        	ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
	        	wdComponentAPI.getMessageManager().reportWarning(error.createGenericErrorMessage(e));
	        	logger.catching(e);
	        }
	        // Fired on both success and failure, so listeners must handle a null item or view;
	        // after an exception in getViewForItemType the item is set but the view is null.
	        wdThis.wdGetUWLDetailInterfaceController().wdFireEventLoadItemDisplay(item, view);
        //@@end
    }

}
