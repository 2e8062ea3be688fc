/*
 * Drives an administration screen for worklist backend systems and global settings. wdDoInit
 * creates the ServiceHelper, and initData loads the stored configurations into the Configuration
 * node and into one System row for each system whose connector is registered. On each render, the
 * static wdDoModifyView turns context flags such as EditMode, NewSystemVisibility and the one-shot
 * status flags into element visibility. Creating or editing a system goes through the NewSystem
 * node as a buffer: initNewSystemView fills it, and onActionSave validates it, copies it into a
 * System row and persists it through sh.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IMessageConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfigurationView;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicConfigurationInterface;
import com.sap.netweaver.bc.uwl.ui.admin.util.AdminMessages;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * All context reads and writes go through wdContext. UI elements are fetched by their IDs from the
 * view, which is reached by casting wdControllerAPI to IWDView, so renaming an element in the
 * layout breaks the matching getElement call with a cast or null failure.
 */
public class ConfigurationView implements Serializable {

  private static final long serialVersionUID = -3202212641616498229L;
  /**
   * This Location and the static changeLog category are passed together to every SimpleLogger.log
   * and infoT call in the class, so all change and failure entries share one location.
   */
  private final static Location logger = Location.getLocation(Configuration.class);
  private final IPrivateConfigurationView wdThis;
  private final IPrivateConfigurationView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Caches the context root, the controller API and the component API once, so every handler
   * reuses them instead of asking wdThis again; the component API is where each message manager
   * call gets its manager.
   */
  public ConfigurationView(IPrivateConfigurationView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * The order matters: sh must exist before initData, because initData reads systems,
   * configurations, connectors and defaults through it, and before the first render, because
   * wdDoModifyView reads the user locale through the helper stored in the context.
   */
  public void wdDoInit() {
    //initialize service helper
    sh = new ServiceHelper();
    // wdDoModifyView is static and cannot reach the sh field, so the helper is also put into the
    // context, where that method calls getServiceHelper().getUserLocale().
    wdContext.currentContextElement().setServiceHelper(sh);
    // The page starts with the system form hidden and the global settings read-only; onActionNew,
    // onActionEdit and onActionEditConfiguration switch these flags later.
    wdContext.currentContextElement().setNewSystemVisibility(false);
    wdContext.currentContextElement().setEditMode(false);
    //initialize data
    initData();
    //initialize the tray 
    IWDView view = (IWDView) wdControllerAPI;
    // Starting collapsed makes wdDoModifyView choose the "openTray" text for the tray until the
    // user expands it.
    IWDTray tray = (IWDTray) view.getElement("Tray1");
    tray.setExpanded(false);
  }

  public void wdDoExit() {}

  /**
   * Runs on every render, so every visibility set here is recomputed from context state each round
   * trip. Element visibility set elsewhere, for example by initNewSystemView or
   * onActionSelectConnector, is not touched here and stays as set. firstTime is used only to
   * create the table sorter once.
   */
  public static void wdDoModifyView(IPrivateConfigurationView wdThis, IPrivateConfigurationView.IContextNode wdContext, IWDView view, boolean firstTime) {
    IPrivateConfigurationView.IContextElement e = wdContext.currentContextElement();
    //handling the new system visibility
    IWDTransparentContainer systemContainer = (IWDTransparentContainer) view.getElement("TransparentContainer2");
    // NewSystemVisibility is the single switch for the create/edit system form; initNewSystemView
    // sets it, and onActionSave, onActionCancel and the inactive-system branch of
    // initNewSystemView clear it.
    if (e.getNewSystemVisibility()) {
      systemContainer.setVisible(WDVisibility.VISIBLE);
    } else {
      systemContainer.setVisible(WDVisibility.NONE);
    }
    //handling the edit configuration view 
    IWDDropDownByKey dropDown1 = (IWDDropDownByKey) view.getElement("DropDownByKey2");
    IWDDropDownByKey dropDown2 = (IWDDropDownByKey) view.getElement("DropDownByKey3");
    IWDDropDownByKey dropDown4 = (IWDDropDownByKey) view.getElement("DropDownByKey4");
    IWDInputField input4 = (IWDInputField) view.getElement("InputField4");
    IWDInputField input6 = (IWDInputField) view.getElement("InputField6");
    IWDInputField input7 = (IWDInputField) view.getElement("InputField7");
    IWDInputField input8 = (IWDInputField) view.getElement("InputField8");
    IWDInputField input1 = (IWDInputField) view.getElement("InputField1");
    IWDButton edit = (IWDButton) view.getElement("Button6");
    IWDButton save = (IWDButton) view.getElement("Button7");
    IWDButton cancel = (IWDButton) view.getElement("Button8");
    // The locale comes from the helper stored in the context by wdDoInit, so this render depends
    // on wdDoInit having run first.
    Locale locale = wdContext.currentContextElement().getServiceHelper().getUserLocale();
    // Edit mode shows Save and Cancel instead of Edit, enables the global setting fields, and
    // switches the heading text between the "editUWLConf" and "viewUWLConf" messages; the two sets
    // of buttons are never visible together.
    if (e.getEditMode()) {
      edit.setVisible(WDVisibility.NONE);
      save.setVisible(WDVisibility.VISIBLE);
      cancel.setVisible(WDVisibility.VISIBLE);
      dropDown1.setEnabled(true);
      dropDown2.setEnabled(true);
      dropDown4.setEnabled(true);
      input4.setEnabled(true);
      input6.setEnabled(true);
      input7.setEnabled(true);
      input8.setEnabled(true);
      input1.setEnabled(true);
      e.setConfText(AdminMessages.lookUpTextByKey("editUWLConf", locale, null));
    } else {
      edit.setVisible(WDVisibility.VISIBLE);
      save.setVisible(WDVisibility.NONE);
      cancel.setVisible(WDVisibility.NONE);
      dropDown1.setEnabled(false);
      dropDown2.setEnabled(false);
      dropDown4.setEnabled(false);
      input4.setEnabled(false);
      input6.setEnabled(false);
      input7.setEnabled(false);
      input8.setEnabled(false);
      input1.setEnabled(false);
      e.setConfText(AdminMessages.lookUpTextByKey("viewUWLConf", locale, null));
    }
    //context menu
    IWDButton register = (IWDButton) view.getElement("Button9");
    // The Register and Activate buttons are bound to per-row attributes, so each row shows them
    // according to the registerVisibility and activateVisibility values set in initData,
    // onActionSave, updateSystemNode and onActionActivate.
    register.bindVisible("System.registerVisibility");
    IWDButton activate = (IWDButton) view.getElement("Button10");
    activate.bindVisible("System.activateVisibility");
    //handling the STATUS
    IWDTransparentContainer systems = (IWDTransparentContainer) view.getElement("SuccessfulSystems");
    IWDTransparentContainer warnings = (IWDTransparentContainer) view.getElement("Warnings");
    IWDTransparentContainer errors = (IWDTransparentContainer) view.getElement("Errors");
    IWDTextView status = (IWDTextView) view.getElement("Status");
    // Each of these four flags is shown once and then reset to false during the same render, so
    // the result panels disappear on the next round trip unless a register action sets them again.
    // For example, onActionRegister sets StatusEnabled, this render shows Status, and the flag is
    // false afterwards.
    if (e.getStatusEnabled()) {
      status.setVisible(WDVisibility.VISIBLE);
      e.setStatusEnabled(false);
    } else {
      status.setVisible(WDVisibility.NONE);
    }
    if (e.getSystemEnabled()) {
      systems.setVisible(WDVisibility.VISIBLE);
      e.setSystemEnabled(false);
    } else {
      systems.setVisible(WDVisibility.NONE);
    }
    if (e.getWarningEnabled()) {
      warnings.setVisible(WDVisibility.VISIBLE);
      e.setWarningEnabled(false);
    } else {
      warnings.setVisible(WDVisibility.NONE);
    }
    if (e.getErrorsEnabled()) {
      errors.setVisible(WDVisibility.VISIBLE);
      e.setErrorsEnabled(false);
    } else {
      errors.setVisible(WDVisibility.NONE);
    }
    //handling UWL CONFIGURATION  and user roles section
    IPrivateConfigurationView.ISystemNode rNode = wdContext.nodeSystem();
    // The detail fields mirror the lead-selected row. When no element comes back, the Selected
    // attributes keep whatever they held before, and only the buttons and labels below react to
    // the missing row.
    int lead = rNode.getLeadSelection();
    IPrivateConfigurationView.ISystemElement system = rNode.getSystemElementAt(lead);
    boolean hasSystems = false;
    // Copies the row values into flat Selected attributes, so the detail area binds to the context
    // element rather than to the table node.
    if (system != null) {
      e.setSelectedGroups(system.getGroups());
      e.setSelectedRoles(system.getRoles());
      e.setSelectedWDSystem(system.getWDSystem());
      e.setSelectedABAPClass(system.getABAPClass());
      e.setSelectedItemTypes(system.getItemTypes());
      e.setSelectedRefreshPeriod(system.getRefreshPeriod());
      e.setSelectedSnapshotRefreshPeriod(system.getSnapshotRefreshPeriod());
      hasSystems = true;
    }
    // Button2, Button3 and registerAll are enabled only when a selected system was found, so an
    // empty table cannot trigger actions that read the lead selection.
    IWDButton button = (IWDButton) view.getElement("Button2");
    button.setEnabled(hasSystems);
    button = (IWDButton) view.getElement("Button3");
    button.setEnabled(hasSystems);
    button = (IWDButton) view.getElement("registerAll");
    button.setEnabled(hasSystems);
    IWDLabel label8 = (IWDLabel) view.getElement("Label8");
    IWDTextView text3 = (IWDTextView) view.getElement("TextView3");
    // Each label and text pair below is hidden when its attribute on the selected row is null or
    // empty. For example, a WebFlowConnector row without an ABAP class hides Label20 and
    // TextView16.
    if ((system == null) || (system.getWDSystem() == null) || (system.getWDSystem().length() == 0)) {
      label8.setVisible(WDVisibility.NONE);
      text3.setVisible(WDVisibility.NONE);
    } else {
      label8.setVisible(WDVisibility.VISIBLE);
      text3.setVisible(WDVisibility.VISIBLE);
    }
    IWDLabel label15 = (IWDLabel) view.getElement("Label15");
    IWDTextView text11 = (IWDTextView) view.getElement("TextView11");
    if ((system == null) || (system.getRoles() == null) || (system.getRoles().length() == 0)) {
      label15.setVisible(WDVisibility.NONE);
      text11.setVisible(WDVisibility.NONE);
    } else {
      label15.setVisible(WDVisibility.VISIBLE);
      text11.setVisible(WDVisibility.VISIBLE);
    }
    IWDLabel label16 = (IWDLabel) view.getElement("Label16");
    IWDTextView text14 = (IWDTextView) view.getElement("TextView14");
    if ((system == null) || (system.getGroups() == null) || (system.getGroups().length() == 0)) {
      label16.setVisible(WDVisibility.NONE);
      text14.setVisible(WDVisibility.NONE);
    } else {
      label16.setVisible(WDVisibility.VISIBLE);
      text14.setVisible(WDVisibility.VISIBLE);
    }
    IWDLabel label21 = (IWDLabel) view.getElement("Label21");
    IWDTextView text17 = (IWDTextView) view.getElement("TextView17");
    if ((system == null) || (system.getItemTypes() == null) || (system.getItemTypes().length() == 0)) {
      label21.setVisible(WDVisibility.NONE);
      text17.setVisible(WDVisibility.NONE);
    } else {
      label21.setVisible(WDVisibility.VISIBLE);
      text17.setVisible(WDVisibility.VISIBLE);
    }
    IWDLabel label20 = (IWDLabel) view.getElement("Label20");
    IWDTextView text16 = (IWDTextView) view.getElement("TextView16");
    if ((system == null) || (system.getABAPClass() == null) || (system.getABAPClass().length() == 0)) {
      label20.setVisible(WDVisibility.NONE);
      text16.setVisible(WDVisibility.NONE);
    } else {
      label20.setVisible(WDVisibility.VISIBLE);
      text16.setVisible(WDVisibility.VISIBLE);
    }

    // The visible row count follows the node size, so 3 systems give 3 table rows.
    int size = wdContext.nodeSystem().size();
    e.setNumberOfRows(size);
    IWDTray tray = (IWDTray) view.getElement("Tray1");
    // The tray title is the "UWLConf" text while the tray is expanded and the "openTray" text
    // while it is collapsed.
    if (tray.getExpanded()) {
      e.setTrayText(AdminMessages.lookUpTextByKey("UWLConf", locale, null));
    } else {
      e.setTrayText(AdminMessages.lookUpTextByKey("openTray", locale, null));
    }
    // The sorter is created once and kept in the context, because onActionSort reuses it on each
    // sort event for the System node.
    if (firstTime) {
      IWDTable table = (IWDTable) view.getElement("Table1");
      wdContext.currentContextElement().setTableSorter(new TableSorter(table, wdThis.wdGetSortAction(), null));
    }
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {}

  public void wdDoBeforeAction(IWDBeforeAction validation) {}

  /**
   * Fills the NewSystem buffer and rebuilds the connector dropdown. A null argument means create
   * mode with defaults, and a row means edit mode with a copy of that row. The _Initial attributes
   * set here are what the toggle handlers and onActionSelectConnector restore later.
   */
  public void initNewSystemView(IPrivateConfigurationView.ISystemElement system) {
    wdContext.currentContextElement().setNewSystemVisibility(true);
    IPrivateConfigurationView.INewSystemElement systemElement = wdContext.createNewSystemElement();
    // The connector dropdown takes its entries from the modifiable value set of the
    // NewSystem.Connector attribute type, not from a node.
    ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("NewSystem.Connector");

    IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
    // Clearing first keeps repeated openings of the form from adding entries again.
    values.clear();
    // Put connectors to drop down
    //first put all connectors
    IPrivateConfigurationView.ISystemNode systemNode = wdContext.nodeSystem();
    // Every registered connector is offered first, and the singleton connectors are then removed;
    // a null connector list leaves the dropdown empty at this step.
    String[] connectors = sh.getConnectors();
    if (connectors != null) {
      for (int i = 0; i < connectors.length; i++) {
        values.put(connectors[i], connectors[i]);
      }
    }
    //now from among them remove those which are already assigned AdhocSystem and ActionInbox
    for (int i = 0; i < systemNode.size(); i++) {
      IPrivateConfigurationView.ISystemElement e = systemNode.getSystemElementAt(i);
      // AdHocWorkflowConnector and ActionInboxConnector may each back only one row, so they are
      // dropped once any row uses them. For example, connectors [WebFlowConnector,
      // ActionInboxConnector] and an existing ActionInbox row leave only WebFlowConnector in the
      // list.
      if (e.getConnector().equals("AdHocWorkflowConnector")) {
        values.removeKey("AdHocWorkflowConnector");
      } else if (e.getConnector().equals("ActionInboxConnector")) {
        values.removeKey("ActionInboxConnector");
      }
    }
    // Binding the new element replaces any content left in the buffer from an earlier open.
    wdContext.nodeNewSystem().bind(systemElement);
    IWDView view = (IWDView) wdControllerAPI;
    IWDInputField input5 = (IWDInputField) view.getElement("InputField5");
    IWDInputField input11 = (IWDInputField) view.getElement("InputField11");
    IWDLabel label14 = (IWDLabel) view.getElement("Label14");
    IWDLabel label22 = (IWDLabel) view.getElement("Label22");
    // Edit mode copies every field of the row into the buffer, so a cancel leaves the row itself
    // unchanged.
    if (system != null) {
      systemElement.setAlias(system.getAlias());
      systemElement.setWDSystem(system.getWDSystem());
      systemElement.setNew(false);
      //restore the connector of the edited system to the dropdown list
      if (system.getConnector().equals("AdHocWorkflowConnector")) {
        // When the row being edited owns a singleton connector, that connector is put back into
        // the value set, so the dropdown can still show the current value that was removed above.
        values.put("AdHocWorkflowConnector", "AdHocWorkflowConnector");
      } else if (system.getConnector().equals("ActionInboxConnector")) {
        values.put("ActionInboxConnector", "ActionInboxConnector");
      }
      systemElement.setConnector(system.getConnector());
      systemElement.setRoles(system.getRoles());
      systemElement.setGroups(system.getGroups());
      systemElement.setRefreshPeriod(system.getRefreshPeriod());
      systemElement.setSnapshotRefreshPeriod(system.getSnapshotRefreshPeriod());
      systemElement.setABAPClass(system.getABAPClass());
      systemElement.setItemTypes(system.getItemTypes());
      systemElement.setConnectorText(system.getConnectorText());

      // display options
      if (system.getConnector().equals("GenericAbapConnector")) {
        // For GenericAbapConnector, the ABAP fields are shown but InputField5 is disabled, because
        // the class is part of connectorText (for example "GenericAbapConnector@X") and so part of
        // the key the stored entry is saved under.
        input5.setVisible(WDVisibility.VISIBLE);
        input5.setEnabled(false);
        input11.setVisible(WDVisibility.VISIBLE);
        label14.setVisible(WDVisibility.VISIBLE);
        label22.setVisible(WDVisibility.VISIBLE);
      } else {
        //set all them invisible
        input5.setVisible(WDVisibility.NONE);
        input11.setVisible(WDVisibility.NONE);
        label14.setVisible(WDVisibility.NONE);
        label22.setVisible(WDVisibility.NONE);
      }
      //button text
      Locale locale = sh.getUserLocale();
      // The form title reads as the "editSystem" text followed by alias@connectorText, the same
      // key used to store the entry.
      systemElement.setText(AdminMessages.lookUpTextByKey("editSystem", locale, null) + " " + system.getAlias() + "@" + system.getConnectorText());
      IWDInputField input = (IWDInputField) view.getElement("InputField3");
      // The alias input and the connector dropdown are read-only when editing, because
      // onActionSave finds the row to update by alias and connectorText.
      input.setReadOnly(true);
      IWDDropDownByKey dropDown = (IWDDropDownByKey) view.getElement("DropDownByKey1");
      dropDown.setReadOnly(true);
      String originalSystem = system.getOriginalSystem();
      // A row with an originalSystem is an inactive duplicate of another alias. The form is hidden
      // again and an error naming the original alias is raised through the message manager.
      if ((originalSystem != null) && (!originalSystem.equals(""))) {
        //cannot edit inactive system!
        wdContext.currentContextElement().setNewSystemVisibility(false);
        String error = AdminMessages.getTextMessage("cannotEditInactive", locale, new Object[] {
            originalSystem
        });
        wdComponentAPI.getMessageManager().raiseException(error, true);
      }

      // set action support option properties
      systemElement.setCustomRetrieval(system.getCustomRetrieval());
      // The _Initial copies record the values as opened; onActionSelectConnector,
      // onActionToggleRefresh and onActionToggleUseCache restore them when an option has to be
      // reset.
      systemElement.setCustomRetrieval_Initial(system.getCustomRetrieval());
      systemElement.setCacheEnabled(system.getCacheEnabled());
      systemElement.setAutoRefreshEnabled(system.getAutoRefreshEnabled());
      systemElement.setAutoRefreshEnabled_Initial(system.getAutoRefreshEnabled());
      systemElement.setAutoRefreshTimeout(system.getAutoRefreshTimeout());
      systemElement.setAutoRefreshTimeout_Initial(system.getAutoRefreshTimeout());
      // save initial refresh and snapshot refresh values for non cache usage
      systemElement.setRefreshPeriod_Initial(system.getRefreshPeriod());
      systemElement.setSnapshotRefreshPeriod_Initial(system.getSnapshotRefreshPeriod());

    } else {
      // Create mode presets the WebFlowConnector value, an editable alias and a refresh period of
      // "60", matching the non-Alert default that onActionSelectConnector also uses.
      systemElement.setConnector("WebFlowConnector");
      IWDInputField input = (IWDInputField) view.getElement("InputField3");
      input.setReadOnly(false);
      systemElement.setRefreshPeriod("60");
      //button text
      Locale locale = sh.getUserLocale();
      systemElement.setText(AdminMessages.lookUpTextByKey("newSystem", locale, null));
      systemElement.setNew(true);
      //dropdown is enabled
      IWDDropDownByKey dropDown = (IWDDropDownByKey) view.getElement("DropDownByKey1");
      dropDown.setReadOnly(false);
      // The ABAP fields follow the first entry of the connector list rather than the preset
      // WebFlowConnector value; choosing a connector later runs onActionSelectConnector, which
      // sets them again for that choice.
      if (connectors[0].equals("GenericAbapConnector")) {
        input5.setEnabled(true);
        input5.setVisible(WDVisibility.VISIBLE);
        input11.setVisible(WDVisibility.VISIBLE);
        label14.setVisible(WDVisibility.VISIBLE);
        label22.setVisible(WDVisibility.VISIBLE);
      } else {
        //set all them invisible
        input5.setVisible(WDVisibility.NONE);
        input11.setVisible(WDVisibility.NONE);
        label14.setVisible(WDVisibility.NONE);
        label22.setVisible(WDVisibility.NONE);
      }
      // set new system properties to defaults
      Properties defaultProperties = sh.getDefaultProperties();
      // Each option takes its default from sh.getDefaultProperties. A missing key is logged and a
      // fixed fallback is used: custom retrieval false, cache enabled true, auto refresh false,
      // timeout 5. new Boolean(text) is true only for "true" in any case, and new Integer(text)
      // throws NumberFormatException on non-numeric text.
      String defaultValue = defaultProperties.getProperty(ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL_DEFAULT);
      if (defaultValue != null) {
        systemElement.setCustomRetrieval(new Boolean(defaultValue).booleanValue());
      } else {
        SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0101", "Faild to retrive ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL_DEFAULT", new Object[] {});
        systemElement.setCustomRetrieval(false);
      }
      defaultValue = defaultProperties.getProperty(ConfigurationProperties.CACHE_ENABLED_DEFAULT);
      if (defaultValue != null) {
        systemElement.setCacheEnabled(new Boolean(defaultValue).booleanValue());
      } else {
        SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0102", "Faild to retrive ConfigurationProperties.CACHE_ENABLED_DEFAULT", new Object[] {});
        systemElement.setCacheEnabled(true);
      }
      defaultValue = defaultProperties.getProperty(ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT);
      if (defaultValue != null) {
        systemElement.setAutoRefreshEnabled(new Boolean(defaultValue).booleanValue());
      } else {
        SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0103", "Faild to retrive ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT", new Object[] {});
        systemElement.setAutoRefreshEnabled(false);
      }
      defaultValue = defaultProperties.getProperty(ConfigurationProperties.AUTO_REFRESH_TIMEOUT_DEFAULT);
      if (defaultValue != null) {
        systemElement.setAutoRefreshTimeout(new Integer(defaultValue).intValue());
      } else {
        SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0104", "Faild to retrive ConfigurationProperties.AUTO_REFRESH_TIMEOUT_DEFAULT", new Object[] {});
        systemElement.setAutoRefreshTimeout(5);
      }
      // set initial values for custom retrieval and auto refresh properties
      systemElement.setCustomRetrieval_Initial(systemElement.getCustomRetrieval());
      // The initial values are captured after the defaults are applied, so later resets in create
      // mode go back to these defaults.
      systemElement.setAutoRefreshEnabled_Initial(systemElement.getAutoRefreshEnabled());
      systemElement.setAutoRefreshTimeout_Initial(systemElement.getAutoRefreshTimeout());
    }
  }

  // bindings
  public WDVisibility getNewSystemAutoRefreshVisibility(IPrivateConfigurationView.INewSystemElement element) {
    // Auto refresh is offered only for WebFlowConnector (compared case-insensitively); a null
    // element or connector hides it.
    if ((element != null) && (element.getConnector() != null) && (isWebFlowConnector(element.getConnector()) == true)) {
      return WDVisibility.VISIBLE;
    }
    return WDVisibility.NONE;
  }

  /**
   * Custom retrieval is visible for every element and every connector.
   */
  public WDVisibility getNewSystemCustomRetrievalVisibility(IPrivateConfigurationView.INewSystemElement element) {
    return WDVisibility.VISIBLE;
  }

  /**
   * The timeout field is shown only while auto refresh is enabled, and it then inherits
   * AutoRefreshVisibility, so a non-WebFlow element stays hidden even when enabled.
   */
  public WDVisibility getNewSystemAutoRefreshTimeoutVisibility(IPrivateConfigurationView.INewSystemElement element) {
    if ((element != null) && (element.getAutoRefreshEnabled() == true)) {
      return element.getAutoRefreshVisibility();
    }
    return WDVisibility.NONE;
  }

  /**
   * The refresh period is shown only while the cache is enabled and the connector is not
   * SomProviderConnector.
   */
  public WDVisibility getNewSystemRefreshPeriodVisible(IPrivateConfigurationView.INewSystemElement element) {
    if ((element != null) && (element.getCacheEnabled() == true) && (element.getConnector() != null) && (isSOMConnector(element.getConnector()) == false)) {
      return WDVisibility.VISIBLE;
    }
    return WDVisibility.NONE;
  }

  /**
   * The snapshot period follows the refresh period's visibility attribute, so the two appear and
   * hide together.
   */
  public WDVisibility getNewSystemSnapshotRefreshPeriodVisible(IPrivateConfigurationView.INewSystemElement element) {
    if (element != null) {
      return element.getRefreshPeriodVisible();
    }
    return WDVisibility.NONE;
  }

  /**
   * Same rule as the NewSystem variant: visible only while auto refresh is on, and then only as
   * far as AutoRefreshVisibility allows.
   */
  public WDVisibility getSystemAutoRefreshTimeoutVisibility(IPrivateConfigurationView.ISystemElement element) {
    if ((element != null) && (element.getAutoRefreshEnabled() == true)) {
      return element.getAutoRefreshVisibility();
    }
    return WDVisibility.NONE;
  }

  /**
   * In the table, the period columns are shown only for rows that store a non-empty value, for
   * example hidden when onActionSave nulled the period.
   */
  public WDVisibility getSystemRefreshPeriodVisibility(IPrivateConfigurationView.ISystemElement element) {
    if ((element != null) && (element.getRefreshPeriod() != null) && (element.getRefreshPeriod().length() != 0)) {
      return WDVisibility.VISIBLE;
    }
    return WDVisibility.NONE;
  }

  public WDVisibility getSystemSnapshotRefreshPeriodVisibility(IPrivateConfigurationView.ISystemElement element) {
    if ((element != null) && (element.getSnapshotRefreshPeriod() != null) && (element.getSnapshotRefreshPeriod().length() != 0)) {
      return WDVisibility.VISIBLE;
    }
    return WDVisibility.NONE;
  }

  /**
   * Per-row auto refresh visibility, case-insensitive on the WebFlowConnector name like the
   * NewSystem variant.
   */
  public WDVisibility getSystemAutoRefreshVisibility(IPrivateConfigurationView.ISystemElement element) {
    if ((element != null) && (element.getConnector() != null) && (isWebFlowConnector(element.getConnector()) == true)) {
      return WDVisibility.VISIBLE;
    }
    return WDVisibility.NONE;
  }

  public WDVisibility getSystemCustomRetrievalVisibility(IPrivateConfigurationView.ISystemElement element) {
    return WDVisibility.VISIBLE;
  }

  //action handling
  public void onActionNew(IWDCustomEvent wdEvent) {
    // A null system makes initNewSystemView take the create-mode branch.
    initNewSystemView(null);
  }

  /**
   * Edits the lead-selected row. initNewSystemView dereferences the row it receives in edit mode,
   * so it relies on the Edit button being enabled only when a row exists.
   */
  public void onActionEdit(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.ISystemNode rNode = wdContext.nodeSystem();
    int lead = rNode.getLeadSelection();
    IPrivateConfigurationView.ISystemElement system = rNode.getSystemElementAt(lead);
    initNewSystemView(system);
  }

  /**
   * Active rows go through the confirmation window, which leads to deleteSystem with its cache and
   * configuration choices. Inactive rows are deleted at once under alias@connectorText without an
   * R3 system and without touching the cache.
   */
  public void onActionDelete(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.ISystemNode rNode = wdContext.nodeSystem();
    int lead = rNode.getLeadSelection();
    IPrivateConfigurationView.ISystemElement system = rNode.getSystemElementAt(lead);
    if (system.getActive()) {
      displayPrompt("deleteSystem", "UWLConfirmationDialog");
    } else {
      //delete system
      try {
        // UWLException messages are raised through the message manager instead of being thrown on.
        sh.deleteExistingConfiguration(system.getAlias() + "@" + system.getConnectorText(), null);
      } catch (UWLException e) {
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        messageMgr.raiseException(e.getMessage(), true);
      }
      rNode.removeElement(system);
    }
  }

  /**
   * Validation runs in stages: the attribute checks report messages per field, the pending
   * exception stops on any field errors, and then the timeout and realtime checks can end the
   * handler early. Only after all stages does it update or create the row, adjust the refresh
   * periods, persist, report success and reset the buffer.
   */
  public void onActionSave(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.INewSystemElement newSystem = wdContext.currentNewSystemElement();
    IWDView view = (IWDView) wdControllerAPI;
    IWDNodeInfo info = wdContext.nodeSystem().getNodeInfo();
    // Label texts are passed so each message names the field as the user sees it.
    checkMandatory("Alias", ((IWDLabel) view.getElement("Label4")).getText(), newSystem, info);
    checkSystemLength("Alias", ((IWDLabel) view.getElement("Label4")).getText(), newSystem, info);
    checkMandatory("Connector", ((IWDLabel) view.getElement("Label2")).getText(), newSystem, info);
    //if it is GenericAbapConnector then ABAP class mandatory
    if ("GenericAbapConnector".equals(newSystem.getConnector())) {
      // The ABAP class is mandatory only for GenericAbapConnector, because it becomes part of
      // connectorText and so part of the stored key.
      checkMandatory("ABAPClass", ((IWDLabel) view.getElement("Label14")).getText(), newSystem, info);
    }
    //check integer 
    checkInteger("RefreshPeriod", ((IWDLabel) view.getElement("Label19")).getText(), newSystem, info);
    // Both periods must parse as int when they are Strings, which lets the Integer.parseInt calls
    // further down run without a NumberFormatException.
    checkInteger("SnapshotRefreshPeriod", ((IWDLabel) view.getElement("Label24")).getText(), newSystem, info);
    //check role 
    checkRole("Roles", newSystem, info);
    // Turns the attribute errors reported above into an exception, so the rest of the handler only
    // runs when the field checks passed.
    wdComponentAPI.getMessageManager().raisePendingException();
    // The timeout rule is checked for every system, whatever its connector or auto refresh
    // setting.
    validateRealTimeRefreshPeriod();
    // The handler stops here when the message manager holds exceptions, so nothing is saved.
    if (wdComponentAPI.getMessageManager().hasExceptions()) {
      return;
    }
    // Asks the backend whether realtime refresh is supported, but only for WebFlowConnector with
    // auto refresh enabled.
    validateRealtimeRefreshSupport();
    if (wdComponentAPI.getMessageManager().hasExceptions()) {
      return;
    }
    // These locals carry data from the edit or create branch to the shared save step: activate and
    // system are set only in create mode, and rolesToRemove and groupsToRemove only when a new
    // system is stored as inactive.
    Locale locale = sh.getUserLocale();
    IPrivateConfigurationView.ISystemElement systemElement = null;
    boolean activate = false;
    IWebflowConfigurationAdmin.R3System system = null;
    String rolesToRemove = null;
    String groupsToRemove = null;
    boolean cacheErased = false;
    // Edit branch: the row is found by alias and connectorText, which the form kept read-only.
    // Each option that changed is logged to changeLog with its old and new value before it is
    // overwritten.
    if (newSystem.getNew() == false) {
      //existing system 
      IPrivateConfigurationView.ISystemNode systemNode = wdContext.nodeSystem();
      // find the system to be saved
      String alias = newSystem.getAlias();
      String connectorText = newSystem.getConnectorText();
      // The loop stops at the first match; the loop variable systemElement is what the rest of the
      // method updates.
      for (int i = 0; i < systemNode.size(); i++) {
        systemElement = systemNode.getSystemElementAt(i);
        if (systemElement.getAlias().equals(alias) && (systemElement.getConnectorText().equals(connectorText))) {
          break;
        }
      }
      // we set all the values and save them immediately
      systemElement.setRoles(IPropertiesManager.SystemProperty.filterDuplicateEntries(newSystem.getRoles()));
      systemElement.setWDSystem(newSystem.getWDSystem());
      systemElement.setGroups(IPropertiesManager.SystemProperty.filterDuplicateEntries(newSystem.getGroups()));
      systemElement.setRefreshPeriod(newSystem.getRefreshPeriod());
      systemElement.setSnapshotRefreshPeriod(newSystem.getSnapshotRefreshPeriod());
      systemElement.setItemTypes(newSystem.getItemTypes());
      // system optional properties
      boolean newSetting = newSystem.getCustomRetrieval();
      // The log entry is written before the setter, so it can still report the previous value.
      if (systemElement.getCustomRetrieval() != newSetting) {
        ConfigurationView.changeLog.infoT(ConfigurationView.logger, "System with alias {0}, connector type {1} has been changed in UWL configuration. " + "Previous setting for direct custom retrieval was {2}, the new setting is {3}", new Object[] { newSystem.getAlias(), newSystem.getConnector(), systemElement.getCustomRetrieval(), newSystem.getCustomRetrieval()});
        systemElement.setCustomRetrieval(newSetting);
      }
      newSetting = newSystem.getCacheEnabled();
      if (systemElement.getCacheEnabled() != newSetting) {
        ConfigurationView.changeLog.infoT(ConfigurationView.logger, "System with alias {0}, connector type {1} has been changed in UWL configuration. " + "Previous setting for cache usage was {2}, the new setting is {3}", new Object[] { newSystem.getAlias(), newSystem.getConnector(), systemElement.getCacheEnabled(), newSystem.getCacheEnabled()});
        systemElement.setCacheEnabled(newSetting);
        // Turning the cache off clears the cached items for this alias, and cacheErased then
        // selects the "cache cleared" success message.
        if (!newSetting) {
          cacheErased = clearCacheForSystemIfRequired(systemElement.getAlias());
        }
      }
      newSetting = newSystem.getAutoRefreshEnabled();
      if (systemElement.getAutoRefreshEnabled() != newSetting) {
        ConfigurationView.changeLog.infoT(ConfigurationView.logger, "System with alias {0}, connector type {1} has been changed in UWL configuration. " + "Previous setting for auto refresh was {2}, the new setting is {3}", new Object[] { newSystem.getAlias(), newSystem.getConnector(), systemElement.getAutoRefreshEnabled(), newSystem.getAutoRefreshEnabled()});
        systemElement.setAutoRefreshEnabled(newSetting);
      }
      int newTimeSetting = newSystem.getAutoRefreshTimeout();
      if (systemElement.getAutoRefreshTimeout() != newTimeSetting) {
        ConfigurationView.changeLog.infoT(ConfigurationView.logger, "System with alias {0}, connector type {1} has been changed in UWL configuration. " + "Previous setting for auto refresh timeout was {2}, the new setting is {3}", new Object[] { newSystem.getAlias(), newSystem.getConnector(), systemElement.getAutoRefreshTimeout(), newSystem.getAutoRefreshTimeout()});
        systemElement.setAutoRefreshTimeout(newTimeSetting);
      }
    } //end of modification
    else {
      //creation of a new system
      activate = true;
      // Create branch: activate becomes true so the new entry is stored as an active
      // configuration.
      String connector = newSystem.getConnector();
      // The alias is trimmed before it is used for the duplicate check and stored, so " X " and
      // "X" count as the same system.
      String newAlias = newSystem.getAlias().trim();
      systemElement = wdContext.createSystemElement();
      // GenericAbapConnector entries use connector@class as connectorText, so the same alias may
      // exist once per ABAP class.
      if (connector.equals("GenericAbapConnector")) {
        systemElement.setABAPClass(newSystem.getABAPClass());
        systemElement.setItemTypes(newSystem.getItemTypes());
        systemElement.setConnectorText(connector + "@" + newSystem.getABAPClass());
      } else {
        systemElement.setConnectorText(connector);
      }
      // The duplicate check compares the trimmed alias and connectorText exactly with the existing
      // rows.
      checkForDuplicateEntry(systemElement.getConnectorText(), newAlias);
      // Only WebFlowConnector and AlertConnector rows get a Register menu entry on creation;
      // updateSystemNode recalculates it after saving.
      if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector")) {
        systemElement.setRegisterText(AdminMessages.lookUpTextByKey("Register", locale, null));
        systemElement.setRegisterVisibility(WDVisibility.VISIBLE);
      } else {
        systemElement.setRegisterVisibility(WDVisibility.NONE);
      }
      systemElement.setAlias(newAlias);
      systemElement.setConnector(newSystem.getConnector());
      // filterDuplicateEntries is applied to the roles and groups before they are stored, in both
      // the create and the edit branch.
      systemElement.setRoles(IPropertiesManager.SystemProperty.filterDuplicateEntries(newSystem.getRoles()));
      systemElement.setWDSystem(newSystem.getWDSystem());
      systemElement.setGroups(IPropertiesManager.SystemProperty.filterDuplicateEntries(newSystem.getGroups()));
      systemElement.setRefreshPeriod(newSystem.getRefreshPeriod());
      systemElement.setSnapshotRefreshPeriod(newSystem.getSnapshotRefreshPeriod());
      // These three connectors are backed by an R3 system that is looked up by alias; an unknown
      // alias raises the "SystemAliasNotFound" error.
      if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector") || connector.equals("GenericAbapConnector")) {
        //get system id
        system = sh.getR3System(newAlias);
        if (system == null) {
          String error = AdminMessages.getTextMessage("SystemAliasNotFound", locale, new Object[] { newAlias});
          wdComponentAPI.getMessageManager().raiseException(error, true);
        }
        //check if another system is already saved
        String originalSystem = sh.getOriginalSystemAlias(system, systemElement.getConnectorText());
        // When another alias is already connected to the same system for this connectorText, the
        // new row is stored inactive, points at that original alias and hides its Activate entry.
        // Its roles and groups are moved to the original row.
        if ((originalSystem != null) && (!originalSystem.equals(newAlias))) {
          systemElement.setActive(false);
          systemElement.setActivateVisibility(WDVisibility.NONE);
          systemElement.setOriginalSystem(originalSystem);
          String warning = AdminMessages.getTextMessage("SystemAlreadyConnected", locale, new Object[] { newAlias, connector, originalSystem});
          String warning1 = AdminMessages.getTextMessage("SystemAlreadyConnected1", locale, new Object[] { newAlias});
          String warning2 = "";
          String warning3 = "";
          // remove from groups and roles and add to the original system (do not remove if they are null)
          rolesToRemove = systemElement.getRoles();
          // always remove from system elements if they were set before system activation 
          groupsToRemove = systemElement.getGroups();
          IPrivateConfigurationView.ISystemElement originalSystemElement = null;
          // The original row is searched for only when there are roles or groups to move; the
          // search matches its alias and connectorText.
          if (((rolesToRemove != null) && (!rolesToRemove.equals(""))) || ((groupsToRemove != null) && (!groupsToRemove.equals("")))) {
            IPrivateConfigurationView.ISystemNode systemNode = wdContext.nodeSystem();
            String connectorText = systemElement.getConnectorText();
            for (int i = 0; i < systemNode.size(); i++) {
              originalSystemElement = systemNode.getSystemElementAt(i);
              if (originalSystemElement.getAlias().equals(originalSystem) && originalSystemElement.getConnectorText().equals(connectorText)) {
                break;
              }
            }
          }
          // Merging concatenates the lists with ";" and filters duplicates. For example, original
          // roles "A" plus new roles "B;A" are passed as "A;B;A" to filterDuplicateEntries; empty
          // original roles simply take the new ones.
          if ((rolesToRemove != null) && (!rolesToRemove.equals(""))) {
            warning2 = AdminMessages.getTextMessage("userRolesMoved", locale, new Object[] { rolesToRemove, originalSystem});
            String roles = originalSystemElement.getRoles();
            if ((roles != null) && (!roles.equals(""))) {
              roles = IPropertiesManager.SystemProperty.filterDuplicateEntries(roles + ";" + rolesToRemove);
            } else {
              roles = rolesToRemove;
            }
            originalSystemElement.setRoles(roles);
          }
          if ((groupsToRemove != null) && (!groupsToRemove.equals(""))) {
            warning3 = AdminMessages.getTextMessage("confGroupMoved", locale, new Object[] { groupsToRemove, originalSystem});
            String groups = originalSystemElement.getGroups();
            if ((groups != null) && (!groups.equals(""))) {
              groups = IPropertiesManager.SystemProperty.filterDuplicateEntries(groups + ";" + groupsToRemove);
            } else {
              groups = groupsToRemove;
            }
            originalSystemElement.setGroups(groups);
          }
          // One warning combines the connection notice with the moved-roles and moved-groups
          // notes; the notes that do not apply stay empty strings.
          wdComponentAPI.getMessageManager().reportWarning(warning + " " + warning1 + " " + warning2 + " " + warning3);
        } else {
          //set to active
          systemElement.setActive(true);
          systemElement.setActivateVisibility(WDVisibility.VISIBLE);
          systemElement.setActivateText(AdminMessages.lookUpTextByKey("Deactivate", locale, null));
        }
      } else {
        //set active
        systemElement.setActive(true);
        systemElement.setActivateVisibility(WDVisibility.VISIBLE);
        systemElement.setActivateText(AdminMessages.lookUpTextByKey("Deactivate", locale, null));
      }
      //initialize action support options
      boolean newSetting = newSystem.getCustomRetrieval();
      // A new system takes its options straight from the form; when the cache is off, any items
      // already cached under the alias are cleared.
      systemElement.setCustomRetrieval(newSetting);
      newSetting = newSystem.getCacheEnabled();
      systemElement.setCacheEnabled(newSetting);
      if (!newSetting) {
        cacheErased = clearCacheForSystemIfRequired(newAlias);
      }
      newSetting = newSystem.getAutoRefreshEnabled();
      systemElement.setAutoRefreshEnabled(newSetting);
      int newTimeSetting = newSystem.getAutoRefreshTimeout();
      systemElement.setAutoRefreshTimeout(newTimeSetting);
      // Each new system is written to the change log with all four option values.
      ConfigurationView.changeLog.infoT(ConfigurationView.logger, "A new system with alias {0}, connector type {1} has been added to UWL configuration. " + "with the following initial settings: Direct custom retrieval = {2}, Cache enabled = {3}, Auto refresh enabled = {4}, Auto refresh timeout = {5}", new Object[] { newAlias, newSystem.getConnector(), newSystem.getCustomRetrieval(), newSystem.getCacheEnabled(), newSystem.getAutoRefreshEnabled(), newSystem.getAutoRefreshTimeout()});
      //insert 
      wdContext.nodeSystem().addElement(systemElement);
    }
    // A positive refresh period is dropped when sh.getSupportsOptimizedPull returns a message key
    // for this connector and alias: the warning is shown and the period is nulled in both the
    // buffer and the row.
    String refreshPeriod = newSystem.getRefreshPeriod();
    int refreshP = -1;
    if ((refreshPeriod != null) && (!refreshPeriod.equals(""))) {
      refreshP = Integer.parseInt(refreshPeriod);
    }
    if (refreshP > 0) {
      String key = sh.getSupportsOptimizedPull(newSystem.getConnector(), newSystem.getAlias());
      if (key != null) {
        String warning = AdminMessages.getTextMessage(key, locale, new Object[] { newSystem.getAlias()});
        wdComponentAPI.getMessageManager().reportWarning(warning);
        newSystem.setRefreshPeriod(null);
        systemElement.setRefreshPeriod(null);
      }
    }
    // The snapshot period is kept only while a positive refresh period remains. For example, "60"
    // keeps it, while "-1", "0", empty or a period nulled above clear it.
    refreshPeriod = newSystem.getRefreshPeriod();
    if ((refreshPeriod != null) && (!refreshPeriod.equals(""))) {
      refreshP = Integer.parseInt(refreshPeriod);
      if (refreshP <= 0) {
        systemElement.setSnapshotRefreshPeriod(null);
      }
    } else {
      systemElement.setSnapshotRefreshPeriod(null);
    }
    //save properties
    Map properties = getSystemProperties(systemElement);
    // The entry is stored under alias@connectorText; the R3 system and activate are passed only
    // from the create branch, so edits send null and false.
    try {
      sh.updateExistingConfiguration(systemElement.getAlias() + "@" + systemElement.getConnectorText(), properties, system, activate);
    } catch (UWLException e) {
      IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
      messageMgr.raiseException(e.getMessage(), true);
    }
    IWDMessageManager msgManager = wdComponentAPI.getMessageManager();
    // The success message is reported only when no exception is pending.
    if (!msgManager.hasExceptions()) {
      if (cacheErased) {
        msgManager.reportMessage(IMessageConfiguration.SETTINGS__SAVED__CACHE__CLEARED, new Object[] { newSystem.getAlias()});
      } else {
        msgManager.reportMessage(IMessageConfiguration.SETTINGS__SAVED, new Object[] { newSystem.getAlias()});
      }
    }
    // After saving, the inactive row gives up its roles and groups in the context, because they
    // now belong to the original row.
    if (rolesToRemove != null) {
      systemElement.setRoles(null);
    }
    if (groupsToRemove != null) {
      systemElement.setGroups(null);
    }
    //reset the newsystem 
    newSystem.setNew(false);
    // Clears the buffer fields; the option flags and _Initial values are not cleared here, and the
    // next initNewSystemView sets them again.
    newSystem.setAlias(null);
    newSystem.setConnector(null);
    newSystem.setRoles(null);
    newSystem.setWDSystem(null);
    newSystem.setGroups(null);
    newSystem.setABAPClass(null);
    newSystem.setItemTypes(null);
    newSystem.setRefreshPeriod(null);
    newSystem.setSnapshotRefreshPeriod(null);
    newSystem.setActive(false);
    newSystem.setOriginalSystem(null);
    wdContext.currentContextElement().setNewSystemVisibility(false);
    // Registration state can change after a save, so the Register texts and RegisterNew flag are
    // recalculated.
    updateSystemNode();
  }

