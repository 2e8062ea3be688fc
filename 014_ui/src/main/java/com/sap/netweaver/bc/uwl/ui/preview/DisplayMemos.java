/*
 * Controller logic for a view that lists the memos of the work item held by the preview interface
 * controller. wdDoModifyView builds the memo section through AttachmentCreator and sizes the
 * scroll area by the number of children created. When there are none, it hides the outer
 * container. The event handlers change the display size and the expand flag in the context, which
 * take effect on the next render, or forward attachment actions to UWLActionControl. wdDoExit sets
 * the size back to 3 and turns expand-all off.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.AttachmentCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayMemos;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.Set;

public class DisplayMemos implements Serializable {

  private static final long serialVersionUID = -2744894494847264869L;
  private static final Location logger = Location.getLocation(UWLPreview.class);

  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayMemos wdThis; // own
                                                                                    // controller
  private final com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayMemos.IContextNode wdContext; // context
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI; // controller
                                                                                     // API
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; // component API

  public DisplayMemos(IPrivateDisplayMemos wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
    // Reset here so the next opening again starts with three memos and expand-all off.
    wdContext.currentContextElement().setDisplaySize(3);
    wdContext.currentContextElement().setExpandAll(false);
  }

  /*
   * Hook method called before rendering.
   *
   * @param view view
   * @param firstTime first time flag
   */
  public static void wdDoModifyView(IPrivateDisplayMemos wdThis,
    IPrivateDisplayMemos.IContextNode wdContext, IWDView view, boolean firstTime) {
    view.resetView();
    IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("MemoArea");

    // The item and the exclusion settings come from the preview interface controller's context,
    // not from this view's own data node.
    com.sap.netweaver.bc.uwl.Item item = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext()
      .currentDataElement().getUwlItem();

    Set excludeSections = ActionHelper.createExcludeSetFromString(wdThis
      .wdGetUWLPreviewInterfaceController().wdGetContext().currentStateInformationElement()
      .getExcludeSections(), true);
    // Either section name in the exclusion list, Memos or NOTES, suppresses the memo section.
    boolean displayMemos = !excludeSections.contains("Memos")
      && !excludeSections.contains("NOTES");

    if (displayMemos && item != null) {
      // Items whose connector id equals BTMConnector, ignoring case, get no memo section. The
      // connector id is expected to be non-null, since equalsIgnoreCase is called on it.
      if (!item.getConnectorId().equalsIgnoreCase("BTMConnector")) {
        // create the note area of selected plugin

        ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
        AttachmentCreator ac = new AttachmentCreator(wdContext, uwlService, wdThis.wdGetAPI()
          .getComponent().getMessageManager(), wdThis.wdGetAPI().getComponent().getTextAccessor(),
          view, uwlService.getUserLocale(), false);

        // number of mail notes to display
        int displaySize = wdContext.currentContextElement().getDisplaySize();
        // A size of 0 falls back to 3. Other values pass through unchanged, including the -1 set
        // by onActionDisplayAllNotes.
        if (displaySize == 0) {
          displaySize = 3;
        }
        ac.createMemoSection(container, item, true, displaySize);
      }
    }
    // determine required space
    if (container.numberOfChildren() <= 3) {
      wdContext.currentContextElement().setScrollHeight("50px");
    }
    else {
      if (container.numberOfChildren() <= 6) {
        wdContext.currentContextElement().setScrollHeight("100px");
      }
      else {
        wdContext.currentContextElement().setScrollHeight("150px");
      }

    }
    // With no children, the surrounding MemoContainer is hidden, not just MemoArea, so an empty
    // list takes no space.
    if (container.numberOfChildren() == 0) {
      container = (IWDTransparentContainer) view.getElement("MemoContainer");
      container.setVisible(WDVisibility.NONE);
    }
  }

  /*
   * Lifecycle method called to attach a context menu to UI elements.
   *
   * @param contextMenuManager context menu manager
   * @param event context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
    IWDContextMenuEvent event) {
  }

  /*
   * Hook method called before event handling.
   *
   * @param validation validation
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  public void onActionHandleUWLAttachment(IWDCustomEvent wdEvent, String id, String uwlActionId,
    String sapUrl) {
    // Attachment actions on the current item are delegated entirely to UWLActionControl, together
    // with the component, service helper and window manager it needs.
    Item item = wdContext.currentDataElement().getUwlItem();
    UWLActionControl.handleAttachmentAction(id, uwlActionId, sapUrl, item, wdComponentAPI, wdThis
      .wdGetUWLServiceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager(), null);
  }

  public void onActionDisplayAllNotes(IWDCustomEvent wdEvent) {
    // The -1 reaches createMemoSection as the display size on the next render.
    wdContext.currentContextElement().setDisplaySize(-1);
  }

  public void onActionToggleExpandAll(IWDCustomEvent wdEvent) {
    wdContext.currentContextElement().setExpandAll(!wdContext.currentContextElement().getExpandAll());
  }

}
