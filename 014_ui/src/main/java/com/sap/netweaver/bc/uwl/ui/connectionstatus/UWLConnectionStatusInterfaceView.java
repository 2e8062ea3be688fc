/*
 * Keeps the private interface, view controller API and component of the connection-status
 * interface view. It reads no context, and its default inbound plug handler does nothing.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPrivateUWLConnectionStatusInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLConnectionStatusInterfaceView implements Serializable {

  private static final long serialVersionUID = 1004749393442213808L;

  private static final Location logger = Location.getLocation(UWLConnectionStatus.class);

  static {
    // Logs the id string once, when the class is loaded.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateUWLConnectionStatusInterfaceView wdThis;

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  public UWLConnectionStatusInterfaceView(IPrivateUWLConnectionStatusInterfaceView wdThis) {
    this.wdThis = wdThis;
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Firing the default plug runs no code here, and the event is ignored.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
  }

}
