/*
 * Gives access only to the view controller API of this confirmation dialog.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

public interface IPublicUWLConfirmationDialog1InterfaceView
{

  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
}
