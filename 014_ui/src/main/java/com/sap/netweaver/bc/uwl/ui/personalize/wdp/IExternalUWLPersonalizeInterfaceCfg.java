/*
 * Exposes only the controller API of the external configuration interface.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

public interface IExternalUWLPersonalizeInterfaceCfg {
  /**
   * 
   * @return    the controller
   */
  public abstract IWDController wdGetAPI();
}
