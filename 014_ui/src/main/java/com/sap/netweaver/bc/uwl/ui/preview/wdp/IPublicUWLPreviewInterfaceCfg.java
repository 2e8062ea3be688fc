/*
 * Defines the public context type of a preview-interface configuration controller: a node class
 * and an element class that each keep a reference to the internal controller. The node compares
 * incoming metadata with the controller's root metadata to decide when to build these typed
 * classes instead of the generic ones, so its accessors can cast the results.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLPreviewInterfaceCfg extends IExternalUWLPreviewInterfaceCfg {

  public IContextNode wdGetContext();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = -9047805508530080191L;

    private InternalUWLPreviewInterfaceCfg gen_delegate;

    /**
     * Package-private, so only code in this package can build a node tied to a given controller;
     * the controller reference is needed later by the factory methods.
     */
    IContextNode(InternalUWLPreviewInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Identity check against the controller's own root metadata. A match builds the typed node
      // class, while any other metadata falls back to the generic DataNode factory.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // Matching root metadata yields the typed element class, which is what lets the cast in the
      // element accessors below succeed.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element) {
      // A null element binds an empty list, which leaves the node without elements. Otherwise the
      // node is bound to a one-element list holding just that element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 2874231747657779172L;

    private InternalUWLPreviewInterfaceCfg gen_delegate;

    IContextElement(InternalUWLPreviewInterfaceCfg delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }
}
