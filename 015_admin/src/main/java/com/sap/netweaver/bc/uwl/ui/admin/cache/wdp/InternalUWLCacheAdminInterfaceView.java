/*
 * View controller of the cache admin interface. It has no context and no UI of its own beyond a
 * view container element named after the view. Its only behaviour is dispatching the onPlugDefault
 * inbound event to a UWLCacheAdminInterfaceView delegate. Lifecycle, modify-view and before-action
 * hooks are empty and do not reach the delegate.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;

public class InternalUWLCacheAdminInterfaceView 
  extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController 
  implements com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPrivateUWLCacheAdminInterfaceView, IGCIViewDelegate
{
  
  private final IGCIView wdAlterEgo;
  private final com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdminInterfaceView delegate;
  
  
  /**
   * This view declares no context, so callers receive null and must not read nodes from it.
   */
  public IWDNode wdGetRootNode(){
    return null;
  }
  
  public IWDAction wdCreateAction(IPrivateUWLCacheAdminInterfaceView.WDActionEventHandler eventHandler,String text){
    return wdAlterEgo.createAction((String)null, eventHandler,  text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLCacheAdminInterfaceView.WDActionEventHandler eventHandler,String name ,String text){
    return wdAlterEgo.createAction(name, eventHandler,  text, null);
  }
  
  /**
   * Unlike the controllers, no context node is built here; only the framework view is stored and
   * the delegate is created.
   */
  public InternalUWLCacheAdminInterfaceView(IGCIView alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    delegate = new com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdminInterfaceView(this);
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  
  private static final long serialVersionUID = 224348740911151296L;
  
  public void wdDoInit() {
    
  }
  
  public void wdDoExit() {
    
  }
  
  /**
   * Matches the handler name exactly and case-sensitively: "onPlugDefault" is forwarded and
   * returns null. Any other name, or a null name, throws NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onPlugDefault".equals(handlerName)) {
      this.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler "+handlerName + " not found for event " + event.getName());
  }
  
  
  
  public void onPlugDefault(IWDCustomEvent wdEvent){
    delegate.onPlugDefault(wdEvent);
  }
  
  /**
   * The root UI element is a view container whose id is the view's own name, so the view shows
   * whatever is embedded in that container.
   */
  public IWDViewElement wdCreateUITree(){
    return wdAlterEgo.createElement(IWDViewContainerUIElement.class,wdAlterEgo.getName());
  }
  
  public void wdDoModifyView(IWDView wdNativeView,boolean firstTime){
    
  }
  
  public void wdDoBeforeAction(IWDBeforeAction wdBeforeAction){
    
  }
}
