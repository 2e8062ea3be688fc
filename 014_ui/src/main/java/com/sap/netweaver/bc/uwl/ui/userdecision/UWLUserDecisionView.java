/*
 * Backs a Web Dynpro view that shows the user-decision buttons for the current work item and
 * carries out the decision the user picks. The static wdDoModifyView rebuilds the section on every
 * render. It asks the service helper for the item's user-decision actions minus the excluded ones,
 * then picks a header title and decides whether a note field is shown. It creates one button per
 * plain action or per group-action alternative, each bound to the HandleUserDecision action with
 * id and groupActionKey parameters. onActionHandleUserDecision resolves the clicked action into
 * the uwlAction field and either opens a yes/no dialog wired to ConfirmEvent and CancelEvent or
 * confirms at once; ConfirmEvent runs the action, reports the provider statuses and may fire the
 * return-to-caller plug. wdDoInit must run before any handler, since it sets uwlService and
 * creates the state element.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision;

import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.AbstractComponentUtil;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IMessageUWLUserDecision;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLUserDecisionView;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UWLUserDecisionView implements Serializable{
	
	private static final long serialVersionUID = 6301621587617238762L;
	private static final Location logger = Location.getLocation(UWLUserDecision.class);
		
		static {
			String ID = "$Id$";
			Location.getLocation("ID.com.sap.tc.webdynpro").infoT(ID);
		}
		
		/**
		 * Generated controller handle, its context, controller API and component API, captured
		 * once in the constructor; every non-static handler reads through these.
		 */
		private final IPrivateUWLUserDecisionView wdThis;
		private final IPrivateUWLUserDecisionView.IContextNode wdContext;
		private final IWDViewController wdControllerAPI; 
		private final IWDComponent wdComponentAPI; 
		
		/**
		 * Action resolved by the last onActionHandleUserDecision call. ConfirmEvent may run in a
		 * later request after the confirmation dialog, so the action is kept in a field rather
		 * than a local. Null means the lookup failed, and ConfirmEvent then only clears the note.
		 */
		private Action uwlAction;
		/**
		 * Set in wdDoInit and handed by ConfirmEvent to UWLActionControl, so it is only usable
		 * after init.
		 */
		private ServiceHelper uwlService;
		
		public UWLUserDecisionView(IPrivateUWLUserDecisionView wdThis){
			this.wdThis = wdThis;
			this.wdContext = wdThis.wdGetContext();
			this.wdControllerAPI = wdThis.wdGetAPI();
			this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
		}

		/**
		 * Lifecycle-Hook called if used controller instance is created.
		 * Only called once for each controller instance.
		 */
		public void wdDoInit()
		{
			uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
			
			// Creates the state element that wdDoModifyView reads and writes; -1 marks that no
			// item has been shown yet and is compared against item internal ids to detect a change
			// of item.
			wdContext.nodeStateInformation().addElement(wdContext.createStateInformationElement());
			wdContext.currentStateInformationElement().setSelectedItemId(-1);
		}

		/**
		 * Lifecycle-Hook called if used controller instance is destroyed.
		 * Only called once for each controller instance.
		 */
		public void wdDoExit()
		{
		}
		
		/**
		 * Builds the action controls to show. 
		 * @param wdThis
		 * @param wdContext
		 * @param rootView
		 */
		public static void wdDoModifyView(IPrivateUWLUserDecisionView wdThis, 
										  IPrivateUWLUserDecisionView.IContextNode wdContext, 
										  IWDView rootView, 
										  boolean firstTime){
			// Drops earlier dynamic changes so visibility and buttons are rebuilt from scratch on
			// each render instead of piling onto the last one.
			rootView.resetView();
			
			ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
			IPrivateUWLUserDecisionView.IDataElement de = wdContext.currentDataElement();
			Item item = de.getUwlItem();
			Locale locale = uwlService.getUserLocale();
			boolean isUserDecision = false;
			boolean displayAttachmentNode = false;
			String title = null;
			
			// Header cleared first so a render that finds no decisions keeps no title from a
			// previous item.
			de.setHeaderText(null);
			List actionList = new ArrayList();
			// Actions are looked up only when the decision controller does not exclude the
			// section, the preview is not delayed and an item is set; otherwise the note is
			// cleared and, with isUserDecision still false, the section is hidden below.
			if (!wdThis.wdGetUWLUserDecisionController()
					   .wdGetContext()
					   .currentStateInformationElement()
					   .getExcludeSection() && 
				!wdThis.wdGetUWLUserDecisionInterfaceController()
					   .wdGetContext()
					   .currentDataElement()
					   .getDelayPreview() && 
				item!= null){
				// Items from the connector with this id get the plain text editor for the note,
				// all others the formatted one; exactly one of the two is made visible.
				if(item.getConnectorId().equals("WebFlowConnector")){
					wdContext.currentDataElement().setRichTextEditVisibility(WDVisibility.NONE);
					wdContext.currentDataElement().setTextEditVisibility(WDVisibility.VISIBLE);
				}else{
					wdContext.currentDataElement().setRichTextEditVisibility(WDVisibility.VISIBLE);
					wdContext.currentDataElement().setTextEditVisibility(WDVisibility.NONE);
				}
				// A note typed for one item must not carry over to another, so it is cleared when
				// the item's internal id differs from the remembered one, e.g. switching from item
				// 7 to item 9 empties it while re-rendering item 7 keeps it.
				if (item.getInternalId() != wdContext.currentStateInformationElement().getSelectedItemId()){
					de.setUserNote(null);
				}
				wdContext.currentStateInformationElement().setSelectedItemId(item.getInternalId());
				// Excluded action names are stored as a string in the decision controller's state
				// and turned into a set by ActionHelper; the service returns the item's
				// user-decision actions with those left out.
				List actions = 	uwlService.getAllUserDecisionActionsForItem(item, 
																			ActionHelper.createExcludeSetFromString(wdThis.wdGetUWLUserDecisionController()
																					 									 .wdGetContext()
																					 									 .currentStateInformationElement()
																					 									 .getExcludeActions() , false));		
				// GroupAction is tested before Action because the button loop below also treats
				// group actions as Actions. The title comes from the first action that yields a
				// non-null one: a group action's short text or a plain action's UserDecisionTitle
				// property. The note field is shown if any group action needs a note or any plain
				// action has a non-blank UserDecisionNote property.
				for ( Iterator it = actions.iterator(); it.hasNext(); ){	
					Object obj = it.next();
					if (obj instanceof GroupAction){
						GroupAction a = (GroupAction) obj;
						isUserDecision = true;
						actionList.add(a);	
						if (title==null){
							title = AbstractComponentUtil.getShortText(a, locale);
						}
						if ( a.isUserNoteNeeded()){
							displayAttachmentNode = true;
						}						  
					}else if (obj instanceof Action){
						Action a = (Action) obj;
						isUserDecision = true;
						actionList.add(a);
						if (title==null){
							title = a.getProperty("UserDecisionTitle");
						}
						if ( !displayAttachmentNode){
							String attachmentNote = a.getProperty("UserDecisionNote");
							if (attachmentNote != null && attachmentNote.trim().length() > 0 ){
								displayAttachmentNode = true; 
							}
						}			
					}
				}
				// Falls back to the item subject when no action supplied a title, e.g. a single
				// plain action without a UserDecisionTitle property.
				if (title==null){
					title = item.getSubject();	
				}
			}else{
				de.setUserNote(null);				
			}
			// With no decision actions, or when the lookup was skipped, the whole section is
			// hidden and no buttons are built.
			if (!isUserDecision){
				IWDTransparentContainer tc = (IWDTransparentContainer) rootView.getElement("UserDecisionSection");
				tc.setVisible(WDVisibility.NONE);			
			} else{
				// While a subprocess of the item runs, the note editors and every button are shown
				// disabled rather than hidden.
				boolean subprocessRunning = uwlService.isSubProcessRunning(item);
				de.setHeaderText(title);
				IWDFormattedTextEdit te = (IWDFormattedTextEdit) rootView.getElement("UserNote");
				IWDTextEdit plainTE = (IWDTextEdit) rootView.getElement("TextEdit");					
				// Without a note field both editors are hidden on the elements themselves;
				// otherwise only their enabled state changes here.
				if(!displayAttachmentNode){
					te.setVisible(WDVisibility.NONE);
					plainTE.setVisible(WDVisibility.NONE);				
				} else{
					te.setEnabled(!subprocessRunning);
					plainTE.setEnabled(!subprocessRunning);
				}
				// Add the action control.
				IWDTransparentContainer actionContainer = (IWDTransparentContainer) rootView.getElement("UserDecisionActionContainer");
				// Emptied before adding so buttons are never duplicated across renders.
				actionContainer.removeAllChildren();
								
				// Every button fires this view action; its id and groupActionKey parameters become
				// the arguments of onActionHandleUserDecision.
				String actionHandlerName = "HandleUserDecision";
				for ( int i = 0, size = actionList.size(); i < size; ++i ){
					Action a = (Action) actionList.get(i);
					// A group action yields one button per alternative with element id name_key,
					// e.g. action approve with alternatives A and B gives approve_A and approve_B.
					// An alternative with a blank title shows its key, and a null alternatives
					// array yields no buttons.
					if (a instanceof GroupAction){					
						GroupAction.Alternative[] alts = ((GroupAction) a).getAlternatives();
						String id = a.getName();
						if (alts != null){
							for ( int k = 0, altSize = alts.length; k < altSize; ++k ){
								String text = alts[k].getTitle();
								
								if (text == null || text.trim().length()==0){
									text = alts[k].getKey();
								}
								String tooltip = null;
								String key = alts[k].getKey();
								Map parameters = new HashMap();
								parameters.put("id", id);
								parameters.put("groupActionKey", key);	
								IWDButton button = createButtonAction(rootView, id + "_" + key, text, tooltip, !subprocessRunning, actionHandlerName, parameters);
								actionContainer.addChild(button);
							}
						}					
					}else{
						// A plain action yields a single button named after the action, with its
						// short text as label, its long text as tooltip and an empty
						// groupActionKey.
						String text = AbstractComponentUtil.getShortText(a, locale);
						String tooltip = AbstractComponentUtil.getLongText(a, locale);
						String id = a.getName();
						Map parameters = new HashMap();
						parameters.put("id", id);
						parameters.put("groupActionKey", "");	
						IWDButton button = createButtonAction(rootView, id, text, tooltip, !subprocessRunning, actionHandlerName, parameters);
						actionContainer.addChild(button);
					}
				}
			}								
		}
		
		/**
		 * Hook method called to allow modification of the context menu.
		 * Custom context menu modifications can be added here.
		 * 
		 * @param contextMenuManager
		 *            the context menu manager
		 * @param wdContextMenuEvent
		 *            the description of the position where the context menu
		 *            will be displayed
		 */
		public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent wdContextMenuEvent)
		{
		}

		/**
		 * Hook method for pre phase of input processing.
		 * Implement validation of user input here.
		 * 
		 * @param validation
		 *            the description of the event
		 */
		public void wdDoBeforeAction(IWDBeforeAction validation)
		{
		}
		
		/**
		 * Handle action for user decision.
		 * Used for both single action processing and group action processing.
		 * 
		 * @param wdEvent
		 * @param id
		 * @param groupActionKey
		 */
		public void onActionHandleUserDecision(IWDCustomEvent wdEvent, String id, String groupActionKey){
			// The action is looked up again by name for the current item rather than taken from
			// the render, so a name the item no longer offers gives null and a warning with the id
			// appended.
			ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
			uwlAction = uwlService.getActionForItem(wdContext.currentDataElement().getUwlItem(), 
													id);	
			if (uwlAction!= null){
				if (uwlAction instanceof GroupAction){
					// For a group action the clicked alternative's key is stored on the action; a
					// blank key only warns, and processing still goes on to confirmation.
					if (groupActionKey != null && groupActionKey.trim().length() > 0 ){
						((GroupAction)uwlAction).setSelectedAlternativeKey(groupActionKey);				
					}else{
						wdComponentAPI.getMessageManager().reportWarning(wdComponentAPI.getTextAccessor().getText(IMessageUWLUserDecision.INVALID_ACTION_ID) + id);
					}
				}			
				// Actions with confirm descriptions open a yes/no dialog and stop here, leaving
				// ConfirmEvent or CancelEvent to run from the dialog; all others confirm at once
				// with the same event.
				if (uwlAction.getConfirmActionDescriptions()!= null){				
					Locale locale = uwlService.getUserLocale();			
					String prompt = uwlAction.getConfirmActionDescriptions().getNonNullShort( locale ); 
					this.displayConfirmDialog(prompt, locale);
				}
				else{
					this.ConfirmEvent(wdEvent);
				}
			}
			else{
				wdComponentAPI.getMessageManager().reportWarning(wdComponentAPI.getTextAccessor().getText(IMessageUWLUserDecision.INVALID_ACTION_ID) + id);
			}
		}
	
		/**
		 * Handle the cancel event from the user decision dialog
		 * @param wdEvent
		 */
		public void CancelEvent(IWDCustomEvent wdEvent){
			// Declining only discards the typed note; uwlAction keeps its value.
			wdContext.currentDataElement().setUserNote(null);			
		}
		
		/**
		 * Handler the OK/Confirm event for UWL user decisions.
		 * 
		 * @param wdEvent
		 */
		public void ConfirmEvent(IWDCustomEvent wdEvent){
			// Null when the last lookup failed; then only the note is cleared at the end.
			if (uwlAction!= null){
				Item item = wdContext.currentDataElement().getUwlItem();
				// The action control takes an array of ids, here always holding just the current
				// item.
				long[] itemIds = new long [] {item.getInternalId()};		
			
				UWLActionControl ac = new UWLActionControl(uwlAction, uwlService, wdComponentAPI.getWindowManager());
				// Starts from the action's own setting; if it is false at the end, the
				// return-to-caller plug fires.
				boolean canReturnToDetailPage = uwlAction.isReturnToDetailViewAllowed();
				// UI actions are not executed here: uwlReturnToTable only forces the return, and
				// any other UI action warns and keeps the view.
				if (ac.isUIAction()){
					if ("uwlReturnToTable".equals(uwlAction.getName())){
						canReturnToDetailPage = false;
					}else{						
						canReturnToDetailPage = true;
						wdComponentAPI.getMessageManager().reportWarning("Method not implement yet for " + uwlAction.getName());
					}										
				}else{
					Map map = new HashMap();
					// Parse the user note
					String text  = null;
					// The note is passed as a string under UserDecisionNoteText only when one was
					// entered; otherwise the map stays empty.
					if ( wdContext.currentDataElement().getUserNote() != null){
						text = wdContext.currentDataElement().getUserNote().toString();
					}
					if ( text!= null ){
						map.put("UserDecisionNoteText", text);
					}					
					try{
						// A null status array gives no message and leaves canReturnToDetailPage
						// unchanged.
						ProviderStatus[] s = ac.excuteAction(itemIds, map);
						if (s != null ) {
							StringBuffer message = new StringBuffer();
							boolean error = false;
							// Messages are concatenated without a separator. Null entries are
							// skipped, and a blank message is replaced by a localized success or
							// failure text. A single failed status turns the whole result into an
							// error, e.g. statuses success then failure give one warning holding
							// both texts.
							for ( int i = 0, size = s.length; i < size; ++i ){
								if ( s[i] != null ){
									if ( !s[i].isSuccess() ){
										error = true;
									}
									String messageStr = s[i].getMessage();
									if ( messageStr== null || messageStr.trim().length() == 0){
										if ( s[i].isSuccess() ){
											messageStr = TextMessageKey.Action_Successfull.getTextMessage( uwlService.getUserLocale() );
										} else{
											messageStr = TextMessageKey.Action_Failure.getTextMessage( uwlService.getUserLocale() );
										}								
									}
									message.append(messageStr);
								}
							}
							// On error the view stays, so the user sees the warning. On success
							// the item is reloaded and the view returns to the caller when the
							// action allows it or the item is gone (the decision completed it).
							if ( error ) {
								canReturnToDetailPage = true;
								wdComponentAPI.getMessageManager().reportWarning( message.toString() );
							}else{
								wdComponentAPI.getMessageManager().reportSuccess( message.toString() );
								if (uwlService.forceReloadOfItem( item.getInternalId() ) == null){
									canReturnToDetailPage = false;
								}
							}
						}
					}
					catch(UWLException e){
						// A UWLException becomes a generic warning and is logged;
						// canReturnToDetailPage keeps its value, so the plug may still fire.
						ErrorHelper errorMsg = new ErrorHelper(wdComponentAPI.getTextAccessor());
						wdComponentAPI.getMessageManager().reportWarning( errorMsg.createGenericErrorMessage(e));
		            	logger.catching(e);
					}										
				}							
				if (canReturnToDetailPage == false){
					wdThis.wdGetUWLCustomUserDecisionInterfaceViewController().wdFirePlugOnReturnToCaller();
				}
			}
			// The note is cleared after every confirm, whatever the outcome, so it never carries
			// into a second action.
			wdContext.currentDataElement().setUserNote(null);			
		}

		/**
		 * Handle the reset event. 
		 * @param wdEvent
		 */
		public void handleResetData(IWDCustomEvent wdEvent){
			// Reset only empties the note; item and state are left as they are.
			wdContext.currentDataElement().setUserNote(null);
		}	
		
	    /**
	     * Handle the load event; nothing is loaded here.
	     * @param wdEvent
	     */
	    public void handleLoadData(IWDCustomEvent wdEvent){
	    }
		
		/**
		 * Create the confirmation dialog box.
		 * 
		 * @param text
		 * @param locale
		 */
	    private void displayConfirmDialog( String text, Locale locale ){
	    	// Handlers are found by name, so renaming ConfirmEvent or CancelEvent breaks the
	    	// dialog. The prompt is the action's confirm text, with localized Yes and No choices.
	    	IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers("ConfirmEvent");
	    	IWDConfirmationDialog confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(text, eConfirm, TextMessageKey.YES.getTextMessage(locale));
	    	IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers("CancelEvent");
	    	confirm.addChoice(eCancel, TextMessageKey.NO.getTextMessage(locale));
	    	confirm.open();
	    }
	    
	    /**
	     * Create a button with the specified properties
	     * @param rootView
	     * @param id
	     * @param text
	     * @param tooltip
	     * @param enable
	     * @param actionName
	     * @param actionParameters
	     * @return
	     */
	    private static IWDButton createButtonAction(IWDView rootView, 
	    										   String id, 
	    										   String text, 
	    										   String tooltip, 
	    										   boolean enable,
	    										   String actionName,
	    										   Map actionParameters ){
				
			// The requested id goes through AbstractComponentUtil.getValidId before it is used as
			// the element id.
			IWDButton button = (IWDButton) rootView.createElement(IWDButton.class, AbstractComponentUtil.getValidId(id));		
			button.setText(text);
			button.setTooltip(tooltip);
			IWDAction _action = rootView.getAction(actionName);	
			if (actionParameters != null){
				// Every map entry is added as a parameter of the button's action mapping, and
				// values are cast to String; these parameters reach the handler when the button
				// fires.
				for (Iterator it = actionParameters.keySet().iterator(); it.hasNext();){
					String key = (String) it.next();
					String value = (String) actionParameters.get(key);
					button.mappingOfOnAction().addParameter(key, value);			
				}			
			}			
			button.setOnAction(_action);
			button.setEnabled(enable);			
			// Flow layout data with 3px right padding spaces the buttons inside the container.
			IWDFlowData _button__LayoutData = (IWDFlowData) button.createLayoutData(IWDFlowData.class);
			_button__LayoutData.setPaddingRight("3px");				
			return button;
		}		
}
