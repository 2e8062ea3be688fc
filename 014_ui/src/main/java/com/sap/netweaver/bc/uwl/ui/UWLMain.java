/*
 * Initializes the main work list controller by collecting display settings and writing them into
 * the current StateInformation context element. wdDoInit first restores an origin request from an
 * earlier UWL session named by the uwlSessionId request parameter. It then reads application
 * properties as defaults and lets request parameters of the same names override most of them. The
 * configuration group and PCD location are stored in the user's UWL session, and the stored
 * session state decides whether earlier selections survive. wdDoPostProcessing removes the session
 * timeout listener at the end of each root request.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceManagerHelper;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;

import java.io.Serializable;

public class UWLMain 
        implements Serializable 
{


  private static final long serialVersionUID = -5405066945838268627L;

  /**
   * Every service call in this class goes through wdThis.wdGetUWLServiceController() rather than
   * through a cached helper.
   */
  private final IPrivateUWLMain wdThis; 
  @SuppressWarnings("unused")
  private final IPublicUWLMain.IContextNode wdContext; 
  @SuppressWarnings("unused")
  private final IWDComponent wdControllerAPI; 
  @SuppressWarnings("unused")
  private final IWDComponent wdComponentAPI;  

  private final static Location logger = Location.getLocation(UWLMain.class);

  static {
    // Logs the revision keyword once, when the class is loaded.
    String revision = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(revision);  
   
  }
 

  /**
   * The context and API handles are final, so they are fetched only here, once per controller
   * instance.
   */
  public UWLMain(IPrivateUWLMain wdThis) 
  {
    this.wdThis = wdThis;  
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI =  wdThis.wdGetAPI().getComponent();
    
  } 

  
  public void wdDoInit()
  { 
    PropertyHelper adapter = new PropertyHelper();
   
    String sessionId = adapter.getRequestParameter("uwlSessionId");
    IUWLSession oldSession = null;
    Object      originRequest = null;
    // A missing, empty or whitespace-only id skips the restore entirely.
    if (sessionId != null && !"".equals(sessionId.trim())) {
        oldSession = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getSession(sessionId);
        // getSession can return null for an unknown id, and in that case nothing is restored.
        if (oldSession != null) {
            //restore the origin request from old session 
            try {
                UWLContext uwlContext = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext();
                originRequest = oldSession.getAttribute("originRequest");
                // The origin request is set on the user context before binding, so the binding to
                // the HTTP session carries it.
                uwlContext.setOriginRequest(originRequest);
                wdThis.wdGetUWLServiceController().getUWLServiceHelper().bindUwlSessionToHttpSession(uwlContext);
            }
            catch (UWLException e) {
                // A failed restore is only logged, and initialization continues with the defaults.
                Logger.logException(logger, Logger.UWL_UI, e);
            }
 
            
        }
    } 

    final IWDApplication app = wdComponentAPI.getApplication(); 
    final IWDApplicationInfo info = app.getApplicationInfo();
    // Application properties supply the defaults; boolean settings are true only for "true" in any
    // letter case, and every other value gives false.
    boolean autoForceRefresh = "true".equalsIgnoreCase(info.getApplicationProperty("autoForceRefresh").getValue()); 
    String substitutionHeader = info.getApplicationProperty("substitutionHeader").getValue();
    String displayStatusType =  info.findInApplicationProperties("displayStatus").getValue(); 
    String defaultStartNavId = info.findInApplicationProperties("useNavigationId").getValue();
    String defaultStartView =  info.findInApplicationProperties("sap_uwl_viewname").getValue();
    String defaultAppContext =  info.findInApplicationProperties("sap_uwl_app_context").getValue();
    String defaultGroup =  info.findInApplicationProperties("configureGroup").getValue(); 
    String excludeActions = info.findInApplicationProperties("excludeActions").getValue(); 
    String navigationStyle = info.findInApplicationProperties("navigationStyle").getValue(); 
   
    // These three properties must hold integers, because unlike the delay values below they have
    // no fallback when parsing fails.
    int initialRowSize =  Integer.parseInt(info.findInApplicationProperties("initialRowSize").getValue());
    int expandedRowSize =  Integer.parseInt(info.findInApplicationProperties("expandedRowSize").getValue());
    int dynamicViewSize =  Integer.parseInt(info.findInApplicationProperties("dynamicViewSize").getValue());
    // No application property exists for the preview component, so it stays null unless the
    // request names one.
    String previewComponentName = null; 
    int delayOnLoad = 0;
    // A delay property that is not a number is logged and leaves the delay at 0.
    try {  
      delayOnLoad = Integer.parseInt(info.findInApplicationProperties("delayProviderOnLoadDuration").getValue());
    } catch (NumberFormatException e) {
      logger.catching(e);
    }  
    int delayOnLoadPreview = 0;
    try {  
      delayOnLoadPreview = Integer.parseInt(info.findInApplicationProperties("delayLoadingPreview").getValue());
    } catch (NumberFormatException e) {
      logger.catching(e);
    }  
    
    int delayOnOutDated = 0;
    try {  
    	delayOnOutDated = Integer.parseInt(info.findInApplicationProperties("delayItemOutdated").getValue());
	    } catch (NumberFormatException e) {
	      logger.catching(e);
	    }
    boolean displayPreview = "true".equalsIgnoreCase(info.findInApplicationProperties("displayPreview").getValue());
    boolean displaySuportInformation = "true".equalsIgnoreCase(info.findInApplicationProperties("displaySupportInformation").getValue());
    boolean displaySubstitutedUsers = "true".equalsIgnoreCase(info.findInApplicationProperties("displaySubstitutedUsers").getValue());
    boolean displayTray = "true".equalsIgnoreCase(info.findInApplicationProperties("displayWindowTray").getValue()); 
    boolean isTableReadOnly = "true".equalsIgnoreCase(info.findInApplicationProperties("setTableReadOnly").getValue());
    String excludeSections = info.findInApplicationProperties("excludePreviewSections").getValue(); 
    String excludeDisplayAttributes = info.findInApplicationProperties("excludeDisplayAttributes").getValue(); 
    String displayEmpty = info.findInApplicationProperties("displayEmptyDisplayAttributes").getValue(); 
    String parameter;


    adapter = new PropertyHelper();
    // The iView PCD id is handed to ServiceManagerHelper through a static setter.
    ServiceManagerHelper.setIvewId(adapter.getRequestParameter("ivew_pcd_id"));
   
    // Each request parameter that is present, even when empty, replaces the property default, and
    // a null keeps it; for example autoForceRefresh=TRUE gives true and autoForceRefresh=yes gives
    // false.
    if ( (parameter = adapter.getRequestParameter("useNavigationId")) != null ) {
      defaultStartNavId  = parameter;
       
    } 
    if ( (parameter = adapter.getRequestParameter("setTableReadOnly")) != null ) {
        isTableReadOnly  = "true".equalsIgnoreCase(parameter);
        
      } 
    if ( (parameter = adapter.getRequestParameter("autoForceRefresh")) != null ) {
      autoForceRefresh  = "true".equalsIgnoreCase(parameter);
      
      } 
    if ( (parameter = adapter.getRequestParameter("substitutionHeader")) != null ) {
        substitutionHeader  =  parameter;
        
      } 

    if ( (parameter = adapter.getRequestParameter("sap_uwl_viewname")) != null ) {
      defaultStartView = parameter;
       
    } 
    if ( (parameter = adapter.getRequestParameter("displayStatus")) != null ) {
      displayStatusType = parameter;
       
    } 
    if ( (parameter = adapter.getRequestParameter("sap_uwl_app_context")) != null ) {
      defaultAppContext = parameter;
       
    } 

    // Unlike the other parameters, configureGroup is always written to the user context, even as
    // null, and the session attribute is removed when it is absent, so a group from an earlier
    // request does not stay in the session.
    parameter = adapter.getRequestParameter("configureGroup");
    // finally save the configuration group in the CS session
    try {
      wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().setConfigurationGroup(parameter);
      if (parameter != null) {
          wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().getSession().setAttribute("configureGroup",parameter);
      }
      else {
          wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().getSession().removeAttribute("configureGroup");
      }
    } catch (UWLException e) {
      Logger.logException(logger, Logger.UWL_UI, e);
    }
    // Only a group actually passed in the request replaces the property default.
    if (parameter != null) {
      defaultGroup = parameter;
    } 
    if ( (parameter = adapter.getRequestParameter("navigationStyle")) != null ) {
      navigationStyle = parameter;
       
    }       
    
    if ( (parameter = adapter.getRequestParameter("excludeActions")) != null ){  
      excludeActions = parameter;
    }
    
    // The request delay values are parsed without a fallback, so they must be integers.
    if ( (parameter = adapter.getRequestParameter("delayProviderOnLoadDuration")) != null ) {
      delayOnLoad = Integer.parseInt(parameter);
    }
    
    if ( (parameter = adapter.getRequestParameter("delayLoadingPreview")) != null ) {
      delayOnLoadPreview = Integer.parseInt(parameter);
    } 
    
    if ( (parameter = adapter.getRequestParameter("delayItemOutdated")) != null ) {
    	delayOnOutDated = Integer.parseInt(parameter);
    } 
    
    if ( (parameter = adapter.getRequestParameter("displayPreview")) != null) {
      displayPreview = "true".equalsIgnoreCase(parameter);
    }
    
    if ( (parameter = adapter.getRequestParameter("displaySupportInformation")) != null) {
      displaySuportInformation = "true".equalsIgnoreCase(parameter);
    } 
    
    if ( (parameter = adapter.getRequestParameter("displaySubstitutedUsers")) != null) {
        displaySubstitutedUsers = "true".equalsIgnoreCase(parameter);
      }
    
    if ( (parameter = adapter.getRequestParameter("previewComponentName")) != null ) {
      previewComponentName = parameter;
       
    }
    if ( (parameter = adapter.getRequestParameter("displayWindowTray")) != null ) {
        displayTray = "true".equalsIgnoreCase(parameter);
         
    } 
    // A non-positive row count is ignored and leaves the property value in place.
    if ( (parameter = adapter.getRequestParameter("initialRowSize")) != null ) {
        int testsize = Integer.parseInt(parameter.trim());
        if (testsize > 0) {
        initialRowSize = testsize;
        }
        
        // The check uses the merged value, so with property 20 and a request value of 0 the count
        // stays 20 and the expanded count still becomes -1; with 25 it becomes 25 and the expanded
        // count -1.
        if (initialRowSize > 0 && initialRowSize != 10) {
          // a custom initial row count disables the expanded row count
          expandedRowSize = -1;
        }
         
    }
    // This runs after the initial-row rule, so a positive expandedRowSize such as 50 replaces the
    // -1 set above.
    if ( (parameter = adapter.getRequestParameter("expandedRowSize")) != null ) {
        int testsize = Integer.parseInt(parameter.trim());
        if (testsize > 0) {
        expandedRowSize = testsize;
        }
         
    }  
    // A bad value is logged and the property default is kept; zero and negative numbers are
    // accepted.
    if ( (parameter = adapter.getRequestParameter("dynamicViewSize")) != null ) {
      try {
        dynamicViewSize = Integer.parseInt(parameter.trim());
        
      } catch (NumberFormatException e) {
        logger.catching(e);
      }
         
    }  
    if ( (parameter = adapter.getRequestParameter("excludePreviewSections")) != null) {
        excludeSections = parameter;
    } 
    if ( (parameter = adapter.getRequestParameter("excludeDisplayAttributes")) != null) {
        excludeDisplayAttributes = parameter;
    } 

    if ( (parameter = adapter.getRequestParameter("displayEmptyDisplayAttributes")) != null) {
        displayEmpty = parameter;
    } 
    
    try {
        parameter = adapter.getPcdLocation();
        // The session attribute is written only when a PCD location exists, and an earlier value
        // is otherwise left unchanged.
        if (parameter != null) {
            wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().getSession().setAttribute("pcdLocation",parameter);
        }
    } catch (UWLException e) {
      Logger.logException(logger, Logger.UWL_UI, e);
    }
    
    final WDSessionStateInfo ssi = ServiceManagerHelper.getSessionStateInformation();
    // The provider delay is kept only when the session state asks for a delayed connection;
    // otherwise it is forced to 0.
    if (delayOnLoad > 0 && ssi != null) {
      boolean stateDelay = ssi.getDelayConnectionTime();
      if (stateDelay == false ) {
        delayOnLoad = 0;
         
      }
    }
    
    final IPublicUWLMain.IStateInformationElement ve = wdContext.currentStateInformationElement();
    
    // Earlier selections are restored only when the stored state was created for the same view,
    // navigation id, application context and group.
    if (ssi.isValid(defaultStartView,defaultStartNavId,defaultAppContext,defaultGroup)) {
      ve.setSelectedItemId(ssi.getSelectedItemId());
      ve.setSelectedViewId(ssi.getSelectedViewId());
      ve.setSelectedNavigationId(ssi.getSelectedNavigationId());
        
    } else {
      // this state information is not valid and we need to invalidate all selections
      ssi.initialize(defaultStartView,defaultStartNavId,defaultAppContext,defaultGroup);
      // An item id of -1 means that no item is selected.
      ve.setSelectedItemId(-1L);
      ve.setSelectedViewId(defaultStartView);
      ve.setSelectedNavigationId(defaultStartNavId);  
    }
    
    // With the preview off, viewPreviewDetail is added to the excluded actions: null becomes
    // "viewPreviewDetail" and "a,b" becomes "a,b,viewPreviewDetail".
    if (displayPreview == false) {
      if (excludeActions == null) {
        excludeActions = "viewPreviewDetail";
          
      } else {
        excludeActions += ",viewPreviewDetail";
         
      }
        
    } 

    
    ve.setDisplayConnectionType(displayStatusType);
    ve.setDefaultViewId(defaultStartView);
    ve.setAppContext(defaultAppContext);
    // A blank group leaves the element's configure group unchanged.
    if (defaultGroup != null && defaultGroup.trim().length() > 0) {
      ve.setConfigureGroup(defaultGroup);
        
    } 
     
    ve.setDefaultNavigationId(defaultStartNavId); 
    ve.setExcludeActions(excludeActions);
    ve.setDelayProviderOnLoadDuration(delayOnLoad);  
    ve.setDelayLoadingPreview(delayOnLoadPreview);
    ve.setDelayOnOutdated(delayOnOutDated);
    // fall back to the service setting when the iView does not enable support information
    if (displaySuportInformation == false) {
        displaySuportInformation = wdThis.wdGetUWLServiceController().getUWLServiceHelper().displaySupportInfo();  
      
    }  
    ve.setDisplaySupportInformation(displaySuportInformation);
    
    ve.setDisplayPreview(displayPreview);
    // The table area expansion flag mirrors displayPreview as given.
    ve.setExpandTableAreaWhenPreviewOff(displayPreview);
    ve.setNavigationStyle(navigationStyle);   
    ve.setPreviewComponentName(previewComponentName);
    ve.setDisplaySubstitutedUsers(displaySubstitutedUsers);
    ve.setDisplayTray(displayTray);
    // The runtime error flag is cleared on every initialization.
    ve.setRuntimeError(false);
    ve.setInitialRowCount(initialRowSize);
    ve.setExpandedRowCount(expandedRowSize);
    ve.setDynamicViewSize(dynamicViewSize);
    ve.setExcludeAttributes(excludeDisplayAttributes);
    ve.setExcludeSections(excludeSections);
    ve.setDisplayEmptyAttributes(displayEmpty);
    ve.setAutoForceRefresh(autoForceRefresh);
    ve.setForceRefresh(autoForceRefresh); // if autoForceRefresh we also force the refresh on start
    ve.setSubstitutionHeader(substitutionHeader);
    ve.setIsTableReadOnly(isTableReadOnly);
     
  }

  
  /**
   * No cleanup is done on exit.
   */
  public void wdDoExit()
  { 
  } 
  
  
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {  
    if (isCurrentRoot) {
        // at the end of each root request clean up the session timeout listener
        wdThis.wdGetUWLServiceController().getUWLServiceHelper().getSessionTimeoutListener().remove();
    }
    
  }

 
  /**
   * No work is done before navigation or on application state changes.
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  { 
  } 
 

  
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  { 
  }
  

}
