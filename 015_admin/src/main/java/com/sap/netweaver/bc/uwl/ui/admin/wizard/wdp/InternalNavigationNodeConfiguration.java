/*
 * Acts as the framework-facing controller for a navigation node configuration screen: it declares
 * the view's context structure, registers its actions, builds its UI element tree, and passes
 * lifecycle hooks and events on to NavigationNodeConfiguration. The constructor creates the root
 * context node from the node infos declared as fields, creates the delegate, and then registers
 * fourteen named actions on the wrapped view wdAlterEgo. wdCreateUITree later looks those actions
 * up by name to wire buttons and drop-downs, and it binds controls to context attributes by path,
 * so action names and context paths are shared strings that must match across the class. Incoming
 * events arrive either through wdInvokeEventHandler, which maps a handler name to a delegate
 * method, or through the typed onAction and onPlug methods. Outgoing navigation goes through the
 * wdFirePlug methods, which put their parameters into a map and call navigate on the wrapped view.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.NavigationNodeConfiguration;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IExternalUWLPersonalizeInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDItemListBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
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
import java.util.Map;

/**
 * Extends the framework's generic view controller and also acts as its view delegate. The wrapped
 * IGCIView supplies actions, element creation, localized texts and navigation, while
 * NavigationNodeConfiguration holds the screen's behaviour.
 */
