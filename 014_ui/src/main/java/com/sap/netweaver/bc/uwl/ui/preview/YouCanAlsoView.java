/*
 * Shows a set of extra action links for the current work item in a preview panel, and runs the
 * action the user picks. wdDoModifyView builds the links once through DetailCreator, leaving out
 * an exclude set from ActionHelper. setDisplayButtons then hides links and containers based on the
 * Controls flags. onActionUWLAction looks up the chosen action and stores it in uwlAction. It
 * either opens a Yes/No dialog whose Yes choice calls ConfirmEvent, or calls ConfirmEvent at once.
 * ConfirmEvent forwards to the caller, handles UI-only actions locally, or executes the action and
 * reports its provider statuses; wdDoInit must set uwlService before either handler runs.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.DetailCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateYouCanAlsoView;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class YouCanAlsoView implements Serializable {
	private static final long serialVersionUID = -3392845190899411189L;
		
	/**
	 * Logs under the UWLPreview location, so this view's messages appear in that category rather
	 * than under this class.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
  	private final IPrivateYouCanAlsoView wdThis;
  	private final IPrivateYouCanAlsoView.IContextNode wdContext;
  	private final IWDViewController wdControllerAPI;
  	private final IWDComponent wdComponentAPI;
	
	/**
	 * Written by onActionUWLAction and read later by ConfirmEvent, which may run from the
	 * confirmation dialog in a later request; it is never cleared, so it holds the last action
	 * that was looked up.
	 */
	private Action uwlAction;
	/**
	 * Stays null until wdDoInit runs; onActionUWLAction and ConfirmEvent dereference it without a
	 * check.
	 */
	private ServiceHelper uwlService;
	
	static {
		final String id = "$Id$"; //$NON-NLS-1$
		// Runs once when the class loads and writes the id string at info level to the shared Web
		// Dynpro location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);	//$NON-NLS-1$
	}
	
  	/**
  	 * Caches the context, controller API and component once, so the instance handlers below never
  	 * ask wdThis for them again.
  	 */
  	public YouCanAlsoView(final IPrivateYouCanAlsoView wdThis) {
    	this.wdThis = wdThis;
    	this.wdContext = wdThis.wdGetContext();
    	this.wdControllerAPI = wdThis.wdGetAPI();
    	this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  	}
  	

  	public void wdDoInit() {
  		this.uwlService = this.wdThis.wdGetUWLServiceController().getUWLServiceHelper();
  	}

  	public void wdDoExit() {}
	
	public static void wdDoModifyView(final IPrivateYouCanAlsoView wdThis, 
									  final IPrivateYouCanAlsoView.IContextNode wdContext, 
									  final IWDView view,
	                                  final boolean firstTime) {

		// The view is reset on every call, before the links are rebuilt and before visibility is
		// set below.
		view.resetView();

		// Same defaults as onActionDisplayItemDetail: the DisplayAttachments flag is what
		// setDisplayButtons reads as "item detail is showing".
		if (firstTime) {
	  		wdContext.currentControlsElement().setDisplayHistory(false);
	  		wdContext.currentControlsElement().setDisplayAttachments(true);
	  		wdContext.currentControlsElement().setDisplayMemos(false);
		}
  		
  		final ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
  		
  		DetailCreator dc = new DetailCreator(uwlService, view, false);
  		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)view.getElement("ActionsContainer");  //$NON-NLS-1$
  		  		
		// With no item nothing is built, so AlsoActionContainer stays empty and setDisplayButtons
		// hides the whole panel.
		Item item = wdContext.currentDataElement().getUwlItem();
		if( item != null ) {
			UWLView uwlview = wdContext.currentDataElement().getUwlView();
			UWLView uwlMainview = wdContext.currentDataElement().getMainUwlView();
  			String excludeList = wdContext.currentStateInformationElement().getExcludeActions();
  			
  			IWDTransparentContainer container = (IWDTransparentContainer)view.getElement("AlsoActionContainer");
  			// Links are created only into an empty container, so repeated calls do not add
  			// duplicate links.
  			if( container.numberOfChildren() == 0 ) {
  				// Actions in the set built from the navigation id, configure group, exclude
  				// string, both views and dynamic view size get no link.
  				dc.createCanAlsoDoLinks(container, 
  									    item, 
  									    ActionHelper.createExcludeSetForYouCanAlso(
											wdContext.currentDataElement().getCurrentNavId(), 
											wdContext.currentStateInformationElement().getConfigureGroup(), 
											excludeList,
											uwlMainview,
											uwlview,
											uwlService,
											wdContext.currentStateInformationElement().getDynamicViewSize())
									   );	
		  	}	  	    
  		}
  		// Runs whether or not an item exists, because it also handles hiding the panel when there
  		// are no links.
  		setDisplayButtons(wdThis, wdContext, view);
	}
	
	
	public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event) { /* Not needed */ }

	public void wdDoBeforeAction(final IWDBeforeAction validation) { /* Not needed */ }

	/**
	 * Runs the uwlTaskWizard action for the current item straight away, with no confirmation step.
	 * If there is no item, or the item has no such action, nothing happens.
	 */
	public void onActionCreateAction(final IWDCustomEvent wdEvent ) {
		final ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		if(wdContext.currentDataElement().getUwlItem()!= null){
			final Action uwlAction = uwlService.getActionForItem(wdContext.currentDataElement().getUwlItem(), "uwlTaskWizard"); //$NON-NLS-1$
			if( uwlAction != null ) {
			  // excuteAction takes an array of internal item ids, so the single item is wrapped in
			  // a one-element array.
			  final long[] itemIds = new long[1];
				itemIds[0] = wdContext.currentDataElement().getUwlItem().getInternalId();

				// create the action control
				final UWLActionControl ac = 
				  new UWLActionControl(uwlAction, uwlService, wdComponentAPI.getWindowManager());
				
				try {
					// All status messages are joined with no separator, and one failure turns the
					// whole report into a warning. For example, statuses (success "A", failure
					// "B") give the warning "AB". An empty array reports an empty success, and
					// null reports nothing.
					ProviderStatus s[] = ac.excuteAction(itemIds);
					if(s != null){
						StringBuffer message = new StringBuffer();
						boolean error = false;
						for(int i = 0 ; i < s.length; i++){
							if(!s[i].isSuccess()){
								error = true;
							}
							message.append(s[i].getMessage());
						}
						if(error){
							wdComponentAPI.getMessageManager().reportWarning(message.toString());
						} else {
							wdComponentAPI.getMessageManager().reportSuccess(message.toString());
						}
					}
				} catch (UWLException e) {
					// something went wrong.
					final ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
					// An action exception becomes a generic, user-readable warning, and the
					// exception itself goes to the log.
					wdComponentAPI.getMessageManager().reportWarning(error.createGenericErrorMessage(e));
					logger.catching(e);
				}
			}
		}
	}
	public void onActionDisplayHistory(IWDCustomEvent wdEvent ) {
		final Item item = wdContext.currentDataElement().getUwlItem();
        // The item is passed on as is; it may be null if no item is selected.
        wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugStartDisplayHistory(item);
	}

	public void onActionDisplayItemDetail(IWDCustomEvent wdEvent ) {
  		// Detail mode: setDisplayButtons then hides the viewDetail and viewPreviewDetail links and
  		// shows the history link.
  		wdContext.currentControlsElement().setDisplayHistory(false);
  		wdContext.currentControlsElement().setDisplayAttachments(true);
  		wdContext.currentControlsElement().setDisplayMemos(false);
	}

	public void onActionDisplayMemos(IWDCustomEvent wdEvent ) {
  		// Memos mode: the viewMemos link is hidden, while the detail and history links become
  		// visible.
  		wdContext.currentControlsElement().setDisplayHistory(false);
  		wdContext.currentControlsElement().setDisplayAttachments(false);
  		wdContext.currentControlsElement().setDisplayMemos(true);
	}

	public void onActionManageAttachments(IWDCustomEvent wdEvent ) {
		final Item item = wdContext.currentDataElement().getUwlItem();
  		// The attachment list comes from the UWLPreviewInterfaceController context, not from this
  		// view's own context.
  		final List list = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentControlsElement().getAttachmentList();
  		wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugStartManageAttachments(item, list);
	}


	/**
	 * Here id is the action name looked up for the current item. The result is kept in the
	 * uwlAction field because ConfirmEvent may run later from the dialog, not from this call.
	 */
	public void onActionUWLAction(IWDCustomEvent wdEvent, String id ) {
		if(wdContext.currentDataElement().getUwlItem()!= null){
			uwlAction = uwlService.getActionForItem(wdContext.currentDataElement().getUwlItem(), id);

			if( uwlAction != null ) {
				// A confirmation is asked for only when the action carries confirm descriptions.
				// The prompt is their short text in the user's locale, and ConfirmEvent runs only
				// if the user picks Yes.
				if ( uwlAction.getConfirmActionDescriptions() != null ) {
					final Locale locale = uwlService.getUserLocale();
					final String prompt = uwlAction.getConfirmActionDescriptions().getNonNullShort(locale);
					displayConfirmDialog(prompt, locale);
				}  else {
					// Without descriptions the action proceeds at once, with the same event.
					ConfirmEvent(wdEvent);
				}
			} else {
				// An id with no matching action is logged, and the user sees the generic
				// Action_Error text.
				logger.infoT("Unknown or unsupported action "+id); //$NON-NLS-1$ 
				final IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
				wdComponentAPI.getMessageManager().reportWarning(textAccessor.getText("Action_Error")); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Bound to the dialog's No choice; nothing runs, and uwlAction keeps its value.
	 */
	public void CancelEvent(final IWDCustomEvent wdEvent) {}

  	/**
  	 * Does nothing if the last lookup found no action. Otherwise it assumes the current item is
  	 * still set, since it reads the item's internal id without a null check.
  	 */
  	public void ConfirmEvent(final IWDCustomEvent wdEvent) {
		if (uwlAction != null) {
			// our item
  			final long[] itemIds = new long[1];
  			itemIds[0] =  wdContext.currentDataElement().getUwlItem().getInternalId();
			// create the action control
			final UWLActionControl ac = 
			  new UWLActionControl(uwlAction, uwlService, wdComponentAPI.getWindowManager());
			// now check if we need to display a second UI to the user
			if ( ac.userSelectionOrNoteRequired(itemIds) ) {
				// we must display another UI so we prepare for going back to the UWLView
				String command = "forward_"+uwlAction.getName()+"_"+itemIds[0]; //$NON-NLS-1$ //$NON-NLS-2$
				// The caller receives "forward_<action name>_<item id>", for example
				// "forward_approve_42", and shows the extra UI for selection or a note.
				wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command); 
			} else {
				// UI actions are handled by name inside this view and are never executed through
				// the action control.
				if(ac.isUIAction()){
					final String actionName = uwlAction.getName();
					// refreshDetail only forces the service to reload the item; no message is
					// reported.
					if( "refreshDetail".equals(actionName)) { //$NON-NLS-1$
						// refresh item
						uwlService.forceReloadOfItem(itemIds[0]);
					} else if( "viewSimilar".equals(actionName)){ //$NON-NLS-1$
						// viewSimilar goes back to the caller with the bare action name as the
						// command.
						String command = actionName;
						wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command); 
					} else if("viewPreviewDetail".equals(actionName) || //$NON-NLS-1$
							  "viewDetail".equals(actionName)){ //$NON-NLS-1$
						// Both detail action names lead to the same detail mode.
						onActionDisplayItemDetail(wdEvent);
					} else if("viewMemos".equals(actionName)){ //$NON-NLS-1$
						onActionDisplayMemos(wdEvent);
					} else if("viewHistory".equals(actionName)){ //$NON-NLS-1$
						onActionDisplayHistory(wdEvent);						
					} else if("manageAttachments".equals(actionName)) { //$NON-NLS-1$
						onActionManageAttachments(wdEvent);						
					} else {
						// Any other UI action name is logged, and the user gets the generic
						// Action_Error warning.
						logger.infoT("Method not implement yet for "+uwlAction.getName()); //$NON-NLS-1$
						final IWDTextAccessor textAccessor = 
						  wdThis.wdGetAPI().getComponent().getTextAccessor();
						wdComponentAPI.getMessageManager().reportWarning(textAccessor.getText("Action_Error")); //$NON-NLS-1$
					}
				} else {
					try {
						// Non-UI actions are executed and reported in the same way as in
						// onActionCreateAction.
						ProviderStatus s[] = ac.excuteAction(itemIds);
						if(s != null){
							StringBuffer message = new StringBuffer();
							boolean error = false;
							for(int i = 0 ; i < s.length; i++){
								if(!s[i].isSuccess()){
									error = true;
								}
								message.append(s[i].getMessage());
							}
							if(error){
								wdComponentAPI.getMessageManager().reportWarning(message.toString());
							} else {
								wdComponentAPI.getMessageManager().reportSuccess(message.toString());
							}
						}
					} catch (UWLException e) {
						// something went wrong.
						final ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
						wdComponentAPI.getMessageManager().reportWarning(error.createGenericErrorMessage(e));
						logger.catching(e);
					}
				}
			}
		}
	}

  	/**
  	 * Works out panel and link visibility from the built links, the current item and the three
  	 * Controls flags.
  	 */
  	private static void setDisplayButtons(IPrivateYouCanAlsoView wdThis, 
			                                  final IPrivateYouCanAlsoView.IContextNode wdContext, 
			                                  final IWDView view){
  		final IPrivateYouCanAlsoView.IDataElement element = wdContext.currentDataElement();
  		Item item = element.getUwlItem();
  		IWDTransparentContainer container = (IWDTransparentContainer)view.getElement("AlsoActionContainer"); //$NON-NLS-1$
  		// With no links at all, the action container, AlsoContainer, HeaderContainer and
  		// HeaderText are hidden, and the method returns before any link checks.
  		if ( container.numberOfChildren() == 0 ) {
  			container.setVisible(WDVisibility.NONE); //Hide this panel, we don't have any actions to display 
  			IWDTransparentContainer _AlsoContainer = (IWDTransparentContainer)view.getElement("AlsoContainer");  //$NON-NLS-1$
  			_AlsoContainer.setVisible(WDVisibility.NONE);
  			
  			_AlsoContainer = (IWDTransparentContainer)view.getElement("HeaderContainer");  //$NON-NLS-1$
  			_AlsoContainer.setVisible(WDVisibility.NONE);  			
  			
  			IWDUIElement _Header = (IWDUIElement)view.getElement("HeaderText");  //$NON-NLS-1$
  			_Header.setVisible(WDVisibility.NONE);  			
  			
  			return;
  		}
  		// From here on, container refers to the outer AlsoContainer, which is shown or hidden as a
  		// whole depending on the item.
  		container = (IWDTransparentContainer)view.getElement("AlsoContainer"); //$NON-NLS-1$
  		if ( item != null ) {
  			container.setVisible(WDVisibility.VISIBLE);
  			container = (IWDTransparentContainer)view.getElement("AlsoActionContainer"); //$NON-NLS-1$
  			IWDLinkToAction link = null;
  			boolean showMemos = wdContext.currentControlsElement().getDisplayMemos();
  			boolean showHistory = wdContext.currentControlsElement().getDisplayHistory();
  			boolean showItemDetail = wdContext.currentControlsElement().getDisplayAttachments();
  			// Counts the links that exist and are hidden, so the result can be compared with the
  			// container's child count below.
  			int hideCount = 0;
  			// Control whether the viewDetail button should be displayed or not
  			link = (IWDLinkToAction)view.getElement("viewDetail_ActionLink"); //$NON-NLS-1$
  			if ( link != null ) {
  				if ( !showItemDetail ) {
  					link.setVisible(WDVisibility.VISIBLE);
  				} else {
  					hideCount++;
  					link.setVisible(WDVisibility.NONE);
  				}
  			}
  			// Control whether the viewMemos button should be displayed or not
  			link = (IWDLinkToAction)view.getElement("viewMemos_ActionLink"); //$NON-NLS-1$
  			if ( link != null ) {
  				int memoCount = item.getMemoCount();
  				// The memos link appears only if the item has memos and memos are not already
  				// being displayed.
  				if ( memoCount != 0 && !showMemos ) {
  					link.setVisible(WDVisibility.VISIBLE);
  				} else {
  					hideCount++;
  					link.setVisible(WDVisibility.NONE);
  				}
  			}
  			// Control whether the viewPreviewDetail button should be displayed or not
  			link = (IWDLinkToAction)view.getElement("viewPreviewDetail_ActionLink"); //$NON-NLS-1$
  			if ( link != null ) {
  				if ( !showItemDetail ) {
  					link.setVisible(WDVisibility.VISIBLE);
  				} else {
  					hideCount++;
  					link.setVisible(WDVisibility.NONE);
  				}
  			}
  			// Control whether the viewHistory button should be displayed or not
  			link = (IWDLinkToAction)view.getElement("viewHistory_ActionLink"); //$NON-NLS-1$
  			if ( link != null ) {
  				if ( !showHistory ) {
  					link.setVisible(WDVisibility.VISIBLE);
  				} else {
  					hideCount++;
  					link.setVisible(WDVisibility.NONE);
  				}
  			}
  			// For example, if the container holds only viewDetail and viewPreviewDetail and detail
  			// is showing, both are hidden and 2 == 2, so the whole panel is hidden. Any other
  			// child link keeps the count below the total, so the panel stays visible.
  			if ( hideCount == container.numberOfChildren() ) {
  				IWDTransparentContainer _AlsoContainer = (IWDTransparentContainer)view.getElement("AlsoContainer");  //$NON-NLS-1$
  	  			_AlsoContainer.setVisible(WDVisibility.NONE);
  			}
  		} else {
  			// With no item, the outer container is hidden even though links were built.
  			container.setVisible(WDVisibility.NONE);
  		}
  	}
  	/**
  	 * Call the application defined confirmation dialog
  	 * @param text the text to be displayed
  	 * @param locale the Locale to use
  	 */
  	private void displayConfirmDialog(final String text, final Locale locale) {
  		// Handlers are found by name, so renaming ConfirmEvent or CancelEvent breaks the Yes or No
  		// choice.
  		final IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers("ConfirmEvent"); //$NON-NLS-1$
  		final IWDConfirmationDialog confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(text,
  				eConfirm,TextMessageKey.YES.getTextMessage(locale));
  		final IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers("CancelEvent"); //$NON-NLS-1$
  		// No is added as a second choice after Yes, and it is bound to CancelEvent.
  		confirm.addChoice(eCancel, TextMessageKey.NO.getTextMessage(locale));
  		// The dialog opens and this method returns; the chosen handler runs in a later round trip.
  		confirm.open();
  	}

}
