package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for the internal API of the "UWLAddMemoInterface" component
 * 
 */
public interface IPrivateUWLAddMemoInterface extends IPublicUWLAddMemoInterface
{
  /**
   * Accesses the public part of the used component controller "UWLAddMemo".
   * @return API of the component controller "UWLAddMemo"
   */
  IPublicUWLAddMemo wdGetUWLAddMemoController();
  
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLAddMemoInterface.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLAddMemoInterface.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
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
    private static final long serialVersionUID = -6356065246014254107L;

    /**
     * The constructor is private and no constants are declared, so this interface controller
     * defines no actions.
     */
    private WDActionEventHandler (
          String name
          , boolean hasFireSemantics
          , Object[] parameterNames
    )
    {
      // The base enum keeps the handler name, whether firing the action also triggers the handler,
      // and the parameter names.
      super(name, hasFireSemantics, parameterNames);
    }
  }
}
