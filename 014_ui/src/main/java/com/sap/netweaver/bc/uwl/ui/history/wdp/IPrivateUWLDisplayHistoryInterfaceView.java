package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private (=internal) view of <code>UWLDisplayHistoryInterfaceView</code>.
 */
public interface IPrivateUWLDisplayHistoryInterfaceView extends IPublicUWLDisplayHistoryInterfaceView {

  /**
   * Event handler signature for 'onPlugDefault'
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
      "UWLDisplayHistoryInterfaceView", "UWLDisplayHistoryInterface");

  /**
   * Handler for the default inbound plug; its name, view and window must match
   * WD_EVENTHANDLER_ON_PLUG_DEFAULT above, since the framework finds the handler through that id.
   */
  public void onPlugDefault(final IWDCustomEvent wdEvent);

  /**
   * Event handler signature for 'onPlugStartManager'
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_MANAGER = new GCIEventHandlerId(
      "onPlugStartManager", "UWLDisplayHistoryInterfaceView", "UWLDisplayHistoryInterface");

  /**
   * Handler for the start-manager plug, receiving the item to show and its queue id; the parameter
   * list must match the plug's declared parameters, and the name must match
   * WD_EVENTHANDLER_ON_PLUG_START_MANAGER.
   */
  public void onPlugStartManager(final IWDCustomEvent wdEvent, final Item item, final long queueId);

  /**
   * Returns the UWLDisplayHistory component controller.
   */
  IPublicUWLDisplayHistory wdGetUWLDisplayHistoryController();

  /**
   * Internal interface type of WDActionEventHandler.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * Fixed serial version for this view's handler enum, distinct from the other controllers'
     * handler classes.
     */
    private static final long serialVersionUID = -3683395204140792013L;

    /**
     * Private constructor closes the handler set, so actions for this view can be created only
     * from handlers it declares.
     */
    private WDActionEventHandler(final java.lang.String eventId, final boolean isValidating,
        final java.lang.Object[] parameterDescriptions) {
      // Id, validation flag and parameter descriptions are kept by the parent enum and used when
      // an action is created for this view.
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
      final IPrivateUWLDisplayHistoryInterfaceView.WDActionEventHandler eventHandler, final String text);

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
      final IPrivateUWLDisplayHistoryInterfaceView.WDActionEventHandler eventHandler, final String actionId,
      final String text);

}
