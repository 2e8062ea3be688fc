package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.DetailCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePreviewActions;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.io.Serializable;
import java.util.Locale;
import java.util.Set;

/**
 * Controller implementation of the preview actions view.
 */
public class PreviewActions implements Serializable {
	private static final long serialVersionUID = 3590846640199347084L;
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	/**
	 * ***DO NOT MODIFY***
	 * Accessor to the internal implementation of the corresponding java controller.
	 */
	private final IPrivatePreviewActions wdThis;
	/**
	 * The generic context node wrapper 
	 * ('cookie jar' for easy access to context node element proxies). 
	 */
	private final IPrivatePreviewActions.IContextNode wdContext;
	/**
	 * ***DO NOT USE*** 
	 * The API of the corresponding java controller.
	 * Using the wdThis member is to be preferred.
	 */
	private final IWDViewController wdControllerAPI;
	/**
	 * ***DO NOT USE*** 
	 * The API of the corresponding component.
	 * Using the wdThis member is to be preferred.
	 */
	private final IWDComponent wdComponentAPI;

	/**
	 * Internal constructor taking the corresponding internal java controller interface as context.
	 * @param wdThis, ***DO NOT MODIFY*** Accessor to the internal implementation of the corresponding java controller.
	 */
	public PreviewActions(IPrivatePreviewActions wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	
	
	
	
	private Action uwlAction;
	private ServiceHelper uwlService;
	
	static {
		// Log the version id of this class
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
  	
	public void wdDoInit() {
		
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		
	}
  	
	public void wdDoExit() {
		
	}
  	
	public static void wdDoModifyView(IPrivatePreviewActions wdThis, IPrivatePreviewActions.IContextNode wdContext,
			IWDView view, boolean firstTime) {
		/* Modify View: Called by the runtime before the rendering of this view to perform
		 any additional dynamic modifications of the generic UI structure. */
		
		view.resetView();
	 
		ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		DetailCreator dc = new DetailCreator(uwlService, view, false);
		
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)view.getElement("ActionContainer");
		// Data element must be selected before rendering; a null item skips the action list but
		// still keeps the reset view.
		Item item =  wdContext.currentDataElement().getUwlItem();
		
		// Exclusion comes from the preview interface controller's state, not this view's context,
		// so both contexts must be filled before rendering.
		Set excludeSections = ActionHelper.createExcludeSetFromString(wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentStateInformationElement().getExcludeSections(),true);
		// The section key is matched exactly as "ACTIONS"; a different spelling in the exclude
		// string leaves the actions shown.
		boolean displayAtions = !excludeSections.contains("ACTIONS");
		
  
		// When actions are excluded, the container stays empty because resetView already removed
		// what was built on the last pass.
		if(displayAtions){
			if(item != null){
 
				UWLView uwlview =  wdContext.currentDataElement().getUwlView();
				UWLView uwlMainview =  wdContext.currentDataElement().getMainUwlView();
				//show the available actions that are not excluded
				
			dc.createAvaiableActions(_RootUIElementContainer,item,ActionHelper.createExcludeActionSetForPreview(wdContext.currentDataElement().getCurrentNavId(), 
						wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentStateInformationElement().getConfigureGroup(), 
						wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentStateInformationElement().getExcludeActions(), uwlMainview ,uwlview, uwlService,
						wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentStateInformationElement().getDynamicViewSize()));
			}
		}
		 
	}

  	
	/**
	 * React on user-defined context menu event.
	 * @param contextMenuManager The context menu manager.
	 * @param event The event with information about clicked UI element.
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
	}

  	
	/**
	 * This method is invoked automatically just before processing a specific action.
	 *
	 * @param validation Possibility to veto/cancel the action.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}
  	

	/**
	 * Runs when an action button is pressed. The chosen action is kept in uwlAction so that
	 * ConfirmEvent, which the dialog calls later, can reach it.
	 */
	public void onActionUWLAction(IWDCustomEvent wdEvent, String id
	) {

		if(wdContext.currentDataElement().getUwlItem() != null){
			
			try {
 	
				// The item is looked up again by its internal id, so the action is resolved
				// against fresh item data and not the cached context copy.
				Item test = uwlService.getItemById(wdContext.currentDataElement().getUwlItem().getInternalId());

				// A null result means the id does not match any action for this item; that path
				// logs the id and shows the generic error text.
				uwlAction = uwlService.getActionForItem(test, id);
				
				if(uwlAction != null){
					
					//see if confirmation is needed 
					if(uwlAction.getConfirmActionDescriptions() != null){
						
						Locale locale =  uwlService.getUserLocale();
						
						String prompt = uwlAction.getConfirmActionDescriptions().getNonNullShort(locale);
						
						// The dialog returns through the ConfirmEvent or CancelEvent handlers, so
						// nothing can run after this call in this method.
						displayConfirmDialog(prompt,locale);
						
					}else {
						
						//no confirmation needed, execute directly
						ConfirmEvent(wdEvent);
					
					}					
					
				}else{
					logger.infoT("Unknown or unsupported action " + id); 
					IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
					wdComponentAPI.getMessageManager().reportException(textAccessor.getText("Action_Error"),true);
				}
					
			}catch(UWLException e){
				
				ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
				// Lookup failures appear as a generic message for the user, and the full exception
				// is written to the log.
				wdComponentAPI.getMessageManager().reportException(error.createGenericErrorMessage(e),true);
				logger.catching(e);
			}
		
		}
		
	}
  	

	/**
	 * Entry point both for direct execution and for the Yes choice in the dialog. It does nothing
	 * when uwlAction is null, which can happen if no action has been resolved yet.
	 */
	public void ConfirmEvent(IWDCustomEvent wdEvent
	) {
		
		
		if(uwlAction != null){
			
			long itemIds[] = new long[1];
			// Only one item is acted on; the array exists because the action control takes a batch
			// of ids.
			itemIds[0] = wdContext.currentDataElement().getUwlItem().getInternalId();

				
				UWLActionControl ac = new UWLActionControl(uwlAction,uwlService,wdComponentAPI.getWindowManager());
				
				//see if other information needed (comment.. and so..)
				
				if(ac.userSelectionOrNoteRequired(itemIds)){
					// The command string is built as forward_<action>_<id>. For example, action
					// "approve" on item 42 gives "forward_approve_42". The caller depends on this
					// format.
					String command = "forward_" + uwlAction.getName() + "_" + itemIds[0];
					wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command);
					return;

				}else{
					
				//ui action
				if(ac.isUIAction()){
					//1  refreshDetail
					String actionName = uwlAction.getName();
					
					if("refreshDetail".equals(actionName)){
						// The reloaded item is not written back to the context here, so the
						// preview keeps its old data until it is read again.
						uwlService.forceReloadOfItem(itemIds[0]);
						
					}else{
						
						//2 viewSimilar
						if("viewSimilar".equals(actionName)){
							
							
							String command = actionName;
							wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command);
							return;
			 
						}else{
							
							//3 viewDetail
							if("viewDetail".equals(actionName)){
								 
								String command = actionName;
								wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command);
								return;
								
							}else{
								//unknown ui action
								logger.infoT("Method not implement yet for " +uwlAction.getName());

			                	IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
			                	wdComponentAPI.getMessageManager().reportException(	textAccessor.getText("Action_Error"),true);
								
							}	
							
							
						}
				 
					}
					
										
				}else{
					//execute the action through its provider
				
				try {	
					
					// A null status array is treated as "nothing to report", and no message is
					// shown.
					ProviderStatus[] s = ac.excuteAction(itemIds);
					
					if (s != null) {
						
						StringBuffer message = new StringBuffer();
						boolean error = false;
						for (int i = 0; i < s.length; i++) {
							
							// If any single provider fails, the whole result is reported as an
							// error. The messages are joined with no separator.
							if(s[i].isSuccess() == false){
								error = true;
							}
							message.append(s[i].getMessage());
						}
						if(error){
							wdComponentAPI.getMessageManager().reportException(message.toString(), true);
						}else{ 
							wdComponentAPI.getMessageManager().reportSuccess(message.toString());
						}
					}
					
					
				} catch (UWLException e) {
					
					ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
					wdComponentAPI.getMessageManager().reportException(error.createGenericErrorMessage(e), true);
					logger.catching(e);
				}
			}
			}
			
			
	}
		
	}
  	

	public void CancelEvent(IWDCustomEvent wdEvent
	) {
		
		//nothing to do;
		
		
	}
  	

	private void displayConfirmDialog(String text, Locale locale) {
		     
		    // The handler names must match ConfirmEvent and CancelEvent exactly. If a handler is
		    // renamed, the lookup no longer finds it.
		    IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers("ConfirmEvent");
		    
		    IWDConfirmationDialog confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(text,eConfirm,TextMessageKey.YES.getTextMessage(locale));

		    IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers("CancelEvent");
		    confirm.addChoice(eCancel,TextMessageKey.NO.getTextMessage(locale));
		      
		    confirm.open();
	}
}
