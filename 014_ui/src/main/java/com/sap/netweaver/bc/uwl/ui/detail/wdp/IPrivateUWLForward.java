/*
 * Declares the private controller API of the UWLForward view. It holds ids for two event handlers,
 * typed action creation, access to the forward component interface, the outgoing plug fired by
 * wdFirePlugDone, and the two inbound plug handlers. The nested IContextNode and IContextElement
 * give a typed root context. Their factory methods check the requested node info by identity
 * against the delegate's infoContext and build the typed classes only for that node, leaving every
 * other node info to the generic DataNode behaviour.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IExternalUWLForwardInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLForward
{
  /**
   * Each id pairs a handler name with the view UWLForward and the UWLDetail component; the two
   * names match the onPlughandleReturn and onPlugStartForwardItem methods declared below.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGHANDLE_RETURN = new GCIEventHandlerId("onPlughandleReturn", "UWLForward", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_FORWARD_ITEM = new GCIEventHandlerId("onPlugStartForwardItem", "UWLForward", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

  public IWDViewController wdGetAPI();
  public IPrivateUWLForward.IContextNode wdGetContext();

  /**
   * Typed enumeration of this view's action handlers; the private constructor means only code
   * inside this class can create values for wdCreateAction and wdCreateNamedAction.
   */
  final public class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2398590947907703429L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }

  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String defaultCaption);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String name, String defaultCaption);
  public IExternalUWLForwardInterface wdGetUWLForwardInterface();
  public void wdFirePlugDone();
  /**
   * Inbound plug handler that receives a list of results and a success flag alongside the event.
   */
  public void onPlughandleReturn(IWDCustomEvent wdEvent, java.util.List results, boolean success);
  /**
   * Inbound plug handler that receives the item id as a long and the view id as a string, the same
   * pair of values the detail view keeps in its StateInformation element.
   */
  public void onPlugStartForwardItem(IWDCustomEvent wdEvent, long itemId, java.lang.String viewId);

  /**
   * Root context node of this view, typed so that callers get IContextElement instead of a plain
   * NodeElement.
   */
  public static class IContextNode extends DataNode
  {
    /**
     * Constructor of IContextNode
     */
    IContextNode(InternalUWLForward delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    /**
     * Supplies the infoContext node info that both factory methods compare against.
     */
    private InternalUWLForward gen_delegate;

    /**
     * Adapted version of createNode method
     */
    protected Node createNode(IGCINodeInfo childInfo, Node childParentNode, NodeElement parentElement)
    {
      // Comparison is by reference (==), so only the exact info object held by the delegate yields
      // the typed node.
      if (childInfo == gen_delegate.infoContext)
      {
        return new IPrivateUWLForward.IContextNode(gen_delegate, childInfo, childParentNode);
      }
      return super.createNode(childInfo, childParentNode, parentElement);
    }

    /**
     * Adapted version of createElement method
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // Same identity test as createNode; any other node info gets the base element with the given
      // reference.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IPrivateUWLForward.IContextElement(gen_delegate, nodeInfo);
      }
      else
      return super.doCreateElement(nodeInfo, reference);
    }

    private static final long serialVersionUID = -8335006629806724559L;

    /**
     * Retrieves the context associated with this node.
     */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * Creates a new element for this node.
     */
    public IContextElement createContextElement()
    {
      // The cast relies on doCreateElement above returning an IContextElement for infoContext.
      return (IContextElement) createElement();
    }

    /**
     * Creates a new element for this node and inserts it into the associated dataset.
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    /**
     * Binds the given element to this node, or clears the node when the element is null
     */
    public void bind(IContextElement element)
    {
      // A singleton list means that after binding, the node holds at most one element.
      bind(element==null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
    }

    /**
     * Retrieves the context element that is currently selected
     */
    public IPrivateUWLForward.IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

  }

  /**
   * Element of the root node; it declares no attributes of its own and only keeps the delegate.
   */
  public static class IContextElement extends DataNodeElement
  {
    /**
     * Constructor of IContextElement
     */
    IContextElement(InternalUWLForward delegate, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }
    private InternalUWLForward gen_delegate;
    private static final long serialVersionUID = 5663233640786291058L;
  }

}
