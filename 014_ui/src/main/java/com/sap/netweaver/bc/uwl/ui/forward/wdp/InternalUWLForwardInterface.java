/*
 * Implements the forward component's interface controller. Its context maps the single attribute
 * inSeperateWindow onto the UWLForward controller. Its one public operation, initializeSettings,
 * reaches the UWLForwardInterface delegate by three routes: a direct call, dispatch by number
 * through wdMethodMap and wdInvokeMethod, and the External wrapper returned by
 * wdGetExternalInterface. It can also fire the initializeForwardSettings event and hand out the
 * UWLForward controller's public interface.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLForwardInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web Dynpro (Java) GCI interface controller: InternalUWLForwardInterface
 */
public class InternalUWLForwardInterface extends GCIInterfaceController implements IPrivateUWLForwardInterface, IGCIExternalControllerDelegate
{
	private static final long serialVersionUID = -4217636262392107357L;

	// Internal member variables and constants
	private final IGCIExternalController wdAlterEgo;
	private final UWLForwardInterface delegate;
	/**
	 * Maps inSeperateWindow onto the path .UWLForward.inSeperateWindow, the attribute of that name
	 * in the UWLForward controller's context.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
	new IGCIAttributeInfo[] { 
		GCIContext.createMappedAttribute("inSeperateWindow", ".UWLForward.inSeperateWindow", false)
	}
	, (IGCINodeInfo[])null); 
	
	private IPublicUWLForwardInterface.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		contextNode = new IPublicUWLForwardInterface.IContextNode(this, infoContext, (Node) null);
	}


	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}


	public IPublicUWLForwardInterface.IContextNode wdGetContext()
	{
		return contextNode;
	}


	public IWDAction wdCreateAction( IPrivateUWLForwardInterface.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}


	public IWDAction wdCreateNamedAction( IPrivateUWLForwardInterface.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}


	public InternalUWLForwardInterface(IGCIExternalController alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLForwardInterface(this);
	}


	public IWDController wdGetAPI()
	{
		return wdAlterEgo;
	}


	public void wdDoInit()
	{
		delegate.wdDoInit();
	}


	public void wdDoExit()
	{
		delegate.wdDoExit();
	}


	/**
	 * Direct entry point. External and wdInvokeMethod end at the same delegate method.
	 */
	public void initializeSettings( List _itemIds, String _actionId )
	{
		delegate.initializeSettings( _itemIds, _actionId );
	}


	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
	
	/**
	 * Name-to-number table read alongside wdInvokeMethod. The number 0 for initializeSettings must
	 * match case 0 in that switch.
	 */
	private static final Map<String,Integer> wdMethodMap;
	static
	{
		// Capacity 1 with load factor 1.0 holds the single entry without a resize.
		wdMethodMap = new HashMap<String,Integer>(1, 1.0F);
		wdMethodMap.put("initializeSettings", Integer.valueOf(0));
	}


	private External wdExternalInterface;
	public final Map<String,Integer> wdGetMethodMap()
	{
		return wdMethodMap;
	}


	/**
	 * Arguments arrive untyped. args[0] must be a List and args[1] a String, or the casts throw
	 * ClassCastException; fewer than two elements throw ArrayIndexOutOfBoundsException. Case 0
	 * returns null.
	 */
	public Object wdInvokeMethod( int methodNr, Object args[] ) throws Throwable
	{
		Object result = null;
		switch(methodNr)
		{
		case 0:
			delegate.initializeSettings((java.util.List)args[0], (java.lang.String)args[1]);
			return result;

		default:
			// Any number not listed in wdMethodMap, for example 1, ends here.
			throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}


	public IPublicUWLForward wdGetUWLForwardController()
	{
		return (IPublicUWLForward)wdAlterEgo.getComponentGCI().getPublicInterface("UWLForward");
	}


	/**
	 * Packs the two arguments under the keys itemIds and actionId, then fires
	 * initializeForwardSettings as an event of UWLForwardInterface. Handlers read the values under
	 * these same keys.
	 */
	public void wdFireEventInitializeForwardSettings( List _itemIds, String _actionId )
	{
		Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("itemIds", _itemIds);
		parameters.put("actionId", _actionId);
		wdAlterEgo.getComponentGCI().fireEvent("UWLForwardInterface", "initializeForwardSettings", parameters);
	}


	public IWDExternalControllerInterface wdCastTo( Class targetInterface )
	{
		// Always throws, so the external view is obtained through wdGetExternalInterface instead.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}


	public IWDExternalControllerInterface wdGetExternalInterface()
	{
		// Created on the first request and cached, so later calls return the same External.
		if(wdExternalInterface == null)
		{
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}
	
	/**
	 * Inner class so it can reach wdAlterEgo and the enclosing instance. Calls go through the
	 * outer initializeSettings rather than straight to the delegate.
	 */
	private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLForwardInterface
	{
		public External()
		{
			super(wdAlterEgo);
		}
		
		public void initializeSettings( List _itemIds, String _actionId )
		{
			InternalUWLForwardInterface.this.initializeSettings(_itemIds, _actionId);
		}
	}
}
