/*
 * Holds one ServiceHelper for the controlled component and hands out either the helper itself or
 * the user locale it reports. The constructor only caches handles taken from the component
 * wrapper. The helper is created later, in wdDoInit, so both getters rely on that call having run
 * first.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision;

import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

public class UWLService implements Serializable {

   private static final long serialVersionUID = 7776265819345606614L;

   /*
    * Tracing location.
    */
   private final static Location logger = Location.getLocation(UWLUserDecision.class);

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   static {
      // Runs once when the class loads, writing this id string as an info trace to a shared Web
      // Dynpro location.
      final String id = "$Id$";
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
   }

   // member variables
   //
   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPrivateUWLService wdThis;

   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   final private IPublicUWLService.IContextNode wdContext;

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

   /**
    * Null from construction until wdDoInit assigns it.
    */
   private ServiceHelper uwlService;
   
   /** Constructor.
    *  @param wdThis the controlled component
    */
   public UWLService(IPrivateUWLService wdThis) {

      this.wdThis = wdThis;
      this.wdContext = wdThis.wdGetContext();
      // The component handle below is reached through this same controller API.
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

   }


   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   public void wdDoInit() {
     // Each call replaces any earlier helper with a new instance.
     uwlService = new ServiceHelper();
   }


   /* (non-Javadoc)
    * <br>
    * @review_copieExternal <generated>
    */
   public void wdDoExit() {
		 
   }

   public Locale getUserLocale() {
      // Delegates to the helper, so calling this before wdDoInit throws a NullPointerException.
      return uwlService.getUserLocale();
   }
   
   public ServiceHelper getUWLServiceHelper() {
      // Returns the field itself, so every caller shares the one helper instance.
      return uwlService;
   }   
   
}
