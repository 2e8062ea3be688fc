/*
 * Web Dynpro view controller for the wizard step where backend systems are chosen, first as a
 * multi-select table and later as a single system (or system independence) picked with radio
 * buttons. The entry plugs switch between the table-and-Next panel and the apply-to panel. The
 * plugs from the item-type and action-definition steps also rebuild the road map and refill the
 * Systems node. The fields set by those plugs (mStep, mItemType, mIsNew, mNumberOfSteps,
 * mWasActionDefinitionSelected) are read later by the Next, Back and apply actions. The
 * SystemDependancy context attribute is shared by the radio buttons and the apply action.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateSelectSystems;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMapStep;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDRoadMapStepType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSystems
  implements Serializable
{
  private static final long serialVersionUID = 6413478571603558554L;
  private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

  private final IPrivateSelectSystems wdThis;
  private final IPrivateSelectSystems.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public SelectSystems(IPrivateSelectSystems wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }

  public static void wdDoModifyView(IPrivateSelectSystems wdThis, IPrivateSelectSystems.IContextNode wdContext, IWDView view, boolean firstTime)
  {
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Entry from the item-type step: shows the table panel, records the item type and the new flag,
   * and marks that no action definition was chosen. It then draws a 4-step road map with step 2
   * (SELECT_SYSTEM) selected and refills the systems table.
   */
  public void onPlugFromSelectItem(IWDCustomEvent wdEvent, ItemType selectedItemType, boolean IsNew)
  {
    wdContext.currentContextElement().setShowTableandNext(WDVisibility.VISIBLE);
    wdContext.currentContextElement().setShowApplytoControls(WDVisibility.NONE);

    // With mStep at 1, onActionBack fires the plug back to item-type selection instead of the one
    // to the action definition.
    mStep = 1;

    mItemType = selectedItemType;

    mIsNew = IsNew;
    // Must be set before createRoadMap, which reads mNumberOfSteps to decide how many steps to
    // build and which tooltips they get.
    mNumberOfSteps = 4;
    mWasActionDefinitionSelected = false;

    createRoadMap(2);

    populateSystems();
  }

  /**
   * Walks the Systems rows in table order and collects the SystemName text of each row whose
   * Selected attribute is true. The collected names go, with the stored flags and item type, to
   * the custom-attributes step. If no row is selected, a warning is shown and the wizard stays on
   * this step.
   */
  public void onActionNext(IWDCustomEvent wdEvent)
  {
    int numberOfRows = wdContext.nodeSystems().size();
    // Reset on every Next, so a null after the loop means no row was selected.
    firstSelectedSystem = null;
    List systemAliases = new ArrayList();

    for (int ii = 0; ii < numberOfRows; ii++) {
      IWDNodeElement rowToProcess = wdContext.nodeSystems().getElementAt(ii);

      boolean selectionValue = ((Boolean)rowToProcess.getAttributeValue("Selected")).booleanValue();

      if (selectionValue) {
        String systemNameToSend = rowToProcess.getAttributeAsText("SystemName");
        systemAliases.add(systemNameToSend);

        // Overwritten for each selected row, so after the loop this holds the name of the last
        // selected row in table order. For rows [A selected, B not, C selected] the list is [A, C]
        // and the field is C.
        firstSelectedSystem = systemNameToSend;
      }

    }

    if (firstSelectedSystem == null)
    {
      wdThis.wdGetAPI().getComponent().getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.PROVIDE__SELECTION));

      return;
    }

    wdThis.wdFirePlugToCustomAttributes(mIsNew, mItemType, systemAliases, mWasActionDefinitionSelected);
  }

  /**
   * mStep is 1 after entry from item-type selection and 2 after entry from the action definition,
   * so Back returns to whichever step led here.
   */
  public void onActionBack(IWDCustomEvent wdEvent) {
    if (mStep == 1)
      wdThis.wdFirePlugBackToSelectItemType();
    else
      wdThis.wdFirePlugToActionDefinition();
  }

  /**
   * Returning from the custom-attributes step only switches panels: true shows the apply-to radio
   * controls and hides the table, false does the reverse. The road map and the table are left as
   * they were.
   */
  public void onPlugFromCustomAttributes(IWDCustomEvent wdEvent, boolean forApplytoSystems)
  {
    if (forApplytoSystems) {
      wdContext.currentContextElement().setShowApplytoControls(WDVisibility.VISIBLE);
      wdContext.currentContextElement().setShowTableandNext(WDVisibility.NONE);
    } else {
      wdContext.currentContextElement().setShowTableandNext(WDVisibility.VISIBLE);
      wdContext.currentContextElement().setShowApplytoControls(WDVisibility.NONE);
    }
  }

  /**
   * Entry from the action-definition step: same as the item-type entry, but with mStep 2, the
   * action-definition flag set and a 5-step road map. In that road map, step 3 (SELECT_SYSTEM) is
   * selected.
   */
  public void onPlugFromActionDefinition(IWDCustomEvent wdEvent, boolean IsNew, ItemType itemType)
  {
    wdContext.currentContextElement().setShowTableandNext(WDVisibility.VISIBLE);
    wdContext.currentContextElement().setShowApplytoControls(WDVisibility.NONE);

    mStep = 2;

    mItemType = itemType;

    mIsNew = IsNew;

    mWasActionDefinitionSelected = true;
    mNumberOfSteps = 5;
    createRoadMap(3);

    populateSystems();
  }

  /**
   * The current SystemDependancy value is sent both as the system alias and as the name checked
   * against "sys.independant". When that key is selected, the boolean passed to the
   * custom-attributes step is true. The view stored by onPlugFromViewPersonalization is passed
   * along.
   */
  public void onActionApplyToSystems(IWDCustomEvent wdEvent) {
    String newName = wdContext.currentContextElement().getSystemDependancy();
    String systemAlias = wdContext.currentContextElement().getSystemDependancy();
    wdThis.wdFirePlugToCustomAttributes_ApplySystem(mIsNew, mItemType, systemAlias, newName.equals("sys.independant"), mView);
  }

  /**
   * Entry from view personalization: shows the apply-to panel, stores the view and preselects a
   * radio for the system in use. That system is the item type's criteria system id when an item
   * type is held, else firstSelectedSystem. One radio per listed system alias is created the first
   * time this runs.
   */
  public void onPlugFromViewPersonalization(IWDCustomEvent wdEvent, UWLView view)
  {
    wdContext.currentContextElement().setShowApplytoControls(WDVisibility.VISIBLE);
    wdContext.currentContextElement().setShowTableandNext(WDVisibility.NONE);

    // Passing mNumberOfSteps selects the last step, for example step 4 of 4 or step 5 of 5, which
    // carries the PERSONALIZE tooltip.
    createRoadMap(mNumberOfSteps);

    mView = view;

    webDynproView = (IWDView)wdControllerAPI;

    String currentViewSystem = "";
    if (mItemType != null)
      currentViewSystem = mItemType.getCriteria().getSystemId();
    else
      currentViewSystem = firstSelectedSystem;

    // With no known system, the "sys.independant" key is preselected. If a system is known but
    // matches no listed alias, SystemDependancy keeps whatever value it had before.
    if (currentViewSystem == null) {
      wdContext.currentContextElement().setSystemDependancy("sys.independant");
    }

    IWDTransparentContainer containerElement = (IWDTransparentContainer)webDynproView.getElement("TransparentContainer4");

    String[] systemAliases = sh.getUwlService().getPropertiesManager().getSystemsInGroup(null, null);
    if (systemAliases != null) {
      for (int ii = 0; ii < systemAliases.length; ii++) {
        // These two aliases get no radio, matching the rows populateSystems leaves out of the
        // table.
        if ((systemAliases[ii].equals("AdHocSystem")) || (systemAliases[ii].equals("ActionInbox"))) {
          continue;
        }
        // radio buttons are added to the view only once
        if (!hasCreatedRadios) {
          IWDRadioButton radio = (IWDRadioButton)webDynproView.createElement(IWDRadioButton.class, systemAliases[ii]);
          radio.setKeyToSelect(systemAliases[ii]);
          radio.setText(systemAliases[ii]);

          IWDAttributeInfo contextAttribute = wdContext.getContext().getRootNodeInfo().getAttribute("SystemDependancy");

          // Each radio's key is its alias, and all radios are bound to the same root attribute, so
          // selecting one writes that alias into SystemDependancy.
          radio.bindSelectedKey(contextAttribute);

          containerElement.addChild(radio);
        }

        if ((currentViewSystem != null) && (currentViewSystem.equals(systemAliases[ii]))) {
          wdContext.currentContextElement().setSystemDependancy(currentViewSystem);
        }

      }

    }

    // Set after the loop even when the alias array was null, so later entries never add radios to
    // the container again.
    hasCreatedRadios = true;
  }

  /**
   * Replaces all road-map steps with mNumberOfSteps steps named "1" to "n" and selects step
   * currentStep, counting from 1. Tooltips are set only for totals of 2, 4 or 5 steps, so any
   * other total yields steps without tooltips. currentStep must lie between 1 and mNumberOfSteps,
   * or the array index below is out of range.
   */
  private void createRoadMap(int currentStep)
  {
    IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();

    mWDView = (IWDView)wdControllerAPI;

    IWDRoadMap roadMap = (IWDRoadMap)mWDView.getElement("RoadMap1");

    roadMap.setTooltip(textAccessor.getText("TT_ROADMAP"));
    roadMap.setAccessibilityDescription(textAccessor.getText("ACC_DESC_ROADMAP"));

    // Without clearing first, each re-entry would append another set of steps to the road map.
    roadMap.removeAllSteps();

    for (int i = 0; i < mNumberOfSteps; i++) {
      IWDRoadMapStep step = (IWDRoadMapStep)mWDView.createElement(IWDRoadMapStep.class, null);

      String stepName = "" + (i + 1);
      step.setName(stepName);

      if (mNumberOfSteps == 2) {
        if (i == 0) {
          step.setTooltip(textAccessor.getText("ITEM_TYPE"));
        }
        if (i == 1) {
          step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));
        }
      }

      if (mNumberOfSteps == 4) {
        if (i == 0) {
          step.setTooltip(textAccessor.getText("ITEM_TYPE"));
        }
        if (i == 1) {
          step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
        }
        if (i == 2) {
          step.setTooltip(textAccessor.getText("ATTRIBUTES"));
        }
        if (i == 3) {
          step.setTooltip(textAccessor.getText("PERSONALIZE"));
        }

      }

      if (mNumberOfSteps == 5) {
        if (i == 0) {
          step.setTooltip(textAccessor.getText("ITEM_TYPE"));
        }
        if (i == 1) {
          step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));
        }
        if (i == 2) {
          step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
        }
        if (i == 3) {
          step.setTooltip(textAccessor.getText("ATTRIBUTES"));
        }
        if (i == 4) {
          step.setTooltip(textAccessor.getText("PERSONALIZE"));
        }

      }

      step.setType(WDRoadMapStepType.STANDARD);

      step.setEnabled(true);
      roadMap.addStep(step);
    }

    // Converts the 1-based currentStep to an array index; for example, createRoadMap(3) with 5
    // steps selects the third step, SELECT_SYSTEM.
    IWDRoadMapStep stepSelected = roadMap.getSteps()[(currentStep - 1)];
    roadMap.setSelectedStep(stepSelected.getId());
  }

  /**
   * Rebuilds the Systems node from the system aliases returned by the properties manager, adding
   * one preselected row per alias except AdHocSystem and ActionInbox. The node is invalidated
   * first so earlier rows are not kept.
   */
  private void populateSystems() {
    String[] systemAliases = sh.getUwlService().getPropertiesManager().getSystemsInGroup(null, null);

    if (wdContext.nodeSystems() != null) {
      wdContext.nodeSystems().invalidate();
    }

    if (systemAliases != null)
    {
      for (int i = 0; i < systemAliases.length; i++)
      {
        IPrivateSelectSystems.ISystemsElement node = wdContext.createSystemsElement();
        // An element is created for every alias, but only non-excluded ones are added to the node.
        if ((!systemAliases[i].equals("AdHocSystem")) && (!systemAliases[i].equals("ActionInbox")))
        {
          node.setSelected(true);

          node.setSystemName(systemAliases[i]);
          wdContext.nodeSystems().addElement(node);
        }
      }
      // Counts every alias returned, including the two excluded ones. For [A, AdHocSystem, B] the
      // table has 2 rows but NumberOfAttributes is 3. When the array is null this value is left
      // unchanged.
      wdContext.currentContextElement().setNumberOfAttributes(systemAliases.length);
    }
  }

  /**
   * Writes the id string at info level to the "ID.com.sap.tc.webdynpro" location once, when the
   * class is loaded.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private ServiceHelper sh = new ServiceHelper();
  private ItemType mItemType;
  private UWLView mView;
  /**
   * Transient, so it is not serialized with the controller; it is reassigned from wdControllerAPI
   * each time onPlugFromViewPersonalization runs.
   */
  private transient IWDView webDynproView;
  private boolean mIsNew;
  private boolean mWasActionDefinitionSelected;
  /**
   * Stays true for the life of this controller instance once the radios have been added, so the
   * view holds only one set of radios.
   */
  private boolean hasCreatedRadios;
  private int mStep;
  private int mNumberOfSteps;
  private String firstSelectedSystem;
  private final int FROM_ITEM_SELECT = 1;
  private final int FROM_ACTION_DEFINITION = 2;
  private final int FROM_CUSTOM_ATTRIBUTES = 3;
  /**
   * Transient like webDynproView; createRoadMap reassigns it on every call before using it.
   */
  private transient IWDView mWDView;
}
