/*
 * Implements a Web Dynpro custom controller whose root context is a single value node with no
 * attributes and no child nodes. It forwards init, exit, getUserLocale and getUWLServiceHelper to
 * a UWLService delegate constructed with this instance. Because no event handlers are declared,
 * wdInvokeEventHandler throws for every name it receives.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.UWLService;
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

public class InternalUWLService
extends GCICustomController
implements IPrivateUWLService, IGCICustomControllerDelegate
{
	private void wdInitContextNode()
	{
		// Creates the root node with a null parent from infoContext; the field initializer has
		// already run because it executes before the constructor body.
		contextNode = new IPublicUWLService.IContextNode(this, infoContext, (Node) null);
	}

	@Override
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	@Override
	public IPublicUWLService.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateUWLService.WDActionEventHandler eventHandler, String text)
	{
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(IPrivateUWLService.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Exactly one root element, with null attribute and child arrays, so the context holds no data
	 * of its own.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	private IPublicUWLService.IContextNode contextNode;
	private final IGCICustomController wdAlterEgo;

	private final UWLService delegate;

	private static final long serialVersionUID = -984068008294487473L;

	/**
	 * wdAlterEgo is assigned before wdInitContextNode, and the delegate is created last so it sees
	 * an initialized context.
	 */
	public InternalUWLService(IGCICustomController alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLService(this);
	}

	@Override
	public IWDController wdGetAPI()
	{
		return wdAlterEgo;
	}

	@Override
	public void wdDoInit()
	{
		delegate.wdDoInit();
	}

	@Override
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	@Override
	public Locale getUserLocale()
	{
		// The locale and the service helper both come entirely from the delegate, and this
		// controller adds no logic of its own.
		return delegate.getUserLocale();
	}

	@Override
	public ServiceHelper getUWLServiceHelper()
	{
		return delegate.getUWLServiceHelper();
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// No handler is registered, so every call fails and the message names both the handler and
		// the event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

}
