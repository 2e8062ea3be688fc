/*
 * Connects a Web Dynpro interface controller to the ConfigurationInterface class and exposes an
 * external interface object. The root context holds an optional singleton InputDialogData node
 * with six attributes: a window, a calling-back object, three booleans and a method name. Init and
 * exit are forwarded to the delegate. The method map is empty and wdInvokeMethod throws for every
 * number, so no interface methods can be invoked by number. wdGetExternalInterface lazily creates
 * one External wrapper that is reused afterwards.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ConfigurationInterface;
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

public class InternalConfigurationInterface
  extends GCIInterfaceController
  implements
    IPrivateConfigurationInterface,
    IGCIExternalControllerDelegate
{

  private static final long serialVersionUID = -517448908031030497L;

  private final IGCIExternalController wdAlterEgo;

  private final ConfigurationInterface delegate;

  /**
   * Metadata for the InputDialogData node with cardinality 0..1, so the node may hold no element
   * and reading its attributes needs an element to be present first. Two attributes are Java-typed
   * (IWDWindow and Object), three are dictionary booleans and one is a dictionary string.
   */
  IGCINodeInfo infoInputDialogData = GCIContext.createValueNode(
    "InputDialogData",// name
    true,// isSingleton
    CMICardinality.ZERO_TO_ONE,// min
    CMICardinality.ZERO_TO_ONE,// max
    true,// writable member
    null,// metadata
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "windowHandler",// name
        "java:com.sap.tc.webdynpro.services.session.api.IWDWindow",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null),// metadata
      GCIContext.createAttribute(
        "callingBackClass",// name
        "java:java.lang.Object",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null),// metadata
      GCIContext.createAttribute(
        "deleteCache",// name
        "ddic:com.sap.dictionary.boolean",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null),// metadata
      GCIContext.createAttribute(
        "deleteConfiguration",// name
        "ddic:com.sap.dictionary.boolean",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null),// metadata
      GCIContext.createAttribute(
        "showDeleteConfig",// name
        "ddic:com.sap.dictionary.boolean",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null),// metadata
      GCIContext.createAttribute(
        "methodName",// name
        "ddic:com.sap.dictionary.string",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null)// metadata
    },// attributes
    (IGCINodeInfo[]) null);// child nodes

  /**
   * Root node with exactly one element and InputDialogData as its only child. Field initializers
   * run in textual order, so infoInputDialogData must stay declared above this field or the child
   * array would hold null.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",// name
    true,// isSingleton
    CMICardinality.ONE,// min
    CMICardinality.ONE,// max
    true,// writable member
    null,// metadata
    (IGCIAttributeInfo[]) null,// attributes
    new IGCINodeInfo[] { infoInputDialogData });// child nodes

  /**
   * Built once in the constructor; wdGetRootNode and wdGetContext return this same instance.
   */
  private IPublicConfigurationInterface.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // choice nodes
    // foundation node
    contextNode = new IPublicConfigurationInterface.IContextNode(
      this,// view controller
      infoContext,// node info
      (Node) null);// context reference
  }

  @Override
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  @Override
  public IPublicConfigurationInterface.IContextNode wdGetContext()
  {
    return contextNode;
  }

  @Override
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  @Override
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalConfigurationInterface(IGCIExternalController alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created after the context exists, so ConfigurationInterface can reach
    // InputDialogData through this right away.
    delegate = new ConfigurationInterface(this);
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdGetAPI()
   */
  public IWDController wdGetAPI()
  {
    return wdAlterEgo;
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdDoInit()
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdDoExit()
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdInvokeEventHandler(String,
   *      IWDCustomEvent)
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // No event handlers exist on this controller, so every handler name is rejected.
    throw new NoSuchMethodException(
      "Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * A static map created with capacity 0 and load factor 1.0 and never filled, so it is empty and
   * shared by all instances. wdInvokeMethod's switch has no numbered cases to match it.
   */
  private final static Map<String, Integer> wdMethodMap =
    new HashMap<String, Integer>(0, 1.0f);

  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdInvokeMethod(int,
   *      java.lang.Object[])
   */
  public Object wdInvokeMethod(int methodNr, Object[] args)
    throws Throwable
  {
    // The switch has only a default branch, so every methodNr throws. For example, 0 gives "Method
    // nr 0 not found."
    Object result = null;
    switch (methodNr)
    {
      default:
        throw new NoSuchMethodException(
          "Internal Error in generated code: Method nr " + methodNr + " not found.");
    }
  }

  /**
   * Null until the first wdGetExternalInterface call creates it.
   */
  private External wdExternalInterface;

  public IWDExternalControllerInterface wdCastTo(Class targetInterface)
  {
    // Every call throws UnsupportedOperationException, whatever targetInterface is.
    throw new UnsupportedOperationException(
      "This method is currently only for post NW04 components");
  }

  public IWDExternalControllerInterface wdGetExternalInterface()
  {
    // The first call creates the External object and later calls return that same instance.
    if (wdExternalInterface == null)
    {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }

  /**
   * As an inner class it passes the outer wdAlterEgo to its base, tying the external interface to
   * this controller's framework object. It adds no members beyond what it inherits.
   */
  private class External
    extends GCIExternalControllerInterface
    implements
      IWDExternalControllerInterface,
      IExternalConfigurationInterface
  {

    public External()
    {
      super(wdAlterEgo);
    }

  }

}
