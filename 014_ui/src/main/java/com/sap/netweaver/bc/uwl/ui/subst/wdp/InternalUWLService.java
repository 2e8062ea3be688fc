/*
 * Runs a Web Dynpro custom controller whose root context has no attributes and no child nodes. The
 * constructor builds that context and then creates a UWLService delegate with this controller.
 * Lifecycle hooks, getUserLocale and getUWLServiceHelper all forward to that delegate. No event
 * handlers are declared, so every handler dispatch throws.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLService;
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

public class InternalUWLService extends GCICustomController implements IPrivateUWLService, IGCICustomControllerDelegate {

	private static final long serialVersionUID = 8445308284642249902L;
	/**
	 * Framework-side controller object, used to create actions and returned as the API.
	 */
	private final IGCICustomController wdAlterEgo;	
	private final UWLService delegate;

	/**
	 * Empty root: both the attribute and child-node arrays are null.
	 */
	IGCINodeInfo	infoContext =	GCIContext.createValueNode("Context", true, CMICardinality.ONE, //$NON-NLS-1$
	                                                                  CMICardinality.ONE, true,
	                                                            null,
	                                   (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicUWLService.IContextNode contextNode;
	private void wdInitContextNode() {
		this.contextNode = new IPublicUWLService.IContextNode(this, this.infoContext, (Node) null);
	}

	@Override
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}
	public IPublicUWLService.IContextNode wdGetContext() {
		return this.contextNode;
	}
	@Override
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	@Override
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The context is built before the delegate receives this, so the root node already exists when
	 * UWLService is constructed.
	 */
	public InternalUWLService(IGCICustomController alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		this.delegate = new UWLService(this);
	}

	@Override
	public IWDController wdGetAPI() {
		return this.wdAlterEgo;
	}
	@Override
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}
	@Override
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Both service accessors return whatever the delegate provides, without caching.
	 */
	@Override
	public Locale getUserLocale() {
		return this.delegate.getUserLocale();
	}
	@Override
	public ServiceHelper getUWLServiceHelper() {
		return this.delegate.getUWLServiceHelper();
	}


	/**
	 * Always throws, because this controller has no handler names to match, whatever handlerName
	 * is passed.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// Issue a NoSuchMethodException to the runtime to indicate that the
		// specified event handler doesn't exist.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

}
