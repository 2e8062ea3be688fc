/*
 * Public contract of a menu view that exposes only its view controller API.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

public interface IPublicPopMenuInterfaceView
{
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

}
