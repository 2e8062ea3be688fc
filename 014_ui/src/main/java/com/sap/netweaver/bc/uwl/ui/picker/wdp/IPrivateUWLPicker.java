/*
 * Private interface of the UWLPicker controller. It adds action factories typed to its own handler
 * set and a method that fires the DisplayPeopleSelectionDialog event, which takes no arguments.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLPicker extends IPublicUWLPicker
{ 
  static public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -6258636232862260075L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }

  IWDAction wdCreateAction(WDActionEventHandler wDActionEventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wDActionEventHandler,String id,String displayName);
  public void wdFireEventDisplayPeopleSelectionDialog();
}
