/*
 * Builds and drives a Web Dynpro personalization screen for a table view, covering displayed
 * columns, sort order, row and refresh settings, header and footer, and filters. The class
 * declares the view context, registers named actions and builds the whole UI element tree. It
 * forwards every lifecycle call, event and action to a UWLPersonalizeView delegate. The
 * constructor must run first: it creates the context root, then the delegate, then the actions
 * that the getters look up by name. The tree builders wire buttons to those actions and input
 * elements to Controls, DisplayAttribute and UWLView attributes. wdInvokeEventHandler turns
 * handler names into delegate calls, unpacking event parameters along the way.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalizeView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButtonGroupByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDGroupDesign;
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
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * The framework calls this controller through the GCIViewController and IGCIViewDelegate
 * contracts. Almost every behavioural method here passes straight through to the delegate field,
 * so what an action actually does is decided in UWLPersonalizeView. The names, the shape of the
 * context and the layout are fixed in this class.
 */
public class InternalUWLPersonalizeView extends GCIViewController implements IPrivateUWLPersonalizeView, IGCIViewDelegate {

   /**
    * Pins the serialization version identifier, so Java serialization does not compute one from
    * the class structure, which would change with any edit to its members.
    */
   private static final long serialVersionUID = -7821526373186785591L;

   /**
    * Framework-side view object wrapped by this controller. It creates and looks up actions,
    * creates UI elements, resolves localized texts, reaches the component's public interfaces and
    * handles event subscriptions. It is final and is set once in the constructor, before anything
    * that uses it runs.
    */
   private final IGCIView wdAlterEgo;
   /**
    * Target of every lifecycle call, action and event handled here. It is created in the
    * constructor once the context root exists, and this controller is passed to it.
    */
   private final UWLPersonalizeView delegate;

