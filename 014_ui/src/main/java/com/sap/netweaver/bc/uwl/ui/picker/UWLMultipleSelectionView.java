/*
 * Lets the user build a list of people for the picker from search results. On the first render it
 * passes the preset DisplayUserList to UserSelector for validation. Names returned as invalid are
 * kept in the semicolon-separated BadNames attribute, and the first of them is put in the search
 * field. The search, add and remove actions move entries between the SearchResult and
 * SelectedPeople nodes, and discard steps through BadNames one name at a time. Apply writes the
 * chosen display names back to DisplayUserList and closes the window held in WindowHandler, while
 * cancel closes it without writing. After each action wdDoModifyView sets the Apply and discard
 * controls from the context.
 */
package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IMessageUWLPicker;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.ISearchResultElement;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.ISearchResultNode;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.ISelectedPeopleElement;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.ISelectedPeopleNode;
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
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This UI Element is the view that lets a user select
 * from a list of search results and add them to a list of selected users.
 **/
public class UWLMultipleSelectionView implements Serializable {

	private static final long serialVersionUID = 1577867579663165352L;

private final static String VERSION = "$Id$";
  
  /**
   * The logger uses the UWLPicker location, the same one used by the other picker controllers
   * shown here.
   */
  private static final Location logger = Location.getLocation(UWLPicker.class);

  static {
    // Logs the VERSION text at info level once, when the class is loaded.
    String version = VERSION;
    
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(version);  
  }

	private final IPrivateUWLMultipleSelectionView wdThis;

	private final IPrivateUWLMultipleSelectionView.IContextNode wdContext;

