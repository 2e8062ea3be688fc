/*
 * Holds the logic of the attachment download popup's interface view. The constructor caches the
 * view controller and its component, and the handler for the default inbound plug is empty, so
 * entering the view through that plug runs no code of its own.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateAttachmentDownloadPopupInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class AttachmentDownloadPopupInterfaceView implements Serializable
{
  private static final long serialVersionUID = -916958035535830321L;

  /**
   * Runs once when the class loads and logs the id string at info level to the location named for
   * web dynpro.
   */
  static
  {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);  // The version info
  }

  /**
   * Logs under the location of UWLPreview, so entries from this view appear with that class's
   * output.
   */
  private static final Location logger = Location.getLocation(UWLPreview.class);

  private final IPrivateAttachmentDownloadPopupInterfaceView wdThis;

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * The given controller must not be null, because its API is read at once.
   */
  public AttachmentDownloadPopupInterfaceView(IPrivateAttachmentDownloadPopupInterfaceView wdThis)
  {
    this.wdThis = wdThis;
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Event handler for the default inbound plug.
   *
   * @param wdEvent  - describes the plug that is called.
   */

  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
  }

}
