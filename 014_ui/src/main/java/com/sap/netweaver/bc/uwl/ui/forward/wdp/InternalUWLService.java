/*
 * Custom controller that passes init, exit and two services, the user locale and a ServiceHelper,
 * straight through to a UWLService instance. That instance is created in the constructor once the
 * empty context root exists. No event handlers are dispatched: every name ends in
 * NoSuchMethodException.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

import java.util.Locale;

public class InternalUWLService extends GCICustomController implements IPrivateUWLService, IGCICustomControllerDelegate
{
	private static final long serialVersionUID = -2944325288329886485L;

	// Internal member variables and constants
	private final IGCICustomController wdAlterEgo;
	private final UWLService delegate;
	/**
	 * Root with null attribute and child arrays, so the context carries no data.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
	(IGCIAttributeInfo[])null, (IGCINodeInfo[])null); 
	
	private IPublicUWLService.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		contextNode = new IPublicUWLService.IContextNode(this, infoContext, (Node) null);
	}


	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}


	public IPublicUWLService.IContextNode wdGetContext()
	{
		return contextNode;
	}


	public IWDAction wdCreateAction( IPrivateUWLService.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}


	public IWDAction wdCreateNamedAction( IPrivateUWLService.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}


	public InternalUWLService(IGCICustomController alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// Created after wdInitContextNode, so the context already exists when UWLService is
		// constructed with this controller.
		delegate = new UWLService(this);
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
	 * Returns whatever the delegate returns, so the controller adds no logic of its own.
	 */
	public Locale getUserLocale()
	{
		return delegate.getUserLocale();
	}


	/**
	 * Callers in other controllers get the same helper the delegate supplies, through this method.
	 */
	public ServiceHelper getUWLServiceHelper()
	{
		return delegate.getUWLServiceHelper();
	}


	/**
	 * Every call throws, naming the handler and the event.
	 */
	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
}
