/*
 * Private contract of the TroubleShoot component controller: the public contract plus access to
 * the TroubleShootInterfaceView controller, to the UWL custom picker usage and its interface, and
 * the two action factories.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateTroubleShoot extends IPublicTroubleShoot
{

  public IPublicTroubleShootInterfaceView wdGetTroubleShootInterfaceViewController();

  public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface();

  public IWDComponentUsage wdGetUWLCustomPickerComponentUsage();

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

    private static final long serialVersionUID = -4150222372348172701L;
  }
}
