package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Receives the default plug from the controller "ConfigurationInterface", not from a controller of
 * its own name.
 */
public interface IPrivateUWLConfirmationDialog1InterfaceView extends IPublicUWLConfirmationDialog1InterfaceView
{

  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault",
      "UWLConfirmationDialog1InterfaceView",
      "ConfigurationInterface"
  );


  /**
   * Event Handler for inbound event "onPlugDefault" from controller "ConfigurationInterface".
   */

  void onPlugDefault( IWDCustomEvent wdEvent );


  /**
   * Creates an action with the given event handler and id.
   */

  IWDAction wdCreateAction( WDActionEventHandler eventHandler, String id );

  /**
   * Creates an action with the given event handler, id, and default text.
   */

  IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String id, String defaultText );

  /**
   * No constants are declared, so the action factory methods have no handler to be called with.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -6340683917477380075L;
    /**
     * Private constructor.
     */
    private WDActionEventHandler( final String name, boolean hasGUIEvents, final Object[] allowedEvents )
    {
      super( name, hasGUIEvents, allowedEvents );
    }

  }

}
