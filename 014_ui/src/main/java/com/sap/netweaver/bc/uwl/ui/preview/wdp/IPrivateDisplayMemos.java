/*
 * Defines the private interface of a Web Dynpro view controller that shows memos. It declares the
 * view's action handler ids, its action accessors and a typed context tree. The root IContextNode
 * builds each child node and element by comparing node info by identity with infoContext,
 * infoControls and infoData on the shared InternalDisplayMemos delegate, and passes that delegate
 * into every wrapper it creates. The root element keeps local view state. The Controls and Data
 * nodes are mapped nodes whose elements can return their source element in the UWLPreviewInterface
 * controller. WDActionEventHandler constants describe each action's handler method, validation
 * flag and declared parameters.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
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
import java.util.List;

public interface IPrivateDisplayMemos {

  /**
   * Each id pairs a handler method name with the view name "DisplayMemos" and the component class
   * name. The method name matches both the on-action method declared below and the name in the
   * matching WDActionEventHandler constant.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_UWL_ATTACHMENT = new GCIEventHandlerId("onActionHandleUWLAttachment", "DisplayMemos", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_ALL_NOTES = new GCIEventHandlerId("onActionDisplayAllNotes", "DisplayMemos", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TOGGLE_EXPAND_ALL = new GCIEventHandlerId("onActionToggleExpandAll", "DisplayMemos", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");
  
  IWDViewController wdGetAPI ();
  IContextNode wdGetContext ();
  
  /**
   * The three String parameters follow the order declared for
   * WDActionEventHandler.HANDLE_UWL_ATTACHMENT: id, uwlActionId, sapUrl.
   */
  void onActionHandleUWLAttachment (IWDCustomEvent wdEvent, String id, String uwlActionId, String sapUrl);
  void onActionDisplayAllNotes (IWDCustomEvent wdEvent);
  void onActionToggleExpandAll (IWDCustomEvent wdEvent);
  IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController ();
  IPublicUWLService wdGetUWLServiceController ();
  
  IWDAction wdGetHandleUWLAttachmentAction ();
  IWDAction wdGetDisplayAllNotesAction ();
  IWDAction wdGetToggleExpandAllAction ();
  
  /**
   * The handler argument is one of the WDActionEventHandler constants; the named variant also
   * takes an explicit action name besides the alias.
   */
  IWDAction wdCreateAction (WDActionEventHandler handler, String alias);
  IWDAction wdCreateNamedAction (WDActionEventHandler handler, String name, String alias);
  
  
  /**
   * Root data node of the view context, and the only place that decides which typed wrapper class
   * each node and element becomes.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -3641500985662935373L;
    private InternalDisplayMemos gen_delegate;
    
    IContextNode(InternalDisplayMemos delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Matching uses reference equality (==) against the delegate's node info objects, not equals.
     * Node info that matches none of the three falls through to the DataNode default and gets no
     * typed wrapper.
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node p, NodeElement e)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, p);
      } else if (nodeInfo == gen_delegate.infoControls)
      {
        return new IControlsNode(gen_delegate, nodeInfo, p);
      } else if (nodeInfo == gen_delegate.infoData)
      {
        return new IDataNode(gen_delegate, nodeInfo, p);
      } 
      return super.createNode(nodeInfo, p, e);
    }
    
    /**
     * The root element is built without the mappedReference, while Controls and Data elements
     * receive it, since those two are mapped nodes.
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object mappedReference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoControls)
      {
        return new IControlsElement(gen_delegate, nodeInfo, mappedReference);
      } else if (nodeInfo == gen_delegate.infoData)
      {
        return new IDataElement(gen_delegate, nodeInfo, mappedReference);
      } 
      return super.doCreateElement(nodeInfo, mappedReference);
    }
  
    public IWDContext wdGetAPI() { return getContext(); }
  
    public IContextElement createContextElement() { return (IContextElement) createElement(); }
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }
    /**
     * A null element binds an empty list, which clears the node; otherwise the node is bound to a
     * one-element list holding that element.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }
    public IContextElement currentContextElement() { return (IContextElement) getCurrentElement(); }
  
    /**
     * The cast holds because createNode above builds an IControlsNode whenever the node info is
     * infoControls.
     */
    public IControlsNode nodeControls() { return (IControlsNode) getChildNode(gen_delegate.infoControls); }
      
    public IControlsElement currentControlsElement() { return (IControlsElement) nodeControls().getCurrentElement(); }
  
    /**
     * Calls doCreateElement directly with a null mapped reference, so the element is created but
     * not added to any node. createAndAddControlsElement instead goes through the child node and
     * adds the element.
     */
    public IControlsElement createControlsElement() { return (IControlsElement) doCreateElement(gen_delegate.infoControls, null); }
    public IControlsElement createAndAddControlsElement() { return (IControlsElement) nodeControls().createAndAddElement(); }
  
  
    public IDataNode nodeData() { return (IDataNode) getChildNode(gen_delegate.infoData); }
      
    public IDataElement currentDataElement() { return (IDataElement) nodeData().getCurrentElement(); }
  
    /**
     * Same split as for Controls: this creates a detached element with no mapped reference, and
     * the next method creates one and adds it through the Data node.
     */
    public IDataElement createDataElement() { return (IDataElement) doCreateElement(gen_delegate.infoData, null); }
    public IDataElement createAndAddDataElement() { return (IDataElement) nodeData().createAndAddElement(); }
    
  }
  
  
  /**
   * Attributes are read and written by position: 0 expandAll, 1 displaySize, 2 scrollHeight. Each
   * String constant holds the attribute name used elsewhere to refer to it.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 3569784374517191052L;
    private InternalDisplayMemos gen_delegate;
  
    IContextElement(InternalDisplayMemos delegate, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }
      public static final String EXPAND_ALL = "expandAll";
      
      /**
       * The index passed to gciGetBoolean and gciSetBoolean must match the attribute's position in
       * the node info; a wrong index reads another attribute.
       */
      public boolean getExpandAll() { return gciGetBoolean(0); }
      public void setExpandAll(boolean value) { gciSetBoolean(0, value); }
      
      public static final String DISPLAY_SIZE = "displaySize";
      
      public int getDisplaySize() { return gciGetInt(1); }
      public void setDisplaySize(int value) { gciSetInt(1, value); }
      
      public static final String SCROLL_HEIGHT = "scrollHeight";
      
      public String getScrollHeight() { return gciGetString(2); }
      public void setScrollHeight(String value) { gciSetString(2, value); }
      
  }
  
  
  /**
   * Mapped node for the controls data; its typed helpers mirror the ones on the root node but act
   * on this node directly.
   */
  public static class IControlsNode extends MappedNode
  {
    private static final long serialVersionUID = 4615475502993289218L;
    private InternalDisplayMemos gen_delegate;
    
    IControlsNode(InternalDisplayMemos delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    public IControlsElement createControlsElement() { return (IControlsElement) createElement(); }
    public IControlsElement createAndAddControlsElement() { return (IControlsElement) createAndAddElement(); }
    public void bind(IControlsElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }
    public IControlsElement currentControlsElement() { return (IControlsElement) getCurrentElement(); }
  
  }
  
  
  public static class IControlsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -175799563985686081L;
    private InternalDisplayMemos gen_delegate;
  
    IControlsElement(InternalDisplayMemos delegate, IGCINodeInfo nodeInfo, Object mappedReference)
    {
      super(nodeInfo, mappedReference);
      gen_delegate = delegate;
    }
  
    /**
     * Returns the element this one is mapped to, cast to the UWLPreviewInterface controller's
     * Controls element type.
     */
    public IPublicUWLPreviewInterface.IControlsElement mappedControlsElement() 
    {
      return (IPublicUWLPreviewInterface.IControlsElement) wdGetMappedElement();
    }
  
    public static final String DISPLAY_MEMOS = "displayMemos";
    
    public boolean getDisplayMemos() { return gciGetBoolean(0); }
    public void setDisplayMemos(boolean value) { gciSetBoolean(0, value); }
      
    public static final String ATTACHMENT_LIST = "attachmentList";
    
    /**
     * Kept as a raw List, so nothing here fixes what type the list entries are.
     */
    @SuppressWarnings("unchecked")
    public List getAttachmentList() { return (List)gciGetObject(1);      }
    @SuppressWarnings("unchecked")
    public void setAttachmentList(List value) { gciSetObject(1, value);      }
      
    public static final String CURRENT_ITEM_ID = "currentItemId";
    
    /**
     * Item id stored as a long at position 2, after displayMemos at 0 and attachmentList at 1.
     */
    public long getCurrentItemId() { return gciGetLong(2); }
    public void setCurrentItemId(long value) { gciSetLong(2, value); }
  }
  
  
  /**
   * Mapped node holding the UWL view and item; its helpers work like those of IControlsNode.
   */
  public static class IDataNode extends MappedNode
  {
    private static final long serialVersionUID = -3467565588487010317L;
    private InternalDisplayMemos gen_delegate;
    
    IDataNode(InternalDisplayMemos delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    public IDataElement createDataElement() { return (IDataElement) createElement(); }
    public IDataElement createAndAddDataElement() { return (IDataElement) createAndAddElement(); }
    public void bind(IDataElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }
    public IDataElement currentDataElement() { return (IDataElement) getCurrentElement(); }
  
  }
  
  
  public static class IDataElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 1744183635007319064L;
    private InternalDisplayMemos gen_delegate;
  
    IDataElement(InternalDisplayMemos delegate, IGCINodeInfo nodeInfo, Object mappedReference)
    {
      super(nodeInfo, mappedReference);
      gen_delegate = delegate;
    }
  
    /**
     * Returns the source element in the UWLPreviewInterface controller, cast to its Data element
     * type.
     */
    public IPublicUWLPreviewInterface.IDataElement mappedDataElement() 
    {
      return (IPublicUWLPreviewInterface.IDataElement) wdGetMappedElement();
    }
  
    public static final String UWL_VIEW = "uwlView";
    
    /**
     * The stored Object is cast to UWLView, so any other type stored at position 0 makes this
     * getter throw ClassCastException.
     */
    public UWLView getUwlView() { return (UWLView)gciGetObject(0); }
    public void setUwlView(UWLView value) { gciSetObject(0, value); }
      
    public static final String UWL_ITEM = "uwlItem";
    
    /**
     * Same rule for position 1, which must hold an Item.
     */
    public Item getUwlItem() { return (Item)gciGetObject(1); }
    public void setUwlItem(Item value) { gciSetObject(1, value); }
  }
  

  /**
   * Enum-like class: the constructor is private, so the three constants below are its only
   * instances.
   */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 2399110535986205316L;
  
    private WDActionEventHandler(String name, boolean isValidating, Object[] declaredParameters)
    {
      super(name, isValidating, declaredParameters);
    }
  
    /**
     * Validating action whose parameters are declared as name and Java type pairs, in the order
     * the handler method takes them.
     */
    public static final WDActionEventHandler HANDLE_UWL_ATTACHMENT
      = new WDActionEventHandler("onActionHandleUWLAttachment", true, new Object[]
      { new String[] { "id" , "java.lang.String" }, 
        new String[] { "uwlActionId" , "java.lang.String" }, 
        new String[] { "sapUrl" , "java.lang.String" }  
      });
  
    /**
     * Validating action with no parameters; NO_PARAMETERS comes from GCIActionEventHandlerEnum.
     */
    public static final WDActionEventHandler DISPLAY_ALL_NOTES
      = new WDActionEventHandler("onActionDisplayAllNotes", true, NO_PARAMETERS);
  
    /**
     * Also validating and parameterless; its handler onActionToggleExpandAll takes only the event.
     */
    public static final WDActionEventHandler TOGGLE_EXPAND_ALL
      = new WDActionEventHandler("onActionToggleExpandAll", true, NO_PARAMETERS);
  }

}
