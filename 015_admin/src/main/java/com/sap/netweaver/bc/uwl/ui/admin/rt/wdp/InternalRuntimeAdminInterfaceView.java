/*
 * View controller for an interface view whose own hooks (init, exit, view modification and
 * before-action) are empty. Its one behaviour is passing the inbound plug event onPlugDefault to a
 * RuntimeAdminInterfaceView. That event can arrive by name through wdInvokeEventHandler or through
 * the direct onPlugDefault call, and both paths end in the same delegate method. The view has no
 * context, and its UI tree is a single view container element.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.rt.RuntimeAdminInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

public class InternalRuntimeAdminInterfaceView extends GCIInterfaceViewController implements IPrivateRuntimeAdminInterfaceView, IGCIViewDelegate
{
   private static final long serialVersionUID = -8137191894539613967L;
   private final IGCIView wdAlterEgo;

   public IWDViewController wdGetAPI()
   {
      return this.wdAlterEgo;
   }

   private final RuntimeAdminInterfaceView delegate;

   public void wdDoInit()
   {
   }

   public void wdDoExit()
   {
   }

   public void wdDoModifyView(IWDView view, boolean firstTime)
   {
   }

   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
   {
      // Exact, case-sensitive match: "onPlugDefault" runs the delegate and returns null, while any
      // other name, such as "onplugdefault", throws NoSuchMethodException.
      if ("onPlugDefault".equals(handlerName))
      {
         this.delegate.onPlugDefault(event);
         return null;
      }
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
   }

   public void wdDoBeforeAction(IWDBeforeAction validation)
   {
   }

   public IWDViewElement wdCreateUITree()
   {
      // The single container element is created with the view's own name.
      return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
   }

   public IWDNode wdGetRootNode()
   {
      // Returns null rather than a node, so callers must not dereference the root node of this
      // view.
      return null;
   }

   public IWDAction wdCreateAction(IPrivateRuntimeAdminInterfaceView.WDActionEventHandler eventHandler, String text)
   {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(IPrivateRuntimeAdminInterfaceView.WDActionEventHandler eventHandler, String name, String text)
   {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   public InternalRuntimeAdminInterfaceView(IGCIView alterEgo)
   {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      this.delegate = new RuntimeAdminInterfaceView(this);
   }

   public void onPlugDefault(IWDCustomEvent wdEvent)
   {
      this.delegate.onPlugDefault(wdEvent);
   }
}
