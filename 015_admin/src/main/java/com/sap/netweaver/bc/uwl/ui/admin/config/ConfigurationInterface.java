package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.tc.logging.Location;

/**
 * Interface controller that other components use to reach this component's context.
 */
public class ConfigurationInterface implements java.io.Serializable {
  /**
	 * 
	 */
	private static final long serialVersionUID = 8687591899233585438L;

private static final com.sap.tc.logging.Location logger = Location.getLocation(Configuration.class);
  
  /*
   * The current api, controller, and context are available as final members
   * for convenience. 
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationInterface wdThis;  
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicConfigurationInterface.IContextNode wdContext; 
  private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; 
  
  /** Logs the version information for this class. */
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  /**
   * The context must be read here, before wdDoInit, which already uses it.
   */
  public ConfigurationInterface(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationInterface wdThis)
  {
      this.wdThis           = wdThis;                
      this.wdContext        = this.wdThis.wdGetContext();
      this.wdControllerAPI  = wdThis.wdGetAPI();                
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  /**
   * Binds one fresh element into the InputDialogData node; ConfirmationDialog reads the current
   * element of that node, so it has to exist before the dialog opens.
   */
  public void wdDoInit()
  {
    this.wdContext.nodeInputDialogData().bind( this.wdContext.createInputDialogDataElement() );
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
