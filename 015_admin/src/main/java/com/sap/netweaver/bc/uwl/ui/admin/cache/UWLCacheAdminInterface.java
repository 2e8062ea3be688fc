/*
 * Holds the controller handles for the component's interface controller, read once from the
 * generated private interface when the object is built. Both lifecycle hooks are empty, so the
 * class adds no behavior beyond keeping these references.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache;

import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdminInterface;
import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPublicUWLCacheAdminInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLCacheAdminInterface implements Serializable { 
  
  /** serialVersionUID is the unique identifier for this class. */
  private static final long serialVersionUID = 201429499567002432L;
  
  /** The static logging/tracing location used by this class. */
  private static final Location logger = Location.getLocation(UWLCacheAdmin.class);
  
  /** The static Version test. */
  static {
    // The id string is written as an info trace to a shared location once, when the class is
    // loaded.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateUWLCacheAdminInterface wdThis;
  private final IPublicUWLCacheAdminInterface.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
        
  /**
   * wdThis must not be null, because the context, the controller API and the owning component are
   * all read from it here and then kept for the object's lifetime.
   */
  public UWLCacheAdminInterface(IPrivateUWLCacheAdminInterface wdThis) { 
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    } 
  
  /**
   * Left empty, so init and exit change no state.
   */
  public void wdDoInit() {
  }
  public void wdDoExit() {
  }
}
