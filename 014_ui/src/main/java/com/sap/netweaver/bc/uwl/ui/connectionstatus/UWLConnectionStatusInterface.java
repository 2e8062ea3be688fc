/*
 * Keeps the framework handles of the connection-status interface controller (its private
 * interface, context, controller API and component), all read once in the constructor. wdDoInit
 * and wdDoExit have empty bodies.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPrivateUWLConnectionStatusInterface;
import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPublicUWLConnectionStatusInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLConnectionStatusInterface implements Serializable {

  private static final long serialVersionUID = 2020907295464869944L;

  private static final Location logger = Location.getLocation(UWLConnectionStatus.class);

  static {
    // Runs once when the class is loaded and writes the id string at info level to the ID
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateUWLConnectionStatusInterface wdThis;

  private final IPublicUWLConnectionStatusInterface.IContextNode wdContext;

  private final IWDController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * All four fields are final and set here, with wdGetAPI() called twice: once for the controller
   * and once to reach its component.
   */
  public UWLConnectionStatusInterface(IPrivateUWLConnectionStatusInterface wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

}
