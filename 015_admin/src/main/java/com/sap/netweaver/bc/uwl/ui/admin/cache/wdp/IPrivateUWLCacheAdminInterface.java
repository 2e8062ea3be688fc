/*
 * Extends the public interface-controller contract with the action factories a controller uses. It
 * calls wdCreateAction for a plain action and wdCreateNamedAction when an alias is needed. Because
 * WDActionEventHandler's constructor is private, only constants declared within that nested class
 * can be handed to either factory.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLCacheAdminInterface extends com.sap.netweaver.bc.uwl.ui.admin.cache.wdp.IPublicUWLCacheAdminInterface
{
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 605184403734291984L;

    //~ Constructors -----------------------------------------------------------

    private WDActionEventHandler(String method, boolean isVal, Object[] alias)
    {
      super(method, isVal, alias);
    }
  }

  public IWDAction wdCreateAction(WDActionEventHandler eventname, String actionname);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventname, String actionname, String alias);
}
