/*
 * Builds the download view for the configuration currently selected in the component controller.
 * On each render, wdDoModifyView reads that configuration element and sets the caption. It then
 * names the binary downloadData attribute after the configuration and fills it with content
 * fetched through ServiceHelper. A failed fetch is reported through the component message manager
 * instead of being thrown. The back action only fires the plug that returns to the display view.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDownload;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPublicUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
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

public class Download implements Serializable {

  private static final long serialVersionUID = 818322465297193680L;
  /**
   * The logging location is named after UWLConfigurationAdmin rather than this class, so this view
   * logs under the same location as the component controller.
   */
  private static final Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  private final IPrivateDownload wdThis;
  private final IPrivateDownload.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  static {
    // Runs once at class load and writes this id string at info level to a fixed location.
    String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  public Download(IPrivateDownload wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public static void wdDoModifyView(IPrivateDownload wdThis,
    IPrivateDownload.IContextNode wdContext, IWDView view,
    boolean firstTime) {
    IPublicUWLConfigurationAdmin.IConfigurationElement confElem =
      wdThis.wdGetUWLConfigurationAdminController()
      .wdGetContext().currentConfigurationElement();

    ServiceHelper sh = new ServiceHelper();
    String configName = confElem.getName();
    // The zip flag chooses the extension: configuration "cfgA" with zip true becomes "cfgA.zip",
    // otherwise "cfgA.xml". The same flag goes to getConfigContent below, so the file name and the
    // content format come from one value.
    String fileName = confElem.getZip()?configName + ".zip":configName + ".xml";

    IPrivateDownload.IContextElement elem = wdContext.currentContextElement();
    elem.setDownloadCaption("Download Configuration " + configName);

    // The file name and MIME type are set on the attribute's modifiable type taken from the node
    // info, not on the element, before the data itself is assigned.
    IWDAttributeInfo attInfo = wdContext.getNodeInfo().getAttribute("downloadData");
    IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
    binaryType.setFileName(fileName);
    binaryType.setMimeType(WDWebResourceType.UNKNOWN);

    try {
      // If getConfigContent throws, setDownloadData is never reached, so downloadData keeps its
      // previous value and only the message from interpretUwlException is shown.
      elem.setDownloadData(sh.getConfigContent(configName, confElem.getZip()));
    } catch (Exception ex) {
      wdThis.wdGetAPI().getComponent().getMessageManager().
         reportException(sh.interpretUwlException(ex),false);
    }

  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
    IWDContextMenuEvent event) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  public void onPlugtoDownload(IWDCustomEvent wdEvent) {
  }

  /**
   * Only navigates back and leaves the context as it is.
   */
  public void onActiononBack(IWDCustomEvent wdEvent) {
    wdThis.wdFirePlugBackToDisplay();
  }
}
