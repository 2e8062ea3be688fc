/*
 * Builds and drives a view that shows connection status records in a read-only table with one
 * button that closes the window. The root context node nests two nodes mapped to the
 * UWLMainInterface component's ConnectionStatus and Initialization nodes, plus a local RowData
 * node whose size attribute sets how many table rows are shown. The constructor creates the
 * context first, then the ConnectionStatus delegate, then registers the CloseWindow action that
 * the button in wdCreateUITree later looks up by name. The lifecycle hooks, the event dispatch,
 * the context-menu hook and the before-action hook all forward to that delegate, while
 * wdDoModifyView calls a static method on the delegate's class.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.ConnectionStatus;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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

/**
 * Internal implementation for 'ConnectionStatus' view controller of 'UWL'.
 * Use instances of {@link com.sap.netweaver.bc.uwl.ui.wdp.IPrivateConnectionStatus} to access controller and context
 * from outside this view.
 */
public class InternalConnectionStatus extends GCIViewController implements IPrivateConnectionStatus, IGCIViewDelegate {

	private static final long serialVersionUID = -693127337601825169L;
	
	/**
	 * Framework view object through which every action lookup, UI element creation, localized text
	 * lookup and component interface lookup in this class passes; wdGetAPI hands it out in place
	 * of this controller.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives every lifecycle call and event; it is assigned after wdInitContextNode, so
	 * wdGetContext is already non-null when the delegate is constructed.
	 */
	private final ConnectionStatus delegate;
	/**
	 * Data source of Table1; each of its four attributes maps to the same-named attribute of the
	 * component node at the given path, and the four table columns bind to them.
	 */
	IGCINodeInfo infoConnectionStatus =  GCIContext.createMappedNode("ConnectionStatus", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.ConnectionStatus", true, true, new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("systemId", "systemId", false),
GCIContext.createMappedAttribute("status", "status", false),
GCIContext.createMappedAttribute("accessDate", "accessDate", false),
GCIContext.createMappedAttribute("message", "message", false)}, (IGCINodeInfo[]) null);
 /**
  * Mapped to the component's Initialization node with a single skipInitialization attribute; no UI
  * element built in this view binds to it.
  */
 IGCINodeInfo infoInitialization =  GCIContext.createMappedNode("Initialization", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.Initialization", true, true, new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("skipInitialization", "skipInitialization", false)}, (IGCINodeInfo[]) null);
 /**
  * Local node whose integer size attribute is read by Table1's visible row count binding, so
  * writing 5 to RowData.size makes the table show 5 rows.
  */
 IGCINodeInfo infoRowData =  GCIContext.createValueNode("RowData", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {GCIContext.createAttribute("size", "ddic:com.sap.dictionary.integer", null, null, false, null)}, (IGCINodeInfo[]) null);
 /**
  * Root of the view context; as an instance field initializer it runs before the constructor body,
  * so the three child infos exist when wdInitContextNode uses them.
  */
 IGCINodeInfo infoContext =  GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {infoConnectionStatus, infoInitialization, infoRowData});
 

	/**
	 * Assigned once in wdInitContextNode and returned by both context getters.
	 */
	private IContextNode contextNode;

	private void wdInitContextNode() {
		// Builds the root node from infoContext with no parent node.
		contextNode = new IContextNode(this, infoContext, (Node) null);
	}

/**
 * Returns the root-node of the view context.
 */
	@Override
	public IWDNode wdGetRootNode() {
		// Returns the same object as wdGetContext, but typed as the generic framework node.
		return contextNode;
	}

	@Override
	public IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * Maps to the CloseWindow action.
	 */
	@Override
	public IWDAction wdGetCloseWindowAction() {
		// Returns the action registered under this name in the constructor.
		return wdAlterEgo.getAction("CloseWindow");
	}

	/**
	 * Creates an anonymous Action for event handlers. 
	 */ 
	@Override
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		// A null name leaves the action anonymous, unlike wdCreateNamedAction, which passes the
		// caller's name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * Creates a named Action, which can be bound to actions in UI-elements.
	 */ 
	@Override
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	public InternalConnectionStatus(IGCIView alterEgo) {
		// The superclass is set up with the view object before any field of this class that
		// depends on it.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// Must precede the delegate's creation so that the delegate sees an existing context.
		wdInitContextNode();
		delegate = new ConnectionStatus(this);
		// Registering CloseWindow here lets wdGetCloseWindowAction and the Button1 binding in
		// wdCreateUITree find it by name.
		wdAlterEgo.createAction("CloseWindow", WDActionEventHandler.CLOSE_WINDOW, "", "");
	}

	/**
	 * Gets the view controller API interface object (<i>wdthis</i>).
	 */
	@Override
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Default delegation to a delegate method of the same name
	 */
	@Override
