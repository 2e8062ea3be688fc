/*
 * Backs the forward component's interface view. The view owns no context and builds only a view
 * container named after itself. Inbound onPlugDefault navigation is routed to
 * UWLForwardInterfaceView, either by name through wdInvokeEventHandler or through the direct
 * method. Leaving the view fires the returnToCallingPage plug with provider status and a return
 * flag. Init, exit, view modification and before-action hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLForwardInterfaceView;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web Dynpro (Java) GCI interface view: InternalUWLForwardInterfaceView
 */
public class InternalUWLForwardInterfaceView extends GCIInterfaceViewController implements IPrivateUWLForwardInterfaceView, IGCIViewDelegate
{
	private static final long serialVersionUID = -8743883880930548383L;

	// Internal member variables and constants
	private final IGCIView wdAlterEgo;
	/**
	 * Created in the constructor and receives onPlugDefault. Unlike in the controllers, init and
	 * exit are not passed on to it.
	 */
	private final UWLForwardInterfaceView delegate;
	public IWDNode wdGetRootNode()
	{
		// The view has no context of its own, so callers get null here.
		return null;
	}


	public IWDAction wdCreateAction( IPrivateUWLForwardInterfaceView.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}


	public IWDAction wdCreateNamedAction( IPrivateUWLForwardInterfaceView.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}


	public InternalUWLForwardInterfaceView(IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		delegate = new UWLForwardInterfaceView(this);
	}


	public IWDViewController wdGetAPI()
	{
		return wdAlterEgo;
	}


	public void wdDoInit()
	{
	}


	public void wdDoExit()
	{
	}


	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		// Exact, case-sensitive name match. Any other handler name falls through and throws
		// NoSuchMethodException.
		if ("onPlugDefault".equals(handlerName))
		{
			delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}


	public void onPlugDefault( IWDCustomEvent wdEvent )
	{
		delegate.onPlugDefault( wdEvent );
	}


	public IPublicUWLForwardInterface wdGetUWLForwardInterfaceController()
	{
		return (IPublicUWLForwardInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLForwardInterface");
	}


	public IWDViewElement wdCreateUITree() {
        // Creates a single view container element whose id is the view's own name.
        return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
    }


	public void wdDoModifyView( IWDView view, boolean firstTime )
	{
	}


	public void wdDoBeforeAction( IWDBeforeAction validation )
	{
	}


	/**
	 * The map keys providerStatus and canReturnToDetailPage must match the plug's parameter names.
	 * The boolean is boxed when stored in the map.
	 */
	public void wdFirePlugReturnToCallingPage( List _providerStatus, boolean _canReturnToDetailPage )
	{
		Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("providerStatus", _providerStatus);
		parameters.put("canReturnToDetailPage", _canReturnToDetailPage);
		wdAlterEgo.navigate("returnToCallingPage", parameters);
	}
}
