package com.sap.netweaver.bc.uwl.ui.userdecision;

import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLUserDecisionInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecisionInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/** WDP Controller for the "UWLUserDecisionInterfaceCfg" WDEF component.
 * 
 * @review_copieInternal <generated>
 */
public class UWLUserDecisionInterfaceCfg implements Serializable {

   private static final long serialVersionUID = 3385554872586198900L;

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
   final private IPrivateUWLUserDecisionInterfaceCfg wdThis;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPublicUWLUserDecisionInterfaceCfg.IContextNode wdContext;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IWDController wdControllerAPI;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IWDComponent wdComponentAPI;


   /** Constructor.
    *  @param wdThis the controlled component
    */
   public UWLUserDecisionInterfaceCfg(IPrivateUWLUserDecisionInterfaceCfg wdThis) {

      this.wdThis = wdThis;
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

   }


   /* (non-Javadoc)
    * <br>
    * <em>Defined by WDP</em>.
    * <br>
    * @review_copieExternal UWLUserDecisionInterfaceCfg.wdDoInit
    *            Controller events: This event is raised at the beginning of the processing of a request. The initialize method is called directly after the controller has received the control. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoInit() {}


   /* (non-Javadoc)
    * <br>
    * <em>Defined by WDP</em>.
    * <br>
    * @review_copieExternal UWLUserDecisionInterfaceCfg.wdDoExit
    *            Controller events: This event is raised at the end of the processing of a request. The exit method is called directly before the controller calls the framework to be given back the control. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoExit() {}


}
