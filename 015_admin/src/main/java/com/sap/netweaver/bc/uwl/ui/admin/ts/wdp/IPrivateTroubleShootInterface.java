/*
 * Private contract of the TroubleShootInterface controller: the public contract plus two action
 * factories over a handler type that has no values.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateTroubleShootInterface extends IPublicTroubleShootInterface
{

  public IWDAction wdCreateAction(WDActionEventHandler actionEvent, String alias);

  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEvent, String name, String alias);

  /**
   * The constructor is private and the class declares no constants, so no value exists to pass to
   * the factories.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private WDActionEventHandler(String value, boolean hasUnvalidatedVariant, Object[] params)
    {
      super(value, hasUnvalidatedVariant, params);
    }

    private static final long serialVersionUID = -5774026523240465419L;
  }
}
