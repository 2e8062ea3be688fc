/*
 * Controls the picker's inline view. Depending on the Settings MultipleSelection flag it shows
 * either a single-line input field or a multi-line text edit. It builds the input's tooltip from
 * the controller's label text and the tooltip set at design time, and asks the controller to
 * initialize the selection whenever DisplayUserList is blank. Its action opens the single- or
 * multiple-selection window as a centered modal window. That window is stored in WindowHandler so
 * it can be hidden and destroyed later.
 */
package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLPeoplePickerView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;

import java.io.Serializable;

public class UWLPeoplePickerView implements Serializable {
  
  private static final long serialVersionUID = 779351777316899664L;

  private static final String VERSION = "$Id$";
  
  /**
   * Uses the UWLPicker logging location, the same as the other picker controllers.
   */
  private static final Location logger = Location.getLocation(UWLPicker.class);
  
  static {
    String version = VERSION;
    Location.getLocation("ID" + ".com.sap.tc.webdynpro").infoT(version);  
  }
  
  private final IPrivateUWLPeoplePickerView wdThis;
  
  private final IPrivateUWLPeoplePickerView.IContextNode wdContext;
  
  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  public UWLPeoplePickerView(IPrivateUWLPeoplePickerView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  public void wdDoInit() {
  }
  
  public void wdDoExit() {
  }
  
  /**
   * IDs of view elements looked up in wdDoModifyView, and names of the two windows searched for in
   * the component info.
   */
  private static final String TEXT_EDIT_COMPONET = "TextEdit";
  private static final String PEOPLE_FINDER_SINGLE = "UWLSingleSelection";
  private static final String PEOPLE_FINDER_MULTIPLE = "UWLMultipleSelection";
  private static final String SELECT_BUTTON = "SelectButton";
  private static final String INPUT_FIELD = "InputField";
  
  /**
   * The designed tooltip of this view's input field; the label is the one set on this picker's
   * controller.
   */
  private String TOOLTIP_TEXT = "";
  
  public void wdDoModifyView(IPrivateUWLPeoplePickerView wdThis, IPrivateUWLPeoplePickerView.IContextNode wdContext, IWDView view, boolean firstTime) {
    IWDTextEdit theTextEdit = (IWDTextEdit) view.getElement(TEXT_EDIT_COMPONET);
    IWDInputField theInput = (IWDInputField) view.getElement(INPUT_FIELD);
    IWDButton theButton = (IWDButton) view.getElement(SELECT_BUTTON);
    if (firstTime) {
      // The designed tooltip is captured only on the first render. Later renders overwrite the
      // input's tooltip, and reading it again would append the label to itself each time.
      TOOLTIP_TEXT = theInput.getTooltip();
    }
    
    String LABEL_TEXT = wdThis.wdGetUWLPickerController().getLabelText();
    boolean hasLabel = LABEL_TEXT != null && LABEL_TEXT.length() > 0;
    boolean hasTooltip = TOOLTIP_TEXT != null && TOOLTIP_TEXT.length() > 0;
    // With label "Approver" and tooltip "Enter name" the result is "Approver - Enter name". With
    // no label the tooltip is left as it is.
    if (hasLabel && !hasTooltip) {
      theInput.setTooltip(LABEL_TEXT);
    } else if (hasLabel && hasTooltip) {
      theInput.setTooltip(LABEL_TEXT + " - " + TOOLTIP_TEXT);
    }

    //check if only want to use single selector
    boolean useSingle = true;
    if (wdContext.nodeSettings().currentSettingsElement().getMultipleSelection()) {
      useSingle = false;
    }
     
    // Exactly one of the two controls is visible: the text edit for multiple selection, the input
    // field otherwise.
    if (!useSingle) {
      theInput.setVisible(WDVisibility.NONE);
      theTextEdit.setVisible(WDVisibility.VISIBLE);
    } else {
      theTextEdit.setVisible(WDVisibility.NONE);
      theInput.setVisible(WDVisibility.VISIBLE);
    }
    
    String displayNames = wdContext.currentContextElement().getDisplayUserList();
    // This runs on every render while the list is null or blank, not just the first one.
    if (displayNames == null || displayNames.trim().length() == 0) {
      wdThis.wdGetUWLPickerController().initializePeopleSelection();
    }
  }
  
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }
  
  /**
   * Opens the multiple-selection window at 400 by 250 or the single-selection window at 300 by
   * 250, depending on the same Settings flag used in wdDoModifyView.
   */
  public void onActionShowFindPeopleView(IWDCustomEvent wdEvent) {
    
    IWDWindowInfo windowInfo = null;
    IWDWindow window = null;
    
    //check if only want to use single selector
    boolean useSingle = true;
    if (wdContext.nodeSettings().currentSettingsElement().getMultipleSelection()) {
      useSingle = false;
    }
    
    if (!useSingle) {
      windowInfo = wdComponentAPI.getComponentInfo().findInWindows(PEOPLE_FINDER_MULTIPLE);
      window = wdComponentAPI.getWindowManager().createModalWindow(windowInfo);
      window.setWindowPosition(WDWindowPos.CENTER);
      window.setWindowSize(400,250);
    } else {
      windowInfo = wdComponentAPI.getComponentInfo().findInWindows(PEOPLE_FINDER_SINGLE);
      window = wdComponentAPI.getWindowManager().createModalWindow(windowInfo);
      window.setWindowPosition(WDWindowPos.CENTER);
      window.setWindowSize(300,250);      
    }
    
    // keep a handle to the window so that you can destroy the instance later 
    wdContext.currentContextElement().setWindowHandler(window);
    // The window is shown only after its handle is stored, so an action inside it can already find
    // it in WindowHandler.
    window.show();
  }
}
