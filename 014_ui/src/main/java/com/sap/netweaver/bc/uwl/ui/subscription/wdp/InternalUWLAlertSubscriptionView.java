/*
 * Builds a Web Dynpro view controller for alert subscriptions: a context tree of Category rows
 * plus DisplayText labels, four named actions, and a UI tree made of a message area and a sortable
 * three-column table with a two-button toolbar. It then forwards lifecycle calls, event handlers,
 * context-menu and before-action hooks to a UWLAlertSubscriptionView instance built in the
 * constructor. The constructor's order matters: the context exists before the delegate is built,
 * and the actions exist before wdCreateUITree looks them up by name.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscriptionView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTriStateCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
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
 * Alter Ego class for view: UWLAlertSubscriptionView
 */
public class InternalUWLAlertSubscriptionView 
  extends GCIViewController
  implements IPrivateUWLAlertSubscriptionView, IGCIViewDelegate
{
  private static final long serialVersionUID = 1156523136772157448L;
  
  // member variables for local data access
  private final IGCIView wdAlterEgo;
  /**
   * Receives every lifecycle call, event handler and hook forwarded by this controller; it is
   * built with this controller, so it reaches the context and actions through it.
   */
  private final UWLAlertSubscriptionView delegate; // backreference to delegate
  
  // member variables for gci data 
  private IContextNode contextNode;
  
  // view context gci meta data  
  
  IGCINodeInfo infoCategory = GCIContext.createValueNode( 
    "Category",
    true, 
    CMICardinality.MANY, 
    CMICardinality.MANY,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "subscribed",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "category",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "systemId",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "classId",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "catId",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "buttonText",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "classification",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "checkBoxState",
        "java:com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState", 
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "tooltip",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
    },
    null
  );          
  /**
   * Holds the labels that headers and toolbar buttons bind through paths such as
   * DisplayText.subscribed and DisplayText.subscribe; only subscribe, unsubscribe, subscribed,
   * category and classification are bound in this view's UI tree.
   */
  IGCINodeInfo infoDisplayText = GCIContext.createValueNode( 
    "DisplayText",
    true, 
    CMICardinality.MANY, 
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "subscribe",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "unsubscribe",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "subscribed",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "category",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "classification",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "ErrorMessageSubscribedAll",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "ErrorMessageSubscribed",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "ErrorMessageUnsubscribedAll",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "ErrorMessageUnsubscribed",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "unsubscribed",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "partiallySubscribed",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "unclassified",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
    },
    null
  );          
  /**
   * Root node: numberOfRows drives the table's visible row count and TableSorter holds a sorter
   * object, while the child Category node holds one element per table row (subscribed flag,
   * category and classification texts, ids, tooltip and a WDTriState checkbox state). Field
   * initializers run in textual order, so infoCategory and infoDisplayText must stay declared
   * above this field or the child array would hold nulls.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( 
    "Context",
    true, 
    CMICardinality.ONE, 
    CMICardinality.ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "numberOfRows",
        "ddic:com.sap.dictionary.integer",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "TableSorter",
        "java:com.sap.netweaver.bc.uwl.ui.utils.TableSorter", 
        null,
        null,
        false,
        null
      ),
    }, 
    new IGCINodeInfo[] {
      infoCategory,
      infoDisplayText,
    }
  );          
  
  /**
   * initialize Context
   */
  private void wdInitContextNode() {
    // Builds the whole node tree from infoContext; the constructor calls this before creating the
    // delegate so the context is ready when the delegate receives this controller.
    contextNode = new IContextNode(this, infoContext, null);   
  }
  
  /**
   * return Context Node root
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }
  
  /**
   * Returns the same node as wdGetRootNode, but with its specific type so callers can reach the
   * typed Category and DisplayText accessors.
   */
  public IContextNode wdGetContext() {
    return contextNode;
  }
  
  /* --- gci methods for actions --- */
  public IWDAction wdGetSubscribeAction() {
    // These getters fetch actions by name, so each name must match one registered in the
    // constructor exactly.
    return wdAlterEgo.getAction("Subscribe");
  }
  public IWDAction wdGetSubscribeAllAction() {
    return wdAlterEgo.getAction("SubscribeAll");
  }
  public IWDAction wdGetUnsubscribeAllAction() {
    return wdAlterEgo.getAction("UnsubscribeAll");
  }
  public IWDAction wdGetSortAction() {
    return wdAlterEgo.getAction("Sort");
  }
  
  /* --- gci methods for dynamic action creation --- */
  public IWDAction wdCreateAction(IPrivateUWLAlertSubscriptionView.WDActionEventHandler eventHandler, String text) {
    // A null name creates an unnamed action; the named variant below passes the caller's name so
    // it can later be fetched with getAction.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
    
  /* --- Constructor --- */
  public InternalUWLAlertSubscriptionView(IGCIView alterEgo) {
    // The superclass receives the same IGCIView, which is also kept in wdAlterEgo for action,
    // element and text lookups.
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The actions below are created only after this line, so they do not exist yet while the
    // delegate is being constructed.
    delegate = new UWLAlertSubscriptionView(this);
    // create actions
    wdAlterEgo.createAction(
      "Subscribe", 
      WDActionEventHandler.SUBSCRIBE,
      wdAlterEgo.getLocalizedText("action.UWLAlertSubscriptionView.Subscribe"), 
      ""
    );
    // Only Subscribe gets a localized text; SubscribeAll and UnsubscribeAll have empty text
    // because their toolbar buttons take labels from DisplayText bindings, and Sort is triggered
    // by the table's sort event.
    wdAlterEgo.createAction(
      "SubscribeAll", 
      WDActionEventHandler.SUBSCRIBE_ALL,
      "", 
      ""
    );
    wdAlterEgo.createAction(
      "UnsubscribeAll", 
      WDActionEventHandler.UNSUBSCRIBE_ALL,
      "", 
      ""
    );
    wdAlterEgo.createAction(
      "Sort", 
      WDActionEventHandler.SORT,
      "", 
      ""
    );
    
  }
  
  /* --- view controller interface methods --- */
  public IWDViewController wdGetAPI() {
    // Assumes the IGCIView passed to the constructor also implements IWDViewController; otherwise
    // this cast throws ClassCastException.
    return (IWDViewController) wdAlterEgo;
  }
  
  public void wdDoInit() {
    // Initialization logic lives entirely in the delegate; this controller adds nothing before or
    // after it.
    delegate.wdDoInit();
  }
  
  public void wdDoExit() {
    delegate.wdDoExit();
  }
  
  /* --- convenience methods for local access --- */
  public void initTable() {
    // Forwards to the delegate so other code can rebuild the table through this controller's
    // interface.
    delegate.initTable();
  }
  
  public void SubscribeAll(boolean _subscribe) {
    // The flag is passed through unchanged; the delegate decides whether it subscribes or
    // unsubscribes all rows.
    delegate.SubscribeAll(_subscribe);
  }
  
  /**
   * Dispatches by exact handler name, for example "onActionSort" reaches delegate.onActionSort;
   * each known name returns null after the call, and any other name throws NoSuchMethodException
   * naming the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionSubscribe".equals(handlerName)) {
      delegate.onActionSubscribe(event);
      return null;
    }
    if ("onActionSubscribeAll".equals(handlerName)) {
      delegate.onActionSubscribeAll(event);
      return null;
    }
    if ("onActionUnsubscribeAll".equals(handlerName)) {
      delegate.onActionUnsubscribeAll(event);
      return null;
    }
    if ("onActionSort".equals(handlerName)) {
      delegate.onActionSort(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  
  /* --- event handling methods --- */
  public void onActionSubscribe(IWDCustomEvent wdEvent) {
    // These typed entry points reach the same delegate methods as the string dispatch above, so
    // changing a handler in the delegate covers both paths.
    delegate.onActionSubscribe(wdEvent);
  }
  
  public void onActionSubscribeAll(IWDCustomEvent wdEvent) {
    delegate.onActionSubscribeAll(wdEvent);
  }
  public void onActionUnsubscribeAll(IWDCustomEvent wdEvent) {
    delegate.onActionUnsubscribeAll(wdEvent);
  }
  public void onActionSort(IWDCustomEvent wdEvent) {
    delegate.onActionSort(wdEvent);
  }

  /* --- instantiate UI Element tree --- */
  public IWDViewElement wdCreateUITree() {
    // The root container uses a flow layout, and children appear in the order they are added:
    // message area first, then the table.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)
      wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDFlowLayout _RootUIElementContainer__Layout =
      (IWDFlowLayout) _RootUIElementContainer.createLayout(IWDFlowLayout.class);
    // The message area gets flow layout data like the table, so both follow the root's flow
    // layout.
    IWDMessageArea _MessageArea = (IWDMessageArea)
      wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea");
    IWDFlowData _MessageArea__LayoutData =
      (IWDFlowData) _MessageArea.createLayoutData(IWDFlowData.class);
    /* --- preconfigure UI Element RootUIElementContainer --- */
    _RootUIElementContainer.addChild(_MessageArea);
    IWDTable _Table = (IWDTable)
      wdAlterEgo.createElement(IWDTable.class, "Table");
    /* --- preconfigure UI Element Table --- */
    _Table.bindDataSource("Category"); 
    // Visible row count is read from Context.numberOfRows, so writing that attribute resizes the
    // table without touching UI elements.
    _Table.bindVisibleRowCount("numberOfRows"); 
    // Sorting fires the Sort action, which the constructor must already have created or getAction
    // would find nothing.
    _Table.setOnSort(wdAlterEgo.getAction("Sort")); 
    IWDFlowData _Table__LayoutData =
      (IWDFlowData) _Table.createLayoutData(IWDFlowData.class);
    /* --- preconfigure UI Element Table --- */
    IWDTableColumn _Column3 = (IWDTableColumn)
      wdAlterEgo.createElement(IWDTableColumn.class, "Column3");
    /* --- preconfigure UI Element Column3 --- */
    _Column3.setHAlign(WDTableColumnHAlign.valueOf("center")); 
    // Column3 is added to the table first, so the visible order is checkbox, category,
    // classification, regardless of the column names.
    IWDCaption _Column3_header = (IWDCaption)
      wdAlterEgo.createElement(IWDCaption.class, "Column3_header");
    /* --- preconfigure UI Element Column3_header --- */
    _Column3_header.bindText("DisplayText.subscribed"); 
    _Column3.setHeader(_Column3_header); 
    // Each row shows its subscription state in a tri-state checkbox in the first column.
    IWDTriStateCheckBox _TriStateCheckBox =  (IWDTriStateCheckBox) 
      wdAlterEgo.createElement(IWDTriStateCheckBox.class, "TriStateCheckBox");
    /* --- preconfigure UI Element TriStateCheckBox --- */
    _TriStateCheckBox.setReadOnly(true); 
    // Read-only, so the user cannot toggle the state in the cell; the per-row tooltip comes from
    // Category.tooltip.
    _TriStateCheckBox.bindTooltip("Category.tooltip");
    _Column3.setTableCellEditor(_TriStateCheckBox); 
    /* --- preconfigure UI Element Table --- */
    _Table.addColumn(_Column3);
    // Second visible column: header from DisplayText.category, cell text from each Category
    // element's category attribute.
    IWDTableColumn _Column1 = (IWDTableColumn)
      wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
    /* --- preconfigure UI Element Column1 --- */
    IWDCaption _Column1_header = (IWDCaption)
      wdAlterEgo.createElement(IWDCaption.class, "Column1_header");
    /* --- preconfigure UI Element Column1_header --- */
    _Column1_header.bindText("DisplayText.category"); 
    _Column1.setHeader(_Column1_header); 
    IWDTextView _TextView = (IWDTextView)
      wdAlterEgo.createElement(IWDTextView.class, "TextView");
    /* --- preconfigure UI Element TextView --- */
    _TextView.bindText("Category.category"); 
    _Column1.setTableCellEditor(_TextView); 
    /* --- preconfigure UI Element Table --- */
    _Table.addColumn(_Column1);
    // Third visible column: header from DisplayText.classification, cell text from each row's
    // classification attribute.
    IWDTableColumn _Column2 = (IWDTableColumn)
      wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
    /* --- preconfigure UI Element Column2 --- */
    IWDCaption _Column2_header = (IWDCaption)
      wdAlterEgo.createElement(IWDCaption.class, "Column2_header");
    /* --- preconfigure UI Element Column2_header --- */
    _Column2_header.bindText("DisplayText.classification"); 
    _Column2.setHeader(_Column2_header); 
    IWDTextView _TextView1 = (IWDTextView)
      wdAlterEgo.createElement(IWDTextView.class, "TextView1");
    /* --- preconfigure UI Element TextView1 --- */
    _TextView1.bindText("Category.classification"); 
    _Column2.setTableCellEditor(_TextView1); 
    /* --- preconfigure UI Element Table --- */
    _Table.addColumn(_Column2);
    // Unlike the column headers, the table caption is a fixed localized text set once, not a
    // context binding.
    IWDCaption _Header = (IWDCaption)
      wdAlterEgo.createElement(IWDCaption.class, "Header");
    /* --- preconfigure UI Element Header --- */
    _Header.setText(wdAlterEgo.getLocalizedText("view.UWLAlertSubscriptionView.Table.Header.text")); 
    /* --- preconfigure UI Element Table --- */
    _Table.setHeader(_Header); 
    // The toolbar is attached to the table, not to the root container, so it renders as part of
    // the table.
    IWDToolBar _ToolBar = (IWDToolBar)
      wdAlterEgo.createElement(IWDToolBar.class, "ToolBar");
    // This button's label comes from DisplayText.subscribe and it fires SubscribeAll.
    IWDToolBarButton _ToolBarItems = (IWDToolBarButton)
      wdAlterEgo.createElement(IWDToolBarButton.class, "ToolBarItems");
    /* --- preconfigure UI Element ToolBarItems --- */
    _ToolBarItems.bindText("DisplayText.subscribe"); 
    _ToolBarItems.setOnAction(wdAlterEgo.getAction("SubscribeAll")); 
    _ToolBar.addToolBarItem(_ToolBarItems);
    // This button's label comes from DisplayText.unsubscribe and it fires UnsubscribeAll.
    IWDToolBarButton _ToolBarItems1 = (IWDToolBarButton)
      wdAlterEgo.createElement(IWDToolBarButton.class, "ToolBarItems1");
    /* --- preconfigure UI Element ToolBarItems1 --- */
    _ToolBarItems1.bindText("DisplayText.unsubscribe"); 
    _ToolBarItems1.setOnAction(wdAlterEgo.getAction("UnsubscribeAll")); 
    _ToolBar.addToolBarItem(_ToolBarItems1);
    /* --- preconfigure UI Element Table --- */
    _Table.setToolBar(_ToolBar); 
    // Added after the message area, so the table is the second child of the root container.
    _RootUIElementContainer.addChild(_Table);
    return _RootUIElementContainer;
  }
  
  /* --- delegation to wdDoModifyView --- */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Calls a static method of UWLAlertSubscriptionView, passing this controller and its context,
    // rather than going through the delegate instance.
    UWLAlertSubscriptionView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The manager arrives as Object and is cast here, so a value of any other type throws
    // ClassCastException before the delegate is reached.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    // Validation before an action runs is handled entirely by the delegate, which receives the
    // framework's IWDBeforeAction object unchanged.
    delegate.wdDoBeforeAction(validation);
    
  }
}
