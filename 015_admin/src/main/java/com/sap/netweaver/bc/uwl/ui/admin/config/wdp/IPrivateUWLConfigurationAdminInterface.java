/*
 * Adds action creation to the component interface's public contract, routed through a handler enum
 * that declares no constants of its own.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the UWLConfigurationAdmin component interface.
 */
public interface IPrivateUWLConfigurationAdminInterface extends IPublicUWLConfigurationAdminInterface
{

  /**
   * Both create an action routed to the given handler value; the named variant also names the
   * action.
   */
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateUWLConfigurationAdminInterface.WDActionEventHandler onActionEventHandler, String description );
  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateUWLConfigurationAdminInterface.WDActionEventHandler onActionEventHandler, String description, String name );
  
  /**
   * The private constructor means instances can only come from inside this class.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -8177134692535950991L;

    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }

  }
}
