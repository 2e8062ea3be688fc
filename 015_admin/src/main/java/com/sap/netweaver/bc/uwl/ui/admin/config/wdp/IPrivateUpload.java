/*
 * Declares the typed API of an upload view in the configuration admin: handlers for three actions
 * and a plug event, action getters, an outbound plug, and a typed context tree. The root node has
 * one element holding the upload data, configuration name, priority, confirm and upload flags, a
 * message and a visibility value. Below it sit a local Systems node and a PersonalizedViews node
 * mapped to the admin controller's node of that name. Each node and element class decides which
 * level it represents by comparing node info objects with fields of an InternalUpload delegate,
 * and passes that delegate down to every child it creates.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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
 * The upload, onConfirmed and onCancelled actions reach the matching onAction handlers through the
 * WDActionEventHandler constants declared at the end; onPlugtoUpload handles the inbound plug
 * event.
 */
public interface IPrivateUpload
{

  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONUPLOAD = new GCIEventHandlerId(
      "onActionupload",
      "Upload",
      "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin"
  );


  /**
   * Event Handler for inbound event "onActionupload" from controller "UWLConfigurationAdmin".
   */

  void onActionupload( IWDCustomEvent wdEvent );


  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_CONFIRMED = new GCIEventHandlerId(
      "onActiononConfirmed",
      "Upload",
      "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin"
  );


  /**
   * Event Handler for inbound event "onActiononConfirmed" from controller "UWLConfigurationAdmin".
   */

  void onActiononConfirmed( IWDCustomEvent wdEvent );


  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_CANCELLED = new GCIEventHandlerId(
      "onActiononCancelled",
      "Upload",
      "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin"
  );


  /**
   * Event Handler for inbound event "onActiononCancelled" from controller "UWLConfigurationAdmin".
   */

  void onActiononCancelled( IWDCustomEvent wdEvent );


  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGTO_UPLOAD = new GCIEventHandlerId(
      "onPlugtoUpload",
      "Upload",
      "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin"
  );


  /**
   * Event Handler for inbound event "onPlugtoUpload" from controller "UWLConfigurationAdmin".
   */

  void onPlugtoUpload( IWDCustomEvent wdEvent );


  /**
   * Use this method to retrieve an untyped API of the view in order to call its methods dynamically.
   */
  IWDViewController wdGetAPI();

  /**
   * Get Context of this Controller.
   */
  IContextNode wdGetContext();

  /**
   * Fires the outbound plug "ToViewsDeletion".
   */
  void wdFirePlugToViewsDeletion();

  /**
   * Get Controller "UWLConfigurationAdmin".
   */

  IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController();

  /**
   * Get action "upload".
   */
  IWDAction wdGetUploadAction();

  /**
   * Get action "onConfirmed".
   */
  IWDAction wdGetOnConfirmedAction();

  /**
   * Get action "onCancelled".
   */
  IWDAction wdGetOnCancelledAction();

  /**
   * Creates an action with the given event handler and id.
   */
  IWDAction wdCreateAction( WDActionEventHandler eventHandler, String id );

