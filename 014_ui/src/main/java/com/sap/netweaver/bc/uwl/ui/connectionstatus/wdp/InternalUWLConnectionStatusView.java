/*
 * Sets up a Web Dynpro view that shows connection status rows in a table and hands its logic to a
 * UWLConnectionStatusView delegate. The constructor builds the context tree, then the delegate,
 * then a named "Refresh" action. wdCreateUITree later lays out a read-only table bound to the
 * ConnectionStatus node and a reload button tied to that action. Lifecycle calls, before-action
 * validation, context menus and event handlers are all passed on to the delegate. wdDoModifyView
 * goes to a static method of the delegate's class instead.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatusView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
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

/**
 * Acts as both the private view controller and the framework's view delegate, so all framework
 * calls come through this class, and every UI element, action and localized text goes through the
 * IGCIView given to the constructor.
 */
public class InternalUWLConnectionStatusView extends GCIViewController implements IPrivateUWLConnectionStatusView, IGCIViewDelegate
{
	private static final long serialVersionUID = 902819014381592880L;
	/**
	 * Framework view object that owns actions, UI elements and localized texts; each createAction,
	 * createElement and getLocalizedText call in this class goes through it.
	 */
	private final IGCIView                 wdAlterEgo;
	/**
	 * Holds the view's logic; built in the constructor only after the context node exists.
	 */
	private final UWLConnectionStatusView delegate;

	//iterates over the nodes to create for/from java and builds an node info structure ...
	IGCINodeInfo infoConnectionStatus = GCIContext.createValueNode( "ConnectionStatus", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, //$NON-NLS-1$
									  new IGCIAttributeInfo[]{
										GCIContext.createAttribute( "systemId", "ddic:com.sap.dictionary.string", null, null, false, null ), //$NON-NLS-1$ //$NON-NLS-2$
										GCIContext.createAttribute( "status", "ddic:com.sap.dictionary.string", null, null, false, null ), //$NON-NLS-1$ //$NON-NLS-2$
										GCIContext.createAttribute( "accessDate", "ddic:com.sap.dictionary.string", null, null, false, null ), //$NON-NLS-1$ //$NON-NLS-2$
										GCIContext.createAttribute( "message", "ddic:com.sap.dictionary.string", null, null, false, null ), //$NON-NLS-1$ //$NON-NLS-2$
										GCIContext.createAttribute( "connectorType", "ddic:com.sap.dictionary.string", null, null, false, null ) //$NON-NLS-1$ //$NON-NLS-2$
									  }, (IGCINodeInfo[])null );
	/**
	 * One integer attribute, size; the table reads its visible row count from RowData.size, so
	 * this value controls how many rows are shown.
	 */
	IGCINodeInfo infoRowData = GCIContext.createValueNode( "RowData", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, //$NON-NLS-1$
									  new IGCIAttributeInfo[]{
										GCIContext.createAttribute( "size", "ddic:com.sap.dictionary.integer", null, null, false, null ) //$NON-NLS-1$ //$NON-NLS-2$
									  }, (IGCINodeInfo[])null );
	/**
	 * Root node with exactly one element and no attributes, holding ConnectionStatus and RowData
	 * as children. These are instance field initializers, so they run right after super(alterEgo)
	 * returns and before the constructor body calls wdInitContextNode.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoConnectionStatus, infoRowData} ); //$NON-NLS-1$
	/**
	 * Null until wdInitContextNode runs in the constructor; wdGetRootNode and wdGetContext both
	 * return this same object.
	 */
	private IContextNode                   contextNode;

	/**
	 * Builds the root node from infoContext with no parent node, which makes it the top of the
	 * view's context.
	 */
	private void wdInitContextNode()
	{
		contextNode = new IContextNode( this, infoContext, (Node)null );
	}

	@Override
public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	@Override
public IContextNode wdGetContext()
	{
		return contextNode;
	}

	/**
	 * Finds the action by the name registered in the constructor, so the name here and in
	 * wdCreateUITree must match the one passed to createAction there.
	 */
	@Override
public IWDAction wdGetRefreshAction()
	{
		return wdAlterEgo.getAction( "Refresh" ); //$NON-NLS-1$
	}
	
	/**
	 * Passes null as the name, so the action can only be reached through the returned reference,
	 * not later through getAction.
	 */
	@Override
public IWDAction wdCreateAction( final WDActionEventHandler eventHandler, final String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}

