package com.sap.netweaver.bc.uwl.ui.forward;

import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPrivateUWLForwardView;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.event.api.WDPortalEventing;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDateNavigator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UWLForwardView implements Serializable {

  private static final long                 serialVersionUID            = 2225303697514792824L;

  private static final Location             logger                      = Location
                                                                            .getLocation(UWLForward.class);

  @SuppressWarnings("unused")
  private final IPrivateUWLForwardView         wdThis;

  @SuppressWarnings("unused")
  private final IPrivateUWLForwardView.IContextNode          wdContext;

  @SuppressWarnings("unused")
  private final IWDViewController			  wdControllerAPI;

  @SuppressWarnings("unused")
  private final IWDComponent			  wdComponentAPI;
  
  private ServiceHelper                     uwlService;

  private static final String               TITLE                       = "HeaderTitle";
  private static final String               NOTE_SECTION                = "UserNoteSection";
  private static final String               USER_SELECTION_CONTAINER    = "UserSelectionContainer";
  private static final String               ADD_ASSIGN                  = "addAssignee";
  private static final String               FORWARD_DESCRIPTION_ELEMENT = "SectionDescriptionForward";

  static {
    String versionId = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(versionId);
  }

  /**
   * Standard constructor
   * 
   * @param wdThis
   */
  public UWLForwardView(IPrivateUWLForwardView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * initialize the view
   */
  public void wdDoInit() {
    uwlService = this.wdThis.wdGetUWLServiceController().getUWLServiceHelper();
    // Each node gets one element here, because the current*Element accessors used by the other
    // handlers expect an element to exist.
    this.wdContext.nodeControls().addElement(wdContext.createControlsElement());
    this.wdContext.nodeSettings().addElement(wdContext.createSettingsElement());
    this.wdContext.nodeAttachment().addElement(wdContext.createAttachmentElement());
    IWDAttributeInfo attInfo = this.wdContext.nodeAttachment().getNodeInfo().getAttribute("attachmentData");
    IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
  }

  /**
   * Cleanup method for view
   */
  public void wdDoExit() {
    // not used yet
  }

  /**
   * customize layout and labels of the UI element considering action (and
   * associated resource bundle entry)
   * 
   * @param wdThis
   * @param wdContext
   * @param view
   * @param firstTime
   */
  public static void wdDoModifyView(IPrivateUWLForwardView wdThis, IPrivateUWLForwardView.IContextNode wdContext, IWDView view, boolean firstTime) {
    IWDLabel label = (IWDLabel) view.getElement("Label1");
    wdThis.wdGetUWLCustomPickerInterface().setLabelText(label.getText());
    label.setLabelFor("ViewContainerUIElement1");

    boolean inNewWindow = wdContext.currentContextElement().getInSeperateWindow();

    // set forward title using the user locale
    Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();

    String title = TextMessageKey.USER_SELECTION_TITLE.getTextMessage(locale);
    // A null action means no forward settings have been initialised yet. In that case the else
    // branch hides every input section and the OK button, so nothing can be submitted.
    if (wdContext.currentSettingsElement().getAction() != null) {
      // if the action has been set we are in forward mode and thus can set the
      // right title
      String actionName = wdContext.currentSettingsElement().getAction().getName();
      if (ADD_ASSIGN.equals(actionName)) {
        title = TextMessageKey.USER_SELECTION_ASSIGNEE_TITLE.getTextMessage(locale);
      } else if ("decline".equals(actionName)) {
        // For refuse we change the title of the user selection area
        title = TextMessageKey.USER_SELECTION_GENERAL_TITLE.getTextMessage(locale) + ": "
            + wdContext.currentSettingsElement().getAction().getShortText(locale);
      } else {
        String actionTitle = wdContext.currentSettingsElement().getAction().getShortText(locale);
        // override default if resource bundle has action key with value
        if (actionTitle != null && actionTitle.trim().length() > 0) {
          title = actionTitle;
        }
      }
      // change title of user selection group header, make descriptive texts
      // invisible if not needed.

      IWDTransparentContainer tc;
      // get action state element
      IPrivateUWLForwardView.ISettingsElement settings = (IPrivateUWLForwardView.ISettingsElement) wdContext.currentSettingsElement();
      if (settings.getDisplayFollowup()) {
        if (settings.getDisplayFollowup()) {
          title = TextMessageKey.USER_SELECTION_FOLLOWUP_TITLE.getTextMessage(locale);
        } else {
          title = TextMessageKey.USER_SELECTION_GENERAL_TITLE.getTextMessage(locale);
        }

      }

      // set user selection visible if at least single user selection
      if (wdContext.currentPPSettingsElement().getRequired()) {
        tc = (IWDTransparentContainer) view.getElement(USER_SELECTION_CONTAINER);
        if (tc != null) {
          tc.setVisible(WDVisibility.VISIBLE);
        }
      } else {
        // --- test for null as USER_SELECTION_CONTAINER
        // not necessarily part of custom view
        tc = (IWDTransparentContainer) view.getElement(USER_SELECTION_CONTAINER);
        if (tc != null) {
          tc.setVisible(WDVisibility.NONE);
        }
      }

      // set user note section invisible if not needed
      tc = (IWDTransparentContainer) view.getElement(NOTE_SECTION);
      if (!settings.getDisplayUserNote()) {
        tc.setVisible(WDVisibility.NONE);
      } else {
        tc.setVisible(WDVisibility.VISIBLE);
      }

      // determine current item subjects
      @SuppressWarnings("unchecked")
      List<Long> itemIds = settings.getItemIds();
      long itemId = -1;
      String itemSubject = "";
      // The item subject appears in the header only when exactly one item is affected. For several
      // items, or if the lookup fails, the header text stays empty.
      if (itemIds != null && itemIds.size() == 1) {
        itemId = ((Long) itemIds.get(0)).longValue();
        Item item = null;
        try {
          item = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getItemById(itemId);
        } catch (UWLException e) {
          logger.catching(e);
        }

        if (item != null) {
          itemSubject = item.getSubject();
        }
      }

      // for follow up date
      if (settings.getDisplayFollowup()) {
        IWDUIElement element = (IWDUIElement) view.getElement("DateNavigator1");
        // The follow-up fields are set up only while the navigator is not yet visible. Once it is
        // visible, later view refreshes leave the user's state alone and do not clear the chosen
        // date.
        if (!element.getVisible().equals(WDVisibility.VISIBLE)) {
          element.setVisible(WDVisibility.VISIBLE);

          element = (IWDUIElement) view.getElement("FollowupDateInput");
          // Clearing the date string also means a submit without a fresh selection sends an empty
          // follow-up date.
          wdContext.currentControlsElement().setFollowupDateString(null);
          element.setVisible(WDVisibility.VISIBLE);
          element.setEnabled(false);

          element = (IWDUIElement) view.getElement("ChooseDateButton");
          element.setVisible(WDVisibility.BLANK);
          element.setEnabled(false);
          element = (IWDUIElement) view.getElement("FollowupDescription");
          element.setVisible(WDVisibility.VISIBLE);

          element = (IWDUIElement) view.getElement("FollowUpLabel");
          element.setVisible(WDVisibility.VISIBLE);

          element = (IWDUIElement) view.getElement("FollowupArea");
          element.setVisible(WDVisibility.VISIBLE);
        }

      } else {
        IWDUIElement element = (IWDUIElement) view.getElement("FollowupDateInput");
        wdContext.currentControlsElement().setFollowupDateString(null);
        element.setVisible(WDVisibility.NONE);

        element = (IWDUIElement) view.getElement("ChooseDateButton");
        element.setVisible(WDVisibility.NONE);

        element = (IWDUIElement) view.getElement("FollowupDescription");
        element.setVisible(WDVisibility.NONE);

        element = (IWDUIElement) view.getElement("FollowUpLabel");
        element.setVisible(WDVisibility.NONE);

        element = (IWDUIElement) view.getElement("FollowupArea");
        element.setVisible(WDVisibility.NONE);
      }

      // select header element for subject and forward title
      IWDTextView header = (IWDTextView) view.getElement(TITLE);
      header.setText(itemSubject);
      // set name of current action
      wdContext.currentControlsElement().setActionName(title);

      // hide cancel button if in separate window
      if (inNewWindow) {
        IWDUIElement element = (IWDUIElement) view.getElement("CancelButton");
        element.setVisible(WDVisibility.NONE);
      }

    } else {
      IWDUIElement element = (IWDUIElement) view.getElement("HeaderContainer");
      element.setVisible(WDVisibility.NONE);

      element = (IWDUIElement) view.getElement("UserSelectionContainer");
      element.setVisible(WDVisibility.NONE);

      element = (IWDUIElement) view.getElement("FollowupArea");
      element.setVisible(WDVisibility.NONE);

      element = (IWDUIElement) view.getElement("UserNoteSection");
      element.setVisible(WDVisibility.NONE);

      element = (IWDUIElement) view.getElement("AttachmentContainer");
      element.setVisible(WDVisibility.NONE);

      element = (IWDUIElement) view.getElement("CancelButton");
      if (inNewWindow) {
        element.setVisible(WDVisibility.NONE);
      } else {
        element.setVisible(WDVisibility.VISIBLE);
      }
      element = (IWDUIElement) view.getElement("OKButton");
      element.setEnabled(false);
      element.setVisible(WDVisibility.NONE);
    }
  }

  /**
   * context menu handler
   * 
   * @param contextMenuManager
   * @param event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    // no context menu available
  }

  /**
   * Event handler
   * 
   * @param beforeAction
   */
  public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
    // not implemented yet
  }

  /**
   * Submit the current action (forward, reject, assign-user, etc) the user has
   * clicked on.
   * 
   * @param wdEvent
   *          standard event
   */
  public void onActionSubmit(IWDCustomEvent wdEvent) {
    IPrivateUWLForwardView.ISettingsElement settings = wdContext.currentSettingsElement();

    // FOLLOWUP: get the follow up date and create corresponding action
    // parameters
    String followupdate = this.wdContext.nodeControls().currentControlsElement().getFollowupDateString();
    // A non-blank display string means a date was picked in the navigator. The picked date is then
    // sent as epoch milliseconds, for example 1000 ms after the epoch becomes "1000". A blank
    // string sends "".
    if (followupdate != null && followupdate.trim().length() != 0) {
      Date pickDate = wdContext.currentControlsElement().getFollowUpDate();
      followupdate = Long.toString(pickDate.getTime());
    } else {
      followupdate = "";
    }

    // Validation has to run before raisePendingException so that any invalid people entry aborts
    // the submit before parameters are gathered or the action runs.
    this.wdThis.wdGetUWLCustomPickerInterface().validateEnteredPeople();
    this.wdComponentAPI.getMessageManager().raisePendingException();
    //
    // gather input parameters for action
    List<String> users = new ArrayList<String>();
    String message = null;
    if (wdContext.currentErrorMessagesElement() != null) {
      message = wdContext.currentErrorMessagesElement().getMessageText();
    }

    int size = wdContext.nodeSelectedPeople().size();
    for (int i = 0; i < size; i++) {
      users.add(wdContext.nodeSelectedPeople().getSelectedPeopleElementAt(i).getID());
    }

    // get note input
    String usernote = null;
    if (wdContext.nodeControls().currentControlsElement().getUserNoteInput() != null) {
      usernote = wdContext.nodeControls().currentControlsElement().getUserNoteInput().toString();
    }
    if (usernote == null) {
      usernote = "";
    }

    // now build action parameter array (key/value pairs)
    Map<String, String> params = settings.getAction().getProperties(true);
    Map<String, Object> actionProperties = new HashMap<String, Object>();

    Iterator<String> it = params.keySet().iterator();
    while (it.hasNext()) {
      String key = it.next();
      String dataValue = params.get(key);
      // A "${user}" placeholder takes exactly one person: only the first selected entry is sent,
      // and with nobody selected the submit stops here with a warning and no action runs.
      if ("${user}".equals(dataValue)) {
        if (users.size() > 0) {
          actionProperties.put(key, users.get(0));
        } else {
          if (message != null && message.trim().length() > 0) {
            this.wdComponentAPI.getMessageManager().reportWarning(message);
          } else {
            this.wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.NO_USER_SELECTION.getTextMessage(uwlService.getUserLocale()));
          }
          // Returning here means no action properties are sent and the view stays open, so the
          // user can pick someone and submit again.
          return;
        }
      } else if ("${users}".equals(dataValue)) {
        // the group forward takes place in this connector
        if (users.size() > 0) {
          actionProperties.put(key, users.get(0));
          // For "${users}" the value stored for the key is the whole list of selected IDs, so the
          // connector receives every chosen person at once.
          actionProperties.put(key, users);
        } else {
          if (message != null && message.trim().length() > 0) {
            this.wdComponentAPI.getMessageManager().reportWarning(message);
          } else {
            this.wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.NO_USER_SELECTION.getTextMessage(uwlService.getUserLocale()));
          }
          // trigger refresh to get an update of the list ids
          try {
            WDPortalEventing.fire("urn:com.sap.netweaver.bc.uwl.ui", "refreshUWL", null);
          } catch (RuntimeException e11) {
            logger.catching(e11);
          }
          // An empty group selection also fires a portal "refreshUWL" event so the list reloads
          // its item IDs. A runtime failure of that event is only logged, and the warning still
          // stands.
          return;
        }
      } else if ("${usernote}".equals(dataValue)) {
        actionProperties.put(key, usernote);
      } else if ("${followupdate}".equals(dataValue)) {
        actionProperties.put(key, followupdate);
      }
    }
    
    //provide the usernote for the backend as well
    Action action = settings.getAction();
    // The note goes out under the fixed key "UserDecisionNoteText" as well as under any
    // "${usernote}" key. Group actions decide this by isUserNoteNeeded, other actions by a
    // non-blank "UserDecisionNote" property. This must match the rule in
    // onInitializeForwardSettings that shows the note field.
    if (action instanceof GroupAction) {
      //group action - check whether usernote is supported.
      GroupAction a = (GroupAction)action;
      if (a.isUserNoteNeeded()) {
        actionProperties.put("UserDecisionNoteText", usernote);
      }
    } else {
      //non-group action - check whether usernote should be handled by backend
      String decisionNote = action.getProperty("UserDecisionNote");
      if (decisionNote != null && decisionNote.trim().length() > 0) {
          actionProperties.put("UserDecisionNoteText", usernote);
      }
    }
    

    // access action (declined/accept)
    // move array of item ids for transfer (DTO object)
    @SuppressWarnings("unchecked")
    long[] itemIds = new long[size = settings.getItemIds().size()];
    for (int i = 0; i < size; i++) {
      itemIds[i] = ((Long) settings.getItemIds().get(i)).longValue();
    }

    //handle attachments
    IPrivateUWLForwardView.IPPSettingsElement ppSettings = wdContext.currentPPSettingsElement();
    // if exactly one item is in the list we can check the 'uploadAttachment' is valid
    if (size == 1 && ppSettings.getRequired()) {
      Action testAction = uwlService.getActionForItem(itemIds[0], "uploadAttachment");
      if (testAction != null) {
        uploadAttachment();
      }
    }
    
    // create action control with action information from view and execute
    // action
    // with
    // the connector service

    UWLActionControl ac = new UWLActionControl(settings.getAction(), this.uwlService, wdComponentAPI.getWindowManager());
    ProviderStatus[] status = null;
    try {
      status = ac.excuteAction(itemIds, actionProperties);
      List providerStatusList = Collections.EMPTY_LIST;
      StringBuffer messages = new StringBuffer();
      boolean error = false;
      Locale locale = this.uwlService.getUserLocale();
      String actionName = null;
      if (settings.getAction() != null) {
        actionName = settings.getAction().getShortText(locale);
      }
      // An action whose short text is blank is treated like one with no name, so the generic
      // Action_* texts are used instead of the Command_* texts.
      if (actionName != null && actionName.trim().length() == 0) {
        actionName = null;
      }
      if (status != null && status.length > 0) {
        // Statuses collected here are handed to the calling page through the return plug. The list
        // stays empty when no status came back.
        providerStatusList = new ArrayList(size);
        // The mechanism for feedback to the tracker on results by som items is
        // currently only for the first item.
        // For backend connectors the message text for all results is
        // concatenated
        if ("SomProviderConnector".equals(status[0].getConnectorName())) {
          messages.append(createStatusMessageForSomItems(status, error, actionName, locale, providerStatusList));
          error = !status[0].isSuccess();
        } else {
          messages.append(createStatusMessage(status, error, actionName, locale, providerStatusList));
          for (int i = 0; i < status.length; i++) {
            error = error || !status[i].isSuccess();
          }
        }
      }
      // In a separate window there is no calling page to return to, so the result is shown as a
      // message here and the action is cleared so the reused view starts fresh. Otherwise the
      // statuses travel back through the return plug.
      if (wdContext.currentContextElement().getInSeperateWindow()) {
        if (error) {
          this.wdComponentAPI.getMessageManager().reportWarning(messages.toString());
        } else {
          this.wdComponentAPI.getMessageManager().reportSuccess(messages.toString());
        }
        // reset action settings in case of reuse
        wdContext.currentSettingsElement().setAction(null);
      } else {
        this.wdThis.wdGetUWLForwardInterfaceViewController().wdFirePlugReturnToCallingPage(providerStatusList, ac.canReturnToDetailPage());
      }
    } catch (UWLException uwlEx) {
    	ErrorHelper errorMsg = new ErrorHelper(this.wdComponentAPI.getTextAccessor());
      this.wdComponentAPI.getMessageManager().reportWarning(errorMsg.createGenericErrorMessage(uwlEx));
      logger.catching(uwlEx);
    }

  }

  /**
   * cancel the action. This is done via a exit-cancel button in the footer of
   * the view
   * 
   * @param wdEvent
   */
  public void onActionCancel(IWDCustomEvent wdEvent) {
    // reset in order to ensure proper handling on reuse of view instance.
    wdContext.nodeSelectedPeople().invalidate();
    // A null status list with true tells the calling page that nothing was executed and it may
    // return to the detail page.
    this.wdThis.wdGetUWLForwardInterfaceViewController().wdFirePlugReturnToCallingPage(null, true);
  }

  /**
   * Starts the forwarding dialog. Initialized
   * attributes on the view that are used to determinate proper layout and
   * presence of labels for the user.
   * 
   * @param wdEvent
   *          generic event
   * @param itemIds
   *          List of Long integer representing the item ids
   * @param actionId
   *          String representing the action id
   */
  public void onInitializeForwardSettings(IWDCustomEvent wdEvent, List itemIds, String actionId) {
    // initialize user selections
    this.wdContext.currentControlsElement().setUserNoteInput(null);
    this.wdContext.currentControlsElement().setUserSearchInput(null);

    // initialize the already selected people
    if (!wdContext.nodeSelectedPeople().isEmpty()) {
      wdContext.nodeSelectedPeople().invalidate();
    }
    // set the items to be affected by the action (forward, reject)
    IPrivateUWLForwardView.ISettingsElement e = wdContext.currentSettingsElement();
    // Item IDs are stored before the action lookup, because wdDoModifyView and onActionSubmit read
    // them from the settings element later.
    e.setItemIds(itemIds);
    //find first item id and check for more
    long itemId = -1;
    boolean moreThenOneItemSpecified = false;
    // With null or empty item IDs, itemId stays -1 and that value is passed on to the action
    // lookup.
    if (itemIds != null && !itemIds.isEmpty()) {
      itemId = ((Long) itemIds.get(0)).longValue();
      moreThenOneItemSpecified = itemIds.size() > 1;
    }

    // retrieve the corresponding action description from the connector
    Action action = uwlService.getActionForItem(itemId, actionId);
    e.setAction(action);

    IPrivateUWLForwardView.IPPSettingsElement ppSettings = wdContext.currentPPSettingsElement();
    // All input flags are reset before the parameter scan, so flags from a previous action never
    // carry over when the view instance is reused.
    ppSettings.setRequired(false);

    // reset note and follow-up flags
    e.setDisplayUserNote(false);
    e.setDisplayFollowup(false);

    // scan the parameter description elements to set up user input fields, (for
    // example some
    // of user1..n or user note)
    if (action != null) {
      Map<String, String> params = action.getProperties(true);
      Iterator<String> it = params.keySet().iterator();
      while (it.hasNext()) {
        String key = it.next();
        String dataValue = params.get(key);
        // The placeholder values in the action's properties decide which inputs the dialog shows.
        // "${user}" asks for a single person, "${users}" allows several, and the note and
        // follow-up placeholders switch on their own sections.
        if ("${user}".equals(dataValue)) {
          ppSettings.setRequired(true);
          ppSettings.setMultipleSelection(false);
        } else if ("${users}".equals(dataValue)) {
          ppSettings.setRequired(true);
          ppSettings.setMultipleSelection(true);
        } else if ("${usernote}".equals(dataValue)) {
          e.setDisplayUserNote(true);
        } else if ("${followupdate}".equals(dataValue)) {
          e.setDisplayFollowup(true);
        }
      }
      
      if (action instanceof GroupAction) {
        //group action - check whether usernote is supported.
        GroupAction a = (GroupAction)action;
        if (a.isUserNoteNeeded()) {
          e.setDisplayUserNote(true);
        }
      } else {
        //non-group action - check whether usernote should be handled by backend
        String decisionNote = action.getProperty("UserDecisionNote");
        if (decisionNote != null && decisionNote.trim().length() > 0) {
            e.setDisplayUserNote(true);
        }
      }
    }

    // initalize the date for the follow up date
    this.wdContext.currentControlsElement().setStartDate(new java.sql.Date(new Date().getTime()));
    IWDView view = (IWDView) this.wdControllerAPI;
    // resetView runs before the date navigator is hidden, so the hiding is applied to the freshly
    // reset layout; the navigator is only shown later through the choose-date button or follow-up
    // mode.
    view.resetView();
    IWDUIElement element = (IWDUIElement) view.getElement("DateNavigator1");
    element.setVisible(WDVisibility.NONE);
    
    //Suppress attachments if multiple items or not expected
    Action testAction = uwlService.getActionForItem(itemId, "uploadAttachment");
    // The attachment area stays visible only for a single item whose action needs a person
    // selection and when an upload action was found.
    if (testAction == null || moreThenOneItemSpecified || !ppSettings.getRequired()) {
      element = (IWDUIElement)view.getElement("AttachmentContainer");
      element.setVisible(WDVisibility.NONE);
    }
  }

  /**
   * Let the user select a date for following up the the current user task.
   * 
   * @param wdEvent
   */
  public void onActionChooseDate(IWDCustomEvent wdEvent) {
    // set the current calendar date to todays date
    this.wdContext.currentControlsElement().setStartDate(new java.sql.Date(new Date().getTime()));
    // change the visibility of elements to give access to the calendar
    IWDView view = (IWDView) this.wdControllerAPI;
    IWDUIElement e = (IWDUIElement) view.getElement("DateNavigator1");
    e.setVisible(WDVisibility.VISIBLE);

    // The text input is disabled and cleared so the date can only come from the navigator.
    // onActionDateSelection then fills both the Date and its display string.
    e = (IWDUIElement) view.getElement("FollowupDateInput");
    this.wdContext.currentControlsElement().setFollowupDateString(null);
    e.setEnabled(false);

    e = (IWDUIElement) view.getElement("ChooseDateButton");
    e.setEnabled(false);

  }

  /**
   * Invoked when a date is selected with the calendar.
   * 
   * @param wdEvent
   */
  public void onActionDateSelection(IWDCustomEvent wdEvent) {

    IWDView view = (IWDView) this.wdControllerAPI;
    IWDDateNavigator e = (IWDDateNavigator) view.getElement("DateNavigator1");
    java.util.Date selected = e.getFirstSelectedDate();

    this.wdContext.currentControlsElement().setFollowUpDate(selected);
    // The display string uses the user's locale in MEDIUM style. It is shown to the user only;
    // submit sends the Date value as milliseconds.
    this.wdContext.currentControlsElement().setFollowupDateString(DateFormat.getDateInstance(DateFormat.MEDIUM, this.uwlService.getUserLocale()).format(selected));

  }

  /**
   * Only status[0] is evaluated and only status[0] is added to providerStatusList, however many
   * statuses were returned. A failure message from the provider wins; a blank one falls back to a
   * failure text, and a success falls back to a success text.
   */
  private String createStatusMessageForSomItems(ProviderStatus[] status, boolean error, String actionName, Locale locale, List providerStatusList) {
    String msg = "";
    int size = status.length;
    boolean somForwardFailed = false;

    // only the first status is evaluated
    int i = 0;
    if (i < size) {
      if (!somForwardFailed) {
        if (!status[i].isSuccess()) {
          msg = status[i].getMessage();
          error = true;
          somForwardFailed = true;
          if (msg == null || msg.trim().length() == 0) {
            if (actionName == null) {
              msg = TextMessageKey.Action_Failure.getTextMessage(locale);
            } else {
              msg = TextMessageKey.Command_Failure.getTextMessage(locale);
              String[] args = new String[1];
              args[0] = actionName;
              // The Command_* text is a MessageFormat pattern whose argument {0} is filled with
              // the action name.
              msg = MessageFormat.format(msg, args);
            }
          }
        }
      }
      providerStatusList.add(status[i]);
    }
    if (!somForwardFailed) {
      msg = status[0].getMessage();
      if (msg == null || msg.trim().length() == 0) {
        if (actionName == null) {
          msg = TextMessageKey.Action_Successfull.getTextMessage(locale);
        } else {
          msg = TextMessageKey.Command_Successfull.getTextMessage(locale);
        }
      }
    }
    return msg;
  }

  /**
   * Each status contributes one message, using the provider text or, if that is blank, a success
   * or failure text. The messages are joined with ", ", for example "Done, Failed". Every status
   * is appended to providerStatusList in order.
   */
  private String createStatusMessage(ProviderStatus[] status, boolean error, String actionName, Locale locale, List providerStatusList) {
    StringBuffer messages = new StringBuffer();
    int size = status.length;
    for (int i = 0; i < size; i++) {
      String msg = status[i].getMessage();
      if (!status[i].isSuccess()) {
        error = true;
      }
      if (msg == null || msg.trim().length() == 0) {
        if (actionName == null) {
          msg = status[i].isSuccess() ? TextMessageKey.Action_Successfull.getTextMessage(locale) : TextMessageKey.Action_Failure.getTextMessage(locale);
        } else {
          msg = status[i].isSuccess() ? TextMessageKey.Command_Successfull.getTextMessage(locale) : TextMessageKey.Command_Failure.getTextMessage(locale);
          String[] args = new String[1];
          args[0] = actionName;
          msg = MessageFormat.format(msg, args);
        }
      }
      if (messages.length() > 0) {
        messages.append(", ");
      }
      messages.append(msg);
      providerStatusList.add(status[i]);
    }
    return messages.toString();
  }
  
  /**
   * The upload runs only when the settings hold exactly one item and that item offers
   * "uploadAttachment". It also needs a non-blank file name and non-empty content; otherwise it
   * returns without sending anything.
   */
  private void uploadAttachment() {
    IPrivateUWLForwardView.ISettingsElement settings = wdContext.currentSettingsElement();
    List <Long> itemIds = settings.getItemIds();
    if (itemIds != null && itemIds.size() == 1) {
      final long id = itemIds.get(0).longValue();
      Action uwlAction = uwlService.getActionForItem(id, "uploadAttachment");

      if (uwlAction == null) {
        logger.infoT("Action (uploadAttachment) is not valid for this item " + id);
        // The warning goes to the user while the forward action itself continues in
        // onActionSubmit.
        wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.INVALID_ACTION.getTextMessage(uwlService.getUserLocale()));
        return;
      }

      //prepare data
      Map<String, Object> properties = new HashMap<String, Object>();
      IWDAttributeInfo attInfo = this.wdContext.nodeAttachment().getNodeInfo().getAttribute("attachmentData");
      if (attInfo == null) {
        logger.infoT("No IWDAttributeInfo ");
        return;
      }
      IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
      //default handling
      String fileName = binaryType.getFileName();
      if (fileName == null || fileName.trim().length() == 0) {
        return;
      }
      byte[] fileContent = this.wdContext.currentAttachmentElement().getAttachmentData();
      if (fileContent == null || fileContent.length == 0) {
        return;
      }
      String mimeType = "";
      if (binaryType.getMimeType() != null) {
        mimeType = binaryType.getMimeType().getHtmlMime();
      }
      
      properties.put("fileName", fileName);
      properties.put("fileMimeType", mimeType);
      properties.put("content", fileContent);

      UWLActionControl ac = new UWLActionControl(uwlAction, this.uwlService, wdComponentAPI.getWindowManager());
      long[] lItemIds = new long[1];
      lItemIds[0] = id;
      try {
        ac.excuteAction(lItemIds, properties);
        // no further feedback - just reset the upload fields
      } catch (UWLException uwlEx) {
        ErrorHelper errorMsg = new ErrorHelper(this.wdComponentAPI.getTextAccessor());
        this.wdComponentAPI.getMessageManager().reportWarning(errorMsg.createGenericErrorMessage(uwlEx));
        logger.catching(uwlEx);
      }
    }
    // The uploaded bytes are cleared whenever the method reaches the end, including after an
    // upload error, so an old file is not sent again on the next submit.
    this.wdContext.currentAttachmentElement().setAttachmentData(null);
  }
}
