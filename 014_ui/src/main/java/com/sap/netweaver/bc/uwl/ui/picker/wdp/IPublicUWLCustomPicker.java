/*
 * Defines the public contract of the custom picker's window controller: its API, its typed context
 * root and the wdFirePlugValidate call. The context has no attributes and no child nodes.
 * IContextNode builds its typed node and element only when a node info is identical to the
 * delegate's infoContext, and leaves every other info to the framework defaults. The typed getters
 * cast what the framework returns, so they depend on that factory choice.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLCustomPicker
{

  public IWDWindowController wdGetAPI();
  public IContextNode wdGetContext();
  public void wdFirePlugValidate();
  

  /**
   * Root context element; it declares no attributes and only keeps its delegate.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 6525682015390921050L;
    private InternalUWLCustomPicker gen_delegate;

    IContextElement(InternalUWLCustomPicker delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }


  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 6850412260459907322L;
    private InternalUWLCustomPicker gen_delegate;
    
    IContextNode(InternalUWLCustomPicker delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Only the root info is recognised by identity; any other node info is built by the
     * framework's default node type.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);

      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    /**
     * Root elements are built without a reference, so reference is used only by the framework's
     * default element creation for other infos.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);

      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * Null is bound as an empty list, and a non-null element is bound as a one-element list.
     */
    public void bind(IContextElement element) 
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
    
  }

}
