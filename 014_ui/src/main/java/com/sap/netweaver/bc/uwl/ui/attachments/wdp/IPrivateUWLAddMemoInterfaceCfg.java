package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for the internal API of the "UWLAddMemoInterface" component
 * 
 */
public interface IPrivateUWLAddMemoInterfaceCfg extends IPublicUWLAddMemoInterfaceCfg
{
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLAddMemoInterfaceCfg.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLAddMemoInterfaceCfg.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
  /**
   * Event handler wrapper class for the actions of this controller.
   */
  public final static class WDActionEventHandler 
    extends GCIActionEventHandlerEnum
  {
    /**
     * Fixed serial version so serialized action handlers stay compatible as long as this class
     * keeps its shape.
     */
    private static final long serialVersionUID = -2214823144622210425L;

    /**
     * The constructor is private and no constants are declared, so the configuration controller
     * defines no actions.
     */
    private WDActionEventHandler (
          String name
          , boolean hasFireSemantics
          , Object[] parameterNames
    )
    {
      // The base enum keeps the handler name, the fire semantics and the parameter names.
      super(name, hasFireSemantics, parameterNames);
    }
  }
}