	@Override
public IWDAction wdCreateNamedAction( final WDActionEventHandler eventHandler, final String name, final String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}

	/**
	 * Order matters: the context node is built before the delegate, so wdGetContext returns a node
	 * rather than null if the delegate asks for it while being constructed. The Refresh action is
	 * built before wdCreateUITree looks it up.
	 */
	public InternalUWLConnectionStatusView( IGCIView alterEgo )
	{
		super( alterEgo );
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new UWLConnectionStatusView( this );
		// Registers the "Refresh" action with the REFRESH handler and empty strings for its last
		// two arguments; the reload button finds it by this name.
		wdAlterEgo.createAction( "Refresh", WDActionEventHandler.REFRESH, "", "" ); //$NON-NLS-1$
	}

	@Override
public IWDViewController wdGetAPI()
	{
		return wdAlterEgo;
	}


	public void wdDoInit()
	{
		this.delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		this.delegate.wdDoExit();
	}

	/**
	 * Dispatches by handler name and recognizes only "onActionRefresh", which goes to the delegate
	 * and returns null. Any other name throws NoSuchMethodException naming both the handler and
	 * the event.
	 */
	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		if( "onActionRefresh".equals( handlerName ) ) { //$NON-NLS-1$
			this.delegate.onActionRefresh( event );
			return null;
		} else {
			throw new NoSuchMethodException( "Eventhandler " + handlerName //$NON-NLS-1$
				+ " not found for event " + event.getName() ); //$NON-NLS-1$
		}
	}

	/**
	 * Direct entry point with the same effect as dispatching "onActionRefresh" through
	 * wdInvokeEventHandler.
	 */
	public void onActionRefresh( IWDCustomEvent wdEvent )
	{
		this.delegate.onActionRefresh( wdEvent );
	}
