/*
 * Wraps a delegate as the configuration controller of the personalize component, with an empty
 * root context and no public methods. The constructor builds the root node, then creates the
 * delegate, and init and exit are passed on to it. The method table is empty, so every numbered
 * call and every event handler name is rejected, and the External view adds nothing beyond its
 * base class.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalizeInterfaceCfg;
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

public class InternalUWLPersonalizeInterfaceCfg extends GCIConfigurationController implements
    IPrivateUWLPersonalizeInterfaceCfg, IGCIExternalControllerDelegate
{
  private static final long serialVersionUID = -5050358196726556771L;
  private final IGCIExternalController wdAlterEgo;
  private final UWLPersonalizeInterfaceCfg delegate; 
  /**
   * Root metadata with neither attributes nor child nodes, so the context holds nothing beyond its
   * root.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
      true, CMICardinality.ONE, CMICardinality.ONE, true, null,
      (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  private IPublicUWLPersonalizeInterfaceCfg.IContextNode contextNode;

  /**
   * Called once from the constructor; before that, both context getters return null.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IPublicUWLPersonalizeInterfaceCfg.IContextNode(this,
        this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IPublicUWLPersonalizeInterfaceCfg.IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  




  public IWDAction wdCreateAction(IPrivateUWLPersonalizeInterfaceCfg.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateUWLPersonalizeInterfaceCfg.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * Field initializers, including infoContext, run after super returns, so the context node can
   * only be built afterwards; the delegate comes last so that it sees a built context.
   */
  public InternalUWLPersonalizeInterfaceCfg(IGCIExternalController alterEgo) 
  {
    super(alterEgo); 
    this.wdAlterEgo = alterEgo;

    wdInitContextNode();
    
    this.delegate = new UWLPersonalizeInterfaceCfg(this);
  }

  public IWDController wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }


  /**
   * Every handler name is rejected; a null event would instead fail on getName with
   * NullPointerException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Stays empty, so no name maps to a method number.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1f);

  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap; 
  }

  /**
   * There are no cases, so every methodNr, including 0, throws NoSuchMethodException.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
    Object result =  null; 
    switch (methodNr) {
      default: 
        throw new NoSuchMethodException("Internal Error in generated code: Method nr "+ methodNr + " not found.");
    }
  }


  public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
  }


  private External wdExternalInterface;

  /**
   * Builds the External view once and returns the same instance on later calls.
   */
  public IWDExternalControllerInterface wdGetExternalInterface() {
      if (null == wdExternalInterface){
          wdExternalInterface = new External();
      }
      return wdExternalInterface;
  }

  /**
   * Adds no methods of its own; it only binds the base external interface to wdAlterEgo.
   */
  private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLPersonalizeInterfaceCfg
  {
    public External()
    {
      super(InternalUWLPersonalizeInterfaceCfg.this.wdAlterEgo);
    }

  }
}
