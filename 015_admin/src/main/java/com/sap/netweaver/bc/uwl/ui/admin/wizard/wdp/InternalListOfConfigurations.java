/*
 * Controller for a wizard page on the Web Dynpro framework, where the user picks one of four radio
 * options and presses a Next button. The constructor builds the context node, creates the
 * ListOfConfigurations delegate and registers seven named actions, in that order. wdCreateUITree
 * later looks up those actions by name to wire the radio buttons and the button. Lifecycle calls
 * and event handlers are forwarded to the delegate, either by string name through
 * wdInvokeEventHandler or through the direct public methods. The two wdFirePlug methods leave the
 * page by navigating the view with an outbound plug name and a parameter map.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.ListOfConfigurations;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Builds its own UI tree and fires its own plugs, but forwards lifecycle, context menu,
 * before-action and every handler call to one ListOfConfigurations instance.
 */
public class InternalListOfConfigurations extends GCIViewController implements
        IPrivateListOfConfigurations, IGCIViewDelegate {

    private static final long serialVersionUID = -2369994857547024133L;

    /**
     * Framework view object received in the constructor; every action lookup, element creation,
     * localized text and navigation in this class goes through it.
     */
    private final IGCIView wdAlterEgo;
    /**
     * Constructed with this controller; it receives every forwarded call, so it must exist before
     * the framework calls wdDoInit or any handler.
     */
    private final ListOfConfigurations delegate;
    /**
     * Metadata for the "RadioButtons" value node: cardinality MANY, selection ZERO_TO_ONE, with
     * one string attribute SelectedKey that all four radio buttons bind to. This field must stay
     * above infoContext, because field initializers run in textual order and infoContext puts this
     * object into its child array; swapping them would store null there.
     */
    IGCINodeInfo infoRadioButtons = GCIContext.createValueNode("RadioButtons",
            true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
            new IGCIAttributeInfo[] { GCIContext.createAttribute("SelectedKey",
                    "ddic:com.sap.dictionary.string", null, null, false, null) },
            (IGCINodeInfo[]) null);
    /**
     * Metadata for the root node "Context": exactly one element, three boolean attributes and the
     * RadioButtons child node. The radio binding path "RadioButtons.SelectedKey" relies on that
     * child name.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
            CMICardinality.ONE, CMICardinality.ONE, true, null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("EnableNext",
                            "ddic:com.sap.dictionary.boolean", null, null, false, null),
                    GCIContext.createAttribute("CustomizeAttributes",
                            "ddic:com.sap.dictionary.boolean", null, null, false, null),
                    GCIContext.createAttribute("ItemLaunchConfiguration",
                            "ddic:com.sap.dictionary.boolean", null, null, false, null) },
            new IGCINodeInfo[] { infoRadioButtons });
    /**
     * Stays null until wdInitContextNode runs in the constructor.
     */
    private IContextNode contextNode;

    /**
     * Field initializers run right after super(alterEgo) returns, so infoContext is already built
     * when the constructor calls this; the root node gets no parent node.
     */
    private void wdInitContextNode() {
        this.contextNode = new IContextNode(this, infoContext, (Node) null);
    }

    /**
     * Returns the same object as wdGetContext, typed as the generic node the framework expects.
     */
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }

    public IContextNode wdGetContext() {
        return contextNode;
    }

    /**
     * Each action getter finds its action by the name the constructor registered, so a getter and
     * its createAction call must use the same string; it returns whatever the view holds under
     * that name, cast to IWDAction.
     */
    public IWDAction wdGetToNavigationNodeAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("toNavigationNode");
        return action;
    }

    public IWDAction wdGetItemTypeChosenAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("ItemTypeChosen");
        return action;
    }

    public IWDAction wdGetItemLaunchSelectedAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("ItemLaunchSelected");
        return action;
    }

    public IWDAction wdGetCustomizeSelectedAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("CustomizeSelected");
        return action;
    }

    public IWDAction wdGetToSearchItemTypeAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("ToSearchItemType");
        return action;
    }

    public IWDAction wdGetRadioSelectedAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("RadioSelected");
        return action;
    }

    public IWDAction wdGetGoToNextPageAction() {
        IWDAction action = (IWDAction) wdAlterEgo.getAction("GoToNextPage");
        return action;
    }

    /**
     * Creates an action at runtime with no name and a null fourth argument, unlike the
     * constructor, which passes empty strings for text and the fourth argument.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        final IWDAction action = wdAlterEgo.createAction(null, eventHandler, text, null);
        return action;
    }

    /**
     * Same as wdCreateAction, except the caller supplies the action name, so the action can later
     * be found through getAction.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name,
            String text) {
        final IWDAction action = wdAlterEgo.createAction(name, eventHandler, text, null);
        return action;
    }

    // constructor
    public InternalListOfConfigurations(IGCIView alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        // The context node exists before the delegate is constructed with this, so wdGetContext
        // returns a node, not null, from that point on.
        this.wdInitContextNode();
        this.delegate = new ListOfConfigurations(this);
        // Registers seven actions. Each name matches a getter above and pairs with a handler
        // constant; the framework later calls wdInvokeEventHandler with "onAction" plus the name,
        // for example "RadioSelected" becomes "onActionRadioSelected". wdCreateUITree fetches
        // "RadioSelected" and "GoToNextPage" by name, so it depends on this registration.
        wdAlterEgo.createAction("toNavigationNode",
                IPrivateListOfConfigurations.WDActionEventHandler.TO_NAVIGATION_NODE, "", "");
        wdAlterEgo.createAction("ItemTypeChosen",
                IPrivateListOfConfigurations.WDActionEventHandler.ITEM_TYPE_CHOSEN, "", "");
        wdAlterEgo.createAction("ItemLaunchSelected",
                IPrivateListOfConfigurations.WDActionEventHandler.ITEM_LAUNCH_SELECTED, "", "");
        wdAlterEgo.createAction("CustomizeSelected",
                IPrivateListOfConfigurations.WDActionEventHandler.CUSTOMIZE_SELECTED, "", "");
        wdAlterEgo.createAction("ToSearchItemType",
                IPrivateListOfConfigurations.WDActionEventHandler.TO_SEARCH_ITEM_TYPE, "", "");
        wdAlterEgo.createAction("RadioSelected",
                IPrivateListOfConfigurations.WDActionEventHandler.RADIO_SELECTED, "", "");
        wdAlterEgo.createAction("GoToNextPage",
                IPrivateListOfConfigurations.WDActionEventHandler.GO_TO_NEXT_PAGE, "", "");
    }

    /*
     * web dynpro methods
     */
    public IWDViewController wdGetAPI() {
        // Returns the framework view object itself as the controller API.
        return wdAlterEgo;
    }

    /**
     * Initialisation is left entirely to the delegate.
     */
    public void wdDoInit() {
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Dispatches by exact, case-sensitive string comparison. "onActiontoNavigationNode" keeps the
     * lowercase t of its action name "toNavigationNode". On a match it calls the delegate method
     * of the same name and returns null, because none of these handlers produce a value.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
            throws NoSuchMethodException {

        // Events
        if ("onPlugcontrolReturns".equals(handlerName)) {
            delegate.onPlugcontrolReturns(event);

            return null;
        }

        // Actions
        if ("onActiontoNavigationNode".equals(handlerName)) {
            delegate.onActiontoNavigationNode(event);

            return null;
        }
        if ("onActionItemTypeChosen".equals(handlerName)) {
            delegate.onActionItemTypeChosen(event);

            return null;
        }
        if ("onActionItemLaunchSelected".equals(handlerName)) {
            delegate.onActionItemLaunchSelected(event);

            return null;
        }
        if ("onActionCustomizeSelected".equals(handlerName)) {
            delegate.onActionCustomizeSelected(event);

            return null;
        }
        if ("onActionToSearchItemType".equals(handlerName)) {
            delegate.onActionToSearchItemType(event);

            return null;
        }
        if ("onActionRadioSelected".equals(handlerName)) {
            delegate.onActionRadioSelected(event);

            return null;
        }
        if ("onActionGoToNextPage".equals(handlerName)) {
            delegate.onActionGoToNextPage(event);

            return null;
        }

        // An unmatched name, such as "onActionradioSelected" with the wrong case, ends here. The
        // message reads event.getName(), so a null event with an unknown name raises
        // NullPointerException instead.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
                + event.getName());
    }

    /**
     * The direct handler methods make the same delegate calls as the string dispatch, so both
     * routes produce the same behaviour.
     */
    public void onPlugcontrolReturns(IWDCustomEvent wdEvent) {
        delegate.onPlugcontrolReturns(wdEvent);
    }

    public void onActiontoNavigationNode(IWDCustomEvent wdEvent) {
        delegate.onActiontoNavigationNode(wdEvent);
    }

    public void onActionItemTypeChosen(IWDCustomEvent wdEvent) {
        delegate.onActionItemTypeChosen(wdEvent);
    }

    public void onActionItemLaunchSelected(IWDCustomEvent wdEvent) {
        delegate.onActionItemLaunchSelected(wdEvent);
    }

    public void onActionCustomizeSelected(IWDCustomEvent wdEvent) {
        delegate.onActionCustomizeSelected(wdEvent);
    }

    public void onActionToSearchItemType(IWDCustomEvent wdEvent) {
        delegate.onActionToSearchItemType(wdEvent);
    }

    public void onActionRadioSelected(IWDCustomEvent wdEvent) {
        delegate.onActionRadioSelected(wdEvent);
    }

    public void onActionGoToNextPage(IWDCustomEvent wdEvent) {
        delegate.onActionGoToNextPage(wdEvent);
    }

    /**
     * Builds the page top-down: a root grid container at 75% width, then a header2-styled title,
     * the header text, the radio block and the button bar, in that order. All visible strings come
     * from localized text keys under "view.ListOfConfigurations".
     */
    public IWDViewElement wdCreateUITree() {
        final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(
                IWDTransparentContainer.class, "RootUIElementContainer");
        _RootUIElementContainer.setWidth("75%");
        final IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
        final IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(
                IWDTextView.class, "DefaultTextView");
        _DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2"));
        _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.DefaultTextView.text"));
        final IWDGridData _DefaultTextView__LayoutData = (IWDGridData) _DefaultTextView.createLayoutData(IWDGridData.class);
        _DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _RootUIElementContainer.addChild(_DefaultTextView);
        // The addChild order sets the order in which the sections appear inside the root grid;
        // reordering these calls moves them on the page.
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_Header());
        _RootUIElementContainer.addChild(wdCreateUITreeForMainContainer1());
        _RootUIElementContainer.addChild(wdCreateUITreeForCont_Buttons());
        return _RootUIElementContainer;
    }

    /**
     * A flow container holding one localized text, left-aligned with 7px above it.
     */
    private IWDUIElement wdCreateUITreeForCont_Header() {
        final IWDTransparentContainer _cont_Header = (IWDTransparentContainer) wdAlterEgo.createElement(
                IWDTransparentContainer.class, "cont_Header");
        final IWDGridData _cont_Header__LayoutData = (IWDGridData) _cont_Header.createLayoutData(IWDGridData.class);
        _cont_Header__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _cont_Header__LayoutData.setPaddingTop("7px");
        final IWDFlowLayout _cont_Header__Layout = (IWDFlowLayout) _cont_Header.createLayout(IWDFlowLayout.class);
        final IWDTextView _txt_Header = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class,
                "txt_Header");
        _txt_Header.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.cont_Header.txt_Header.text"));
        final IWDFlowData _txt_Header__LayoutData = (IWDFlowData) _txt_Header.createLayoutData(IWDFlowData.class);
        _cont_Header.addChild(_txt_Header);
        return _cont_Header;
    }

    /**
     * Builds a two-column grid of four radio buttons, each followed by its label. All four bind
     * the same SelectedKey attribute, so choosing one stores its key there, and a radio shows as
     * selected only while the attribute equals its own key. Every selection fires RadioSelected,
     * which reaches onActionRadioSelected on the delegate.
     */
    private IWDUIElement wdCreateUITreeForMainContainer1() {
        final IWDTransparentContainer _mainContainer1 = (IWDTransparentContainer) wdAlterEgo.createElement(
                IWDTransparentContainer.class, "mainContainer1");
        final IWDGridData _mainContainer1__LayoutData = (IWDGridData) _mainContainer1.createLayoutData(IWDGridData.class);
        _mainContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _mainContainer1__LayoutData.setPaddingTop("7px");
        final IWDGridLayout _mainContainer1__Layout = (IWDGridLayout) _mainContainer1.createLayout(IWDGridLayout.class);
        // With two columns, the add order radio, label, radio, label gives four rows, each pairing
        // a radio with its label; adding or removing a single element would shift every later
        // pair.
        _mainContainer1__Layout.setColCount(2);
        final IWDRadioButton _radio_CustomAttr = (IWDRadioButton) wdAlterEgo.createElement(
                IWDRadioButton.class, "radio_CustomAttr");
        // Choosing this radio writes "CustomAttributes" into RadioButtons.SelectedKey.
        _radio_CustomAttr.setKeyToSelect("CustomAttributes");
        _radio_CustomAttr.bindSelectedKey("RadioButtons.SelectedKey");
        _radio_CustomAttr.setOnSelect(((IWDAction) wdAlterEgo.getAction("RadioSelected")));
        final IWDGridData _radio_CustomAttr__LayoutData = (IWDGridData) _radio_CustomAttr.createLayoutData(IWDGridData.class);
        _radio_CustomAttr__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _radio_CustomAttr__LayoutData.setPaddingBottom("7px");
        _mainContainer1.addChild(_radio_CustomAttr);
        final IWDLabel _TextView1 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "TextView1");
        // The string must equal the id passed to createElement for the radio, here
        // "radio_CustomAttr", for the label to attach to it.
        _TextView1.setLabelFor("radio_CustomAttr");
        _TextView1.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.mainContainer1.TextView1.text"));
        final IWDGridData _TextView1__LayoutData = (IWDGridData) _TextView1.createLayoutData(IWDGridData.class);
        _TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _mainContainer1.addChild(_TextView1);
        final IWDRadioButton _radio_ActionLauncher = (IWDRadioButton) wdAlterEgo.createElement(
                IWDRadioButton.class, "radio_ActionLauncher");
        // Writes "ActionLauncher" into SelectedKey when chosen.
        _radio_ActionLauncher.setKeyToSelect("ActionLauncher");
        _radio_ActionLauncher.bindSelectedKey("RadioButtons.SelectedKey");
        _radio_ActionLauncher.setOnSelect(((IWDAction) wdAlterEgo.getAction("RadioSelected")));
        final IWDGridData _radio_ActionLauncher__LayoutData = (IWDGridData) _radio_ActionLauncher.createLayoutData(IWDGridData.class);
        _radio_ActionLauncher__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _radio_ActionLauncher__LayoutData.setPaddingBottom("7px");
        _mainContainer1.addChild(_radio_ActionLauncher);
        final IWDLabel _TextView2 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "TextView2");
        _TextView2.setLabelFor("radio_ActionLauncher");
        _TextView2.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.mainContainer1.TextView2.text"));
        final IWDGridData _TextView2__LayoutData = (IWDGridData) _TextView2.createLayoutData(IWDGridData.class);
        _TextView2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _mainContainer1.addChild(_TextView2);
        final IWDRadioButton _radio_Both = (IWDRadioButton) wdAlterEgo.createElement(
                IWDRadioButton.class, "radio_Both");
        // Writes "CustomizeAndActionLauncher" when chosen, the third of the four keys.
        _radio_Both.setKeyToSelect("CustomizeAndActionLauncher");
        _radio_Both.bindSelectedKey("RadioButtons.SelectedKey");
        _radio_Both.setOnSelect(((IWDAction) wdAlterEgo.getAction("RadioSelected")));
        final IWDGridData _radio_Both__LayoutData = (IWDGridData) _radio_Both.createLayoutData(IWDGridData.class);
        _radio_Both__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _radio_Both__LayoutData.setPaddingBottom("7px");
        _mainContainer1.addChild(_radio_Both);
        final IWDLabel _TextView3 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "TextView3");
        _TextView3.setLabelFor("radio_Both");
        _TextView3.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.mainContainer1.TextView3.text"));
        final IWDGridData _TextView3__LayoutData = (IWDGridData) _TextView3.createLayoutData(IWDGridData.class);
        _TextView3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _mainContainer1.addChild(_TextView3);
        final IWDRadioButton _radio_Navigation = (IWDRadioButton) wdAlterEgo.createElement(
                IWDRadioButton.class, "radio_Navigation");
        // Writes "NavigationNode" when chosen, the last key.
        _radio_Navigation.setKeyToSelect("NavigationNode");
        _radio_Navigation.bindSelectedKey("RadioButtons.SelectedKey");
        _radio_Navigation.setOnSelect(((IWDAction) wdAlterEgo.getAction("RadioSelected")));
        final IWDGridData _radio_Navigation__LayoutData = (IWDGridData) _radio_Navigation.createLayoutData(IWDGridData.class);
        _radio_Navigation__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _radio_Navigation__LayoutData.setPaddingBottom("7px");
        _mainContainer1.addChild(_radio_Navigation);
        final IWDLabel _TextView4 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "TextView4");
        _TextView4.setLabelFor("radio_Navigation");
        _TextView4.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.mainContainer1.TextView4.text"));
        final IWDGridData _TextView4__LayoutData = (IWDGridData) _TextView4.createLayoutData(IWDGridData.class);
        _TextView4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _mainContainer1.addChild(_TextView4);
        return _mainContainer1;
    }

    /**
     * A flow container, with 15px above it, holding the single Next button. Pressing it fires
     * GoToNextPage, which wdInvokeEventHandler routes to the delegate's onActionGoToNextPage.
     */
    private IWDUIElement wdCreateUITreeForCont_Buttons() {
        final IWDTransparentContainer _cont_Buttons = (IWDTransparentContainer) wdAlterEgo.createElement(
                IWDTransparentContainer.class, "cont_Buttons");
        final IWDGridData _cont_Buttons__LayoutData = (IWDGridData) _cont_Buttons.createLayoutData(IWDGridData.class);
        _cont_Buttons__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _cont_Buttons__LayoutData.setPaddingTop("15px");
        final IWDFlowLayout _cont_Buttons__Layout = (IWDFlowLayout) _cont_Buttons.createLayout(IWDFlowLayout.class);
        final IWDButton _btn_Next1 = (IWDButton) wdAlterEgo.createElement(IWDButton.class,
                "btn_Next1");
        _btn_Next1.setText(wdAlterEgo.getLocalizedText("view.ListOfConfigurations.cont_Buttons.btn_Next1.text"));
        _btn_Next1.setOnAction(((IWDAction) wdAlterEgo.getAction("GoToNextPage")));
        final IWDFlowData _btn_Next1__LayoutData = (IWDFlowData) _btn_Next1.createLayoutData(IWDFlowData.class);
        _cont_Buttons.addChild(_btn_Next1);
        return _cont_Buttons;
    }

    /*
     * WDP methods
     */
    public void wdDoModifyView(IWDView view, boolean firstTime) {
        // A static method on ListOfConfigurations is called here, not the delegate instance; it
        // receives this controller, the root context and the view, and firstTime is passed through
        // unchanged.
        ListOfConfigurations.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
    }

    /**
     * The framework passes the manager as Object; the cast throws ClassCastException if it is not
     * an IWDContextMenuManager.
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
        delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    /**
     * Pre-action validation is left entirely to the delegate.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation) {
        delegate.wdDoBeforeAction(validation);
    }

    /**
     * Navigates through the "toNavigationNode" plug with an immutable empty map, so this plug
     * carries no parameters.
     */
    public void wdFirePlugToNavigationNode() {
        Map<String, Object> parameters = Collections.<String, Object> emptyMap();
        wdAlterEgo.navigate("toNavigationNode", parameters);
    }

    /**
     * Boxes both flags into a new map under fixed keys before navigating through
     * "ToSelectItemType". For example, (true, false) sends IsItemLaunchSelected=true and
     * IsCustomizeAttributesSelected=false; the receiving side must use the same key strings.
     */
    public void wdFirePlugToSelectItemType(boolean _IsItemLaunchSelected,
            boolean _IsCustomizeAttributesSelected) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("IsItemLaunchSelected", _IsItemLaunchSelected);
        parameters.put("IsCustomizeAttributesSelected", _IsCustomizeAttributesSelected);
        wdAlterEgo.navigate("ToSelectItemType", parameters);
    }

}
