/*
 * View controller that keeps no context field. Its constructor stores only the private interface,
 * the view controller API and the component reached from it. The one event handler does nothing.
 */
package com.sap.netweaver.bc.uwl.ui.subscription;

public class UWLAlertSubscriptionInterfaceView implements java.io.Serializable {

	static {
		String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
    
	private static final long serialVersionUID = 7496539828778995734L;

	/**
	 * Logs under the UWLAlertSubscription location rather than this class's own name.
	 */
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(UWLAlertSubscription.class);

	private final com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionInterfaceView wdThis; 
	private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI;
	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;
	
	public UWLAlertSubscriptionInterfaceView(com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionInterfaceView wdThis) {
		this.wdThis = wdThis;
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();	
	}
    
    
    /**
     * Ignores wdEvent and returns at once, so firing this handler changes no state.
     */
    public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) 
    {
      //@@begin onPlugDefault(ServerEvent)
        // Do nothing
      //@@end
    }    

    

}
