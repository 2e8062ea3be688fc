/*
 * Runs the attachment download popup view. It declares the view's context metadata, builds the UI
 * tree in code, and forwards lifecycle hooks, actions and context-menu events to an
 * AttachmentDownloadPopup delegate. Construction sets up, in order, the root context node, the
 * delegate and the CloseWindow action, and the UI tree looks that action up by name. The context
 * holds a local Data node whose attributes feed a file download control. It also holds an
 * InputDialogData node mapped to the same-named node of the UWLPreviewInterface controller, so
 * dialog data written there is visible here.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.AttachmentDownloadPopup;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalAttachmentDownloadPopup extends GCIViewController implements IPrivateAttachmentDownloadPopup,
    IGCIViewDelegate {

  private static final long serialVersionUID = 6944605807351432710L;

  /*
   * The complete view and configuration definition within the field below.
   */
  private final IGCIView wdAlterEgo;

  /*
   * The delegate instance which is responsible for the processing.
   */
  private final AttachmentDownloadPopup delegate;

  /*
   * Context metadata of this view.
   */

  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE,
      true, null, new IGCIAttributeInfo[] {
          GCIContext.createAttribute("content", "ddic:com.sap.dictionary.binary", null, null, false, null),
          GCIContext.createAttribute("title", "ddic:com.sap.dictionary.string", null, null, false, null),
          GCIContext.createAttribute("image", "ddic:com.sap.dictionary.string", null, null, false, null),
          GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
          GCIContext.createAttribute("target", "ddic:com.sap.dictionary.string", null, null, false, null),
          GCIContext.createAttribute("enable", "ddic:com.sap.dictionary.boolean", null, null, false, null) },
      (IGCINodeInfo[]) null);

  /**
   * Mapped node: its windowHandler, CallBack, title, attachment and image attributes are not
   * stored here but read through from the path ".UWLPreviewInterface.InputDialogData". It holds
   * zero or one element.
   */
  IGCINodeInfo infoInputDialogData = GCIContext.createMappedNode("InputDialogData", null, CMICardinality.ZERO_TO_ONE,
      ".UWLPreviewInterface.InputDialogData", true, true, new IGCIAttributeInfo[] {
          GCIContext.createMappedAttribute("windowHandler", "windowHandler", false),
          GCIContext.createMappedAttribute("CallBack", "CallBack", false),
          GCIContext.createMappedAttribute("title", "title", false),
          GCIContext.createMappedAttribute("attachment", "attachment", false),
          GCIContext.createMappedAttribute("image", "image", false) }, (IGCINodeInfo[]) null);

  /**
   * The root node has exactly one element and owns both Data and InputDialogData. It must be
   * declared after them because field initializers run in textual order, and an earlier
   * declaration would capture null child infos.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
      null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] { infoData, infoInputDialogData });

  /**
   * Built once in the constructor and returned both as the root node and as the typed context.
   */
  private IPrivateAttachmentDownloadPopup.IContextNode contextNode;

  private void wdInitContextNode() {
    // A null parent makes this node the context root; the node is typed because infoContext is
    // this controller's own root metadata.
    contextNode = new IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdGetCloseWindowAction() {
    return wdAlterEgo.getAction("CloseWindow");
  }

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
    // A null name creates an anonymous action; wdCreateNamedAction below differs only in passing a
    // name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order matters here. The context node is built before the delegate, so the context exists when
   * the delegate is constructed. The CloseWindow action is registered before any UI tree is built,
   * because the close button and wdGetCloseWindowAction fetch it by name.
   */
  public InternalAttachmentDownloadPopup(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new AttachmentDownloadPopup(this);
    wdAlterEgo.createAction("CloseWindow", WDActionEventHandler.CLOSE_WINDOW, "", "");
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Dispatches by handler name. Only "onActionCloseWindow" is recognised and forwarded, and any
   * other name raises NoSuchMethodException naming both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionCloseWindow".equals(handlerName)) {
      delegate.onActionCloseWindow(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void onActionCloseWindow(IWDCustomEvent wdEvent) {
    delegate.onActionCloseWindow(wdEvent);
  }

  public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController() {
    // Looks up the component's public interface registered as "UWLPreviewInterface" and casts it.
    // The mapping of InputDialogData refers to the same controller.
    return (IPublicUWLPreviewInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
  }

  /**
   * Builds the root container with a grid layout holding three children in order: a left-aligned
   * message area, the inner label and download container, and a centred close button.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(
        IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
        .createLayout(IWDGridLayout.class);
    IWDMessageArea _PopMessageArea = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class, "PopMessageArea");
    IWDGridData _PopMessageArea__LayoutData = (IWDGridData) _PopMessageArea.createLayoutData(IWDGridData.class);
    _PopMessageArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _PopMessageArea__LayoutData.setPaddingLeft("3px");
    _RootUIElementContainer.addChild(_PopMessageArea);
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
    IWDButton _close = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "close");
    // The button text comes from the localized text key, and pressing it triggers the CloseWindow
    // action registered in the constructor.
    _close.setText(wdAlterEgo.getLocalizedText("view.AttachmentDownloadPopup.close.text"));
    _close.setOnAction(wdAlterEgo.getAction("CloseWindow"));
    IWDGridData _close__LayoutData = (IWDGridData) _close.createLayoutData(IWDGridData.class);
    _close__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _close__LayoutData.setPaddingBottom("7px");
    _close__LayoutData.setPaddingTop("15px");
    _RootUIElementContainer.addChild(_close);
    return _RootUIElementContainer;
  }

  /**
   * Builds a two-column grid with a right-aligned label in the first cell and the file download
   * control in the second, taking 80% of the width. Padding is set on each side of the container.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1() {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer) wdAlterEgo.createElement(
        IWDTransparentContainer.class, "TransparentContainer1");
    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData) _TransparentContainer1
        .createLayoutData(IWDGridData.class);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1__LayoutData.setPaddingBottom("3px");
    _TransparentContainer1__LayoutData.setPaddingLeft("3px");
    _TransparentContainer1__LayoutData.setPaddingRight("3px");
    _TransparentContainer1__LayoutData.setPaddingTop("7px");
    IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout) _TransparentContainer1
        .createLayout(IWDGridLayout.class);
    _TransparentContainer1__Layout.setColCount(2);
    IWDLabel _Label = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label");
    _Label.setText(wdAlterEgo.getLocalizedText("view.AttachmentDownloadPopup.TransparentContainer1.Label.text"));
    IWDGridData _Label__LayoutData = (IWDGridData) _Label.createLayoutData(IWDGridData.class);
    _Label__LayoutData.setHAlign(WDCellHAlign.valueOf("right"));
    _Label__LayoutData.setPaddingRight("3px");
    _TransparentContainer1.addChild(_Label);
    IWDFileDownload _FileDownload1 = (IWDFileDownload) wdAlterEgo
        .createElement(IWDFileDownload.class, "FileDownload1");
    // Each property of the download control is bound by a path to an attribute of the Data node:
    // content supplies the bytes, and enable, image, target and title supply its state and look.
    // Changing an attribute name in infoData requires changing these paths too.
    _FileDownload1.bindData("Data.content");
    _FileDownload1.bindEnabled("Data.enable");
    _FileDownload1.bindImageSource("Data.image");
    _FileDownload1.bindTarget("Data.target");
    _FileDownload1.bindText("Data.title");
    IWDGridData _FileDownload1__LayoutData = (IWDGridData) _FileDownload1.createLayoutData(IWDGridData.class);
    _FileDownload1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _FileDownload1__LayoutData.setPaddingLeft("3px");
    _FileDownload1__LayoutData.setWidth("80%");
    _TransparentContainer1.addChild(_FileDownload1);
    return _TransparentContainer1;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Forwards to a static delegate method with the controller and its typed context, so view
    // changes can use both; firstTime tells the delegate whether this is the first rendering.
    AttachmentDownloadPopup.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The framework passes the menu manager as Object, so it is cast to IWDContextMenuManager
    // before the delegate is called.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }
}
