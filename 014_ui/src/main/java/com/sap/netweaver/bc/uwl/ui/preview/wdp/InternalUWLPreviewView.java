/*
 * Connects a Web Dynpro preview view to its UWLPreviewView delegate, which is built with this
 * instance and handles all real behaviour. The constructor builds a root context value node
 * holding two child nodes, Data and Controls, which are mapped to the matching nodes of the
 * UWLPreviewInterface controller. Init subscribes this view to two UWLPreviewInterface events and
 * exit unsubscribes them. The strings "displayPreview" and "resetPreview" passed there are the
 * same handler names that wdInvokeEventHandler dispatches on. Lifecycle hooks, event handlers,
 * context-menu and before-action calls are forwarded to the delegate, and other controllers are
 * found by name through the component.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.preview.UWLPreviewView;
import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IExternalUWLUserDecisionInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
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
import java.util.Map;

public class InternalUWLPreviewView
extends GCIViewController
implements IPrivateUWLPreviewView, IGCIViewDelegate
{
	private void wdInitContextNode()
	{
		// Creates the root context node with a null parent from the infoContext metadata, so it
		// must run only after the field initializers have built infoContext.
		contextNode = new IPrivateUWLPreviewView.IContextNode(this, infoContext, (Node) null);
	}

	@Override
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	@Override
	public IPrivateUWLPreviewView.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateUWLPreviewView.WDActionEventHandler eventHandler, String text)
	{
		// Passing null as the name creates an unnamed action; wdCreateNamedAction differs only by
		// passing a caller-supplied name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(IPrivateUWLPreviewView.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Data holds zero or one element mapped to ".UWLPreviewInterface.Data", and each attribute
	 * maps to the source attribute of the same name.
	 */
	IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Data", true, true, new IGCIAttributeInfo[]
		{
			GCIContext.createMappedAttribute("uwlView", "uwlView", false),
			GCIContext.createMappedAttribute("uwlItem", "uwlItem", false),
			GCIContext.createMappedAttribute("currentNavId", "currentNavId", false),
			GCIContext.createMappedAttribute("mainUwlView", "mainUwlView", false),
		}, (IGCINodeInfo[]) null);
	/**
	 * Controls follows the same pattern as Data, carrying the three display flags mapped from
	 * UWLPreviewInterface.
	 */
	IGCINodeInfo infoControls = GCIContext.createMappedNode("Controls", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Controls", true, true, new IGCIAttributeInfo[]
		{
			GCIContext.createMappedAttribute("displayMemos", "displayMemos", false),
			GCIContext.createMappedAttribute("displayHistory", "displayHistory", false),
			GCIContext.createMappedAttribute("displayAttachments", "displayAttachments", false),
		}, (IGCINodeInfo[]) null);
	/**
	 * infoContext must stay declared after infoData and infoControls, because field initializers
	 * run in textual order and a reordering would put null children into the root node.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {infoData,
	infoControls});
	private IPrivateUWLPreviewView.IContextNode contextNode;
	private final IGCIView wdAlterEgo;

	private final UWLPreviewView delegate;

	private static final long serialVersionUID = -7430411945226041575L;

	/**
	 * Field initializers run after super, so the context metadata exists before wdInitContextNode;
	 * the delegate is created last so it receives a fully initialized controller.
	 */
	public InternalUWLPreviewView(IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLPreviewView(this);
	}

	@Override
	public IWDViewController wdGetAPI()
	{
		return wdAlterEgo;
	}

	@Override
	public void wdDoInit()
	{
		// Handler and event names here must match wdInvokeEventHandler's dispatch strings for the
		// subscribed events to reach the delegate.
		wdAlterEgo.subscribeSelfToEvent("displayPreview", null, "UWLPreviewInterface", "loadPreviewDisplay");
wdAlterEgo.subscribeSelfToEvent("resetPreview", null, "UWLPreviewInterface", "resetPreview");
		delegate.wdDoInit();
	}

	@Override
	public void wdDoExit()
	{
// The arguments mirror the wdDoInit subscriptions exactly, so each subscription is removed before
// the delegate's exit runs.
wdAlterEgo.unsubscribeSelfFromEvent("displayPreview", null, "UWLPreviewInterface", "loadPreviewDisplay");
wdAlterEgo.unsubscribeSelfFromEvent("resetPreview", null, "UWLPreviewInterface", "resetPreview");
		delegate.wdDoExit();
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		if ("displayPreview".equals(handlerName))
		{
			// The "item", "view" and "currentNavId" event parameters are unpacked and cast here,
			// so a parameter of another type fails with a ClassCastException before reaching the
			// delegate.
			delegate.displayPreview(event,
(Item) event.getObject("item", com.sap.netweaver.bc.uwl.Item.class),
(UWLView) event.getObject("view", com.sap.netweaver.bc.uwl.config.UWLView.class),
event.getString("currentNavId")
			);
			return null;
		}
		if ("resetPreview".equals(handlerName))
		{
			delegate.resetPreview(event );
			return null;
		}
		if ("onPlugReturnToCaller".equals(handlerName))
		{
			delegate.onPlugReturnToCaller(event);
			return null;
		}
		// Any handler name other than the three above ends here, and the message reports both the
		// unknown handler and the event name.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * This direct call path reaches the same delegate method as the "displayPreview" branch of
	 * wdInvokeEventHandler.
	 */
	@Override
	public void displayPreview(IWDCustomEvent wdEvent, Item _item, com.sap.netweaver.bc.uwl.config.UWLView _view, String _currentNavId)
	{
		delegate.displayPreview(wdEvent, _item, _view, _currentNavId);
	}

	@Override
	public void resetPreview(IWDCustomEvent wdEvent)
	{
		delegate.resetPreview(wdEvent);
	}

	@Override
	public void onPlugReturnToCaller(IWDCustomEvent wdEvent)
	{
		delegate.onPlugReturnToCaller(wdEvent);
	}

	public IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController()
	{
		// Each controller getter looks up the component's public interface by name and casts it,
		// so a renamed controller yields null or a ClassCastException here.
		return (IPublicUWLCustomPreviewInterfaceView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomPreviewInterfaceView");
	}

	public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController()
	{
		return (IPublicUWLPreviewInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
	}

	public IPublicUWLService wdGetUWLServiceController()
	{
		return (IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
	}

	public IExternalUWLUserDecisionInterface wdGetCustomUserDecisionInterface()
	{
		// Returns the interface controller of the "CustomUserDecision" component usage;
		// wdGetCustomUserDecisionComponentUsage returns the usage itself from the same lookup.
		return (IExternalUWLUserDecisionInterface) wdAlterEgo.getComponentGCI().getComponentUsage("CustomUserDecision").getInterfaceController();
	}

	public IWDComponentUsage wdGetCustomUserDecisionComponentUsage()
	{
		return wdAlterEgo.getComponentGCI().getComponentUsage("CustomUserDecision");
	}

	public IWDViewElement wdCreateUITree()
	{
		   // Builds a full-width transparent container with a grid layout whose only child is the
		   // PreviewContainer view container.
		   IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		   _RootUIElementContainer.setWidth("100%");
		   IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		   IWDViewContainerUIElement _PreviewContainer = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "PreviewContainer");
		   IWDGridData _PreviewContainer__LayoutData = (IWDGridData) _PreviewContainer.createLayoutData(IWDGridData.class);
		   // The cell design and alignments are resolved from their string names through valueOf.
		   _PreviewContainer__LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.valueOf("fill3"));
		   _PreviewContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		   _PreviewContainer__LayoutData.setPaddingBottom("3px");
		   _PreviewContainer__LayoutData.setPaddingLeft("15px");
		   _PreviewContainer__LayoutData.setPaddingRight("15px");
		   _PreviewContainer__LayoutData.setPaddingTop("3px");
		   _PreviewContainer__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
		   _PreviewContainer__LayoutData.setWidth("100%");
		   _RootUIElementContainer.addChild(_PreviewContainer);
		   return _RootUIElementContainer;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		// The static delegate method receives this controller and its context explicitly, since it
		// has no instance of its own.
		UWLPreviewView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The manager arrives as Object and is cast to IWDContextMenuManager before delegation.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	@Override
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}

	@Override
	public void wdFirePlugStartUserDecisionDisplay()
	{
		// The StartUserDecisionDisplay plug is fired with an empty, immutable parameter map.
		Map<String, Object> parameters = Collections.emptyMap();
wdAlterEgo.navigate( "StartUserDecisionDisplay", parameters );
	}

}
