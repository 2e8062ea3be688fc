/*
 * Builds and runs a view whose screen is one tab strip with three tabs, each holding an empty view
 * container and a header caption read from localized text keys. The constructor keeps the
 * framework view object and builds the root context node, a value node with cardinality one and no
 * attributes or child nodes, before it creates the `_739331AFDAB4CA8ED81C707226C3FC43` delegate
 * and passes this controller to it. Init, exit, context-menu and before-action calls go to that
 * delegate instance. View modification goes to a static method on the same class, and custom event
 * dispatch always fails.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config._739331AFDAB4CA8ED81C707226C3FC43;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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

/**
  * Internal companion controller of the view.
  * This class implements IGCIViewDelegate and forwards calls 
  * to the '_739331AFDAB4CA8ED81C707226C3FC43' class.
  */
public class Internal_739331AFDAB4CA8ED81C707226C3FC43 extends GCIViewController implements IPrivate_739331AFDAB4CA8ED81C707226C3FC43, IGCIViewDelegate { 

  private final static long serialVersionUID = 8160668391902872206L;
  /**
   * Framework-side view object that this controller works through: it creates UI elements and
   * actions, resolves localized texts, and is returned as the public API.
   */
  private final IGCIView wdAlterEgo; 
  
  
  /////////// Generated declarations
  

  private final _739331AFDAB4CA8ED81C707226C3FC43 delegate;

