/*
 * Declares the private side of the input-dialog interface view: an onPlugDefault handler,
 * registered under an event handler ID that names this view and the UWLPersonalizeInterface
 * component, plus factories that build actions from this view's handler enum.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the view <code>UWLInputDialogInterfaceView</code>.
 */
public interface IPrivateUWLInputDialogInterfaceView extends IPublicUWLInputDialogInterfaceView {

  /**
   * The event handler ID: onPlugDefault
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault","UWLInputDialogInterfaceView","UWLPersonalizeInterface");

  /**
   * Encapsulates the supported action event handlers on the view <code>UWLInputDialogInterfaceView</code>.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 7326652097812673958L;

    /**
     * The constructor is private and the class declares no constants, so this view offers no
     * action handlers.
     */
    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  /**
   * Receives the custom event for the handler that WD_EVENTHANDLER_ON_PLUG_DEFAULT names.
   */
  public abstract void onPlugDefault(IWDCustomEvent wdEvent);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
