/*
 * Controls an interface view that has no context, does no work at init, exit, view change or
 * before actions, and accepts a single inbound plug, onPlugDefault, which it passes on to a
 * UWLForwardInterfaceView. Its UI is one view container whose id is the view's own name.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLForwardInterfaceView;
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

public class InternalUWLForwardInterfaceView extends GCIInterfaceViewController implements IPrivateUWLForwardInterfaceView, IGCIViewDelegate {

  private static final long serialVersionUID = -5648547919896626803L;
  private final IGCIView wdAlterEgo;
  /**
   * Built in the constructor with this controller; only onPlugDefault reaches it.
   */
  private final UWLForwardInterfaceView delegate;

  public IWDNode wdGetRootNode() {
    // Returns null because this controller builds no context.
    return null;
  }

  public IWDAction wdCreateAction(IPrivateUWLForwardInterfaceView.WDActionEventHandler eventHandler, String text) {
    // Creates an unnamed action through the view object.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLForwardInterfaceView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalUWLForwardInterfaceView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    delegate = new UWLForwardInterfaceView(this);
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Init and exit are left empty, so the delegate gets no lifecycle calls.
   */
  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    // onPlugDefault is the one handler name recognized; any other name throws
    // NoSuchMethodException.
    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault( event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }

  /**
   * Event handler onPlugDefault.
   *
   * @param     wdEvent
   */
  public void onPlugDefault(IWDCustomEvent wdEvent ) {
    delegate.onPlugDefault( wdEvent);
  }

  public IWDViewElement wdCreateUITree() {
    // The single view container is created with the view's name as its element id.
    return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }


  /**
   * Empty, so the view is never changed after creation.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

}
