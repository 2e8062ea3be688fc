/*
 * Gives a component a typed context made of a root node and a root element without attributes.
 * wdGetContext returns that typed root node, and wdGetAPI returns the untyped component. The node
 * picks its typed classes by comparing node info by identity with
 * InternalConfiguration.infoContext and uses the DataNode defaults for any other info.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicConfiguration
{

  /**
   * Use this method to retrieve an untyped API of the component in order to call its methods dynamically.
   */
  IWDComponent wdGetAPI();

  /**
   * Get Context of this Component.
   */
  IContextNode wdGetContext();

  /**
   * Node Context
   */

  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -110568150475149697L;
    private InternalConfiguration gen_delegate;
    IContextNode( final InternalConfiguration delegate, final IGCINodeInfo nodeInfo, final Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Only node info identical to the delegate's infoContext yields the typed IContextNode; all
     * other info goes to the superclass.
     */
    protected Node createNode( final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement )
    {
      if( nodeInfo == gen_delegate.infoContext )
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      return super.createNode( nodeInfo, parentNode, parentElement );
    }

    protected NodeElement doCreateElement( final IGCINodeInfo nodeInfo, final Object reference )
    {
      if( nodeInfo == gen_delegate.infoContext )
        return new IContextElement( gen_delegate, nodeInfo );
      return super.doCreateElement( nodeInfo, reference );
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * The cast depends on doCreateElement returning an IContextElement for this node's info.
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
     * Null binds an empty list, leaving the node without elements; a non-null element becomes its
     * single element.
     */
    public void bind( final IContextElement element )
    {
      bind(  element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

  }

  /**
   * Has no attributes, so its element stores nothing beyond what DataNodeElement provides.
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -8191538493064508815L;
    private InternalConfiguration gen_delegate;
    IContextElement( final InternalConfiguration delegate, final IGCINodeInfo info  )
    {
      super( info );
      gen_delegate = delegate;
    }

  }

}
