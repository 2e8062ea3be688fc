package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * Name of the external configurator interface used by other components
 */
public interface IExternalRuntimeAdminInterfaceCfg
{

  /**
   * Returns the controller API of the configurator interface, for callers that hold only this
   * type.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI();

}
