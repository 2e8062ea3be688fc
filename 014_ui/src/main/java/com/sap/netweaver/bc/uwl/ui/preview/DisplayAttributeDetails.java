/*
 * Controller logic for a view that shows the detail attributes of one work item and runs item
 * actions chosen from it. On each render, wdDoModifyView either rebuilds the attribute panel
 * through DetailCreator or hides it. It uses the item, the view configuration and the exclusion
 * lists held in the context. Action requests arrive three ways: the popup-menu event, a plain
 * action event, and handleUWLAction, which PopMenu calls back after the user confirms a choice.
 * After a successful popup-menu action the item is reloaded into the context, so the next render
 * shows its new state.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.DetailCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayAttributeDetails;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.Set;

public class DisplayAttributeDetails implements Serializable {

  private static final long serialVersionUID = -8367878185847948335L;
  private final static Location logger = Location.getLocation(UWLPreview.class);

  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayAttributeDetails wdThis; // own controller
  private final com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayAttributeDetails.IContextNode wdContext; // context
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI; // controller API
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; // component API

  /**
   * Caches the context, the view controller API and the component API of the generated controller.
   * The handlers below reach the current item, the window manager and the message manager through
   * these.
   */
  public DisplayAttributeDetails(IPrivateDisplayAttributeDetails wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /*
   * Hook method called before rendering.
   *
   * @param wdThis controller
   * @param wdContext context
   * @param view view
   * @param firstTime first time flag
   */
  public static void wdDoModifyView(IPrivateDisplayAttributeDetails wdThis,
    IPrivateDisplayAttributeDetails.IContextNode wdContext, IWDView view, boolean firstTime) {
    // The view is cleared on every render, not only the first. The panel is therefore rebuilt from
    // the current item each time, and fields of a previously shown item do not remain.
    view.resetView();

    IPrivateDisplayAttributeDetails.IDataElement element = wdContext.currentDataElement();
    UWLView uwlView = element.getUwlView();
    Item item = element.getUwlItem();

    boolean displayData = wdContext.currentControlsElement().getDisplayAttachments();
    IWDTransparentContainer mainArea = (IWDTransparentContainer) view
      .getElement("DisplayAttributeContainer");

    IPrivateDisplayAttributeDetails.IStateInformationElement stateInfoElement = wdContext.currentStateInformationElement();
    Set excludeSections = ActionHelper.createExcludeSetFromString(stateInfoElement
      .getExcludeSections(), true);
    // The ATTRIBUTES section name can veto the attachment flag. The panel is built only when the
    // flag is set and that name is absent from the excluded sections.
    displayData = displayData && (!excludeSections.contains("ATTRIBUTES"));

    // With no item, or with display turned off, the container is hidden with NONE rather than left
    // empty.
    if (item != null && displayData) {
      // display the attribute panel

      Set excludeActions = ActionHelper.createExcludeSetFromString(stateInfoElement
        .getExcludeActions(), false);
      Set excludeDisplayAttributes = ActionHelper.createExcludeSetFromString(stateInfoElement
        .getExcludeDisplayAttributes(), false);
      boolean displayEmpty = wdContext.currentStateInformationElement()
        .getDisplayEmptyAttributeLabels();

      DetailCreator dc = new DetailCreator(wdThis.wdGetUWLServiceController()
        .getUWLServiceHelper(), view, true);
      // The action and display-attribute exclusion sets and the display-empty flag from the state
      // element are passed to DetailCreator unchanged.
      dc.createAttributeDetails(mainArea, uwlView, item, true, excludeActions,
        excludeDisplayAttributes, displayEmpty);
      mainArea.setVisible(WDVisibility.VISIBLE);
    }
    else {
      mainArea.setVisible(WDVisibility.NONE);
    }
  }

  /*
   * Lifecycle method called to attach a context menu to UI elements.
   *
   * @param contextMenuManager context menu manager
   * @param event context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
    IWDContextMenuEvent event) {
  }

  /*
   * Hook method called before event handling.
   *
   * @param validation validation
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  /**
   * Runs an action on the current item after the popup menu has been confirmed;
   * PopMenu.ConfirmEvent calls this on the object stored as its dialog callback. A failure is
   * reported as a warning with the collected message. On success the message is reported as
   * success, and the item is fetched again with forceReloadOfItem and written back to the context,
   * so the next render shows the updated values.
   */
  public void handleUWLAction(String actionId) {
    long itemId = wdContext.currentDataElement().getUwlItem().getInternalId();

    ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
    actionControl = new UWLActionControl(actionId, itemId, uwlService, wdComponentAPI
      .getWindowManager());

    // execute the action
    StringBuffer message = new StringBuffer();
    // handleActionFromPopupMenu fills the buffer with the text to show and returns true when that
    // text describes an error.
    boolean error = actionControl.handleActionFromPopupMenu(wdComponentAPI.getTextAccessor(),
      message);
    if (error) {
      wdComponentAPI.getMessageManager().reportWarning(message.toString());
    }
    else {
      wdComponentAPI.getMessageManager().reportSuccess(message.toString());
      wdContext.currentDataElement().setUwlItem(uwlService.forceReloadOfItem(itemId));
    }
  }

  /*
   * Event handler routine.
   *
   * @param wdEvent event
   * @param menuItemId String parameter passed to event
   * @param attributeId String parameter passed to event
   * @param actionRef String parameter passed to event
   */
  public void onActionHandlePopMenu(IWDCustomEvent wdEvent, String menuItemId, String attributeId,
    String actionRef) {

    // Handles a choice from the attribute popup menu for the current item; actionRef names the
    // action to run.
    long itemId = wdContext.currentDataElement().getUwlItem().getInternalId();

    ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
    actionControl = new UWLActionControl(actionRef, itemId, uwlService, wdComponentAPI
      .getWindowManager());

    // check if a user selection is required
    long litems[] = new long[1];
    litems[0] = itemId;
    // The check takes an array of item ids; here it holds only the current item.
    if (actionControl.userSelectionOrNoteRequired(litems)) {
      // hand the action and item back to the caller, which collects the required input

      String command = "forward_" + actionRef + "_" + itemId;
      // The command has the form forward_<actionRef>_<itemId>; for action approve on item 42 it is
      // forward_approve_42.
      wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(command);
    }
    else {
      // execute the action
      StringBuffer message = new StringBuffer();
      // Same execute-and-report path as handleUWLAction, including the reload of the item after
      // success.
      boolean error = actionControl.handleActionFromPopupMenu(wdComponentAPI.getTextAccessor(),
        message);
      if (error) {
        wdComponentAPI.getMessageManager().reportWarning(message.toString());
      }
      else {
        wdComponentAPI.getMessageManager().reportSuccess(message.toString());
        wdContext.currentDataElement().setUwlItem(uwlService.forceReloadOfItem(itemId));
      }
    }
  }

  /*
   * Event handler routine.
   *
   * @param wdEvent event
   * @param id String parameter passed to event
   */
  public void onActionUWLAction(IWDCustomEvent wdEvent, String id) {
    // Runs an action by id without the popup-menu check, and returns quietly when no item is set
    // in the context.
    if (wdContext.currentDataElement().getUwlItem() == null) {
      return;
    }
    try {

      ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
      // The action is looked up against the item the service returns for the stored internal id,
      // not against the context object itself.
      Item test = uwlService.getItemById(wdContext.currentDataElement().getUwlItem()
        .getInternalId());
      Action uwlAction = uwlService.getActionForItem(test, id);

      if (uwlAction != null) {
        long[] itemIds = new long[1];
        itemIds[0] = wdContext.currentDataElement().getUwlItem().getInternalId();
        UWLActionControl ac = new UWLActionControl(uwlAction, uwlService, wdComponentAPI
          .getWindowManager());

        try {
          // Each ProviderStatus appends its message with no separator, and a single failure turns
          // the whole result into an exception message. For statuses A (success) and B (failure),
          // the user sees AB reported as an exception. A null result reports nothing.
          ProviderStatus[] s = ac.excuteAction(itemIds);
          if (s != null) {
            StringBuffer message = new StringBuffer();
            boolean error = false;
            for (int i = 0; i < s.length; i++) {
              if (!s[i].isSuccess()) {
                error = true;
              }
              message.append(s[i].getMessage());
            }
            if (error) {
              wdComponentAPI.getMessageManager().reportException(message.toString());
            }
            else {
              wdComponentAPI.getMessageManager().reportSuccess(message.toString());
            }
          }
        } catch (UWLException e) {
          // Failures while executing are reported with a generic message and logged; the outer
          // catch does the same for failures during the lookup.
          ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
          wdComponentAPI.getMessageManager().reportException(error.createGenericErrorMessage(e));
          logger.catching(e);
        }
      }
      else {
        // can't find uwl action to handle the action id
        logger.infoT("Unknown or unsupported action " + id);
        // An unknown action id is logged, and the user gets the Action_Error text from the
        // component's text resources.
        IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
        wdComponentAPI.getMessageManager().reportException(textAccessor.getText("Action_Error"));
      }

    } catch (UWLException e) {
      ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
      wdComponentAPI.getMessageManager().reportException(error.createGenericErrorMessage(e));
      logger.catching(e);
    }
  }

  /**
   * Holds the control built for the latest action; each call to handleUWLAction or
   * onActionHandlePopMenu replaces it.
   */
  private UWLActionControl actionControl = null;
}
