/*
 * Builds the Web Dynpro table for the current UWL view's items, along with the global action
 * buttons that go either into the table's toolbar or into a container below it. createTable reads
 * the current UWLView element and state information to set the header, design, selection mode,
 * visible row count, sort and row-selection mappings, optional row grouping and columns. It
 * attaches the top toolbar when the view's action position is "top". Each toolbar builder copies
 * the view's global actions, finds or creates its host element by a fixed name, clears it, and
 * fills it through an addToolBarActions overload. That overload filters and deduplicates actions
 * and enables each button according to the current item. updateBottomGlobalActions reruns both
 * builders, so the area that matches the view's position is refilled.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowGrouping;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This class contains methods to generate a table and its refined controls for UWL view vision.
 * 
 */
public class TableCreator extends TableColumnCreator {
    /**
     * Action names for adding to or removing from navigation; both overloads of addToolBarActions
     * always filter these two names out, so they never get a button.
     */
    private static final String REMOVE_FROM_NAV_ACTION   = "removeFromNavigation";
    private static final String ADD_TO_NAV_ACTION        = "addToNavigation";
    /**
     * Name of the Web Dynpro action wired to the button of the action named by PERSONALIZE_ACTION,
     * in place of the generic UWLActions handler.
     */
    private static final String PERSONALIZE_VIEW = "PersonalizeView";
    private static final String PERSONALIZE_ACTION = "personalize";
    /** The bottom area (button bar) name. */
    private static final String BOTTOM_GLOBAL_AREA = "BottomGlobalActions";
    /** The top area (button bar) name. */
    private static final String TOP_GLOBAL_AREA = "TopGlobalActions";
    /**
     * Web Dynpro action set as the table's lead-select handler when the view's selection mode is
     * SINGLESELECT or MULTISELECT.
     */
    public static final String ROW_SELECTION_ACTION = "RowSelection";
    /** The position "top". */
    public static final String TOP_POSITION = "top";
    /**
     * Values whose buttons keep the item-based enabled state while a subprocess of the current
     * item runs. SUB_PROCESS_ONLY_ACTION is compared with the action's display_order_priority
     * property, while the other three are compared with the action name.
     */
    private static final String RELATIVE_ROOM_ACTION = "relatedroom";
    private static final String SUB_PROCESS_ONLY_ACTION = "uwlSubprocessRunningOnly";
    private static final String REFRESH_DETAIL = "refreshDetail";
    private static final String RETURN_TO_UWL = "uwlReturnToTable";
    /**
     * Logging location used when the item lookup for the subprocess check throws a UWLException.
     */
    private static Location location = Location.getLocation(TableCreator.class.getName());

	/**
	 * Constructor creates a TableCreator instance
     * 
	 * @param wdThis        The WebDynpro View Controller
     * @param wdContext     WebDynpro Context
     * @param view          The WebDynpro view
     * @param locale        The user locale
     * @param uwlService    The UWL ServiceHelper
	 */
	public TableCreator(
            IPrivateUWLMainView wdThis,
            IPrivateUWLMainView.IContextNode wdContext,
            IWDView view,
            Locale locale,
            ServiceHelper uwlService) {
	
        // A new ModelHelper over the same view controller, context and service helper is handed to
        // the superclass along with the other arguments.
        super(wdThis, wdContext, view, locale, uwlService, new ModelHelper(wdThis, wdContext, uwlService));
	}

