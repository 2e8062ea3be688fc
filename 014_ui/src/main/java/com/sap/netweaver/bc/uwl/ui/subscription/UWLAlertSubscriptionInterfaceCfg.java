/*
 * Controller with the same shape as UWLAlertSubscriptionInterface, but with its own private and
 * public interfaces. The constructor stores the private interface, its context, the controller API
 * and the owning component. The init and exit hooks are empty, so only the class-load log line
 * runs.
 */
package com.sap.netweaver.bc.uwl.ui.subscription;

public class UWLAlertSubscriptionInterfaceCfg implements java.io.Serializable {

	static {
		String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
    
	private static final long serialVersionUID = -1543423744786749097L;

	/**
	 * Uses the UWLAlertSubscription location, so entries from this class appear under that name.
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(UWLAlertSubscription.class);

	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionInterfaceCfg wdThis; 
	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPublicUWLAlertSubscriptionInterfaceCfg.IContextNode wdContext;
	private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;
	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;
	
	public UWLAlertSubscriptionInterfaceCfg(com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionInterfaceCfg wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// wdGetAPI is called twice, and the second result is used to reach the component; a null
		// API would fail here.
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

	
}
