/*
 * Adds action creation to the component controller's public interface, through a handler enum that
 * declares no constants of its own.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of UWLConfigurationAdmin.
 */
public interface IPrivateUWLConfigurationAdmin extends IPublicUWLConfigurationAdmin
{

  /**
   * Both create an action routed to the given handler value; the named variant also names the
   * action.
   */
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateUWLConfigurationAdmin.WDActionEventHandler onActionEventHandler, String description );
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateUWLConfigurationAdmin.WDActionEventHandler onActionEventHandler, String description, String name );
  


  /**
   * The private constructor means instances can only come from inside this class.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -48796722154616065L;

    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }

  }
}
