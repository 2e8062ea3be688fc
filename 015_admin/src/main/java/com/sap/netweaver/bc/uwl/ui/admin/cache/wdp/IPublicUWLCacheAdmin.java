/*
 * Defines the public contract of the cache admin component, giving access to the component API and
 * to its root context node. The root element declares no attributes of its own. IContextNode acts
 * as the factory for that root: when the framework asks for a node or element whose info is the
 * delegate's infoContext instance, it returns the typed IContextNode or IContextElement. Anything
 * else gets the base class, and the typed helpers then cast their results to the typed classes.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLCacheAdmin
{
  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * Root element; it keeps its delegate and adds no attributes.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -1727457262711381993L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdmin gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IContextElement(InternalUWLCacheAdmin delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 5842069051824457866L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdmin gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IContextNode(InternalUWLCacheAdmin delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    protected Node createNode(IGCINodeInfo gciNodeInfo, Node parent, NodeElement parentNodeElement)
    {
      // A reference comparison with the delegate's infoContext, so an info object that looks equal
      // but is a different instance falls through to the base node.
      if (gciNodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, gciNodeInfo, parent);
      }

      return super.createNode(gciNodeInfo, parent, parentNodeElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo info, Object obj)
    {
      if (info == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, info);
      }

      return super.doCreateElement(info, obj);
    }

    public IWDContext wdGetAPI()
    {
      return (IWDContext) getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // Null binds an empty list instead of a list with a null entry; a real element is bound as
      // the node's only entry.
      bind((element == null) ? Collections.EMPTY_LIST
                             : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
  }
}
