/*
 * Implements a view controller for looking up and resetting view personalizations: the user enters
 * a user name and a view name, selects a view from a filterable single-selection table, and
 * submits. All behaviour is delegated to a ManageViewPersonalization instance built with this
 * controller. The root context element holds userName, viewName, two filter values and the
 * resetButtonEnabled flag, plus a viewList child node whose rows each carry text and viewName. The
 * constructor creates four named actions, onSubmit, Filter, Select and RowSelection.
 * wdCreateUITree wires UI events to them, and the framework later routes them through
 * wdInvokeEventHandler to the delegate.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ManageViewPersonalization;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class InternalManageViewPersonalization extends GCIViewController
        implements IPrivateManageViewPersonalization, IGCIViewDelegate {

    private static final long serialVersionUID = -8287036970918379727L;

    /**
     * Framework-side view object used for action lookup and creation, element creation, localized
     * texts and component access.
     */
    private final IGCIView wdAlterEgo;

    /**
     * Target of every lifecycle hook, event handler and context menu call; created once in the
     * constructor.
     */
    private final ManageViewPersonalization delegate;

    /**
     * Metadata for the list of views shown in the table. MANY allows any number of rows and
     * ZERO_TO_ONE allows at most one selected row, which matches the table's single selection
     * mode. Its viewName attribute is separate from the root attribute of the same name.
     */
    IGCINodeInfo infoViewList = GCIContext.createValueNode("viewList", true,
            CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true,
            null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("text",
                            "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("viewName",
                            "ddic:com.sap.dictionary.string", null, null, false, null), },
            (IGCINodeInfo[]) null);

    /**
     * Metadata for the root node. Cardinality ONE/ONE means there is exactly one element, with
     * viewList as its only child node. The attribute names are the binding paths used for the
     * input fields, the column filters and the reset button's enabled state in wdCreateUITree.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
            CMICardinality.ONE, CMICardinality.ONE, true,
            null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("userName",
                            "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("viewName",
                            "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("filterViewId",
                            "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("filterViewName",
                            "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("resetButtonEnabled",
                            "ddic:com.sap.dictionary.boolean", null, null, false, null), },
            new IGCINodeInfo[] { infoViewList });

    private IPrivateManageViewPersonalization.IContextNode contextNode;

    private void wdInitContextNode() {
        // Builds the root context node from infoContext; the null parent makes it the root that
        // wdGetRootNode and wdGetContext return.
        this.contextNode = new IPrivateManageViewPersonalization.IContextNode(this, infoContext,
                (Node) null);
    }

    /**
     * Returns the context element for the GUI model.
     * 
     */
    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPrivateManageViewPersonalization.IContextNode wdGetContext() {
        return this.contextNode;
    }

    /**
     * Returns the standard action for onSubmit.
     * 
     */
    public IWDAction wdGetOnSubmitAction() {
        // Each of these getters returns the action registered under the same name in the
        // constructor; a name changed in one place must be changed in all three, including
        // wdCreateUITree.
        return wdAlterEgo.getAction("onSubmit");
    }

    /**
     * Returns the standard action for Filter.
     * 
     */
    public IWDAction wdGetFilterAction() {
        return wdAlterEgo.getAction("Filter");
    }

    /**
     * Returns the standard action for Select.
     * 
     */
    public IWDAction wdGetSelectAction() {
        return wdAlterEgo.getAction("Select");
    }

    /**
     * Returns the standard action for RowSelection.
     * 
     */
    public IWDAction wdGetRowSelectionAction() {
        return wdAlterEgo.getAction("RowSelection");
    }

    /**
     * Returns an action with the specified event handler and text. The ID of
     * the created action is undefined.
     * 
     */
    public IWDAction wdCreateAction(
            IPrivateManageViewPersonalization.WDActionEventHandler eventHandler, String text) {
        // Passing null as the ID lets the framework choose one, so the action is reachable only
        // through the returned reference.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    /**
     * Returns a named action with the specified ID, event handler and text.
     * 
     */
    public IWDAction wdCreateNamedAction(
        IPrivateManageViewPersonalization.WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public InternalManageViewPersonalization(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        // The context is created before the delegate, so the delegate's constructor can already
        // reach it through wdGetContext.
        wdInitContextNode();
        delegate = new ManageViewPersonalization(this);
        // All four actions get empty text because the buttons set their own localized text. They
        // must exist before wdCreateUITree runs, since that method only looks them up.
        wdAlterEgo.createAction("onSubmit", IPrivateManageViewPersonalization.WDActionEventHandler.ON_SUBMIT, "", "");
        wdAlterEgo.createAction("Filter", IPrivateManageViewPersonalization.WDActionEventHandler.FILTER, "", "");
        wdAlterEgo.createAction("Select", IPrivateManageViewPersonalization.WDActionEventHandler.SELECT, "", "");
        wdAlterEgo.createAction("RowSelection", IPrivateManageViewPersonalization.WDActionEventHandler.ROW_SELECTION, "", "");
    }

    public IWDViewController wdGetAPI() {
        return wdAlterEgo;
    }

    /**
     * Called by the framework to initialize the view
     * controller.
     * 
     */
    public void wdDoInit() {
        delegate.wdDoInit();
    }

    /**
     * Called by the framework to cleanup the view
     * controller.
     * 
     */
    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Called by the framework to invoke the event handler
     * 
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
            throws NoSuchMethodException {
        // String-based dispatch by handler name: each of the four known names forwards the event
        // to the delegate method of the same name and returns null.
        if ("onActiononSubmit".equals(handlerName)) {
            delegate.onActiononSubmit(event);
            return null;
        }
        if ("onActionFilter".equals(handlerName)) {
            delegate.onActionFilter(event);
            return null;
        }
        if ("onActionSelect".equals(handlerName)) {
            delegate.onActionSelect(event);
            return null;
        }
        if ("onActionRowSelection".equals(handlerName)) {
            delegate.onActionRowSelection(event);
            return null;
        }
        // Unknown handler names end in an exception that names both the handler and the event.
        throw new NoSuchMethodException("Eventhandler " + handlerName
                + " not found for event " + event.getName());
    }

    /**
     * The framework dispatches events to this hook method according to the event
     * binding.
     * 
     */
    public void onActiononSubmit(IWDCustomEvent wdEvent) {
        delegate.onActiononSubmit(wdEvent);
    }

    /**
     * The framework dispatches events to this hook method according to the event
     * binding.
     * 
     */
    public void onActionFilter(IWDCustomEvent wdEvent) {
        delegate.onActionFilter(wdEvent);
    }

    /**
     * The framework dispatches events to this hook method according to the event
     * binding.
     * 
     */
    public void onActionSelect(IWDCustomEvent wdEvent) {
        delegate.onActionSelect(wdEvent);
    }

    /**
     * The framework dispatches events to this hook method according to the event
     * binding.
     * 
     */
    public void onActionRowSelection(IWDCustomEvent wdEvent) {
        delegate.onActionRowSelection(wdEvent);
    }

    /**
     * Returns controller instance of UWLConfigurationAdmin used in this component
     */
    public IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController() {

        // Resolves the used controller by its registered name and casts it; the cast fails if the
        // object under that name has another type.
        IPublicUWLConfigurationAdmin wdUsedControllerPublicControler = (IPublicUWLConfigurationAdmin) wdAlterEgo
                .getComponentGCI().getPublicInterface(
                        "UWLConfigurationAdmin");

        return wdUsedControllerPublicControler;
    }

    /**
     * Call the framework to create the UI Element tree for the layout
     *  RootUIElementContainer
     * 
     */
    public IWDViewElement wdCreateUITree() {
        IWDViewElement root = null;

        {
            // Root container of the view; all elements are added to it in row order, and the grid
            // layout fills the cells from left to right.
            IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo
                    .createElement(
                            IWDTransparentContainer.class,
                            "RootUIElementContainer");
            {
                IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
                        .createLayout(IWDGridLayout.class);
                _RootUIElementContainer__Layout.setCellPadding(1);
                _RootUIElementContainer__Layout.setCellSpacing(1);
                // With two columns the elements fall into rows as follows: TextView1 spans both
                // columns in row 1, Label1 and InputField1 form row 2, Label2 and InputField2 form
                // row 3, the Select button and the table share row 4, and Button1 spans row 5.
                // Inserting or removing an element shifts every later cell.
                _RootUIElementContainer__Layout.setColCount(2);
            }

            {
                IWDTextView _TextView1 = (IWDTextView) wdAlterEgo
                        .createElement(IWDTextView.class, "TextView1");
                _TextView1
                        .setText(wdAlterEgo
                                .getLocalizedText("view.ManageViewPersonalization.TextView1.text"));
                {
                    IWDGridData _TextView1__LayoutData = (IWDGridData) _TextView1
                            .createLayoutData(IWDGridData.class);
                    // Spanning both columns keeps the introductory text on a row of its own, so
                    // the label and input pairs that follow start in column 1.
                    _TextView1__LayoutData.setColSpan(2);
                    _TextView1__LayoutData.setHAlign(WDCellHAlign
                            .valueOf("left"));
                }
                _RootUIElementContainer.addChild(_TextView1);
            }

            {
                IWDLabel _Label1 = (IWDLabel) wdAlterEgo.createElement(
                        IWDLabel.class, "Label1");
                // Links the label to the element ID "InputField1"; renaming that element breaks
                // the association.
                _Label1.setLabelFor("InputField1");
                _Label1.setText(wdAlterEgo
                        .getLocalizedText("view.ManageViewPersonalization.Label1.text"));
                {
                    IWDGridData _Label1__LayoutData = (IWDGridData) _Label1
                            .createLayoutData(IWDGridData.class);
                    _Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                }
                _RootUIElementContainer.addChild(_Label1);
            }

            {
                IWDInputField _InputField1 = (IWDInputField) wdAlterEgo
                        .createElement(IWDInputField.class, "InputField1");
                _InputField1.setLength(40);
                // The user name is read from and written to the root userName attribute.
                _InputField1.bindValue("userName");
                // Pressing Enter in the user name field fires the same Select action as the button
                // next to the table.
                _InputField1.setOnEnter(wdAlterEgo.getAction("Select"));
                {
                    IWDGridData _InputField1__LayoutData = (IWDGridData) _InputField1
                            .createLayoutData(IWDGridData.class);
                    _InputField1__LayoutData.setHAlign(WDCellHAlign
                            .valueOf("left"));
                }
                _RootUIElementContainer.addChild(_InputField1);
            }

            {
                IWDLabel _Label2 = (IWDLabel) wdAlterEgo.createElement(
                        IWDLabel.class, "Label2");
                // Links the label to the element ID "InputField2", the view name field created
                // next.
                _Label2.setLabelFor("InputField2");
                _Label2.setText(wdAlterEgo
                        .getLocalizedText("view.ManageViewPersonalization.Label2.text"));
                {
                    IWDGridData _Label2__LayoutData = (IWDGridData) _Label2
                            .createLayoutData(IWDGridData.class);
                    _Label2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                }
                _RootUIElementContainer.addChild(_Label2);
            }

            {
                IWDInputField _InputField2 = (IWDInputField) wdAlterEgo
                        .createElement(IWDInputField.class, "InputField2");
                _InputField2.setLength(40);
                // Binds to the root viewName attribute, not to viewList.viewName, so typing here
                // does not change any table row.
                _InputField2.bindValue("viewName");
                {
                    IWDGridData _InputField2__LayoutData = (IWDGridData) _InputField2
                            .createLayoutData(IWDGridData.class);
                    _InputField2__LayoutData.setHAlign(WDCellHAlign
                            .valueOf("left"));
                }
                _RootUIElementContainer.addChild(_InputField2);
            }

            {
                IWDButton _Button = (IWDButton) wdAlterEgo.createElement(
                        IWDButton.class, "Button");
                _Button.setText(wdAlterEgo
                        .getLocalizedText("view.ManageViewPersonalization.Button.text"));
                // Select is fired from two places: this button and Enter in the user name field.
                _Button.setOnAction(wdAlterEgo.getAction("Select"));
                {
                    IWDGridData _Button__LayoutData = (IWDGridData) _Button
                            .createLayoutData(IWDGridData.class);
                    _Button__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                    _Button__LayoutData.setPaddingRight("3px");
                    _Button__LayoutData.setPaddingTop("3px");
                    // Top alignment plus small top and right padding keeps the button level with
                    // the table's upper edge, since both sit in row 4.
                    _Button__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
                }
                _RootUIElementContainer.addChild(_Button);
            }

            {
                IWDTable _Table = (IWDTable) wdAlterEgo.createElement(
                        IWDTable.class, "Table");
                _Table.setFooterVisible(false);
                // Single selection mode matches the ZERO_TO_ONE selection cardinality of the
                // viewList node.
                _Table.setSelectionMode(WDTableSelectionMode
                        .valueOf("single"));
                // One table row is shown per element of the viewList child node.
                _Table.bindDataSource("viewList");
                // Filtering raises the Filter action, and the rows shown are whatever the delegate
                // leaves in viewList.
                _Table.setOnFilter(wdAlterEgo.getAction("Filter"));
                // Changing the lead selection (the selected row) raises RowSelection.
                _Table.setOnLeadSelect(wdAlterEgo.getAction("RowSelection"));
                {
                    IWDGridData _Table__LayoutData = (IWDGridData) _Table
                            .createLayoutData(IWDGridData.class);
                    _Table__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                    _Table__LayoutData.setPaddingBottom("3px");
                    _Table__LayoutData.setPaddingTop("3px");
                    // The table takes 90% of the width of its grid cell in column 2, with 3px of
                    // padding above and below.
                    _Table__LayoutData.setWidth("90%");
                }
                {
                    IWDTableColumn _TableColumn = (IWDTableColumn) wdAlterEgo
                            .createElement(
                                    IWDTableColumn.class, "TableColumn");
                    _TableColumn.setIsFiltered(true);
                    // The filter entry for this column, which shows viewList.text, is stored in
                    // the root attribute filterViewName.
                    _TableColumn.bindFilterValue("filterViewName");
                    {
                        IWDCaption _Header1 = (IWDCaption) wdAlterEgo
                                .createElement(IWDCaption.class, "Header1");
                        _Header1
                                .setText(wdAlterEgo
                                        .getLocalizedText("view.ManageViewPersonalization.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.TableColumn.Header.text"));
                        _TableColumn.setHeader(_Header1);
                    }
                    {
                        IWDTextView _TextView = (IWDTextView) wdAlterEgo
                                .createElement(IWDTextView.class, "TextView");
                        // Cell paths are relative to the table's data source, so "viewList.text"
                        // shows each row's text attribute read-only.
                        _TextView.bindText("viewList.text");
                        _TableColumn.setTableCellEditor(_TextView);
                    }
                    _Table.addGroupedColumn(_TableColumn);
                }
                {
                    IWDTableColumn _TableColumn1 = (IWDTableColumn) wdAlterEgo
                            .createElement(
                                    IWDTableColumn.class, "TableColumn1");
                    _TableColumn1.setIsFiltered(true);
                    // The filter entry for this column, which shows viewList.viewName, is stored
                    // in the root attribute filterViewId.
                    _TableColumn1.bindFilterValue("filterViewId");
                    {
                        IWDCaption _Header2 = (IWDCaption) wdAlterEgo
                                .createElement(IWDCaption.class, "Header2");
                        _Header2
                                .setText(wdAlterEgo
                                        .getLocalizedText("view.ManageViewPersonalization.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.TableColumn1.Header.text"));
                        _TableColumn1.setHeader(_Header2);
                    }
                    {
                        IWDTextView _TextView2 = (IWDTextView) wdAlterEgo
                                .createElement(IWDTextView.class, "TextView2");
                        // Shows each row's viewName attribute read-only.
                        _TextView2.bindText("viewList.viewName");
                        _TableColumn1.setTableCellEditor(_TextView2);
                    }
                    _Table.addGroupedColumn(_TableColumn1);
                }
                {
                    // Header caption for the whole table, separate from the two column headers.
                    IWDCaption _Header = (IWDCaption) wdAlterEgo.createElement(
                            IWDCaption.class, "Header");
                    _Header.setText(wdAlterEgo
                            .getLocalizedText("view.ManageViewPersonalization.Table.Header.text"));
                    _Table.setHeader(_Header);
                }
                _RootUIElementContainer.addChild(_Table);
            }

            {
                IWDButton _Button1 = (IWDButton) wdAlterEgo.createElement(
                        IWDButton.class, "Button1");
                _Button1.setText(wdAlterEgo
                        .getLocalizedText("view.ManageViewPersonalization.Button1.text"));
                // The delegate enables or disables this button by setting the boolean
                // resetButtonEnabled attribute in the root context.
                _Button1.bindEnabled("resetButtonEnabled");
                // This is the only element wired to onSubmit.
                _Button1.setOnAction(wdAlterEgo.getAction("onSubmit"));
                {
                    IWDGridData _Button1__LayoutData = (IWDGridData) _Button1
                            .createLayoutData(IWDGridData.class);
                    // Spanning both columns places the button alone on the last row under the
                    // label column.
                    _Button1__LayoutData.setColSpan(2);
                    _Button1__LayoutData
                            .setHAlign(WDCellHAlign.valueOf("left"));
                }
                _RootUIElementContainer.addChild(_Button1);
            }
            root = _RootUIElementContainer;
        }

        return root;
    }

    public void wdDoModifyView(final IWDView view, final boolean firstTime) {
        // Passes this controller and its context to a static method of ManageViewPersonalization,
        // together with the unchanged view and firstTime flag.
        ManageViewPersonalization.wdDoModifyView(this, this.wdGetContext(), view,
                firstTime);
    }

    /**
     * All control IWDContextMenu objects trigger this event.
     * 
     */
    public final void wdOnContextMenu(Object contextMenuManager,
            IWDContextMenuEvent event) {
        // The framework passes the manager as an Object, and the cast requires it to be an
        // IWDContextMenuManager.
        delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
        // Forwards the before-action hook to the delegate before any of the four actions is
        // handled.
        delegate.wdDoBeforeAction(validation);
    }
}
