/*
 * Connects an item-types admin screen to the Web Dynpro generic view controller. It declares the
 * view's context tree, registers three named actions and builds the UI element tree. It forwards
 * lifecycle, supply, event and context-menu calls to an ItemTypesView instance created in the
 * constructor. Selecting a row in the upper table fires FillXmls, and the Configurations table
 * shows the child node of that lead-selected row. The two read-only text areas show the itemType
 * and view strings of the single xmls element. The constructor must finish before the UI tree is
 * built, because the tree looks up the actions by name.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.ts.ItemTypesView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Serves both as the controller given to the framework and as the IGCIViewDelegate the framework
 * calls back. Each behaviour call is routed to the ItemTypesView delegate or to the framework
 * view.
 */
public class InternalItemTypesView extends GCIViewController implements IPrivateItemTypesView, IGCIViewDelegate {

	private static final long serialVersionUID = -2085130797093484345L;
	/**
	 * The framework view passed to the constructor. It is used to create elements and actions,
	 * look up actions and fetch localized texts, and wdGetAPI returns it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Built in the constructor with this controller as its argument, so the delegate can reach the
	 * context and actions through it.
	 */
	private final ItemTypesView delegate;

	/*
		 * Construction of context structure
		 */
	IGCINodeInfo infoConfigurations = GCIContext.createValueNode("Configurations", true, CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("Configuration", "ddic:com.sap.dictionary.string", null, null, false,
							null),
					GCIContext.createAttribute("Priority", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("Principals", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("isEffective", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, (IGCINodeInfo[]) null);

	/**
	 * Nesting infoConfigurations as a child gives each ItemTypeInfo element its own Configurations
	 * list. The lower table binds to the path ItemTypeInfo.Configurations, so it shows the list
	 * belonging to the lead-selected item-type row.
	 */
	IGCINodeInfo infoItemTypeInfo = GCIContext.createValueNode("ItemTypeInfo", true, CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE, true, null, 
			new IGCIAttributeInfo[] { 
			GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("configs", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("effectiveConfig", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("defaultAction", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("view", "ddic:com.sap.dictionary.string", null, null, false, null) }, 
			new IGCINodeInfo[] { infoConfigurations });

	/**
	 * Cardinality ONE means this node holds exactly one element. Both text areas can bind to
	 * xmls.itemType and xmls.view without code first adding an element.
	 */
	IGCINodeInfo infoXmls = GCIContext.createValueNode("xmls", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE,
			true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("itemType", "ddic:com.sap.dictionary.string",
					null, null, false, null), GCIContext.createAttribute("view", "ddic:com.sap.dictionary.string", null,
							null, false, null) }, (IGCINodeInfo[]) null);

	/**
	 * The root node holds the four column filter strings, a TableSorter object, and the integer
	 * that sets how many rows the Configurations table shows. Java runs instance field
	 * initializers in textual order, so this declaration must stay below infoItemTypeInfo and
	 * infoXmls, and infoItemTypeInfo must stay below infoConfigurations. Otherwise the child
	 * arrays would hold null.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("filterName", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("filterView", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("filterConfig", "ddic:com.sap.dictionary.string", null, null, false,
							null),
					GCIContext.createAttribute("filterAction", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("TableSorter",
							"java:com.sap.netweaver.bc.uwl.ui.utils.TableSorter", null, null, false, null),
					GCIContext.createAttribute("visibleRowOfConfigurationsTable", "ddic:com.sap.dictionary.integer",
							null, null, false, null) }, new IGCINodeInfo[] { infoItemTypeInfo, infoXmls });

	/**
	 * Stays null until the constructor calls wdInitContextNode. Both context getters return this
	 * same object.
	 */
	private IContextNode contextNode;

	/**
	 * Builds the root node from infoContext with no parent node. This runs in the constructor body
	 * after the field initializers, so infoContext and its children already exist.
	 */
	private void wdInitContextNode() {
		contextNode = new IContextNode(this, infoContext, (Node) null);
	}

	/**
	 * Returns the root context node under the generic IWDNode type for framework callers.
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Returns the same root node as wdGetRootNode, typed as IContextNode so callers can use the
	 * typed accessors.
	 */
	public IContextNode wdGetContext() {
		return contextNode;
	}

	/*
		 * declare actions
		 */
	public IWDAction wdGetFilterAction() {
		// The name must match the one passed to createAction in the constructor. The UI tree
		// fetches the same action by this name for the table events.
		return this.wdAlterEgo.getAction("Filter");
	}

	public IWDAction wdGetFillXmlsAction() {
		return this.wdAlterEgo.getAction("FillXmls");
	}

	public IWDAction wdGetSortAction() {
		return this.wdAlterEgo.getAction("Sort");
	}

	/**
	 * Creates an action with no name for the given handler and text, so it cannot later be found
	 * through getAction.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * Like wdCreateAction, but the action is registered under the given name so it can be looked
	 * up later.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order of steps: store the framework view, build the context, create the delegate, then
	 * register the actions. The actions are registered after the delegate exists, so the three
	 * names are not yet registered while the ItemTypesView constructor runs.
	 */
	public InternalItemTypesView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ItemTypesView(this);
		// Each action name is tied to a WDActionEventHandler constant.
		// wdCreateUITreeForTransparentContainer attaches these actions to the table and column
		// events by the same names.
		wdAlterEgo.createAction("Filter", WDActionEventHandler.FILTER, "", "");
		wdAlterEgo.createAction("FillXmls", WDActionEventHandler.FILL_XMLS, "", "");
		wdAlterEgo.createAction("Sort", WDActionEventHandler.SORT, "", "");
	}

	/*
		 * Delegate declarations
		 */
	public IWDViewController wdGetAPI() {
		// Returns the framework view rather than this controller.
		return wdAlterEgo;
	}

	/**
	 * Lifecycle calls are passed straight to the delegate.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Passes on both the Configurations node to fill and the ItemTypeInfo element it belongs to,
	 * so the delegate can fill the child list for that one row.
	 */
	public void supplyConfigurations(IConfigurationsNode wdContextNode, IItemTypeInfoElement wdContextCurrentElement) {
		delegate.supplyConfigurations(wdContextNode, wdContextCurrentElement);
	}

	/*
		 * Event handler declarations	   
		 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent)
			throws NoSuchMethodException {
		// Dispatch uses exact, case-sensitive string matching. For example, "onActionSort" calls
		// delegate.onActionSort and returns null. "onactionsort" matches none of the three names
		// and ends in NoSuchMethodException. None of the handlers produces a result, so every
		// matched branch returns null.
		if ("onActionFilter".equals(handlerName)) {
			delegate.onActionFilter(wdEvent);
			return null;
		}
		if ("onActionFillXmls".equals(handlerName)) {
			delegate.onActionFillXmls(wdEvent);
			return null;
		}
		if ("onActionSort".equals(handlerName)) {
			delegate.onActionSort(wdEvent);
			return null;
		}
		// The message includes both the handler name and the event's name, to identify which event
		// had no matching handler.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
				+ wdEvent.getName());
	}

	/**
	 * These direct entry points make the same delegate calls as the string-based dispatch in
	 * wdInvokeEventHandler.
	 */
	public void onActionFilter(IWDCustomEvent wdEvent) {
		delegate.onActionFilter(wdEvent);
	}

	public void onActionFillXmls(IWDCustomEvent wdEvent) {
		delegate.onActionFillXmls(wdEvent);
	}

	public void onActionSort(IWDCustomEvent wdEvent) {
		delegate.onActionSort(wdEvent);
	}

	/*
		 * UI Element tree creation
		 */
	public IWDViewElement wdCreateUITree() {
		// The root container uses a grid layout. Its children are added in screen order: message
		// area, intro text, the container with the two tables, then two label and text-area pairs.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(
				IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
				.createLayout(IWDGridLayout.class);

		// The message area is added first so messages appear above the rest of the view.
		IWDMessageArea _MessageArea1 = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1");
		IWDGridData _MessageArea1__LayoutData = (IWDGridData) _MessageArea1.createLayoutData(IWDGridData.class);
		_MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_MessageArea1);

		IWDTextView _TextView1 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "TextView1");
		// The text comes from a localized text key rather than a literal string.
		_TextView1.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TextView1.text"));
		IWDGridData _TextView1__LayoutData = (IWDGridData) _TextView1.createLayoutData(IWDGridData.class);
		_TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView1);

		// The two-table container sits between the intro text and the XML text areas.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer());

		IWDLabel _Label1 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label1");
		// The labelFor value must equal the id given to the text area created just below
		// ("TextEdit1"). Otherwise the label is tied to no element.
		_Label1.setLabelFor("TextEdit1");
		_Label1.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.Label1.text"));
		IWDGridData _Label1__LayoutData = (IWDGridData) _Label1.createLayoutData(IWDGridData.class);
		_Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_Label1);

		IWDTextEdit _TextEdit1 = (IWDTextEdit) wdAlterEgo.createElement(IWDTextEdit.class, "TextEdit1");
		_TextEdit1.setHeight("200px");
		// The text area is read-only and shows whatever the context holds in xmls.itemType. The
		// user cannot change that value here.
		_TextEdit1.setReadOnly(true);
		_TextEdit1.setRows(8);
		_TextEdit1.setWidth("700px");
		// Binds to the single xmls element, so the displayed text changes only when the context
		// attribute changes.
		_TextEdit1.bindValue("xmls.itemType");
		IWDGridData _TextEdit1__LayoutData = (IWDGridData) _TextEdit1.createLayoutData(IWDGridData.class);
		_TextEdit1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextEdit1);

