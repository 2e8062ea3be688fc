package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.Display;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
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
 * Controller for the Display view. It owns the context tree and the UI tree, and it forwards
 * lifecycle calls and action handlers to a Display delegate that it creates itself.
 */
public class InternalDisplay extends GCIViewController implements IPrivateDisplay, IGCIViewDelegate {
  private static final long serialVersionUID = 3263452697356423860L;

  /**
   * Framework-side view object. It is used for action registration, element creation, localized
   * texts and navigation.
   */
  private final IGCIView wdAlterEgo;
  
  private final Display delegate;

  /**
   * This is the table's row node, mapped to the component context path given here, with
   * cardinality zero to one. Only name and zip are mapped attributes; priority, remarks and
   * modified are local string attributes of this view.
   */
  IGCINodeInfo infoConfigurations =
    GCIContext.createMappedNode("Configurations", null, CMICardinality.ZERO_TO_ONE, ".UWLConfigurationAdmin.Configuration", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("name", "name",false), GCIContext.createAttribute("priority", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("remarks", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createMappedAttribute("zip", "zip",false), GCIContext.createAttribute("modified", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[])null);
      

  /**
   * infoConfigurations has to stay declared above this field. Java runs field initializers in
   * textual order and rejects a forward reference by simple name in an initializer, so moving it
   * below will not compile.
   */
  IGCINodeInfo infoContext =
    GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("dtdFile", "ddic:com.sap.dictionary.binary", null, null, false, null), GCIContext.createAttribute("xmlText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("noOfRows", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("confirmationText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("confirmMode", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("displayMode", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("confirmVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("configToDelete", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("filterConfigName", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tableSorter", "java:com.sap.netweaver.bc.uwl.ui.utils.TableSorter", null, null, false, null) }, new IGCINodeInfo[] { infoConfigurations});

  /**
   * Set once by wdInitContextNode from the constructor, before the delegate exists.
   */
  private IContextNode contextNode;

  /*
	 * Creates the node/attribute - Tree
	 */
  private void wdInitContextNode() {
    // constructor of Context using the information object
    contextNode = new IContextNode(this, infoContext, (Node)null);
  }

  /**
	 * Provides the root node of this controller.
	 */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  /**
	 * Returns the typed context object for this controller.
	 *
	 * @return The view context.
	 */
  public IPrivateDisplay.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
	* Provides a typed reference to action 'onDownload'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetOnDownloadAction() {
    // Actions are looked up by name, so each accessor depends on the registration with the same
    // name in the constructor.
    return wdAlterEgo.getAction( "onDownload" );
  }

  /**
	* Provides a typed reference to action 'onDelete'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetOnDeleteAction() {
    return wdAlterEgo.getAction( "onDelete" );
  }

  /**
	* Provides a typed reference to action 'onDeleteOk'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetOnDeleteOkAction() {
    return wdAlterEgo.getAction( "onDeleteOk" );
  }

  /**
	* Provides a typed reference to action 'onDeleteCancel'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetOnDeleteCancelAction() {
    return wdAlterEgo.getAction( "onDeleteCancel" );
  }

  /**
	* Provides a typed reference to action 'Filter'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetFilterAction() {
    return wdAlterEgo.getAction( "Filter" );
  }

  /**
	* Provides a typed reference to action 'SelectionChanged'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetSelectionChangedAction() {
    return wdAlterEgo.getAction( "SelectionChanged" );
  }

  /**
	* Provides a typed reference to action 'Sorted'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetSortedAction() {
    return wdAlterEgo.getAction( "Sorted" );
  }

  /**
	* Provides a typed reference to action 'RefreshDisplay'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetRefreshDisplayAction() {
    return wdAlterEgo.getAction( "RefreshDisplay" );
  }

  /**
	* Provides a typed reference to action 'checkAndRefresh'.
	*
	* @return The action instance
	*/
  public IWDAction wdGetCheckAndRefreshAction() {
    return wdAlterEgo.getAction( "checkAndRefresh" );
  }

  /**
	* Creates an anonymous action which uses the passed event handler method in the 
	* controller.
	* This way you can create more than one action for a single event handler method.
	* These actions are automatically added to the view and do not clutter up the 
	* controller's vocabulary. The returned action instance has to be connected to 
	* an event using {@link IWDAction#connectTo} or applied to an element property
	* using {@link IWDAction#applyTo}. Within the event handler method 
	* {@link com.sap.tc.webdynpro.progmodel.api.IWDAction#getWdActionEventHandlerSignalName()} 
	* can be called to find out which anonymous action was fired by the event.
	*
	* @param eventHandler The typed identifier (generated) for the target event handler method
	* @param text The default text of the action
	* @return The new action instance
	*/
  public IWDAction wdCreateAction( IPrivateDisplay.WDActionEventHandler eventHandler, String text ) {
    // A null name makes the action anonymous; it is still bound to the given handler.
    return wdAlterEgo.createAction( null, eventHandler, text, null );
  }

  /**
	* Creates a named action which uses the passed event handler method in the 
	* controller.
	* This way you can create more than one action for a single event handler method.
	* These actions are automatically added to the view and do not clutter up the 
	* controller's vocabulary. The returned action instance has to be connected to 
	* an event using {@link IWDAction#connectTo} or applied to an element property
	* using {@link IWDAction#applyTo}. Within the event handler method 
	* {@link com.sap.tc.webdynpro.progmodel.api.IWDAction#getWdActionEventHandlerSignalName()} 
	* can be called to find out which action was fired by the event.
	*
	* @param eventHandler The typed identifier (generated) for the target event handler method
	* @param name The name to be used for creating/accessing the action
	* @param text The default text of the action
	* @return The new action instance
	*/
  public IWDAction wdCreateNamedAction( IPrivateDisplay.WDActionEventHandler eventHandler, String name, String text ) {
    // Unlike wdCreateAction, the action gets a name, under which getAction can find it.
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }

  public InternalDisplay(IGCIView alterEgo) {
    super(alterEgo);
    // gci related access to IWDViewController facade
    wdAlterEgo = alterEgo;
    
    // The context tree is built before Display is created with this controller, so wdGetContext()
    // and wdGetRootNode() already return the node if the delegate reaches for them in its
    // constructor.
    this.wdInitContextNode();
    
    this.delegate = new Display(this);
    

    // Every action is registered here under the exact name that the wdGet...Action accessors and
    // wdCreateUITree later look up with getAction. Renaming one here means renaming it in those
    // string lookups too, or the lookups no longer find the registered action.
    this.wdAlterEgo.createAction("onDownload", IPrivateDisplay.WDActionEventHandler.ON_DOWNLOAD, "", "");

    this.wdAlterEgo.createAction("onDelete", IPrivateDisplay.WDActionEventHandler.ON_DELETE, wdAlterEgo.getLocalizedText("action.Display.onDelete"), "");

    this.wdAlterEgo.createAction("onDeleteOk", IPrivateDisplay.WDActionEventHandler.ON_DELETE_OK, "", "");

    this.wdAlterEgo.createAction("onDeleteCancel", IPrivateDisplay.WDActionEventHandler.ON_DELETE_CANCEL, "", "");

    this.wdAlterEgo.createAction("Filter", IPrivateDisplay.WDActionEventHandler.FILTER, "", "");

    this.wdAlterEgo.createAction("SelectionChanged", IPrivateDisplay.WDActionEventHandler.SELECTION_CHANGED, "", "");

    this.wdAlterEgo.createAction("Sorted", IPrivateDisplay.WDActionEventHandler.SORTED, "", "");

    this.wdAlterEgo.createAction("RefreshDisplay", IPrivateDisplay.WDActionEventHandler.REFRESH_DISPLAY, "", "");

    this.wdAlterEgo.createAction("checkAndRefresh", IPrivateDisplay.WDActionEventHandler.CHECK_AND_REFRESH, "", "");  
  }

  public IWDViewController wdGetAPI() {
    // The API facade is the alter ego view passed into the constructor.
    return this.wdAlterEgo;
  }

  public void wdDoInit() {
    // Initialisation is fully delegated; the context node and actions already exist at this point.
    this.delegate.wdDoInit();
  }

  public void wdDoExit() {
    this.delegate.wdDoExit();
  }

  /**
   * Incoming events are dispatched by comparing the handler name string. Each name must match the
   * delegate method it forwards to, and every branch returns null because the handlers have no
   * result.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if("onPlugtoDisplay".equals(handlerName)) {
      this.delegate.onPlugtoDisplay(event);
      
      return null;
    } else {
      if("onActiononDownload".equals(handlerName)) {
        this.delegate.onActiononDownload(event);
        
        return null;
      } else {
        if("onActiononDelete".equals(handlerName)) {
          this.delegate.onActiononDelete(event);
          
          return null;
        } else {
          if("onActiononDeleteOk".equals(handlerName)) {
            this.delegate.onActiononDeleteOk(event);
            
            return null;
          } else {
            if("onActiononDeleteCancel".equals(handlerName)) {
              this.delegate.onActiononDeleteCancel(event);
              
              return null;
            } else {
              if("onActionFilter".equals(handlerName)) {
                this.delegate.onActionFilter(event);
                
                return null;
              } else {
                if("onActionSelectionChanged".equals(handlerName)) {
                  this.delegate.onActionSelectionChanged(event);
                  
                  return null;
                } else {
                  if("onActionSorted".equals(handlerName)) {
                    this.delegate.onActionSorted(event);
                    
                    return null;
                  } else {
                    if("onActionRefreshDisplay".equals(handlerName)) {
                      this.delegate.onActionRefreshDisplay(event);
                      
                      return null;
                    } else {
                      if("onActioncheckAndRefresh".equals(handlerName)) {
                        this.delegate.onActioncheckAndRefresh(event);
                        
                        return null;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only an unmatched handler name reaches this point, so new handlers need a branch above. The
    // message also calls event.getName(), so a null event causes a NullPointerException here
    // instead.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * These public handlers forward directly to the delegate, just like the string dispatch above.
   */
  public void onPlugtoDisplay(IWDCustomEvent wdEvent) {
    this.delegate.onPlugtoDisplay(wdEvent);
  }

  public void onActiononDownload(IWDCustomEvent wdEvent) {
    this.delegate.onActiononDownload(wdEvent);
  }

  public void onActiononDelete(IWDCustomEvent wdEvent) {
    this.delegate.onActiononDelete(wdEvent);
  }

  public void onActiononDeleteOk(IWDCustomEvent wdEvent) {
    this.delegate.onActiononDeleteOk(wdEvent);
  }

  public void onActiononDeleteCancel(IWDCustomEvent wdEvent) {
    this.delegate.onActiononDeleteCancel(wdEvent);
  }

  public void onActionFilter(IWDCustomEvent wdEvent) {
    this.delegate.onActionFilter(wdEvent);
  }

  public void onActionSelectionChanged(IWDCustomEvent wdEvent) {
    this.delegate.onActionSelectionChanged(wdEvent);
  }

  public void onActionSorted(IWDCustomEvent wdEvent) {
    this.delegate.onActionSorted(wdEvent);
  }

  public void onActionRefreshDisplay(IWDCustomEvent wdEvent) {
    this.delegate.onActionRefreshDisplay(wdEvent);
  }

  public void onActioncheckAndRefresh(IWDCustomEvent wdEvent) {
    this.delegate.onActioncheckAndRefresh(wdEvent);
  }

  public IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController() {
    // The public interface is looked up by the component name UWLConfigurationAdmin and cast to
    // its typed interface.
    return (IPublicUWLConfigurationAdmin)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLConfigurationAdmin");
  }

  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer__Layout.setCellPadding(1);
    _RootUIElementContainer__Layout.setCellSpacing(1);
    _RootUIElementContainer__Layout.setColCount(3);
    
    IWDTextView _TextView4 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView4");
    // ordinary text
    _TextView4.setText(wdAlterEgo.getLocalizedText("view.Display.TextView4.text"));
    // ordinary text
    _TextView4.setWrapping(true);
        
    IWDGridData _TextView4__LayoutData = (IWDGridData)_TextView4.createLayoutData(IWDGridData.class);
    // The header text is set to wrap so that long localized text does not widen the grid.
    _TextView4__LayoutData.setColSpan(4);
    _TextView4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_TextView4);
        
    IWDTable _configTable = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "configTable");
    // ordinary table
    _configTable.setFooterVisible(false);
    // TABLE - read only table
    _configTable.setReadOnly(true);
    // TABLE - the table is selectable, only one entry is selectable.
    _configTable.setSelectionMode(WDTableSelectionMode.valueOf("single"));
    // ordinary table
    _configTable.setWidth("100%");
    // TABLE - mapping table against Node
    _configTable.bindDataSource("Configurations");
    // The table and the delete button further down are both bound to displayMode, so this one flag
    // enables or disables both together.
    _configTable.bindEnabled("displayMode");
    // TABLE - bind the number of rows to the context
    _configTable.bindVisibleRowCount("noOfRows");
    // TABLE - ActionBinding event onFilter - bind to the generated action
    _configTable.setOnFilter(wdAlterEgo.getAction("Filter"));
    // TABLE - ActionBinding event onLeadSelect - bind to the generated action
    _configTable.setOnLeadSelect(wdAlterEgo.getAction("SelectionChanged"));
    // ActionBinding event onSort - bind to the generated action
    _configTable.setOnSort(wdAlterEgo.getAction("Sorted"));
    // Data Layout - Grid
    IWDGridData _configTable__LayoutData = (IWDGridData)_configTable.createLayoutData(IWDGridData.class);
    // A column span of 3 matches the root grid's colCount of 3, so the table fills a whole row by
    // itself.
    _configTable__LayoutData.setColSpan(3);
    _configTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        
    IWDTableColumn _Columns6 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns6");
    // TABLE - use this table column for filtering
    _Columns6.setIsFiltered(true);
    // Column width
    _Columns6.setWidth("23%");
    // TABLE - bind table column to filter-attribute
    _Columns6.bindFilterValue("filterConfigName");
    // ON action property of the column
    _Columns6.setOnAction(wdAlterEgo.getAction("Sorted"));
    IWDCaption _Columns6_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns6_header");
    // Header of column Columns6
    _Columns6_header.setText(wdAlterEgo.getLocalizedText("view.Display.configTable.Column.Columns6.Header.text"));
    _Columns6.setHeader(_Columns6_header);
    // SEPARATE EDITOR - cell editor of the column
    IWDTextView _Columns6_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "Columns6_editor");
    // Cell bindings use paths of the form Configurations.attribute, resolved against the row node
    // of the table's data source.
    _Columns6_editor.bindText("Configurations.name");
    _Columns6.setTableCellEditor(_Columns6_editor);
    _configTable.addColumn(_Columns6);
        
