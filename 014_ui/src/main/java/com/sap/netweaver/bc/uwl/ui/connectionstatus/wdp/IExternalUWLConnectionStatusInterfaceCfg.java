/*
 * Gives callers of the configuration interface only the controller handle returned by wdGetAPI.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

public interface IExternalUWLConnectionStatusInterfaceCfg
{

  public IWDController wdGetAPI();
  
}