	private final IWDViewController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Caches the context, controller API and component from the generated interface so the action
	 * handlers can reach the message manager, text accessor and context nodes.
	 */
	public UWLMultipleSelectionView(IPrivateUWLMultipleSelectionView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Does nothing here: setup that depends on the context is done in wdDoModifyView when
	 * firstTime is true.
	 */
	public void wdDoInit() {
  }
  
  public void wdDoExit() {
  }
  
  /**
   * The first five are IDs of view elements that wdDoModifyView looks up; SEARCH_STRING is the
   * context attribute that field messages are attached to.
   */
  private static final String APPLY_BUTTON = "ApplyButton";
  private static final String REMOVE_BUTTON = "ToolBarButtonRemove";
  private static final String DISCARD_BUTTON = "DiscardButton";
  private static final String INVALID_LABEL = "InvalidLabel";
  private static final String INVALID_NAMES = "InvalidNames";
  private static final String SEARCH_STRING = "SearchString";
  
	/**
	 * Runs before every render. The firstTime branch validates the preset list once, and the rest
	 * re-derives control state from the context, which is needed because resetView discards
	 * earlier changes to the elements.
	 */
	public void wdDoModifyView(IPrivateUWLMultipleSelectionView wdThis, IPrivateUWLMultipleSelectionView.IContextNode wdContext, IWDView view, boolean firstTime) {
    //reset the view to initialize the state for new event
    view.resetView();
    
    //if it is the first call then initialize
    if (firstTime) {
      
      // SkipValidation is read and then reset to false, so suppressing the validation message
      // applies only to this one opening.
      boolean skipValidationMessage = wdContext.currentContextElement().getSkipValidation();
      wdContext.currentContextElement().setSkipValidation(false);

      // load the user list into the UI
      wdContext.currentContextElement().setSearchString(wdContext.currentContextElement().getDisplayUserList());
      
      String searchString = wdContext.currentContextElement().getSearchString();
      IWDMessageManager msgMgr = wdThis.wdGetAPI().getComponent().getMessageManager();
      // A null or whitespace-only list skips validation, leaving both nodes and BadNames as they
      // were.
      if (searchString != null && searchString.trim().length() > 0) {
        wdContext.currentSettingsElement();
        try {
          boolean userSearch  = wdContext.currentSettingsElement().getSearchForUsers();
          boolean roleSearch = wdContext.currentSettingsElement().getSearchForRoles();
          boolean groupSearch = wdContext.currentSettingsElement().getSearchForGroups();
          StringBuffer invalidNames = new StringBuffer();
          //load the search results with the initial search string
          //upon opening the view. This will validate the user names.
          IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
          // The search flags come from Settings; invalidNames is read afterwards as a
          // ';'-separated list of names.
          UserSelector.validateAndLoadMultiUsers(searchString, wdContext.nodeSelectedPeople(), wdContext.nodeSearchResult(), invalidNames, userSearch, roleSearch, groupSearch,textAccessor);
          if (invalidNames.length() > 0) {
            // keep the invalid names and the first invalid name needs to 
            // be placed in the search field
            StringTokenizer st = new StringTokenizer(invalidNames.toString(), ";");
            // For a buffer such as "jdoe;xyz" the first name is "jdoe", the one shown in the
            // search field and named in the message.
            String firstName = st.nextToken().trim();
            // Only the field message is suppressed by SkipValidation; the error text element below
            // is set either way.
            if (!skipValidationMessage) {
              IWDAttributePointer attrPointer = wdContext.currentContextElement().getAttributePointer(SEARCH_STRING);
              msgMgr.reportContextAttributeMessage(attrPointer, IMessageUWLPicker.NO__ENTRY__FOUND__MESSAGE, new Object[] { firstName });
            }
                String textMessage = textAccessor.getText(IMessageUWLPicker.NO__ENTRY__FOUND__MESSAGE,new Object[] { firstName });  
                wdContext.currentErrorMessagesElement().setMessageText(textMessage);
            // BadNames keeps the whole list, including the first name, because onActionDiscard
            // drops the first token as the one currently shown.
            wdContext.currentContextElement().setBadNames(invalidNames.toString());
            wdContext.currentContextElement().setSearchString(firstName);
          }
        } catch (UMException e) {
          // Validation errors are logged and reported as a generic error, and the rest of the
          // method still sets the buttons.
          logger.errorT(e.getMessage());
          logger.catching(e);
          msgMgr.reportMessage(IMessageUWLPicker.GENERIC__ERROR, null);
        }
      }
    }
    
    // Apply is enabled only while at least one person is selected; this is set on every render.
    IWDButton applyButton = (IWDButton) view.getElement(APPLY_BUTTON);
    
    //only enable the Apply button if there are selected users
    if (!wdContext.nodeSelectedPeople().isEmpty()) {
      applyButton.setEnabled(true);
    } else {
      applyButton.setEnabled(false);
    }
    
    //enable the user discard button if there are invalid users
    String invalidNames = wdContext.currentContextElement().getBadNames();
    // The invalid-name label, list and discard button are made visible only while BadNames is not
    // blank.
    if (invalidNames != null && invalidNames.trim().length() > 0) {
      IWDUIElement label = (IWDUIElement) view.getElement(INVALID_LABEL);
      IWDUIElement names = (IWDUIElement) view.getElement(INVALID_NAMES);
      IWDButton discardButton = (IWDButton) view.getElement(DISCARD_BUTTON);
      // The button text is used as a MessageFormat pattern with the first invalid name as {0}; for
      // a pattern "Discard {0}" and BadNames "abc; def" it reads "Discard abc".
      String text = discardButton.getText();
      StringTokenizer st = new StringTokenizer(invalidNames, ";");
      Object[] args = new String[1];
      args[0] = st.nextToken();
      text = MessageFormat.format(text, args);
      discardButton.setText(text);
      label.setVisible(WDVisibility.VISIBLE);
      names.setVisible(WDVisibility.VISIBLE);
      discardButton.setVisible(WDVisibility.VISIBLE);
      discardButton.setEnabled(true);
    }  
  }

	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
  }

