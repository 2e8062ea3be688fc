/*
 * Configuration interface controller of the admin component. It only caches the generated
 * controller handles at construction, and its init and exit hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUWLConfigurationAdminInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicUWLConfigurationAdminInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLConfigurationAdminInterfaceCfg implements Serializable {

  private static final long serialVersionUID = 4336336988497228860L;
  /**
   * Logs under the location named after UWLConfigurationAdmin, like the other controllers here.
   */
  private static final Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  private final IPrivateUWLConfigurationAdminInterfaceCfg wdThis;
  private final IPublicUWLConfigurationAdminInterfaceCfg.IContextNode wdContext;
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
  public UWLConfigurationAdminInterfaceCfg(IPrivateUWLConfigurationAdminInterfaceCfg wdThis) {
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