  /**
   * Value node with ZERO_TO_ONE for both cardinality arguments and a single string attribute,
   * column1. It may hold no element at all, in which case there is no column1 value to read.
   */
  IGCINodeInfo  infoColumnSelection = GCIContext.createValueNode( "ColumnSelection", 
                 true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE,
                 true, null, new IGCIAttributeInfo[]{
                 GCIContext.createAttribute( "column1", "ddic:com.sap.dictionary.string", null, null, false, null)
                 },(IGCINodeInfo[])null
              );   
  /**
   * Form state for the screen. Every drop-down, radio group, input field and check box built below
   * binds to a path that starts with Controls. Most attributes are strings; headerVisible,
   * footerVisible, filter1 and adminUser are booleans. A binding such as Controls.sortColumn1
   * addresses the lead-selected element, so the node needs a selected element for the form to show
   * or take values.
   */
  IGCINodeInfo  infoControls = GCIContext.createValueNode( "Controls", 
                 true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE,
                 true, null, new IGCIAttributeInfo[]{
                 GCIContext.createAttribute( "sortDirection1", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "sortDirection2", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "sortDirection3", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "availableAttributes", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "vAlignment", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "hAlignment", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "sortColumn1", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "sortColumn2", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "sortColumn3", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "visibleRowSize", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "refreshRate", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "queryDateRange", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "tableDesign", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "indicateDueDateWarning", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "indicateDueDateSevere", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "headerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "footerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "newFilterName", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterColumn1", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterColumn2", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterCompare1", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterCompare2", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterInput1", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterInput2", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "defaultFilter", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterOperator", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filter1", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "dataType", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "dateFormat", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterStrInput1", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "filterStrInput2", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "adminUser", "ddic:com.sap.dictionary.boolean", null, null, false, null)
                 },(IGCINodeInfo[])null
              );   
  /**
   * Repeating node (first cardinality MANY) whose attributes describe one displayed attribute
   * each: id, text, width, tooltip, type, alignment, format, sortability, an untyped properties
   * object and an ArrayList of actions. maxTextWidth is its only integer. In this view only width
   * is bound directly, through widthInputField; alignment, data type and format are edited through
   * Controls instead.
   */
  IGCINodeInfo  infoDisplayAttribute = GCIContext.createValueNode( "DisplayAttribute", 
                 true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE,
                 true, null, new IGCIAttributeInfo[]{
                 GCIContext.createAttribute( "id", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "text", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "width", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "type", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "actionRef", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "format", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "properties", "java:java.lang.Object", null, null, false, null),
 GCIContext.createAttribute( "sortable", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "actions", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "vAlign", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "hAlign", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "maxTextWidth", "ddic:com.sap.dictionary.integer", null, null, false, null),
 GCIContext.createAttribute( "displayHeader", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "Selected", "ddic:com.sap.dictionary.string", null, null, false, null)
                 },(IGCINodeInfo[])null
              );   
  /**
   * Repeating node that pairs viewName and viewId with the boolean flags isDirty and
   * isPersonalized. No element built in wdCreateUITree binds to it.
   */
  IGCINodeInfo  infoEditInformation = GCIContext.createValueNode( "EditInformation", 
                 true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE,
                 true, null, new IGCIAttributeInfo[]{
                 GCIContext.createAttribute( "viewName", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "isDirty", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "isPersonalized", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "viewId", "ddic:com.sap.dictionary.string", null, null, false, null)
                 },(IGCINodeInfo[])null
              );   
  /**
   * The only node whose two cardinality arguments are both MANY, so several of its elements can be
   * selected at once. DisplayAttributeTable uses it as data source and shows selectedColumn in its
   * one column. Several settings have other types than their Controls counterparts: visibleRowSize
   * is an integer, refreshRate and both due-date indicators are long, and queryTimeRange is an
   * Object where Controls has the string queryDateRange. For example, a refresh rate picked in the
   * drop-down arrives as a string key in Controls.refreshRate and needs converting before it fits
   * this node's long attribute.
   */
  IGCINodeInfo  infoUWLView = GCIContext.createValueNode( "UWLView", 
                 true, CMICardinality.MANY, CMICardinality.MANY,
                 true, null, new IGCIAttributeInfo[]{
                 GCIContext.createAttribute( "width", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "id", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "text", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "visibleRowSize", "ddic:com.sap.dictionary.integer", null, null, false, null),
 GCIContext.createAttribute( "headerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "footerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "displayOnlyDefinedAttributes", "ddic:com.sap.dictionary.boolean", null, null, false, null),
 GCIContext.createAttribute( "owner", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "columnOrder", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "sortColumns", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "tableNavigationMode", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "tableDesign", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "selectionMode", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "itemTypes", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "filters", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "defaultFilter", "java:java.lang.Object", null, null, false, null),
 GCIContext.createAttribute( "actionRef", "ddic:com.sap.dictionary.string", null, null, false, null),
 GCIContext.createAttribute( "globalActions", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "refreshRate", "ddic:com.sap.dictionary.long", null, null, false, null),
 GCIContext.createAttribute( "indicateDueDateSevere", "ddic:com.sap.dictionary.long", null, null, false, null),
 GCIContext.createAttribute( "indicateDueDateWarning", "ddic:com.sap.dictionary.long", null, null, false, null),
 GCIContext.createAttribute( "queryTimeRange", "java:java.lang.Object", null, null, false, null),
 GCIContext.createAttribute( "sortDirection", "java:java.util.ArrayList", null, null, false, null),
 GCIContext.createAttribute( "selectedColumn", "ddic:com.sap.dictionary.string", null, null, false, null)
                 },(IGCINodeInfo[])null
              );   
  /**
   * Mapped node: it holds no data of its own and mirrors the node reached by the path
   * .UWLPersonalize.Control, mapping isAdminUser and isOpenInNewWindow to attributes of the same
   * names. The source is found through these strings, so renaming either side breaks the mapping.
   * It is separate from Controls.adminUser, which is a plain value attribute of this view.
   */
  IGCINodeInfo  infoControl = GCIContext.createMappedNode( "Control", 
                 null, CMICardinality.ZERO_TO_ONE, ".UWLPersonalize.Control",
                 true, true, new IGCIAttributeInfo[]{
                 GCIContext.createMappedAttribute( "isAdminUser", "isAdminUser", false),
 GCIContext.createMappedAttribute( "isOpenInNewWindow", "isOpenInNewWindow", false)
                 },(IGCINodeInfo[])null
              );   
  /**
   * Root of the view context, with exactly one element (ONE, ONE) and no attributes of its own; it
   * lists the six node infos above as children. Java runs instance field initialisers in textual
   * order, and a forward reference by simple name would not compile. This field therefore has to
   * stay below the six fields it lists.
   */
  IGCINodeInfo  infoContext = GCIContext.createValueNode( "Context", 
                 true, CMICardinality.ONE, CMICardinality.ONE,
                 true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{
                 infoColumnSelection,
 infoControls,
 infoDisplayAttribute,
 infoEditInformation,
 infoUWLView,
 infoControl
                 }
              );    

   /**
    * Typed root context node. It is null until wdInitContextNode runs in the constructor.
    * wdGetRootNode and wdGetContext both return this same object.
    */
   private IPrivateUWLPersonalizeView.IContextNode contextNode;

   /**
    * Creates the root node from infoContext with a null parent node. It is called once from the
    * constructor, after the field initialisers have built infoContext and before the delegate is
    * created.
    */
   private void wdInitContextNode() {
      contextNode = new IPrivateUWLPersonalizeView.IContextNode(this, infoContext, (Node) null);
   }

   /**
    * Returns the root under the general IWDNode type the framework contract asks for. It is the
    * same object that wdGetContext returns with its typed interface.
    */
   public IWDNode wdGetRootNode() {
      return contextNode;
   } 

   public IPrivateUWLPersonalizeView.IContextNode wdGetContext() {
      return contextNode;
   }

  /**
   * Each getter below looks up an action by the exact name the constructor registered it under.
   * The string is the only link, so renaming one side without the other breaks the lookup. The UI
   * tree builders call these getters while wiring buttons, which relies on the constructor having
   * registered every action first.
   */
  public IWDAction wdGetAddColumnAction
        (){
           return wdAlterEgo.getAction("AddColumn");
        }

  public IWDAction wdGetAddNewFilterAction
        (){
           return wdAlterEgo.getAction("AddNewFilter");
        }

  public IWDAction wdGetAddToNavAction
        (){
           return wdAlterEgo.getAction("AddToNav");
        }

  /**
   * Fired by CancelButton. The CancelEvent handler in wdInvokeEventHandler is a different entry
   * point with no action behind it.
   */
  public IWDAction wdGetCancelAction
        (){
           return wdAlterEgo.getAction("Cancel");
        }

  public IWDAction wdGetColumnSelectionAction
        (){
           return wdAlterEgo.getAction("ColumnSelection");
        }

  public IWDAction wdGetDeleteAction
        (){
           return wdAlterEgo.getAction("Delete");
        }

  public IWDAction wdGetDeleteFilterAction
        (){
           return wdAlterEgo.getAction("DeleteFilter");
        }

  public IWDAction wdGetDuplicateAction
        (){
           return wdAlterEgo.getAction("Duplicate");
        }

  /**
   * Attached to the onSelect event of both filter column drop-downs, so one action serves two
   * elements. The parameters it carries are unpacked in wdInvokeEventHandler.
   */
  public IWDAction wdGetFilterColumnSelectionAction
        (){
           return wdAlterEgo.getAction("FilterColumnSelection");
        }

  public IWDAction wdGetMakeDefaultFilterAction
        (){
           return wdAlterEgo.getAction("MakeDefaultFilter");
        }

  /**
   * MoveLeft and MoveRight are fired by the buttons with the same element IDs in
   * DisplayAttributeControls.
   */
  public IWDAction wdGetMoveLeftAction
        (){
           return wdAlterEgo.getAction("MoveLeft");
        }

  public IWDAction wdGetMoveRightAction
        (){
           return wdAlterEgo.getAction("MoveRight");
        }

  /**
   * Fired by the button whose element ID is Remove, so the element ID and the action name differ.
   */
  public IWDAction wdGetRemoveColumnAction
        (){
           return wdAlterEgo.getAction("RemoveColumn");
        }

  public IWDAction wdGetRemoveFromNavAction
        (){
           return wdAlterEgo.getAction("RemoveFromNav");
        }

  public IWDAction wdGetRenameAction
        (){
           return wdAlterEgo.getAction("Rename");
        }

  public IWDAction wdGetRestoreAction
        (){
           return wdAlterEgo.getAction("Restore");
        }

  public IWDAction wdGetSaveAction
        (){
           return wdAlterEgo.getAction("Save");
        }

  /**
   * Registered last in the constructor. It is fired by the single button on the PropertyGroup
   * toolbar.
   */
  public IWDAction wdGetRenameDisplayAttributeAction
        (){
           return wdAlterEgo.getAction("RenameDisplayAttribute");
        }
       /**
        * Creates an unnamed action, with a null name, bound to the given handler constant and
        * label text. Because it has no name, none of the fixed-name getters above can return it,
        * so the caller keeps the returned reference. Unlike the constructor's registrations, it
        * passes null rather than an empty string as the last argument.
        */
       public IWDAction wdCreateAction(IPrivateUWLPersonalizeView.WDActionEventHandler eventHandler, String text){
           return wdAlterEgo.createAction(null, eventHandler, text, null);
         }
       /**
        * Same as wdCreateAction but with a caller-chosen name, which makes the action reachable
        * through wdAlterEgo.getAction under that name.
        */
       public IWDAction wdCreateNamedAction(IPrivateUWLPersonalizeView.WDActionEventHandler eventHandler, String name, String text){
           return wdAlterEgo.createAction(name, eventHandler, text, null);
         }
 /**
  * Order of steps: super(alterEgo) runs, then the node-info field initialisers, then the alter ego
  * is stored. Next the context root is built and the delegate is created. Finally the eighteen
  * named actions are registered. Each registration pairs a name with a handler constant and passes
  * empty strings for the text and the fourth argument. The getters above find these actions by
  * exactly these names.
  */
 public InternalUWLPersonalizeView(final IGCIView alterEgo){
      super(alterEgo);
      wdAlterEgo = alterEgo;
      // The context must exist before the delegate is created, because the delegate receives this
      // controller and wdGetContext returns null until this line has run.
      wdInitContextNode();
  
      // The delegate is created before any named action is registered. Code inside its constructor
      // that calls a getter such as wdGetSaveAction therefore runs before the matching
      // createAction call below.
      delegate = new UWLPersonalizeView(this);
      // Each name here must equal the string in the matching getter, for example AddColumn here
      // and in wdGetAddColumnAction. The handler constant ties the action to its handler, and the
      // framework reaches the handlers through wdInvokeEventHandler under names such as
      // onActionAddColumn.
      wdAlterEgo.createAction("AddColumn", IPrivateUWLPersonalizeView.WDActionEventHandler.ADD_COLUMN, "", "");
 wdAlterEgo.createAction("AddNewFilter", IPrivateUWLPersonalizeView.WDActionEventHandler.ADD_NEW_FILTER, "", "");
 wdAlterEgo.createAction("AddToNav", IPrivateUWLPersonalizeView.WDActionEventHandler.ADD_TO_NAV, "", "");
 wdAlterEgo.createAction("Cancel", IPrivateUWLPersonalizeView.WDActionEventHandler.CANCEL, "", "");
 wdAlterEgo.createAction("ColumnSelection", IPrivateUWLPersonalizeView.WDActionEventHandler.COLUMN_SELECTION, "", "");
 wdAlterEgo.createAction("Delete", IPrivateUWLPersonalizeView.WDActionEventHandler.DELETE, "", "");
 wdAlterEgo.createAction("DeleteFilter", IPrivateUWLPersonalizeView.WDActionEventHandler.DELETE_FILTER, "", "");
 wdAlterEgo.createAction("Duplicate", IPrivateUWLPersonalizeView.WDActionEventHandler.DUPLICATE, "", "");
 wdAlterEgo.createAction("FilterColumnSelection", IPrivateUWLPersonalizeView.WDActionEventHandler.FILTER_COLUMN_SELECTION, "", "");
 wdAlterEgo.createAction("MakeDefaultFilter", IPrivateUWLPersonalizeView.WDActionEventHandler.MAKE_DEFAULT_FILTER, "", "");
 wdAlterEgo.createAction("MoveLeft", IPrivateUWLPersonalizeView.WDActionEventHandler.MOVE_LEFT, "", "");
 wdAlterEgo.createAction("MoveRight", IPrivateUWLPersonalizeView.WDActionEventHandler.MOVE_RIGHT, "", "");
 wdAlterEgo.createAction("RemoveColumn", IPrivateUWLPersonalizeView.WDActionEventHandler.REMOVE_COLUMN, "", "");
 wdAlterEgo.createAction("RemoveFromNav", IPrivateUWLPersonalizeView.WDActionEventHandler.REMOVE_FROM_NAV, "", "");
 wdAlterEgo.createAction("Rename", IPrivateUWLPersonalizeView.WDActionEventHandler.RENAME, "", "");
 wdAlterEgo.createAction("Restore", IPrivateUWLPersonalizeView.WDActionEventHandler.RESTORE, "", "");
 wdAlterEgo.createAction("Save", IPrivateUWLPersonalizeView.WDActionEventHandler.SAVE, "", "");
 wdAlterEgo.createAction("RenameDisplayAttribute", IPrivateUWLPersonalizeView.WDActionEventHandler.RENAME_DISPLAY_ATTRIBUTE, "", "");
   }
  /**
   * Returns the framework view object itself, the same instance held in wdAlterEgo, as this
   * controller's public API.
   */
  public IWDViewController wdGetAPI(){return wdAlterEgo;} 

   /**
    * Subscribes the viewLoaded handler to the initializationComplete event of the controller
    * registered as UWLView, the same name that wdGetUWLViewController resolves. The subscription
    * is made before the delegate's own initialisation runs. When that event fires, it comes back
    * through the viewLoaded branch of wdInvokeEventHandler.
    */
   public void wdDoInit(){
      wdAlterEgo.subscribeSelfToEvent("viewLoaded",null,"UWLView", "initializationComplete");
  delegate.wdDoInit();
   } 
  
   /**
    * Removes the subscription with exactly the arguments wdDoInit used; changing the strings in
    * only one of the two calls leaves the subscription in place. The delegate is told about exit
    * only after the unsubscription.
    */
   public void wdDoExit(){
      wdAlterEgo.unsubscribeSelfFromEvent("viewLoaded",null,"UWLView", "initializationComplete");
  delegate.wdDoExit();
   }  
   /**
    * The six methods from here to updateTableColumns add no logic of their own. Each calls the
    * delegate method of the same name with no arguments, so their effects and any required order
    * between them come from the delegate.
    */
   public void initializeControls() {
     delegate.initializeControls();
   }

   public void initializeDisplayAttributes() {
     delegate.initializeDisplayAttributes();
   }

   public void initializeViewContext() {
     delegate.initializeViewContext();
   }

   public void loadAdditionalColumns() {
     delegate.loadAdditionalColumns();
   }

   public void updateColumnProperty() {
     delegate.updateColumnProperty();
   }

   public void updateTableColumns() {
     delegate.updateTableColumns();
   }
   /**
    * Dispatches a handler name to the delegate by comparing it with twenty-one fixed strings in
    * turn. The first match calls the delegate and returns null. Matching is exact and
    * case-sensitive, and the literal comes first in each equals call, so a null handlerName
    * matches nothing and ends in the exception at the bottom. Adding a handler needs a new branch
    * here as well as the public method below.
    */
   public Object wdInvokeEventHandler(final String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException {
      if("onActionAddColumn".equals(handlerName)){
          delegate.onActionAddColumn(event);
          return null;
       }
if("onActionAddNewFilter".equals(handlerName)){
          delegate.onActionAddNewFilter(event);
          return null;
       }
if("onActionAddToNav".equals(handlerName)){
          delegate.onActionAddToNav(event);
          return null;
       }
if("onActionCancel".equals(handlerName)){
          delegate.onActionCancel(event);
          return null;
       }
// Reads the int event parameter columnIndex, whose name is case-sensitive. It passes the value as
// a separate argument, matching the public onActionColumnSelection(event, int) further down.
if("onActionColumnSelection".equals(handlerName)){
          delegate.onActionColumnSelection(event, event.getInt("columnIndex"));
          return null;
       }
if("onActionDelete".equals(handlerName)){
          delegate.onActionDelete(event);
          return null;
       }
if("onActionDeleteFilter".equals(handlerName)){
          delegate.onActionDeleteFilter(event);
          return null;
       }
if("onActionDuplicate".equals(handlerName)){
          delegate.onActionDuplicate(event);
          return null;
       }
// Unpacks the two string parameters key and DropDownId, with DropDownId spelt with capital D and
// I. Both filter column drop-downs fire this same action, so the handler gets no argument naming
// the source element other than what these parameters carry.
if("onActionFilterColumnSelection".equals(handlerName)){
          delegate.onActionFilterColumnSelection(event, event.getString("key"), event.getString("DropDownId"));
          return null;
       }
// Reads only key. The MakeDefaultFilter handler takes the event and that one string.
if("onActionMakeDefaultFilter".equals(handlerName)){
          delegate.onActionMakeDefaultFilter(event, event.getString("key"));
          return null;
       }
if("onActionMoveLeft".equals(handlerName)){
          delegate.onActionMoveLeft(event);
          return null;
       }
if("onActionMoveRight".equals(handlerName)){
          delegate.onActionMoveRight(event);
          return null;
       }
if("onActionRemoveColumn".equals(handlerName)){
          delegate.onActionRemoveColumn(event);
          return null;
       }
if("onActionRemoveFromNav".equals(handlerName)){
          delegate.onActionRemoveFromNav(event);
          return null;
       }
if("onActionRename".equals(handlerName)){
          delegate.onActionRename(event);
          return null;
       }
if("onActionRestore".equals(handlerName)){
          delegate.onActionRestore(event);
          return null;
       }
if("onActionSave".equals(handlerName)){
          delegate.onActionSave(event);
          return null;
       }
// viewLoaded has no action behind it. It arrives through the event subscription that wdDoInit
// makes.
if("viewLoaded".equals(handlerName)){
          delegate.viewLoaded(event);
          return null;
       }
// CancelEvent and ConfirmEvent have no action registered in the constructor, and no element of the
// UI tree points at them. They reach the delegate through this dispatch or through the public
// methods of the same names.
if("CancelEvent".equals(handlerName)){
          delegate.CancelEvent(event);
          return null;
       }
if("ConfirmEvent".equals(handlerName)){
          delegate.ConfirmEvent(event);
          return null;
       }
if("onActionRenameDisplayAttribute".equals(handlerName)){
          delegate.onActionRenameDisplayAttribute(event);
          return null;
       }
       // Reached only when no name matched. The message calls event.getName(), so the event has to
       // be non-null here as well.
       throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  /**
   * The public handler methods below mirror the dispatch above one to one but take parameters that
   * are already unpacked. A caller holding this concrete type can invoke a handler without
   * building a name string, and both paths end in the same delegate method.
   */
  public void onActionAddColumn( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionAddColumn(wdEvent);
  }
  public void onActionAddNewFilter( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionAddNewFilter(wdEvent);
  }
  public void onActionAddToNav( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionAddToNav(wdEvent);
  }
  public void onActionCancel( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionCancel(wdEvent);
  }
  /**
   * The column index arrives here as an int already, whereas the dispatch path reads it with
   * event.getInt.
   */
  public void onActionColumnSelection( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,int _columnIndex) {
    delegate.onActionColumnSelection(wdEvent ,_columnIndex);
  }
  public void onActionDelete( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionDelete(wdEvent);
  }
  public void onActionDeleteFilter( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionDeleteFilter(wdEvent);
  }
  public void onActionDuplicate( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionDuplicate(wdEvent);
  }
  /**
   * Both strings arrive unpacked here; in the dispatch path they come from the event parameters
   * key and DropDownId.
   */
  public void onActionFilterColumnSelection( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,String _key, String _DropDownId) {
    delegate.onActionFilterColumnSelection(wdEvent ,_key, _DropDownId);
  }
  public void onActionMakeDefaultFilter( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,String _key) {
    delegate.onActionMakeDefaultFilter(wdEvent ,_key);
  }
  public void onActionMoveLeft( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionMoveLeft(wdEvent);
  }
  public void onActionMoveRight( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionMoveRight(wdEvent);
  }
  public void onActionRemoveColumn( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionRemoveColumn(wdEvent);
  }
  public void onActionRemoveFromNav( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionRemoveFromNav(wdEvent);
  }
  public void onActionRename( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionRename(wdEvent);
  }
  public void onActionRestore( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionRestore(wdEvent);
  }
  public void onActionSave( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionSave(wdEvent);
  }
  /**
   * Same delegate target as the viewLoaded branch of wdInvokeEventHandler, which is the path the
   * wdDoInit subscription uses.
   */
  public void viewLoaded( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.viewLoaded(wdEvent);
  }
  public void CancelEvent( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.CancelEvent(wdEvent);
  }
  public void ConfirmEvent( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.ConfirmEvent(wdEvent);
  }
  public void onActionRenameDisplayAttribute( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) {
    delegate.onActionRenameDisplayAttribute(wdEvent);
  }

/**
 * The five getters below look up another controller of the same component by its registered
 * interface name and cast the result. A wrong name or a mismatched interface type shows up only at
 * run time, either in the cast or in later calls on the result.
 */
public IPublicUWLPersonalizeInterface wdGetUWLPersonalizeInterfaceController() {
return (IPublicUWLPersonalizeInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPersonalizeInterface");}

public IPublicUWLPersonalizeInterfaceView wdGetUWLPersonalizeInterfaceViewController() {
return (IPublicUWLPersonalizeInterfaceView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPersonalizeInterfaceView");}

public IPublicUWLPersonalize wdGetUWLPersonalizeController() {
return (IPublicUWLPersonalize) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPersonalize");}

public IPublicUWLService wdGetUWLServiceController() {
return (IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");}

/**
 * UWLView is also the controller name that wdDoInit subscribes to. The context node named UWLView
 * is a separate thing, local to this view.
 */
public IPublicUWLView wdGetUWLViewController() {
return (IPublicUWLView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLView");}

  /**
   * Builds the element tree from the top. The root is a transparent container 80% wide with a grid
   * layout, holding the message area, a heading text, the toolbar and the main container, added in
   * that order. Every element is created through wdAlterEgo.createElement with a fixed ID. Labels
   * find their fields through these IDs, so the IDs must stay unique and unchanged.
   */
  public IWDViewElement  wdCreateUITree() {
 IWDTransparentContainer  _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "RootUIElementContainer" );


_RootUIElementContainer.setWidth("80%");
{
// Padding and spacing of 2 apply to every cell of this grid, that is, around each of the root's
// four children.
IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout( IWDGridLayout.class);
    _RootUIElementContainer__Layout.setCellPadding(2);
    _RootUIElementContainer__Layout.setCellSpacing(2);
}
{
IWDMessageArea  _MessageArea = (IWDMessageArea)wdAlterEgo.createElement( IWDMessageArea.class, "MessageArea" );


{
IWDGridData _MessageArea__LayoutData = (IWDGridData)_MessageArea.createLayoutData( IWDGridData.class);
    // WDCellHAlign.valueOf resolves the alignment from a string at run time, so a misspelt value
    // is not caught when compiling. The same holds for every valueOf call in this tree for
    // alignments, designs, visibilities and the selection mode.
    _MessageArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_RootUIElementContainer.addChild(_MessageArea);
}
{
IWDTextView  _PersonalizationViewName = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "PersonalizationViewName" );


    _PersonalizationViewName.setDesign(WDTextViewDesign.valueOf("emphasized"));


    // Localized texts are looked up by dotted key strings that follow the element's place in the
    // tree: view, containers, element, property. The key is a literal, so moving an element to
    // another container leaves its key unchanged.
    _PersonalizationViewName.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationViewName.text"));
{
IWDGridData _PersonalizationViewName__LayoutData = (IWDGridData)_PersonalizationViewName.createLayoutData( IWDGridData.class);
    _PersonalizationViewName__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_RootUIElementContainer.addChild(_PersonalizationViewName);
}
// The toolbar and the main container come from their own builder methods, each returning a
// finished subtree. The call order fixes where they sit after the heading.
_RootUIElementContainer.addChild(wdCreateUITreeForPersonalizationToolbar());
_RootUIElementContainer.addChild(wdCreateUITreeForPersonalizationContainer());
return _RootUIElementContainer;
   } 
  /**
   * Builds a flow-layout row of eight buttons: SaveButton, CopyButton, addToNavButton,
   * removeFromNavButton, RenameButton, DeleteButton, RestoreButton and CancelButton, each with 3px
   * left padding. A flow layout places children in the order they are added, so moving an addChild
   * call moves its button. Each onAction comes from a getter, which needs the constructor's
   * registration to have run.
   */
  private IWDUIElement wdCreateUITreeForPersonalizationToolbar() {


 IWDTransparentContainer  _PersonalizationToolbar = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "PersonalizationToolbar" );


{
IWDGridData _PersonalizationToolbar__LayoutData = (IWDGridData)_PersonalizationToolbar.createLayoutData( IWDGridData.class);
    _PersonalizationToolbar__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDFlowLayout  _PersonalizationToolbar__Layout = (IWDFlowLayout)_PersonalizationToolbar.createLayout( IWDFlowLayout.class);
}
{
IWDButton  _SaveButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "SaveButton" );
    // The only toolbar button given the emphasized design, which sets it apart from the other
    // seven.
    _SaveButton.setDesign(WDButtonDesign.valueOf("emphasized"));

    _SaveButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.SaveButton.text"));

    _SaveButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.SaveButton.tooltip"));
   _SaveButton.setOnAction(wdGetSaveAction());


{
IWDFlowData _SaveButton__LayoutData = (IWDFlowData)_SaveButton.createLayoutData( IWDFlowData.class);
    _SaveButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_SaveButton);
}
{
IWDButton  _CopyButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "CopyButton" );
   

    _CopyButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.CopyButton.text"));

    _CopyButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.CopyButton.tooltip"));
   // CopyButton fires the Duplicate action; no action named Copy exists in the constructor's list.
   _CopyButton.setOnAction(wdGetDuplicateAction());


{
IWDFlowData _CopyButton__LayoutData = (IWDFlowData)_CopyButton.createLayoutData( IWDFlowData.class);
    _CopyButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_CopyButton);
}
{
IWDButton  _addToNavButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "addToNavButton" );
   

    _addToNavButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.addToNavButton.text"));

    _addToNavButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.addToNavButton.tooltip"));
   _addToNavButton.setOnAction(wdGetAddToNavAction());


{
IWDFlowData _addToNavButton__LayoutData = (IWDFlowData)_addToNavButton.createLayoutData( IWDFlowData.class);
    _addToNavButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_addToNavButton);
}
{
IWDButton  _removeFromNavButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "removeFromNavButton" );
   

    _removeFromNavButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.removeFromNavButton.text"));

    _removeFromNavButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.removeFromNavButton.tooltip"));
   _removeFromNavButton.setOnAction(wdGetRemoveFromNavAction());


{
IWDFlowData _removeFromNavButton__LayoutData = (IWDFlowData)_removeFromNavButton.createLayoutData( IWDFlowData.class);
    _removeFromNavButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_removeFromNavButton);
}
{
IWDButton  _RenameButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "RenameButton" );
   

    _RenameButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.RenameButton.text"));

    _RenameButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.RenameButton.tooltip"));
   _RenameButton.setOnAction(wdGetRenameAction());


{
IWDFlowData _RenameButton__LayoutData = (IWDFlowData)_RenameButton.createLayoutData( IWDFlowData.class);
    _RenameButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_RenameButton);
}
{
IWDButton  _DeleteButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "DeleteButton" );
   

    _DeleteButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.DeleteButton.text"));

    _DeleteButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.DeleteButton.tooltip"));
   _DeleteButton.setOnAction(wdGetDeleteAction());


{
IWDFlowData _DeleteButton__LayoutData = (IWDFlowData)_DeleteButton.createLayoutData( IWDFlowData.class);
    _DeleteButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_DeleteButton);
}
{
IWDButton  _RestoreButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "RestoreButton" );
   

    _RestoreButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.RestoreButton.text"));

    _RestoreButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.RestoreButton.tooltip"));
   _RestoreButton.setOnAction(wdGetRestoreAction());


{
IWDFlowData _RestoreButton__LayoutData = (IWDFlowData)_RestoreButton.createLayoutData( IWDFlowData.class);
    _RestoreButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_RestoreButton);
}
{
IWDButton  _CancelButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "CancelButton" );
   

    _CancelButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.CancelButton.text"));

    _CancelButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationToolbar.CancelButton.tooltip"));
   _CancelButton.setOnAction(wdGetCancelAction());


{
IWDFlowData _CancelButton__LayoutData = (IWDFlowData)_CancelButton.createLayoutData( IWDFlowData.class);
    _CancelButton__LayoutData.setPaddingLeft("3px");
}
_PersonalizationToolbar.addChild(_CancelButton);
}
return _PersonalizationToolbar;
   } 
  /**
   * Lays out four sections in a two-column grid, each an image in the first column and its content
   * container in the second. Grid cells fill row by row, so the order of addChild calls decides
   * placement. OrderImage and AttributeContainer form row one, and HorizontalGutter1 spans both
   * columns as row two. Image1 and TransparentContainer4 make row three, and so on down to Image3
   * and TransparentContainer2 in row seven.
   */
  private IWDUIElement wdCreateUITreeForPersonalizationContainer() {


 IWDTransparentContainer  _PersonalizationContainer = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "PersonalizationContainer" );


{
IWDGridData _PersonalizationContainer__LayoutData = (IWDGridData)_PersonalizationContainer.createLayoutData( IWDGridData.class);
    _PersonalizationContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDGridLayout _PersonalizationContainer__Layout = (IWDGridLayout)_PersonalizationContainer.createLayout( IWDGridLayout.class);
    _PersonalizationContainer__Layout.setCellPadding(2);
    _PersonalizationContainer__Layout.setCellSpacing(2);
    // With two columns, every child's position follows only from its place in the addChild
    // sequence and from column spans; changing the count shifts every section.
    _PersonalizationContainer__Layout.setColCount(2);
}
{
IWDImage  _OrderImage = (IWDImage)wdAlterEgo.createElement( IWDImage.class, "OrderImage" );


    _OrderImage.setAlt (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.OrderImage.alt"));

    _OrderImage.setSource("images/sectionlabel.gif");

    _OrderImage.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.OrderImage.tooltip"));
{
IWDGridData _OrderImage__LayoutData = (IWDGridData)_OrderImage.createLayoutData( IWDGridData.class);
    _OrderImage__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // Top vertical alignment keeps the image at the top of its row when the content cell beside it
    // is taller.
    _OrderImage__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
_PersonalizationContainer.addChild(_OrderImage);
}
_PersonalizationContainer.addChild(wdCreateUITreeForAttributeContainer());
{
IWDHorizontalGutter  _HorizontalGutter1 = (IWDHorizontalGutter)wdAlterEgo.createElement( IWDHorizontalGutter.class, "HorizontalGutter1" );


{
IWDGridData _HorizontalGutter1__LayoutData = (IWDGridData)_HorizontalGutter1.createLayoutData( IWDGridData.class);
    // A column span of 2 makes the gutter fill a whole row, so the next image starts again in the
    // first column. With a span of 1, the gutter would sit in row two, column one, Image1 would
    // move to column two, and every later image and container would swap columns.
    _HorizontalGutter1__LayoutData.setColSpan(2);
    _HorizontalGutter1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // Only the first gutter gets 7px top padding; HorizontalGutter2 and HorizontalGutter3 have
    // none.
    _HorizontalGutter1__LayoutData.setPaddingTop("7px");
}
_PersonalizationContainer.addChild(_HorizontalGutter1);
}
{
IWDImage  _Image1 = (IWDImage)wdAlterEgo.createElement( IWDImage.class, "Image1" );


    _Image1.setAlt (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.Image1.alt"));

    _Image1.setSource("images\\sectionColumn.gif");

    _Image1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.Image1.tooltip"));
{
IWDGridData _Image1__LayoutData = (IWDGridData)_Image1.createLayoutData( IWDGridData.class);
    _Image1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Image1__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
_PersonalizationContainer.addChild(_Image1);
}
_PersonalizationContainer.addChild(wdCreateUITreeForTransparentContainer4());
{
IWDHorizontalGutter  _HorizontalGutter2 = (IWDHorizontalGutter)wdAlterEgo.createElement( IWDHorizontalGutter.class, "HorizontalGutter2" );


{
IWDGridData _HorizontalGutter2__LayoutData = (IWDGridData)_HorizontalGutter2.createLayoutData( IWDGridData.class);
    _HorizontalGutter2__LayoutData.setColSpan(2);
    _HorizontalGutter2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PersonalizationContainer.addChild(_HorizontalGutter2);
}
{
IWDImage  _Image2 = (IWDImage)wdAlterEgo.createElement( IWDImage.class, "Image2" );


    _Image2.setAlt (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.Image2.alt"));

    _Image2.setSource("images/sectionTable.gif");

    _Image2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.Image2.tooltip"));
{
IWDGridData _Image2__LayoutData = (IWDGridData)_Image2.createLayoutData( IWDGridData.class);
    _Image2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // Image2 and Image3 have 3px left and right padding, which OrderImage and Image1 do not.
    _Image2__LayoutData.setPaddingLeft("3px");
    _Image2__LayoutData.setPaddingRight("3px");
    _Image2__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
_PersonalizationContainer.addChild(_Image2);
}
_PersonalizationContainer.addChild(wdCreateUITreeForDataPropertyContainer());
{
IWDHorizontalGutter  _HorizontalGutter3 = (IWDHorizontalGutter)wdAlterEgo.createElement( IWDHorizontalGutter.class, "HorizontalGutter3" );


{
IWDGridData _HorizontalGutter3__LayoutData = (IWDGridData)_HorizontalGutter3.createLayoutData( IWDGridData.class);
    _HorizontalGutter3__LayoutData.setColSpan(2);
    _HorizontalGutter3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PersonalizationContainer.addChild(_HorizontalGutter3);
}
{
IWDImage  _Image3 = (IWDImage)wdAlterEgo.createElement( IWDImage.class, "Image3" );


    _Image3.setAlt (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.Image3.alt"));

    _Image3.setSource("images/sectionPaging.gif");

    _Image3.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.Image3.tooltip"));
{
IWDGridData _Image3__LayoutData = (IWDGridData)_Image3.createLayoutData( IWDGridData.class);
    _Image3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Image3__LayoutData.setPaddingLeft("3px");
    _Image3__LayoutData.setPaddingRight("3px");
    _Image3__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
_PersonalizationContainer.addChild(_Image3);
}
_PersonalizationContainer.addChild(wdCreateUITreeForTransparentContainer2());
return _PersonalizationContainer;
   } 
  /**
   * Builds the column section in a grid layout whose column count is not set here. In order it
   * adds an emphasized title, a wrapping explanation, an example image, a text label, a one-row
   * table, the move, remove and add controls, and the property group. Its layout data asks for 90%
   * of the cell width and top alignment within the outer grid.
   */
  private IWDUIElement wdCreateUITreeForAttributeContainer() {


 IWDTransparentContainer  _AttributeContainer = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "AttributeContainer" );


{
IWDGridData _AttributeContainer__LayoutData = (IWDGridData)_AttributeContainer.createLayoutData( IWDGridData.class);
    _AttributeContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _AttributeContainer__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _AttributeContainer__LayoutData.setWidth("90%");
}
{
IWDGridLayout _AttributeContainer__Layout = (IWDGridLayout)_AttributeContainer.createLayout( IWDGridLayout.class);
}
{
IWDTextView  _TextView1 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView1" );


    _TextView1.setDesign(WDTextViewDesign.valueOf("emphasized"));

    _TextView1.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.TextView1.text"));
{
IWDGridData _TextView1__LayoutData = (IWDGridData)_TextView1.createLayoutData( IWDGridData.class);
    _TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_AttributeContainer.addChild(_TextView1);
}
{
IWDTextView  _TextView2 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView2" );


    _TextView2.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.TextView2.text"));
    // Wrapping lets the explanation break over several lines instead of holding it on one line.
    _TextView2.setWrapping(true);
{
IWDGridData _TextView2__LayoutData = (IWDGridData)_TextView2.createLayoutData( IWDGridData.class);
    _TextView2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextView2__LayoutData.setPaddingBottom("3px");
}
_AttributeContainer.addChild(_TextView2);
}
{
IWDImage  _ExampleImage = (IWDImage)wdAlterEgo.createElement( IWDImage.class, "ExampleImage" );


    _ExampleImage.setAlt (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.ExampleImage.alt"));

    _ExampleImage.setSource("images/selectProcess.jpg");

    _ExampleImage.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.ExampleImage.tooltip"));
{
IWDGridData _ExampleImage__LayoutData = (IWDGridData)_ExampleImage.createLayoutData( IWDGridData.class);
    _ExampleImage__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_AttributeContainer.addChild(_ExampleImage);
}
{
IWDTextView  _TextLabel = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextLabel" );


    _TextLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.TextLabel.text"));
{
IWDGridData _TextLabel__LayoutData = (IWDGridData)_TextLabel.createLayoutData( IWDGridData.class);
    _TextLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextLabel__LayoutData.setPaddingTop("3px");
}
_AttributeContainer.addChild(_TextLabel);
}
{
// Shows UWLView through a single column whose cells are TextViews bound to UWLView.selectedColumn.
// With the footer off, selection mode none and a visible row count of 1, the table displays one
// row and offers no row selection. A header caption is created for it but hidden.
IWDTable  _DisplayAttributeTable = (IWDTable)wdAlterEgo.createElement( IWDTable.class, "DisplayAttributeTable" );


    // The first visible row is set to 0, the zero-based index that setFirstVisibleRow receives.
    _DisplayAttributeTable.setFirstVisibleRow(0);
    _DisplayAttributeTable.setFooterVisible(false);
    _DisplayAttributeTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
    _DisplayAttributeTable.setVisibleRowCount(1);
    // The data source is named by its context path. A cell editor shows per-row values only when
    // bound to an attribute under that same node, as UWLView.selectedColumn is below.
    _DisplayAttributeTable.bindDataSource("UWLView");
{
IWDGridData _DisplayAttributeTable__LayoutData = (IWDGridData)_DisplayAttributeTable.createLayoutData( IWDGridData.class);
    _DisplayAttributeTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDTableColumn  _Columns1 = (IWDTableColumn)wdAlterEgo.createElement( IWDTableColumn.class, "Columns1" );


    // Not resizable, so the user cannot drag this column to another width.
    _Columns1.setResizable(false);
{
IWDCaption  _Columns0_header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Columns0_header1" );


    _Columns0_header1.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeTable.Column.Columns1.Header.text"));
_Columns1.setHeader(_Columns0_header1);
}
{
IWDTextView  _TextView4 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView4" );
   _TextView4.bindText("UWLView.selectedColumn");
_Columns1.setTableCellEditor(_TextView4);
}
_DisplayAttributeTable.addColumn(_Columns1);
}
{
IWDCaption  _Header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Header1" );


    // The table still receives a header caption object; visibility none keeps that caption from
    // showing.
    _Header1.setVisible(WDVisibility.valueOf("none"));
_DisplayAttributeTable.setHeader(_Header1);
}
_AttributeContainer.addChild(_DisplayAttributeTable);
}
_AttributeContainer.addChild(wdCreateUITreeForDisplayAttributeControls());
_AttributeContainer.addChild(wdCreateUITreeForPropertyGroup());
return _AttributeContainer;
   } 
  /**
   * Builds the sort section: an emphasized title, a wrapping description, a text with 7px top
   * padding, then the three sort groups in the order 1, 2, 3.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer4() {


 IWDTransparentContainer  _TransparentContainer4 = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "TransparentContainer4" );


{
IWDGridData _TransparentContainer4__LayoutData = (IWDGridData)_TransparentContainer4.createLayoutData( IWDGridData.class);
    _TransparentContainer4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
{
IWDGridLayout _TransparentContainer4__Layout = (IWDGridLayout)_TransparentContainer4.createLayout( IWDGridLayout.class);
}
{
IWDTextView  _TextView3 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView3" );


    _TextView3.setDesign(WDTextViewDesign.valueOf("emphasized"));

    _TextView3.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.TextView3.text"));
{
IWDGridData _TextView3__LayoutData = (IWDGridData)_TextView3.createLayoutData( IWDGridData.class);
    _TextView3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer4.addChild(_TextView3);
}
{
IWDTextView  _TextView7 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView7" );


    _TextView7.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.TextView7.text"));
    _TextView7.setWrapping(true);
{
IWDGridData _TextView7__LayoutData = (IWDGridData)_TextView7.createLayoutData( IWDGridData.class);
    _TextView7__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer4.addChild(_TextView7);
}
{
IWDTextView  _TextView8 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView8" );


    _TextView8.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.TextView8.text"));
{
IWDGridData _TextView8__LayoutData = (IWDGridData)_TextView8.createLayoutData( IWDGridData.class);
    _TextView8__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextView8__LayoutData.setPaddingTop("7px");
}
_TransparentContainer4.addChild(_TextView8);
}
_TransparentContainer4.addChild(wdCreateUITreeForSortGroup1());
_TransparentContainer4.addChild(wdCreateUITreeForSortGroup2());
_TransparentContainer4.addChild(wdCreateUITreeForSortGroup3());
return _TransparentContainer4;
   } 
  /**
   * Builds the data property section: a title, a description with 7px bottom padding, then the
   * TransparentContainer1 form. That form holds the row size, refresh rate, query date range,
   * due-date, table design and filter settings.
   */
  private IWDUIElement wdCreateUITreeForDataPropertyContainer() {


 IWDTransparentContainer  _DataPropertyContainer = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "DataPropertyContainer" );


{
IWDGridData _DataPropertyContainer__LayoutData = (IWDGridData)_DataPropertyContainer.createLayoutData( IWDGridData.class);
    _DataPropertyContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _DataPropertyContainer__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
{
IWDGridLayout _DataPropertyContainer__Layout = (IWDGridLayout)_DataPropertyContainer.createLayout( IWDGridLayout.class);
}
{
IWDTextView  _TextView9 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView9" );


    _TextView9.setDesign(WDTextViewDesign.valueOf("emphasized"));

    _TextView9.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TextView9.text"));
{
IWDGridData _TextView9__LayoutData = (IWDGridData)_TextView9.createLayoutData( IWDGridData.class);
    _TextView9__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_DataPropertyContainer.addChild(_TextView9);
}
{
IWDTextView  _TextView10 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView10" );


    _TextView10.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TextView10.text"));
{
IWDGridData _TextView10__LayoutData = (IWDGridData)_TextView10.createLayoutData( IWDGridData.class);
    _TextView10__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextView10__LayoutData.setPaddingBottom("7px");
}
_DataPropertyContainer.addChild(_TextView10);
}
_DataPropertyContainer.addChild(wdCreateUITreeForTransparentContainer1());
return _DataPropertyContainer;
   } 
  /**
   * Builds the last section: a title, a description with 7px bottom padding, and the header and
   * footer form from TransparentContainer3.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer2() {


 IWDTransparentContainer  _TransparentContainer2 = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "TransparentContainer2" );


{
IWDGridData _TransparentContainer2__LayoutData = (IWDGridData)_TransparentContainer2.createLayoutData( IWDGridData.class);
    _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer2__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
{
IWDGridLayout _TransparentContainer2__Layout = (IWDGridLayout)_TransparentContainer2.createLayout( IWDGridLayout.class);
}
{
IWDTextView  _TextView11 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView11" );


    _TextView11.setDesign(WDTextViewDesign.valueOf("emphasized"));

    _TextView11.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer2.TextView11.text"));
{
IWDGridData _TextView11__LayoutData = (IWDGridData)_TextView11.createLayoutData( IWDGridData.class);
    _TextView11__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer2.addChild(_TextView11);
}
{
IWDTextView  _TextView12 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView12" );


    _TextView12.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer2.TextView12.text"));
{
IWDGridData _TextView12__LayoutData = (IWDGridData)_TextView12.createLayoutData( IWDGridData.class);
    _TextView12__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextView12__LayoutData.setPaddingBottom("7px");
}
_TransparentContainer2.addChild(_TextView12);
}
_TransparentContainer2.addChild(wdCreateUITreeForTransparentContainer3());
return _TransparentContainer2;
   } 
  /**
   * Builds one row: the MoveLeft, Remove and MoveRight buttons, then a label,
   * AdditionalAttributeDropDown and the Add button. Wrapping is switched off, so the row stays on
   * one line when space runs short. The buttons fire MoveLeft, RemoveColumn, MoveRight and
   * AddColumn.
   */
  private IWDUIElement wdCreateUITreeForDisplayAttributeControls() {


 IWDTransparentContainer  _DisplayAttributeControls = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "DisplayAttributeControls" );


{
IWDGridData _DisplayAttributeControls__LayoutData = (IWDGridData)_DisplayAttributeControls.createLayoutData( IWDGridData.class);
    _DisplayAttributeControls__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _DisplayAttributeControls__LayoutData.setPaddingTop("3px");
    _DisplayAttributeControls__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
{
IWDFlowLayout _DisplayAttributeControls__Layout = (IWDFlowLayout)_DisplayAttributeControls.createLayout( IWDFlowLayout.class);
    _DisplayAttributeControls__Layout.setWrapping(false);
}
{
IWDButton  _MoveLeft = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "MoveLeft" );
   

    _MoveLeft.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.MoveLeft.text"));

    _MoveLeft.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.MoveLeft.tooltip"));
   _MoveLeft.setOnAction(wdGetMoveLeftAction());


{
IWDFlowData _MoveLeft__LayoutData = (IWDFlowData)_MoveLeft.createLayoutData( IWDFlowData.class);
    _MoveLeft__LayoutData.setPaddingRight("3px");
}
_DisplayAttributeControls.addChild(_MoveLeft);
}
{
IWDButton  _Remove = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "Remove" );
   

    _Remove.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.Remove.text"));

    _Remove.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.Remove.tooltip"));
   // The element ID is Remove but the action is RemoveColumn.
   _Remove.setOnAction(wdGetRemoveColumnAction());


{
IWDFlowData _Remove__LayoutData = (IWDFlowData)_Remove.createLayoutData( IWDFlowData.class);
    _Remove__LayoutData.setPaddingRight("3px");
}
_DisplayAttributeControls.addChild(_Remove);
}
{
IWDButton  _MoveRight = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "MoveRight" );
   

    _MoveRight.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.MoveRight.text"));

    _MoveRight.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.MoveRight.tooltip"));
   _MoveRight.setOnAction(wdGetMoveRightAction());


{
IWDFlowData _MoveRight__LayoutData = (IWDFlowData)_MoveRight.createLayoutData( IWDFlowData.class);
}
_DisplayAttributeControls.addChild(_MoveRight);
}
{
IWDLabel  _AdditionalAttributeLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "AdditionalAttributeLabel" );


    // setLabelFor takes the target element's ID, here the drop-down created just below. The string
    // must equal that element's ID exactly for the label to link to it.
    _AdditionalAttributeLabel.setLabelFor("AdditionalAttributeDropDown");

    _AdditionalAttributeLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.AdditionalAttributeLabel.text"));
{
IWDFlowData _AdditionalAttributeLabel__LayoutData = (IWDFlowData)_AdditionalAttributeLabel.createLayoutData( IWDFlowData.class);
    _AdditionalAttributeLabel__LayoutData.setPaddingLeft("7px");
    _AdditionalAttributeLabel__LayoutData.setPaddingRight("3px");
}
_DisplayAttributeControls.addChild(_AdditionalAttributeLabel);
}
{
IWDDropDownByKey  _AdditionalAttributeDropDown = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "AdditionalAttributeDropDown" );


   // The chosen key is written to Controls.availableAttributes of the lead-selected element. The
   // value is already in the context when the Add button's AddColumn action reaches its handler.
   _AdditionalAttributeDropDown.bindSelectedKey("Controls.availableAttributes");
{
IWDFlowData _AdditionalAttributeDropDown__LayoutData = (IWDFlowData)_AdditionalAttributeDropDown.createLayoutData( IWDFlowData.class);
    _AdditionalAttributeDropDown__LayoutData.setPaddingRight("3px");
}
_DisplayAttributeControls.addChild(_AdditionalAttributeDropDown);
}
{
IWDButton  _Add = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "Add" );
   

    _Add.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.Add.text"));

    _Add.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.DisplayAttributeControls.Add.tooltip"));
   _Add.setOnAction(wdGetAddColumnAction());


{
IWDFlowData _Add__LayoutData = (IWDFlowData)_Add.createLayoutData( IWDFlowData.class);
}
_DisplayAttributeControls.addChild(_Add);
}
return _DisplayAttributeControls;
   } 
  /**
   * Builds a 450px group in sapcolor design whose two-column grid pairs each label with its field
   * row by row. The pairs are hAlignLable with hAlignDropDown, WidthLabel with widthInputField,
   * typeLabel with dataType, and formatLabel with dateFormat. A header caption and a toolbar with
   * one right-side button belong to the group itself, not to the grid.
   */
  private IWDUIElement wdCreateUITreeForPropertyGroup() {


 IWDGroup  _PropertyGroup = (IWDGroup)wdAlterEgo.createElement( IWDGroup.class, "PropertyGroup" );


    _PropertyGroup.setDesign(WDGroupDesign.valueOf("sapcolor"));


    // A fixed pixel width, independent of the 90% width of the enclosing AttributeContainer.
    _PropertyGroup.setWidth("450px");
{
IWDGridData _PropertyGroup__LayoutData = (IWDGridData)_PropertyGroup.createLayoutData( IWDGridData.class);
    _PropertyGroup__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _PropertyGroup__LayoutData.setPaddingTop("15px");
}
{
IWDGridLayout _PropertyGroup__Layout = (IWDGridLayout)_PropertyGroup.createLayout( IWDGridLayout.class);
    _PropertyGroup__Layout.setColCount(2);
}
{
IWDLabel  _hAlignLable = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "hAlignLable" );


    _hAlignLable.setLabelFor("hAlignDropDown");

    _hAlignLable.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.PropertyGroup.hAlignLable.text"));
{
IWDGridData _hAlignLable__LayoutData = (IWDGridData)_hAlignLable.createLayoutData( IWDGridData.class);
    _hAlignLable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_hAlignLable);
}
{
IWDDropDownByKey  _hAlignDropDown = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "hAlignDropDown" );


   // Horizontal alignment is edited through the string Controls.hAlignment. The width field below
   // writes to DisplayAttribute.width directly instead, so the two settings travel different
   // paths.
   _hAlignDropDown.bindSelectedKey("Controls.hAlignment");
{
IWDGridData _hAlignDropDown__LayoutData = (IWDGridData)_hAlignDropDown.createLayoutData( IWDGridData.class);
    _hAlignDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_hAlignDropDown);
}
{
IWDLabel  _WidthLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "WidthLabel" );


    _WidthLabel.setLabelFor("widthInputField");

    _WidthLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.PropertyGroup.WidthLabel.text"));
{
IWDGridData _WidthLabel__LayoutData = (IWDGridData)_WidthLabel.createLayoutData( IWDGridData.class);
    _WidthLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_WidthLabel);
}
{
IWDInputField  _widthInputField = (IWDInputField)wdAlterEgo.createElement( IWDInputField.class, "widthInputField" );


   // DisplayAttribute has selection cardinality ZERO_TO_ONE, so this field edits whichever element
   // is lead-selected. With no lead selection there is no element for it to edit.
   _widthInputField.bindValue("DisplayAttribute.width");
{
IWDGridData _widthInputField__LayoutData = (IWDGridData)_widthInputField.createLayoutData( IWDGridData.class);
    _widthInputField__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_widthInputField);
}
{
IWDLabel  _typeLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "typeLabel" );


    // dataType is both the element ID this label points at and the name of the Controls attribute
    // the drop-down binds to. The label link uses the element ID, not the attribute.
    _typeLabel.setLabelFor("dataType");

    _typeLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.PropertyGroup.typeLabel.text"));
{
IWDGridData _typeLabel__LayoutData = (IWDGridData)_typeLabel.createLayoutData( IWDGridData.class);
    _typeLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_typeLabel);
}
{
IWDDropDownByKey  _dataType = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "dataType" );


   _dataType.bindSelectedKey("Controls.dataType");
{
IWDGridData _dataType__LayoutData = (IWDGridData)_dataType.createLayoutData( IWDGridData.class);
    _dataType__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_dataType);
}
{
IWDLabel  _formatLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "formatLabel" );


    _formatLabel.setLabelFor("dateFormat");

    _formatLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.PropertyGroup.formatLabel.text"));
{
IWDGridData _formatLabel__LayoutData = (IWDGridData)_formatLabel.createLayoutData( IWDGridData.class);
    _formatLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_formatLabel);
}
{
IWDDropDownByKey  _dateFormat = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "dateFormat" );


   _dateFormat.bindSelectedKey("Controls.dateFormat");
{
IWDGridData _dateFormat__LayoutData = (IWDGridData)_dateFormat.createLayoutData( IWDGridData.class);
    _dateFormat__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_PropertyGroup.addChild(_dateFormat);
}
{
IWDCaption  _PropertyGroupHeader = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "PropertyGroupHeader" );


    _PropertyGroupHeader.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.PropertyGroup.Header.text"));
_PropertyGroup.setHeader(_PropertyGroupHeader);
}
{
IWDToolBar  _ToolBar1 = (IWDToolBar)wdAlterEgo.createElement( IWDToolBar.class, "ToolBar1" );


{
IWDToolBarButton  _ToolBarButton1 = (IWDToolBarButton)wdAlterEgo.createElement( IWDToolBarButton.class, "ToolBarButton1" );


    _ToolBarButton1.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.AttributeContainer.PropertyGroup.ToolBar.OutgoingAggregation.ToolBarRightItems.AggregatedObject.ToolBarButton1.text"));
   // The only element wired to the RenameDisplayAttribute action.
   _ToolBarButton1.setOnAction(wdGetRenameDisplayAttributeAction());


// Added as a right item, so it sits at the right end of the group's toolbar.
_ToolBar1.addToolBarRightItem(_ToolBarButton1 );
}
_PropertyGroup.setToolBar(_ToolBar1);
}
return _PropertyGroup;
   } 
  /**
   * Builds the first of three sort rows; SortGroup2 and SortGroup3 below repeat it with their own
   * number. Each is a sapcolor group with 7px bottom padding and a two-column grid. The grid holds
   * a column drop-down bound to Controls.sortColumnN and a direction radio group bound to
   * Controls.sortDirectionN, where N is the group's number. The header caption exists but is
   * hidden.
   */
  private IWDUIElement wdCreateUITreeForSortGroup1() {


 IWDGroup  _SortGroup1 = (IWDGroup)wdAlterEgo.createElement( IWDGroup.class, "SortGroup1" );


    _SortGroup1.setDesign(WDGroupDesign.valueOf("sapcolor"));

    _SortGroup1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup1.tooltip"));
{
IWDGridData _SortGroup1__LayoutData = (IWDGridData)_SortGroup1.createLayoutData( IWDGridData.class);
    _SortGroup1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SortGroup1__LayoutData.setPaddingBottom("7px");
}
{
IWDGridLayout _SortGroup1__Layout = (IWDGridLayout)_SortGroup1.createLayout( IWDGridLayout.class);
    _SortGroup1__Layout.setColCount(2);
}
{
IWDDropDownByKey  _SortColumn1 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "SortColumn1" );


    _SortColumn1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup1.SortColumn1.tooltip"));
   _SortColumn1.bindSelectedKey("Controls.sortColumn1");
{
IWDGridData _SortColumn1__LayoutData = (IWDGridData)_SortColumn1.createLayoutData( IWDGridData.class);
    _SortColumn1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // 7px right padding separates the column drop-down from the direction radio group in the
    // second cell.
    _SortColumn1__LayoutData.setPaddingRight("7px");
    _SortColumn1__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
}
_SortGroup1.addChild(_SortColumn1);
}
{
IWDRadioButtonGroupByKey  _SortDirection1 = (IWDRadioButtonGroupByKey)wdAlterEgo.createElement( IWDRadioButtonGroupByKey.class, "SortDirection1" );


    _SortDirection1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup1.SortDirection1.tooltip"));
   _SortDirection1.bindSelectedKey("Controls.sortDirection1");
{
IWDGridData _SortDirection1__LayoutData = (IWDGridData)_SortDirection1.createLayoutData( IWDGridData.class);
    _SortDirection1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_SortGroup1.addChild(_SortDirection1);
}
{
IWDCaption  _SortGroup_Header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "SortGroup_Header1" );


    _SortGroup_Header1.setVisible(WDVisibility.valueOf("none"));
{
IWDGridData _SortGroup_Header1__LayoutData = (IWDGridData)_SortGroup_Header1.createLayoutData( IWDGridData.class);
    _SortGroup_Header1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_SortGroup1.setHeader(_SortGroup_Header1);
}
return _SortGroup1;
   } 
  /**
   * Same structure as SortGroup1, bound to sortColumn2 and sortDirection2. Controls declares
   * exactly three such pairs, so a fourth group would first need new attributes in infoControls.
   */
  private IWDUIElement wdCreateUITreeForSortGroup2() {


 IWDGroup  _SortGroup2 = (IWDGroup)wdAlterEgo.createElement( IWDGroup.class, "SortGroup2" );


    _SortGroup2.setDesign(WDGroupDesign.valueOf("sapcolor"));

    _SortGroup2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup2.tooltip"));
{
IWDGridData _SortGroup2__LayoutData = (IWDGridData)_SortGroup2.createLayoutData( IWDGridData.class);
    _SortGroup2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SortGroup2__LayoutData.setPaddingBottom("7px");
}
{
IWDGridLayout _SortGroup2__Layout = (IWDGridLayout)_SortGroup2.createLayout( IWDGridLayout.class);
    _SortGroup2__Layout.setColCount(2);
}
{
IWDDropDownByKey  _SortColumn2 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "SortColumn2" );


    _SortColumn2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup2.SortColumn2.tooltip"));
   _SortColumn2.bindSelectedKey("Controls.sortColumn2");
{
IWDGridData _SortColumn2__LayoutData = (IWDGridData)_SortColumn2.createLayoutData( IWDGridData.class);
    _SortColumn2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SortColumn2__LayoutData.setPaddingRight("7px");
    _SortColumn2__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
}
_SortGroup2.addChild(_SortColumn2);
}
{
IWDRadioButtonGroupByKey  _SortDirection2 = (IWDRadioButtonGroupByKey)wdAlterEgo.createElement( IWDRadioButtonGroupByKey.class, "SortDirection2" );


    _SortDirection2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup2.SortDirection2.tooltip"));
   _SortDirection2.bindSelectedKey("Controls.sortDirection2");
{
IWDGridData _SortDirection2__LayoutData = (IWDGridData)_SortDirection2.createLayoutData( IWDGridData.class);
    _SortDirection2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_SortGroup2.addChild(_SortDirection2);
}
{
IWDCaption  _SortGroup2_Header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "SortGroup2_Header1" );


    _SortGroup2_Header1.setVisible(WDVisibility.valueOf("none"));
_SortGroup2.setHeader(_SortGroup2_Header1);
}
return _SortGroup2;
   } 
  /**
   * Third and last sort row, bound to sortColumn3 and sortDirection3.
   */
  private IWDUIElement wdCreateUITreeForSortGroup3() {


 IWDGroup  _SortGroup3 = (IWDGroup)wdAlterEgo.createElement( IWDGroup.class, "SortGroup3" );


    _SortGroup3.setDesign(WDGroupDesign.valueOf("sapcolor"));

    _SortGroup3.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup3.tooltip"));
{
IWDGridData _SortGroup3__LayoutData = (IWDGridData)_SortGroup3.createLayoutData( IWDGridData.class);
    _SortGroup3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SortGroup3__LayoutData.setPaddingBottom("7px");
}
{
IWDGridLayout _SortGroup3__Layout = (IWDGridLayout)_SortGroup3.createLayout( IWDGridLayout.class);
    _SortGroup3__Layout.setColCount(2);
}
{
IWDDropDownByKey  _SortColumn3 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "SortColumn3" );


    _SortColumn3.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup3.SortColumn3.tooltip"));
   _SortColumn3.bindSelectedKey("Controls.sortColumn3");
{
IWDGridData _SortColumn3__LayoutData = (IWDGridData)_SortColumn3.createLayoutData( IWDGridData.class);
    _SortColumn3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SortColumn3__LayoutData.setPaddingRight("7px");
    _SortColumn3__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
}
_SortGroup3.addChild(_SortColumn3);
}
{
IWDRadioButtonGroupByKey  _SortDirection3 = (IWDRadioButtonGroupByKey)wdAlterEgo.createElement( IWDRadioButtonGroupByKey.class, "SortDirection3" );


    _SortDirection3.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer4.SortGroup3.SortDirection3.tooltip"));
   _SortDirection3.bindSelectedKey("Controls.sortDirection3");
{
IWDGridData _SortDirection3__LayoutData = (IWDGridData)_SortDirection3.createLayoutData( IWDGridData.class);
    _SortDirection3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_SortGroup3.addChild(_SortDirection3);
}
{
IWDCaption  _SortGroup3_Header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "SortGroup3_Header1" );


    _SortGroup3_Header1.setVisible(WDVisibility.valueOf("none"));
_SortGroup3.setHeader(_SortGroup3_Header1);
}
return _SortGroup3;
   } 
  /**
   * Builds the data property form: a 500px container with a two-column, unstretched grid in which
   * each label sits left of its field. The pairs bind visibleRowSize, refreshRate, queryDateRange,
   * indicateDueDateSevere, indicateDueDateWarning and tableDesign of Controls, followed by the
   * current-filter text and the default-filter selector. That makes sixteen cells, or eight full
   * rows, before the padding container and the filter area are added.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1() {


 IWDTransparentContainer  _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "TransparentContainer1" );


    _TransparentContainer1.setWidth("500px");
{
IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData( IWDGridData.class);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1__LayoutData.setPaddingBottom("7px");
    _TransparentContainer1__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
}
{
IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout( IWDGridLayout.class);
    _TransparentContainer1__Layout.setColCount(2);
    // Unstretched in both directions, so the grid keeps its own size inside the 500px container
    // instead of filling it.
    _TransparentContainer1__Layout.setStretchedHorizontally(false);
    _TransparentContainer1__Layout.setStretchedVertically(false);
}
{
IWDLabel  _Label2 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label2" );


    // Points at the element ID visiableRowSize, spelt exactly as the drop-down below is created.
    // The drop-down itself binds to Controls.visibleRowSize, so each spelling has to keep matching
    // its own counterpart.
    _Label2.setLabelFor("visiableRowSize");

    _Label2.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.Label2.text"));

    // The only fixed width among this grid's labels. Cells in one grid column share a width, so it
    // widens the whole label column.
    _Label2.setWidth("300px");
{
IWDGridData _Label2__LayoutData = (IWDGridData)_Label2.createLayoutData( IWDGridData.class);
    _Label2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_Label2);
}
{
IWDDropDownByKey  _visiableRowSize = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "visiableRowSize" );


   // A drop-down by key writes the chosen key; visibleRowSize is a string here, while UWLView
   // declares it as an integer.
   _visiableRowSize.bindSelectedKey("Controls.visibleRowSize");
{
IWDGridData _visiableRowSize__LayoutData = (IWDGridData)_visiableRowSize.createLayoutData( IWDGridData.class);
    _visiableRowSize__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_visiableRowSize);
}
{
IWDLabel  _Label3 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label3" );


    _Label3.setLabelFor("refreshRate");

    _Label3.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.Label3.text"));
{
IWDGridData _Label3__LayoutData = (IWDGridData)_Label3.createLayoutData( IWDGridData.class);
    _Label3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_Label3);
}
{
IWDDropDownByKey  _refreshRate = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "refreshRate" );


   _refreshRate.bindSelectedKey("Controls.refreshRate");
{
IWDGridData _refreshRate__LayoutData = (IWDGridData)_refreshRate.createLayoutData( IWDGridData.class);
    _refreshRate__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_refreshRate);
}
{
IWDLabel  _QueryDateLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "QueryDateLabel" );


    _QueryDateLabel.setLabelFor("queryDateRange");

    _QueryDateLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.QueryDateLabel.text"));
{
IWDGridData _QueryDateLabel__LayoutData = (IWDGridData)_QueryDateLabel.createLayoutData( IWDGridData.class);
    _QueryDateLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_QueryDateLabel);
}
{
IWDDropDownByKey  _queryDateRange = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "queryDateRange" );


   _queryDateRange.bindSelectedKey("Controls.queryDateRange");
{
IWDGridData _queryDateRange__LayoutData = (IWDGridData)_queryDateRange.createLayoutData( IWDGridData.class);
    _queryDateRange__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_queryDateRange);
}
{
IWDLabel  _Label5 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label5" );


    _Label5.setLabelFor("indicateDueDateSevere");

    _Label5.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.Label5.text"));
{
IWDGridData _Label5__LayoutData = (IWDGridData)_Label5.createLayoutData( IWDGridData.class);
    _Label5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_Label5);
}
{
IWDDropDownByKey  _indicateDueDateSevere = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "indicateDueDateSevere" );


   _indicateDueDateSevere.bindSelectedKey("Controls.indicateDueDateSevere");
{
IWDGridData _indicateDueDateSevere__LayoutData = (IWDGridData)_indicateDueDateSevere.createLayoutData( IWDGridData.class);
    _indicateDueDateSevere__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_indicateDueDateSevere);
}
{
IWDLabel  _Label6 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label6" );


    _Label6.setLabelFor("indicateDueDateWarning");

    _Label6.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.Label6.text"));
{
IWDGridData _Label6__LayoutData = (IWDGridData)_Label6.createLayoutData( IWDGridData.class);
    _Label6__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_Label6);
}
{
IWDDropDownByKey  _indicateDueDateWarning = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "indicateDueDateWarning" );


   _indicateDueDateWarning.bindSelectedKey("Controls.indicateDueDateWarning");
{
IWDGridData _indicateDueDateWarning__LayoutData = (IWDGridData)_indicateDueDateWarning.createLayoutData( IWDGridData.class);
    _indicateDueDateWarning__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_indicateDueDateWarning);
}
{
IWDLabel  _Label7 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label7" );


    // Refers to the element ID tabelDesign; the drop-down with that ID binds to the attribute
    // tableDesign.
    _Label7.setLabelFor("tabelDesign");

    _Label7.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.Label7.text"));
{
IWDGridData _Label7__LayoutData = (IWDGridData)_Label7.createLayoutData( IWDGridData.class);
    _Label7__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_Label7);
}
{
IWDDropDownByKey  _tabelDesign = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "tabelDesign" );


   _tabelDesign.bindSelectedKey("Controls.tableDesign");
{
IWDGridData _tabelDesign__LayoutData = (IWDGridData)_tabelDesign.createLayoutData( IWDGridData.class);
    _tabelDesign__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_tabelDesign);
}
{
IWDLabel  _CurrentFilterLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "CurrentFilterLabel" );


    _CurrentFilterLabel.setLabelFor("defaultFilter");

    _CurrentFilterLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.CurrentFilterLabel.text"));
{
IWDGridData _CurrentFilterLabel__LayoutData = (IWDGridData)_CurrentFilterLabel.createLayoutData( IWDGridData.class);
    _CurrentFilterLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_CurrentFilterLabel);
}
{
IWDTextView  _defaultFilter = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "defaultFilter" );


    // Shows a fixed localized text. It is not bound to Controls.defaultFilter, which the selector
    // below edits, even though CurrentFilterLabel names this element as its target.
    _defaultFilter.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.defaultFilter.text"));
{
IWDGridData _defaultFilter__LayoutData = (IWDGridData)_defaultFilter.createLayoutData( IWDGridData.class);
    _defaultFilter__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_defaultFilter);
}
{
IWDLabel  _DefaultFilterLabel = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "DefaultFilterLabel" );


    _DefaultFilterLabel.setLabelFor("defaultFilterSelector");

    _DefaultFilterLabel.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.DefaultFilterLabel.text"));
{
IWDGridData _DefaultFilterLabel__LayoutData = (IWDGridData)_DefaultFilterLabel.createLayoutData( IWDGridData.class);
    _DefaultFilterLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer1.addChild(_DefaultFilterLabel);
}
{
IWDDropDownByKey  _defaultFilterSelector = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "defaultFilterSelector" );


   // Writes a string key into Controls.defaultFilter, while UWLView keeps its defaultFilter as an
   // untyped Object.
   _defaultFilterSelector.bindSelectedKey("Controls.defaultFilter");
{
IWDGridData _defaultFilterSelector__LayoutData = (IWDGridData)_defaultFilterSelector.createLayoutData( IWDGridData.class);
    _defaultFilterSelector__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _defaultFilterSelector__LayoutData.setPaddingBottom("7px");
}
_TransparentContainer1.addChild(_defaultFilterSelector);
}
// As the seventeenth child of the two-column grid, PaddingContainer takes the first cell of the
// ninth row. That puts FilterCreationArea into the second cell, under the field column. Without
// it, the filter area would move into the label column.
_TransparentContainer1.addChild(wdCreateUITreeForPaddingContainer());
_TransparentContainer1.addChild(wdCreateUITreeForFilterCreationArea());
return _TransparentContainer1;
   } 
  /**
   * Builds the header and footer form, laid out like TransparentContainer1: 500px wide, two
   * unstretched columns and a 300px first label. Its drop-downs bind to the boolean attributes
   * Controls.headerVisible and Controls.footerVisible.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer3() {


 IWDTransparentContainer  _TransparentContainer3 = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "TransparentContainer3" );


    _TransparentContainer3.setWidth("500px");
{
IWDGridData _TransparentContainer3__LayoutData = (IWDGridData)_TransparentContainer3.createLayoutData( IWDGridData.class);
    _TransparentContainer3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDGridLayout _TransparentContainer3__Layout = (IWDGridLayout)_TransparentContainer3.createLayout( IWDGridLayout.class);
    _TransparentContainer3__Layout.setColCount(2);
    _TransparentContainer3__Layout.setStretchedHorizontally(false);
    _TransparentContainer3__Layout.setStretchedVertically(false);
}
{
IWDLabel  _Label8 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label8" );


    _Label8.setLabelFor("header");

    _Label8.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer2.TransparentContainer3.Label8.text"));

    _Label8.setWidth("300px");
{
IWDGridData _Label8__LayoutData = (IWDGridData)_Label8.createLayoutData( IWDGridData.class);
    _Label8__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer3.addChild(_Label8);
}
{
IWDDropDownByKey  _header = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "header" );


   _header.bindSelectedKey("Controls.headerVisible");
{
IWDGridData _header__LayoutData = (IWDGridData)_header.createLayoutData( IWDGridData.class);
    _header__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer3.addChild(_header);
}
{
IWDLabel  _Label9 = (IWDLabel)wdAlterEgo.createElement( IWDLabel.class, "Label9" );


    _Label9.setLabelFor("footer");

    _Label9.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.TransparentContainer2.TransparentContainer3.Label9.text"));
{
IWDGridData _Label9__LayoutData = (IWDGridData)_Label9.createLayoutData( IWDGridData.class);
    _Label9__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer3.addChild(_Label9);
}
{
IWDDropDownByKey  _footer = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "footer" );


   _footer.bindSelectedKey("Controls.footerVisible");
{
IWDGridData _footer__LayoutData = (IWDGridData)_footer.createLayoutData( IWDGridData.class);
    _footer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_TransparentContainer3.addChild(_footer);
}
return _TransparentContainer3;
   } 
  /**
   * Returns an empty flow-layout container with no children. It occupies one grid cell at the
   * point where TransparentContainer1 adds it.
   */
  private IWDUIElement wdCreateUITreeForPaddingContainer() {


 IWDTransparentContainer  _PaddingContainer = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "PaddingContainer" );


{
IWDGridData _PaddingContainer__LayoutData = (IWDGridData)_PaddingContainer.createLayoutData( IWDGridData.class);
    _PaddingContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDFlowLayout _PaddingContainer__Layout = (IWDFlowLayout)_PaddingContainer.createLayout( IWDFlowLayout.class);
}
return _PaddingContainer;
   } 
  /**
   * Builds the new-filter form as a single grid. In order it holds the name input, the first
   * condition row, the operator drop-down, the second condition row, the add button and the
   * existing-filter area. All of these inputs bind to Controls, so the name, both conditions and
   * the operator are already in that node when AddNewFilter reaches its handler.
   */
  private IWDUIElement wdCreateUITreeForFilterCreationArea() {


 IWDTransparentContainer  _FilterCreationArea = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "FilterCreationArea" );


