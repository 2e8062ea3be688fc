package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

/**
 * Public interface of the view <code>UWLInputDialogInterfaceView</code>.
 */
public interface IPublicUWLInputDialogInterfaceView {

  /**
   * @return    the controller
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

}
