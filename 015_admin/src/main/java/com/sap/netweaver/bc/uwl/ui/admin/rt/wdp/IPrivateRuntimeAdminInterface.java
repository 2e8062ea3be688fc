package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * Private part of the external interface used by other components
 */
public interface IPrivateRuntimeAdminInterface extends IPublicRuntimeAdminInterface
{
  /**
   * Creates actions for the interface controller; the handler must be a constant of this
   * interface's WDActionEventHandler.
   */
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateAction(final WDActionEventHandler eventHandler, final String actionName);
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName, final String correlationValue);

  /**
   * Since Java has no real enum types, use this class to define action event handlers 
   */
  final static public class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -4626357883871177731L;
	
    //Constructor
    private WDActionEventHandler(final String value, boolean isValidating, final Object[] declaredParameters) 
    { 
      // Declares no constants, so no action can be created for this controller until one is added
      // here.
      super(value, isValidating, declaredParameters);
    }
  }
}
