package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * An external interface provides methods enabling component clients
 * to access the component. Clients can be, for example, other
 * Web Dynpro components or the generated Web Dynpro controller.
 */
public interface IExternalUWLAlertSubscriptionInterface {

	/**
	 * This method provides the API of this controller for usage from other components.
	 * 
	 * @return 
	 *    IWDController
	 */
	public IWDController wdGetAPI();
}
