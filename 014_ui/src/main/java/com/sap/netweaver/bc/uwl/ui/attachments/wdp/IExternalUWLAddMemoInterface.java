package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Interface for clients of the "UWLAddMemoInterface" component
 */
@SuppressWarnings("all")
public interface IExternalUWLAddMemoInterface
{
  /**
   * Returns the generic controller API that clients of this component interface use to reach the
   * component.
   */
  IWDController wdGetAPI();
  
}
