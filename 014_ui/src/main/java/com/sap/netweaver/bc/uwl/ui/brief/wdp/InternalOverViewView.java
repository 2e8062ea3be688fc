/*
 * Binds the Web Dynpro runtime view object to OverViewView, and defines this view's context,
 * actions and UI tree. The root context maps one attribute and five nodes onto other controllers:
 * OverView and UWLNavigation inside the component, and the interface controller of the UWLMain
 * usage. This view therefore works on their data, not on copies of its own. The constructor
 * registers the HandleLink and TimerRefresh actions. The runtime later calls wdInvokeEventHandler
 * by handler name, which forwards to OverViewView. wdCreateUITree lays out a message area, a
 * container and a timed trigger. The trigger's delay comes from queryInfo.timer, and when it fires
 * it raises TimerRefresh.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.netweaver.bc.uwl.ui.brief.OverViewView;
import com.sap.netweaver.bc.uwl.ui.wdp.IExternalUWLMainInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTimedTrigger;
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

import java.util.Collections;
import java.util.Map;

// ---------------------------------------------------------------------------------------------------------------
// This class is the delegator between the Web Dynpro runtime framework and the controller class.
public class InternalOverViewView extends GCIViewController 
	implements IPrivateOverViewView,
	IGCIViewDelegate{

	private static final long serialVersionUID = 7187417341149019590L;

	// reference to the runtime view object
	private final IGCIView wdAlterEgo;	

	// reference to the original controller's implementation class
	// for delegation ...
	private final OverViewView delegate;	

	// -----------------------------------------------------------------------------------------------------------
	// context info
	IGCINodeInfo infoQueryInfo =
		GCIContext.createMappedNode(
			"queryInfo",
			null,
			CMICardinality.ZERO_TO_ONE,
			".UWLNavigation.queryInfo",
			true,
			true,
			new IGCIAttributeInfo[] { 
				GCIContext.createMappedAttribute(
					"timer",
					"timer",
					false)},
			(IGCINodeInfo[]) null);
	
	/**
	 * Mapped to the OverView controller's StateInformation. ZERO_TO_ONE means the node may hold no
	 * element, so readers must allow for a missing element. Each attribute has the same name on
	 * both sides.
	 */
	IGCINodeInfo infoStateInformation =
		GCIContext.createMappedNode(
			"StateInformation",
			null,
			CMICardinality.ZERO_TO_ONE,
			".OverView.StateInformation",
			true,
			true,
			new IGCIAttributeInfo[] { 
				GCIContext.createMappedAttribute(
					"selectedViewId",
					"selectedViewId",
					false),
				GCIContext.createMappedAttribute(
					"configureGroup",
					"configureGroup",
					false),
				GCIContext.createMappedAttribute(
					"defaultNavigationId",
					"defaultNavigationId",
					false),
				GCIContext.createMappedAttribute(
					"selectedNavigationId",
					"selectedNavigationId",
					false),
				GCIContext.createMappedAttribute(
					"defaultViewId",
					"defaultViewId",
					false),
				GCIContext.createMappedAttribute(
					"appContext",
					"appContext",
					false),
				GCIContext.createMappedAttribute(
					"delayOnOutdated",
					"delayOnOutdated",
					false)},
			(IGCINodeInfo[]) null);
	
	/**
	 * Cardinality ONE, unlike the state nodes, so NavParams has exactly one element; that element
	 * holds only adapter.
	 */
	IGCINodeInfo infoNavParams =
		GCIContext.createMappedNode(
			"NavParams",
			null,
			CMICardinality.ONE,
			".OverView.NavParams",
			true,
			true,
			new IGCIAttributeInfo[] { GCIContext.createMappedAttribute(
				"adapter",
				"adapter",
				false)},
			(IGCINodeInfo[]) null);
	
	/**
	 * Maps 28 attributes, under the same names, from StateInformation in the UWLMain usage's
	 * interface controller, the one that wdGetUWLMainInterface returns. Several names, such as
	 * selectedViewId and configureGroup, also appear in the StateInformation node above. They are
	 * separate nodes with different origins, so setting one does not set the other.
	 */
	IGCINodeInfo infoUWLMainStateInformation =
		GCIContext.createMappedNode(
			"UWLMainStateInformation",
			null,
			CMICardinality.ZERO_TO_ONE,
			"UWLMain.UWLMainInterface.StateInformation",
			true,
			true,
			new IGCIAttributeInfo[] { 
				GCIContext.createMappedAttribute(
					"selectedItemId",
					"selectedItemId",
					false),
				GCIContext.createMappedAttribute(
					"selectedViewId",
					"selectedViewId",
					false),
				GCIContext.createMappedAttribute(
					"appContext",
					"appContext",
					false),
				GCIContext.createMappedAttribute(
					"configureGroup",
					"configureGroup",
					false),
				GCIContext.createMappedAttribute(
					"selectedNavigationId",
					"selectedNavigationId",
					false),
				GCIContext.createMappedAttribute(
					"forceRefresh",
					"forceRefresh",
					false),
				GCIContext.createMappedAttribute(
					"itemType",
					"itemType",
					false),
				GCIContext.createMappedAttribute(
					"defaultNavigationId",
					"defaultNavigationId",
					false),
				GCIContext.createMappedAttribute(
					"defaultViewId",
					"defaultViewId",
					false),
				GCIContext.createMappedAttribute(
					"excludeActions",
					"excludeActions",
					false),
				GCIContext.createMappedAttribute(
					"delayProviderOnLoadDuration",
					"delayProviderOnLoadDuration",
					false),
				GCIContext.createMappedAttribute(
					"displayPreview",
					"displayPreview",
					false),
				GCIContext.createMappedAttribute(
					"navigationStyle",
					"navigationStyle",
					false),
				GCIContext.createMappedAttribute(
					"displaySupportInformation",
					"displaySupportInformation",
					false),
				GCIContext.createMappedAttribute(
					"detailComponentName",
					"detailComponentName",
					false),
				GCIContext.createMappedAttribute(
					"previewComponentName",
					"previewComponentName",
					false),
				GCIContext.createMappedAttribute(
					"displaySubstitutedUsers",
					"displaySubstitutedUsers",
					false),
				GCIContext.createMappedAttribute(
					"delayLoadingPreview",
					"delayLoadingPreview",
					false),
				GCIContext.createMappedAttribute(
					"displayTray",
					"displayTray",
					false),
				GCIContext.createMappedAttribute(
					"expandTableAreaWhenPreviewOff",
					"expandTableAreaWhenPreviewOff",
					false),
				GCIContext.createMappedAttribute(
					"runtimeError",
					"runtimeError",
					false),
				GCIContext.createMappedAttribute(
					"displayConnectionType",
					"displayConnectionType",
					false),
				GCIContext.createMappedAttribute(
					"excludeAttributes",
					"excludeAttributes",
					false),
				GCIContext.createMappedAttribute(
					"excludeSections",
					"excludeSections",
					false),
				GCIContext.createMappedAttribute(
					"displayEmptyAttributes",
					"displayEmptyAttributes",
					false),
				GCIContext.createMappedAttribute(
					"delayOnOutdated",
					"delayOnOutdated",
					false),
				GCIContext.createMappedAttribute(
					"autoForceRefresh",
					"autoForceRefresh",
					false),
				GCIContext.createMappedAttribute(
					"substitutionHeader",
					"substitutionHeader",
					false)},
			(IGCINodeInfo[]) null);
	
	/**
	 * Also points into UWLMain's interface controller and has exactly one element. Its adapter
	 * attribute shares its name with the one in NavParams, but the two map to different origins.
	 */
	IGCINodeInfo infoExternalPropertyHelper =
		GCIContext.createMappedNode(
			"ExternalPropertyHelper",
			null,
			CMICardinality.ONE,
			"UWLMain.UWLMainInterface.ExternalPropertyHelper",
			true,
			true,
			new IGCIAttributeInfo[] { GCIContext.createMappedAttribute(
				"adapter",
				"adapter",
				false)},
			(IGCINodeInfo[]) null);
	

	/**
	 * Declared last because Java runs field initializers from top to bottom: the five child infos
	 * must already be set here, or null would be passed in their place. Parameters is mapped
	 * straight onto the root from the OverView controller.
	 */
	IGCINodeInfo infoContext =
		GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
		new IGCIAttributeInfo[] { GCIContext.createMappedAttribute(
			"Parameters",
			".OverView.Parameters",
			false)},
			new IGCINodeInfo[] {
				infoQueryInfo,
				infoStateInformation,
				infoNavParams,
				infoUWLMainStateInformation,
				infoExternalPropertyHelper
			});
	
	
	// -----------------------------------------------------------------------------------------------------------
	// context access management

	private IPrivateOverViewView.IContextNode contextNode;	// access to context
	
	private void wdInitContextNode(){
		// The root has no parent, hence the null. This runs before the delegate is built, so
		// OverViewView never sees a null context.
		contextNode = new IPrivateOverViewView.IContextNode( this, infoContext, (Node) null);
	}
	
	// -----------------------------------------------------------------------------------------------------------
	// context access

	public IWDNode wdGetRootNode(){
		return contextNode;
	}

	public IPrivateOverViewView.IContextNode wdGetContext(){
		return contextNode;
	}
	
	public IWDAction wdGetHandleLinkAction(){
		// The name must match the one passed to createAction in the constructor; the same holds
		// for TimerRefresh below.
		return wdAlterEgo.getAction("HandleLink");
	}

	public IWDAction wdGetTimerRefreshAction(){
		return wdAlterEgo.getAction("TimerRefresh");
	}




	// -----------------------------------------------------------------------------------------------------------
	// Action creation

	public IWDAction wdCreateAction (IPrivateOverViewView.WDActionEventHandler eventHandler, final String text )
	{
		// Same as wdCreateNamedAction with a null name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}


	public IWDAction wdCreateNamedAction (IPrivateOverViewView.WDActionEventHandler eventHandler, String name, final String text )
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}


	//-----------------------------------------------------------------------------------------------------------------
	// Constructor

	public InternalOverViewView(IGCIView alterEgo){
		// super returns before the field initializers run, so every context info above is set by
		// the time wdInitContextNode is called.
		super( alterEgo );
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		// OverViewView's constructor runs before the two actions below are registered, so any
		// action lookup belongs in wdDoInit or later.
		this.delegate = new OverViewView( this );
		// Registers both actions by name, with empty strings for the last two arguments. The same
		// names are used by wdGetHandleLinkAction, wdGetTimerRefreshAction and the timed trigger.
		wdAlterEgo.createAction( "HandleLink", IPrivateOverViewView.WDActionEventHandler.HANDLE_LINK, "", "" );
		wdAlterEgo.createAction( "TimerRefresh", IPrivateOverViewView.WDActionEventHandler.TIMER_REFRESH, "", "" );
	}

	// access to the public API

	public IWDViewController wdGetAPI(){
		return this.wdAlterEgo;
	}

	// -----------------------------------------------------------------------------------------------------------
	// lifecycle method delegation

	public void wdDoInit(){

		this.delegate.wdDoInit();

	}

	public void wdDoExit(){

		this.delegate.wdDoExit();

	}

	// -----------------------------------------------------------------------------------------------------------
	// event handling method delegation

	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event )
		throws NoSuchMethodException
	{
		
		// Dispatch is by exact handler name. The timer handler ends in _1, so the string must
		// match the handler, not the action name TimerRefresh. Any other name throws
		// NoSuchMethodException.
		if ( "onActionHandleLink".equals( handlerName ) )
		{
			// The target view id is read from the event parameter viewId and passed to the
			// delegate as a separate argument.
			this.delegate.onActionHandleLink( event, event.getString( "viewId" ) );
		} else if ( "onActionTimerRefresh_1".equals( handlerName ) )
			{
			this.delegate.onActionTimerRefresh_1( event );
		} else {
			throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
		}

		// Neither handler returns a value, so a handled event yields null.
		return null;

	}

	/**
	 * Typed entry point that mirrors the dispatch above; both reach the same delegate method.
	 */
	public void onActionHandleLink( IWDCustomEvent wdEvent, String _viewId ){

		this.delegate.onActionHandleLink( wdEvent, _viewId );

	}

	public void onActionTimerRefresh_1( IWDCustomEvent wdEvent ){

		this.delegate.onActionTimerRefresh_1( wdEvent );

	}

	// -----------------------------------------------------------------------------------------------------------
	// access to used controllers and component interfaces

	public IPublicOverView wdGetOverViewController() {
		// Looks the controller up by name within this component and casts the result. OverView and
		// UWLNavigation are also the controllers named in the .OverView and .UWLNavigation mapping
		// paths.
		return (IPublicOverView)wdAlterEgo.getComponentGCI().getPublicInterface("OverView");
	}
	public IPublicUWLNavigation wdGetUWLNavigationController() {
		return (IPublicUWLNavigation)wdAlterEgo.getComponentGCI().getPublicInterface("UWLNavigation");
	}
	public IExternalUWLMainInterface wdGetUWLMainInterface() {
		// Goes through the UWLMain component usage rather than a controller of this component. The
		// UWLMain-mapped context nodes point to this same usage.
		return (IExternalUWLMainInterface)wdAlterEgo.getComponentGCI().getComponentUsage("UWLMain").getInterfaceController();
	}

	// -----------------------------------------------------------------------------------------------------------
	// UI tree generation

	public IWDViewElement wdCreateUITree(){
		
		// Root of the tree. The grid layout places children in the order they are added.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		
		IWDMessageArea _MessageArea = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea");
		IWDGridData _MessageArea__LayoutData = (IWDGridData) _MessageArea.createLayoutData(IWDGridData.class);
		// valueOf parses the alignment from its name; each child in this tree is left-aligned.
		_MessageArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_MessageArea);

		// The order of the addChild calls fixes the cell order: message area, then container, then
		// timed trigger.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer());

		IWDTimedTrigger _TimedTrigger = (IWDTimedTrigger) wdAlterEgo.createElement(IWDTimedTrigger.class, "TimedTrigger");
		// The delay is read from queryInfo.timer, which maps to the queryInfo node of
		// UWLNavigation, so that controller's value sets the interval. When the delay elapses, the
		// trigger raises the TimerRefresh action registered in the constructor.
		_TimedTrigger.bindDelay("queryInfo.timer");
		_TimedTrigger.setOnAction(wdAlterEgo.getAction("TimerRefresh"));
		IWDGridData _TimedTrigger__LayoutData = (IWDGridData) _TimedTrigger.createLayoutData(IWDGridData.class);
		_TimedTrigger__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));

		_RootUIElementContainer.addChild(_TimedTrigger);

	
		return _RootUIElementContainer;
	}

	private IWDUIElement wdCreateUITreeForTransparentContainer() {
		
		// Returned with no children; only its left alignment and grid layout are set here.
		IWDTransparentContainer _TransparentContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer");
		IWDGridData _TransparentContainer__LayoutData = (IWDGridData) _TransparentContainer.createLayoutData(IWDGridData.class);
		_TransparentContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		IWDGridLayout _TransparentContainer__Layout = (IWDGridLayout) _TransparentContainer.createLayout(IWDGridLayout.class);
		// Padding and spacing of 2 each, with four columns, so children added to this container
		// later fill rows of four cells.
		_TransparentContainer__Layout.setCellPadding(2);
		_TransparentContainer__Layout.setCellSpacing(2);
		_TransparentContainer__Layout.setColCount(4);
		
		return _TransparentContainer;
	}

	public void wdDoModifyView( IWDView view, boolean firstTime ){

		// A static call that receives this controller, its context, the view and firstTime, rather
		// than going through the delegate instance.
		OverViewView.wdDoModifyView( this, this.wdGetContext(), view, firstTime );

	}

	public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event )
	{
		// The runtime passes the manager as Object; the cast throws ClassCastException if it is
		// not an IWDContextMenuManager.
		this.delegate.wdOnContextMenu( (IWDContextMenuManager) contextMenuManager, event );
	}

	public void wdDoBeforeAction( IWDBeforeAction validation ){

		// Forwarded unchanged, so OverViewView's wdDoBeforeAction is called with each validation.
		this.delegate.wdDoBeforeAction( validation );

	}

	public void wdFirePlugToMain() {

		// The ToMain plug is fired with an empty, immutable parameter map, so no values travel
		// with the navigation.
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate( "ToMain", parameters );
	
	}

}
