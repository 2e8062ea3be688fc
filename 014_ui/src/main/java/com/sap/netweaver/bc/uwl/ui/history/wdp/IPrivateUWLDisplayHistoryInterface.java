package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private (=internal) view of <code>UWLDisplayHistoryInterface</code>.
 */
public interface IPrivateUWLDisplayHistoryInterface extends IPublicUWLDisplayHistoryInterface {

  /**
   * Returns the UWLDisplayHistory component controller.
   */
  IPublicUWLDisplayHistory wdGetUWLDisplayHistoryController();

  /**
   * Internal interface type of WDActionEventHandler.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * Fixed serial version for this view's handler enum, separate from the component's own, so
     * each class serializes independently.
     */
    private static final long serialVersionUID = -8672862266729445919L;

    /**
     * Only this class can create handler values, so actions for this interface controller come
     * from its own declared set.
     */
    private WDActionEventHandler(final java.lang.String eventId, final boolean isValidating,
        final java.lang.Object[] parameterDescriptions) {
      // The parent enum stores id, validation flag and parameter descriptions that the action
      // factory methods below read.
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
  public IWDAction wdCreateAction(final IPrivateUWLDisplayHistoryInterface.WDActionEventHandler eventHandler,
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
  public IWDAction wdCreateNamedAction(
      final IPrivateUWLDisplayHistoryInterface.WDActionEventHandler eventHandler, final String actionId,
      final String text);

}
