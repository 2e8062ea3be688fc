/*
 * Acts as the framework-side custom controller for the second attachments UWL service. It owns the
 * root context node and creates actions, and it forwards the lifecycle hooks and the locale and
 * helper getters to a UWLService2 built in the constructor. The alter ego passed in backs the
 * superclass and every action created here, and wdGetAPI returns it.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

public class InternalUWLService2 extends GCICustomController implements com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLService2, IGCICustomControllerDelegate {
  private static final long serialVersionUID = -3186101304656325685L;

  private final IGCICustomController wdAlterEgo;
  private final com.sap.netweaver.bc.uwl.ui.attachments.UWLService2  delegate;

  /**
   * Metadata for the root value node named Context, with cardinality ONE to ONE and no attribute
   * or child infos given. As a field initializer it is ready before the constructor body calls
   * wdInitContextNode.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  private com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLService2.IContextNode             contextNode;
    
  private void wdInitContextNode() {
    // The root node has no parent node. wdGetRootNode and wdGetContext both hand out this one
    // instance.
    contextNode = new com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLService2.IContextNode(this, infoContext, (Node)null);      
  }
    
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLService2.IContextNode  wdGetContext() {
    return contextNode;
  }
    
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text){
    // A null name makes the action unnamed; wdCreateNamedAction passes the caller's name and is
    // otherwise the same.
    return wdAlterEgo.createAction( (String)null, eventHandler, text, null );
  }

  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }
    
  public InternalUWLService2(IGCICustomController alterEgo) 
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // The context node must exist before UWLService2 is constructed with this wrapper, which is
    // why this call comes first.
    wdInitContextNode();
    delegate = new com.sap.netweaver.bc.uwl.ui.attachments.UWLService2(this);
  }

  public IWDController wdGetAPI() 
  {
    return wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }
    
  public java.util.Locale getUserLocale() {
    return delegate.getUserLocale();
  }
  
  public com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper getUWLServiceHelper() {
    return delegate.getUWLServiceHelper();
  }

  /**
   *   WebDynpro event handler for custom (non-mapped) events.
   *    No handlers are defined, so every call fails.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) 
    throws NoSuchMethodException 
  {
    // Every call throws, with the handler name and event name in the message; a null event throws
    // NullPointerException while the message is built.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }


  
}