public class InternalNavigationNodeConfiguration extends GCIViewController
                                                 implements IPrivateNavigationNodeConfiguration,IGCIViewDelegate {
    /**
     * Fixed serialization version for this controller class.
     */
    private static final long serialVersionUID = 6234161350701752682L;

    /**
     * Anchor for context access
     */
    private final IGCIView wdAlterEgo; // internal field
    /**
     * Receives every forwarded hook and handler call except wdDoModifyView, which goes to a static
     * method of the same class. It is assigned once in the constructor and is never null after
     * construction.
     */
    private final NavigationNodeConfiguration delegate;

    /**
    * Node information
    */
    IGCINodeInfo infoNavigationNodes = GCIContext.createValueNode(
      "NavigationNodes", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute(
          "NavigationNodeID", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute(
          "NavigationNodeName", "ddic:com.sap.dictionary.string", null, null, false, null)},
            (IGCINodeInfo[]) null);
    /**
     * Its selection cardinality is MANY, unlike the other three child nodes. That matches the
     * availableFeatures list box, which is the only list built with multiple selection, so several
     * tabID entries can be selected at once here.
     */
    IGCINodeInfo infoTabLevelAvailableFeatures = GCIContext.createValueNode(
      "TabLevelAvailableFeatures", true, CMICardinality.MANY, CMICardinality.MANY, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute(
          "tabID", "ddic:com.sap.dictionary.string", null, null, false, null)},
            (IGCINodeInfo[]) null);
    /**
     * Backs the removedFeatures list box. Its selection cardinality is ZERO_TO_ONE and that list
     * box is not set to multiple selection, so at most one entry is selected.
     */
    IGCINodeInfo infoTabLevelRemovedFeatures = GCIContext.createValueNode(
      "TabLevelRemovedFeatures", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute(
          "tabID", "ddic:com.sap.dictionary.string", null, null, false, null)},
            (IGCINodeInfo[]) null);
    /**
     * Backs table_DropDownChoser. Selected drives the checkbox column and DropDownEntry drives the
     * text column. numberOfDropDownEntries is bound to the table's visible row count rather than
     * to a cell.
     */
    IGCINodeInfo infoDropDownEntries = GCIContext.createValueNode(
      "DropDownEntries", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute(
          "DropDownEntry", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute(
          "Selected", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute(
          "numberOfDropDownEntries", "ddic:com.sap.dictionary.integer", null, null, false, null)},
            (IGCINodeInfo[]) null);
    /**
     * Root node with cardinality ONE, holding the five scalar attributes that the drop-downs and
     * tab strip bind to. Field initializers run in declaration order, so the four child infos must
     * be declared above this one, because it lists them as its children.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
      "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute(
          "selectedNavigationNode", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute(
          "selectedTabToWorkOn", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute(
          "NNtoBeAdded", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute(
          "NNtoBeRemoved", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute(
          "dynDropDownEntry", "ddic:com.sap.dictionary.string", null, null, false, null)},
            new IGCINodeInfo[] {
              infoNavigationNodes, infoTabLevelAvailableFeatures, infoTabLevelRemovedFeatures, infoDropDownEntries});

    /**
     * Node Context
     */
    private IContextNode contextNode; // root node

    /**
     * Instance field initializers run after super(alterEgo) and before the constructor body, so
     * infoContext is already built when this method wraps it in the root IContextNode. The root
     * node has no parent, which is why null is passed.
     */
    private void wdInitContextNode() {
        contextNode = new IContextNode(this, infoContext,(Node)null);

    }

    /**
     * Returns the same node as wdGetContext, typed as a plain IWDNode for framework callers. It is
     * null only if called before the constructor has run wdInitContextNode.
     */
    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    /**
     * Return root controller node
     */
    public IContextNode wdGetContext() {
        // Typed access to the root node. Its generated accessors reach the attributes and child
        // nodes declared in infoContext.
        return this.contextNode;
    }

    /**
     * Gets the Action called FirstLevelNodeSelected.
     * @return  The FIRST_LEVEL_NODE_SELECTED Action.
     */

    public IWDAction wdGetFirstLevelNodeSelectedAction() {
        // Looks the action up by the exact name registered in the constructor. The name is case
        // sensitive, so a renamed registration would no longer match this lookup.
        return this.wdAlterEgo.getAction("FirstLevelNodeSelected");
    }

    /**
     * Gets the Action called moveRight.
     * @return  The MOVE_RIGHT Action.
     */

    public IWDAction wdGetMoveRightAction() {
        // Uses a lower-case name, "moveRight", unlike most actions here. btn_Right looks it up
        // with the same spelling.
        return this.wdAlterEgo.getAction("moveRight");
    }

    /**
     * Gets the Action called moveLeft.
     * @return  The MOVE_LEFT Action.
     */

    public IWDAction wdGetMoveLeftAction() {
        // Returns the action that btn_Left fires, found by its lower-case registered name.
        return this.wdAlterEgo.getAction("moveLeft");
    }

    /**
     * Gets the Action called GoToPersonalize.
     * @return  The GO_TO_PERSONALIZE Action.
     */

    public IWDAction wdGetGoToPersonalizeAction() {
        // Looks up GoToPersonalize. The UI built in this class does not attach it to any control.
        return this.wdAlterEgo.getAction("GoToPersonalize");
    }

    /**
     * Gets the Action called TabsDropDownSelect.
     * @return  The TABS_DROP_DOWN_SELECT Action.
     */

    public IWDAction wdGetTabsDropDownSelectAction() {
        // Returns the action that fires when a choice is made in DropDownListOfTabs.
        return this.wdAlterEgo.getAction("TabsDropDownSelect");
    }

    /**
     * Gets the Action called AddTab.
     * @return  The ADD_TAB Action.
     */

    public IWDAction wdGetAddTabAction() {
        // Returns the action that btn_Add fires.
        return this.wdAlterEgo.getAction("AddTab");
    }

    /**
     * Gets the Action called RemoveTab.
     * @return  The REMOVE_TAB Action.
     */

    public IWDAction wdGetRemoveTabAction() {
        // Returns the action that btn_Remove fires.
        return this.wdAlterEgo.getAction("RemoveTab");
    }

    /**
     * Gets the Action called SaveNNandView.
     * @return  The SAVE_N_NAND_VIEW Action.
     */

    public IWDAction wdGetSaveNNandViewAction() {
        // Looks up SaveNNandView. The UI built in this class does not attach it to any control.
        return this.wdAlterEgo.getAction("SaveNNandView");
    }

    /**
     * Gets the Action called SaveAndReturn.
     * @return  The SAVE_AND_RETURN Action.
     */

    public IWDAction wdGetSaveAndReturnAction() {
        // Returns the action that btn_Save_Return fires.
        return this.wdAlterEgo.getAction("SaveAndReturn");
    }

    /**
     * Gets the Action called CheckBoxForDropDownToggled.
     * @return  The CHECK_BOX_FOR_DROP_DOWN_TOGGLED Action.
     */

    public IWDAction wdGetCheckBoxForDropDownToggledAction() {
        // Looks up CheckBoxForDropDownToggled. chk_Select in this tree is bound to data but is not
        // given this action.
        return this.wdAlterEgo.getAction("CheckBoxForDropDownToggled");
    }

    /**
     * Gets the Action called Cancel.
     * @return  The CANCEL Action.
     */

    public IWDAction wdGetCancelAction() {
        // Returns the action shared by btn_Back and btnCancel.
        return this.wdAlterEgo.getAction("Cancel");
    }

    /**
     * Gets the Action called MoveTabLeft.
     * @return  The MOVE_TAB_LEFT Action.
     */

    public IWDAction wdGetMoveTabLeftAction() {
        // Returns the action that btn_MoveLeft fires.
        return this.wdAlterEgo.getAction("MoveTabLeft");
    }

    /**
     * Gets the Action called MoveTabRight.
     * @return  The MOVE_TAB_RIGHT Action.
     */

    public IWDAction wdGetMoveTabRightAction() {
        // Returns the action that btn_MoveRight fires.
        return this.wdAlterEgo.getAction("MoveTabRight");
    }

    /**
     * Gets the Action called AddNewTab.
     * @return  The ADD_NEW_TAB Action.
     */

    public IWDAction wdGetAddNewTabAction() {
        // Returns the action that Button1 fires.
        return this.wdAlterEgo.getAction("AddNewTab");
    }

    /**
     * Creates an unnamed action for the given event handler.
     */

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        // Passes a null name so the action is not registered under a name and cannot later be
        // found with getAction. The trailing argument is passed as null, unlike the constructor's
        // registrations, which pass an empty string there.
        return this.wdAlterEgo.createAction(null,eventHandler,text,null);
    }

    /**
     * Creates a named action for the given event handler.
     */

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        // Same as wdCreateAction, except that the action is registered under the given name and
        // can be looked up afterwards.
        return this.wdAlterEgo.createAction(name,eventHandler,text,null);
    }

    public InternalNavigationNodeConfiguration(IGCIView alterEgo) {
        // The wrapped view goes to the superclass and is also kept locally, because every action,
        // element and navigation call in this class goes through wdAlterEgo.
        super(alterEgo);
        this.wdAlterEgo = alterEgo;

        // The context node is created before the delegate, which is built from this controller on
        // the next statement, so wdGetContext already returns a non-null root while the delegate
        // is being constructed.
        wdInitContextNode();

        // create action wrappers
        this.delegate = new NavigationNodeConfiguration(this);
        // Each registration pairs a name with a handler constant and passes empty strings for the
        // last two arguments. wdCreateUITree and the wdGet...Action methods find these actions by
        // the same names, so registration has to happen before the tree is built.
        wdAlterEgo.createAction("FirstLevelNodeSelected", IPrivateNavigationNodeConfiguration.WDActionEventHandler.FIRST_LEVEL_NODE_SELECTED, "", "");
        wdAlterEgo.createAction("moveRight", IPrivateNavigationNodeConfiguration.WDActionEventHandler.MOVE_RIGHT, "", "");
        wdAlterEgo.createAction("moveLeft", IPrivateNavigationNodeConfiguration.WDActionEventHandler.MOVE_LEFT, "", "");
        wdAlterEgo.createAction("GoToPersonalize", IPrivateNavigationNodeConfiguration.WDActionEventHandler.GO_TO_PERSONALIZE, "", "");
        wdAlterEgo.createAction("TabsDropDownSelect", IPrivateNavigationNodeConfiguration.WDActionEventHandler.TABS_DROP_DOWN_SELECT, "", "");
        wdAlterEgo.createAction("AddTab", IPrivateNavigationNodeConfiguration.WDActionEventHandler.ADD_TAB, "", "");
        wdAlterEgo.createAction("RemoveTab", IPrivateNavigationNodeConfiguration.WDActionEventHandler.REMOVE_TAB, "", "");
        wdAlterEgo.createAction("SaveNNandView", IPrivateNavigationNodeConfiguration.WDActionEventHandler.SAVE_N_NAND_VIEW, "", "");
        wdAlterEgo.createAction("SaveAndReturn", IPrivateNavigationNodeConfiguration.WDActionEventHandler.SAVE_AND_RETURN, "", "");
        wdAlterEgo.createAction("CheckBoxForDropDownToggled", IPrivateNavigationNodeConfiguration.WDActionEventHandler.CHECK_BOX_FOR_DROP_DOWN_TOGGLED, "", "");
        wdAlterEgo.createAction("Cancel", IPrivateNavigationNodeConfiguration.WDActionEventHandler.CANCEL, "", "");
        wdAlterEgo.createAction("MoveTabLeft", IPrivateNavigationNodeConfiguration.WDActionEventHandler.MOVE_TAB_LEFT, "", "");
        wdAlterEgo.createAction("MoveTabRight", IPrivateNavigationNodeConfiguration.WDActionEventHandler.MOVE_TAB_RIGHT, "", "");
        wdAlterEgo.createAction("AddNewTab", IPrivateNavigationNodeConfiguration.WDActionEventHandler.ADD_NEW_TAB, "", "");
     }

    /**
     * Exposes the wrapped view as the public controller API.
     */
    public IWDViewController wdGetAPI() {
        return this.wdAlterEgo;
    }
    /**
     * Hook method called to initialize controller.
     * @see IGCIViewDelegate#wdDoInit()
     */

    public void wdDoInit(){
        // Initialization is passed straight to the delegate. The context already exists at this
        // point because the constructor created it.
        delegate.wdDoInit();
    }
    /**
     * Hook method called to finalize controller.
     * @see IGCIViewDelegate#wdDoExit()
     */

    public void wdDoExit(){
        // Cleanup is passed straight to the delegate.
        delegate.wdDoExit();
    }
     /**
      * @see IGCIViewDelegate#wdInvokeEventHandler(String, IWDCustomEvent)
      */
    public Object wdInvokeEventHandler (String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException {
        // Tests the handler name against a fixed list with string equality, one branch each. A
        // match calls the matching delegate method and returns null because none of these handlers
        // returns a value. For example, "onActionAddTab" calls delegate.onActionAddTab(event) and
        // returns null.
        if("onPlugfromListOfConfigurations".equals(handlerName)) {
          delegate.onPlugfromListOfConfigurations(event);
          return null;
        }
        if("onActionFirstLevelNodeSelected".equals(handlerName)) {
          delegate.onActionFirstLevelNodeSelected(event);
          return null;
        }
        if("onActionmoveRight".equals(handlerName)) {
          delegate.onActionmoveRight(event);
          return null;
        }
        if("onActionmoveLeft".equals(handlerName)) {
          delegate.onActionmoveLeft(event);
          return null;
        }
        if("onActionNext".equals(handlerName)) {
          delegate.onActionNext(event);
          return null;
        }
        if("onActionTabsDropDownSelect".equals(handlerName)) {
          delegate.onActionTabsDropDownSelect(event);
          return null;
        }
        if("onActionAddTab".equals(handlerName)) {
          delegate.onActionAddTab(event);
          return null;
        }
        if("onActionRemoveTab".equals(handlerName)) {
          delegate.onActionRemoveTab(event);
          return null;
        }
        if("onActionSaveNNandView".equals(handlerName)) {
          delegate.onActionSaveNNandView(event);
          return null;
        }
        if("onPlugFromViewPersonalization".equals(handlerName)) {
          // The only branch that unpacks an event parameter: it reads "view" as a UWLView from the
          // event and passes it on next to the event itself.
          delegate.onPlugFromViewPersonalization(event, (com.sap.netweaver.bc.uwl.config.UWLView)event.getObject("view", com.sap.netweaver.bc.uwl.config.UWLView.class));
          return null;
        }
        if("onActionSaveAndReturn".equals(handlerName)) {
          delegate.onActionSaveAndReturn(event);
          return null;
        }
        if("onActionCheckBoxForDropDownToggled".equals(handlerName)) {
          delegate.onActionCheckBoxForDropDownToggled(event);
          return null;
        }
        if("onActionCancel".equals(handlerName)) {
          delegate.onActionCancel(event);
          return null;
        }
        if("onActionMoveTabLeft".equals(handlerName)) {
          delegate.onActionMoveTabLeft(event);
          return null;
        }
        if("onActionMoveTabRight".equals(handlerName)) {
          delegate.onActionMoveTabRight(event);
          return null;
        }
        if("onPlugBackFromPersonalization".equals(handlerName)) {
          delegate.onPlugBackFromPersonalization(event);
          return null;
        }
        if("onActionAddNewTab".equals(handlerName)) {
          delegate.onActionAddNewTab(event);
          return null;
        }
        // A name that matches no branch, such as "onActionFoo", ends here. The message carries
        // both the handler name and the event's name.
        throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+ event.getName());
      }
    /**
    * Event handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onPlugfromListOfConfigurations(IWDCustomEvent wdEvent){
        // Typed entry point that does the same as the "onPlugfromListOfConfigurations" branch of
        // wdInvokeEventHandler.
        delegate.onPlugfromListOfConfigurations(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionFirstLevelNodeSelected(IWDCustomEvent wdEvent){
        // Forwards the selection made in dropDown_NavigationNodes to the delegate.
        delegate.onActionFirstLevelNodeSelected(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionmoveRight(IWDCustomEvent wdEvent){
        // Forwards to the delegate. This is the handler side of btn_Right's moveRight action.
        delegate.onActionmoveRight(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionmoveLeft(IWDCustomEvent wdEvent){
        // Forwards to the delegate. This is the handler side of btn_Left's moveLeft action.
        delegate.onActionmoveLeft(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionNext(IWDCustomEvent wdEvent){
        // Forwards to the delegate. No action named Next is registered in the constructor.
        delegate.onActionNext(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionTabsDropDownSelect(IWDCustomEvent wdEvent){
        // Forwards the choice made in DropDownListOfTabs to the delegate.
        delegate.onActionTabsDropDownSelect(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionAddTab(IWDCustomEvent wdEvent){
        // Forwards btn_Add's action to the delegate.
        delegate.onActionAddTab(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionRemoveTab(IWDCustomEvent wdEvent){
        // Forwards btn_Remove's action to the delegate.
        delegate.onActionRemoveTab(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionSaveNNandView(IWDCustomEvent wdEvent){
        // Forwards to the delegate unchanged.
        delegate.onActionSaveNNandView(wdEvent);
    }
    /**
    * Event handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    * @param _view Import parameter '_view' of event onPlugFromViewPersonalization
    */
    public void onPlugFromViewPersonalization(IWDCustomEvent wdEvent, UWLView _view){
        // Here the UWLView arrives as an already typed argument. The dispatcher route reads it
        // from the event's "view" parameter instead.
        delegate.onPlugFromViewPersonalization(wdEvent,_view);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionSaveAndReturn(IWDCustomEvent wdEvent){
        // Forwards btn_Save_Return's action to the delegate.
        delegate.onActionSaveAndReturn(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionCheckBoxForDropDownToggled(IWDCustomEvent wdEvent){
        // Forwards to the delegate unchanged.
        delegate.onActionCheckBoxForDropDownToggled(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionCancel(IWDCustomEvent wdEvent){
        // Reached from either btn_Back or btnCancel, since both fire the same Cancel action.
        delegate.onActionCancel(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionMoveTabLeft(IWDCustomEvent wdEvent){
        // Forwards btn_MoveLeft's action to the delegate.
        delegate.onActionMoveTabLeft(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionMoveTabRight(IWDCustomEvent wdEvent){
        // Forwards btn_MoveRight's action to the delegate.
        delegate.onActionMoveTabRight(wdEvent);
    }
    /**
    * Event handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onPlugBackFromPersonalization(IWDCustomEvent wdEvent){
        // Forwards to the delegate unchanged.
        delegate.onPlugBackFromPersonalization(wdEvent);
    }
    /**
    * Action handler.
    *
    * @param wdEvent Event object that provides access to parameters and other relevant information.
    */
    public void onActionAddNewTab(IWDCustomEvent wdEvent){
        // Forwards Button1's action to the delegate.
        delegate.onActionAddNewTab(wdEvent);
    }
    public IExternalUWLPersonalizeInterface wdGetUWLPersonalizationInterface() {

        // Looks up the component usage named "UWLPersonalization" on every call and casts its
        // interface controller. If that controller is not an IExternalUWLPersonalizeInterface, the
        // cast throws ClassCastException.
        return (IExternalUWLPersonalizeInterface) wdAlterEgo.getComponentGCI().getComponentUsage("UWLPersonalization").getInterfaceController();
    }
    /**
     * UI Element Factory
     */
    public IWDViewElement wdCreateUITree(){
    	/* RootUIElementContainer */
    	IWDTransparentContainer _RootUIElementContainer;
    	// Builds a new element tree each time it is called. Children are added to the root grid in
    	// display order: header text, instructions, node picker, tab area, tab-level lists,
    	// gutter, drop-down chooser, navigation buttons. The named actions must already be
    	// registered, because sub-builders attach them by name.
    	_RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    	// The whole screen is limited to 70% of the available width.
    	_RootUIElementContainer.setWidth("70%");
    	
    	IWDGridLayout _RootUIElementContainer__Layout;
    	_RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
    	
    	/* DefaultTextView */
    	IWDTextView _DefaultTextView;
    	_DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
    	// Design and alignment values are given as strings and turned into framework enum
    	// constants through valueOf, so each string must spell an existing constant.
    	_DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2"));
    	// Texts are resolved from localized keys when the tree is built, so each element keeps the
    	// text of the locale that was current at that time.
    	_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.DefaultTextView.text"));
    	
    	IWDGridData _DefaultTextView__LayoutData;
    	_DefaultTextView__LayoutData = (IWDGridData) _DefaultTextView.createLayoutData(IWDGridData.class);
    	_DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_DefaultTextView__LayoutData.setPaddingBottom("7px");
    	
    	_RootUIElementContainer.addChild(_DefaultTextView);
    	
    	/* txt_Instructions */
    	IWDTextView _txt_Instructions;
    	_txt_Instructions = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "txt_Instructions");
    	_txt_Instructions.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.txt_Instructions.text"));
    	
    	IWDGridData _txt_Instructions__LayoutData;
    	_txt_Instructions__LayoutData = (IWDGridData) _txt_Instructions.createLayoutData(IWDGridData.class);
    	_txt_Instructions__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_txt_Instructions__LayoutData.setPaddingBottom("7px");
    	
    	_RootUIElementContainer.addChild(_txt_Instructions);
    	
    	// Each sub-builder returns one finished container, so the root never sees the elements
    	// inside those containers.
    	_RootUIElementContainer.addChild(wdCreateUITreeForContainer_AllNavigationNdoes());
    	_RootUIElementContainer.addChild(wdCreateUITreeForContainer_Tabs());
    	_RootUIElementContainer.addChild(wdCreateUITreeForContainer_TabLevelNN());
    	
    	/* gutter1 */
    	IWDHorizontalGutter _gutter1;
    	_gutter1 = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "gutter1");
    	
    	IWDGridData _gutter1__LayoutData;
    	_gutter1__LayoutData = (IWDGridData) _gutter1.createLayoutData(IWDGridData.class);
    	_gutter1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_gutter1__LayoutData.setPaddingTop("15px");
    	
    	_RootUIElementContainer.addChild(_gutter1);
    	
    	// Added after the gutter, so the drop-down chooser appears below the tab-level lists and
    	// above the navigation buttons.
    	_RootUIElementContainer.addChild(wdCreateUITreeForContainer_ChoseDropDowns());
    	_RootUIElementContainer.addChild(wdCreateUITreeForNavigationButtons());
    	
    	 IWDViewElement rootViewElement = _RootUIElementContainer;
    	
    	return rootViewElement;
    }
    private IWDUIElement wdCreateUITreeForContainer_AllNavigationNdoes(){
    	/* container_AllNavigationNdoes */
    	IWDTransparentContainer _container_AllNavigationNdoes;
    	_container_AllNavigationNdoes = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "container_AllNavigationNdoes");
    	
    	IWDGridData _container_AllNavigationNdoes__LayoutData;
    	_container_AllNavigationNdoes__LayoutData = (IWDGridData) _container_AllNavigationNdoes.createLayoutData(IWDGridData.class);
    	_container_AllNavigationNdoes__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_container_AllNavigationNdoes__LayoutData.setPaddingBottom("15px");
    	
    	IWDFlowLayout _container_AllNavigationNdoes__Layout;
    	_container_AllNavigationNdoes__Layout = (IWDFlowLayout) _container_AllNavigationNdoes.createLayout(IWDFlowLayout.class);
    	
    	/* lbl_Select */
    	IWDLabel _lbl_Select;
    	_lbl_Select = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "lbl_Select");
    	_lbl_Select.setDesign(WDLabelDesign.valueOf("light"));
    	// Refers to the drop-down by its element ID, so this string must stay equal to the ID
    	// given to dropDown_NavigationNodes below.
    	_lbl_Select.setLabelFor("dropDown_NavigationNodes");
    	_lbl_Select.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_AllNavigationNdoes.lbl_Select.text"));
    	
    	IWDFlowData _lbl_Select__LayoutData;
    	_lbl_Select__LayoutData = (IWDFlowData) _lbl_Select.createLayoutData(IWDFlowData.class);
    	
    	_container_AllNavigationNdoes.addChild(_lbl_Select);
    	
    	/* dropDown_NavigationNodes */
    	IWDDropDownByKey _dropDown_NavigationNodes;
    	_dropDown_NavigationNodes = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDown_NavigationNodes");
    	// The chosen key is written to selectedNavigationNode in the root context.
    	_dropDown_NavigationNodes.bindSelectedKey("selectedNavigationNode");
    	// Selecting a node fires FirstLevelNodeSelected, which reaches
    	// onActionFirstLevelNodeSelected on the delegate.
    	_dropDown_NavigationNodes.setOnSelect(wdAlterEgo.getAction("FirstLevelNodeSelected"));
    	
    	IWDFlowData _dropDown_NavigationNodes__LayoutData;
    	_dropDown_NavigationNodes__LayoutData = (IWDFlowData) _dropDown_NavigationNodes.createLayoutData(IWDFlowData.class);
    	
    	_container_AllNavigationNdoes.addChild(_dropDown_NavigationNodes);
    	
    	 IWDUIElement elem_container_AllNavigationNdoes = _container_AllNavigationNdoes;
    	
    	return elem_container_AllNavigationNdoes;
    }
    private IWDUIElement wdCreateUITreeForContainer_Tabs(){
    	/* container_Tabs */
    	IWDTransparentContainer _container_Tabs;
    	_container_Tabs = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "container_Tabs");
    	
    	IWDGridData _container_Tabs__LayoutData;
    	_container_Tabs__LayoutData = (IWDGridData) _container_Tabs.createLayoutData(IWDGridData.class);
    	_container_Tabs__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_container_Tabs__LayoutData.setWidth("100%");
    	
    	IWDGridLayout _container_Tabs__Layout;
    	_container_Tabs__Layout = (IWDGridLayout) _container_Tabs.createLayout(IWDGridLayout.class);
    	
    	/* strip_NavigationTabs */
    	IWDTabStrip _strip_NavigationTabs;
    	_strip_NavigationTabs = (IWDTabStrip) wdAlterEgo.createElement(IWDTabStrip.class, "strip_NavigationTabs");
    	_strip_NavigationTabs.setWidth("50%");
    	// The selected tab and the NNtoBeRemoved attribute are bound to each other. No tabs are
    	// added to the strip in this builder.
    	_strip_NavigationTabs.bindSelectedTab("NNtoBeRemoved");
    	
    	IWDGridData _strip_NavigationTabs__LayoutData;
    	_strip_NavigationTabs__LayoutData = (IWDGridData) _strip_NavigationTabs.createLayoutData(IWDGridData.class);
    	_strip_NavigationTabs__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_Tabs.addChild(_strip_NavigationTabs);
    	
    	_container_Tabs.addChild(wdCreateUITreeForCnt_Controls());
    	
    	 IWDUIElement elem_container_Tabs = _container_Tabs;
    	
    	return elem_container_Tabs;
    }
    private IWDUIElement wdCreateUITreeForContainer_TabLevelNN(){
    	/* container_TabLevelNN */
    	IWDTransparentContainer _container_TabLevelNN;
    	_container_TabLevelNN = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "container_TabLevelNN");
    	// Built with visibility none, so this block stays hidden until its visibility is changed
    	// later.
    	_container_TabLevelNN.setVisible(WDVisibility.valueOf("none"));
    	
    	IWDGridData _container_TabLevelNN__LayoutData;
    	_container_TabLevelNN__LayoutData = (IWDGridData) _container_TabLevelNN.createLayoutData(IWDGridData.class);
    	_container_TabLevelNN__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    	_container_TabLevelNN__LayoutData.setPaddingTop("15px");
    	_container_TabLevelNN__LayoutData.setWidth("20%");
    	
    	IWDGridLayout _container_TabLevelNN__Layout;
    	_container_TabLevelNN__Layout = (IWDGridLayout) _container_TabLevelNN.createLayout(IWDGridLayout.class);
    	// With three columns, the six children fill two rows in the order they are added. Row one
    	// is lbl_Available, lbl_Dummy, lbl_Removed; row two is availableFeatures,
    	// container_Buttons, removedFeatures.
    	_container_TabLevelNN__Layout.setColCount(3);
    	
    	/* lbl_Available */
    	IWDLabel _lbl_Available;
    	_lbl_Available = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "lbl_Available");
    	_lbl_Available.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_TabLevelNN.lbl_Available.text"));
    	
    	IWDGridData _lbl_Available__LayoutData;
    	_lbl_Available__LayoutData = (IWDGridData) _lbl_Available.createLayoutData(IWDGridData.class);
    	_lbl_Available__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_TabLevelNN.addChild(_lbl_Available);
    	
    	/* lbl_Dummy */
    	IWDLabel _lbl_Dummy;
    	// Has no text. It fills the middle cell of the first row so that lbl_Removed lands above
    	// removedFeatures and not above the button column.
    	_lbl_Dummy = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "lbl_Dummy");
    	
    	IWDGridData _lbl_Dummy__LayoutData;
    	_lbl_Dummy__LayoutData = (IWDGridData) _lbl_Dummy.createLayoutData(IWDGridData.class);
    	_lbl_Dummy__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_TabLevelNN.addChild(_lbl_Dummy);
    	
    	/* lbl_Removed */
    	IWDLabel _lbl_Removed;
    	_lbl_Removed = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "lbl_Removed");
    	_lbl_Removed.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_TabLevelNN.lbl_Removed.text"));
    	
    	IWDGridData _lbl_Removed__LayoutData;
    	_lbl_Removed__LayoutData = (IWDGridData) _lbl_Removed.createLayoutData(IWDGridData.class);
    	_lbl_Removed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_TabLevelNN.addChild(_lbl_Removed);
    	
    	/* availableFeatures */
    	IWDItemListBox _availableFeatures;
    	_availableFeatures = (IWDItemListBox) wdAlterEgo.createElement(IWDItemListBox.class, "availableFeatures");
    	// Multiple selection here relies on the MANY selection cardinality of
    	// TabLevelAvailableFeatures.
    	_availableFeatures.setMultipleSelection(true);
    	// The list shows one entry per TabLevelAvailableFeatures element, labelled by that
    	// element's tabID.
    	_availableFeatures.bindDataSource("TabLevelAvailableFeatures");
    	_availableFeatures.bindText("TabLevelAvailableFeatures.tabID");
    	
    	IWDGridData _availableFeatures__LayoutData;
    	_availableFeatures__LayoutData = (IWDGridData) _availableFeatures.createLayoutData(IWDGridData.class);
    	_availableFeatures__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_TabLevelNN.addChild(_availableFeatures);
    	
    	_container_TabLevelNN.addChild(wdCreateUITreeForContainer_Buttons());
    	
    	/* removedFeatures */
    	IWDItemListBox _removedFeatures;
    	_removedFeatures = (IWDItemListBox) wdAlterEgo.createElement(IWDItemListBox.class, "removedFeatures");
    	_removedFeatures.bindDataSource("TabLevelRemovedFeatures");
    	_removedFeatures.bindText("TabLevelRemovedFeatures.tabID");
    	
    	IWDGridData _removedFeatures__LayoutData;
    	_removedFeatures__LayoutData = (IWDGridData) _removedFeatures.createLayoutData(IWDGridData.class);
    	_removedFeatures__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_TabLevelNN.addChild(_removedFeatures);
    	
    	 IWDUIElement elem_container_TabLevelNN = _container_TabLevelNN;
    	
    	return elem_container_TabLevelNN;
    }
    private IWDUIElement wdCreateUITreeForContainer_ChoseDropDowns(){
    	/* container_ChoseDropDowns */
    	IWDTransparentContainer _container_ChoseDropDowns;
    	_container_ChoseDropDowns = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "container_ChoseDropDowns");
    	// Also built hidden, like container_TabLevelNN.
    	_container_ChoseDropDowns.setVisible(WDVisibility.valueOf("none"));
    	
    	IWDGridData _container_ChoseDropDowns__LayoutData;
    	_container_ChoseDropDowns__LayoutData = (IWDGridData) _container_ChoseDropDowns.createLayoutData(IWDGridData.class);
    	_container_ChoseDropDowns__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_container_ChoseDropDowns__LayoutData.setPaddingTop("15px");
    	
    	IWDGridLayout _container_ChoseDropDowns__Layout;
    	_container_ChoseDropDowns__Layout = (IWDGridLayout) _container_ChoseDropDowns.createLayout(IWDGridLayout.class);
    	// Two columns: txt_ChoseTab and DropDownListOfTabs share the first row, and the table
    	// below spans both columns.
    	_container_ChoseDropDowns__Layout.setColCount(2);
    	
    	/* txt_ChoseTab */
    	IWDTextView _txt_ChoseTab;
    	_txt_ChoseTab = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "txt_ChoseTab");
    	_txt_ChoseTab.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_ChoseDropDowns.txt_ChoseTab.text"));
    	_txt_ChoseTab.setTooltip(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_ChoseDropDowns.txt_ChoseTab.tooltip"));
    	
    	IWDGridData _txt_ChoseTab__LayoutData;
    	_txt_ChoseTab__LayoutData = (IWDGridData) _txt_ChoseTab.createLayoutData(IWDGridData.class);
    	_txt_ChoseTab__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_ChoseDropDowns.addChild(_txt_ChoseTab);
    	
    	/* DropDownListOfTabs */
    	IWDDropDownByKey _DropDownListOfTabs;
    	_DropDownListOfTabs = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownListOfTabs");
    	_DropDownListOfTabs.bindSelectedKey("selectedTabToWorkOn");
    	_DropDownListOfTabs.setOnSelect(wdAlterEgo.getAction("TabsDropDownSelect"));
    	
    	IWDGridData _DropDownListOfTabs__LayoutData;
    	_DropDownListOfTabs__LayoutData = (IWDGridData) _DropDownListOfTabs.createLayoutData(IWDGridData.class);
    	_DropDownListOfTabs__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_ChoseDropDowns.addChild(_DropDownListOfTabs);
    	
    	/* table_DropDownChoser */
    	IWDTable _table_DropDownChoser;
    	_table_DropDownChoser = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "table_DropDownChoser");
    	_table_DropDownChoser.bindDataSource("DropDownEntries");
    	// The number of visible rows comes from the numberOfDropDownEntries context attribute, not
    	// from a fixed value.
    	_table_DropDownChoser.bindVisibleRowCount("DropDownEntries.numberOfDropDownEntries");
    	
    	IWDGridData _table_DropDownChoser__LayoutData;
    	_table_DropDownChoser__LayoutData = (IWDGridData) _table_DropDownChoser.createLayoutData(IWDGridData.class);
    	// Spans both grid columns, so the table sits alone on its row under the label and
    	// drop-down pair.
    	_table_DropDownChoser__LayoutData.setColSpan(2);
    	_table_DropDownChoser__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_table_DropDownChoser__LayoutData.setPaddingTop("15px");
    	
    	/* Column1 */
    	IWDTableColumn _Column1;
    	_Column1 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
    	
    	IWDCaption _Column1_header1;
    	_Column1_header1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column1_header1");
    	_Column1_header1.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_ChoseDropDowns.table_DropDownChoser.Column.Column1.Header.text"));
    	
    	_Column1.setHeader(_Column1_header1);
    	
    	/* chk_Select */
    	IWDCheckBox _chk_Select;
    	_chk_Select = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "chk_Select");
    	// Each row's checkbox reads and writes the Selected attribute of its DropDownEntries
    	// element.
    	_chk_Select.bindChecked("DropDownEntries.Selected");
    	_Column1.setTableCellEditor(_chk_Select);
    	
    	_table_DropDownChoser.addColumn(_Column1);
    	
    	/* Column2 */
    	IWDTableColumn _Column2;
    	_Column2 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
    	
    	IWDCaption _Column2_header1;
    	_Column2_header1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column2_header1");
    	_Column2_header1.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_ChoseDropDowns.table_DropDownChoser.Column.Column2.Header.text"));
    	
    	_Column2.setHeader(_Column2_header1);
    	
    	/* txt_DropDownEntry */
    	IWDTextView _txt_DropDownEntry;
    	_txt_DropDownEntry = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "txt_DropDownEntry");
    	_txt_DropDownEntry.bindText("DropDownEntries.DropDownEntry");
    	_Column2.setTableCellEditor(_txt_DropDownEntry);
    	
    	_table_DropDownChoser.addColumn(_Column2);
    	
    	_container_ChoseDropDowns.addChild(_table_DropDownChoser);
    	
    	 IWDUIElement elem_container_ChoseDropDowns = _container_ChoseDropDowns;
    	
    	return elem_container_ChoseDropDowns;
    }
    private IWDUIElement wdCreateUITreeForNavigationButtons(){
    	/* NavigationButtons */
    	IWDTransparentContainer _NavigationButtons;
    	_NavigationButtons = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "NavigationButtons");
    	
    	IWDGridData _NavigationButtons__LayoutData;
    	_NavigationButtons__LayoutData = (IWDGridData) _NavigationButtons.createLayoutData(IWDGridData.class);
    	_NavigationButtons__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_NavigationButtons__LayoutData.setPaddingTop("15px");
    	
    	IWDFlowLayout _NavigationButtons__Layout;
    	_NavigationButtons__Layout = (IWDFlowLayout) _NavigationButtons.createLayout(IWDFlowLayout.class);
    	
    	/* btn_Back */
    	IWDButton _btn_Back;
    	_btn_Back = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_Back");
    	_btn_Back.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.NavigationButtons.btn_Back.text"));
    	// btn_Back is wired to the same Cancel action as btnCancel below, so both reach
    	// onActionCancel.
    	_btn_Back.setOnAction(wdAlterEgo.getAction("Cancel"));
    	
    	IWDFlowData _btn_Back__LayoutData;
    	_btn_Back__LayoutData = (IWDFlowData) _btn_Back.createLayoutData(IWDFlowData.class);
    	
    	_NavigationButtons.addChild(_btn_Back);
    	
    	/* btnCancel */
    	IWDButton _btnCancel;
    	_btnCancel = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btnCancel");
    	_btnCancel.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.NavigationButtons.btnCancel.text"));
    	// btnCancel also fires Cancel.
    	_btnCancel.setOnAction(wdAlterEgo.getAction("Cancel"));
    	
    	IWDFlowData _btnCancel__LayoutData;
    	_btnCancel__LayoutData = (IWDFlowData) _btnCancel.createLayoutData(IWDFlowData.class);
    	
    	_NavigationButtons.addChild(_btnCancel);
    	
    	/* btn_Save_Return */
    	IWDButton _btn_Save_Return;
    	_btn_Save_Return = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_Save_Return");
    	_btn_Save_Return.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.NavigationButtons.btn_Save_Return.text"));
    	_btn_Save_Return.setOnAction(wdAlterEgo.getAction("SaveAndReturn"));
    	
    	IWDFlowData _btn_Save_Return__LayoutData;
    	_btn_Save_Return__LayoutData = (IWDFlowData) _btn_Save_Return.createLayoutData(IWDFlowData.class);
    	
    	_NavigationButtons.addChild(_btn_Save_Return);
    	
    	 IWDUIElement elem_NavigationButtons = _NavigationButtons;
    	
    	return elem_NavigationButtons;
    }
    private IWDUIElement wdCreateUITreeForCnt_Controls(){
    	/* cnt_Controls */
    	IWDTransparentContainer _cnt_Controls;
    	_cnt_Controls = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "cnt_Controls");
    	
    	IWDGridData _cnt_Controls__LayoutData;
    	_cnt_Controls__LayoutData = (IWDGridData) _cnt_Controls.createLayoutData(IWDGridData.class);
    	_cnt_Controls__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_cnt_Controls__LayoutData.setPaddingTop("15px");
    	
    	IWDFlowLayout _cnt_Controls__Layout;
    	_cnt_Controls__Layout = (IWDFlowLayout) _cnt_Controls.createLayout(IWDFlowLayout.class);
    	
    	/* btn_MoveLeft */
    	IWDButton _btn_MoveLeft;
    	_btn_MoveLeft = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_MoveLeft");
    	_btn_MoveLeft.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_MoveLeft.text"));
    	_btn_MoveLeft.setTooltip(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_MoveLeft.tooltip"));
    	_btn_MoveLeft.setOnAction(wdAlterEgo.getAction("MoveTabLeft"));
    	
    	IWDFlowData _btn_MoveLeft__LayoutData;
    	_btn_MoveLeft__LayoutData = (IWDFlowData) _btn_MoveLeft.createLayoutData(IWDFlowData.class);
    	
    	_cnt_Controls.addChild(_btn_MoveLeft);
    	
    	/* btn_Remove */
    	IWDButton _btn_Remove;
    	_btn_Remove = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_Remove");
    	_btn_Remove.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_Remove.text"));
    	_btn_Remove.setTooltip(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_Remove.tooltip"));
    	_btn_Remove.setOnAction(wdAlterEgo.getAction("RemoveTab"));
    	
    	IWDFlowData _btn_Remove__LayoutData;
    	_btn_Remove__LayoutData = (IWDFlowData) _btn_Remove.createLayoutData(IWDFlowData.class);
    	_btn_Remove__LayoutData.setPaddingTop("15px");
    	
    	_cnt_Controls.addChild(_btn_Remove);
    	
    	/* btn_MoveRight */
    	IWDButton _btn_MoveRight;
    	_btn_MoveRight = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_MoveRight");
    	_btn_MoveRight.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_MoveRight.text"));
    	_btn_MoveRight.setTooltip(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_MoveRight.tooltip"));
    	_btn_MoveRight.setOnAction(wdAlterEgo.getAction("MoveTabRight"));
    	
    	IWDFlowData _btn_MoveRight__LayoutData;
    	_btn_MoveRight__LayoutData = (IWDFlowData) _btn_MoveRight.createLayoutData(IWDFlowData.class);
    	_btn_MoveRight__LayoutData.setPaddingRight("7px");
    	
    	_cnt_Controls.addChild(_btn_MoveRight);
    	
    	/* txt_Simple */
    	IWDTextView _txt_Simple;
    	// Has no text. Its left and right padding give spacing between btn_MoveRight and
    	// dropDown_RemovedTabs in the flow layout.
    	_txt_Simple = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "txt_Simple");
    	
    	IWDFlowData _txt_Simple__LayoutData;
    	_txt_Simple__LayoutData = (IWDFlowData) _txt_Simple.createLayoutData(IWDFlowData.class);
    	_txt_Simple__LayoutData.setPaddingLeft("15px");
    	_txt_Simple__LayoutData.setPaddingRight("7px");
    	
    	_cnt_Controls.addChild(_txt_Simple);
    	
    	/* dropDown_RemovedTabs */
    	IWDDropDownByKey _dropDown_RemovedTabs;
    	_dropDown_RemovedTabs = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDown_RemovedTabs");
    	// The key chosen in dropDown_RemovedTabs is written to NNtoBeAdded. This drop-down has no
    	// onSelect action, so a choice here fires nothing until btn_Add is pressed.
    	_dropDown_RemovedTabs.bindSelectedKey("NNtoBeAdded");
    	
    	IWDFlowData _dropDown_RemovedTabs__LayoutData;
    	_dropDown_RemovedTabs__LayoutData = (IWDFlowData) _dropDown_RemovedTabs.createLayoutData(IWDFlowData.class);
    	_dropDown_RemovedTabs__LayoutData.setPaddingRight("7px");
    	
    	_cnt_Controls.addChild(_dropDown_RemovedTabs);
    	
    	/* btn_Add */
    	IWDButton _btn_Add;
    	_btn_Add = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_Add");
    	_btn_Add.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_Add.text"));
    	_btn_Add.setTooltip(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.btn_Add.tooltip"));
    	_btn_Add.setOnAction(wdAlterEgo.getAction("AddTab"));
    	
    	IWDFlowData _btn_Add__LayoutData;
    	_btn_Add__LayoutData = (IWDFlowData) _btn_Add.createLayoutData(IWDFlowData.class);
    	_btn_Add__LayoutData.setPaddingLeft("15px");
    	
    	_cnt_Controls.addChild(_btn_Add);
    	
    	/* Button1 */
    	IWDButton _Button1;
    	_Button1 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button1");
    	_Button1.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_Tabs.cnt_Controls.Button1.text"));
    	// Button1 fires AddNewTab, which is a different action from btn_Add's AddTab.
    	_Button1.setOnAction(wdAlterEgo.getAction("AddNewTab"));
    	
    	IWDFlowData _Button1__LayoutData;
    	_Button1__LayoutData = (IWDFlowData) _Button1.createLayoutData(IWDFlowData.class);
    	_Button1__LayoutData.setPaddingLeft("15px");
    	
    	_cnt_Controls.addChild(_Button1);
    	
    	 IWDUIElement elem_cnt_Controls = _cnt_Controls;
    	
    	return elem_cnt_Controls;
    }
    private IWDUIElement wdCreateUITreeForContainer_Buttons(){
    	/* container_Buttons */
    	IWDTransparentContainer _container_Buttons;
    	_container_Buttons = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "container_Buttons");
    	
    	IWDGridData _container_Buttons__LayoutData;
    	_container_Buttons__LayoutData = (IWDGridData) _container_Buttons.createLayoutData(IWDGridData.class);
    	_container_Buttons__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    	_container_Buttons__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    	
    	IWDGridLayout _container_Buttons__Layout;
    	_container_Buttons__Layout = (IWDGridLayout) _container_Buttons.createLayout(IWDGridLayout.class);
    	
    	/* btn_Right */
    	IWDButton _btn_Right;
    	_btn_Right = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_Right");
    	_btn_Right.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_TabLevelNN.container_Buttons.btn_Right.text"));
    	_btn_Right.setOnAction(wdAlterEgo.getAction("moveRight"));
    	
    	IWDGridData _btn_Right__LayoutData;
    	_btn_Right__LayoutData = (IWDGridData) _btn_Right.createLayoutData(IWDGridData.class);
    	_btn_Right__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	
    	_container_Buttons.addChild(_btn_Right);
    	
    	/* btn_Left */
    	IWDButton _btn_Left;
    	_btn_Left = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "btn_Left");
    	_btn_Left.setText(wdAlterEgo.getLocalizedText("view.NavigationNodeConfiguration.container_TabLevelNN.container_Buttons.btn_Left.text"));
    	_btn_Left.setOnAction(wdAlterEgo.getAction("moveLeft"));
    	
    	IWDGridData _btn_Left__LayoutData;
    	_btn_Left__LayoutData = (IWDGridData) _btn_Left.createLayoutData(IWDGridData.class);
    	_btn_Left__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_btn_Left__LayoutData.setPaddingTop("15px");
    	
    	_container_Buttons.addChild(_btn_Left);
    	
    	 IWDUIElement elem_container_Buttons = _container_Buttons;
    	
    	return elem_container_Buttons;
    }
    public void wdDoModifyView(final IWDView view, final boolean firstTime) {
    	// Unlike the other hooks, this one goes to a static method of NavigationNodeConfiguration,
    	// and the controller and its root context are passed explicitly together with the view and
    	// the firstTime flag.
    	NavigationNodeConfiguration.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }
    public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent contextMenuEvent){
    	// The framework supplies the manager as Object. It is cast to IWDContextMenuManager before
    	// being passed to the delegate, so any other type throws ClassCastException. The method is
    	// final, so subclasses cannot override it.
    	delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, contextMenuEvent);
    }
    
  
    public void wdDoBeforeAction(IWDBeforeAction validation){
    	// Pre-action validation is passed straight to the delegate.
    	delegate.wdDoBeforeAction(validation);
    }

    public void wdFirePlugOperationCancelled() {
        // A plug without parameters gets an immutable empty map rather than a new HashMap.
        Map<String, Object> parameters = Collections.<String, Object>emptyMap();
    
        // Fires the outbound plug "OperationCancelled". The plug name is case sensitive and must
        // match the view's declared plug.
        this.wdAlterEgo.navigate("OperationCancelled", parameters);
      
    }

    public void wdFirePlugToAddNavNode(NavigationNode _MainNavigationNode) {
        final Map<String, Object> parameters = new HashMap<String,Object>();
        // The map key must equal the plug's parameter name "MainNavigationNode". A null node is
        // still put into the map, because HashMap accepts null values.
        parameters.put("MainNavigationNode", _MainNavigationNode);
    
        this.wdAlterEgo.navigate("ToAddNavNode", parameters);
      
    }

    public void wdFirePlugToMainPage() {
        Map<String, Object> parameters = Collections.<String, Object>emptyMap();
    
        // Fires "toMainPage" with no parameters. This plug name starts with a lower-case letter,
        // unlike "ToAddNavNode".
        this.wdAlterEgo.navigate("toMainPage", parameters);
      
    }

    public void wdFirePlugToSummaryPage(java.lang.String _ConfigurationName) {
        final Map<String, Object> parameters = new HashMap<String,Object>();
        // Passes the configuration name under the key "ConfigurationName" to the "toSummaryPage"
        // plug.
        parameters.put("ConfigurationName", _ConfigurationName);
    
        this.wdAlterEgo.navigate("toSummaryPage", parameters);
      
    }

    public void wdFirePlugToViewPersonalization(java.lang.String _viewId, UWLView _view, boolean _adminUser, java.lang.String _requestorID, java.lang.String _configNameSpace) {
        final Map<String, Object> parameters = new HashMap<String,Object>();
        parameters.put("viewId", _viewId);
        parameters.put("view", _view);
        // The boolean is autoboxed to Boolean because the map holds Objects.
        parameters.put("adminUser", _adminUser);
        parameters.put("requestorID", _requestorID);
        parameters.put("configNameSpace", _configNameSpace);
    
        // All five values go to "ToViewPersonalization" under keys that must match that plug's
        // parameter names exactly.
        this.wdAlterEgo.navigate("ToViewPersonalization", parameters);
      
    }

}
