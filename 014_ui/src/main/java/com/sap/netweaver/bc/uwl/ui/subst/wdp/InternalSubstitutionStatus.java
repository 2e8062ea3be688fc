/*
 * Runs a Web Dynpro view that lists substitution status rows in a table, with a Retry button on
 * each row and a Close button below the table. The context has a root "Context" node with three
 * children: a local DisplayText node, and the SubstitutionStatus and Substitution nodes mapped to
 * paths under ".UWLSubstitutionInterface". The constructor sets up this context, creates a
 * SubstitutionStatus delegate and registers the CloseWindow and Retry actions, in that order.
 * wdCreateUITree later looks those actions up by name and binds UI elements to context paths.
 * Every lifecycle hook, every event handler and the context-menu callback forwards to the delegate
 * or to SubstitutionStatus's static wdDoModifyView.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.SubstitutionStatus;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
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

public class InternalSubstitutionStatus extends GCIViewController implements IPrivateSubstitutionStatus, IGCIViewDelegate {
  private static final long serialVersionUID = 2973531512128414356L;

  /**
   * Framework-side view object: actions, UI elements, localized texts and component public
   * interfaces are all obtained through it.
   */
  private final IGCIView wdAlterEgo;

  /**
   * Receives the lifecycle and event calls; it is built with this controller, so it can reach the
   * context and the actions.
   */
  private final SubstitutionStatus delegate;

  /**
   * Caption texts for the UI: headerStatus labels the table, system/status/message label the
   * columns, retry serves as both the retry column header and the button text, and close labels
   * the Close button.
   */
  IGCINodeInfo infoDisplayText = GCIContext.createValueNode("DisplayText", true, CMICardinality.MANY, //$NON-NLS-1$
    CMICardinality.ZERO_TO_ONE, true,
    null,
  new IGCIAttributeInfo[] {
    GCIContext.createAttribute("headerStatus", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$ //$NON-NLS-2$
    GCIContext.createAttribute("system", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$ //$NON-NLS-2$
    GCIContext.createAttribute("status", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$ //$NON-NLS-2$
    GCIContext.createAttribute("message", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$ //$NON-NLS-2$
    GCIContext.createAttribute("close", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$ //$NON-NLS-2$
    GCIContext.createAttribute("retry", "ddic:com.sap.dictionary.string", null, null, false, null) //$NON-NLS-1$ //$NON-NLS-2$
  }, (IGCINodeInfo[]) null);

  /**
   * Source of the table rows: the UI tree binds only system, status and message, while repairable,
   * visibility, providerId and errorCode are not bound in wdCreateUITree.
   */
  IGCINodeInfo infoSubstitutionStatus = GCIContext.createMappedNode("SubstitutionStatus", //$NON-NLS-1$
    null, CMICardinality.ZERO_TO_ONE,
    ".UWLSubstitutionInterface.SubstitutionStatus", //$NON-NLS-1$
    true, true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("system", "system", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("status", "status", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("message", "message", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("repairable", "repairable", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("visibility", "visibility", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("providerId", "providerId", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("errorCode", "errorCode", false) //$NON-NLS-1$ //$NON-NLS-2$
    }, (IGCINodeInfo[]) null);

  /**
   * None of these mapped attributes is bound by wdCreateUITree here.
   */
  IGCINodeInfo infoSubstitution = GCIContext.createMappedNode("Substitution", //$NON-NLS-1$
    null, CMICardinality.ZERO_TO_ONE,
    ".UWLSubstitutionInterface.Substitution", //$NON-NLS-1$
    true, true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("profileId", "profileId", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("mode", "mode", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("startDate", "startDate", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("switchedOn", "switchedOn", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("endDate", "endDate", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("userId", "userId", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("delayed", "delayed", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("user", "user", false), //$NON-NLS-1$ //$NON-NLS-2$
      GCIContext.createMappedAttribute("profileTitle", "profileTitle", false) //$NON-NLS-1$ //$NON-NLS-2$
    }, (IGCINodeInfo[]) null);

  /**
   * Declared after its three child infos because Java runs field initializers in textual order;
   * moving it above them would pass null children. rows drives the table's visible row count, and
   * refresh is not bound in this view.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, //$NON-NLS-1$
    CMICardinality.ONE, true,
    null,
  new IGCIAttributeInfo[] {
    GCIContext.createAttribute("rows", "ddic:com.sap.dictionary.integer", null, null, false, null), //$NON-NLS-1$ //$NON-NLS-2$
    GCIContext.createAttribute("refresh", "ddic:com.sap.dictionary.boolean", null, null, false, null) //$NON-NLS-1$ //$NON-NLS-2$
  }, new IGCINodeInfo[] {infoDisplayText, infoSubstitutionStatus, infoSubstitution});

  /**
   * Null until wdInitContextNode runs in the constructor.
   */
  private IPrivateSubstitutionStatus.IContextNode contextNode;

  /**
   * Builds the root node with no parent; this relies on infoContext already being set, which holds
   * because field initializers run before the constructor body.
   */
  private void wdInitContextNode() {
    this.contextNode = new IPrivateSubstitutionStatus.IContextNode(this, this.infoContext, (Node) null);
  }

  /**
   * Same object as wdGetContext, returned through the generic node type.
   */
  @Override
  public IWDNode wdGetRootNode() {
    return this.contextNode;
  }

  @Override
  public IPrivateSubstitutionStatus.IContextNode wdGetContext() {
    return this.contextNode;
  }

  @Override
  public IWDAction wdGetCloseWindowAction() {
    // The name must match the one registered in the constructor.
    return this.wdAlterEgo.getAction("CloseWindow"); //$NON-NLS-1$
  }

  @Override
  public IWDAction wdGetRetryAction() {
    return this.wdAlterEgo.getAction("Retry"); //$NON-NLS-1$
  }

  /**
   * Creates an unnamed action, so it can't be found later through getAction.
   */
  @Override
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  @Override
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order matters here: the context exists before the delegate receives this, and the actions are
   * registered before any UI tree lookup.
   */
  public InternalSubstitutionStatus(IGCIView alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();

    this.delegate = new SubstitutionStatus(this);
    // These names are the keys used by wdGetCloseWindowAction, wdGetRetryAction and the button
    // bindings in wdCreateUITree.
    this.wdAlterEgo.createAction("CloseWindow", WDActionEventHandler.CLOSE_WINDOW, "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    this.wdAlterEgo.createAction("Retry", WDActionEventHandler.RETRY, "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  @Override
  public IWDViewController wdGetAPI() {
    return this.wdAlterEgo;
  }

  @Override
  public void wdDoInit() {
    this.delegate.wdDoInit();
  }

  @Override
  public void wdDoExit() {
    this.delegate.wdDoExit();
  }

  /**
   * Dispatches by handler name string: exactly two names are recognized, both return null after
   * forwarding, and any other name ends in NoSuchMethodException.
   */
  @Override
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionCloseWindow".equals(handlerName)) { //$NON-NLS-1$
      this.delegate.onActionCloseWindow(event);
      return null;
    }

    if ("onActionRetry".equals(handlerName)) { //$NON-NLS-1$
      this.delegate.onActionRetry(event);
      return null;
    }

    // Issue a NoSuchMethodException to the runtime to indicate that the
    // specified event handler doesn't exist.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * Direct entry point that takes the same path as the "onActionCloseWindow" dispatch above.
   */
  public void onActionCloseWindow(IWDCustomEvent wdEvent) {
    this.delegate.onActionCloseWindow(wdEvent);
  }

  public void onActionRetry(IWDCustomEvent wdEvent) {
    this.delegate.onActionRetry(wdEvent);
  }

  public IPublicUWLService wdGetUWLServiceController() {
    // Looks up the component interface by name and casts it; a differently typed interface under
    // that name would raise ClassCastException.
    return (IPublicUWLService) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLService"); //$NON-NLS-1$
  }

  public IPublicUWLSubstitutionInterface wdGetUWLSubstitutionInterfaceController() {
    return (IPublicUWLSubstitutionInterface) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLSubstitutionInterface"); //$NON-NLS-1$
  }

  public IPublicUWLSubstitution wdGetUWLSubstitutionController() {
    return (IPublicUWLSubstitution) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLSubstitution"); //$NON-NLS-1$
  }

  /**
   * Builds a 600px root container with a grid layout and adds its children in this order: the
   * status table, a placeholder, the Close button and a second placeholder. Returns the root.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)
      this.wdAlterEgo.createElement(
        IWDTransparentContainer.class,
        "RootUIElementContainer" //$NON-NLS-1$
      );
    _RootUIElementContainer.setWidth("600px"); //$NON-NLS-1$
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)
      _RootUIElementContainer.createLayout(
        IWDGridLayout.class
      );

    IWDTable _Table1 = (IWDTable)
      this.wdAlterEgo.createElement(
        IWDTable.class,
        "Table1" //$NON-NLS-1$
      );
    _Table1.setFooterVisible(false);
    // No rows can be selected; each row's only action is its Retry button.
    _Table1.setSelectionMode(WDTableSelectionMode.valueOf("none")); //$NON-NLS-1$
    _Table1.setWidth("100%"); //$NON-NLS-1$
    // One table row per element of the SubstitutionStatus node.
    _Table1.bindDataSource("SubstitutionStatus"); //$NON-NLS-1$
    // The row count comes from Context.rows, so the delegate can size the table through the
    // context.
    _Table1.bindVisibleRowCount("rows"); //$NON-NLS-1$
    IWDGridData _Table1__LayoutData = (IWDGridData)
      _Table1.createLayoutData(
        IWDGridData.class
      );
    _Table1__LayoutData.setHAlign(WDCellHAlign.valueOf("left")); //$NON-NLS-1$

    // Each column follows one pattern: a caption bound to a DisplayText attribute and a read-only
    // TextView cell bound to the matching SubstitutionStatus attribute.
    IWDTableColumn _Columns1 = (IWDTableColumn)
      this.wdAlterEgo.createElement(
        IWDTableColumn.class,
        "Columns1" //$NON-NLS-1$
      );
    IWDCaption _Columns1_header = (IWDCaption)
      this.wdAlterEgo.createElement(
        IWDCaption.class,
        "Columns1_header" //$NON-NLS-1$
      );
    _Columns1_header.bindText("DisplayText.system"); //$NON-NLS-1$
    _Columns1.setHeader(_Columns1_header);
    IWDTextView _TextView1 = (IWDTextView)
      this.wdAlterEgo.createElement(
        IWDTextView.class,
        "TextView1" //$NON-NLS-1$
      );
    _TextView1.bindText("SubstitutionStatus.system"); //$NON-NLS-1$
    _Columns1.setTableCellEditor(_TextView1);
    _Table1.addColumn(_Columns1);
    IWDTableColumn _Columns5 = (IWDTableColumn)
      this.wdAlterEgo.createElement(
        IWDTableColumn.class,
        "Columns5" //$NON-NLS-1$
      );
    IWDCaption _Columns5_header = (IWDCaption)
      this.wdAlterEgo.createElement(
        IWDCaption.class,
        "Columns5_header" //$NON-NLS-1$
      );
    _Columns5_header.bindText("DisplayText.status"); //$NON-NLS-1$
    _Columns5.setHeader(_Columns5_header);
    IWDTextView _TextView3 = (IWDTextView)
      this.wdAlterEgo.createElement(
        IWDTextView.class,
        "TextView3" //$NON-NLS-1$
      );
    _TextView3.bindText("SubstitutionStatus.status"); //$NON-NLS-1$
    _Columns5.setTableCellEditor(_TextView3);
    _Table1.addColumn(_Columns5);
    IWDTableColumn _Columns7 = (IWDTableColumn)
      this.wdAlterEgo.createElement(
        IWDTableColumn.class,
        "Columns7" //$NON-NLS-1$
      );
    // Only the message column has a fixed width, and its text view wraps so that long messages
    // stay inside 35%.
    _Columns7.setWidth("35%"); //$NON-NLS-1$
    IWDCaption _Columns7_header = (IWDCaption)
      this.wdAlterEgo.createElement(
        IWDCaption.class,
        "Columns7_header" //$NON-NLS-1$
      );
    _Columns7_header.bindText("DisplayText.message"); //$NON-NLS-1$
    _Columns7.setHeader(_Columns7_header);
    IWDTextView _TextView4 = (IWDTextView)
      this.wdAlterEgo.createElement(
        IWDTextView.class,
        "TextView4" //$NON-NLS-1$
      );
    _TextView4.setWrapping(true);
    _TextView4.bindText("SubstitutionStatus.message"); //$NON-NLS-1$
    _Columns7.setTableCellEditor(_TextView4);
    _Table1.addColumn(_Columns7);
    // Retry column: the header and the cell button both show DisplayText.retry, and because the
    // button is the cell editor, each row gets its own button.
    IWDTableColumn _Column4 = (IWDTableColumn)
      this.wdAlterEgo.createElement(
        IWDTableColumn.class,
        "Column4" //$NON-NLS-1$
      );
    IWDCaption _Column1_header = (IWDCaption)
      this.wdAlterEgo.createElement(
        IWDCaption.class,
        "Column1_header" //$NON-NLS-1$
      );
    _Column1_header.bindText("DisplayText.retry"); //$NON-NLS-1$
    _Column4.setHeader(_Column1_header);
    IWDButton _Button2 = (IWDButton)
      this.wdAlterEgo.createElement(
        IWDButton.class,
        "Button2" //$NON-NLS-1$
      );
    _Button2.bindText("DisplayText.retry"); //$NON-NLS-1$
    // Requires the Retry action registered in the constructor.
    _Button2.setOnAction(this.wdAlterEgo.getAction("Retry")); //$NON-NLS-1$
    _Column4.setTableCellEditor(_Button2);
    _Table1.addColumn(_Column4);
    IWDCaption _Header0 = (IWDCaption)
      this.wdAlterEgo.createElement(
        IWDCaption.class,
        "Header0" //$NON-NLS-1$
      );
    // Table title comes from DisplayText.headerStatus.
    _Header0.bindText("DisplayText.headerStatus"); //$NON-NLS-1$
    _Table1.setHeader(_Header0);

    _RootUIElementContainer.addChild(_Table1);
    // Empty grid cells placed on either side of the Close button in the child order.
    IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement)
      this.wdAlterEgo.createElement(
        IWDInvisibleElement.class,
        "InvisibleElement1" //$NON-NLS-1$
      );
    IWDGridData _InvisibleElement1__LayoutData = (IWDGridData)
      _InvisibleElement1.createLayoutData(
        IWDGridData.class
      );
    _InvisibleElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left")); //$NON-NLS-1$

    _RootUIElementContainer.addChild(_InvisibleElement1);
    // Close button: emphasized design, a tooltip from the localized text resources, a label bound
    // to DisplayText.close, and the CloseWindow action.
    IWDButton _Button1 = (IWDButton)
      this.wdAlterEgo.createElement(
        IWDButton.class,
        "Button1" //$NON-NLS-1$
      );
    _Button1.setDesign(WDButtonDesign.valueOf("emphasized")); //$NON-NLS-1$
    _Button1.setTooltip(this.wdAlterEgo.getLocalizedText("view.SubstitutionStatus.Button1.tooltip")); //$NON-NLS-1$
    _Button1.bindText("DisplayText.close"); //$NON-NLS-1$
    _Button1.setOnAction(this.wdAlterEgo.getAction("CloseWindow")); //$NON-NLS-1$
    IWDGridData _Button1__LayoutData = (IWDGridData)
      _Button1.createLayoutData(
        IWDGridData.class
      );
    _Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("center")); //$NON-NLS-1$

    _RootUIElementContainer.addChild(_Button1);
    IWDInvisibleElement _InvisibleElement2 = (IWDInvisibleElement)
      this.wdAlterEgo.createElement(
        IWDInvisibleElement.class,
        "InvisibleElement2" //$NON-NLS-1$
      );
    IWDGridData _InvisibleElement2__LayoutData = (IWDGridData)
      _InvisibleElement2.createLayoutData(
        IWDGridData.class
      );
    _InvisibleElement2__LayoutData.setHAlign(WDCellHAlign.valueOf("left")); //$NON-NLS-1$

    _RootUIElementContainer.addChild(_InvisibleElement2);
    return _RootUIElementContainer;
  }

  @Override
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Calls a static SubstitutionStatus method, not the delegate instance, and passes this
    // controller and its context explicitly.
    SubstitutionStatus.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
  }

  @Override
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The cast means any manager object that is not an IWDContextMenuManager raises
    // ClassCastException.
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    this.delegate.wdDoBeforeAction(validation);
  }

}
