/*
 * Keeps the view controller and its component for the interface view. Unlike the other controllers
 * it stores no context node, and its only handler is empty, so entering the view does no work
 * here.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache;

import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdminInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLCacheAdminInterfaceView implements Serializable { 
  
  /** serialVersionUID is the unique identifier for this class. */
  private static final long serialVersionUID = 7416942420335687526L;
  
  /** The static logging/tracing location used by this class. */
  private static final Location logger = Location.getLocation(UWLCacheAdmin.class);
  
  /** The static Version test. */
  static {
    // Traces the id string once, when the class is loaded.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  private final IPrivateUWLCacheAdminInterfaceView wdThis;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
        
  public UWLCacheAdminInterfaceView(IPrivateUWLCacheAdminInterfaceView wdThis) { 
    this.wdThis = wdThis;
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    } 
  
  /**
   * Handler for the default inbound plug; being empty, arrival through the plug leaves all state
   * unchanged.
   */
  public void onPlugDefault(final IWDCustomEvent wdEvent){
  }
}
