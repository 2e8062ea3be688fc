package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * Name of the external interface used by other components
 */
public interface IExternalRuntimeAdminInterface
{

  /**
   * Returns the controller API behind this interface, so other components reach the runtime admin
   * through the generic controller.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI();

}
