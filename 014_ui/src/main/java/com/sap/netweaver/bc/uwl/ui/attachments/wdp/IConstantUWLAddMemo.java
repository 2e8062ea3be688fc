package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

/**
 * All constants used by the "UWLAddMemo" component
 */
public interface IConstantUWLAddMemo
{
  // this interface is empty as there are no constants used by UWLAddMemo
}
