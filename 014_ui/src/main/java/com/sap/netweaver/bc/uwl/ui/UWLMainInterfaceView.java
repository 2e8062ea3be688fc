/*
 * Handles the view's inbound plug from an overview by building one set of display and timing
 * settings for the main controller. It reads these settings from the Web Dynpro application
 * properties and lets the adapter map held in the interface controller's context override them. It
 * then writes the merged values into the main controller's state information element. The adapter
 * map is consumed once: it is cleared after being read, so a later plug without a new map returns
 * early and changes nothing. Along the way it sets the configuration group and pcdLocation on the
 * UWL user session, and keeps a WDSessionStateInfo in the client scope.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.utils.IScope;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.SessionTimeoutListener;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainInterfaceView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds the private controller interface together with the controller and component APIs taken
 * from it in the constructor.
 */
public class UWLMainInterfaceView implements Serializable {
  private static final long serialVersionUID = 1244707766659474056L;
  /**
   * Log entries are filed under the location of UWLMain, not under this class.
   */
  private static final Location logger = Location.getLocation(UWLMain.class);

  private final IPrivateUWLMainInterfaceView wdThis;

  private final IWDViewController  wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  static{
    String id = "$Id$";

    // Runs once when the class loads and writes the id string to the Web Dynpro location at info
    // level.
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Creates a new UWLMainInterfaceView object.
   *
   * @param wdThis the private view controller interface
   */
  public UWLMainInterfaceView(IPrivateUWLMainInterfaceView wdThis) {
    this.wdThis = wdThis;
    wdControllerAPI = wdThis.wdGetAPI();

    // The component is reached through the view controller API, and it supplies the application
    // whose properties the plug handler reads.
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Handles default  event plugged to inbound plug
   *
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
  }

  /**
   * Handles the inbound plug from the overview: reads the application properties,
   * lets the adapter parameters override them and stores the result in the state information.
   *
   */
  public void onPlugFromOverview(IWDCustomEvent wdEvent) {

    // Without an adapter map nothing is read or written; this also covers a repeated plug after
    // the map below has been cleared.
    if (wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentExternalPropertyHelperElement().getAdapter()==null){
        return;
    }


    // The map is read before the element's adapter is set to null, so each map drives exactly one
    // pass of this handler.
    Map adapter =wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentExternalPropertyHelperElement().getAdapter();
    // clear the adapter once it has been taken
    wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentExternalPropertyHelperElement().setAdapter(null);
    IWDApplication app = wdComponentAPI.getApplication();
    IWDApplicationInfo  info = app.getApplicationInfo();

    // Only the text true, in any letter case, switches a flag on; a null value or any other text
    // gives false, because equalsIgnoreCase returns false for null.
    boolean autoForceRefresh = "true".equalsIgnoreCase(info.getApplicationProperty("autoForceRefresh").getValue());
    String substitutionHeader = info.getApplicationProperty("substitutionHeader").getValue();

    String displayStatusType = info.getApplicationProperty("displayStatus").getValue();
    String defaultStartNavId = info.getApplicationProperty("useNavigationId").getValue();

    String defaultStartView = info.getApplicationProperty("sap_uwl_viewname").getValue();
    String defaultAppContext = info.getApplicationProperty("sap_uwl_app_context").getValue();
    String defaultGroup = info.getApplicationProperty("configureGroup").getValue();
    String excludeActions = info.getApplicationProperty("excludeActions").getValue();
    String navigationStyle = info.getApplicationProperty("navigationStyle").getValue();
    // These three sizes are parsed with no catch, unlike the delays below, so a non-numeric
    // property raises NumberFormatException before anything is stored.
    int initialRowSize = Integer.parseInt(info.getApplicationProperty("initialRowSize").getValue());
    int expandedRowSize = Integer.parseInt(info.getApplicationProperty("expandedRowSize").getValue());

    int dynamicViewSize = Integer.parseInt(info.getApplicationProperty("dynamicViewSize").getValue());

    // previewComponentName has no application property; only the adapter can supply it, and
    // otherwise null is stored.
    String previewComponentName =null;
    int delayOnLoad= 0;
    try{
    // A delay that fails to parse is logged and stays 0, and the adapter can still replace it
    // further down.
    delayOnLoad=Integer.parseInt(info.getApplicationProperty("delayProviderOnLoadDuration").getValue());
    }catch (NumberFormatException e){
        logger.catching(e);
    }

    int delayOnLoadPreview =0 ;
    try{
        delayOnLoadPreview= Integer.parseInt(info.getApplicationProperty("delayLoadingPreview").getValue());
        }catch (NumberFormatException e){
            logger.catching(e);
        }

    int delayOnOutDated =0;
    try{
        delayOnOutDated= Integer.parseInt(info.getApplicationProperty("delayItemOutdated").getValue());
        }catch (NumberFormatException e){
            logger.catching(e);
        }

    boolean displayPreview=  "true".equalsIgnoreCase(info.getApplicationProperty("displayPreview").getValue());
    boolean displaySuportInformation= "true".equalsIgnoreCase(info.getApplicationProperty("displaySupportInformation").getValue());
    boolean displaySubstitutedUsers = "true".equalsIgnoreCase(info.getApplicationProperty("displaySubstitutedUsers").getValue());
    boolean displayTray = "true".equalsIgnoreCase(info.getApplicationProperty("displayWindowTray").getValue());
    String excludeSections =info.getApplicationProperty("excludePreviewSections").getValue();
    String excludeDisplayAttributes = info.getApplicationProperty("excludeDisplayAttributes").getValue();
    String displayEmpty =info.getApplicationProperty("displayEmptyDisplayAttributes").getValue();


    // adapter parameters override the application properties
    String parameter = (String) adapter.get("useNavigationId");
    // Each override applies only when the key maps to a non-null value; an empty string still
    // replaces the property value.
    if (parameter != null) {
        defaultStartNavId= parameter;
    }

    parameter = (String) adapter.get( "autoForceRefresh");
    if (parameter != null) {
        autoForceRefresh = "true".equalsIgnoreCase(parameter);
    }

    parameter = (String) adapter.get( "substitutionHeader");
    if (parameter != null) {
        substitutionHeader = parameter;
    }

    parameter = (String) adapter.get("sap_uwl_viewname");
    if (parameter != null) {
        defaultStartView= parameter;
    }

    parameter = (String) adapter.get("displayStatus");
        if (parameter != null) {
            displayStatusType= parameter;
        }

    parameter = (String) adapter.get("sap_uwl_app_context");
    if (parameter != null) {
        defaultAppContext= parameter;
    }

    parameter = (String) adapter.get("configureGroup");

    try{
        // The user context receives the group even when it is null, and the session attribute is
        // set or removed to match, so a group from an earlier plug does not linger; a UWLException
        // is logged and the remaining overrides still run.
        wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().setConfigurationGroup(parameter);
        if (parameter != null) {
            wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().getSession().setAttribute("configureGroup",parameter);
        }
        else{
            wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().getSession().removeAttribute("configureGroup");

        }
    }catch(UWLException e){
        Logger.logException(logger, Logger.UWL_UI,e);
    }

    // When the adapter has no group, defaultGroup keeps the application property even though the
    // user context above was given null.
    if (parameter != null) {
        defaultGroup = parameter;
    }

    parameter = (String) adapter.get("navigationStyle");
    if (parameter != null) {
        navigationStyle=parameter;
    }

    parameter = (String) adapter.get("excludeActions");
    if (parameter != null) {
        excludeActions=parameter;
    }

    parameter = (String) adapter.get("delayProviderOnLoadDuration");
    if (parameter != null) {
        delayOnLoad=Integer.parseInt(parameter);

    }

    parameter = (String) adapter.get("delayLoadingPreview");
    if (parameter != null) {
        delayOnLoadPreview=Integer.parseInt(parameter);

    }

    parameter = (String) adapter.get("delayItemOutdated");
    if (parameter != null) {
        delayOnOutDated=Integer.parseInt(parameter);
    }

    parameter = (String) adapter.get("displayPreview");
    if (parameter != null) {
        displayPreview="true".equalsIgnoreCase(parameter);
    }

    parameter = (String) adapter.get("displaySupportInformation");
    if (parameter != null) {
        displaySuportInformation="true".equalsIgnoreCase(parameter);
    }

    parameter = (String) adapter.get("displaySubstitutedUsers");
    if (parameter != null) {
        displaySubstitutedUsers="true".equalsIgnoreCase(parameter);
    }

    parameter = (String) adapter.get("previewComponentName");
    if (parameter != null) {
        previewComponentName = parameter;
    }

    parameter = (String) adapter.get("displayWindowTray");
    if (parameter != null) {
        displayTray = "true".equalsIgnoreCase(parameter);
    }

    parameter = (String) adapter.get("initialRowSize");
    if (parameter != null) {
        // Only a positive number replaces the row count. After that, any row count above 0 other
        // than 10 sets expandedRowSize to -1: initialRowSize 20 gives -1, while 10 keeps the
        // expanded size. The check uses the property value when the adapter's number is not
        // positive.
        int testsize = Integer.parseInt(parameter.trim());

        if(testsize>0){
            initialRowSize = testsize;
        }
        if(initialRowSize>0&&initialRowSize!=10){
            expandedRowSize=-1;
        }
    }
    parameter = (String) adapter.get("expandedRowSize");
        if (parameter != null) {
            // This runs after the row-size check, so a positive expandedRowSize in the adapter
            // replaces a -1 set there; zero or negative values are ignored.
            int testsize = Integer.parseInt(parameter.trim());

            if(testsize>0){
                expandedRowSize = testsize;
            }
        }

        parameter =(String) adapter.get("dynamicViewSize");
        if (parameter != null) {
            try {
                // An unparsable value is logged and the size from the application property is
                // kept.
                dynamicViewSize = Integer.parseInt(parameter.trim());
            }catch (NumberFormatException e){
                logger.catching(e);
            }
        }


    parameter = (String) adapter.get("excludePreviewSections");
            if (parameter != null) {
                excludeSections = parameter;
            }

    parameter = (String) adapter.get("excludeDisplayAttributes");
            if (parameter != null) {
                excludeDisplayAttributes = parameter;
            }

    parameter = (String) adapter.get("displayEmptyDisplayAttributes");
            if (parameter != null) {
                displayEmpty = parameter;
            }

    try{
        // The key is the literal text getPcdLocation(), parentheses included, and its value is
        // stored as the session attribute pcdLocation.
        String pcdLocation = (String)adapter.get("getPcdLocation()");
        if(pcdLocation!=null){
            wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserContext().getSession().setAttribute("pcdLocation", pcdLocation);
        }
    }catch(UWLException e){
        Logger.logException(logger, Logger.UWL_UI,e);
    }

    WDSessionStateInfo ssi = null;
    // Get the state information for this navigation id and view, creating it if missing
    IScope sessionScope = SessionTimeoutListener.getClientScope();
    if (sessionScope != null){
        // The key joins the navigation id and view name, so navigation id A and view B give
        // StateInformation_A_B, and a null id gives StateInformation_null_B.
        Object o = sessionScope.get("StateInformation_"+defaultStartNavId+"_"+defaultStartView);
        if (o instanceof WDSessionStateInfo){
            ssi = (WDSessionStateInfo) o;
        }
    }
    if (ssi == null){
        // When no client scope exists, this new object is used only for this call and is stored
        // nowhere.
        ssi = new WDSessionStateInfo();
        if (sessionScope != null){
            sessionScope.put("StateInformation_"+defaultStartNavId+"_"+defaultStartView, ssi);
        }
    }
    // Also store it under a fixed key in the client scope
    if (sessionScope != null){
        // The fixed key is overwritten on each plug, so it always refers to the state info of the
        // most recent entry.
        sessionScope.put("webdynpro_uwl_stateInformation_class", ssi);
    }

    // A positive load delay is kept only when the state info reports getDelayConnectionTime as
    // true; otherwise it becomes 0.
    if (delayOnLoad>0&&ssi!=null){
        boolean stateDelay = ssi.getDelayConnectionTime();

        if (!stateDelay) {
            delayOnLoad=0;
        }
    }

    IPublicUWLMain.IStateInformationElement ve =
      wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement();

    // Hiding the preview adds viewPreviewDetail to the comma-separated excluded actions: "a,b"
    // becomes "a,b,viewPreviewDetail", null becomes "viewPreviewDetail", and an empty string
    // becomes ",viewPreviewDetail".
    if (!displayPreview){
        if (excludeActions==null){
            excludeActions = "viewPreviewDetail";
        }
        else{
            excludeActions = excludeActions+",viewPreviewDetail";
        }
    }

    ve.setDisplayConnectionType(displayStatusType);
    ve.setDefaultViewId(defaultStartView);
    ve.setAppContext(defaultAppContext);
    // The group is written only when it has non-blank text, so a blank value leaves the element's
    // earlier group in place.
    if (defaultGroup!=null&&defaultGroup.trim().length()>0){
        ve.setConfigureGroup(defaultGroup);
    }
    ve.setDefaultNavigationId(defaultStartNavId);

    ve.setExcludeActions(excludeActions);
    ve.setDelayProviderOnLoadDuration(delayOnLoad);
    ve.setDelayLoadingPreview(delayOnLoadPreview);
    ve.setDelayOnOutdated(delayOnOutDated);

    if (!displaySuportInformation){
        // Support information is shown when either the settings asked for it or the service
        // helper's displaySupportInfo returns true.
        displaySuportInformation=wdThis.wdGetUWLServiceController().getUWLServiceHelper().displaySupportInfo();
    }

    ve.setDisplaySupportInformation(displaySuportInformation);
    ve.setDisplayPreview(displayPreview);
    // The table-area expansion flag gets the same value as displayPreview.
    ve.setExpandTableAreaWhenPreviewOff(displayPreview);
    ve.setNavigationStyle(navigationStyle);
    ve.setPreviewComponentName(previewComponentName);
    ve.setDisplaySubstitutedUsers(displaySubstitutedUsers);
    ve.setDisplayTray(displayTray);
    // Each entry through this plug clears any runtime error flag left from an earlier pass.
    ve.setRuntimeError(false);
    ve.setInitialRowCount(initialRowSize);
    ve.setExpandedRowCount(expandedRowSize);
    ve.setDynamicViewSize(dynamicViewSize);
    ve.setExcludeAttributes(excludeDisplayAttributes);
    ve.setExcludeSections(excludeSections);
    ve.setDisplayEmptyAttributes(displayEmpty);
    ve.setAutoForceRefresh(autoForceRefresh);
    ve.setSubstitutionHeader(substitutionHeader);

    // Force refresh is seeded from autoForceRefresh, so the automatic refresh setting also asks
    // for a refresh on this entry.
    ve.setForceRefresh(autoForceRefresh);

  }

}
