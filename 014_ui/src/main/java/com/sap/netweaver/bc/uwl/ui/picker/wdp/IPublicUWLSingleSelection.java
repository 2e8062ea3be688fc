package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Window controller interface whose context holds only the root "Context" node, with no attributes
 * and no child nodes.
 */
public interface IPublicUWLSingleSelection
{

  /**
   * Returns the Public API of the Window Controller.
   * Via this API, the user can access:
   * - the window context (wdGetContext)
   * - for setting the method of starting the application 
   *    (wdGetWindowManagementProvider).
   */
  public IWDWindowController wdGetAPI();

  /**
   * Returns the Public API of the mapped Template.
   * Via this API, the user can access context nodes of the mapped Template
   * and call component usage controller methods to access and create used
   * components.
   */
  public IContextNode wdGetContext();


  /**
   * Typed adapter class for context node "Context".<br>
   */
  public class IContextNode extends DataNode
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of node instances serialized with
     * the old value.
     */
    private static final long serialVersionUID = 617330296455203088L;

    // container component
    private InternalUWLSingleSelection gen_delegate;

    /**
     * The constructor of this class. This is normally called by createNode() method of the parent node.
     *
     * @param delegate reference to the generated component class
     * @param nodeInfo the meta data of the node
     * @param parent the parent node
     */
    /*internal*/ IContextNode(InternalUWLSingleSelection delegate,IGCINodeInfo nodeInfo,Node parent) {
      // The superclass must be constructed before the delegate is set, so the delegate is still
      // null while the DataNode constructor runs.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement){
      // Matches by identity against the delegate's node info, so only that exact info object gets
      // the typed subclass; any other info falls back to the superclass.
      if ( nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate,nodeInfo,parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference){
      // Same identity test as createNode; without it the casts to IContextElement would fail.
      if ( nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate,nodeInfo);
      }
      return super.doCreateElement(nodeInfo,reference);
    }

    /**
     * Returns the Public API of the node.
     */
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    /**
    * Creates an element of the node.
    * Warning: the created element is not added to the node.
    *
    * @return the created node element.
    */
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    /**
    * Creates an element of the node and adds it to the node.
    *
    * @return the created node element.
    */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
    * Binds the node to the given element.
    *
    * @param element the element to which the node should be bound.
    */
    public void bind(IContextElement element)
    {
      // A null element binds an empty list, which clears the node instead of binding a single null
      // entry.
      bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
    * Returns the currently selected element.
    *
    * @return the currently selected element.
    */
    public IContextElement currentContextElement()
    {
      // The result may be null if the node has no current element.
      return (IContextElement)getCurrentElement();
    }
  }


  /**
   * Typed adapter class for context node element of type "Context".
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 1706818475402196456L;

    // container component
    private InternalUWLSingleSelection gen_delegate;

    /**
     * The constructor of this class; normally called from within doCreateElement() method of the node class.
     *
     * @param delegate  Reference to the generated component class
     * @param info      Meta data of the node element
     */
    /*internal*/ IContextElement(InternalUWLSingleSelection delegate,IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

  }

}
