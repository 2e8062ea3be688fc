/*
 * Controller glue for the preview's action bar. It declares the view's context tree, registers
 * seven named actions when constructed, and forwards lifecycle calls, context-menu and
 * before-action hooks, and event-handler calls to a PreviewControlActions instance. The framework
 * calls wdInvokeEventHandler with a handler name, which is matched by string equality and routed
 * to that delegate; any other name raises NoSuchMethodException. The context root is built in the
 * constructor before the delegate is created. wdCreateUITree returns a full-width grid container
 * that holds one flow-layout container, which has no children when created, and wdDoModifyView
 * hands the view to a static hook on PreviewControlActions.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.PreviewControlActions;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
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

/**
 * Implements the private controller interface and the view delegate contract; behavior lives in
 * the delegate, and this class keeps only the context metadata, the action registry and the
 * routing.
 */
public class InternalPreviewControlActions extends GCIViewController
  implements IPrivatePreviewControlActions,
             IGCIViewDelegate
{

  private static final long serialVersionUID = -74010224011731073L;
  /**
   * Framework view object that this controller wraps. Action lookup and creation, UI element
   * creation, navigation to component interfaces, and the API handed out by wdGetAPI all go
   * through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives every lifecycle, event and hook call this class gets; it is constructed with this
   * controller, so it can reach the context and actions through it.
   */
  private final PreviewControlActions delegate;

  /**
   * Mapped node "Controls" with cardinality 0..1, bound to the path
   * ".UWLPreviewInterface.Controls". Each of its three attributes maps to the attribute of the
   * same name in that source node, so values are read from and written to the source rather than
   * held here.
   */
  IGCINodeInfo infoControls = GCIContext.createMappedNode(
                                      "Controls",
                                      null ,
                                      CMICardinality.ZERO_TO_ONE ,
                                      ".UWLPreviewInterface.Controls", 
                                      true ,
                                      true,
                                      new IGCIAttributeInfo[] {
                                        GCIContext.createMappedAttribute( "displayMemos" , "displayMemos" , false  ) ,
                                        GCIContext.createMappedAttribute( "displayHistory" , "displayHistory" , false  ) ,
                                        GCIContext.createMappedAttribute( "displayAttachments" , "displayAttachments" , false  ) ,
                                      },
                                      (IGCINodeInfo[])null
                                    );
  
  /**
   * Mapped node "Data", also 0..1 and bound to ".UWLPreviewInterface.Data"; its four attributes
   * map one-to-one onto same-named source attributes, with no renaming.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode(
                                      "Data",
                                      null ,
                                      CMICardinality.ZERO_TO_ONE ,
                                      ".UWLPreviewInterface.Data", 
                                      true ,
                                      true,
                                      new IGCIAttributeInfo[] {
                                        GCIContext.createMappedAttribute( "uwlItem" , "uwlItem" , false  ) ,
                                        GCIContext.createMappedAttribute( "uwlView" , "uwlView" , false  ) ,
                                        GCIContext.createMappedAttribute( "currentNavId" , "currentNavId" , false  ) ,
                                        GCIContext.createMappedAttribute( "mainUwlView" , "mainUwlView" , false  ) ,
                                      },
                                      (IGCINodeInfo[])null
                                    );
  
  /**
   * Value node, not a mapped one: "Settings" holds its own data, a single boolean attribute
   * AlsoAreaExpanded typed by the dictionary boolean type, with 0..1 cardinality and 0..1
   * selection.
   */
  IGCINodeInfo infoSettings = GCIContext.createValueNode(
                                      "Settings",
                                      true,
                                      CMICardinality.ZERO_TO_ONE,
                                      CMICardinality.ZERO_TO_ONE,
                                      true,
                                      null ,
                                      new IGCIAttributeInfo[] {
                                        GCIContext.createAttribute( "AlsoAreaExpanded" , "ddic:com.sap.dictionary.boolean", null, null, false, null  ) ,
                                      },
                                      (IGCINodeInfo[])null
                                    );
  
  /**
   * Mapped node "StateInformation" bound to ".UWLPreviewInterface.StateInformation", exposing
   * three same-named attributes of the source node.
   */
  IGCINodeInfo infoStateInformation = GCIContext.createMappedNode(
                                      "StateInformation",
                                      null ,
                                      CMICardinality.ZERO_TO_ONE ,
                                      ".UWLPreviewInterface.StateInformation", 
                                      true ,
                                      true,
                                      new IGCIAttributeInfo[] {
                                        GCIContext.createMappedAttribute( "excludeActions" , "excludeActions" , false  ) ,
                                        GCIContext.createMappedAttribute( "configureGroup" , "configureGroup" , false  ) ,
                                        GCIContext.createMappedAttribute( "dynamicViewSize" , "dynamicViewSize" , false  ) ,
                                      },
                                      (IGCINodeInfo[])null
                                    );
  
  /**
   * Root metadata with cardinality and selection ONE and no attributes of its own. It must be
   * declared after the four child infos, because its initializer reads those fields and instance
   * initializers run in textual order.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
                                      "Context",
                                      true,
                                      CMICardinality.ONE,
                                      CMICardinality.ONE,
                                      true,
                                      null ,
                                      (IGCIAttributeInfo[])null,
                                      new IGCINodeInfo[] {
                                        infoControls,
                                        infoData,
                                        infoSettings,
                                        infoStateInformation,
                                      }
                                    );
  
  /**
   * Holds the root context node; it stays null until wdInitContextNode runs in the constructor.
   */
  private IPrivatePreviewControlActions.IContextNode contextNode;
  
  /**
   * Instance field initializers run after super returns but before the rest of the constructor
   * body, so infoContext is already set when the constructor calls this.
   */
  private void wdInitContextNode()
  {
    contextNode = new IPrivatePreviewControlActions.IContextNode(this, infoContext, (Node)null);
  }

  /**
   * wdGetRootNode and wdGetContext return the same node, typed once for the framework and once for
   * the generated private interface.
   */
  @Override
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  @Override
  public IPrivatePreviewControlActions.IContextNode wdGetContext()
  {
    return contextNode;
  }
  /**
   * Each getter looks up an action by the exact name registered in the constructor; renaming an
   * action in one place but not the other breaks the lookup.
   */
  public IWDAction wdGetCreateActionAction() {
    return wdAlterEgo.getAction("CreateAction");
  }
  public IWDAction wdGetDisplayMemosAction() {
    return wdAlterEgo.getAction("DisplayMemos");
  }
  public IWDAction wdGetDisplayItemDetailAction() {
    return wdAlterEgo.getAction("DisplayItemDetail");
  }
  public IWDAction wdGetDisplayHistoryAction() {
    return wdAlterEgo.getAction("DisplayHistory");
  }
  public IWDAction wdGetToggleAlsoDisplayAction() {
    return wdAlterEgo.getAction("ToggleAlsoDisplay");
  }
  public IWDAction wdGetUWLActionAction() {
    return wdAlterEgo.getAction("UWLAction");
  }
  public IWDAction wdGetManageAttachmentsAction() {
    return wdAlterEgo.getAction("ManageAttachments");
  }


  /**
   * Creates an action with a null name, unlike wdCreateNamedAction, which passes the caller's
   * name; both pass null as the last argument.
   */
  public IWDAction wdCreateAction(
                                   WDActionEventHandler eventHandler,
                                   String text)
  {
    return wdAlterEgo.createAction (null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,
                                   String name,
                                   String text)
  {
    return wdAlterEgo.createAction (name, eventHandler, text, null);
  }

 
 public InternalPreviewControlActions(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    // The context node is created before the delegate so that it already exists when
    // PreviewControlActions is constructed with this controller.
    wdInitContextNode();

    this.delegate = new PreviewControlActions(this);

    // Registers the seven actions, each bound to its WDActionEventHandler constant with empty
    // strings for the two text arguments; the wdGet...Action getters find them by these names.
    wdAlterEgo.createAction("CreateAction",WDActionEventHandler.CREATE_ACTION,"","");
    wdAlterEgo.createAction("DisplayMemos",WDActionEventHandler.DISPLAY_MEMOS,"","");
    wdAlterEgo.createAction("DisplayItemDetail",WDActionEventHandler.DISPLAY_ITEM_DETAIL,"","");
    wdAlterEgo.createAction("DisplayHistory",WDActionEventHandler.DISPLAY_HISTORY,"","");
    wdAlterEgo.createAction("ToggleAlsoDisplay",WDActionEventHandler.TOGGLE_ALSO_DISPLAY,"","");
    wdAlterEgo.createAction("UWLAction",WDActionEventHandler.UWL_ACTION,"","");
    wdAlterEgo.createAction("ManageAttachments",WDActionEventHandler.MANAGE_ATTACHMENTS,"","");
  }

  @Override
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  @Override
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }


  @Override
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  
  /**
   * Linear chain of string comparisons, one per handler. Every matched handler returns null after
   * delegating, so the caller gets no result value. CancelEvent and ConfirmEvent are routed here
   * by name, although no action of those names is created in the constructor.
   */
  @Override
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    if ("onActionCreateAction".equals(handlerName)) {
      this.delegate.onActionCreateAction(event);
      return null;
    }
    if ("onActionDisplayMemos".equals(handlerName)) {
      this.delegate.onActionDisplayMemos(event);
      return null;
    }
    if ("onActionDisplayItemDetail".equals(handlerName)) {
      this.delegate.onActionDisplayItemDetail(event);
      return null;
    }
    if ("onActionDisplayHistory".equals(handlerName)) {
      this.delegate.onActionDisplayHistory(event);
      return null;
    }
    if ("onActionToggleAlsoDisplay".equals(handlerName)) {
      this.delegate.onActionToggleAlsoDisplay(event);
      return null;
    }
    if ("onActionUWLAction".equals(handlerName)) {
      // UWLAction is the only handler that takes an extra argument: the event's "id" parameter is
      // read as a string and passed to the delegate.
      this.delegate.onActionUWLAction(event,event.getString("id"));
      return null;
    }
    if ("CancelEvent".equals(handlerName)) {
      this.delegate.CancelEvent(event);
      return null;
    }
    if ("ConfirmEvent".equals(handlerName)) {
      this.delegate.ConfirmEvent(event);
      return null;
    }
    if ("onActionManageAttachments".equals(handlerName)) {
      this.delegate.onActionManageAttachments(event);
      return null;
    }
    // Reached for any unmatched name, for example "onActionFoo"; the message includes both the
    // handler name and the event name.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }  
  /**
   * Direct entry points that mirror the dispatch above, each forwarding unchanged to the delegate
   * method of the same name.
   */
  public void onActionCreateAction(IWDCustomEvent wdEvent)
  {
    delegate.onActionCreateAction(wdEvent);
  }
  public void onActionDisplayMemos(IWDCustomEvent wdEvent)
  {
    delegate.onActionDisplayMemos(wdEvent);
  }
  public void onActionDisplayItemDetail(IWDCustomEvent wdEvent)
  {
    delegate.onActionDisplayItemDetail(wdEvent);
  }
  public void onActionDisplayHistory(IWDCustomEvent wdEvent)
  {
    delegate.onActionDisplayHistory(wdEvent);
  }
  public void onActionToggleAlsoDisplay(IWDCustomEvent wdEvent)
  {
    delegate.onActionToggleAlsoDisplay(wdEvent);
  }
  public void onActionUWLAction(IWDCustomEvent wdEvent, String _id)
  {
    delegate.onActionUWLAction(wdEvent,_id);
  }
  public void CancelEvent(IWDCustomEvent wdEvent)
  {
    delegate.CancelEvent(wdEvent);
  }
  public void ConfirmEvent(IWDCustomEvent wdEvent)
  {
    delegate.ConfirmEvent(wdEvent);
  }
  public void onActionManageAttachments(IWDCustomEvent wdEvent)
  {
    delegate.onActionManageAttachments(wdEvent);
  }

  /**
   * Each of these three accessors fetches a component interface by name from the component and
   * casts it; if the object registered under that name is not of the expected type, the cast
   * throws ClassCastException.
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
   * Root of the view: a transparent container at 100% width with a grid layout, whose single child
   * is the actions container.
   */
  @Override
  public IWDViewElement wdCreateUITree()
  {
     IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement (IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setWidth("100%");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer.addChild(wdCreateUITreeForActionsContainer());
    return _RootUIElementContainer; 
  
  }
  
  /**
   * Builds the actions container. Its grid data places it in the parent grid cell left-aligned and
   * top-aligned, with 7px top padding and 90% width, and its own flow layout arranges any children
   * added later in sequence.
   */
  private IWDUIElement wdCreateUITreeForActionsContainer()
  {
    IWDTransparentContainer _ActionsContainer = (IWDTransparentContainer)wdAlterEgo.createElement (IWDTransparentContainer.class, "ActionsContainer");
    IWDGridData _ActionsContainer__LayoutData = (IWDGridData)_ActionsContainer.createLayoutData(IWDGridData.class);
    _ActionsContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ActionsContainer__LayoutData.setPaddingTop("7px");
    _ActionsContainer__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _ActionsContainer__LayoutData.setWidth("90%");
    IWDFlowLayout _ActionsContainer__Layout = (IWDFlowLayout)_ActionsContainer.createLayout(IWDFlowLayout.class);
    return _ActionsContainer;
  
  }
    
  /**
   * Calls a static hook instead of the delegate instance, passing this controller and its typed
   * context explicitly together with the view and the first-time flag.
   */
  @Override
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    PreviewControlActions.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * The framework hands the manager over as Object; it is cast to the standard context-menu
   * manager type before forwarding, and a different type would throw ClassCastException.
   */
  @Override
  public final void wdOnContextMenu (Object contextMenuManager,
                                     com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
  {
    delegate.wdOnContextMenu ((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager,
                              event);
  }

  /**
   * Forwarded so the delegate can inspect or validate before any action handler runs.
   */
  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }
  
}
