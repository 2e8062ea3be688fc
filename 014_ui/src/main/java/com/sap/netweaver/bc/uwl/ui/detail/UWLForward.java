/*
 * View controller that starts an item forward and reports its outcome. onPlugStartForwardItem
 * wraps a single item id in a list and passes it, together with the action id, to the forward
 * interface controller. onPlughandleReturn walks the returned provider statuses, joins success and
 * failure messages separately, shows either a warning or a success message, then fires the done
 * plug. Lifecycle and view hooks log any Throwable they catch.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLForward;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UWLForward implements Serializable {

	private static final long serialVersionUID = -3008192939420351893L;

	/**
	 * Logger for use with this class
	 */
    private static final com.sap.tc.logging.Location logger = 
        com.sap.tc.logging.Location.getLocation(UWLDetail.class); 
			    			    		
// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLForward 						 wdThis;  		     //generated
	private final IPrivateUWLForward.IContextNode  		 wdContext;  	     //generated
	private final IWDViewController							 wdControllerAPI;		//generated
	private final IWDComponent				 wdComponentAPI;	     //generated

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
    public UWLForward(IPrivateUWLForward wdThis) 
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
	 * Static view hook called by the framework; any Throwable is logged.
	 */
	public static void wdDoModifyView(IPrivateUWLForward                   wdThis,
											 IPrivateUWLForward.IContextNode  wdContext,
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
	//@wdEventHandler(handleReturn)
	public void onPlughandleReturn(IWDCustomEvent wdEvent, java.util.List providerStatus, boolean canReturnToDetailPage) {
	    //@@begin handleReturn
	    boolean successful = true;
	    // A null list skips all reporting, but the done plug below still fires.
	    if (providerStatus != null){
	      int size = providerStatus.size();
	      // Messages are joined with "; " inside each buffer; for example, statuses A ok, B failed
	      // and C ok give the success text "A; C" and the error text "B".
	      StringBuffer success = new StringBuffer();
	      StringBuffer errors = new StringBuffer();
	      for(int i =0; i < size; i++) {
	        // Every element must be a ProviderStatus, or the cast throws ClassCastException and
	        // the done plug is not fired.
	        ProviderStatus status = (ProviderStatus) providerStatus.get(i);
	        if (status.isSuccess()) {
	          // The separator is added only when the buffer already has text, so there is never a
	          // leading or trailing "; ".
	          if (success.length() > 0) {
	            success.append("; ");
	          }
	          success.append(status.getMessage());
	        } else {
	          successful = false;
	          if (errors.length() > 0) {
	            errors.append("; ");
	          }
	          errors.append(status.getMessage());
	        }
	      }
	      //give the user some printed feedback
	      if (errors.length() > 0) {
	    	  
	        // Errors win: if any status failed, only the warning is shown and the success text is
	        // dropped, so in the example above the user sees only "B".
	        wdComponentAPI.getMessageManager().reportWarning(errors.toString());
	      } else if (success.length() > 0) {
	        // Reached only when nothing failed and some success message was collected; an empty
	        // list shows nothing.
	        wdComponentAPI.getMessageManager().reportSuccess(success.toString());
	      }
	    }
	    // Fires on every normal path, with or without statuses, so navigation continues after
	    // reporting.
	    wdThis.wdFirePlugDone();
	    //@@end
	}


	//@wdEventHandler(startForwardItem)
	public void onPlugStartForwardItem(IWDCustomEvent wdEvent, long itemId, java.lang.String actionId) {
	    //@@begin startForwardItem
		  Long item = new Long(itemId);
	      // The forward interface takes a list, so the single id is boxed and wrapped as a
	      // one-element list.
	      List items = new ArrayList();
	      items.add(item);
	      // Settings are initialized for exactly that one item under the given action id.
	      wdThis.wdGetUWLForwardInterface().initializeSettings(items, actionId);
	    //@@end
	}

}
