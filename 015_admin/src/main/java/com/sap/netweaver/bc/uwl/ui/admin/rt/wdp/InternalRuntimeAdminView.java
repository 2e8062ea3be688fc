/*
 * Builds and runs a Web Dynpro view controller for a runtime admin screen. It declares a context
 * tree whose root holds a time string and two value nodes, pullChannel and odiChannel; pullChannel
 * has two children, usersInfo and errorMessages. It builds a grid of read-only tables bound to
 * those nodes, plus a refresh button and an invisible timed trigger. The constructor creates the
 * context root, then a RuntimeAdminView delegate, then registers the single "onRefresh" action
 * that both the button and the trigger fire. Lifecycle, event, context-menu and before-action
 * calls are forwarded to that delegate, with handler names dispatched in wdInvokeEventHandler.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.rt.RuntimeAdminView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTimedTrigger;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Internal state of view RuntimeAdminView.
 */
public class InternalRuntimeAdminView extends GCIViewController implements IPrivateRuntimeAdminView, IGCIViewDelegate {

	/**
	 * Fixed so that serialized controller instances stay compatible with this class definition.
	 */
	private static final long serialVersionUID = 2304287399785422840L;
	/**
	 * Framework view passed to the constructor; every action, UI element and localized text in
	 * this class is created or looked up through it, and wdGetAPI returns it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Application logic object, built with this controller, that receives init, exit, refresh,
	 * context-menu and before-action calls.
	 */
	private final RuntimeAdminView delegate;

