package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterface;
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
import java.util.Map;

/**
 * Generated ExternalController base implementation of the <code>UWLConfigurationAdminInterface</code> Web Dynpro external controller interface. 
 * <br>
 * The raw implementation can be found in {@link UWLConfigurationAdminInterface} class.
 */
public class InternalUWLConfigurationAdminInterface
	extends GCIInterfaceController
	implements IPrivateUWLConfigurationAdminInterface, IGCIExternalControllerDelegate {
	private static final long serialVersionUID = -5399388345885161299L;

	private final IGCIExternalController wdAlterEgo;

	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("configurationName", "ddic:com.sap.dictionary.string", null, null, false, null)},
		null);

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

	public InternalUWLConfigurationAdminInterface(IGCIExternalController alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLConfigurationAdminInterface(this);
	}

	public IWDController wdGetAPI() {
		return wdAlterEgo;
	}

	private final UWLConfigurationAdminInterface delegate;

	/**
	 * Generated method to handle the controller's initialization event.
	 * Forwards the event to <code>UWLConfigurationAdminInterface</code>.
	 * @see UWLConfigurationAdminInterface#wdDoInit()
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Generated method to handle the controller's exit event.
	 * Forwards the event to <code>UWLConfigurationAdminInterface</code>.
	 * @see UWLConfigurationAdminInterface#wdDoExit()
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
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

	// Map for method names in external interface UWLConfigurationAdminInterface
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1F);

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	/**
	 * Invokes the external interface method with the given number.
	 * @generated
	 */		
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		switch (methodNr) {
			default:
				throw new NoSuchMethodException(
					"Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}
	
	public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	private External wdExternalInterface;
	public IWDExternalControllerInterface wdGetExternalInterface() {
		if(wdExternalInterface == null) {
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}
	

	private class External extends GCIExternalControllerInterface 
	implements IWDExternalControllerInterface, IExternalUWLConfigurationAdminInterface {
		public External() {
			super(wdAlterEgo);
		}
	}
	

}
