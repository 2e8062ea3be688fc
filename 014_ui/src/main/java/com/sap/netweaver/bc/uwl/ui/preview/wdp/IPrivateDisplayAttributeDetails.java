/*
 * Declares the private API of the DisplayAttributeDetails view controller: two action event
 * handlers, the actions that trigger them, accessors for the controllers the view uses, and the
 * typed context tree the view reads and writes. The root IContextNode builds three child nodes,
 * Data, Controls and StateInformation. It picks the node and element class by comparing each node
 * info by reference against the info objects held by an InternalDisplayAttributeDetails delegate.
 * Each child is a MappedNode whose elements can return the element they map to in another
 * controller, and store typed values in fixed numbered attribute slots.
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

public interface IPrivateDisplayAttributeDetails
{

  /**
   * The three strings are the handler method name, the view name and the component class; the
   * method name equals both the name given to HANDLE_POP_MENU and the handler declared below.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_POP_MENU = new GCIEventHandlerId("onActionHandlePopMenu","DisplayAttributeDetails","com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Same pattern as above; "onActionUWLAction" is shared with the UWL_ACTION constant and with the
   * handler method of that name.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UWL_ACTION = new GCIEventHandlerId("onActionUWLAction","DisplayAttributeDetails","com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public abstract IWDViewController wdGetAPI();

  /**
   * Root of the typed context; the child nodes are reached through its nodeData, nodeControls and
   * nodeStateInformation accessors.
   */
  public abstract IContextNode wdGetContext();

  /**
   * The Data and Controls elements map into the UWLPreviewInterface controller's nodes, while
   * StateInformation maps into the UWLPreview controller.
   */
  public abstract IPublicUWLPreview wdGetUWLPreviewController();

  public abstract IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();

  public abstract IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController();

  public abstract IPublicUWLService wdGetUWLServiceController();

  /**
   * Receives the three String parameters in the order menuItemId, attributeId, actionRef, which is
   * the order of the parameter definitions in HANDLE_POP_MENU.
   */
  public abstract void onActionHandlePopMenu(IWDCustomEvent wdEvent, String menuItemId, String attributeId, String actionRef);

  public abstract IWDAction wdGetHandlePopMenuAction();

  /**
   * Both factories tie a new action to one of the WDActionEventHandler constants; the named
   * variant also takes an action name, the other only a description.
   */
  public abstract IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String actionName, String actionDescription );

  public abstract IWDAction wdCreateAction( WDActionEventHandler eventHandler, String actionDescription );

  /**
   * Takes only the id, with no event object, unlike onActionUWLAction below, which receives the id
   * as its event parameter.
   */
  public abstract void handleUWLAction(String id);

  public abstract void onActionUWLAction(IWDCustomEvent wdEvent, String id);

  public abstract IWDAction wdGetUWLActionAction();

  /**
   * Typed set of the view's action handlers; because the constructor is private, HANDLE_POP_MENU
   * and UWL_ACTION are the only instances.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
  	private static final long serialVersionUID = 6686289628013417274L;
  
    /**
     * The value is the handler method name, and validating is passed to the superclass unchanged.
     * Each entry in parameterDefs is a two-element String array holding the parameter name, then
     * its Java type name.
     */
    private WDActionEventHandler(String value, boolean validating, Object[] parameterDefs )
    {
      super(value, validating, parameterDefs);
    }
  
    /**
     * Example: this constant declares three parameters, menuItemId, attributeId and actionRef,
     * each of type java.lang.String, and sets validating to true.
     */
    public final static WDActionEventHandler HANDLE_POP_MENU = new WDActionEventHandler( "onActionHandlePopMenu", true, new Object[] { new String[] { "menuItemId", "java.lang.String" }, new String[] { "attributeId", "java.lang.String" }, new String[] { "actionRef", "java.lang.String" } } );
    /**
     * Declares a single parameter, id, of type java.lang.String, matching the one argument of
     * onActionUWLAction after the event.
     */
    public final static WDActionEventHandler UWL_ACTION = new WDActionEventHandler( "onActionUWLAction", true, new Object[] { new String[] { "id", "java.lang.String" } } );
  }



  /**
   * Root context node; on top of the standard node behaviour it creates its typed child nodes and
   * elements and offers typed shortcuts to them.
   */
  public static class IContextNode extends DataNode
  {
   
   
  	private static final long serialVersionUID = 3290182615411758516L;
  
    /**
     * Supplies the info objects infoContext, infoData, infoControls and infoStateInformation that
     * drive the dispatch below; it is handed on to every node and element created here.
     */
    private InternalDisplayAttributeDetails gen_delegate;
  
    IContextNode(InternalDisplayAttributeDetails delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     *	@see com.sap.tc.webdynpro.progmodel.context.Node#createNode(IGCINodeInfo nodeInfo, 
     *         Node parentNode, NodeElement parentElement)
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Matching uses reference identity, not equals, so only the exact info objects held by
      // gen_delegate select a typed node. Any other info falls through to the default creation in
      // the final branch.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoControls) {
        return new IControlsNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
      }
      else {
        return super.createNode( nodeInfo, parentNode, parentElement );
      }
    }
  
    /**
     * Same identity dispatch as createNode, but for elements. The root element is built without
     * mappedElement, while the three child element types receive it and can later return it
     * through their mapped…Element accessors.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo , Object mappedElement)
    {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoData) {
        return new IDataElement(gen_delegate, nodeInfo, mappedElement);
      }
      else if (nodeInfo == gen_delegate.infoControls) {
        return new IControlsElement(gen_delegate, nodeInfo, mappedElement);
      }
      else if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationElement(gen_delegate, nodeInfo, mappedElement);
      }
      else {
        return super.doCreateElement( nodeInfo, mappedElement );
      }
    }
  
    public IWDContext wdGetAPI()
    {
      return getContext();
    }
  
    /**
     *	Creates a new element for binding
     */
    public IContextElement createContextElement()
    {
      // The cast relies on doCreateElement returning an IContextElement for this node's info.
      return (IContextElement)createElement();
    }
  
    /**
     *	Creates a new element and adds it to this node
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }
  
    /**
     *	Binds context elements to this node
     */
    public void bind(IContextElement element)
    {
      // A null element binds an empty list, leaving the node with no elements; otherwise exactly
      // one element is bound.
      bind(element == null ? Collections.EMPTY_LIST	: Collections.singletonList(element));
    }
  
    /**
     *	Gets the current context element.
     *	@return	the current context element
     */
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
  
    /**
     *	Gets the <code>Data</code> child node
     */
    public IDataNode nodeData()
    {
      // Looks the child up by the delegate's infoData; createNode turns that info into an
      // IDataNode, so the cast holds.
      return (IDataNode)getChildNode(gen_delegate.infoData);
    }
  
    /**
     *	Gets currentDataElement on the <code>Data</code> child node
     */
    public IDataElement currentDataElement()
    {
      // Reads the current element of the Data child node, not of this root node.
      return (IDataElement)nodeData().getCurrentElement();
    }
  
    /**
     *	Creates a new element for the <code>Data</code> node 
     *	without adding it to the node.
     */
    public IDataElement createDataElement()
    {
      // Calls doCreateElement directly with a null mapped element, so the result is neither added
      // to the Data node nor linked to a mapped element. createAndAddDataElement differs because
      // it goes through the child node.
      return (IDataElement)doCreateElement( gen_delegate.infoData, null);
    }
  
    /**
     *	Creates a new element and adds it to the <code>Data</code> node.
     */
    public IDataElement createAndAddDataElement()
    {
      // Delegates to nodeData(), so the Data child node itself creates and adds the element.
      return (IDataElement)nodeData().createAndAddElement();
    }
  
    /**
     *	Gets the <code>Controls</code> child node
     */
    public IControlsNode nodeControls()
    {
      // Resolved through infoControls, for which createNode builds an IControlsNode.
      return (IControlsNode)getChildNode(gen_delegate.infoControls);
    }
  
    /**
     *	Gets currentControlsElement on the <code>Controls</code> child node
     */
    public IControlsElement currentControlsElement()
    {
      return (IControlsElement)nodeControls().getCurrentElement();
    }
  
    /**
     *	Creates a new element for the <code>Controls</code> node 
     *	without adding it to the node.
     */
    public IControlsElement createControlsElement()
    {
      // As with Data, the element is built directly with no mapped element and is not added to the
      // Controls node.
      return (IControlsElement)doCreateElement( gen_delegate.infoControls, null);
    }
  
    /**
     *	Creates a new element and adds it to the <code>Controls</code> node.
     */
    public IControlsElement createAndAddControlsElement()
    {
      return (IControlsElement)nodeControls().createAndAddElement();
    }
  
    /**
     *	Gets the <code>StateInformation</code> child node
     */
    public IStateInformationNode nodeStateInformation()
    {
      // Resolved through infoStateInformation, for which createNode builds an
      // IStateInformationNode.
      return (IStateInformationNode)getChildNode(gen_delegate.infoStateInformation);
    }
  
    /**
     *	Gets currentStateInformationElement on the <code>StateInformation</code> child node
     */
    public IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement)nodeStateInformation().getCurrentElement();
    }
  
    /**
     *	Creates a new element for the <code>StateInformation</code> node 
     *	without adding it to the node.
     */
    public IStateInformationElement createStateInformationElement()
    {
      // The element is built directly, with no mapped element, and is left outside the
      // StateInformation node.
      return (IStateInformationElement)doCreateElement( gen_delegate.infoStateInformation, null);
    }
  
    /**
     *	Creates a new element and adds it to the <code>StateInformation</code> node.
     */
    public IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement)nodeStateInformation().createAndAddElement();
    }
  } // End of IContextNode



  /**
   * Root element; it carries no attribute accessors and, unlike the child elements, is built
   * without a mapped element.
   */
  public static class IContextElement extends DataNodeElement
  {
   
   
  	private static final long serialVersionUID = -5943889944502025803L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IContextElement(InternalDisplayAttributeDetails delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  
  
  
  } // End of IContextElement



  /**
   * Node for the Data child; as a MappedNode its elements stand for elements of another
   * controller's node.
   */
  public static class IDataNode extends MappedNode
  {
   
   
  	private static final long serialVersionUID = -3634518330798640717L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IDataNode(InternalDisplayAttributeDetails delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
  
  
  
  
    /**
     *	Creates a new element for binding
     */
    public IDataElement createDataElement()
    {
      return (IDataElement)createElement();
    }
  
    /**
     *	Creates a new element and adds it to this node
     */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)createAndAddElement();
    }
  
    /**
     *	Binds context elements to this node
     */
    public void bind(IDataElement element)
    {
      // Same null handling as the root bind: null clears the node, and anything else binds a
      // one-element list.
      bind(element == null ? Collections.EMPTY_LIST	: Collections.singletonList(element));
    }
  
    /**
     *	Gets the current context element.
     *	@return	the current context element
     */
    public IDataElement currentDataElement()
    {
      return (IDataElement)getCurrentElement();
    }
  } // End of IDataNode



  /**
   * Holds three values in slots 0 to 2, in the same order as the three name constants below.
   */
  public static class IDataElement extends MappedNodeElement
  {
    /**
     * Name of the value stored in slot 0 and read by getUwlView.
     */
    public final static String UWL_VIEW = "uwlView";
  
  
    public final static String UWL_ITEM = "uwlItem";
  
  
    public final static String SELECTED_ATTRIBUTE_ID = "selectedAttributeId";
  
  
  	private static final long serialVersionUID = 8675867239267395102L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IDataElement(InternalDisplayAttributeDetails delegate, IGCINodeInfo info, Object mappedElement)
    {
      super(info, mappedElement);
      gen_delegate = delegate;
    }
  
    /**
     * Returns the element of the UWLPreviewInterface Data node that this element maps to; the cast
     * assumes the mapping points there.
     */
    public IPublicUWLPreviewInterface.IDataElement mappedDataElement()
    {
      return (IPublicUWLPreviewInterface.IDataElement) wdGetMappedElement();
    }
  
  
  
  
  	/**
  	 * Getter and setter share slot 0 and store a plain object that is cast back to UWLView, so
  	 * both must keep the same index.
  	 */
  	public UWLView getUwlView()
  	{
  		return (UWLView)gciGetObject(0);
  	}
  
  	public void setUwlView(UWLView value)
  	{
  		gciSetObject(0, value);
  	}
  
  	/**
  	 * Slot 1 holds the work item as an object and is cast back to Item.
  	 */
  	public Item getUwlItem()
  	{
  		return (Item)gciGetObject(1);
  	}
  
  	public void setUwlItem(Item value)
  	{
  		gciSetObject(1, value);
  	}
  
  	/**
  	 * Slot 2 holds a String, so it uses the string accessors rather than the object ones used by
  	 * slots 0 and 1.
  	 */
  	public String getSelectedAttributeId()
  	{
  		return gciGetString(2);
  	}
  
  	public void setSelectedAttributeId(String value)
  	{
  		gciSetString(2, value);
  	}
  
  } // End of IDataElement



  /**
   * Node for the Controls child; its elements map to the UWLPreviewInterface Controls element.
   */
  public static class IControlsNode extends MappedNode
  {
   
   
  	private static final long serialVersionUID = -1863261672370985881L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IControlsNode(InternalDisplayAttributeDetails delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
  
  
  
  
    /**
     *	Creates a new element for binding
     */
    public IControlsElement createControlsElement()
    {
      return (IControlsElement)createElement();
    }
  
    /**
     *	Creates a new element and adds it to this node
     */
    public IControlsElement createAndAddControlsElement()
    {
      return (IControlsElement)createAndAddElement();
    }
  
    /**
     *	Binds context elements to this node
     */
    public void bind(IControlsElement element)
    {
      // Null binds an empty list; otherwise exactly one Controls element is bound.
      bind(element == null ? Collections.EMPTY_LIST	: Collections.singletonList(element));
    }
  
    /**
     *	Gets the current context element.
     *	@return	the current context element
     */
    public IControlsElement currentControlsElement()
    {
      return (IControlsElement)getCurrentElement();
    }
  } // End of IControlsNode



  /**
   * Carries a single boolean value in slot 0.
   */
  public static class IControlsElement extends MappedNodeElement
  {
    public final static String DISPLAY_ATTACHMENTS = "displayAttachments";
  
  
  	private static final long serialVersionUID = 48201755413763328L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IControlsElement(InternalDisplayAttributeDetails delegate, IGCINodeInfo info, Object mappedElement)
    {
      super(info, mappedElement);
      gen_delegate = delegate;
    }
  
    /**
     * The cast assumes the mapping points at the UWLPreviewInterface controller's Controls
     * element.
     */
    public IPublicUWLPreviewInterface.IControlsElement mappedControlsElement()
    {
      return (IPublicUWLPreviewInterface.IControlsElement) wdGetMappedElement();
    }
  
  
  
  	/**
  	 * Slot 0 is read and written with the boolean accessors, so the value never passes through an
  	 * object slot.
  	 */
  	public boolean getDisplayAttachments()
  	{
  		return gciGetBoolean(0);
  	}
  
  	public void setDisplayAttachments(boolean value)
  	{
  		gciSetBoolean(0, value);
  	}
  
  } // End of IControlsElement



  /**
   * Node for the StateInformation child; of the three child nodes, it is the only one that also
   * offers positional access to its elements.
   */
  public static class IStateInformationNode extends MappedNode
  {
   
   
  	private static final long serialVersionUID = 8481376537850400174L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IStateInformationNode(InternalDisplayAttributeDetails delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
  
  
  
  
    /**
     *	Creates a new element for binding
     */
    public IStateInformationElement createStateInformationElement()
    {
      return (IStateInformationElement)createElement();
    }
  
    /**
     *	Creates a new element and adds it to this node
     */
    public IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement)createAndAddElement();
    }
  
    /**
     *	Binds context elements to this node
     */
    public void bind(IStateInformationElement element)
    {
      // Null binds an empty list; otherwise exactly one StateInformation element is bound.
      bind(element == null ? Collections.EMPTY_LIST	: Collections.singletonList(element));
    }
  
    /**
     *	Gets the current context element.
     *	@return	the current context element
     */
    public IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement)getCurrentElement();
    }
  
    /**
     * Returns the element at the given position; range checking is left to getElementAt.
     */
    public IStateInformationElement getStateInformationElementAt(int index)
    {
      return (IStateInformationElement)getElementAt(index);
    }
  
  } // End of IStateInformationNode



  /**
   * Carries four values: strings in slots 0, 1 and 3, and a boolean in slot 2.
   */
  public static class IStateInformationElement extends MappedNodeElement
  {
    public final static String EXCLUDE_SECTIONS = "excludeSections";
  
  
    public final static String EXCLUDE_DISPLAY_ATTRIBUTES = "excludeDisplayAttributes";
  
  
    public final static String DISPLAY_EMPTY_ATTRIBUTE_LABELS = "displayEmptyAttributeLabels";
  
  
    public final static String EXCLUDE_ACTIONS = "excludeActions";
  
  
  	private static final long serialVersionUID = 5858645969937658506L;
  
    private InternalDisplayAttributeDetails gen_delegate;
  
    IStateInformationElement(InternalDisplayAttributeDetails delegate, IGCINodeInfo info, Object mappedElement)
    {
      super(info, mappedElement);
      gen_delegate = delegate;
    }
  
    /**
     * Unlike the Data and Controls elements, this one maps into the UWLPreview controller rather
     * than UWLPreviewInterface.
     */
    public IPublicUWLPreview.IStateInformationElement mappedStateInformationElement()
    {
      return (IPublicUWLPreview.IStateInformationElement) wdGetMappedElement();
    }
  
  
  
  
  
  
  	/**
  	 * Slot 0 string; this class stores and returns it as given, without parsing its contents.
  	 */
  	public String getExcludeSections()
  	{
  		return gciGetString(0);
  	}
  
  	public void setExcludeSections(String value)
  	{
  		gciSetString(0, value);
  	}
  
  	public String getExcludeDisplayAttributes()
  	{
  		return gciGetString(1);
  	}
  
  	public void setExcludeDisplayAttributes(String value)
  	{
  		gciSetString(1, value);
  	}
  
  	/**
  	 * Slot 2 is the one boolean, sitting between string slots 1 and 3, so each accessor pair must
  	 * use the call that matches its slot type.
  	 */
  	public boolean getDisplayEmptyAttributeLabels()
  	{
  		return gciGetBoolean(2);
  	}
  
  	public void setDisplayEmptyAttributeLabels(boolean value)
  	{
  		gciSetBoolean(2, value);
  	}
  
  	/**
  	 * Slot 3 string, read and written with the same index by both accessors.
  	 */
  	public String getExcludeActions()
  	{
  		return gciGetString(3);
  	}
  
  	public void setExcludeActions(String value)
  	{
  		gciSetString(3, value);
  	}
  
  } // End of IStateInformationElement

} // End of interface definition
