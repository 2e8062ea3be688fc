package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/** 
 * public interface for external interface controller.
*/
public interface IPublicUWLForwardInterfaceCfg extends IExternalUWLForwardInterfaceCfg {

  /** 
   * Singleton context node for UWLForwardInterfaceCfg.
   * @return singleton context node for UWLForwardInterfaceCfg
  */
  public IContextNode wdGetContext();

  /** 
   * Typed context node for UWLForwardInterfaceCfg
  */
  public static class IContextNode extends DataNode {

    /**
     * Fixed serial version identifier; changing it breaks reading of previously serialized nodes.
     */
    private static final long serialVersionUID = 7159584822127483590L;
    private InternalUWLForwardInterfaceCfg delegate;
  
    IContextNode(InternalUWLForwardInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }
  

    /** 
     * Creates a child node for a given node info and parent.
     * @param nodeInfo node info to the node to create
     * @param parentNode parent node of the node to create
     * @param parentElement parent element of the node to create
     * @return the corresponding child node
    */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Identity match on the delegate's root info; any other info yields an untyped base node.
      if (nodeInfo == delegate.infoContext) {
        return new IContextNode(delegate, nodeInfo, parentNode);
      }
  
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
  
    /** 
     * Creates a new node element for a given node info.
     * @param nodeInfo node info to the node element to create
     * @param reference identifier for the node element; may be null
     * @return the created node element
    */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == delegate.infoContext) {
        return new IContextElement(delegate, nodeInfo);
      }
  
      return super.doCreateElement(nodeInfo, reference);
    }
  
    /** 
     * Gets generic API for node.
     * @return generic API for node
    */
    public IWDContext wdGetAPI() {
      return this.getContext();
    }
  
    /** 
     * Creates a new node element.
     * @return the created element
    */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }
  
    /** 
     * Creates a new node element and adds it to the node.
     * @return the created element
    */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
  
    /** 
     * Binds the node to the passed element.
     * @param element the element to which the node is set
    */
    public void bind(IContextElement element) {
      // Binding null leaves the node empty; otherwise it holds exactly the one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    /** 
     * Get current element.
     * @return current element
    */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  
  
  }

  /** 
   * Typed context element for UWLForwardInterfaceCfg
  */
  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -6286510473736387819L;
    private InternalUWLForwardInterfaceCfg delegate;
  
    /**
     * This context element declares no attributes, so it carries no values of its own.
     */
    IContextElement(InternalUWLForwardInterfaceCfg delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }
  
  }



}
