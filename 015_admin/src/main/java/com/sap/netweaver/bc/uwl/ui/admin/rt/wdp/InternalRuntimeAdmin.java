/*
 * Component controller that the Web Dynpro runtime calls through its lifecycle hooks, each of
 * which is passed unchanged to a RuntimeAdmin instance built in the constructor. It owns one
 * parentless context node built from infoContext, which both wdGetRootNode and wdGetContext
 * return. It creates actions through the framework-side alter ego it was given, which is also what
 * wdGetAPI returns.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.rt.RuntimeAdmin;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

public class InternalRuntimeAdmin extends GCIComponentController implements IPrivateRuntimeAdmin, IGCIComponentDelegate
{
   private static final long serialVersionUID = 7935737171857015926L;
   private final IGCIComponent wdAlterEgo;

   public IWDComponent wdGetAPI()
   {
      return this.wdAlterEgo;
   }

   private final RuntimeAdmin delegate;

   public void wdDoInit()
   {
      this.delegate.wdDoInit();
   }

   public void wdDoExit()
   {
      this.delegate.wdDoExit();
   }

   public void wdDoPostProcessing(boolean isCurrentRoot)
   {
      this.delegate.wdDoPostProcessing(isCurrentRoot);
   }

   public void wdDoBeforeNavigation(boolean isCurrentRoot)
   {
      this.delegate.wdDoBeforeNavigation(isCurrentRoot);
   }

   public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
   {
      this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
   }

   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
   {
      // No custom event handlers exist on this controller, so every handler name is rejected with
      // a NoSuchMethodException naming the handler and the event.
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
   }

   /**
    * Package-private so the context node classes can compare against this exact instance. As an
    * instance field initializer, it is set once super(alterEgo) returns and before the constructor
    * body runs.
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

   private IPublicRuntimeAdmin.IContextNode contextNode;

   private void wdInitContextNode()
   {
      contextNode = new IPublicRuntimeAdmin.IContextNode(this, infoContext, (Node)null);
   }

   public IWDNode wdGetRootNode()
   {
      return this.contextNode;
   }

   public IPublicRuntimeAdmin.IContextNode wdGetContext()
   {
      return this.contextNode;
   }

   public IWDAction wdCreateAction(IPrivateRuntimeAdmin.WDActionEventHandler eventHandler, String text)
   {
      // Passes a null name, so the action is unnamed; wdCreateNamedAction differs only in passing
      // a name.
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(IPrivateRuntimeAdmin.WDActionEventHandler eventHandler, String name, String text)
   {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   public InternalRuntimeAdmin(IGCIComponent alterEgo)
   {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      // The context node must exist before RuntimeAdmin is constructed, so any wdGetContext call
      // made from the RuntimeAdmin constructor already gets a node rather than null.
      wdInitContextNode();
      this.delegate = new RuntimeAdmin(this);
   }

}
