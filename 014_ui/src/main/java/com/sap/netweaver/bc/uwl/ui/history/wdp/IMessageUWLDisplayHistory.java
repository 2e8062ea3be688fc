package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.ui.history.UWLDisplayHistory;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Messages for component UWLDisplayHistory, each a shared constant keyed by a text view name; the
 * key strings must match the component's text view aliases, or the localized text lookup fails.
 */
public interface IMessageUWLDisplayHistory {

  /**
   * Localized message for text view 'Invalid_Item_Error', alias 'Invalid_Item_Error' - msg type: Error<br/>
   */
  IWDMessage INVALID__ITEM__ERROR = new GCIMessage(UWLDisplayHistory.class, "Invalid_Item_Error",
      WDMessageType.ERROR);

  /**
   * Localized message for text view 'Generic_Error_Message', alias 'Generic_Error_Message' - msg type: Error<br/>
   */
  IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(UWLDisplayHistory.class, "Generic_Error_Message",
      WDMessageType.ERROR);

}
