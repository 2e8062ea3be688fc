package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for the internal API of the "UWLManageAttachments" component
 * 
 */
public interface IPrivateUWLManageAttachments extends IPublicUWLManageAttachments
{
  /**
   * Accesses the (private) public part of the used component controller "UWLService".
   * @return API of the component controller "UWLService"
   */
  IPublicUWLService wdGetUWLServiceController();
  
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLManageAttachments.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLManageAttachments.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
  /**
   * Event handler wrapper class for the actions of this controller.
   */
  public final static class WDActionEventHandler 
    extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -5586178019944849843L;

    private WDActionEventHandler (
          String name
          , boolean hasFireSemantics
          , Object[] parameterNames
    )
    {
      super(name, hasFireSemantics, parameterNames);
    }
  }
}
