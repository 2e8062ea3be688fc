package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Interface for configurators of the "UWLManageAttachmentsInterface" component
 */
@SuppressWarnings("all")
public interface IExternalUWLManageAttachmentsInterfaceCfg
{
  /**
   * Returns the generic controller API through which configurators reach this component interface.
   */
  IWDController wdGetAPI();
  
}
