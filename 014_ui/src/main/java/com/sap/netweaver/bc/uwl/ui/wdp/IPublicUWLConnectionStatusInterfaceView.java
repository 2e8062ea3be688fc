package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/**
 * Public interface of the <code>UWLConnectionStatusInterfaceView</code> main view.
 * All views and controllers of the application component must access the view controller via this interface.
 *
 */
public interface IPublicUWLConnectionStatusInterfaceView {

  /**
   * Returns the view API.
   *
   * @return View API.
   */
  public abstract IWDViewController wdGetAPI();

}
