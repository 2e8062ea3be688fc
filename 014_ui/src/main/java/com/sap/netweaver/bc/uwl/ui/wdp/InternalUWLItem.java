/*
 * Declares the context tree of the UWL item controller in an instance initializer. The root node
 * Context holds value nodes for paging state and control state, the model nodes Row and DataNode,
 * a mapped ImportNode, and a Group node with a nested GroupDataNode. The constructor first calls
 * super and stores the framework controller. It then builds the root node from that metadata and
 * only afterwards creates the UWLItem delegate, to which lifecycle calls and item operations are
 * forwarded. Sibling controllers are fetched by name from the component, and completion of
 * initialisation is announced as a component event.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLItem;
import com.sap.netweaver.bc.uwl.ui.datamodel.Row;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class InternalUWLItem extends GCICustomController implements IPrivateUWLItem, IGCICustomControllerDelegate
{
  private static final long serialVersionUID = 3185610582320589876L;
  /**
   * Framework controller object, used to create actions, to reach the component for sibling
   * controllers and to fire events.
   */
  private final IGCICustomController wdAlterEgo;
  /**
   * Receives wdDoInit, wdDoExit and every item operation below. Its return values are passed back
   * unchanged.
   */
  private final UWLItem delegate;
 
  /**
   * These package-private metadata fields are filled by the instance initializer, which Java runs
   * right after super and before the rest of the constructor body.
   */
  IGCINodeInfo infoStateInformation;
  IGCINodeInfo infoControls;
  IGCINodeInfo infoRow;
  IGCINodeInfo infoDataNode;
  IGCINodeInfo infoImportNode;
  IGCINodeInfo infoGroupDataNode;
  IGCINodeInfo infoGroup;
  IGCINodeInfo infoContext;
  /**
   * Root node instance. It is set once in the constructor and returned by both wdGetRootNode and
   * wdGetContext.
   */
  private IPublicUWLItem.IContextNode contextNode;

  {
    // StateInformation holds three integer attributes and one boolean. It has no child nodes,
    // because a null child array is passed.
    infoStateInformation = GCIContext.createValueNode( "StateInformation", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
      GCIContext.createAttribute( "currentStartingRow", "ddic:com.sap.dictionary.integer", null, null, false, null ),
      GCIContext.createAttribute( "fetchItemSize", "ddic:com.sap.dictionary.integer", null, null, false, null ),
      GCIContext.createAttribute( "totalNumberOfItems", "ddic:com.sap.dictionary.integer", null, null, false, null ),
      GCIContext.createAttribute( "delayLoading", "ddic:com.sap.dictionary.boolean", null, null, false, null ) }, (IGCINodeInfo[])null);
    // Controls holds the view's control state as string, boolean and long attributes.
    // advancedFilter is typed with a Java class,
    // com.sap.netweaver.bc.uwl.config.CompoundExpression, not a dictionary type.
    infoControls = GCIContext.createValueNode( "Controls", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
      GCIContext.createAttribute( "tabRow", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "firstDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "secondDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "filterInput", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "selectedSortColumn", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "filterDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "selectedSortColumnDirection", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "forceRebuildTable", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
      GCIContext.createAttribute( "selectedFilter", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "selectedItemId", "ddic:com.sap.dictionary.long", null, null, false, null ),
      GCIContext.createAttribute( "currentViewId", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "advancedFilter", "java:com.sap.netweaver.bc.uwl.config.CompoundExpression", null, null, false, null ),
      GCIContext.createAttribute( "firstVisibleRow", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "tempFilterInput", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "tempFilterDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "tempFirstDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "dueDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "sentDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "substitutionForId", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "substitutionRadioButtonSelection", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "foundItem", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
      GCIContext.createAttribute( "sortGroupDropDown", "ddic:com.sap.dictionary.string", null, null, false, null ) }, (IGCINodeInfo[])null);
    // Row is a model node over the Row class. Each attribute passes the same name as its property
    // argument, so "subject" binds to property "subject", and "item" is typed as a Java class.
    infoRow = GCIContext.createModelNode( "Row", true, CMICardinality.MANY, CMICardinality.MANY, true, null, 
      "com.sap.tc.cmi.model.UWLModelBean", "com.sap.netweaver.bc.uwl.ui.datamodel.Row", Row.class, null, new IGCIAttributeInfo[] {
      GCIContext.createAttribute( "item", "java:com.sap.netweaver.bc.uwl.Item", null, "item", true, false ),
      GCIContext.createAttribute( "subject", "ddic:com.sap.dictionary.string", null, "subject", true, false ),
      GCIContext.createAttribute( "itemType", "ddic:com.sap.dictionary.string", null, "itemType", true, false ),
      GCIContext.createAttribute( "connectorId", "ddic:com.sap.dictionary.string", null, "connectorId", true, false ),
      GCIContext.createAttribute( "executionUrl", "ddic:com.sap.dictionary.string", null, "executionUrl", true, false ),
      GCIContext.createAttribute( "externalId", "ddic:com.sap.dictionary.string", null, "externalId", true, false ),
      GCIContext.createAttribute( "externalObjectId", "ddic:com.sap.dictionary.string", null, "externalObjectId", true, false ),
      GCIContext.createAttribute( "externalType", "ddic:com.sap.dictionary.string", null, "externalType", true, false ),
      GCIContext.createAttribute( "appContext", "ddic:com.sap.dictionary.string", null, "appContext", true, false ),
      GCIContext.createAttribute( "systemId", "ddic:com.sap.dictionary.string", null, "systemId", true, false ),
      GCIContext.createAttribute( "internalId", "ddic:com.sap.dictionary.string", null, "internalId", true, false ) }, (IGCINodeInfo[])null);
    // DataNode uses the generic model class and passes a null attribute array, so it declares no
    // attributes of its own here.
    infoDataNode = GCIContext.createModelNode( "DataNode", true, CMICardinality.MANY, CMICardinality.MANY, true, null, 
      "com.sap.tc.cmi.model.UWLModelBean", "com.sap.tc.cmi.model.ICMIGenericModelClass", ICMIGenericModelClass.class, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
    // ImportNode declares no attributes of its own. Instead it is given the mapping path
    // ".UWLMainInterface.ImportNode", pointing at that node of the UWLMainInterface controller.
    infoImportNode = GCIContext.createMappedNode( "ImportNode", ICMIGenericModelClass.class, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.ImportNode", true, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
    
    // This must be assigned before infoGroup, because the Group declaration lists it as a child.
    // If the order were swapped, the child array would capture null. Unlike DataNode, it passes
    // false in both boolean positions.
    infoGroupDataNode = GCIContext.createModelNode( "GroupDataNode", false, CMICardinality.MANY, CMICardinality.MANY, false, null, 
      "com.sap.tc.cmi.model.UWLModelBean", "com.sap.tc.cmi.model.ICMIGenericModelClass", ICMIGenericModelClass.class, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
    // Group holds four display attributes and is the only node here with a declared child,
    // GroupDataNode.
    infoGroup = GCIContext.createValueNode( "Group", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[] {
      GCIContext.createAttribute( "expanded", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
      GCIContext.createAttribute( "groupHeader", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "imagePath", "ddic:com.sap.dictionary.string", null, null, false, null ),
      GCIContext.createAttribute( "tooltip", "ddic:com.sap.dictionary.string", null, null, false, null ) }, new IGCINodeInfo[] {
      infoGroupDataNode });
    
    // The root is declared last because its child array reads all the fields assigned above.
    // Moving it earlier would put null entries into the tree.
    infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
      infoStateInformation,
      infoControls,
      infoRow,
      infoDataNode,
      infoImportNode,
      infoGroup });
  }

  private void wdInitContextNode()
  {
    // A null parent makes this node the root. infoContext is already set, because the instance
    // initializer has run by the time the constructor calls this method.
    contextNode = new IPublicUWLItem.IContextNode( this, infoContext, (Node)null );
  }

  @Override
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  @Override
  public IPublicUWLItem.IContextNode wdGetContext()
  {
    return contextNode;
  }

  @Override
  public IWDAction wdCreateAction( WDActionEventHandler eventHandler, String text )
  {
    return wdAlterEgo.createAction( null, eventHandler, text, null );
  }

  @Override
  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String text )
  {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }

  public InternalUWLItem( IGCICustomController alterEgo )
  {
    super( alterEgo );
    wdAlterEgo = alterEgo;
    // The context is built before the delegate is created, so the UWLItem constructor receives a
    // controller whose context node already exists.
    wdInitContextNode();
    delegate = new UWLItem( this );
  }

  @Override
  public IWDController wdGetAPI()
  {
    return wdAlterEgo;
  }

  @Override
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  @Override
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  

  @Override
  public boolean initalizeItemController( IPublicUWLView.IContextNode _viewContext, IWDView _view, Map _currentUserSelectionMap, boolean _forceRebuildRoot )
  {
    // Returns the delegate's boolean result unchanged. The parameters pass through unaltered,
    // including the raw Map.
    return delegate.initalizeItemController( _viewContext, _view, _currentUserSelectionMap, _forceRebuildRoot );
  }

  @Override
  public void initializeUserSubstititution( Set _userSet )
  {
    delegate.initializeUserSubstititution( _userSet );
  }

  @Override
  public long getDataNodeId( ModelNodeElement _element )
  {
    return delegate.getDataNodeId( _element );
  }
  
  @Override
  public long getUWLItemId( IPrivateUWLMainView.IUWLItemElement _element )
  {
    return delegate.getUWLItemId( _element );
  }

  @Override
  public Object wdInvokeEventHandler( String name, IWDCustomEvent event ) throws NoSuchMethodException
  {
    // This controller declares no event handlers, so every name throws. A null event here raises
    // NullPointerException from getName instead.
    throw new NoSuchMethodException( "Eventhandler " + name + " not found for event " + event.getName() );
  }

  @Override
  public IPublicUWLMainInterface wdGetUWLMainInterfaceController()
  {
    // Looks up the controller by its registered name. If the component returns an object of
    // another type, the cast throws ClassCastException.
    return (IPublicUWLMainInterface)wdAlterEgo.getComponentGCI().getPublicInterface( "UWLMainInterface" );
  }

  @Override
  public IPublicUWLMain wdGetUWLMainController()
  {
    // Same lookup as above, under the name "UWLMain".
    return (IPublicUWLMain)wdAlterEgo.getComponentGCI().getPublicInterface( "UWLMain" );
  }

  @Override
  public IPublicUWLService wdGetUWLServiceController()
  {
    // Same lookup as above, under the name "UWLService".
    return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface( "UWLService" );
  }

  @Override
  public void wdFireEventInitializationComplete()
  {
    // The event carries no parameters, so an empty immutable map is passed.
    Map<String, Object> parameters = Collections.emptyMap();
    // Fired with source "UWLItem" and event name "initializationComplete".
    wdAlterEgo.getComponentGCI().fireEvent( "UWLItem", "initializationComplete", parameters );
  }
}
