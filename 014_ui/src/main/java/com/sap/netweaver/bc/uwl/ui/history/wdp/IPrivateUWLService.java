/*
 * Adds to IPublicUWLService a typed handler class with a private constructor and two factory
 * methods that create actions from a handler value and a name, the second also taking a namespace.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;

public interface IPrivateUWLService extends IPublicUWLService
{

  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

    private static final long serialVersionUID = 8224324617604777038L;
  }

  public IWDAction wdCreateAction(WDActionEventHandler handler, String name);

  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String namespace);

}
