/*
 * Interface controller of the cache admin component. It forwards init and exit to a
 * UWLCacheAdminInterface delegate and owns a context with one empty root node. Callers reach it
 * through an inner External object, which is created on first request and bound to the same
 * framework controller. No interface methods are declared: the method map is empty, and numbered
 * invocation always throws. Event handler lookup likewise always throws, so the only live paths
 * are lifecycle calls, action creation and context access.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLCacheAdminInterface 
  extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController 
  implements com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdminInterface, IGCIExternalControllerDelegate
{
  
  private final IGCIExternalController wdAlterEgo;
  private final com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdminInterface delegate;
  
  
  /**
   * Root info with both cardinality arguments ONE and no attributes or children. IContextNode
   * recognises it by reference identity.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  
  private IPublicUWLCacheAdminInterface.IContextNode contextNode;
  
  private void wdInitContextNode(){
    contextNode = new IPublicUWLCacheAdminInterface.IContextNode(this, infoContext, (Node)null);
  }
  
  public IWDNode wdGetRootNode(){
    return contextNode;
  }
  
  public IPublicUWLCacheAdminInterface.IContextNode wdGetContext(){
    return contextNode;
  }
  
  
  
  /**
   * A null name is passed here; the named variant passes the caller's name. Both register the
   * action with the wrapped controller.
   */
  public IWDAction wdCreateAction(IPrivateUWLCacheAdminInterface.WDActionEventHandler eventHandler,String text){
    return wdAlterEgo.createAction((String)null, eventHandler,  text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLCacheAdminInterface.WDActionEventHandler eventHandler,String name ,String text){
    return wdAlterEgo.createAction(name, eventHandler,  text, null);
  }
  
  /**
   * The root node is built before the delegate, so wdGetContext returns a node rather than null
   * while the delegate is constructed.
   */
  public InternalUWLCacheAdminInterface(IGCIExternalController alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdminInterface(this);
  }

  public IWDController wdGetAPI() {
    return wdAlterEgo;
  }

  
  public void wdDoInit() {
    delegate.wdDoInit();
  }
  
  public void wdDoExit() {
    delegate.wdDoExit();
  }
  
  /**
   * No custom event handlers exist here, so any name gives NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler "+handlerName + " not found for event " + event.getName());
  }
  
  private static final long serialVersionUID = -5015961909311191459L;
  
  
  /**
   * Created empty, with capacity 0 and load factor 1.0, and never filled here. Callers looking up
   * a method name find nothing, which matches wdInvokeMethod having no cases.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<>(0,1.0f);
  private External wdExternalInterface;
  
  public final Map<String, Integer> wdGetMethodMap(){
    return wdMethodMap;
  }
  /**
   * The switch has only a default branch, so any methodNr, for example 0, throws
   * NoSuchMethodException naming that number; no value is ever returned.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable{
    
    Object result = null;
    switch(methodNr) {
      default: throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }
    
  }
  
  /**
   * Casting to another interface is not supported here; every call throws
   * UnsupportedOperationException, whatever the target class.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdCastTo(Class targetInterface){
    throw new java.lang.UnsupportedOperationException("This method is currently only for post NW04 components");
  }
  
  /**
   * Inner class so that its constructor can pass the enclosing controller's framework object to
   * the base external interface.
   */
  private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLCacheAdminInterface{
    
    public External() {
      super(InternalUWLCacheAdminInterface.this.wdAlterEgo);
    }
    
  }
  
  /**
   * The check-then-assign creates External on the first call and returns that same instance on
   * every later call.
   */
  public IWDExternalControllerInterface wdGetExternalInterface(){
    if (this.wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return this.wdExternalInterface;
  }
  
}
