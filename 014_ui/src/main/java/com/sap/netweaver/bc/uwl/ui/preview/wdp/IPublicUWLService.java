/*
 * Declares the public API of the UWL service controller: access to the controller, its context,
 * the user's locale and a service helper. It also defines the typed root context node and element,
 * which work the same way as in the configuration interface. Each node and element holds the
 * internal service controller, and its root metadata decides when the typed classes are built.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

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

  public IWDController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * Implementations supply the locale that user-facing text in the preview should use.
   */
  public Locale getUserLocale();

  public ServiceHelper getUWLServiceHelper();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = -6860163444898540795L;

    private InternalUWLService gen_delegate;

    /**
     * Package-private constructor; the delegate is kept so that child creation can compare
     * metadata against its root info.
     */
    IContextNode(InternalUWLService delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Only metadata identical to the service controller's root info gets the typed node. Other
      // metadata uses the DataNode default, so casting those nodes to IContextNode would fail.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // The typed element is returned for root metadata only, and this is what makes the casts in
      // createContextElement and currentContextElement valid.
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
      // Null clears the node by binding an empty list; a non-null element becomes the node's
      // single element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 2572167736674504132L;

    private InternalUWLService gen_delegate;

    IContextElement(InternalUWLService delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }
}
