/*
 * Web Dynpro configuration controller that wraps an IGCIExternalController (wdAlterEgo) and passes
 * its init and exit calls to a UWLDisplayHistoryInterfaceCfg delegate. The constructor's order
 * matters: the superclass and wdAlterEgo are set, then the root context node is built, and only
 * then is the delegate created with this controller, so the context node already exists when the
 * delegate receives it. Actions are created through wdAlterEgo, while event handler and numbered
 * method dispatch both end in NoSuchMethodException. The external interface object is created on
 * first request and reused afterwards.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.ui.history.UWLDisplayHistoryInterfaceCfg;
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

public class InternalUWLDisplayHistoryInterfaceCfg extends GCIConfigurationController implements IPrivateUWLDisplayHistoryInterfaceCfg, IGCIExternalControllerDelegate
{
	
  private static final long serialVersionUID = 171137620187809344L;

  private final IGCIExternalController wdAlterEgo;
  private final UWLDisplayHistoryInterfaceCfg delegate;

  /**
   * Metadata for the root value node named "Context", with cardinality ONE to ONE and no attribute
   * or child node infos passed.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
  
  /**
   * Null until wdInitContextNode runs in the constructor; wdGetRootNode and wdGetContext both
   * return this same instance.
   */
  private IPublicUWLDisplayHistoryInterfaceCfg.IContextNode contextNode;
  private void wdInitContextNode()
  {
    // The node is owned by this controller, described by infoContext and has no parent node, which
    // makes it the root.
    this.contextNode = new IPublicUWLDisplayHistoryInterfaceCfg.IContextNode(this, this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public IPublicUWLDisplayHistoryInterfaceCfg.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  public IWDAction wdCreateAction(IPrivateUWLDisplayHistoryInterfaceCfg.WDActionEventHandler eventHandler, String text)
  {
    // An unnamed action: the name and the last argument are passed to wdAlterEgo as null.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLDisplayHistoryInterfaceCfg.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  public InternalUWLDisplayHistoryInterfaceCfg(IGCIExternalController alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new UWLDisplayHistoryInterfaceCfg(this);
  }

  public IWDController wdGetAPI()
  {
    // The cast only succeeds if wdAlterEgo also implements IWDController; otherwise a
    // ClassCastException is thrown.
    return (IWDController)this.wdAlterEgo;
  }

  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
	// No custom events are handled here, so every handler name fails; for example, handler "onX"
	// for event "E" gives the message "Eventhandler onX not found for event E".
	throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  
  /**
   * An empty map shared by all instances and returned as is by wdGetMethodMap; its initial
   * capacity of 0 and load factor of 1.0 keep it minimal, since no methods are registered.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap(0, 1.0F);
  
  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  public Object wdInvokeMethod(int methodNr, Object[] args)
    throws Throwable
  {
    Object result = null;
    // The switch has no cases, so every methodNr, including 0 or negative numbers, falls through
    // to the exception and result is never returned.
    switch (methodNr)
    {
    }

    throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
  }

  
  /**
   * Null until wdGetExternalInterface first runs.
   */
  private External wdExternalInterface;
  public IWDExternalControllerInterface wdCastTo(Class targetInterface)
  {
    // Always throws, whatever targetInterface is, including null.
    throw new UnsupportedOperationException("This method is currently only for post NW04 components");
  }

  public IWDExternalControllerInterface wdGetExternalInterface()
  {
    if (wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }

  private class External extends GCIExternalControllerInterface
    implements IWDExternalControllerInterface, IExternalUWLDisplayHistoryInterfaceCfg
  {
	/**
	 * As an inner class, External reads the enclosing controller's wdAlterEgo, which is already
	 * set because External is only created after construction.
	 */
	public External() { super(wdAlterEgo); }
  }
}
