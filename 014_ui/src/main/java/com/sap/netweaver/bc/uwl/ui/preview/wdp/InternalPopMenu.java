/*
 * Web Dynpro view controller for a pop-up menu: it declares the view context, registers two
 * actions, builds the UI element tree and forwards lifecycle callbacks and events to a PopMenu
 * instance created with this controller. The context holds three parts: a Data node mapped onto
 * the UWLPreviewInterface controller, a recursive Menu node that the tree element renders, and a
 * WindowInfo node that supplies the tree title. The constructor fixes the order of setup: context
 * first, then the PopMenu, then the actions. Handler calls arrive by name through
 * wdInvokeEventHandler or through the public handler methods, and both paths end in the same
 * PopMenu methods.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.PopMenu;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTree;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeNodeType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTreeNodeDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class InternalPopMenu extends GCIViewController implements IPrivatePopMenu, IGCIViewDelegate {

   private static final long serialVersionUID = 7674704274057609558L;

   /**
    * Framework view this controller stands in for. Action lookup and creation, element creation,
    * localized texts and access to other controllers of the component all go through it.
    */
   private final IGCIView wdAlterEgo;

   /**
    * Receives the forwarded callbacks. It is built in the constructor with this controller, so it
    * belongs to one view instance.
    */
   private final PopMenu delegate;

   /**
    * Mapped node whose content comes from the Data node of the UWLPreviewInterface controller,
    * named by the path. Its three attributes map to attributes of the same names there.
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
               GCIContext.createMappedAttribute("selectedAttributeId", "selectedAttributeId", false),
               GCIContext.createMappedAttribute("uwlItem", "uwlItem", false), }, (IGCINodeInfo[])null);

   /**
    * Recursive child that repeats the Menu structure under the name subMenu, so each menu entry
    * can hold nested entries to any depth. It must stay declared before infoMenu, because field
    * initializers run in textual order and infoMenu puts this value into its child array.
    */
   IGCINodeInfo infoSubMenu = GCIContext.createRecursiveNode("subMenu", "Menu");

   /**
    * Menu entries: the first cardinality allows any number of elements and the second allows at
    * most one selected. text and tooltip feed the tree node type, while actionId and name are not
    * bound anywhere in the UI tree built here.
    */
   IGCINodeInfo infoMenu =
      GCIContext
         .createValueNode(
            "Menu",
            true,
            CMICardinality.MANY,
            CMICardinality.ZERO_TO_ONE,
            true,
            null,
            new IGCIAttributeInfo[] {
               GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null),
               GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
               GCIContext.createAttribute("actionId", "ddic:com.sap.dictionary.string", null, null, false, null),
               GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null), },
            new IGCINodeInfo[] {
               infoSubMenu, });

   /**
    * At most one element, whose attributeName becomes the tree title through the binding
    * WindowInfo.attributeName.
    */
   IGCINodeInfo infoWindowInfo =
      GCIContext.createValueNode(
         "WindowInfo",
         true,
         CMICardinality.ZERO_TO_ONE,
         CMICardinality.ZERO_TO_ONE,
         true,
         null,
         new IGCIAttributeInfo[] { GCIContext.createAttribute(
            "attributeName",
            "ddic:com.sap.dictionary.string",
            null,
            null,
            false,
            null), },

         (IGCINodeInfo[])null);

   /**
    * Context root with exactly one element. It is declared after its three children so that they
    * are already built when this initializer runs.
    */
   IGCINodeInfo infoContext =
      GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
         infoData, infoMenu, infoWindowInfo, });

   /**
    * Typed root node, set once in the constructor and returned by both getters below.
    */
   private IPrivatePopMenu.IContextNode contextNode;

   private void wdInitContextNode() {
      // No parent Node is passed because this is the root of the context.
      this.contextNode = new IPrivatePopMenu.IContextNode(this, infoContext, (Node)null);
   }

   public IWDNode wdGetRootNode() {
      return this.contextNode;
   }

   public IPrivatePopMenu.IContextNode wdGetContext() {
      return this.contextNode;
   }

   /**
    * Looks up the action registered under this name in the constructor.
    */
   public IWDAction wdGetCloseWindowAction() {
      return wdAlterEgo.getAction("CloseWindow");
   }

   public IWDAction wdGetHandleActionAction() {
      return wdAlterEgo.getAction("HandleAction");
   }

   public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   /**
    * Field initializers run after super returns, so the node infos exist when wdInitContextNode
    * uses them. The context is made before PopMenu receives this controller.
    */
   public InternalPopMenu(IGCIView alterEgo) {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      wdInitContextNode();
      this.delegate = new PopMenu(this);

      // These action names must match the ones used by the getters and by wdCreateUITree. The
      // empty strings leave the text and tooltip blank.
      wdAlterEgo.createAction("CloseWindow", WDActionEventHandler.CLOSE_WINDOW, "", "");
      wdAlterEgo.createAction("HandleAction", WDActionEventHandler.HANDLE_ACTION, "", "");

   }

   public IWDViewController wdGetAPI() {
      return this.wdAlterEgo;
   }

   public void wdDoInit() {
      this.delegate.wdDoInit();
   }

   public void wdDoExit() {
      this.delegate.wdDoExit();
   }

   /**
    * Routes a framework call by handler name to the matching PopMenu method. Each known name
    * returns null, and any other name raises NoSuchMethodException carrying the handler and event
    * names.
    */
   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      if ("onActionCloseWindow".equals(handlerName)) {
         this.delegate.onActionCloseWindow(event);
         return null;
      }
      else if ("onActionHandleAction".equals(handlerName)) {
         this.delegate.onActionHandleAction(event);
         return null;
      }
      else if ("CancelEvent".equals(handlerName)) {
         this.delegate.CancelEvent(event);
         return null;
      }
      else if ("ConfirmEvent".equals(handlerName)) {
         this.delegate.ConfirmEvent(event);
         return null;
      }
      else {
         throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
      }
   }

   public void onActionCloseWindow(IWDCustomEvent wdEvent) {
      this.delegate.onActionCloseWindow(wdEvent);
   }

   public void onActionHandleAction(IWDCustomEvent wdEvent) {
      this.delegate.onActionHandleAction(wdEvent);
   }

   public void CancelEvent(IWDCustomEvent wdEvent) {
      this.delegate.CancelEvent(wdEvent);
   }

   public void ConfirmEvent(IWDCustomEvent wdEvent) {
      this.delegate.ConfirmEvent(wdEvent);
   }

   public IPublicPopMenuInterfaceView wdGetPopMenuInterfaceViewController() {
      return (IPublicPopMenuInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("PopMenuInterfaceView");
   }

   public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController() {
      return (IPublicUWLPreviewInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
   }

   public IPublicUWLService wdGetUWLServiceController() {
      return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
   }

   /**
    * Builds the view layout: a root container with a grid layout that holds a close link and then
    * the menu tree, in that order.
    */
   public IWDViewElement wdCreateUITree() {     
      IWDTransparentContainer _RootUIElementContainer =
         (IWDTransparentContainer) wdAlterEgo.createElement(
                 IWDTransparentContainer.class,
                 "RootUIElementContainer");
     IWDGridLayout _RootUIElementContainer__Layout =
         (IWDGridLayout) _RootUIElementContainer.createLayout(
                 IWDGridLayout.class);
     // A 12x12 image link with localized alt text; clicking it fires CloseWindow, which reaches
     // onActionCloseWindow.
     IWDLinkToAction _CloseLink =
         (IWDLinkToAction) wdAlterEgo.createElement(
                 IWDLinkToAction.class,
                 "CloseLink");
     _CloseLink.setImageHeight("12px");
     _CloseLink.setImageWidth("12px");
     _CloseLink.setImageAlt(wdAlterEgo.getLocalizedText("view.PopMenu.CloseLink.imageAlt"));
     _CloseLink.setImageSource("images/closex.gif");
     _CloseLink.setTooltip("");
     _CloseLink.setOnAction(wdAlterEgo.getAction("CloseWindow"));
     IWDGridData _CloseLink__LayoutData =
        (IWDGridData)
           _CloseLink.createLayoutData(
                   IWDGridData.class);
     _CloseLink__LayoutData.setHAlign(WDCellHAlign.valueOf("right"));
     _CloseLink__LayoutData.setPaddingRight("3px");
     _CloseLink__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
     _RootUIElementContainer.addChild(_CloseLink);
     // The root node is hidden, so the Menu elements appear as top-level entries. The title comes
     // from the WindowInfo node.
     IWDTree _Tree =
         (IWDTree) wdAlterEgo.createElement(
                 IWDTree.class,
                 "Tree");
     _Tree.setRootVisible(false);
     _Tree.setWidth("100%");
     _Tree.setTooltip("");
     _Tree.bindDataSource("Menu");
     _Tree.bindTitle("WindowInfo.attributeName");
     IWDGridData _Tree__LayoutData =
         (IWDGridData)
            _Tree.createLayoutData(
                    IWDGridData.class);
     _Tree__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
     _Tree__LayoutData.setPaddingLeft("3px");
     _Tree__LayoutData.setPaddingRight("3px");
     _Tree__LayoutData.setWidth("100%");
     // Node type for each Menu element, including nested subMenu elements reached through the
     // recursive node. Its text and tooltip come from the element, and selecting it fires
     // HandleAction.
     IWDTreeNodeType _node =
         (IWDTreeNodeType) wdAlterEgo.createElement(
                 IWDTreeNodeType.class,
                 "node");
     _node.setDesign(WDTreeNodeDesign.valueOf("emphasized"));
     _node.bindDataSource("Menu");
     _node.bindText("Menu.text");
     _node.bindTooltip("Menu.tooltip");
     _node.setOnAction(wdAlterEgo.getAction("HandleAction"));
     _Tree.addNodeType(_node);
     _RootUIElementContainer.addChild(_Tree);
     return _RootUIElementContainer;
   }

   /**
    * Static call, so PopMenu receives the controller and its context as explicit arguments rather
    * than through the delegate instance.
    */
   public void wdDoModifyView(IWDView view, boolean firstTime) {
      PopMenu.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
   }

   /**
    * The manager arrives as Object and is cast; anything other than an IWDContextMenuManager
    * raises ClassCastException.
    */
   public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
      this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
   }

   public void wdDoBeforeAction(IWDBeforeAction validation) {
      this.delegate.wdDoBeforeAction(validation);
   }


}
