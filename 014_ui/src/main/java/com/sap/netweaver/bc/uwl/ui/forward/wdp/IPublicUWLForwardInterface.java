package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.List;

/** 
 * public interface for external interface controller.
*/
public interface IPublicUWLForwardInterface extends IExternalUWLForwardInterface {

  /** 
   * Singleton context node for UWLForwardInterface.
   * @return singleton context node for UWLForwardInterface
  */
  public IContextNode wdGetContext();

  /**
   * Fires the initialize event with the list of people already chosen and the name of the calling
   * component.
   */
  public void wdFireEventInitializeForwardSettings(List selectedPeople, String sourceComponent);

  /** 
   * Typed context node for UWLForwardInterface
  */
  public static class IContextNode extends DataNode {

    /**
     * Fixed serial version identifier; changing it breaks reading of previously serialized nodes.
     */
    private static final long serialVersionUID = 2936609956364223252L;
    private InternalUWLForwardInterface delegate;
  
    IContextNode(InternalUWLForwardInterface delegate, IGCINodeInfo nodeInfo, Node parent) {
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
      // Only the delegate's exact root info, compared by identity, yields the typed node; all
      // others become base nodes.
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
      // The root element has no reference because this node holds its own data rather than mapping
      // it.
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
   * Typed context element for UWLForwardInterface
  */
  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -6136137122573182123L;
    private InternalUWLForwardInterface delegate;
  
    IContextElement(InternalUWLForwardInterface delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'inSeperateWindow' 
     * should be written or read.
    */
    public static final String IN_SEPERATE_WINDOW = "inSeperateWindow";
  
    /** 
     * Gets the attribute 'inSeperateWindow'.
     * @return the value of attribute 'inSeperateWindow'
    */
    public boolean getInSeperateWindow() {
      // inSeperateWindow is attribute index 0 in this controller's context.
      return gciGetBoolean(0);
    }
  
    /** 
     * Sets the attribute 'inSeperateWindow'.
     * @param value the value to be set for attribute 'inSeperateWindow'
    */
    public void setInSeperateWindow(boolean value) {
      gciSetBoolean(0, value);
    }
  
  }



}
