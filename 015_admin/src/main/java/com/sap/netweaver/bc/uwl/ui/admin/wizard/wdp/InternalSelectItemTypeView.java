/*
 * Connects a framework-generated view to the hand-written SelectItemTypeView logic. The framework
 * calls this controller for lifecycle, events, rendering and navigation. Nearly every call is
 * either forwarded to the delegate or turned into a call on the wrapped GCI view. The constructor
 * builds the root context node first, then the delegate, then registers seven named actions, which
 * the getters and wdCreateUITree later fetch by those same names. The page offers three
 * alternative choices, selected through radio buttons that share one context attribute, plus
 * Cancel and Next buttons. The wdFirePlug methods pack their arguments into parameter maps and
 * navigate through named outbound plugs.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.SelectItemTypeView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IPrivateSelectItemTypeView, so the delegate that receives this object can reach the
 * context, the actions and the plug methods declared below. Apart from the three node descriptors,
 * its state is the framework view, the delegate and the root context node, each assigned once
 * during construction.
 */
public class InternalSelectItemTypeView extends GCIViewController implements IPrivateSelectItemTypeView, IGCIViewDelegate{

    /**
     * Pins the serialization version. Changing it makes previously serialized forms of this
     * controller fail to deserialize.
     */
    private static final long serialVersionUID = -3843391170724915885L;

    // wdinterface-attributes-begin
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
    /**
     * Receives every lifecycle call and event handler that this class forwards, and is passed this
     * controller when it is built. The wdAlterEgo field above is the framework view that every
     * element creation, action lookup, localized text lookup and navigation request in this class
     * goes through.
     */
    private final SelectItemTypeView delegate;
    // wdinterface-attributes-end

