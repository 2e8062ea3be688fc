/*
 * Builds the Web Dynpro view controller for a substitution-rule screen and forwards all of its
 * behaviour to a SubstitutionListView delegate. The class declares a context tree whose root holds
 * the user's own rules, other users' rules, status rows and display texts. The constructor
 * registers ten named actions. wdCreateUITree lays out two tables, a toolbar and a message area
 * bound to that context. Framework callbacks arrive either through the direct handler methods or
 * by name through wdInvokeEventHandler, and both paths end in the same delegate method.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.SubstitutionListView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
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
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

/**
 * Controller that owns the context metadata, the action registry entries and the UI tree for this
 * view, while SubstitutionListView holds the behaviour. It implements IGCIViewDelegate so the
 * generic view can call back into it by handler name and for lifecycle events.
 */
public class InternalSubstitutionListView extends GCIViewController implements IPrivateSubstitutionListView, IGCIViewDelegate
{

    /**
     * Fixed serial version so the serialized form of this controller keeps the same identity
     * across builds.
     */
    private static final long serialVersionUID = -1565508466484944297L;

    /**
     * Framework view object behind this controller; action lookup and creation, element creation,
     * localized texts, component interfaces and navigation all go through it.
     */
    private final IGCIView wdAlterEgo;
    /**
     * Receiver of every lifecycle call and event handler below; it is built with this controller,
     * so it can reach the context and actions through it.
     */
    private final SubstitutionListView delegate;

