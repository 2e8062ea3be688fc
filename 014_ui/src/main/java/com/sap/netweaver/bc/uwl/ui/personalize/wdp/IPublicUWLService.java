/*
 * Gives typed access to the service controller: its API handle, a root context with no attributes,
 * the user's locale and a ServiceHelper. The root node's overrides compare node info by identity
 * with the infoContext of an InternalUWLService delegate. As a result, the root and its elements
 * come back as IContextNode and IContextElement, which the casting accessors require.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Locale;

public interface IPublicUWLService {
  IWDController wdGetAPI();

  IPublicUWLService.IContextNode wdGetContext();

  // UWL User Locale
  Locale getUserLocale();
  public ServiceHelper getUWLServiceHelper();

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -6860163444898540795L;
    private InternalUWLService gen_delegate;

    IContextNode(InternalUWLService delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Identity check against the delegate's infoContext; a different node info object, even an
      // equal one, falls through to the default node.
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
      // Returns the untyped context handle behind this typed root.
      return getContext();
    }

    public IPublicUWLService.IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IPublicUWLService.IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IPublicUWLService.IContextElement p1)
    {
      // Null empties the node through an empty list; otherwise the node is bound to p1 alone.
      bind(p1 == null ? Collections.EMPTY_LIST : Collections.singletonList(p1));
    }

    public IPublicUWLService.IContextElement currentContextElement()
    {
      // The cast holds because doCreateElement builds IContextElement for infoContext.
      return (IContextElement) getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 2572167736674504132L;
    private InternalUWLService gen_delegate;

    IContextElement(InternalUWLService delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }
}
