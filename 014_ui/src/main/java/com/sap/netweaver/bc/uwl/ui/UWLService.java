/*
 * Creates and holds the service helper that other controllers reach through getUWLServiceHelper.
 * wdDoInit builds the helper and passes it the application context from the state information.
 * Until init has run, the getter returns null and getUserLocale cannot work.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLService;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

public class UWLService implements Serializable 
{
	  
	private static final long serialVersionUID = 4232700640193264988L;

	   private static final com.sap.tc.logging.Location logger=
	       com.sap.tc.logging.Location.getLocation(UWLMain.class);
	    /**
	    * Reference to the context private interface ...
	    */
	   private final com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLService wdThis;

	   /**
	    * Reference to the context public interface ...
	    */
	   private final com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLService.IContextNode wdContext;

	   /**
	    * Reference to the used API's
	    */
	   private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;

	   /**
	    * Reference to the component controlling interface
	    */
	   private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;

	   /**
	    * Created in wdDoInit and null before then.
	    */
	   private ServiceHelper uwlService;
	   
	   public UWLService(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLService wdThis)
	   {
	      this.wdThis=wdThis;
	      this.wdContext=wdThis.wdGetContext();
	      
	      this.wdControllerAPI = wdThis.wdGetAPI();
	      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	   }
	   /*
		 * Traces the version id of this class
		 */
		static {
			final String id ="$Id$";
			Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
		}
		
	   public void wdDoInit()
	   {
		   
		   // A fresh helper is built on each init and replaces any helper held before.
		   uwlService = new ServiceHelper();
		   
		   //publish App context info, if one is set
		   String appContext = null;
		   // Only text that is not blank is passed on. A missing element, or a null, empty or
		   // all-space value, leaves the app context null.
		   if(this.wdContext.currentStateInformationElement() != null){
			   String test = this.wdContext.currentStateInformationElement().getAppContext();
			   if(test != null && test.trim().length() > 0)
				   appContext = test;
		   }
		   uwlService.setAppContext(appContext); 
		   
	   }
	   
	   public void wdDoExit()
	   {
		   
	   }

	   public ServiceHelper getUWLServiceHelper(){
		   return uwlService;
	   }

	   /**
	    * Delegates to the helper, so it needs wdDoInit to have run first.
	    */
	   public Locale getUserLocale(){
		   return uwlService.getUserLocale();
	   }

	}
