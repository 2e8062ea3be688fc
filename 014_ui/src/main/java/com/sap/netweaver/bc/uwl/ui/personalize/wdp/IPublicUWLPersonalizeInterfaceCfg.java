/*
 * Gives typed access to the context of the interface configuration: a single root node with no
 * attributes and no typed child nodes. Its overrides compare node info by identity with the
 * infoContext of an InternalUWLPersonalizeInterfaceCfg delegate. The root and its elements
 * therefore come back as IContextNode and IContextElement, which the casting accessors need. Any
 * other node info falls through to the framework default.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLPersonalizeInterfaceCfg extends IExternalUWLPersonalizeInterfaceCfg
 {
  IPublicUWLPersonalizeInterfaceCfg.IContextNode wdGetContext();

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 2590268009459109828L;
    private InternalUWLPersonalizeInterfaceCfg gen_delegate;

    IContextNode(InternalUWLPersonalizeInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Reference comparison: only the delegate's own infoContext object yields the typed node.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      // Returns the untyped context this node belongs to, for framework calls that know nothing of
      // the typed classes.
      return getContext();
    }

    public IPublicUWLPersonalizeInterfaceCfg.IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IPublicUWLPersonalizeInterfaceCfg.IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IPublicUWLPersonalizeInterfaceCfg.IContextElement p1)
    {
      // Null binds an empty list and leaves the node without elements; otherwise the node holds
      // exactly p1.
      bind(p1 == null ? Collections.EMPTY_LIST : Collections.singletonList(p1));
    }

    public IPublicUWLPersonalizeInterfaceCfg.IContextElement currentContextElement()
    {
      // The cast holds because doCreateElement builds IContextElement for infoContext.
      return (IContextElement) getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 6167529983967160746L;
    private InternalUWLPersonalizeInterfaceCfg gen_delegate;

    IContextElement(InternalUWLPersonalizeInterfaceCfg delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }
}
