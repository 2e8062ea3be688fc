package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IMessageUWLPreview;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateAttachmentDownloadPopup;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.Serializable;

public class AttachmentDownloadPopup implements Serializable
{
  private static final long serialVersionUID = 3170981467562541108L;

  static
  {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);  // The version info
  }

  private static final Location logger = Location.getLocation(UWLPreview.class);

  private final IPrivateAttachmentDownloadPopup wdThis;

  private final IPrivateAttachmentDownloadPopup.IContextNode wdContext;

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  public AttachmentDownloadPopup(IPrivateAttachmentDownloadPopup wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Hook method called to initialize controller.
   */
  public void wdDoInit()
  {
    // Creates the one data element that later lookups of the current data element rely on; without
    // it those lookups find no element.
    wdContext.nodeData().addElement(wdContext.createDataElement());
  }

  /**
   * Hook method called to clean up controller.
   */
  public void wdDoExit()
  {
  }


  /**
   * Hook method called to modify view before rendering. Use it
   * if applications logic from wdInit of this view depends on current embedding
   * or switch of visibility of declarative UI elements may be done before rendering.
   *
   * @param wdThis      - API reference to own controller
   * @param wdContext   - context reference to own controller
   * @param view        - generic type view instance
   * @param firstTime   - true if view is rendered first time
   */
  public static void wdDoModifyView(IPrivateAttachmentDownloadPopup wdThis,
                              IPrivateAttachmentDownloadPopup.IContextNode wdContext,
                              IWDView view,
                              boolean firstTime) {
    // The binary type and element values are set only on the first rendering, so later renders
    // keep them.
    if (firstTime) {
      // initialize content
      String title = wdContext.currentInputDialogDataElement().getTitle();
      String image = wdContext.currentInputDialogDataElement().getImage();
      Attachment attach = wdContext.currentInputDialogDataElement().getAttachment();

      String mimeType = attach.getMimeType();
      String fileExt = attach.getFileExtension();
      String file = attach.getFileName();

      // fall back to defaults when file name or extension is missing
      if (file == null) { file = "file"; }
      // Missing name or extension falls back to "file" and "txt", so a nameless attachment
      // downloads as "file.txt".
      if (fileExt == null) { fileExt = "txt"; }
      String fileName = file;
      int pos = fileName.lastIndexOf(".");
      // Without a dot the extension is appended; with one, the name's own extension wins, so
      // "report.pdf" keeps "pdf" whatever the attachment reports.
      if (pos < 0) {
        fileName = fileName + "." + fileExt;
      } else {
        fileExt = fileName.substring(pos+1);
      }

      // get the web resource type out of mime or out of file extension

      WDWebResourceType type = null;
      if (mimeType != null) {
        type = WDWebResourceType.getWebResourceTypeForHtmlMime(mimeType);
      }

      // The extension is consulted only when the MIME type gave no type and the extension is not
      // blank.
      if (type == null && fileExt.trim().length() > 0) {
        type = WDWebResourceType.getWebResourceTypeForFileExtension(fileExt);
      }

      // Falling back to UNKNOWN keeps the binary type from getting a null MIME type.
      if (type == null) {
        type = WDWebResourceType.UNKNOWN;
      }

      // File name and MIME type go on the "content" attribute's modifiable type, which governs how
      // the downloaded bytes are offered.
      IWDAttributeInfo attInfo = wdContext.nodeData().getNodeInfo().getAttribute("content");
      IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType)attInfo.getModifiableSimpleType();
      binaryType.setFileName(fileName);
      binaryType.setMimeType(type);

      initialize(wdThis, wdContext, title, image, attach);
    }
  }


  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
  }


  /**
   * Hook method for implementing event notifications/parameters
   * of other components/views.
   */

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Event callback method for event {@link #onActionCloseWindow}
   *
   * @param wdEvent
   */

  public void onActionCloseWindow( IWDCustomEvent wdEvent )
  {
    // Closes the popup by destroying the window handler stored in the preview interface
    // controller's dialog data.
    wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentInputDialogDataElement().getWindowHandler().destroy();
  }

  /**
   * Fills the current data element for download; enable is set true first and turned off only when
   * the content type is not supported.
   */
  private static void initialize(IPrivateAttachmentDownloadPopup wdThis,
                                 IPrivateAttachmentDownloadPopup.IContextNode wdContext,
                                 String text,
                                 String imageSrc,
                                 Attachment attach) {
    IPrivateAttachmentDownloadPopup.IDataElement de = wdContext.currentDataElement();

    de.setTitle(text);
    de.setImage(imageSrc);
    de.setTooltip(null);
    de.setTarget("_blank");
    de.setEnable(true);

    byte[] contextData = null;

    Object content = attach.getContent();
    if (content instanceof byte[]) {
      logger.infoT(Logger.UWL_UI,"Attachment content type byte[] " + text);
      contextData = (byte[])content;
    } else if (content instanceof String) {
      logger.infoT(Logger.UWL_UI,"Attachment content type String " + text);
      // Strings and char arrays are encoded with the platform default charset, so the bytes depend
      // on the server's setting.
      contextData = ((String)content).getBytes();
    } else if (content instanceof char[]) {
      logger.infoT(Logger.UWL_UI,"Attachment content type char[] " + text);
      String data = new String((char[])content);
      contextData = data.getBytes();
    } else {
      // Any other content, including null, leaves contextData null and disables the download.
      de.setEnable(false); // disable download
      // Names the class for the log; null content is logged as "null".
      String className = ((content == null) ? "null" : ""+content.getClass());
      logger.warningT(Logger.UWL_UI,"Unknown Attachment content type " + className + "for " + text);
      // show error message too
      String error = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLPreview.ATTACHMENT__ERROR);
      wdThis.wdGetAPI().getComponent().getMessageManager().reportWarning(error);
    }

    // Runs on every branch, so unsupported content still clears the content attribute to null.
    de.setContent(contextData);
  }

}
