/*
 * Declares the private side of the interface view. It offers action factories keyed by handler
 * constant and button id, plus a default-plug event handler. The handler is exposed both as the
 * method onPlugDefault and as an id constant that carries the handler name, the view name and the
 * component interface name. The nested action handler type has a private constructor and no
 * constants.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLConnectionStatusInterfaceView extends IPublicUWLConnectionStatusInterfaceView
{
  
  public IWDAction wdCreateAction(WDActionEventHandler handler, String buttonId);
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String buttonId, String eventId);
  
  /**
   * The constructor is private and there are no static instances, so this type supplies no action
   * handlers.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
    private static final long serialVersionUID = 584744420557371408L;
  }
    
  
  /**
   * EVENT HANDLER
   */
  public void onPlugDefault(IWDCustomEvent wdEvent);
  /**
   * The three strings are the handler method name, this view's name and the owning interface's
   * name, so the id points at onPlugDefault on this view and nowhere else.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "UWLConnectionStatusInterfaceView", "UWLConnectionStatusInterface");
 
}
