/*
 * Declares the component's public controller API together with its context. The context is a
 * single root node with no child nodes and no attributes. createNode and doCreateElement compare
 * the incoming info by identity against the InternalUWLConnectionStatus delegate's infoContext,
 * and return the typed root node or element for it. Every other info is handed to DataNode. The
 * typed helpers only cast what the base class returns.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLConnectionStatus
{
  
  public IWDComponent wdGetAPI();
  
  /**
   * CONTEXT
   */  
  public IContextNode wdGetContext();   
  /**
   * Root context node. It keeps the delegate so that it can recognise infoContext in the factory
   * methods below.
   */
  class IContextNode extends DataNode {
  
    IContextNode(InternalUWLConnectionStatus delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    /**
     * The identity check means only the delegate's own infoContext instance produces an
     * IContextNode. Any other info yields whatever DataNode creates.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return  new IContextNode(gen_delegate, nodeInfo, parentNode);
      } else {
        return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }

    /**
     * Returns an IContextElement for infoContext. Otherwise the call, including the reference
     * argument, goes to super.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      } else {
        return super.doCreateElement(nodeInfo, reference);
      }
    }
  
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }
 
  
    
    public IContextElement createContextElement() {
      // The cast depends on this node's info being infoContext.
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    

    
    /**
     * Passing null binds an empty list, leaving the node empty. Otherwise the node holds exactly
     * the given element.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  
    
    /**
     * Supplies the infoContext instance against which the factory methods compare.
     */
    private InternalUWLConnectionStatus gen_delegate;
    private static final long serialVersionUID = -41864770996742401L;
  }
  
  
  
  /**
   * Root element with no attributes, carrying only the delegate.
   */
  class IContextElement extends DataNodeElement {
    
		IContextElement(InternalUWLConnectionStatus delegate, IGCINodeInfo info)
		{
	      super(info);
	      gen_delegate = delegate;
	    }
	
	
	    private InternalUWLConnectionStatus gen_delegate;
	    private static final long serialVersionUID = -9037760970403428031L;
	}
		
  
     
}
