/*
 * Typed root context node and element for the configuration controller of the cache admin
 * interface. The controller builds one IContextNode over its infoContext. When the Web Dynpro
 * context asks that node to create child nodes or elements, it checks whether the requested info
 * is that same infoContext object. If so, it returns typed instances that keep the controller
 * reference; any other info falls through to the DataNode defaults. The public accessors cast what
 * the base node returns to these types.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public interface IPublicUWLCacheAdminInterfaceCfg extends IExternalUWLCacheAdminInterfaceCfg {

  public IContextNode wdGetContext();
  
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.InternalUWLCacheAdminInterfaceCfg gen_delegate;
    
    IContextNode(com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.InternalUWLCacheAdminInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent){
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
  
    /**
     * The check compares references, not equals, so only the exact info object held by the
     * controller yields a typed node, and that node shares the same controller.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement){
      if (nodeInfo == gen_delegate.infoContext){
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo,Object reference){
      if (nodeInfo == gen_delegate.infoContext){
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo,reference);      
    }    
    

    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI(){
      return this.getContext();
    }

    /**
     * The cast relies on doCreateElement returning an IContextElement whenever the node info is
     * the controller's infoContext.
     */
    public IContextElement createContextElement(){
      return (IContextElement)this.createElement();
    }
    
    public IContextElement createAndAddContextElement(){
      return (IContextElement)this.createAndAddElement();
    }

    /**
     * A null element binds an empty list, which leaves the node with no elements; otherwise the
     * node holds exactly that one element.
     */
    public void bind(IContextElement element){
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement(){
      return (IContextElement)this.getCurrentElement();
    }

    private static final long serialVersionUID = -875396323871843377L;
  }


  /**
   * Holds only the owning controller reference and no typed attribute accessors, since the root
   * info is built with a null attribute array.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.InternalUWLCacheAdminInterfaceCfg gen_delegate;
    IContextElement(com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.InternalUWLCacheAdminInterfaceCfg delegate, IGCINodeInfo info){
      super(info);
      this.gen_delegate = delegate;
    }
    private static final long serialVersionUID = 6988009716041801478L;
  }


}
