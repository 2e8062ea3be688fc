package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ConfigurationInterfaceView;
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

/**
 * GENERATED CLASS. DO NOT MODIFY_!
 * This class represents the generated functionality of the view InternalConfigurationInterfaceView.
 * For adding user defined functionality, edit the InterfaceController file:
 * com.sap.netweaver.bc.uwl.ui.admin.config.ConfigurationInterfaceView
 */


public class InternalConfigurationInterfaceView extends GCIInterfaceViewController
  implements IPrivateConfigurationInterfaceView, IGCIViewDelegate {

  /**
   * This interface view has no context, so the root node is always null.
   */
  public IWDNode wdGetRootNode() {
    return null;
  }

  /**
   * Protected actions. Only available for this configuration itself.
   * Factory method for actions:
   * adds the action on the proper location (=here) and returns it.
   * Based on the xml definition a new action is not automatically generated.
   */
  public IWDAction wdCreateAction(IPrivateConfigurationInterfaceView.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(
      null, eventHandler, text, null);
  }

  /**
   * Protected actions. Only available for this configuration itself.
   * Factory method for named actions:
   * adds the action on the proper location (=here) and returns it.
   * Based on the xml definition a new action is not automatically generated.
   */
  public IWDAction wdCreateNamedAction(IPrivateConfigurationInterfaceView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(
      name, eventHandler, text, null);
  }

  //Begin User Zone: Custom-specific instance attributes and methods!
  //----------------------------------------------------------------------------------
    private static final long serialVersionUID = 6427713340806253722L;

  //----------------------------------------------------------------------------------
  //End User Zone: Custom-specific instance attributes and methods!

  private final IGCIView wdAlterEgo; // the alter ego
  private final ConfigurationInterfaceView delegate; // the delegate instance of this controller

  /**
   * The delegate is created last, after the alter ego is assigned, so it sees an initialised
   * controller. Unlike the other controllers, no context is built here.
   */
  public InternalConfigurationInterfaceView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo; // Assign the alter ego after calling the super constructor
    delegate = new ConfigurationInterfaceView(this); // Initialize the delegate as last step of the init
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Init and exit do not reach the delegate in this view, so lifecycle code in the delegate's own
   * init or exit methods never runs from here.
   */
  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  /**
   * onPlugDefault is the only handler name this view routes; any other name throws
   * NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException {
    /* Handlers for own, public component events are already implemented in public interface.
       Instead use: instance.yourEventHandler(IWDEvent event,<CompName>PublicEventArg0, ...) */
    if("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    }


    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void onPlugDefault(IWDCustomEvent wdEvent) {
    delegate.onPlugDefault(wdEvent);
  }


  // Hook method called by generated code to create UI element tree:
  public IWDViewElement wdCreateUITree() {
    // The UI tree is a single view container element named after the view, which the embedding
    // component fills.
    return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }

  public void wdDoModifyView(IWDView viewToModify, boolean firstTime) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

}
