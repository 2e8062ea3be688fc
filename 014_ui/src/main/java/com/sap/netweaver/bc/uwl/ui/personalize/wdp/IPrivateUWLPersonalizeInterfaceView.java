/*
 * Declares the private interface of the UWLPersonalizeInterfaceView view: two handlers,
 * onPlugDefault and onPlugStart, each with an event handler ID that names this view and the
 * UWLPersonalizeInterface component, plus access to the used UWLPersonalize controller and action
 * factories built from this view's handler enum.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the view <code>UWLPersonalizeInterfaceView</code>.
 */
public interface IPrivateUWLPersonalizeInterfaceView extends IPublicUWLPersonalizeInterfaceView {

  /**
   * The event handler ID: onPlugDefault
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault","UWLPersonalizeInterfaceView","UWLPersonalizeInterface");

  /**
   * The event handler ID: onPlugStart
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START = new GCIEventHandlerId(
      "onPlugStart","UWLPersonalizeInterfaceView","UWLPersonalizeInterface");

  /**
   * Encapsulates the supported action event handlers on the view <code>UWLPersonalizeInterfaceView</code>.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * The fixed value keeps serialized enum instances compatible between builds.
     */
    private static final long serialVersionUID = -1596613867166897257L;

    /**
     * The constructor is private and no constants are declared, so the view defines no action
     * handlers of its own.
     */
    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  public abstract void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

  /**
   * Besides the event, this handler takes a configuration view name, a UWLView and a create-new
   * flag; WD_EVENTHANDLER_ON_PLUG_START refers to it by name.
   */
  public abstract void onPlugStart(
    com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,String cfgViewName,
    com.sap.netweaver.bc.uwl.config.UWLView uwlView,boolean isCreateNew);

  /**
   * @return    the used controller <code>UWLPersonalize</code>
   */
  public abstract IPublicUWLPersonalize wdGetUWLPersonalizeController();

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
