package com.sap.netweaver.bc.uwl.ui.userdecision;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLUserDecisionInterface;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecisionInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/** WDP Controller for the "UWLUserDecisionInterface" WDEF component.
 * 
 * @review_copieInternal <generated>
 */
public class UWLUserDecisionInterface implements Serializable {


   private static final long serialVersionUID = 5867702733420787338L;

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
   final private IPrivateUWLUserDecisionInterface wdThis;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPublicUWLUserDecisionInterface.IContextNode wdContext;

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
   public UWLUserDecisionInterface(IPrivateUWLUserDecisionInterface wdThis) {

      this.wdThis = wdThis;
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

   }



   /* (non-Javadoc)
    * <br>
    * <em>Defined by WDP</em>.
    * <br>
    * @review_copieExternal UWLUserDecisionInterface.wdDoInit
    *            Controller events: This event is raised at the beginning of the processing of a request. The initialize method is called directly after the controller has received the control. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoInit() {
      // Add a data element to the data node
      wdContext.nodeData().addElement(wdContext.createDataElement());

   }

   /* (non-Javadoc)
    * <br>
    * <em>Defined by WDP</em>.
    * <br>
    * @review_copieExternal UWLUserDecisionInterface.wdDoExit
    *            Controller events: This event is raised at the end of the processing of a request. The exit method is called directly before the controller calls the framework to be given back the control. 
    * <em>May be changed but shouldn't</em>
    * @generated
    */
   public void wdDoExit() {}

   /**
    * 
    * @param item
    * @param uwlView
    * @param delayPreview
    * @review_copieExternal Corresponding enhancment names: UWLUserDecisionInterface_displayUserDecision
    * @generated
    */
   public void displayUserDecision(Item item, UWLView uwlView, boolean delayPreview) {
      wdContext.currentDataElement().setUwlItem(item);
      wdContext.currentDataElement().setUwlView(uwlView);
      wdContext.currentDataElement().setDelayPreview(delayPreview);
      wdThis.wdFireEventDisplayData();
   }

   /**
    *   Enhancement method
    * @review_copieExternal Corresponding enhancment names: UWLUserDecisionInterface_resetUserDecision
    * @generated
    */
   public void resetUserDecision() {
      wdThis.wdFireEventResetData();
   }
}
