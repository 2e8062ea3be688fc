/*
 * Holds the generated controller references for a controller whose lifecycle hooks do nothing; it
 * keeps no state beyond those references and adds no behaviour of its own.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLSubstitution;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLSubstitution;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLSubstitution implements Serializable 
{
	  
	private static final long serialVersionUID = -7517389018909428247L;

	   private static final com.sap.tc.logging.Location logger=
	       com.sap.tc.logging.Location.getLocation(UWLMain.class);
	    /**
	    * Reference to the context private interface ...
	    */
	   private final com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLSubstitution wdThis;

	   /**
	    * Reference to the context public interface ...
	    */
	   private final com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLSubstitution.IContextNode wdContext;

	   /**
	    * Reference to the used API's
	    */
	   private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;

	   /**
	    * Reference to the component controlling interface
	    */
	   private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;

	   
	   /**
	    * Takes the controller, its context, the controller API and the component from the
	    * interface the framework passes in; all are final and set only here.
	    */
	   public UWLSubstitution(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLSubstitution wdThis)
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
		
	   /**
	    * Both lifecycle hooks are empty, so starting or ending this controller has no effect
	    * beyond construction.
	    */
	   public void wdDoInit()
	   {
		   
	   }
	   
	   public void wdDoExit()
	   {
		   
	   }


	}
