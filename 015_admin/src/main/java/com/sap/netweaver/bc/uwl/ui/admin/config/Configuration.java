package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.tc.logging.Location;

/**
 * Component controller of the configuration admin component; every lifecycle hook is empty, so it
 * holds no state beyond the runtime handles.
 */
public class Configuration implements java.io.Serializable {
  /**
	 * 
	 */
	private static final long serialVersionUID = 4461250615046150076L;

/**
 * Logs under the Configuration location; the other controllers in this package reuse it.
 */
private static final com.sap.tc.logging.Location logger = Location.getLocation(Configuration.class);
  
  /*
   * The current api, controller, and context are available as final members
   * for convenience. 
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfiguration wdThis;  
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicConfiguration.IContextNode wdContext; 
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdControllerAPI;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; 
  
  /** Logs the version information for this class. */
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  /**
   * Caches the controller, context and component handles, all final, so none is reassigned after
   * construction.
   */
  public Configuration(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfiguration wdThis)
  {
      this.wdThis           = wdThis;                
      this.wdContext        = this.wdThis.wdGetContext();
      this.wdControllerAPI  = wdThis.wdGetAPI();                
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  public void wdDoInit()
  {
    
    
  }

  
  /*
   * Implement this method to perform cleanup logic when the controller instance is destroyed.
   * If you need to perform preparation logic upon creation of the controller instance, 
   * add this logic to the (overriding) default constructor of the private controller class 
   * in the dictionary so that it is only executed once and at the proper time.
   */
  public void wdDoExit()
  {
  
  }

  
  /**
   * Runtime hook after request processing; it has no body, so it adds nothing to the cycle.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
  
  }

  
  /*
   * Hook method called by the runtime infrastructure just before
   * Navigation happens.
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
  
  }

  
  /*
   * This event notifies the application about state changes taking place for
   * the current application state. 
   */
  public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn)
  {
  
  }

  
  
}