  /**
   * Creates an action with the given event handler, id, and default text.
   */
  IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String id, String defaultText );

  /**
   * Node Context
   */

  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 4209730662962288220L;
    /**
     * Delegate whose infoContext, infoSystems and infoPersonalizedViews fields are compared by
     * reference in createNode and doCreateElement; the same delegate is handed to every child node
     * and element, so deeper levels can run the same test.
     */
    private InternalUpload gen_delegate;
    IContextNode( final InternalUpload delegate, final IGCINodeInfo nodeInfo, final Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Chooses the typed node class by comparing nodeInfo by identity with the delegate's info
     * objects. Info that matches none of them falls through to plain DataNode behaviour, so the
     * casts in nodeSystems and nodePersonalizedViews hold only for the info objects listed here.
     */
    protected Node createNode( final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement )
    {
      if( nodeInfo == gen_delegate.infoContext )
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      if( nodeInfo == gen_delegate.infoSystems )
        return new ISystemsNode( gen_delegate, nodeInfo, parentNode );
      if( nodeInfo == gen_delegate.infoPersonalizedViews )
        return new IPersonalizedViewsNode( gen_delegate, nodeInfo, parentNode );
      return super.createNode( nodeInfo, parentNode, parentElement );
    }

    /**
     * Same identity dispatch for elements. Only the PersonalizedViews element receives reference,
     * because it is a mapped element; the local data elements ignore it.
     */
    protected NodeElement doCreateElement( final IGCINodeInfo nodeInfo, final Object reference )
    {
      if( nodeInfo == gen_delegate.infoContext )
        return new IContextElement( gen_delegate, nodeInfo );
      if( nodeInfo == gen_delegate.infoSystems )
        return new ISystemsElement( gen_delegate, nodeInfo );
      if( nodeInfo == gen_delegate.infoPersonalizedViews )
        return new IPersonalizedViewsElement( gen_delegate, nodeInfo, reference );
      return super.doCreateElement( nodeInfo, reference );
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * The cast relies on doCreateElement above returning an IContextElement for this node's own
     * info.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * A null element binds an empty list, which leaves the node with no elements; any other
     * element becomes the node's single element.
     */
    public void bind( final IContextElement element )
    {
      bind(  element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    /**
     * Looks up the child node by its info object; the cast matches what createNode builds for
     * infoSystems.
     */
    public ISystemsNode nodeSystems()
    {
      return (ISystemsNode)getChildNode( gen_delegate.infoSystems );
    }

    /**
     * Goes through nodeSystems(), so the result is the current element of the Systems child node,
     * not of this node.
     */
    public ISystemsElement currentSystemsElement()
    {
      return (ISystemsElement)nodeSystems().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with a null reference, so the new element is built but never
     * added to the Systems node. Use createAndAddSystemsElement when the element must appear in
     * the list.
     */
    public ISystemsElement createSystemsElement()
    {
      return (ISystemsElement)doCreateElement( gen_delegate.infoSystems, null );
    }

    /**
     * Adds through the child node itself, so the element joins the Systems list.
     */
    public ISystemsElement createAndAddSystemsElement()
    {
      return (ISystemsElement)nodeSystems().createAndAddElement();
    }

    public IPersonalizedViewsNode nodePersonalizedViews()
    {
      return (IPersonalizedViewsNode)getChildNode( gen_delegate.infoPersonalizedViews );
    }

    public IPersonalizedViewsElement currentPersonalizedViewsElement()
    {
      return (IPersonalizedViewsElement)nodePersonalizedViews().getCurrentElement();
    }

    /**
     * Builds a detached element with a null reference and does not add it to the node. Elements
     * created through the mapped node itself can differ from this.
     */
    public IPersonalizedViewsElement createPersonalizedViewsElement()
    {
      return (IPersonalizedViewsElement)doCreateElement( gen_delegate.infoPersonalizedViews, null );
    }

    public IPersonalizedViewsElement createAndAddPersonalizedViewsElement()
    {
      return (IPersonalizedViewsElement)nodePersonalizedViews().createAndAddElement();
    }

  }

  /**
   * Each getter and setter reaches its attribute by position, from 0 for data to 6 for
   * confirmVisible, so these positions must stay in step with the attribute order of the node
   * info.
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -5103054862464944995L;
    private InternalUpload gen_delegate;
    IContextElement( final InternalUpload delegate, final IGCINodeInfo info  )
    {
      super( info );
      gen_delegate = delegate;
    }

    /**
     * The name constants such as DATA give the string names of the same attributes, for use with
     * the untyped context API instead of the positional accessors.
     */
    public final static String DATA = "data";

    public byte[] getData()
    {
      return (byte[]) gciGetObject( 0 );
    }

    public void setData( byte[] value  )
    {
      gciSetObject( 0, value );
    }

    public final static String CONFIG_NAME = "configName";

    public String getConfigName()
    {
      return gciGetString( 1 );
    }

    public void setConfigName( String value )
    {
      gciSetString( 1, value );
    }

    public final static String HIGH_PRIORITY = "highPriority";

    /**
     * highPriority, confirmMode and uploadMode sit at positions 2, 3 and 4 and are read and
     * written as primitive booleans.
     */
    public boolean getHighPriority()
    {
      return gciGetBoolean( 2 );
    }

    public void setHighPriority( boolean value )
    {
      gciSetBoolean( 2, value );
    }

    public final static String CONFIRM_MODE = "confirmMode";

    public boolean getConfirmMode()
    {
      return gciGetBoolean( 3 );
    }

    public void setConfirmMode( boolean value )
    {
      gciSetBoolean( 3, value );
    }

    public final static String UPLOAD_MODE = "uploadMode";

    public boolean getUploadMode()
    {
      return gciGetBoolean( 4 );
    }

    public void setUploadMode( boolean value )
    {
      gciSetBoolean( 4, value );
    }

    public final static String MESSAGE = "message";

    public String getMessage()
    {
      return gciGetString( 5 );
    }

    public void setMessage( String value )
    {
      gciSetString( 5, value );
    }

    public final static String CONFIRM_VISIBLE = "confirmVisible";

    /**
     * Visibility is stored as a plain object at position 6, like the data at position 0, and is
     * cast back when read.
     */
    public WDVisibility getConfirmVisible()
    {
      return (WDVisibility) gciGetObject( 6 );
    }

    public void setConfirmVisible( WDVisibility value  )
    {
      gciSetObject( 6, value );
    }

  }

  /**
   * Local, unmapped node; each of its elements carries one system string at position 0.
   */
  public class ISystemsNode extends DataNode
  {
    private static final long serialVersionUID = -1866650029934372761L;
    private InternalUpload gen_delegate;
    ISystemsNode( final InternalUpload delegate, final IGCINodeInfo nodeInfo, final Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public ISystemsElement createSystemsElement()
    {
      return (ISystemsElement)createElement();
    }

    public ISystemsElement createAndAddSystemsElement()
    {
      return (ISystemsElement)createAndAddElement();
    }

    public void bind( final ISystemsElement element )
    {
      bind(  element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public ISystemsElement currentSystemsElement()
    {
      return (ISystemsElement)getCurrentElement();
    }

    /**
     * Casts the element at index; the valid range, and what happens outside it, are decided by
     * getElementAt.
     */
    public ISystemsElement getSystemsElementAt( int index )
    {
      return (ISystemsElement)getElementAt( index );
    }

  }

  public class ISystemsElement extends DataNodeElement
  {
    private static final long serialVersionUID = -8660577602298252319L;
    private InternalUpload gen_delegate;
    ISystemsElement( final InternalUpload delegate, final IGCINodeInfo info  )
    {
      super( info );
      gen_delegate = delegate;
    }

    public final static String SYSTEM = "system";

    public String getSystem()
    {
      return gciGetString( 0 );
    }

    public void setSystem( String value )
    {
      gciSetString( 0, value );
    }

  }

  /**
   * Unlike ISystemsNode this extends MappedNode, so its elements are mapped elements that refer to
   * elements of the admin controller's PersonalizedViews node, as mappedPersonalizedViewsElement
   * shows.
   */
  public class IPersonalizedViewsNode extends MappedNode
  {
    private static final long serialVersionUID = -6702769623409926331L;
    private InternalUpload gen_delegate;
    IPersonalizedViewsNode( final InternalUpload delegate, final IGCINodeInfo nodeInfo, final Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public IPersonalizedViewsElement createPersonalizedViewsElement()
    {
      return (IPersonalizedViewsElement)createElement();
    }

    public IPersonalizedViewsElement createAndAddPersonalizedViewsElement()
    {
      return (IPersonalizedViewsElement)createAndAddElement();
    }

    public void bind( final IPersonalizedViewsElement element )
    {
      bind(  element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IPersonalizedViewsElement currentPersonalizedViewsElement()
    {
      return (IPersonalizedViewsElement)getCurrentElement();
    }

    public IPersonalizedViewsElement getPersonalizedViewsElementAt( int index )
    {
      return (IPersonalizedViewsElement)getElementAt( index );
    }

  }

  public class IPersonalizedViewsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 6018539132956205514L;
    private InternalUpload gen_delegate;
    IPersonalizedViewsElement( final InternalUpload delegate, final IGCINodeInfo info, final Object reference )
    {
      super( info, reference );
      gen_delegate = delegate;
    }

    /**
     * Returns the controller element this view element is mapped to, cast to the admin
     * controller's typed element class.
     */
    public IPublicUWLConfigurationAdmin.IPersonalizedViewsElement mappedPersonalizedViewsElement()
    {
      return (IPublicUWLConfigurationAdmin.IPersonalizedViewsElement)wdGetMappedElement();
    }

    public final static String VIEW_NAME = "viewName";

    /**
     * viewName is the only attribute, read and written at position 0.
     */
    public String getViewName()
    {
      return gciGetString( 0 );
    }

    public void setViewName( String value )
    {
      gciSetString( 0, value );
    }

  }


  /**
   * Possible inbound events:
   * <ul>
   * <li>UPLOAD
   * <li>ON_CONFIRMED
   * <li>ON_CANCELLED
   * </ul>
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -4583883733578070525L;
    /**
     * Each constant's name equals a handler declared above, for example onActionupload. Each is
     * marked as having GUI events and takes no parameters. Because the constructor is private,
     * these three are the only values declared.
     */
    public static final WDActionEventHandler UPLOAD = new WDActionEventHandler( "onActionupload", true, WDActionEventHandler.NO_PARAMETERS );
    public static final WDActionEventHandler ON_CONFIRMED = new WDActionEventHandler( "onActiononConfirmed", true, WDActionEventHandler.NO_PARAMETERS );
    public static final WDActionEventHandler ON_CANCELLED = new WDActionEventHandler( "onActiononCancelled", true, WDActionEventHandler.NO_PARAMETERS );

    /**
     * Private constructor.
     */
    private WDActionEventHandler( final String name, boolean hasGUIEvents, final Object[] allowedEvents )
    {
      super( name, hasGUIEvents, allowedEvents );
    }

  }

}
