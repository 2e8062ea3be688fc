/*
 * View controller for a single item's detail page. loadCompleted copies the loaded item and view
 * into the current data element and records their ids in the state-information element.
 * onPlughandleAction parses commands shaped forward_<actionId>_<itemId> and fires the
 * start-forward plug, warns about any other non-null command and does nothing for a null command.
 * The remaining lifecycle and view hooks log whatever Throwable they catch.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLItemDetailMain;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLItemDetailMain implements Serializable {
	
	private static final long serialVersionUID = 2687498260080743076L;

	/**
	 * Logger for use with this class
	 */
    private static final com.sap.tc.logging.Location logger = 
        com.sap.tc.logging.Location.getLocation(UWLDetail.class); 
			    			    		
// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLItemDetailMain 		wdThis;  		     	//generated
	private final IPrivateUWLItemDetailMain.IContextNode  		wdContext;  	     	//generated
	private final IWDViewController    wdControllerAPI;	     //generated
	private final IWDComponent  	  	wdComponentAPI;	     //generated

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
    public UWLItemDetailMain(IPrivateUWLItemDetailMain wdThis) 
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
      }
	    
	
	public void wdDoInit()
    { 
        //@@begin wdDoInit()
        //$JL-EXC$ for SRR, catch is necessary
        try {
        	
    	} catch(Throwable t) { 
            // Any Throwable from initialization is logged to the UWLDetail location and not
            // rethrown.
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
	 * Static view hook; firstTime marks the first call for this view, and errors are logged.
	 */
	public static void wdDoModifyView(IPrivateUWLItemDetailMain                   wdThis,
											 IPrivateUWLItemDetailMain.IContextNode  wdContext,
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
	//@wdEventHandler(loadCompleted)
	public void loadCompleted(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.Item item, com.sap.netweaver.bc.uwl.config.UWLView view) {
	    //@@begin loadCompleted
	    wdContext.currentDataElement().setUwlItem(item);
	    // Both objects are stored even when null, while the id fields below are updated only for
	    // non-null values, so a null leaves the previous id in place.
	    wdContext.currentDataElement().setUwlView(view);
	    if (view != null) {
	    	// The view is identified by its name and the item by its internal id.
	    	wdContext.currentStateInformationElement().setViewId(view.getName());
	    }
	    if (item != null) {
	    	wdContext.currentStateInformationElement().setItemId(item.getInternalId());
	    }
	    //@@end
	}

	//@wdEventHandler(handleAction)
	public void onPlughandleAction(IWDCustomEvent wdEvent, java.lang.String command) {
	    //@@begin handleAction
	    // commands of the form forward_<actionId>_<itemId> start the forward
	    if (command != null && command.startsWith("forward_")){
	      // pos is the underscore that ends the forward prefix and lastPos is the last underscore;
	      // everything between them is the action id, so action ids may contain underscores but
	      // item ids may not.
	      int pos = command.indexOf("_");
	      int lastPos = command.lastIndexOf("_");
	      // Example: "forward_approve_task_42" gives pos 7, lastPos 20, actionId "approve_task"
	      // and itemId "42", while "forward_42" has only one underscore, fails this test and
	      // produces neither a plug nor a warning.
	      if (pos > 0 && lastPos > pos) {
	        String actionId = command.substring(pos + 1, lastPos);
	        String itemId = command.substring(lastPos + 1);
	        // A non-numeric item part, as in "forward_x_abc", throws NumberFormatException out of
	        // the handler before the plug fires.
	        long id = Long.parseLong(itemId);
	        // The plug carries the numeric item id and then the action id, in the same order and
	        // types that onPlugStartForwardItem in the forward view accepts.
	        wdThis.wdFirePlugStartForward(id, actionId);
	      }
	    } else if (command != null){
	      // report any other command as unknown
	      wdComponentAPI.getMessageManager().reportWarning("Unknown command " + command);
	    }
	    //@@end
	}

}
