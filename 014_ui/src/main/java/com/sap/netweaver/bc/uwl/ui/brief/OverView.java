/*
 * Fills the overview component's context from application properties and request parameters when
 * the framework calls wdDoInit; the other hooks do nothing. The start view, navigation id and
 * configure group come from application properties, and a request parameter of the same name
 * replaces each one when present. These values, the outdated delay and the app context are then
 * written to the current state information element. The full request parameter map goes to the
 * context element, and a second map of selected parameters, read through PropertyHelper, goes to
 * the navigation parameters element.
 */
package com.sap.netweaver.bc.uwl.ui.brief;

import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverView;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicOverView;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;
import com.sap.tc.webdynpro.services.sal.adapter.api.IWDProtocolAdapter;
import com.sap.tc.webdynpro.services.sal.adapter.api.WDProtocolAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Controller logic for the OverView component.
 */
public class OverView implements Serializable 
{
    /**
     * Runs once when the class loads and writes the id string to the Web Dynpro location as an
     * info trace.
     */
    static
    {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private static final long serialVersionUID = 1372868429254930632L;
    
    private static final Location logger = Location.getLocation(OverView.class);    
    
    private final IPrivateOverView                         wdThis; // own controller interface

    private final IPublicOverView.IContextNode             wdContext;

    private final IWDComponent                             wdControllerAPI;
    
    private final IWDComponent                       wdComponentAPI;
    
    /**
     * Caches the controller, its context root, its API and the owning component. The component is
     * reached through the same wdGetAPI call, via getComponent.
     */
    public OverView(IPrivateOverView controller)
    {
        this.wdThis = controller;
        this.wdContext = controller.wdGetContext();
        this.wdControllerAPI = controller.wdGetAPI();
        this.wdComponentAPI = controller.wdGetAPI().getComponent();
    }

    /** Hook method called to initialize controller. */
    public void wdDoInit()
    {
                    // The application info supplies the configured start values, which request
                    // parameters may override below.
                    IWDApplication app = wdComponentAPI.getApplication();
                    IWDApplicationInfo applicationInfo = app.getApplicationInfo();
        
                    String defaultStartNavId = applicationInfo.findInApplicationProperties("useNavigationId").getValue();
                    String defaultStartView  = applicationInfo.findInApplicationProperties("sap_uwl_viewname").getValue();
                    String defaultGroup  = applicationInfo.findInApplicationProperties("configureGroup").getValue();
                    // There is no application-property default for this one, so it stays null
                    // unless the request carries sap_uwl_app_context.
                    String defaultAppContext = null;
        
                    //request parameters override the application defaults for view, navigation id, group and context:
                    IWDProtocolAdapter webAdapter = WDProtocolAdapter.getProtocolAdapter();
                    // An override applies whenever the parameter is present, even if empty. For
                    // the view and navigation ids an empty value is written to the state as is.
                    String parameter = webAdapter.getRequestParameter("useNavigationId");
                    if (parameter != null) {
                          defaultStartNavId = parameter;
                    }
            
                    parameter = webAdapter.getRequestParameter("sap_uwl_viewname");
                    if (parameter != null) {
                          defaultStartView = parameter;
                    }
                    parameter = webAdapter.getRequestParameter("configureGroup");
                    if (parameter != null) {
                          defaultGroup = parameter;
                    }
                    parameter = webAdapter.getRequestParameter("sap_uwl_app_context");
                    if (parameter != null) {
                          defaultAppContext = parameter;
                    }
                    
                    // The outdated delay defaults to 15 when the request has no delayItemOutdated;
                    // a value such as 30 replaces it.
                    int delayOnOutDated = 15;
                    parameter = webAdapter.getRequestParameter("delayItemOutdated");
                    if (parameter != null) {
                          // A non-numeric value such as abc makes parseInt throw
                          // NumberFormatException, which leaves wdDoInit before any state is
                          // written.
                          delayOnOutDated = Integer.parseInt(parameter);
                    }
        
                    // Selected and default ids get the same values, so at start the selected view
                    // and navigation id equal the defaults. The resolved values are written
                    // without any check.
                    IPublicOverView.IStateInformationElement ve = wdContext.currentStateInformationElement();
                    ve.setSelectedViewId( defaultStartView );
                    ve.setSelectedNavigationId( defaultStartNavId );
                    ve.setDefaultViewId( defaultStartView );
                    ve.setDefaultNavigationId( defaultStartNavId );
                    ve.setDelayOnOutdated( delayOnOutDated);
                    
                    // Unlike the ids, the group is set only when it has non-whitespace text, so a
                    // value of three spaces leaves the element's group unchanged. The app context
                    // below follows the same rule.
                    if (defaultGroup != null && defaultGroup.trim().length() > 0){
                        ve.setConfigureGroup(defaultGroup);
                    }
                    
                    if (defaultAppContext != null && defaultAppContext.trim().length() > 0){
                        ve.setAppContext(defaultAppContext);
                    }
                        
                    // Stores the whole request parameter map as the protocol adapter returns it,
                    // alongside the filtered map built next.
                    Map parameters = webAdapter.getRequestParameterMap();
                    wdContext.currentContextElement().setParameters(parameters);
                    
                    // The navigation parameters are read again through PropertyHelper rather than
                    // the protocol adapter. Nearly every key is copied into params only when a
                    // value comes back.
                    PropertyHelper adapter = new PropertyHelper();
            
                    HashMap params = new HashMap();
                    parameter = adapter.getRequestParameter("useNavigationId");
                    if (parameter != null) {
                      params.put("useNavigationId", parameter);
                    }
                    parameter = adapter.getRequestParameter("autoForceRefresh");
                    if (parameter != null) {
                      // autoForceRefresh is stored as a Boolean: TRUE or true gives Boolean.TRUE,
                      // and any other text such as yes gives FALSE. The other request entries stay
                      // strings.
                      params.put("autoForceRefresh", Boolean.valueOf("true".equalsIgnoreCase(parameter)));
                    }
                    parameter = adapter.getRequestParameter("substitutionHeader");
                    if (parameter != null) {
                      params.put("substitutionHeader", parameter);
                    }
                    parameter = adapter.getRequestParameter("sap_uwl_viewname");
                    if (parameter != null) {
                      params.put("sap_uwl_viewname", parameter);
                    }
                    parameter = adapter.getRequestParameter("displayStatus");
                    if (parameter != null) {
                      params.put("displayStatus", parameter);
                    }
            
                    parameter = adapter.getRequestParameter("sap_uwl_app_context");
                    if (parameter != null) {
                      params.put("sap_uwl_app_context", parameter);
                    }
            
                    parameter = adapter.getRequestParameter("configureGroup");
                    if (parameter != null) {
                      params.put("configureGroup", parameter);
                    }
            
                    parameter = adapter.getRequestParameter("navigationStyle");
                    if (parameter != null) {
                      params.put("navigationStyle", parameter);
                    }
            
                    parameter = adapter.getRequestParameter("excludeActions");
                    if (parameter != null) {
                      params.put("excludeActions", parameter);
                    }
            
                    parameter = adapter.getRequestParameter("delayProviderOnLoadDuration");
                    if (parameter != null) {
                      params.put("delayProviderOnLoadDuration", parameter);
                    }

                    parameter = adapter.getRequestParameter("delayLoadingPreview");
                    if (parameter != null) {
                      params.put("delayLoadingPreview", parameter);
                    }
                    
                    parameter = adapter.getRequestParameter("delayItemOutdated");
                    if (parameter != null) {
                      params.put("delayItemOutdated", parameter);
                    }
                    
                    parameter = adapter.getRequestParameter("showSearchOption");
                    if (parameter != null) {
                      params.put("showSearchOption", parameter);
                    }
          
                    parameter = adapter.getRequestParameter("displayPreview");
                    if (parameter != null) {
                      params.put("displayPreview", parameter);
                    }
          
                    parameter = adapter.getRequestParameter("displaySupportInformation");
                    if (parameter != null) {
                      params.put("displaySupportInformation", parameter);
                    }
          
                    parameter = adapter.getRequestParameter("displaySubstitutedUsers");
                    if (parameter != null) {
                      params.put("displaySubstitutedUsers", parameter);
                    }
            
                    parameter = adapter.getRequestParameter("previewComponentName");
                    if (parameter != null) {
                      params.put("previewComponentName", parameter);
                    }
          
                    parameter = adapter.getRequestParameter("displayWindowTray");
                    if (parameter != null) {
                      params.put("displayWindowTray", parameter);
                    }

                    parameter = adapter.getRequestParameter("initialRowSize");
                    if (parameter != null) {
                      params.put("initialRowSize", parameter);
                    }

                    parameter = adapter.getRequestParameter("expandedRowSize");
                    if (parameter != null) {
                      params.put("expandedRowSize", parameter);
                    }

                    parameter = adapter.getRequestParameter("dynamicViewSize");
                    if (parameter != null) {
                      params.put("dynamicViewSize", parameter);
                    }
          
                    parameter = adapter.getRequestParameter("excludePreviewSections");
                    if (parameter != null) {
                      params.put("excludePreviewSections", parameter);
                    }
                    parameter = adapter.getRequestParameter("excludeDisplayAttributes");
                    if (parameter != null) {
                      params.put("excludeDisplayAttributes", parameter);
                    }
                    parameter = adapter.getRequestParameter("displayEmptyDisplayAttributes");
                    if (parameter != null) {
                      params.put("displayEmptyDisplayAttributes", parameter);
                    }
                    parameter = adapter.getRequestParameter("uwlSessionId");
                    // uwlSessionId is put without a null check, so the map always holds this key,
                    // possibly mapped to null, which HashMap accepts.
                    params.put("uwlSessionId", parameter);
                    // The PCD location comes from PropertyHelper and is added under the literal
                    // key getPcdLocation() only when it is non-null.
                    String pcd = adapter.getPcdLocation();
                    if (pcd != null) {
                      params.put("getPcdLocation()", pcd);
                    }
                    // As the last step of initialization, the finished map becomes the adapter
                    // value of the current navigation parameters element.
                    wdContext.currentNavParamsElement().setAdapter(params);
    }

    /** Hook method called to clean up controller. */
    public void wdDoExit()
    {
    }

    /** Hook method called by framework to do some before navigation processing. */
    public void wdDoBeforeNavigation(boolean isCurrentRoot)
    {
    }

    /** Hook method called by framework as last step in roundtrip to do some postprocessing. */
    public void wdDoPostProcessing(boolean isCurrentRoot)
    {
    }

    /** Hook method called by framework when the application state changes. */
    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo applicationStateChangeInfo, IWDApplicationStateChangeReturn applicationStateChangeReturn)
    {
    }
}
