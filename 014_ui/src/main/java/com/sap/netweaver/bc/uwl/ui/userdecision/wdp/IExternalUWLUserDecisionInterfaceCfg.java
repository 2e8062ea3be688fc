package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * This is an <em>external view</em> of the controller "UWLUserDecisionInterfaceCfg".
 */
public interface IExternalUWLUserDecisionInterfaceCfg
{
  /* generate:begin(constants) */
  /* generate:end */

  /* generate:begin(method-signatures) */
  /**
   * Retrieves the controller API instance associated with this external view.
   * @return the controller API instance associated with this external view.
   */
  public IWDController wdGetAPI();

  /* generate:end */
}
