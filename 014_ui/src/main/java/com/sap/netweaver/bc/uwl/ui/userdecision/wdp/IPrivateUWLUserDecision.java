package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * This is a private interface for Web Dynpro methods used by this DC.<br>
 * To access these methods from outside this very DC, use {@link com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecision}.
 */
public interface IPrivateUWLUserDecision extends IPublicUWLUserDecision
{
  /* generate:begin(constants) */
  /* generate:end */

  /* generate:begin(method-signatures) */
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
     * Fixed serial version so serialized handler constants stay readable; change it only when the
     * serialized form is meant to break.
     */
    private static final long serialVersionUID = -2026978067144148025L;

    /* generate:begin(event-handler-specification) */
    /* generate:end */

    private WDActionEventHandler(String name, boolean mustBeDifferent, Object[] parameters) {
      // Only constants declared in this class can exist, so callers of wdCreateAction cannot pass
      // a handler this controller does not define.
      super(name, mustBeDifferent, parameters);
    }

  }

}
