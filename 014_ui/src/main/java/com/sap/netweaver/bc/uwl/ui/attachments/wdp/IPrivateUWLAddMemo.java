package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for the internal API of the "UWLAddMemo" component
 * 
 */
public interface IPrivateUWLAddMemo extends IPublicUWLAddMemo
{
  /**
   * Accesses the (private) public part of the used component controller "UWLService2".
   * @return API of the component controller "UWLService2"
   */
  IPublicUWLService2 wdGetUWLService2Controller();
  
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLAddMemo.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLAddMemo.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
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
    private static final long serialVersionUID = 1038826557430650480L;

    /**
     * The constructor is private, so the only handlers are constants declared inside this class;
     * none are declared here, so this controller has no actions of its own.
     */
    private WDActionEventHandler (
          String name
          , boolean hasFireSemantics
          , Object[] parameterNames
    )
    {
      // The name must match the handler method name, because the base enum resolves the handler by
      // that name.
      super(name, hasFireSemantics, parameterNames);
    }
  }
}
