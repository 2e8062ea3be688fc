/*
 * Acts as the view controller for the main work-list screen. It declares a context tree made of
 * one root value node holding local flags plus child nodes mapped to other controllers' contexts,
 * and it registers named actions that are tied to handler constants. It builds a fixed tree of UI
 * elements that bind to those context paths and actions, and it hands lifecycle calls, event
 * handler dispatch, context-menu and before-action hooks to one UWLMainView delegate. The
 * constructor builds the context node before it creates that delegate, and it registers the
 * actions before the UI tree looks them up by name. Outbound navigation packs plug parameters into
 * a map and passes them to wdAlterEgo.navigate.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLMainView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.rtmf.api.IWDMessageBasedTrigger;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTimedTrigger;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the private view interface and the framework-side view delegate. Every framework
 * call that reaches this class is either answered from wdAlterEgo or contextNode or forwarded to
 * the UWLMainView instance held in delegate.
 */
public class InternalUWLMainView extends GCIViewController implements IPrivateUWLMainView, IGCIViewDelegate {
  private static final long serialVersionUID = -5791420910535899659L;
  /**
   * Framework view object supplied to the constructor. Action lookup and creation, element
   * creation, localized texts, component controller lookup and plug navigation all go through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives every lifecycle call and event handler call. It is built in the constructor with this
   * controller as its argument.
   */
  private final UWLMainView delegate;

