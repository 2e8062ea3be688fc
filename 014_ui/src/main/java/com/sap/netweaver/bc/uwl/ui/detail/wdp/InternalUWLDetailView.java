/*
 * Forwards a detail view's framework callbacks to a UWLDetailView delegate, and holds the
 * framework-side view object (wdAlterEgo) and the view's context. The constructor builds the
 * context tree before it creates the delegate. wdDoInit subscribes two handlers to events of the
 * UWLDetailInterface controller before handing over to the delegate. Incoming events reach
 * wdInvokeEventHandler as a handler name, which selects a delegate method and unpacks that event's
 * parameters. Outgoing navigation goes through the two wdFirePlug methods, and controller lookups,
 * actions and UI elements all come from wdAlterEgo.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.detail.UWLDetailView;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IExternalUWLPreviewInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InternalUWLDetailView extends GCIViewController implements IPrivateUWLDetailView, IGCIViewDelegate
{
	private static final long serialVersionUID = 1875544454277029976L;

	/**
	 * WebDynpro interface - do not modify or override           
	 */
	IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.ZERO_TO_ONE, ".UWLDetailInterface.Data", true, true, new IGCIAttributeInfo[]{ GCIContext.createMappedAttribute("uwlView", "uwlView", false), GCIContext.createMappedAttribute("uwlItem", "uwlItem", false) }, (IGCINodeInfo[])null);
	/**
	 * Node StateInformation has cardinality zero-to-one and maps its attributes viewId and itemId
	 * to the node of the same name in the UWLDetailInterface controller, just as Data above maps
	 * uwlView and uwlItem.
	 */
	IGCINodeInfo infoStateInformation = GCIContext.createMappedNode("StateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLDetailInterface.StateInformation", true, true, new IGCIAttributeInfo[]{ GCIContext.createMappedAttribute("viewId", "viewId", false), GCIContext.createMappedAttribute("itemId", "itemId", false) }, (IGCINodeInfo[])null);
	/**
	 * Root node named Context with cardinality exactly one; it has no attributes of its own and
	 * holds only the two mapped nodes above, which Java's textual field order has already
	 * initialized when this line runs.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{ infoData, infoStateInformation });

	/**
	 * Framework-side view object; every action, UI element, event subscription, controller lookup
	 * and navigation in this class goes through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Set once by wdInitContextNode in the constructor; wdGetRootNode and wdGetContext both return
	 * this same object.
	 */
	private IPrivateUWLDetailView.IContextNode contextNode;

	private void wdInitContextNode()
	{
		// Built from infoContext with no parent node, which makes it the root of this view's
		// context.
		contextNode = new IPrivateUWLDetailView.IContextNode(this, infoContext, (Node)null);
	}

	@Override
	public IWDNode wdGetRootNode()
	{
		return (IWDNode)contextNode;
	}

	@Override
	public IPrivateUWLDetailView.IContextNode wdGetContext()
	{
		return contextNode;
	}

	@Override
	public IWDAction wdCreateAction(IPrivateUWLDetailView.WDActionEventHandler eventHandler, String text)
	{
		// Differs from wdCreateNamedAction only in passing null where that method passes the
		// action name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	@Override
	public IWDAction wdCreateNamedAction(IPrivateUWLDetailView.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	

	/**
	 * User sources           
	 */
	private final UWLDetailView delegate;

	public InternalUWLDetailView(IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context is built before the delegate is created, so a call from the UWLDetailView
		// constructor to wdGetContext gets the node rather than null.
		wdInitContextNode();
		delegate = new UWLDetailView(this);
	}

	@Override
	public IWDViewController wdGetAPI()
	{
		return (IWDViewController)wdAlterEgo;
	}

	@Override
	public void wdDoInit()
	{
		// Runs handler loadItemData when UWLDetailInterface raises loadItemDisplay, and handler
		// onResetDetailContext on its resetDetail event; both subscriptions are in place before
		// delegate.wdDoInit runs.
		wdAlterEgo.subscribeSelfToEvent("loadItemData", null, "UWLDetailInterface", "loadItemDisplay");
		wdAlterEgo.subscribeSelfToEvent("onResetDetailContext", null, "UWLDetailInterface", "resetDetail");
		delegate.wdDoInit();
	}

	@Override
	public void wdDoExit()
	{
		// Removes the two subscriptions made in wdDoInit, using the same arguments, before the
		// delegate's own exit logic runs.
		wdAlterEgo.unsubscribeSelfFromEvent("loadItemData", null, "UWLDetailInterface", "loadItemDisplay");
		wdAlterEgo.unsubscribeSelfFromEvent("onResetDetailContext", null, "UWLDetailInterface", "resetDetail");
		delegate.wdDoExit();
	}

	@Override
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// Dispatches on the exact, case-sensitive handler name; each branch returns null because
		// the delegate methods return nothing.
		if("loadItemData".equals(handlerName))
		{
			// Reads the event parameters item and view with their expected classes and casts them;
			// these names must match what the raising controller puts on the event.
			delegate.loadItemData(event, (com.sap.netweaver.bc.uwl.Item)event.getObject("item", com.sap.netweaver.bc.uwl.Item.class), (com.sap.netweaver.bc.uwl.config.UWLView)event.getObject("view", com.sap.netweaver.bc.uwl.config.UWLView.class));
			return null;
		}
		else if("onPlugRequestToReturnToCallingPage".equals(handlerName))
		{
			// The command parameter is read as a string and passed on unchanged.
			delegate.onPlugRequestToReturnToCallingPage(event, event.getString("command"));
			return null;
		}
		else if("onResetDetailContext".equals(handlerName))
		{
			delegate.onResetDetailContext(event);
			return null;
		}
		else if("onPlugReturnFromAction".equals(handlerName))
		{
			delegate.onPlugReturnFromAction(event);
			return null;
		}
		else
		{
			// Any other handler name, null included, ends here; the message names both the handler
			// and the event, so a wiring mismatch can be traced.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	/**
	 * Does the same as the loadItemData branch of wdInvokeEventHandler, for callers that already
	 * hold typed arguments.
	 */
	public void loadItemData(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.Item _item, com.sap.netweaver.bc.uwl.config.UWLView _view)
	{   
		delegate.loadItemData(wdEvent, _item, _view);
	}

	public void onPlugRequestToReturnToCallingPage(IWDCustomEvent wdEvent, String _command)
	{   
		delegate.onPlugRequestToReturnToCallingPage(wdEvent, _command);
	}

	public void onResetDetailContext(IWDCustomEvent wdEvent)
	{   
		delegate.onResetDetailContext(wdEvent);
	}

	public void onPlugReturnFromAction(IWDCustomEvent wdEvent)
	{   
		delegate.onPlugReturnFromAction(wdEvent);
	}

	@Override
	public IPublicUWLCustomViewInterfaceView wdGetUWLCustomViewInterfaceViewController()
	{
		// Each of these lookups asks the component for a public controller by name and casts it to
		// the matching interface, so the name here must match the component's declaration.
		return (com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLCustomViewInterfaceView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomViewInterfaceView");
	}

	@Override
	public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController()
	{
		return (com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLDetailInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLDetailInterface");
	}

	@Override
	public IPublicUWLService wdGetUWLServiceController()
	{
		return (com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
	}

	@Override
	public IExternalUWLPreviewInterface wdGetUWLPreviewComponentInterface()
	{
		// Returns the interface controller of the UWLPreviewComponent usage;
		// wdGetUWLPreviewComponentComponentUsage below returns that usage itself.
		return (com.sap.netweaver.bc.uwl.ui.preview.wdp.IExternalUWLPreviewInterface) wdAlterEgo.getComponentGCI().getComponentUsage("UWLPreviewComponent").getInterfaceController();
	}

	@Override
	public IWDComponentUsage wdGetUWLPreviewComponentComponentUsage()
	{
		return wdAlterEgo.getComponentGCI().getComponentUsage("UWLPreviewComponent");
	}

	@Override
	public IWDViewElement wdCreateUITree()
	{
		// Builds the element tree: a root container with a grid layout whose only child is the
		// view container UWLDetailPreviewArea, where an embedded view can be shown.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
		IWDViewContainerUIElement _UWLDetailPreviewArea = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "UWLDetailPreviewArea");
		_RootUIElementContainer.addChild(_UWLDetailPreviewArea);
		return _RootUIElementContainer;
	}

	@Override
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		// Rendering changes go to a static method of UWLDetailView, which receives this controller
		// and its context rather than the delegate instance.
		UWLDetailView.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}//Redirect IGCIUIEventHandler implemntation
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The framework passes the menu manager as Object; it is cast to IWDContextMenuManager
		// before it reaches the delegate.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	@Override
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}

	@Override
	public void wdFirePlugHandleAction(String _command)
	{
		// The handleAction plug carries a single parameter, command, holding _command as given,
		// null included.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("command", _command);
		wdAlterEgo.navigate("handleAction", parameters);
	}

	@Override
	public void wdFirePlugRestartViews()
	{
		// RestartViews carries no parameters, so an empty map is passed.
		Map<String, Object> parameters = Collections.<String, Object>emptyMap();
		wdAlterEgo.navigate("RestartViews", parameters);
	}
}
