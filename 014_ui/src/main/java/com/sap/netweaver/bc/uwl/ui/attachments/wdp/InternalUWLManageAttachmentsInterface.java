/*
 * Couples a Web Dynpro interface controller to the UWLManageAttachmentsInterface delegate. The
 * constructor keeps the framework's alter ego, builds a root context node with no attributes and
 * only then creates the delegate. Init and exit calls go straight to the delegate. Action
 * creation, API access and component lookup go through the alter ego. No event handlers or methods
 * are registered, so dispatch rejects every request. The external interface wrapper is built on
 * first request and reused.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachmentsInterface;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLManageAttachmentsInterface extends GCIInterfaceController implements
    IPrivateUWLManageAttachmentsInterface,
    IGCIExternalControllerDelegate {

  private static final long serialVersionUID = -165806559828947521L;

  /**
   * Framework-side controller supplied at construction; action creation, wdGetAPI, component
   * lookup and the External wrapper all work through it.
   */
  private final IGCIExternalController          wdAlterEgo;
  private final UWLManageAttachmentsInterface   delegate;


  /**
   * Metadata for the root node named "Context": cardinality exactly one and null attribute and
   * child-node arrays, so the node holds no values of its own.
   */
  IGCINodeInfo                infoContext = GCIContext.createValueNode(
                                                "Context", 
                                                true, 
                                                CMICardinality.ONE, 
                                                CMICardinality.ONE, 
                                                true, 
                                                null,
                                                (IGCIAttributeInfo[])null,
                                                (IGCINodeInfo[])null
                                                );

  private IPublicUWLManageAttachmentsInterface.IContextNode context;

  private void wdInitContextNode() {
    context = new IPublicUWLManageAttachmentsInterface.IContextNode( this, infoContext, (Node)null );

  }


  public IWDNode wdGetRootNode() {
    return context;
  }

  public IPublicUWLManageAttachmentsInterface.IContextNode wdGetContext() {
    return context;
  }

  /**
   * A null name leaves the action unnamed; wdCreateNamedAction passes the caller's name in the
   * same slot instead.
   */
  public IWDAction wdCreateAction(IPrivateUWLManageAttachmentsInterface.WDActionEventHandler eventHandler,
                                  String                                                      text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(
      IPrivateUWLManageAttachmentsInterface.WDActionEventHandler eventHandler,
      String                                                     name,
      String                                                     text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order matters: the alter ego and context are set before the delegate is constructed with this
   * instance, so the delegate never meets a half-built controller.
   */
  public InternalUWLManageAttachmentsInterface(IGCIExternalController alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLManageAttachmentsInterface(this);
  }

  /**
   * The cast assumes the alter ego also implements IWDController; otherwise a ClassCastException
   * is thrown here.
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
   * With no handlers registered, every call ends in NoSuchMethodException naming the handler and
   * the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Static and empty, so all instances share one map and no method name resolves to a number.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0f);

  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * The switch has only a default branch, so every method number, e.g. 0, throws
   * NoSuchMethodException, matching the empty method map.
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
   * Looks up the component's public interface by the name "UWLManageAttachments" on each call and
   * casts it; nothing is cached.
   */
  public IPublicUWLManageAttachments wdGetUWLManageAttachmentsController() {
    return (IPublicUWLManageAttachments)wdAlterEgo.getComponentGCI().getPublicInterface( "UWLManageAttachments");
  }

  public IWDExternalControllerInterface wdCastTo(Class target) {
    throw new java.lang.UnsupportedOperationException("This method is currently only for post NW04 components");
  }

  /**
   * Builds External on the first call and returns that same instance afterwards.
   */
  public IWDExternalControllerInterface wdGetExternalInterface() {
    if(wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }

  /**
   * Adds no members; as an inner class it reads the outer wdAlterEgo to give the base wrapper the
   * same alter ego.
   */
  private class External extends GCIExternalControllerInterface
                         implements IWDExternalControllerInterface, IExternalUWLManageAttachmentsInterface {

    public External() {
      super(wdAlterEgo);
    }
  }

}
