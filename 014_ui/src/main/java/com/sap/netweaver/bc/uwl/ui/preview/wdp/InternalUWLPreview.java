/*
 * Builds the preview component's main controller, which the framework drives through lifecycle
 * hooks and which hands each of them unchanged to a UWLPreview delegate. The constructor stores
 * the alter ego, builds the context tree and only then creates the delegate. The context is a
 * single root "Context" node holding one "StateInformation" value node. Actions and the API handle
 * come from the stored alter ego. Custom events are not dispatched here, because the event handler
 * entry always throws.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.UWLPreview;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

public class InternalUWLPreview extends GCIComponentController implements IPrivateUWLPreview, IGCIComponentDelegate {

	private static final long serialVersionUID = 7574210629175654550L;

	private final IGCIComponent wdAlterEgo;
	private final UWLPreview delegate;

	/**
	 * Attribute names here are what InternalUWLPreviewInterface maps through the path
	 * ".UWLPreview.StateInformation", so renaming or removing one breaks that mapping.
	 */
	IGCINodeInfo infoStateInformation = GCIContext.createValueNode(
			"StateInformation",
			true,
			CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE,
			true,
			null, new IGCIAttributeInfo[] {
				GCIContext.createAttribute("appContext", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("configureGroup", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("excludeActions", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("dynamicViewSize", "ddic:com.sap.dictionary.integer", null, null, false, null),
				GCIContext.createAttribute("excludeSections", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("excludeDisplayAttributes", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("displayEmptyAttributeLabels", "ddic:com.sap.dictionary.boolean", null, null, false, null)
			}, (IGCINodeInfo[]) null);

	/**
	 * Must stay below infoStateInformation because instance field initializers run top to bottom
	 * and this one reads that field.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {
				infoStateInformation
			});

	private IPublicUWLPreview.IContextNode contextNode;

	/**
	 * The root node gets a null parent, which makes it the top of this controller's context tree.
	 */
	private void wdInitContextNode() {
		contextNode = new IPublicUWLPreview.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLPreview.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * Passes a null name, so the action is unnamed; wdCreateNamedAction differs only by passing
	 * the caller's name.
	 */
	public IWDAction wdCreateAction(IPrivateUWLPreview.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateUWLPreview.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Instance field initializers run right after super returns, so infoContext is ready when
	 * wdInitContextNode runs. The delegate is created last, so anything it reads from this
	 * controller during construction is already set.
	 */
	public InternalUWLPreview(IGCIComponent alterEgo) {
		
		super(alterEgo);

		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLPreview(this);
	}

	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * Throws for every handler name, and the message reads event.getName(), so a null event raises
	 * a NullPointerException instead.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	
	/**
	 * Looks up, through the alter ego's component, the component usage registered under the name
	 * "CustomUserDecision".
	 */
	public IWDComponentUsage wdGetCustomUserDecisionComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("CustomUserDecision");
	}

	
}
