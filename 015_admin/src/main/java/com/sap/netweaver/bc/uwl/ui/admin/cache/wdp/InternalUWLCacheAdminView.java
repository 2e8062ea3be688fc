/*
 * Wires up a Web Dynpro view controller for a cache administration screen. It declares the context
 * metadata, builds the root context node, registers six named actions on the runtime view object
 * passed to the constructor, and assembles the UI element tree. Lifecycle hooks, action handlers,
 * context-menu and before-action callbacks are all forwarded to a UWLCacheAdminView delegate,
 * which receives this controller when it is built. In the constructor, the context exists before
 * the delegate is created, and the actions are registered after it. Accessors and buttons look
 * actions up by the same string names used at registration, so renaming one means changing every
 * occurrence.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdminView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByIndex;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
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

//--------------------------------------------------------------------------------------------------
public class InternalUWLCacheAdminView
	extends GCIViewController
	implements IPrivateUWLCacheAdminView, IGCIViewDelegate
{
	private final static long serialVersionUID = -7819608746692911415L;
	
	/**
	 * Runtime view object given to the constructor; action creation and lookup, element creation,
	 * localized texts and component lookups all go through it, and wdGetAPI returns it.
	 */
	private final IGCIView wdAlterEgo;
	
	/**
	 * Created once in the constructor with this controller as its argument; every lifecycle and
	 * event method here forwards to it.
	 */
	private final UWLCacheAdminView delegate;
	
	/**
	 * Metadata for the node whose "system" string attribute feeds the drop-down texts, one entry
	 * per node element; declared with ONE_TO_MANY and ZERO_TO_ONE cardinalities.
	 */
	IGCINodeInfo infoAvailableSystems = GCIContext.createValueNode("availableSystems", true, CMICardinality.ONE_TO_MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("system", "ddic:com.sap.dictionary.string", null, null, false, null)}, null);
	/**
	 * Single-element node holding a "confirming" boolean and a "savedSystem" string; no element
	 * built in wdCreateUITree binds to either attribute.
	 */
	IGCINodeInfo infoUIProperties = GCIContext.createValueNode("UIProperties", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("confirming", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("savedSystem", "ddic:com.sap.dictionary.string", null, null, false, null)}, null);
	/**
	 * Root metadata named "Context" with a "configLink" attribute; instance initializers run in
	 * declaration order, so both child infos above already exist when this array is built.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("configLink", "ddic:com.sap.dictionary.string", null, null, false, null)}, new IGCINodeInfo[]{infoAvailableSystems, infoUIProperties});
	
	
	/**
	 * Set once by wdInitContextNode; wdGetRootNode and wdGetContext both return this same
	 * instance.
	 */
	private IPrivateUWLCacheAdminView.IContextNode contextNode;
	//-----------------------------------------
	private void wdInitContextNode()
	{
		// Field initializers run before the constructor body, so infoContext is already populated
		// when the root node is built from it here.
		this.contextNode = new IPrivateUWLCacheAdminView.IContextNode(this, infoContext, null); //create the root node for me!!!
	}
	
	/** {@inheritDoc}<br />
	 */
	public IWDNode wdGetRootNode()
	{
		return this.contextNode;
	}
	/** {@inheritDoc}<br />
	 */
	public IPrivateUWLCacheAdminView.IContextNode wdGetContext()
	{
		return this.contextNode;
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdGetOnClearExpiredItemsAction()
	{
		// Looks the action up by the name registered in the constructor; the five accessors below
		// follow the same pattern with their own names.
		return wdAlterEgo.getAction("onClearExpiredItems");
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdGetOnClearCacheAction()
	{
		return wdAlterEgo.getAction("onClearCache");
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdGetExitAction()
	{
		return wdAlterEgo.getAction("Exit");
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdGetCancelClearCacheAction()
	{
		return wdAlterEgo.getAction("CancelClearCache");
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdGetClearCacheConfirmedAction()
	{
		return wdAlterEgo.getAction("ClearCacheConfirmed");
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdGetClearExpiredItemsConfirmedAction()
	{
		return wdAlterEgo.getAction("ClearExpiredItemsConfirmed");
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
	{
		// Creates an action with a null name; wdCreateNamedAction below differs only in passing
		// the caller's name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	/** {@inheritDoc}<br />
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	//-----------------------------------------
	public InternalUWLCacheAdminView(final IGCIView alterEgo)
	{
		// The superclass receives the same view object that is kept in wdAlterEgo for later calls.
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// Runs before the delegate is constructed, so the context node is in place by the time the
		// delegate receives this controller.
		wdInitContextNode();
		
		
		// Built after the context is set up but before any action is registered.
		this.delegate = new UWLCacheAdminView(this);
		
		// Each action pairs a name with a handler constant, passing empty strings for the last two
		// arguments; the UI tree attaches onClearCache, onClearExpiredItems and Exit, while
		// CancelClearCache and the two Confirmed actions are attached to no element built here.
		wdAlterEgo.createAction("onClearExpiredItems", WDActionEventHandler.ON_CLEAR_EXPIRED_ITEMS, "", "");
		wdAlterEgo.createAction("onClearCache", WDActionEventHandler.ON_CLEAR_CACHE, "", "");
		wdAlterEgo.createAction("Exit", WDActionEventHandler.EXIT, "", "");
		wdAlterEgo.createAction("CancelClearCache", WDActionEventHandler.CANCEL_CLEAR_CACHE, "", "");
		wdAlterEgo.createAction("ClearCacheConfirmed", WDActionEventHandler.CLEAR_CACHE_CONFIRMED, "", "");
		wdAlterEgo.createAction("ClearExpiredItemsConfirmed", WDActionEventHandler.CLEAR_EXPIRED_ITEMS_CONFIRMED, "", "");
	}
	
	public IWDViewController wdGetAPI()
	{
		// Returns the runtime view object rather than this controller.
		return this.wdAlterEgo;
	}
	
	
	/** {@inheritDoc}<br />
	 */
	public void wdDoInit()
	{
		// Init and exit are forwarded unchanged to the delegate.
		this.delegate.wdDoInit();
	}
	/** {@inheritDoc}<br />
	 */
	public void wdDoExit()
	{
		this.delegate.wdDoExit();
	}
	
	/** {@inheritDoc}<br />
	 */
	public Object wdInvokeEventHandler(final String handlerName, final IWDCustomEvent event) throws NoSuchMethodException
	{
		// Dispatches on handler names formed as "onAction" plus the action name, which doubles the
		// "on" for actions already starting with it; for example "onActionExit" calls
		// delegate.onActionExit and returns null, as every matched branch does.
		if( "onActiononClearExpiredItems".equals(handlerName) )
		{
			this.delegate.onActiononClearExpiredItems(event);
			return null;
		}else if( "onActiononClearCache".equals(handlerName) )
		{
			this.delegate.onActiononClearCache(event);
			return null;
		}else if( "onActionExit".equals(handlerName) )
		{
			this.delegate.onActionExit(event);
			return null;
		}else if( "onActionCancelClearCache".equals(handlerName) )
		{
			this.delegate.onActionCancelClearCache(event);
			return null;
		}else if( "onActionClearCacheConfirmed".equals(handlerName) )
		{
			this.delegate.onActionClearCacheConfirmed(event);
			return null;
		}else if( "onActionClearExpiredItemsConfirmed".equals(handlerName) )
		{
			this.delegate.onActionClearExpiredItemsConfirmed(event);
			return null;
		}else{
			// Any handler name not listed above ends here, with a message built from the handler
			// name and event.getName().
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}
	
	/** {@inheritDoc}<br />
	 */
	public void onActiononClearExpiredItems(final IWDCustomEvent wdEvent)
	{
		// The typed entry points here and below forward to the same delegate methods that
		// wdInvokeEventHandler reaches by name.
		this.delegate.onActiononClearExpiredItems(wdEvent);
	}
	/** {@inheritDoc}<br />
	 */
	public void onActiononClearCache(final IWDCustomEvent wdEvent)
	{
		this.delegate.onActiononClearCache(wdEvent);
	}
	/** {@inheritDoc}<br />
	 */
	public void onActionExit(final IWDCustomEvent wdEvent)
	{
		this.delegate.onActionExit(wdEvent);
	}
	/** {@inheritDoc}<br />
	 */
	public void onActionCancelClearCache(final IWDCustomEvent wdEvent)
	{
		this.delegate.onActionCancelClearCache(wdEvent);
	}
	/** {@inheritDoc}<br />
	 */
	public void onActionClearCacheConfirmed(final IWDCustomEvent wdEvent)
	{
		this.delegate.onActionClearCacheConfirmed(wdEvent);
	}
	/** {@inheritDoc}<br />
	 */
	public void onActionClearExpiredItemsConfirmed(final IWDCustomEvent wdEvent)
	{
		this.delegate.onActionClearExpiredItemsConfirmed(wdEvent);
	}
	public IPublicUWLCacheAdminInterfaceView wdGetUWLCacheAdminInterfaceViewController() {
			// Fetches the component's public interface registered as "UWLCacheAdminInterfaceView"
			// and casts it; a differently typed object there raises ClassCastException.
			return (IPublicUWLCacheAdminInterfaceView)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLCacheAdminInterfaceView");
	}
	
	
	/** {@inheritDoc}<br />
	 */
	public IWDViewElement wdCreateUITree()
	{
		// Builds the whole screen under one transparent container whose grid places children left
		// to right, two cells per row.
		final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
			final IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
			_RootUIElementContainer__Layout.setCellPadding(2);
			_RootUIElementContainer__Layout.setCellSpacing(3);
			// With two columns, the message area and the two text views at colSpan 2 each take a
			// full row; the eight elements after them fill rows in pairs: label and drop-down,
			// clear-cache button and text, clear-expired button and text, then text and exit link.
			_RootUIElementContainer__Layout.setColCount(2);
			final IWDMessageArea _MessageArea1 = (IWDMessageArea)wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1");
				// Only one message is shown at a time.
				_MessageArea1.setMaxVisibleMessages(1);
				final IWDGridData _MessageArea1__LayoutData = (IWDGridData) _MessageArea1.createLayoutData(IWDGridData.class);
				_MessageArea1__LayoutData.setColSpan(2);
				_MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_MessageArea1);
			final IWDTextView _TextView1_0 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView1_0");
				_TextView1_0.setDesign(WDTextViewDesign.valueOf("header1"));
				_TextView1_0.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.TextView1_0.text"));
				_TextView1_0.setTooltip(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.TextView1_0.tooltip"));
				final IWDGridData _TextView1_0__LayoutData = (IWDGridData) _TextView1_0.createLayoutData(IWDGridData.class);
				_TextView1_0__LayoutData.setColSpan(2);
				_TextView1_0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_TextView1_0);
			final IWDTextView _TextView1 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView1");
				_TextView1.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.TextView1.text"));
				final IWDGridData _TextView1__LayoutData = (IWDGridData) _TextView1.createLayoutData(IWDGridData.class);
				_TextView1__LayoutData.setColSpan(2);
				_TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_TextView1);
			final IWDLabel _aliasLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "aliasLabel");
				// Refers to the drop-down by its element ID, so this string must stay equal to the
				// ID given when DropDownByIndex1 is created below.
				_aliasLabel.setLabelFor("DropDownByIndex1");
				_aliasLabel.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.aliasLabel.text"));
				final IWDGridData _aliasLabel__LayoutData = (IWDGridData) _aliasLabel.createLayoutData(IWDGridData.class);
				_aliasLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_aliasLabel);
			final IWDDropDownByIndex _DropDownByIndex1 = (IWDDropDownByIndex)wdAlterEgo.createElement(IWDDropDownByIndex.class, "DropDownByIndex1");
				// Marks the drop-down as a required input.
				_DropDownByIndex1.setState(WDState.valueOf("required"));
				_DropDownByIndex1.setTooltip(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.DropDownByIndex1.tooltip"));
				// Path relative to the root context: each element of availableSystems contributes
				// its "system" value as one option.
				_DropDownByIndex1.bindTexts("availableSystems.system");
				final IWDGridData _DropDownByIndex1__LayoutData = (IWDGridData) _DropDownByIndex1.createLayoutData(IWDGridData.class);
				_DropDownByIndex1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_DropDownByIndex1);
			final IWDButton _butClearCache = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "butClearCache");
				_butClearCache.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.butClearCache.text"));
				_butClearCache.setTooltip(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.butClearCache.tooltip"));
				// Clicking fires the onClearCache action, which reaches the delegate through the
				// handler name "onActiononClearCache".
				_butClearCache.setOnAction(wdAlterEgo.getAction("onClearCache"));
				final IWDGridData _butClearCache__LayoutData = (IWDGridData) _butClearCache.createLayoutData(IWDGridData.class);
				_butClearCache__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_butClearCache);
			final IWDTextView _TextView2 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView2");
				_TextView2.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.TextView2.text"));
				final IWDGridData _TextView2__LayoutData = (IWDGridData) _TextView2.createLayoutData(IWDGridData.class);
				_TextView2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_TextView2);
			final IWDButton _butClearExpired = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "butClearExpired");
				_butClearExpired.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.butClearExpired.text"));
				_butClearExpired.setTooltip(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.butClearExpired.tooltip"));
				// Fires onClearExpiredItems, dispatched as "onActiononClearExpiredItems".
				_butClearExpired.setOnAction(wdAlterEgo.getAction("onClearExpiredItems"));
				final IWDGridData _butClearExpired__LayoutData = (IWDGridData) _butClearExpired.createLayoutData(IWDGridData.class);
				_butClearExpired__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_butClearExpired);
			final IWDTextView _TextView3 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView3");
				_TextView3.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.TextView3.text"));
				// Tooltip is set explicitly to an empty string instead of a localized text.
				_TextView3.setTooltip("");
				final IWDGridData _TextView3__LayoutData = (IWDGridData) _TextView3.createLayoutData(IWDGridData.class);
				_TextView3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_TextView3);
			final IWDLinkToAction _LinkToAction1 = (IWDLinkToAction)wdAlterEgo.createElement(IWDLinkToAction.class, "LinkToAction1");
				_LinkToAction1.setText(wdAlterEgo.getLocalizedText("view.UWLCacheAdminView.LinkToAction1.text"));
				// The link fires the Exit action, dispatched as "onActionExit".
				_LinkToAction1.setOnAction(wdAlterEgo.getAction("Exit"));
				final IWDGridData _LinkToAction1__LayoutData = (IWDGridData) _LinkToAction1.createLayoutData(IWDGridData.class);
				_LinkToAction1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_RootUIElementContainer.addChild(_LinkToAction1);

		// Only the root is returned; every other element is reachable as one of its children.
		return _RootUIElementContainer;
	}
	/** {@inheritDoc}<br />
	 */
	public void wdDoModifyView(final IWDView view, final boolean firstTime)
	{
		// Calls the static wdDoModifyView on UWLCacheAdminView, passing this controller and its
		// context, rather than going through the delegate instance.
		UWLCacheAdminView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}
	/** {@inheritDoc}<br />
	 */
	public final void wdOnContextMenu(final Object contextMenuManager, final IWDContextMenuEvent event)
	{
		// The manager arrives as Object and is cast to IWDContextMenuManager, so any other type
		// raises ClassCastException; the method is final and cannot be overridden.
		this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager,event);
	}
	public void wdDoBeforeAction(final IWDBeforeAction validation)
	{
		// Before-action validation is forwarded unchanged to the delegate.
		this.delegate.wdDoBeforeAction(validation);
	}	
}
//--------------------------------------------------------------------------------------------------