////////////////////////////////////////////////////////////////////////////////
/// 
/// <p>Method wdCreateUITree() 
/// @wdRegion _UIDescriptionOfView 
/// 
///</p> 
/// 
// ////////////////////////////////////////////////////////////////////////////
	@SuppressWarnings("nls")
	public IWDViewElement wdCreateUITree()
	{
		// A grid layout places the children in the order they are added: first the table, then the
		// reload button.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "RootUIElementContainer" );
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout( IWDGridLayout.class );
		// The table has no selection and no footer, is read-only and takes the full width. It
		// draws one row per ConnectionStatus element and shows as many rows as RowData.size.
		IWDTable _Table1 = (IWDTable)wdAlterEgo.createElement( IWDTable.class, "Table1" );
		_Table1.setFooterVisible( false );
		_Table1.setReadOnly( true );
		_Table1.setSelectionMode( WDTableSelectionMode.valueOf("none") );
		_Table1.setWidth( "100%" );
		_Table1.bindDataSource( "ConnectionStatus" );
		_Table1.bindVisibleRowCount( "RowData.size" );
		// Aligns the table to the left of its grid cell.
		IWDGridData _Table1__LayoutData = (IWDGridData)_Table1.createLayoutData( IWDGridData.class );
		_Table1__LayoutData.setHAlign( WDCellHAlign.valueOf("left") );
		// Columns appear in the order they are added: systemId, connectorType, accessDate, status,
		// message. Each column uses a TextView bound to one ConnectionStatus attribute and gets
		// its header from a localized text key.
		IWDTableColumn _Columns1 = (IWDTableColumn)wdAlterEgo.createElement( IWDTableColumn.class, "Columns1" );
		IWDCaption _Columns1_header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Columns1_header1" );
		_Columns1_header1.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.Table1.Column.Columns1.Header.text") );
		_Columns1.setHeader( _Columns1_header1 );
		IWDTextView _TextView1 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView1" );
		_TextView1.bindText( "ConnectionStatus.systemId" );
		_Columns1.setTableCellEditor( _TextView1 );
		_Table1.addColumn( _Columns1 );
		IWDTableColumn _Column1 = (IWDTableColumn)wdAlterEgo.createElement( IWDTableColumn.class, "Column1" );
		IWDCaption _Column1_header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Column1_header1" );
		_Column1_header1.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.Table1.Column.Column1.Header.text") );
		_Column1.setHeader( _Column1_header1 );
		IWDTextView _TextView5 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView5" );
		_TextView5.bindText( "ConnectionStatus.connectorType" );
		_Column1.setTableCellEditor( _TextView5 );
		_Table1.addColumn( _Column1 );
		IWDTableColumn _Columns2 = (IWDTableColumn)wdAlterEgo.createElement( IWDTableColumn.class, "Columns2" );
		IWDCaption _Columns3_header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Columns3_header1" );
		_Columns3_header1.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.Table1.Column.Columns2.Header.text") );
		_Columns2.setHeader( _Columns3_header1 );
		IWDTextView _TextView2 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView2" );
		_TextView2.bindText( "ConnectionStatus.accessDate" );
		_Columns2.setTableCellEditor( _TextView2 );
		_Table1.addColumn( _Columns2 );
		IWDTableColumn _Columns3 = (IWDTableColumn)wdAlterEgo.createElement( IWDTableColumn.class, "Columns3" );
		IWDCaption _Columns5_header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Columns5_header1" );
		_Columns5_header1.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.Table1.Column.Columns3.Header.text") );
		_Columns3.setHeader( _Columns5_header1 );
		IWDTextView _TextView3 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView3" );
		_TextView3.bindText( "ConnectionStatus.status" );
		_Columns3.setTableCellEditor( _TextView3 );
		_Table1.addColumn( _Columns3 );
		// Only the message column has a set width (35%), and its TextView wraps, so long messages
		// break into several lines instead of widening the table.
		IWDTableColumn _Columns4 = (IWDTableColumn)wdAlterEgo.createElement( IWDTableColumn.class, "Columns4" );
		_Columns4.setWidth( "35%" );
		IWDCaption _Columns7_header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Columns7_header1" );
		_Columns7_header1.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.Table1.Column.Columns4.Header.text") );
		_Columns4.setHeader( _Columns7_header1 );
		IWDTextView _TextView4 = (IWDTextView)wdAlterEgo.createElement( IWDTextView.class, "TextView4" );
		_TextView4.setWrapping( true );
		_TextView4.bindText( "ConnectionStatus.message" );
		_Columns4.setTableCellEditor( _TextView4 );
		_Table1.addColumn( _Columns4 );
		// Sets the table's title caption from a localized text.
		IWDCaption _Header1 = (IWDCaption)wdAlterEgo.createElement( IWDCaption.class, "Header1" );
		_Header1.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.Table1.Header.text") );
		_Table1.setHeader( _Header1 );
		_RootUIElementContainer.addChild( _Table1 );
		// An emphasized button whose click fires the Refresh action created in the constructor.
		IWDButton _reload = (IWDButton)wdAlterEgo.createElement( IWDButton.class, "reload" );
		_reload.setDesign( WDButtonDesign.valueOf("emphasized") );
		_reload.setText( wdAlterEgo.getLocalizedText("view.UWLConnectionStatusView.reload.text") );
		_reload.setOnAction( wdAlterEgo.getAction( "Refresh" ));
		// Centers the button in its grid cell with 7px of padding above and below.
		IWDGridData _reload__LayoutData = (IWDGridData)_reload.createLayoutData( IWDGridData.class );
		_reload__LayoutData.setHAlign( WDCellHAlign.valueOf("center") );
		_reload__LayoutData.setPaddingBottom( "7px" );
		_reload__LayoutData.setPaddingTop( "7px" );
		_RootUIElementContainer.addChild( _reload );
		// The container returned here becomes the root of the view's UI tree.
		return _RootUIElementContainer;
	}


	/**
	 * Calls a static method with this controller and its context rather than the delegate
	 * instance, so anything it needs must come from these arguments.
	 */
	@Override
public void wdDoModifyView( IWDView view, boolean firstTime )
	{
		UWLConnectionStatusView.wdDoModifyView( this, wdGetContext(), view, firstTime );
	}

	/**
	 * Casts the untyped menu manager to IWDContextMenuManager before passing it on; a different
	 * type causes a ClassCastException. The method is final, so subclasses can't change this
	 * forwarding.
	 */
	@Override
public final void wdOnContextMenu(Object _contextMenuManager, IWDContextMenuEvent _contextMenuEvent)
	{
		this.delegate.wdOnContextMenu(((IWDContextMenuManager)_contextMenuManager), _contextMenuEvent);
	}
	/**
	 * Passes the before-action validation object to the delegate unchanged, before the action's
	 * handler runs.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}
}
