package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLCustomViewInterfaceView;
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

import java.util.Collections;
import java.util.Map;

/**
 * Interface view controller whose event handlers are forwarded to the UWLCustomViewInterfaceView
 * delegate.
 */
public class InternalUWLCustomViewInterfaceView extends
                GCIInterfaceViewController implements IPrivateUWLCustomViewInterfaceView, IGCIViewDelegate {

  /**
   * Creates an unnamed action.
   * 
   */
  public IWDAction wdCreateAction(IPrivateUWLCustomViewInterfaceView.WDActionEventHandler eventHandler, String text) {
    // A null name gives an unnamed action.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Creates a named action.
   * 
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLCustomViewInterfaceView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Alter ego reference.
   * 
   */
  private final IGCIView wdAlterEgo;

  /**
   * Delegate receiving the event handler calls.
   * 
   */
  private final UWLCustomViewInterfaceView delegate;

  /**
   * Returns the root node of this view; this view has no context.
   * 
   */
  public IWDNode wdGetRootNode() {
    // This view has no context, so callers must handle a null root node.
    return null;
  }

  private static final long serialVersionUID = 4238651684863953756L;

  public InternalUWLCustomViewInterfaceView(IGCIView alterEgo) {

    super(alterEgo);

    wdAlterEgo = alterEgo;
    // The delegate is built after wdAlterEgo is assigned, so it may call back into this controller
    // during construction.
    delegate = new com.sap.netweaver.bc.uwl.ui.detail.UWLCustomViewInterfaceView(this);
  }

  /**
   * Returns the view controller API.
   * 
   */
  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Called when a view instance is created.
   * 
   */
  public void wdDoInit() {
  }

  /**
   * Called when this view instance ceases to exist.
   * 
   */
  public void wdDoExit() {
  }

  /**
   * Invokes the event handler with the given name through the delegate.
   * 
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    // The handler name is matched exactly and is case-sensitive. Only "onPlugDefault" and "test"
    // are dispatched.
    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }

    if ("test".equals(handlerName)) {
      delegate.test(event);
      return null;
    }
    // Any other handler name throws. event must not be null, or getName() throws a
    // NullPointerException here.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Handles the default inbound plug.
   * @param wdEvent The event which has occurred.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
    delegate.onPlugDefault(wdEvent);
  }

  /**
   * Handles the test event.
   * @param wdEvent The event which has occurred.
   */
  public void test(IWDCustomEvent wdEvent) {
    delegate.test( wdEvent);
  }

  /**
   * Creates the UI tree of this view as a single view container element.
   * 
   */
  public IWDViewElement wdCreateUITree() {
    // The root is a single view container named after the view, so embedded content is placed
    // inside it.
    IWDViewElement root = wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
    return root;
  }

  /**
   * Called when the view is modified.
   * 
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {

  }

  /**
   * Called to validate the data in the view.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {

  }

  /**
   * Fires outbound plug onReturnToCaller.
   */
  public void wdFirePlugOnReturnToCaller() {
    // The outbound plug carries no parameters, so an empty immutable map is passed.
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.navigate("onReturnToCaller", parameters);
  }

}
