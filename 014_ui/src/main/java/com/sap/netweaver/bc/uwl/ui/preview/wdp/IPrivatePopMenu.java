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

/**
 * Internal interface for view "PopMenu" of component "UWLPreview".
 */
public interface IPrivatePopMenu {

  /**
   * Event handler ID for method {@link #onActionCloseWindow(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE_WINDOW = new GCIEventHandlerId(
                                                                                                       "onActionCloseWindow",
                                                                                                       "PopMenu",
                                                                                                       "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Event handler ID for method {@link #onActionHandleAction(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_ACTION = new GCIEventHandlerId(
                                                                                                        "onActionHandleAction",
                                                                                                        "PopMenu",
                                                                                                        "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Event handler ID for method {@link #CancelEvent(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId(
                                                                                                 "CancelEvent",
                                                                                                 "PopMenu",
                                                                                                 "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Event handler ID for method {@link #ConfirmEvent(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId(
                                                                                                   "ConfirmEvent",
                                                                                                   "PopMenu",
                                                                                                   "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Returns API for accessing this view.
   * 
   */
  IWDViewController wdGetAPI();

  /**
   * Returns the context node of this view.
   * 
   */
  IContextNode wdGetContext();

  /**
   * "Action triggered when the dialog window is closed without the user selecting an action"
   * 
   * @param wdEvent provides the event processing context
   */
  void onActionCloseWindow(IWDCustomEvent wdEvent);

  /**
   * "Action triggered when user selects an action"
   * 
   * @param wdEvent provides the event processing context
   */
  void onActionHandleAction(IWDCustomEvent wdEvent);

  /**
   * Custom event handler "CancelEvent".
   * 
   * @param wdEvent provides the event processing context
   */
  void CancelEvent(IWDCustomEvent wdEvent);

  /**
   * Custom event handler "ConfirmEvent".
   * 
   * @param wdEvent provides the event processing context
   */
  void ConfirmEvent(IWDCustomEvent wdEvent);

  /**
   * Provides access to the "PopMenuInterfaceView" controller.
   * 
   */
  IPublicPopMenuInterfaceView wdGetPopMenuInterfaceViewController();

  /**
   * Provides access to the "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" application interface.
   * 
   */
  IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();

  /**
   * Provides access to the "UWLService" controller.
   * 
   */
  IPublicUWLService wdGetUWLServiceController();

  /**
   * Returns the "CloseWindow" action.
   * 
   * "Action triggered when the dialog window is closed without the user selecting an action"
   */
  IWDAction wdGetCloseWindowAction();

  /**
   * Returns the "HandleAction" action.
   * 
   * "Action triggered when user selects an action"
   */
  IWDAction wdGetHandleActionAction();

  /**
   * Creates the action with the specified eventIdentifier specified and the action given.
   * 
   * @param ase the action event handler the new action is to be associated with
   * @param actionId the name of the action
   */
  IWDAction wdCreateAction(
                               WDActionEventHandler ase,
                               String actionId );

  /**
   * Creates the action with the specified eventIdentifier specified and the action given.
   * 
   * @param ase the action event handler the new action is to be associated with
   * @param actionId the name of the action
   * @param actionDescription the name of the action to be displayed to the user
   */
  IWDAction wdCreateNamedAction(
                                    WDActionEventHandler ase,
                                    String actionId,
                                    String actionDescription );

  /**
   * Internal interface for node "Context".
   * 
   */
  public static class IContextNode extends DataNode {

    /**
     * Fixed so serialized context nodes stay readable after the class is rebuilt; change it only
     * together with the stored form.
     */
    private static final long serialVersionUID = -2016603006469291993L;
    /**
     * Holds the node-info handles that createNode and doCreateElement compare against; every child
     * node and element shares this one delegate.
     */
    private InternalPopMenu gen_delegate;

    IContextNode(
                      InternalPopMenu delegate,
                      IGCINodeInfo ni,
                      Node parent )
    {
      // The parent must be set up first, because the delegate is read only after construction,
      // during later child creation.
      super(ni, parent);
      this.gen_delegate = delegate;
    }

