/*
 * Typed access to the context of the substitution interface configuration, which is only a root
 * Context node with no attributes and no child nodes. IContextNode builds its own typed node and
 * IContextElement only when the node info is the very infoContext object of the
 * InternalUWLSubstitutionInterfaceCfg it was given; any other info gets the superclass node or
 * element.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLSubstitutionInterfaceCfg extends IExternalUWLSubstitutionInterfaceCfg
{
  IContextNode wdGetContext();
  
  class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 8882399868081480414L;
    private InternalUWLSubstitutionInterfaceCfg gen_delegate = null;

    IContextNode(final InternalUWLSubstitutionInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Identity check against the delegate's infoContext; a different info object, even one with
     * the same name, takes the superclass path.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode(gen_delegate, nodeInfo,parentNode);
      }
      else
      {
        return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else
      {
        return super.doCreateElement(nodeInfo, reference);
      }
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }
  
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }
  
    /**
     * Null clears the node by binding an empty list; otherwise the node holds just this element.
     */
    public void bind(IContextElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
  }
  /**
   * Element of the root node; it declares no attributes, so it carries only the delegate
   * reference.
   */
  class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -745495409217051217L;
    private InternalUWLSubstitutionInterfaceCfg gen_delegate = null;
    IContextElement(final InternalUWLSubstitutionInterfaceCfg delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

  
  }

}
