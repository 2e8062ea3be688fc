package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

/**
 * All constants used by the "UWLManageAttachments" component
 */
public interface IConstantUWLManageAttachments
{
  // this interface is empty as there are no constants used by UWLManageAttachments
}
