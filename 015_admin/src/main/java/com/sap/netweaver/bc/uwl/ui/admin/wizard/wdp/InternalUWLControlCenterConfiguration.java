/*
 * Acts as the component controller for UWLControlCenterConfiguration. It owns one context node
 * with NewConfigurationName and SelectedConfigurationName and forwards every lifecycle hook to a
 * delegate built with this object, including post-processing, before-navigation and application
 * state changes. No event handlers are declared, so wdInvokeEventHandler rejects every name. Two
 * component usages, UWLConfigurationAdmin and UWLPersonalization, are looked up by name through
 * the framework component.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration;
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

public class InternalUWLControlCenterConfiguration extends GCIComponentController implements IPrivateUWLControlCenterConfiguration, IGCIComponentDelegate {
	

	private static final long serialVersionUID = -627266686528924945L;
	private final IGCIComponent wdAlterEgo;
	private final UWLControlCenterConfiguration delegate;
	
    /**
     * Root node metadata: exactly one element holding two string attributes and no child nodes.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute("NewConfigurationName", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("SelectedConfigurationName", "ddic:com.sap.dictionary.string", null, null, false, null),
			}, (IGCINodeInfo[])null
		);

	private IPublicUWLControlCenterConfiguration.IContextNode contextNode;
		
	private void wdInitContextNode() {
		this.contextNode = new IPublicUWLControlCenterConfiguration.IContextNode(this, infoContext, (Node)null);
		
	}
	
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	public IPublicUWLControlCenterConfiguration.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateUWLControlCenterConfiguration.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateUWLControlCenterConfiguration.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The context node is set before the delegate is created, so wdGetContext is non-null if the
	 * delegate uses it while being built; no actions are registered here.
	 */
	public InternalUWLControlCenterConfiguration(IGCIComponent alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLControlCenterConfiguration(this);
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
	 * Every handler name ends here in NoSuchMethodException, whose message names the handler and
	 * the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler "+handlerName+ " not found for event "+event.getName());
	}
	
	/**
	 * Fetches the usage by name from the framework component on every call rather than keeping it
	 * in a field; a name unknown to the framework is passed through as is.
	 */
	public IWDComponentUsage wdGetUWLConfigurationAdminComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("UWLConfigurationAdmin"); 
	}
	
	public IWDComponentUsage wdGetUWLPersonalizationComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("UWLPersonalization"); 
	}
	
}
