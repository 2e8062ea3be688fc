/*
 * Defines the typed root context of the UWL service controller and the methods it offers other
 * controllers. The context has a single root node: createNode and doCreateElement recognise the
 * delegate's infoContext by reference and pass any other metadata to the generic DataNode code.
 * Besides the controller API and typed context, the interface gives callers the user's locale and
 * the UWL ServiceHelper.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Locale;

public interface IPublicUWLService {

  // ---------------------------------------------------------------------------
  // Inner interfaces and classes
  // ---------------------------------------------------------------------------

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    /**
     * Path to this element = "Context"
     **/
    private static final long serialVersionUID = 2572167736674504132L;
    /**
     * Controller that owns infoContext; set once by the constructor.
     */
    private InternalUWLService gen_delegate;

    IContextElement (InternalUWLService delegate, IGCINodeInfo info) {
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
    private static final long serialVersionUID = -6860163444898540795L;
    private InternalUWLService gen_delegate;

    IContextNode (InternalUWLService delegate, IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode (IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parentNode,
        com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
      // Reference comparison against the delegate's root metadata; only that instance produces a
      // typed IContextNode.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      // Other metadata yields an untyped framework node, which must not be cast to IContextNode.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement (IGCINodeInfo nodeInfo,
        Object reference) {
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      // Non-root metadata gets a generic element, so casts to IContextElement hold only for this
      // node's own info.
      return super.doCreateElement(nodeInfo, reference);
    }

    public void bind (IContextElement element) {
      // Null binds an empty list, clearing the node; otherwise the node holds exactly this
      // element.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IWDContext wdGetAPI () {
      return getContext();
    }

    public IContextElement createContextElement () {
      // The cast depends on doCreateElement returning an IContextElement for infoContext; the
      // element is not added to the node.
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement () {
      // Creates the element and appends it to this node in one call.
      return (IContextElement) this.createAndAddElement();
    }

    public IContextElement currentContextElement () {
      return (IContextElement) getCurrentElement();
    }
  }

  // ---------------------------------------------------------------------------
  // Methods from interface UWLService
  // ---------------------------------------------------------------------------

  public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI ();

  public com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLService.IContextNode wdGetContext ();

  /**
   * Locale of the current user, offered to other controllers through this public interface.
   */
  public Locale getUserLocale ();

  /*
   * Gets the UWL service helper.
   */
  public ServiceHelper getUWLServiceHelper ();

}