	/**
     * This method creates the UWL table dynamically.
     * @return The table.
     */
    public IWDTable createTable(Set excludeAction) {
        // Returns null when there is no current UWLView element or when it has no id. Otherwise
        // that id is passed as the element key for both the table and its header caption.
        IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
        if (viewElement != null && viewElement.getId() != null) {

            String viewId = viewElement.getId();

            IWDTable table = (IWDTable) createElement(IWDTable.class, viewId, null);
            table.createLayoutData(IWDGridData.class);
            // Rows are bound to the context node named by the model helper, the same node whose
            // attributes createRowGrouping binds to.
            table.bindDataSource(this.modelHelper.getDataNodeName());
            wdContext.currentControlsElement().getDisplayPopIn();
            // The read-only flag comes from the interface controller's state information, not from
            // the view element.
            table.setReadOnly(wdThis.wdGetUWLMainInterfaceController()
                    .wdGetContext()
                    .currentStateInformationElement()
                    .getIsTableReadOnly());
            // The header caption is created only when the view asks for a header, and its text is
            // bound to the UWLView.text context attribute.
            if(viewElement.getHeaderVisible()) {
                IWDCaption _Header = (IWDCaption) createElement(
                    IWDCaption.class,
                    viewId,
                    "TableHeader");
                _Header.bindText("UWLView.text");
                table.setHeader(_Header);
            }
            table.setFooterVisible(viewElement.getFooterVisible());
            // This is null when the actions go to the bottom area or when no button survives
            // filtering, and in either case no toolbar is set on the table.
            IWDToolBar toolBar = createTopGlobalActions(excludeAction);
            if (toolBar != null) {
                table.setToolBar(toolBar);
            }
            table.setWidth("100%");
            // Only a non-null enumeration value parsed from the configured design name is applied.
            // With no design name the table keeps its default design.
            String design = viewElement.getTableDesign();
            if(design != null) {
                WDTableDesign tDesign = WDTableDesign.valueOf(design);
                if (tDesign != null) {
                    table.setDesign(tDesign);
                }
            }
            table.setGridMode(WDTableGridMode.HORIZONTAL);
            
            // When the selection mode is null, neither the selection mode nor the lead-select
            // action is set. Any value other than SINGLESELECT or MULTISELECT, including NONE,
            // gives selection mode NONE and a null lead-select action.
            String selectionMode = viewElement.getSelectionMode();
            if (selectionMode != null) {
                WDTableSelectionMode sMode = WDTableSelectionMode.NONE;
                IWDAction rowSelect = null;
                if ("SINGLESELECT".equals(selectionMode)) {
                    sMode = WDTableSelectionMode.SINGLE;
                    rowSelect = getAction(TableCreator.ROW_SELECTION_ACTION);
                } else if ("MULTISELECT".equals(selectionMode)) {
                    sMode = WDTableSelectionMode.MULTI;
                    rowSelect = getAction(TableCreator.ROW_SELECTION_ACTION);
                }
            
                table.setSelectionMode(sMode);
                table.setOnLeadSelect(rowSelect);
            }

            // These counts come from the main component controller's state information, while the
            // preview flag below is read from this view's own context.
            IPublicUWLMain.IStateInformationElement sie = wdThis.wdGetUWLMainController()
                    .wdGetContext()
                    .currentStateInformationElement();
            boolean isPersonalized = viewElement.getIsPersonalizedView();
            int initialRowSize = sie.getInitialRowCount();
            int expandedRowSize = sie.getExpandedRowCount();
            int viewRowSize = viewElement.getVisbleRowSize();
            boolean displayPreview = wdContext.currentStateInformationElement().getDisplayPreview();
            boolean expandTable = sie.getExpandTableAreaWhenPreviewOff();
            // The expanded row count is requested only when the preview is off, expansion is
            // enabled and rows are selectable. For example, preview off, expansion on and
            // MULTISELECT give true, while a selection mode of NONE (in any case) or null gives
            // false.
            boolean useExpandedRowSize = !displayPreview && expandTable && (selectionMode != null) && !selectionMode
                    .equalsIgnoreCase("NONE");
            int rowSize = AbstractComponentUtil.numberOfRowsToDisplay(isPersonalized, useExpandedRowSize,
                    initialRowSize,
                    expandedRowSize,
                    viewRowSize);
            // An initial row count below -1 together with an empty UWLItem node forces zero
            // visible rows. For example, -2 with no items sets rowSize to 0 whatever
            // numberOfRowsToDisplay returned.
            if(initialRowSize < -1 && wdContext.nodeUWLItem().size() == 0) {
                rowSize = 0;
            }
            table.setVisibleRowCount(rowSize);

            // The ColumnSort action is enabled again on every build. The sort event's col
            // parameter reaches it as columnId, and the lead-select event's row parameter reaches
            // the lead-select action as uwlRowSelections.
            IWDAction _action = getAction("ColumnSort");
            _action.setEnabled(true);
            table.setOnSort(_action);
            table.mappingOfOnSort().addSourceMapping("col", "columnId");
            table.mappingOfOnLeadSelect().addSourceMapping("row", "uwlRowSelections");

            // Grouping is added only when the cached session state requires it and the model holds
            // more than one item, so a list with 0 or 1 items is shown ungrouped.
            boolean TableRowGroupingNeeded = ModelHelper.isGroupingRequired(this.uwlService.getCachedSessionStateInformation());
            if (TableRowGroupingNeeded && modelHelper.getNumberOfItems(false) > 1) {
                createRowGrouping(table);
            }
            
            // Columns are added after the row arrangement is set, and the finished table is
            // returned for the caller to place.
            addTableColumns(table);
            return table;
        }
        return null;
    }
    