  /**
   * Nothing is persisted; hiding the form and clearing the identifying fields is the whole effect,
   * and the System rows are untouched.
   */
  public void onActionCancel(IWDCustomEvent wdEvent) {
    //cancel the edit 
    wdContext.currentContextElement().setNewSystemVisibility(false);
    IPrivateConfigurationView.INewSystemElement systemElement = wdContext.currentNewSystemElement();
    systemElement.setConnector(null);
    systemElement.setNew(false);
    systemElement.setAlias(null);
    systemElement.setRoles(null);
    systemElement.setWDSystem(null);
    systemElement.setGroups(null);
    systemElement.setABAPClass(null);
    systemElement.setItemTypes(null);
    systemElement.setRefreshPeriod(null);
    systemElement.setSnapshotRefreshPeriod(null);
  }

  /**
   * Takes a snapshot of every editable global setting into SavedConfiguration before editing
   * starts; onActionCancelConfiguration restores from it.
   */
  public void onActionEditConfiguration(IWDCustomEvent wdEvent) {
    wdContext.currentContextElement().setEditMode(true);
    IPrivateConfigurationView.ISavedConfigurationElement savedConfElement = wdContext.createSavedConfigurationElement();
    IPrivateConfigurationView.IConfigurationElement confElement = wdContext.currentConfigurationElement();
    savedConfElement.setDefaultExecutionMode(confElement.getDefaultExecutionMode());
    savedConfElement.setUserFormat(confElement.getUserFormat());
    savedConfElement.setDefaultCacheValidityPeriod(confElement.getDefaultCacheValidityPeriod());
    savedConfElement.setMaxCreatedThreads(confElement.getMaxCreatedThreads());
    savedConfElement.setTimeout(confElement.getTimeout());
    savedConfElement.setSystemIdentifier(confElement.getSystemIdentifier());
    savedConfElement.setNumberOfUsersPerPullChannel(confElement.getNumberOfUsersPerPullChannel());
    savedConfElement.setUwlIviewsPath(confElement.getUwlIviewsPath());
    savedConfElement.setShowSupportInfo(confElement.getShowSupportInfo());
    wdContext.nodeSavedConfiguration().bind(savedConfElement);
  }

