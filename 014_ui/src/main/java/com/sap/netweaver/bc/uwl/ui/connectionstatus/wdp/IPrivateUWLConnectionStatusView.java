/*
 * Gives typed access to the status view's Web Dynpro context. The root node holds a
 * ConnectionStatus child list of five string attributes and a RowData child with one int.
 * createNode and doCreateElement compare the incoming node info by identity against info objects
 * kept on the shared InternalUWLConnectionStatusView delegate, and pick the typed node or element
 * class for it. Every typed accessor then only casts the generic result from DataNode. One
 * validating refresh action is declared, whose handler name matches onActionRefresh.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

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

import java.util.Collections;

public interface IPrivateUWLConnectionStatusView
{

  public IWDViewController wdGetAPI();

	/**
	 * ACTIONS
	 */     
  public IWDAction wdGetRefreshAction();
  /**
   * Wraps a handler constant such as REFRESH into an action tied to buttonId.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, String buttonId);
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String buttonId, String eventId);
  
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
    /**
     * The flag true makes the action validating, and it takes no parameters. Its value string is
     * the same handler name that WD_EVENTHANDLER_ON_ACTION_REFRESH uses, which links the action to
     * onActionRefresh.
     */
    public static final WDActionEventHandler REFRESH = new WDActionEventHandler("onActionRefresh", true, NO_PARAMETERS);
    private static final long serialVersionUID = 8935699629012385854L;
  }
  
  /**
   * EVENT HANDLER
   */  
  public void onActionRefresh(IWDCustomEvent wdEvent);
  /**
   * Built from the handler name, the view name and the fully qualified component name.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REFRESH = new GCIEventHandlerId("onActionRefresh", "UWLConnectionStatusView", "com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatus");
    
  /**
   * CONTEXT
   */  
  public IContextNode wdGetContext();   
  /**
   * Root context node. Each node and element built under it keeps the same delegate, whose info
   * fields drive the type choices below.
   */
  class IContextNode extends DataNode {
  
    IContextNode(InternalUWLConnectionStatusView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    /**
     * Uses ==, not equals, so only the exact info instances held by the delegate map to typed
     * nodes. For example, infoRowData yields an IRowDataNode, which is what lets the cast in
     * nodeRowData succeed. Any other info falls back to a plain DataNode.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return  new IContextNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoConnectionStatus) {
        return  new IConnectionStatusNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoRowData) {
        return  new IRowDataNode(gen_delegate, nodeInfo, parentNode);
      } else {
        return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }

    /**
     * Mirrors createNode for elements. For example, infoConnectionStatus yields an
     * IConnectionStatusElement. The reference argument is used only in the fallback call to super.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoConnectionStatus) {
        return new IConnectionStatusElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoRowData) {
        return new IRowDataElement(gen_delegate, nodeInfo);
      } else {
        return super.doCreateElement(nodeInfo, reference);
      }
    }
  
    /**
     * Returns the context that owns this node rather than the node itself.
     */
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }
 
  
    
    /**
     * Creates an element without adding it. The cast holds only when this node's info is
     * infoContext, because then doCreateElement returns an IContextElement.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    /**
     * Same as createContextElement, except the new element is also added to this node.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    

    
    /**
     * A null element binds an empty list, leaving the node with no elements. Otherwise the node is
     * bound to a one-element list holding exactly that element.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * The cast assumes the current element was made through doCreateElement for infoContext.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  
    /**
     * Looks the child up by its info object. The cast works because createNode builds an
     * IConnectionStatusNode for infoConnectionStatus.
     */
    public IConnectionStatusNode nodeConnectionStatus() 
    {
      return (IConnectionStatusNode) getChildNode(gen_delegate.infoConnectionStatus);
    }
    
    /**
     * Reads the lead element of the child list through nodeConnectionStatus.
     */
    public IConnectionStatusElement currentConnectionStatusElement() 
    {
      return (IConnectionStatusElement) nodeConnectionStatus().getCurrentElement();
    }
      
    /**
     * Calls doCreateElement on this root node with the child's info. The element therefore comes
     * back unattached, whereas createAndAddConnectionStatusElement puts it into the child list.
     */
    public IConnectionStatusElement createConnectionStatusElement() 
    {
      return (IConnectionStatusElement) doCreateElement(gen_delegate.infoConnectionStatus, null);
    }
      
    /**
     * Creates the element through the child node and adds it there, so it becomes part of the
     * status list.
     */
    public IConnectionStatusElement createAndAddConnectionStatusElement() 
    {
      return (IConnectionStatusElement)nodeConnectionStatus().createAndAddElement();
    }
      
    /**
     * Relies on createNode having built an IRowDataNode for infoRowData.
     */
    public IRowDataNode nodeRowData() 
    {
      return (IRowDataNode) getChildNode(gen_delegate.infoRowData);
    }
    
    /**
     * Returns the lead element of the RowData child.
     */
    public IRowDataElement currentRowDataElement() 
    {
      return (IRowDataElement) nodeRowData().getCurrentElement();
    }
      
    /**
     * Like createConnectionStatusElement, it builds the element from the root node and leaves it
     * outside the RowData list.
     */
    public IRowDataElement createRowDataElement() 
    {
      return (IRowDataElement) doCreateElement(gen_delegate.infoRowData, null);
    }
      
    /**
     * Adds the new element to the RowData child, unlike createRowDataElement.
     */
    public IRowDataElement createAndAddRowDataElement() 
    {
      return (IRowDataElement)nodeRowData().createAndAddElement();
    }
    
    /**
     * Holds the info objects that createNode and doCreateElement compare against, and every child
     * node and element receives the same delegate.
     */
    private InternalUWLConnectionStatusView gen_delegate;
    private static final long serialVersionUID = -7396285452107851111L;
  }
  
  
  
  /**
   * The root element has no attributes of its own and only carries the delegate.
   */
  class IContextElement extends DataNodeElement {
    
		IContextElement(InternalUWLConnectionStatusView delegate, IGCINodeInfo info)
		{
	      super(info);
	      gen_delegate = delegate;
	    }
	
	
	    private InternalUWLConnectionStatusView gen_delegate;
	    private static final long serialVersionUID = 5841820785891231882L;
	}
		
  
  /**
   * List node for the status rows. It has typed create, bind, current and indexed accessors, each
   * of which casts the base DataNode result.
   */
  class IConnectionStatusNode extends DataNode {
  
    IConnectionStatusNode(InternalUWLConnectionStatusView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public IConnectionStatusElement createConnectionStatusElement() {
      // The cast expects each element of this node to be an IConnectionStatusElement.
      return (IConnectionStatusElement) createElement();
    }

    public IConnectionStatusElement createAndAddConnectionStatusElement() {
      return (IConnectionStatusElement) createAndAddElement();
    }

    /**
     * Null binds an empty list and so clears the rows. A non-null element becomes the only row.
     */
    public void bind(IConnectionStatusElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IConnectionStatusElement currentConnectionStatusElement() {
      return (IConnectionStatusElement) getCurrentElement();
    }

    /**
     * Casts the element at index. Range handling is left to getElementAt.
     */
    public IConnectionStatusElement getConnectionStatusElementAt(int index)
	  {
	    return (IConnectionStatusElement) getElementAt(index);  
	  }
    
    private InternalUWLConnectionStatusView gen_delegate;
    private static final long serialVersionUID = 5103204353366051682L;
  }
  
  /**
   * Each getter and setter reads or writes a fixed attribute slot: systemId 0, status 1,
   * accessDate 2, message 3, connectorType 4. The name constants below list the attributes in that
   * same order. Changing the attribute order means changing these indices as well.
   */
  class IConnectionStatusElement extends DataNodeElement {
  
    /**
     * Attribute names in the same order as the slot indices used by the accessors.
     */
    public static final String SYSTEM_ID = "systemId";
    public static final String STATUS = "status";
    public static final String ACCESS_DATE = "accessDate";
    public static final String MESSAGE = "message";
    public static final String CONNECTOR_TYPE = "connectorType";

    IConnectionStatusElement(InternalUWLConnectionStatusView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    public String getSystemId() {
      return gciGetString(0);
    }

    public void setSystemId(String value) {
      gciSetString(0, value);
    }

    public String getStatus() {
      return gciGetString(1);
    }

    public void setStatus(String value) {
      gciSetString(1, value);
    }

    /**
     * The access date is kept as a String in slot 2, so any date formatting has to happen before
     * setAccessDate is called.
     */
    public String getAccessDate() {
      return gciGetString(2);
    }

    public void setAccessDate(String value) {
      gciSetString(2, value);
    }

    public String getMessage() {
      return gciGetString(3);
    }

    public void setMessage(String value) {
      gciSetString(3, value);
    }

    public String getConnectorType() {
      return gciGetString(4);
    }

    /**
     * Slot 4 is the last of the five string attributes.
     */
    public void setConnectorType(String value) {
      gciSetString(4, value);
    }

    private InternalUWLConnectionStatusView gen_delegate;
    private static final long serialVersionUID = -6279968774061253867L;
  }
  
  
  /**
   * Node for RowData. Its typed accessors cast the base results to IRowDataElement in the same way
   * as the status node.
   */
  class IRowDataNode extends DataNode {
  
    IRowDataNode(InternalUWLConnectionStatusView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public IRowDataElement createRowDataElement() {
      return (IRowDataElement) createElement();
    }

    public IRowDataElement createAndAddRowDataElement() {
      return (IRowDataElement) createAndAddElement();
    }
    
    /**
     * Null binds an empty list, and any other element becomes the only one in the node.
     */
    public void bind(IRowDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IRowDataElement currentRowDataElement() {
      return (IRowDataElement) getCurrentElement();
    }

    /**
     * Indexed access cast to IRowDataElement; out-of-range behaviour is whatever getElementAt
     * does.
     */
    public IRowDataElement getRowDataElementAt(int index)
	  {
	    return (IRowDataElement) getElementAt(index);  
	  }
    
    private InternalUWLConnectionStatusView gen_delegate;
    private static final long serialVersionUID = 3709002392572829388L;
  }
  
  /**
   * Holds a single int attribute, size, stored in slot 0.
   */
  class IRowDataElement extends DataNodeElement {
  
    public static final String SIZE = "size";

    IRowDataElement(InternalUWLConnectionStatusView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
	  
    /**
     * Returns a primitive int read from slot 0, so the result is never null.
     */
    public int getSize() {
      return gciGetInt(0);
    }

    public void setSize(int value) {
      gciSetInt(0, value);
    }

    private InternalUWLConnectionStatusView gen_delegate;
    private static final long serialVersionUID = 1117060349256335856L;
  }
}
