/*
 * Wraps the framework's external controller handle for the UWL configuration admin component and
 * hands custom behaviour to a separate delegate object. The constructor keeps the handle, builds a
 * root context node with no attributes or children, and only then creates the delegate, so the
 * delegate sees a ready context. Init and exit calls go straight to the delegate. Action creation
 * is passed to the handle. No event handlers or callable methods are offered, and the external
 * interface object is built on the first request and then reused.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterfaceCfg;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

/**
 *
 * This class is generated.
 *
 * <UL>
 * <LI>To add code to the controller implementation, 
 *  use the delegate class <CODE>{@link UWLConfigurationAdminInterfaceCfg}</CODE></LI>
 * </UL> 
 * 
 */
 public class InternalUWLConfigurationAdminInterfaceCfg
 extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController
 implements com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUWLConfigurationAdminInterfaceCfg,  com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

  private static final long serialVersionUID = 2430389485454646660L;
  /**
   * The alterEgo, which is used for communication with the parent
   **/
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController wdAlterEgo;
  /**
   * The reference to the delegate, which provides an additional custom API.
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterfaceCfg delegate;
   
  /**
   * Descriptor node of Context node.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
  "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[])null,
    (IGCINodeInfo[])null); 

  /**
   * Holds the single root node built from infoContext; both wdGetRootNode and wdGetContext return
   * this same instance.
   */
  private IPublicUWLConfigurationAdminInterfaceCfg.IContextNode contextNode;
 
  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
    return contextNode;
  }
   
  /**
   * Typed get-accessor for context node Context.
   *
   * @return the typed context node
   */
  public IPublicUWLConfigurationAdminInterfaceCfg.IContextNode wdGetContext() {
    return contextNode;
  }
  public IWDAction wdCreateAction(
    IPrivateUWLConfigurationAdminInterfaceCfg.WDActionEventHandler eventHandler,
    String                        text)
  {
    // Passes a null name, so the handle picks the action's identity, unlike wdCreateNamedAction,
    // which supplies the caller's name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(
    IPrivateUWLConfigurationAdminInterfaceCfg.WDActionEventHandler eventHandler,
    String            name, 
    String            text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  public InternalUWLConfigurationAdminInterfaceCfg(com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
      // Runs after super() returns, when field initializers have already set infoContext, so the
      // node is built from a non-null descriptor.
      wdInitContextNode();      
    // Comes last because the delegate receives this controller; built earlier, it would find
    // contextNode still null if it read the context while being constructed.
    delegate = new com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterfaceCfg(this);
  }
  public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI() {
    return wdAlterEgo;
  }

    private void wdInitContextNode() {
      // Passes a null parent node, which makes this the root of the controller's context.
      contextNode = 
        new com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicUWLConfigurationAdminInterfaceCfg.IContextNode(this, infoContext, (Node) null);
    }
  /**
   * wdDoInit method
   */
  public void wdDoInit() {
    /**
     * Call the delegate's wdDoInit method.
     */
    delegate.wdDoInit();
  }
  
  /**
   * wdDoExit method
   */
  public void wdDoExit() {
    /**
     * Call the delegate's wdDoExit method.
     */
    delegate.wdDoExit();
  }
   /*
   * No event handlers are defined; every handler name is rejected.
   */
  public Object wdInvokeEventHandler(String eventHandlerName, IWDCustomEvent event)
    throws NoSuchMethodException {
      // Any name, including that of a real event, ends here, because this controller declares no
      // handlers.
      throw new NoSuchMethodException(
       "Eventhandler " + eventHandlerName + " not found for event " + event.getName());
  }
  private static final java.util.Map<String, Integer> wdMethodMap;

  static {
    // Capacity 0 and load factor 1.0 leave the map empty, so no method name maps to a number.
    wdMethodMap = new java.util.HashMap<String, Integer>(0, 1.0f);
  }
  private External wdExternalInterface; 
  public final java.util.Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }
  public Object wdInvokeMethod(int methodNr, Object parameters[]) throws Throwable{
    Object result = null;
    // The switch has no cases, so every methodNr, for example 0, reaches default and throws.
    switch(methodNr) {
      default:
       throw new NoSuchMethodException ("Internal Error in generated code: Method nr "+methodNr+" not found.");
      }
  }

 public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdCastTo(Class wdControllerInterface)
  {
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
  }
 public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdGetExternalInterface()
  {
    // Built on the first call only; later calls return the same External instance.
    if ( wdExternalInterface == null )
     wdExternalInterface = new External();
    return wdExternalInterface;
  }
  
  /**
   * The public api this controller can operate on.
   **/
  private class External 
   extends GCIExternalControllerInterface
   implements IWDExternalControllerInterface, IExternalUWLConfigurationAdminInterfaceCfg
  {
    public External() {
      // The external view shares this controller's alter ego rather than wrapping a new one.
      super(wdAlterEgo);
    }
  }
}
