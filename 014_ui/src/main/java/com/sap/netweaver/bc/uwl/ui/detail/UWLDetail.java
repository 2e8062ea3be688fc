package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLDetail;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLDetail;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * Component controller of the detail component; every lifecycle hook has an empty try block whose
 * catch only logs, so no hook can throw back into the framework.
 */
public class UWLDetail implements Serializable {
	
	private static final long serialVersionUID = -7523134940449465879L;

	/**
	 * Logger for use with this class
	 */
    private static final com.sap.tc.logging.Location logger = 
        com.sap.tc.logging.Location.getLocation(UWLDetail.class); 
			    			    		
// ----------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------

	private final IPrivateUWLDetail wdThis;  		     //generated
	private final IPublicUWLDetail.IContextNode  wdContext;  	     //generated
	private final IWDComponent    wdControllerAPI;	     //generated
	private final IWDComponent 	  wdComponentAPI;	     //generated

// ----------------------------------------------------------------------------
// lifecycle methods
// ----------------------------------------------------------------------------

	/**
	 * Constructor
	 */
    public UWLDetail(IPrivateUWLDetail wdThis) 
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }
	    
	
	/**
	 * Any Throwable from this hook is logged through the UWLDetail location and swallowed, so init
	 * never aborts the component.
	 */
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

	
	/**
	 * Exit hook; failures are logged and swallowed, so cleanup added here cannot stop the
	 * component from being destroyed.
	 */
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
	 * isCurrentRoot is passed by the framework and is not read here.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot)
    {
        //@@begin wdDoPostProcessing(boolean isCurrentRoot)
        //$JL-EXC$ for SRR, catch is necessary
	    try {
	      
	    } catch(Throwable t) {
	    	logger.catching(t);
		}
        //@@end
    }


	
	/**
	 * Runs before navigation is processed; errors are logged, not rethrown, so navigation still
	 * proceeds.
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot)
    {
        //@@begin wdDoBeforeNavigation(boolean isCurrentRoot)
        //$JL-EXC$ for SRR, catch is necessary
        try {
          
	    } catch(Throwable t) {
	    	logger.catching(t);
		}
        //@@end
    }
	
		
	/**
	 * stateChangeReturn is never written, so the state change follows the framework default.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
	                                       IWDApplicationStateChangeReturn stateChangeReturn)
	{
	    //@@begin wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
	    //$JL-EXC$ for SRR, catch is necessary
	    try {
	      
	    } catch(Throwable t) {
	    	logger.catching(t);
		}
	    //@@end
	}

	  static {
		  String id = "$Id$";
		  // Same static "$Id$" logging as the other controllers of this package.
		  Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
