/*
 * Component controller that forwards the Web Dynpro lifecycle calls (init, exit, post-processing,
 * before-navigation and application state change) unchanged to a UWLCacheAdmin instance. Its
 * context is a single root node with no attributes. Actions are created through the framework
 * component passed to the constructor. The constructor builds the context node before it creates
 * the delegate, so wdGetContext already returns a node rather than null while the delegate is
 * being constructed.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalUWLCacheAdmin 
  extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController 
  implements com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdmin, IGCIComponentDelegate
{
  
  private final IGCIComponent wdAlterEgo;
  private final com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin delegate;
  
  
  /**
   * Root value node named Context, with both cardinality arguments set to ONE and null arrays for
   * attributes and child nodes. IContextNode compares requested node info against this very
   * object.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  
  private IPublicUWLCacheAdmin.IContextNode contextNode;
  
  private void wdInitContextNode(){
    contextNode = new IPublicUWLCacheAdmin.IContextNode(this, infoContext, (Node)null);
  }
  
  public IWDNode wdGetRootNode(){
    return contextNode;
  }
  
  public IPublicUWLCacheAdmin.IContextNode wdGetContext(){
    return contextNode;
  }
  
  
  
  /**
   * Differs from wdCreateNamedAction only in passing a null name to the component's createAction.
   */
  public IWDAction wdCreateAction(IPrivateUWLCacheAdmin.WDActionEventHandler eventHandler,String text){
    return wdAlterEgo.createAction((String)null, eventHandler,  text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLCacheAdmin.WDActionEventHandler eventHandler,String name ,String text){
    return wdAlterEgo.createAction(name, eventHandler,  text, null);
  }
  
  /**
   * Order matters: alterEgo must be stored before any action can be created, and the context must
   * exist before the delegate is built.
   */
  public InternalUWLCacheAdmin(IGCIComponent alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin(this);
  }

  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  
  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit(){
    delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean isCurrentRoot){
    delegate.wdDoPostProcessing(isCurrentRoot);
  }
  
  public void wdDoBeforeNavigation(boolean isCurrentRoot){
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }
  
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,IWDApplicationStateChangeReturn stateChangeReturn){
    delegate.wdDoApplicationStateChange(stateChangeInfo,stateChangeReturn);
  }

  /**
   * This controller dispatches no custom events, so every handler name ends in
   * NoSuchMethodException. The message calls event.getName(), so a null event raises
   * NullPointerException instead.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler "+handlerName + " not found for event " + event.getName());
  }

  private static final long serialVersionUID = -4089579616989643549L;
  
}
