/*
 * Private contract of the TroubleShootInterfaceView: the public view contract plus the default
 * plug handler with its event ID, and two action factories over a handler type that has no values.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateTroubleShootInterfaceView extends IPublicTroubleShootInterfaceView
{
  /**
   * Ties onPlugDefault to the TroubleShootInterfaceView view of the TroubleShootInterface
   * component; the first string matches the handler method declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "TroubleShootInterfaceView", "TroubleShootInterface");
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(WDActionEventHandler actionEvent, String alias);

  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEvent, String name, String alias);

  /**
   * The constructor is private and the class declares no constants, so no value of this handler
   * type can exist.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private WDActionEventHandler(String value, boolean hasUnvalidatedVariant, Object[] params)
    {
      super(value, hasUnvalidatedVariant, params);
    }

    private static final long serialVersionUID = -7072675255991198791L;
  }
}
