package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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

/**
 * Interface for the internal API of <code>UWLAddMemoView</code>.
 */
public interface IPrivateUWLAddMemoView
{
  /**
   * Interface for the internal typed context API of <code>UWLAddMemoView</code>.
   */
  class IContextNode
        extends DataNode
  {
  
    /**
     * Fixed serial version so a serialized context node stays compatible as long as this class
     * keeps its shape.
     */
    private static final long serialVersionUID = -3329686769111575669L;
    /**
     * The view controller that owns the node infos; createNode and doCreateElement compare against
     * its infos to choose typed subclasses.
     */
    private InternalUWLAddMemoView gen_delegate;
  
    /**
     * Constructor of typed context.
     * @param delegate
     *          the internal controller of the view
     */
    IContextNode(InternalUWLAddMemoView delegate, 
      IGCINodeInfo internalNodeInfo, Node parent
    )
    {
      // The parent is null for the root context node and is the owning node for a child.
      super(internalNodeInfo, parent);
      // The delegate must be set before any child node or element is created, because both
      // factories below dereference it.
      gen_delegate = delegate;
    }
  
    /**
     * Returns typed node classes so the casts in nodeData and nodeMemoControl succeed. The infos
     * are matched by identity, so only the exact info objects held by the delegate count. Any
     * other info falls back to a generic node, and a typed cast on that result would fail.
     */
    protected Node createNode(IGCINodeInfo internalNodeInfo, 
            Node parent, NodeElement parentElement)
    {
      // The root context node can recreate itself as the same typed class.
      if (internalNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, internalNodeInfo, parent);
      } else
      if (internalNodeInfo == gen_delegate.infoData) {
        // Data is a mapped node whose elements mirror the UWLAddMemo component context.
        return new IDataNode(gen_delegate, internalNodeInfo, parent);
      } else
      if (internalNodeInfo == gen_delegate.infoMemoControl) {
        // MemoControl is a local node holding the editor state of this view.
        return new IMemoControlNode(gen_delegate, internalNodeInfo, parent);
      } else
      {
        // Node infos that are not recognised get the framework default node, which is untyped.
        return super.createNode(internalNodeInfo, parent, parentElement);
      }
    }
  
    /**
     * Element factory matched to createNode. Only Data elements receive the mapped value; the
     * context and MemoControl elements are plain data elements, so value is ignored for them.
     */
    protected NodeElement doCreateElement(IGCINodeInfo info, 
                                                  Object value)
    {
      if (info == gen_delegate.infoContext) {
        // The root element has no attributes of its own.
        return new IContextElement(gen_delegate, info);
      } else
      if (info == gen_delegate.infoData) {
        // The value is the source element that this mapped element mirrors. When createDataElement
        // passes null, the element is not yet tied to a source.
        return new IDataElement(gen_delegate, info, value);
      } else
      if (info == gen_delegate.infoMemoControl) {
        // MemoControl elements hold their four attributes locally.
        return new IMemoControlElement(gen_delegate, info);
      } else
      {
        // Infos that are not recognised get a generic element, so a typed cast of the result would
        // fail.
        return super.doCreateElement(info, value);
      }
    }
  
    /**
     * Returns the generic context API of this node.
     * @return <code>WDContext</code>
     * @see IWDContext
     */
    public IWDContext wdGetAPI() {
      // Exposes the untyped context for generic framework calls.
      return getContext();
    }
  
    /**
     * Method for creating a typed element for <code>Context</code>.
     * @return <code>IContextElement</code>
     * @see IContextElement
     */
    public IContextElement createContextElement()
    {
      // The cast holds only because doCreateElement returns an IContextElement for infoContext.
      return (IContextElement)createElement();
    }
  
    /**
     * Method for creating a typed element for <code>Context</code> and
     * adding it to node.
     * @return <code>IContextElement</code>
     * @see IContextElement
     */
    public IContextElement createAndAddContextElement()
    { 
	// The element is added to this node as well as returned.
	return (IContextElement)createAndAddElement();
    }
  
