package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Internal interface for view "PopMenuInterfaceView" of component "UWLPreview".
 */
public interface IPrivatePopMenuInterfaceView extends IPublicPopMenuInterfaceView
{

  /**
   * Event handler ID for method {@link #onPlugDefault(IWDCustomEvent)}.
   * 
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
                                                                                                     "onPlugDefault",
                                                                                                     "PopMenuInterfaceView",
                                                                                                     "UWLPreviewInterface");

  /**
   * Handler for the "Default" inbound plug.
   * 
   * @param wdEvent provides the event processing context
   */
  void onPlugDefault(IWDCustomEvent wdEvent);

  /**
   * Creates the action with the specified eventIdentifier specified and the action given.
   * 
   * @param ase the action event handler the new action is to be associated with
   * @param actionId the name of the action
   */
  IWDAction wdCreateAction(
                               WDActionEventHandler ase,
                               String actionId );

  /**
   * Creates the action with the specified eventIdentifier specified and the action given.
   * 
   * @param ase the action event handler the new action is to be associated with
   * @param actionId the name of the action
   * @param actionDescription the name of the action to be displayed to the user
   */
  IWDAction wdCreateNamedAction(
                                    WDActionEventHandler ase,
                                    String actionId,
                                    String actionDescription );

  /**
   * Enumeration of all action event handlers of view "PopMenuInterfaceView".
   */
  final public static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * Serialization id; this enumeration declares no handler constants.
     */
    private static final long serialVersionUID = -8183790957357255055L;

    /**
     * Creates a new enumeration entry with the provided string representation and parameters.
     */
    private WDActionEventHandler(
                                     String value,
                                     boolean isValidating,
                                     Object [] declaredParameters )
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