{
IWDGridData _FilterCreationArea__LayoutData = (IWDGridData)_FilterCreationArea.createLayoutData( IWDGridData.class);
    _FilterCreationArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDGridLayout _FilterCreationArea__Layout = (IWDGridLayout)_FilterCreationArea.createLayout( IWDGridLayout.class);
}
{
IWDInputField  _newFilterName = (IWDInputField)wdAlterEgo.createElement( IWDInputField.class, "newFilterName" );


    // Sets the displayed width of the name field to 60 characters.
    _newFilterName.setLength(60);

    _newFilterName.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.newFilterName.tooltip"));
   _newFilterName.bindValue("Controls.newFilterName");
{
IWDGridData _newFilterName__LayoutData = (IWDGridData)_newFilterName.createLayoutData( IWDGridData.class);
    _newFilterName__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_FilterCreationArea.addChild(_newFilterName);
}
_FilterCreationArea.addChild(wdCreateUITreeForFilterDefineArea1());
{
IWDDropDownByKey  _filterOperator = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterOperator" );


    _filterOperator.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterOperator.tooltip"));
   _filterOperator.bindSelectedKey("Controls.filterOperator");
{
IWDGridData _filterOperator__LayoutData = (IWDGridData)_filterOperator.createLayoutData( IWDGridData.class);
    _filterOperator__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_FilterCreationArea.addChild(_filterOperator);
}
_FilterCreationArea.addChild(wdCreateUITreeForFilterDefineArea2());
{
IWDButton  _addFilterButton = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "addFilterButton" );
   

    _addFilterButton.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.addFilterButton.text"));

    _addFilterButton.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.addFilterButton.tooltip"));
   _addFilterButton.setOnAction(wdGetAddNewFilterAction());


{
IWDGridData _addFilterButton__LayoutData = (IWDGridData)_addFilterButton.createLayoutData( IWDGridData.class);
    _addFilterButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // 15px of bottom padding separates the creation form from the existing-filter area that
    // follows.
    _addFilterButton__LayoutData.setPaddingBottom("15px");
    _addFilterButton__LayoutData.setPaddingTop("3px");
}
_FilterCreationArea.addChild(_addFilterButton);
}
_FilterCreationArea.addChild(wdCreateUITreeForExistingFilterContainerArea());
return _FilterCreationArea;
   } 
  /**
   * Builds the first condition as one flow row: a column drop-down, a comparison drop-down and two
   * value inputs bound to separate attributes. The text field writes Controls.filterStrInput1 and
   * the key drop-down writes Controls.filterInput1. The key drop-down starts with visibility none,
   * so at first only the text field can take a value.
   */
  private IWDUIElement wdCreateUITreeForFilterDefineArea1() {


 IWDTransparentContainer  _filterDefineArea1 = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "filterDefineArea1" );


