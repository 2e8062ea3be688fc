/*
 * Private side of the people picker window. It adds action factories typed to its own
 * WDActionEventHandler and declares the handler for the default plug. That handler is linked
 * through an ID naming the method, the window and the component.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLPeoplePickerWindow extends IPublicUWLPeoplePickerWindow
{
  IWDAction wdCreateAction(WDActionEventHandler wDActionEventHandler,String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wDActionEventHandler,String id,String displayName);
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
      "onPlugDefault", "UWLPeoplePickerWindow", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  /**
   * Handler set with a private constructor and no constants declared.
   */
  static public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 5758669207917516786L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
