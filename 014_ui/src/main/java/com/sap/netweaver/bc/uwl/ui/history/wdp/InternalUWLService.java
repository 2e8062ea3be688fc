/*
 * Web Dynpro custom controller that wraps an IGCICustomController (wdAlterEgo) and passes its init
 * and exit calls, plus two service getters, to a UWLService delegate. The root "Context" value
 * node is built before the delegate is created, so the node exists when the delegate receives this
 * controller. getUserLocale and getUWLServiceHelper return whatever the delegate returns. Actions
 * are created through wdAlterEgo, and no custom event handlers are registered, so every event
 * dispatch fails.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.ui.history.UWLService;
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

public class InternalUWLService extends GCICustomController implements IPrivateUWLService , IGCICustomControllerDelegate{
	
	private static final long serialVersionUID = -1477535751167181097L;

	private final IGCICustomController wdAlterEgo;
	private final UWLService delegate;

	/**
	 * Root node metadata: a value node "Context" with cardinality ONE to ONE and no attribute or
	 * child infos passed.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			(IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicUWLService.IContextNode contextNode;
	
	private void wdInitContextNode() {
		// The root node is owned by this controller and has a null parent.
		this.contextNode = new IPublicUWLService.IContextNode(this,
				this.infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPublicUWLService.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(
			IPrivateUWLService.WDActionEventHandler eventHandler, String text) {
		// An unnamed action, created with a null name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			IPrivateUWLService.WDActionEventHandler eventHandler, String name,
			String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	
	public InternalUWLService(IGCICustomController alterEgo)
	  {
	    super(alterEgo);
	    this.wdAlterEgo = alterEgo;
	    wdInitContextNode();
	    // Created after wdInitContextNode, so the context is ready when the delegate gets this
	    // controller.
	    this.delegate = new UWLService(this);
	  }

	  public IWDController wdGetAPI()
	  {
	    // The cast requires wdAlterEgo to implement IWDController.
	    return (IWDController)this.wdAlterEgo;
	  }

	  public void wdDoInit()
	  {
	    this.delegate.wdDoInit();
	  }

	  public void wdDoExit()
	  {
	    this.delegate.wdDoExit();
	  }
	  
	  
	  public Locale getUserLocale()
	  {
	    // A direct pass-through with no caching here, so each call asks the delegate again.
	    return this.delegate.getUserLocale();
	  }

	  public ServiceHelper getUWLServiceHelper()
	  {
	    return this.delegate.getUWLServiceHelper();
	  }
	  
	  
	  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
	    throws NoSuchMethodException
	  {
		// Always throws; the message reads event.getName(), so a null event causes a
		// NullPointerException instead.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	  }


}
