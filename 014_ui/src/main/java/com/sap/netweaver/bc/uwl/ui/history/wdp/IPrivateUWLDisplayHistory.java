package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private (=internal) interface of component <code>UWLDisplayHistory</code>.
 */
public interface IPrivateUWLDisplayHistory extends IPublicUWLDisplayHistory {

  /**
   * Type-safe getter for usage 'UWLServiceController'.
   * 
   * @return Handle to the IPublicUWLService API.
   */
  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Internal interface type of WDActionEventHandler.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * Fixed serial version so serialized handler enum values stay compatible; change it only when
     * the serialized form of this class changes.
     */
    private static final long serialVersionUID = 150983277768218688L;

    /**
     * Private constructor keeps the set of event handler values closed to constants declared
     * inside this class.
     */
    private WDActionEventHandler(final java.lang.String eventId, final boolean isValidating,
        final java.lang.Object[] parameterDescriptions) {
      // Event id, validation flag and parameter descriptions are passed through unchanged;
      // wdCreateAction and wdCreateNamedAction build actions from these properties.
      super(eventId, isValidating, parameterDescriptions);
    }

  }

  /**
   * Creates an action with the properties defined for this event handler.
   * 
   * @param eventHandler
   *          WDActionEventHandler - the event handler for whom an action is to be created
   * @param text
   *          String - the text of the action
   * @return an un-named IWDAction
   */
  public IWDAction wdCreateAction(final IPrivateUWLDisplayHistory.WDActionEventHandler eventHandler,
      final String text);

  /**
   * Creates a named action with the properties defined for this event handler.
   * 
   * @param eventHandler
   *          WDActionEventHandler - the event handler for whom an action is to be created
   * @param actionId
   *          String - the name of the action to be created
   * @param text
   *          String - the text of the action
   * @return a named IWDAction
   */
  public IWDAction wdCreateNamedAction(final IPrivateUWLDisplayHistory.WDActionEventHandler eventHandler,
      final String actionId, final String text);

}
