/*
 * Lets an administrator clear the cache or remove expired items for one system or for all of them.
 * wdDoModifyView fills the AvailableSystems dropdown from ServiceHelper.getSystemsWithItems,
 * followed by a final "All Systems" entry. The Confirming flag and the SavedSystem value in
 * UIProperties carry state across a confirmation dialog. A clear button sets the flag, saves the
 * current choice and opens a dialog. The confirm or cancel handler then resets the flag, and the
 * next rebuild restores any saved choice. The confirm handlers map the choice to a system id, call
 * the admin service and report the outcome as a message.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IMessageUWLCacheAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdminView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;

import java.io.Serializable;
import java.util.Date;

public class UWLCacheAdminView implements Serializable { 
  
  /** serialVersionUID is the unique identifier for this class. */
  private static final long serialVersionUID = 5260484115156631698L;
  
  /** The static logging/tracing location used by this class. */
  private static final Location logger = Location.getLocation(UWLCacheAdmin.class);
  
  /**
   * Captured once in the constructor; wdContext gives the UIProperties and AvailableSystems nodes
   * that every handler reads or writes.
   */
  private final IPrivateUWLCacheAdminView wdThis;
  private final IPrivateUWLCacheAdminView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
        
  public UWLCacheAdminView(IPrivateUWLCacheAdminView wdThis) { 
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    } 
  
  /**
   * Starts with no dialog open and nothing saved, so the first rebuild restores no selection.
   */
  public void wdDoInit() {
    wdContext.currentContextElement();
    // no confirmation dialog is open
    wdContext.currentUIPropertiesElement().setConfirming(false);
    // this String is used to save and restore the selected system
    wdContext.currentUIPropertiesElement().setSavedSystem(null);
  }
  public void wdDoExit() {
  }
  /**
   * Used by the confirm handlers to reach the admin service; the static wdDoModifyView cannot see
   * this field and builds its own instance.
   */
  private ServiceHelper serviceHelper = new ServiceHelper();
  
  /**
   * Label of the synthetic last dropdown entry, matched with equals both when the selection is
   * restored and in getSelectedSystem, where it becomes the wildcard.
   */
  private static final String ALL_SYSTEMS = "All Systems";
  
  /** Returns the selected system, "*" for all systems, or null if nothing is selected. */
  private String getSelectedSystem() {
	  // Reads the lead selection. For example, "All Systems" returns "*", a system X returns X
	  // unchanged, and no lead selection returns null, in which case the confirm handlers do
	  // nothing.
	  IPrivateUWLCacheAdminView.IAvailableSystemsElement availableSystemsElement = 
		  wdContext.nodeAvailableSystems().currentAvailableSystemsElement();
	   if (availableSystemsElement != null) {
	       String systemId = 
	           availableSystemsElement.getSystem();
	       if (ALL_SYSTEMS.equals(systemId)) {
	           systemId = "*";
	       }
	       return systemId;
	   } else {
	       return null;
	   }
  }
  
  /**
   * The list is rebuilt on every call while no dialog is open, whatever firstTime says, so it
   * follows the systems that currently hold items.
   */
  public static void wdDoModifyView(
  	IPrivateUWLCacheAdminView wdThis, 
  	IPrivateUWLCacheAdminView.IContextNode wdContext, 
  	IWDView view, boolean firstTime) {
    
  	// While a dialog is open the list is left untouched, so the confirm handler still reads the
  	// entry the user picked.
  	if (wdContext.currentUIPropertiesElement().getConfirming()==false) {
	  	String message = null;
	  	ServiceHelper serviceHelper = new ServiceHelper();
	  	
	  	// Clearing the node first stops entries from piling up across rounds.
	  	wdContext.nodeAvailableSystems().invalidate();
	  	wdContext.currentContextElement();
	  	// Stays -1 when no saved value matches, and then no lead selection is set here.
	  	int savedIndex = -1;
	  		  	
	  	String savedSystem = wdContext.currentUIPropertiesElement
	  	 	(). getSavedSystem();
	  	
	     try {
	         // One element is added per returned system, in the order returned. If the call
	         // throws, the node stays empty, without even the All Systems entry.
	         String[] systems = serviceHelper.getSystemsWithItems();
	         int len = systems.length;
	         IPrivateUWLCacheAdminView.IAvailableSystemsNode availableSystems = 
	             wdContext.nodeAvailableSystems();
	         for (int i = 0; i < systems.length; i++) {
	             String sys = systems[i];
	             IPrivateUWLCacheAdminView.IAvailableSystemsElement element = 
	                 wdContext.createAvailableSystemsElement();
	             
	             element.setSystem(sys);
	             availableSystems.addElement(element);
	             // Exact string match; if the same system appears twice, the later index wins.
	             if (savedSystem!=null && savedSystem.equals(sys)==true)
	         	    savedIndex = element.index();
	         }
	         // Added after the loop, so its index equals systems.length; with 3 systems it sits at
	         // index 3.
	         IPrivateUWLCacheAdminView.IAvailableSystemsElement element = 
	             wdContext.createAvailableSystemsElement();
	         element.setSystem(ALL_SYSTEMS);
	         availableSystems.addElement(element);
	         // add ALL_SYSTEMS here and it will always be last index
	         if (savedSystem!=null && savedSystem.equals(ALL_SYSTEMS)==true)
	     	    savedIndex = element.index();
	
	         // Restores the choice made before the dialog; a saved "All Systems" with 2 systems
	         // selects index 2.
	         if (savedIndex != -1)
	         	wdContext.nodeAvailableSystems().setLeadSelection(savedIndex);
	    	 // The saved value is used only once, so later rebuilds do not force it again.
	    	 if (savedSystem != null) 
	    	 	wdContext.currentUIPropertiesElement().setSavedSystem(null);
	     }
	     catch(UWLException ex) {
	         // The exception message goes to the component's message manager, and the list keeps
	         // whatever elements were added before the failure.
	         message = serviceHelper.interpretUwlException(ex);
	     	 IWDMessageManager messageMgr = 
		           wdThis.wdGetAPI().getComponent().getMessageManager();
	         messageMgr.reportException(ex.getMessage(),false); 
	     }
    }
  }
  	
  public final void wdOnContextMenu(
    IWDContextMenuManager contextMenuManager, 
    IWDContextMenuEvent	contextMenuEvent
  ) {  
  }  	
  /** Hook method called by framework code immediately before a loose event is dispatched. */
  public void wdDoBeforeAction(final IWDBeforeAction validation) {
  }

  /** Declared validating event handler. */
  public void onActiononClearExpiredItems(final IWDCustomEvent wdEvent)
  {
    // remember what's selected in the dropdown
    wdContext.currentUIPropertiesElement().setConfirming(true);
    // The choice is saved before the dialog because the cancel path relies on the next rebuild to
    // reapply it.
    if (wdContext.currentAvailableSystemsElement() != null) 
    	wdContext.currentUIPropertiesElement().setSavedSystem(
    	wdContext.currentAvailableSystemsElement().getSystem());
     
        IWDConfirmationDialog oConfirmDialog;
        IWDWindowManager oWindowManager = 
          wdComponentAPI.getWindowManager();
        // OK fires the ClearExpiredItemsConfirmed handler and the added choice fires
        // CancelClearCache; both reset the Confirming flag.
        oConfirmDialog = oWindowManager.createConfirmationWindow(
        	wdComponentAPI.getTextAccessor().getText(
	        	IMessageUWLCacheAdmin.CONFIRM_CLEAR_EXPIRED_ITEMS),
	            	IPrivateUWLCacheAdminView.WD_EVENTHANDLER_ON_ACTION_CLEAR_EXPIRED_ITEMS_CONFIRMED, 
	                wdComponentAPI.getTextAccessor().getText(
	                		IMessageUWLCacheAdmin.OK_BUTTON_TEXT));
        oConfirmDialog.addChoice(IPrivateUWLCacheAdminView.WD_EVENTHANDLER_ON_ACTION_CANCEL_CLEAR_CACHE, 
        		wdComponentAPI.getTextAccessor().getText(
        				IMessageUWLCacheAdmin.CANCEL_BUTTON_TEXT));
        oConfirmDialog.show();
  }  

  /** Declared validating event handler. */
  public void onActiononClearCache(final IWDCustomEvent wdEvent)
  {
    // Same flag-and-save steps as the expired-items action; only the dialog text and the handler
    // fired on OK differ.
    wdContext.currentUIPropertiesElement().setConfirming(true);
    if (wdContext.currentAvailableSystemsElement() != null) 
    	wdContext.currentUIPropertiesElement().setSavedSystem(
    	wdContext.currentAvailableSystemsElement().getSystem());
     
        IWDConfirmationDialog oConfirmDialog;
        IWDWindowManager oWindowManager = 
          wdComponentAPI.getWindowManager();
        oConfirmDialog = oWindowManager.createConfirmationWindow(
        	wdComponentAPI.getTextAccessor().getText(
        	IMessageUWLCacheAdmin.CONFIRM_CLEAR_CACHE),
            	IPrivateUWLCacheAdminView.WD_EVENTHANDLER_ON_ACTION_CLEAR_CACHE_CONFIRMED, 
                wdComponentAPI.getTextAccessor().getText(
                		IMessageUWLCacheAdmin.OK_BUTTON_TEXT));
        oConfirmDialog.addChoice(IPrivateUWLCacheAdminView.WD_EVENTHANDLER_ON_ACTION_CANCEL_CLEAR_CACHE, 
        		wdComponentAPI.getTextAccessor().getText(IMessageUWLCacheAdmin.CANCEL_BUTTON_TEXT));
        oConfirmDialog.show(); 
  }  

  /**
   * Leaves the page by navigating in place to a fixed portal role path, with NO_DUPLICATIONS as
   * the history mode.
   */
  public void onActionExit(IWDCustomEvent wdEvent) {
  WDPortalNavigation.navigateAbsolute(    	
                                     
                     "ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_webflow_type_admin", 
					 WDPortalNavigationMode.SHOW_INPLACE, 
					 null, 
					 // service call attributes 
					 null, 
					 WDPortalNavigationHistoryMode.NO_DUPLICATIONS,
					 null, 
					 null, 
					 null)  ;
  }

  static {
    // Traces the id string once per class load.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  /**
   * Clears only the flag; SavedSystem is kept so the next rebuild selects the earlier entry and
   * then clears it.
   */
  public void onActionCancelClearCache(IWDCustomEvent wdEvent) {
	   wdContext.currentUIPropertiesElement().setConfirming(false);
       // just let the wdDoModifyView restore the dropdown
  }

  /**
   * The saved value is cleared so the next rebuild applies no selection; the system is read from
   * the list, which was not rebuilt while the dialog was open.
   */
  public void onActionClearCacheConfirmed(IWDCustomEvent wdEvent) {
	  wdContext.currentUIPropertiesElement().setConfirming(false);
	  wdContext.currentUIPropertiesElement().setSavedSystem(null);
	  String system = getSelectedSystem();
	 
	  if (system != null) {
	      String message = "" + system;
	      try {
	      	  // Any exception is caught and its message shown as a warning; success is reported
	      	  // only when clearCache returns.
	      	  serviceHelper.getUwlAdmin().clearCache(system);
	          message = "Cache Operation Successful";
	          IWDMessageManager messageMgr =
	                wdComponentAPI.getMessageManager();
	          messageMgr.reportSuccess(message);        
	
	      } catch (Exception ex) {
	          message = serviceHelper.interpretUwlException(ex);
	     	  IWDMessageManager messageMgr =
	                wdComponentAPI.getMessageManager();
	          messageMgr.reportWarning(ex.getMessage());      	          
	      }
	 }
  }

  /** Declared validating event handler. */
  public void onActionClearExpiredItemsConfirmed(final IWDCustomEvent wdEvent)
  {
	// Same reset as the clear-cache confirm handler, after which the still-unchanged selection is
	// read.
	wdContext.currentUIPropertiesElement().setConfirming(false);
	wdContext.currentUIPropertiesElement().setSavedSystem(null);
	String system = getSelectedSystem();
	 
	  if (system != null) {
	      String message = "" + system;
	      try {
	      	  // Passes the current time along with the system; only UWLException is caught, so any
	      	  // other exception leaves this handler uncaught.
	      	  serviceHelper.getUwlAdmin().cleanupExpiredItems(system, new Date());
	          message = "Cache Operation Successful";
	          IWDMessageManager messageMgr =
	                wdComponentAPI.getMessageManager();
	          messageMgr.reportSuccess(message);
	      } catch (UWLException ex) {
	          message = serviceHelper.interpretUwlException(ex);
	          IWDMessageManager messageMgr =
	                wdComponentAPI.getMessageManager();
	           messageMgr.reportWarning(ex.getMessage());
	      }
	 }
  }

}