	/**
	 * Metadata for the users of one pull channel: string attributes id and locale. It is a child
	 * of pullChannel, so usersTable binds it by the path "pullChannel.usersInfo" rather than from
	 * the root.
	 */
	IGCINodeInfo infoUsersInfo = 
			GCIContext.createValueNode(
			"usersInfo",
			 false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] { 
				GCIContext.createAttribute(
					"id",
					"ddic:com.sap.dictionary.string", null, null,
					false, null ),
				GCIContext.createAttribute(
					"locale",
					"ddic:com.sap.dictionary.string", null, null,
					false, null )
			},(IGCINodeInfo[])  null);
	/**
	 * Metadata for the error texts of one pull channel, a single string attribute text, shown in
	 * errorTable. Like usersInfo, it must be declared before infoPullChannel.
	 */
	IGCINodeInfo infoErrorMessages = 
			GCIContext.createValueNode(
			"errorMessages",
			 false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] { 
				GCIContext.createAttribute(
					"text",
					"ddic:com.sap.dictionary.string", null, null,
					false, null )
			},(IGCINodeInfo[])  null);
	/**
	 * Metadata for the pull channel rows: five string attributes and the integer NumberOfUsers.
	 * Field initializers run in textual order, so infoUsersInfo and infoErrorMessages must be
	 * declared above this one or the child array would hold nulls.
	 */
	IGCINodeInfo infoPullChannel = 
			GCIContext.createValueNode(
			"pullChannel",
			 true, CMICardinality.ONE_TO_MANY, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] { 
				GCIContext.createAttribute(
					"id",
					"ddic:com.sap.dictionary.string", null, null,
					false, null ),
				GCIContext.createAttribute(
					"system",
					"ddic:com.sap.dictionary.string", null, null,
					false, null ),
				GCIContext.createAttribute(
					"connector",
					"ddic:com.sap.dictionary.string", null, null,
					false, null ),
				GCIContext.createAttribute(
					"lastPullTime",
					"ddic:com.sap.dictionary.string", null, null,
					false, null ),
				GCIContext.createAttribute(
					"NumberOfUsers",
					"ddic:com.sap.dictionary.integer", null, null,
					false, null ),
				GCIContext.createAttribute(
					"creationTime",
					"ddic:com.sap.dictionary.string", null, null,
					false, null )
			},new IGCINodeInfo[] { 
				infoUsersInfo,
				infoErrorMessages
			});
	/**
	 * Metadata for the rows of Table1: two string attributes, itemInfo and subject, and no child
	 * nodes.
	 */
	IGCINodeInfo infoOdiChannel = 
			GCIContext.createValueNode(
			"odiChannel",
			 true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] { 
				GCIContext.createAttribute(
					"itemInfo",
					"ddic:com.sap.dictionary.string", null, null,
					false, null ),
				GCIContext.createAttribute(
					"subject",
					"ddic:com.sap.dictionary.string", null, null,
					false, null )
			},(IGCINodeInfo[])  null);
	/**
	 * Root node metadata, named "Context" with both cardinalities ONE. Its currentTimeTxt
	 * attribute feeds the pullChannels table header. It must come after infoPullChannel and
	 * infoOdiChannel, which it lists as children.
	 */
	IGCINodeInfo infoContext = 
			GCIContext.createValueNode(
			"Context",
			 true, CMICardinality.ONE, CMICardinality.ONE, true, null,
			new IGCIAttributeInfo[] { 
				GCIContext.createAttribute(
					"currentTimeTxt",
					"ddic:com.sap.dictionary.string", null, null,
					false, null )
			},new IGCINodeInfo[] { 
				infoPullChannel,
				infoOdiChannel
			});
	/**
	 * Root context instance; null until wdInitContextNode runs in the constructor. Both
	 * wdGetRootNode and wdGetContext return this same object.
	 */
	private IPrivateRuntimeAdminView.IContextNode contextNode;
	private void wdInitContextNode() {
		// Passing a null parent node makes this the top of the context tree, built from
		// infoContext and thus from all nodes declared above.
		contextNode = new IPrivateRuntimeAdminView.IContextNode(this, infoContext, (Node) null); 
	}
	
	/**
	 * Framework-facing accessor returning the same root as wdGetContext, typed as a plain IWDNode.
	 */
	@Override
	public IWDNode wdGetRootNode() { 
		return contextNode;
	}
	
	public IContextNode wdGetContext() { 
		return contextNode;
	}
	
	/**
	 * Looks up the action that the constructor registers under "onRefresh"; the button and the
	 * timed trigger use the same name.
	 */
	public IWDAction wdGetOnRefreshAction() {
		return wdAlterEgo.getAction("onRefresh");
	}
	
	/**
	 * Creates an action with no name, so it cannot later be found with getAction.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * Like wdCreateAction but registers the action under the given name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The order matters: the context root exists before the delegate is constructed, and the
	 * "onRefresh" action is registered last. The UI tree and wdGetOnRefreshAction look that action
	 * up by name, so they work only after construction has finished.
	 */
	public InternalRuntimeAdminView( IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new RuntimeAdminView(this);
		// The handler constant ON_REFRESH connects this action to the "onActiononRefresh" branch
		// in wdInvokeEventHandler.
		wdAlterEgo.createAction( "onRefresh", WDActionEventHandler.ON_REFRESH, "", "");
	}

	/**
	 * Returns the framework view instead of this object, so callers get the public controller API.
	 */
	@Override
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Lifecycle entry forwarded unchanged to the delegate.
	 */
	public void wdDoInit()
	{
		delegate.wdDoInit();
	}

	/**
	 * Lifecycle exit forwarded unchanged to the delegate.
	 */
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	/**
	 * Maps a handler name to a delegate call. Only "onActiononRefresh" is recognized; it returns
	 * null. Any other name, including a different case, throws NoSuchMethodException naming the
	 * handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		if("onActiononRefresh".equals(handlerName))
		{
			delegate.onActiononRefresh(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Direct entry to the same refresh handling that wdInvokeEventHandler reaches by name.
	 */
	public void onActiononRefresh(IWDCustomEvent wdEvent) {
		delegate.onActiononRefresh(wdEvent);
	}

	/**
	 * UI Tree construction.
	 */
	public IWDViewElement wdCreateUITree() {
		// Root container with a three-column grid and 5-pixel cell padding. Children fill cells in
		// the order they are added, and each one's column span decides how rows wrap. Take a cell
		// with no setColSpan to be one column wide. Then pullChannels (span 3) fills row one,
		// usersTable (1) and errorTable (2) share row two, Button1 (1) and TimedTrigger1 (2) share
		// row three, and Table1 (2) starts row four.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		_RootUIElementContainer__Layout.setCellPadding(5);
		_RootUIElementContainer__Layout.setColCount(3);
	{
		IWDTable _pullChannels = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "pullChannels");
		_pullChannels.setReadOnly(true);
		// Rows come from the pullChannel elements. Each column's text view binds a
		// "pullChannel.<attribute>" path to show that attribute of its row.
		_pullChannels.bindDataSource("pullChannel");
	{
		IWDGridData _pullChannels__LayoutData = (IWDGridData) _pullChannels.createLayoutData(IWDGridData.class);
		_pullChannels__LayoutData.setColSpan(3);
		// Alignment is parsed from its string name; the same pattern is used for every layout cell
		// below.
		_pullChannels__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	}	{
		IWDTableColumn _connector = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "connector");
	{
		IWDCaption _connector_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "connector_header");
		// Header texts come from localized resource keys, so the captions follow the user's
		// language.
		_connector_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.pullChannels.Column.connector.Header.text"));
		_connector.setHeader(_connector_header);
	}			IWDTextView _connector_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "connector_editor");
		// A TextView cell editor only displays the value, which matches the read-only table.
		_connector_editor.bindText("pullChannel.connector");
		_connector.setTableCellEditor(_connector_editor);
		_pullChannels.addColumn(_connector);
	}	{
		IWDTableColumn _system = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "system");
	{
		IWDCaption _system_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "system_header");
		_system_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.pullChannels.Column.system.Header.text"));
		_system.setHeader(_system_header);
	}			IWDTextView _system_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "system_editor");
		_system_editor.bindText("pullChannel.system");
		_system.setTableCellEditor(_system_editor);
		_pullChannels.addColumn(_system);
	}	{
		IWDTableColumn _creationTime = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "creationTime");
	{
		IWDCaption _creationTime_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "creationTime_header");
		_creationTime_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.pullChannels.Column.creationTime.Header.text"));
		_creationTime.setHeader(_creationTime_header);
	}			IWDTextView _creationTime_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "creationTime_editor");
		_creationTime_editor.bindText("pullChannel.creationTime");
		_creationTime.setTableCellEditor(_creationTime_editor);
		_pullChannels.addColumn(_creationTime);
	}	{
		IWDTableColumn _NumberOfUsers = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "NumberOfUsers");
	{
		IWDCaption _NumberOfUsers_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "NumberOfUsers_header");
		_NumberOfUsers_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.pullChannels.Column.NumberOfUsers.Header.text"));
		_NumberOfUsers.setHeader(_NumberOfUsers_header);
	}			IWDTextView _NumberOfUsers_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "NumberOfUsers_editor");
		// NumberOfUsers is the only integer attribute; the text view shows it as text.
		_NumberOfUsers_editor.bindText("pullChannel.NumberOfUsers");
		_NumberOfUsers.setTableCellEditor(_NumberOfUsers_editor);
		_pullChannels.addColumn(_NumberOfUsers);
	}	{
		IWDTableColumn _lastPullTime = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "lastPullTime");
	{
		IWDCaption _lastPullTime_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "lastPullTime_header");
		_lastPullTime_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.pullChannels.Column.lastPullTime.Header.text"));
		_lastPullTime.setHeader(_lastPullTime_header);
	}			IWDTextView _lastPullTime_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "lastPullTime_editor");
		_lastPullTime_editor.bindText("pullChannel.lastPullTime");
		_lastPullTime.setTableCellEditor(_lastPullTime_editor);
		_pullChannels.addColumn(_lastPullTime);
	}	{
		IWDCaption _Id = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Id");
		// The table title is bound to the root attribute currentTimeTxt rather than set as fixed
		// text, so it shows whatever time string the context holds after each refresh.
		_Id.bindText("currentTimeTxt");
		_pullChannels.setHeader(_Id);
	}		_RootUIElementContainer.addChild(_pullChannels);
	}	{
		IWDTable _usersTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "usersTable");
		_usersTable.setReadOnly(true);
		// Row selection is switched off here, while pullChannels keeps its default mode.
		_usersTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
		// Binding through the parent path means the rows are the usersInfo children of a
		// pullChannel element, not a flat list.
		_usersTable.bindDataSource("pullChannel.usersInfo");
	{
		IWDGridData _usersTable__LayoutData = (IWDGridData) _usersTable.createLayoutData(IWDGridData.class);
		_usersTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	}	{
		IWDTableColumn _id_0 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "id_0");
	{
		IWDCaption _id_0_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "id_0_header");
		_id_0_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.usersTable.Column.id_0.Header.text"));
		_id_0.setHeader(_id_0_header);
	}			IWDTextView _id_0_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "id_0_editor");
		_id_0_editor.bindText("pullChannel.usersInfo.id");
		_id_0.setTableCellEditor(_id_0_editor);
		_usersTable.addColumn(_id_0);
	}	{
		IWDTableColumn _locale = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "locale");
	{
		IWDCaption _locale_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "locale_header");
		_locale_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.usersTable.Column.locale.Header.text"));
		_locale.setHeader(_locale_header);
	}			IWDTextView _locale_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "locale_editor");
		_locale_editor.bindText("pullChannel.usersInfo.locale");
		_locale.setTableCellEditor(_locale_editor);
		_usersTable.addColumn(_locale);
	}	{
		IWDCaption _Header1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Header1");
		_Header1.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.usersTable.Header.text"));
		_usersTable.setHeader(_Header1);
	}		_RootUIElementContainer.addChild(_usersTable);
	}	{
		IWDTable _errorTable = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "errorTable");
		_errorTable.setReadOnly(true);
		_errorTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
		// Shows six rows at a fixed width of 400 pixels; wrapping in the text editor below keeps
		// long messages inside that width.
		_errorTable.setVisibleRowCount(6);
		_errorTable.setWidth("400px");
		_errorTable.bindDataSource("pullChannel.errorMessages");
	{
		IWDGridData _errorTable__LayoutData = (IWDGridData) _errorTable.createLayoutData(IWDGridData.class);
		_errorTable__LayoutData.setColSpan(2);
		_errorTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	}	{
		IWDTableColumn _text_0 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "text_0");
	{
		IWDCaption _Header2 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Header2");
		_Header2.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.errorTable.Column.text_0.Header.text"));
		// The column caption is hidden; the table-level caption Header3 carries the only title for
		// this one-column table.
		_Header2.setVisible(WDVisibility.valueOf("none"));
		_text_0.setHeader(_Header2);
	}			IWDTextView _text_0_editor = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "text_0_editor");
		_text_0_editor.setWrapping(true);
		_text_0_editor.bindText("pullChannel.errorMessages.text");
		_text_0.setTableCellEditor(_text_0_editor);
		_errorTable.addColumn(_text_0);
	}	{
		IWDCaption _Header3 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Header3");
		_Header3.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.errorTable.Header.text"));
		_errorTable.setHeader(_Header3);
	}		_RootUIElementContainer.addChild(_errorTable);
	}	{
		IWDButton _Button1 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button1");
		_Button1.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.Button1.text"));
		// Pressing the button fires the constructor-registered "onRefresh" action, the same action
		// the timed trigger uses.
		_Button1.setOnAction(wdAlterEgo.getAction("onRefresh"));
	{
		IWDGridData _Button1__LayoutData = (IWDGridData) _Button1.createLayoutData(IWDGridData.class);
		_Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	}		_RootUIElementContainer.addChild(_Button1);
	}	{
		IWDTimedTrigger _TimedTrigger1 = (IWDTimedTrigger) wdAlterEgo.createElement(IWDTimedTrigger.class, "TimedTrigger1");
		// The trigger's delay property is in seconds, so it fires about every 20 seconds.
		_TimedTrigger1.setDelay(20);
		// Hidden from view, but it still fires "onRefresh", so the screen refreshes periodically
		// as well as on a button press.
		_TimedTrigger1.setVisible(WDVisibility.valueOf("none"));
		_TimedTrigger1.setOnAction(wdAlterEgo.getAction("onRefresh"));
	{
		IWDGridData _TimedTrigger1__LayoutData = (IWDGridData) _TimedTrigger1.createLayoutData(IWDGridData.class);
		_TimedTrigger1__LayoutData.setColSpan(2);
		_TimedTrigger1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	}		_RootUIElementContainer.addChild(_TimedTrigger1);
	}	{
		IWDTable _Table1 = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table1");
		_Table1.setReadOnly(true);
		// Rows come from the odiChannel elements under the root, independent of the pullChannel
		// tables.
		_Table1.bindDataSource("odiChannel");
	{
		IWDGridData _Table1__LayoutData = (IWDGridData) _Table1.createLayoutData(IWDGridData.class);
		_Table1__LayoutData.setColSpan(2);
		_Table1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
	}	{
		IWDTableColumn _Column1 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
	{
		IWDCaption _Column1_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column1_header");
		_Column1_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.Table1.Column.Column1.Header.text"));
		_Column1.setHeader(_Column1_header);
	}			IWDTextView _TextView1 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "TextView1");
		_TextView1.bindText("odiChannel.itemInfo");
		_Column1.setTableCellEditor(_TextView1);
		_Table1.addColumn(_Column1);
	}	{
		IWDTableColumn _Column2 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
	{
		IWDCaption _Column2_header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column2_header");
		_Column2_header.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.Table1.Column.Column2.Header.text"));
		_Column2.setHeader(_Column2_header);
	}			IWDTextView _TextView2 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "TextView2");
		_TextView2.bindText("odiChannel.subject");
		_Column2.setTableCellEditor(_TextView2);
		_Table1.addColumn(_Column2);
	}	{
		IWDCaption _Header4 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Header4");
		_Header4.setText(wdAlterEgo.getLocalizedText("view.RuntimeAdminView.Table1.Header.text"));
		_Table1.setHeader(_Header4);
	}		_RootUIElementContainer.addChild(_Table1);
	}
		// Hands the finished tree to the framework; no element keeps a field reference, so later
		// changes must look elements up through the view.
		return _RootUIElementContainer;
	}

	@Override
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Unlike the other forwards, this calls a static method on RuntimeAdminView, passing this
		// controller and its context explicitly.
		RuntimeAdminView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	@Override
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The manager arrives as Object and is cast; anything other than an IWDContextMenuManager
		// throws ClassCastException before the delegate runs. The method is final, so subclasses
		// cannot change this forwarding.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager,event);
	}
	

	/**
	 * Passes the before-action validation object to the delegate unchanged.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
}
