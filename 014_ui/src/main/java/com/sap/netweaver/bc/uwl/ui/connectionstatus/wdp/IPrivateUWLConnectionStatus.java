/*
 * Adds action factories to the component's public view of itself. A handler constant and a button
 * id become a Web Dynpro action. The named variant also takes an event id. The nested handler type
 * has a private constructor and declares no handler constants, so no handler values can come from
 * this interface as written.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLConnectionStatus extends IPublicUWLConnectionStatus
{
  public IWDAction wdCreateAction(WDActionEventHandler handler, String buttonId);
  /**
   * Takes the same inputs as wdCreateAction, plus an eventId that names the event the action
   * raises.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String buttonId, String eventId);
  
  /**
   * Only its own static members could create instances, because the constructor is private, and
   * serialVersionUID is the only one it declares.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

    private static final long serialVersionUID = -8366122275454736431L;
  }
}
