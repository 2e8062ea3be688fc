package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemo;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * All pre-defined messages used by the "UWLAddMemo" component
 */
public interface IMessageUWLAddMemo
{

  /**
   * Error message for an invalid item.
   */
  IWDMessage INVALID__ITEM__ERROR = 
    new GCIMessage(UWLAddMemo.class, "Invalid_Item_Error", WDMessageType.ERROR);

  /**
   * Generic error message.
   */
  IWDMessage GENERIC__ERROR__MESSAGE = 
    new GCIMessage(UWLAddMemo.class, "Generic_Error_Message", WDMessageType.ERROR);

}
