/*
 * Declares the typed context and actions of the ManageViewPersonalization view in the
 * UWLConfigurationAdmin component. The root IContextNode holds one IContextElement with user, view
 * and filter strings and a reset-button flag. It also owns a ViewList child whose IViewListElement
 * rows carry a text and a view name. The root node's factories test node info by identity against
 * the delegate's infoContext and infoViewList, so the typed accessors can downcast what the base
 * node returns. Four actions, submit, filter, select and row selection, each map through a
 * WDActionEventHandler constant to the handler method of the same name.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/**
 * Private interface of ManageViewPersonalization.
 */
public interface IPrivateManageViewPersonalization
{
  /**
   * Each id pairs a handler method name with this view's name and the component class; the four
   * names match the handler methods and the WDActionEventHandler values below.
   */
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_SUBMIT = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiononSubmit","ManageViewPersonalization", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILTER = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionFilter","ManageViewPersonalization", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionSelect","ManageViewPersonalization", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ROW_SELECTION = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionRowSelection","ManageViewPersonalization", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");

  IWDViewController wdGetAPI();
  IContextNode wdGetContext();
  
  /**
   * Action handlers, run when the matching action fires, with the triggering event passed in as
   * wdEvent.
   */
  void onActiononSubmit( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  void onActionFilter( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  void onActionSelect( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  void onActionRowSelection( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController();
  /**
   * Each getter returns the action tied to the matching handler constant, for binding to UI
   * elements.
   */
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnSubmitAction();
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFilterAction();
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetSelectAction();
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetRowSelectionAction();

  /**
   * Create further actions routed to one of the handler constants; wdCreateNamedAction also gives
   * the action a name.
   */
  IWDAction wdCreateAction(WDActionEventHandler onActionEventHandler, String description);
  IWDAction wdCreateNamedAction(WDActionEventHandler onActionEventHandler, String description, String name);
  
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -5632679088097514611L;
    private InternalManageViewPersonalization gen_delegate;
    
    IContextNode( InternalManageViewPersonalization delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Dispatches on node info identity. infoContext yields a typed root node, infoViewList yields
     * the typed ViewList child, and anything else goes to the base factory. Because the comparison
     * is by reference, only the delegate's own info instances match.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
    
      if( nodeInfo == gen_delegate.infoViewList )
      {
        return new IViewListNode( gen_delegate, nodeInfo, parentNode );
      }
    
      return super.createNode( nodeInfo, parentNode, parentElement );
    }
    
    /**
     * The same identity dispatch for elements. The reference argument reaches only the base
     * factory, since both typed elements here are plain data elements built from node info alone.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement( gen_delegate, nodeInfo );
      }
    
      if( nodeInfo == gen_delegate.infoViewList )
      {
        return new IViewListElement( gen_delegate, nodeInfo );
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
  
    public IViewListNode nodeViewList()
    {
      // Looks up the child by the delegate's infoViewList; the cast holds because createNode
      // builds an IViewListNode for that info.
      return (IViewListNode)this.getChildNode( gen_delegate.infoViewList );
    }
    
    public IViewListElement currentViewListElement()
    {
      // Goes through nodeViewList, so it returns the current element of the ViewList child, not of
      // this root node.
      return (IViewListElement)this.nodeViewList().getCurrentElement();
    }
    
    public IViewListElement createViewListElement()
    {
      // Calls this node's doCreateElement directly, so it builds an IViewListElement that this
      // call does not add to any node. createAndAddViewListElement instead asks the child node to
      // create the element and append it.
      return (IViewListElement)this.doCreateElement( gen_delegate.infoViewList, null );
    }
    
    public IViewListElement createAndAddViewListElement()
    {
      return (IViewListElement)this.nodeViewList().createAndAddElement();
    }
  }
  
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 9111903857574661758L;
    private InternalManageViewPersonalization gen_delegate;
    
    IContextElement( InternalManageViewPersonalization delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }
    
    /**
     * Attribute names of the root element in slot order, with userName at slot 0 through
     * resetButtonEnabled at slot 4, matching the indexes the accessors below use.
     */
    public static final String USER_NAME = "userName";
    public static final String VIEW_NAME = "viewName";
    public static final String FILTER_VIEW_ID = "filterViewId";
    public static final String FILTER_VIEW_NAME = "filterViewName";
    public static final String RESET_BUTTON_ENABLED = "resetButtonEnabled";
    
    public String getUserName()
    {
      return this.gciGetString( 0 );
    }
    
    public void setUserName( String userName )
    {
      this.gciSetString( 0, userName );
    }
    
    public String getViewName()
    {
      return this.gciGetString( 1 );
    }
    
    public void setViewName( String viewName )
    {
      this.gciSetString( 1, viewName );
    }
    
    public String getFilterViewId()
    {
      return this.gciGetString( 2 );
    }
    
    public void setFilterViewId( String filterViewId )
    {
      this.gciSetString( 2, filterViewId );
    }
    
    public String getFilterViewName()
    {
      return this.gciGetString( 3 );
    }
    
    public void setFilterViewName( String filterViewName )
    {
      this.gciSetString( 3, filterViewName );
    }
    
    public boolean getResetButtonEnabled()
    {
      // Read as a primitive boolean through the boolean slot accessor, unlike the four string
      // slots before it.
      return this.gciGetBoolean( 4 );
    }
    
    public void setResetButtonEnabled( boolean resetButtonEnabled )
    {
      this.gciSetBoolean( 4, resetButtonEnabled );
    }
  }
  
  /**
   * Typed wrapper for the ViewList child list. It has no factory overrides of its own, so the
   * casts in its helpers depend on elements for infoViewList being built as IViewListElement,
   * which IContextNode.doCreateElement does.
   */
  public static class IViewListNode extends DataNode
  {
    private static final long serialVersionUID = -8816308368077199967L;
    private InternalManageViewPersonalization gen_delegate;
    
    IViewListNode( InternalManageViewPersonalization delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    public IViewListElement createViewListElement()
    {
      return (IViewListElement)this.createElement();
    }
    
    public IViewListElement createAndAddViewListElement()
    {
      return (IViewListElement)this.createAndAddElement();
    }
    
    public void bind( IViewListElement element )
    {
      // Replaces the list contents with just this element, or empties the list when element is
      // null.
      this.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }
    
    public IViewListElement currentViewListElement()
    {
      return (IViewListElement)this.getCurrentElement();
    }
    
    public IViewListElement getViewListElementAt( int index )
    {
      // Positional access to one row of the list, cast to the typed element.
      return (IViewListElement)this.getElementAt( index );
    }
  }
  
  public static class IViewListElement extends DataNodeElement
  {
    private static final long serialVersionUID = 323359766211673632L;
    private InternalManageViewPersonalization gen_delegate;
    
    IViewListElement( InternalManageViewPersonalization delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }
    
    /**
     * Slot 0 holds the display text and slot 1 the view name; VIEW_NAME shares its string with the
     * root element's constant but refers to this row's slot 1.
     */
    public static final String TEXT = "text";
    public static final String VIEW_NAME = "viewName";
    
    public String getText()
    {
      return this.gciGetString( 0 );
    }
    
    public void setText( String text )
    {
      this.gciSetString( 0, text );
    }
    
    public String getViewName()
    {
      return this.gciGetString( 1 );
    }
    
    public void setViewName( String viewName )
    {
      this.gciSetString( 1, viewName );
    }
  }

  /**
   * The private constructor keeps instances to the four constants below. Each passes true for
   * validation and NO_PARAMETERS, and its value string is the name of its handler method.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2241568805633775865L;

    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }

    public static final WDActionEventHandler ON_SUBMIT = new WDActionEventHandler("onActiononSubmit",true,NO_PARAMETERS);
    public static final WDActionEventHandler FILTER = new WDActionEventHandler("onActionFilter",true,NO_PARAMETERS);
    public static final WDActionEventHandler SELECT = new WDActionEventHandler("onActionSelect",true,NO_PARAMETERS);
    public static final WDActionEventHandler ROW_SELECTION = new WDActionEventHandler("onActionRowSelection",true,NO_PARAMETERS);

  }
}
