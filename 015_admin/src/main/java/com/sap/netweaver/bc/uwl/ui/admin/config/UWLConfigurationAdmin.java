/*
 * Component controller of the configuration admin. Its context holds the configuration element
 * that the download view reads through wdGetUWLConfigurationAdminController. Every lifecycle hook
 * here is empty, so the class only caches the generated controller handles at construction. Each
 * controller shown here logs under the location named after this class.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicUWLConfigurationAdmin;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * Manages the configuration of UWL.
 * Allow import and export configuration.
 * Allow deletion of personalization.
 *
 */
public class UWLConfigurationAdmin implements Serializable {

  private static final long serialVersionUID = -6046653723447416779L;
  /**
   * The other controllers shown here take this same location, so their entries share one category.
   */
  private static final Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  private final IPrivateUWLConfigurationAdmin wdThis;
  private final IPublicUWLConfigurationAdmin.IContextNode wdContext;
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  static {
    // Runs once at class load and writes this id string at info level.
    String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Both wdControllerAPI and wdComponentAPI are typed IWDComponent here: one is the controller API
   * itself and the other is the component it returns.
   */
  public UWLConfigurationAdmin(IPrivateUWLConfigurationAdmin wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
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
