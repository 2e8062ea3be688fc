/*
 * Interface controller of the configuration admin component. It only caches the generated
 * controller handles at construction, and its init and exit hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUWLConfigurationAdminInterface;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicUWLConfigurationAdminInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLConfigurationAdminInterface implements Serializable {

  private static final long serialVersionUID = 5566181683280018610L;
  /**
   * Logs under the location named after UWLConfigurationAdmin, like the other controllers here.
   */
  private static final Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  private final IPrivateUWLConfigurationAdminInterface wdThis;
  private final IPublicUWLConfigurationAdminInterface.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  static {
    // Runs once at class load and writes this id string at info level.
    String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Caches the context, the controller API and its component from the generated handle.
   */
  public UWLConfigurationAdminInterface(IPrivateUWLConfigurationAdminInterface wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }
  

  public void wdDoExit() {
  }
}
