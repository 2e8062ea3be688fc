/*
 * Web Dynpro view controller for a work item's history. It declares the view's context tree: a
 * boolean control flag, list nodes for workflow log rows and step log rows, label texts, and a
 * node mapped to the UWLDisplayHistory controller's Data node. It builds a UI tree of a heading, a
 * hidden no-log message, a workflow log table, a hidden spacer and a step log table, with table
 * cells bound by path strings to those context attributes. Lifecycle, view modification, context
 * menu and before-action hooks are all forwarded to a UWLDisplayHistoryView delegate. The
 * constructor builds the context before it creates the delegate, so the delegate is handed a
 * controller whose context already exists.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.ui.history.UWLDisplayHistoryView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDHorizontalDividerRuleHeight;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Acts as the framework-facing controller and as the view delegate, but holds almost no logic
 * itself: it owns the context node and the UI-building methods, and passes every lifecycle and
 * event hook either to the UWLDisplayHistoryView instance or to that class's static
 * wdDoModifyView.
 */
public class InternalUWLDisplayHistoryView  
        extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLDisplayHistoryView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

  /**
   * Fixed serialization id, so serialized instances of this controller stay compatible while the
   * class's serial form is unchanged.
   */
  private static final long serialVersionUID = -7253577180595590439L;
  /**
   * Framework view object this controller wraps; it is set once in the constructor, and every
   * element creation, localized text lookup, action creation and component interface lookup in
   * this class goes through it.
   */
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

   /**
    * Controls holds a single boolean attribute, displayHistory, and is declared ZERO_TO_ONE, so it
    * has at most one element.
    */
   IGCINodeInfo infoControls = GCIContext.createValueNode("Controls", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{ GCIContext.createAttribute("displayHistory", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, (IGCINodeInfo[])null );
   /**
    * WFLogNode is declared with cardinality MANY, one element per row of the workflow log table;
    * the attribute names here must match the "WFLogNode.<name>" paths bound in
    * wdCreateUITreeForWFLogContainer, or those cells lose their data.
    */
   IGCINodeInfo infoWFLogNode = GCIContext.createValueNode("WFLogNode", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{ GCIContext.createAttribute("Title", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("CreatedTime", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("CreatedBy", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("Status", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("Priority", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("CompletedTime", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("DueDate", "ddic:com.sap.dictionary.date", null, null, true, null) }, (IGCINodeInfo[])null );
   /**
    * StepLogNode is also MANY, one element per step log row; besides the shown values, TextColor,
    * Align and Tooltip are per-row display attributes that the step table binds to cell color,
    * horizontal alignment and tooltip, so a row's styling is set through its data.
    */
   IGCINodeInfo infoStepLogNode = GCIContext.createValueNode("StepLogNode", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{ GCIContext.createAttribute("ExecutedTime", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("CreatedTime", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("DueDate", "ddic:com.sap.dictionary.date", null, null, true, null), GCIContext.createAttribute("Priority", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("Status", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("Title", "ddic:com.sap.dictionary.string", null, null, true, null), GCIContext.createAttribute("Processor", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Result", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("TextColor", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor", null, null, false, null), GCIContext.createAttribute("Align", "ddic:com.sap.ide.webdynpro.uielementdefinitions.InputFieldAlignment", null, null, false, null), GCIContext.createAttribute("Tooltip", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[])null );
   /**
    * TranslatedText holds string attributes for labels and tooltips; none of the UI built in this
    * class binds to them, since the column headers here read localized texts by key instead.
    */
   IGCINodeInfo infoTranslatedText = GCIContext.createValueNode("TranslatedText", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{ GCIContext.createAttribute("tHistoryData", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tWorkflow", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tSteps", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tTitle", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tCreatedBy", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tCreatedAt", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tProcessedBy", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tPriority", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tDueDate", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tExecutedAt", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tStatus", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tCompletedTime", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tResult", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tMainProcessTooltip", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("tSubProcessTooltip", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[])null );
   /**
    * Data is a mapped node: its UWLItem and isOpenInNewWindow attributes resolve to the same-named
    * attributes of the Data node in the UWLDisplayHistory controller, so both controllers see the
    * same values.
    */
   IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.ZERO_TO_ONE, ".UWLDisplayHistory.Data", true, true, new IGCIAttributeInfo[]{ GCIContext.createMappedAttribute("UWLItem", "UWLItem", false), GCIContext.createMappedAttribute("isOpenInNewWindow", "isOpenInNewWindow", false) }, (IGCINodeInfo[])null );

  // node declaration for root node Context
  IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{ infoControls, infoWFLogNode, infoStepLogNode, infoTranslatedText, infoData });

  /**
   * Root context node; it stays null until wdInitContextNode runs, and both wdGetRootNode and
   * wdGetContext return this same object under different types.
   */
  private IPrivateUWLDisplayHistoryView.IContextNode contextNode;

  /**
   * Builds the root node from infoContext with no parent node, which makes it the top of the tree;
   * the child node declarations Controls, WFLogNode, StepLogNode, TranslatedText and Data come
   * from that declaration.
   */
  private void wdInitContextNode() {
    this.contextNode = new IPrivateUWLDisplayHistoryView.IContextNode(this, infoContext, (Node)null);
  }

  /**
   * Generic framework accessor for the root context node; null if called before the constructor
   * has initialized it.
   */
  public IWDNode wdGetRootNode() {
    return this.contextNode;
  }

  /**
   * Typed accessor for the same root node, used for access to the view's context through its typed
   * interface.
   */
  public IPrivateUWLDisplayHistoryView.IContextNode wdGetContext() {
    return this.contextNode;
  }

  /**
   * Creates an action with no name (null is passed), tied to the given handler and label text.
   */
  public IWDAction wdCreateAction( IPrivateUWLDisplayHistoryView.WDActionEventHandler eventHandler, String text ) {
    return wdAlterEgo.createAction((String)null, eventHandler, text, null);
  }

  /**
   * Same as wdCreateAction but registers the action under the given name.
   */
  public IWDAction wdCreateNamedAction( IPrivateUWLDisplayHistoryView.WDActionEventHandler eventHandler, String name, String text ) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  //@@begin invariants
  private final UWLDisplayHistoryView delegate;
  //@@end

  public InternalUWLDisplayHistoryView(final com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
    // The superclass receives the framework view first; the alter ego field is then kept here for
    // direct use.
    super(alterEgo);
    // Must be assigned before wdInitContextNode and before the delegate is built, because later
    // calls such as wdGetAPI and the UI builders read this field.
    wdAlterEgo = alterEgo;

    // Runs before the delegate is constructed with this controller, so the context tree already
    // exists when the delegate receives it.
    wdInitContextNode();
      
    //@@begin backConstructor
    delegate = new UWLDisplayHistoryView(this);
    //@@end
  }

  /**
   * Exposes the framework view itself as the public controller API rather than this wrapper.
   */
  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Initialization hook; all work is done by the delegate's wdDoInit.
   */
  public void wdDoInit() {
    //@@begin wdDoInit
    delegate.wdDoInit();
    //@@end
  }

  /**
   * Exit hook; all clean-up is done by the delegate's wdDoExit.
   */
  public void wdDoExit() {
    //@@begin wdDoExit
    delegate.wdDoExit();
    //@@end
  }

  /**
   * No event handlers are dispatched here: every call throws NoSuchMethodException naming the
   * handler and the event. If event is null, building that message throws a NullPointerException
   * instead.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    //@@begin wdInvokeEventHandler
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
    //@@end
  }

  /**
   * Looks up the component's public interface registered as "UWLDisplayHistoryInterfaceView" and
   * casts it; a registration of another type under that name would raise ClassCastException here.
   */
  public IPublicUWLDisplayHistoryInterfaceView wdGetUWLDisplayHistoryInterfaceViewController() {
    return (IPublicUWLDisplayHistoryInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLDisplayHistoryInterfaceView");
  }

  /**
   * Same lookup for the "UWLDisplayHistory" controller, the controller whose Data node the view's
   * Data node maps to.
   */
  public IPublicUWLDisplayHistory wdGetUWLDisplayHistoryController() {
    return (IPublicUWLDisplayHistory)wdAlterEgo.getComponentGCI().getPublicInterface("UWLDisplayHistory");
  }

  /**
   * Same lookup for the "UWLService" controller's public interface.
   */
  public IPublicUWLService wdGetUWLServiceController() {
    return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }

  /**
   * Creates the root container with a flow layout, so children are placed one after another in the
   * order added; its only child is the history container.
   */
  public IWDViewElement wdCreateUITree() {
    // Element ids passed to createElement, such as "RootUIElementContainer", are how the framework
    // refers to each element, so each id in this view is distinct.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)_RootUIElementContainer.createLayout( IWDFlowLayout.class );
    _RootUIElementContainer.addChild(wdCreateUITreeForHistoryContainer());
    return _RootUIElementContainer;
  }

  /**
   * Assembles the history area. In the flow layout the order of addChild calls is the display
   * order: a large gutter, the heading, a default gutter, the no-log message, the workflow table,
   * the spacer, then the step table.
   */
  private IWDUIElement wdCreateUITreeForHistoryContainer() {
    IWDTransparentContainer _HistoryContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "HistoryContainer");
    IWDFlowData _HistoryContainer__LayoutData = (IWDFlowData)_HistoryContainer.createLayoutData( IWDFlowData.class );
    IWDFlowLayout _HistoryContainer__Layout = (IWDFlowLayout)_HistoryContainer.createLayout( IWDFlowLayout.class );
    IWDHorizontalGutter _HorizontalGutter1 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter1");
    // "large" sets the gutter's height; the second gutter is left at its default height.
    _HorizontalGutter1.setHeight(WDHorizontalDividerRuleHeight.valueOf("large"));
    IWDFlowData _HorizontalGutter1__LayoutData = (IWDFlowData)_HorizontalGutter1.createLayoutData( IWDFlowData.class );
    _HistoryContainer.addChild(_HorizontalGutter1);
    IWDTextView _HeaderTitle = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "HeaderTitle");
    _HeaderTitle.setDesign(WDTextViewDesign.valueOf("header3"));
    // Heading text is read from the view's localized texts by key, so changing the key requires
    // the matching text resource.
    _HeaderTitle.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.HeaderTitle.text"));
    IWDFlowData _HeaderTitle__LayoutData = (IWDFlowData)_HeaderTitle.createLayoutData( IWDFlowData.class );
    _HistoryContainer.addChild(_HeaderTitle);
    IWDHorizontalGutter _HorizontalGutter2 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter2");
    IWDFlowData _HorizontalGutter2__LayoutData = (IWDFlowData)_HorizontalGutter2.createLayoutData( IWDFlowData.class );
    _HistoryContainer.addChild(_HorizontalGutter2);
    // Shares the header3 design with the heading so the two read as the same text level.
    IWDTextView _NoLogMessage = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "NoLogMessage");
    _NoLogMessage.setDesign(WDTextViewDesign.valueOf("header3"));
    _NoLogMessage.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.NoLogMessage.text"));
    // Starts with visibility "none", so the message is not rendered and takes no layout space; the
    // controller code shown here never makes it visible.
    _NoLogMessage.setVisible(WDVisibility.valueOf("none"));
    IWDFlowData _NoLogMessage__LayoutData = (IWDFlowData)_NoLogMessage.createLayoutData( IWDFlowData.class );
    _HistoryContainer.addChild(_NoLogMessage);
    _HistoryContainer.addChild(wdCreateUITreeForWFLogContainer());
    _HistoryContainer.addChild(wdCreateUITreeForSpace());
    _HistoryContainer.addChild(wdCreateUITreeForStepLogContainer());
    return _HistoryContainer;
  }

  /**
   * Builds the workflow log table inside its own flow container. The table is read-only, has no
   * selection, no footer and full width, and is bound to WFLogNode, so each element of that node
   * becomes a row.
   */
  private IWDUIElement wdCreateUITreeForWFLogContainer() {
    IWDTransparentContainer _WFLogContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "WFLogContainer");
    IWDFlowData _WFLogContainer__LayoutData = (IWDFlowData)_WFLogContainer.createLayoutData( IWDFlowData.class );
    IWDFlowLayout _WFLogContainer__Layout = (IWDFlowLayout)_WFLogContainer.createLayout( IWDFlowLayout.class );
    IWDTable _WFLogTbl = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "WFLogTbl");
    _WFLogTbl.setFooterVisible(false);
    _WFLogTbl.setReadOnly(true);
    _WFLogTbl.setSelectionMode(WDTableSelectionMode.valueOf("none"));
    // Only one row is displayed at a time; with more WFLogNode elements the table still shows one
    // visible row.
    _WFLogTbl.setVisibleRowCount(1);
    _WFLogTbl.setWidth("100%");
    // Binding the data source to WFLogNode is what makes the column paths "WFLogNode.<attribute>"
    // below resolve per row.
    _WFLogTbl.bindDataSource("WFLogNode");
    IWDFlowData _WFLogTbl__LayoutData = (IWDFlowData)_WFLogTbl.createLayoutData( IWDFlowData.class );
    // Each column follows the same steps: create a non-resizable column, give it a caption with a
    // localized header text, create a text view bound to one WFLogNode attribute as the cell
    // editor, then add the column. Columns appear in the order added: title, status, priority, due
    // date, created by, created at, completed at.
    IWDTableColumn _WFLogTitleCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogTitleCol");
    _WFLogTitleCol.setResizable(false);
    IWDCaption _WFLogTitle = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogTitle");
    _WFLogTitle.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogTitleCol.Header.text"));
    _WFLogTitleCol.setHeader(_WFLogTitle);
    IWDTextView _WFLogTitleValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogTitleValue");
    // Only the title cells wrap, so long titles grow the row height instead of widening the
    // column.
    _WFLogTitleValue.setWrapping(true);
    _WFLogTitleValue.bindText("WFLogNode.Title");
    _WFLogTitleCol.setTableCellEditor(_WFLogTitleValue);
    _WFLogTbl.addColumn(_WFLogTitleCol);
    IWDTableColumn _WFLogStatusCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogStatusCol");
    _WFLogStatusCol.setResizable(false);
    IWDCaption _WFLogStatus = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogStatus");
    _WFLogStatus.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogStatusCol.Header.text"));
    _WFLogStatusCol.setHeader(_WFLogStatus);
    IWDTextView _WFLogStatusValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogStatusValue");
    _WFLogStatusValue.bindText("WFLogNode.Status");
    _WFLogStatusCol.setTableCellEditor(_WFLogStatusValue);
    _WFLogTbl.addColumn(_WFLogStatusCol);
    IWDTableColumn _WFLogPrioCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogPrioCol");
    _WFLogPrioCol.setResizable(false);
    IWDCaption _WFLogPrio = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogPrio");
    _WFLogPrio.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogPrioCol.Header.text"));
    _WFLogPrioCol.setHeader(_WFLogPrio);
    IWDTextView _WFLogPrioValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogPrioValue");
    _WFLogPrioValue.bindText("WFLogNode.Priority");
    _WFLogPrioCol.setTableCellEditor(_WFLogPrioValue);
    _WFLogTbl.addColumn(_WFLogPrioCol);
    IWDTableColumn _WFLogDTCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogDTCol");
    _WFLogDTCol.setResizable(false);
    IWDCaption _WFLogDT = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogDT");
    _WFLogDT.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogDTCol.Header.text"));
    _WFLogDTCol.setHeader(_WFLogDT);
    IWDTextView _WFLogDTValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogDTValue");
    // DueDate is a date attribute in WFLogNode, while the other bound attributes are strings.
    _WFLogDTValue.bindText("WFLogNode.DueDate");
    _WFLogDTCol.setTableCellEditor(_WFLogDTValue);
    _WFLogTbl.addColumn(_WFLogDTCol);
    IWDTableColumn _WFLogCBCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogCBCol");
    _WFLogCBCol.setResizable(false);
    IWDCaption _WFLogCB = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogCB");
    _WFLogCB.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogCBCol.Header.text"));
    _WFLogCBCol.setHeader(_WFLogCB);
    IWDTextView _WFLogCBValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogCBValue");
    _WFLogCBValue.bindText("WFLogNode.CreatedBy");
    _WFLogCBCol.setTableCellEditor(_WFLogCBValue);
    _WFLogTbl.addColumn(_WFLogCBCol);
    IWDTableColumn _WFLogCTCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogCTCol");
    _WFLogCTCol.setResizable(false);
    IWDCaption _WFLogCT = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogCT");
    _WFLogCT.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogCTCol.Header.text"));
    _WFLogCTCol.setHeader(_WFLogCT);
    IWDTextView _WFLogCTValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogCTValue");
    _WFLogCTValue.bindText("WFLogNode.CreatedTime");
    _WFLogCTCol.setTableCellEditor(_WFLogCTValue);
    _WFLogTbl.addColumn(_WFLogCTCol);
    IWDTableColumn _WFLogETCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "WFLogETCol");
    _WFLogETCol.setResizable(false);
    IWDCaption _WFLogET = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogET");
    _WFLogET.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Column.WFLogETCol.Header.text"));
    _WFLogETCol.setHeader(_WFLogET);
    IWDTextView _WFLogETValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "WFLogETValue");
    _WFLogETValue.bindText("WFLogNode.CompletedTime");
    _WFLogETCol.setTableCellEditor(_WFLogETValue);
    _WFLogTbl.addColumn(_WFLogETCol);
    // Caption above the whole table, separate from the per-column headers.
    IWDCaption _WFLogHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "WFLogHeader");
    _WFLogHeader.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.WFLogContainer.WFLogTbl.Header.text"));
    _WFLogTbl.setHeader(_WFLogHeader);
    _WFLogContainer.addChild(_WFLogTbl);
    return _WFLogContainer;
  }

  /**
   * Builds a 200 by 50 pixel spacer container with 15 pixels of top padding. It starts disabled
   * and with visibility "none", so as built here it takes no space between the two tables.
   */
  private IWDUIElement wdCreateUITreeForSpace() {
    IWDTransparentContainer _Space = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "Space");
    _Space.setHeight("50px");
    _Space.setWidth("200px");
    _Space.setEnabled(false);
    _Space.setVisible(WDVisibility.valueOf("none"));
    IWDFlowData _Space__LayoutData = (IWDFlowData)_Space.createLayoutData( IWDFlowData.class );
    _Space__LayoutData.setPaddingTop("15px");
    IWDFlowLayout _Space__Layout = (IWDFlowLayout)_Space.createLayout( IWDFlowLayout.class );
    // The invisible element is the spacer's only child.
    IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement)wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement1");
    IWDFlowData _InvisibleElement1__LayoutData = (IWDFlowData)_InvisibleElement1.createLayoutData( IWDFlowData.class );
    _Space.addChild(_InvisibleElement1);
    return _Space;
  }

  /**
   * Builds the step log table the same way as the workflow table, bound to StepLogNode, but with
   * alternating row design and without setting a visible row count, so the framework's default row
   * count applies.
   */
  private IWDUIElement wdCreateUITreeForStepLogContainer() {
    IWDTransparentContainer _StepLogContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "StepLogContainer");
    IWDFlowData _StepLogContainer__LayoutData = (IWDFlowData)_StepLogContainer.createLayoutData( IWDFlowData.class );
    IWDFlowLayout _StepLogContainer__Layout = (IWDFlowLayout)_StepLogContainer.createLayout( IWDFlowLayout.class );
    IWDTable _StepLogTbl = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "StepLogTbl");
    _StepLogTbl.setDesign(WDTableDesign.valueOf("alternating"));
    _StepLogTbl.setFooterVisible(false);
    _StepLogTbl.setReadOnly(true);
    _StepLogTbl.setSelectionMode(WDTableSelectionMode.valueOf("none"));
    _StepLogTbl.setWidth("100%");
    _StepLogTbl.bindDataSource("StepLogNode");
    IWDFlowData _StepLogTbl__LayoutData = (IWDFlowData)_StepLogTbl.createLayoutData( IWDFlowData.class );
    // Column order is title, status, priority, due date, processor, executed at, result.
    // StepLogNode's CreatedTime attribute is declared but has no column.
    IWDTableColumn _StepLogTitleCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogTitleCol");
    _StepLogTitleCol.setResizable(false);
    IWDCaption _StepLogTitle = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogTitle");
    _StepLogTitle.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogTitleCol.Header.text"));
    _StepLogTitleCol.setHeader(_StepLogTitle);
    IWDTextView _StepLogTitleValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogTitleValue");
    _StepLogTitleValue.setWrapping(true);
    // Title and result cells also bind horizontal alignment to the row's Align value; the other
    // step columns keep default alignment.
    _StepLogTitleValue.bindHAlign("StepLogNode.Align");
    // Every step cell binds its color and tooltip to the same row attributes, TextColor and
    // Tooltip, so one row's color and tooltip apply to all its cells at once.
    _StepLogTitleValue.bindSemanticColor("StepLogNode.TextColor");
    _StepLogTitleValue.bindText("StepLogNode.Title");
    _StepLogTitleValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogTitleCol.setTableCellEditor(_StepLogTitleValue);
    _StepLogTbl.addColumn(_StepLogTitleCol);
    IWDTableColumn _StepLogStatusCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogStatusCol");
    _StepLogStatusCol.setResizable(false);
    IWDCaption _StepLogStatus = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogStatus");
    _StepLogStatus.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogStatusCol.Header.text"));
    _StepLogStatusCol.setHeader(_StepLogStatus);
    IWDTextView _StepLogStatusValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogStatusValue");
    // Status follows the same per-row color and tooltip bindings as the title, without the
    // alignment binding.
    _StepLogStatusValue.bindSemanticColor("StepLogNode.TextColor");
    _StepLogStatusValue.bindText("StepLogNode.Status");
    _StepLogStatusValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogStatusCol.setTableCellEditor(_StepLogStatusValue);
    _StepLogTbl.addColumn(_StepLogStatusCol);
    IWDTableColumn _StepLogPrioCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogPrioCol");
    _StepLogPrioCol.setResizable(false);
    IWDCaption _StepLogPrio = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogPrio");
    _StepLogPrio.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogPrioCol.Header.text"));
    _StepLogPrioCol.setHeader(_StepLogPrio);
    IWDTextView _StepLogPrioValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogPrioValue");
    _StepLogPrioValue.bindSemanticColor("StepLogNode.TextColor");
    _StepLogPrioValue.bindText("StepLogNode.Priority");
    _StepLogPrioValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogPrioCol.setTableCellEditor(_StepLogPrioValue);
    _StepLogTbl.addColumn(_StepLogPrioCol);
    IWDTableColumn _StepLogDTCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogDTCol");
    _StepLogDTCol.setResizable(false);
    IWDCaption _StepLogDT = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogDT");
    _StepLogDT.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogDTCol.Header.text"));
    _StepLogDTCol.setHeader(_StepLogDT);
    IWDTextView _StepLogDTValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogDTValue");
    _StepLogDTValue.bindSemanticColor("StepLogNode.TextColor");
    _StepLogDTValue.bindText("StepLogNode.DueDate");
    _StepLogDTValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogDTCol.setTableCellEditor(_StepLogDTValue);
    _StepLogTbl.addColumn(_StepLogDTCol);
    IWDTableColumn _StepLogProcessorCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogProcessorCol");
    _StepLogProcessorCol.setResizable(false);
    IWDCaption _StepLogProcessor = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogProcessor");
    _StepLogProcessor.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogProcessorCol.Header.text"));
    _StepLogProcessorCol.setHeader(_StepLogProcessor);
    IWDTextView _StepLogProcessorValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogProcessorValue");
    _StepLogProcessorValue.bindSemanticColor("StepLogNode.TextColor");
    _StepLogProcessorValue.bindText("StepLogNode.Processor");
    _StepLogProcessorValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogProcessorCol.setTableCellEditor(_StepLogProcessorValue);
    _StepLogTbl.addColumn(_StepLogProcessorCol);
    IWDTableColumn _StepLogETCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogETCol");
    _StepLogETCol.setResizable(false);
    IWDCaption _StepLogET = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogET");
    _StepLogET.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogETCol.Header.text"));
    _StepLogETCol.setHeader(_StepLogET);
    IWDTextView _StepLogETValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogETValue");
    _StepLogETValue.bindSemanticColor("StepLogNode.TextColor");
    // ExecutedTime is a string attribute, bound here like the other text columns.
    _StepLogETValue.bindText("StepLogNode.ExecutedTime");
    _StepLogETValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogETCol.setTableCellEditor(_StepLogETValue);
    _StepLogTbl.addColumn(_StepLogETCol);
    IWDTableColumn _StepLogResultCol = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "StepLogResultCol");
    _StepLogResultCol.setResizable(false);
    IWDCaption _StepLogResult = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogResult");
    _StepLogResult.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Column.StepLogResultCol.Header.text"));
    _StepLogResultCol.setHeader(_StepLogResult);
    IWDTextView _StepLogResultValue = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "StepLogResultValue");
    // Result shares the alignment binding with the title column, so a row's Align value moves
    // both.
    _StepLogResultValue.bindHAlign("StepLogNode.Align");
    _StepLogResultValue.bindSemanticColor("StepLogNode.TextColor");
    _StepLogResultValue.bindText("StepLogNode.Result");
    _StepLogResultValue.bindTooltip("StepLogNode.Tooltip");
    _StepLogResultCol.setTableCellEditor(_StepLogResultValue);
    _StepLogTbl.addColumn(_StepLogResultCol);
    // Caption above the step table as a whole.
    IWDCaption _StepLogHeader = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "StepLogHeader");
    _StepLogHeader.setText(wdAlterEgo.getLocalizedText("view.UWLDisplayHistoryView.HistoryContainer.StepLogContainer.StepLogTbl.Header.text"));
    _StepLogTbl.setHeader(_StepLogHeader);
    _StepLogContainer.addChild(_StepLogTbl);
    return _StepLogContainer;
  }

  /**
   * Called by the framework on each view render, with firstTime set on the first one; it passes
   * this controller, the typed context and the view to the static wdDoModifyView of
   * UWLDisplayHistoryView rather than to the delegate instance.
   */
  public void wdDoModifyView(final com.sap.tc.webdynpro.progmodel.api.IWDView view, final boolean firstTime) {
    //@@begin wdDoModifyView
    UWLDisplayHistoryView.wdDoModifyView(this, wdGetContext(), view, firstTime);
    //@@end
  }

  /**
   * Declared final, so subclasses cannot change the forwarding. The manager arrives as Object and
   * is cast to IWDContextMenuManager; a different type would raise ClassCastException before the
   * delegate is called.
   */
  public final void wdOnContextMenu(final Object contextMenuManager, final com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
    //@@begin wdOnContextMenu(IWDContextMenuEvent)
	delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
    //@@end
  }

  /**
   * Validation step before an action runs; the framework's validation object is passed unchanged
   * to the delegate.
   */
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    //@@begin wdDoBeforeAction
    delegate.wdDoBeforeAction(validation);
    //@@end
  }
}
