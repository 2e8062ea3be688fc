/*
 * Declares the typed view-controller contract for the preview control actions: the event handler
 * ids and abstract handler methods, the action objects that invoke them, and typed node and
 * element classes over the controller context. The root context node builds its children by
 * comparing each requested node info, by identity, against the info objects held by the shared
 * InternalPreviewControlActions delegate. Each match yields the typed node or element subclass,
 * and anything else falls back to the base context classes. The Controls, Data and
 * StateInformation nodes and elements are mapped nodes whose elements expose their mapped
 * counterparts in IPublicUWLPreviewInterface. Context and Settings are plain data nodes.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Implementations supply the handler bodies and the context, controller and action accessors
 * declared below, so the nested node classes can resolve their child nodes through the same
 * delegate.
 */
public interface IPrivatePreviewControlActions
{
  /**
   * Each id pairs a handler method name with the view name "PreviewControlActions" and the
   * component path. The first string must match the abstract method of the same name for the
   * framework to dispatch to it.
   */
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_CREATE_ACTION             = new GCIEventHandlerId( "onActionCreateAction", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_DISPLAY_MEMOS             = new GCIEventHandlerId( "onActionDisplayMemos", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_DISPLAY_ITEM_DETAIL       = new GCIEventHandlerId( "onActionDisplayItemDetail", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_DISPLAY_HISTORY           = new GCIEventHandlerId( "onActionDisplayHistory", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_TOGGLE_ALSO_DISPLAY       = new GCIEventHandlerId( "onActionToggleAlsoDisplay", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_UWL_ACTION                = new GCIEventHandlerId( "onActionUWLAction", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_CANCEL_EVENT                        = new GCIEventHandlerId( "CancelEvent", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_CONFIRM_EVENT                       = new GCIEventHandlerId( "ConfirmEvent", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public final static IWDEventHandlerId     WD_EVENTHANDLER_ON_ACTION_MANAGE_ATTACHMENTS        = new GCIEventHandlerId( "onActionManageAttachments", "PreviewControlActions", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  /**
   * wdGetContext returns the typed root node, so callers can reach nodeControls, nodeData,
   * nodeSettings and nodeStateInformation without casting.
   */
  public abstract IWDViewController         wdGetAPI( );
  public abstract IContextNode              wdGetContext( );

  // Internal Declarations
  public abstract void                      onActionCreateAction( IWDCustomEvent wdEvent );
  /**
   * Like onActionCreateAction above, this handler takes only the triggering event. Only
   * onActionUWLAction receives an extra argument.
   */
  public abstract void                      onActionDisplayMemos( IWDCustomEvent wdEvent );
  public abstract void                      onActionDisplayItemDetail( IWDCustomEvent wdEvent );
  public abstract void                      onActionDisplayHistory( IWDCustomEvent wdEvent );
  public abstract void                      onActionToggleAlsoDisplay( IWDCustomEvent wdEvent );
  /**
   * The id argument matches the single declared parameter of WDActionEventHandler.UWL_ACTION,
   * which is named "id" and typed java.lang.String. The name and type in that declaration must
   * stay in step with this signature.
   */
  public abstract void                      onActionUWLAction( IWDCustomEvent wdEvent, String id );
  /**
   * CancelEvent and ConfirmEvent have event handler ids above but no constant in
   * WDActionEventHandler, so wdCreateAction cannot be given a handler value for them.
   */
  public abstract void                      CancelEvent( IWDCustomEvent wdEvent );
  public abstract void                      ConfirmEvent( IWDCustomEvent wdEvent );
  public abstract void                      onActionManageAttachments( IWDCustomEvent wdEvent );

  /**
   * These accessors return the public interfaces of the three controllers this view uses. The
   * mapped node elements below expose elements of IPublicUWLPreviewInterface in the same way.
   */
  public abstract IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController( );
  public abstract IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController( );
  public abstract IPublicUWLService         wdGetUWLServiceController( );
  // generator-internal definitions
  public abstract IWDAction                 wdGetCreateActionAction( );
  /**
   * Along with the getter just above, each of these returns the action bound to one
   * WDActionEventHandler constant: seven getters, one per constant.
   */
  public abstract IWDAction                 wdGetDisplayMemosAction( );
  public abstract IWDAction                 wdGetDisplayItemDetailAction( );
  public abstract IWDAction                 wdGetDisplayHistoryAction( );
  public abstract IWDAction                 wdGetToggleAlsoDisplayAction( );
  public abstract IWDAction                 wdGetUWLActionAction( );
  public abstract IWDAction                 wdGetManageAttachmentsAction( );
  /**
   * Builds an action for any handler constant. The id identifies the action, and
   * wdCreateNamedAction additionally takes a name. Passing WDActionEventHandler.UWL_ACTION yields
   * an action whose handler expects the "id" parameter.
   */
  public abstract IWDAction                 wdCreateAction( WDActionEventHandler handler, String id );
  public abstract IWDAction                 wdCreateNamedAction( WDActionEventHandler handler, String name, String id );

  /**
   * A closed set of handler values passed to wdCreateAction. The constructor is private, so the
   * seven constants below are the only instances.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long       serialVersionUID    = -8771430298975362463L;
    /**
     * The second argument marks the handler as validating. Each of the seven constants passes
     * true. NO_PARAMETERS is the inherited marker for a handler that takes only the event.
     */
    public static final WDActionEventHandler  CREATE_ACTION      = new WDActionEventHandler( "onActionCreateAction", true, NO_PARAMETERS );
    public static final WDActionEventHandler  DISPLAY_MEMOS      = new WDActionEventHandler( "onActionDisplayMemos", true, NO_PARAMETERS );
    public static final WDActionEventHandler  DISPLAY_ITEM_DETAIL= new WDActionEventHandler( "onActionDisplayItemDetail", true, NO_PARAMETERS );
    public static final WDActionEventHandler  DISPLAY_HISTORY    = new WDActionEventHandler( "onActionDisplayHistory", true, NO_PARAMETERS );  
    public static final WDActionEventHandler  TOGGLE_ALSO_DISPLAY= new WDActionEventHandler( "onActionToggleAlsoDisplay", true, NO_PARAMETERS );
    /**
     * The parameter list holds one entry per declared parameter, each a two-element array of the
     * parameter name and the fully qualified type name.
     */
    public static final WDActionEventHandler  UWL_ACTION         = new WDActionEventHandler( "onActionUWLAction", true, new Object[]{ new String[]{"id", "java.lang.String"} } );
    public static final WDActionEventHandler  MANAGE_ATTACHMENTS = new WDActionEventHandler( "onActionManageAttachments", true, NO_PARAMETERS );
 
    /**
     * Delegates unchanged to GCIActionEventHandlerEnum. The value string is the handler method
     * name, matching the names in the event handler ids above.
     */
    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }
  }

  /**
   * An element of the root context node. It is a plain data element, so it is built from node info
   * alone with no reference object.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long      serialVersionUID = 178044976315309632L;
    private InternalPreviewControlActions   gen_delegate;

    /**
     * The constructor is package-private, so elements of this type are built only through
     * IContextNode.doCreateElement or other code in this package.
     */
    IContextElement( InternalPreviewControlActions delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }
  }

  /**
   * The typed root node. Its delegate field is the source of the node info objects that decide
   * which subclass is built for each child, so it must be set before any child node is created.
   */
  public static class IContextNode extends DataNode
  {
    private static final long        serialVersionUID          = 2752917940749347940L;
    private InternalPreviewControlActions     gen_delegate;

    IContextNode( InternalPreviewControlActions delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Chooses the node class by identity comparison with the delegate's info fields. For example,
     * the info for Settings equals gen_delegate.infoSettings and yields an ISettingsNode, which is
     * what lets nodeSettings cast its child node safely.
     */
    @Override
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if ( nodeInfo == gen_delegate.infoContext ) {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
      else if ( nodeInfo == gen_delegate.infoControls ) {
        return new IControlsNode( gen_delegate, nodeInfo, parentNode );
      }
      else if ( nodeInfo == gen_delegate.infoData ) {
        return new IDataNode( gen_delegate, nodeInfo, parentNode );
      }
      else if ( nodeInfo == gen_delegate.infoSettings ) {
        return new ISettingsNode( gen_delegate, nodeInfo, parentNode );
      }
      else if ( nodeInfo == gen_delegate.infoStateInformation ) {
        return new IStateInformationNode( gen_delegate, nodeInfo, parentNode );
      }
      // Node info that matches none of the five fields gets the base node type, so the typed nodeX
      // accessors would fail their cast on such a node.
      return super.createNode( nodeInfo, parentNode, parentElement );
    }

    /**
     * Mirrors createNode for elements. Mapped element types receive the reference object, while
     * the Context and Settings data elements are built from node info alone and the reference is
     * not passed to them.
     */
    @Override
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      if ( nodeInfo == gen_delegate.infoContext ) {
        return new IContextElement( gen_delegate, nodeInfo );
      }
      else if ( nodeInfo == gen_delegate.infoControls ) {
        return new IControlsElement( gen_delegate, nodeInfo, reference );
      }
      else if ( nodeInfo == gen_delegate.infoData ) {
        return new IDataElement( gen_delegate, nodeInfo, reference );
      }
      else if ( nodeInfo == gen_delegate.infoSettings ) {
        return new ISettingsElement( gen_delegate, nodeInfo );
      }
      else if ( nodeInfo == gen_delegate.infoStateInformation ) {
        return new IStateInformationElement( gen_delegate, nodeInfo, reference );
      }
      // Unmatched node info falls back to the base element, so callers casting the result to a
      // typed element must pass one of the five known infos.
      return super.doCreateElement( nodeInfo, reference );
    }

    /**
     * Exposes the owning context through its public interface rather than the typed node.
     */
    public IWDContext wdGetAPI( )
    {
      return getContext( );
    }

    /**
     * createElement builds an element without attaching it, while createAndAddContextElement also
     * appends it. The casts hold because doCreateElement returns IContextElement for infoContext.
     */
    public IContextElement createContextElement( )
    {
      return(IContextElement)createElement( );
    }

    public IContextElement createAndAddContextElement( )
    {
      return(IContextElement)createAndAddElement( );
    }

    /**
     * A null element binds an empty list and so clears the node. Any other element becomes the
     * node's only element through a one-element list. The four child nodes define the same rule in
     * their own bind methods.
     */
    public void bind( IContextElement element )
    {
      bind( (element == null) ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IContextElement currentContextElement( )
    {
      return(IContextElement)getCurrentElement( );
    }

    /**
     * Looks up the child by its node info from the delegate. The cast relies on createNode having
     * produced an IControlsNode for that info.
     */
    public IControlsNode nodeControls( )
    {
      return (IControlsNode) getChildNode( gen_delegate.infoControls );
    }

    /**
     * Reads the current element of the child node. Its type is guaranteed by doCreateElement
     * mapping infoControls to IControlsElement.
     */
    public IControlsElement currentControlsElement( )
    {
      return (IControlsElement) nodeControls().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with a null reference, so the element is built for the
     * Controls info but not added to the child node. Use createAndAddControlsElement to attach it.
     */
    public IControlsElement createControlsElement( )
    {
      return (IControlsElement) doCreateElement( gen_delegate.infoControls, null );
    }

    public IControlsElement createAndAddControlsElement( )
    {
      return (IControlsElement) nodeControls().createAndAddElement();
    }

    /**
     * Same lookup pattern as nodeControls, keyed by infoData and cast to IDataNode.
     */
    public IDataNode nodeData( )
    {
      return (IDataNode) getChildNode( gen_delegate.infoData );
    }

    public IDataElement currentDataElement( )
    {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Builds a detached Data element with no reference, as createControlsElement does.
     */
    public IDataElement createDataElement( )
    {
      return (IDataElement) doCreateElement( gen_delegate.infoData, null );
    }

    public IDataElement createAndAddDataElement( )
    {
      return (IDataElement) nodeData().createAndAddElement();
    }

    /**
     * Settings is a data node, so its elements hold their own values instead of mapping to another
     * controller.
     */
    public ISettingsNode nodeSettings( )
    {
      return (ISettingsNode) getChildNode( gen_delegate.infoSettings );
    }

    public ISettingsElement currentSettingsElement( )
    {
      return (ISettingsElement) nodeSettings().getCurrentElement();
    }

    public ISettingsElement createSettingsElement( )
    {
      return (ISettingsElement) doCreateElement( gen_delegate.infoSettings, null );
    }

    public ISettingsElement createAndAddSettingsElement( )
    {
      return (ISettingsElement) nodeSettings().createAndAddElement();
    }

    /**
     * StateInformation is the only child node whose class also offers indexed element access,
     * through getStateInformationElementAt.
     */
    public IStateInformationNode nodeStateInformation( )
    {
      return (IStateInformationNode) getChildNode( gen_delegate.infoStateInformation );
    }

    public IStateInformationElement currentStateInformationElement( )
    {
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    public IStateInformationElement createStateInformationElement( )
    {
      return (IStateInformationElement) doCreateElement( gen_delegate.infoStateInformation, null );
    }

    public IStateInformationElement createAndAddStateInformationElement( )
    {
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }

  }

  /**
   * Element of the mapped Controls node, holding three boolean flags in value slots 0 to 2.
   */
  public static class IControlsElement extends MappedNodeElement
  {
    private static final long      serialVersionUID = 5360743560842094162L;
    private InternalPreviewControlActions   gen_delegate;

    IControlsElement( InternalPreviewControlActions delegate, IGCINodeInfo info, Object reference )
    {
      super( info, reference );
      gen_delegate = delegate;
    }

    /**
     * Returns the element this one is mapped to, cast to the Controls element type of
     * IPublicUWLPreviewInterface.
     */
    public IPublicUWLPreviewInterface.IControlsElement mappedControlsElement( )
    {
      return (IPublicUWLPreviewInterface.IControlsElement) wdGetMappedElement();
    }

    /**
     * These constants hold the attribute names. Each getter and setter below uses a fixed slot
     * index, so displayMemos is slot 0, displayHistory slot 1 and displayAttachments slot 2.
     */
    public static final String DISPLAY_MEMOS = "displayMemos";
    public static final String DISPLAY_HISTORY= "displayHistory";
    public static final String DISPLAY_ATTACHMENTS= "displayAttachments";
    /**
     * Reads slot 0. The getter and setter of a pair must use the same index, or a value written by
     * one will be read back from a different attribute.
     */
    public boolean getDisplayMemos( )
    {
      return gciGetBoolean( 0 );
    }

    public void setDisplayMemos( boolean value )
    {
      gciSetBoolean( 0, value );
    }

    public boolean getDisplayHistory( )
    {
      return gciGetBoolean( 1 );
    }

    public void setDisplayHistory( boolean value )
    {
      gciSetBoolean( 1, value );
    }

    public boolean getDisplayAttachments( )
    {
      return gciGetBoolean( 2 );
    }

    public void setDisplayAttachments( boolean value )
    {
      gciSetBoolean( 2, value );
    }

  }

  /**
   * Typed wrapper for the mapped Controls node. Its create and current methods only cast the
   * results of the base node methods.
   */
  public static class IControlsNode extends MappedNode
  {
    private static final long      serialVersionUID = -71722511375761153L;
    private InternalPreviewControlActions   gen_delegate;

    IControlsNode( InternalPreviewControlActions delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public IControlsElement createControlsElement( )
    {
      return (IControlsElement) createElement();
    }

    public IControlsElement createAndAddControlsElement( )
    {
      return (IControlsElement) createAndAddElement();
    }

    /**
     * Null clears the node by binding an empty list, as in IContextNode.bind.
     */
    public void bind( IControlsElement element )
    {
      bind( (element == null) ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IControlsElement currentControlsElement( )
    {
      return (IControlsElement) getCurrentElement();
    }

  }

  /**
   * Element of the mapped Data node. Slots 0, 1 and 3 hold objects and slot 2 holds a string.
   */
  public static class IDataElement extends MappedNodeElement
  {
    private static final long      serialVersionUID = 8138602564749381390L;
    private InternalPreviewControlActions   gen_delegate;

    IDataElement( InternalPreviewControlActions delegate, IGCINodeInfo info, Object reference )
    {
      super( info, reference );
      gen_delegate = delegate;
    }

    /**
     * Returns the mapped Data element of IPublicUWLPreviewInterface that backs this element.
     */
    public IPublicUWLPreviewInterface.IDataElement mappedDataElement( )
    {
      return (IPublicUWLPreviewInterface.IDataElement) wdGetMappedElement();
    }

    public static final String UWL_ITEM= "uwlItem";
    public static final String UWL_VIEW= "uwlView";
    public static final String CURRENT_NAV_ID= "currentNavId";
    public static final String MAIN_UWL_VIEW="mainUwlView";
    /**
     * The stored object is cast to Item, so a value of another type in slot 0 makes this getter
     * throw ClassCastException.
     */
    public Item getUwlItem( )
    {
      return (Item) gciGetObject( 0 );
    }

    public void setUwlItem( Item value )
    {
      gciSetObject( 0, value );
    }

    public UWLView getUwlView( )
    {
      return (UWLView) gciGetObject( 1 );
    }

    public void setUwlView( UWLView value )
    {
      gciSetObject( 1, value );
    }

    /**
     * The only string slot of this element, read through gciGetString rather than gciGetObject.
     */
    public String getCurrentNavId( )
    {
      return gciGetString( 2 );
    }

    public void setCurrentNavId( String value )
    {
      gciSetString( 2, value );
    }

    /**
     * Slot 3 is read and written with the same object accessors as uwlView in slot 1 and cast to
     * UWLView in the same way.
     */
    public UWLView getMainUwlView()
    {
      return (UWLView) gciGetObject( 3 );
    }

    public void setMainUwlView( UWLView value )
    {
      gciSetObject( 3, value );
    }
  }

  /**
   * Typed wrapper for the mapped Data node. Its methods cast what the base node returns to
   * IDataElement.
   */
  public static class IDataNode extends MappedNode
  {
    private static final long      serialVersionUID = 8763191466781096350L;
    private InternalPreviewControlActions   gen_delegate;

    IDataNode( InternalPreviewControlActions delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public IDataElement createDataElement( )
    {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement( )
    {
      return (IDataElement) createAndAddElement();
    }

    public void bind( IDataElement element )
    {
      bind( (element == null) ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IDataElement currentDataElement( )
    {
      return (IDataElement) getCurrentElement();
    }

  }

  /**
   * Element of the Settings data node, holding one boolean in slot 0. The value is stored here
   * rather than mapped.
   */
  public static class ISettingsElement extends DataNodeElement
  {
    private static final long      serialVersionUID = -7576684255432123543L;
    private InternalPreviewControlActions   gen_delegate;

    ISettingsElement( InternalPreviewControlActions delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }

    /**
     * The attribute name is capitalised, unlike the other attribute name constants in this
     * interface.
     */
    public static final String ALSO_AREA_EXPANDED = "AlsoAreaExpanded";

    public boolean getAlsoAreaExpanded( )
    {
      return gciGetBoolean( 0 );
    }

    public void setAlsoAreaExpanded( boolean value )
    {
      gciSetBoolean( 0, value );
    }

  }

  /**
   * Typed wrapper for the Settings data node, built by IContextNode.createNode when the node info
   * is infoSettings.
   */
  public static class ISettingsNode extends DataNode
  {
    private static final long      serialVersionUID = 9118706975774093694L;
    private InternalPreviewControlActions   gen_delegate;

    ISettingsNode( InternalPreviewControlActions delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public ISettingsElement createSettingsElement( )
    {
      return (ISettingsElement) createElement();
    }

    public ISettingsElement createAndAddSettingsElement( )
    {
      return (ISettingsElement) createAndAddElement();
    }

    public void bind( ISettingsElement element )
    {
      bind( (element == null) ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public ISettingsElement currentSettingsElement( )
    {
      return (ISettingsElement) getCurrentElement();
    }

  }

  /**
   * Element of the mapped StateInformation node: two strings in slots 0 and 1 and an int in slot
   * 2.
   */
  public static class IStateInformationElement extends MappedNodeElement
  {
    private static final long      serialVersionUID = -6566978228943668443L;
    private InternalPreviewControlActions   gen_delegate;

    IStateInformationElement( InternalPreviewControlActions delegate, IGCINodeInfo info, Object reference )
    {
      super( info, reference );
      gen_delegate = delegate;
    }

    /**
     * Returns the IPublicUWLPreviewInterface StateInformation element this one is mapped to.
     */
    public IPublicUWLPreviewInterface.IStateInformationElement mappedStateInformationElement( )
    {
      return (IPublicUWLPreviewInterface.IStateInformationElement) wdGetMappedElement();
    }

    /**
     * Attribute names for the three slots, in slot order: excludeActions 0, configureGroup 1 and
     * dynamicViewSize 2.
     */
    public static final String EXCLUDE_ACTIONS= "excludeActions";
    public static final String CONFIGURE_GROUP= "configureGroup";
    public static final String DYNAMIC_VIEW_SIZE= "dynamicViewSize";
        
    public String getExcludeActions( )
    {
      return gciGetString( 0 );
    }

    public void setExcludeActions( String value )
    {
      gciSetString( 0, value );
    }

    public String getConfigureGroup()
    {
      return gciGetString( 1 );
    }

    public void setConfigureGroup( String value )
    {
      gciSetString( 1, value );
    }

    /**
     * Slot 2 is read through gciGetInt, so the value comes back as a primitive int.
     */
    public int getDynamicViewSize()
    {
      return gciGetInt( 2 );
    }

    public void setDynamicViewSize( int value )
    {
      gciSetInt( 2, value );
    }

    
  }

  /**
   * Typed wrapper for the mapped StateInformation node. Unlike the other typed nodes it also gives
   * indexed access to its elements.
   */
  public static class IStateInformationNode extends MappedNode
  {
    private static final long      serialVersionUID = -885139405904613937L;
    private InternalPreviewControlActions   gen_delegate;

    IStateInformationNode( InternalPreviewControlActions delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public IStateInformationElement createStateInformationElement( )
    {
      return (IStateInformationElement) createElement();
    }

    public IStateInformationElement createAndAddStateInformationElement( )
    {
      return (IStateInformationElement) createAndAddElement();
    }

    public void bind( IStateInformationElement element )
    {
      bind( (element == null) ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IStateInformationElement currentStateInformationElement( )
    {
      return (IStateInformationElement) getCurrentElement();
    }

    /**
     * Returns the element at the given position, cast to IStateInformationElement. The index is
     * passed unchanged to getElementAt.
     */
    public IStateInformationElement getStateInformationElementAt( int index )
    {
      return (IStateInformationElement) getElementAt( index );
    }

  }
}
