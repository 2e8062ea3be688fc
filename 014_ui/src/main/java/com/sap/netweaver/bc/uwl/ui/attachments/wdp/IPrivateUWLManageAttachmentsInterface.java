package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for the internal API of the "UWLManageAttachmentsInterface" component
 * 
 */
public interface IPrivateUWLManageAttachmentsInterface extends IPublicUWLManageAttachmentsInterface
{
  /**
   * Accesses the public part of the used component controller "UWLManageAttachments".
   * @return API of the component controller "UWLManageAttachments"
   */
  IPublicUWLManageAttachments wdGetUWLManageAttachmentsController();
  
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLManageAttachmentsInterface.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLManageAttachmentsInterface.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
  /**
   * Event handler wrapper class for the actions of this controller.
   */
  public final static class WDActionEventHandler 
    extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -6163716063425434027L;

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
