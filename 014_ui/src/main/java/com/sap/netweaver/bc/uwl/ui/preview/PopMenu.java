/*
 * Controller logic for a popup window that offers the choices configured for one display attribute
 * of a work item as a menu, and applies the chosen one as an action. On its first render it sets
 * the window title and builds a menu tree recursively from the attribute's menu items. The entry
 * matching the attribute's current value is marked as selected and its action is cleared. Choosing
 * an entry either just closes the window, asks for confirmation first, or goes straight to
 * ConfirmEvent. ConfirmEvent calls back into the DisplayAttributeDetails object stored by the
 * caller and then destroys the window.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.MenuItem;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.control.retriever.RetrieverDelegater;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePopMenu;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.io.Serializable;
import java.util.Locale;

public class PopMenu implements Serializable {

  private static final long serialVersionUID = -3129514073761412821L;
  private static final Location logger = Location.getLocation(UWLPreview.class);

  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePopMenu wdThis; // own controller
  private final com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePopMenu.IContextNode wdContext; // context
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI; // controller
                                                                                     // API
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; // component API

  public PopMenu(IPrivatePopMenu wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
    // Creates the single WindowInfo element, so wdDoModifyView has an element to write the
    // attribute name into.
    wdContext.nodeWindowInfo().addElement(wdContext.createWindowInfoElement());

  }

  public void wdDoExit() {
  }

  /*
   * Hook method called before rendering.
   *
   * @param wdContext context
   * @param view view
   * @param firstTime first time flag
   */
  public static void wdDoModifyView(IPrivatePopMenu wdThis, IPrivatePopMenu.IContextNode wdContext,
    IWDView view, boolean firstTime) {
    // The menu is built only on the first render. Later renders leave the view and the menu nodes
    // as they are, so entries are not added twice.
    if (firstTime) {
      view.resetView();

      UWLView uwlView = wdContext.currentDataElement().getUwlView();
      String attributeId = wdContext.currentDataElement().getSelectedAttributeId();

      // Nothing is built unless the view, a selected attribute id and a matching display attribute
      // all exist.
      if (uwlView != null && attributeId != null
        && uwlView.getDisplayAttribute(attributeId) != null) {
        DisplayAttribute d = uwlView.getDisplayAttribute(attributeId);
        Item item = wdContext.currentDataElement().getUwlItem();

        String currentValue = null;

        // Find current Value of attribute
        if (item != null) {
          try {

            // The current value is the attribute's string value when the item carries the
            // attribute; otherwise it is the mapping key from the retriever for that display
            // attribute. If either step throws UWLException, the error is logged and the value
            // stays null, so no menu entry is marked as selected.
            Attribute tmp = item.getAttribute(d.getId());
            if (tmp != null) {
              currentValue = tmp.getStringValue();
            }
            else {

              IDataRetriever retriever = RetrieverDelegater.getInstance().getRetriever(
                wdThis.wdGetUWLServiceController().getUWLServiceHelper(), d, uwlView);
              currentValue = retriever.getDataMappingKey(item);
            }
          } catch (UWLException e) {
            logger.catching(e);
          }
        }

        // set the text
        Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
        // The title falls back from short text to long text to the raw attribute id whenever a
        // text is null or blank.
        String text = d.getShortText(locale);
        if (text == null || text.trim().length() == 0) {
          text = d.getLongText(locale);
        }
        if (text == null || text.trim().length() == 0) {
          text = attributeId;
        }
        wdContext.currentWindowInfoElement().setAttributeName(text);

        // set the items (recursive)
        MenuItemCollection mic = d.getMenuItemCollection();

        if (mic != null) {
          MenuItem[] menuItems = mic.getMenuItems();
          IPrivatePopMenu.IMenuNode menuNode = wdContext.nodeMenu();
          for (int i = 0; i < menuItems.length; i++) {
            // Each top-level item is added to the root Menu node; loadMenuEelements handles the
            // deeper levels.
            loadMenuEelements(wdThis, wdContext, menuNode, menuItems[i], locale, currentValue);
          }
        }
      }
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

  /*
   * Event handler routine.
   *
   * @param wdEvent event
   */
  public void onActionCloseWindow(IWDCustomEvent wdEvent) {
    // Destroys the window handler stored in the interface controller's input dialog data, so the
    // caller must put the handler there before opening this popup.
    wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentInputDialogDataElement()
      .getWindowHandler().destroy();
  }

  /*
   * Event handler routine.
   *
   * @param wdEvent event
   */
  public void onActionHandleAction(IWDCustomEvent wdEvent) {
    // Confirm first
    IPrivatePopMenu.IMenuElement selectedMenu = wdContext.currentMenuElement();
    // An entry with no action id, including the one matching the current value, needs no change
    // and only closes the window.
    if (selectedMenu.getActionId() == null) {
      onActionCloseWindow(wdEvent); // no change necessary, close window
      return;
    }

    ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
    Action uwlAction = uwlService.getActionForItem(wdContext.currentDataElement().getUwlItem()
      .getInternalId(), selectedMenu.getActionId());

    // A confirmation dialog appears only when the action has confirm descriptions with a non-blank
    // short text for the user's locale. Otherwise, and when no action is found, ConfirmEvent runs
    // at once.
    if (uwlAction != null && uwlAction.getConfirmActionDescriptions() != null) {
      Locale locale = uwlService.getUserLocale();
      String prompt = uwlAction.getConfirmActionDescriptions().getNonNullShort(locale);

      if (prompt != null && prompt.trim().length() > 0) {
        displayConfirmDialog(prompt, locale);
      }
      else {
        ConfirmEvent(wdEvent);
      }
    }
    else {
      ConfirmEvent(wdEvent);
    }
  }

  /*
   * Event handler routine.
   *
   * @param wdEvent event
   */
  public void CancelEvent(IWDCustomEvent wdEvent) {
  }

  /*
   * Event handler routine.
   *
   * @param wdEvent event
   */
  public void ConfirmEvent(IWDCustomEvent wdEvent) {
    IPrivatePopMenu.IMenuElement selectedMemu = wdContext.currentMenuElement();

    // The callback is whatever the caller stored in the input dialog data. Only a
    // DisplayAttributeDetails instance receives the action id; any other type is logged and
    // ignored. The window is closed in both cases.
    Object o = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext()
      .currentInputDialogDataElement().getCallBack();

    if (o instanceof DisplayAttributeDetails) {
      ((DisplayAttributeDetails) o).handleUWLAction(selectedMemu.getActionId());
    }
    else {
      logger.infoT("Unsupported class " + o);
    }

    onActionCloseWindow(wdEvent); // close window
  }

  /**
   * Adds one menu element for menuItem to menuNode, then recurses into the item's sub-items under
   * that element's own SubMenu node. The label falls back from the item's short text to the short
   * text of its referenced action, and finally to the item name. When the action's text is used,
   * the action's long text also replaces the tooltip.
   */
  private static void loadMenuEelements(IPrivatePopMenu wdThis,
    IPrivatePopMenu.IContextNode wdContext, IPrivatePopMenu.IMenuNode menuNode, MenuItem menuItem,
    Locale locale, String currentValue) {
    int selectedIndex = -1;
    IPrivatePopMenu.IMenuElement element = wdContext.createMenuElement();
    String text = menuItem.getShortText(locale);
    String tooltip = menuItem.getLongText(locale);

    if (text == null || text.trim().length() == 0) {
      Action a = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getActionForItem(
        wdContext.currentDataElement().getUwlItem(), menuItem.getActionRef());
      if (a != null) {
        text = a.getShortText(locale);
        tooltip = a.getLongText(locale);
      }
    }
    if (text == null || text.trim().length() == 0) {
      text = menuItem.getName();
    }

    element.setText(text);
    element.setTooltip(tooltip);
    element.setActionId(menuItem.getActionRef());
    element.setName(menuItem.getName());

    // The element is added before the selection check, so element.index() is its position in this
    // node and moveTo makes it the lead selection there. Its action id is cleared afterwards, so
    // choosing it only closes the window.
    menuNode.addElement(element);
    // the currently selected value needs no action
    if (isSelectedMenuItem(currentValue, menuItem.getName())) {
      selectedIndex = element.index();
      menuNode.moveTo(selectedIndex);
      element.setActionId(null);
    }

    if (menuItem.getSubMenuItemCollection() != null
      && menuItem.getSubMenuItemCollection().size() > 0) {
      MenuItem[] menuItems = menuItem.getSubMenuItemCollection().getMenuItems();
      for (int i = 0; i < menuItems.length; i++) {
        loadMenuEelements(wdThis, wdContext, element.nodeSubMenu(), menuItems[i], locale,
          currentValue);
      }
    }
  }

  private void displayConfirmDialog(String text, Locale locale) {

    // Handlers are found by name, so renaming ConfirmEvent or CancelEvent breaks the dialog. Yes
    // runs ConfirmEvent; No runs CancelEvent, which does nothing and leaves the popup open.
    IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers(
      "ConfirmEvent");
    IWDConfirmationDialog confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(
      text, eConfirm, TextMessageKey.YES.getTextMessage(locale));
    IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers(
      "CancelEvent");
    confirm.addChoice(eCancel, TextMessageKey.NO.getTextMessage(locale));
    confirm.open();
  }

  /*
   * The selected value may be represented as [1/0] or as [true/false], so both forms are checked.
   */
  private static boolean isSelectedMenuItem(String current, String menuName) {
    // Null on either side never matches.
    if (current == null || menuName == null) {
      return false;
    }

    // Names match ignoring case, and 0/false and 1/true count as equal in either direction. For
    // example, current value 1 matches a menu item named TRUE. The digits themselves are compared
    // exactly.
    if (current.equalsIgnoreCase(menuName)) {
      return true;
    }
    if ((current.equals("0") && menuName.equalsIgnoreCase("false"))
      || (current.equalsIgnoreCase("false") && menuName.equals("0"))) {
      return true;
    }
    if ((current.equals("1") && menuName.equalsIgnoreCase("true"))
      || (current.equalsIgnoreCase("true") && menuName.equals("1"))) {
      return true;
    }

    return false;
  }

}