		IWDLabel _Label2 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label2");
		// Same pairing as Label1, here with the id "TextEdit2".
		_Label2.setLabelFor("TextEdit2");
		_Label2.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.Label2.text"));
		IWDGridData _Label2__LayoutData = (IWDGridData) _Label2.createLayoutData(IWDGridData.class);
		_Label2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_Label2);

		IWDTextEdit _TextEdit2 = (IWDTextEdit) wdAlterEgo.createElement(IWDTextEdit.class, "TextEdit2");
		_TextEdit2.setHeight("200px");
		_TextEdit2.setReadOnly(true);
		_TextEdit2.setRows(7);
		_TextEdit2.setWidth("700px");
		// It has one row fewer than TextEdit1 but the same 200px by 700px size, and it shows
		// xmls.view.
		_TextEdit2.bindValue("xmls.view");
		IWDGridData _TextEdit2__LayoutData = (IWDGridData) _TextEdit2.createLayoutData(IWDGridData.class);
		_TextEdit2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextEdit2);
		return _RootUIElementContainer;
	}

	/**
	 * Builds a matrix-layout container holding the item-type table and the configurations table.
	 * The layout is not stretched in either direction. Both tables use IWDMatrixData, which does
	 * not start a new row, so the configurations table is placed beside the item-type table.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer() {
		IWDTransparentContainer _TransparentContainer = (IWDTransparentContainer) wdAlterEgo.createElement(
				IWDTransparentContainer.class, "TransparentContainer");
		IWDGridData _TransparentContainer__LayoutData = (IWDGridData) _TransparentContainer
				.createLayoutData(IWDGridData.class);
		_TransparentContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		IWDMatrixLayout _TransparentContainer__Layout = (IWDMatrixLayout) _TransparentContainer
				.createLayout(IWDMatrixLayout.class);
		_TransparentContainer__Layout.setStretchedHorizontally(false);
		_TransparentContainer__Layout.setStretchedVertically(false);

		IWDTable _Table1 = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table1");
		// Shows a fixed 10 rows of ItemTypeInfo. The filter, lead-select and sort events are wired
		// to the three actions registered in the constructor.
		_Table1.setVisibleRowCount(10);
		_Table1.bindDataSource("ItemTypeInfo");
		_Table1.setOnFilter(wdAlterEgo.getAction("Filter"));
		// Changing the lead selection fires FillXmls. It also changes which Configurations child
		// list the lower table displays.
		_Table1.setOnLeadSelect(wdAlterEgo.getAction("FillXmls"));
		_Table1.setOnSort(wdAlterEgo.getAction("Sort"));
		IWDMatrixData _Table1__LayoutData = (IWDMatrixData) _Table1.createLayoutData(IWDMatrixData.class);

		// Each of the four columns is filtered, and its filter value is bound to a root attribute.
		// The mapping is name to filterName, defaultAction to filterAction, view to filterView and
		// effectiveConfig to filterConfig. Each column's onAction is also set to Sort, the same
		// action as the table's onSort. The configs attribute has no column.
		IWDTableColumn _name = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "name");
		_name.setIsFiltered(true);
		_name.bindFilterValue("filterName");
		_name.setOnAction(wdAlterEgo.getAction("Sort"));
		IWDCaption _name_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "name_header");
		_name_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table1.Column.name.Header.text"));
		_name.setHeader(_name_header);
		IWDTextView _name_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "name_editor");
		_name_editor.bindText("ItemTypeInfo.name");
		_name.setTableCellEditor(_name_editor);
		_Table1.addColumn(_name);

		// Displayed second, although defaultAction comes fourth among the node's attributes.
		// Column order follows the addColumn calls, not the attribute order.
		IWDTableColumn _defaultAction = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "defaultAction");
		_defaultAction.setIsFiltered(true);
		_defaultAction.bindFilterValue("filterAction");
		_defaultAction.setOnAction(wdAlterEgo.getAction("Sort"));
		IWDCaption _defaultAction_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class,
				"defaultAction_header");
		_defaultAction_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table1.Column.defaultAction.Header.text"));
		_defaultAction.setHeader(_defaultAction_header);
		IWDTextView _defaultAction_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class,
				"defaultAction_editor");
		_defaultAction_editor.bindText("ItemTypeInfo.defaultAction");
		_defaultAction.setTableCellEditor(_defaultAction_editor);
		_Table1.addColumn(_defaultAction);

		IWDTableColumn _view = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "view");
		_view.setIsFiltered(true);
		_view.bindFilterValue("filterView");
		_view.setOnAction(wdAlterEgo.getAction("Sort"));
		IWDCaption _view_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "view_header");
		_view_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table1.Column.view.Header.text"));
		_view.setHeader(_view_header);
		IWDTextView _view_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "view_editor");
		_view_editor.bindText("ItemTypeInfo.view");
		_view.setTableCellEditor(_view_editor);
		_Table1.addColumn(_view);

		IWDTableColumn _effectiveConfig = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class,
				"effectiveConfig");
		_effectiveConfig.setIsFiltered(true);
		// The effectiveConfig column filters through filterConfig, not through an attribute named
		// after the column.
		_effectiveConfig.bindFilterValue("filterConfig");
		_effectiveConfig.setOnAction(wdAlterEgo.getAction("Sort"));
		IWDCaption _effectiveConfig_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class,
				"effectiveConfig_header");
		_effectiveConfig_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table1.Column.effectiveConfig.Header.text"));
		_effectiveConfig.setHeader(_effectiveConfig_header);
		IWDTextView _effectiveConfig_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class,
				"effectiveConfig_editor");
		_effectiveConfig_editor.bindText("ItemTypeInfo.effectiveConfig");
		_effectiveConfig.setTableCellEditor(_effectiveConfig_editor);
		_Table1.addColumn(_effectiveConfig);
		_TransparentContainer.addChild(_Table1);

		// This table is read-only. Its row count comes from visibleRowOfConfigurationsTable, so
		// the context value, not a constant, decides how many configuration rows are visible.
		IWDTable _Table = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table");
		_Table.setReadOnly(true);
		_Table.bindDataSource("ItemTypeInfo.Configurations");
		_Table.bindVisibleRowCount("visibleRowOfConfigurationsTable");
		IWDMatrixData _Table__LayoutData = (IWDMatrixData) _Table.createLayoutData(IWDMatrixData.class);
		// Top alignment keeps this table level with the top of the item-type table in the shared
		// matrix row.
		_Table__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));

		// Columns are added with addGroupedColumn rather than addColumn, unlike in Table1.
		IWDTableColumn _Configuration = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Configuration");
		IWDCaption _Configuration_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class,
				"Configuration_header");
		_Configuration_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Configuration.Header.text"));
		_Configuration.setHeader(_Configuration_header);
		IWDTextView _Configuration_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class,
				"Configuration_editor");
		_Configuration_editor.bindText("ItemTypeInfo.Configurations.Configuration");
		_Configuration.setTableCellEditor(_Configuration_editor);
		_Table.addGroupedColumn(_Configuration);

		IWDTableColumn _Priority = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Priority");
		IWDCaption _Priority_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Priority_header");
		_Priority_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Priority.Header.text"));
		_Priority.setHeader(_Priority_header);
		IWDTextView _Priority_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Priority_editor");
		_Priority_editor.bindText("ItemTypeInfo.Configurations.Priority");
		_Priority.setTableCellEditor(_Priority_editor);
		_Table.addGroupedColumn(_Priority);

		IWDTableColumn _Principals = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Principals");
		IWDCaption _Principals_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Principals_header");
		_Principals_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Principals.Header.text"));
		_Principals.setHeader(_Principals_header);
		IWDTextView _Principals_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Principals_editor");
		_Principals_editor.bindText("ItemTypeInfo.Configurations.Principals");
		_Principals.setTableCellEditor(_Principals_editor);
		_Table.addGroupedColumn(_Principals);
		
		IWDTableColumn _isEffective = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "isEffective");
		IWDCaption _isEffective_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "isEffective_header");
		_isEffective_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypesView.TransparentContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.isEffective.Header.text"));
		_isEffective.setHeader(_isEffective_header);
		// The boolean isEffective attribute is shown as a checkbox. The table is read-only, so the
		// box cannot be changed here.
		IWDCheckBox _isEffective_editor = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "isEffective_editor");
		_isEffective_editor.bindChecked("ItemTypeInfo.Configurations.isEffective");
		_isEffective.setTableCellEditor(_isEffective_editor);
		_Table.addGroupedColumn(_isEffective);
		_TransparentContainer.addChild(_Table);
		
		return _TransparentContainer;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Calls a static ItemTypesView method rather than the delegate instance. It passes this
		// controller and the root context together with the view and the firstTime flag.
		ItemTypesView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent wdEvent) {
		// The framework supplies the manager as Object. The cast throws ClassCastException for
		// anything that is not an IWDContextMenuManager.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, wdEvent);
	}
	
	public void wdDoBeforeAction(IWDBeforeAction _wdAction) { 
	  // Forwarded unchanged, so any pre-action check lives in the delegate.
	  delegate.wdDoBeforeAction(_wdAction);
	}
}
