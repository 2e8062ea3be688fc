package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.tc.logging.Location;

/**
 * Configuration interface controller with no logic of its own; it only keeps the runtime handles.
 */
public class ConfigurationInterfaceCfg implements java.io.Serializable {
  /**
	 * 
	 */
	private static final long serialVersionUID = 4231116834345053532L;

private static final com.sap.tc.logging.Location logger = Location.getLocation(Configuration.class);
  
  /*
   * The current api, controller, and context are available as final members
   * for convenience. 
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationInterfaceCfg wdThis;  
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicConfigurationInterfaceCfg.IContextNode wdContext; 
  private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; 
  
  /** Logs the version information for this class. */
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  /**
   * Stores the controller, context and component handles; none of them change after this.
   */
  public ConfigurationInterfaceCfg(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationInterfaceCfg wdThis)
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

  
 
  
}
