/*
 * Declares the public component contract: the component API and a typed root context node. The
 * root node recognises only the delegate's infoContext. Any other node info goes to the generic
 * DataNode behaviour, so child nodes are untyped, and there are no typed accessors for them here.
 * Root elements carry no attributes, and the element class only keeps the delegate.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLDetail 
{

  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();

  public static class IContextNode extends DataNode 
  {

    private static final long serialVersionUID = -5058217525975075939L;
    /**
     * Source of the infoContext object that createNode and doCreateElement compare against by
     * identity.
     */
    private InternalUWLDetail gen_delegate;

    IContextNode(InternalUWLDetail delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) 
    {
      // Only the root info yields a typed IContextNode; every other info is handled by the
      // superclass.
      if(nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
    {
      if(nodeInfo == gen_delegate.infoContext)
      {
        // The root element takes no reference, so the reference argument is used only in the
        // superclass path.
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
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

    public void bind(IContextElement element)
    {
      // Null binds an empty list, which leaves the root node with no element; otherwise the node
      // holds exactly the given element.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      // The cast holds for elements created through doCreateElement with infoContext.
      return (IContextElement)getCurrentElement();
    }

  }

  public static class IContextElement extends DataNodeElement 
  {

    private static final long serialVersionUID = 4317766947695744988L;
    private InternalUWLDetail gen_delegate;

    IContextElement(InternalUWLDetail delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

  }

}