{
IWDGridData _filterDefineArea1__LayoutData = (IWDGridData)_filterDefineArea1.createLayoutData( IWDGridData.class);
    _filterDefineArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDFlowLayout _filterDefineArea1__Layout = (IWDFlowLayout)_filterDefineArea1.createLayout( IWDFlowLayout.class);
}
{
IWDDropDownByKey  _filterColumnSelection1 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterColumnSelection1" );


    _filterColumnSelection1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea1.filterColumnSelection1.tooltip"));
   _filterColumnSelection1.bindSelectedKey("Controls.filterColumn1");
   // Selecting a column fires FilterColumnSelection straight away, with no button press. The
   // second row's column drop-down fires the same action.
   _filterColumnSelection1.setOnSelect(wdGetFilterColumnSelectionAction());


{
IWDFlowData _filterColumnSelection1__LayoutData = (IWDFlowData)_filterColumnSelection1.createLayoutData( IWDFlowData.class);
    _filterColumnSelection1__LayoutData.setPaddingRight("7px");
}
_filterDefineArea1.addChild(_filterColumnSelection1);
}
{
IWDDropDownByKey  _filterComparer1 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterComparer1" );


    _filterComparer1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea1.filterComparer1.tooltip"));
   _filterComparer1.bindSelectedKey("Controls.filterCompare1");
{
IWDFlowData _filterComparer1__LayoutData = (IWDFlowData)_filterComparer1.createLayoutData( IWDFlowData.class);
    _filterComparer1__LayoutData.setPaddingRight("7px");
}
_filterDefineArea1.addChild(_filterComparer1);
}
{
IWDInputField  _filterString1 = (IWDInputField)wdAlterEgo.createElement( IWDInputField.class, "filterString1" );


    _filterString1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea1.filterString1.tooltip"));
   _filterString1.bindValue("Controls.filterStrInput1");
{
IWDFlowData _filterString1__LayoutData = (IWDFlowData)_filterString1.createLayoutData( IWDFlowData.class);
}
_filterDefineArea1.addChild(_filterString1);
}
{
IWDDropDownByKey  _filterInputByKey1 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterInputByKey1" );


    _filterInputByKey1.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea1.filterInputByKey1.tooltip"));
    // Visibility none keeps the element from being rendered, and it takes no space in the flow
    // row.
    _filterInputByKey1.setVisible(WDVisibility.valueOf("none"));
   _filterInputByKey1.bindSelectedKey("Controls.filterInput1");
{
IWDFlowData _filterInputByKey1__LayoutData = (IWDFlowData)_filterInputByKey1.createLayoutData( IWDFlowData.class);
}
_filterDefineArea1.addChild(_filterInputByKey1);
}
return _filterDefineArea1;
   } 
  /**
   * Second condition row, the same shape as the first but bound to filterColumn2, filterCompare2,
   * filterStrInput2 and filterInput2.
   */
  private IWDUIElement wdCreateUITreeForFilterDefineArea2() {


 IWDTransparentContainer  _filterDefineArea2 = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "filterDefineArea2" );


