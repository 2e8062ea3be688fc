/*
 * Interface view controller that hands its single inbound plug, onPlugDefault, to a
 * UWLItemDetailInterfaceView delegate. It has no context, and its init, exit, modify and
 * before-action hooks do nothing. Its UI tree is a single view container element named after
 * wdAlterEgo.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLItemDetailInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

public class InternalUWLItemDetailInterfaceView extends GCIInterfaceViewController implements IPrivateUWLItemDetailInterfaceView, IGCIViewDelegate
{
	private static final long serialVersionUID = -3045028792465113685L;

	/**
	 * WebDynpro interface - do not modify or override           
	 */

	private final IGCIView wdAlterEgo;

	@Override
	public IWDNode wdGetRootNode()
	{
		// No context node is built for this interface view, so callers get null here and must not
		// dereference it.
		return null;
	}



	@Override
	public IWDAction wdCreateAction(IPrivateUWLItemDetailInterfaceView.WDActionEventHandler eventHandler, String text)
	{
		// Differs from wdCreateNamedAction only in passing null where that method passes the
		// action name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	@Override
	public IWDAction wdCreateNamedAction(IPrivateUWLItemDetailInterfaceView.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	

	/**
	 * User sources           
	 */
	private final UWLItemDetailInterfaceView delegate;

	public InternalUWLItemDetailInterfaceView(IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// With no context to build, the delegate is created right after wdAlterEgo is set.
		delegate = new UWLItemDetailInterfaceView(this);
	}

	@Override
	public IWDViewController wdGetAPI()
	{
		return (IWDViewController)wdAlterEgo;
	}

	/**
	 * Does nothing, and the delegate is not told of init or exit.
	 */
	@Override
	public void wdDoInit()
	{
	}

	@Override
	public void wdDoExit()
	{
	}

	@Override
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// onPlugDefault is the only handler name accepted; any other name, null included, throws
		// NoSuchMethodException.
		if("onPlugDefault".equals(handlerName))
		{
			delegate.onPlugDefault(event);
			return null;
		}
		else
		{
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	public void onPlugDefault(IWDCustomEvent wdEvent)
	{   
		delegate.onPlugDefault(wdEvent);
	}

	@Override
	public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController()
	{
		// Both lookups ask the component for a public controller by name and cast it to the
		// matching interface.
		return (com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLDetailInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLDetailInterface");
	}

	@Override
	public IPublicUWLService wdGetUWLServiceController()
	{
		return (com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
	}

	@Override
	public IWDViewElement wdCreateUITree()
	{
		// The single element is a view container named by wdAlterEgo.getName(), so its id follows
		// the view's own name.
		return (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}

	@Override
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
	}

	@Override
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
	}

}