  //Declaration of context structure

           
  IGCINodeInfo infoContext = 
    GCIContext.createValueNode("Context", true, CMICardinality.ONE,CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
   

  /**
   * Root of this view's context, built once in the constructor; wdGetRootNode and wdGetContext
   * both return this same instance.
   */
  private IPrivate_739331AFDAB4CA8ED81C707226C3FC43.IContextNode contextNode;   

  /**
   * Wraps infoContext in a node with a null parent node because it is the root of the context
   * tree.
   */
  private void wdInitContextNode() {
  contextNode = new IPrivate_739331AFDAB4CA8ED81C707226C3FC43.IContextNode(this, infoContext, (Node) null);
  } 

  public IWDNode wdGetRootNode() {
    return contextNode;  
  }
  
    
  public IPrivate_739331AFDAB4CA8ED81C707226C3FC43.IContextNode wdGetContext() {
    return  contextNode;
      
  }  

  /// Context---
    
      
      
  
  public IWDAction wdCreateAction(IPrivate_739331AFDAB4CA8ED81C707226C3FC43.WDActionEventHandler eventHandler, String text) {
      // The unnamed variant passes null as the action name; wdCreateNamedAction below differs only
      // by passing the caller's name through.
      return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivate_739331AFDAB4CA8ED81C707226C3FC43.WDActionEventHandler eventHandler, String name, String text) {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

 
  /////////// End Generated Declarations
   
  
  public Internal_739331AFDAB4CA8ED81C707226C3FC43(IGCIView alterEgo)  { 
    // The superclass receives the same framework view that is also kept in wdAlterEgo.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    // The context node is built before the delegate, so wdGetContext already returns a non-null
    // node while the delegate is being constructed with this controller.
    wdInitContextNode();
    
    
    // The delegate is created last and is the only instance that receives the lifecycle,
    // context-menu and before-action calls below.
    this.delegate = new _739331AFDAB4CA8ED81C707226C3FC43(this);
  }
  
 /**
   * Returns the API interface of the controller
   * 
   * @return the view controller API of this controller 
   */
  public IWDViewController wdGetAPI() {
      // Returns the same IGCIView that was passed to the constructor, typed as the view controller
      // API.
      return wdAlterEgo;
  }

  
  /**
   * The framework's init call goes straight to the delegate, with no work done here.
   */
  public void wdDoInit()  { 
    delegate.wdDoInit();
  }
  
  /**
   * The framework's exit call goes straight to the delegate, with no work done here.
   */
  public void wdDoExit()  {
    delegate.wdDoExit();
  }
  
  /**
   * This view defines no event handlers, so every dispatch fails.
   *  
   * @param handlerName the name of the event handler
   * @param event the event which should be dispatched
   * @return never returns normally
   * @throws NoSuchMethodException always, as no event handler exists
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    
    // The message is built from event.getName(), so a null event raises a NullPointerException
    // here instead of NoSuchMethodException.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());  
  }
  
   
  
  /**
   * Every element is created through wdAlterEgo with a fixed id, and the finished tree is handed
   * back to the framework as the view's root.
   */
  public IWDViewElement wdCreateUITree()   {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    // A flow layout is attached to the root container, so its single child, the tab strip, is
    // placed by flow layout rules.
    IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)(Object) _RootUIElementContainer.createLayout(IWDFlowLayout.class);
    
    // Declare UI elements
    
    // ComplexUIElementDeclaration
    IWDTabStrip _U739331AFDAB4CA8ED81C707226C3FC43_tabstrip = (IWDTabStrip) wdAlterEgo.createElement(IWDTabStrip.class, "U739331AFDAB4CA8ED81C707226C3FC43_tabstrip");
    // Each tab is built in the same four steps: create the tab, set a view container as its
    // content, set a caption with localized text as its header, and add it to the strip. The tabs
    // appear in addTab order: tab_1_, tab_2_, tab_3_.
    IWDTab _tab_1_ = (IWDTab) wdAlterEgo.createElement(IWDTab.class, "tab_1_");
    IWDViewContainerUIElement _tab_1__cont = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "tab_1__cont");
    _tab_1_.setContent(_tab_1__cont);
    IWDCaption _tab_1__header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "tab_1__header");
    // The text key is the view name, tab strip id, tab id and "Header.text" joined by dots, and it
    // resolves through the framework's localized texts.
    _tab_1__header.setText(wdAlterEgo.getLocalizedText("view._739331AFDAB4CA8ED81C707226C3FC43.U739331AFDAB4CA8ED81C707226C3FC43_tabstrip.Tab.tab_1_.Header.text"));
    _tab_1_.setHeader(_tab_1__header);
    _U739331AFDAB4CA8ED81C707226C3FC43_tabstrip.addTab(_tab_1_);
    IWDTab _tab_2_ = (IWDTab) wdAlterEgo.createElement(IWDTab.class, "tab_2_");
    IWDViewContainerUIElement _tab_2__cont = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "tab_2__cont");
    _tab_2_.setContent(_tab_2__cont);
    IWDCaption _tab_2__header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "tab_2__header");
    _tab_2__header.setText(wdAlterEgo.getLocalizedText("view._739331AFDAB4CA8ED81C707226C3FC43.U739331AFDAB4CA8ED81C707226C3FC43_tabstrip.Tab.tab_2_.Header.text"));
    _tab_2_.setHeader(_tab_2__header);
    _U739331AFDAB4CA8ED81C707226C3FC43_tabstrip.addTab(_tab_2_);
    IWDTab _tab_3_ = (IWDTab) wdAlterEgo.createElement(IWDTab.class, "tab_3_");
    IWDViewContainerUIElement _tab_3__cont = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "tab_3__cont");
    _tab_3_.setContent(_tab_3__cont);
    IWDCaption _tab_3__header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "tab_3__header");
    _tab_3__header.setText(wdAlterEgo.getLocalizedText("view._739331AFDAB4CA8ED81C707226C3FC43.U739331AFDAB4CA8ED81C707226C3FC43_tabstrip.Tab.tab_3_.Header.text"));
    _tab_3_.setHeader(_tab_3__header);
    _U739331AFDAB4CA8ED81C707226C3FC43_tabstrip.addTab(_tab_3_);
    
      
    // Build UI tree: add all 'root' UIElements to rootUIElement container 
    _RootUIElementContainer.addChild(_U739331AFDAB4CA8ED81C707226C3FC43_tabstrip);
          
    // The tab strip is the root container's only direct child; the three tabs and their containers
    // hang below it.
    return _RootUIElementContainer ;
  } 

  
   /** 
   *  Forwards view modification to the static hook of the implementation class.
   */
    public void wdDoModifyView(IWDView view, boolean firstTime) {
      // The static hook gets this controller and its root context explicitly, because it has no
      // delegate instance to read them from.
      _739331AFDAB4CA8ED81C707226C3FC43.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }
   
   
  /**
  *  Method declaration for context menu  
  */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
  	// The framework passes the menu manager as Object; the cast throws ClassCastException if it is
  	// not an IWDContextMenuManager.
  	delegate.wdOnContextMenu( (IWDContextMenuManager) contextMenuManager, event);  
  }

  
  /**
    *  Method called by the framework before all ActionHandlerMethods will be invoked. You 
    *  can, for example implement a check for any authorization within this 
    *  method.
    */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    // The validation object goes unchanged to the delegate, which runs before any action handler.
    delegate.wdDoBeforeAction(validation);
  }
   
  
}
