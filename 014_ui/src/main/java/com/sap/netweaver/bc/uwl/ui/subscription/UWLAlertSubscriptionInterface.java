/*
 * Interface controller whose init and exit hooks are empty. The constructor only stores the
 * private interface, its context, its controller API and the component reached through that API.
 * Its logger is built for UWLAlertSubscription.class, so it writes under that class's location.
 */
package com.sap.netweaver.bc.uwl.ui.subscription;

public class UWLAlertSubscriptionInterface implements java.io.Serializable {

	static {
		String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
    
	private static final long serialVersionUID = 8879970899869031646L;

	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(UWLAlertSubscription.class);

	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionInterface wdThis; 
	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPublicUWLAlertSubscriptionInterface.IContextNode wdContext;
	private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;
	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;
	
	public UWLAlertSubscriptionInterface(com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionInterface wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// The component is read through wdGetAPI, so that call must return non-null for
		// construction to finish.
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
