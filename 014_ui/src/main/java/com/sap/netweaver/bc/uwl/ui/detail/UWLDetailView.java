/*
 * View controller that shows an item in the detail area and relays navigation. loadItemData stores
 * the item and view in the current data element of the context, then hands both to the preview
 * component interface for display. onPlugRequestToReturnToCallingPage passes its command onward
 * through the handleAction outbound plug, and onResetDetailContext fires the restart plug. The
 * other hooks catch and log any Throwable.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLDetailView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLDetailView implements Serializable {
	
	/**
	 * Fixed serial version for this serializable controller.
	 */
	private static final long serialVersionUID = 8593970789250220782L;

	/**
	 * Logger for use with this class
	 */
    private static final com.sap.tc.logging.Location logger = 
        com.sap.tc.logging.Location.getLocation(UWLDetail.class); 		    			    		
// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLDetailView 						 wdThis;  		     //generated
	/**
	 * Context read from wdThis; loadItemData writes through its current data element, so that
	 * element must exist when events arrive.
	 */
	private final IPrivateUWLDetailView.IContextNode  		 wdContext;  	     //generated
	private final IWDViewController							 wdControllerAPI;		//generated
	private final IWDComponent				 wdComponentAPI;	     //generated

	static {
		String id = "$Id$";
		// Logs the id string once when the class loads.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

// ----------------------------------------------------------------------------
// lifecycle methods
// ----------------------------------------------------------------------------

	/**
	 * Constructor
	 */
	public UWLDetailView(IPrivateUWLDetailView wdThis) 
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();		//generated
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
      }
	    
	
	public void wdDoInit()
    { 
        //@@begin wdDoInit()
        //$JL-EXC$ for SRR, catch is necessary
        try {
        	
    	} catch(Throwable t) { 
            // Errors of any kind are logged to the UWLDetail location and swallowed.
            logger.catching(t);
    	}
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

	
	/**
	 * Static view hook that the framework invokes; firstTime is true on the first rendering pass,
	 * and any Throwable is logged.
	 */
	public static void wdDoModifyView(IPrivateUWLDetailView                   wdThis,
											 IPrivateUWLDetailView.IContextNode  wdContext,
											 IWDView                   view,
											 boolean                   firstTime)
    {
        //@@begin wdDoModifyView(...)
        //$JL-EXC$ for SRR, catch is necessary
	    try {  
  
		} catch(Throwable t) {
		    logger.catching(t);
	    }
        //@@end
    }

	 
	/**
	 * Final context menu hook; a Throwable inside it is logged and not rethrown.
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
	{
		//@@begin wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
		//$JL-EXC$ for SRR, catch is necessary
		try {
         
		} catch(Throwable t) {
			logger.catching(t);
		}
		//@@end
	}


	
	/**
	 * Called before an action runs; the catch logs every Throwable so that none reaches the
	 * framework.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        //@@begin wdDoBeforeAction(IWDBeforeAction validation)
        //$JL-EXC$ for SRR, catch is necessary
	    try {  
        
	    } catch(Throwable t) {
	        logger.catching(t);
        }
        //@@end
    }
	
// ----------------------------------------------------------------------------
// event handlers
// ----------------------------------------------------------------------------
	//@wdEventHandler(loadItemData)
	public void loadItemData(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.Item item, com.sap.netweaver.bc.uwl.config.UWLView view) {
	    //@@begin loadItemData
	    wdContext.currentDataElement().setUwlItem(item);
	    // Item and view are set separately on the same current data element, and null values are
	    // passed through unchecked, unlike the null checks in the detail interface controller.
	    wdContext.currentDataElement().setUwlView(view);
	    // Called after both context writes, so the context and the preview component receive the
	    // same pair even if either value is null.
	    wdThis.wdGetUWLPreviewComponentInterface().displayPreviewInformation(item, view, null, false);
	    //@@end
	}


	//@wdEventHandler(onPlugRequestToReturnToCallingPage)
	public void onPlugRequestToReturnToCallingPage(IWDCustomEvent wdEvent, java.lang.String command) {
	    //@@begin onPlugRequestToReturnToCallingPage
	    wdThis.wdFirePlugHandleAction(command);
	    //@@end
	}


	//@wdEventHandler(onPlugReturnFromAction)
	public void onPlugReturnFromAction(IWDCustomEvent wdEvent) {
	    //@@begin onPlugReturnFromAction

	    //@@end
	}


	//@wdEventHandler(onResetDetailContext)
	public void onResetDetailContext(IWDCustomEvent wdEvent) {
	    //@@begin onResetDetailContext
	    wdThis.wdFirePlugRestartViews();
	    //@@end
	}
    
}
