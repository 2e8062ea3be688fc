/*
 * Couples a Web Dynpro configuration controller to the UWLManageAttachmentsInterfaceCfg delegate,
 * in the same shape as the interface controller. The constructor stores the framework's alter ego,
 * builds an empty root context node and then creates the delegate with this instance. Init and
 * exit are forwarded to the delegate. Actions are created through the alter ego, and no event
 * handlers or methods can be dispatched. The external wrapper is made lazily and kept.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachmentsInterfaceCfg;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLManageAttachmentsInterfaceCfg extends GCIConfigurationController implements
    IPrivateUWLManageAttachmentsInterfaceCfg,
    IGCIExternalControllerDelegate {

  private static final long serialVersionUID = 4184356519263570012L;

  /**
   * Alter ego passed in by the framework; every action, the API view and the External wrapper are
   * backed by it.
   */
  private final IGCIExternalController                wdAlterEgo;
  private final UWLManageAttachmentsInterfaceCfg   delegate;


  /**
   * Root node metadata: one and only one element, with no attribute or child-node definitions.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
                                 "Context", 
                                 true, 
                                 CMICardinality.ONE, 
                                 CMICardinality.ONE, 
                                 true, 
                                 null,
                                 (IGCIAttributeInfo[])null,
                                 (IGCINodeInfo[])null
                                 );

  private IPublicUWLManageAttachmentsInterfaceCfg.IContextNode context;

  private void wdInitContextNode() {
    context = new IPublicUWLManageAttachmentsInterfaceCfg.IContextNode( this, infoContext, (Node)null );

  }


  public IWDNode wdGetRootNode() {
    return context;
  }

  public IPublicUWLManageAttachmentsInterfaceCfg.IContextNode wdGetContext() {
    return context;
  }

  /**
   * Passes null as the action name and null as the last argument; only the name differs from
   * wdCreateNamedAction.
   */
  public IWDAction wdCreateAction(IPrivateUWLManageAttachmentsInterfaceCfg.WDActionEventHandler eventHandler,
                                  String                                                         text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(
      IPrivateUWLManageAttachmentsInterfaceCfg.WDActionEventHandler eventHandler,
      String                                                        name,
      String                                                        text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The alter ego field and context must be set before the delegate is constructed with this, so
   * the delegate finds the context node already in place.
   */
  public InternalUWLManageAttachmentsInterfaceCfg(IGCIExternalController alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLManageAttachmentsInterfaceCfg(this);
  }

  /**
   * The cast relies on the alter ego also being an IWDController.
   */
  public IWDController wdGetAPI() {
    return (IWDController)wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Always throws, naming both the handler and the event; a null event would fail earlier with
   * NullPointerException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Shared empty map, so no method name resolves to a number.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0f);

  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * Every number falls into the default branch and throws NoSuchMethodException.
   */
  public Object wdInvokeMethod(int nr, Object[] args) throws Throwable {
    Object result = null;
    switch (nr) {
      default:  
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + nr + " not found.");
    } // end switch
  }

  private External wdExternalInterface;


  /**
   * Throws UnsupportedOperationException unconditionally, whatever the target class.
   */
  public IWDExternalControllerInterface wdCastTo(Class target) {
    throw new java.lang.UnsupportedOperationException("This method is currently only for post NW04 components");
  }

  /**
   * Lazy: creates External once and returns the same instance on later calls.
   */
  public IWDExternalControllerInterface wdGetExternalInterface() {
    if(wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }

  /**
   * Inner class with no members of its own; its constructor hands the outer alter ego to the base
   * wrapper.
   */
  private class External extends GCIExternalControllerInterface
                         implements IWDExternalControllerInterface, IExternalUWLManageAttachmentsInterfaceCfg {

    public External() {
      super(wdAlterEgo);
    }
  }

}
