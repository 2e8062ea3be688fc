/*
 * Declares what an item-detail view controller in the Web Dynpro framework must offer: two
 * event-handler ids, firing the StartForward plug, two handlers, access to a detail interface
 * controller and a service controller, and action factories. The nested classes give typed access
 * to the view context. The root IContextNode chooses a typed node or element class by comparing
 * node info identity with the delegate's infoContext, infoData and infoStateInformation. The Data
 * and StateInformation nodes are mapped nodes, and their elements read and write attributes by
 * fixed index. Every typed node and element keeps the delegate it was built with.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateUWLItemDetailMain 
{

  /**
   * Identifies the loadCompleted handler by handler name, view name and component name, so the
   * framework can route an event to this view's method.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_LOAD_COMPLETED = new GCIEventHandlerId("loadCompleted", "UWLItemDetailMain", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

  /**
   * Identifies the onPlughandleAction handler in the same view and component as the id above.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGHANDLE_ACTION = new GCIEventHandlerId("onPlughandleAction", "UWLItemDetailMain", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * Fires the StartForward outbound plug with an item id and view id, the same pair of values the
   * StateInformation element stores.
   */
  public void wdFirePlugStartForward(long itemId, java.lang.String viewId);

  /**
   * Receives the loaded item and view alongside the event, matching the uwlItem and uwlView
   * attributes of the Data element.
   */
  public void loadCompleted(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.Item item, com.sap.netweaver.bc.uwl.config.UWLView uwlView);

  public void onPlughandleAction(IWDCustomEvent wdEvent, java.lang.String handleId);

  public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController();

  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Creates an action bound to one of this view's WDActionEventHandler values; the named variant
   * also sets a name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, java.lang.String description);

  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, java.lang.String name, java.lang.String description);

  public static class IContextNode extends DataNode
  {

    private static final long serialVersionUID = -6548848856358209371L;
    /**
     * Holds the node infos that createNode and doCreateElement compare against, and is handed to
     * every child node and element created here.
     */
    private InternalUWLItemDetailMain gen_delegate;

    IContextNode(InternalUWLItemDetailMain delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) 
    {
      // Comparison is by identity, so only the exact info objects held by the delegate get typed
      // classes; any other info falls through to the superclass.
      if(nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if(nodeInfo == gen_delegate.infoData)
      {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      else if(nodeInfo == gen_delegate.infoStateInformation)
      {
        return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Passes the reference on to mapped elements, while the context element takes no reference.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
    {
      if(nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if(nodeInfo == gen_delegate.infoData)
      {
        return new IDataElement(gen_delegate, nodeInfo, reference);
      }
      else if(nodeInfo == gen_delegate.infoStateInformation)
      {
        return new IStateInformationElement(gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list and so leaves the node with no elements; otherwise the
      // node holds exactly that one element.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    public IDataNode nodeData()
    {
      // The cast holds because createNode builds an IDataNode for infoData.
      return (IDataNode)getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement()
    {
      // Goes through the Data child node, so the result is that node's current element, not one of
      // the root node.
      return (IDataElement)nodeData().getCurrentElement();
    }

    public IDataElement createDataElement()
    {
      // Builds the element directly with a null reference and does not add it to any node, unlike
      // createAndAddDataElement, which adds it to the Data child node.
      return (IDataElement)doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)this.nodeData().createAndAddElement();
    }

    public IStateInformationNode nodeStateInformation()
    {
      return (IStateInformationNode)getChildNode(gen_delegate.infoStateInformation);
    }

    public IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement)nodeStateInformation().getCurrentElement();
    }

    public IStateInformationElement createStateInformationElement()
    {
      return (IStateInformationElement)doCreateElement(gen_delegate.infoStateInformation, null);
    }

    public IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement)this.nodeStateInformation().createAndAddElement();
    }

  }

  public static class IContextElement extends DataNodeElement
  {

    private static final long serialVersionUID = -1767197804626338073L;
    private InternalUWLItemDetailMain gen_delegate;

    IContextElement(InternalUWLItemDetailMain delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

  }

  /**
   * Mapped node whose elements map onto the detail interface controller's Data elements.
   */
  public static class IDataNode extends MappedNode
  {

    private static final long serialVersionUID = -8311705974125140687L;
    private InternalUWLItemDetailMain gen_delegate;

    IDataNode(InternalUWLItemDetailMain delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IDataElement createDataElement()
    {
      return (IDataElement)createElement();
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)createAndAddElement();
    }

    public void bind(IDataElement element)
    {
      // Same binding rule as the root node: null clears the node, otherwise a one-element list.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement)this.getCurrentElement();
    }

  }

  public static class IDataElement extends MappedNodeElement
  {

    private static final long serialVersionUID = -1163164235724104713L;
    private InternalUWLItemDetailMain gen_delegate;

    IDataElement(InternalUWLItemDetailMain delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

    public IPublicUWLDetailInterface.IDataElement mappedDataElement()
    {
      // Casts the element this one maps to into the public detail interface's Data element type.
      return (IPublicUWLDetailInterface.IDataElement) wdGetMappedElement();
    }

    /**
     * Attribute name for the view; its getter and setter use index 0, so the index order must
     * match the attribute order of the node info.
     */
    public static final java.lang.String UWL_VIEW = "uwlView";

    public com.sap.netweaver.bc.uwl.config.UWLView getUwlView()
    {
      // The stored value comes back as Object and is cast, so a value of another type fails here
      // with ClassCastException.
      return (com.sap.netweaver.bc.uwl.config.UWLView)gciGetObject(0);
    }

    public void setUwlView(com.sap.netweaver.bc.uwl.config.UWLView value)
    {
      gciSetObject(0, value);
    }

    public static final java.lang.String UWL_ITEM = "uwlItem";

    public com.sap.netweaver.bc.uwl.Item getUwlItem()
    {
      // Reads index 1, the uwlItem attribute, with the same cast as index 0.
      return (com.sap.netweaver.bc.uwl.Item)gciGetObject(1);
    }

    public void setUwlItem(com.sap.netweaver.bc.uwl.Item value)
    {
      gciSetObject(1, value);
    }

  }

  /**
   * Mapped node whose elements map onto the detail interface controller's StateInformation
   * elements.
   */
  public static class IStateInformationNode extends MappedNode
  {

    private static final long serialVersionUID = 5588187745502409138L;
    private InternalUWLItemDetailMain gen_delegate;

    IStateInformationNode(InternalUWLItemDetailMain delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IStateInformationElement createStateInformationElement()
    {
      return (IStateInformationElement)createElement();
    }

    public IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement)createAndAddElement();
    }

    public void bind(IStateInformationElement element)
    {
      // Null clears the node; a non-null element becomes its only element.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement)this.getCurrentElement();
    }

  }

  public static class IStateInformationElement extends MappedNodeElement
  {

    private static final long serialVersionUID = -1940388461276411737L;
    private InternalUWLItemDetailMain gen_delegate;

    IStateInformationElement(InternalUWLItemDetailMain delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

    public IPublicUWLDetailInterface.IStateInformationElement mappedStateInformationElement()
    {
      // Casts the mapped element to the public detail interface's StateInformation element type.
      return (IPublicUWLDetailInterface.IStateInformationElement) wdGetMappedElement();
    }

    public static final java.lang.String VIEW_ID = "viewId";

    public java.lang.String getViewId()
    {
      // Reads the viewId string at index 0; itemId is the long at index 1.
      return gciGetString(0);
    }

    public void setViewId(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public static final java.lang.String ITEM_ID = "itemId";

    public long getItemId()
    {
      // Returns a primitive long, so the value is read with gciGetLong and not as an object.
      return gciGetLong(1);
    }

    public void setItemId(long value)
    {
      gciSetLong(1, value);
    }

  }

  /**
   * The private constructor means only this class itself can define handler values for
   * wdCreateAction and wdCreateNamedAction.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum 
  {

    private static final long serialVersionUID = -8370338274448151599L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

  }

}
