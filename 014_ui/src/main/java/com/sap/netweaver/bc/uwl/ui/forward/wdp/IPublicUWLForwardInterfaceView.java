package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.util.List;

/** 
 * public interface for view controller.
*/
public interface IPublicUWLForwardInterfaceView {

  /** 
   * Get view controller API for view controller of 'UWLForwardInterfaceView'.
   * @return view controller API for view controller of 'UWLForwardInterfaceView'
  */
  public IWDViewController wdGetAPI();

  /**
   * Navigates back to the caller with the chosen people and a flag for whether a selection was
   * confirmed.
   */
  public void wdFirePlugReturnToCallingPage(List people, boolean selected);

}
