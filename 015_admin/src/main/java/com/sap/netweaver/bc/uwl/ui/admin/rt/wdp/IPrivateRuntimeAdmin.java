package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * RuntimeAdmin component (private part of externally used interface)
 */
public interface IPrivateRuntimeAdmin extends IPublicRuntimeAdmin
{
  /**
   * Binds an action to one of the handlers declared in WDActionEventHandler, so only declared
   * handlers can be passed.
   */
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateAction(final WDActionEventHandler eventHandler, final String actionName);
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName, final String correlationValue);

  /**
   * Since Java has no real enum types, use this class to define action event handlers 
   */
  final static public class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 5998881228146737866L;
	
    //Constructor
    private WDActionEventHandler(final String value, boolean isValidating, final Object[] declaredParameters) 
    { 
      // The private constructor lets only constants declared in this class act as handlers.
      super(value, isValidating, declaredParameters);
    }
  }
}
