package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IExternalUWLPreviewInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

/**
 * Private controller API of the detail view: event handler ids, action factories, plug firing, the
 * handler methods and typed access to the view context with its Data and StateInformation child
 * nodes.
 */
public interface IPrivateUWLDetailView
{
  /**
   * Each handler id is keyed by handler name, owning controller name and component name, so
   * renaming a handler method means changing the matching string here too.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_LOAD_ITEM_DATA = new GCIEventHandlerId("loadItemData", "UWLDetailView", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_REQUEST_TO_RETURN_TO_CALLING_PAGE = new GCIEventHandlerId("onPlugRequestToReturnToCallingPage", "UWLDetailView", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_RESET_DETAIL_CONTEXT = new GCIEventHandlerId("onResetDetailContext", "UWLDetailView", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_FROM_ACTION = new GCIEventHandlerId("onPlugReturnFromAction", "UWLDetailView", "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

  public IWDViewController wdGetAPI();
  public IPrivateUWLDetailView.IContextNode wdGetContext();

  /**
   * Action handler enum; the private constructor means values come only from within this class,
   * and this view declares no constants, so it has no actions of its own yet.
   */
  final public class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -7802076964945224247L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }

  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String defaultCaption);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String name, String defaultCaption);
  public IExternalUWLPreviewInterface wdGetUWLPreviewComponentInterface();
  public IWDComponentUsage wdGetUWLPreviewComponentComponentUsage();
  public void wdFirePlugHandleAction(java.lang.String actionName);
  public void wdFirePlugRestartViews();
  /**
   * Receives the item and its configured view, which fit the uwlItem and uwlView attributes of the
   * Data node.
   */
  public void loadItemData(IWDCustomEvent wdEvent, Item item, UWLView uwlView);
  public void onPlugRequestToReturnToCallingPage(IWDCustomEvent wdEvent, java.lang.String portalAddress);
  public void onResetDetailContext(IWDCustomEvent wdEvent);
  public void onPlugReturnFromAction(IWDCustomEvent wdEvent);
  public IPublicUWLCustomViewInterfaceView wdGetUWLCustomViewInterfaceViewController();
  public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController();
  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Typed root context node; it picks the typed subclass for each child node and element by
   * comparing node info identity with the delegate's info fields.
   */
  public static class IContextNode extends DataNode
  {
    /**
     * Constructor of IContextNode
     */
    IContextNode(InternalUWLDetailView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    private InternalUWLDetailView gen_delegate;

    /**
     * Adapted version of createNode method
     */
    protected Node createNode(IGCINodeInfo childInfo, Node childParentNode, NodeElement parentElement)
    {
      // Matching is by reference, not equality, so only the exact info objects held by the
      // delegate give typed nodes; any other info falls back to a plain node, and the casts in the
      // accessors below would then fail.
      if (childInfo == gen_delegate.infoContext)
      {
        return new IPrivateUWLDetailView.IContextNode(gen_delegate, childInfo, childParentNode);
      }
      if (childInfo == gen_delegate.infoData)
      {
        return new IPrivateUWLDetailView.IDataNode(gen_delegate, childInfo, childParentNode);
      }
      if (childInfo == gen_delegate.infoStateInformation)
      {
        return new IPrivateUWLDetailView.IStateInformationNode(gen_delegate, childInfo, childParentNode);
      }
      // Unknown child infos go to the generic framework node.
      return super.createNode(childInfo, childParentNode, parentElement);
    }

    /**
     * Adapted version of createElement method
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IPrivateUWLDetailView.IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoData)
      {
        // Data and StateInformation elements keep the reference passed in, which links them to the
        // mapped source element; root context elements take none.
        return new IPrivateUWLDetailView.IDataElement(gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == gen_delegate.infoStateInformation)
      {
        return new IPrivateUWLDetailView.IStateInformationElement(gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    private static final long serialVersionUID = 796710317573697744L;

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
      // A null element clears the node by binding an empty list; otherwise the node holds exactly
      // that one element.
      bind(element==null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
    }

    /**
     * Retrieves the context element that is currently selected
     */
    public IPrivateUWLDetailView.IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Accesses the child node 'Data' from the current element
     */
    public IPrivateUWLDetailView.IDataNode nodeData()
    {
      // Reads the child node of the currently selected root element, so the result follows the
      // lead selection.
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    /**
     * Retrieves the 'Data' child element that is currently selected
     */
    public IPrivateUWLDetailView.IDataElement currentDataElement()
    {
      // Null if the Data node has no current element.
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Creates a new context element for node 'Data'
     */
    public IPrivateUWLDetailView.IDataElement createDataElement()
    {
      // Builds the element straight from the Data node info without adding it anywhere; the caller
      // has to bind or add it.
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    /**
     * Creates a new context element for node 'Data' and adds it to the 'Data' node.
     */
    public IPrivateUWLDetailView.IDataElement createAndAddDataElement()
    {
      // Unlike createDataElement, this adds the new element to the Data node of the current root
      // element.
      return (IDataElement) nodeData().createAndAddElement();
    }

    /**
     * Accesses the child node 'StateInformation' from the current element
     */
    public IPrivateUWLDetailView.IStateInformationNode nodeStateInformation()
    {
      return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
    }

    /**
     * Retrieves the 'StateInformation' child element that is currently selected
     */
    public IPrivateUWLDetailView.IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    /**
     * Creates a new context element for node 'StateInformation'
     */
    public IPrivateUWLDetailView.IStateInformationElement createStateInformationElement()
    {
      // Unattached like createDataElement; it only exists once bound or added.
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }

    /**
     * Creates a new context element for node 'StateInformation' and adds it to the 'StateInformation' node.
     */
    public IPrivateUWLDetailView.IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }

  }

  public static class IContextElement extends DataNodeElement
  {
    /**
     * Constructor of IContextElement
     */
    IContextElement(InternalUWLDetailView delegate, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }
    private InternalUWLDetailView gen_delegate;
    private static final long serialVersionUID = -3938725054167422317L;
  }

  /**
   * Node Data
   */
  public static class IDataNode extends MappedNode
  {
    /**
     * Constructor of IDataNode
     */
    IDataNode(InternalUWLDetailView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    private InternalUWLDetailView gen_delegate;
    private static final long serialVersionUID = 3033000272760072276L;

    /**
     * Creates a new element for this node.
     */
    public IDataElement createDataElement()
    {
      return (IDataElement) createElement();
    }

    /**
     * Creates a new element for this node and inserts it into the associated dataset.
     */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) createAndAddElement();
    }

    /**
     * Binds the given element to this node, or clears the node when the element is null
     */
    public void bind(IDataElement element)
    {
      bind(element==null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
    }

    /**
     * Retrieves the context element that is currently selected
     */
    public IPrivateUWLDetailView.IDataElement currentDataElement()
    {
      return (IDataElement) getCurrentElement();
    }

  }

  /**
   * Node Element Data
   */
  public static class IDataElement extends MappedNodeElement
  {
    /**
     * Constructor of IDataElement
     */
    IDataElement(InternalUWLDetailView delegate, IGCINodeInfo nodeInfo, Object reference)
    {
      super(nodeInfo,reference);
      gen_delegate = delegate;
    }
    private InternalUWLDetailView gen_delegate;
    private static final long serialVersionUID = 6182394941526913962L;

    /**
     * type-safe accessor for mapped context element
     */
    public IPublicUWLDetailInterface.IDataElement mappedDataElement()
    {
      // The cast holds only while the node stays mapped to the detail interface controller's Data
      // node.
      return (IPublicUWLDetailInterface.IDataElement)wdGetMappedElement();
    }

    /**
     * Attribute name constants let code address attributes by string; the getters and setters
     * below address the same attributes by slot index.
     */
    public static final String UWL_VIEW = "uwlView";
    public UWLView getUwlView()
    {
      // Slot 0 holds uwlView and slot 1 uwlItem; reordering the attributes changes these indices.
      return (UWLView)gciGetObject(0);
    }
    public void setUwlView(UWLView value)
    {
      gciSetObject(0,value);
    }
    public static final String UWL_ITEM = "uwlItem";
    public Item getUwlItem()
    {
      return (Item)gciGetObject(1);
    }
    public void setUwlItem(Item value)
    {
      gciSetObject(1,value);
    }

  }

  /**
   * Node StateInformation
   */
  public static class IStateInformationNode extends MappedNode
  {
    /**
     * Constructor of IStateInformationNode
     */
    IStateInformationNode(InternalUWLDetailView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    private InternalUWLDetailView gen_delegate;
    private static final long serialVersionUID = -2639905572008969509L;

    /**
     * Creates a new element for this node.
     */
    public IStateInformationElement createStateInformationElement()
    {
      return (IStateInformationElement) createElement();
    }

    /**
     * Creates a new element for this node and inserts it into the associated dataset.
     */
    public IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement) createAndAddElement();
    }

    /**
     * Binds the given element to this node, or clears the node when the element is null
     */
    public void bind(IStateInformationElement element)
    {
      bind(element==null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
    }

    /**
     * Retrieves the context element that is currently selected
     */
    public IPrivateUWLDetailView.IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement) getCurrentElement();
    }

  }

  /**
   * Node Element StateInformation
   */
  public static class IStateInformationElement extends MappedNodeElement
  {
    /**
     * Constructor of IStateInformationElement
     */
    IStateInformationElement(InternalUWLDetailView delegate, IGCINodeInfo nodeInfo, Object reference)
    {
      super(nodeInfo,reference);
      gen_delegate = delegate;
    }
    private InternalUWLDetailView gen_delegate;
    private static final long serialVersionUID = -4733138485051848067L;

    /**
     * type-safe accessor for mapped context element
     */
    public IPublicUWLDetailInterface.IStateInformationElement mappedStateInformationElement()
    {
      // The cast holds only while the node stays mapped to the detail interface controller's
      // StateInformation node.
      return (IPublicUWLDetailInterface.IStateInformationElement)wdGetMappedElement();
    }

    public static final String VIEW_ID = "viewId";
    public String getViewId()
    {
      // Slot 0 is the string viewId and slot 1 the long itemId; the slot typed accessors have to
      // match each attribute's declared type.
      return (String)gciGetString(0);
    }
    public void setViewId(String value)
    {
      gciSetString(0,value);
    }
    public static final String ITEM_ID = "itemId";
    public long getItemId()
    {
      return (long)gciGetLong(1);
    }
    public void setItemId(long value)
    {
      gciSetLong(1,value);
    }

  }

}
