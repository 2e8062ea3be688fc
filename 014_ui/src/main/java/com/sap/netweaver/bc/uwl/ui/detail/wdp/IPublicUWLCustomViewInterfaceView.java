/*
 * Exposes the view's controller API and fires its OnReturnToCaller plug.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLCustomViewInterfaceView 
{

  public IWDViewController wdGetAPI();

  public void wdFirePlugOnReturnToCaller();

}
