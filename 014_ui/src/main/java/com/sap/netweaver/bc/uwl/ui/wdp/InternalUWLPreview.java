/*
 * Binds a Web Dynpro view to a UWLPreview delegate. Its context maps StateInformation from the
 * UWLMainInterface controller and UWLView from the UWLView controller, and it adds a local
 * Controls node for the current item id and a delayed-loading flag. The UI tree is a grid
 * container that holds a timed trigger wired to the TimerPreviewTrigger action, which the
 * constructor registers, followed by a view container for the preview. wdDoInit subscribes
 * loadPreviewPage to the UWLItem controller's initializationComplete event, and wdDoExit removes
 * that subscription. wdInvokeEventHandler routes three handler names to the delegate, and
 * wdFirePlugStartCustomPreview navigates through the StartCustomPreview plug.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLPreview;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTimedTrigger;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

import java.util.Collections;
import java.util.Map;

/**
 * Extends GCIViewController for view behaviour and implements IGCIViewDelegate, so UI-tree
 * creation, view modification, context menus and before-action validation arrive here and are
 * passed on.
 */
public class InternalUWLPreview extends GCIViewController implements IPrivateUWLPreview, IGCIViewDelegate {

  /** Serial Version UID **/
  private static final long serialVersionUID = 2018086013912842296L;

  /** The avatar for the WebDynpro view which allows to access the API of myself from the application **/
  private final IGCIView wdAlterEgo;
  /**
   * Built in the constructor with this instance; it receives lifecycle calls, handler dispatch,
   * context-menu and before-action calls, but not wdDoModifyView, which calls a static method on
   * UWLPreview.
   */
  private final UWLPreview delegate; // custom controller implementation

