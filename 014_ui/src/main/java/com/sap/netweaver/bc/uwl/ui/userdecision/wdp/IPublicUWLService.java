package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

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

/**
 * This is the public interface of the controller "UWLService".
 */
public interface IPublicUWLService
{
  /* generate:begin(constants) */
  /* generate:end */

  /* generate:begin(method-signatures) */
  /**
   * Retrieves the controller API instance associated with this controller.
   * @return the controller API instance associated with this controller.
   */
  public IWDController wdGetAPI();

  /**
   * Retrieves the root context node of this controller.
   * @return the root context node of this controller.
   */
  public IContextNode wdGetContext();

  /**
   * Method getUserLocale
   */
  public Locale getUserLocale();

  /**
   * Method getUWLServiceHelper
   */
  public ServiceHelper getUWLServiceHelper();

  // the node classes:
  /**
   * Context Node class that provides access to the context nodes, associated element and node wrapper of this controller's context.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -6860163444898540795L;

    /**
     * Node infos are compared by identity against this delegate's fields to pick the typed wrapper
     * class.
     */
    private InternalUWLService gen_delegate;

    IContextNode(InternalUWLService delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /* generate:begin(create-node) */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Only the root context info gets a typed node; this controller declares no child nodes, so
      // everything else falls to the default.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    /* generate:end */

    /* generate:begin(do-create-element) */
    // Create Node Element
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // Must stay in step with createNode so the casts in the element accessors below hold.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    /* generate:end */

    /* generate:begin(get-api) */
    /**
     * Returns API wrapper for this context node.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }
    /* generate:end */

    /* generate:begin(create-element) */
    /**
     * Creates a new element for this node without adding it.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }
    /* generate:end */

    /* generate:begin(create+add-element) */
    /**
     * Creates a new element and adds it to this node.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    /* generate:end */

    /* generate:begin(bind) */
    /**
     * Binds the specified element to this node; a null element binds an empty list.
     */
    public void bind(IContextElement element) {
      // A null element binds an empty list and so clears the node; a non-null element becomes the
      // node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    /* generate:end */

    /* generate:begin(current-element) */
    /**
     * Retrieves the currently selected context node element.
     * @return the currently selected context node element.
     */
    public IContextElement currentContextElement() {
      // May be null when the node holds no element or nothing is selected.
      return (IContextElement) getCurrentElement();
    }
    /* generate:end */
  }

  /**
   * Context Node Element class that provides access to the attributes contained by the context node.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 2572167736674504132L;

    /**
     * Held only to match the other generated wrappers; this element declares no attributes of its
     * own.
     */
    private InternalUWLService gen_delegate;

    IContextElement(InternalUWLService delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }
}
