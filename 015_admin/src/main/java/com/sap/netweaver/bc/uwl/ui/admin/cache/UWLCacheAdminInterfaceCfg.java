/*
 * Keeps the context, controller API and component handles for the interface controller's
 * configuration side, taken from the generated private interface at construction. The init and
 * exit hooks do nothing, so no data passes through this class at run time.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache;

import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdminInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPublicUWLCacheAdminInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLCacheAdminInterfaceCfg implements Serializable { 
  
  /** serialVersionUID is the unique identifier for this class. */
  private static final long serialVersionUID = 5594683722611959218L;
  
  /** The static logging/tracing location used by this class. */
  private static final Location logger = Location.getLocation(UWLCacheAdmin.class);
  
  /** The static Version test. */
  static {
    // Traces the id string once per class load, to the same location the other controllers use.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateUWLCacheAdminInterfaceCfg wdThis;
  private final IPublicUWLCacheAdminInterfaceCfg.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
        
  /**
   * The component is reached through wdGetAPI, so the passed handle must already expose a
   * controller API when this constructor runs.
   */
  public UWLCacheAdminInterfaceCfg(IPrivateUWLCacheAdminInterfaceCfg wdThis) { 
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    } 
  
  /**
   * Empty hooks: creating or ending this controller does no work.
   */
  public void wdDoInit() {
  }
  public void wdDoExit() {
  }
}
