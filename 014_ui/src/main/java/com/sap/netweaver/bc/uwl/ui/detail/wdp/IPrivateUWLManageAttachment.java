/*
 * Declares what an attachment-management view controller must offer: handler ids for
 * onPlugDoneReturned and onPlugStart, firing the ReturnToCaller and StartManager plugs, access to
 * the detail interface controller, and action factories. The typed context has a root node and one
 * mapped Data node, whose elements hold uwlView at index 0 and uwlItem at index 1. The root node
 * chooses typed classes by comparing node info identity with the delegate's infoContext and
 * infoData, and passes any other info to the superclass. There is no StateInformation node here,
 * so each factory has only two branches.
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

public interface IPrivateUWLManageAttachment 
{

  /**
   * Identifies the onPlugDoneReturned handler of the UWLManageAttachment view within the
   * component.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DONE_RETURNED = new GCIEventHandlerId("onPlugDoneReturned", "UWLManageAttachment", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

  /**
   * Identifies the onPlugStart handler of the same view.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START = new GCIEventHandlerId("onPlugStart", "UWLManageAttachment", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  public void wdFirePlugReturnToCaller();

  /**
   * Fires the StartManager plug with both an item id and the item object.
   */
  public void wdFirePlugStartManager(long itemId, com.sap.netweaver.bc.uwl.Item item);

  public void onPlugDoneReturned(IWDCustomEvent wdEvent);

  public void onPlugStart(IWDCustomEvent wdEvent);

  public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController();

  public IWDAction wdCreateAction(WDActionEventHandler handler, java.lang.String description);

  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, java.lang.String name, java.lang.String description);

  public static class IContextNode extends DataNode 
  {

    private static final long serialVersionUID = 8516442403670723694L;
    /**
     * Supplies the node infos used to pick the typed classes, and is passed to each child node and
     * element.
     */
    private InternalUWLManageAttachment gen_delegate;

    IContextNode(InternalUWLManageAttachment delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) 
    {
      // An identity match on infoContext or infoData yields a typed node; anything else is built
      // by the superclass.
      if(nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if(nodeInfo == gen_delegate.infoData)
      {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
    {
      // Context elements take no reference, while Data elements pass the reference on for mapping.
      if(nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if(nodeInfo == gen_delegate.infoData)
      {
        return new IDataElement(gen_delegate, nodeInfo, reference);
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
      // A null element binds an empty list; otherwise the node holds only the given element.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    public IDataNode nodeData()
    {
      // The cast relies on createNode returning an IDataNode for infoData.
      return (IDataNode)getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement)nodeData().getCurrentElement();
    }

    public IDataElement createDataElement()
    {
      // Creates a Data element with a null reference and leaves it unattached;
      // createAndAddDataElement below adds one to the Data child node instead.
      return (IDataElement)doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)this.nodeData().createAndAddElement();
    }

  }

  public static class IContextElement extends DataNodeElement 
  {

    private static final long serialVersionUID = -958571554367713969L;
    private InternalUWLManageAttachment gen_delegate;

    IContextElement(InternalUWLManageAttachment delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

  }

  public static class IDataNode extends MappedNode 
  {

    private static final long serialVersionUID = -2162491981734690937L;
    private InternalUWLManageAttachment gen_delegate;

    IDataNode(InternalUWLManageAttachment delegate, IGCINodeInfo nodeInfo, Node parent)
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
      // Null clears the Data node; a non-null element becomes its only element.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement)this.getCurrentElement();
    }

  }

  public static class IDataElement extends MappedNodeElement 
  {

    private static final long serialVersionUID = -4544617046161066237L;
    private InternalUWLManageAttachment gen_delegate;

    IDataElement(InternalUWLManageAttachment delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

    public IPublicUWLDetailInterface.IDataElement mappedDataElement()
    {
      // Returns the detail interface controller's Data element that this element maps to.
      return (IPublicUWLDetailInterface.IDataElement) wdGetMappedElement();
    }

    public static final java.lang.String UWL_VIEW = "uwlView";

    public com.sap.netweaver.bc.uwl.config.UWLView getUwlView()
    {
      // Index 0 holds uwlView; the cast fails if another type was stored there.
      return (com.sap.netweaver.bc.uwl.config.UWLView)gciGetObject(0);
    }

    public void setUwlView(com.sap.netweaver.bc.uwl.config.UWLView value)
    {
      gciSetObject(0, value);
    }

    public static final java.lang.String UWL_ITEM = "uwlItem";

    public com.sap.netweaver.bc.uwl.Item getUwlItem()
    {
      // Index 1 holds uwlItem, read with the same cast.
      return (com.sap.netweaver.bc.uwl.Item)gciGetObject(1);
    }

    public void setUwlItem(com.sap.netweaver.bc.uwl.Item value)
    {
      gciSetObject(1, value);
    }

  }

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum 
  {

    private static final long serialVersionUID = -7251589229737362727L;

    /**
     * The private constructor keeps the creation of handler values inside this class.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

  }

}
