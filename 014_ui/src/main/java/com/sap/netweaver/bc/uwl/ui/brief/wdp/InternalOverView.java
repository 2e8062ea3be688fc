/*
 * Component controller for the OverView component: it declares the context metadata, builds the
 * root node from it and forwards every lifecycle callback to an OverView instance. The root
 * Context node carries a Map attribute Parameters and two child value nodes: StateInformation,
 * with six string attributes and the integer delayOnOutdated, and NavParams, with a single Map
 * attribute adapter. Actions and the UWLMain component usage come from the framework-side alter
 * ego passed to the constructor.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalOverView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverView, IGCIComponentDelegate
{

	private static final long serialVersionUID = 8609337914695966446L;
	private final IGCIComponent wdAlterEgo;
	private final com.sap.netweaver.bc.uwl.ui.brief.OverView delegate;

	/**
	 * Declared before infoContext on purpose: instance fields initialise in textual order, and
	 * infoContext's child array reads this field and infoNavParams, which would still be null if
	 * declared after it. The attribute order here fixes the positional indices of typed accessors;
	 * delayOnOutdated is seventh, so index 6.
	 */
	IGCINodeInfo infoStateInformation = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("StateInformation", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]
	{
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("selectedViewId", "ddic:com.sap.dictionary.string", null, null, false, null), com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("configureGroup", "ddic:com.sap.dictionary.string", null, null,
					false, null), com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("defaultNavigationId", "ddic:com.sap.dictionary.string", null, null, false, null), com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("selectedNavigationId",
					"ddic:com.sap.dictionary.string", null, null, false, null), com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("defaultViewId", "ddic:com.sap.dictionary.string", null, null, false, null),
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("appContext", "ddic:com.sap.dictionary.string", null, null, false, null),
			com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("delayOnOutdated", "ddic:com.sap.dictionary.integer", null, null, false, null)
	}, (IGCINodeInfo[]) null);
	IGCINodeInfo infoNavParams = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("NavParams", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, new IGCIAttributeInfo[]
	{ com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("adapter", "java:java.util.Map", null, null, false, null) }, (IGCINodeInfo[]) null);
	IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, new IGCIAttributeInfo[]
	{ com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("Parameters", "java:java.util.Map", null, null, false, null) }, new IGCINodeInfo[]
	{ infoStateInformation, infoNavParams });

	private IPublicOverView.IContextNode contextNode;

	private void wdInitContextNode()
	{
		// Runs from the constructor, after all metadata fields are set, and builds the root with a
		// null parent.
		contextNode = new IPublicOverView.IContextNode(this, infoContext, (Node) null);

	}

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicOverView.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverView.WDActionEventHandler eventHandler, String text)
	{
		// A null name yields an unnamed action; wdCreateNamedAction passes the given name instead.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverView.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order matters: the alter ego and the context are set up before the OverView delegate is
	 * built, so both already exist if its constructor reaches them through this controller.
	 */
	public InternalOverView(IGCIComponent alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();

		delegate = new com.sap.netweaver.bc.uwl.ui.brief.OverView(this);
	}

	public IWDComponent wdGetAPI()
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

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
	{
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// No custom event handlers are declared, so every handler name ends in
		// NoSuchMethodException naming the handler and the event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLMainComponentUsage()
	{
		// Looks the usage up by the name "UWLMain" on the component's GCI side.
		return wdAlterEgo.getComponentGCI().getComponentUsage("UWLMain");
	}

}
