/*
 * Web Dynpro view controller for the configuration interface view. The constructor captures the
 * view's private handle, its controller API and its owning component once, and keeps them final
 * for later handlers. No context node is kept, and entering through the default plug changes
 * nothing.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.tc.logging.Location;

public class ConfigurationInterfaceView implements java.io.Serializable {
  /**
	 * 
	 */
	private static final long serialVersionUID = 2039856931335631416L;

private static final com.sap.tc.logging.Location logger = Location.getLocation(Configuration.class);
  
  /*
   * The current api and controller are available as final members
   * for convenience. 
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationInterfaceView wdThis;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; 
  
  /** Logs the version information for this class. */
  static {
    String id = "$Id$";
    // Runs once when the class loads, writing the id string at info level under a fixed location
    // name.
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  public ConfigurationInterfaceView(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationInterfaceView wdThis)
  {
      this.wdThis           = wdThis;                
      this.wdControllerAPI  = wdThis.wdGetAPI();                
      // The component is reached through the controller API, so a null wdThis fails here.
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  /**
   * Empty, so arriving through this plug leaves the view unchanged.
   */
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    
  }
  
 
  
}
