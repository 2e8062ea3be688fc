/*
 * Gives access to the interface view's controller API through wdGetAPI only.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLAlertSubscriptionInterfaceView
{
  
  IWDViewController wdGetAPI();
}