  /**
   * Mapped child node, zero or one element, whose source path is ".UWLView.DisplayAttribute". Each
   * local attribute reads and writes the same-named attribute in the source node. Field
   * initializers run in textual order, so this node info exists before infoContext lists it as a
   * child.
   */
  IGCINodeInfo infoDisplayAttribute = GCIContext.createMappedNode("DisplayAttribute", null, CMICardinality.ZERO_TO_ONE, ".UWLView.DisplayAttribute", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("id", "id", false), GCIContext.createMappedAttribute("text", "text", false), GCIContext.createMappedAttribute("width", "width", false), GCIContext.createMappedAttribute("tooltip", "tooltip", false), GCIContext.createMappedAttribute("type", "type", false), GCIContext.createMappedAttribute("actionRef", "actionRef", false), GCIContext.createMappedAttribute("format", "format", false), GCIContext.createMappedAttribute("properties", "properties", false), GCIContext.createMappedAttribute("sortable", "sortable", false), GCIContext.createMappedAttribute("actions", "actions", false), GCIContext.createMappedAttribute("vAlign", "vAlign", false), GCIContext.createMappedAttribute("hAlign", "hAlign", false), GCIContext.createMappedAttribute("maxTextWidth", "maxTextWidth", false), GCIContext.createMappedAttribute("displayHeader", "displayHeader", false), GCIContext.createMappedAttribute("hasMenu", "hasMenu", false), GCIContext.createMappedAttribute("menuItemCollection", "menuItemCollection", false) }, (IGCINodeInfo[]) null);
  /**
   * Mapped to ".UWLView.UWLView". Each attribute keeps its source name except visbleRowSize, whose
   * source is visibleRowSize, so bindings in this view must use the local spelling. Its width and
   * refreshRate attributes are bound in the UI tree as UWLView.width and UWLView.refreshRate.
   */
  IGCINodeInfo infoUWLView = GCIContext.createMappedNode("UWLView", null, CMICardinality.ZERO_TO_ONE, ".UWLView.UWLView", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("width", "width", false), GCIContext.createMappedAttribute("id", "id", false), GCIContext.createMappedAttribute("text", "text", false), GCIContext.createMappedAttribute("tooltip", "tooltip", false), GCIContext.createMappedAttribute("visbleRowSize", "visibleRowSize", false), GCIContext.createMappedAttribute("headerVisible", "headerVisible", false), GCIContext.createMappedAttribute("footerVisible", "footerVisible", false), GCIContext.createMappedAttribute("displayOnlyDefinedAttributes", "displayOnlyDefinedAttributes", false), GCIContext.createMappedAttribute("owner", "owner", false), GCIContext.createMappedAttribute("columnOrder", "columnOrder", false), GCIContext.createMappedAttribute("sortColumns", "sortColumns", false), GCIContext.createMappedAttribute("tableNavigationMode", "tableNavigationMode", false), GCIContext.createMappedAttribute("tableDesign", "tableDesign", false), GCIContext.createMappedAttribute("selectionMode", "selectionMode", false), GCIContext.createMappedAttribute("itemTypes", "itemTypes", false), GCIContext.createMappedAttribute("filters", "filters", false), GCIContext.createMappedAttribute("defaultFilter", "defaultFilter", false), GCIContext.createMappedAttribute("actionRef", "actionRef", false), GCIContext.createMappedAttribute("globalActions", "globalActions", false), GCIContext.createMappedAttribute("refreshRate", "refreshRate", false), GCIContext.createMappedAttribute("indicateDueDateSevere", "indicateDueDateSevere", false), GCIContext.createMappedAttribute("indicateDueDateWarning", "indicateDueDateWarning", false), GCIContext.createMappedAttribute("queryTimeRange", "queryTimeRange", false), GCIContext.createMappedAttribute("globalActionPosition", "globalActionPosition", false), GCIContext.createMappedAttribute("emphasizedItemsUnread", "emphasizedItemsUnread", false), GCIContext.createMappedAttribute("isPersonalizedView", "isPersonalizedView", false), GCIContext.createMappedAttribute("sortDirection", "sortDirection", false), GCIContext.createMappedAttribute("sortGroup", "sortGroup", false) }, (IGCINodeInfo[]) null);
  /**
   * Mapped to ".UWLItem.Controls", but it mixes mapped attributes with six local boolean
   * attributes built by createAttribute (the four priority flags, displayPopIn and
   * substitutionOff), and those six are not shared with the source node. The substitution radio
   * buttons bind substitutionRadioButtonSelection and the dropdown binds substitutionForId.
   */
  IGCINodeInfo infoControls = GCIContext.createMappedNode("Controls", null, CMICardinality.ZERO_TO_ONE, ".UWLItem.Controls", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("tabRow", "tabRow", false), GCIContext.createMappedAttribute("firstDropDown", "firstDropDown", false), GCIContext.createMappedAttribute("secondDropDown", "secondDropDown", false), GCIContext.createMappedAttribute("filterInput", "filterInput", false), GCIContext.createMappedAttribute("selectedSortColumn", "selectedSortColumn", false), GCIContext.createMappedAttribute("filterDropDown", "filterDropDown", false), GCIContext.createMappedAttribute("selectedSortColumnDirection", "selectedSortColumnDirection", false), GCIContext.createMappedAttribute("forceRebuildTable", "forceRebuildTable", false), GCIContext.createMappedAttribute("selectedFilter", "selectedFilter", false), GCIContext.createMappedAttribute("selectedItemId", "selectedItemId", false), GCIContext.createMappedAttribute("currentViewId", "currentViewId", false), GCIContext.createAttribute("priorityVeryHigh", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("priorityHigh", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("priorityLow", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("priorityMedium", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("displayPopIn", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createMappedAttribute("advancedFilter", "advancedFilter", false), GCIContext.createMappedAttribute("dueDropDown", "dueDropDown", false), GCIContext.createMappedAttribute("sentDropDown", "sentDropDown", false), GCIContext.createMappedAttribute("tempFilterDropDown", "tempFilterDropDown", false), GCIContext.createMappedAttribute("tempFilterInput", "tempFilterInput", false), GCIContext.createMappedAttribute("tempFirstDropDown", "tempFirstDropDown", false), GCIContext.createMappedAttribute("substitutionRadioButtonSelection", "substitutionRadioButtonSelection", false), GCIContext.createMappedAttribute("substitutionForId", "substitutionForId", false), GCIContext.createAttribute("substitutionOff", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createMappedAttribute("foundItem", "foundItem", false), GCIContext.createMappedAttribute("sortGroupDropDown", "sortGroupDropDown", false) }, (IGCINodeInfo[]) null);
  /**
   * Mapped to the StateInformation node of ".UWLMainInterface", holding navigation, preview, tray,
   * error and connection-display state for this view.
   */
  IGCINodeInfo infoStateInformation = GCIContext.createMappedNode("StateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.StateInformation", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("delayProviderOnLoadDuration", "delayProviderOnLoadDuration", false), GCIContext.createMappedAttribute("navigationStyle", "navigationStyle", false), GCIContext.createMappedAttribute("selectedNavigationId", "selectedNavigationId", false), GCIContext.createMappedAttribute("displayPreview", "displayPreview", false), GCIContext.createMappedAttribute("displayTray", "displayTray", false), GCIContext.createMappedAttribute("runtimeError", "runtimeError", false), GCIContext.createMappedAttribute("displayConnectionType", "displayConnectionType", false) }, (IGCINodeInfo[]) null);
  /**
   * Local name ItemStateInformation is mapped to ".UWLItem.StateInformation", which keeps it
   * distinct from the StateInformation child above that comes from another controller. It holds
   * paging values: starting row, total item count and fetch size.
   */
  IGCINodeInfo infoItemStateInformation = GCIContext.createMappedNode("ItemStateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLItem.StateInformation", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("currentStartingRow", "currentStartingRow", false), GCIContext.createMappedAttribute("totalNumberOfItems", "totalNumberOfItems", false), GCIContext.createMappedAttribute("fetchItemSize", "fetchItemSize", false) }, (IGCINodeInfo[]) null);
  /**
   * Mapped to ".UWLMainInterface.Initialization", with three attributes: skipInitialization,
   * skipDoModifyMethod and focusElement.
   */
  IGCINodeInfo infoInitialization = GCIContext.createMappedNode("Initialization", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.Initialization", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("skipInitialization", "skipInitialization", false), GCIContext.createMappedAttribute("skipDoModifyMethod", "skipDoModifyMethod", false), GCIContext.createMappedAttribute("focusElement", "focusElement", false) }, (IGCINodeInfo[]) null);
  /**
   * Multi-element node typed by ICMIGenericModelClass and mapped to ".UWLItem.DataNode". It lists
   * no attribute infos here, so its attributes come only through the mapping.
   */
  IGCINodeInfo infoUWLItem = GCIContext.createMappedNode("UWLItem", ICMIGenericModelClass.class, CMICardinality.MANY, ".UWLItem.DataNode", true, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
  /**
   * Has to be declared before infoUWLGroupItem, which passes it as a child. If the fields were
   * swapped, that array would hold null because initializers run top to bottom.
   */
  IGCINodeInfo infoGroupDataNode = GCIContext.createMappedNode("GroupDataNode", ICMIGenericModelClass.class, CMICardinality.MANY, ".UWLItem.Group.GroupDataNode", true, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
  /**
   * Multi-element node mapped to ".UWLItem.Group" with four display attributes. Its only child is
   * GroupDataNode, so each group element carries its own list of model items.
   */
  IGCINodeInfo infoUWLGroupItem = GCIContext.createMappedNode("UWLGroupItem", null, CMICardinality.MANY, ".UWLItem.Group", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("expanded", "expanded", false), GCIContext.createMappedAttribute("groupHeader", "groupHeader", false), GCIContext.createMappedAttribute("imagePath", "imagePath", false), GCIContext.createMappedAttribute("tooltip", "tooltip", false) }, new IGCINodeInfo[] { infoGroupDataNode });
  /**
   * Root value node with cardinality ONE, declared last because it references every node info
   * above. Its five local attributes include enableMessageEvent and messageEventName, which the
   * incomingMessage trigger binds by bare name, and popupParameters and popupAction, typed as a
   * plain Object and as UWLActionControl. The eight child node infos form the mapped part of the
   * tree.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("enableMessageEvent", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("messageEventName", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("popupFromMenu", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("popupParameters", "java:java.lang.Object", null, null, false, null), GCIContext.createAttribute("popupAction", "java:com.sap.netweaver.bc.uwl.ui.control.UWLActionControl", null, null, false, null) }, new IGCINodeInfo[] { infoDisplayAttribute, infoUWLView, infoControls, infoStateInformation, infoItemStateInformation, infoInitialization, infoUWLItem, infoUWLGroupItem });

  /**
   * Assigned once by wdInitContextNode during construction. Both wdGetRootNode and wdGetContext
   * return this same object.
   */
  private IPrivateUWLMainView.IContextNode contextNode;

  /**
   * Builds the typed root node from infoContext. The parent Node is null because this is the top
   * of the context tree.
   */
  private void wdInitContextNode() {
    contextNode = new IPrivateUWLMainView.IContextNode(this, infoContext, (Node) null);
  }

  /**
   * Framework-facing accessor that returns the root as a plain IWDNode. It shares its object with
   * wdGetContext.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  /**
   * Typed accessor used by code that needs the generated node interface rather than IWDNode.
   */
  public IPrivateUWLMainView.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Returns the action named "ColumnSort".
   * 
   * @return the action
   */
  public IWDAction wdGetColumnSortAction() {
    // Looks the action up by name on wdAlterEgo. The string must match a name registered in the
    // constructor, and the same holds for every action getter below.
    return wdAlterEgo.getAction("ColumnSort");
  }

  /**
   * Returns the action named "UWLActions".
   * 
   * @return the action
   */
  public IWDAction wdGetUWLActionsAction() {
    return wdAlterEgo.getAction("UWLActions");
  }

  /**
   * Returns the action named "PersonalizeView".
   * 
   * @return the action
   */
  public IWDAction wdGetPersonalizeViewAction() {
    return wdAlterEgo.getAction("PersonalizeView");
  }

  /**
   * Returns the action named "ViewDetail".
   * 
   * @return the action
   */
  public IWDAction wdGetViewDetailAction() {
    return wdAlterEgo.getAction("ViewDetail");
  }

  /**
   * Returns the action named "SelectNavigation".
   * 
   * @return the action
   */
  public IWDAction wdGetSelectNavigationAction() {
    return wdAlterEgo.getAction("SelectNavigation");
  }

  /**
   * Returns the action named "Search".
   * 
   * @return the action
   */
  public IWDAction wdGetSearchAction() {
    return wdAlterEgo.getAction("Search");
  }

  /**
   * Returns the action named "SelectFilter".
   * 
   * @return the action
   */
  public IWDAction wdGetSelectFilterAction() {
    return wdAlterEgo.getAction("SelectFilter");
  }

  /**
   * Returns the action named "TimerRefresh".
   * 
   * @return the action
   */
  public IWDAction wdGetTimerRefreshAction() {
    return wdAlterEgo.getAction("TimerRefresh");
  }

  /**
   * Returns the action named "ValidateTable".
   * 
   * @return the action
   */
  public IWDAction wdGetValidateTableAction() {
    return wdAlterEgo.getAction("ValidateTable");
  }

  /**
   * Returns the action named "DelayConnection".
   * 
   * @return the action
   */
  public IWDAction wdGetDelayConnectionAction() {
    return wdAlterEgo.getAction("DelayConnection");
  }

  /**
   * Returns the action named "RowSelection".
   * 
   * @return the action
   */
  public IWDAction wdGetRowSelectionAction() {
    return wdAlterEgo.getAction("RowSelection");
  }

  /**
   * Returns the action named "DisplayConnectionStatus".
   * 
   * @return the action
   */
  public IWDAction wdGetDisplayConnectionStatusAction() {
    return wdAlterEgo.getAction("DisplayConnectionStatus");
  }

  /**
   * Returns the action named "Go".
   * 
   * @return the action
   */
  public IWDAction wdGetGoAction() {
    return wdAlterEgo.getAction("Go");
  }

  /**
   * Returns the action named "Advance".
   * 
   * @return the action
   */
  public IWDAction wdGetAdvanceAction() {
    return wdAlterEgo.getAction("Advance");
  }

  /**
   * Returns the action named "ClosePopIn".
   * 
   * @return the action
   */
  public IWDAction wdGetClosePopInAction() {
    return wdAlterEgo.getAction("ClosePopIn");
  }

  /**
   * Returns the action named "TogglePreviewDisplay".
   * 
   * @return the action
   */
  public IWDAction wdGetTogglePreviewDisplayAction() {
    return wdAlterEgo.getAction("TogglePreviewDisplay");
  }

  /**
   * Returns the action named "SubstitutionRules".
   * 
   * @return the action
   */
  public IWDAction wdGetSubstitutionRulesAction() {
    return wdAlterEgo.getAction("SubstitutionRules");
  }

  /**
   * Returns the action named "SelectNavigationWithPopin".
   * 
   * @return the action
   */
  public IWDAction wdGetSelectNavigationWithPopinAction() {
    return wdAlterEgo.getAction("SelectNavigationWithPopin");
  }

  /**
   * Returns the action named "UserSubstitution".
   * 
   * @return the action
   */
  public IWDAction wdGetUserSubstitutionAction() {
    return wdAlterEgo.getAction("UserSubstitution");
  }

  /**
   * Returns the action named "ChangeSubstitutionUser".
   * 
   * @return the action
   */
  public IWDAction wdGetChangeSubstitutionUserAction() {
    return wdAlterEgo.getAction("ChangeSubstitutionUser");
  }

  /**
   * Returns the action named "EventRefresh".
   * 
   * @return the action
   */
  public IWDAction wdGetEventRefreshAction() {
    return wdAlterEgo.getAction("EventRefresh");
  }

  /**
   * Returns the action named "ResetFilters".
   * 
   * @return the action
   */
  public IWDAction wdGetResetFiltersAction() {
    return wdAlterEgo.getAction("ResetFilters");
  }

  /**
   * Returns the action named "HandlePopMenu".
   * 
   * @return the action
   */
  public IWDAction wdGetHandlePopMenuAction() {
    return wdAlterEgo.getAction("HandlePopMenu");
  }

  /**
   * Returns the action named "SelectSortGroup".
   * 
   * @return the action
   */
  public IWDAction wdGetSelectSortGroupAction() {
    return wdAlterEgo.getAction("SelectSortGroup");
  }

  /**
   * Returns the action named "Confirm".
   * 
   * @return the action
   */
  public IWDAction wdGetConfirmAction() {
    return wdAlterEgo.getAction("Confirm");
  }

  /**
   * Returns the action named "Cancel".
   * 
   * @return the action
   */
  public IWDAction wdGetCancelAction() {
    return wdAlterEgo.getAction("Cancel");
  }

  /**
   * Creates a new action without a name.
   * 
   * @param eventHandler the event handler for the action
   * @param text the text to set
   * @return the action
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, final String text) {
    // Passes null as both the name and the last argument, whereas the constructor's registrations
    // pass a name and an empty string there. Callers should keep the returned reference, since
    // getAction needs a name to find an action.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Creates a new action with the specified name.
   *  
   * @param eventHandler the event handler for the action
   * @param name the name of the action
   * @param text the text of the action
   * @return the action
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, final String name, final String text) {
    // Same as wdCreateAction but with a caller-chosen name, which getAction can then look up.
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Wires the controller together in a fixed order: framework superclass, then wdAlterEgo, then
   * the context tree, then the delegate, then the named actions.
   */
  public InternalUWLMainView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // Runs before the delegate is built, so wdGetContext already returns a non-null node when
    // UWLMainView receives this controller.
    wdInitContextNode();
    delegate = new UWLMainView(this);
    // Only ColumnSort, PersonalizeView and SubstitutionRules get localized texts, read from keys
    // under "action.UWLMainView."; the other actions are created with empty text. Each name here
    // must stay identical to the string used by its getter and by the getAction calls in the UI
    // tree.
    wdAlterEgo.createAction("ColumnSort", WDActionEventHandler.COLUMN_SORT, wdAlterEgo.getLocalizedText("action.UWLMainView.ColumnSort"), "");
    // The second argument picks the WDActionEventHandler constant that the framework links to this
    // action. The name and the constant are kept in pairs.
    wdAlterEgo.createAction("UWLActions", WDActionEventHandler.UWL_ACTIONS, "", "");
    wdAlterEgo.createAction("PersonalizeView", WDActionEventHandler.PERSONALIZE_VIEW, wdAlterEgo.getLocalizedText("action.UWLMainView.PersonalizeView"), "");
    wdAlterEgo.createAction("ViewDetail", WDActionEventHandler.VIEW_DETAIL, "", "");
    wdAlterEgo.createAction("SelectNavigation", WDActionEventHandler.SELECT_NAVIGATION, "", "");
    wdAlterEgo.createAction("Search", WDActionEventHandler.SEARCH, "", "");
    wdAlterEgo.createAction("SelectFilter", WDActionEventHandler.SELECT_FILTER, "", "");
    // TimerRefresh is the action that both the timed trigger and the message-based trigger in
    // wdCreateUITree fire.
    wdAlterEgo.createAction("TimerRefresh", WDActionEventHandler.TIMER_REFRESH, "", "");
    wdAlterEgo.createAction("ValidateTable", WDActionEventHandler.VALIDATE_TABLE, "", "");
    wdAlterEgo.createAction("DelayConnection", WDActionEventHandler.DELAY_CONNECTION, "", "");
    wdAlterEgo.createAction("RowSelection", WDActionEventHandler.ROW_SELECTION, "", "");
    wdAlterEgo.createAction("DisplayConnectionStatus", WDActionEventHandler.DISPLAY_CONNECTION_STATUS, "", "");
    wdAlterEgo.createAction("Go", WDActionEventHandler.GO, "", "");
    wdAlterEgo.createAction("Advance", WDActionEventHandler.ADVANCE, "", "");
    wdAlterEgo.createAction("ClosePopIn", WDActionEventHandler.CLOSE_POP_IN, "", "");
    wdAlterEgo.createAction("TogglePreviewDisplay", WDActionEventHandler.TOGGLE_PREVIEW_DISPLAY, "", "");
    wdAlterEgo.createAction("SubstitutionRules", WDActionEventHandler.SUBSTITUTION_RULES, wdAlterEgo.getLocalizedText("action.UWLMainView.SubstitutionRules"), "");
    wdAlterEgo.createAction("SelectNavigationWithPopin", WDActionEventHandler.SELECT_NAVIGATION_WITH_POPIN, "", "");
    wdAlterEgo.createAction("UserSubstitution", WDActionEventHandler.USER_SUBSTITUTION, "", "");
    wdAlterEgo.createAction("ChangeSubstitutionUser", WDActionEventHandler.CHANGE_SUBSTITUTION_USER, "", "");
    wdAlterEgo.createAction("EventRefresh", WDActionEventHandler.EVENT_REFRESH, "", "");
    wdAlterEgo.createAction("ResetFilters", WDActionEventHandler.RESET_FILTERS, "", "");
    wdAlterEgo.createAction("HandlePopMenu", WDActionEventHandler.HANDLE_POP_MENU, "", "");
    wdAlterEgo.createAction("SelectSortGroup", WDActionEventHandler.SELECT_SORT_GROUP, "", "");
    // Confirm and Cancel are registered last. Their handlers are dispatched under the names
    // ConfirmEvent and CancelEvent rather than the onAction prefix.
    wdAlterEgo.createAction("Confirm", WDActionEventHandler.CONFIRM, "", "");
    wdAlterEgo.createAction("Cancel", WDActionEventHandler.CANCEL, "", "");
  }

  /**
   * Returns wdAlterEgo itself as the view controller API, so callers work on the same framework
   * object this class uses internally.
   */
  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Initialization logic lives entirely in the delegate.
   */
  public void wdDoInit() {
    delegate.wdDoInit();
  }

  /**
   * Cleanup logic also lives entirely in the delegate.
   */
  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Dispatches by comparing handlerName against each known string in turn. Each branch reads the
   * handler's parameters from the event by name and calls the matching delegate method, and every
   * match returns null. A name that matches no branch falls through to the NoSuchMethodException
   * at the end.
   */
  public Object wdInvokeEventHandler(String handlerName, final IWDCustomEvent event) throws NoSuchMethodException {
    // Plug handlers use the onPlug prefix. This one reads three parameters, taking selectedItemId
    // as a long through getLong.
    if ("onPlugReturnToMainView".equals(handlerName)) {
      delegate.onPlugReturnToMainView(event, event.getString("selectedViewId"), event.getLong("selectedItemId"), event.getString("selectedNavId"));
      return null;
    }

    if ("onActionColumnSort".equals(handlerName)) {
      // The sort column arrives as the string parameter columnId.
      delegate.onActionColumnSort(event, event.getString("columnId"));
      return null;
    }

    if ("onActionUWLActions".equals(handlerName)) {
      // Reads two string parameters, uwlAction and columnId, in that order to match the delegate's
      // signature.
      delegate.onActionUWLActions(event, event.getString("uwlAction"), event.getString("columnId"));
      return null;
    }

    if ("onActionPersonalizeView".equals(handlerName)) {
      delegate.onActionPersonalizeView(event);
      return null;
    }

    if ("onActionViewDetail".equals(handlerName)) {
      delegate.onActionViewDetail(event);
      return null;
    }

    if ("onActionSelectNavigation".equals(handlerName)) {
      // navigationId is read as a string. The popin variant further down reads the same parameter
      // name.
      delegate.onActionSelectNavigation(event, event.getString("navigationId"));
      return null;
    }

    if ("onActionSearch".equals(handlerName)) {
      delegate.onActionSearch(event);
      return null;
    }

    if ("onActionSelectFilter".equals(handlerName)) {
      // filterIndex is passed on as a string, so any numeric parsing is up to the delegate.
      delegate.onActionSelectFilter(event, event.getString("filterIndex"));
      return null;
    }

    if ("onActionTimerRefresh".equals(handlerName)) {
      delegate.onActionTimerRefresh(event);
      return null;
    }

    // Inbound plug with no parameters beyond the event itself.
    if ("onPlugReturnFromDetailPage".equals(handlerName)) {
      delegate.onPlugReturnFromDetailPage(event);
      return null;
    }

    if ("onActionValidateTable".equals(handlerName)) {
      delegate.onActionValidateTable(event);
      return null;
    }

    if ("onActionDelayConnection".equals(handlerName)) {
      delegate.onActionDelayConnection(event);
      return null;
    }

    // Another inbound plug with no parameters beyond the event.
    if ("onPlugReturnToMainViewSimilar".equals(handlerName)) {
      delegate.onPlugReturnToMainViewSimilar(event);
      return null;
    }

    if ("onActionRowSelection".equals(handlerName)) {
      delegate.onActionRowSelection(event);
      return null;
    }

    if ("onActionDisplayConnectionStatus".equals(handlerName)) {
      delegate.onActionDisplayConnectionStatus(event);
      return null;
    }

    if ("onActionGo".equals(handlerName)) {
      delegate.onActionGo(event);
      return null;
    }

    if ("onActionAdvance".equals(handlerName)) {
      delegate.onActionAdvance(event);
      return null;
    }

    if ("onActionClosePopIn".equals(handlerName)) {
      delegate.onActionClosePopIn(event);
      return null;
    }

    if ("onActionTogglePreviewDisplay".equals(handlerName)) {
      delegate.onActionTogglePreviewDisplay(event);
      return null;
    }

    if ("onPlugPreviewRequestCommand".equals(handlerName)) {
      // The preview plug passes its request as a single string parameter named command.
      delegate.onPlugPreviewRequestCommand(event, event.getString("command"));
      return null;
    }

    if ("onActionSubstitutionRules".equals(handlerName)) {
      delegate.onActionSubstitutionRules(event);
      return null;
    }

    if ("onActionSelectNavigationWithPopin".equals(handlerName)) {
      delegate.onActionSelectNavigationWithPopin(event, event.getString("navigationId"));
      return null;
    }

    if ("onActionUserSubstitution".equals(handlerName)) {
      delegate.onActionUserSubstitution(event);
      return null;
    }

    if ("onActionChangeSubstitutionUser".equals(handlerName)) {
      delegate.onActionChangeSubstitutionUser(event);
      return null;
    }

    if ("onActionEventRefresh".equals(handlerName)) {
      delegate.onActionEventRefresh(event);
      return null;
    }

    if ("onActionResetFilters".equals(handlerName)) {
      delegate.onActionResetFilters(event);
      return null;
    }

    if ("onActionHandlePopMenu".equals(handlerName)) {
      // Reads three string parameters, menuItemId, attributeId and actionRef, that identify the
      // chosen context-menu entry.
      delegate.onActionHandlePopMenu(event, event.getString("menuItemId"), event.getString("attributeId"), event.getString("actionRef"));
      return null;
    }

    if ("onActionSelectSortGroup".equals(handlerName)) {
      // sortGroupIndex is passed as a string, like filterIndex.
      delegate.onActionSelectSortGroup(event, event.getString("sortGroupIndex"));
      return null;
    }

    // These two handler names have no onAction prefix, so they must be matched exactly as written
    // here.
    if ("ConfirmEvent".equals(handlerName)) {
      delegate.ConfirmEvent(event);
      return null;
    }

    if ("CancelEvent".equals(handlerName)) {
      delegate.CancelEvent(event);
      return null;
    }

    // Reached only when no branch matched. The message contains both the requested handler name
    // and the event's own name.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Typed counterpart of the dispatcher branch above. Arguments arrive already extracted and go
   * straight to the delegate. This and every handler below calls the same delegate method as its
   * string-dispatched branch.
   */
  public void onPlugReturnToMainView(final IWDCustomEvent wdEvent, final String _selectedViewId, final long _selectedItemId, final String _selectedNavId) {
    delegate.onPlugReturnToMainView(wdEvent, _selectedViewId, _selectedItemId, _selectedNavId);
  }

  /**
   * Same delegate call as the onActionColumnSort branch of wdInvokeEventHandler.
   */
  public void onActionColumnSort(final IWDCustomEvent wdEvent, final String _columnId) {
    delegate.onActionColumnSort(wdEvent, _columnId);
  }

  public void onActionUWLActions(final IWDCustomEvent wdEvent, final String _uwlAction, final String _columnId) {
    delegate.onActionUWLActions(wdEvent, _uwlAction, _columnId);
  }

  public void onActionPersonalizeView(final IWDCustomEvent wdEvent) {
    delegate.onActionPersonalizeView(wdEvent);
  }

  public void onActionViewDetail(final IWDCustomEvent wdEvent) {
    delegate.onActionViewDetail(wdEvent);
  }

  /**
   * The navigation id is passed through unchanged. Its popin variant below follows the same
   * pattern.
   */
  public void onActionSelectNavigation(final IWDCustomEvent wdEvent, final String _navigationId) {
    delegate.onActionSelectNavigation(wdEvent, _navigationId);
  }

  public void onActionSearch(final IWDCustomEvent wdEvent) {
    delegate.onActionSearch(wdEvent);
  }

  public void onActionSelectFilter(final IWDCustomEvent wdEvent, final String _filterIndex) {
    delegate.onActionSelectFilter(wdEvent, _filterIndex);
  }

  public void onActionTimerRefresh(final IWDCustomEvent wdEvent) {
    delegate.onActionTimerRefresh(wdEvent);
  }

  public void onPlugReturnFromDetailPage(final IWDCustomEvent wdEvent) {
    delegate.onPlugReturnFromDetailPage(wdEvent);
  }

  public void onActionValidateTable(final IWDCustomEvent wdEvent) {
    delegate.onActionValidateTable(wdEvent);
  }

  public void onActionDelayConnection(final IWDCustomEvent wdEvent) {
    delegate.onActionDelayConnection(wdEvent);
  }

  public void onPlugReturnToMainViewSimilar(final IWDCustomEvent wdEvent) {
    delegate.onPlugReturnToMainViewSimilar(wdEvent);
  }

  public void onActionRowSelection(final IWDCustomEvent wdEvent) {
    delegate.onActionRowSelection(wdEvent);
  }

  public void onActionDisplayConnectionStatus(final IWDCustomEvent wdEvent) {
    delegate.onActionDisplayConnectionStatus(wdEvent);
  }

  public void onActionGo(final IWDCustomEvent wdEvent) {
    delegate.onActionGo(wdEvent);
  }

  public void onActionAdvance(final IWDCustomEvent wdEvent) {
    delegate.onActionAdvance(wdEvent);
  }

  public void onActionClosePopIn(final IWDCustomEvent wdEvent) {
    delegate.onActionClosePopIn(wdEvent);
  }

  public void onActionTogglePreviewDisplay(final IWDCustomEvent wdEvent) {
    delegate.onActionTogglePreviewDisplay(wdEvent);
  }

  /**
   * Forwards the preview command string as received.
   */
  public void onPlugPreviewRequestCommand(final IWDCustomEvent wdEvent, final String _command) {
    delegate.onPlugPreviewRequestCommand(wdEvent, _command);
  }

  public void onActionSubstitutionRules(final IWDCustomEvent wdEvent) {
    delegate.onActionSubstitutionRules(wdEvent);
  }

  public void onActionSelectNavigationWithPopin(final IWDCustomEvent wdEvent, final String _navigationId) {
    delegate.onActionSelectNavigationWithPopin(wdEvent, _navigationId);
  }

  public void onActionUserSubstitution(final IWDCustomEvent wdEvent) {
    delegate.onActionUserSubstitution(wdEvent);
  }

  public void onActionChangeSubstitutionUser(final IWDCustomEvent wdEvent) {
    delegate.onActionChangeSubstitutionUser(wdEvent);
  }

  public void onActionEventRefresh(final IWDCustomEvent wdEvent) {
    delegate.onActionEventRefresh(wdEvent);
  }

  public void onActionResetFilters(final IWDCustomEvent wdEvent) {
    delegate.onActionResetFilters(wdEvent);
  }

  /**
   * Keeps the three menu arguments in the order the delegate expects.
   */
  public void onActionHandlePopMenu(final IWDCustomEvent wdEvent, final String _menuItemId, final String _attributeId, final String _actionRef) {
    delegate.onActionHandlePopMenu(wdEvent, _menuItemId, _attributeId, _actionRef);
  }

  public void onActionSelectSortGroup(final IWDCustomEvent wdEvent, final String _sortGroupIndex) {
    delegate.onActionSelectSortGroup(wdEvent, _sortGroupIndex);
  }

  /**
   * Capitalized handler name, matching the ConfirmEvent string in the dispatcher.
   */
  public void ConfirmEvent(final IWDCustomEvent wdEvent) {
    delegate.ConfirmEvent(wdEvent);
  }

  public void CancelEvent(final IWDCustomEvent wdEvent) {
    delegate.CancelEvent(wdEvent);
  }

  public IPublicUWLItem wdGetUWLItemController() {
    // Fetches the public interface of the component controller registered as "UWLItem" and casts
    // it. If a different type is registered under that name, the cast throws ClassCastException.
    return (IPublicUWLItem) wdAlterEgo.getComponentGCI().getPublicInterface("UWLItem");
  }

  public IPublicUWLMainInterface wdGetUWLMainInterfaceController() {
    // The name string must match the controller name in the component, as for each of these
    // getters.
    return (IPublicUWLMainInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
  }

  public IPublicUWLMain wdGetUWLMainController() {
    // Looks up the UWLMain controller by name through the component.
    return (IPublicUWLMain) wdAlterEgo.getComponentGCI().getPublicInterface("UWLMain");
  }

  public IPublicUWLNavigation wdGetUWLNavigationController() {
    // Looks up the UWLNavigation controller by name through the component.
    return (IPublicUWLNavigation) wdAlterEgo.getComponentGCI().getPublicInterface("UWLNavigation");
  }

  public IPublicUWLView wdGetUWLViewController() {
    // Looks up the UWLView controller by name through the component.
    return (IPublicUWLView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLView");
  }

  /**
   * Builds the root container with a grid layout, so each direct child gets IWDGridData layout
   * data. Children are added in display order: the hidden tray, the timed trigger, the visible
   * noTray area, then the message-based trigger.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer.addChild(wdCreateUITreeForHiddenTray());
    IWDTimedTrigger _TimedTrigger = (IWDTimedTrigger) wdAlterEgo.createElement(IWDTimedTrigger.class, "TimedTrigger");
    // The delay is bound to the mapped UWLView.refreshRate attribute, so changing that value in
    // the source controller changes the polling interval.
    _TimedTrigger.bindDelay("UWLView.refreshRate");
    _TimedTrigger.setOnAction(wdAlterEgo.getAction("TimerRefresh"));
    IWDGridData _TimedTrigger__LayoutData = (IWDGridData) _TimedTrigger.createLayoutData(IWDGridData.class);
    _TimedTrigger__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_TimedTrigger);
    _RootUIElementContainer.addChild(wdCreateUITreeForNoTray());
    IWDMessageBasedTrigger _incomingMessage = (IWDMessageBasedTrigger) wdAlterEgo.createElement(IWDMessageBasedTrigger.class, "incomingMessage");
    // enableMessageEvent and messageEventName are root attributes, so these bindings use bare
    // names with no node prefix.
    _incomingMessage.bindEnabled("enableMessageEvent");
    _incomingMessage.bindMessageName("messageEventName");
    // Fires the same TimerRefresh action as the timed trigger, so a matching incoming message and
    // the timer both run one refresh handler.
    _incomingMessage.setOnAction(wdAlterEgo.getAction("TimerRefresh"));
    IWDGridData _incomingMessage__LayoutData = (IWDGridData) _incomingMessage.createLayoutData(IWDGridData.class);
    _incomingMessage__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_incomingMessage);
    return _RootUIElementContainer;
  }

  /**
   * Builds a tray whose visibility and header caption are both set to "none". No children are
   * added to it here.
   */
  private IWDUIElement wdCreateUITreeForHiddenTray() {
    IWDTray _hiddenTray = (IWDTray) wdAlterEgo.createElement(IWDTray.class, "hiddenTray");
    // Visibility "none" hides the tray in the rendered page.
    _hiddenTray.setVisible(WDVisibility.valueOf("none"));
    IWDGridData _hiddenTray__LayoutData = (IWDGridData) _hiddenTray.createLayoutData(IWDGridData.class);
    _hiddenTray__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDFlowLayout _hiddenTray__Layout = (IWDFlowLayout) _hiddenTray.createLayout(IWDFlowLayout.class);
    IWDCaption _Tray_Header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Tray_Header");
    _Tray_Header.setVisible(WDVisibility.valueOf("none"));
    _hiddenTray.setHeader(_Tray_Header);
    return _hiddenTray;
  }

  /**
   * Container with a flow layout, so its children use IWDFlowData and appear in the order added:
   * messages, then the substitution row, then the main display area.
   */
  private IWDUIElement wdCreateUITreeForNoTray() {
    IWDTransparentContainer _noTray = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "noTray");
    IWDGridData _noTray__LayoutData = (IWDGridData) _noTray.createLayoutData(IWDGridData.class);
    _noTray__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDFlowLayout _noTray__Layout = (IWDFlowLayout) _noTray.createLayout(IWDFlowLayout.class);
    _noTray.addChild(wdCreateUITreeForMessageContainer());
    _noTray.addChild(wdCreateUITreeForSubstitutionConatiner());
    _noTray.addChild(wdCreateUITreeForDisplayAreaUsedForSizing());
    return _noTray;
  }

  /**
   * Two-column grid: the message area sits in the first column and the connection-status link in
   * the second. The container's width follows the UWLView.width binding.
   */
  private IWDUIElement wdCreateUITreeForMessageContainer() {
    IWDTransparentContainer _MessageContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "MessageContainer");
    _MessageContainer.bindWidth("UWLView.width");
    IWDFlowData _MessageContainer__LayoutData = (IWDFlowData) _MessageContainer.createLayoutData(IWDFlowData.class);
    IWDGridLayout _MessageContainer__Layout = (IWDGridLayout) _MessageContainer.createLayout(IWDGridLayout.class);
    _MessageContainer__Layout.setColCount(2);
    IWDMessageArea _MessageArea = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea");
    IWDGridData _MessageArea__LayoutData = (IWDGridData) _MessageArea.createLayoutData(IWDGridData.class);
    _MessageArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _MessageContainer.addChild(_MessageArea);
    IWDLinkToAction _ConnectionStatus = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "ConnectionStatus");
    _ConnectionStatus.setText(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.MessageContainer.ConnectionStatus.text"));
    _ConnectionStatus.setImageFirst(false);
    _ConnectionStatus.setImageSource("");
    _ConnectionStatus.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.MessageContainer.ConnectionStatus.tooltip"));
    // The link starts hidden and only calls the DisplayConnectionStatus action once something else
    // makes it visible.
    _ConnectionStatus.setVisible(WDVisibility.valueOf("none"));
    _ConnectionStatus.setOnAction(wdAlterEgo.getAction("DisplayConnectionStatus"));
    IWDGridData _ConnectionStatus__LayoutData = (IWDGridData) _ConnectionStatus.createLayoutData(IWDGridData.class);
    _ConnectionStatus__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ConnectionStatus__LayoutData.setPaddingBottom("3px");
    _ConnectionStatus__LayoutData.setPaddingLeft("3px");
    _ConnectionStatus__LayoutData.setPaddingRight("3px");
    // Caps the link's cell at 35% of the row next to the message area.
    _ConnectionStatus__LayoutData.setWidth("35%");
    _MessageContainer.addChild(_ConnectionStatus);
    return _MessageContainer;
  }

  /**
   * Five-column grid holding exactly five children (label, two radio buttons, dropdown, third
   * radio button), so they all sit in one row. Its width follows UWLView.width, like the message
   * container.
   */
  private IWDUIElement wdCreateUITreeForSubstitutionConatiner() {
    IWDTransparentContainer _SubstitutionConatiner = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "SubstitutionConatiner");
    _SubstitutionConatiner.bindWidth("UWLView.width");
    IWDFlowData _SubstitutionConatiner__LayoutData = (IWDFlowData) _SubstitutionConatiner.createLayoutData(IWDFlowData.class);
    _SubstitutionConatiner__LayoutData.setPaddingBottom("7px");
    _SubstitutionConatiner__LayoutData.setPaddingTop("7px");
    IWDGridLayout _SubstitutionConatiner__Layout = (IWDGridLayout) _SubstitutionConatiner.createLayout(IWDGridLayout.class);
    _SubstitutionConatiner__Layout.setColCount(5);
    IWDLabel _LabelWorkOn = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "LabelWorkOn");
    // Must match the id string of the first radio button created below.
    _LabelWorkOn.setLabelFor("RadioButton1");
    _LabelWorkOn.setText(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.LabelWorkOn.text"));
    IWDGridData _LabelWorkOn__LayoutData = (IWDGridData) _LabelWorkOn.createLayoutData(IWDGridData.class);
    _LabelWorkOn__LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.valueOf("fill2"));
    _LabelWorkOn__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _LabelWorkOn__LayoutData.setPaddingBottom("7px");
    _LabelWorkOn__LayoutData.setPaddingLeft("7px");
    _LabelWorkOn__LayoutData.setPaddingTop("7px");
    _LabelWorkOn__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _SubstitutionConatiner.addChild(_LabelWorkOn);
    IWDRadioButton _RadioButton1 = (IWDRadioButton) wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton1");
    // All three radio buttons bind the same selectedKey attribute. Choosing one writes its
    // keyToSelect ("MyItems", "UserItems" or "AllItems") into
    // Controls.substitutionRadioButtonSelection and fires UserSubstitution.
    _RadioButton1.setKeyToSelect("MyItems");
    _RadioButton1.setText(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.RadioButton1.text"));
    _RadioButton1.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.RadioButton1.tooltip"));
    _RadioButton1.bindSelectedKey("Controls.substitutionRadioButtonSelection");
    _RadioButton1.setOnSelect(wdAlterEgo.getAction("UserSubstitution"));
    IWDGridData _RadioButton1__LayoutData = (IWDGridData) _RadioButton1.createLayoutData(IWDGridData.class);
    _RadioButton1__LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.valueOf("fill2"));
    _RadioButton1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RadioButton1__LayoutData.setPaddingBottom("7px");
    _RadioButton1__LayoutData.setPaddingLeft("3px");
    _RadioButton1__LayoutData.setPaddingTop("7px");
    _RadioButton1__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    _SubstitutionConatiner.addChild(_RadioButton1);
    IWDRadioButton _RadioButton2 = (IWDRadioButton) wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton2");
    _RadioButton2.setKeyToSelect("UserItems");
    _RadioButton2.setText(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.RadioButton2.text"));
    _RadioButton2.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.RadioButton2.tooltip"));
    _RadioButton2.bindSelectedKey("Controls.substitutionRadioButtonSelection");
    _RadioButton2.setOnSelect(wdAlterEgo.getAction("UserSubstitution"));
    IWDGridData _RadioButton2__LayoutData = (IWDGridData) _RadioButton2.createLayoutData(IWDGridData.class);
    _RadioButton2__LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.valueOf("fill2"));
    _RadioButton2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RadioButton2__LayoutData.setPaddingBottom("7px");
    _RadioButton2__LayoutData.setPaddingLeft("7px");
    _RadioButton2__LayoutData.setPaddingTop("7px");
    _RadioButton2__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    _SubstitutionConatiner.addChild(_RadioButton2);
    // Placed between the second and third radio buttons. Its selection writes
    // Controls.substitutionForId and fires ChangeSubstitutionUser, a different action from the
    // radio buttons.
    IWDDropDownByKey _DropDownByKey1 = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownByKey1");
    _DropDownByKey1.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.DropDownByKey1.tooltip"));
    _DropDownByKey1.bindSelectedKey("Controls.substitutionForId");
    _DropDownByKey1.setOnSelect(wdAlterEgo.getAction("ChangeSubstitutionUser"));
    IWDGridData _DropDownByKey1__LayoutData = (IWDGridData) _DropDownByKey1.createLayoutData(IWDGridData.class);
    _DropDownByKey1__LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.valueOf("fill2"));
    _DropDownByKey1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _DropDownByKey1__LayoutData.setPaddingBottom("7px");
    _DropDownByKey1__LayoutData.setPaddingLeft("3px");
    _DropDownByKey1__LayoutData.setPaddingTop("7px");
    _DropDownByKey1__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    _SubstitutionConatiner.addChild(_DropDownByKey1);
    IWDRadioButton _RadioButton3 = (IWDRadioButton) wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton3");
    _RadioButton3.setKeyToSelect("AllItems");
    _RadioButton3.setText(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.RadioButton3.text"));
    _RadioButton3.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMainView.noTray.SubstitutionConatiner.RadioButton3.tooltip"));
    _RadioButton3.bindSelectedKey("Controls.substitutionRadioButtonSelection");
    _RadioButton3.setOnSelect(wdAlterEgo.getAction("UserSubstitution"));
    IWDGridData _RadioButton3__LayoutData = (IWDGridData) _RadioButton3.createLayoutData(IWDGridData.class);
    _RadioButton3__LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.valueOf("fill2"));
    _RadioButton3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RadioButton3__LayoutData.setPaddingBottom("7px");
    _RadioButton3__LayoutData.setPaddingLeft("7px");
    _RadioButton3__LayoutData.setPaddingTop("7px");
    _RadioButton3__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    // The only child here with an explicit cell width: 80% for the last cell in the row.
    _RadioButton3__LayoutData.setWidth("80%");
    _SubstitutionConatiner.addChild(_RadioButton3);
    return _SubstitutionConatiner;
  }

  /**
   * Grid container bound to UWLView.width holding the main content area and two view containers,
   * PreviewArea and SupportInfoArea, each at 100% width. The view containers are the slots where
   * the framework embeds other views.
   */
  private IWDUIElement wdCreateUITreeForDisplayAreaUsedForSizing() {
    IWDTransparentContainer _DisplayAreaUsedForSizing = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "DisplayAreaUsedForSizing");
    _DisplayAreaUsedForSizing.bindWidth("UWLView.width");
    IWDFlowData _DisplayAreaUsedForSizing__LayoutData = (IWDFlowData) _DisplayAreaUsedForSizing.createLayoutData(IWDFlowData.class);
    IWDGridLayout _DisplayAreaUsedForSizing__Layout = (IWDGridLayout) _DisplayAreaUsedForSizing.createLayout(IWDGridLayout.class);
    _DisplayAreaUsedForSizing.addChild(wdCreateUITreeForMainContentArea());
    IWDViewContainerUIElement _PreviewArea = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "PreviewArea");
    IWDGridData _PreviewArea__LayoutData = (IWDGridData) _PreviewArea.createLayoutData(IWDGridData.class);
    _PreviewArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _PreviewArea__LayoutData.setWidth("100%");
    _DisplayAreaUsedForSizing.addChild(_PreviewArea);
    IWDViewContainerUIElement _SupportInfoArea = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "SupportInfoArea");
    IWDGridData _SupportInfoArea__LayoutData = (IWDGridData) _SupportInfoArea.createLayoutData(IWDGridData.class);
    _SupportInfoArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SupportInfoArea__LayoutData.setWidth("100%");
    _DisplayAreaUsedForSizing.addChild(_SupportInfoArea);
    return _DisplayAreaUsedForSizing;
  }

  /**
   * Creates an empty container at 100% width with a grid layout. No children are added to it in
   * this method.
   */
  private IWDUIElement wdCreateUITreeForMainContentArea() {
    IWDTransparentContainer _MainContentArea = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "MainContentArea");
    _MainContentArea.setWidth("100%");
    IWDGridData _MainContentArea__LayoutData = (IWDGridData) _MainContentArea.createLayoutData(IWDGridData.class);
    _MainContentArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _MainContentArea__Layout = (IWDGridLayout) _MainContentArea.createLayout(IWDGridLayout.class);
    return _MainContentArea;
  }

  public void wdDoModifyView(final IWDView view, final boolean firstTime) {
    // Calls a static method on UWLMainView rather than the delegate instance, passing this
    // controller and the root context node, so that method cannot rely on delegate instance state.
    UWLMainView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, final IWDContextMenuEvent event) {
    // The manager arrives as Object and is cast, so a different type would throw
    // ClassCastException. The method is final, so subclasses cannot bypass the delegate here.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  public void wdDoBeforeAction(final IWDBeforeAction validation) {
    // Validation before each action is handled by the delegate.
    delegate.wdDoBeforeAction(validation);
  }

  /**
   * Fire plug "displayPreview" passing no parameters.
   */
  public void wdFirePlugDisplayPreview() {
    // An empty immutable map stands for "no parameters". The same pattern is used for every
    // parameterless plug below.
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.navigate("displayPreview", parameters);
  }

  /**
   * Fire plug "ForwardSelectedItems" passing the specified parameters.
   */
  public void wdFirePlugForwardSelectedItems(List _itemIds, final String _actionId) {
    // A mutable map is needed because two entries are added. The keys itemIds and actionId must
    // match the parameter names of the ForwardSelectedItems outbound plug.
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("itemIds", _itemIds);
    parameters.put("actionId", _actionId);
    wdAlterEgo.navigate("ForwardSelectedItems", parameters);
  }

  /**
   * Fire plug "PersonalizeThisView" passing no parameters.
   */
  public void wdFirePlugPersonalizeThisView() {
    Map<String, Object> parameters = Collections.emptyMap();
    // Fires the PersonalizeThisView plug with no parameters.
    wdAlterEgo.navigate("PersonalizeThisView", parameters);
  }

  /**
   * Fire plug "SubstitutionRules" passing no parameters.
   */
  public void wdFirePlugSubstitutionRules() {
    Map<String, Object> parameters = Collections.emptyMap();
    // Fires the SubstitutionRules plug with no parameters.
    wdAlterEgo.navigate("SubstitutionRules", parameters);
  }

  /**
   * Fire plug "ViewDetail" passing no parameters.
   */
  public void wdFirePlugViewDetail() {
    Map<String, Object> parameters = Collections.emptyMap();
    // Fires the ViewDetail plug with no parameters.
    wdAlterEgo.navigate("ViewDetail", parameters);
  }

}