    IWDTableColumn _Columns8 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns8");
    // Column width
    _Columns8.setWidth("10%");
    // ON action property of the column
    _Columns8.setOnAction(wdAlterEgo.getAction("Sorted"));
    IWDCaption _Columns8_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns8_header");
    // Header of column Columns8
    _Columns8_header.setText(wdAlterEgo.getLocalizedText("view.Display.configTable.Column.Columns8.Header.text"));
    _Columns8.setHeader(_Columns8_header);
    // SEPARATE EDITOR - cell editor of the column
    IWDTextView _Columns8_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "Columns8_editor");
    _Columns8_editor.bindText("Configurations.priority");
    _Columns8.setTableCellEditor(_Columns8_editor);
    _configTable.addColumn(_Columns8);
        
    IWDTableColumn _zip = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "zip");
    // TABLE - column with no sorting
    _zip.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
    // Column width
    _zip.setWidth("10px");
    IWDCaption _zip_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "zip_header");
    // Header of column zip
    _zip_header.setText(wdAlterEgo.getLocalizedText("view.Display.configTable.Column.zip.Header.text"));
    _zip.setHeader(_zip_header);
    // SEPARATE EDITOR - cell editor of the column
    IWDCheckBox _zip_editor = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class, "zip_editor");
    // The checkbox is read-only because it only displays the mapped zip flag of each row.
    _zip_editor.setReadOnly(true);
    _zip_editor.bindChecked("Configurations.zip");
    _zip.setTableCellEditor(_zip_editor);
    _configTable.addColumn(_zip);
        
    IWDTableColumn _modified = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "modified");
    // Column width
    _modified.setWidth("120px");
    // ON action property of the column
    _modified.setOnAction(wdAlterEgo.getAction("Sorted"));
    IWDCaption _modified_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "modified_header");
    // Header of column modified
    _modified_header.setText(wdAlterEgo.getLocalizedText("view.Display.configTable.Column.modified.Header.text"));
    _modified.setHeader(_modified_header);
    // SEPARATE EDITOR - cell editor of the column
    IWDTextView _modified_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "modified_editor");
    _modified_editor.bindText("Configurations.modified");
    _modified.setTableCellEditor(_modified_editor);
    _configTable.addColumn(_modified);
        
    IWDTableColumn _Columns10 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Columns10");
    // TABLE - column with no sorting
    _Columns10.setSortState(WDTableColumnSortDirection.valueOf("notSortable"));
    // Column width
    _Columns10.setWidth("60%");
    IWDCaption _Columns10_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns10_header");
    // Header of column Columns10
    _Columns10_header.setText(wdAlterEgo.getLocalizedText("view.Display.configTable.Column.Columns10.Header.text"));
    _Columns10.setHeader(_Columns10_header);
    // SEPARATE EDITOR - cell editor of the column
    IWDTextView _Columns10_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "Columns10_editor");
    _Columns10_editor.bindText("Configurations.remarks");
    _Columns10.setTableCellEditor(_Columns10_editor);
    _configTable.addColumn(_Columns10);
    
    _RootUIElementContainer.addChild(_configTable);
    
    IWDLabel _Label1 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label1");
    // The label is tied to the text edit by its element id, so this must stay equal to the id
    // given to createElement for xmlText.
    _Label1.setLabelFor("xmlText");
    // ordinary text
    _Label1.setText(wdAlterEgo.getLocalizedText("view.Display.Label1.text"));
        
    IWDGridData _Label1__LayoutData = (IWDGridData)_Label1.createLayoutData(IWDGridData.class);
    _Label1__LayoutData.setColSpan(3);
    _Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Label1);
        
    IWDTextEdit _xmlText = (IWDTextEdit)wdAlterEgo.createElement(IWDTextEdit.class, "xmlText");
    // multiple lines
    _xmlText.setCols(50);
    // ordinary text edit
    _xmlText.setHeight("400px");
    // ordinary text edit
    _xmlText.setReadOnly(true);
    // multiple lines
    _xmlText.setRows(30);
    // ordinary text edit
    _xmlText.setWidth("100%");
    // Tooltip
    _xmlText.setTooltip(wdAlterEgo.getLocalizedText("view.Display.xmlText.tooltip"));
    // Text edit content comes from the xmlText attribute on the root context node.
    _xmlText.bindValue("xmlText");
    // Data Layout - Grid
    IWDGridData _xmlText__LayoutData = (IWDGridData)_xmlText.createLayoutData(IWDGridData.class);
    _xmlText__LayoutData.setColSpan(4);
    _xmlText__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_xmlText);
        
    IWDFileDownload _dtdDownLoad = (IWDFileDownload)wdAlterEgo.createElement(IWDFileDownload.class, "dtdDownLoad");
    // Text value for the property Text
    _dtdDownLoad.setText(wdAlterEgo.getLocalizedText("view.Display.dtdDownLoad.Property.text.value"));
    // The download link takes its binary content from the dtdFile attribute.
    _dtdDownLoad.bindData("dtdFile");
    // Data Layout - Grid
    IWDGridData _dtdDownLoad__LayoutData = (IWDGridData)_dtdDownLoad.createLayoutData(IWDGridData.class);
    _dtdDownLoad__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_dtdDownLoad);
        
    IWDButton _Button13 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button13");
    // ordinary buttons
    _Button13.setText(wdAlterEgo.getLocalizedText("view.Display.Button13.text"));
    // Tooltip
    _Button13.setTooltip(wdAlterEgo.getLocalizedText("view.Display.Button13.tooltip"));
    // ActionBinding event onAction - bind to the generated action
    _Button13.setOnAction(wdAlterEgo.getAction("onDownload"));
    // Data Layout - Grid
    IWDGridData _Button13__LayoutData = (IWDGridData)_Button13.createLayoutData(IWDGridData.class);
    _Button13__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Button13);
        
    IWDButton _Button14 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button14");
    // ordinary buttons
    _Button14.setText(wdAlterEgo.getLocalizedText("view.Display.Button14.text"));
    // Tooltip
    _Button14.setTooltip(wdAlterEgo.getLocalizedText("view.Display.Button14.tooltip"));
    // The delete button shares the displayMode binding with the table.
    _Button14.bindEnabled("displayMode");
    // ActionBinding event onAction - bind to the generated action
    _Button14.setOnAction(wdAlterEgo.getAction("onDelete"));
    // Data Layout - Grid
    IWDGridData _Button14__LayoutData = (IWDGridData)_Button14.createLayoutData(IWDGridData.class);
    _Button14__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Button14);
        
    // The confirmation container is added last, so it lays out after the download and delete
    // controls.
    _RootUIElementContainer.addChild(wdCreateUITreeForConfirmationContainer());
    return _RootUIElementContainer;
  }
  private IWDUIElement wdCreateUITreeForConfirmationContainer() {
    IWDTransparentContainer _ConfirmationContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "ConfirmationContainer");
    // confirmMode controls whether the confirmation controls are enabled, while confirmVisible
    // separately controls whether they are shown at all.
    _ConfirmationContainer.bindEnabled("confirmMode");
    _ConfirmationContainer.bindVisible("confirmVisible");
    // Data Layout - Grid
    IWDGridData _ConfirmationContainer__LayoutData = (IWDGridData)_ConfirmationContainer.createLayoutData(IWDGridData.class);
    _ConfirmationContainer__LayoutData.setColSpan(4);
    _ConfirmationContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        
    IWDGridLayout _ConfirmationContainer__Layout = (IWDGridLayout)_ConfirmationContainer.createLayout(IWDGridLayout.class);
    _ConfirmationContainer__Layout.setCellPadding(2);
    _ConfirmationContainer__Layout.setCellSpacing(2);
    // With three columns, the confirmation text, the OK button and the cancel button fill a single
    // row.
    _ConfirmationContainer__Layout.setColCount(3);
    
    IWDTextView _TextView1_0 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView1_0");
    // emphasized text
    _TextView1_0.setDesign(WDTextViewDesign.valueOf("emphasized"));
    _TextView1_0.bindText("confirmationText");
    // Data Layout - Grid
    IWDGridData _TextView1_0__LayoutData = (IWDGridData)_TextView1_0.createLayoutData(IWDGridData.class);
    _TextView1_0__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _ConfirmationContainer.addChild(_TextView1_0);
        
    IWDButton _Button1 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button1");
    _Button1.setText(wdAlterEgo.getLocalizedText("view.Display.ConfirmationContainer.Button1.text"));
    // ActionBinding event onAction - bind to the generated action
    _Button1.setOnAction(wdAlterEgo.getAction("onDeleteOk"));
    // Data Layout - Grid
    IWDGridData _Button1__LayoutData = (IWDGridData)_Button1.createLayoutData(IWDGridData.class);
    _Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _ConfirmationContainer.addChild(_Button1);
        
    IWDButton _Button2 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button2");
    _Button2.setText(wdAlterEgo.getLocalizedText("view.Display.ConfirmationContainer.Button2.text"));
    // ActionBinding event onAction - bind to the generated action
    _Button2.setOnAction(wdAlterEgo.getAction("onDeleteCancel"));
    // Data Layout - Grid
    IWDGridData _Button2__LayoutData = (IWDGridData)_Button2.createLayoutData(IWDGridData.class);
    _Button2__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _ConfirmationContainer.addChild(_Button2);
    
    return _ConfirmationContainer;
  }
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // View modification goes through a static method on Display that receives this controller and
    // its typed context, not through the delegate instance.
    Display.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The manager arrives as Object and is cast here, so any other type passed in raises a
    // ClassCastException.
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    this.delegate.wdDoBeforeAction(validation);  
  }

  public void wdFirePlugFromDisplay() {
    // prepare empty parameter map
    Map<String, Object> parameters = Collections.emptyMap();
    // perform the navigation via public API
    wdAlterEgo.navigate("fromDisplay", parameters);
  }
} // InternalDisplay
