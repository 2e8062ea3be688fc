/*
 * Builds and runs the view controller of a multiple-selection people picker: it declares a context
 * tree, registers six named actions, builds the UI element tree, and hands every lifecycle call
 * and action event to a UWLMultipleSelectionView delegate. The context has a single root value
 * node holding the search string, invalid names and three mapped flags, with child nodes
 * ErrorMessages, SelectedPeople and Settings mapped to ".UWLPicker" paths and a local SearchResult
 * node. UI elements find their data by binding to context paths such as
 * "SearchResult.DisplayName", and buttons find their actions by name through getAction. The
 * constructor fixes the order: the context is created first, then the delegate, then the actions
 * that the UI builders later look up by name. Each action reaches the delegate by one of two
 * routes, the string dispatch in wdInvokeEventHandler or the matching public onAction method, and
 * both call the same delegate method.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;

/**
 * View controller that only wires the framework to the delegate: it owns the context nodes and
 * builds the UI tree, while each lifecycle hook and action handler forwards to the delegate, so
 * behaviour changes belong there.
 */
public class InternalUWLMultipleSelectionView
extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController
implements IPrivateUWLMultipleSelectionView,
com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate{
/**
 * Fixed serialization id; changing it stops instances serialized under the old value from being
 * read back.
 */
private static final long serialVersionUID = 6996385847971158150L;
/**
 * Framework-side view object passed to the constructor and kept for the controller's lifetime; it
 * creates elements and actions, resolves actions by name, supplies localized texts and gives
 * access to the component's public interfaces.
 */
private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
/**
 * Receives every lifecycle and action call; it is built in the constructor with this controller as
 * its argument, after the root context node already exists.
 */
private final com.sap.netweaver.bc.uwl.ui.picker.UWLMultipleSelectionView delegate;
//const IContext
com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoErrorMessages =
GCIContext.createMappedNode(
"ErrorMessages",
null,
CMICardinality.ZERO_TO_ONE,
".UWLPicker.ErrorMessages",//$NON-NLS-1$
true,
true,
new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] 
{
GCIContext.createMappedAttribute(
"MessageText",
"MessageText",
false),//$NON-NLS-1$//$NON-NLS-2$
},
(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
/**
 * Node of selected people, cardinality MANY, mapped to ".UWLPicker.SelectedPeople", so
 * DisplayName, ID and Type are shared with the mapped node. Image and ImageTooltip are created
 * with createAttribute instead of createMappedAttribute, so they are plain string attributes held
 * only in this view's node. The SelectedPeopleTable binds to this node and shows the Image and
 * DisplayName attributes.
 */
com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSelectedPeople =
GCIContext.createMappedNode(
"SelectedPeople",
null,
CMICardinality.MANY,
".UWLPicker.SelectedPeople",//$NON-NLS-1$
true,
true,
new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] 
{
GCIContext.createMappedAttribute(
"DisplayName",
"DisplayName",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"ID",
"ID",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Type",
"Type",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createAttribute(
"Image",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"ImageTooltip",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
},
(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
/**
 * Picker settings node, cardinality ZERO_TO_ONE, mapped to ".UWLPicker.Settings" with fourteen
 * mapped attributes (validation dialog flag, layout sizes, selection and search switches,
 * validity). None of the UI elements built in this class bind to these attributes.
 */
com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSettings =
GCIContext.createMappedNode(
"Settings",
null,
CMICardinality.ZERO_TO_ONE,
".UWLPicker.Settings",//$NON-NLS-1$
true,
true,
new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] 
{
GCIContext.createMappedAttribute(
"AutomaticValidationDialog",
"AutomaticValidationDialog",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Cols",
"Cols",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"DuplicatePeopleSelection",
"DuplicatePeopleSelection",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Enabled",
"Enabled",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"MessageVisible",
"MessageVisible",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"MultipleSelection",
"MultipleSelection",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Required",
"Required",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Rows",
"Rows",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"SearchForUsers",
"SearchForUsers",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"SearchForGroups",
"SearchForGroups",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"SearchForRoles",
"SearchForRoles",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Size",
"Size",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Valid",
"Valid",
false),//$NON-NLS-1$//$NON-NLS-2$
GCIContext.createMappedAttribute(
"Width",
"Width",
false),//$NON-NLS-1$//$NON-NLS-2$
},
(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
/**
 * Local value node for search hits, cardinality MANY, with seven string attributes and no mapping,
 * so rows placed here stay in this view's context. The SearchTable binds to it and shows only
 * Image and DisplayName; ID, Type, FirstName, LastName and ImageTooltip are stored per row but not
 * displayed by that table.
 */
com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSearchResult =
GCIContext.createValueNode(
"SearchResult",
true,
CMICardinality.MANY,
CMICardinality.MANY,
true,
null,
new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] 
{
GCIContext.createAttribute(
"DisplayName",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"ID",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"Type",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"Image",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"FirstName",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"LastName",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createAttribute(
"ImageTooltip",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
},
(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
/**
 * Root node, cardinality ONE. SearchString and badNames are local strings bound by the search
 * input and the InvalidNames text view; DisplayUserList, windowHandler and skipValidation map to
 * ".UWLPicker" attributes. Java runs field initializers in textual order, so the four child infos
 * listed at the end must stay declared above this field; moving this declaration upward would put
 * null entries into the child array.
 */
com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext =
GCIContext.createValueNode(
"Context",
true,
CMICardinality.ONE,
CMICardinality.ONE,
true,
null,
new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] 
{
GCIContext.createAttribute(
"SearchString",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createMappedAttribute(
"DisplayUserList",
".UWLPicker.DisplayUserList",//$NON-NLS-1$
false),//$NON-NLS-1$
GCIContext.createMappedAttribute(
"windowHandler",
".UWLPicker.windowHandler",//$NON-NLS-1$
false),//$NON-NLS-1$
GCIContext.createAttribute(
"badNames",
"ddic:com.sap.dictionary.string",//$NON-NLS-1$//$NON-NLS-2$
null,
null,
false,
null),//$NON-NLS-1$
GCIContext.createMappedAttribute(
"skipValidation",
".UWLPicker.skipValidation",//$NON-NLS-1$
false),//$NON-NLS-1$
},
new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] 
{
infoErrorMessages,
infoSelectedPeople,
infoSettings,
infoSearchResult,
});
//declaration of local context attribute
private com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.IContextNode contextNode;
/**
 * Creates the root node from infoContext with no parent node. It runs from the constructor, after
 * all field initializers have finished, so infoContext and its children are already built.
 */
private void wdInitContextNode() {
contextNode = new com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.IContextNode(this, infoContext, (Node) null);
}
/**
 * Same object as wdGetContext, returned under the generic node type the framework expects.
 */
public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
return contextNode;
}
/**
 * Typed access to the root node; callers reach the child nodes and attributes declared above
 * through it.
 */
public com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.IContextNode wdGetContext() {
return contextNode;
}
/**
 * Each of these getters looks up an action by the exact name registered in the constructor; a
 * renamed registration must be renamed here and in the setOnAction calls of the UI builders too.
 */
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetSearchAction() {
return wdAlterEgo.getAction("Search");//$NON-NLS-1$
}
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetRemoveUserAction() {
return wdAlterEgo.getAction("RemoveUser");//$NON-NLS-1$
}
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetAddUserAction() {
return wdAlterEgo.getAction("AddUser");//$NON-NLS-1$
}
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetApplyAction() {
return wdAlterEgo.getAction("Apply");//$NON-NLS-1$
}
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetCancelAction() {
return wdAlterEgo.getAction("Cancel");//$NON-NLS-1$
}
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDiscardAction() {
return wdAlterEgo.getAction("Discard");//$NON-NLS-1$
}
/**
 * Creates an action at runtime with no name and a null tooltip, so it cannot be found later
 * through getAction; only the returned reference reaches it.
 */
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler eventHandler, String text){
return wdAlterEgo.createAction(null, eventHandler, text, null);
}
/**
 * Same as wdCreateAction, but the given name is passed on to createAction.
 */
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler eventHandler, String name, String text){
return wdAlterEgo.createAction(name, eventHandler, text, null);
}
/**
 * Order matters: super first, then the alter ego is kept, then the context is created, then the
 * delegate, and last the actions. The delegate therefore receives a controller whose context
 * already exists, but the named actions are not registered yet while the delegate's constructor
 * runs.
 */
public InternalUWLMultipleSelectionView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo){
super(alterEgo);
wdAlterEgo = alterEgo;
// Must come before the delegate is built, so the delegate's constructor can already see the root
// node through wdGetContext.
wdInitContextNode();
delegate = new com.sap.netweaver.bc.uwl.ui.picker.UWLMultipleSelectionView(this);
//initialization of actions
wdAlterEgo.createAction("Search", com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler.SEARCH, "", "");
// The first argument of each createAction is the name used by the wdGet...Action methods and by
// the buttons' setOnAction lookups. The enum constant selects the handler that runs, and text and
// tooltip start as empty strings.
wdAlterEgo.createAction("RemoveUser", com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler.REMOVE_USER, "", "");
wdAlterEgo.createAction("AddUser", com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler.ADD_USER, "", "");
wdAlterEgo.createAction("Apply", com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler.APPLY, "", "");
wdAlterEgo.createAction("Cancel", com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler.CANCEL, "", "");
wdAlterEgo.createAction("Discard", com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelectionView.WDActionEventHandler.DISCARD, "", "");
}
/**
 * Exposes the alter ego as this view's framework API.
 */
public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
return wdAlterEgo;
}
// @Begin Lifecycle
// do not modify
public void wdDoInit(){
// Forwards initialization unchanged; any setup of the context happens in the delegate.
delegate.wdDoInit();
}
// do not modify
public void wdDoExit(){
// Forwards view teardown to the delegate.
delegate.wdDoExit();
}
// do not modify
public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
throws NoSuchMethodException {
// Dispatches by exact, case-sensitive handler name. Each match calls the delegate and returns
// null, so no handler yields a result. A name that matches none of the six, including null, falls
// through to the exception below.
if ("onActionSearch".equals(handlerName)){//$NON-NLS-1$
delegate.onActionSearch(event);
return null;
}
if ("onActionRemoveUser".equals(handlerName)){//$NON-NLS-1$
delegate.onActionRemoveUser(event);
return null;
}
if ("onActionAddUser".equals(handlerName)){//$NON-NLS-1$
delegate.onActionAddUser(event);
return null;
}
if ("onActionApply".equals(handlerName)){//$NON-NLS-1$
delegate.onActionApply(event);
return null;
}
if ("onActionCancel".equals(handlerName)){//$NON-NLS-1$
delegate.onActionCancel(event);
return null;
}
if ("onActionDiscard".equals(handlerName)){//$NON-NLS-1$
delegate.onActionDiscard(event);
return null;
}
// The message combines the unknown handler name with event.getName(), so event is read only when
// no handler matched.
throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());//$NON-NLS-1$//$NON-NLS-2$
}
// do not modify
public void onActionSearch(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
{
// Direct route for the Search action; it ends in the same delegate method as the "onActionSearch"
// branch of wdInvokeEventHandler.
delegate.onActionSearch(wdEvent);
}
// do not modify
public void onActionRemoveUser(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
{
// Direct route for RemoveUser, which the toolbar button of the selected-people table triggers.
delegate.onActionRemoveUser(wdEvent);
}
// do not modify
public void onActionAddUser(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
{
// Direct route for AddUser, which the AddButton next to the search table triggers.
delegate.onActionAddUser(wdEvent);
}
// do not modify
public void onActionApply(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
{
// Direct route for Apply; the ApplyButton bound to it starts disabled.
delegate.onActionApply(wdEvent);
}
// do not modify
public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
{
// Direct route for Cancel, which the CancelButton triggers.
delegate.onActionCancel(wdEvent);
}
// do not modify
public void onActionDiscard(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
{
// Direct route for Discard; the DiscardButton bound to it starts hidden.
delegate.onActionDiscard(wdEvent);
}
/**
 * Looks up the component's "UWLMultipleSelection" public interface on every call, with no caching,
 * and casts it; if the registered object has another type the cast throws ClassCastException.
 */
public com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLMultipleSelection wdGetUWLMultipleSelectionController() {
return (com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLMultipleSelection)
wdAlterEgo.getComponentGCI().getPublicInterface("UWLMultipleSelection");//$NON-NLS-1$
}
/**
 * Same lookup and cast as above, for the "UWLPicker" interface.
 */
public com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLPicker wdGetUWLPickerController() {
return (com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLPicker)
wdAlterEgo.getComponentGCI().getPublicInterface("UWLPicker");//$NON-NLS-1$
}
/**
 * Builds the whole view: a root container at 98% width with a grid layout whose cells have 3
 * padding and 3 spacing. It adds the message area, the search-and-selection block and the button
 * bar in that order. Each child sets a column span of 3, so each one takes a full row of the grid.
 */
public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree(){
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");//$NON-NLS-1$
// A percentage width sizes the container relative to its parent.
_RootUIElementContainer.setWidth("98%");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
_RootUIElementContainer__Layout.setCellPadding(3);
_RootUIElementContainer__Layout.setCellSpacing(3);
com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea _MessageArea =
(com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea.class, "MessageArea");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _MessageArea__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_MessageArea.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
// Spanning 3 columns keeps messages on a row of their own above the picker.
_MessageArea__LayoutData.setColSpan(3);
_MessageArea__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
_RootUIElementContainer.addChild(_MessageArea);
// Order of addChild is the order on screen: the search and selection area comes before the Apply,
// Discard and Cancel buttons.
_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());
_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
return _RootUIElementContainer;
}
/**
 * Search-and-selection block, a two-column grid filled row by row in child order. With the six
 * children below, row 1 is SearchLabel | InvalidLabel, row 2 is the search input container |
 * InvalidNames, row 3 is the search table container | SelectedPeopleTable. Inserting or removing
 * one child shifts every later child into the other column.
 */
private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer2(){
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer2 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer2");//$NON-NLS-1$
_TransparentContainer2.setWidth("100%");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer2__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_TransparentContainer2__LayoutData.setColSpan(3);
_TransparentContainer2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
// The container spans 3 columns of the root grid and takes 98% of the cell width.
_TransparentContainer2__LayoutData.setWidth("98%");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer2__Layout =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer2.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
_TransparentContainer2__Layout.setColCount(2);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _SearchLabel =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class, "SearchLabel");//$NON-NLS-1$
// Must equal the id of the input field created in wdCreateUITreeForTransparentContainer; the label
// is tied to the field only by this string.
_SearchLabel.setLabelFor("SearchInput");//$NON-NLS-1$
_SearchLabel.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.SearchLabel.text"));//$NON-NLS-1$
// The label's own width is 5%; its cell is left aligned.
_SearchLabel.setWidth("5%");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SearchLabel__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_SearchLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_SearchLabel__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
_TransparentContainer2.addChild(_SearchLabel);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _InvalidLabel =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class, "InvalidLabel");//$NON-NLS-1$
_InvalidLabel.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.InvalidLabel.text"));//$NON-NLS-1$
// Visibility blank hides the label but keeps its space, unlike none on the DiscardButton, so the
// grid keeps its shape if the label is shown later.
_InvalidLabel.setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility.valueOf("blank"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InvalidLabel__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InvalidLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_InvalidLabel__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
_TransparentContainer2.addChild(_InvalidLabel);
_TransparentContainer2.addChild(wdCreateUITreeForTransparentContainer());
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _InvalidNames =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "InvalidNames");//$NON-NLS-1$
// Also blank, so this cell keeps its width next to the search input while no invalid names are
// shown.
_InvalidNames.setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility.valueOf("blank"));//$NON-NLS-1$
// Shows the root attribute badNames; binding by name means renaming the attribute in infoContext
// breaks this text view.
_InvalidNames.bindText("badNames");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InvalidNames__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InvalidNames.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_InvalidNames__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
_TransparentContainer2.addChild(_InvalidNames);
_TransparentContainer2.addChild(wdCreateUITreeForTransparentContainer3());
// Selected-people table, placed in the right column of the third grid row, beside the search table
// container.
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable _SelectedPeopleTable =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable.class, "SelectedPeopleTable");//$NON-NLS-1$
_SelectedPeopleTable.setFooterVisible(false);
// Multi selection allows several rows to be marked before RemoveUser runs.
_SelectedPeopleTable.setSelectionMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode.valueOf("multi"));//$NON-NLS-1$
_SelectedPeopleTable.setVisibleRowCount(10);
_SelectedPeopleTable.setWidth("100%");//$NON-NLS-1$
// Binds to the SelectedPeople child node; the column editors below use paths relative to the root,
// such as "SelectedPeople.Image".
_SelectedPeopleTable.bindDataSource("SelectedPeople");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SelectedPeopleTable__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_SelectedPeopleTable.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_SelectedPeopleTable__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
// This cell takes 49% of the row width, and the search table container takes the other column.
_SelectedPeopleTable__LayoutData.setWidth("49%");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _TableColumn1 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "TableColumn1");//$NON-NLS-1$
// Narrow first column that holds the row's image.
_TableColumn1.setWidth("10px");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage _Image1 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage.class, "Image1");//$NON-NLS-1$
// Reads the local Image attribute of each selected person, which is not mapped.
_Image1.bindSource("SelectedPeople.Image");//$NON-NLS-1$
_TableColumn1.setTableCellEditor(_Image1);
_SelectedPeopleTable.addGroupedColumn(_TableColumn1);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _TableColumn3 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "TableColumn3");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView1 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView1");//$NON-NLS-1$
// Second column shows each person's DisplayName, a mapped attribute.
_TextView1.bindText("SelectedPeople.DisplayName");//$NON-NLS-1$
_TableColumn3.setTableCellEditor(_TextView1);
_SelectedPeopleTable.addGroupedColumn(_TableColumn3);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Header1 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Header1");//$NON-NLS-1$
// Caption text comes from the view's localized texts by key.
_Header1.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.SelectedPeopleTable.Header.text"));//$NON-NLS-1$
_SelectedPeopleTable.setHeader(_Header1);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar _ToolBar =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar.class, "ToolBar");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton _ToolBarButtonRemove =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton.class, "ToolBarButtonRemove");//$NON-NLS-1$
// Localized label and tooltip for the remove button in the table toolbar.
_ToolBarButtonRemove.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.SelectedPeopleTable.ToolBar.ToolBarItem.ToolBarButtonRemove.text"));//$NON-NLS-1$
_ToolBarButtonRemove.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.SelectedPeopleTable.ToolBar.ToolBarItem.ToolBarButtonRemove.tooltip"));//$NON-NLS-1$
// Relies on the "RemoveUser" action having been registered in the constructor, since getAction
// looks it up by name.
_ToolBarButtonRemove.setOnAction(wdAlterEgo.getAction("RemoveUser"));//$NON-NLS-1$
_ToolBar.addToolBarItem(_ToolBarButtonRemove);
// The toolbar is attached to the selected-people table, so the remove button appears with the
// table it acts on.
_SelectedPeopleTable.setToolBar(_ToolBar);
_TransparentContainer2.addChild(_SelectedPeopleTable);
return _TransparentContainer2;
}
/**
 * Button bar in a flow layout, with the buttons side by side in order Apply, Discard, Cancel. Its
 * column span of 3 puts it on its own root grid row below the picker.
 */
