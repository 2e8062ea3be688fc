/*
 * Declares the public interface of the item detail interface view, exposing only its Web Dynpro
 * view controller API.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLItemDetailInterfaceView {

  // ---------------------------------------------------------------------------
  // Methods from IPublicProgModel
  // ---------------------------------------------------------------------------
  public IWDViewController wdGetAPI ();

}