public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Default delegation to a delegate method of the same name
	 */
	@Override
public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Wrapper for invocation of event handler methods by name.
	 * @param handlerName Name of the event-handler
	 * @param wdEvent Event-object, used for parameters
	 *
	 */
	@Override
public java.lang.Object wdInvokeEventHandler(java.lang.String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {
		// Dispatches by exact handler name; onActionCloseWindow is the only name routed to the
		// delegate, and a null name fails this test and reaches the throw.
		if ("onActionCloseWindow".equals(handlerName)) {
			delegate.onActionCloseWindow(wdEvent);
			return null;
		}
		// Unknown handler names end in NoSuchMethodException naming both the handler and the
		// event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
	}

	/**
	 * Handles event CloseWindow by delegating to wrapped delegate object.
	 * @param wdEvent Always accessible EventObject
	 */
	@Override
	public void onActionCloseWindow(IWDCustomEvent wdEvent) {

		delegate.onActionCloseWindow( wdEvent );
	}

	/**
	 * Component controller access.
	 */
	@Override
	public IPublicUWLMainInterface wdGetUWLMainInterfaceController() {
		// Looks up the component's public interface by the name UWLMainInterface and casts it to
		// the typed interface.
		return (IPublicUWLMainInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
	}

	public IWDViewElement wdCreateUITree() {

		// UI-element: RootUIElementContainer (type='Transparent Container')
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		// Fixed outer width; the table and its layout data use 100% of this width.
		_RootUIElementContainer.setWidth("600px");

		// Layout-Manager (type='Grid Layout')
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);

// UI-element: Table1 (type='Table')
		IWDTable _Table1 = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table1");
		_Table1.setFooterVisible(false);
		// Read-only table with selection mode none, so rows are shown but cannot be edited or
		// selected.
		_Table1.setReadOnly(true);
		_Table1.setSelectionMode(WDTableSelectionMode.valueOf("none"));
		_Table1.setWidth("100%");
		// Rows come from the ConnectionStatus context node, which is mapped to the component.
		_Table1.bindDataSource("ConnectionStatus");
		// The row count follows RowData.size, so the delegate or the component controls the table
		// height through that attribute.
		_Table1.bindVisibleRowCount("RowData.size");

// Layout-Data: LayoutData (type='Grid Data')
		IWDGridData _Table1__LayoutData = (IWDGridData)_Table1.createLayoutData(IWDGridData.class);
		_Table1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// Equal 7px left and right padding keeps the full-width table inside the container edges.
		_Table1__LayoutData.setPaddingLeft("7px");
		_Table1__LayoutData.setPaddingRight("7px");
		_Table1__LayoutData.setWidth("100%");

// UI-element: Columns1 (type='Table-Column')
		IWDTableColumn _Columns1 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns1");

// UI-element: Columns1_header (type='Caption')
		IWDCaption _Columns1_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns1_header");
		// Every caption text comes from a localized text key, so headers change with the resource
		// bundle and not with this code.
		_Columns1_header.setText(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Table1.Column.Columns1.Header.text"));
		_Columns1.setHeader(_Columns1_header);

// UI-element: TextView1 (type='Text View')
		IWDTextView _TextView1 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView1");
		// The columns appear as systemId, accessDate, status and message, an order that differs
		// from the attribute order declared in infoConnectionStatus.
		_TextView1.bindText("ConnectionStatus.systemId");
		_Columns1.setTableCellEditor(_TextView1);
_Table1.addColumn(_Columns1);

// UI-element: Columns3 (type='Table-Column')
		IWDTableColumn _Columns3 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns3");

// UI-element: Columns3_header (type='Caption')
		IWDCaption _Columns3_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns3_header");
		_Columns3_header.setText(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Table1.Column.Columns3.Header.text"));
		_Columns3.setHeader(_Columns3_header);

// UI-element: TextView2 (type='Text View')
		IWDTextView _TextView2 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView2");
		_TextView2.bindText("ConnectionStatus.accessDate");
		_Columns3.setTableCellEditor(_TextView2);
_Table1.addColumn(_Columns3);

// UI-element: Columns5 (type='Table-Column')
		IWDTableColumn _Columns5 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns5");

// UI-element: Columns5_header (type='Caption')
		IWDCaption _Columns5_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns5_header");
		_Columns5_header.setText(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Table1.Column.Columns5.Header.text"));
		_Columns5.setHeader(_Columns5_header);

// UI-element: TextView3 (type='Text View')
		IWDTextView _TextView3 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView3");
		_TextView3.bindText("ConnectionStatus.status");
		_Columns5.setTableCellEditor(_TextView3);
_Table1.addColumn(_Columns5);

// UI-element: Columns7 (type='Table-Column')
		IWDTableColumn _Columns7 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns7");
		// Only the message column has a fixed share (35%); the other three columns have no width
		// set here.
		_Columns7.setWidth("35%");

// UI-element: Columns7_header (type='Caption')
		IWDCaption _Columns7_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns7_header");
		_Columns7_header.setText(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Table1.Column.Columns7.Header.text"));
		_Columns7.setHeader(_Columns7_header);

// UI-element: TextView4 (type='Text View')
		IWDTextView _TextView4 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView4");
		// Wrapping lets long messages span several lines in the narrower column instead of
		// widening it.
		_TextView4.setWrapping(true);
		_TextView4.bindText("ConnectionStatus.message");
		_Columns7.setTableCellEditor(_TextView4);
_Table1.addColumn(_Columns7);

// UI-element: Header0 (type='Caption')
		IWDCaption _Header0 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Header0");
		_Header0.setText(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Table1.Header.text"));
		_Table1.setHeader(_Header0);
 // The table is added before the button, so it comes first in the root container's grid.
 _RootUIElementContainer.addChild(_Table1);

// UI-element: Button1 (type='Button')
		IWDButton _Button1 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button1");
		// Emphasized design marks the button as the primary control of this view.
		_Button1.setDesign(WDButtonDesign.valueOf("emphasized"));
		_Button1.setText(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Button1.text"));
		_Button1.setTooltip(wdAlterEgo.getLocalizedText("view.ConnectionStatus.Button1.tooltip"));
		// Depends on the constructor having already created the CloseWindow action.
		_Button1.setOnAction(wdAlterEgo.getAction("CloseWindow"));

// Layout-Data: LayoutData (type='Grid Data')
		IWDGridData _Button1__LayoutData = (IWDGridData)_Button1.createLayoutData(IWDGridData.class);
		// Centered, with 15px top padding that separates the button from the table.
		_Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
		_Button1__LayoutData.setPaddingBottom("7px");
		_Button1__LayoutData.setPaddingTop("15px");
 _RootUIElementContainer.addChild(_Button1);
		return _RootUIElementContainer;
	}

	/**
	 * Hook-Method to add view modifications.
	 */
	@Override
public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Calls the delegate class's static method with this controller and its context rather
		// than an instance method.
		ConnectionStatus.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

  /**
   * Framework-Hook for extended custom context-menu manipulations.
   */
  @Override
  public final void wdOnContextMenu(Object wdContextMenuManager, IWDContextMenuEvent wdEvent) {
    // Casts the framework's untyped manager object, so anything other than an
    // IWDContextMenuManager raises ClassCastException here.
    delegate.wdOnContextMenu((IWDContextMenuManager) wdContextMenuManager, wdEvent);
  }

	/**
	 * Hook called before an action event is handled; delegates validation to the delegate.
	 */
	@Override
	public void wdDoBeforeAction(IWDBeforeAction wdEvent) {
		// Runs before the action event's handler, forwarding the event to the delegate.
		delegate.wdDoBeforeAction(wdEvent);
	}
}