	public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  /**
   * A blank field gets an ENTRY__REQUIRED message on the field and in the error text. Otherwise
   * UserSelector searches with the Settings flags, and the result node's size is checked after the
   * call.
   */
  public void onActionSearch(IWDCustomEvent wdEvent) {
    // Handle the search button press event
    // Make sure there is something in the input field
    String searchString = wdContext.currentContextElement().getSearchString();
    IWDMessageManager msgMgr = wdComponentAPI.getMessageManager();
    IWDAttributePointer attrPointer = wdContext.currentContextElement().getAttributePointer(SEARCH_STRING);
    if (searchString == null || searchString.trim().length() == 0) {
      msgMgr.reportContextAttributeMessage(attrPointer, IMessageUWLPicker.ENTRY__REQUIRED, new Object[] { searchString });
      String textMessage = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLPicker.ENTRY__REQUIRED,new Object[] {searchString});  
      wdContext.currentErrorMessagesElement().setMessageText(textMessage);
    } else {
      // perform the search
      try {
        boolean userSearch  = wdContext.currentSettingsElement().getSearchForUsers();
        boolean roleSearch = wdContext.currentSettingsElement().getSearchForRoles();
        boolean groupSearch = wdContext.currentSettingsElement().getSearchForGroups();
        UserSelector.searchForUsers(searchString, wdContext.nodeSearchResult(), userSearch, roleSearch, groupSearch,wdComponentAPI.getTextAccessor());
        int matchCount = wdContext.nodeSearchResult().size();
        // An empty result gets a NO__SEARCH__RESULT message on the search field.
        if (matchCount == 0) {
          msgMgr.reportContextAttributeMessage(attrPointer, IMessageUWLPicker.NO__SEARCH__RESULT, new Object[] { searchString });
        }
      } catch (UMException e) {
        // Search errors are logged with the exception and shown to the user only as a generic
        // error.
        logger.errorT(e.getMessage());
        logger.catching(e);
        msgMgr.reportMessage(IMessageUWLPicker.GENERIC__ERROR, null);
      }
    }
  }
  
  /**
   * Removes every selected row from SelectedPeople.
   */
  public void onActionRemoveUser(IWDCustomEvent wdEvent) {
    // remove selected user(s)
    ISelectedPeopleNode pn = wdContext.nodeSelectedPeople();
    if (!pn.isEmpty()) {
      // Nothing is removed when the node has no lead element.
      if (pn.currentSelectedPeopleElement() != null) {
        ISelectedPeopleElement sel = null;
        // Rows are collected first and removed in a second loop, because removing while indexing
        // would shift the later rows and skip some of them.
        List removeFromSelection = new ArrayList();
        for (int i = 0; i < pn.size(); i++) {
          if (pn.isSelected(i)) {
            sel = pn.getSelectedPeopleElementAt(i);
            removeFromSelection.add(sel);
          }
        }
        for (int i = 0; i < removeFromSelection.size(); i++) {
          pn.removeElement((ISelectedPeopleElement) removeFromSelection.get(i));
        }
      }
    }
  }
  
  /**
   * Copies each selected search row into SelectedPeople. Rows with a blank ID, or with an ID
   * already present, are not copied.
   */
  public void onActionAddUser(IWDCustomEvent wdEvent) {
    // add selected user(s)
    ISelectedPeopleNode pn = wdContext.nodeSelectedPeople();
    ISearchResultNode srn = wdContext.nodeSearchResult();
    if (!srn.isEmpty()) {
      ISearchResultElement sre = null;
      List removeFromSearch = new ArrayList();
      for (int k = 0; k < srn.size(); k++) {
        if (srn.isSelected(k)) {
          sre = srn.getSearchResultElementAt(k);
          // add the User's loginId to the selected list if
          // it's not there already
          String loginId = sre.getID();
          // Duplicates are found by exact String equality of the ID against every selected person;
          // the loop stops at the first match.
          boolean okToAdd = loginId != null && loginId.trim().length() > 0;
          for (int i = 0; i < pn.size() && okToAdd; i++) {
            ISelectedPeopleElement spe = pn.getSelectedPeopleElementAt(i);
            if (loginId.equals(spe.getID())) {
              okToAdd = false;
            }
          }
          if (okToAdd) {
            ISelectedPeopleElement spe = pn.createSelectedPeopleElement(); 
            spe.setDisplayName(sre.getDisplayName());
            spe.setID(sre.getID());
            spe.setType(sre.getType());
            spe.setImage(sre.getImage());
            spe.setImageTooltip(sre.getImageTooltip());
            pn.addElement(spe);
          }
          // Every selected row leaves the search results, including rows that were not copied
          // because they were blank or duplicate.
          removeFromSearch.add(sre);
        }
      }
      // Removal happens after the scan so that isSelected(k) indexes stay valid during the loop.
      for (int i = 0; i < removeFromSearch.size(); i++) {
        srn.removeElement((ISearchResultElement) removeFromSearch.get(i));
      }
      // if there were any invalid names clear them out after
      // this selection
      if (!removeFromSearch.isEmpty()) {
        // Once any row was taken, the current invalid name counts as handled, and discard moves on
        // to the next one.
        onActionDiscard(wdEvent);
      }
    }
  }
  
  /**
   * Joins the display names in node order with "; ", so "Ann" and "Bob" give "Ann; Bob". An empty
   * selection writes "", which clears DisplayUserList.
   */
  public void onActionApply(IWDCustomEvent wdEvent) {
    StringBuffer returnList = new StringBuffer();    
    ISelectedPeopleNode pn = wdContext.nodeSelectedPeople();
    if (!pn.isEmpty()) {
      for (int i = 0; i < pn.size(); i++) {
        if (i > 0) {
          returnList.append("; ");
        }
        returnList.append(pn.getSelectedPeopleElementAt(i).getDisplayName());
      }
    }
    wdContext.currentContextElement().setDisplayUserList(returnList.toString());
    // WindowHandler is cleared before destroyInstance, so a later apply or cancel finds null and
    // does not close the window twice.
    IWDWindow window = wdContext.currentContextElement().getWindowHandler();
    if (window != null) {
      window.hide();
      wdContext.currentContextElement().setWindowHandler(null);
      window.destroyInstance();
    }
  }
  
  /**
   * DisplayUserList is left untouched, so the value from before the window opened stays in place.
   */
  public void onActionCancel(IWDCustomEvent wdEvent) {
    // just close the window without looking at the search results
    ISelectedPeopleNode pn = wdContext.nodeSelectedPeople();
    // Invalidating the node throws away the selection made in this window.
    pn.invalidate(); 
    IWDWindow window = wdContext.currentContextElement().getWindowHandler();
    if (window != null) {
      window.hide();
      wdContext.currentContextElement().setWindowHandler(null);
      window.destroyInstance();
    }
  }
  
  /**
   * Drops the first name in BadNames, which is the one currently shown, and makes the next name
   * current. For "a; b; c" the search string becomes "b" and BadNames becomes "b; c".
   */
  public void onActionDiscard(IWDCustomEvent wdEvent) {
    // remove from the invalid name list and go to the next one
    String invalidnames = wdContext.currentContextElement().getBadNames();
    if (invalidnames != null && invalidnames.trim().length() > 0) {
      StringBuffer newList = new StringBuffer();
      StringTokenizer st = new StringTokenizer(invalidnames, ";");
      String nextInvalidName = null;
      // skip the first one
      st.nextToken();
      // put the rest of the invalid names back in the list
      // and the next name in the request goes into the field
      while (st.hasMoreTokens()) {
        // The remaining names are trimmed and rejoined with "; ", so later tokenizing on ';' still
        // splits them.
        if (newList.length() > 0) {
          newList.append("; ");
        }
        if (nextInvalidName == null) {
          nextInvalidName = st.nextToken().trim();   
          newList.append(nextInvalidName);
        } else {
          newList.append(st.nextToken().trim());
        }
      }
      // When the dropped name was the last one, both the search string and nextInvalidName are
      // null, and BadNames becomes empty.
      wdContext.currentContextElement().setSearchString(nextInvalidName);
      wdContext.currentContextElement().setBadNames(newList.toString());
      // The new current name gets a not-found message, and a search is run for it so the user can
      // pick a replacement.
      if (nextInvalidName != null) {
        IWDAttributePointer attrPointer = wdContext.currentContextElement().getAttributePointer(SEARCH_STRING);
        IWDMessageManager msgMgr = wdComponentAPI.getMessageManager();
        msgMgr.reportContextAttributeMessage(attrPointer, IMessageUWLPicker.NO__ENTRY__FOUND__MESSAGE, new Object[] { nextInvalidName });
        String textMessage = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLPicker.NO__ENTRY__FOUND__MESSAGE,new Object[] {nextInvalidName});  
        wdContext.currentErrorMessagesElement().setMessageText(textMessage);
        boolean userSearch  = wdContext.currentSettingsElement().getSearchForUsers();
        boolean roleSearch = wdContext.currentSettingsElement().getSearchForRoles();
        boolean groupSearch = wdContext.currentSettingsElement().getSearchForGroups();
        try {
          UserSelector.searchForUsers(nextInvalidName, wdContext.nodeSearchResult(), userSearch, roleSearch, groupSearch,wdComponentAPI.getTextAccessor());
        } catch (UMException e) {
          logger.errorT(e.getMessage());
          logger.catching(e);
          msgMgr.reportMessage(IMessageUWLPicker.GENERIC__ERROR, null);
        }
      } else {
        // With no invalid names left, the search results are invalidated.
        wdContext.nodeSearchResult().invalidate();
      }
    }
  }
}
