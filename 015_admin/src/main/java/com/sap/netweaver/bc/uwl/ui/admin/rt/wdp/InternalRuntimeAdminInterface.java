/*
 * Interface controller that forwards wdDoInit and wdDoExit to a RuntimeAdminInterface built in the
 * constructor, and owns one parentless context node created from infoContext. Name-based method
 * calls go through wdGetMethodMap and wdInvokeMethod, which here offer no methods and reject every
 * method number. Other controllers reach it through wdGetExternalInterface, which lazily builds a
 * single External wrapper over the same alter ego. wdCastTo does not lead to that wrapper.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.rt.RuntimeAdminInterface;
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

public class InternalRuntimeAdminInterface extends GCIInterfaceController implements IPrivateRuntimeAdminInterface, IGCIExternalControllerDelegate
{
   private static final long serialVersionUID = 1608027303298402920L;
   private final IGCIExternalController wdAlterEgo;

   public IWDController wdGetAPI()
   {
      return this.wdAlterEgo;
   }

   private final RuntimeAdminInterface delegate;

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
      // The controller defines no custom event handlers, so any handler name ends in
      // NoSuchMethodException.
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

   private IPublicRuntimeAdminInterface.IContextNode contextNode;

   private void wdInitContextNode()
   {
      contextNode = new IPublicRuntimeAdminInterface.IContextNode(this, infoContext, (Node)null);
   }

   public IWDNode wdGetRootNode()
   {
      return this.contextNode;
   }

   public IPublicRuntimeAdminInterface.IContextNode wdGetContext()
   {
      return this.contextNode;
   }

   public IWDAction wdCreateAction(IPrivateRuntimeAdminInterface.WDActionEventHandler eventHandler, String text)
   {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(IPrivateRuntimeAdminInterface.WDActionEventHandler eventHandler, String name, String text)
   {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   public InternalRuntimeAdminInterface(IGCIExternalController alterEgo)
   {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      // Runs after the infoContext initializer and before the delegate is built, so
      // RuntimeAdminInterface sees a ready context from its constructor onward.
      wdInitContextNode();
      this.delegate = new RuntimeAdminInterface(this);
   }

   /**
    * Static, so all instances share one map. Nothing in this class puts entries into it, so it
    * stays empty, and it is sized for no entries with capacity 0 and load factor 1.
    */
   private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);

   public final Map<String, Integer> wdGetMethodMap()
   {
      return wdMethodMap;
   }

   public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
   {
      Object result = null;
      // Only the default branch exists, so any methodNr fails; for example, 2 yields a message
      // ending in "Method nr 2 not found."
      switch (methodNr)
      {
         default:
            throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
      }
   }

   public IWDExternalControllerInterface wdCastTo(Class targetInterface)
   {
      // Always throws UnsupportedOperationException, whatever the target interface is.
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
   }

   private External wdExternalInterface;

   public IWDExternalControllerInterface wdGetExternalInterface()
   {
      // Built on the first request and cached, so every later call returns the same External.
      if (wdExternalInterface == null)
      {
         wdExternalInterface = new External();
      }
      return wdExternalInterface;
   }

   /**
    * Non-static inner class, so its constructor can hand the enclosing controller's wdAlterEgo to
    * GCIExternalControllerInterface; it adds no members of its own.
    */
   private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface,
         IExternalRuntimeAdminInterface
   {
      public External()
      {
         super(InternalRuntimeAdminInterface.this.wdAlterEgo);
      }
   }

}
