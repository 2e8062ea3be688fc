/*
 * Exposes only the view controller handle for the interface view.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLConnectionStatusInterfaceView 
{
  
  public IWDViewController wdGetAPI();

}
