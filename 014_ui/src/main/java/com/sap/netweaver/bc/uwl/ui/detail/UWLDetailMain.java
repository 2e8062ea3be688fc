/*
 * View controller of the detail window whose one working handler takes a return-to-caller command.
 * The handler records the command in the session state kept by ServiceHelper, then fires the
 * return plug on the custom view interface view controller. The command is stored before the plug
 * fires, so it is already in session state when navigation starts. The lifecycle hooks, the view
 * modification hook, the context menu hook and the before-action hook each wrap their bodies in a
 * catch that logs any Throwable.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLDetailMain;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLDetailMain implements Serializable {
	
	/**
	 * Fixed serial version for this serializable controller.
	 */
	private static final long serialVersionUID = 8592786700997885166L;

	/**
	 * Logger for use with this class
	 */
    private static final com.sap.tc.logging.Location logger = 
        com.sap.tc.logging.Location.getLocation(UWLDetail.class); 
			    			    		
// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLDetailMain 		wdThis;  		     	//generated
	/**
	 * Typed context of this view, read once from wdThis.
	 */
	private final IPrivateUWLDetailMain.IContextNode  		wdContext;  	     	//generated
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
    public UWLDetailMain(IPrivateUWLDetailMain wdThis) 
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
	 * Static hook that the framework calls with the controller, its context, the view and whether
	 * the view is being built for the first time; failures are logged, not thrown.
	 */
	public static void wdDoModifyView(IPrivateUWLDetailMain                   wdThis,
											 IPrivateUWLDetailMain.IContextNode  wdContext,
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
	 * Declared final, so subclasses cannot change context menu handling; errors inside it are
	 * logged.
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
	 * Runs before each action; any Throwable here is logged and swallowed.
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
	//@wdEventHandler(onPlugReturnToCaller)
	public void onPlugReturnToCaller(IWDCustomEvent wdEvent, java.lang.String command) {
	    //@@begin onPlugReturnToCaller
	    ServiceHelper.getSessionStateInformation().setActionCommandLine(command);
	    // Fired only after the command is saved, so the session already holds it when the outgoing
	    // plug on the custom view interface view is triggered.
	    wdThis.wdGetUWLCustomViewInterfaceViewController().wdFirePlugOnReturnToCaller();
	    //@@end
	}

}
