/*
 * Controls the view that forwards items: its lifecycle, event and before-action calls go to a
 * UWLForward instance, while it keeps the context, the actions and navigation. Its one data node
 * is mapped to ForwardWindowData of UWLMainInterface, so selectionList, uwlActionId and
 * windowHandler are read and written there and not stored in this view. Three inbound plug events
 * are sent on by name, with their parameters taken out of the event, and two outbound plugs
 * navigate back to the detail page or the main page without parameters. The UI is one container
 * holding a single view container.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLForward;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IExternalUWLForwardInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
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

import java.util.List;

public class InternalUWLForward extends GCIViewController implements IPrivateUWLForward, IGCIViewDelegate {

  private static final long serialVersionUID = 476358492341025120L;
  /**
   * View object from the constructor; actions, UI elements, component lookups and navigation all
   * go through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Built once in the constructor with this controller; handles the forwarding logic for the calls
   * passed on below.
   */
  private final UWLForward delegate;

  /**
   * Maps ForwardWindowData to the node at path .UWLMainInterface.ForwardWindowData with
   * ZERO_TO_ONE cardinality; each of the three attributes maps to the attribute of the same name
   * there.
   */
  IGCINodeInfo infoForwardWindowData = GCIContext.createMappedNode("ForwardWindowData", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.ForwardWindowData", true, true, new IGCIAttributeInfo[] {
                GCIContext.createMappedAttribute("selectionList", "selectionList", false),
                GCIContext.createMappedAttribute("uwlActionId", "uwlActionId", false),
                GCIContext.createMappedAttribute("windowHandler", "windowHandler", false),
        }, (IGCINodeInfo[])null);

  /**
   * Root node info with exactly one element, no attributes of its own, and ForwardWindowData as
   * its only child.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
                infoForwardWindowData
        });

  private IPrivateUWLForward.IContextNode contextNode;

  private void wdInitContextNode() {
    // The null parent node makes this the root of the view context.
    contextNode = new IPrivateUWLForward.IContextNode(this, infoContext, (Node)null);
  }

  /**
   * Returns the root context node <code>Context</code>.
   * <p>
   * Following sub nodes exist: 
   * <ul>
   * <li>ForwardWindowData</li>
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
  public IPrivateUWLForward.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateUWLForward.WDActionEventHandler eventHandler, String text) {
    // Creates an unnamed action, which can't be found later by name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLForward.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The context node is built before UWLForward is created; this controller registers no named
   * actions of its own.
   */
  public InternalUWLForward(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLForward(this);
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
   * Dispatches on the exact handler name to three plug handlers and returns null after each; any
   * other name throws NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onPlugStartForwardItems".equals(handlerName)) {
      // The plug for several items reads itemIds as an untyped List through getObject, together
      // with the actionId string.
      delegate.onPlugStartForwardItems( event,(List)event.getObject("itemIds",java.util.List.class),event.getString("actionId"));
      return null;
    }
    else if ("onPlugStartForwardItem".equals(handlerName)) {
      // The plug for one item reads a single long itemId together with actionId.
      delegate.onPlugStartForwardItem( event,event.getLong("itemId"),event.getString("actionId"));
      return null;
    }
    else if ("onPlugforwardCompleted".equals(handlerName)) {
      // The completion plug passes the providerStatus list and the canReturnToDetailPage flag on
      // to the delegate.
      delegate.onPlugforwardCompleted( event,(List)event.getObject("providerStatus",java.util.List.class),event.getBoolean("canReturnToDetailPage"));
      return null;
    }
    // Example: handler "Foo" on an event named "Bar" gives "Eventhandler Foo not found for event
    // Bar".
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }

  /**
   * Event handler onPlugStartForwardItems.
   *
   * @param     wdEvent
   * @param               _itemIds    List
   * @param               _actionId    String
   */
  public void onPlugStartForwardItems(IWDCustomEvent wdEvent , List _itemIds , String _actionId) {
    // Makes the same delegate call as the matching branch in wdInvokeEventHandler; the next two
    // handlers follow the same pattern.
    delegate.onPlugStartForwardItems( wdEvent,  _itemIds,  _actionId);
  }

  /**
   * Event handler onPlugStartForwardItem.
   *
   * @param     wdEvent
   * @param               _itemId    long
   * @param               _actionId    String
   */
  public void onPlugStartForwardItem(IWDCustomEvent wdEvent , long _itemId , String _actionId) {
    delegate.onPlugStartForwardItem( wdEvent,  _itemId,  _actionId);
  }

  /**
   * Event handler onPlugforwardCompleted.
   *
   * @param     wdEvent
   * @param               _providerStatus    List
   * @param               _canReturnToDetailPage    boolean
   */
  public void onPlugforwardCompleted(IWDCustomEvent wdEvent , List _providerStatus , boolean _canReturnToDetailPage) {
    delegate.onPlugforwardCompleted( wdEvent,  _providerStatus,  _canReturnToDetailPage);
  }

  public IPublicUWLMainInterface wdGetUWLMainInterfaceController() {
  	// Looks up the public interface registered as UWLMainInterface and casts it, throwing
  	// ClassCastException if the type differs.
  	return (IPublicUWLMainInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
  }

  public IExternalUWLForwardInterface wdGetUWLForwardInterface() {
  	// Goes through the component usage named UWLForward to its interface controller.
  	return (IExternalUWLForwardInterface)wdAlterEgo.getComponentGCI().getComponentUsage("UWLForward").getInterfaceController();
  }

  public IWDViewElement wdCreateUITree() {
    // Builds a root container with a flow layout and one view container, UWLForwardContainer, as
    // its only child.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)_RootUIElementContainer.createLayout(IWDFlowLayout.class);
    IWDViewContainerUIElement _UWLForwardContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "UWLForwardContainer");
    _RootUIElementContainer.addChild(_UWLForwardContainer);
    return _RootUIElementContainer;
  }


  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Goes to a static UWLForward method with this controller and its context, not to the delegate
    // instance.
    UWLForward.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // Casts the manager to IWDContextMenuManager, which throws ClassCastException for any other
    // type.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

  public void wdFirePlugReturnToDetailPage() {
    // Neither return plug carries parameters, so both pass the shared immutable empty map.
    java.util.Map<String,Object> parameters = java.util.Collections.emptyMap();
    wdAlterEgo.navigate("ReturnToDetailPage", parameters);
  }    

  public void wdFirePlugReturnToMainPage() {
    java.util.Map<String,Object> parameters = java.util.Collections.emptyMap();
    wdAlterEgo.navigate("ReturnToMainPage", parameters);
  }    

}
