package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IMessageUWLPicker;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLSingleSelectionView;
import com.sap.netweaver.bc.uwl.ui.utils.UserSelector;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.io.Serializable;

/**
 * The Class UWLSingleSelectionView is used to manage the events defined in the
 * Web Dynpro Component. It also supplies helper methods used by 
 * the view to display data.
 */	 	
public class UWLSingleSelectionView implements Serializable {
	static {	
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	private static final long serialVersionUID = -6021422943977212363L;

	// The logger is used to write information to the log file.
	private static final Location logger = Location.getLocation(UWLPicker.class); 
	private final  IPrivateUWLSingleSelectionView                     wdThis;       
	private final IPrivateUWLSingleSelectionView.IContextNode         wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
	 * The name of the context attribute that the search field messages are attached to.
	 */
	private static final String SEARCH_STRING = "SearchString";
	/**
	 * The constructor.
	 * @param wdThis adapter object providing access to the controller of the view this UWLSingleSelectionView belongs to.
	 */
	public UWLSingleSelectionView(IPrivateUWLSingleSelectionView wdThis) {
		this.wdThis = wdThis;
		this.wdContext =  wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	/**
	 * The method <code>wdDoInit</code> is called by the framework 
	 * when the controller is created as part of the lifecycle processes
	 * of the controller, and is implemented to perform controller specific initialization.
	 */
	public void wdDoInit(){
	}
	/**
	 * The method <code>wdDoExit</code> is called by the framework
	 * when the controller is destroyed as part of the lifecycle processes
	 * of the controller, and is implemented to perform controller specific cleanup.
	 */	 	
	public void wdDoExit(){
	}
	/**
	 * The method <code>wdDoModifyView</code> is called when the corresponding view is 
	 * rendered, and is implemented to modify the view elements before the data is sent
	 * to the client.
	 * In addition, this method can be implemented to check if the view elements are set 
	 * properly before sending it to the client browser, usually this method is implemented
	 * together with the <code>wdDoInit</code> method, for the purpose of validation.
	 * @param wdThis adapter object providing access to the controller of the view this UWLSingleSelectionView belongs to.
	 * @param wdContext adapter object providing access to the view context.
	 * @param view adapter object providing access to the current view.
	 * @param firstTime indicates if this method is being called for the first time for this view instance.
	 */
	public void wdDoModifyView(IPrivateUWLSingleSelectionView wdThis, IPrivateUWLSingleSelectionView.IContextNode wdContext, IWDView view, boolean firstTime){
		
		// Searching again happens only on the first render. Later renders keep the existing
		// results and only update the button state.
		if (firstTime) {
			
			// The flag is read and then reset, so any message it suppresses is hidden for this one
			// opening only.
			boolean skipValidationMessage = wdContext.currentContextElement().getSkipValidation();
			wdContext.currentContextElement().setSkipValidation(false);
			// The dialog starts with the text the user typed in the picker field.
			wdContext.currentContextElement().setSearchString(wdContext.currentContextElement().getDisplayUserList());
			String searchString=wdContext.currentContextElement().getSearchString();
						
			if (searchString != null && searchString.trim().length()>0) { 
				IPrivateUWLSingleSelectionView.ISettingsElement  se = wdContext.currentSettingsElement();
				IWDMessageManager msgMgr = wdThis.wdGetAPI().getComponent().getMessageManager();
				boolean userSearch = se.getSearchForUsers();
				boolean roleSearch = se.getSearchForRoles();
				boolean groupSearch = se.getSearchForGroups();
				
				try{
					// Search results are shown straight away so that the user can resolve an
					// ambiguous or unknown entry.
					UserSelector.searchForUsers(searchString,wdContext.nodeSearchResult(),userSearch, roleSearch, groupSearch,wdThis.wdGetAPI().getComponent().getTextAccessor());
					int matchCount = wdContext.nodeSearchResult().size();
					
					IWDAttributePointer attrPointer = wdContext.currentContextElement().getAttributePointer(SEARCH_STRING);
					if (matchCount > 1) {
						if (!skipValidationMessage) {
							msgMgr.reportContextAttributeMessage(attrPointer,
									IMessageUWLPicker.MULTIPLE__ENTRY__FOUND__MESSAGE,
									new Object[] { searchString });
						}
						// The message text is also stored in the context so the view can show it
						// even when the message manager call was skipped.
						String textMessage = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLPicker.MULTIPLE__ENTRY__FOUND__MESSAGE, new Object[] {searchString});
						wdContext.currentErrorMessagesElement().setMessageText(textMessage);				
						
					} else if (matchCount == 0) {
						if (!skipValidationMessage) {
							msgMgr.reportContextAttributeMessage(attrPointer,
									IMessageUWLPicker.NO__SEARCH__RESULT,
									new Object[] { searchString });
						}
						String textMessage = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLPicker.NO__SEARCH__RESULT, new Object[] {searchString});
						wdContext.currentErrorMessagesElement().setMessageText(textMessage);
					}										
				} catch (UMException e) {
						msgMgr.reportMessage(IMessageUWLPicker.GENERIC__ERROR,null);							
						logger.errorT(e.getMessage());
						logger.catching(e); 						
				}
			}
		}
		// Checked on every render, so Apply becomes enabled as soon as any results are present. It
		// is never disabled here.
		if (!wdContext.nodeSearchResult().isEmpty()) {
			IWDButton theApplyButton = (IWDButton) view.getElement("ApplyButton");
			theApplyButton.setEnabled(true);				
		    
		}		
	}
		
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event){
	}
	/**
	 * The method <code>wdDoBeforeAction</code> is called by the framework before
	 * the execution of an action. 
	 * @param validation interface providing access to the validation method valueExists()
	 * usually this method is implemented together with the <code>wdDoInit</code>
	 * and <code>wdDoModifyView</code> methods, for the purpose of validation.
	 */	 	
	
	 public void wdDoBeforeAction(IWDBeforeAction validation)  {
	 } 
	/**
	 * The method <code>onActionCancel</code> hides and destroys the selection window.
	 * @param wdEvent wdEvent provides access to all controller/context elements (via generated adapter
	 * controller class) and the event's parameters.
	 */
	public void onActionCancel(IWDCustomEvent wdEvent){
		// The handler is cleared before the window is destroyed so the context never refers to a
		// destroyed window.
		IWDWindow window = wdContext.currentContextElement().getWindowHandler();
		if (window != null){
			window.hide();
			wdContext.currentContextElement().setWindowHandler(null);
			window.destroyInstance();
		}
	}
	/**
	 * The method <code>onActionSearch</code> searches for the entered string
	 * and reports a message if nothing was entered or nothing was found.
	 * @param wdEvent wdEvent provides access to all controller/context elements (via generated adapter
	 * controller class) and the event's parameters.
	 */
	public void onActionSearch(IWDCustomEvent wdEvent){
		String searchString=this.wdContext.currentContextElement().getSearchString();
		IWDMessageManager msgMgr = this.wdComponentAPI.getMessageManager();
		IWDAttributePointer attrPointer = this.wdContext.currentContextElement().getAttributePointer(SEARCH_STRING);
		  // Text that is blank or only spaces counts as empty and reports that an entry is
		  // required.
		  if (searchString!=null && searchString.trim().length()!=0) { 
			IPrivateUWLSingleSelectionView.ISettingsElement  se = this.wdContext.currentSettingsElement();
			boolean userSearch = se.getSearchForUsers();
			boolean roleSearch = se.getSearchForRoles();
			boolean groupSearch = se.getSearchForGroups();				
			try{
				// Finding more than one match is not an error here, since the user picks one of
				// them from the list.
				UserSelector.searchForUsers(searchString,this.wdContext.nodeSearchResult(),userSearch, roleSearch, groupSearch,this.wdComponentAPI.getTextAccessor());
				int matchCount = this.wdContext.nodeSearchResult().size();
				if (matchCount == 0) {
					msgMgr.reportContextAttributeMessage(attrPointer,
								IMessageUWLPicker.NO__SEARCH__RESULT,
								new Object[] { searchString });
				}
							
		  	  } catch (UMException e) {
		  		  msgMgr.reportMessage(IMessageUWLPicker.GENERIC__ERROR,null);							
		  		  logger.errorT(e.getMessage());
		  		  logger.catching(e); 						
		  	  }
		  }
		  else {
			  msgMgr.reportContextAttributeMessage(attrPointer,IMessageUWLPicker.ENTRY__REQUIRED,new Object[] {searchString});
		  }      
	}
	
	/**
	 * The method <code>onActionApply</code> takes the selected search result
	 * as the selected person and closes the window.
	 * @param wdEvent wdEvent provides access to all controller/context elements (via generated adapter
	 * controller class) and the event's parameters.
	 */
	public void onActionApply(IWDCustomEvent wdEvent){
		if (!wdContext.nodeSearchResult().isEmpty()) {
			
            //read the current ContextElement from the controller-connector.
				IPrivateUWLSingleSelectionView.ISearchResultElement selectedSearchResult = this.wdContext.currentSearchResultElement();
				// If no result row is selected, the current selection is left unchanged.
				if (selectedSearchResult==null){
					return;
				}
				else {
					// Any previous selection is replaced, so the node holds exactly one person
					// after Apply.
					wdContext.nodeSelectedPeople().invalidate();
					IPrivateUWLSingleSelectionView.ISelectedPeopleElement selectedElement= this.wdContext.nodeSelectedPeople().createAndAddSelectedPeopleElement();					
					selectedElement.setID(selectedSearchResult.getID());
					selectedElement.setType(selectedSearchResult.getType());
					selectedElement.setDisplayName(selectedSearchResult.getDisplayName());
					wdContext.currentContextElement().setDisplayUserList(selectedSearchResult.getDisplayName());
					// Closes the window through the Cancel handler, so the same hide and destroy
					// order applies.
					onActionCancel(wdEvent);
				}
		}
		
	}
}
