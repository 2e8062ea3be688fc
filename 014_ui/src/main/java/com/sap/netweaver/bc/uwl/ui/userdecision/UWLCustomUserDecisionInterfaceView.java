package com.sap.netweaver.bc.uwl.ui.userdecision;

import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLCustomUserDecisionInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Delegate behind the custom user decision interface view; the constructor reads the controller
 * and component from the passed view, so that view must already answer wdGetAPI.
 */
public class UWLCustomUserDecisionInterfaceView implements Serializable {

   private static final long serialVersionUID = -1575336966891584425L;

   /*
    * Tracing location.
    */
   private final static Location logger = Location.getLocation(UWLUserDecision.class);

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   static {
      // The id string is logged once, when the class is loaded, to the shared Web Dynpro location.
      final String id = "$Id$";
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
   }

   // member variables
   //
   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPrivateUWLCustomUserDecisionInterfaceView wdThis;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IWDViewController wdControllerAPI;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IWDComponent wdComponentAPI;


   /** Constructor.
    * 
    *  @param wdThis the controlled view
   */
   public UWLCustomUserDecisionInterfaceView(IPrivateUWLCustomUserDecisionInterfaceView wdThis) {

      this.wdThis = wdThis;
      this.wdControllerAPI = wdThis.wdGetAPI();
      // wdGetAPI is called a second time here instead of reusing the stored controller; both must
      // return the same controller for the component to match.
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

   }


   // eventhandler macro
   /** 
    * This event is raised when the view is coupled to the enclosing ViewContainer and plugged into the custom header. 
    */
   public void onPlugDefault(IWDCustomEvent wdEvent) {
   }
   
}
