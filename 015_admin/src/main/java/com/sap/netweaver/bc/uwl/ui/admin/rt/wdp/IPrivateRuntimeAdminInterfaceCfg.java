package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * Private part of the external configurator interface used by other components
 */
public interface IPrivateRuntimeAdminInterfaceCfg extends IPublicRuntimeAdminInterfaceCfg
{
  /**
   * Creates actions for the configurator controller; the handler must come from this interface's
   * own WDActionEventHandler.
   */
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateAction(final WDActionEventHandler eventHandler, final String actionName);
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName, final String correlationValue);
  
  /**
   * Since Java has no real enum types, use this class to define action event handlers 
   */
  final static public class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 5741073603536238066L;
	
    //Constructor
    private WDActionEventHandler(final String value, boolean isValidating, final Object[] declaredParameters) 
    { 
      // Declares no constants, so the configurator has no action handlers yet.
      super(value, isValidating, declaredParameters);
    }
  }
}
