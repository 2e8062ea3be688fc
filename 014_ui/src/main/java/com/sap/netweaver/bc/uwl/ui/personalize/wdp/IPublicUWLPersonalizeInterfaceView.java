/*
 * Declares the view controller's API handle and four outbound plugs: cancel takes no data, while
 * delete, restore and save each carry a UWLView.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLPersonalizeInterfaceView {
  IWDViewController wdGetAPI();

  //----------   To fire Events Outside------------------
  public void wdFirePlugCancel();
  public void wdFirePlugDelete(UWLView p1);
  public void wdFirePlugRestore(UWLView p1);
  public void wdFirePlugSave(UWLView p1);
}
