/*
 * Backs a Web Dynpro interface view that has no context and renders only a view container; its
 * real work sits in the UWLManageAttachmentsInterfaceView delegate. Framework events arrive by
 * handler name in wdInvokeEventHandler, which unpacks the parameters and calls the delegate. The
 * typed onPlug methods forward directly. wdFirePlugDone leaves through the navigation named "Done"
 * with no parameters.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachmentsInterfaceView;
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

public class InternalUWLManageAttachmentsInterfaceView extends GCIInterfaceViewController implements
    IPrivateUWLManageAttachmentsInterfaceView,
    IGCIViewDelegate {

  private static final long serialVersionUID = 590287197609430032L;

  private final IGCIView                      wdAlterEgo;
  private final UWLManageAttachmentsInterfaceView   delegate;



  /**
   * The view declares no context, so its root node is always null.
   */
  public IWDNode wdGetRootNode() {
    return(null);
  }

  public IWDAction wdCreateAction(IPrivateUWLManageAttachmentsInterfaceView.WDActionEventHandler eventHandler,
                                  String                                                          text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(
      IPrivateUWLManageAttachmentsInterfaceView.WDActionEventHandler eventHandler,
      String                                                         name,
      String                                                         text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * No context node is built here, unlike the controllers; the delegate is created right after the
   * alter ego is stored.
   */
  public InternalUWLManageAttachmentsInterfaceView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    delegate = new UWLManageAttachmentsInterfaceView(this);
  }

  public IWDViewController wdGetAPI() {
    return (IWDViewController)wdAlterEgo;
  }

  /**
   * These lifecycle hooks are empty and, unlike the event handlers, are not passed to the
   * delegate.
   */
  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * Dispatch is by exact, case-sensitive handler name; any other name throws
   * NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {

    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }
    else
    if ("onPlugStartManager".equals(handlerName)) {
      // Reads the "item" parameter as an Item and "itemId" as a long from the event before
      // forwarding.
      delegate.onPlugStartManager(event, 
        (Item)event.getObject("item", Item.class), 
        event.getLong("itemId"));
      return null;
    }
    else {
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  public void onPlugDefault(IWDCustomEvent wdEvent) {
    delegate.onPlugDefault(wdEvent);
  }

  public void onPlugStartManager(IWDCustomEvent wdEvent, Item _item, long _itemId) {
    delegate.onPlugStartManager(wdEvent, _item, _itemId);
  }

  public IPublicUWLManageAttachments wdGetUWLManageAttachmentsController() {
    return (IPublicUWLManageAttachments)wdAlterEgo.getComponentGCI().getPublicInterface( "UWLManageAttachments");
  }

  public IWDViewElement wdCreateUITree() {

    // The whole UI tree is a single view container element named after this view.
    return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }

  public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
  }


  public void wdFirePlugDone() {
    // An immutable empty map: the "Done" navigation carries no parameters.
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.navigate("Done", parameters);
  }

}
