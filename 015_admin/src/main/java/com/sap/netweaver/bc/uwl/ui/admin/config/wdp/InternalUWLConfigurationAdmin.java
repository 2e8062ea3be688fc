package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/**
 * Generated base implementation of the <code>UWLConfigurationAdmin</code> Web Dynpro component controller.
 * <br>
 * The raw implementation can be found in {@link UWLConfigurationAdmin} class.
 */
public class InternalUWLConfigurationAdmin
	extends GCIComponentController
	implements IPrivateUWLConfigurationAdmin, IGCIComponentDelegate {
	private static final long serialVersionUID = 4367422163956545852L;

	private final IGCIComponent wdAlterEgo;

	IGCINodeInfo infoConfiguration = GCIContext.createValueNode(
		"Configuration",
		true,
		CMICardinality.MANY,
		CMICardinality.ZERO_TO_ONE,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("zip", "ddic:com.sap.dictionary.boolean", null, null, false, null)},
		null);

	IGCINodeInfo infoPersonalizedViews = GCIContext.createValueNode(
		"personalizedViews",
		true,
		CMICardinality.MANY,
		CMICardinality.MANY,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("viewName", "ddic:com.sap.dictionary.string", null, null, false, null)},
		null);

	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("message", "ddic:com.sap.dictionary.string", null, null, false, null)},
		new IGCINodeInfo[] {infoConfiguration, infoPersonalizedViews});

	private void wdInitContextNode() {
		contextNode =
			new IContextNode(
				this,
				infoContext,
				(Node) null);
	}
	private IContextNode contextNode;

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Root node Context 
	 */
	public IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLConfigurationAdmin(IGCIComponent alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLConfigurationAdmin(this);
	}

	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	private final UWLConfigurationAdmin delegate;

	/**
	 * Generated method to handle the component's initialization event.
	 * Forwards the event to <code>UWLConfigurationAdmin</code>.
	 * @see UWLConfigurationAdmin#wdDoInit()
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Generated method to handle the component's exit event.
	 * Forwards the event to <code>UWLConfigurationAdmin</code>.
	 * @see UWLConfigurationAdmin#wdDoExit()
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Generated method to handle the component's Post Processing event.
	 * Forwards the event to <code>UWLConfigurationAdmin</code>.
	 * @see UWLConfigurationAdmin#wdDoPostProcessing(boolean)
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	/**
	 * Generated method to handle the component's Before Navigation event.
	 * Forwards the event to <code>UWLConfigurationAdmin</code>.
	 * @see UWLConfigurationAdmin#wdDoBeforeNavigation(boolean)
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	/**
	 * Generated method to handle the ApplicationStateChange event.
	 * Forwards the event to <code>UWLConfigurationAdmin</code>.
	 * @see UWLConfigurationAdmin#wdDoApplicationStateChange(IWDApplicationStateChangeInfo, IWDApplicationStateChangeReturn)
	 */
	public void wdDoApplicationStateChange(
		IWDApplicationStateChangeInfo stateChangeInfo,
		IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * Method that is used to invoke an event handler method in the delegate
	 * from the template.
	 * @generated
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
		throws NoSuchMethodException {
		throw new NoSuchMethodException(
			"Eventhandler " + handlerName + " not found for event " + event.getName());
	}

}