    /**
     * Method for binding an typed element to a context.
     * @param element the element to bind, or <code>null</code> to bind an empty list
     */
    public void bind(IContextElement element)
    {
      // A null element binds an empty list, which clears the node. Any other element becomes the
      // node's only element.
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    /**
     * Method for getting current context element from node <code>Context</code>.
     * @return <code>IContextElement</code>
     * @see IContextElement
     */
    public IContextElement currentContextElement()
    {
      // May be null when the node has no lead selection.
      return (IContextElement)getCurrentElement();
    }
    
    /**
     * Interface method for getting node <code>Data</code>.
     * @return <code>IDataNode</code>
     * @see IDataNode
     */
    public IDataNode nodeData()
    {
      // The cast relies on createNode having built this child as an IDataNode.
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }
  
    /**
     * Method for getting current element from node <code>Data</code>.
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement currentDataElement()
    {
      // Returns null when Data has no current element.
      return (IDataElement) nodeData().getCurrentElement();
    }
  
    /**
     * Method for creating a typed element for node <code>Data</code>.
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement createDataElement()
    { 
	// Calls the factory directly with a null value, so the element is neither added to Data nor
	// mapped to a source element.
	return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    /**
     * Method for creating a typed element for node <code>Data</code>
     * and adding it to node.
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement createAndAddDataElement()
    { 
	// Unlike createDataElement, this adds the new element to the Data child node.
	return (IDataElement) nodeData().createAndAddElement();
    }
  
    /**
     * Interface method for getting node <code>MemoControl</code>.
     * @return <code>IMemoControlNode</code>
     * @see IMemoControlNode
     */
    public IMemoControlNode nodeMemoControl()
    {
      // The cast relies on createNode having built this child as an IMemoControlNode.
      return (IMemoControlNode) getChildNode(gen_delegate.infoMemoControl);
    }
  
    /**
     * Method for getting current element from node <code>MemoControl</code>.
     * @return <code>IMemoControlElement</code>
     * @see IMemoControlElement
     */
    public IMemoControlElement currentMemoControlElement()
    {
      // Returns null when MemoControl has no current element.
      return (IMemoControlElement) nodeMemoControl().getCurrentElement();
    }
  
    /**
     * Method for creating a typed element for node <code>MemoControl</code>.
     * @return <code>IMemoControlElement</code>
     * @see IMemoControlElement
     */
    public IMemoControlElement createMemoControlElement()
    { 
	// The element is created but not added to MemoControl; the caller must bind or add it.
	return (IMemoControlElement) doCreateElement(gen_delegate.infoMemoControl, null);
    }

    /**
     * Method for creating a typed element for node <code>MemoControl</code>
     * and adding it to node.
     * @return <code>IMemoControlElement</code>
     * @see IMemoControlElement
     */
    public IMemoControlElement createAndAddMemoControlElement()
    { 
	// Unlike createMemoControlElement, this adds the new element to the MemoControl child node.
	return (IMemoControlElement) nodeMemoControl().createAndAddElement();
    }
  }

  /**
   * Interface for the element of the typed context <code>IContextNode</code> of
   * the view <code>UWLAddMemoView</code>.
   */
  public static class IContextElement
         extends DataNodeElement
  {
    /**
     * Fixed serial version so a serialized element stays compatible as long as this class keeps
     * its shape.
     */
    private static final long serialVersionUID = -4331870238596905021L;
    /**
     * Stored for symmetry with the other typed elements; this class does not read it.
     */
    private InternalUWLAddMemoView gen_delegate;

    /**
     * Constructor of typed element.
     * @param info
     *          the node info of the element
     */
    IContextElement(InternalUWLAddMemoView delegate, IGCINodeInfo info)
    {
      // There is no value argument, so this element holds no attributes beyond what its info
      // declares.
      super(info);
      gen_delegate = delegate;
    }
  }

