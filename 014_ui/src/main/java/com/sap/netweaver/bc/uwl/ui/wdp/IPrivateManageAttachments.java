/*
 * Declares the private contract of the ManageAttachments view: a typed context root node and
 * element, an action-handler type, ids for two inbound plug handlers, and the operations the view
 * implementation provides. When the framework builds the context, it calls IContextNode.createNode
 * and doCreateElement. These compare the incoming node info by reference with the delegate's
 * infoContext, so the root node and its elements come back as the typed classes declared here. Any
 * other info falls through to the DataNode defaults. The typed helpers on IContextNode only cast
 * what the base node returns, so they depend on that dispatch having produced the typed element.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;
import java.util.List;

/**
 * Private interface of the WebDynpro Java view ManageAttachments.
 */
public interface IPrivateManageAttachments {

  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = -2661202720852965157L;

    /**
     * Delegate to the view implementation.
     */
    private InternalManageAttachments gen_delegate;

    IContextElement( InternalManageAttachments delegate, final IGCINodeInfo info ) {
      super(info);

      // Keeps the view implementation for this element; the element itself exposes no attributes,
      // so the root context holds no typed values.
      this.gen_delegate = delegate;
    }

  }

  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = 2013491550333079512L;

    /**
     * Delegate to the view implementation.
     */
    private InternalManageAttachments gen_delegate;

    IContextNode( InternalManageAttachments delegate, final IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);

      // The delegate is needed later by createNode and doCreateElement, which read its infoContext
      // field to recognise the root node info.
      this.gen_delegate = delegate;
    }

    @Override
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode( final IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parentNode, final com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
      // Identity comparison: only the exact infoContext instance held by the delegate yields a
      // typed IContextNode, and an equal but distinct info object goes to the base implementation.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }

      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( final IGCINodeInfo nodeInfo, final Object reference ) {
      // Same identity test as createNode; if it did not match, the base class would build a plain
      // element and the casts in createContextElement and currentContextElement would throw
      // ClassCastException.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }

      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI() {
      // Hands out the generic context API owning this node, for callers that need more than the
      // typed accessors.
      return this.getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) this.createAndAddElement();
    }

    public void bind( final IContextElement element ) {
      // A null element binds an empty list, so the node ends up with no elements; otherwise the
      // node holds exactly this one element.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      // The cast holds because every element of this node was created through doCreateElement with
      // infoContext.
      return (IContextElement) getCurrentElement();
    }

  }

  /**
   * Action event handlers of this view.
   */
  public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = -6192055500983072683L;

    /**
     * Private constructor, so no handler values can be created from outside; this view declares
     * none in the class body.
     */
    private WDActionEventHandler( final String value, final boolean isValidating, final Object[] declaredParameters ) {
      super(value, isValidating, declaredParameters);
    }

  }

  /**
   * Pairs the handler name onPlugStartManager with view ManageAttachments in component
   * com.sap.netweaver.bc.uwl.ui.UWLMain, matching the onPlugStartManager method declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_MANAGER = new GCIEventHandlerId("onPlugStartManager", "ManageAttachments", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DONE_RETURN = new GCIEventHandlerId("onPlugDoneReturn", "ManageAttachments", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

  IContextNode wdGetContext();

  void wdFirePlugReturnToCaller();

  void wdFirePlugStartAttachmentManager( long itemId, Item item );

  /**
   * Besides the event, this handler receives the item and a raw List of dispositions whose element
   * type this signature does not fix.
   */
  void onPlugStartManager( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, Item item, List dispositions );

  void onPlugDoneReturn( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( WDActionEventHandler evenhandler, String name );

  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( WDActionEventHandler evenhandler, String name, String programmname );

}