  public void onActionSaveConfiguration(IWDCustomEvent wdEvent) {
    IWDView view = (IWDView) wdControllerAPI;
    IPrivateConfigurationView.IConfigurationElement confElement = wdContext.currentConfigurationElement();
    IWDNodeInfo info = wdContext.nodeConfiguration().getNodeInfo();
    checkMandatory(ConfigurationProperties.EXECUTION_MODE, ((IWDLabel) view.getElement("Label5")).getText(), confElement, info);
    checkMandatory(ConfigurationProperties.USER_FORMAT, ((IWDLabel) view.getElement("Label6")).getText(), confElement, info);
    checkMandatory(ConfigurationProperties.CACHE_VALIDITY, ((IWDLabel) view.getElement("Label7")).getText(), confElement, info);
    checkInteger(ConfigurationProperties.CACHE_VALIDITY, ((IWDLabel) view.getElement("Label7")).getText(), confElement, info);
    checkMandatory(ConfigurationProperties.THREADS, ((IWDLabel) view.getElement("Label9")).getText(), confElement, info);
    checkInteger(ConfigurationProperties.THREADS, ((IWDLabel) view.getElement("Label9")).getText(), confElement, info);
    checkMandatory(ConfigurationProperties.TIMEOUT, ((IWDLabel) view.getElement("Label10")).getText(), confElement, info);
    checkInteger(ConfigurationProperties.TIMEOUT, ((IWDLabel) view.getElement("Label10")).getText(), confElement, info);
    IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
    // Field errors reported above end the handler here, before anything is saved.
    messageMgr.raisePendingException();
    // The map holds the same keys that initData reads back into the Configuration node from the
    // DEFAULT_UWL_ID entry.
    HashMap properties = new HashMap();
    properties.put(ConfigurationProperties.EXECUTION_MODE, confElement.getDefaultExecutionMode());
    properties.put(ConfigurationProperties.USER_FORMAT, confElement.getUserFormat());
    properties.put(ConfigurationProperties.CACHE_VALIDITY, confElement.getDefaultCacheValidityPeriod());
    properties.put(ConfigurationProperties.THREADS, confElement.getMaxCreatedThreads());
    properties.put(ConfigurationProperties.TIMEOUT, confElement.getTimeout());
    properties.put(ConfigurationProperties.SYSTEM_ID, confElement.getSystemIdentifier());
    properties.put(ConfigurationProperties.NUMBER_OF_USERS_PER_PULL_CHANNEL, confElement.getNumberOfUsersPerPullChannel());
    properties.put(ConfigurationProperties.IVIEW_FOLDER_PATH, confElement.getUwlIviewsPath());
    properties.put(ConfigurationProperties.SHOW_SUPPORT_INFO, confElement.getShowSupportInfo());
    try {
      // Edit mode is left only when the update succeeded, so after a failure the fields stay
      // editable with the user's input.
      sh.updateExistingConfiguration(ConfigurationProperties.DEFAULT_UWL_ID, properties, null, false);
      wdContext.currentContextElement().setEditMode(false);
    } catch (UWLException e) {
      messageMgr.raiseException(e.getMessage(), true);
    }
  }

