/*
 * Web Dynpro view controller for the preview action area. It declares a context whose only child
 * is a Data node mapped onto the UWLPreviewInterface controller, registers one UWLAction with
 * localized text, and builds a root container holding an empty six-column action container.
 * Lifecycle callbacks, context-menu calls and events go to a PreviewActions instance created with
 * this controller, while wdDoModifyView passes the controller and context to a static
 * PreviewActions method. Handler calls arrive by name through wdInvokeEventHandler or through the
 * public handler methods, and both end in the same PreviewActions methods.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.PreviewActions;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalPreviewActions
      extends
         GCIViewController
   implements
      IPrivatePreviewActions,
      IGCIViewDelegate
{

   private static final long serialVersionUID = -4939884027092906275L;

   private final IGCIView wdAlterEgo;

   /**
    * Receives the forwarded callbacks and events; it is built once in the constructor with this
    * controller.
    */
   private final PreviewActions delegate;

   /**
    * Mapped onto the Data node of the UWLPreviewInterface controller. The four attributes map to
    * attributes of the same names there.
    */
   IGCINodeInfo infoData =
      GCIContext
         .createMappedNode(
            "Data",
            null,
            CMICardinality.ZERO_TO_ONE,
            ".UWLPreviewInterface.Data",
            true,
            true,
            new IGCIAttributeInfo[] {
               GCIContext.createMappedAttribute("uwlView", "uwlView", false),
               GCIContext.createMappedAttribute("uwlItem", "uwlItem", false),
               GCIContext.createMappedAttribute("currentNavId", "currentNavId", false),
               GCIContext.createMappedAttribute("mainUwlView", "mainUwlView", false) }, (IGCINodeInfo[])null);

   /**
    * Context root with exactly one element. It is declared after infoData because field
    * initializers run in textual order and the child array needs infoData already built.
    */
   IGCINodeInfo infoContext =
      GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] { infoData, });

   private IPrivatePreviewActions.IContextNode contextNode;

   private void wdInitContextNode()
   {
      this.contextNode = new IPrivatePreviewActions.IContextNode(this, infoContext, (Node)null);
   }

   public IWDNode wdGetRootNode()
   {
      return this.contextNode;
   }

   public IPrivatePreviewActions.IContextNode wdGetContext()
   {
      return this.contextNode;
   }

   public IWDAction wdGetUWLActionAction()
   {
      return wdAlterEgo.getAction("UWLAction");
   }

   public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
   {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
   {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   /**
    * Node infos are initialized after super returns, so the context can be built here before
    * PreviewActions receives this controller.
    */
   public InternalPreviewActions(IGCIView alterEgo)
   {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      wdInitContextNode();
      this.delegate = new PreviewActions(this);

       // The action text is read from the localized resources, and the name must match the one
       // looked up by wdGetUWLActionAction.
       wdAlterEgo.createAction(
         "UWLAction",
         WDActionEventHandler.UWL_ACTION,
         wdAlterEgo.getLocalizedText("action.PreviewActions.UWLAction"),
         "");


   }

   public IWDViewController wdGetAPI()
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
    * Dispatches by handler name. For onActionUWLAction, the string parameter id is read from the
    * event and passed to the delegate alongside it. Known names return null, and unknown names
    * raise NoSuchMethodException.
    */
   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
   {
      if ("onActionUWLAction".equals(handlerName))
      {
         this.delegate.onActionUWLAction(event, (String)(event.getString("id")));
         return null;
      }
      else if ("ConfirmEvent".equals(handlerName))
      {
         this.delegate.ConfirmEvent(event);
         return null;
      }
      else if ("CancelEvent".equals(handlerName))
      {
         this.delegate.CancelEvent(event);
         return null;
      }
      else
      {
         throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
      }
   }

   public void onActionUWLAction(IWDCustomEvent wdEvent, String _id)
   {
      this.delegate.onActionUWLAction(wdEvent, _id);
   }

   public void ConfirmEvent(IWDCustomEvent wdEvent)
   {
      this.delegate.ConfirmEvent(wdEvent);
   }

   public void CancelEvent(IWDCustomEvent wdEvent)
   {
      this.delegate.CancelEvent(wdEvent);
   }

   /**
    * Each of these getters looks up another controller of the component by its public interface
    * name and casts the result to the matching interface type.
    */
   public IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController()
   {
      return (IPublicUWLCustomPreviewInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomPreviewInterfaceView");
   }

   public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController()
   {
      return (IPublicUWLPreviewInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
   }

   public IPublicUWLService wdGetUWLServiceController()
   {
      return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
   }

   /**
    * Root container with a grid layout that holds only the action container.
    */
   public IWDViewElement wdCreateUITree()
   {
       IWDTransparentContainer _RootUIElementContainer =
         (IWDTransparentContainer) wdAlterEgo.createElement(
                 IWDTransparentContainer.class,
                 "RootUIElementContainer");
     IWDGridLayout _RootUIElementContainer__Layout =
         (IWDGridLayout) _RootUIElementContainer.createLayout(
                 IWDGridLayout.class);
     _RootUIElementContainer.addChild(wdCreateUITreeForActionContainer());
     return _RootUIElementContainer;
   }

  /**
   * Left and top aligned at full width with a six-column grid. No children are added here, so the
   * container starts empty.
   */
  private IWDUIElement wdCreateUITreeForActionContainer() {
     IWDTransparentContainer _ActionContainer =
         (IWDTransparentContainer) wdAlterEgo.createElement(
                 IWDTransparentContainer.class,
                 "ActionContainer");
     IWDGridData _ActionContainer__LayoutData =
         (IWDGridData)
            _ActionContainer.createLayoutData(
                    IWDGridData.class);
     _ActionContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
     _ActionContainer__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
     _ActionContainer__LayoutData.setWidth("100%");
     IWDGridLayout _ActionContainer__Layout =
         (IWDGridLayout) _ActionContainer.createLayout(
                 IWDGridLayout.class);
     _ActionContainer__Layout.setColCount(6);
   return _ActionContainer;
  }


   public void wdDoModifyView(IWDView view, boolean firstTime)
   {
      PreviewActions.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
   }

   /**
    * The manager arrives as Object and is cast; any other type raises ClassCastException.
    */
   public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
   {
      this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
   }

   public void wdDoBeforeAction(IWDBeforeAction validation)
   {
      this.delegate.wdDoBeforeAction(validation);
   }


}