    /**
     * This method creates the row grouping of the table.
     * @param _Table the table
     */
    private void createRowGrouping(IWDTable _Table) {
        // Every grouping binding is a path under the table's data node. For a node named Items,
        // the expanded flag binds to Items.expanded and the group data to Items.GroupDataNode.
        String contextNodeName = this.modelHelper.getDataNodeName() + ".";

        IWDTableRowGrouping _TableRowGrouping = (IWDTableRowGrouping)createElement(
            IWDTableRowGrouping.class,
            "TableRowGrouping",
            null);
        _TableRowGrouping.bindExpanded(contextNodeName + "expanded");
        _TableRowGrouping.bindGroupData(contextNodeName + "GroupDataNode");

        // The group header caption takes its text, icon and tooltip from the groupHeader,
        // imagePath and tooltip attributes of that same node.
        IWDCaption _Header3 = (IWDCaption)createElement(IWDCaption.class, "TableRowGroupingHeaderText", null);
        _Header3.bindText(contextNodeName + "groupHeader");

        _Header3.bindImageSource(contextNodeName + "imagePath");

        _Header3.bindTooltip(contextNodeName + "tooltip");
        _TableRowGrouping.setHeader(_Header3);

        _Table.setRowArrangement(_TableRowGrouping);
    }

    /**
     * Runs both builders, and only the one that matches the view's action position does any work.
     * Their return values are dropped, so the refilled element shows only where it already sits in
     * the layout, found again by its fixed name.
     */
    public void updateBottomGlobalActions(final Set excludeActions) {
        if (isGlobalActionSupported()) {
            createTopGlobalActions(excludeActions);
            createBottomGlobalActions(excludeActions);
        }
    }

    /**
     * This method creates toolbars that contain actions in the top.
     * @return The tool bar
     */
    public IWDToolBar createTopGlobalActions(final Set excludeActions) {
        // Stays null, and is returned as null, whenever the position is not top.
        IWDToolBar toolBar = null;
        // A current UWLView element is required here, since its action position is read without a
        // null check.
        IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.currentUWLViewElement();
        String position = viewElement.getGlobalActionPosition();
        if (TableCreator.TOP_POSITION.equals(position) ) {

            if (!isGlobalActionSupported()) {
                return toolBar;
            }

            // The view's list is copied so that later steps work on a separate list. A null or
            // empty list leaves the copy empty.
            List viewGlobalActions = viewElement.getGlobalActions();
            List globalActions = new ArrayList();
            if (viewGlobalActions != null && !viewGlobalActions.isEmpty()) {
                globalActions.addAll(viewGlobalActions);
            }

            combineActions(globalActions, excludeActions);

            // The toolbar is looked up by its fixed name and created only when it is absent. An
            // existing toolbar is emptied first so a rebuild does not add a second set of buttons.
            toolBar = (IWDToolBar) getElement(TableCreator.TOP_GLOBAL_AREA);
            if (toolBar == null) {
                toolBar = (IWDToolBar) createElement(IWDToolBar.class, TableCreator.TOP_GLOBAL_AREA, null);
            } else {
                toolBar.removeAllToolBarItems();
            }

            addToolBarActions(toolBar, globalActions, excludeActions);
            // A toolbar that ends up with no buttons is returned as null, so createTable does not
            // attach it.
            if (toolBar.numberOfToolBarItems() == 0) {
                return null;
            }
        }
        return toolBar;
    }

