/*
 * Runs user-chosen workflow actions on the previewed item and switches which detail panel (memos,
 * attachments, history) the preview shows. At render, wdDoModifyView builds buttons for the item's
 * actions that survive the exclude rules. A click reaches onActionUWLAction, which looks the
 * action up, stores it in the uwlAction field, and either runs ConfirmEvent at once or opens a
 * Yes/No dialog whose Yes choice calls ConfirmEvent in a later request. ConfirmEvent then either
 * forwards a command to the caller through the outbound plug, handles a UI action locally, or
 * executes the action through its provider and reloads the item. wdDoInit must run before the
 * action handlers, because it sets the uwlService field they use.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.DetailCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePreviewControlActions;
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
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Controller implementation of the preview control actions view.
 */
public class PreviewControlActions implements Serializable {
	private static final long serialVersionUID = 7024347406871223942L;
	/**
	 * Entries are logged under the UWLPreview location, so this view's messages appear in the same
	 * category as the preview component's.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	/**
	 * ***DO NOT MODIFY***
	 * Accessor to the internal implementation of the corresponding java controller.
	 */
	private final IPrivatePreviewControlActions wdThis;
	/**
	 * The generic context node wrapper 
	 * ('cookie jar' for easy access to context node element proxies). 
	 */
	private final IPrivatePreviewControlActions.IContextNode wdContext;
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
	public PreviewControlActions(IPrivatePreviewControlActions wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	
	
	
	
	/**
	 * Written by onActionUWLAction and read by ConfirmEvent, possibly in a later request after the
	 * dialog. The value is never cleared, so it holds the last action looked up.
	 * onActionCreateAction uses a local variable of the same name and leaves this field unchanged.
	 */
	private Action uwlAction;
	/**
	 * Null until wdDoInit runs. The static wdDoModifyView and onActionCreateAction fetch their own
	 * helper instead of reading this field.
	 */
	private ServiceHelper uwlService;
	
	static {
		// Log the version id of this class
		String id = "$Id$";
		// Logs the version id string once per class load, at info level, under a fixed Web Dynpro
		// location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
  	
	/**
	 * Adds one Settings element, which the next line reads back as the current element.
	 * onActionToggleAlsoDisplay relies on it too, and the "also" area starts expanded.
	 */
	public void wdDoInit() {
		
		//Setting row
		
		wdContext.nodeSettings().addElement(wdContext.createSettingsElement());
		wdContext.currentSettingsElement().setAlsoAreaExpanded(true);
		
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
	}
  	
	public void wdDoExit() {
		
	}
  	
	/**
	 * Static, so it gets the controller and context as parameters and cannot reach the instance
	 * fields. resetView returns the view to its designed layout, so the action buttons are rebuilt
	 * on every render rather than added again.
	 */
	public static void wdDoModifyView(IPrivatePreviewControlActions wdThis,
			IPrivatePreviewControlActions.IContextNode wdContext, IWDView view, boolean firstTime) {
		/* Modify View: Called by the runtime before the rendering of this view to perform
		 any additional dynamic modifications of the generic UI structure. */
		
		view.resetView();
		
	 
		Item item =  wdContext.currentDataElement().getUwlItem();
		
		// While the interface controller's delay-preview flag is set, no action buttons are
		// created and the reset container stays empty.
		if(!wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentControlsElement().getDelayPreview()){
			
			if(item != null){
				
				
				ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
				
				// The cast requires the view element with id "ActionsContainer" to be a
				// transparent container.
				IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)view.getElement("ActionsContainer");
				
				DetailCreator dc = new DetailCreator(uwlService,view,false);
				// The exclude list comes from this view's own state element. onActionCreateAction
				// reads the exclude sections from the interface controller's state element
				// instead.
				String excludeList = wdContext.currentStateInformationElement().getExcludeActions();
				UWLView uwlview =  wdContext.currentDataElement().getUwlView();
				UWLView uwlMainview =  wdContext.currentDataElement().getMainUwlView();
				//show the available actions that are not excluded
				
				dc.createAvaiableActions(_RootUIElementContainer,item,ActionHelper.createExcludeActionSetForPreview( wdContext.currentDataElement().getCurrentNavId(), 
						 						wdContext.currentStateInformationElement().getConfigureGroup(),excludeList,uwlMainview ,uwlview ,uwlService,
						 						wdContext.currentStateInformationElement().getDynamicViewSize()));
			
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
	 * Runs the fixed action "uwlTaskWizard" on the current item. Unlike onActionUWLAction, it asks
	 * for no confirmation and does not check whether a note or user selection is required.
	 */
	public void onActionCreateAction(IWDCustomEvent wdEvent
	) {
		
		//get action for item and execute it
	 
		ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		
		// When the parsed exclude set contains "ACTIONS", this handler does nothing at all. With
		// no current item, or no such action for it, it also returns silently.
		Set excludeSections = ActionHelper.createExcludeSetFromString(wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentStateInformationElement().getExcludeSections(),true);
		boolean displayAtions = !excludeSections.contains("ACTIONS");

		if(displayAtions){
			if(wdContext.currentDataElement().getUwlItem() != null){
				Action uwlAction = uwlService.getActionForItem(wdContext.currentDataElement().getUwlItem(), "uwlTaskWizard");
			
				if(uwlAction != null){
					
					long itemIds[] = new long[1];
					itemIds[0] = wdContext.currentDataElement().getUwlItem().getInternalId();

					UWLActionControl ac = new UWLActionControl(uwlAction,uwlService,wdComponentAPI.getWindowManager());
					
					try {
						
						// Any failed status marks the whole run as an error. All messages are
						// appended in order with no separator. For example, a success "A" and a
						// failure "B" report the exception text "AB" and leave the item
						// unreloaded. A null result reports nothing.
						ProviderStatus[] s = ac.excuteAction(itemIds);
						
						if (s != null) {
							
							StringBuffer message = new StringBuffer();
							boolean error = false;
							for (int i = 0; i < s.length; i++) {
								
								if(s[i].isSuccess() == false){
									error = true;
								}
								message.append(s[i].getMessage());
							}
							if(error){
								wdComponentAPI.getMessageManager().reportException(message.toString(), true);
							}else{ 
								// The item is reloaded into the context only after a fully
								// successful run, so the preview shows the item's updated state.
								wdContext.currentDataElement().setUwlItem(uwlService.forceReloadOfItem(itemIds[0]));   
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
  	

	public void onActionDisplayMemos(IWDCustomEvent wdEvent
	) {
		// Each of the three display handlers sets exactly one of the history, attachments and
		// memos flags to true, so the panels are mutually exclusive.
		wdContext.currentControlsElement().setDisplayHistory(false);
		wdContext.currentControlsElement().setDisplayAttachments(false);
		wdContext.currentControlsElement().setDisplayMemos(true);
	}
  	

	public void onActionDisplayItemDetail(IWDCustomEvent wdEvent
	) {
		
		// Item detail is shown through the attachments flag. ConfirmEvent routes the viewDetail
		// action here.
		wdContext.currentControlsElement().setDisplayHistory(false);
		wdContext.currentControlsElement().setDisplayAttachments(true);
		wdContext.currentControlsElement().setDisplayMemos(false);
	}
  	

	public void onActionDisplayHistory(IWDCustomEvent wdEvent
	) {
		
		wdContext.currentControlsElement().setDisplayHistory(true);
		wdContext.currentControlsElement().setDisplayAttachments(false);
		wdContext.currentControlsElement().setDisplayMemos(false);
		
	}
  	

	public void onActionToggleAlsoDisplay(IWDCustomEvent wdEvent
	) {
		
		// Flips the flag that wdDoInit sets to true on the single Settings element.
		boolean isOpen = wdContext.currentSettingsElement().getAlsoAreaExpanded();
		wdContext.currentSettingsElement().setAlsoAreaExpanded(!isOpen);
	}
  	

	public void onActionUWLAction(IWDCustomEvent wdEvent, String id
	) {

		// With no current item, the click is ignored and no message is shown.
		if(wdContext.currentDataElement().getUwlItem() != null){
			
			try {
 	
				// The item is fetched again by its internal id, and the action is resolved against
				// that result.
				Item test = uwlService.getItemById(wdContext.currentDataElement().getUwlItem().getInternalId());

				uwlAction = uwlService.getActionForItem(test, id);
				
				if(uwlAction != null){
					
					//see if confirmation is needed 
					if(uwlAction.getConfirmActionDescriptions() != null){
						
						Locale locale =  uwlService.getUserLocale();
						
						String prompt = uwlAction.getConfirmActionDescriptions().getNonNullShort(locale);
						
						// The dialog only opens here. ConfirmEvent runs later, if the user chooses
						// Yes, using the action stored in the field above.
						displayConfirmDialog(prompt,locale);
						
					}else {
						
						//no confirmation needed, execute directly
						ConfirmEvent(wdEvent);
					
					}					
					
				}else{
					// An id with no matching action is logged at info level and reported to the
					// user as the "Action_Error" text.
					logger.infoT("Unknown or unsupported action " + id); 
					IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
					wdComponentAPI.getMessageManager().reportException(textAccessor.getText("Action_Error"),true);
				}
					
			}catch(UWLException e){
				
				ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
				wdComponentAPI.getMessageManager().reportException(error.createGenericErrorMessage(e),true);
				logger.catching(e);
			}
		
		}
		
	}
  	

	/**
	 * Bound to the dialog's No choice. The uwlAction field keeps its value afterwards.
	 */
	public void CancelEvent(IWDCustomEvent wdEvent
	) {
		
		//nothing to do;
		
		
	}
  	

	/**
	 * Reads the current item's internal id, so the data element must still hold an item when Yes
	 * is pressed.
	 */
	public void ConfirmEvent(IWDCustomEvent wdEvent
	) {
		
		
		if(uwlAction != null){
			
			// The action control takes an array of item ids. Here it always holds exactly one, the
			// current item.
			long itemIds[] = new long[1];
			itemIds[0] = wdContext.currentDataElement().getUwlItem().getInternalId();

				
				// The session's action command line is cleared before branching. Only the forward
				// and viewSimilar paths set it again, so a command from an earlier action is not
				// left behind.
				UWLActionControl ac = new UWLActionControl(uwlAction,uwlService,wdComponentAPI.getWindowManager());
				
				//clean the actioncommandline:
				ServiceHelper.getSessionStateInformation().setActionCommandLine(null);
				
				//see if other information needed (comment.. and so..)
				if(ac.userSelectionOrNoteRequired(itemIds)){
					// For an action named "approve" on item 42, the command is
					// "forward_approve_42". It is stored in the session and sent to the caller's
					// plug, and the method returns without executing the action here.
					String command = "forward_" + uwlAction.getName() + "_" + itemIds[0];
					ServiceHelper.getSessionStateInformation().setActionCommandLine(command);
					wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command);
					return;

				}else{
					
				//ui action
				if(ac.isUIAction()){
					//1  refreshDetail
					String actionName = uwlAction.getName();
					
					// refreshDetail reloads the item and puts the fresh copy into the context. No
					// message is reported.
					if("refreshDetail".equals(actionName)){
						wdContext.currentDataElement().setUwlItem(uwlService.forceReloadOfItem(itemIds[0]));
					
					}else{
						
						//2 viewSimilar
						if("viewSimilar".equals(actionName)){
							String command = actionName;
							ServiceHelper.getSessionStateInformation().setActionCommandLine(command);
							wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command);
							return;
			
						}else{
							
							//3 viewDetail
							if("viewDetail".equals(actionName)){
								
								// The viewDetail, viewMemos and viewHistory actions reuse the
								// panel handlers above. manageAttachments fires the attachments
								// plug.
								onActionDisplayItemDetail(wdEvent);
								return;
							}else{
								
								//4 viewMemos
								if("viewMemos".equals(actionName)){
									
									onActionDisplayMemos(wdEvent);
									return;
									
								}else{
									
									//5 viewHistory
									if("viewHistory".equals(actionName)){

										onActionDisplayHistory(wdEvent);
										return;
									}else{
										
										//6 attachments
										if("manageAttachments".equals(actionName)){
										
											onActionManageAttachments(wdEvent);
											return;
										}else{
										
										//unknown ui action
										logger.infoT("Method not implement yet for " +uwlAction.getName());
										// Reached by a UI action whose name matches none of the
										// six handled names. The user sees the generic
										// "Action_Error" text.
										IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
										wdComponentAPI.getMessageManager().reportException(	textAccessor.getText("Action_Error"),true);
										}
									}
								}
							}
						}
					}
				}else{
					//execute the action through its provider
				
				try {	
					
					// Same status aggregation as in onActionCreateAction: any failure reports
					// every message as an exception, and full success reloads the item and reports
					// success.
					ProviderStatus[] s = ac.excuteAction(itemIds);
					
					if (s != null) {
						
						StringBuffer message = new StringBuffer();
						boolean error = false;
						 
						for (int i = 0; i < s.length; i++) {
							
							if(s[i].isSuccess() == false){
								error = true;
							}
							message.append(s[i].getMessage());
						}
						if(error){
							wdComponentAPI.getMessageManager().reportException(message.toString(), true);
						}else{
							 
							wdContext.currentDataElement().setUwlItem(uwlService.forceReloadOfItem(itemIds[0]));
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
  	

	public void onActionManageAttachments(IWDCustomEvent wdEvent
	) {
		

		Item item =  wdContext.currentDataElement().getUwlItem();
		// The attachment list comes from the interface controller's controls element, not from
		// this view's context.
		List list = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentControlsElement().getAttachmentList();
		wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugStartManageAttachments(item,list);
		
		
	}
  	

	private void displayConfirmDialog(String text, Locale locale) {
		     
		    // Handlers are found by their method names, so renaming ConfirmEvent or CancelEvent
		    // breaks the dialog. Yes is the first choice and No is added second, each labelled in
		    // the user's locale.
		    IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers("ConfirmEvent");
		    
		    IWDConfirmationDialog confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(text,eConfirm,TextMessageKey.YES.getTextMessage(locale));

		    IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers("CancelEvent");
		    confirm.addChoice(eCancel,TextMessageKey.NO.getTextMessage(locale));
		      
		    confirm.open();
		  
	}}