  /**
   * Copies the snapshot back field by field; it relies on onActionEditConfiguration having bound
   * SavedConfiguration in this session.
   */
  public void onActionCancelConfiguration(IWDCustomEvent wdEvent) {
    wdContext.currentContextElement().setEditMode(false);
    IPrivateConfigurationView.ISavedConfigurationElement savedConfElement = wdContext.currentSavedConfigurationElement();
    IPrivateConfigurationView.IConfigurationElement confElement = wdContext.currentConfigurationElement();
    confElement.setDefaultExecutionMode(savedConfElement.getDefaultExecutionMode());
    confElement.setUserFormat(savedConfElement.getUserFormat());
    confElement.setDefaultCacheValidityPeriod(savedConfElement.getDefaultCacheValidityPeriod());
    confElement.setMaxCreatedThreads(savedConfElement.getMaxCreatedThreads());
    confElement.setTimeout(savedConfElement.getTimeout());
    confElement.setSystemIdentifier(savedConfElement.getSystemIdentifier());
    confElement.setNumberOfUsersPerPullChannel(savedConfElement.getNumberOfUsersPerPullChannel());
    confElement.setUwlIviewsPath(savedConfElement.getUwlIviewsPath());
    confElement.setShowSupportInfo(savedConfElement.getShowSupportInfo());
  }