{
IWDGridData _filterDefineArea2__LayoutData = (IWDGridData)_filterDefineArea2.createLayoutData( IWDGridData.class);
    _filterDefineArea2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDFlowLayout _filterDefineArea2__Layout = (IWDFlowLayout)_filterDefineArea2.createLayout( IWDFlowLayout.class);
}
{
IWDDropDownByKey  _filterColumnSelection2 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterColumnSelection2" );


    _filterColumnSelection2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea2.filterColumnSelection2.tooltip"));
   _filterColumnSelection2.bindSelectedKey("Controls.filterColumn2");
   // Same action as filterColumnSelection1; the key and DropDownId parameters it delivers are
   // unpacked in wdInvokeEventHandler.
   _filterColumnSelection2.setOnSelect(wdGetFilterColumnSelectionAction());


{
IWDFlowData _filterColumnSelection2__LayoutData = (IWDFlowData)_filterColumnSelection2.createLayoutData( IWDFlowData.class);
    _filterColumnSelection2__LayoutData.setPaddingRight("7px");
}
_filterDefineArea2.addChild(_filterColumnSelection2);
}
{
IWDDropDownByKey  _filterComparer2 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterComparer2" );


    _filterComparer2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea2.filterComparer2.tooltip"));
   _filterComparer2.bindSelectedKey("Controls.filterCompare2");
{
IWDFlowData _filterComparer2__LayoutData = (IWDFlowData)_filterComparer2.createLayoutData( IWDFlowData.class);
    _filterComparer2__LayoutData.setPaddingRight("7px");
}
_filterDefineArea2.addChild(_filterComparer2);
}
{
IWDInputField  _filterString2 = (IWDInputField)wdAlterEgo.createElement( IWDInputField.class, "filterString2" );


    _filterString2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea2.filterString2.tooltip"));
   _filterString2.bindValue("Controls.filterStrInput2");
{
IWDFlowData _filterString2__LayoutData = (IWDFlowData)_filterString2.createLayoutData( IWDFlowData.class);
}
_filterDefineArea2.addChild(_filterString2);
}
{
IWDDropDownByKey  _filterInputByKey2 = (IWDDropDownByKey)wdAlterEgo.createElement( IWDDropDownByKey.class, "filterInputByKey2" );


    _filterInputByKey2.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.filterDefineArea2.filterInputByKey2.tooltip"));
    _filterInputByKey2.setVisible(WDVisibility.valueOf("none"));
   _filterInputByKey2.bindSelectedKey("Controls.filterInput2");
{
IWDFlowData _filterInputByKey2__LayoutData = (IWDFlowData)_filterInputByKey2.createLayoutData( IWDFlowData.class);
}
_filterDefineArea2.addChild(_filterInputByKey2);
}
return _filterDefineArea2;
   } 
  /**
   * Holds one check box and one button. The check box shows a fixed localized text and is bound to
   * the boolean Controls.filter1. The removeFilter button fires DeleteFilter, and the check box
   * state is already in the context when that action reaches its handler. Only one existing-filter
   * slot is declared in this tree.
   */
  private IWDUIElement wdCreateUITreeForExistingFilterContainerArea() {


 IWDTransparentContainer  _ExistingFilterContainerArea = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "ExistingFilterContainerArea" );


