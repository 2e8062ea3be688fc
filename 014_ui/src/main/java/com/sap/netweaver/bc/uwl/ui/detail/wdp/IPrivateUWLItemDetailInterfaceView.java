/*
 * Private API of the UWLItemDetailInterfaceView controller. It extends the public view interface
 * with an id for the default inbound plug handler, typed action creation, and access to the
 * UWLDetailInterface and UWLService controllers.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLItemDetailInterfaceView
  extends IPublicUWLItemDetailInterfaceView
{
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "UWLItemDetailInterfaceView", "UWLDetailInterface");

  /**
   * Private constructor, so only this class can create handler values.
   */
  final public class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2240767829113772281L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }

  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String defaultCaption);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String name, String defaultCaption);
  public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController();
  public IPublicUWLService wdGetUWLServiceController();
  /**
   * Handler named by WD_EVENTHANDLER_ON_PLUG_DEFAULT; it takes only the event and no plug
   * parameters.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent);

}
