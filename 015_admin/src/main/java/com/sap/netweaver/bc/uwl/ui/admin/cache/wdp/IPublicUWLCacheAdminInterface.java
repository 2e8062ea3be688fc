/*
 * Gives the public contract of the cache admin interface controller: its controller API, inherited
 * from the external interface, and its root context node. The root element holds no attributes.
 * IContextNode serves as the factory for the root: a request whose node info is the same instance
 * as the delegate's infoContext yields the typed IContextNode or IContextElement, and any other
 * info gets the base class. The typed helpers cast the framework's results back to these classes.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLCacheAdminInterface extends IExternalUWLCacheAdminInterface
{
  public IContextNode wdGetContext();

  /**
   * Root element of the interface controller; it stores the delegate and declares no attributes.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 4275625804685667036L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminInterface gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IContextElement(InternalUWLCacheAdminInterface delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 6060850016248805418L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminInterface gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IContextNode(InternalUWLCacheAdminInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    protected Node createNode(IGCINodeInfo gciNodeInfo, Node parent, NodeElement parentNodeElement)
    {
      // Compares by identity against the delegate's infoContext; any other info, including an
      // equal but separate object, is built by the base class.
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
      // Wraps a non-null element in a singleton list, and binds an empty list when the element is
      // null.
      bind((element == null) ? Collections.EMPTY_LIST
                             : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
  }
}