    // wdinterface-binding-init
    IGCINodeInfo infoStepElement = GCIContext.createValueNode(
            "StepElement", true,
            com.sap.tc.cmi.metadata.CMICardinality.MANY,
            com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
            true,
            null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("Step1", "ddic:com.sap.dictionary.string", null, null, false,null), 
                    GCIContext.createAttribute("Step2", "ddic:com.sap.dictionary.string", null, null, false,null)},
            (IGCINodeInfo[])null);
    /**
     * Descriptor for a repeating child node holding one SelectedKey string per element. Like
     * StepElement above, it is declared with MANY and ZERO_TO_ONE cardinalities, while the root
     * node below uses ONE and ONE.
     */
    IGCINodeInfo infoRadioButton = GCIContext.createValueNode(
            "RadioButton", true,
            com.sap.tc.cmi.metadata.CMICardinality.MANY,
            com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
            true,
            null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("SelectedKey", "ddic:com.sap.dictionary.string", null, null, false,null)},
            (IGCINodeInfo[])null);
    /**
     * Root node descriptor that lists the attributes wdCreateUITree binds by name and attaches
     * StepElement and RadioButton as children. Java runs field initializers in textual order, so
     * both child descriptors already exist when this one is built. Five attributes are local
     * strings. NewConfigurationName and SelectedConfigurationName are mapped to paths under
     * UWLControlCenterConfiguration, so their values are read and written there rather than held
     * in this node. Renaming an attribute here without renaming the matching bindText, bindValue
     * or bindSelectedKey string breaks that binding.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
            "Context", true,
            com.sap.tc.cmi.metadata.CMICardinality.ONE,
            com.sap.tc.cmi.metadata.CMICardinality.ONE,
            true,
            null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("selectedConfiguration", "ddic:com.sap.dictionary.string", null, null, false,null), 
                    GCIContext.createAttribute("SelectedTaskID", "ddic:com.sap.dictionary.string", null, null, false,null),
                    GCIContext.createAttribute("NewTaskID", "ddic:com.sap.dictionary.string", null, null, false,null),
                    GCIContext.createMappedAttribute("NewConfigurationName", ".UWLControlCenterConfiguration.NewConfigurationName",false),
                    GCIContext.createMappedAttribute("SelectedConfigurationName", ".UWLControlCenterConfiguration.SelectedConfigurationName",false),
                    GCIContext.createAttribute("ChosenOperations", "ddic:com.sap.dictionary.string", null, null, false,null),
                    GCIContext.createAttribute("SelectedFunctionality", "ddic:com.sap.dictionary.string", null, null, false,null)},
            new IGCINodeInfo[] { 
                    infoStepElement,
                    infoRadioButton});
    /**
     * Root context node. It is null until wdInitContextNode runs in the constructor. After that it
     * is the single object returned by both wdGetRootNode and wdGetContext.
     */
    private IPrivateSelectItemTypeView.IContextNode contextNode;

    // wdinterface-binding-method-begin
    private void wdInitContextNode()
    {
       // Wraps the infoContext descriptor in a typed root node with no parent node. Field
       // initializers run right after super(alterEgo) returns, so infoContext and its two children
       // are complete by the time the constructor calls this.
       contextNode = new IPrivateSelectItemTypeView.IContextNode(this, infoContext, (Node) null);
    }
    // wdinterface-binding-method-end

    // wdinterface-getter-begin

    public IWDNode wdGetRootNode(){
        // Returns the same object as wdGetContext, typed as the generic IWDNode.
        return contextNode; 
    } 

    public IPrivateSelectItemTypeView.IContextNode wdGetContext()
    {
       // Typed access, used by wdDoModifyView below and available to the delegate through the
       // interface. It returns null only if called before the constructor reaches
       // wdInitContextNode.
       return contextNode;
    }

    public IWDAction wdGetToActionDefinitionAction()
    {
       // Looks the action up by its registered name on each call instead of caching it. The six
       // getters below follow the same pattern, so each name string must match its createAction
       // call in the constructor exactly, case included.
       return wdAlterEgo.getAction("toActionDefinition");
    }

    public IWDAction wdGetSetSelectedConfigurationAction()
    {
       return wdAlterEgo.getAction("setSelectedConfiguration");
    }

    public IWDAction wdGetOperationCancelledAction()
    {
       // Returns the same action that the Cancel button in wdCreateUITreeForCont_Buttons fires.
       return wdAlterEgo.getAction("operationCancelled");
    }

    public IWDAction wdGetTaskIDSelectedAction()
    {
       return wdAlterEgo.getAction("TaskIDSelected");
    }

    public IWDAction wdGetEnterNewConfigurationAction()
    {
       // Returns the action fired by pressing Enter in either input field of the create-new group.
       return wdAlterEgo.getAction("EnterNewConfiguration");
    }

    public IWDAction wdGetExistingConfSelectedAction()
    {
       // Returns the action fired when the configurations drop-down in Group1 changes its
       // selection.
       return wdAlterEgo.getAction("ExistingConfSelected");
    }

    public IWDAction wdGetExistingTaskIDSelectedAction()
    {
       // Returns the action fired when the task ID drop-down in Group2 changes its selection. It
       // is distinct from the TaskIDSelected action returned above.
       return wdAlterEgo.getAction("ExistingTaskIDSelected");
    }

    public IWDAction wdCreateAction(IPrivateSelectItemTypeView.WDActionEventHandler eventHandler, String text)  {
       // Passes null as the name, unlike wdCreateNamedAction. The returned object is therefore the
       // caller's handle to the action; there is no name to fetch it by through the getters above.
       return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(IPrivateSelectItemTypeView.WDActionEventHandler eventHandler, String name, String text)  {
       // Works like wdCreateAction but registers the action under the given name, the same way the
       // constructor registers its seven actions with fixed names.
       return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
    // wdinterface-getter-end

    // wdinterface-constructor-begin

    public InternalSelectItemTypeView(final com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
        // The framework superclass is initialized with the same view object that is stored in
        // wdAlterEgo next. This keeps the superclass and this wrapper acting on one view.
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        // Must come before the delegate is constructed. The delegate receives this controller, and
        // wdGetContext returns null until this call has run.
        wdInitContextNode();        
        // The only place the delegate is created. Because the field is final, every later
        // forwarding call goes to this one instance.
        this.delegate = new SelectItemTypeView(this);

        // Initialize actions
        wdAlterEgo.createAction("toActionDefinition", 
                IPrivateSelectItemTypeView.WDActionEventHandler.TO_ACTION_DEFINITION, "", "");
        // Each registration pairs a name with a WDActionEventHandler constant and empty text. The
        // handler names accepted by wdInvokeEventHandler follow the pattern "onAction" plus that
        // name. For example, setSelectedConfiguration is dispatched to
        // onActionsetSelectedConfiguration.
        wdAlterEgo.createAction("setSelectedConfiguration", 
                IPrivateSelectItemTypeView.WDActionEventHandler.SET_SELECTED_CONFIGURATION, "", "");
        wdAlterEgo.createAction("operationCancelled", 
                IPrivateSelectItemTypeView.WDActionEventHandler.OPERATION_CANCELLED, "", "");
        wdAlterEgo.createAction("TaskIDSelected", 
                IPrivateSelectItemTypeView.WDActionEventHandler.TASK_ID_SELECTED, "", "");
        wdAlterEgo.createAction("EnterNewConfiguration", 
                IPrivateSelectItemTypeView.WDActionEventHandler.ENTER_NEW_CONFIGURATION, "", "");
        wdAlterEgo.createAction("ExistingConfSelected", 
                IPrivateSelectItemTypeView.WDActionEventHandler.EXISTING_CONF_SELECTED, "", "");
        wdAlterEgo.createAction("ExistingTaskIDSelected", 
                IPrivateSelectItemTypeView.WDActionEventHandler.EXISTING_TASK_ID_SELECTED, "", "");
    }
    // wdinterface-constructor-end

    // wdmethod-getapi-begin
    public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
        // Exposes the framework view itself as the controller API, so callers receive the GCI view
        // rather than this wrapper.
        return wdAlterEgo;
    }
    // wdmethod-getapi-end

    // wdmethod-dodoinit-begin
    public void wdDoInit() {
        // Initialization is left entirely to the delegate; this class adds nothing before or after
        // the call.
        delegate.wdDoInit();
    }
    // wdmethod-dodoinit-end

    // wdmethod-dodoexit-begin
    public void wdDoExit() {
        // Cleanup is forwarded to the delegate unchanged, mirroring wdDoInit.
        delegate.wdDoExit();
    }
    // wdmethod-dodoexit-end

    // wdmethod-handleevent-begin
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // Dispatches by exact, case-sensitive string comparison over nine handler names: seven for
        // actions and two for inbound plugs. Each match forwards the event and returns null, since
        // no handler yields a result. Because equals is called on the literal, a null handlerName
        // matches nothing and falls through to the exception at the end instead of throwing
        // NullPointerException here.
        if (("onPlugfromActionDefinition").equals(handlerName)) {
            delegate.onPlugfromActionDefinition(event);
            return null;
        }
        if (("onActiontoActionDefinition").equals(handlerName)) {
            delegate.onActiontoActionDefinition(event);
            return null;
        }
        if (("onActionsetSelectedConfiguration").equals(handlerName)) {
            delegate.onActionsetSelectedConfiguration(event);
            return null;
        }
        if (("onActionoperationCancelled").equals(handlerName)) {
            delegate.onActionoperationCancelled(event);
            return null;
        }
        if (("onPlugFromMainPage").equals(handlerName)) {
            // This is the only dispatch that reads event parameters. The two booleans are read
            // from the event by name, so the plug that triggers FromMainPage must carry
            // IsItemLaunchSelected and IsCustomizeAttributesSelected under exactly these names for
            // the values to arrive.
            delegate.onPlugFromMainPage(event,event.getBoolean("IsItemLaunchSelected"),event.getBoolean("IsCustomizeAttributesSelected"));
            return null;
        }
        if (("onActionTaskIDSelected").equals(handlerName)) {
            delegate.onActionTaskIDSelected(event);
            return null;
        }
        if (("onActionEnterNewConfiguration").equals(handlerName)) {
            delegate.onActionEnterNewConfiguration(event);
            return null;
        }
        if (("onActionExistingConfSelected").equals(handlerName)) {
            delegate.onActionExistingConfSelected(event);
            return null;
        }
        if (("onActionExistingTaskIDSelected").equals(handlerName)) {
            delegate.onActionExistingTaskIDSelected(event);
            return null;
        }
        // Reached for any name not listed above, including names that differ only in case, such as
        // "onActionTaskIdSelected". The message carries both the requested handler name and the
        // event's own name.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
    // wdmethod-handleevent-end

    // wdmethod-comp-access-begin
    // Inbound plug "fromActionDefinition"
    public void onPlugfromActionDefinition( IWDCustomEvent wdEvent ) 
    {
        // The direct handler methods from here on repeat the string dispatch above, so the
        // delegate receives the same call whichever entry point the framework uses.
        delegate.onPlugfromActionDefinition(wdEvent);
    }
    // Event handler implementation for action "toActionDefinition"
    public void onActiontoActionDefinition( IWDCustomEvent wdEvent ) 
    {
        delegate.onActiontoActionDefinition(wdEvent);
    }
    // Event handler implementation for action "setSelectedConfiguration"
    public void onActionsetSelectedConfiguration( IWDCustomEvent wdEvent ) 
    {
        delegate.onActionsetSelectedConfiguration(wdEvent);
    }
    // Event handler implementation for action "operationCancelled"
    public void onActionoperationCancelled( IWDCustomEvent wdEvent ) 
    {
        delegate.onActionoperationCancelled(wdEvent);
    }
    // Inbound plug "FromMainPage"
    public void onPlugFromMainPage( IWDCustomEvent wdEvent ,boolean _IsItemLaunchSelected, boolean _IsCustomizeAttributesSelected) 
    {
        // Passes the two plug parameters through already unpacked, whereas the dispatch path in
        // wdInvokeEventHandler reads them from the event by name.
        delegate.onPlugFromMainPage(wdEvent,_IsItemLaunchSelected,_IsCustomizeAttributesSelected);
    }
    // Event handler implementation for action "TaskIDSelected"
    public void onActionTaskIDSelected( IWDCustomEvent wdEvent) 
    {
        delegate.onActionTaskIDSelected(wdEvent);
    }
    // Event handler implementation for action "EnterNewConfiguration"
    public void onActionEnterNewConfiguration( IWDCustomEvent wdEvent) 
    {
        delegate.onActionEnterNewConfiguration(wdEvent);
    }
    // Event handler implementation for action "ExistingConfSelected"
    public void onActionExistingConfSelected( IWDCustomEvent wdEvent) 
    {
        delegate.onActionExistingConfSelected(wdEvent);
    }
    // Event handler implementation for action "ExistingTaskIDSelected"
    public void onActionExistingTaskIDSelected( IWDCustomEvent wdEvent) 
    {
        delegate.onActionExistingTaskIDSelected(wdEvent);
    }
    public IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController()
    {
       // Looks up the component's public interface by name on every call and casts the result. The
       // name UWLControlCenterConfiguration is the same one that heads the paths of the two mapped
       // context attributes.
       return (IPublicUWLControlCenterConfiguration) wdAlterEgo.getComponentGCI().getPublicInterface("UWLControlCenterConfiguration");
    }
    // wdmethod-comp- access-end

    // wdmethod-create-layout-tree-begin
    public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {

        // Builds the whole page fresh on each call. The root is a transparent container at 45%
        // width with a two-column grid, so children fill cells left to right, row by row, in the
        // order they are added.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
        _RootUIElementContainer.setWidth("45%");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        _RootUIElementContainer__Layout.setColCount(2);
        _RootUIElementContainer.addChild(wdCreateUITreeForContRoadMap1());
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _txt_TopHeader = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "txt_TopHeader");
        // The header text is resolved from localized resources by key when the tree is built.
        // Wording therefore lives in the resource entry, not in this method.
        _txt_TopHeader.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.txt_TopHeader.text"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _txt_TopHeader__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _txt_TopHeader.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _txt_TopHeader__LayoutData.setColSpan(2);
        _txt_TopHeader__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _RootUIElementContainer.addChild(_txt_TopHeader);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _txt_Alternate = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "txt_Alternate");
        _txt_Alternate.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.txt_Alternate.text"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _txt_Alternate__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _txt_Alternate.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _txt_Alternate__LayoutData.setColSpan(2);
        _txt_Alternate__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _txt_Alternate__LayoutData.setPaddingBottom("15px");
        _RootUIElementContainer.addChild(_txt_Alternate);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView1");
        // Unlike the other texts, this one is bound to the ChosenOperations context attribute
        // rather than set once. It shows whatever string is stored in that attribute when the view
        // renders.
        _TextView1.bindText("ChosenOperations");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TextView1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _TextView1__LayoutData.setColSpan(2);
        _TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TextView1__LayoutData.setPaddingBottom("15px");
        _RootUIElementContainer.addChild(_TextView1);
        // The three choice containers alternate with two OR separators, and their order here is
        // their top-to-bottom order on screen. Each container sets colSpan 2, so it takes a full
        // grid row.
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_ChoseConfiguration());
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_OR2());
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_TaskID());
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_OR1());
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_CreateNew());
        // The button bar is created without colSpan. Every earlier child spans both columns, so
        // this bar lands in the left cell of the row after the create-new group.
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_Buttons());
        return _RootUIElementContainer;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForContRoadMap1() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _contRoadMap1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "contRoadMap1");
        // Each child's layout data type matches its parent's layout. The root uses a grid, so this
        // container gets GridData, while the road map inside this container's flow layout gets
        // FlowData. The same pairing holds for every container built below.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _contRoadMap1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _contRoadMap1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _contRoadMap1__LayoutData.setColSpan(2);
        _contRoadMap1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _contRoadMap1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _contRoadMap1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap _RoadMapNavigationSelect = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap.class, "RoadMapNavigationSelect");
        // The road map receives only an accessibility description in this method; no steps or
        // bindings are set on it here.
        _RoadMapNavigationSelect.setAccessibilityDescription(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.contRoadMap1.RoadMapNavigationSelect.Property.accessibilityDescription.value"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _RoadMapNavigationSelect__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _RoadMapNavigationSelect.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
        _contRoadMap1.addChild(_RoadMapNavigationSelect);
        return _contRoadMap1;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForCont_ChoseConfiguration() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _cont_ChoseConfiguration = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "cont_ChoseConfiguration");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cont_ChoseConfiguration__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _cont_ChoseConfiguration.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _cont_ChoseConfiguration__LayoutData.setColSpan(2);
        _cont_ChoseConfiguration__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _cont_ChoseConfiguration__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _cont_ChoseConfiguration.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        // A two-column grid inside the container lets Group1, with its own colSpan of 2, stretch
        // across the full width of the row.
        _cont_ChoseConfiguration__Layout.setColCount(2);
        _cont_ChoseConfiguration.addChild(wdCreateUITreeForGroup1());
        return _cont_ChoseConfiguration;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForCont_OR2() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _cont_OR2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "cont_OR2");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cont_OR2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _cont_OR2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _cont_OR2__LayoutData.setColSpan(2);
        _cont_OR2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _cont_OR2__LayoutData.setPaddingBottom("15px");
        _cont_OR2__LayoutData.setPaddingTop("15px");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _cont_OR2__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _cont_OR2.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _txt_OR2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "txt_OR2");
        // The header3 design and centered alignment set the separator between the
        // existing-configuration and task ID choices apart from the group captions.
        _txt_OR2.setDesign(WDTextViewDesign.valueOf("header3"));
        _txt_OR2.setHAlign(WDInputFieldAlignment.valueOf("center"));
        _txt_OR2.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_OR2.txt_OR2.text"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _txt_OR2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _txt_OR2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
        _cont_OR2.addChild(_txt_OR2);
        return _cont_OR2;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForCont_TaskID() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _cont_TaskID = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "cont_TaskID");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cont_TaskID__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _cont_TaskID.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _cont_TaskID__LayoutData.setColSpan(2);
        _cont_TaskID__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _cont_TaskID__LayoutData.setPaddingBottom("15px");
        _cont_TaskID__LayoutData.setPaddingTop("15px");
        // Unlike the other grid containers, no column count is set here, so this grid uses its
        // default column count.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _cont_TaskID__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _cont_TaskID.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        _cont_TaskID.addChild(wdCreateUITreeForGroup2());
        return _cont_TaskID;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForCont_OR1() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _cont_OR1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "cont_OR1");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cont_OR1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _cont_OR1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _cont_OR1__LayoutData.setColSpan(2);
        _cont_OR1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _cont_OR1__LayoutData.setPaddingBottom("15px");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _cont_OR1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _cont_OR1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _txt_OR1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "txt_OR1");
        _txt_OR1.setDesign(WDTextViewDesign.valueOf("header3"));
        _txt_OR1.setHAlign(WDInputFieldAlignment.valueOf("center"));
        // The second separator sits between the task ID choice and the create-new choice and is
        // styled the same way as txt_OR2.
        _txt_OR1.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_OR1.txt_OR1.text"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _txt_OR1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _txt_OR1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
        _cont_OR1.addChild(_txt_OR1);
        return _cont_OR1;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForCont_CreateNew() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _cont_CreateNew = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "cont_CreateNew");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cont_CreateNew__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _cont_CreateNew.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _cont_CreateNew__LayoutData.setColSpan(2);
        _cont_CreateNew__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _cont_CreateNew__LayoutData.setPaddingBottom("15px");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _cont_CreateNew__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _cont_CreateNew.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
        // Group3 sits in a flow layout, which is why wdCreateUITreeForGroup3 gives it FlowData
        // instead of the GridData that Group1 and Group2 receive.
        _cont_CreateNew.addChild(wdCreateUITreeForGroup3());
        return _cont_CreateNew;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForCont_Buttons() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _cont_Buttons = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "cont_Buttons");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cont_Buttons__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _cont_Buttons.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _cont_Buttons__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _cont_Buttons__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _cont_Buttons.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _button_Cancel = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "button_Cancel");
        _button_Cancel.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_Buttons.button_Cancel.text"));
        // Cancel fires operationCancelled, which reaches the delegate through
        // onActionoperationCancelled.
        _button_Cancel.setOnAction(wdAlterEgo.getAction("operationCancelled"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _button_Cancel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _button_Cancel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
        _cont_Buttons.addChild(_button_Cancel);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _button_Next = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "button_Next");
        _button_Next.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_Buttons.button_Next.text"));
        // Next is wired to toActionDefinition, so moving past this page starts in the delegate's
        // onActiontoActionDefinition.
        _button_Next.setOnAction(wdAlterEgo.getAction("toActionDefinition"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _button_Next__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _button_Next.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
        _cont_Buttons.addChild(_button_Next);
        return _cont_Buttons;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForGroup1() {
        // Existing-configuration choice: one radio button and one drop-down side by side in a
        // two-column grid, under a localized caption.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Group1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class, "Group1");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Group1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Group1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _Group1__LayoutData.setColSpan(2);
        _Group1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Group1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Group1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        _Group1__Layout.setColCount(2);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton _RadioButton1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton.class, "RadioButton1");
        // All three radio buttons bind the same SelectedFunctionality attribute with different
        // keys. Selecting one writes its key there, and the others then show as unselected. For
        // example, choosing this button stores ExistingConfiguration, RadioButton2 stores
        // ExistingTaskID and RadioButton3 stores NewConfiguration.
        _RadioButton1.setKeyToSelect("ExistingConfiguration");
        _RadioButton1.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_ChoseConfiguration.Group1.RadioButton1.text"));
        _RadioButton1.bindSelectedKey("SelectedFunctionality");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RadioButton1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RadioButton1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _RadioButton1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_RadioButton1);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _dropDown_Configurations = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class, "dropDown_Configurations");
        // Bound to the local selectedConfiguration attribute, with a lowercase s, which is
        // distinct from the mapped SelectedConfigurationName despite the similar name. A
        // DropDownByKey draws its entries from the value set of its bound attribute.
        _dropDown_Configurations.bindSelectedKey("selectedConfiguration");
        // The drop-down itself writes only selectedConfiguration. Any change to the
        // SelectedFunctionality radio key on selection is left to the ExistingConfSelected
        // handler.
        _dropDown_Configurations.setOnSelect(wdAlterEgo.getAction("ExistingConfSelected"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _dropDown_Configurations__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _dropDown_Configurations.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _dropDown_Configurations__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_dropDown_Configurations);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Group1_Header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Group1_Header");
        _Group1_Header.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_ChoseConfiguration.Group1.Header.text"));
        // The caption is attached as the group header, not added as a child, so it does not occupy
        // a grid cell.
        _Group1.setHeader(_Group1_Header);
        return _Group1;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForGroup2() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Group2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class, "Group2");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Group2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Group2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _Group2__LayoutData.setColSpan(2);
        _Group2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Group2__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Group2.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        _Group2__Layout.setColCount(2);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton _RadioButton2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton.class, "RadioButton2");
        _RadioButton2.setKeyToSelect("ExistingTaskID");
        _RadioButton2.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_TaskID.Group2.RadioButton2.text"));
        // Shares SelectedFunctionality with RadioButton1 and RadioButton3, so this button is
        // selected only while that attribute holds ExistingTaskID.
        _RadioButton2.bindSelectedKey("SelectedFunctionality");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RadioButton2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RadioButton2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _RadioButton2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group2.addChild(_RadioButton2);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _drpDown_TaskID = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class, "drpDown_TaskID");
        // Bound to SelectedTaskID. A change fires ExistingTaskIDSelected, not the similarly named
        // TaskIDSelected action.
        _drpDown_TaskID.bindSelectedKey("SelectedTaskID");
        _drpDown_TaskID.setOnSelect(wdAlterEgo.getAction("ExistingTaskIDSelected"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _drpDown_TaskID__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _drpDown_TaskID.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _drpDown_TaskID__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _drpDown_TaskID__LayoutData.setPaddingLeft("3px");
        _Group2.addChild(_drpDown_TaskID);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Group2_Header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Group2_Header");
        _Group2_Header.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_TaskID.Group2.Header.text"));
        _Group2.setHeader(_Group2_Header);
        return _Group2;
    }

    private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForGroup3() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Group3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class, "Group3");
        // Uses FlowData to match the flow layout of cont_CreateNew, the container that holds this
        // group.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Group3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _Group3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Group3__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Group3.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        _Group3__Layout.setColCount(2);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton _RadioButton3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton.class, "RadioButton3");
        _RadioButton3.setKeyToSelect("NewConfiguration");
        _RadioButton3.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_CreateNew.Group3.RadioButton3.text"));
        _RadioButton3.bindSelectedKey("SelectedFunctionality");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RadioButton3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RadioButton3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        // In the two-column grid, colSpan 2 gives the radio button a row of its own. The label and
        // input pairs then fill the next two rows: configuration name on row two, task ID on row
        // three.
        _RadioButton3__LayoutData.setColSpan(2);
        _RadioButton3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group3.addChild(_RadioButton3);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _label_SpecifyConfiguration = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class, "label_SpecifyConfiguration");
        // The label references its input by element ID. Renaming input_Configuration in its
        // createElement call requires changing this string as well.
        _label_SpecifyConfiguration.setLabelFor("input_Configuration");
        _label_SpecifyConfiguration.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_CreateNew.Group3.label_SpecifyConfiguration.text"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _label_SpecifyConfiguration__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _label_SpecifyConfiguration.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _label_SpecifyConfiguration__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group3.addChild(_label_SpecifyConfiguration);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _input_Configuration = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class, "input_Configuration");
        // Bound to the mapped NewConfigurationName, so the typed name is stored through the
        // mapping into UWLControlCenterConfiguration rather than in this view's own node.
        _input_Configuration.bindValue("NewConfigurationName");
        // Pressing Enter in this field or in input_NewTaskID fires the same EnterNewConfiguration
        // action, so both fields share one handler.
        _input_Configuration.setOnEnter(wdAlterEgo.getAction("EnterNewConfiguration"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _input_Configuration__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _input_Configuration.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _input_Configuration__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group3.addChild(_input_Configuration);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _txt_ItemType = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class, "txt_ItemType");
        // Same label-for rule: this string must equal the ID given to input_NewTaskID below.
        _txt_ItemType.setLabelFor("input_NewTaskID");
        _txt_ItemType.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_CreateNew.Group3.txt_ItemType.text"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _txt_ItemType__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _txt_ItemType.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _txt_ItemType__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group3.addChild(_txt_ItemType);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _input_NewTaskID = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class, "input_NewTaskID");
        // Bound to the local NewTaskID string, unlike the mapped configuration name in the row
        // above.
        _input_NewTaskID.bindValue("NewTaskID");
        _input_NewTaskID.setOnEnter(wdAlterEgo.getAction("EnterNewConfiguration"));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _input_NewTaskID__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _input_NewTaskID.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _input_NewTaskID__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _input_NewTaskID__LayoutData.setPaddingLeft("3px");
        _Group3.addChild(_input_NewTaskID);
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Group3_Header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Group3_Header");
        _Group3_Header.setText(wdAlterEgo.getLocalizedText("view.SelectItemTypeView.cont_CreateNew.Group3.Header.text"));
        _Group3.setHeader(_Group3_Header);
        return _Group3;
    }
    // wdmethod-create-layout-tree-end

    // wdmethod-do-modify-view-begin
    public void wdDoModifyView( com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime ) 
    {
        // Calls a static method rather than the delegate instance, passing this controller and its
        // context explicitly. The firstTime flag is passed through unchanged.
        SelectItemTypeView.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }
    // wdmethod-do-modify-view-end


    // wdmethod-do-context-menu-begin
    public final void wdOnContextMenu(final Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
        // The manager arrives as Object and is cast to IWDContextMenuManager. An object of any
        // other type throws ClassCastException here, before the delegate is called.
        delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event );
    }
    // wdmethod-do-context-menu-end


    // wdmethod-wddobeforeaction-begin
    public void wdDoBeforeAction( com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction action ) 
    {
        // The hook runs before action handlers and is forwarded to the delegate unchanged.
        delegate.wdDoBeforeAction(action);
    }
    // wdmethod-wddobeforeaction-end


    // wdmethod-fireplug-into-this-view-begin
    public void wdFirePlugToActionLauncher(boolean _IsNew, boolean _IsCustomizeAttributesSelected, ItemType _selectedItemType) 
    {     
        // A new map is built on each call to carry the plug parameters. The keys IsNew,
        // IsCustomizeAttributesSelected and selectedItemType are matched by name on the receiving
        // side, and the two booleans are autoboxed to Boolean.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("IsNew", _IsNew);
        parameters.put("IsCustomizeAttributesSelected", _IsCustomizeAttributesSelected);
        parameters.put("selectedItemType", _selectedItemType);
        // Plug names are case-sensitive strings. This one and ToCustomAttributes start with an
        // upper-case letter, while wdFirePlugToMainPage uses toMainPage.
        wdAlterEgo.navigate("ToActionLauncher", parameters);
    }

    public void wdFirePlugToCustomAttributes(boolean _IsNew, ItemType _selectedItemType) 
    {     
        // Works like the action launcher plug but without IsCustomizeAttributesSelected.
        // _selectedItemType goes into the HashMap as given, null included.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("IsNew", _IsNew);
        parameters.put("selectedItemType", _selectedItemType);
        wdAlterEgo.navigate("ToCustomAttributes", parameters);
    }
    public void wdFirePlugToMainPage() 
    {     
        // The plug takes no parameters, so the immutable empty map from Collections is passed
        // instead of a new HashMap. Any attempt to add entries to it throws
        // UnsupportedOperationException.
        Map<String, Object> parameters = Collections.emptyMap();
        wdAlterEgo.navigate("toMainPage", parameters);
    }
    // wdmethod-fireplug-into-this-view-end
}
