package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLConfigurationAdminInterfaceCfg extends IPublicUWLConfigurationAdminInterfaceCfg
{

  /**
   * Creates an action with the given event handler and id.
   */

  IWDAction wdCreateAction( WDActionEventHandler eventHandler, String id );

  /**
   * Creates an action with the given event handler, id, and default text.
   */

  IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String id, String defaultText );

  /**
   * The constructor is private and declares no constants, so no handler value of this type can
   * exist and no action can be created through wdCreateAction.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -1820336091610530457L;
    /**
     * Private constructor.
     */
    private WDActionEventHandler( final String name, boolean hasGUIEvents, final Object[] allowedEvents )
    {
      // The name, GUI-event flag and allowed events are handed to the base enum, which holds them
      // as this handler's identity.
      super( name, hasGUIEvents, allowedEvents );
    }

  }

}
