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
 * Internal interface for view "PreviewActions" of component "UWLPreview".
 */
public interface IPrivatePreviewActions {

  /**
   * Event handler ID for method {@link #onActionUWLAction(IWDCustomEvent, String)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UWL_ACTION = new GCIEventHandlerId(
                                                                                                        "onActionUWLAction",
                                                                                                        "PreviewActions",
                                                                                                        "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Event handler ID for method {@link #ConfirmEvent(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId(
                                                                                                    "ConfirmEvent",
                                                                                                    "PreviewActions",
                                                                                                    "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Event handler ID for method {@link #CancelEvent(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId(
                                                                                                  "CancelEvent",
                                                                                                  "PreviewActions",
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
   * "Triggers the uwlAction of the custom Preview button referred:<br/>
   * according to the id, set the current navigation according to the custom Preview button
   * selected"
   * 
   * @param wdEvent provides the event processing context
   * @param id an IN parameter: "Id of a custom preview button"
   */
  void onActionUWLAction(
                             IWDCustomEvent wdEvent,
                             String id );

  /**
   * Custom event handler "ConfirmEvent".
   * 
   * @param wdEvent provides the event processing context
   */
  void ConfirmEvent(IWDCustomEvent wdEvent);

  /**
   * Custom event handler "CancelEvent".
   * 
   * @param wdEvent provides the event processing context
   */
  void CancelEvent(IWDCustomEvent wdEvent);

  /**
   * Provides access to the "UWLCustomPreviewInterfaceView" controller.
   * 
   */
  IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController();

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
   * Returns the "UWLAction" action.
   * 
   * "Triggers the uwlAction of the custom Preview button referred:<br/>
   * according to the id, set the current navigation according to the custom Preview button selected"
   */
  IWDAction wdGetUWLActionAction();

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

    private static final long serialVersionUID = 2843693482527911652L;
    private InternalPreviewActions gen_delegate;

    IContextNode(
                      InternalPreviewActions delegate,
                      IGCINodeInfo ni,
                      Node parent )
    {
      super(ni, parent);
      this.gen_delegate = delegate;
    }

    /**
     * @see com.sap.tc.webdynpro.progmodel.context.Node#createNode(IGCINodeInfo, Node, NodeElement)
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Matching is by identity against the delegate's node infos; this view's context has only
      // Context and Data.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      // Node infos not known to the delegate fall back to generic nodes.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }



    /**
     * @see com.sap.tc.webdynpro.progmodel.context.Node#doCreateElement(IGCINodeInfo, Object)
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object obj)
    {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoData) {
        // The backing object is passed through because Data is a mapped node.
        return new IDataElement(gen_delegate, nodeInfo, obj);
      }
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
      // Null clears the node by binding an empty list.
      bind(node_Context_element == null ? Collections.EMPTY_LIST : Collections.singletonList(node_Context_element));
    }

    /**
     * Returns the current element of type {@link IContextElement}.
     */
    public IContextElement currentContextElement()
    {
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
      return (IDataElement)nodeData().getCurrentElement();
    }

    /**
     * Returns a new element of type {@link IDataElement}.
     */
    public IDataElement createDataElement()
    {
      // Creates a detached element that is not yet part of the Data node.
      return (IDataElement)doCreateElement(gen_delegate.infoData, null);
    }

    /**
     * Returns a new element of type {@link IDataElement} and adds it to the child node {@link IDataNode}.
     */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)nodeData().createAndAddElement();
    }



  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -7199273694251653063L;
    private InternalPreviewActions gen_delegate;

    IContextElement(
                         InternalPreviewActions delegate,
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

    private static final long serialVersionUID = -3674162456235392845L;
    private InternalPreviewActions gen_delegate;

    IDataNode(
                   InternalPreviewActions delegate,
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
   * The attribute indices here are uwlView 0, uwlItem 1, currentNavId 2, mainUwlView 3, and they
   * differ from PopMenu's Data element, so the indices must not be copied across views.
   */
  public static class IDataElement extends MappedNodeElement {

    private static final long serialVersionUID = 8229378100790111310L;
    private InternalPreviewActions gen_delegate;
    /**
     * Attribute Id for {@link #getUwlView()}
     */
    public static final java.lang.String UWL_VIEW = "uwlView";
    /**
     * Attribute Id for {@link #getUwlItem()}
     */
    public static final java.lang.String UWL_ITEM = "uwlItem";
    /**
     * Attribute Id for {@link #getCurrentNavId()}
     */
    public static final java.lang.String CURRENT_NAV_ID = "currentNavId";
    /**
     * Attribute Id for {@link #getMainUwlView()}
     */
    public static final java.lang.String MAIN_UWL_VIEW = "mainUwlView";

    IDataElement(
                      InternalPreviewActions delegate,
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
     * Getter for attribute "uwlItem".
     * 
     */
    public Item getUwlItem()
    {
      // Index 1 is uwlItem in this view, while PopMenu keeps it at index 2.
      return (Item)gciGetObject(1);
    }
    /**
     * Setter for attribute "uwlItem".
     * 
     */
    public void setUwlItem( Item value )
    {
      gciSetObject(1, value);
    }


    /**
     * Getter for attribute "currentNavId".
     * 
     */
    public String getCurrentNavId()
    {
      // Index 2 is currentNavId.
      return gciGetString(2);
    }
    /**
     * Setter for attribute "currentNavId".
     * 
     */
    public void setCurrentNavId( String value )
    {
      gciSetString(2, value);
    }


    /**
     * Getter for attribute "mainUwlView".
     * 
     */
    public UWLView getMainUwlView()
    {
      // Index 3 is mainUwlView, which is stored separately from uwlView at index 0.
      return (UWLView)gciGetObject(3);
    }
    /**
     * Setter for attribute "mainUwlView".
     * 
     */
    public void setMainUwlView( UWLView value )
    {
      gciSetObject(3, value);
    }



  }

  /**
   * Enumeration of all action event handlers of view "PreviewActions".
   */
  final public static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = -40981735405095169L;

    /**
     * Declares one String parameter named "id"; the name and type must match the parameter of
     * onActionUWLAction for the value to be passed in.
     */
    public final static WDActionEventHandler UWL_ACTION = new WDActionEventHandler(
                                                                                     "onActionUWLAction",
                                                                                     true,
                                                                                     new Object [] {new String [] {
                                                                                      "id",
                                                                                      "java.lang.String"}});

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
