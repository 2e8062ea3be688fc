/*
 * Keeps the framework handles of the connection-status configuration interface controller, each
 * read once in the constructor and stored in a final field. Its init and exit hooks do nothing.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPrivateUWLConnectionStatusInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPublicUWLConnectionStatusInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLConnectionStatusInterfaceCfg implements Serializable {

  private static final long serialVersionUID = -5323173901129087891L;

  private static final Location logger = Location.getLocation(UWLConnectionStatus.class);

  static {
    // The id string is logged once per class load to the ID location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateUWLConnectionStatusInterfaceCfg wdThis;

  private final IPublicUWLConnectionStatusInterfaceCfg.IContextNode wdContext;

  private final IWDController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * Requires a non-null wdThis whose context and API are available at construction, since all of
   * them are read here.
   */
  public UWLConnectionStatusInterfaceCfg(IPrivateUWLConnectionStatusInterfaceCfg wdThis) {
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
