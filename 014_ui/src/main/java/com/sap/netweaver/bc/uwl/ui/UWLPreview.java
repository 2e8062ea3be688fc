/*
 * Drives the preview pane of the item list. On init it creates the custom preview component and
 * one controls element. Each display request runs load, which takes the selected item, rereads it
 * from the service, decides whether the preview should wait on the timed trigger, and passes the
 * item and its view to the custom preview interface. The controls element carries the last
 * previewed item id and the delay flag between calls, so load can compare each selection with the
 * previous one. Other state is shared through the main interface controller's state information
 * and the item controller's found-item flag, and wdDoInit must run before load.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLPreview;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTimedTrigger;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;

import java.io.Serializable;
import java.util.Locale;

public class UWLPreview implements Serializable 
{
  
	private static final long serialVersionUID = -5655764798840422003L;

   private static final com.sap.tc.logging.Location logger=
       com.sap.tc.logging.Location.getLocation(UWLMain.class);
    /**
    * Reference to the context private interface ...
    */
   private final com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLPreview wdThis;

   /**
    * Reference to the context public interface ...
    */
   private final com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLPreview.IContextNode wdContext;

   /**
    * Reference to the used API's
    */
   private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI;

   /**
    * Reference to the component controlling interface
    */
   private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;

   /**
    * Service helper taken from the main interface controller in wdDoInit; load uses it to reread
    * the selected item.
    */
   private ServiceHelper uwlService;
   
   /**
    * Fallback namespace and component name, used when no preview component name is configured or
    * the name has no slash after its first character.
    */
   private static final String DEFAULT_PREVIEW_NAMESPACE = "sap.com/tc~kmc~bc.uwl.ui~wd_ui";
   private static final String DEFAULT_PREVIEW_COMPONENT = "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview";   
   
   
   /**
    * Caches the generated controller, its context, the controller API and the component from the
    * interface the framework passes in; all four are final and set only here.
    */
   public UWLPreview(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLPreview wdThis)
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
    * Creates the custom preview component, seeds the controls element and fetches the service
    * helper that load relies on.
    */
   public void wdDoInit()
   {
	   //Defaults to the UWLPreview.wdp component 
	   String componentName = this.wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().getPreviewComponentName();
	   String namespace = DEFAULT_PREVIEW_NAMESPACE;
	   String component = DEFAULT_PREVIEW_COMPONENT;
	   if(componentName != null){
		   // Splits at the last slash, so "a/b/C" gives namespace "a/b" and component "C"; a name
		   // without a slash, or with its only slash at position 0, keeps both defaults.
		   int pos = componentName.lastIndexOf("/");
		   if(pos > 0){
			   namespace = componentName.substring(0,pos);
			   component = componentName.substring(pos+1);
		   }
	   }
	   // The component is created only when none is active, so a repeated init reuses the existing
	   // one even if the configured name differs.
	   if(!this.wdThis.wdGetUWLCustomPreviewComponentUsage().hasActiveComponent()){
		   this.wdThis.wdGetUWLCustomPreviewComponentUsage().createComponent(component,namespace);
	   }
	   
	   // Seeds the single controls element that load reads through currentControlsElement,
	   // starting with item id 0 so a first item with another id counts as a new selection.
	   IPrivateUWLPreview.IControlsElement e = this.wdContext.createControlsElement();	
	   e.setDelayPreviewLoadingRequired(false);
	   e.setCurrentItemId(0);
	   this.wdContext.nodeControls().addElement(e);
	   uwlService = this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();

   }
   
   public void wdDoExit()
   {
	   
   }

   /**
    * Called by the WebDynpro framework to modify the view layout.
    */
   public static void wdDoModifyView(IPrivateUWLPreview wdThis, IPrivateUWLPreview.IContextNode wdContext, IWDView view, boolean firstTime) {
   }

   /**
    * Method called by the framework on the occurrence of an oncontextmenu event.
    */
   public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   }

   /**
    * Method is called from the WebDynpro framework for each individual action 
    * immediately BEFORE the first registered event handler is invoked.
    */
   public void wdDoBeforeAction(IWDBeforeAction validation) {
   }
   
   /**
    * Both entry points run load and then fire the start-custom-preview plug, so the plug fires
    * even when load hid the preview or reported an error.
    */
   public void onPlugDisplayPreview(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
   {
	   load();
	   this.wdThis.wdFirePlugStartCustomPreview(); 
   }
   
   public void loadPreviewPage(IWDCustomEvent wdEvent)
   {
	   load();
	   this.wdThis.wdFirePlugStartCustomPreview(); 
   }
   

   public void onActionTimerPreviewTrigger(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
   {
	   
   }
   
   /**
    * Works out what the preview shows for the current selection and how long it waits. Every path
    * ends in displayPreviewInformation, with nulls and false when the preview is off, nothing is
    * selected or an error occurs.
    */
   private void load()
   {
		try {
			 IPrivateUWLPreview.IStateInformationElement stateInfo = wdContext.currentStateInformationElement();
			 IPrivateUWLPreview.IControlsElement controlElement = wdContext.currentControlsElement();
			 com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface.IStateInformationElement mainStateInfo = 
				 this.wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
			 // The model helper reads the item list through the item controller's context.
			 ModelHelper modelHelper = new ModelHelper(this.wdThis.wdGetUWLItemController(), 
					 	this.wdThis.wdGetUWLItemController().wdGetContext(),
					 	this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper());
			  
			 // With preview display switched off, the pane is cleared and no item is read, marked
			 // or cached.
			 if(!stateInfo.getDisplayPreview()){
				this.wdThis.wdGetUWLCustomPreviewInterface().displayPreviewInformation(null,null,null,false); 
				return;
			}
	
			IWDView view = ((IWDView)wdControllerAPI);
			// The delay set on this trigger decides whether the preview waits; 0 means it does
			// not.
			IWDTimedTrigger timer = (IWDTimedTrigger)view.getElement("TimedPreviewTrigger");			 
	
			 ModelNodeElement dataElement =
					  modelHelper.getCurrentItemsElement();
				 // When no element is current, the element at index 0 is used; if that is also
				 // missing, the preview is hidden.
				 if (dataElement == null)
					 dataElement =
						 modelHelper.getItemsElementAt(0, false);
	
				if(dataElement != null) 
				{
					Item item = (Item)dataElement.getAttributeValue("item");
					long itemId = item.getInternalId();
					// Rereads the item by its internal id for fresh data; on failure the error is
					// only logged and the list's copy of the item is used.
					try{
						item =  this.uwlService.getItemById(itemId);
					}
					catch(UWLException exc)
					{
						logger.catching(exc);	
					}	
					String selectedNavId = mainStateInfo.getSelectedNavigationId();
					// delayOnLoad is the configured preview load delay and mainDelay the provider
					// delay; a nonzero mainDelay suppresses the back-end switching and read
					// marking below.
					int delayOnLoad = stateInfo.getDelayLoadingPreview();
					int mainDelay = stateInfo.getDelayProviderOnLoadDuration();
					//flag to indicate whether the item is found - throws exception or not
					boolean itemFound = 
					this.wdThis.wdGetUWLItemController().wdGetContext().currentControlsElement().getFoundItem();
	
					// A delay is considered only for a new item, a positive load delay and no
					// found-item flag. Switching from item 5 to item 7 with delayOnLoad 3 enters
					// this branch; reselecting item 7 takes the else branch and clears the delay.
					if(itemId != controlElement.getCurrentItemId() && delayOnLoad> 0 && !itemFound)
					{
						// Without a runtime error and with a nonpositive provider delay, the load
						// delay is used and the preview is held back only for an incomplete item.
						// After a runtime error the provider delay is used instead. With no error
						// and a positive provider delay, neither branch runs and the timer keeps
						// its delay.
						boolean skipTimer = mainStateInfo.getRuntimeError();
						if(!skipTimer && mainDelay <=0)
						{
							// delay the preview by the configured load delay
							timer.setDelay(delayOnLoad);
							controlElement.setDelayPreviewLoadingRequired(item.isIncomplete());
						}
						else if(skipTimer){
							//error identified during execution
							timer.setDelay(mainDelay);
						}
						
					}
					else
					{
						// same Item or delay is undefined
						timer.setDelay(0);
						controlElement.setDelayPreviewLoadingRequired(false);
					}
					// Records this item as the last previewed one and sets the found flag, so the
					// next load of the same item skips the delay branch.
					controlElement.setCurrentItemId(itemId);
					this.wdThis.wdGetUWLItemController().wdGetContext().currentControlsElement().setFoundItem(true);
					try
					{
						ServiceHelper uwlService = this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
						boolean delayLoading = controlElement.getDelayPreviewLoadingRequired();
						// Back-end connections are switched only when the provider delay is
						// exactly 0: off while the preview is delayed and on otherwise. The item
						// is then uncached and marked read only when it is not delayed.
						if(mainDelay == 0)
							uwlService.setAllowBackEndConnections(!delayLoading);
						if(!delayLoading && mainDelay == 0)
						{
							uwlService.clearCachedItem(itemId);	
							uwlService.setItemAsRead(itemId);
						}
							
						// The skip-loading message is reported only for an incomplete item still
						// waiting on a nonzero timer with no positive provider delay; in every
						// other case the timer is reset to 0.
						if(item.isIncomplete() && mainDelay <= 0 && timer.getDelay() != 0)
						{
							Locale locale = uwlService.getUserLocale();		
							String delayMessage = TextMessageKey.SKIP_PREVIEW_LOADING.getTextMessage(locale);
							this.wdThis.wdGetUWLMainInterfaceController().reportMessage(delayMessage);
						}
						else
						{
							timer.setDelay(0);
						}
						// The preview counts as delayed when the provider delay is positive or the
						// timer still holds a delay.
						boolean isDelayed = mainDelay > 0 || timer.getDelay() > 0;
						 //get associated view for this item
						 com.sap.netweaver.bc.uwl.config.UWLView uwlMainview = 
							 uwlService.getViewForItemType(item); 
						 //get the preselected view
						 if(uwlMainview == null || "DefaultView".equals(uwlMainview.getName()))
							 uwlMainview = 
								 uwlService.getViewByName(this.wdContext.currentUWLViewElement().getId());
						// Passes the item with the view chosen above. That is the item type's
						// view, or, when that view is missing or named DefaultView, the view whose
						// id is current in this controller's UWLView node.
						this.wdThis.wdGetUWLCustomPreviewInterface().displayPreviewInformation(item, uwlMainview, selectedNavId, isDelayed);	
					}
					catch (UWLException exc)
					{
						// A service failure while marking, uncaching or looking up views is
						// reported as a generic error and logged, and the preview is cleared.
						ErrorHelper error = new ErrorHelper(this.wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
						this.wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(exc));   
						logger.catching(exc);	
						this.wdThis.wdGetUWLCustomPreviewInterface().displayPreviewInformation(null,null,null,false); 
					}
				}	
				else
				{
					//empty selection so hide preview
					this.wdThis.wdGetUWLCustomPreviewInterface().displayPreviewInformation(null,null,null,false);	
					// Resetting the timer and the delay flag stops a delay from an earlier
					// selection from carrying over while nothing is selected.
					timer.setDelay(0);
					controlElement.setDelayPreviewLoadingRequired(false);
				}
			
		}
		catch (RuntimeException exc)
		{
			// Any runtime exception in load is reported as a generic error and logged, and the
			// preview is cleared, so the event handlers calling load do not throw.
			ErrorHelper error = new ErrorHelper(this.wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
			this.wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(exc));   
			logger.catching(exc);	
			this.wdThis.wdGetUWLCustomPreviewInterface().displayPreviewInformation(null,null,null,false); 
		}
   } 
   
}