    /**
     * @see com.sap.tc.webdynpro.progmodel.context.Node#createNode(IGCINodeInfo, Node, NodeElement)
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Matching is by identity, so only the exact node-info instances held by the delegate select
      // a typed subclass; an equal but distinct info falls through to the generic node.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoMenu) {
        return new IMenuNode(gen_delegate, nodeInfo, parentNode);
      }
      // SubMenu is the one node built under its parent element rather than its parent node, so
      // each menu entry gets its own submenu list and the menu can nest to any depth.
      if (nodeInfo == gen_delegate.infoSubMenu) {
        // SubMenu reuses IMenuNode, so a submenu has the same attributes and the same nodeSubMenu
        // access as a top-level menu.
        return new IMenuNode(gen_delegate, nodeInfo, parentElement);
      }
      if (nodeInfo == gen_delegate.infoWindowInfo) {
        return new IWindowInfoNode(gen_delegate, nodeInfo, parentNode);
      }
      // Any node info not known to the delegate gets the framework's untyped node, and the typed
      // casts in the accessors below would then fail.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }



    /**
     * @see com.sap.tc.webdynpro.progmodel.context.Node#doCreateElement(IGCINodeInfo, Object)
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object obj)
    {
      // Same identity checks as createNode; the two methods must list the same node infos, or a
      // typed node would hold untyped elements.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoData) {
        // Only Data passes the backing object through, because its elements are mapped to the
        // interface controller's Data node.
        return new IDataElement(gen_delegate, nodeInfo, obj);
      }
      if (nodeInfo == gen_delegate.infoMenu) {
        return new IMenuElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSubMenu) {
        // Submenu entries are IMenuElement as well, so code walking a menu can treat every level
        // alike.
        return new IMenuElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoWindowInfo) {
        return new IWindowInfoElement(gen_delegate, nodeInfo);
      }
      // Unknown node infos get a generic element, which would make the typed create methods throw
      // ClassCastException.
      return super.doCreateElement(nodeInfo, obj);
    }


    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * Returns a new element of type {@link IContextElement} for this node.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    /**
     * Returns a new element of type {@link IContextElement} and adds it to this node.
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * Binds singleton element.
     * If element is <code>null</code>, all elements are removed.
     */
    public void bind(IContextElement node_Context_element)
    {
      // A null argument binds an empty list, which clears the node rather than storing a null
      // element.
      bind(node_Context_element == null ? Collections.EMPTY_LIST : Collections.singletonList(node_Context_element));
    }

    /**
     * Returns the current element of type {@link IContextElement}.
     */
    public IContextElement currentContextElement()
    {
      // The cast assumes the current element was created through doCreateElement above; it returns
      // null when the node has no current element.
      return (IContextElement)getCurrentElement();
    }




    /**
     * Returns the child node {@link IDataNode} with the name "Data".
     */
    public IDataNode nodeData()
    {
      return (IDataNode)getChildNode(gen_delegate.infoData);
    }

    /**
     * Returns the current element for the child node {@link IDataNode} with the name "Data".
     */
    public IDataElement currentDataElement()
    {
      // Throws NullPointerException if the Data child node cannot be resolved.
      return (IDataElement)nodeData().getCurrentElement();
    }

    /**
     * Returns a new element of type {@link IDataElement}.
     */
    public IDataElement createDataElement()
    {
      // Creates a detached element without adding it to the Data node; it must be bound or added
      // before it shows up in the context.
      return (IDataElement)doCreateElement(gen_delegate.infoData, null);
    }

