/*
 * Builds a Web Dynpro view controller with a context, six named actions and a UI tree, and
 * forwards every lifecycle call and event to a YouCanAlsoView delegate. The constructor first
 * builds the context node, then creates the delegate, then registers the actions by name. The
 * action getters look those actions up by the same name strings. wdInvokeEventHandler maps
 * handler-name strings to delegate methods and throws NoSuchMethodException for any other name.
 * The root "Context" node has three mapped child nodes bound to paths under
 * ".UWLPreviewInterface". wdCreateUITree nests a header text and an empty grid container inside a
 * fixed-width column.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.YouCanAlsoView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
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

/**
 * Serves both as the private controller API that the delegate is handed and as the GCI view
 * delegate that the framework calls into.
 */
public class InternalYouCanAlsoView extends GCIViewController implements IPrivateYouCanAlsoView, IGCIViewDelegate {

  /**
   * Creates the view controller and registers its actions.
   */
  public InternalYouCanAlsoView(IGCIView alterEgo) {
    // Instance field initializers such as infoContext run right after super() returns, so they are
    // already built when wdInitContextNode uses them on the next lines.
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // The context node is created before the delegate is constructed, so wdGetContext already
    // returns a non-null node while the delegate is being built.
    wdInitContextNode();
    delegate = new YouCanAlsoView(this);
    // These names are the keys that the wdGet...Action methods pass to getAction, so a rename here
    // must be matched there. Five actions get empty text; only UWLAction gets a localized label.
    wdAlterEgo.createAction("CreateAction", IPrivateYouCanAlsoView.WDActionEventHandler.CREATE_ACTION, "", "");
    wdAlterEgo.createAction("DisplayHistory", IPrivateYouCanAlsoView.WDActionEventHandler.DISPLAY_HISTORY, "", "");
    wdAlterEgo.createAction("DisplayItemDetail", IPrivateYouCanAlsoView.WDActionEventHandler.DISPLAY_ITEM_DETAIL, "", "");
    wdAlterEgo.createAction("DisplayMemos", IPrivateYouCanAlsoView.WDActionEventHandler.DISPLAY_MEMOS, "", "");
    wdAlterEgo.createAction("ManageAttachments", IPrivateYouCanAlsoView.WDActionEventHandler.MANAGE_ATTACHMENTS, "", "");
    // The handler for this action takes an extra "id" parameter, which wdInvokeEventHandler reads
    // from the event.
    wdAlterEgo.createAction("UWLAction", IPrivateYouCanAlsoView.WDActionEventHandler.UWL_ACTION, wdAlterEgo.getLocalizedText("action.YouCanAlsoView.UWLAction"), "");
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  private static final long serialVersionUID = 6523168216310571354L;
  /**
   * The framework-side view passed to the constructor; it is used for action creation and lookup,
   * element creation, localized text and reaching component interfaces.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives every lifecycle, action, context-menu and before-action call; wdDoModifyView goes to
   * a static method of the same class instead.
   */
  private final YouCanAlsoView delegate;

  /**
   * A mapped node with cardinality ZERO_TO_ONE, so it may hold no element at all. Each attribute
   * is mapped to the attribute of the same name in the node at ".UWLPreviewInterface.Controls".
   */
  IGCINodeInfo infoControls = GCIContext.createMappedNode(
    "Controls", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Controls", true, true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("displayMemos", "displayMemos", false),
      GCIContext.createMappedAttribute("displayHistory", "displayHistory", false),
      GCIContext.createMappedAttribute("displayAttachments", "displayAttachments", false),
      GCIContext.createMappedAttribute("attachmentList", "attachmentList", false),
      GCIContext.createMappedAttribute("currentItemId", "currentItemId", false)
    },
    (IGCINodeInfo[]) null
  );
  IGCINodeInfo infoStateInformation = GCIContext.createMappedNode(
    "StateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.StateInformation", true, true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("appContext", "appContext", false),
      GCIContext.createMappedAttribute("configureGroup", "configureGroup", false),
      GCIContext.createMappedAttribute("excludeActions", "excludeActions", false),
      GCIContext.createMappedAttribute("dynamicViewSize", "dynamicViewSize", false)
    },
    (IGCINodeInfo[]) null
  );
  IGCINodeInfo infoData = GCIContext.createMappedNode(
    "Data", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Data", true, true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("uwlView", "uwlView", false),
      GCIContext.createMappedAttribute("uwlItem", "uwlItem", false),
      GCIContext.createMappedAttribute("currentNavId", "currentNavId", false),
      GCIContext.createMappedAttribute("mainUwlView", "mainUwlView", false),
      GCIContext.createMappedAttribute("selectedAttributeId", "selectedAttributeId", false)
    },
    (IGCINodeInfo[]) null
  );
  /**
   * Field initializers run in declaration order, so the three child infos must be declared above
   * this one; moving them below would pass nulls into the array. Cardinality ONE..ONE means the
   * root always holds exactly one element.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
    (IGCIAttributeInfo[]) null,
    new IGCINodeInfo[] {
      infoControls,
      infoStateInformation,
      infoData
    }
  );

  private IPrivateYouCanAlsoView.IContextNode contextNode;

  /**
   * Called only from the constructor; the null argument makes this node the root with no parent.
   */
  private void wdInitContextNode() {
    contextNode = new IPrivateYouCanAlsoView.IContextNode(this,infoContext,(Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPrivateYouCanAlsoView.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Looks the action up by the name registered in the constructor; the same holds for the five
   * getters below.
   */
  public IWDAction wdGetCreateActionAction() {
    return wdAlterEgo.getAction("CreateAction");
  }

  public IWDAction wdGetDisplayHistoryAction() {
    return wdAlterEgo.getAction("DisplayHistory");
  }

  public IWDAction wdGetDisplayItemDetailAction() {
    return wdAlterEgo.getAction("DisplayItemDetail");
  }

  public IWDAction wdGetDisplayMemosAction() {
    return wdAlterEgo.getAction("DisplayMemos");
  }

  public IWDAction wdGetManageAttachmentsAction() {
    return wdAlterEgo.getAction("ManageAttachments");
  }

  public IWDAction wdGetUWLActionAction() {
    return wdAlterEgo.getAction("UWLAction");
  }

  /**
   * Creates an action with a null name, so it cannot later be fetched through the name-based
   * getters above.
   */
  public IWDAction wdCreateAction(IPrivateYouCanAlsoView.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateYouCanAlsoView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Compares the handler name against eight fixed strings and calls the matching delegate method
   * directly, not the public onAction methods of this class. Each match returns null. Any other
   * name throws, for example handler "onFoo" on event "E" gives "Eventhandler onFoo not found for
   * event E".
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionCreateAction".equals(handlerName)) {
      delegate.onActionCreateAction(event);
      return null;
    }
    if ("onActionDisplayHistory".equals(handlerName)) {
      delegate.onActionDisplayHistory(event);
      return null;
    }
    if ("onActionDisplayItemDetail".equals(handlerName)) {
      delegate.onActionDisplayItemDetail(event);
      return null;
    }
    if ("onActionDisplayMemos".equals(handlerName)) {
      delegate.onActionDisplayMemos(event);
      return null;
    }
    if ("onActionManageAttachments".equals(handlerName)) {
      delegate.onActionManageAttachments(event);
      return null;
    }
    if ("onActionUWLAction".equals(handlerName)) {
      // The handler's "id" parameter is read as a string from the event; an event carrying id "X"
      // results in delegate.onActionUWLAction(event, "X").
      delegate.onActionUWLAction(event, event.getString("id"));
      return null;
    }
    if ("CancelEvent".equals(handlerName)) {
      delegate.CancelEvent(event);
      return null;
    }
    if ("ConfirmEvent".equals(handlerName)) {
      delegate.ConfirmEvent(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * The delegate gets its init and exit callbacks only through these two forwards.
   */
  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  public void onActionCreateAction(IWDCustomEvent wdEvent) {
    delegate.onActionCreateAction(wdEvent);
  }

  public void onActionDisplayHistory(IWDCustomEvent wdEvent) {
    delegate.onActionDisplayHistory(wdEvent);
  }

  public void onActionDisplayItemDetail(IWDCustomEvent wdEvent) {
    delegate.onActionDisplayItemDetail(wdEvent);
  }

  public void onActionDisplayMemos(IWDCustomEvent wdEvent) {
    delegate.onActionDisplayMemos(wdEvent);
  }

  public void onActionManageAttachments(IWDCustomEvent wdEvent) {
    delegate.onActionManageAttachments(wdEvent);
  }

  /**
   * _id is passed through unchanged; the dispatcher fills it from the event's "id" parameter.
   */
  public void onActionUWLAction(IWDCustomEvent wdEvent, String _id) {
    delegate.onActionUWLAction(wdEvent, _id);
  }

  public void CancelEvent(IWDCustomEvent wdEvent) {
    delegate.CancelEvent(wdEvent);
  }

  public void ConfirmEvent(IWDCustomEvent wdEvent) {
    delegate.ConfirmEvent(wdEvent);
  }

  /**
   * Passes view modification to the view implementation.
   * @param view
   * @param firstTime whether this is the first modification of the view
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // A static call, so this controller and its context are passed in explicitly instead of going
    // through the delegate instance.
    YouCanAlsoView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Passes the context menu request to the view implementation.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The framework hands the manager in as Object; the cast throws ClassCastException if it is
    // not an IWDContextMenuManager.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController() {
    // Looks up the component's public interface by name and casts it; the three getters differ
    // only in the name string and the target type.
    return ((IPublicUWLCustomPreviewInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomPreviewInterfaceView"));
  }

  public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController() {
    return ((IPublicUWLPreviewInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface"));
  }

  public IPublicUWLService wdGetUWLServiceController() {
    return ((IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService"));
  }

  /**
   * Builds the UI hierarchy of the view.
   * @return the root UI element container
   */ 
  public IWDViewElement wdCreateUITree() {
    // The root fills its parent in both directions. Its matrix layout is not stretched vertically,
    // and its single child is AlsoContainer.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
    _RootUIElementContainer.setHeight("100%");
    _RootUIElementContainer.setWidth("100%");
    IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout)_RootUIElementContainer.createLayout(IWDMatrixLayout.class);
    _RootUIElementContainer__Layout.setStretchedVertically(false);
    _RootUIElementContainer.addChild(wdCreateUITreeForAlsoContainer());
    return _RootUIElementContainer;
  }

  private IWDUIElement wdCreateUITreeForAlsoContainer() {
    IWDTransparentContainer _AlsoContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"AlsoContainer");
    _AlsoContainer.setHeight("100%");
    // The container itself is 200px wide, while its matrix cell takes 100% width and 200px height,
    // is aligned to the top and has a "mediumWithRule" vertical gutter.
    _AlsoContainer.setWidth("200px");
    IWDMatrixData _AlsoContainer__LayoutData = (IWDMatrixData)_AlsoContainer.createLayoutData(IWDMatrixData.class);
    _AlsoContainer__LayoutData.setHeight("200px");
    _AlsoContainer__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _AlsoContainer__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("mediumWithRule"));
    _AlsoContainer__LayoutData.setWidth("100%");
    // The row layout stacks the children in the order they are added: the header first, then the
    // action container.
    IWDRowLayout _AlsoContainer__Layout = (IWDRowLayout)_AlsoContainer.createLayout(IWDRowLayout.class);
    _AlsoContainer.addChild(wdCreateUITreeForHeaderContainer());
    _AlsoContainer.addChild(wdCreateUITreeForAlsoActionContainer());
    return _AlsoContainer;
  }

  private IWDUIElement wdCreateUITreeForHeaderContainer() {
    IWDTransparentContainer _HeaderContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"HeaderContainer");
    IWDRowData _HeaderContainer__LayoutData = (IWDRowData)_HeaderContainer.createLayoutData(IWDRowData.class);
    IWDGridLayout _HeaderContainer__Layout = (IWDGridLayout)_HeaderContainer.createLayout(IWDGridLayout.class);
    // One emphasized text view whose label comes from the localized text key; its grid cell is
    // left-aligned and vertically centered.
    IWDTextView _HeaderText = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class,"HeaderText");
    _HeaderText.setDesign(WDTextViewDesign.valueOf("emphasized"));
    _HeaderText.setText(wdAlterEgo.getLocalizedText("view.YouCanAlsoView.AlsoContainer.HeaderContainer.HeaderText.text"));
    IWDGridData _HeaderText__LayoutData = (IWDGridData)_HeaderText.createLayoutData(IWDGridData.class);
    _HeaderText__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _HeaderText__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    _HeaderContainer.addChild(_HeaderText);
    return _HeaderContainer;
  }

  private IWDUIElement wdCreateUITreeForAlsoActionContainer() {
    IWDTransparentContainer _AlsoActionContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"AlsoActionContainer");
    _AlsoActionContainer.setHeight("100%");
    _AlsoActionContainer.setWidth("100%");
    IWDRowData _AlsoActionContainer__LayoutData = (IWDRowData)_AlsoActionContainer.createLayoutData(IWDRowData.class);
    // The grid layout uses a cell padding and cell spacing of 1. This method returns the container
    // without adding any children.
    IWDGridLayout _AlsoActionContainer__Layout = (IWDGridLayout)_AlsoActionContainer.createLayout(IWDGridLayout.class);
    _AlsoActionContainer__Layout.setCellPadding(1);
    _AlsoActionContainer__Layout.setCellSpacing(1);
    return _AlsoActionContainer;
  }

  /**
   * Passes the validation before an action to the view implementation.
   * @param validation The object representing the validation information.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    // Forwards the before-action validation object to the delegate unchanged.
    delegate.wdDoBeforeAction(validation);
  }
}
