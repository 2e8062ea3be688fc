/*
 * Adds, on top of the public view interface, the default plug's handler id and method, action
 * factories, and an enum-like handler class whose private constructor allows no instances outside
 * it; this file declares none.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * Private part of external view interface
 */
public interface IPrivateRuntimeAdminInterfaceView extends IPublicRuntimeAdminInterfaceView
{

  /**
   * The first string matches the handler method declared on the next line; the other two name the
   * view and the component.
   */
  public final static com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugDefault", "RuntimeAdminInterfaceView", "RuntimeAdminInterface");
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent __event__);
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateAction(final WDActionEventHandler eventHandler, final String actionName);
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName, final String correlationValue);

  /**
   * Since Java has no real enum types, use this class to define action event handlers 
   */
  final static public class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -5557442077681255603L;
	
    //Constructor
    private WDActionEventHandler(final String value, boolean isValidating, final Object[] declaredParameters) 
    { 
      super(value, isValidating, declaredParameters);
    }
  }

}
