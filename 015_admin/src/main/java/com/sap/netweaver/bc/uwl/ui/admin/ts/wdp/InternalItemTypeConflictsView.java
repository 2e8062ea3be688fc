/*
 * Defines a Web Dynpro view controller that shows conflicts between item types and the
 * configurations that declare them, with three linked tables. It builds a nested context of
 * ConflictInfo rows, their ItemTypes and each item type's Configurations, and exposes that context
 * to the framework. Supply functions, the two unbuffered count attributes, the load action, the
 * lifecycle hooks and the context-menu and before-action callbacks are all forwarded to an
 * ItemTypeConflictsView delegate. The constructor sets things up in a fixed order: the context
 * root first, then the delegate, then the "load" action. wdCreateUITree then binds each table to a
 * deeper level of that context.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.ts.ItemTypeConflictsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalItemTypeConflictsView extends GCIViewController implements IPrivateItemTypeConflictsView, IGCIViewDelegate {
  
  private static final long serialVersionUID = -6668430389916258619L;
  
  /**
   * Framework-side view object: it creates actions and UI elements, looks up localized texts, and
   * is what wdGetAPI returns.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives every supply, accessor, event and lifecycle call; it is created in the constructor
   * only after the context node exists.
   */
  private final ItemTypeConflictsView delegate; 
  

  
  /**
   * Innermost node with no child nodes. Its three string attributes and the boolean isEffective
   * feed the four columns of Table_0.
   */
  IGCINodeInfo infoConfigurations = GCIContext.createValueNode("Configurations",true,CMICardinality.MANY,CMICardinality.ZERO_TO_ONE,true,null, new IGCIAttributeInfo[] {GCIContext.createAttribute("Configuration","ddic:com.sap.dictionary.string",null,null,false,null),GCIContext.createAttribute("Priority","ddic:com.sap.dictionary.string",null,null,false,null),GCIContext.createAttribute("Principals","ddic:com.sap.dictionary.string",null,null,false,null),GCIContext.createAttribute("isEffective","ddic:com.sap.dictionary.boolean",null,null,false,null)},(IGCINodeInfo[]) null);
  /**
   * Instance field initializers run in textual order, so this initializer can only reference
   * infoConfigurations because that field is declared above it. Reordering these declarations
   * would pass null as a child node info.
   */
  IGCINodeInfo infoItemTypes = GCIContext.createValueNode("ItemTypes",true,CMICardinality.MANY,CMICardinality.ZERO_TO_ONE,true,null,new IGCIAttributeInfo[] {GCIContext.createAttribute("ItemType","ddic:com.sap.dictionary.string",null,null,false,null)},new IGCINodeInfo[] {infoConfigurations});
  /**
   * Node for one row per conflicting external type; its ItemTypes child feeds the middle table.
   */
  IGCINodeInfo infoConflictInfo = GCIContext.createValueNode("ConflictInfo",true,CMICardinality.MANY,CMICardinality.ZERO_TO_ONE,true,null,new IGCIAttributeInfo[] {GCIContext.createAttribute("ExternalType","ddic:com.sap.dictionary.string",null,null,false,null)},new IGCINodeInfo[] {infoItemTypes});
  /**
   * Root node with cardinality ONE, so exactly one element exists. The two UNBUFFERED integer
   * attributes get their values through the getNumberOf/setNumberOf methods below. The temp
   * attribute sets the row count of Table_0, and conflictExists is typed as a Visibility value.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",true,CMICardinality.ONE,CMICardinality.ONE,true,null,new IGCIAttributeInfo[] {GCIContext.createAttribute("numberOfItemTypes","ddic:com.sap.dictionary.integer",null,null,false,WDBufferMode.UNBUFFERED),GCIContext.createAttribute("numberOfConfigurations","ddic:com.sap.dictionary.integer",null,null,false,WDBufferMode.UNBUFFERED),GCIContext.createAttribute("conflictExists","ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",null,null,false,null),GCIContext.createAttribute("temp","ddic:com.sap.dictionary.integer",null,null,false,null)},new IGCINodeInfo[] {infoConflictInfo});
  
  
  
  
  
  
  
  
  /**
   * Stays null until wdInitContextNode runs in the constructor; both wdGetRootNode and
   * wdGetContext return this same instance.
   */
  private IPrivateItemTypeConflictsView.IContextNode contextNode;
  
  private void wdInitContextNode() {
    // A null parent node makes this element the root of the context tree built from infoContext.
    contextNode = new IPrivateItemTypeConflictsView.IContextNode(this, infoContext, (Node) null);
  }
  
  public IWDNode wdGetRootNode(){
    return  contextNode;
  }
  
  public IPrivateItemTypeConflictsView.IContextNode wdGetContext() {
    return contextNode;
  }
  
  public IWDAction wdGetLoadAction() {
    // Finds the action the constructor registered under the name "load"; the names must match
    // exactly.
    return wdAlterEgo.getAction("load");
  }	
  
  public IWDAction wdCreateAction(IPrivateItemTypeConflictsView.WDActionEventHandler eventHandler, String text) {
    // Passing a null name creates an unnamed action, so it cannot be found later with getAction.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateItemTypeConflictsView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * By the time the body runs, the field initializers have already built infoContext. The context
   * is created before the delegate so that the delegate's constructor can see a non-null context,
   * and the load action is registered last with the LOAD handler and empty texts.
   */
  public InternalItemTypeConflictsView(IGCIView alterEgo){
    super(alterEgo);
    
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    
    delegate = new ItemTypeConflictsView(this);
    
    wdAlterEgo.createAction("load",IPrivateItemTypeConflictsView.WDActionEventHandler.LOAD, "", "");
    
  }
  
  /**
   * Public controller API for callers; it is the alter ego, not this internal wrapper.
   */
  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }
  
  /**
   * Forwards framework initialization to the delegate; the context already exists at this point.
   */
  public void wdDoInit() {
    delegate.wdDoInit();
  }
  
  public void wdDoExit() {
    delegate.wdDoExit();
  }
  
  
  /**
   * Supply function for the ItemTypes node under one ConflictInfo element; the delegate fills that
   * node for the given parent.
   */
  public void supplyItemTypes(IPrivateItemTypeConflictsView.IItemTypesNode node, IPrivateItemTypeConflictsView.IConflictInfoElement parentElement) {
    delegate.supplyItemTypes( node,  parentElement);
  }  
  
  
  /**
   * Supply function for the Configurations of a single ItemTypes element, forwarded the same way.
   */
  public void supplyConfigurations(IPrivateItemTypeConflictsView.IConfigurationsNode node, IPrivateItemTypeConflictsView.IItemTypesElement parentElement) {
    delegate.supplyConfigurations( node,  parentElement);
  }  
  
  
  /**
   * Because numberOfItemTypes is unbuffered, each read calls through here and returns whatever the
   * delegate computes.
   */
  public int getNumberOfItemTypes(IPrivateItemTypeConflictsView.IContextElement element) {
    int result = delegate.getNumberOfItemTypes( element);
    return result;
  }  
  
  
  /**
   * Write side of the unbuffered numberOfItemTypes attribute, handled by the delegate.
   */
  public void setNumberOfItemTypes(IPrivateItemTypeConflictsView.IContextElement element, int value) {
    delegate.setNumberOfItemTypes( element,  value);
  }  
  
  
  /**
   * Computed read of numberOfConfigurations, forwarded like numberOfItemTypes.
   */
  public int getNumberOfConfigurations(IPrivateItemTypeConflictsView.IContextElement element) {
    int result = delegate.getNumberOfConfigurations( element);
    return result;
  }  
  
  
  public void setNumberOfConfigurations(IPrivateItemTypeConflictsView.IContextElement element, int value) {
    delegate.setNumberOfConfigurations( element,  value);
  }  
  
  
  /**
   * Dispatches by exact handler name. Only "onActionload" is recognized and it returns null; any
   * other name throws NoSuchMethodException, with the event's name in the message.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if("onActionload".equals(handlerName)){
      delegate.onActionload(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName +" not found for event " + event.getName());
  }	   
  
  /**
   * Typed entry point for the load event; it goes to the same delegate method as the name-based
   * dispatch.
   */
  public void onActionload(IWDCustomEvent wdEvent ){
    delegate.onActionload(wdEvent);
  }
  
  /**
   * The root container uses a matrix layout that is stretched in neither direction. Children are
   * placed in the order they are added: the text on the first row, then the three tables in one
   * row.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
    
    // Layout for RootUIElementContainer
    IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout) _RootUIElementContainer.createLayout(IWDMatrixLayout.class);
    _RootUIElementContainer__Layout.setStretchedHorizontally(false);
    _RootUIElementContainer__Layout.setStretchedVertically(false);
    
    {
      IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
      _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.DefaultTextView.text"));
      // Layout for DefaultTextView
      IWDMatrixData _DefaultTextView__LayoutData = (IWDMatrixData) _DefaultTextView.createLayoutData(IWDMatrixData.class);
      // A column span of 3 lets the intro text cover the width of the three tables below it.
      _DefaultTextView__LayoutData.setColSpan(3);
      _RootUIElementContainer.addChild(_DefaultTextView);
    }
    {
      // Master table listing one row per ConflictInfo element, showing ten rows at a time.
      IWDTable _Table1 = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table1");
      _Table1.setAccessibilityDescription(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table1.Property.accessibilityDescription.value"));
      _Table1.setVisibleRowCount(10);
      _Table1.bindDataSource("ConflictInfo");
      // Layout for Table1
      IWDMatrixHeadData _Table1__LayoutData = (IWDMatrixHeadData) _Table1.createLayoutData(IWDMatrixHeadData.class);
      // Matrix head data starts a new row, so this table opens the row that the next two tables
      // join.
      _Table1__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
      {
        IWDTableColumn _ExternalType = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "ExternalType");
        {
          IWDCaption _ExternalType_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "ExternalType_header");
          _ExternalType_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table1.Column.ExternalType.Header.text"));
          _ExternalType.setHeader(_ExternalType_header);          
        } 
        {
          IWDTextView _ExternalType_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "ExternalType_editor");
          // The cell binding path must begin with the table's data source path ConflictInfo, or
          // the cells will not bind row by row.
          _ExternalType_editor.bindText("ConflictInfo.ExternalType");
          _ExternalType.setTableCellEditor(_ExternalType_editor);
        }
        _Table1.addColumn(_ExternalType);
      }
      _RootUIElementContainer.addChild(_Table1);
    }
    {
      // Bound to the ItemTypes child of ConflictInfo, so it lists the item types under the
      // lead-selected conflict row.
      IWDTable _Table = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table");
      _Table.setVisibleRowCount(10);
      _Table.bindDataSource("ConflictInfo.ItemTypes");
      // Layout for Table
      IWDMatrixData _Table__LayoutData = (IWDMatrixData) _Table.createLayoutData(IWDMatrixData.class);
      // Matrix data, not head data, keeps this table in the same row as Table1, aligned to the
      // left.
      _Table__LayoutData.setHAlign(WDCellHAlign.valueOf("forcedLeft"));
      _Table__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
      {
        IWDTableColumn _ItemType = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "ItemType");
        {
          IWDCaption _ItemType_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "ItemType_header");
          _ItemType_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.ItemType.Header.text"));
          _ItemType.setHeader(_ItemType_header);          
        } 
        {
          IWDTextView _ItemType_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "ItemType_editor");
          _ItemType_editor.bindText("ConflictInfo.ItemTypes.ItemType");
          _ItemType.setTableCellEditor(_ItemType_editor);
        }
        // Added as a grouped column, whereas Table1 uses addColumn.
        _Table.addGroupedColumn(_ItemType);
      }
      _RootUIElementContainer.addChild(_Table);
    }
    {
      // Read-only table listing the configurations of the selected item type, two levels below
      // ConflictInfo.
      IWDTable _Table_0 = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table_0");
      _Table_0.setReadOnly(true);
      _Table_0.bindDataSource("ConflictInfo.ItemTypes.Configurations");
      // The visible row count is bound to the root attribute temp rather than fixed at 10, so the
      // code that sets temp controls the table height.
      _Table_0.bindVisibleRowCount("temp");
      // Layout for Table_0
      IWDMatrixData _Table_0__LayoutData = (IWDMatrixData) _Table_0.createLayoutData(IWDMatrixData.class);
      _Table_0__LayoutData.setHAlign(WDCellHAlign.valueOf("forcedLeft"));
      _Table_0__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
      {
        IWDTableColumn _Configuration = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Configuration");
        {
          IWDCaption _Configuration_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Configuration_header");
          _Configuration_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table_0.OutgoingAggregation.GroupedColumns.AggregatedObject.Configuration.Header.text"));
          _Configuration.setHeader(_Configuration_header);          
        } 
        {
          IWDTextView _Configuration_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Configuration_editor");
          _Configuration_editor.bindText("ConflictInfo.ItemTypes.Configurations.Configuration");
          _Configuration.setTableCellEditor(_Configuration_editor);
        }
        // Each column of this table is added as a grouped column, in the order Configuration,
        // Priority, Principals, isEffective.
        _Table_0.addGroupedColumn(_Configuration);
      }
      {
        IWDTableColumn _Priority = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Priority");
        {
          IWDCaption _Priority_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Priority_header");
          _Priority_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table_0.OutgoingAggregation.GroupedColumns.AggregatedObject.Priority.Header.text"));
          _Priority.setHeader(_Priority_header);          
        } 
        {
          IWDTextView _Priority_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Priority_editor");
          _Priority_editor.bindText("ConflictInfo.ItemTypes.Configurations.Priority");
          _Priority.setTableCellEditor(_Priority_editor);
        }
        _Table_0.addGroupedColumn(_Priority);
      }
      {
        IWDTableColumn _Principals = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Principals");
        {
          IWDCaption _Principals_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Principals_header");
          _Principals_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table_0.OutgoingAggregation.GroupedColumns.AggregatedObject.Principals.Header.text"));
          _Principals.setHeader(_Principals_header);          
        } 
        {
          IWDTextView _Principals_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "Principals_editor");
          _Principals_editor.bindText("ConflictInfo.ItemTypes.Configurations.Principals");
          _Principals.setTableCellEditor(_Principals_editor);
        }
        _Table_0.addGroupedColumn(_Principals);
      }
      {
        IWDTableColumn _isEffective = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "isEffective");
        {
          IWDCaption _isEffective_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "isEffective_header");
          _isEffective_header.setText(wdAlterEgo.getLocalizedText("view.ItemTypeConflictsView.Table_0.OutgoingAggregation.GroupedColumns.AggregatedObject.isEffective.Header.text"));
          _isEffective.setHeader(_isEffective_header);          
        } 
        {
          // The checkbox shows the boolean isEffective, and setReadOnly(true) on the table keeps
          // it from being edited.
          IWDCheckBox _isEffective_editor = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "isEffective_editor");
          _isEffective_editor.bindChecked("ConflictInfo.ItemTypes.Configurations.isEffective");
          _isEffective.setTableCellEditor(_isEffective_editor);
        }
        _Table_0.addGroupedColumn(_isEffective);
      }
      _RootUIElementContainer.addChild(_Table_0);
    }
    // The returned container is the root of the whole view; the framework takes the element tree
    // from this return value.
    return _RootUIElementContainer;
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Calls a static method on ItemTypeConflictsView, passing the controller and its context
    // explicitly instead of using the delegate instance.
    ItemTypeConflictsView.wdDoModifyView(this,  wdGetContext(), view, firstTime);
  }
  
	public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event ) {
		// The framework passes the manager as Object, so it is cast to IWDContextMenuManager; any
		// other type would raise ClassCastException here.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager,event);
	}
	
	public void wdDoBeforeAction( IWDBeforeAction validation ) { 
		// Forwards the before-action validation hook to the delegate.
		delegate.wdDoBeforeAction(validation);
    }
  
  
}
