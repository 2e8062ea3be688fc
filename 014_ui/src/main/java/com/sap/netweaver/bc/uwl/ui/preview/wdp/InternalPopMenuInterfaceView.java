/*
 * Interface view controller for the pop-up menu component. It declares no context, its init, exit,
 * modify and before-action hooks do nothing, and it only relays the default inbound plug to a
 * PopMenuInterfaceView created with this controller. Its UI tree is a single view container
 * element named after the view.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.PopMenuInterfaceView;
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

public class InternalPopMenuInterfaceView
      extends
         GCIInterfaceViewController
   implements
      IPrivatePopMenuInterfaceView,
      IGCIViewDelegate
{

   private static final long serialVersionUID = 8794512886480646238L;

   private final IGCIView wdAlterEgo;

   private final PopMenuInterfaceView delegate;

   public IWDNode wdGetRootNode()
   {
      // No context is declared for this view, so there is no root node to return.
      return null;
   }

   public IWDAction wdCreateAction(
      com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePopMenuInterfaceView.WDActionEventHandler eventHandler,
      String text)
   {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(
      com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivatePopMenuInterfaceView.WDActionEventHandler eventHandler,
      String name,
      String text)
   {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   public InternalPopMenuInterfaceView(IGCIView alterEgo)
   {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;

      // The delegate is handed this controller and receives only the onPlugDefault calls.
      this.delegate = new PopMenuInterfaceView(this);

   }

   public IWDViewController wdGetAPI()
   {
      return this.wdAlterEgo;
   }

   public void wdDoInit()
   {
      ;
   }

   public void wdDoExit()
   {
      ;
   }

   /**
    * Only onPlugDefault is known; it returns null, and any other handler name raises
    * NoSuchMethodException with the handler and event names.
    */
   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
   {
      if ("onPlugDefault".equals(handlerName))
      {
         this.delegate.onPlugDefault(event);
         return null;
      }
      else
      {
         throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
      }
   }

   public void onPlugDefault(IWDCustomEvent wdEvent)
   {
      this.delegate.onPlugDefault(wdEvent);
   }

   /**
    * Builds no layout of its own: the whole tree is one view container element named after this
    * view.
    */
   public IWDViewElement wdCreateUITree()
   {
      return (IWDViewElement)
         wdAlterEgo.createElement(
                 IWDViewContainerUIElement.class,
                 wdAlterEgo.getName());
   }

   public void wdDoModifyView(IWDView view, boolean firstTime)
   {
      ;
   }

   public void wdDoBeforeAction(IWDBeforeAction validation)
   {
      ;
   }

}