  /** CMI death grip for node StateInformation **/
  IGCINodeInfo infoStateInformation = GCIContext.createMappedNode("StateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.StateInformation", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("displayPreview", "displayPreview", false),GCIContext.createMappedAttribute("delayLoadingPreview", "delayLoadingPreview", false),GCIContext.createMappedAttribute("delayProviderOnLoadDuration", "delayProviderOnLoadDuration", false)}, (IGCINodeInfo[])null);  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node UWLView **/
  IGCINodeInfo infoUWLView = GCIContext.createMappedNode("UWLView", null, CMICardinality.ZERO_TO_ONE, ".UWLView.UWLView", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("id", "id", false)}, (IGCINodeInfo[])null);  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node Controls **/
  IGCINodeInfo infoControls = GCIContext.createValueNode("Controls", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("currentItemId", "ddic:com.sap.dictionary.long", null, null, false, null),GCIContext.createAttribute("delayPreviewLoadingRequired", "ddic:com.sap.dictionary.boolean", null, null, false, null)}, (IGCINodeInfo[])null);  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node Context **/
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoStateInformation,infoUWLView,infoControls});  //$NON-NLS-1$

  /**
   * Typed as the private context interface of this view, while the custom controllers in this
   * package use their public one.
   */
  private IPrivateUWLPreview.IContextNode contextNode; // Context
  private void wdInitContextNode() {
    // ----< Initialization of Context >----
    contextNode = new IPrivateUWLPreview.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPrivateUWLPreview.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Looks the action up by the same name the constructor registers it under.
   */
  public IWDAction wdGetTimerPreviewTriggerAction() {
    return wdAlterEgo.getAction("TimerPreviewTrigger");
  }
  /**
   * Passes null as the name, so the action is unnamed; the named variant below passes
   * programmingModelName instead.
   */
  public IWDAction wdCreateAction(IPrivateUWLPreview.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(IPrivateUWLPreview.WDActionEventHandler eventHandler, String programmingModelName, String text) {
    return wdAlterEgo.createAction(programmingModelName, eventHandler, text, null);
  }


  // ==============================================================================
  // Lifecycle and eventing methods
  // ==============================================================================
  public InternalUWLPreview(IGCIView alterEgo) {
    // Alter ego first, then the context, then the delegate, and finally the action registration,
    // so the action exists before wdCreateUITree or wdGetTimerPreviewTriggerAction look it up by
    // name.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLPreview(this);
    // The name TimerPreviewTrigger is also used in wdGetTimerPreviewTriggerAction and
    // wdCreateUITree, so a rename has to change all three places.
    wdAlterEgo.createAction("TimerPreviewTrigger", IPrivateUWLPreview.WDActionEventHandler.TIMER_PREVIEW_TRIGGER, "", "");
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }


  public void wdDoInit() {
    // The handler name loadPreviewPage must match a branch in wdInvokeEventHandler, or the event
    // would raise NoSuchMethodException; the subscription is made before the delegate initializes.
    wdAlterEgo.subscribeSelfToEvent("loadPreviewPage", null, "UWLItem", "initializationComplete");
    delegate.wdDoInit();
  }



  public void wdDoExit() {
    // Uses the same four arguments as the subscription in wdDoInit so the same registration is
    // removed, and does so before the delegate's exit logic runs.
    wdAlterEgo.unsubscribeSelfFromEvent("loadPreviewPage", null, "UWLItem", "initializationComplete");
    delegate.wdDoExit();
  }


  /**
   * Dispatches on exact string equality and returns null for each known handler. For example,
   * "loadPreviewPage" goes to delegate.loadPreviewPage, while any other name throws
   * NoSuchMethodException naming the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onPlugDisplayPreview".equals(handlerName)){
      delegate.onPlugDisplayPreview(event); 
      return null;
    }else if ("loadPreviewPage".equals(handlerName)){
      delegate.loadPreviewPage(event); 
      return null;
    }else if ("onActionTimerPreviewTrigger".equals(handlerName)){
      delegate.onActionTimerPreviewTrigger(event); 
      return null;
    }else
    {
      throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName()); // $JL-EXC$
    }
  }

  /**
   * This method and the next two reach the same delegate methods that wdInvokeEventHandler calls,
   * for callers that invoke them directly.
   */
  public void onPlugDisplayPreview(IWDCustomEvent wdEvent) {
    delegate.onPlugDisplayPreview(wdEvent);
  }

  public void loadPreviewPage(IWDCustomEvent wdEvent) {
    delegate.loadPreviewPage(wdEvent);
  }

  public void onActionTimerPreviewTrigger(IWDCustomEvent wdEvent) {
    delegate.onActionTimerPreviewTrigger(wdEvent);
  }

  /**
   * Use this method to access the public API of the UWLItem controller.
   * You can use this controller to call methods which are marked as API methods in WebDynpro.
   */
  public IPublicUWLItem wdGetUWLItemController() {
    // Each of these controller getters resolves its target by name on every call and casts it to
    // the matching public interface.
    return (IPublicUWLItem)wdAlterEgo.getComponentGCI().getPublicInterface("UWLItem");
  }
  public IPublicUWLMainInterface wdGetUWLMainInterfaceController() {
    return (IPublicUWLMainInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
  }
  public IPublicUWLView wdGetUWLViewController() {
    return (IPublicUWLView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLView");
  }


  public IExternalUWLCustomPreview wdGetUWLCustomPreviewInterface() {
    // Returns the interface controller of the UWLCustomPreview component usage, cast to its
    // external interface; the usage itself is available from wdGetUWLCustomPreviewComponentUsage.
    return (IExternalUWLCustomPreview)wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPreview").getInterfaceController();
  }
  
  public IWDComponentUsage wdGetUWLCustomPreviewComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPreview");
  }
  


  public IWDViewElement wdCreateUITree() {
    // The root is a transparent container with a grid layout; children are added in order, so the
    // timed trigger comes before PreviewContainer.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");  //$NON-NLS-1$
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    
    IWDTimedTrigger _TimedPreviewTrigger = (IWDTimedTrigger)wdAlterEgo.createElement(IWDTimedTrigger.class, "TimedPreviewTrigger");  //$NON-NLS-1$
    // Binds the trigger to the action registered in the constructor, so the trigger firing leads
    // to onActionTimerPreviewTrigger through wdInvokeEventHandler.
    _TimedPreviewTrigger.setOnAction(wdAlterEgo.getAction("TimerPreviewTrigger"));
    IWDGridData _TimedPreviewTrigger__LayoutData = (IWDGridData)_TimedPreviewTrigger.createLayoutData(IWDGridData.class);
    _TimedPreviewTrigger__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));  // $JL-ENUM_CONST$  //$NON-NLS-1$
    _RootUIElementContainer.addChild(_TimedPreviewTrigger);  
    
    // View container element where an embedded view is placed, left-aligned like the trigger.
    IWDViewContainerUIElement _PreviewContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "PreviewContainer");  //$NON-NLS-1$
    IWDGridData _PreviewContainer__LayoutData = (IWDGridData)_PreviewContainer.createLayoutData(IWDGridData.class);
    _PreviewContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));  // $JL-ENUM_CONST$  //$NON-NLS-1$
    _RootUIElementContainer.addChild(_PreviewContainer);  
    
    return _RootUIElementContainer;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Calls a static method, passing this controller and its context explicitly, instead of going
    // through the delegate instance.
    UWLPreview.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The framework supplies the manager as Object, and it is cast to IWDContextMenuManager before
    // being handed on.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

  public void wdFirePlugStartCustomPreview() {
    // The empty map means the navigation passes no plug parameters.
    Map<String, Object>parameters = Collections.emptyMap();
    wdAlterEgo.navigate("StartCustomPreview", parameters); //$JL-EXC$
  }




}
