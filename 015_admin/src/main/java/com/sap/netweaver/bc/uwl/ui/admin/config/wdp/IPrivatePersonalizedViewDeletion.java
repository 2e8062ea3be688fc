/*
 * Declares the typed context and actions of the PersonalizedViewDeletion view in the
 * UWLConfigurationAdmin component. The root IContextNode holds a view count and owns a Views
 * child, which is a mapped node. Each IViewsElement is built with a reference object and exposes
 * the mapped IPersonalizedViewsElement of the component's public interface. The root node's
 * factories choose typed nodes and elements by the identity of node info against the delegate's
 * infoContext and infoViews. Delete-selected, delete-all and cancel actions route through
 * WDActionEventHandler constants to their handlers, alongside an inbound plug handler and the
 * outbound plug ToUpload.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/**
 * Private interface of PersonalizedViewDeletion.
 */
public interface IPrivatePersonalizedViewDeletion
{
  /**
   * Each id names an action or plug handler method together with this view's name and the
   * component class.
   */
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONDELETE_SELECTED = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiondeleteSelected","PersonalizedViewDeletion", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONDELETE_ALL = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiondeleteAll","PersonalizedViewDeletion", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGTO_VIEW_DELETION = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugtoViewDeletion","PersonalizedViewDeletion", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_CANCEL = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiononCancel","PersonalizedViewDeletion", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");

  IWDViewController wdGetAPI();
  IContextNode wdGetContext();
  
  /**
   * Fires the outbound plug ToUpload, leaving this view along the navigation link attached to that
   * plug.
   */
  void wdFirePlugToUpload(); 
  void onActiondeleteSelected( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  void onActiondeleteAll( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  /**
   * Inbound plug handler, reached when navigation enters this view through its toViewDeletion
   * plug.
   */
  void onPlugtoViewDeletion( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  void onActiononCancel( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController();
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDeleteSelectedAction();
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDeleteAllAction();
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnCancelAction();

  IWDAction wdCreateAction(
    WDActionEventHandler onActionEventHandler, String description);
  IWDAction wdCreateNamedAction(WDActionEventHandler onActionEventHandler,
    String description, String name);

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 2849909922552295908L;
    private InternalPersonalizedViewDeletion gen_delegate;
    
    IContextNode( InternalPersonalizedViewDeletion delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Dispatches by node info reference. infoContext gives a typed root node, infoViews gives the
     * mapped IViewsNode, and any other info goes to the base factory.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
    
      if( nodeInfo == gen_delegate.infoViews )
      {
        return new IViewsNode( gen_delegate, nodeInfo, parentNode );
      }
    
      return super.createNode( nodeInfo, parentNode, parentElement );
    }
    
    /**
     * For infoViews the reference object is passed on to IViewsElement's mapped-element
     * constructor; the root element is built from node info alone.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement( gen_delegate, nodeInfo );
      }
    
      if( nodeInfo == gen_delegate.infoViews )
      {
        return new IViewsElement( gen_delegate, nodeInfo, reference );
      }
    
      return super.doCreateElement( nodeInfo, reference );
    }
    
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }
    
    public IContextElement createContextElement()
    {
      return (IContextElement)this.createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)this.createAndAddElement();
    }
    
    public void bind( IContextElement element )
    {
      // A null element empties the root node; a non-null one becomes its only element.
      this.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement)this.getCurrentElement();
    }
  
    public IViewsNode nodeViews()
    {
      // The cast holds because createNode builds an IViewsNode for the delegate's infoViews.
      return (IViewsNode)this.getChildNode( gen_delegate.infoViews );
    }
    
    public IViewsElement currentViewsElement()
    {
      return (IViewsElement)this.nodeViews().getCurrentElement();
    }
    
    public IViewsElement createViewsElement()
    {
      // Calls doCreateElement directly with a null reference, so this call neither adds the
      // element to Views nor gives it a reference object. createAndAddViewsElement goes through
      // the child node instead.
      return (IViewsElement)this.doCreateElement( gen_delegate.infoViews, null );
    }
    
    public IViewsElement createAndAddViewsElement()
    {
      return (IViewsElement)this.nodeViews().createAndAddElement();
    }
  }
  
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -6472715389614541723L;
    private InternalPersonalizedViewDeletion gen_delegate;
    
    IContextElement( InternalPersonalizedViewDeletion delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }
    
    /**
     * Slot 0 of the root element, read and written through the int slot accessors.
     */
    public static final String NUM_OF_VIEWS = "numOfViews";
    
    public int getNumOfViews()
    {
      return this.gciGetInt( 0 );
    }
    
    public void setNumOfViews( int numOfViews )
    {
      this.gciSetInt( 0, numOfViews );
    }
  }
  
  /**
   * Extends MappedNode rather than DataNode, which makes Views a mapped node. Its helpers only
   * cast what the base class returns to IViewsElement.
   */
  public static class IViewsNode extends MappedNode
  {
    private static final long serialVersionUID = -1073086823828957041L;
    private InternalPersonalizedViewDeletion gen_delegate;
    
    IViewsNode( InternalPersonalizedViewDeletion delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public IViewsElement createViewsElement()
    {
      return (IViewsElement)this.createElement();
    }
    
    public IViewsElement createAndAddViewsElement()
    {
      return (IViewsElement)this.createAndAddElement();
    }
    
    public void bind( IViewsElement element )
    {
      // Replaces the node's contents with just this element, or empties it when element is null.
      this.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }
    
    public IViewsElement currentViewsElement()
    {
      return (IViewsElement)this.getCurrentElement();
    }
    
    public IViewsElement getViewsElementAt( int index )
    {
      // Positional access to one element of Views, cast to the typed element.
      return (IViewsElement)this.getElementAt( index );
    }
  }
  
  public static class IViewsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 2101729698015564984L;
    private InternalPersonalizedViewDeletion gen_delegate;
    
    IViewsElement( InternalPersonalizedViewDeletion delegate, IGCINodeInfo info, Object reference )
    {
      super( info, reference );
      gen_delegate = delegate;
    }
    
    public IPublicUWLConfigurationAdmin.IPersonalizedViewsElement mappedPersonalizedViewsElement()
    {
      // Returns the element this one maps to, cast to the component interface's
      // IPersonalizedViewsElement; the cast throws if the mapped element is of another type.
      return (IPublicUWLConfigurationAdmin.IPersonalizedViewsElement)this.wdGetMappedElement();
    }
    
    /**
     * viewName is slot 0 of this mapped element and is read and written through the element's own
     * string slot accessors.
     */
    public static final String VIEW_NAME = "viewName";
    
    public String getViewName()
    {
      return this.gciGetString( 0 );
    }
    
    public void setViewName( String viewName )
    {
      this.gciSetString( 0, viewName );
    }
  }

  /**
   * The private constructor keeps instances to the three constants below. Each passes true for
   * validation and NO_PARAMETERS, and its value string is the handler method name.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -8058701676560935927L;

    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }

    public static final WDActionEventHandler DELETE_SELECTED = new WDActionEventHandler("onActiondeleteSelected",true,NO_PARAMETERS);
    public static final WDActionEventHandler DELETE_ALL = new WDActionEventHandler("onActiondeleteAll",true,NO_PARAMETERS);
    public static final WDActionEventHandler ON_CANCEL = new WDActionEventHandler("onActiononCancel",true,NO_PARAMETERS);

  }
}