    /**
     * Adds one ToolBarButton for each displayable action to the table toolbar. Every button is
     * disabled when the UWLItem node is empty, and while a subprocess of the current item runs,
     * all but the exempt actions are disabled.
     */
    private void addToolBarActions(IWDToolBar toolBar,
                                   final List globalActions,
                                   final Set excludeActions) {

        // Works on a copy, so the caller's set is not changed. excludeActions must not be null,
        // because the HashSet copy constructor throws NullPointerException on null. Each added
        // action's name joins the copy, so a later action with the same name is skipped.
        final Set excludeActionsSet = new HashSet(excludeActions);
        IPrivateUWLMainView.IUWLItemNode rNode = wdContext.nodeUWLItem();
        boolean subprocessRunning = false;
        boolean enable = true;

        // check whether a subprocess of the current item is running
        if (rNode != null && rNode.size() > 0) {
            // The item is resolved through the interface controller's service helper from the id
            // of the current UWLItem element. A UWLException is only logged, and subprocessRunning
            // then stays false.
            ServiceHelper uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
            try {
                long internalId = wdThis.wdGetUWLItemController().getUWLItemId(rNode.currentUWLItemElement());
                Item item = uwlService.getItemById(internalId);
                if (item != null) {
                    subprocessRunning = uwlService.isSubProcessRunning(item);
                }
            } catch (UWLException e) {
                Logger.logException(location, Logger.UWL_UI, e);
            }
        } else {
            // With no items, every button created below is disabled, exempt actions included.
            enable = false;
        }

        IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
        // With selection mode NONE, the viewDetail action is left out of the toolbar.
        boolean skipViewDetail = false;
        if (viewElement != null) {
            String selectionMode = viewElement.getSelectionMode();
            if (selectionMode != null && "NONE".equals(selectionMode)) {
                skipViewDetail = true;
            }
        }
        String actionName;
        for (int i = 0; i < globalActions.size(); i++) {
            Object action = globalActions.get(i);
            if (action instanceof Action) {
                actionName = ((Action) action).getName();

                String displayPriority = ((Action) action).getProperty("display_order_priority");

                String actionHandler = ((Action) action).getHandler();

                // An action is shown only if all of these hold: it is not a hidden viewDetail, its
                // handler is not uwlExcludeAction, it is not a group action, it is neither
                // navigation action nor btmconnectionstatus (compared ignoring case), and its name
                // is not yet in the exclude set.
                if ((!skipViewDetail || !"viewDetail".equals(actionName)) &&
                        !"uwlExcludeAction"
                    .equals(actionHandler) &&
                    !((Action) action).isGroupAction() && !ADD_TO_NAV_ACTION
                    .equals(actionName) && !REMOVE_FROM_NAV_ACTION
                    .equals(actionName) && !"btmconnectionstatus"
                    .equalsIgnoreCase(actionName) &&
                    (excludeActionsSet == null || !excludeActionsSet.contains(actionName))) {
                    String groupName = ((Action) action).getGroupName();
                    // Only ungrouped actions become buttons, meaning a null, blank or NO group
                    // name in any case. Actions with any other group name are skipped here.
                    if (groupName == null || groupName.trim().length() <= 0 || "NO"
                        .equalsIgnoreCase(groupName)) {

                        excludeActionsSet.add(actionName);

                        String text = getShortText((Action) action, locale);
                        String tooltip = getLongText((Action) action, locale);

                        /* Create ToolBarButton */
                        String TopKey = combineWithUnderscore("TopGlobalToolBarButton", Integer
                            .toString(i));
                        // The button key is built from the action's index in globalActions, so the
                        // same list position reuses the same button on a rebuild. Layout data and
                        // padding are set only when the button is first created.
                        IWDToolBarButton _ToolBarButton = (IWDToolBarButton) getElement(TopKey);
                        if (_ToolBarButton == null) {
                            _ToolBarButton = (IWDToolBarButton) createElement(
                                IWDToolBarButton.class,
                                TopKey,
                                null);
                            /* ToolBarButton Layout */
                            IWDFlowData _button__LayoutData = (IWDFlowData)_ToolBarButton
                                .createLayoutData(IWDFlowData.class);
                            _button__LayoutData.setPaddingLeft("3px");
                        }
                        // Text and tooltip are set on every build, also for a reused button, from
                        // the action's short and long texts in the user locale.
                        _ToolBarButton.setText(text);
                        _ToolBarButton.setTooltip(tooltip);

                        // disable the button while a subprocess is running, except for detail, navigation and subprocess-only actions
                        if (subprocessRunning &&
                                !"viewDetail".equals(actionName) &&
                                !"viewSimilar".equals(actionName) &&
                                !TableCreator.RETURN_TO_UWL.equals(actionName) &&
                                !TableCreator.REFRESH_DETAIL.equals(actionName) &&
                                !TableCreator.SUB_PROCESS_ONLY_ACTION.equals(displayPriority) &&
                                !TableCreator.RELATIVE_ROOM_ACTION.equals(actionName)) {
                            _ToolBarButton.setEnabled(false);
                        } else {
                            // Exempt actions, and every action when no subprocess runs, get the
                            // item-based flag: enabled when the UWLItem node has items and
                            // disabled otherwise.
                            _ToolBarButton.setEnabled(enable);
                        }

                        // The personalize action is wired to the PersonalizeView action directly.
                        // Every other action goes to the shared UWLActions handler, which receives
                        // the action name in its uwlAction parameter.
                        if (TableCreator.PERSONALIZE_ACTION.equals(actionName)) {
                            IWDAction _action = getAction(TableCreator.PERSONALIZE_VIEW);
                            _ToolBarButton.setOnAction(_action);
                        } else {
                            IWDAction _action = getAction("UWLActions");
                            _ToolBarButton.setOnAction(_action);
                            _ToolBarButton.mappingOfOnAction().addParameter("uwlAction", actionName);
                        }

                        toolBar.addToolBarItem(_ToolBarButton);
                    }
                }
            }
        }
    }

