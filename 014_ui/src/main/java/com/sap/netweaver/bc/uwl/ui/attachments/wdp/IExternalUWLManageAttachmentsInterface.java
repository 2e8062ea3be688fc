package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Interface for clients of the "UWLManageAttachmentsInterface" component
 */
@SuppressWarnings("all")
public interface IExternalUWLManageAttachmentsInterface
{
  /**
   * Returns the generic controller API that clients of this component interface use to reach the
   * component.
   */
  IWDController wdGetAPI();
  
}
