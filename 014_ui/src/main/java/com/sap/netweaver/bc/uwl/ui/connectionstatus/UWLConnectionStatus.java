/*
 * Holds the framework handles of a connection-status component controller: its private interface,
 * its context, the controller API and its component, each read once in the constructor. The
 * lifecycle, post-processing, navigation and state-change hooks have empty bodies, so this
 * controller adds no behaviour of its own at those points.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPrivateUWLConnectionStatus;
import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPublicUWLConnectionStatus;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

public class UWLConnectionStatus implements Serializable {

  private static final long serialVersionUID = -8264994271394057551L;

  private static final Location logger = Location.getLocation(UWLConnectionStatus.class);

  static {
    // Logs the id string once, when the class is loaded, at info level to the ID location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateUWLConnectionStatus wdThis;

  private final IPublicUWLConnectionStatus.IContextNode wdContext;

  private final IWDComponent wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * wdThis must be non-null and its API must already be available, since the constructor calls
   * wdGetContext, wdGetAPI and getComponent right away.
   */
  public UWLConnectionStatus(IPrivateUWLConnectionStatus wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public void wdDoPostProcessing(boolean isCurrentRoot) {
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
                                         IWDApplicationStateChangeReturn stateChangeReturn) {
  }

}