    private boolean isGlobalActionSupported() {
        IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
        boolean supported = true;
        if (viewElement != null) {
            String selectionMode = viewElement.getSelectionMode();
            if (selectionMode != null && !"NONE".equals(selectionMode)) {
                supported = true;
            }
        }
        return supported;
    }

    /**
     * This method creates toolbars that contain actions in the bottom.
     * @return The tool bar
     */
    public IWDUIElement createBottomGlobalActions(final Set excludeActions) {
        // Stays null when the position is top. Any other position, including a null one, routes
        // the actions to this bottom container.
        IWDTransparentContainer toolBar = null;
        IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.currentUWLViewElement();
        String position = viewElement.getGlobalActionPosition();
        if (!TableCreator.TOP_POSITION.equals(position)) {

            if (!isGlobalActionSupported()) {
                return toolBar;
            }

            List viewGlobalActions = viewElement.getGlobalActions();
            List globalActions = new ArrayList();
            if (viewGlobalActions != null && !viewGlobalActions.isEmpty()) {
                globalActions.addAll(viewGlobalActions);
            }

            combineActions(globalActions, excludeActions);

            // The flow layout, the grid data with a FILL1 background and the 3px padding are set
            // only when the container is first created. Later builds only destroy its children, so
            // that layout is kept.
            toolBar = (IWDTransparentContainer) getElement(TableCreator.BOTTOM_GLOBAL_AREA);
            if (toolBar == null) {
                toolBar = (IWDTransparentContainer) createElement(
                	IWDTransparentContainer.class,
                    TableCreator.BOTTOM_GLOBAL_AREA,
                    null);
                toolBar.createLayout(IWDFlowLayout.class);
                IWDGridData toolbar_context_LayoutData = (IWDGridData)toolBar.createLayoutData(IWDGridData.class);
                toolbar_context_LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.FILL1);
                toolbar_context_LayoutData.setPaddingTop("3px");
                toolbar_context_LayoutData.setPaddingLeft("3px");
                toolbar_context_LayoutData.setPaddingBottom("3px");
            } else {
                toolBar.destroyAllChildren();
            }
            toolBar.setWidth("100%");
            addToolBarActions(toolBar, globalActions, excludeActions);
            // An empty container is returned as null, so the caller gets null when no button
            // survived filtering.
            if (toolBar.numberOfChildren() == 0) {
                return null;
            }
        }
        return toolBar;
    }

    /**
     * Add UI view actions to the specified tool bar
     * @param toolBar   defined ToolBar
     * @param globalActions List of actions defined in UI view
     * @param excludeActions The set of actions that should not appear
     */
    private void addToolBarActions(IWDTransparentContainer toolBar, final List globalActions, final Set excludeActions) {
        // Bottom-area counterpart of the toolbar overload, with the same filtering, deduplication,
        // enabling and event wiring. Here Button elements are added as children of the container
        // under their own key prefix.
        IPrivateUWLMainView.IUWLItemNode rNode = wdContext.nodeUWLItem();
        boolean subprocessRunning = false;
        boolean enable = true;

        // check whether a subprocess of the current item is running
        if (rNode != null && rNode.size() > 0) {
            ServiceHelper uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
            try {
                long internalId = wdThis.wdGetUWLItemController().getUWLItemId(rNode.currentUWLItemElement());
                Item item = uwlService.getItemById(internalId);
                if (item != null) {
                    subprocessRunning = uwlService.isSubProcessRunning(item);
                }
            } catch (UWLException e) {
                Logger.logException(location, Logger.UWL_UI, e);
            }
        } else {
            enable = false;
        }

        IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
        boolean skipViewDetail = false;
        if (viewElement != null) {
            String selectionMode = viewElement.getSelectionMode();
            if (selectionMode != null && "NONE".equals(selectionMode)) {
                skipViewDetail = true;
            }
        }
        // Here a hidden viewDetail is kept out by adding it to the copied exclude set rather than
        // by a separate test in the filter.
        Set excludeActionsSet = new HashSet(excludeActions);
        if (skipViewDetail && !excludeActionsSet.contains("viewDetail")) {
            excludeActionsSet.add("viewDetail");
        }

        String actionName;
        for (int i = 0; i < globalActions.size(); i++) {
            Object action = globalActions.get(i);
            if (action instanceof Action) {
                actionName = ((Action) action).getName();
                String displayPriority = ((Action) action).getProperty("display_order_priority");
                String actionHandler = ((Action) action).getHandler();
                if (!"uwlExcludeAction".equals(actionHandler) &&
                    !((Action) action).isGroupAction() && !ADD_TO_NAV_ACTION
                    .equals(actionName) && !REMOVE_FROM_NAV_ACTION
                    .equals(actionName) && !"btmconnectionstatus"
                    .equalsIgnoreCase(actionName) &&
                    (excludeActionsSet == null || !excludeActionsSet.contains(actionName))) {
                    String groupName = ((Action) action).getGroupName();
                    if (groupName == null || groupName.trim().length() <= 0 || "NO"
                        .equalsIgnoreCase(groupName)) {

                        // Recording the name keeps a second list entry with the same name from
                        // getting another button.
                        excludeActionsSet.add(actionName);

                        String text = getShortText((Action) action, locale);
                        String tooltip = getLongText((Action) action, locale);

                        /* Create Button */
                        String bottomKey = combineWithUnderscore("BottomGlobalToolBarButton", Integer
                            .toString(i));
                        // Keyed by list index like the top buttons, so a given position maps to
                        // the same button element across rebuilds.
                        IWDButton _ToolBarButton = (IWDButton) getElement(bottomKey);
                        if (_ToolBarButton == null) {
                            _ToolBarButton = (IWDButton) createElement(IWDButton.class, bottomKey, null);
                            /* Button Layout */
                            IWDFlowData _button__LayoutData = (IWDFlowData)_ToolBarButton
                                .createLayoutData(IWDFlowData.class);
                            _button__LayoutData.setPaddingLeft("3px");
                        }
                        _ToolBarButton.setText(text);
                        _ToolBarButton.setTooltip(tooltip);

                        // disable the button while a subprocess is running, except for detail, navigation and subprocess-only actions
                        if (subprocessRunning &&
                                !"viewDetail".equals(actionName) &&
                                !"viewSimilar".equals(actionName) &&
                                !TableCreator.RETURN_TO_UWL.equals(actionName) &&
                                !TableCreator.REFRESH_DETAIL.equals(actionName) &&
                                !TableCreator.SUB_PROCESS_ONLY_ACTION.equals(displayPriority) &&
                                !TableCreator.RELATIVE_ROOM_ACTION.equals(actionName)) {
                            _ToolBarButton.setEnabled(false);
                        } else {
                            _ToolBarButton.setEnabled(enable);
                        }

                        if (TableCreator.PERSONALIZE_ACTION.equals(actionName)) {
                            IWDAction _action = getAction(TableCreator.PERSONALIZE_VIEW);
                            _ToolBarButton.setOnAction(_action);
                        } else {
                            IWDAction _action = getAction("UWLActions");
                            _ToolBarButton.setOnAction(_action);
                            _ToolBarButton.mappingOfOnAction().addParameter("uwlAction", actionName);
                        }

                        toolBar.addChild(_ToolBarButton);
                    }
                }
            }
        }
    }

    // Currently adds no further actions to the list.
    private void combineActions(final List actions, final Set exclude) {
        if (!exclude.contains("viewDetail") && wdContext.currentUWLItemElement() != null) {
            return;
        }
    }
}
