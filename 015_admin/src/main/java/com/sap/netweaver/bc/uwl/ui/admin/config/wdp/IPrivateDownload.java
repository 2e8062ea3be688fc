/*
 * Declares the typed context and action surface of the Download view in the UWLConfigurationAdmin
 * component. IContextNode is the root context node. Its factory overrides compare node info by
 * identity with the delegate's infoContext and build an IContextNode or IContextElement, which is
 * what lets its typed helpers downcast the base node's results. IContextElement reads and writes
 * the download bytes and caption by attribute slot. The single action ON_BACK routes to
 * onActiononBack, which is also registered as an event handler id beside the inbound plug handler
 * onPlugtoDownload.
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
 * Private interface of Download.
 */
public interface IPrivateDownload
{
  /**
   * Pairs the handler method name onPlugtoDownload with the view name Download and the component
   * class; the string is the same name as the method declared below.
   */
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGTO_DOWNLOAD = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugtoDownload","Download", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");
  static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_BACK = 
    new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiononBack","Download", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");

  IWDViewController wdGetAPI();
  IContextNode wdGetContext();
  
  /**
   * Fires the outbound plug BackToDisplay, leaving this view along the navigation link attached to
   * that plug.
   */
  void wdFirePlugBackToDisplay();
  void onPlugtoDownload( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  void onActiononBack( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController();
  /**
   * Returns the action tied to the ON_BACK handler constant, the object UI elements bind to so
   * that onActiononBack runs.
   */
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnBackAction();

  /**
   * Both create an action whose event reaches the handler named by a WDActionEventHandler
   * constant; wdCreateNamedAction also gives the action a name.
   */
  IWDAction wdCreateAction(WDActionEventHandler onActionEventHandler, String description);
  IWDAction wdCreateNamedAction(WDActionEventHandler onActionEventHandler, String description, String name);
  
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -3655446166721748301L;
    /**
     * Supplies the node info used in the identity checks below; every node and element built by
     * this node is handed the same delegate.
     */
    private InternalDownload gen_delegate;
    
    IContextNode( InternalDownload delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Compares by reference, not equals, so a typed node is built only for the delegate's own
     * infoContext object; any other node info falls through to the base factory.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
    
      return super.createNode( nodeInfo, parentNode, parentElement );
    }
    
    /**
     * Building IContextElement here is what makes the casts in createContextElement and
     * currentContextElement succeed for this node.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement( gen_delegate, nodeInfo );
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
      // A null element binds an empty list and so clears the node; otherwise the node holds
      // exactly this one element.
      this.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement)this.getCurrentElement();
    }
  }
  
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -6042673282124602315L;
    private InternalDownload gen_delegate;
    
    IContextElement( InternalDownload delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;
    }
    
    public static final String DOWNLOAD_DATA = "downloadData";
    public static final String DOWNLOAD_CAPTION = "downloadCaption";
    
    /**
     * Slot 0 pairs with DOWNLOAD_DATA and slot 1 with DOWNLOAD_CAPTION; the cast throws
     * ClassCastException if slot 0 holds a non-null value that is not a byte array.
     */
    public byte [] getDownloadData()
    {
      return (byte [])this.gciGetObject( 0 );
    }
    
    public void setDownloadData( byte [] downloadData )
    {
      this.gciSetObject( 0, downloadData );
    }
    
    public String getDownloadCaption()
    {
      return this.gciGetString( 1 );
    }
    
    public void setDownloadCaption( String downloadCaption )
    {
      this.gciSetString( 1, downloadCaption );
    }
  }

  /**
   * The private constructor keeps instances to the constants declared in this class; ON_BACK
   * passes true for validation and NO_PARAMETERS, and its value string is the handler method name.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2929805275080889621L;

    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }

    public static final WDActionEventHandler ON_BACK = new WDActionEventHandler("onActiononBack",true,NO_PARAMETERS);

  }
}
