/*
 * Builds a Web Dynpro view controller with an empty context and no registered actions, and
 * forwards its lifecycle, modify-view, context-menu and before-action calls to a
 * _57779314FFCF78E755513DB17A84E69D delegate. The constructor builds the context node before it
 * creates the delegate. wdInvokeEventHandler throws NoSuchMethodException for every handler name,
 * so no named event reaches the delegate through it. The UI tree is a grid container holding four
 * view container elements, each aligned left and top.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview._57779314FFCF78E755513DB17A84E69D;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class Internal_57779314FFCF78E755513DB17A84E69D extends GCIViewController implements IPrivate_57779314FFCF78E755513DB17A84E69D, IGCIViewDelegate {

  /**
   * Creates the view controller.
   */
  public Internal_57779314FFCF78E755513DB17A84E69D(IGCIView alterEgo) {
    // super() runs the field initializers before the next lines, so infoContext exists when
    // wdInitContextNode uses it.
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created only after the context node is set, so wdGetContext is non-null
    // during its construction.
    delegate = new _57779314FFCF78E755513DB17A84E69D(this);
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  private static final long serialVersionUID = 7549943246040032022L;
  private final IGCIView wdAlterEgo;
  private final _57779314FFCF78E755513DB17A84E69D delegate;

  /**
   * A root value node with no attributes and no child nodes; cardinality ONE..ONE means it always
   * holds exactly one element.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
    (IGCIAttributeInfo[]) null,
    (IGCINodeInfo[]) null
  );

  private IPrivate_57779314FFCF78E755513DB17A84E69D.IContextNode contextNode;

  private void wdInitContextNode() {
    // The null parent argument makes this node the root; the constructor is the only caller.
    contextNode = new IPrivate_57779314FFCF78E755513DB17A84E69D.IContextNode(this,infoContext,(Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPrivate_57779314FFCF78E755513DB17A84E69D.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Both factories pass a null last argument. This one also passes a null name, so the action can
   * only be reached through the returned reference.
   */
  public IWDAction wdCreateAction(IPrivate_57779314FFCF78E755513DB17A84E69D.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivate_57779314FFCF78E755513DB17A84E69D.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * There are no handler names to match, so every call throws; for example handler "onFoo" on
   * event "E" gives "Eventhandler onFoo not found for event E".
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Passes view modification to the view implementation.
   * @param view
   * @param firstTime whether this is the first modification of the view
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // A static call that receives this controller and its context explicitly, in the same way as
    // the other view's modify hook.
    _57779314FFCF78E755513DB17A84E69D.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Passes the context menu request to the view implementation.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The manager arrives as Object; a value that is not an IWDContextMenuManager causes a
    // ClassCastException here.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  /**
   * Builds the UI hierarchy of the view.
   * @return the root UI element container
   */
  public IWDViewElement wdCreateUITree() {
    // Only the height is set to 100%; no width is given for the root container.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
    _RootUIElementContainer.setHeight("100%");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    // Each of the four cells is created, given grid layout data aligned left and top, and
    // appended; the grid places them in the order they are added, from cell_1_1_ to cell_4_1_.
    IWDViewContainerUIElement _cell_1_1_ = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class,"cell_1_1_");
    IWDGridData _cell_1_1___LayoutData = (IWDGridData)_cell_1_1_.createLayoutData(IWDGridData.class);
    _cell_1_1___LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _cell_1_1___LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _RootUIElementContainer.addChild(_cell_1_1_);
    IWDViewContainerUIElement _cell_2_1_ = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class,"cell_2_1_");
    IWDGridData _cell_2_1___LayoutData = (IWDGridData)_cell_2_1_.createLayoutData(IWDGridData.class);
    _cell_2_1___LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _cell_2_1___LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _RootUIElementContainer.addChild(_cell_2_1_);
    IWDViewContainerUIElement _cell_3_1_ = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class,"cell_3_1_");
    IWDGridData _cell_3_1___LayoutData = (IWDGridData)_cell_3_1_.createLayoutData(IWDGridData.class);
    _cell_3_1___LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _cell_3_1___LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _RootUIElementContainer.addChild(_cell_3_1_);
    IWDViewContainerUIElement _cell_4_1_ = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class,"cell_4_1_");
    IWDGridData _cell_4_1___LayoutData = (IWDGridData)_cell_4_1_.createLayoutData(IWDGridData.class);
    _cell_4_1___LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _cell_4_1___LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
    _RootUIElementContainer.addChild(_cell_4_1_);
    // The returned root holds exactly the four view container elements and nothing else.
    return _RootUIElementContainer;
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
