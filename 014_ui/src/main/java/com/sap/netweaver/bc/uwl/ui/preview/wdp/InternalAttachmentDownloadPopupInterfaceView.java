/*
 * Wraps the interface view of the attachment download popup. Its UI is a single view container, it
 * has no context, and it forwards only the default plug event to an
 * AttachmentDownloadPopupInterfaceView delegate. Lifecycle, view modification and before-action
 * hooks do nothing here.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.AttachmentDownloadPopupInterfaceView;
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

public class InternalAttachmentDownloadPopupInterfaceView extends GCIInterfaceViewController implements
    IPrivateAttachmentDownloadPopupInterfaceView, IGCIViewDelegate {

  private static final long serialVersionUID = 3817050472863702828L;

  /*
   * The complete view and configuration definition within the field below.
   */
  private final IGCIView wdAlterEgo;

  /*
   * The delegate instance which is responsible for the processing.
   */
  private final AttachmentDownloadPopupInterfaceView delegate;

  /**
   * This view declares no context, so the root node is null, and callers must not expect a node
   * here.
   */
  public IWDNode wdGetRootNode() {
    return null;
  }

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The delegate gets this controller as its owner; no context node or actions are set up, unlike
   * the popup view itself.
   */
  public InternalAttachmentDownloadPopupInterfaceView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    delegate = new AttachmentDownloadPopupInterfaceView(this);
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Init and exit are not forwarded, so the delegate gets no lifecycle callbacks from this
   * controller.
   */
  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * Only "onPlugDefault" is dispatched to the delegate; every other handler name throws
   * NoSuchMethodException with the handler and event names.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void onPlugDefault(IWDCustomEvent wdEvent) {
    delegate.onPlugDefault(wdEvent);
  }

  public IWDViewElement wdCreateUITree() {
    // The whole UI is one view container element, named after this view.
    return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }

  /**
   * Nothing is changed at render time, whatever the value of firstTime.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }
}