private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer1(){
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer1");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_TransparentContainer1__LayoutData.setColSpan(3);
_TransparentContainer1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer1__Layout =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _ApplyButton =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "ApplyButton");//$NON-NLS-1$
// Emphasized design marks Apply as the main button.
_ApplyButton.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign.valueOf("emphasized"));//$NON-NLS-1$
_ApplyButton.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer1.ApplyButton.text"));//$NON-NLS-1$
// Starts disabled; nothing in the tree-building code enables it.
_ApplyButton.setEnabled(false);
_ApplyButton.setOnAction(wdAlterEgo.getAction("Apply"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _ApplyButton__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_ApplyButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
_TransparentContainer1.addChild(_ApplyButton);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _DiscardButton =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "DiscardButton");//$NON-NLS-1$
_DiscardButton.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer1.DiscardButton.text"));//$NON-NLS-1$
// Visibility none hides the button and takes no space, so Cancel sits right after Apply until
// Discard is made visible.
_DiscardButton.setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility.valueOf("none"));//$NON-NLS-1$
_DiscardButton.setOnAction(wdAlterEgo.getAction("Discard"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _DiscardButton__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_DiscardButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
// lPad adds left padding between this button and the one before it in the flow.
_DiscardButton__LayoutData.setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign.valueOf("lPad"));//$NON-NLS-1$
_TransparentContainer1.addChild(_DiscardButton);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _CancelButton =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "CancelButton");//$NON-NLS-1$
_CancelButton.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer1.CancelButton.text"));//$NON-NLS-1$
_CancelButton.setOnAction(wdAlterEgo.getAction("Cancel"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _CancelButton__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_CancelButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
// Same left padding as Discard, so the gap between buttons stays even whether Discard is shown or
// not.
_CancelButton__LayoutData.setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign.valueOf("lPad"));//$NON-NLS-1$
_TransparentContainer1.addChild(_CancelButton);
return _TransparentContainer1;
}
/**
 * Search input and search button side by side in a flow layout, in the left cell of the second
 * grid row of the search-and-selection block.
 */
