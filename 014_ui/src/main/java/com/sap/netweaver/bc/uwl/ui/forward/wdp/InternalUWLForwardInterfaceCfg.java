/*
 * Configuration controller of the forward component, wrapping UWLForwardInterfaceCfg. Init and
 * exit go to that delegate. The context root has no attributes or children, and no public
 * operations or event handlers are dispatched, so both numbered dispatch and handler dispatch end
 * in NoSuchMethodException. The external view is created lazily and adds nothing to its base
 * class.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLForwardInterfaceCfg;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Web Dynpro (Java) GCI configuration controller: InternalUWLForwardInterfaceCfg
 */
public class InternalUWLForwardInterfaceCfg extends GCIConfigurationController implements IPrivateUWLForwardInterfaceCfg, IGCIExternalControllerDelegate
{
	private static final long serialVersionUID = -6827758462949688187L;

	// Internal member variables and constants
	private final IGCIExternalController wdAlterEgo;
	/**
	 * Created with this controller at the end of the constructor, and receives only init and exit.
	 */
	private final UWLForwardInterfaceCfg delegate;
	/**
	 * Null attribute and child arrays, so the context holds nothing beyond the root node itself.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
	(IGCIAttributeInfo[])null, (IGCINodeInfo[])null); 
	
	private IPublicUWLForwardInterfaceCfg.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		contextNode = new IPublicUWLForwardInterfaceCfg.IContextNode(this, infoContext, (Node) null);
	}


	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}


	public IPublicUWLForwardInterfaceCfg.IContextNode wdGetContext()
	{
		return contextNode;
	}


	public IWDAction wdCreateAction( IPrivateUWLForwardInterfaceCfg.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}


	public IWDAction wdCreateNamedAction( IPrivateUWLForwardInterfaceCfg.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}


	/**
	 * The context is built before the delegate, so the delegate is created with a controller that
	 * already owns its root node.
	 */
	public InternalUWLForwardInterfaceCfg(IGCIExternalController alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLForwardInterfaceCfg(this);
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


	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
	
	private static final Map<String,Integer> wdMethodMap;
	static
	{
		// Capacity 0 because no operation names are registered here.
		wdMethodMap = new HashMap<String,Integer>(0, 1.0F);
	}


	private External wdExternalInterface;
	public final Map<String,Integer> wdGetMethodMap()
	{
		return wdMethodMap;
	}


	/**
	 * With no cases, every methodNr, including 0, reaches default and throws.
	 */
	public Object wdInvokeMethod( int methodNr, Object args[] ) throws Throwable
	{
		Object result = null;
		switch(methodNr)
		{
		default:
			throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}


	public IWDExternalControllerInterface wdCastTo( Class targetInterface )
	{
		// Always throws UnsupportedOperationException. The external view comes from
		// wdGetExternalInterface.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}


	public IWDExternalControllerInterface wdGetExternalInterface()
	{
		// Built on first request and reused on every later call.
		if(wdExternalInterface == null)
		{
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}
	
	/**
	 * Declares no methods of its own, so everything it offers comes from
	 * GCIExternalControllerInterface.
	 */
	private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLForwardInterfaceCfg
	{
		public External()
		{
			super(wdAlterEgo);
		}
		
	}
}