  /**
   * Interface for the typed context node <code>Data</code>
   * of the View <code>UWLAddMemoView</code>.
   */
  public static class IDataNode
         extends MappedNode
  {
    /**
     * Fixed serial version so a serialized mapped node stays compatible as long as this class
     * keeps its shape.
     */
    private static final long serialVersionUID = -5950568234185206091L;
    /**
     * Stored delegate; methods on this node do not read it.
     */
    private InternalUWLAddMemoView gen_delegate;
  
    /**
     * Constructor of typed context.
     * 
     * @param delegate
     *          the internal controller of the view
     */
    IDataNode(InternalUWLAddMemoView delegate, 
      IGCINodeInfo internalNodeInfo, Node parent
    )
    {
      // As a mapped node, its elements come from the mapped node in the UWLAddMemo component
      // context.
      super(internalNodeInfo, parent);
      gen_delegate = delegate;
    }
  
  
    /**
     * Method for creating a typed element for node <code>Data</code>.
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement createDataElement()
    {
      // The cast relies on the parent node's doCreateElement producing IDataElement for this info.
      return (IDataElement)createElement();
    }
  
    /**
     * Method for creating a typed element for node <code>Data</code>
     * and adding it to node.
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement createAndAddDataElement()
    { 
	// The element is added to this node as well as returned.
	return (IDataElement) createAndAddElement();
    }
  

    /**
     * Method for binding an typed element to node <code>Data</code>.
     * @param element the element to bind, or <code>null</code> to bind an empty list
     */
    public void bind(IDataElement element)
    {
      // A null element clears the node; any other element becomes its only element.
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Method for getting current element from node <code>Data</code>.
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement currentDataElement()
    {
      // Returns null when there is no lead selection.
      return (IDataElement)getCurrentElement();
    }
  
    /**
     * Method for getting a typed element for node <code>Data</code>
     * @param index
     *          the index of the element
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IDataElement getDataElementAt(int index)
    {
      // The index is zero based and must be within the node's current size.
      return (IDataElement) getElementAt(index);
    }
  }

  /**
   * Interface for the element of the typed context node <code>Data</code>
   * of <code>IContextNode</code>.
   */
  public static class IDataElement
         extends MappedNodeElement
  {
    /**
     * Fixed serial version so a serialized element stays compatible as long as this class keeps
     * its shape.
     */
    private static final long serialVersionUID = 2055997854844588344L;
    /**
     * Stored delegate; methods of this element do not read it.
     */
    private InternalUWLAddMemoView gen_delegate;

    /**
     * Constructor of typed element.
     * @param info  the element context of the node <code>Data</code>
     */
    IDataElement(InternalUWLAddMemoView delegate, IGCINodeInfo info, Object value)
    {
      // The value is the source element that this element mirrors through the mapping.
      super(info, value);
      gen_delegate = delegate;
    }

    /**
     * Interface method to return the mapped element of type 
     * <code>Data</code>
     * @return <code>IDataElement</code>
     * @see IDataElement
     */
    public IPublicUWLAddMemo.IDataElement mappedDataElement()
    {
      // The cast assumes Data is mapped to the Data node of the UWLAddMemo component.
      return (IPublicUWLAddMemo.IDataElement)wdGetMappedElement();
    }

    /**
     * 
     * @return the <code>com.sap.netweaver.bc.uwl.Item</code> at attribute index 0.
     */
    public Item getUWLItem ()
    {
      // The attribute indexes follow the declared attribute order: 0 is UWLItem and 1 is
      // isOpenInNewWindow. Reordering the attributes shifts these indexes.
      return (Item)gciGetObject(0);
    }

    /**
     * 
     *          the <code>com.sap.netweaver.bc.uwl.Item</code> to be set at attribute index 0.
     */
    public void setUWLItem (Item uWLItem)
    {
      // Writes at index 0, which is the same attribute getUWLItem reads. Through the mapping, the
      // write reaches the source element.
      gciSetObject(0, uWLItem);
    }
    /**
     * Attribute name for attribute <code>UWLItem</code>.
     */
    public static final String UWL_ITEM = "UWLItem";
    
    /**
     * 
     * @return the <code>boolean</code> at attribute index 1.
     */
    public boolean getIsOpenInNewWindow ()
    {
      // Index 1 must stay the boolean attribute, or this typed read would fail.
      return gciGetBoolean(1);
    }

    /**
     * 
     *          the <code>boolean</code> to be set at attribute index 1.
     */
    public void setIsOpenInNewWindow (boolean isOpenInNewWindow)
    {
      // Writes the same index 1 that getIsOpenInNewWindow reads.
      gciSetBoolean(1, isOpenInNewWindow);
    }
    /**
     * Attribute name for attribute <code>isOpenInNewWindow</code>.
     */
    public static final String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";
  }

  /**
   * Interface for the typed context node <code>MemoControl</code>
   * of the View <code>UWLAddMemoView</code>.
   */
  public static class IMemoControlNode
         extends DataNode
  {
    /**
     * Fixed serial version so a serialized node stays compatible as long as this class keeps its
     * shape.
     */
    private static final long serialVersionUID = -2489500920323125573L;
    /**
     * Stored delegate; methods on this node do not read it.
     */
    private InternalUWLAddMemoView gen_delegate;
  
    /**
     * Constructor of typed context.
     * 
     * @param delegate
     *          the internal controller of the view
     */
    IMemoControlNode(InternalUWLAddMemoView delegate, 
      IGCINodeInfo internalNodeInfo, Node parent
    )
    {
      // This is a plain data node, so its values live in this view and are not mapped.
      super(internalNodeInfo, parent);
      gen_delegate = delegate;
    }
  
  
    /**
     * Method for creating a typed element for node <code>MemoControl</code>.
     * @return <code>IMemoControlElement</code>
     * @see IMemoControlElement
     */
    public IMemoControlElement createMemoControlElement()
    {
      // The cast relies on the parent node's doCreateElement producing IMemoControlElement for
      // this info.
      return (IMemoControlElement)createElement();
    }
  
    /**
     * Method for creating a typed element for node <code>MemoControl</code>
     * and adding it to node.
     * @return <code>IMemoControlElement</code>
     * @see IMemoControlElement
     */
    public IMemoControlElement createAndAddMemoControlElement()
    { 
	// The element is added to this node as well as returned.
	return (IMemoControlElement) createAndAddElement();
    }
  

    /**
     * Method for binding an typed element to node <code>MemoControl</code>.
     * @param element the element to bind, or <code>null</code> to bind an empty list
     */
    public void bind(IMemoControlElement element)
    {
      // A null element clears the node; any other element becomes its only element.
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Method for getting current element from node <code>MemoControl</code>.
     * @return <code>IMemoControlElement</code>
     * @see IMemoControlElement
     */
    public IMemoControlElement currentMemoControlElement()
    {
      // Returns null when there is no lead selection.
      return (IMemoControlElement)getCurrentElement();
    }
  }

  /**
   * Interface for the element of the typed context node <code>MemoControl</code>
   * of <code>IContextNode</code>.
   */
  public static class IMemoControlElement
         extends DataNodeElement
  {
    /**
     * Fixed serial version so a serialized element stays compatible as long as this class keeps
     * its shape.
     */
    private static final long serialVersionUID = -6586952180252645083L;
    /**
     * Stored delegate; methods of this element do not read it.
     */
    private InternalUWLAddMemoView gen_delegate;

    /**
     * Constructor of typed element.
     * @param info  the element context of the node <code>MemoControl</code>
     */
    IMemoControlElement(InternalUWLAddMemoView delegate, IGCINodeInfo info)
    {
      // The element starts with the defaults the info declares for its attributes.
      super(info);
      gen_delegate = delegate;
    }

    /**
     * 
     * @return the <code>java.lang.String</code> at attribute index 0.
     */
    public java.lang.String getTitle ()
    {
      // Indexes 0 to 3 follow the declared order title, data, richTextEditVisibility,
      // textEditVisibility. Each getter and setter pair must use the same index.
      return gciGetString(0);
    }

    /**
     * 
     *          the <code>java.lang.String</code> to be set at attribute index 0.
     */
    public void setTitle (java.lang.String title)
    {
      // Writes index 0, which getTitle reads.
      gciSetString(0, title);
    }
    /**
     * Attribute name for attribute <code>title</code>.
     */
    public static final String TITLE = "title";
    
    /**
     * 
     * @return the <code>com.sap.tc.webdynpro.progmodel.api.IWDFormattedText</code> at attribute index 1.
     */
    public IWDFormattedText getData ()
    {
      // The cast assumes index 1 holds formatted text.
      return (IWDFormattedText)gciGetObject(1);
    }

    /**
     * 
     *          the <code>com.sap.tc.webdynpro.progmodel.api.IWDFormattedText</code> to be set at attribute index 1.
     */
    public void setData (IWDFormattedText data)
    {
      // Writes index 1, which getData reads.
      gciSetObject(1, data);
    }
    /**
     * Attribute name for attribute <code>data</code>.
     */
    public static final String DATA = "data";
    
    /**
     * 
     * @return the <code>com.sap.tc.webdynpro.progmodel.api.WDVisibility</code> at attribute index 2.
     */
    public WDVisibility getRichTextEditVisibility ()
    {
      // Index 2 holds the visibility of the rich text editor, and index 3 holds that of the plain
      // text editor.
      return (WDVisibility)gciGetObject(2);
    }

    /**
     * 
     *          the <code>com.sap.tc.webdynpro.progmodel.api.WDVisibility</code> to be set at attribute index 2.
     */
    public void setRichTextEditVisibility (WDVisibility richTextEditVisibility)
    {
      // Writes index 2, which getRichTextEditVisibility reads.
      gciSetObject(2, richTextEditVisibility);
    }
    /**
     * Attribute name for attribute <code>richTextEditVisibility</code>.
     */
    public static final String RICH_TEXT_EDIT_VISIBILITY = "richTextEditVisibility";
    
    /**
     * 
     * @return the <code>com.sap.tc.webdynpro.progmodel.api.WDVisibility</code> at attribute index 3.
     */
    public WDVisibility getTextEditVisibility ()
    {
      // The cast assumes index 3 holds a visibility value.
      return (WDVisibility)gciGetObject(3);
    }

    /**
     * 
     *          the <code>com.sap.tc.webdynpro.progmodel.api.WDVisibility</code> to be set at attribute index 3.
     */
    public void setTextEditVisibility (WDVisibility textEditVisibility)
    {
      // Writes index 3, which getTextEditVisibility reads.
      gciSetObject(3, textEditVisibility);
    }
    /**
     * Attribute name for attribute <code>textEditVisibility</code>.
     */
    public static final String TEXT_EDIT_VISIBILITY = "textEditVisibility";
  }
  
  /**
   * The <code>IWDEventHandlerId</code> of the event "onActionCancel".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL
         = new GCIEventHandlerId("onActionCancel","UWLAddMemoView","com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemo");
  
  /**
   * Event handler method for event "onActionCancel".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  void onActionCancel(IWDCustomEvent wdEvent);
  
  /**
   * The <code>IWDEventHandlerId</code> of the event "CancelEvent".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT
         = new GCIEventHandlerId("CancelEvent","UWLAddMemoView","com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemo");
  
  /**
   * Event handler method for event "CancelEvent".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  void CancelEvent(IWDCustomEvent wdEvent);
  
  /**
   * The <code>IWDEventHandlerId</code> of the event "ConfirmEvent".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT
         = new GCIEventHandlerId("ConfirmEvent","UWLAddMemoView","com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemo");
  
  /**
   * Event handler method for event "ConfirmEvent".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  void ConfirmEvent(IWDCustomEvent wdEvent);
  
  /**
   * The <code>IWDEventHandlerId</code> of the event "onActionSubmitMemo".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBMIT_MEMO
         = new GCIEventHandlerId("onActionSubmitMemo","UWLAddMemoView","com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemo");
  
  /**
   * Event handler method for event "onActionSubmitMemo".
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  void onActionSubmitMemo(IWDCustomEvent wdEvent);
  
  /**
   * Accesses the public part of the used component interface view controller "UWLAddMemoInterfaceView".
   * @return API of the component interface view controller "UWLAddMemoInterfaceView"
   */
  IPublicUWLAddMemoInterfaceView wdGetUWLAddMemoInterfaceViewController();
  
  /**
   * Accesses the public part of the used component controller "UWLAddMemo".
   * @return API of the component controller "UWLAddMemo"
   */
  IPublicUWLAddMemo wdGetUWLAddMemoController();
  
  /**
   * Accesses the (private) public part of the used component controller "UWLService2".
   * @return API of the component controller "UWLService2"
   */
  IPublicUWLService2 wdGetUWLService2Controller();
  
  /**
   * Interface method for the internal context API of the view controller.
   * @return the internal typed context API
   */
  IContextNode wdGetContext();
  
  /**
   * Interface method for generating an <code>IWDViewController</code>.
   * @return <code>IWDViewController</code>
   * @see IWDViewController
   */
  public IWDViewController wdGetAPI();

  /**
   * Gets the <code>IWDAction</code> object for the 
   * static action <code>Cancel</code> defined for this
   * Webdynpro-View.
   * @return action instance of <code>CANCEL</code>
   */
  public IWDAction wdGetCancelAction();

  /**
   * Gets the <code>IWDAction</code> object for the 
   * static action <code>SubmitMemo</code> defined for this
   * Webdynpro-View.
   * @return action instance of <code>SUBMIT_MEMO</code>
   */
  public IWDAction wdGetSubmitMemoAction();
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLAddMemoView.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLAddMemoView.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
  /**
   * Event handler wrapper class for enumeration-action of <code>UWLAddMemoView</code>.
   */
  public final static class WDActionEventHandler 
    extends GCIActionEventHandlerEnum
  {
    /**
     * Fixed serial version so serialized action handlers stay compatible as long as this class
     * keeps its shape.
     */
    private static final long serialVersionUID = 8795751193689393246L;

    /**
     * The constructor is private, so CANCEL and SUBMIT_MEMO are the only actions of this view.
     */
    private WDActionEventHandler (
          String name
          , boolean hasFireSemantics
          , Object[] parameterNames
    )
    {
      // Each name must equal a handler method declared in this interface, onActionCancel or
      // onActionSubmitMemo, because the handler is resolved by that name.
      super(name, hasFireSemantics, parameterNames);
    }

    /**
     * Event handler wrapper of <code>CANCEL</code>.
     */
    public final static WDActionEventHandler CANCEL =
            new WDActionEventHandler("onActionCancel",true,
              NO_PARAMETERS);

    /**
     * Event handler wrapper of <code>SUBMIT_MEMO</code>.
     */
    public final static WDActionEventHandler SUBMIT_MEMO =
            new WDActionEventHandler("onActionSubmitMemo",true,
              NO_PARAMETERS);

  }
}
