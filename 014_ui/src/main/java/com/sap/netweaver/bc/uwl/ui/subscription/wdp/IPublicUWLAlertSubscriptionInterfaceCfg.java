/*
 * Declares the configuration interface controller of the alert subscription component, extending
 * IExternalUWLAlertSubscriptionInterfaceCfg with a typed wdGetContext. The root context element
 * carries no attributes and the root node exposes no child nodes, so the typed classes wrap only
 * the root node and its elements.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLAlertSubscriptionInterfaceCfg extends IExternalUWLAlertSubscriptionInterfaceCfg
{
  
  IContextNode wdGetContext();
  
  class IContextElement extends DataNodeElement
  {
    private InternalUWLAlertSubscriptionInterfaceCfg gen_delegate;
    
    IContextElement(final InternalUWLAlertSubscriptionInterfaceCfg delegate, final IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -5389177232321958739L;

  }
  
  class IContextNode extends DataNode
  {
    private InternalUWLAlertSubscriptionInterfaceCfg gen_delegate;
    
    IContextNode(final InternalUWLAlertSubscriptionInterfaceCfg delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -3005258701134835093L;
    /**
     * Compares nodeInfo with the delegate's infoContext by identity. A match yields an
     * IContextNode that shares this delegate; anything else gets the DataNode default.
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
     * Mirrors createNode for elements, so the IContextElement casts below hold only for elements
     * made under infoContext.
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
    
    public void bind(final IContextElement element)
    {
      // A null argument empties the node; a non-null one becomes its only element.
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
  }
}
