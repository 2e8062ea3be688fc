/*
 * Configuration controller that passes wdDoInit and wdDoExit to a RuntimeAdminInterfaceCfg created
 * in the constructor, and holds one root context node built from infoContext with no parent. Its
 * method table is empty and wdInvokeMethod refuses every number, so no methods can be called on it
 * by number. External callers get a lazily created External wrapper from wdGetExternalInterface;
 * that wrapper shares the controller's alter ego, while wdCastTo refuses every request.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.rt.RuntimeAdminInterfaceCfg;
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

public class InternalRuntimeAdminInterfaceCfg extends GCIConfigurationController implements IPrivateRuntimeAdminInterfaceCfg, IGCIExternalControllerDelegate
{
   private static final long serialVersionUID = -1452681410428998697L;
   private final IGCIExternalController wdAlterEgo;

   public IWDController wdGetAPI()
   {
      return this.wdAlterEgo;
   }

   private final RuntimeAdminInterfaceCfg delegate;

   public void wdDoInit()
   {
      this.delegate.wdDoInit();
   }

   public void wdDoExit()
   {
      this.delegate.wdDoExit();
   }

   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
   {
      // There are no custom event handlers here; every handler name leads to NoSuchMethodException
      // with the handler and event names in the message.
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
   }

   IGCINodeInfo infoContext = GCIContext.createValueNode(
         "Context",
         true,
         CMICardinality.ONE,
         CMICardinality.ONE,
         true,
         null,
         (IGCIAttributeInfo[])null,
         (IGCINodeInfo[])null);

   private IPublicRuntimeAdminInterfaceCfg.IContextNode contextNode;

   private void wdInitContextNode()
   {
      contextNode = new IPublicRuntimeAdminInterfaceCfg.IContextNode(this, infoContext, (Node)null);
   }

   public IWDNode wdGetRootNode()
   {
      return this.contextNode;
   }

   public IPublicRuntimeAdminInterfaceCfg.IContextNode wdGetContext()
   {
      return this.contextNode;
   }

   public IWDAction wdCreateAction(IPrivateRuntimeAdminInterfaceCfg.WDActionEventHandler eventHandler, String text)
   {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(IPrivateRuntimeAdminInterfaceCfg.WDActionEventHandler eventHandler, String name, String text)
   {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   public InternalRuntimeAdminInterfaceCfg(IGCIExternalController alterEgo)
   {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      // Placed after the field initializers, which have set infoContext, and before the delegate
      // exists, so RuntimeAdminInterfaceCfg can use wdGetContext even inside its own constructor.
      wdInitContextNode();
      this.delegate = new RuntimeAdminInterfaceCfg(this);
   }

   /**
    * One static map for all instances. This class never adds entries, so wdGetMethodMap always
    * exposes an empty map, created with capacity 0 and load factor 1.
    */
   private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);

   public final Map<String, Integer> wdGetMethodMap()
   {
      return wdMethodMap;
   }

   public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
   {
      Object result = null;
      // The switch has only a default case: a call with methodNr 5, for instance, throws
      // NoSuchMethodException reporting "Method nr 5 not found."
      switch (methodNr)
      {
         default:
            throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
      }
   }

   public IWDExternalControllerInterface wdCastTo(Class targetInterface)
   {
      // Rejects every target interface with UnsupportedOperationException.
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
   }

   private External wdExternalInterface;

   public IWDExternalControllerInterface wdGetExternalInterface()
   {
      // Created once on demand and then reused, so repeated calls hand back one and the same
      // External.
      if (wdExternalInterface == null)
      {
         wdExternalInterface = new External();
      }
      return wdExternalInterface;
   }

   /**
    * An inner class so that it can pass the enclosing controller's wdAlterEgo to
    * GCIExternalControllerInterface; it defines nothing beyond that constructor.
    */
   private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface,
         IExternalRuntimeAdminInterfaceCfg
   {
      public External()
      {
         super(InternalRuntimeAdminInterfaceCfg.this.wdAlterEgo);
      }
   }

}
