/*
 * Gives access only to the view controller API of this confirmation dialog.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

public interface IPublicUWLConfirmationDialogInterfaceView
{

  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
}
