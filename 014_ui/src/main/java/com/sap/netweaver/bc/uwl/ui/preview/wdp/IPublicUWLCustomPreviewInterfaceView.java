/*
 * Public view contract that exposes the controller API and three plugs: return to the caller with
 * a string, display an item's history, and manage an item's attachments given a list.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;

import java.util.List;

public interface IPublicUWLCustomPreviewInterfaceView
{
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

  public void wdFirePlugOnReturnToCaller(String p0);

  public void wdFirePlugStartDisplayHistory(Item p0);

  public void wdFirePlugStartManageAttachments(Item p0,List p1);

}