    /**
     * Metadata for the list of rules other users hold, which feeds OtherRulesTable. Java runs
     * field initializers in textual order, so this and the other node infos are complete before
     * infoContext below uses them as children.
     */
    IGCINodeInfo infoOthersSubstitution = GCIContext.createValueNode("OthersSubstitution", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("buttonText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("visibility", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null, null, false, null), GCIContext.createAttribute("modeText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("profileId", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("switchedOn", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("user", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("when", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("profileTitle", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("mode", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("userId", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[]) null);
    /**
     * Per-row status metadata that is nested under MySubstitution. Unlike the top-level Status
     * node it also carries an integer errorCode.
     */
    IGCINodeInfo infoSubstitutionStatus = GCIContext.createValueNode("SubstitutionStatus", false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("system", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("status", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("message", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("repairable", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("providerId", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("errorCode", "ddic:com.sap.dictionary.integer", null, null, false, null) }, (IGCINodeInfo[]) null);
    /**
     * Metadata for the user's own rules, which feed MyRulesTable. It lists infoSubstitutionStatus
     * as a child, so that field must stay declared above this one. Moved below it, the field would
     * still be null here and the child would be lost.
     */
    IGCINodeInfo infoMySubstitution = GCIContext.createValueNode("MySubstitution", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("buttonText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("modeText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("profileId", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("switchedOn", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("user", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("when", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("profileTitle", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("mode", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("userId", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("startDate", "ddic:com.sap.dictionary.date", null, null, false, null), GCIContext.createAttribute("activationText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("activationProblem", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("enabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("enableStatusLink", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, new IGCINodeInfo[] { infoSubstitutionStatus });
    /**
     * Metadata for the label strings that the UI tree binds through DisplayText paths (headers,
     * column captions, toolbar texts). Its first cardinality is ZERO_TO_ONE, so it holds at most
     * one element, unlike the MANY list nodes.
     */
    IGCINodeInfo infoDisplayText = GCIContext.createValueNode("DisplayText", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("slvHeader", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvUser_5", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvProfile", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvWhatToDo", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvRefresh", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvTextView1", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvDelete", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvCreateRule", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvHeaderText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvWhen", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvUser", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvOtherRulesTable", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvMyRulesTable", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("slvTextView2", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Status", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("turnOn", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("takeOver", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[]) null);
    /**
     * Metadata for a top-level status list with the same fields as SubstitutionStatus, minus
     * errorCode.
     */
    IGCINodeInfo infoStatus = GCIContext.createValueNode("Status", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("system", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("message", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("status", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("repairable", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("providerId", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[]) null);
    /**
     * Root metadata with cardinality ONE/ONE; it must be declared after the four children it
     * lists. Its four createMappedAttribute entries take their values from the .UWLSubstitution
     * paths named here rather than storing their own, while showStatusLink and forceRefresh are
     * local.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("showStatusLink", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("forceRefresh", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createMappedAttribute("disableTurnOffInSubstitution", ".UWLSubstitution.disableTurnOffInSubstitution", false), GCIContext.createMappedAttribute("displayCreateDeleteInSubstitution", ".UWLSubstitution.displayCreateDeleteInSubstitution", false), GCIContext.createMappedAttribute("hideRuleActivtionInSubstitution", ".UWLSubstitution.hideRuleActivtionInSubstitution", false), GCIContext.createMappedAttribute("addDefaultAllProfile", ".UWLSubstitution.addDefaultAllProfile", false) }, new IGCINodeInfo[] { infoOthersSubstitution, infoMySubstitution, infoDisplayText, infoStatus });
    /**
     * Root node instance built from infoContext. It stays null until the constructor calls
     * wdInitContextNode.
     */
    private IPrivateSubstitutionListView.IContextNode contextNode;

    private void wdInitContextNode()
    {
        // Creates the root with a null parent node, which makes it the top of this view's context
        // tree.
        contextNode = new IPrivateSubstitutionListView.IContextNode(this, infoContext, (Node) null);
    }

    /**
     * Returns the same root object as wdGetContext, typed as the generic IWDNode that the
     * framework expects.
     */
    public IWDNode wdGetRootNode()
    {
        return contextNode;
    }

    public IPrivateSubstitutionListView.IContextNode wdGetContext()
    {
        return contextNode;
    }

    /**
     * Looks up the action that the constructor registered under this exact name. The same pattern
     * holds for each wdGet...Action method below, so a name changed in one place must change in
     * the other.
     */
    public IWDAction wdGetCreateRuleAction()
    {
        return wdAlterEgo.getAction("CreateRule");
    }

    public IWDAction wdGetDeleteAction()
    {
        return wdAlterEgo.getAction("Delete");
    }

    public IWDAction wdGetTurnOnAction()
    {
        return wdAlterEgo.getAction("TurnOn");
    }

    public IWDAction wdGetTakeOverAction()
    {
        return wdAlterEgo.getAction("TakeOver");
    }

    public IWDAction wdGetRefreshAction()
    {
        return wdAlterEgo.getAction("Refresh");
    }

    public IWDAction wdGetDisplaySubstitutionStatusAction()
    {
        return wdAlterEgo.getAction("DisplaySubstitutionStatus");
    }

    public IWDAction wdGetDisplaySubstitutionStatus1Action()
    {
        return wdAlterEgo.getAction("DisplaySubstitutionStatus1");
    }

    public IWDAction wdGetSelectRowAction()
    {
        return wdAlterEgo.getAction("SelectRow");
    }

    public IWDAction wdGetYesAction()
    {
        return wdAlterEgo.getAction("Yes");
    }

    public IWDAction wdGetNoAction()
    {
        return wdAlterEgo.getAction("No");
    }

    /**
     * Creates an extra action with a null name, so it can only be used through the returned
     * reference and not through getAction.
     */
    public IWDAction wdCreateAction(IPrivateSubstitutionListView.WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    /**
     * Like wdCreateAction, but the given name lets the action be found again later with getAction.
     */
    public IWDAction wdCreateNamedAction(IPrivateSubstitutionListView.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The order of steps matters. super and the field initializers run first, so infoContext
     * exists when wdInitContextNode builds the root. The delegate is then built after the context
     * exists but before any of the ten actions below are registered.
     */
    public InternalSubstitutionListView(IGCIView alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        this.wdInitContextNode();
        this.delegate = new SubstitutionListView(this);

        // The five toolbar- and button-style actions take their texts from localized resource keys
        // of the form action.SubstitutionListView.<name>.
        wdAlterEgo.createAction("CreateRule", IPrivateSubstitutionListView.WDActionEventHandler.CREATE_RULE, wdAlterEgo.getLocalizedText("action.SubstitutionListView.CreateRule"), "");
        wdAlterEgo.createAction("Delete", IPrivateSubstitutionListView.WDActionEventHandler.DELETE, wdAlterEgo.getLocalizedText("action.SubstitutionListView.Delete"), "");
        wdAlterEgo.createAction("TurnOn", IPrivateSubstitutionListView.WDActionEventHandler.TURN_ON, wdAlterEgo.getLocalizedText("action.SubstitutionListView.TurnOn"), "");
        wdAlterEgo.createAction("TakeOver", IPrivateSubstitutionListView.WDActionEventHandler.TAKE_OVER, wdAlterEgo.getLocalizedText("action.SubstitutionListView.TakeOver"), "");
        wdAlterEgo.createAction("Refresh", IPrivateSubstitutionListView.WDActionEventHandler.REFRESH, wdAlterEgo.getLocalizedText("action.SubstitutionListView.Refresh"), "");
        // These five actions get empty texts. The elements that fire them either bind their own
        // text, such as LinkToAction1 and LinkToAction2, or show none, such as the table lead
        // selection.
        wdAlterEgo.createAction("DisplaySubstitutionStatus", IPrivateSubstitutionListView.WDActionEventHandler.DISPLAY_SUBSTITUTION_STATUS, "", "");
        wdAlterEgo.createAction("DisplaySubstitutionStatus1", IPrivateSubstitutionListView.WDActionEventHandler.DISPLAY_SUBSTITUTION_STATUS1, "", "");
        wdAlterEgo.createAction("SelectRow", IPrivateSubstitutionListView.WDActionEventHandler.SELECT_ROW, "", "");
        wdAlterEgo.createAction("Yes", IPrivateSubstitutionListView.WDActionEventHandler.YES, "", "");
        wdAlterEgo.createAction("No", IPrivateSubstitutionListView.WDActionEventHandler.NO, "", "");
    }

    /**
     * Exposes the framework view object as the public controller API.
     */
    public IWDViewController wdGetAPI()
    {
        return wdAlterEgo;
    }

    /**
     * Both lifecycle hooks hand off directly to the delegate and add no work of their own.
     */
    public void wdDoInit()
    {
        delegate.wdDoInit();
    }

    public void wdDoExit()
    {
        delegate.wdDoExit();
    }

    /**
     * Dispatches by exact, case-sensitive handler name. Each name maps to one delegate method, and
     * that method's result is dropped, so every match returns null. Branch order does not matter
     * because all names are distinct.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
    {
        if ("onPlugCancel".equals(handlerName))
        {
            delegate.onPlugCancel(event);
            return null;
        }

        if ("onPlugSave".equals(handlerName))
        {
            delegate.onPlugSave(event);
            return null;
        }

        if ("onActionCreateRule".equals(handlerName))
        {
            delegate.onActionCreateRule(event);
            return null;
        }

        if ("onActionDelete".equals(handlerName))
        {
            delegate.onActionDelete(event);
            return null;
        }

        if ("onActionTurnOn".equals(handlerName))
        {
            delegate.onActionTurnOn(event);
            return null;
        }

        if ("onActionTakeOver".equals(handlerName))
        {
            delegate.onActionTakeOver(event);
            return null;
        }

        if ("onActionRefresh".equals(handlerName))
        {
            delegate.onActionRefresh(event);
            return null;
        }

        if ("onActionDisplaySubstitutionStatus".equals(handlerName))
        {
            delegate.onActionDisplaySubstitutionStatus(event);
            return null;
        }

        if ("onActionDisplaySubstitutionStatus1".equals(handlerName))
        {
            delegate.onActionDisplaySubstitutionStatus1(event);
            return null;
        }

        if ("onActionSelectRow".equals(handlerName))
        {
            delegate.onActionSelectRow(event);
            return null;
        }

        if ("onActionYes".equals(handlerName))
        {
            delegate.onActionYes(event);
            return null;
        }

        if ("onActionNo".equals(handlerName))
        {
            delegate.onActionNo(event);
            return null;
        }

        // Any name not listed above ends here. The message names both the handler and the event so
        // the mismatch can be traced.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * The public handlers from here to onActionNo are a second entry point to the same delegate
     * methods that wdInvokeEventHandler reaches by name. Keep both in step when adding or renaming
     * a handler.
     */
    public void onPlugCancel(IWDCustomEvent wdEvent)
    {
        delegate.onPlugCancel(wdEvent);
    }

    public void onPlugSave(IWDCustomEvent wdEvent)
    {
        delegate.onPlugSave(wdEvent);
    }

    public void onActionCreateRule(IWDCustomEvent wdEvent)
    {
        delegate.onActionCreateRule(wdEvent);
    }

    public void onActionDelete(IWDCustomEvent wdEvent)
    {
        delegate.onActionDelete(wdEvent);
    }

    public void onActionTurnOn(IWDCustomEvent wdEvent)
    {
        delegate.onActionTurnOn(wdEvent);
    }

    public void onActionTakeOver(IWDCustomEvent wdEvent)
    {
        delegate.onActionTakeOver(wdEvent);
    }

    public void onActionRefresh(IWDCustomEvent wdEvent)
    {
        delegate.onActionRefresh(wdEvent);
    }

    public void onActionDisplaySubstitutionStatus(IWDCustomEvent wdEvent)
    {
        delegate.onActionDisplaySubstitutionStatus(wdEvent);
    }

    public void onActionDisplaySubstitutionStatus1(IWDCustomEvent wdEvent)
    {
        delegate.onActionDisplaySubstitutionStatus1(wdEvent);
    }

    public void onActionSelectRow(IWDCustomEvent wdEvent)
    {
        delegate.onActionSelectRow(wdEvent);
    }

    public void onActionYes(IWDCustomEvent wdEvent)
    {
        delegate.onActionYes(wdEvent);
    }

    public void onActionNo(IWDCustomEvent wdEvent)
    {
        delegate.onActionNo(wdEvent);
    }

    /**
     * Fetches the component's public interface registered as Substitution and casts it. A
     * differently typed interface under that name would fail with ClassCastException, and the same
     * holds for the three lookups below.
     */
    public IPublicSubstitution wdGetSubstitutionController()
    {
        return (IPublicSubstitution) wdAlterEgo.getComponentGCI().getPublicInterface("Substitution");
    }

    public IPublicUWLService wdGetUWLServiceController()
    {
        return (IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
    }

    public IPublicUWLSubstitutionInterface wdGetUWLSubstitutionInterfaceController()
    {
        return (IPublicUWLSubstitutionInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLSubstitutionInterface");
    }

    public IPublicUWLSubstitution wdGetUWLSubstitutionController()
    {
        return (IPublicUWLSubstitution) wdAlterEgo.getComponentGCI().getPublicInterface("UWLSubstitution");
    }

    /**
     * Builds the whole view top to bottom. The order of addChild calls fixes the vertical order:
     * header, intro text, message area with status link, own-rules table, an empty container, then
     * the others-rules table. Cell padding and spacing of 6 apply to every cell of the root grid.
     */
    public IWDViewElement wdCreateUITree()
    {
        IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
        _RootUIElementContainer__Layout.setCellPadding(6);
        _RootUIElementContainer__Layout.setCellSpacing(6);
        IWDTextView _HeaderText = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "HeaderText");
        _HeaderText.setDesign(WDTextViewDesign.valueOf("header1"));
        // All captions and labels in this tree bind to attributes of the single DisplayText
        // element, so filling that node sets every label at once.
        _HeaderText.bindText("DisplayText.slvHeaderText");
        IWDGridData _HeaderText__LayoutData = (IWDGridData) _HeaderText.createLayoutData(IWDGridData.class);
        _HeaderText__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _RootUIElementContainer.addChild(_HeaderText);
        _RootUIElementContainer.addChild(this.wdCreateUITreeForTransparentContainer2());
        _RootUIElementContainer.addChild(this.wdCreateUITreeForMessageContainer());
        IWDTable _MyRulesTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "MyRulesTable");
        // Single selection with onLeadSelect set to SelectRow, so picking a different row fires
        // that action. The table iterates the MySubstitution elements, one row per rule.
        _MyRulesTable.setSelectionMode(WDTableSelectionMode.valueOf("single"));
        _MyRulesTable.setWidth("100%");
        _MyRulesTable.bindDataSource("MySubstitution");
        _MyRulesTable.setOnLeadSelect(wdAlterEgo.getAction("SelectRow"));
        IWDGridData _MyRulesTable__LayoutData = (IWDGridData) _MyRulesTable.createLayoutData(IWDGridData.class);
        _MyRulesTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        // Each column pairs a caption bound to a DisplayText label with a cell editor bound to a
        // MySubstitution attribute; for example, Profile shows profileTitle under the slvProfile
        // label.
        IWDTableColumn _Profile = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Profile");
        IWDCaption _Profile_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Profile_header");
        _Profile_header.bindText("DisplayText.slvProfile");
        _Profile.setHeader(_Profile_header);
        IWDTextView _Profile_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Profile_editor");
        _Profile_editor.bindText("MySubstitution.profileTitle");
        _Profile.setTableCellEditor(_Profile_editor);
        _MyRulesTable.addColumn(_Profile);
        IWDTableColumn _User = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "User");
        IWDCaption _User_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "User_header");
        _User_header.bindText("DisplayText.slvUser");
        _User.setHeader(_User_header);
        IWDTextView _User_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "User_editor");
        _User_editor.bindText("MySubstitution.user");
        _User.setTableCellEditor(_User_editor);
        _MyRulesTable.addColumn(_User);
        IWDTableColumn _WhatToDo = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "WhatToDo");
        IWDCaption _WhatToDo_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "WhatToDo_header");
        _WhatToDo_header.bindText("DisplayText.slvWhatToDo");
        _WhatToDo.setHeader(_WhatToDo_header);
        IWDTextView _WhatToDo_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "WhatToDo_editor");
        _WhatToDo_editor.bindText("MySubstitution.modeText");
        _WhatToDo.setTableCellEditor(_WhatToDo_editor);
        _MyRulesTable.addColumn(_WhatToDo);
        IWDTableColumn _When = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "When");
        IWDCaption _When_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "When_header");
        _When_header.bindText("DisplayText.slvWhen");
        _When.setHeader(_When_header);
        IWDTextView _When_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "When_editor");
        _When_editor.bindText("MySubstitution.when");
        _When.setTableCellEditor(_When_editor);
        _MyRulesTable.addColumn(_When);
        // The activation column is captioned by slvHeader. Its cell is a link whose text comes
        // from the row's activationText and which fires DisplaySubstitutionStatus.
        IWDTableColumn _Activation = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Activation");
        IWDCaption _Column1_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column1_header");
        _Column1_header.bindText("DisplayText.slvHeader");
        _Activation.setHeader(_Column1_header);
        IWDLinkToAction _LinkToAction1 = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "LinkToAction1");
        _LinkToAction1.bindText("MySubstitution.activationText");
        _LinkToAction1.setOnAction(wdAlterEgo.getAction("DisplaySubstitutionStatus"));
        _Activation.setTableCellEditor(_LinkToAction1);
        _MyRulesTable.addColumn(_Activation);
        IWDTableColumn _Status = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Status");
        IWDCaption _Status_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Status_header");
        // The caption is bound to DisplayText.turnOn for both text and tooltip, so a long label
        // that is cut off still shows in full on hover.
        _Status_header.bindText("DisplayText.turnOn");
        _Status_header.bindTooltip("DisplayText.turnOn");
        _Status.setHeader(_Status_header);
        IWDButton _Button1 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button1");
        // Per-row button: enabled and label come from that row's enabled and buttonText, and a
        // click fires TurnOn. Rows whose enabled is false show a button that cannot be pressed.
        _Button1.bindEnabled("MySubstitution.enabled");
        _Button1.bindText("MySubstitution.buttonText");
        _Button1.setOnAction(wdAlterEgo.getAction("TurnOn"));
        _Status.setTableCellEditor(_Button1);
        _MyRulesTable.addColumn(_Status);
        IWDCaption _Header_1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Header_1");
        _Header_1.bindText("DisplayText.slvMyRulesTable");
        _MyRulesTable.setHeader(_Header_1);
        // Toolbar attached to the own-rules table, with create, delete and refresh buttons, each
        // tied to its action of the same name and labelled from DisplayText.
        IWDToolBar _ToolBar4 = (IWDToolBar) wdAlterEgo.createElement(IWDToolBar.class, "ToolBar4");
        IWDToolBarButton _CreateRule = (IWDToolBarButton) wdAlterEgo.createElement(IWDToolBarButton.class, "CreateRule");
        _CreateRule.bindText("DisplayText.slvCreateRule");
        _CreateRule.setOnAction(wdAlterEgo.getAction("CreateRule"));
        _ToolBar4.addToolBarItem(_CreateRule);
        IWDToolBarButton _Delete = (IWDToolBarButton) wdAlterEgo.createElement(IWDToolBarButton.class, "Delete");
        _Delete.bindText("DisplayText.slvDelete");
        _Delete.setOnAction(wdAlterEgo.getAction("Delete"));
        _ToolBar4.addToolBarItem(_Delete);
        IWDToolBarButton _Refresh = (IWDToolBarButton) wdAlterEgo.createElement(IWDToolBarButton.class, "Refresh");
        _Refresh.bindText("DisplayText.slvRefresh");
        _Refresh.setOnAction(wdAlterEgo.getAction("Refresh"));
        _ToolBar4.addToolBarItem(_Refresh);
        _MyRulesTable.setToolBar(_ToolBar4);
        _RootUIElementContainer.addChild(_MyRulesTable);
        _RootUIElementContainer.addChild(this.wdCreateUITreeForTransparentContainer1());
        // The others-rules table uses selection mode none and sets no lead-select action, so
        // clicking a row fires nothing. Its columns put User before Profile, the reverse of
        // MyRulesTable.
        IWDTable _OtherRulesTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "OtherRulesTable");
        _OtherRulesTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
        _OtherRulesTable.setWidth("100%");
        _OtherRulesTable.bindDataSource("OthersSubstitution");
        IWDGridData _OtherRulesTable__LayoutData = (IWDGridData) _OtherRulesTable.createLayoutData(IWDGridData.class);
        _OtherRulesTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDTableColumn _User_5 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "User_5");
        IWDCaption _User_header_6 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "User_header_6");
        _User_header_6.bindText("DisplayText.slvUser_5");
        _User_5.setHeader(_User_header_6);
        IWDTextView _User_editor_7 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "User_editor_7");
        _User_editor_7.bindText("OthersSubstitution.user");
        _User_5.setTableCellEditor(_User_editor_7);
        _OtherRulesTable.addColumn(_User_5);
        IWDTableColumn _Profile_2 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Profile_2");
        IWDCaption _Profile_header_3 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Profile_header_3");
        _Profile_header_3.bindText("DisplayText.slvProfile");
        _Profile_2.setHeader(_Profile_header_3);
        IWDTextView _Profile_editor_4 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Profile_editor_4");
        _Profile_editor_4.bindText("OthersSubstitution.profileTitle");
        _Profile_2.setTableCellEditor(_Profile_editor_4);
        _OtherRulesTable.addColumn(_Profile_2);
        IWDTableColumn _WhatToDo_8 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "WhatToDo_8");
        IWDCaption _WhatToDo_header_9 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "WhatToDo_header_9");
        _WhatToDo_header_9.bindText("DisplayText.slvWhatToDo");
        _WhatToDo_8.setHeader(_WhatToDo_header_9);
        IWDTextView _WhatToDo_editor_10 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "WhatToDo_editor_10");
        _WhatToDo_editor_10.bindText("OthersSubstitution.modeText");
        _WhatToDo_8.setTableCellEditor(_WhatToDo_editor_10);
        _OtherRulesTable.addColumn(_WhatToDo_8);
        IWDTableColumn _When_11 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "When_11");
        IWDCaption _When_header_12 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "When_header_12");
        _When_header_12.bindText("DisplayText.slvWhen");
        _When_11.setHeader(_When_header_12);
        IWDTextView _When_editor_13 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "When_editor_13");
        _When_editor_13.bindText("OthersSubstitution.when");
        _When_11.setTableCellEditor(_When_editor_13);
        _OtherRulesTable.addColumn(_When_11);
        // The take-over column mirrors the turn-on column, with caption and tooltip from
        // DisplayText.takeOver. Its button binds only its text, not enabled, and fires TakeOver.
        IWDTableColumn _Status_14 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Status_14");
        IWDCaption _Status_header_15 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Status_header_15");
        _Status_header_15.bindText("DisplayText.takeOver");
        _Status_header_15.bindTooltip("DisplayText.takeOver");
        _Status_14.setHeader(_Status_header_15);
        IWDButton _Button2 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button2");
        _Button2.bindText("OthersSubstitution.buttonText");
        _Button2.setOnAction(wdAlterEgo.getAction("TakeOver"));
        _Status_14.setTableCellEditor(_Button2);
        _OtherRulesTable.addColumn(_Status_14);
        IWDCaption _Header_1_17 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Header_1_17");
        // The caption's tooltip is set to an empty string while its text is bound to
        // slvOtherRulesTable.
        _Header_1_17.setTooltip("");
        _Header_1_17.bindText("DisplayText.slvOtherRulesTable");
        _OtherRulesTable.setHeader(_Header_1_17);
        _RootUIElementContainer.addChild(_OtherRulesTable);
        return _RootUIElementContainer;
    }

    /**
     * Left-aligned grid cell that holds one wrapping text view bound to slvTextView1. Wrapping
     * lets long text break over lines instead of widening the layout.
     */
    private IWDUIElement wdCreateUITreeForTransparentContainer2()
    {
        IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer2");
        IWDGridData _TransparentContainer2__LayoutData = (IWDGridData) _TransparentContainer2.createLayoutData(IWDGridData.class);
        _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDGridLayout _TransparentContainer2__Layout = (IWDGridLayout) _TransparentContainer2.createLayout(IWDGridLayout.class);
        IWDTextView _TextView1 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "TextView1");
        _TextView1.setWrapping(true);
        _TextView1.bindText("DisplayText.slvTextView1");
        IWDGridData _TextView1__LayoutData = (IWDGridData) _TextView1.createLayoutData(IWDGridData.class);
        _TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer2.addChild(_TextView1);
        return _TransparentContainer2;
    }

    /**
     * Two-column grid, so MessageArea1 and the status link sit side by side on one row. Adding a
     * third child would wrap it onto a new row.
     */
    private IWDUIElement wdCreateUITreeForMessageContainer()
    {
        IWDTransparentContainer _MessageContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "MessageContainer");
        IWDGridData _MessageContainer__LayoutData = (IWDGridData) _MessageContainer.createLayoutData(IWDGridData.class);
        _MessageContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDGridLayout _MessageContainer__Layout = (IWDGridLayout) _MessageContainer.createLayout(IWDGridLayout.class);
        _MessageContainer__Layout.setColCount(2);
        IWDMessageArea _MessageArea1 = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1");
        IWDGridData _MessageArea1__LayoutData = (IWDGridData) _MessageArea1.createLayoutData(IWDGridData.class);
        _MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _MessageContainer.addChild(_MessageArea1);
        IWDLinkToAction _LinkToAction2 = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "LinkToAction2");
        _LinkToAction2.bindText("DisplayText.Status");
        // The link's text comes from DisplayText.Status, and a click fires
        // DisplaySubstitutionStatus1, which is distinct from the per-row DisplaySubstitutionStatus
        // used in MyRulesTable.
        _LinkToAction2.setOnAction(wdAlterEgo.getAction("DisplaySubstitutionStatus1"));
        IWDGridData _LinkToAction2__LayoutData = (IWDGridData) _LinkToAction2.createLayoutData(IWDGridData.class);
        _LinkToAction2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _MessageContainer.addChild(_LinkToAction2);
        return _MessageContainer;
    }

    /**
     * Builds a left-aligned container with a flow layout and no children. It takes a grid cell
     * between the two tables in the root layout.
     */
    private IWDUIElement wdCreateUITreeForTransparentContainer1()
    {
        IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
        IWDGridData _TransparentContainer1__LayoutData = (IWDGridData) _TransparentContainer1.createLayoutData(IWDGridData.class);
        _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout) _TransparentContainer1.createLayout(IWDFlowLayout.class);
        return _TransparentContainer1;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        // Calls a static method on SubstitutionListView rather than the delegate instance, passing
        // this controller and its root context explicitly along with the view and first-time flag.
        SubstitutionListView.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
    }

    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
    {
        // The framework passes the manager as Object; the cast to IWDContextMenuManager throws
        // ClassCastException if another type arrives. final keeps subclasses from bypassing the
        // delegate here.
        this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    /**
     * Forwards the pre-action validation hook so the delegate can inspect or block the pending
     * action.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        this.delegate.wdDoBeforeAction(validation);
    }

    public void wdFirePlugCreateRule()
    {
        // Fires the CreateRule outbound plug with no parameters. Collections.emptyMap is
        // immutable, so nothing down the navigation path can add entries to this map.
        Map<String, Object> parameters = Collections.emptyMap();
        this.wdAlterEgo.navigate("CreateRule", parameters);
    }
}
