/*
 * Interface controller of the OverView component: it builds an empty root context, forwards
 * wdDoInit and wdDoExit to an OverViewInterface delegate and exposes an external interface to
 * users of the component. Its method table is empty, so method invocation by number always fails,
 * and wdCastTo always throws. The external interface object is created on first request and reused
 * after that.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.HashMap;
import java.util.Map;

public class InternalOverViewInterface extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController implements com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverViewInterface, IGCIExternalControllerDelegate
{

	private static final long serialVersionUID = -1431818257428085705L;
	private final IGCIExternalController wdAlterEgo;
	private final com.sap.netweaver.bc.uwl.ui.brief.OverViewInterface delegate;

	/**
	 * Root node with no attributes and no child nodes, so this controller's context carries no
	 * data.
	 */
	IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicOverViewInterface.IContextNode contextNode;

	private void wdInitContextNode()
	{
		contextNode = new IPublicOverViewInterface.IContextNode(this, infoContext, (Node) null);

	}

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicOverViewInterface.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverViewInterface.WDActionEventHandler eventHandler, String text)
	{
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverViewInterface.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The context is built before the delegate so it already exists if the OverViewInterface
	 * constructor uses this controller.
	 */
	public InternalOverViewInterface(IGCIExternalController alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new com.sap.netweaver.bc.uwl.ui.brief.OverViewInterface(this);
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

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// No event handlers are declared here, so any handler name raises NoSuchMethodException.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Maps method names to the numbers wdInvokeMethod switches on; it is empty, with capacity 0
	 * and load factor 1.0, and static, so all instances share it and no name resolves.
	 */
	private final static Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, (float) 1.0);

	private External wdExternalInterface;

	public final Map<String, Integer> wdGetMethodMap()
	{
		return wdMethodMap;
	}

	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
	{
		Object result = null;

		// Only the default branch exists, so every method number, valid or not, throws
		// NoSuchMethodException.
		switch (methodNr)
		{
		default:
			throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}

	}

	public IWDExternalControllerInterface wdCastTo(Class targetInterface)
	{
		// Always throws; callers get the external view through wdGetExternalInterface instead.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	public IWDExternalControllerInterface wdGetExternalInterface()
	{
		// Built on first call and kept in the field, so later calls return the same object.
		if (wdExternalInterface == null)
		{
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}

	/**
	 * Hands the outer controller's alter ego to the base class and adds no members of its own, so
	 * it offers only what that base class and IExternalOverViewInterface provide.
	 */
	private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalOverViewInterface
	{

		public External()
		{
			super(InternalOverViewInterface.this.wdAlterEgo);
		}

	}

}
