/*
 * Adds to the public component contract the two factories that turn a WDActionEventHandler into an
 * action. wdCreateNamedAction also takes an alias. The handler class has a private constructor, so
 * handler values can only come from constants declared inside that class itself.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLCacheAdmin extends com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPublicUWLCacheAdmin
{
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 7118797877281870662L;

    //~ Constructors -----------------------------------------------------------

    private WDActionEventHandler(String method, boolean isVal, Object[] alias)
    {
      super(method, isVal, alias);
    }
  }

  public IWDAction wdCreateAction(WDActionEventHandler eventname, String actionname);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventname, String actionname, String alias);
}
