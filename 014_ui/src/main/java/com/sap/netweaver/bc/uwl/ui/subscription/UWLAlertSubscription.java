/*
 * Component controller for the alert subscription. Its constructor stores the private interface,
 * its context and two component references. Its init, exit, post-processing, before-navigation and
 * application state change hooks all have empty bodies between their markers, so beyond the
 * class-load log line it does no work.
 */
package com.sap.netweaver.bc.uwl.ui.subscription;

public class UWLAlertSubscription implements java.io.Serializable {

	static {
		// Runs once when the class loads, writing the literal id string at info level to the
		// location "ID.com.sap.tc.webdynpro".
		String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
    
	private static final long serialVersionUID = 1169496907555757064L;

	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(UWLAlertSubscription.class);

	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscription wdThis; 
	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPublicUWLAlertSubscription.IContextNode wdContext;
	/**
	 * Both this field and wdComponentAPI are IWDComponent: this one holds what wdGetAPI returns,
	 * and the other holds getComponent() of that result.
	 */
	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdControllerAPI;
	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;
	
	public UWLAlertSubscription(com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscription wdThis) {
		this.wdThis = wdThis;
		// wdThis must be non-null, and all four fields are final, so they stay fixed for the
		// controller's lifetime.
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();	
	}
    
    public void wdDoInit() 
    {
      //@@begin wdDoInit()

      //@@end
    }

    public void wdDoExit() 
    {
      //@@begin wdDoExit()

      //@@end
    }

    public void wdDoPostProcessing(boolean isCurrentRoot) 
    {
      //@@begin wdDoPostProcessing()

      //@@end
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) 
    {
      //@@begin wdDoBeforeNavigation()

      //@@end
    }

    public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn) 
    {
      //@@begin wdDoApplicationStateChange(...)

      //@@end
    }

}
