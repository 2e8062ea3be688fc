/*
 * Controls one Web Dynpro view and passes its lifecycle callbacks, event handlers, before-action
 * checks and context-menu requests on to a UWLDetail instance, while it keeps the context tree,
 * the action registry and outbound navigation itself. The constructor has a fixed order: the base
 * controller receives the view, the context node is built, the UWLDetail is created with this
 * controller, and the UWLAction action is registered last. The framework calls
 * wdInvokeEventHandler with a handler name, and that method pulls parameters such as the action id
 * out of the event before it calls the matching delegate method. The wdFirePlug methods put their
 * parameters into a map and pass it to the view's navigate call under a plug name.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLDetail;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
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

public class InternalUWLDetail extends GCIViewController implements IPrivateUWLDetail, IGCIViewDelegate {

  private static final long serialVersionUID = -1460167453080404521L;
  /**
   * View object handed to the constructor; action creation and lookup, UI element creation,
   * component lookups and navigation all go through it, and wdGetAPI returns it as the view
   * controller API.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Holds the view's own logic; it is built once in the constructor with this controller as its
   * argument and receives every event and lifecycle call this class passes on, except
   * wdDoModifyView, which goes to a static method.
   */
  private final UWLDetail delegate;

  /**
   * Describes DisplayAttribute as a value node of MANY cardinality with ZERO_TO_ONE selection and
   * no child nodes; most attributes are dictionary strings, but sortable and displayHeader are
   * booleans, maxTextWidth is an integer, and properties and actions hold plain Java objects
   * (Object and ArrayList).
   */
  IGCINodeInfo infoDisplayAttribute = GCIContext.createValueNode("DisplayAttribute", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
                GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("width", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("type", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("actionRef", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("format", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("properties", "java:java.lang.Object", null, null, false, null),
                GCIContext.createAttribute("sortable", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                GCIContext.createAttribute("actions", "java:java.util.ArrayList", null, null, false, null),
                GCIContext.createAttribute("vAlign", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("hAlign", "ddic:com.sap.dictionary.string", null, null, false, null),
                GCIContext.createAttribute("maxTextWidth", "ddic:com.sap.dictionary.integer", null, null, false, null),
                GCIContext.createAttribute("displayHeader", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        }, (IGCINodeInfo[])null);

  /**
   * Controls uses the same cardinality and selection as DisplayAttribute but carries only the
   * boolean skipLoading.
   */
  IGCINodeInfo infoControls = GCIContext.createValueNode("Controls", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
                GCIContext.createAttribute("skipLoading", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        }, (IGCINodeInfo[])null);

  /**
   * Root node info: exactly one element, no attributes of its own, and DisplayAttribute and
   * Controls as children. Instance field initializers run after super(alterEgo) returns and before
   * the constructor body, so this is ready when wdInitContextNode reads it.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
                infoDisplayAttribute, infoControls
        });

  /**
   * Stays null until wdInitContextNode runs in the constructor; wdGetRootNode and wdGetContext
   * both return this same object.
   */
  private IPrivateUWLDetail.IContextNode contextNode;

  private void wdInitContextNode() {
    // The null parent node makes this the root of the view context.
    contextNode = new IPrivateUWLDetail.IContextNode(this, infoContext, (Node)null);
  }

  /**
   * Returns the root context node <code>Context</code>.
   * <p>
   * Following sub nodes exist: 
   * <ul>
   * <li>DisplayAttribute</li>
   * <li>Controls</li>
   * </ul>
   *
   * @return    The root context node <code>Context</code>.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  /**
   * Returns the generated context interface for the context
   * belonging to this controller.
   * <p>
   * The context contains the context node <code>Context</code>. 
   *
   * @return    The context interface.
   */
  public IPrivateUWLDetail.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Returns the action <code>UWLAction</code>.
   *
   * @return    The action <code>UWLAction</code>.
   */
  public IWDAction wdGetUWLActionAction() {
    // Looks up by name the action that the constructor registers with the UWL_ACTION handler.
    return wdAlterEgo.getAction("UWLAction");
  }

  /**
   * Creates an action with no name, so it can't be found later through getAction; the last
   * argument is null here, whereas the constructor passes an empty string.
   */
  public IWDAction wdCreateAction(IPrivateUWLDetail.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLDetail.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The context must exist before UWLDetail is constructed, and UWLAction is created only after
   * the delegate, so code that runs inside the UWLDetail constructor can't yet look up that
   * action.
   */
  public InternalUWLDetail(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLDetail(this);
    // Create application defined actions
    wdAlterEgo.createAction("UWLAction", IPrivateUWLDetail.WDActionEventHandler.UWL_ACTION, "", ""); 
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Matches the handler name exactly and case-sensitively against six known names; each match
   * calls the delegate and returns null, and any other name ends in the exception below.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onPlugStartViewDetail".equals(handlerName)) {
      delegate.onPlugStartViewDetail(event);
      return null;
    }
    else if ("onActionUWLAction".equals(handlerName)) {
      // The action's id comes from the event as a string and is passed as its own argument, the
      // same value the typed onActionUWLAction method takes as _id.
      delegate.onActionUWLAction(event,event.getString("id"));
      return null;
    }
    else if ("CancelEvent".equals(handlerName)) {
      delegate.CancelEvent(event);
      return null;
    }
    else if ("ConfirmEvent".equals(handlerName)) {
      delegate.ConfirmEvent(event);
      return null;
    }
    else if ("onPlugReturnFromEmbeddedView".equals(handlerName)) {
      delegate.onPlugReturnFromEmbeddedView(event);
      return null;
    }
    else if ("onPlugReturnFromForward".equals(handlerName)) {
      delegate.onPlugReturnFromForward(event);
      return null;
    }
    // Example: handler "Foo" on an event named "Bar" gives the message "Eventhandler Foo not found
    // for event Bar".
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }

  /**
   * Event handler onPlugStartViewDetail.
   *
   * @param     wdEvent
   */
  public void onPlugStartViewDetail(IWDCustomEvent wdEvent ) {
    // Makes the same delegate call as the matching branch in wdInvokeEventHandler, so a direct
    // call and a dispatch by name behave alike; the five handlers below follow the same pattern.
    delegate.onPlugStartViewDetail( wdEvent);
  }

  /**
   * Event handler onActionUWLAction.
   * <br>
   * Event handler for attached action UWLAction.
   *
   * @param     wdEvent
   * @param               _id    String
   */
  public void onActionUWLAction(IWDCustomEvent wdEvent , String _id) {
    delegate.onActionUWLAction( wdEvent,  _id);
  }

  /**
   * Event handler CancelEvent.
   *
   * @param     wdEvent
   */
  public void CancelEvent(IWDCustomEvent wdEvent ) {
    delegate.CancelEvent( wdEvent);
  }

  /**
   * Event handler ConfirmEvent.
   *
   * @param     wdEvent
   */
  public void ConfirmEvent(IWDCustomEvent wdEvent ) {
    delegate.ConfirmEvent( wdEvent);
  }

  /**
   * Event handler onPlugReturnFromEmbeddedView.
   *
   * @param     wdEvent
   */
  public void onPlugReturnFromEmbeddedView(IWDCustomEvent wdEvent ) {
    delegate.onPlugReturnFromEmbeddedView( wdEvent);
  }

  /**
   * Event handler onPlugReturnFromForward.
   *
   * @param     wdEvent
   */
  public void onPlugReturnFromForward(IWDCustomEvent wdEvent ) {
    delegate.onPlugReturnFromForward( wdEvent);
  }

  public IPublicUWLItem wdGetUWLItemController() {
  	// Looks up the component's public interface by name and casts it; if the object registered
  	// under that name is of another type, the cast throws ClassCastException. The next three
  	// methods work the same way.
  	return (IPublicUWLItem)wdAlterEgo.getComponentGCI().getPublicInterface("UWLItem");
  }

  public IPublicUWLMainInterface wdGetUWLMainInterfaceController() {
  	return (IPublicUWLMainInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
  }

  public IPublicUWLService wdGetUWLServiceController() {
  	return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }

  public IPublicUWLView wdGetUWLViewController() {
  	return (IPublicUWLView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLView");
  }

  public IExternalUWLCustomDetail wdGetUWLCustomDetailInterface() {
  	// Goes through the component usage named UWLCustomDetail to its interface controller;
  	// wdGetUWLCustomDetailComponentUsage returns the usage object itself.
  	return (IExternalUWLCustomDetail)wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomDetail").getInterfaceController();
  }

  public IWDComponentUsage wdGetUWLCustomDetailComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomDetail");
  }

  public IWDViewElement wdCreateUITree() {
    // Builds a root container 600px wide with a grid layout (cell padding and spacing of 3) that
    // holds the message area first and then the DetailContainer view container, in the order
    // addChild is called.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setWidth("600px");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer__Layout.setCellPadding(3);
    _RootUIElementContainer__Layout.setCellSpacing(3);
    IWDMessageArea _MessageArea1 = (IWDMessageArea)wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1");
    IWDGridData _MessageArea1__LayoutData = (IWDGridData)_MessageArea1.createLayoutData(IWDGridData.class);
    // Left-aligns the message area in its grid cell, with the value parsed from its name through
    // valueOf.
    _MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_MessageArea1);
    IWDViewContainerUIElement _DetailContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "DetailContainer");
    _RootUIElementContainer.addChild(_DetailContainer);
    return _RootUIElementContainer;
  }


  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Goes to a static UWLDetail method that receives this controller and its context, not to the
    // delegate instance.
    UWLDetail.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The manager comes in as Object and is cast to IWDContextMenuManager, which throws
    // ClassCastException for any other type; final stops subclasses from changing this routing.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

  public void wdFirePlugForwardItem(long _itemId, java.lang.String _actionId) {
    // A fresh mutable map holds the two plug parameters; the long item id is autoboxed to Long
    // under the key itemId, next to actionId, before the ForwardItem plug fires.
    java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
    parameters.put("itemId", _itemId);
    parameters.put("actionId", _actionId);    
    wdAlterEgo.navigate("ForwardItem", parameters);
  }

  public void wdFirePlugOnReturnToMainView() {
    // These plugs carry no parameters, so they pass the shared immutable empty map.
    java.util.Map<String,Object> parameters = java.util.Collections.emptyMap();
    wdAlterEgo.navigate("onReturnToMainView", parameters);
  }

  public void wdFirePlugOnReturnToMainViewSimilar() {
    java.util.Map<String,Object> parameters = java.util.Collections.emptyMap();
    wdAlterEgo.navigate("onReturnToMainViewSimilar", parameters);
  }

  public void wdFirePlugStartCustomDetail() {
    java.util.Map<String,Object> parameters = java.util.Collections.emptyMap();
    wdAlterEgo.navigate("StartCustomDetail", parameters);
  }

}
