/*
 * Declares the public side of the alert subscription component: wdGetAPI returns the component API
 * and wdGetContext returns the typed root context node. The root element declares no attributes
 * and the root node offers no accessors for child nodes, so the typed context here covers only the
 * root itself.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLAlertSubscription
{
  
  IWDComponent wdGetAPI();
  IContextNode wdGetContext();
  
  class IContextElement extends DataNodeElement
  {
    private InternalUWLAlertSubscription gen_delegate;
    
    IContextElement(final InternalUWLAlertSubscription delegate, final IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -1872953386253975449L;

  }
  
  class IContextNode extends DataNode
  {
    private InternalUWLAlertSubscription gen_delegate;
    
    IContextNode(final InternalUWLAlertSubscription delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -8128445038860464911L;
    /**
     * Returns an IContextNode only when nodeInfo is the very instance held in the delegate's
     * infoContext; any other info falls through to the default DataNode behavior.
     */
    protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate,nodeInfo,parentNode);
      }
      else
      {
        return super.createNode(nodeInfo,parentNode,parentElement);
      }
    }
    
    /**
     * Mirrors createNode for elements, so the element casts below succeed only for elements built
     * under infoContext.
     */
    protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate,nodeInfo);
      }
      else
      {
        return super.doCreateElement(nodeInfo,reference);
      }
    }
    
    public IWDContext wdGetAPI()
    {
      return getContext();
    }
    
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }
    
    /**
     * A null argument binds an empty list and clears the node; otherwise the node holds just this
     * element.
     */
    public void bind(final IContextElement element)
    {
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    /**
     * The cast relies on doCreateElement having produced the current element as an
     * IContextElement.
     */
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
  }
}
