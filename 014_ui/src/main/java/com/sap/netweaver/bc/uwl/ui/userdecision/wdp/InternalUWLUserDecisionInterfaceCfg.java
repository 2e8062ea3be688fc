/*
 * Acts as the Web Dynpro configuration controller for the same user decision display and hands its
 * init and exit calls to a UWLUserDecisionInterfaceCfg delegate. Its context is a single root node
 * with no attributes or children. No operations are exposed: the method map is empty,
 * wdInvokeMethod rejects every number, and the External wrapper adds no methods.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecisionInterfaceCfg;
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

public class InternalUWLUserDecisionInterfaceCfg extends GCIConfigurationController implements
    IPrivateUWLUserDecisionInterfaceCfg, IGCIExternalControllerDelegate
{

  private static final long serialVersionUID = -9054917990530782655L;

  private final IGCIExternalController wdAlterEgo;

  private final UWLUserDecisionInterfaceCfg delegate;

  /**
   * Root node with cardinality ONE and no attributes or child nodes, so the context holds nothing
   * beyond the root.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
      CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);


  private IPublicUWLUserDecisionInterfaceCfg.IContextNode contextNode;


  // initializing context nodes and structures
  private void wdInitContextNode()
  {
    // The null parent makes this node the root of the context.
    contextNode = new IPublicUWLUserDecisionInterfaceCfg.IContextNode(this, infoContext,
        (Node)null); // creating complete context at once
  }


  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }


  public IPublicUWLUserDecisionInterfaceCfg.IContextNode wdGetContext()
  {
    return contextNode;
  }


  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }


  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }


  public InternalUWLUserDecisionInterfaceCfg(final IGCIExternalController alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // Runs before the delegate is built, so the delegate never sees a null context node.
    wdInitContextNode();


    // instantiating the delegate implementation
    delegate = new UWLUserDecisionInterfaceCfg(this);
  }


  public IWDController wdGetAPI()
  {
    return wdAlterEgo;
  }


  public void wdDoInit()
  {
    delegate.wdDoInit();
  }


  public void wdDoExit()
  {
    delegate.wdDoExit();
  }


  // custom event implementation 
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  { // no events to handle --> exception
    // This controller declares no handlers, so any custom event fails with a message naming the
    // handler and the event.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());
  }


  /**
   * Empty map: no operation can be looked up by name on this controller.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0F);
  private External wdExternalInterface;


  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }


  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
    Object result = null;
    // The switch has no cases, so every method number, including 0, ends in NoSuchMethodException
    // and nothing is returned.
    switch (methodNr) {

    default:
      throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr
          + " not found.");
    }
  }


  public IWDExternalControllerInterface wdCastTo(Class targetInterface)
  {
    // Every call throws, whatever the target interface.
    throw new UnsupportedOperationException(
        "This method is currently only for post NW04 components");
  }


  public IWDExternalControllerInterface wdGetExternalInterface()
  {
    // Created on the first call and returned unchanged afterwards.
    if (wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }

  /**
   * Exposes only what the base class gives, because IExternalUWLUserDecisionInterfaceCfg gets no
   * methods here.
   */
  private class External extends GCIExternalControllerInterface implements
      IWDExternalControllerInterface, IExternalUWLUserDecisionInterfaceCfg
  {
    public External()
    {
      super(wdAlterEgo);
    }

  }
}
