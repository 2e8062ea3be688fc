/*
 * Adds the default plug handler and the two action factories to the public interface-view
 * contract. WD_EVENTHANDLER_ON_PLUG_DEFAULT names the method onPlugDefault, the view
 * UWLCacheAdminInterfaceView and the controller UWLCacheAdminInterface as plain strings. Renaming
 * the handler method therefore means updating that string as well.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLCacheAdminInterfaceView extends com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPublicUWLCacheAdminInterfaceView
{

  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private static final long serialVersionUID = -8473526144614799791L;

    private WDActionEventHandler(String method, boolean isVal, Object[] alias)
    {
      super(method, isVal, alias);
    }
  }


  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
      "UWLCacheAdminInterfaceView", "UWLCacheAdminInterface");

  public void onPlugDefault(IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(WDActionEventHandler eventname, String actionname);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventname, String actionname, String alias);

}
