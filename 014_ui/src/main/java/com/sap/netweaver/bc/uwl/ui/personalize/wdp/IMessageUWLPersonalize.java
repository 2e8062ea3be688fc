/*
 * Defines the message constants of the personalization component, each built from a message key,
 * the UWLPersonalize class and a severity.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public interface IMessageUWLPersonalize {

  /**
   * The only ERROR-severity message here; every other constant is SUCCESS or WARNING.
   */
  public static final IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(UWLPersonalize.class,"Generic_Error_Message",WDMessageType.ERROR);

  /**
   * Confirmation and prompt texts in this interface carry SUCCESS severity rather than a warning
   * or error level.
   */
  public static final IWDMessage CONFIRM__CANCEL = new GCIMessage(UWLPersonalize.class,"Confirm_Cancel",WDMessageType.SUCCESS);

  /**
   * WARNING severity groups this message with INVALID__FILTER and CANNOT__SAVE.
   */
  public static final IWDMessage NO__SELECTION = new GCIMessage(UWLPersonalize.class,"No_Selection",WDMessageType.WARNING);

  public static final IWDMessage CONFIRM__DELETE = new GCIMessage(UWLPersonalize.class,"Confirm_Delete",WDMessageType.SUCCESS);

  /**
   * NAME__PROMPT and FILTER__NAME__PROMPT use separate keys, so their texts can differ.
   */
  public static final IWDMessage NAME__PROMPT = new GCIMessage(UWLPersonalize.class,"Name_Prompt",WDMessageType.SUCCESS);

  public static final IWDMessage CONFIRM__RESTORE = new GCIMessage(UWLPersonalize.class,"Confirm_Restore",WDMessageType.SUCCESS);

  public static final IWDMessage FILTER__NAME__PROMPT = new GCIMessage(UWLPersonalize.class,"Filter_Name_Prompt",WDMessageType.SUCCESS);

  public static final IWDMessage INVALID__FILTER = new GCIMessage(UWLPersonalize.class,"Invalid_Filter",WDMessageType.WARNING);

  public static final IWDMessage CANNOT__SAVE = new GCIMessage(UWLPersonalize.class,"Cannot_Save",WDMessageType.WARNING);
}
