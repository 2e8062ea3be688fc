package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * This is a twin of the Dialog1 view, and both receive from "ConfigurationInterface".
 */
public interface IPrivateUWLConfirmationDialogInterfaceView extends IPublicUWLConfirmationDialogInterfaceView
{

  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault",
      "UWLConfirmationDialogInterfaceView",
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
   * No constants are declared and the constructor is private, so this view has no actions.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 458167670114474592L;
    /**
     * Private constructor.
     */
    private WDActionEventHandler( final String name, boolean hasGUIEvents, final Object[] allowedEvents )
    {
      super( name, hasGUIEvents, allowedEvents );
    }

  }

}