{
IWDGridData _ExistingFilterContainerArea__LayoutData = (IWDGridData)_ExistingFilterContainerArea.createLayoutData( IWDGridData.class);
    _ExistingFilterContainerArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
{
IWDGridLayout _ExistingFilterContainerArea__Layout = (IWDGridLayout)_ExistingFilterContainerArea.createLayout( IWDGridLayout.class);
}
{
IWDCheckBox  _existingFilter1 = (IWDCheckBox)wdAlterEgo.createElement( IWDCheckBox.class, "existingFilter1" );


    _existingFilter1.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.ExistingFilterContainerArea.existingFilter1.text"));
   _existingFilter1.bindChecked("Controls.filter1");
{
IWDGridData _existingFilter1__LayoutData = (IWDGridData)_existingFilter1.createLayoutData( IWDGridData.class);
    _existingFilter1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
}
_ExistingFilterContainerArea.addChild(_existingFilter1);
}
{
IWDButton  _removeFilter = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "removeFilter" );
   

    _removeFilter.setText (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.ExistingFilterContainerArea.removeFilter.text"));

    _removeFilter.setTooltip (wdAlterEgo.getLocalizedText("view.UWLPersonalizeView.PersonalizationContainer.DataPropertyContainer.TransparentContainer1.FilterCreationArea.ExistingFilterContainerArea.removeFilter.tooltip"));
   _removeFilter.setOnAction(wdGetDeleteFilterAction());


{
IWDGridData _removeFilter__LayoutData = (IWDGridData)_removeFilter.createLayoutData( IWDGridData.class);
    _removeFilter__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _removeFilter__LayoutData.setPaddingTop("3px");
}
_ExistingFilterContainerArea.addChild(_removeFilter);
}
return _ExistingFilterContainerArea;
   } 
/**
 * Calls the static wdDoModifyView of UWLPersonalizeView, not a method on the delegate instance. It
 * passes this controller, its context root, the view and the first-time flag. Being static, that
 * method has no delegate instance of its own and works only with what these arguments reach.
 */
public void wdDoModifyView(IWDView view, boolean firstTime){
       UWLPersonalizeView.wdDoModifyView(this, wdGetContext(), view, firstTime);} 
  /**
   * Final, so subclasses cannot replace this routing. The manager arrives as Object and is cast to
   * IWDContextMenuManager before forwarding, so an object of any other type raises
   * ClassCastException here, before the delegate is reached.
   */
  public final void wdOnContextMenu(Object contextMenuManager , IWDContextMenuEvent event ) {
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager , event );
  }
   /**
    * Forwards the before-action hook to the delegate, passing the IWDBeforeAction object
    * unchanged.
    */
   public void wdDoBeforeAction(IWDBeforeAction validation){delegate.wdDoBeforeAction(validation);}
}
