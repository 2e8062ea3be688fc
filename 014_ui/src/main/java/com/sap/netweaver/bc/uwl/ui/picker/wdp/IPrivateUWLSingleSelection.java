/*
 * Private interface of the single selection controller; it adds action factories typed to its own
 * handler set on top of IPublicUWLSingleSelection.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLSingleSelection extends IPublicUWLSingleSelection
{ 
  IWDAction wdCreateAction(WDActionEventHandler wDActionEventHandler,String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wDActionEventHandler,String id,String displayName);
  
    /**
     * The constructor is private, so handler values can be declared only within this class.
     */
    static public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 6885850980402786810L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
