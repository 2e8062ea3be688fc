package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private (=internal) view of <code>UWLDisplayHistoryInterfaceCfg</code>.
 */
public interface IPrivateUWLDisplayHistoryInterfaceCfg extends IPublicUWLDisplayHistoryInterfaceCfg {

  /**
   * Internal interface type of WDActionEventHandler.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * Fixed serial version for the configuration interface's handler enum; keep it unless the
     * serialized form changes.
     */
    private static final long serialVersionUID = 5801526728171241738L;

    /**
     * Private constructor keeps handler values limited to those declared here, the only argument
     * type accepted by this interface's action factories.
     */
    private WDActionEventHandler(final java.lang.String eventId, final boolean isValidating,
        final java.lang.Object[] parameterDescriptions) {
      // All handler properties are kept by the parent enum for the actions created from this
      // handler.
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
  public IWDAction wdCreateAction(
      final IPrivateUWLDisplayHistoryInterfaceCfg.WDActionEventHandler eventHandler, final String text);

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
      final IPrivateUWLDisplayHistoryInterfaceCfg.WDActionEventHandler eventHandler, final String actionId,
      final String text);

}
