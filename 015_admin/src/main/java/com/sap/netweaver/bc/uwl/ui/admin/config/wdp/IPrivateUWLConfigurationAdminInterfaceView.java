package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Marks the view as the receiver of the default inbound plug named by the constant below.
 */
public interface IPrivateUWLConfigurationAdminInterfaceView extends IPublicUWLConfigurationAdminInterfaceView
{

  /**
   * Event loopback
   */

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault",
      "UWLConfigurationAdminInterfaceView",
      "UWLConfigurationAdminInterface"
  );


  /**
   * Event Handler for inbound event "onPlugDefault" from controller "UWLConfigurationAdminInterface".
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
   * This type has no constants and a private constructor, so this view defines no actions of its
   * own.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -153469636709221441L;
    /**
     * Private constructor.
     */
    private WDActionEventHandler( final String name, boolean hasGUIEvents, final Object[] allowedEvents )
    {
      super( name, hasGUIEvents, allowedEvents );
    }

  }

}
