/*
 * Adds to the public service contract two action factories, typed to this class's own
 * WDActionEventHandler, whose private constructor lets only the class itself define handler
 * values.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLService extends IPublicUWLService 
{

  /**
   * The named variant below also gives the action a name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, java.lang.String description);

  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, java.lang.String name, java.lang.String description);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum 
  {

    private static final long serialVersionUID = 7323732937105786278L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

  }

}
