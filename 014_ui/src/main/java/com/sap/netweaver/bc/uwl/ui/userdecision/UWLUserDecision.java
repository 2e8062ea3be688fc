package com.sap.netweaver.bc.uwl.ui.userdecision;

import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLUserDecision;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecision;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;

import java.io.Serializable;

/** WDP Controller for the "UWLUserDecision" WDEF component.
 * 
 * @review_copieInternal <generated>
 */
public class UWLUserDecision implements Serializable {

   private static final long serialVersionUID = -1941461360926691161L;

   /*
    * Tracing location.
    */
   private final static Location logger = Location.getLocation(UWLUserDecision.class);

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   static {
      final String id = "$Id$";
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
   }

   // member variables
   //
   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPrivateUWLUserDecision wdThis;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPublicUWLUserDecision.IContextNode wdContext;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IWDComponent wdControllerAPI;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IWDComponent wdComponentAPI;

   /** Constructor.
    *  @param wdThis the controlled component
    */
   public UWLUserDecision(IPrivateUWLUserDecision wdThis) {

      this.wdThis = wdThis;
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

   }

   
   /* (non-Javadoc)
    * <br>
    * <em>Defined by WDP</em>.
    * <br>
    * @review_copieExternal UWLUserDecision.wdDoInit
    *            Controller events: This event is raised at the beginning of the processing of a request. The initialize method is called directly after the controller has received the control. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoInit() {

      IWDApplication app = wdComponentAPI.getApplication();
      IWDApplicationInfo info = app.getApplicationInfo();
      
      String excludeActions = null;
      boolean excludeSection = false;
      String testExclude = null;
      
      if(info.getApplicationProperty("excludeActions") != null) excludeActions = info.getApplicationProperty("excludeActions").getValue();
      if(info.getApplicationProperty("excludePreviewSections") != null) testExclude = info.getApplicationProperty("excludePreviewSections").getValue();

      // take parameters on external URL to overwrite application properties
      PropertyHelper adapter = new PropertyHelper();

      String parameter = adapter.getRequestParameter("excludeActions");
      if(parameter != null) excludeActions = parameter;

      parameter = adapter.getRequestParameter("excludePreviewSections");
      if(parameter != null) testExclude = parameter;
      
      if(testExclude != null) {
         excludeSection = ActionHelper.createExcludeSetFromString(testExclude, true).contains("USERDECISION");
      }
      
      // now set the calculated values into the context
      IPublicUWLUserDecision.IStateInformationElement ve = wdContext.createStateInformationElement();
      ve.setExcludeActions(excludeActions);
      ve.setExcludeSection(excludeSection);

      wdContext.nodeStateInformation().addElement(ve);
   }

   /* (non-Javadoc)
    * <br>
    * <em>Defined by WDP</em>.
    * <br>
    * @review_copieExternal UWLUserDecision.wdDoExit
    *            Controller events: This event is raised at the end of the processing of a request. The exit method is called directly before the controller calls the framework to be given back the control. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoExit() {}

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal UWLUserDecision.wdDoPostProcessing
    *            Controller events: This event is raised after doModifyView of the controller with the overriding focus has been called during the processing of a request. The doContextBinding method is called directly before processing the outbound plugs. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoPostProcessing(boolean isCurrentRoot) {}

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal UWLUserDecision.wdDoBeforeNavigation
    *            Controller events: This event is raised at the beginning of the processing of the outbound plug. The handleNavigation method is called directly before the component calls the framework. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoBeforeNavigation(boolean isCurrentRoot) {}

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal UWLUserDecision.wdDoApplicationStateChange
    *            Controller events: This event is raised at the beginning of the processing of a the application lifetime state chenge.
    *     The application lifetime state change  method is called directly before planned framework state change to notify the controller about an upcoming shutdown of the application. Any finaluzation of work with backing data must be handled here. 
    * <em>May be changed but shouldn't</em>
    * @review_copieExternal <generated/>
    */
   public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {}
   
}
