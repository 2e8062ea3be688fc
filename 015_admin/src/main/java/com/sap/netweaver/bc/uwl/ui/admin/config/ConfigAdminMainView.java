package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.tc.logging.Location;

/**
 * Web Dynpro view controller for the main admin view; its actions leave the component by
 * navigating the portal to other administration iViews.
 */
public class ConfigAdminMainView implements java.io.Serializable {
  /**
	 * 
	 */
	private static final long serialVersionUID = 6136575199463511210L;

/**
 * The log location is taken from UWLConfigurationAdmin, not from this class, so messages appear
 * under that location.
 */
private static final com.sap.tc.logging.Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  
  /*
   * The current api, controller, and context are available as final members
   * for convenience. 
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigAdminMainView wdThis;  
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigAdminMainView.IContextNode wdContext; 
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; 
  
  /** Logs the version information for this class. */
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  /**
   * Fields are final and set once here; wdGetAPI() is asked twice, once for the controller and
   * once for its component.
   */
  public ConfigAdminMainView(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigAdminMainView wdThis)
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

  
  /*
   * This hook method can be used to execute additional preparation logic just before a view is rendered.
   */
  public static void wdDoModifyView(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigAdminMainView wdThis, com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigAdminMainView.IContextNode wdContext, com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
  }  
  /*
   * Default event which is generated if the user right-clicks in the browser.
   * To enable, set property isNative to true.
   * This is a client-side event with a mandatory server-side processing.
   */
  public final void wdOnContextMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
  {
     
  }
  
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
  {
  }
  /**
   * Navigates in place to the portal iView named in troubleshootingNav; NO_DUPLICATIONS keeps the
   * portal history from gaining a repeated entry.
   */
  public void onActionExit(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
	  final String troubleshootingNav = "ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_webflow_type_admin";

  	// Passed as the last navigation argument and always null here.
  	String versionInfo = null;
    com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation.navigateAbsolute(
    		troubleshootingNav, 
    		com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode.SHOW_INPLACE, 
    		null, 
    		null, 
    		com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode.NO_DUPLICATIONS, 
    		null, 
    		null, 
    		versionInfo); 
  }  
  /**
   * Same navigation as onActionExit, but to the troubleshooting iView.
   */
  public void onActiontShoot(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
	  final String troubleshootingNav = "ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_troubleshoot";

  	String versionInfo = null;
    com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation.navigateAbsolute(
    		troubleshootingNav, 
    		com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode.SHOW_INPLACE, 
    		null, 
    		null, 
    		com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode.NO_DUPLICATIONS, 
    		null, 
    		null, 
    		versionInfo); 
  }  
}
