/*
 * Defines the typed context for the detail interface configuration controller, which has a root
 * node only and no child nodes. Its createNode and doCreateElement overrides recognise just the
 * delegate's infoContext, by reference, and hand every other metadata to the generic DataNode
 * implementation. The typed helpers create, add, bind or return the current root element through
 * casts that rely on this dispatch.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLDetailInterfaceCfg extends IExternalUWLDetailInterfaceCfg {

  // ---------------------------------------------------------------------------
  // Inner interfaces and classes
  // ---------------------------------------------------------------------------

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    /**
     * Path to this element = "Context"
     **/
    private static final long serialVersionUID = -8558700541100254063L;
    private InternalUWLDetailInterfaceCfg gen_delegate;

    IContextElement (InternalUWLDetailInterfaceCfg delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  /**
   * For the elements of this node, see the class {@link IContextElement}.
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    /**
     * Path to this node = "Context"
     **/
    private static final long serialVersionUID = -2051788983521156665L;
    private InternalUWLDetailInterfaceCfg gen_delegate;

    IContextNode (InternalUWLDetailInterfaceCfg delegate, IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode (IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parentNode,
        com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
      // Reference comparison with the delegate's root metadata; there are no other typed nodes to
      // check for in this context.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      // Any other node info yields the framework's generic node, which is not an IContextNode.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement (IGCINodeInfo nodeInfo,
        Object reference) {
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      // Falls back to a generic element for metadata other than infoContext, so the typed casts
      // below apply only to root-node elements.
      return super.doCreateElement(nodeInfo, reference);
    }

    public void bind (IContextElement element) {
      // Null binds an empty list; otherwise the node is bound to a list holding only this element.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IWDContext wdGetAPI () {
      return getContext();
    }

    public IContextElement createContextElement () {
      // createElement leaves the element outside the node, while createAndAddContextElement below
      // also appends it.
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement () {
      return (IContextElement) this.createAndAddElement();
    }

    public IContextElement currentContextElement () {
      return (IContextElement) getCurrentElement();
    }
  }

  // ---------------------------------------------------------------------------
  // Methods from interface UWLDetailInterfaceCfg
  // ---------------------------------------------------------------------------
  public IContextNode wdGetContext ();

}
