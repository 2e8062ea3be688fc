/*
 * Provides a Web Dynpro view controller for a read-only support-information screen. It declares a
 * context whose children are three nodes created through createMappedNode, with paths starting
 * with UWLView, UWLMainInterface and UWLItem, and three local value nodes: Data, Actions and
 * DisplayAttributes. The constructor stores the framework view, builds the root context node and
 * only then creates a SupportInformation helper with this controller. wdCreateUITree lays out four
 * trays of label and text-view rows plus two tables, and each value reaches the screen through a
 * bindText or bindDataSource path into that context. The lifecycle hooks forward to
 * SupportInformation.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.SupportInformation;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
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
 * Acts as the delegate of the IGCIView it is given. The framework view creates the elements,
 * actions and texts, while this class supplies the context metadata, the element tree and the hook
 * methods. The node-info fields below are instance fields, so each new controller calls the
 * GCIContext factory methods again while it is being constructed.
 */
public class InternalSupportInformation extends GCIViewController implements IPrivateSupportInformation, IGCIViewDelegate{

  /**
   * Fixed stream identifier; keeping it unchanged lets serialized instances be read back as long
   * as the serial form of the class stays compatible.
   */
  private static final long serialVersionUID = 2854172791164385764L;
  /**
   * Framework view passed to the constructor and never replaced. Every UI element, caption,
   * action, localized text and component interface in this class is obtained through it, and
   * wdGetAPI hands out the same object as the controller API.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Helper that receives this controller in the constructor. wdDoInit, wdDoExit, wdOnContextMenu
   * and wdDoBeforeAction forward to it, whereas wdDoModifyView calls a static SupportInformation
   * method and does not touch this instance.
   */
  private final SupportInformation delegate;
  /**
   * Metadata for the UWLView node, created through createMappedNode with the path .UWLView.UWLView
   * and zero-to-one cardinality. Each attribute is registered with the same name on both sides of
   * the mapping, so renaming one means changing both strings as well as the attribute in the
   * mapped source. Of the attributes listed, the element tree built here binds only id, in Tray2
   * through the path UWLView.id; the others stay reachable from code that holds the context.
   */
  IGCINodeInfo infoUWLView 
  = GCIContext.createMappedNode("UWLView",
                                null,
                                CMICardinality.ZERO_TO_ONE,
                                ".UWLView.UWLView",
                                true,
                                true,
                                new IGCIAttributeInfo[]
           { GCIContext.createMappedAttribute("width",
                                              "width",
                                              false),
             GCIContext.createMappedAttribute("id",
                                              "id",
                                              false),
             GCIContext.createMappedAttribute("text",
                                              "text",
                                              false),
             GCIContext.createMappedAttribute("tooltip",
                                              "tooltip",
                                              false),
             GCIContext.createMappedAttribute("visibleRowSize",
                                              "visibleRowSize",
                                              false),
             GCIContext.createMappedAttribute("headerVisible",
                                              "headerVisible",
                                              false),
             GCIContext.createMappedAttribute("footerVisible",
                                              "footerVisible",
                                              false),
             GCIContext.createMappedAttribute("displayOnlyDefinedAttributes",
                                              "displayOnlyDefinedAttributes",
                                              false),
             GCIContext.createMappedAttribute("owner",
                                              "owner",
                                              false),
             GCIContext.createMappedAttribute("columnOrder",
                                              "columnOrder",
                                              false),
             GCIContext.createMappedAttribute("sortColumns",
                                              "sortColumns",
                                              false),
             GCIContext.createMappedAttribute("tableNavigationMode",
                                              "tableNavigationMode",
                                              false),
             GCIContext.createMappedAttribute("tableDesign",
                                              "tableDesign",
                                              false),
             GCIContext.createMappedAttribute("selectionMode",
                                              "selectionMode",
                                              false),
             GCIContext.createMappedAttribute("itemTypes",
                                              "itemTypes",
                                              false),
             GCIContext.createMappedAttribute("filters",
                                              "filters",
                                              false),
             GCIContext.createMappedAttribute("defaultFilter",
                                              "defaultFilter",
                                              false),
             GCIContext.createMappedAttribute("actionRef",
                                              "actionRef",
                                              false),
             GCIContext.createMappedAttribute("globalActions",
                                              "globalActions",
                                              false),
             GCIContext.createMappedAttribute("refreshRate",
                                              "refreshRate",
                                              false),
             GCIContext.createMappedAttribute("indicateDueDateSevere",
                                              "indicateDueDateSevere",
                                              false),
             GCIContext.createMappedAttribute("indicateDueDateWarning",
                                              "indicateDueDateWarning",
                                              false),
             GCIContext.createMappedAttribute("queryTimeRange",
                                              "queryTimeRange",
                                              false),
             GCIContext.createMappedAttribute("sortDirection",
                                              "sortDirection",
                                              false)},
                                 (IGCINodeInfo[]) null);
  /**
   * Metadata for StateInformation, created through createMappedNode with the path
   * .UWLMainInterface.StateInformation and zero-to-one cardinality. Tray1 binds configureGroup,
   * appContext, excludeActions, excludeAttributes, excludeSections and displayEmptyAttributes, and
   * Tray4 binds selectedNavigationId. A removed or renamed attribute here breaks the matching
   * bindText path, which is a plain string that the compiler does not check.
   */
  IGCINodeInfo infoStateInformation 
  = GCIContext.createMappedNode("StateInformation",
                                null,
                                CMICardinality.ZERO_TO_ONE,
                                ".UWLMainInterface.StateInformation",
                                true,
                                true,
                                new IGCIAttributeInfo[]
           { GCIContext.createMappedAttribute("appContext",
                                              "appContext",
                                              false),
             GCIContext.createMappedAttribute("configureGroup",
                                              "configureGroup",
                                              false),
             GCIContext.createMappedAttribute("displaySupportInformation",
                                              "displaySupportInformation",
                                              false),
             GCIContext.createMappedAttribute("excludeActions",
                                              "excludeActions",
                                              false),
             GCIContext.createMappedAttribute("selectedNavigationId",
                                              "selectedNavigationId",
                                              false),
             GCIContext.createMappedAttribute("excludeAttributes",
                                              "excludeAttributes",
                                              false),
             GCIContext.createMappedAttribute("excludeSections",
                                              "excludeSections",
                                              false),
             GCIContext.createMappedAttribute("displayEmptyAttributes",
                                              "displayEmptyAttributes",
                                              false)},
                                 (IGCINodeInfo[]) null);
  IGCINodeInfo infoData 
  = GCIContext.createValueNode("Data",
                               true,
                               CMICardinality.ZERO_TO_ONE,
                               CMICardinality.ZERO_TO_ONE,
                               true,
                               null,
                               new IGCIAttributeInfo[]
           { GCIContext.createAttribute("userId",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("filter",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("viewItemTypes",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("itemConfigName",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("itemItemType",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("InternalId",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("externalId",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("appContext",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("systemId",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("connectorId",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("excutedURL",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("itemViewName",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("externalItemType",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("viewConfigName",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("navigationConfigName",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("navViewId",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("navTitle",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("viewOwner",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("excludeDisplayAttributeList",
                        "ddic:com.sap.dictionary.string",
                        null, null,
                        false,
                        null ),
             GCIContext.createAttribute("excludeSectionList",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("displayEmptyAttributes",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("subject",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null )},
                               (IGCINodeInfo[]) null);
  /**
   * Metadata for Controls, created through createMappedNode with the path .UWLItem.Controls and
   * holding selectedFilter and selectedItemId. No bindText or bindDataSource call in this class
   * names this node; its values are reached through the context object that wdGetContext returns.
   */
  IGCINodeInfo infoControls 
  = GCIContext.createMappedNode("Controls",
                                null,
                                CMICardinality.ZERO_TO_ONE,
                                ".UWLItem.Controls",
                                true,
                                true,
                                new IGCIAttributeInfo[]
           { GCIContext.createMappedAttribute("selectedFilter",
                                              "selectedFilter",
                                              false),
             GCIContext.createMappedAttribute("selectedItemId",
                                              "selectedItemId",
                                              false)},
                                 (IGCINodeInfo[]) null);
  
  /**
   * Local value node Actions with cardinality MANY, so it may hold any number of elements, each
   * shown as one row. Table1 in Tray3 uses it as data source and shows name, title and handler in
   * three columns. The column order comes from the addColumn calls in wdCreateUITreeForTray3, not
   * from the order of this array.
   */
  IGCINodeInfo infoActions 
  = GCIContext.createValueNode("Actions",
                               true,
                               CMICardinality.MANY,
                               CMICardinality.ZERO_TO_ONE,
                               true,
                               null,
                               new IGCIAttributeInfo[]
           { GCIContext.createAttribute("name",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("title",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("handler",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null )},
                               (IGCINodeInfo[]) null);
  

  /**
   * Local value node DisplayAttributes with cardinality MANY; each element is one name and text
   * pair. Table2 in Tray3 binds it as data source, with TableColumn1 showing name and TableColumn2
   * showing text.
   */
  IGCINodeInfo infoDisplayAttributes 
  = GCIContext.createValueNode("DisplayAttributes",
                               true,
                               CMICardinality.MANY,
                               CMICardinality.ZERO_TO_ONE,
                               true,
                               null,
                               new IGCIAttributeInfo[]
           { GCIContext.createAttribute("name",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null ),
             GCIContext.createAttribute("text",
                                        "ddic:com.sap.dictionary.string",
                                        null, null,
                                        false,
                                        null )},
                               (IGCINodeInfo[]) null);


  /**
   * Root node info with cardinality one and no attributes of its own; its children are the six
   * node infos above. Java runs instance field initializers in textual order, so this field must
   * stay after all six: placed above any of them, it would put null into the child array for that
   * node. The initializers run after super(alterEgo) returns and before the rest of the
   * constructor body, so infoContext is ready when wdInitContextNode uses it.
   */
  IGCINodeInfo infoContext 
  = GCIContext.createValueNode("Context",
                               true,
                               CMICardinality.ONE,
                               CMICardinality.ONE,
                               true,
                               null,
                               (IGCIAttributeInfo[]) null,
                               new IGCINodeInfo[]
           { infoUWLView,          
             infoStateInformation,
             infoData,             
             infoControls,        
             infoActions,
             infoDisplayAttributes});

/**
 * Root context node of this view.
 */
private IContextNode contextNode;

/**
 * Builds the root context node from infoContext with no parent node. The constructor calls it
 * once, before the SupportInformation helper exists; until then contextNode is null, and so are
 * the results of wdGetRootNode and wdGetContext.
 */
private void wdInitContextNode() {
      contextNode = new IPrivateSupportInformation.IContextNode(this, infoContext, (Node) null);
}


  
  /**
   * Gives the framework the root node as a plain IWDNode. It is the very object that wdGetContext
   * returns, so both ways of reaching the context always see the same nodes.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }
  
  /**
   * Typed access to the same root node. wdDoModifyView passes this result to SupportInformation so
   * that the static method can reach the nodes declared above.
   */
  public IPrivateSupportInformation.IContextNode wdGetContext() {
    return contextNode;
  }
  
  /**
   * Creates an unnamed action through the framework view, passing null for the name and for the
   * fourth argument. The handler and the display text come from the caller.
   */
  public IWDAction wdCreateAction( WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  /**
   * Same call as wdCreateAction, except that the given name is passed as the first argument
   * instead of null.
   */
  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /** Creates the controller for the given view and initializes its context. */
  public InternalSupportInformation(final IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // The context must exist before the helper is created on the next line, because the helper is
    // handed this controller and wdGetContext returns null until this call has run.
    wdInitContextNode();
    // Created last, so the helper receives a controller whose view reference and context are both
    // already set. The field is final, so every forwarding method below uses this one helper for
    // the whole life of the controller.
    this.delegate = new SupportInformation(this);
  }

  public IWDViewController wdGetAPI()
  {
    // The framework view doubles as the public controller API, so callers get the same object that
    // this class uses to create elements and actions.
    return wdAlterEgo;
  }

  /** Hook method called to initialize controller. */
  public void wdDoInit()
  {
    // Runs after construction, so the helper starts with the context nodes already set up; the
    // controller adds no initialization of its own.
    this.delegate.wdDoInit();
  } 

  /** Hook method called to clean up controller. */
  public void wdDoExit()
  {
    // Clean-up is left entirely to the helper; this controller releases nothing itself here.
    this.delegate.wdDoExit();
  }
  
  /** This view has no event handlers, so any request fails.
  * @param handlerName the name of the requested event handler.
  */
  public Object wdInvokeEventHandler(final String handlerName, final IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Every handler name fails, since the view declares no handlers of its own. A null event makes
    // the string concatenation call getName on null, which throws NullPointerException before the
    // NoSuchMethodException is built.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " 
      + event.getName());  
  }
  
  /**
   * Looks up the component interface registered as UWLItem on each call, without caching the
   * result. The cast throws ClassCastException if that interface is not an IPublicUWLItem. The
   * Controls node maps to a path that begins with the same name.
   */
  public IPublicUWLItem wdGetUWLItemController()
  {
     return (IPublicUWLItem) wdAlterEgo.getComponentGCI().getPublicInterface("UWLItem"); 
  }
   /**
    * Same lookup for UWLMainInterface, the name at the start of the
    * .UWLMainInterface.StateInformation mapping path.
    */
   public IPublicUWLMainInterface wdGetUWLMainInterfaceController()
  {
     return (IPublicUWLMainInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface"); 
  }
   /**
    * Same lookup for UWLView, the name at the start of the mapping path of the UWLView node.
    */
   public IPublicUWLView wdGetUWLViewController()
  {
     return (IPublicUWLView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLView"); 
  }
  

  /**
   * Builds the whole element tree under one transparent container and returns it to the framework.
   * The trays are added in the order Tray1, Tray2, Tray4, Tray3. This call order, not the numbers
   * in the IDs, decides where the trays appear, so the tray with the navigation fields shows above
   * the tray with the item fields.
   */
  public IWDViewElement wdCreateUITree()
  {
    // Element IDs given to createElement are plain strings. setLabelFor calls elsewhere refer to
    // text views by these IDs, so renaming an ID means repeating the change in the matching
    // setLabelFor call.
    final IWDTransparentContainer wdThis = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    {
      // Full width lets the trays stretch across the view; cell padding and spacing of 2 match the
      // settings of the inner tray grids.
      wdThis.setWidth("100%");
      final IWDGridLayout __Layout = (IWDGridLayout)wdThis.createLayout(IWDGridLayout.class);
      {
       __Layout.setCellPadding(2);
       __Layout.setCellSpacing(2);
      }
    }
    wdThis.addChild(wdCreateUITreeForTray1());
    wdThis.addChild(wdCreateUITreeForTray2());
    wdThis.addChild(wdCreateUITreeForTray4());
    wdThis.addChild(wdCreateUITreeForTray3());
    return wdThis;
  }
  
  /**
   * Generation method.
   * 
   * @return Newly created UI element tree
   */
  private IWDUIElement wdCreateUITreeForTray1()
  {
    // Tray1 lists user and state settings as seven label and value rows: Data.userId, followed by
    // six attributes of the mapped StateInformation node. Its header caption is created last and
    // attached with setHeader, so it is not one of the grid children.
    final IWDTray wdThis = (IWDTray)wdAlterEgo.createElement(IWDTray.class, "Tray1");
    {
      final IWDGridData wdLayoutData = (IWDGridData)wdThis.createLayoutData(IWDGridData.class);
      {
        // Left-aligns the tray inside its cell of the root container's grid.
        wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      }
    }
    {
      final IWDGridLayout wdLayout = (IWDGridLayout)wdThis.createLayout(IWDGridLayout.class);
      {
        wdLayout.setCellPadding(2);
        wdLayout.setCellSpacing(2);
        // Two columns make the grid wrap after every second child, so each label and the text view
        // added right after it share one row. Adding a single unpaired element would shift every
        // later pair by one cell.
        wdLayout.setColCount(2);
      }
    }
    // The for(;;) loop with a break at the end runs its body exactly once. It only gives each
    // element its own scope, so the name wdThisChild can be reused for the next element.
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label1");
      {
        // Links the label to the text view created next, through that view's element ID TextView1.
        wdThisChild.setLabelFor("TextView1");
        // Texts come from keys built from view.SupportInformation, the tray ID, the element ID and
        // text. The key is a separate literal, so renaming the element does not rename its key.
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Label1.text"));
        // Only this first label and its cell get a 25% width; the later rows in this tray leave
        // their width unset.
        wdThisChild.setWidth("25%");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          wdLayoutData.setWidth("25%");
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView1");
      {
        // The path is relative to the root context: node name, a dot, then the attribute name.
        // Here it reads userId from the local Data node.
        wdThisChild.bindText("Data.userId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label2");
      {
        wdThisChild.setLabelFor("TextView2");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Label2.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView2");
      {
        // From this row on, Tray1 reads the mapped StateInformation node, so its values come
        // through the UWLMainInterface mapping rather than from Data.
        wdThisChild.bindText("StateInformation.configureGroup");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label3");
      {
        wdThisChild.setLabelFor("TextView3");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Label3.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView3");
      {
        // This row shows StateInformation.appContext. Tray3 shows Data.appContext, so the same
        // attribute name appears twice on the screen, with values from two different nodes.
        wdThisChild.bindText("StateInformation.appContext");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      // The label and text view in this pair have the IDs labelExclude and ExcludeList, while the
      // value shown is excludeActions. The label finds its text view through setLabelFor, not
      // through any numbering.
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelExclude");
      {
        wdThisChild.setLabelFor("ExcludeList");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.labelExclude.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "ExcludeList");
      {
        wdThisChild.bindText("StateInformation.excludeActions");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label17");
      {
        // Label17 pairs with TextView22. The numbers in label and text view IDs do not follow one
        // sequence, so pairs have to be matched through setLabelFor.
        wdThisChild.setLabelFor("TextView22");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Label17.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView22");
      {
        wdThisChild.bindText("StateInformation.excludeAttributes");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label18");
      {
        wdThisChild.setLabelFor("TextView23");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Label18.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView23");
      {
        wdThisChild.bindText("StateInformation.excludeSections");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label19");
      {
        wdThisChild.setLabelFor("TextView24");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Label19.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView24");
      {
        // Last of the seven rows in Tray1: displayEmptyAttributes, read from StateInformation.
        wdThisChild.bindText("StateInformation.displayEmptyAttributes");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    {
      // The header caption is its own element, Tray1_Header. It is attached with setHeader rather
      // than addChild, so it takes no cell in the two-column grid.
      final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Tray1_Header");
      {
        wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray1.Header.text"));
      }
      wdThis.setHeader(wdHeader);
    }
    return wdThis;
  }
  
  /**
   * Generator method.
   * 
   * @return Newly created UI element tree
   */
  private IWDUIElement wdCreateUITreeForTray2()
  {
    // Tray2 shows view settings as five label and value rows: viewConfigName, UWLView.id,
    // viewItemTypes, filter and viewOwner. Four of them read Data and one reads the mapped UWLView
    // node.
    final IWDTray wdThis = (IWDTray)wdAlterEgo.createElement(IWDTray.class, "Tray2");
    {
      final IWDGridData wdLayoutData = (IWDGridData)wdThis.createLayoutData(IWDGridData.class);
      {
        wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      }
    }
    {
      final IWDGridLayout wdLayout = (IWDGridLayout)wdThis.createLayout(IWDGridLayout.class);
      {
        wdLayout.setCellPadding(2);
        wdLayout.setCellSpacing(2);
        // As in Tray1, two columns pair each label with the text view added right after it.
        wdLayout.setColCount(2);
      }
    }
    for(;;)
    {
      // The first row here sets no width; the 25% width is set on the second row's label, Label4,
      // and on its cell instead.
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "ConfigLabel1");
      {
        wdThisChild.setLabelFor("viewConfigName");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray2.ConfigLabel1.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "viewConfigName");
      {
        wdThisChild.bindText("Data.viewConfigName");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label4");
      {
        wdThisChild.setLabelFor("TextView4");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray2.Label4.text"));
        wdThisChild.setWidth("25%");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          wdLayoutData.setWidth("25%");
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView4");
      {
        // The only binding into the mapped UWLView node, so this id comes through the
        // .UWLView.UWLView mapping and not from Data.
        wdThisChild.bindText("UWLView.id");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label5");
      {
        wdThisChild.setLabelFor("TextView5");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray2.Label5.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView5");
      {
        wdThisChild.bindText("Data.viewItemTypes");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label6");
      {
        wdThisChild.setLabelFor("TextView16");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray2.Label6.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView16");
      {
        // This is the only text view in the class that turns wrapping on, so a long filter string
        // can break over lines. All the other text views keep their default.
        wdThisChild.setWrapping(true);
        wdThisChild.bindText("Data.filter");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "viewOwnerLabel");
      {
        wdThisChild.setLabelFor("viewOwner");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray2.viewOwnerLabel.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "viewOwner");
      {
        // viewOwner read from Data. UWLView declares an owner attribute as well, but this row
        // reads the Data attribute.
        wdThisChild.bindText("Data.viewOwner");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    {
      final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Tray2_Header");
      {
        wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray2.Header.text"));
      }
      wdThis.setHeader(wdHeader);
    }
    return wdThis;
  }
  
  /**
   * Generator method.
   * 
   * @return Newly created UI element tree
   */
  private IWDUIElement wdCreateUITreeForTray4()
  {
    // Tray4 shows navigation details as four rows: navigationConfigName, navTitle, the selected
    // navigation ID and navViewId. wdCreateUITree adds it before Tray3, so it appears third on the
    // screen.
    final IWDTray wdThis = (IWDTray)wdAlterEgo.createElement(IWDTray.class, "Tray4");
    {
      final IWDGridData wdLayoutData = (IWDGridData)wdThis.createLayoutData(IWDGridData.class);
      {
        wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      }
    }
    {
      final IWDGridLayout wdLayout = (IWDGridLayout)wdThis.createLayout(IWDGridLayout.class);
      {
        wdLayout.setCellPadding(2);
        wdLayout.setCellSpacing(2);
        // The same two-column grid as the other trays, so labels and values again alternate cell
        // by cell.
        wdLayout.setColCount(2);
      }
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "navConfigLabel");
      {
        wdThisChild.setLabelFor("navConfigName");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray4.navConfigLabel.text"));
        // Like Tray1, this tray puts the 25% width on its first label and on that label's cell.
        wdThisChild.setWidth("25%");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          wdLayoutData.setWidth("25%");
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "navConfigName");
      {
        wdThisChild.bindText("Data.navigationConfigName");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "navTitleLabel");
      {
        wdThisChild.setLabelFor("navTitle");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray4.navTitleLabel.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "navTitle");
      {
        wdThisChild.bindText("Data.navTitle");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "navLabel1");
      {
        wdThisChild.setLabelFor("navId");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray4.navLabel1.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "navId");
      {
        // The only row in Tray4 that reads StateInformation; the other three rows read Data.
        wdThisChild.bindText("StateInformation.selectedNavigationId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "navViewLabel");
      {
        wdThisChild.setLabelFor("navView");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray4.navViewLabel.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "navView");
      {
        // navViewId from Data, shown in the last row. The label navViewLabel reaches this view
        // through the ID navView.
        wdThisChild.bindText("Data.navViewId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    {
      final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Tray4_Header");
      {
        wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray4.Header.text"));
      }
      wdThis.setHeader(wdHeader);
    }
    return wdThis;
  }
  
  /**
   * Tray3 shows item details: eleven label and value rows from Data, followed by the
   * DisplayAttributes table and the Actions table. wdCreateUITree adds it last, so it is the
   * bottom tray.
   */
  private IWDUIElement wdCreateUITreeForTray3()
  {
    final IWDTray wdThis = (IWDTray)wdAlterEgo.createElement(IWDTray.class, "Tray3");
    {
      final IWDGridData wdLayoutData = (IWDGridData)wdThis.createLayoutData(IWDGridData.class);
      {
        wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      }
    }
    {
      final IWDGridLayout wdLayout = (IWDGridLayout)wdThis.createLayout(IWDGridLayout.class);
      {
        wdLayout.setCellPadding(2);
        wdLayout.setCellSpacing(2);
        // With two columns, the eleven label and value pairs fill cells 1 to 22. Table2 then lands
        // in cell 23, the left column of row 12, and Table1 in cell 24, the right column of the
        // same row, so the two tables sit side by side. Adding or removing a single element above
        // them would split them onto different rows.
        wdLayout.setColCount(2);
      }
    }
    for(;;)
    {
      // The first row shows Data.subject under the plain IDs Label and TextView, with no width
      // set.
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label");
      {
        wdThisChild.setLabelFor("TextView");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView");
      {
        wdThisChild.bindText("Data.subject");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label7");
      {
        wdThisChild.setLabelFor("TextView6");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label7.text"));
        // In this tray the 25% width is on the second row's label, Label7, and on its cell.
        wdThisChild.setWidth("25%");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          wdLayoutData.setWidth("25%");
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView6");
      {
        wdThisChild.bindText("Data.itemConfigName");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label8");
      {
        wdThisChild.setLabelFor("TextView7");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label8.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView7");
      {
        wdThisChild.bindText("Data.itemItemType");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label9");
      {
        wdThisChild.setLabelFor("TextView8");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label9.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView8");
      {
        wdThisChild.bindText("Data.externalItemType");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label10");
      {
        wdThisChild.setLabelFor("TextView9");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label10.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView9");
      {
        wdThisChild.bindText("Data.itemViewName");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label11");
      {
        wdThisChild.setLabelFor("TextView10");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label11.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView10");
      {
        // The path uses the attribute name exactly as it is declared in Data, with a capital I.
        wdThisChild.bindText("Data.InternalId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label12");
      {
        wdThisChild.setLabelFor("TextView11");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label12.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView11");
      {
        wdThisChild.bindText("Data.externalId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label13");
      {
        wdThisChild.setLabelFor("TextView12");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label13.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView12");
      {
        // Data.appContext is a separate attribute from the StateInformation.appContext shown in
        // Tray1, and the two can hold different values.
        wdThisChild.bindText("Data.appContext");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label14");
      {
        wdThisChild.setLabelFor("TextView13");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label14.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView13");
      {
        wdThisChild.bindText("Data.systemId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label15");
      {
        wdThisChild.setLabelFor("TextView14");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label15.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView14");
      {
        wdThisChild.bindText("Data.connectorId");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDLabel wdThisChild = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label16");
      {
        wdThisChild.setLabelFor("TextView15");
        wdThisChild.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Label16.text"));
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      final IWDTextView wdThisChild = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView15");
      {
        // The path repeats the declared attribute name excutedURL letter for letter. Binding paths
        // are strings and are not checked against the node at compile time.
        wdThisChild.bindText("Data.excutedURL");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      // Table of display attributes. Selection mode none means its rows cannot be selected, and
      // the data source binding gives the table one row per element of DisplayAttributes.
      final IWDTable wdThisChild = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table2");
      {
        wdThisChild.setSelectionMode(WDTableSelectionMode.valueOf("none"));
        // The cell editors below bind DisplayAttributes.name and DisplayAttributes.text. Their
        // paths start with the data source node, so each row shows the attributes of its own
        // element.
        wdThisChild.bindDataSource("DisplayAttributes");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
        {
          // Columns in this table go through addGroupedColumn and Table1's go through addColumn.
          // The text keys reflect the difference: one set names GroupedColumns, the other names
          // Column.
          final IWDTableColumn wdThisChildInChild = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "TableColumn1");
          {
            {
              final IWDCaption wdChildOfHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Header3");
              {
                wdChildOfHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table2.OutgoingAggregation.GroupedColumns.AggregatedObject.TableColumn1.Header.text"));
              }
              wdThisChildInChild.setHeader(wdChildOfHeader);
            }
            {
              // A TextView serves as the cell editor, so the values are displayed but cannot be
              // edited in the table.
              final IWDTextView wdChildOfTableCellEditor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView20");
              {
                wdChildOfTableCellEditor.bindText("DisplayAttributes.name");
              }
              wdThisChildInChild.setTableCellEditor(wdChildOfTableCellEditor);
            }
          }
          wdThisChild.addGroupedColumn(wdThisChildInChild);
        }
        {
          final IWDTableColumn wdThisChildInChild = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "TableColumn2");
          {
            {
              final IWDCaption wdChildOfHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Header4");
              {
                wdChildOfHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table2.OutgoingAggregation.GroupedColumns.AggregatedObject.TableColumn2.Header.text"));
              }
              wdThisChildInChild.setHeader(wdChildOfHeader);
            }
            {
              final IWDTextView wdChildOfTableCellEditor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView21");
              {
                wdChildOfTableCellEditor.bindText("DisplayAttributes.text");
              }
              wdThisChildInChild.setTableCellEditor(wdChildOfTableCellEditor);
            }
          }
          wdThisChild.addGroupedColumn(wdThisChildInChild);
        }
        {
          // Caption for the table as a whole, separate from the two column headers above.
          final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Header2");
          {
            wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table2.Header.text"));
          }
          wdThisChild.setHeader(wdHeader);
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    for(;;)
    {
      // Table of actions, with one row per element of Actions and row selection turned off.
      final IWDTable wdThisChild = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table1");
      {
        wdThisChild.setSelectionMode(WDTableSelectionMode.valueOf("none"));
        wdThisChild.bindDataSource("Actions");
        final IWDGridData wdLayoutData = (IWDGridData)wdThisChild.createLayoutData(IWDGridData.class);
        {
          wdLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          // Only this table gets a 7px top padding in its grid cell.
          wdLayoutData.setPaddingTop("7px");
        }
        {
          final IWDTableColumn wdThisChildInChild = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
          {
            {
              final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Column1_header1");
              {
                wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table1.Column.Column1.Header.text"));
              }
              wdThisChildInChild.setHeader(wdHeader);
            }
            {
              final IWDTextView wdChildOfTableCellEditor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView17");
              {
                // The first column shows Actions.name; the three columns follow the order name,
                // title, handler.
                wdChildOfTableCellEditor.bindText("Actions.name");
              }
              wdThisChildInChild.setTableCellEditor(wdChildOfTableCellEditor);
            }
          }
          wdThisChild.addColumn(wdThisChildInChild);
        }
        {
          final IWDTableColumn wdThisChildInChild = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
          {
            {
              final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Column2_header1");
              {
                wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table1.Column.Column2.Header.text"));
              }
              wdThisChildInChild.setHeader(wdHeader);
            }
            {
              final IWDTextView wdChildOfTableCellEditor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView18");
              {
                wdChildOfTableCellEditor.bindText("Actions.title");
              }
              wdThisChildInChild.setTableCellEditor(wdChildOfTableCellEditor);
            }
          }
          wdThisChild.addColumn(wdThisChildInChild);
        }
        {
          final IWDTableColumn wdThisChildInChild = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Column3");
          {
            {
              final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Column3_header1");
              {
                wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table1.Column.Column3.Header.text"));
              }
              wdThisChildInChild.setHeader(wdHeader);
            }
            {
              // The last column shows Actions.handler as plain text.
              final IWDTextView wdChildOfTableCellEditor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView19");
              {
                wdChildOfTableCellEditor.bindText("Actions.handler");
              }
              wdThisChildInChild.setTableCellEditor(wdChildOfTableCellEditor);
            }
          }
          wdThisChild.addColumn(wdThisChildInChild);
        }
        {
          final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Header1");
          {
            wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Table1.Header.text"));
          }
          wdThisChild.setHeader(wdHeader);
        }
      }
      wdThis.addChild(wdThisChild);
      break;
    }
    {
      // Header caption for Tray3, attached with setHeader and not added as a grid child.
      final IWDCaption wdHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Tray3_Header");
      {
        wdHeader.setText(wdAlterEgo.getLocalizedText("view.SupportInformation.Tray3.Header.text"));
      }
      wdThis.setHeader(wdHeader);
    }
    return wdThis;
  }
  
  
  /** Hook method called to modify the view; delegates to SupportInformation. */
  public void wdDoModifyView(final IWDView view, final boolean firstTime)
  {
     // Passes this controller and its typed context to a static SupportInformation method, not to
     // the helper instance that the other hooks use. firstTime is handed on unchanged, so any work
     // done only on the first render is decided in that method.
     SupportInformation.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
  
  
    /** Hook method for the context menu; delegates to SupportInformation. */
  public final void wdOnContextMenu(Object contextMenuManager,
                                    IWDContextMenuEvent event) {
      // The manager arrives as Object and is cast here; a value of any other type makes the cast
      // throw ClassCastException before the helper is called. The method is final, so subclasses
      // cannot change this forwarding.
      this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }
  
  
    /** Hook method called before an action is handled; delegates to SupportInformation. */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
      // Hands the before-action validation object to the helper unchanged; the view has no
      // handlers of its own that would need checks here.
      this.delegate.wdDoBeforeAction(validation);
    }
}
