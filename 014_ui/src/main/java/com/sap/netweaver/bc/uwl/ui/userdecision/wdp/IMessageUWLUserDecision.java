package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Message Texts.
 */
public interface IMessageUWLUserDecision
{
  /* generate:begin(messages) */
  /**
   *   Message Generic_Error_Message.
   */
  public final static IWDMessage GENERIC__ERROR__MESSAGE =
    new GCIMessage(UWLUserDecision.class, "Generic_Error_Message", WDMessageType.ERROR);

  /**
   *   Message Invalid_Item_Error.
   */
  public final static IWDMessage INVALID__ITEM__ERROR =
    new GCIMessage(UWLUserDecision.class, "Invalid_Item_Error", WDMessageType.ERROR);

  /**
   *   Message InvalidActionId.
   */
  public final static IWDMessage INVALID_ACTION_ID =
    new GCIMessage(UWLUserDecision.class, "InvalidActionId", WDMessageType.ERROR);

  /* generate:end */
}