  // Context Menu Actions
  public void onActionRegister(IWDCustomEvent wdEvent) {
    // Setting StatusEnabled makes the next render show the Status text once; handleResult sets the
    // flags for the success, warning and error panels.
    wdContext.currentContextElement().setStatusEnabled(true);
    int lead = wdContext.nodeSystem().getLeadSelection();
    IPrivateConfigurationView.ISystemElement systemElement = wdContext.nodeSystem().getSystemElementAt(lead);
    String alias = systemElement.getAlias();
    String connector = systemElement.getConnector();
    HashMap tmp = new HashMap();
    ArrayList tmp1 = new ArrayList();
    tmp1.add(alias);
    // The request map is keyed by connector and holds a list of aliases; here it holds one
    // connector with the single selected alias.
    tmp.put(connector, tmp1);
    IWebflowConfigurationAdmin.Result result;
    String message = null;
    // UWLException is passed to sh.interpretUwlException for a readable text, which is reported
    // rather than thrown, so updateSystemNode still runs.
    try {
      result = sh.registerSelectedSystems(tmp);
      handleResult(result);
    } catch (UWLException e) {
      // handle specific UWL error codes
      message = sh.interpretUwlException(e);
      IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
      messageMgr.reportException(message, true);
    }
    updateSystemNode();
  }

  // Register all
  public void onActionRegisterAll(IWDCustomEvent wdEvent) {
    // Same flow as onActionRegister, but sh.registerAllSystems chooses the systems.
    IPrivateConfigurationView.IContextElement e = wdContext.currentContextElement();
    e.setStatusEnabled(true);
    IWebflowConfigurationAdmin.Result result;
    String message = null;
    try {
      result = sh.registerAllSystems();
      handleResult(result);
    } catch (UWLException ex) {
      message = sh.interpretUwlException(ex);
      IWDMessageManager messageMgr = this.wdComponentAPI.getMessageManager();
      messageMgr.reportException(message, true);
    }
    updateSystemNode();
  }

  // Register new
  public void onActionRegisterNew(IWDCustomEvent wdEvent) {
    // Same flow again; sh.registerNewSystems registers the systems whose Register entry (not
    // ReRegister) set EnableRegisterNew.
    IPrivateConfigurationView.IContextElement e = wdContext.currentContextElement();
    e.setStatusEnabled(true);
    IWebflowConfigurationAdmin.Result result;
    String message = null;
    try {
      result = sh.registerNewSystems();
      handleResult(result);
    } catch (UWLException ex) {
      message = sh.interpretUwlException(ex);
      IWDMessageManager messageMgr = this.wdComponentAPI.getMessageManager();
      messageMgr.reportException(message, true);
    }
    updateSystemNode();
  }

  public void onActionSelect(IWDCustomEvent wdEvent) {}

  public void onActionexpandTray(IWDCustomEvent wdEvent) {}

  public void onActionSelectConnector(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.INewSystemElement newSystem = wdContext.currentNewSystemElement();
    IWDView view = (IWDView) wdControllerAPI;
    String connector = newSystem.getConnector();
    IWDInputField input5 = (IWDInputField) view.getElement("InputField5");
    IWDInputField input11 = (IWDInputField) view.getElement("InputField11");
    IWDLabel label14 = (IWDLabel) view.getElement("Label14");
    IWDLabel label22 = (IWDLabel) view.getElement("Label22");
    //put default values for the selected connector
    IWDInputField input = (IWDInputField) view.getElement("InputField3");
    // The two singleton connectors get a fixed alias, a read-only alias field and refresh period
    // "-1", so onActionSave later clears their snapshot period.
    if (connector.equals("ActionInboxConnector")) {
      newSystem.setAlias("ActionInbox");
      input.setReadOnly(true);
      newSystem.setRefreshPeriod("-1");
    } else if (connector.equals("AdHocWorkflowConnector")) {
      newSystem.setAlias("AdHocSystem");
      input.setReadOnly(true);
      newSystem.setRefreshPeriod("-1");
    } else {
      // Switching away from a singleton connector clears its fixed alias, so the user does not
      // keep an alias meant for another connector; other aliases are kept.
      String alias = newSystem.getAlias();
      if ((alias != null) && ((alias.equals("AdHocSystem")) || (alias.equals("ActionInbox")))) {
        newSystem.setAlias("");
      }
      input.setReadOnly(false);
      //default refresh period 
      if (connector.equals("AlertConnector")) {
        newSystem.setRefreshPeriod("30");
      } else {
        newSystem.setRefreshPeriod("60");
      }
    }
    // The ABAP class field is editable only for a new system, because an existing entry's key
    // includes the class.
    if (connector.equals("GenericAbapConnector")) {
      if (newSystem.getNew()) {
        input5.setEnabled(true);
      } else {
        input5.setEnabled(false);
      }
      input5.setVisible(WDVisibility.VISIBLE);
      input11.setVisible(WDVisibility.VISIBLE);
      label14.setVisible(WDVisibility.VISIBLE);
      label22.setVisible(WDVisibility.VISIBLE);
    } else {
      //set all them invisible
      input5.setVisible(WDVisibility.NONE);
      input11.setVisible(WDVisibility.NONE);
      label14.setVisible(WDVisibility.NONE);
      label22.setVisible(WDVisibility.NONE);
    }
    // Reset all options to their initial state before editing 
    newSystem.setAutoRefreshEnabled(newSystem.getAutoRefreshEnabled_Initial());
    newSystem.setAutoRefreshTimeout(newSystem.getAutoRefreshTimeout_Initial());
    newSystem.setCustomRetrieval(newSystem.getCustomRetrieval_Initial());
    newSystem.setSnapshotRefreshPeriod(newSystem.getSnapshotRefreshPeriod_Initial());
  }

  // For navigation to UWL Configuration iView
  public void onActionExit1(IWDCustomEvent wdEvent) {
    // Navigates in place to the configuration admin iView, without adding a duplicate history
    // entry.
    WDPortalNavigation.navigateAbsolute("ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_configuration_admin", WDPortalNavigationMode.SHOW_INPLACE, null, null, WDPortalNavigationHistoryMode.NO_DUPLICATIONS, null, null, null);
  }

  // For navigation to UWL Cache iView
  public void onActionExit2(IWDCustomEvent wdEvent) {
    // Navigates in place to the cache admin iView, with the same history mode as onActionExit1.
    WDPortalNavigation.navigateAbsolute("ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_cache_admin", WDPortalNavigationMode.SHOW_INPLACE, null, null, WDPortalNavigationHistoryMode.NO_DUPLICATIONS, null, null, null);
  }

