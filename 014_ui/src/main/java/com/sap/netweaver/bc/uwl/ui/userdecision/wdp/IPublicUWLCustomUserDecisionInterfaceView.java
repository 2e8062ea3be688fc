package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/**
 * This is the public interface of the view "UWLCustomUserDecisionInterfaceView".
 */
public interface IPublicUWLCustomUserDecisionInterfaceView
{
  /* generate:begin(constants) */
  /* generate:end */

  /* generate:begin(method-signatures) */
  /**
   * Retrieves the view controller API instance associated with this view.
   * @return the view controller API instance associated with this view.
   */
  public IWDViewController wdGetAPI();

  /**
   * Fires the outbound plug onReturnToCaller.
   */
  void wdFirePlugOnReturnToCaller();

  /* generate:end */

}
