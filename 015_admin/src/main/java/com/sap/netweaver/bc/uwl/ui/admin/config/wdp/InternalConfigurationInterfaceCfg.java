package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ConfigurationInterfaceCfg;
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

/**
 * GENERATED CLASS. DO NOT MODIFY_!
 * This class represents the generated functionality of configuration InternalConfigurationInterfaceCfg.
 * For adding user defined functionality, edit the InterfaceController file:
 * com.sap.netweaver.bc.uwl.ui.admin.config.ConfigurationInterfaceCfg
 */

public class InternalConfigurationInterfaceCfg extends GCIConfigurationController
  implements IPrivateConfigurationInterfaceCfg, IGCIExternalControllerDelegate {
  /**
   * Metadata for the root context node, a value node with exactly one element and no attributes or
   * child nodes, so the configuration context holds no data of its own.
   */
  IGCINodeInfo
    infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null
      ,(IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  private IPublicConfigurationInterfaceCfg.IContextNode contextNode; //Full access within config

  private void wdInitContextNode() {
    // Builds the root node from infoContext with no parent node; it must run before the delegate
    // is created, since the delegate may read the context.
    contextNode = new IPublicConfigurationInterfaceCfg.IContextNode(this, infoContext,(Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  /**
   * Content accessor to the context. Returns the context of the configuration controller.
   * ROM wrapper-safe version
   */
  public IPublicConfigurationInterfaceCfg.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Protected actions. Only available for this configuration itself.
   * Factory method for actions:
   * adds the action on the proper location (=here) and returns it.
   * Based on the xml definition a new action is not automatically generated.
   */
  public IWDAction wdCreateAction(IPrivateConfigurationInterfaceCfg.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(
      null, eventHandler, text, null);
  }

  /**
   * Protected actions. Only available for this configuration itself.
   * Factory method for named actions:
   * adds the action on the proper location (=here) and returns it.
   * Based on the xml definition a new action is not automatically generated.
   */
  public IWDAction wdCreateNamedAction(IPrivateConfigurationInterfaceCfg.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(
      name, eventHandler, text, null);
  }

  //Begin User Zone: Custom-specific instance attributes and methods!
  //----------------------------------------------------------------------------------
    private static final long serialVersionUID = 6157829370976186026L;

  //----------------------------------------------------------------------------------
  //End User Zone: Custom-specific instance attributes and methods!

  private final IGCIExternalController    wdAlterEgo; // the alter ego
  private final ConfigurationInterfaceCfg delegate;   // the delegate instance of this controller

  /**
   * Order matters here: the super constructor first, then the alter ego, then the context, and the
   * delegate last, so it only sees a fully set up controller.
   */
  public InternalConfigurationInterfaceCfg(IGCIExternalController alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo; // Assign the alter ego after calling the super constructor
    wdInitContextNode();
    // The delegate gets this instance, so every generated field it can reach through it is already
    // assigned at this point.
    delegate = new ConfigurationInterfaceCfg(this); // Initialize the delegate as last step of the init
  }

  public IWDController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Only the delegate's init runs here; this class has no further init work.
   */
  public void wdDoInit() {
    // Call the delegate's init after the initialization remains
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    // Call the delegate's exit before the exit remains
    delegate.wdDoExit();
  }

  /**
   * This configuration declares no event handlers, so every call ends in NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException {
    /* Handlers for own, public component events are already implemented in public interface.
       Instead use: instance.yourEventHandler(IWDEvent event,<CompName>PublicEventArg0, ...) */
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Empty map with load factor 1.0, since no methods are exposed by number; it is static and
   * shared by all instances.
   */
  private static final Map<String, Integer>
    wdMethodMap = new HashMap<String, Integer>(0,(float)1.0);

  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * With an empty method map no method number is valid, so every call throws NoSuchMethodException
   * and result is never returned.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
    Object result = null;
    switch(methodNr) {
      default:
        throw new NoSuchMethodException("Internal Error in generated code: "
          + "Method nr " + methodNr + " not found.");
    }
  }

  /**
   * Always throws UnsupportedOperationException; callers must use wdGetExternalInterface instead.
   */
  public IWDExternalControllerInterface wdCastTo(Class exposedInterface) {
    throw new UnsupportedOperationException("This method is currently only for post NW04 components");
  }

  private External wdExternalInterface;
  /**
   * Created on first call and then reused; the null check is unsynchronized, so two concurrent
   * first calls could each create one.
   */
  public IWDExternalControllerInterface wdGetExternalInterface() {
    if (wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }
  /**
   * Adds no members of its own; it only binds the external interface to this controller's alter
   * ego.
   */
  private class External extends GCIExternalControllerInterface
    implements IWDExternalControllerInterface, IExternalConfigurationInterfaceCfg {
    public External(){ super(wdAlterEgo); }
  } //end class 'External'
}
