/*
 * Connects a forwarding view to its UWLForward delegate: the constructor sets wdAlterEgo, builds a
 * root context with no attributes or child nodes, then creates the delegate. wdDoInit and wdDoExit
 * subscribe to no events and only call the delegate. wdInvokeEventHandler turns the event
 * parameters of two inbound plug handlers into typed delegate arguments. wdFirePlugDone is the
 * only outbound navigation, and it sends no parameters. The UI tree places a message area ahead of
 * a view container that hosts the embedded forward component.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLForward;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IExternalUWLForwardInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InternalUWLForward extends GCIViewController implements IPrivateUWLForward, IGCIViewDelegate
{
	private static final long serialVersionUID = 8718710071261462302L;

	/**
	 * WebDynpro interface - do not modify or override           
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

	/**
	 * Framework-side view object that actions, UI elements, the component usage lookup and
	 * navigation all go through.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Set once in the constructor by wdInitContextNode and returned as-is by wdGetRootNode and
	 * wdGetContext.
	 */
	private IPrivateUWLForward.IContextNode contextNode;

	private void wdInitContextNode()
	{
		// The root node has no parent and, per infoContext, no attributes or child nodes.
		contextNode = new IPrivateUWLForward.IContextNode(this, infoContext, (Node)null);
	}

	@Override
	public IWDNode wdGetRootNode()
	{
		return (IWDNode)contextNode;
	}

	@Override
	public IPrivateUWLForward.IContextNode wdGetContext()
	{
		return contextNode;
	}

	@Override
	public IWDAction wdCreateAction(IPrivateUWLForward.WDActionEventHandler eventHandler, String text)
	{
		// Differs from wdCreateNamedAction only in passing null where that method passes the
		// action name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	@Override
	public IWDAction wdCreateNamedAction(IPrivateUWLForward.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	

	/**
	 * User sources           
	 */
	private final UWLForward delegate;

	public InternalUWLForward(IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context exists before the delegate is constructed with this, so the delegate can
		// read it right away.
		wdInitContextNode();
		delegate = new UWLForward(this);
	}

	@Override
	public IWDViewController wdGetAPI()
	{
		return (IWDViewController)wdAlterEgo;
	}

	@Override
	public void wdDoInit()
	{
		// No event subscriptions are made here, so the only handlers reached are the plug handlers
		// dispatched below.
		delegate.wdDoInit();
	}

	@Override
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	@Override
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// Handler names are matched exactly; each branch returns null because the delegate methods
		// return nothing.
		if("onPlughandleReturn".equals(handlerName))
		{
			// providerStatus is read as a raw List, with no check on its element type, and
			// canReturnToDetailPage is read as a boolean.
			delegate.onPlughandleReturn(event, (List)event.getObject("providerStatus", List.class), event.getBoolean("canReturnToDetailPage"));
			return null;
		}
		else if("onPlugStartForwardItem".equals(handlerName))
		{
			// itemId is read as a primitive long and actionId as a string, both taken from the
			// plug's event parameters.
			delegate.onPlugStartForwardItem(event, event.getLong("itemId"), event.getString("actionId"));
			return null;
		}
		else
		{
			// Any other handler name, null included, lands here; the message names the handler and
			// the event so a wiring mismatch can be traced.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	public void onPlughandleReturn(IWDCustomEvent wdEvent, List _providerStatus, boolean _canReturnToDetailPage)
	{   
		// Same call as the onPlughandleReturn branch of wdInvokeEventHandler, for callers that
		// hold typed arguments.
		delegate.onPlughandleReturn(wdEvent, _providerStatus, _canReturnToDetailPage);
	}

	public void onPlugStartForwardItem(IWDCustomEvent wdEvent, long _itemId, String _actionId)
	{   
		delegate.onPlugStartForwardItem(wdEvent, _itemId, _actionId);
	}

	@Override
	public IExternalUWLForwardInterface wdGetUWLForwardInterface()
	{
		// Returns the interface controller of the component usage named UWLForward; this view
		// looks up no public controllers.
		return (com.sap.netweaver.bc.uwl.ui.forward.wdp.IExternalUWLForwardInterface) wdAlterEgo.getComponentGCI().getComponentUsage("UWLForward").getInterfaceController();
	}

	@Override
	public IWDViewElement wdCreateUITree()
	{
		// Root container with a flow layout; MessageArea1 is added before UWLForwardContainer, so
		// the children follow in that order.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)_RootUIElementContainer.createLayout(IWDFlowLayout.class);
		IWDMessageArea _MessageArea1 = (IWDMessageArea)wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1");
			IWDFlowData _MessageArea1__LayoutData = (IWDFlowData)_MessageArea1.createLayoutData(IWDFlowData.class);
		_RootUIElementContainer.addChild(_MessageArea1);
		IWDViewContainerUIElement _UWLForwardContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "UWLForwardContainer");
		_RootUIElementContainer.addChild(_UWLForwardContainer);
		return _RootUIElementContainer;
	}

	@Override
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		// Rendering changes go to a static method of UWLForward, which receives this controller
		// and its context.
		UWLForward.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}//Redirect IGCIUIEventHandler implemntation
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The framework passes the menu manager as Object; it is cast to IWDContextMenuManager for
		// the delegate.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	@Override
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}

	@Override
	public void wdFirePlugDone()
	{
		// Done carries no parameters, so an empty map is passed.
		Map<String, Object> parameters = Collections.<String, Object>emptyMap();
		wdAlterEgo.navigate("Done", parameters);
	}
}
