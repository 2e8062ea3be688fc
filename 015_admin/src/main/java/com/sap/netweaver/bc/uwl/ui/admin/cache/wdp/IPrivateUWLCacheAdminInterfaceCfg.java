/*
 * Extends the public configuration interface with the two action factories. Both factories take a
 * WDActionEventHandler, whose private constructor limits handler values to constants declared
 * inside the class; the named variant adds an alias.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLCacheAdminInterfaceCfg 
  extends IPublicUWLCacheAdminInterfaceCfg 
{
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private static final long serialVersionUID = 2076668811657055032L;

    private WDActionEventHandler(String method, boolean isVal, Object[] alias)
    {
      super(method, isVal, alias);
    }
  }

  public IWDAction wdCreateAction(WDActionEventHandler eventname, String actionname);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventname, String actionname, String alias);
  
}
