package com.sap.netweaver.bc.uwl.ui.admin.cache;

import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPublicUWLCacheAdmin;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * Controller for the cache admin component; it only keeps handles from the generated wdThis, so
 * all behaviour lives in the view controller.
 */
public class UWLCacheAdmin implements Serializable { 
  
  /** serialVersionUID is the unique identifier for this class. */
  private static final long serialVersionUID = -3477750702029062669L;
  
  /** The static logging/tracing location used by this class. */
  private static final Location logger = Location.getLocation(UWLCacheAdmin.class);
  
  /** The static Version test. */
  static {
    // The keyword string is logged once per class load to the shared Web Dynpro id location, not
    // to this class's own logger.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateUWLCacheAdmin wdThis;
  private final IPublicUWLCacheAdmin.IContextNode wdContext;
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;
  
  /**
   * All four fields are read from wdThis here, so wdThis must already have its context and API
   * available when this constructor runs.
   */
  public UWLCacheAdmin(IPrivateUWLCacheAdmin wdThis) { 
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // Calls wdGetAPI() a second time instead of reusing wdControllerAPI; both refer to the same
    // controller API.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    } 
  
  public void wdDoInit() {
  }
  public void wdDoExit() {
  }

  /** Hook method called on every after* hook if wdDoModifyView of view is not called. */
  public void wdDoPostProcessing(boolean isCurrentRoot) {
  }

  /** Hook called by the client immediately before performing a navigation. */
  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
  }

  
  /** Hook used by the application state change mechanism of the WDPortalRuntime. */
  public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo, final IWDApplicationStateChangeReturn stateChangeReturn) {
  }
}