private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer(){
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_TransparentContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer__Layout =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_TransparentContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _SearchInput =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class, "SearchInput");//$NON-NLS-1$
// Length 20 sets the field's display width in characters.
_SearchInput.setLength(20);
// Whatever the user types is written into the root attribute SearchString.
_SearchInput.bindValue("SearchString");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _SearchInput__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_SearchInput.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
// rPad adds space to the right of the input before the search button.
_SearchInput__LayoutData.setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign.valueOf("rPad"));//$NON-NLS-1$
_TransparentContainer.addChild(_SearchInput);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _SearchButton =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "SearchButton");//$NON-NLS-1$
_SearchButton.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.TransparentContainer.SearchButton.text"));//$NON-NLS-1$
// Relies on the "Search" action registered in the constructor.
_SearchButton.setOnAction(wdAlterEgo.getAction("Search"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _SearchButton__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_SearchButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
_TransparentContainer.addChild(_SearchButton);
return _TransparentContainer;
}
/**
 * Search results table with the Add button next to it, a two-column grid: the table takes column 1
 * and the button column 2. The block fills the left cell of the third grid row of the
 * search-and-selection block.
 */
private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer3(){
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer3 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer3");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer3__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_TransparentContainer3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
// 7px top padding, also set on the table's cell below, separates the results from the search input
// row above.
_TransparentContainer3__LayoutData.setPaddingTop("7px");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer3__Layout =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer3.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
_TransparentContainer3__Layout.setColCount(2);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable _SearchTable =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable.class, "SearchTable");//$NON-NLS-1$
_SearchTable.setFooterVisible(false);
// Multi selection lets several hits be marked for one AddUser action.
_SearchTable.setSelectionMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode.valueOf("multi"));//$NON-NLS-1$
// 11 visible rows against 10 for the selected-people table.
_SearchTable.setVisibleRowCount(11);
_SearchTable.setWidth("100%");//$NON-NLS-1$
// Binds to the local SearchResult node; the columns below read "SearchResult.Image" and
// "SearchResult.DisplayName".
_SearchTable.bindDataSource("SearchResult");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SearchTable__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_SearchTable.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_SearchTable__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
_SearchTable__LayoutData.setPaddingTop("7px");//$NON-NLS-1$
_SearchTable__LayoutData.setWidth("100%");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _TableColumn =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "TableColumn");//$NON-NLS-1$
// Narrow image column, matching the 10px image column of the selected-people table.
_TableColumn.setWidth("10px");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage _Image =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage.class, "Image");//$NON-NLS-1$
_Image.bindSource("SearchResult.Image");//$NON-NLS-1$
_TableColumn.setTableCellEditor(_Image);
_SearchTable.addGroupedColumn(_TableColumn);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _TableColumn2 =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "TableColumn2");//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView");//$NON-NLS-1$
_TextView.bindText("SearchResult.DisplayName");//$NON-NLS-1$
_TableColumn2.setTableCellEditor(_TextView);
_SearchTable.addGroupedColumn(_TableColumn2);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Header =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Header");//$NON-NLS-1$
_Header.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.TransparentContainer3.SearchTable.Header.text"));//$NON-NLS-1$
_SearchTable.setHeader(_Header);
_TransparentContainer3.addChild(_SearchTable);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _AddButton =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "AddButton");//$NON-NLS-1$
// The button and its cell are both 10px wide.
_AddButton.setWidth("10px");//$NON-NLS-1$
_AddButton.setText(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.TransparentContainer3.AddButton.text"));//$NON-NLS-1$
_AddButton.setTooltip(wdAlterEgo.getLocalizedText("view.UWLMultipleSelectionView.TransparentContainer2.TransparentContainer3.AddButton.tooltip"));//$NON-NLS-1$
// Relies on the "AddUser" action registered in the constructor.
_AddButton.setOnAction(wdAlterEgo.getAction("AddUser"));//$NON-NLS-1$
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _AddButton__LayoutData =
(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_AddButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
_AddButton__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));//$NON-NLS-1$
_AddButton__LayoutData.setPaddingLeft("7px");//$NON-NLS-1$
_AddButton__LayoutData.setPaddingRight("7px");//$NON-NLS-1$
// Middle vertical alignment centres the button against the search table's height, with 7px padding
// on both sides.
_AddButton__LayoutData.setVAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign.valueOf("middle"));//$NON-NLS-1$
_AddButton__LayoutData.setWidth("10px");//$NON-NLS-1$
_TransparentContainer3.addChild(_AddButton);
return _TransparentContainer3;
}
// do not modify
public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
{
// Passes this controller and its root context along with the view and the firstTime flag, so the
// delegate gets both the controller and its context without calling back.
delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
}
// do not modify
public final void  wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
{
// Narrows the untyped manager to IWDContextMenuManager before forwarding; any other type throws
// ClassCastException. Being final, this method cannot be overridden.
delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event);
}
// do not modify
public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
{
// Forwards the pre-action hook with its validation object to the delegate.
delegate.wdDoBeforeAction(validation);
}
// @End Lifecycle
}
