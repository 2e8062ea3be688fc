/*
 * Public contract of a popup view that exposes only its view controller API.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

public interface IPublicAttachmentDownloadPopupInterfaceView
{
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

}
