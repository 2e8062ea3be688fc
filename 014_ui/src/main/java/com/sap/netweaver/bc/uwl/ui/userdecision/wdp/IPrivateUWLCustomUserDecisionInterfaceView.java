package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * This is a private interface for Web Dynpro methods used by this DC.<br>
 * To access these methods from outside this very DC, use 
 * {@link com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLCustomUserDecisionInterfaceView}.
 */
public interface IPrivateUWLCustomUserDecisionInterfaceView extends IPublicUWLCustomUserDecisionInterfaceView
{
  /* generate:begin(constants) */
  /**
   * An internal constant with the event handler id of the event handler "onPlugDefault".
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
    new GCIEventHandlerId("onPlugDefault","UWLCustomUserDecisionInterfaceView","UWLUserDecisionInterface");

  /* generate:end */

  /* generate:begin(method-signatures) */
  /**
   * Event Handler for event plugDefault.
   * @param event
   */
  void onPlugDefault(final IWDCustomEvent event);
  /**
   * Method to create an action instance.
   * @param handler
   * @param fallbackName
   */
  IWDAction wdCreateAction(final WDActionEventHandler handler, final String fallbackName);

  /**
   * Method to create a named action instance.
   * @param handler
   * @param fallbackName
   * @param name
   */
  IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String fallbackName, final String name);

  /* generate:end */

  // event handler enum for type safe wdCreateAction methods:
  // the action event handlers:
  /**
   * An enum class to specify your action event handler in a type safe way. 
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * Fixed serial version so serialized instances of this handler enum stay compatible; change it
     * only when the serialized form is meant to break.
     */
    private static final long serialVersionUID = 5076601532123565666L;

    /* generate:begin(event-handler-specification) */
    /* generate:end */

    private WDActionEventHandler(String name, boolean mustBeDifferent, Object[] parameters) {
      // Every handler constant is built through this private constructor, so the set of handlers
      // is closed; the name must match the view's event handler method and the parameter array
      // lists each parameter's name and type.
      super(name, mustBeDifferent, parameters);
    }

  }

}
