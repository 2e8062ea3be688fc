package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * All pre-defined messages used by the "UWLManageAttachments" component
 */
public interface IMessageUWLManageAttachments
{

  /**
   * Error message for an invalid item.
   */
  IWDMessage INVALID__ITEM__ERROR = 
    new GCIMessage(UWLManageAttachments.class, "Invalid_Item_Error", WDMessageType.ERROR);

  /**
   * Generic error message.
   */
  IWDMessage GENERIC__ERROR__MESSAGE = 
    new GCIMessage(UWLManageAttachments.class, "Generic_Error_Message", WDMessageType.ERROR);

}