    /**
     * Returns a new element of type {@link IDataElement} and adds it to the child node {@link IDataNode}.
     */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)nodeData().createAndAddElement();
    }



    /**
     * Returns the child node {@link IMenuNode} with the name "Menu".
     */
    public IMenuNode nodeMenu()
    {
      return (IMenuNode)getChildNode(gen_delegate.infoMenu);
    }

    /**
     * Returns the current element for the child node {@link IMenuNode} with the name "Menu".
     */
    public IMenuElement currentMenuElement()
    {
      return (IMenuElement)nodeMenu().getCurrentElement();
    }

    /**
     * Returns a new element of type {@link IMenuElement}.
     */
    public IMenuElement createMenuElement()
    {
      // Detached as with createDataElement; the caller has to add it to the Menu node.
      return (IMenuElement)doCreateElement(gen_delegate.infoMenu, null);
    }

    /**
     * Returns a new element of type {@link IMenuElement} and adds it to the child node {@link IMenuNode}.
     */
    public IMenuElement createAndAddMenuElement()
    {
      return (IMenuElement)nodeMenu().createAndAddElement();
    }



    /**
     * Returns the child node {@link IWindowInfoNode} with the name "WindowInfo".
     */
    public IWindowInfoNode nodeWindowInfo()
    {
      return (IWindowInfoNode)getChildNode(gen_delegate.infoWindowInfo);
    }

    /**
     * Returns the current element for the child node {@link IWindowInfoNode} with the name "WindowInfo".
     */
    public IWindowInfoElement currentWindowInfoElement()
    {
      return (IWindowInfoElement)nodeWindowInfo().getCurrentElement();
    }

    /**
     * Returns a new element of type {@link IWindowInfoElement}.
     */
    public IWindowInfoElement createWindowInfoElement()
    {
      // Detached as with createDataElement; the caller has to add it to the WindowInfo node.
      return (IWindowInfoElement)doCreateElement(gen_delegate.infoWindowInfo, null);
    }

    /**
     * Returns a new element of type {@link IWindowInfoElement} and adds it to the child node {@link IWindowInfoNode}.
     */
    public IWindowInfoElement createAndAddWindowInfoElement()
    {
      return (IWindowInfoElement)nodeWindowInfo().createAndAddElement();
    }



  }

  public static class IContextElement extends DataNodeElement {

    /**
     * Serialization id for the element class; keep it fixed unless the stored form is meant to
     * change.
     */
    private static final long serialVersionUID = 6649114043596825146L;
    private InternalPopMenu gen_delegate;

    IContextElement(
                         InternalPopMenu delegate,
                         IGCINodeInfo nodeInfo )
    {
      super(nodeInfo);
      this.gen_delegate = delegate;
    }
  }



  /**
   * Internal interface for node "Data".
   * 
   */
  public static class IDataNode extends MappedNode {

    /**
     * Serialization id for the Data node; keep it fixed unless the stored form is meant to change.
     */
    private static final long serialVersionUID = 5588365969865814450L;
    private InternalPopMenu gen_delegate;

    IDataNode(
                   InternalPopMenu delegate,
                   IGCINodeInfo ni,
                   Node parent )
    {
      super(ni, parent);
      this.gen_delegate = delegate;
    }



    /**
     * Returns a new element of type {@link IDataElement} for this node.
     */
    public IDataElement createDataElement()
    {
      return (IDataElement)createElement();
    }

    /**
     * Returns a new element of type {@link IDataElement} and adds it to this node.
     */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)createAndAddElement();
    }

    /**
     * Binds singleton element.
     * If element is <code>null</code>, all elements are removed.
     */
    public void bind(IDataElement node_Data_element)
    {
      bind(node_Data_element == null ? Collections.EMPTY_LIST : Collections.singletonList(node_Data_element));
    }

    /**
     * Returns the current element of type {@link IDataElement}.
     */
    public IDataElement currentDataElement()
    {
      return (IDataElement)getCurrentElement();
    }




  }

  /**
   * View-side element of the mapped Data node; attribute values are held at fixed positions 0 to
   * 2, in declaration order.
   */
  public static class IDataElement extends MappedNodeElement {

    private static final long serialVersionUID = 3369081617519117172L;
    private InternalPopMenu gen_delegate;
    /**
     * Attribute Id for {@link #getUwlView()}
     */
    public static final java.lang.String UWL_VIEW = "uwlView";
    /**
     * Attribute Id for {@link #getSelectedAttributeId()}
     */
    public static final java.lang.String SELECTED_ATTRIBUTE_ID = "selectedAttributeId";
    /**
     * Attribute Id for {@link #getUwlItem()}
     */
    public static final java.lang.String UWL_ITEM = "uwlItem";

    IDataElement(
                      InternalPopMenu delegate,
                      IGCINodeInfo nodeInfo,
                      Object element )
    {
      super(nodeInfo, element);
      this.gen_delegate = delegate;
    }

    /**
     * Returns this element cast to the mapped datasource type of "Data".
     * 
     * @see com.sap.tc.webdynpro.progmodel.context.MappedNodeElement#wdGetMappedElement()
     */
    public IPublicUWLPreviewInterface.IDataElement mappedDataElement()
    {
      // The cast holds only while Data stays mapped to the UWLPreviewInterface Data node.
      return (IPublicUWLPreviewInterface.IDataElement)wdGetMappedElement();
    }


    /**
     * Getter for attribute "uwlView".
     * 
     */
    public UWLView getUwlView()
    {
      // Index 0 is uwlView; the getter and setter indices must match the attribute order in the
      // node info.
      return (UWLView)gciGetObject(0);
    }
    /**
     * Setter for attribute "uwlView".
     * 
     */
    public void setUwlView( UWLView value )
    {
      gciSetObject(0, value);
    }


    /**
     * Getter for attribute "selectedAttributeId".
     * 
     */
    public String getSelectedAttributeId()
    {
      // Index 1 is selectedAttributeId.
      return gciGetString(1);
    }
    /**
     * Setter for attribute "selectedAttributeId".
     * 
     */
    public void setSelectedAttributeId( String value )
    {
      gciSetString(1, value);
    }


    /**
     * Getter for attribute "uwlItem".
     * 
     */
    public Item getUwlItem()
    {
      // Index 2 is uwlItem.
      return (Item)gciGetObject(2);
    }
    /**
     * Setter for attribute "uwlItem".
     * 
     */
    public void setUwlItem( Item value )
    {
      gciSetObject(2, value);
    }



  }

  /**
   * Internal interface for node "Menu".
   * 
   */
  public static class IMenuNode extends DataNode {

    private static final long serialVersionUID = -4688774486738831491L;
    private InternalPopMenu gen_delegate;

    IMenuNode(
                   InternalPopMenu delegate,
                   IGCINodeInfo ni,
                   Node parent )
    {
      super(ni, parent);
      this.gen_delegate = delegate;
    }

    /**
     * This constructor is used for per-element SubMenu nodes; the other one is for the top-level
     * Menu node.
     */
    IMenuNode(
                   InternalPopMenu delegate,
                   IGCINodeInfo ni,
                   NodeElement parentElement )
    {
      super(ni, parentElement);
      this.gen_delegate = delegate;
    }


    /**
     * Returns a new element of type {@link IMenuElement} for this node.
     */
    public IMenuElement createMenuElement()
    {
      return (IMenuElement)createElement();
    }

    /**
     * Returns a new element of type {@link IMenuElement} and adds it to this node.
     */
    public IMenuElement createAndAddMenuElement()
    {
      return (IMenuElement)createAndAddElement();
    }

    /**
     * Binds singleton element.
     * If element is <code>null</code>, all elements are removed.
     */
    public void bind(IMenuElement node_Menu_element)
    {
      bind(node_Menu_element == null ? Collections.EMPTY_LIST : Collections.singletonList(node_Menu_element));
    }

    /**
     * Returns the current element of type {@link IMenuElement}.
     */
    public IMenuElement currentMenuElement()
    {
      return (IMenuElement)getCurrentElement();
    }

    /**
     * Returns the element of type {@link IMenuElement} at position {@code index} in this node.
     */
    public IMenuElement getMenuElementAt(int index)
    {
      // The index is 0-based within this node; behavior out of range is decided by the framework's
      // getElementAt.
      return (IMenuElement)getElementAt(index);
    }

    /**
     * Returns the child node {@link IMenuNode} with the name "SubMenu".
     */
    public IMenuNode nodeSubMenu()
    {
      // Returns null instead of throwing when there is no lead selection.
      IMenuElement ce = currentMenuElement();
      return ce != null ? ce.nodeSubMenu() : null;
    }

    /**
     * Returns the child node {@link IMenuNode} with the name "SubMenu".
     */
    public IMenuNode nodeSubMenu(int index)
    {
      // The cast happens before the null check, so a missing element at this index yields null
      // rather than a submenu.
      IMenuElement contextElement = (IMenuElement)getElementAt(index);
      return (contextElement != null ? contextElement.nodeSubMenu() : null);
    }




  }

  /**
   * Used for both Menu and SubMenu entries; text, tooltip, actionId and name sit at indices 0 to
   * 3.
   */
  public static class IMenuElement extends DataNodeElement {

    private static final long serialVersionUID = -2310814398670014469L;
    private InternalPopMenu gen_delegate;
    /**
     * Attribute Id for {@link #getText()}
     */
    public static final java.lang.String TEXT = "text";
    /**
     * Attribute Id for {@link #getTooltip()}
     */
    public static final java.lang.String TOOLTIP = "tooltip";
    /**
     * Attribute Id for {@link #getActionId()}
     */
    public static final java.lang.String ACTION_ID = "actionId";
    /**
     * Attribute Id for {@link #getName()}
     */
    public static final java.lang.String NAME = "name";

    IMenuElement(
                      InternalPopMenu delegate,
                      IGCINodeInfo nodeInfo )
    {
      super(nodeInfo);
      this.gen_delegate = delegate;
    }


    /**
     * Returns the child node {@link IMenuNode} with the name "SubMenu".
     */
    public IMenuNode nodeSubMenu()
    {
      // Resolved on this element, so each entry has its own independent submenu.
      return (IMenuNode)wdGetChildNode(gen_delegate.infoSubMenu);
    }

    /**
     * Returns the current element for the child node {@link IMenuElement} with the name "SubMenu".
     */
    public IMenuElement currentSubMenuElement()
    {
      // Unlike IMenuNode.nodeSubMenu, this does not guard against a missing submenu or an empty
      // selection.
      return (IMenuElement)nodeSubMenu().getCurrentElement();
    }

    /**
     * Returns the element of type {@link IMenuElement} at position {@code pos} of the child node.
     */
    public IMenuElement getSubMenuElementAt(int pos)
    {
      return (IMenuElement)nodeSubMenu().getElementAt(pos);
    }




    /**
     * Getter for attribute "text".
     * 
     */
    public String getText()
    {
      // Index 0 is text; the indices must follow the attribute order in the node info.
      return gciGetString(0);
    }
    /**
     * Setter for attribute "text".
     * 
     */
    public void setText( String value )
    {
      gciSetString(0, value);
    }



    /**
     * Getter for attribute "tooltip".
     * 
     */
    public String getTooltip()
    {
      return gciGetString(1);
    }
    /**
     * Setter for attribute "tooltip".
     * 
     */
    public void setTooltip( String value )
    {
      gciSetString(1, value);
    }



    /**
     * Getter for attribute "actionId".
     * 
     */
    public String getActionId()
    {
      // Index 2 is actionId.
      return gciGetString(2);
    }
    /**
     * Setter for attribute "actionId".
     * 
     */
    public void setActionId( String value )
    {
      gciSetString(2, value);
    }



    /**
     * Getter for attribute "name".
     * 
     */
    public String getName()
    {
      // Index 3 is name.
      return gciGetString(3);
    }
    /**
     * Setter for attribute "name".
     * 
     */
    public void setName( String value )
    {
      gciSetString(3, value);
    }



  }

  /**
   * Internal interface for node "WindowInfo".
   * 
   */
  public static class IWindowInfoNode extends DataNode {

    private static final long serialVersionUID = 1091462728232838384L;
    private InternalPopMenu gen_delegate;

    IWindowInfoNode(
                         InternalPopMenu delegate,
                         IGCINodeInfo ni,
                         Node parent )
    {
      super(ni, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Returns a new element of type {@link IWindowInfoElement} for this node.
     */
    public IWindowInfoElement createWindowInfoElement()
    {
      return (IWindowInfoElement)createElement();
    }

    /**
     * Returns a new element of type {@link IWindowInfoElement} and adds it to this node.
     */
    public IWindowInfoElement createAndAddWindowInfoElement()
    {
      return (IWindowInfoElement)createAndAddElement();
    }

    /**
     * Binds singleton element.
     * If element is <code>null</code>, all elements are removed.
     */
    public void bind(IWindowInfoElement node_WindowInfo_element)
    {
      bind(node_WindowInfo_element == null ? Collections.EMPTY_LIST : Collections.singletonList(node_WindowInfo_element));
    }

    /**
     * Returns the current element of type {@link IWindowInfoElement}.
     */
    public IWindowInfoElement currentWindowInfoElement()
    {
      return (IWindowInfoElement)getCurrentElement();
    }




  }

  /**
   * Only attribute is attributeName, at index 0.
   */
  public static class IWindowInfoElement extends DataNodeElement {

    private static final long serialVersionUID = -3619901182603836493L;
    private InternalPopMenu gen_delegate;
    /**
     * Attribute Id for {@link #getAttributeName()}
     */
    public static final java.lang.String ATTRIBUTE_NAME = "attributeName";

    IWindowInfoElement(
                            InternalPopMenu delegate,
                            IGCINodeInfo nodeInfo )
    {
      super(nodeInfo);
      this.gen_delegate = delegate;
    }



    /**
     * Getter for attribute "attributeName".
     * 
     */
    public String getAttributeName()
    {
      return gciGetString(0);
    }
    /**
     * Setter for attribute "attributeName".
     * 
     */
    public void setAttributeName( String value )
    {
      gciSetString(0, value);
    }



  }

  /**
   * Enumeration of all action event handlers of view "PopMenu".
   */
  final public static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 8587251326915720430L;

    /**
     * true marks the action as validating; neither handler declares parameters.
     */
    public final static WDActionEventHandler CLOSE_WINDOW = new WDActionEventHandler(
                                                                                       "onActionCloseWindow",
                                                                                       true,
                                                                                       NO_PARAMETERS);
    public final static WDActionEventHandler HANDLE_ACTION = new WDActionEventHandler(
                                                                                        "onActionHandleAction",
                                                                                        true,
                                                                                        NO_PARAMETERS);

    /**
     * Creates a new enumeration entry with the provided string representation and parameters.
     */
    private WDActionEventHandler(
                                     String value,
                                     boolean isValidating,
                                     Object [] declaredParameters )
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