  /**
   * Acts on the current System element. Active rows go through the confirmation window, which
   * leads to deactivateSystem; inactive rows are activated here.
   */
  public void onActionActivate(IWDCustomEvent wdEvent) {
    Locale locale = sh.getUserLocale();
    IPrivateConfigurationView.ISystemElement systemElement = wdContext.currentSystemElement();
    if (systemElement.getActive()) {
      displayPrompt("deactivateSystem", "UWLConfirmationDialog1");
    } else {
      //activate
      systemElement.setActive(true);
      Map properties = getSystemProperties(systemElement);
      IWebflowConfigurationAdmin.R3System system = null;
      String connector = systemElement.getConnector();
      if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector") || connector.equals("GenericAbapConnector")) {
        system = sh.getR3System(systemElement.getAlias());
      }
      try {
        sh.updateExistingConfiguration(systemElement.getAlias() + "@" + systemElement.getConnectorText(), properties, system, true);
      } catch (UWLException e) {
        // The flag is set back when the update fails, so the table does not show a state that was
        // not saved.
        systemElement.setActive(false);
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        messageMgr.raiseException(e.getMessage(), true);
      }
      systemElement.setActivateText(AdminMessages.lookUpTextByKey("Deactivate", locale, null));
      updateSystemNode();
    }
  }

  public void onActionSort(IWDCustomEvent wdEvent) {
    // Uses the sorter that wdDoModifyView stored on the first render.
    wdContext.currentContextElement().getTableSorter().sort(wdEvent, wdContext.nodeSystem());
  }

  public void onActionGoToConfigurationWizard(IWDCustomEvent wdEvent) {
    IWDClientUser user = WDClientUser.getLoggedInClientUser();
    UWLContext uwlContext = new UWLContext();
    uwlContext.setUser(user.getSAPUser());
    IUWLService uwlService = null;
    Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
    if (o instanceof IUWLService) {
      // the UWL service provides the configured iView folder path
      uwlService = (IUWLService) o;
      String iViewPath = "";
      String path = uwlService.getPropertiesManager().getIViewFolderPath();
      if ((path != null) && (path.trim().length() > 0)) {
        if (path.startsWith("pcd:")) {
          iViewPath = "ROLES://" + path.substring(path.indexOf(":") + 1);
        } else {
          iViewPath = "ROLES://" + path;
        }
      }
      // The path is used as given, so it must end with its separator for the iView name to be
      // appended correctly.
      StringBuffer url = new StringBuffer(iViewPath).append("com.sap.netweaver.bc.uwl.uwlSapWebDynproLaunch");
      synchronized (url) {
        url.append("?").append("WebDynproApplication").append("=").append("UWLControlCenterConfiguration");
        url.append("&").append("WebDynproDeployableObject").append("=").append("sap.com/tc~kmc~bc.uwl.ui~wd_admin");
        url.append("&").append("System").append("=").append("SAP_LocalSystem");
      }
      WDPortalNavigation.navigateAbsolute(url.toString(), WDPortalNavigationMode.SHOW_INPLACE, null, null, WDPortalNavigationHistoryMode.NO_DUPLICATIONS, null, null, null);
    } else {
      // Without the worklist service, navigation is impossible and the handler fails with
      // IllegalStateException.
      throw new IllegalStateException("Service UniversalWorklistService could not be found");
    }
  }

  public void onActionToggleRefresh(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.INewSystemElement currentElement = wdContext.currentNewSystemElement();
    if ((currentElement != null) && (currentElement.getAutoRefreshEnabled() == false)) {
      // reset auto refresh timeout to initial value
      currentElement.setAutoRefreshTimeout(currentElement.getAutoRefreshTimeout_Initial());
    }
  }

  public void onActionToggleCustom(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.INewSystemElement currentElement = wdContext.currentNewSystemElement();
    if (currentElement != null) {
      if (currentElement.getCustomRetrieval() == true) {
        String connector = currentElement.getConnector();
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        // WebFlowConnector is itself in the standard list, so this condition holds only for
        // connectors outside that list. For example, a custom connector gets the NONSTANDARD
        // message, while "WebFlowConnector" gets the direct retrieval message.
        if ((isWebFlowOrCustomConnector(connector)) && (!isStandardConnector(connector))) {
          messageMgr.reportMessage(IMessageConfiguration.ENABLE__CUSTOM__RETRIEVAL__NONSTANDARD, new Object[] {});
        } else {
          messageMgr.reportMessage(IMessageConfiguration.ENABLE__DIRECT__CUSTOM__RETRIEVAL, new Object[] {});
        }
      }
    }
  }

  public void onActionToggleUseCache(IWDCustomEvent wdEvent) {
    IPrivateConfigurationView.INewSystemElement currentElement = wdContext.currentNewSystemElement();
    if (currentElement != null) {
      if (currentElement.getCacheEnabled() == false) {

        // get message manager
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();

        // get all configured connectors
        if (isWebFlowConnectorPresent()) {
          // The message depends on whether any existing row uses WebFlowConnector or a
          // non-standard connector.
          messageMgr.reportMessage(IMessageConfiguration.DISABLE__CACHE__WITH__WEBFLOW, new Object[] {});
        } else {
          messageMgr.reportMessage(IMessageConfiguration.DISABLE__CACHE__NO__WEBFLOW, new Object[] {});
        }

        // reset the values of other options
        currentElement.setCustomRetrieval(currentElement.getCustomRetrieval_Initial());
        // Switching the cache off restores custom retrieval and both periods to their values from
        // when the form was opened.
        currentElement.setRefreshPeriod(currentElement.getRefreshPeriod_Initial());
        currentElement.setSnapshotRefreshPeriod(currentElement.getSnapshotRefreshPeriod_Initial());
      }
    }
  }

  // service help holder
  private ServiceHelper sh = null;
  /**
   * Category for system-change entries under "Properties"; it is assigned once in the static
   * initializer below.
   */
  private static final Category changeLog;
  /**
   * These are computed per instance from the class loader and passed with each SimpleLogger.log
   * call.
   */
  private final String DCName = LoggingUtilities.getDcNameByClassLoader(ConfigurationView.class.getClassLoader());
  private final String CSNName = LoggingUtilities.getCsnComponentByDCName(this.DCName);
  static {
    // The static initializer runs once per class load: it writes this id string at info level and
    // creates the change-log category.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    changeLog = Category.getCategory(Category.SYS_CHANGES, "Properties");
  }

  /**
   * Turns a row into the stored property map. Booleans become "true" or "false" and the timeout
   * becomes decimal text, the forms initData parses back; null attributes are stored as null
   * values.
   */
  private Map getSystemProperties(IPrivateConfigurationView.ISystemElement system) {
    HashMap ret = new HashMap();
    ret.put(ConfigurationProperties.ALIAS, system.getAlias());
    ret.put(ConfigurationProperties.CONNECTOR, system.getConnector());
    ret.put(ConfigurationProperties.ROLES, system.getRoles());
    ret.put(ConfigurationProperties.GROUPS, system.getGroups());
    ret.put(ConfigurationProperties.WD_SYSTEM, system.getWDSystem());
    ret.put(ConfigurationProperties.REFRESH_PERIOD, system.getRefreshPeriod());
    ret.put(ConfigurationProperties.SNAPSHOT_REFRESH_PERIOD, system.getSnapshotRefreshPeriod());
    ret.put(ConfigurationProperties.ABAP_CLASS, system.getABAPClass());
    ret.put(ConfigurationProperties.ITEM_TYPES, system.getItemTypes());
    ret.put(ConfigurationProperties.ACTIVE, new Boolean(system.getActive()).toString());
    ret.put(ConfigurationProperties.ORIGINAL_SYSTEM, system.getOriginalSystem());
    ret.put(ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL, new Boolean(system.getCustomRetrieval()).toString());
    ret.put(ConfigurationProperties.CACHE_ENABLED, new Boolean(system.getCacheEnabled()).toString());
    ret.put(ConfigurationProperties.AUTO_REFRESH_ENABLED, new Boolean(system.getAutoRefreshEnabled()).toString());
    ret.put(ConfigurationProperties.AUTO_REFRESH_TIMEOUT, new Integer(system.getAutoRefreshTimeout()).toString());
    return ret;
  }

  private void checkMandatory(String fieldName, String label, NodeElement element, IWDNodeInfo nodeInfo) {
    IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
    Object attributeValue = element.getAttributeValue(fieldName);
    // Passes when the value is non-null and either not a String or a non-empty String. For
    // example, "" fails and reports MISSING__INPUT with the label, while a non-String value always
    // passes.
    if (!((attributeValue != null) && (((attributeValue instanceof String) == false) || (((String) attributeValue).length() != 0)))) {
      IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(fieldName);
      messageMgr.reportContextAttributeMessage(element, attributeInfo, IMessageConfiguration.MISSING__INPUT, new Object[] {
          label
      }, true);
    }
  }

  private void checkSystemLength(String fieldName, String label, NodeElement element, IWDNodeInfo nodeInfo) {
    IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
    Object attributeValue = element.getAttributeValue(fieldName);
    // Only Strings longer than 52 characters fail; null and non-String values pass. For example, a
    // 53-character alias reports INVALID__LENGTH.
    if (!((attributeValue == null) || (((attributeValue instanceof String) == false)) || (((String) attributeValue).length() <= 52))) {
      IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(fieldName);
      messageMgr.reportContextAttributeMessage(element, attributeInfo, IMessageConfiguration.INVALID__LENGTH, new Object[] {
          label
      }, true);

    }
  }

  private void checkInteger(String fieldName, String label, NodeElement element, IWDNodeInfo nodeInfo) {
    IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
    Object attributeValue = element.getAttributeValue(fieldName);
    // Only String values are parsed, so null passes. Integer.parseInt rejects "" and " 60", so an
    // empty String or one with spaces reports INTEGER__REQUIRED.
    if ((attributeValue != null) && (attributeValue instanceof String)) {
      String tmp = (String) attributeValue;
      try {
        Integer.parseInt(tmp);
      } catch (NumberFormatException e) {
        IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(fieldName);
        messageMgr.reportContextAttributeMessage(element, attributeInfo, IMessageConfiguration.INTEGER__REQUIRED, new Object[] {
            label
        }, true);
      }
    }
  }

  private void checkRole(String fieldName, NodeElement element, IWDNodeInfo nodeInfo) {
    IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
    Object attributeValue = element.getAttributeValue(fieldName);
    if ((attributeValue != null) && (attributeValue instanceof String)) {
      // Roles may be separated by ";" or ",", and each token is trimmed; for example "r1; r2,r3"
      // yields r1, r2 and r3. The first role the role factory rejects is reported and ends the
      // check, and an empty string yields no tokens and passes.
      String tmp = ((String) attributeValue).trim();
      //can be separated by ; or ,
      StringTokenizer st = new StringTokenizer(tmp, ";,");
      while (st.hasMoreTokens()) {
        String one = st.nextToken().trim();
        try {
          UMFactory.getRoleFactory().getRoleByUniqueName(one);
        } catch (UMException e) {
          IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(fieldName);
          messageMgr.reportContextAttributeMessage(element, attributeInfo, IMessageConfiguration.INVALID__ROLE, new Object[] {
              one
          }, true);
          return;
        }
      }
    }
  }

  /**
   * Reports both attributes when both hold non-empty Strings, each message naming both labels;
   * null or non-String values never conflict.
   */
  private void checkMutuallyExclusive(String fieldName, String label, String fieldName1, String label1, NodeElement element, IWDNodeInfo nodeInfo) {
    IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
    Object attributeValue = element.getAttributeValue(fieldName);
    Object attributeValue1 = element.getAttributeValue(fieldName1);
    if (((attributeValue != null) && ((attributeValue instanceof String) == true) && (((String) attributeValue).length() != 0)) && ((attributeValue1 != null) && ((attributeValue1 instanceof String) == true) && (((String) attributeValue1).length() != 0))) {
      IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(fieldName);
      messageMgr.reportContextAttributeMessage(element, attributeInfo, IMessageConfiguration.MUTUALY__EXCLUSIVE__INPUT, new Object[] {
          label, label1
      }, true);
      IWDAttributeInfo attributeInfo1 = nodeInfo.getAttribute(fieldName1);
      messageMgr.reportContextAttributeMessage(element, attributeInfo1, IMessageConfiguration.MUTUALY__EXCLUSIVE__INPUT, new Object[] {
          label, label1
      }, true);
    }
  }

  /**
   * Compares the alias and connectorText exactly and case-sensitively; the first match raises
   * DUPLICATE__ENTRY with both values.
   */
  private void checkForDuplicateEntry(String connectorText, String system) {
    IPrivateConfigurationView.ISystemNode systemNode = wdContext.nodeSystem();
    for (int i = 0; i < systemNode.size(); i++) {
      IPrivateConfigurationView.ISystemElement e = systemNode.getSystemElementAt(i);
      String system1 = e.getAlias();
      String connector1 = e.getConnectorText();
      if (system1.equals(system) && connector1.equals(connectorText)) {
        //already exists
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        messageMgr.raiseMessage(IMessageConfiguration.DUPLICATE__ENTRY, new Object[] {
            system, connectorText
        }, true);
        break;
      }
    }
  }

  /**
   * Linear search with exact equals; the loop stops at the first match, and the match is then
   * checked again before returning true.
   */
  private boolean checkConnectorIsRegistered(String[] registeredConnectors, String actualConnector) {
    int i = 0;
    while ((i < registeredConnectors.length) && (registeredConnectors[i].equals(actualConnector) != true)) {
      i++;
    }
    if ((i < registeredConnectors.length) && (registeredConnectors[i].equals(actualConnector))) {
      return true;
    }
    return false;
  }

  /**
   * The timeout must be one of 5, 10, 15 or 20. For example, 25 fails the range test and 12 fails
   * the multiple test (12 % 5 = 2). Either failure reports the same message with the limits and
   * cancels navigation.
   */
  private void validateRealTimeRefreshPeriod() {
    int timeout_min = 5;
    int timeout_max = 20;
    int timeout_increment = 5;
    IPrivateConfigurationView.INewSystemElement newSystem = wdContext.currentNewSystemElement();
    if (newSystem != null) {
      int timeout = newSystem.getAutoRefreshTimeout();
      if ((timeout < timeout_min) || (timeout > timeout_max)) {
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        messageMgr.reportMessage(IMessageConfiguration.DIRECT__CUSTOM__RETRIEVAL__PERIOD__VALIDATION, new Object[] { timeout_min, timeout_max, timeout_increment});
        // cancel navigation to any other page 
        messageMgr.cancelNavigation();
        return;
      }
      // the timeout must also be a multiple of the increment
      if ((timeout % timeout_increment) != 0) {
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        messageMgr.reportMessage(IMessageConfiguration.DIRECT__CUSTOM__RETRIEVAL__PERIOD__VALIDATION, new Object[] { timeout_min, timeout_max, timeout_increment});
        // cancel navigation to any other page 
        messageMgr.cancelNavigation();
        return;
      }
    }
  }

  private void validateRealtimeRefreshSupport() {
    IPrivateConfigurationView.INewSystemElement newSystem = wdContext.currentNewSystemElement();
    if (newSystem != null) {
      boolean customRetrieval = newSystem.getAutoRefreshEnabled();
      String alias = newSystem.getAlias();
      // Only WebFlowConnector systems with auto refresh enabled are checked against the backend;
      // all other cases are only logged.
      if ((customRetrieval == true) && (isWebFlowConnector(newSystem.getConnector()) == true)) {
        String validationResult = sh.getSupportsRealtimeRefresh(newSystem.getConnector(), alias);
        if (validationResult.equalsIgnoreCase("true")) {
          return;
        }
        IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
        // The helper answers with text: "true" passes, "false" means the backend lacks realtime
        // refresh, and any other text is treated as a failed connection. All three are compared
        // case-insensitively.
        if (validationResult.equalsIgnoreCase("false")) {
          // raise message that back end system does not support realtime refresh 
          messageMgr.reportMessage(IMessageConfiguration.REALTIME__REFRESH__BACKEND__VALIDATION, new Object[] { alias});
        } else {
          // warn user that validation failed because back end system was not available
          messageMgr.reportMessage(IMessageConfiguration.DIRECT__CUSTOM__RETRIEVAL__BACKEND__NO__CONNECTION, new Object[] { alias});
        }
        // cancel navigation to any other page 
        messageMgr.cancelNavigation();
      } else {
        // validation executed for WebFlow Systems that support this.
        SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0105", "validateCustomRetrivelSupport faild", new Object[] {});
      }
    }
  }

  /**
   * Scans every row without stopping early; a row counts when it uses WebFlowConnector or any
   * connector outside the standard list.
   */
  private boolean isWebFlowConnectorPresent() {
    boolean suchConnectorPresent = false;
    IPrivateConfigurationView.ISystemNode systemNodes = wdContext.nodeSystem();
    if (systemNodes != null) {
      for (int i = 0; i < systemNodes.size(); i++) {
        IPrivateConfigurationView.ISystemElement aConnector = systemNodes.getSystemElementAt(i);
        if ((aConnector.getConnector().equals("WebFlowConnector")) || (isStandardConnector(aConnector.getConnector()) == false)) {
          suchConnectorPresent = true;
        }
      }
    }
    return suchConnectorPresent;
  }

  /**
   * Case-insensitive check against the seven connector names listed here.
   */
  private boolean isStandardConnector(String aConnector) {
    return (aConnector.equalsIgnoreCase("ActionInboxConnector")) || (aConnector.equalsIgnoreCase("AdHocWorkflowConnector")) || (aConnector.equalsIgnoreCase("AlertConnector")) || (aConnector.equalsIgnoreCase("GenericAbapConnector")) || (aConnector.equalsIgnoreCase("WebFlowConnector")) || (aConnector.equalsIgnoreCase("BPEMUWLConnector")) || (aConnector.equalsIgnoreCase("SomProviderConnector"));
  }

  /**
   * True for WebFlowConnector and for every name outside the standard list.
   */
  private boolean isWebFlowOrCustomConnector(String aConnector) {
    return (isWebFlowConnector(aConnector) == true) || (isStandardConnector(aConnector) == false);
  }

  /**
   * Case-insensitive, unlike the equals comparisons of connector names elsewhere in this class.
   */
  private boolean isWebFlowConnector(String aConnector) {
    return (aConnector.equalsIgnoreCase("WebFlowConnector"));
  }

  private boolean isSOMConnector(String aConnector) {
    return (aConnector.equalsIgnoreCase("SomProviderConnector"));
  }

  /**
   * Builds the initial context. Registration flags are keyed by system@connector, then every
   * stored configuration is visited: the DEFAULT_UWL_ID entry fills the Configuration node, and
   * each other entry becomes a System row if its connector is registered. A UWLException becomes a
   * warning, and rows added before it stay in the node.
   */
  private void initData() {
    try {
      //initialize systems and their connectors 
      IWebflowConfigurationAdmin.SystemInfo[] tmp = sh.getWebflowSystems();
      //get already registered systems 
      HashMap alreadyRegistered = new HashMap();
      // A null result from getWebflowSystems leaves the map empty, so no row gets a Register
      // entry.
      if (tmp != null) {
        for (int i = 0; i < tmp.length; i++) {
          alreadyRegistered.put(tmp[i].system + "@" + tmp[i].connector, new Boolean(tmp[i].alreadyRegistered));
        }
      }
      Map configs = sh.getExistingConfigurations();
      IPrivateConfigurationView.ISystemElement systemElement = null;
      String systemId = null;
      Iterator keys = configs.keySet().iterator();
      boolean enableRegisterNew = false;
      String[] registeredConnectors = sh.getConnectors();
      Properties defaultProperties = sh.getDefaultProperties();
      while (keys.hasNext()) {
        systemId = (String) keys.next();
        Map properties = (Map) configs.get(systemId);
        // The global entry is copied only into attributes that exist in the Configuration node;
        // other keys are skipped and each value is cast to String.
        if (systemId.equals(ConfigurationProperties.DEFAULT_UWL_ID)) {
          IPrivateConfigurationView.IConfigurationElement confElement = wdContext.createConfigurationElement();
          Iterator propertiesNames = properties.keySet().iterator();
          String propertiesName = "";
          while (propertiesNames.hasNext()) {
            propertiesName = (String) propertiesNames.next();
            if (wdContext.nodeConfiguration().getNodeInfo().getAttribute(propertiesName) != null) {
              confElement.setAttributeValue(propertiesName, (String) properties.get(propertiesName));
            }
          }
          wdContext.nodeConfiguration().bind(confElement);
        } else {
          // Configurations whose connector is not among sh.getConnectors() are not shown at all.
          if (checkConnectorIsRegistered(registeredConnectors, (String) properties.get(ConfigurationProperties.CONNECTOR)) == true) {
            systemElement = wdContext.createSystemElement();
            String system = (String) properties.get(ConfigurationProperties.ALIAS);
            systemElement.setAlias(system);
            String connector = (String) properties.get(ConfigurationProperties.CONNECTOR);
            systemElement.setConnector(connector);
            String roles = (String) properties.get(ConfigurationProperties.ROLES);
            systemElement.setRoles(roles);
            String groups = (String) properties.get(ConfigurationProperties.GROUPS);
            systemElement.setGroups(groups);
            String refreshPeriod = (String) properties.get(ConfigurationProperties.REFRESH_PERIOD);
            systemElement.setRefreshPeriod(refreshPeriod);
            String snapshotRefreshPeriod = (String) properties.get(ConfigurationProperties.SNAPSHOT_REFRESH_PERIOD);
            systemElement.setSnapshotRefreshPeriod(snapshotRefreshPeriod);
            String wdSystem = (String) properties.get(ConfigurationProperties.WD_SYSTEM);
            systemElement.setWDSystem(wdSystem);
            String connectorText = "";
            connectorText = connector;
            // GenericAbapConnector rows keep their class and item types and use connector@class as
            // connectorText, matching how onActionSave builds it.
            if (connector.equals("GenericAbapConnector")) {
              String ABAPClass = (String) properties.get(ConfigurationProperties.ABAP_CLASS);
              systemElement.setABAPClass(ABAPClass);
              String itemTypes = (String) properties.get(ConfigurationProperties.ITEM_TYPES);
              systemElement.setItemTypes(itemTypes);
              //pass over here the correct name
              connectorText += ("@" + ABAPClass);
            }
            systemElement.setConnectorText(connectorText);
            //check if it is one of the connectors that we can register
            Boolean registered = (Boolean) alreadyRegistered.get(system + "@" + connector);
            Locale locale = sh.getUserLocale();
            // The lookup key is alias@connector, not connectorText. No entry hides the Register
            // menu, true shows "ReRegister", and false shows "Register" and enables RegisterNew.
            if (registered == null) {
              systemElement.setRegisterText(null);
              systemElement.setRegisterVisibility(WDVisibility.NONE);
            } else if (registered.booleanValue() == true) {
              systemElement.setAlreadyRegistered(true);
              systemElement.setRegisterText(AdminMessages.lookUpTextByKey("ReRegister", locale, null));
              systemElement.setRegisterVisibility(WDVisibility.VISIBLE);
            } else {
              systemElement.setAlreadyRegistered(false);
              systemElement.setRegisterText(AdminMessages.lookUpTextByKey("Register", locale, null));
              systemElement.setRegisterVisibility(WDVisibility.VISIBLE);
              enableRegisterNew = true;
            }
            String active = (String) properties.get(ConfigurationProperties.ACTIVE);
            String originalSystem = (String) properties.get(ConfigurationProperties.ORIGINAL_SYSTEM);
            systemElement.setOriginalSystem(originalSystem);
            // Only an explicit ACTIVE value other than "true" marks a row inactive, so a missing
            // value means active. An inactive row that points to an original system gets no
            // Activate entry.
            if ((active != null) && (new Boolean(active).booleanValue() == false)) {
              if ((originalSystem == null) || (originalSystem.length() == 0)) {
                systemElement.setActive(false);
                systemElement.setActivateVisibility(WDVisibility.VISIBLE);
                systemElement.setActivateText(AdminMessages.lookUpTextByKey("Activate", locale, null));
              } else {
                systemElement.setActive(false);
                systemElement.setActivateVisibility(WDVisibility.NONE);
              }
            } else {
              systemElement.setActive(true);
              systemElement.setActivateVisibility(WDVisibility.VISIBLE);
              systemElement.setActivateText(AdminMessages.lookUpTextByKey("Deactivate", locale, null));
            }
            // read option properties for each system and store them in the corresponding context elements.
            // get configuration values first or default values in case not set
            String storedValue = (String) properties.get(ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL);
            // Custom retrieval and auto refresh are on only for the text "true", while the cache
            // is off only for "false". When neither a stored value nor a default exists, the
            // failure is logged and the attribute keeps its initial context value.
            if (storedValue != null) {
              if (storedValue.equalsIgnoreCase("true")) {
                systemElement.setCustomRetrieval(true);
              } else {
                systemElement.setCustomRetrieval(false);
              }
            } else {
              String defaultValue = defaultProperties.getProperty(ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL_DEFAULT);
              if (defaultValue == null) {
                SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0106", "Faild to retrive ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL_DEFAULT", new Object[] {});
              } else {
                if (defaultValue.equalsIgnoreCase("true")) {
                  systemElement.setCustomRetrieval(true);
                } else {
                  systemElement.setCustomRetrieval(false);
                }
              }
            }
            storedValue = (String) properties.get(ConfigurationProperties.CACHE_ENABLED);
            if (storedValue != null) {
              if (storedValue.equalsIgnoreCase("false")) {
                systemElement.setCacheEnabled(false);
              } else {
                systemElement.setCacheEnabled(true);
              }
            } else {
              String defaultValue = defaultProperties.getProperty(ConfigurationProperties.CACHE_ENABLED_DEFAULT);
              if (defaultValue == null) {
                SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0107", "Faild to retrive ConfigurationProperties.CACHE_ENABLED_DEFAULT", new Object[] {});
              } else {
                if (defaultValue.equalsIgnoreCase("false")) {
                  systemElement.setCacheEnabled(false);
                } else {
                  systemElement.setCacheEnabled(true);
                }
              }
            }
            storedValue = (String) properties.get(ConfigurationProperties.AUTO_REFRESH_ENABLED);
            if (storedValue != null) {
              if (storedValue.equalsIgnoreCase("true")) {
                systemElement.setAutoRefreshEnabled(true);
              } else {
                systemElement.setAutoRefreshEnabled(false);
              }
            } else {
              String defaultValue = defaultProperties.getProperty(ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT);
              if (defaultValue == null) {
                SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0108", "Faild to retrive ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT", new Object[] {});
              } else {
                if (defaultValue.equalsIgnoreCase("true")) {
                  systemElement.setAutoRefreshEnabled(true);
                } else {
                  systemElement.setAutoRefreshEnabled(false);
                }
              }
            }
            // A non-numeric stored timeout makes new Integer throw NumberFormatException, which
            // the UWLException handler below does not catch.
            storedValue = (String) properties.get(ConfigurationProperties.AUTO_REFRESH_TIMEOUT);
            if (storedValue != null) {
              systemElement.setAutoRefreshTimeout(new Integer(storedValue).intValue());
            } else {
              String defaultValue = defaultProperties.getProperty(ConfigurationProperties.AUTO_REFRESH_TIMEOUT_DEFAULT);
              if (defaultValue == null) {
                SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0109", "Faild to retrive ConfigurationProperties.AUTO_REFRESH_TIMEOUT_DEFAULT", new Object[] {});
              } else {
                systemElement.setAutoRefreshTimeout(new Integer(defaultValue).intValue());
              }
            }

            //insert 
            wdContext.nodeSystem().addElement(systemElement);
          }
        }
      }
      // RegisterNew is enabled when at least one row is known to the backend but not yet
      // registered.
      wdContext.currentContextElement().setEnableRegisterNew(enableRegisterNew);
    } catch (UWLException ex) {
      IWDMessageManager messageMgr = this.wdComponentAPI.getMessageManager();
      messageMgr.reportWarning(ex.getMessage());
    }
  }

  /**
   * Recomputes only the register state of the existing rows, with the same rules as initData. When
   * getWebflowSystems fails, a warning is shown and the map stays empty, so every row loses its
   * Register entry.
   */
  private void updateSystemNode() {
    IWebflowConfigurationAdmin.SystemInfo[] tmp = null;
    try {
      tmp = sh.getWebflowSystems();
    } catch (UWLException e) {
      IWDMessageManager messageMgr = this.wdComponentAPI.getMessageManager();
      messageMgr.reportWarning(e.getMessage());
    }
    //get already registered systems 
    HashMap alreadyRegistered = new HashMap();
    if (tmp != null) {
      for (int i = 0; i < tmp.length; i++) {
        alreadyRegistered.put(tmp[i].system + "@" + tmp[i].connector, new Boolean(tmp[i].alreadyRegistered));
      }
    }
    IPrivateConfigurationView.ISystemElement systemElement = null;
    boolean enableRegisterNew = false;
    IPrivateConfigurationView.ISystemNode systemNode = wdContext.nodeSystem();
    for (int i = 0; i < systemNode.size(); i++) {
      systemElement = systemNode.getSystemElementAt(i);
      // Uses alias@connector, the same key form as the SystemInfo entries.
      String id = systemElement.getAlias() + "@" + systemElement.getConnector();
      Boolean registered = (Boolean) alreadyRegistered.get(id);
      Locale locale = sh.getUserLocale();
      if (registered == null) {
        systemElement.setRegisterText(null);
        systemElement.setRegisterVisibility(WDVisibility.NONE);
      } else if (registered.booleanValue() == true) {
        systemElement.setAlreadyRegistered(true);
        systemElement.setRegisterText(AdminMessages.lookUpTextByKey("ReRegister", locale, null));
        systemElement.setRegisterVisibility(WDVisibility.VISIBLE);
      } else {
        systemElement.setAlreadyRegistered(false);
        systemElement.setRegisterText(AdminMessages.lookUpTextByKey("Register", locale, null));
        systemElement.setRegisterVisibility(WDVisibility.VISIBLE);
        enableRegisterNew = true;
      }
    }
    wdContext.currentContextElement().setEnableRegisterNew(enableRegisterNew);
  }

  /**
   * Fills the three result panels from a register call. An empty or null list clears its flag;
   * otherwise the flag is set and the container is rebuilt from its first child (the title) plus
   * one text per entry. wdDoModifyView shows each panel once and then clears its flag.
   */
  private void handleResult(IWebflowConfigurationAdmin.Result result) {
    IPrivateConfigurationView.IContextElement e = wdContext.currentContextElement();
    IWDView view = (IWDView) wdControllerAPI;
    if ((result.successfulSystems == null) || (result.successfulSystems.length == 0)) {
      e.setSystemEnabled(false);
    } else {
      e.setSystemEnabled(true);
      //get the container and textviews for success
      IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("SuccessfulSystems");
      // The first child is treated as the panel title, so the layout must keep the title first in
      // each container.
      IWDTextView title = (IWDTextView) container.getChild(0);
      container.removeAllChildren();
      container.addChild(title);
      for (int i = 0; i < result.successfulSystems.length; i++) {
        // Text views named "system0", "system1"… are reused across calls and created only the
        // first time. For example, two systems A and B give " - A" and " - B".
        IWDTextView text = (IWDTextView) view.getElement("system" + i);
        if (text == null) {
          text = (IWDTextView) view.createElement(IWDTextView.class, "system" + i);
        }
        text.setText(" - " + result.successfulSystems[i]);
        container.addChild(text);
      }
    }
    //get warning textviews 
    if ((result.warnings == null) || (result.warnings.length == 0)) {
      e.setWarningEnabled(false);
    } else {
      e.setWarningEnabled(true);
      IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("Warnings");
      IWDTextView title = (IWDTextView) container.getChild(0);
      container.removeAllChildren();
      container.addChild(title);
      for (int i = 0; i < result.warnings.length; i++) {
        IWDTextView text = (IWDTextView) view.getElement("warnings" + i);
        if (text == null) {
          text = (IWDTextView) view.createElement(IWDTextView.class, "warnings" + i);
          text.setWrapping(true);
        }
        text.setText(result.warnings[i]);
        container.addChild(text);
      }
    }
    //get error textviews 
    if ((result.errors == null) || (result.errors.length == 0)) {
      e.setErrorsEnabled(false);
    } else {
      e.setErrorsEnabled(true);
      IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("Errors");
      IWDTextView title = (IWDTextView) container.getChild(0);
      container.removeAllChildren();
      container.addChild(title);
      for (int i = 0; i < result.errors.length; i++) {
        IWDTextView text = (IWDTextView) view.getElement("errors" + i);
        if (text == null) {
          text = (IWDTextView) view.createElement(IWDTextView.class, "errors" + i);
          text.setWrapping(true);
        }
        text.setText(result.errors[i]);
        container.addChild(text);
      }
    }
  }

  //prompts
  private void displayPrompt(String methodName, String windowName) {
    // The window is looked up by name in the component behind the ConfigurationInterface
    // controller; when it is not found, nothing is shown.
    IWDWindowInfo prompt = wdThis.wdGetConfigurationInterfaceController().wdGetAPI().getComponent().getComponentInfo().findInWindows(windowName);
    IWDWindow promptWindow = null;
    if (prompt != null) {
      IPublicConfigurationInterface.IInputDialogDataElement idde = wdThis.wdGetConfigurationInterfaceController().wdGetContext().currentInputDialogDataElement();
      // The dialog data holds this instance and the methodName its callers pass ("deleteSystem" or
      // "deactivateSystem"); both cleanup choices start checked.
      idde.setCallingBackClass(this);
      idde.setDeleteCache(true);
      idde.setDeleteConfiguration(true);
      idde.setMethodName(methodName);
      IPrivateConfigurationView.ISystemNode rNode = wdContext.nodeSystem();
      int lead = rNode.getLeadSelection();
      IPrivateConfigurationView.ISystemElement system = rNode.getSystemElementAt(lead);
      String connector = system.getConnector();
      // The delete-configuration choice is offered only for WebFlowConnector and AlertConnector,
      // the same connectors whose configuration namespace the callbacks can delete.
      if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector")) {
        idde.setShowDeleteConfig(true);
      } else {
        idde.setShowDeleteConfig(false);
      }
      // The modal window is created through the interface controller's window manager, and its
      // handle is stored in the dialog data.
      promptWindow = wdThis.wdGetConfigurationInterfaceController().wdGetAPI().getComponent().getWindowManager().createModalWindow(prompt);
      idde.setWindowHandler(promptWindow);
      promptWindow.setWindowPosition(WDWindowPos.CENTER);
      promptWindow.show();
    }
  }

  /**
   * Deletes the lead-selected system after confirmation, using the choices from the dialog data.
   * An active row also takes the inactive rows that point to it, and the removal is written to the
   * change log.
   */
  public void deleteSystem() {
    IPrivateConfigurationView.ISystemNode rNode = wdContext.nodeSystem();
    int lead = rNode.getLeadSelection();
    IPrivateConfigurationView.ISystemElement system = rNode.getSystemElementAt(lead);
    // The delete-configuration choice is read only for WebFlowConnector and AlertConnector; for
    // other connectors it stays false.
    boolean deleteCache = wdThis.wdGetConfigurationInterfaceController().wdGetContext().currentInputDialogDataElement().getDeleteCache();
    String connector = system.getConnector();
    boolean deleteConfiguration = false;
    if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector")) {
      deleteConfiguration = wdThis.wdGetConfigurationInterfaceController().wdGetContext().currentInputDialogDataElement().getDeleteConfiguration();
    }
    String originalSystem = system.getOriginalSystem();
    try {
      IWebflowConfigurationAdmin.R3System R3system = null;
      // An R3 system is passed only for the three backend connectors and only for a row that is
      // not itself a duplicate of another alias.
      if ((connector.equals("WebFlowConnector") || connector.equals("AlertConnector") || connector.equals("GenericAbapConnector")) && ((originalSystem == null) || (originalSystem.length() == 0))) {
        R3system = sh.getR3System(system.getAlias());
      }
      sh.deleteExistingConfiguration(system.getAlias() + "@" + system.getConnectorText(), R3system);
      // The cache is cleared by alias only after the stored entry has been deleted.
      if (deleteCache) {
        sh.getUwlAdmin().clearCache(system.getAlias());
      }
      if (deleteConfiguration) {
        String alias = system.getAlias();
        String namespace = "";
        // The namespace is "uwl.webflow." or "uwl.alert." plus the alias; for example, a
        // WebFlowConnector row with alias X deletes "uwl.webflow.X".
        if (connector.equals("WebFlowConnector")) {
          namespace = "uwl.webflow." + alias;
        } else {
          namespace = "uwl.alert." + alias;
        }
        sh.deleteConfiguration(namespace);
      }
    } catch (UWLException e) {
      IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
      messageMgr.raiseException(e.getMessage(), true);
    }
    //an active system also takes the inactive systems that point to it
    if ((originalSystem == null) || (originalSystem.length() == 0)) {
      int len = rNode.size();
      String alias = system.getAlias();
      String connectorId = system.getConnectorText();
      for (int i = len - 1; i >= 0; i--) {
        IPrivateConfigurationView.ISystemElement system1 = rNode.getSystemElementAt(i);
        originalSystem = system1.getOriginalSystem();
        String connector1 = system1.getConnectorText();
        if ((originalSystem != null) && originalSystem.equals(alias) && connectorId.equals(connector1)) {
          rNode.removeElement(system1);
        }
      }
    }
    // The element is removed before the log entry is written, and the log still reads its values
    // from the removed element.
    rNode.removeElement(system);
    //log all its properties
    ConfigurationView.changeLog.infoT(ConfigurationView.logger, "A system with alias {0}, connector type {1} has been deleted from UWL Configuration with the following initial settings: " + "Direct custom retrieval = {2}, Cache enabled = {3}, Auto refresh enabled = {4}, Auto refresh timeout = {5}", new Object[] { system.getAlias(), system.getConnector(), system.getCustomRetrieval(), system.getCacheEnabled(), system.getAutoRefreshEnabled(), system.getAutoRefreshTimeout()});
  }

  /**
   * Deactivates the lead-selected system after confirmation. The cache and configuration cleanup
   * runs first, then the row is saved with active false; the flag is set back if the update fails.
   */
  public void deactivateSystem() {
    IPrivateConfigurationView.ISystemNode rNode = wdContext.nodeSystem();
    int lead = rNode.getLeadSelection();
    Locale locale = sh.getUserLocale();
    IPrivateConfigurationView.ISystemElement system = rNode.getSystemElementAt(lead);
    boolean deleteCache = wdThis.wdGetConfigurationInterfaceController().wdGetContext().currentInputDialogDataElement().getDeleteCache();
    String connector = system.getConnector();
    boolean deleteConfiguration = false;
    if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector")) {
      deleteConfiguration = wdThis.wdGetConfigurationInterfaceController().wdGetContext().currentInputDialogDataElement().getDeleteConfiguration();
    }
    try {
      if (deleteCache) {
        sh.getUwlAdmin().clearCache(system.getAlias());
      }
      if (deleteConfiguration) {
        String alias = system.getAlias();
        String namespace = "";
        if (connector.equals("WebFlowConnector")) {
          namespace = "uwl.webflow." + alias;
        } else {
          namespace = "uwl.alert." + alias;
        }
        sh.deleteConfiguration(namespace);
      }
    } catch (UWLException e) {
      IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
      messageMgr.raiseException(e.getMessage(), true);
    }
    //set false
    system.setActive(false);
    // The properties are taken after setting active false, so the stored ACTIVE value becomes
    // "false".
    Map properties = getSystemProperties(system);
    IWebflowConfigurationAdmin.R3System system1 = null;
    // As in onActionActivate, only the three backend connectors pass an R3 system together with
    // the update.
    if (connector.equals("WebFlowConnector") || connector.equals("AlertConnector") || connector.equals("GenericAbapConnector")) {
      system1 = sh.getR3System(system.getAlias());
    }
    try {
      sh.updateExistingConfiguration(system.getAlias() + "@" + system.getConnectorText(), properties, system1, true);
    } catch (UWLException e) {
      system.setActive(true);
      IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
      messageMgr.raiseException(e.getMessage(), true);
    }
    system.setActivateText(AdminMessages.lookUpTextByKey("Activate", locale, null));
    updateSystemNode();
  }

  /**
   * Returns true only when the alias exactly matches an entry of sh.getSystemsWithItems and
   * clearing it succeeds. A null alias, a failed lookup, a null list or no match returns false.
   * For example, with systems ["A", "B"], "B" is cleared and returns true, while "b" returns
   * false.
   */
  private boolean clearCacheForSystemIfRequired(String system) {
    if (system == null) {
      SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0110", "clear the cache for an empty system alias should not happen", new Object[] {});
      return false;
    }
    String[] systems = null;
    try {
      systems = sh.getSystemsWithItems();
    } catch (UWLException e) {
      // interpret specific UWL error codes for the message shown to the user
      String message = sh.interpretUwlException(e);
      wdComponentAPI.getMessageManager().reportException(message);
      return false;
    }
    if (systems == null) {
      SimpleLogger.log(400, ConfigurationView.changeLog, ConfigurationView.logger, this.DCName, this.CSNName, "EP.uwl_ui.wd0111", "getSystemsWithItems returned with null", new Object[] {});
      return false;
    }
    if (systems.length > 0) {
      // find out if system is in cache with an exact match of the input system
      int indexOfFoundSystem = -1;
      // The search stops at the first exact, case-sensitive match, so only that entry is cleared.
      for (int i = 0; (i < systems.length) && (indexOfFoundSystem == -1); i++) {
        if (systems[i].equals(system)) {
          indexOfFoundSystem = i;
        }
      }
      if (indexOfFoundSystem != -1) {
        try {
          // clear the cache for system pointed to by indexOfFoundSystem, position of found system in array systems[].  
          sh.getUwlAdmin().clearCache(systems[indexOfFoundSystem]);
          return true;
        } catch (UWLException e) {
          // interpret specific UWL error codes for the message shown to the user
          String message = sh.interpretUwlException(e);
          wdComponentAPI.getMessageManager().reportException(message);
          return false;
        }
      }
    }
    return false;
  }

}
