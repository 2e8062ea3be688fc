package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemoInterfaceCfg;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

/**
*       ATTENTION
*
*  DO NOT MODIFY THIS GENERATED FILE
*  Changes to this file are overwritten.
*
*/
public class InternalUWLAddMemoInterfaceCfg extends GCIConfigurationController implements IPrivateUWLAddMemoInterfaceCfg, IGCIExternalControllerDelegate {

	private static final long serialVersionUID = -2505724028459180869L;

	private final IGCIExternalController wdAlterEgo;
	private final UWLAddMemoInterfaceCfg delegate;

  // creates the typed root context node
  private void wdInitContextNode() {
  	// Relies on infoContext being initialized first; called from the constructor after super.
  	contextNode = new IPublicUWLAddMemoInterfaceCfg.IContextNode(this, infoContext, (Node) null);
  }
  
  // members of type safe context wrapper class
  private IPublicUWLAddMemoInterfaceCfg.IContextNode contextNode;

  // node controller's node info objects
  IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[]) null,
		(IGCINodeInfo[]) null);

	/**
	 * get root node from node controller
	 *	
	 * @return the root node
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * method to access the context of the controller as a typed object
	 *
	 * @return IContextNode - a typed object representing the context of the controller
	 */
	public IPublicUWLAddMemoInterfaceCfg.IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * api methods to create actions bound to the given event handler
	 *
	 */
	public IWDAction wdCreateAction(WDActionEventHandler theTargetListener, String theHandlerMethod)
	{
		return wdAlterEgo.createAction(null, theTargetListener, theHandlerMethod, null);
	}
	public IWDAction wdCreateNamedAction(WDActionEventHandler theTargetListener, String theActionName, String theHandlerMethod)
	{
		return wdAlterEgo.createAction(theActionName, theTargetListener, theHandlerMethod, null);
	}

	/**
	 * The context node is set up before the delegate is constructed, so UWLAddMemoInterfaceCfg
	 * sees a ready context.
	 */
	public InternalUWLAddMemoInterfaceCfg(IGCIExternalController comp) {
		super(comp);
		wdAlterEgo = comp;
		wdInitContextNode();
		delegate = new UWLAddMemoInterfaceCfg(this);
	}

	/**
 	* @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdGetAPI()
 	*/
	public IWDController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdDoInit()
	 */
	public void wdDoInit() {
		// Call the init on the delegate
		delegate.wdDoInit();
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdDoExit()
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	// interface method
	public Object wdInvokeEventHandler(String wdPlugId, IWDCustomEvent wdEvent)
			throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + wdPlugId + " not found for event "
				+ wdEvent.getName());
	}
	
	/**
	 * Empty and sized for zero entries, because the configuration controller exposes no methods.
	 */
	private final static Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0,1f); 

	/**
	* @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdGetMethodMap()
	*/
	public final Map<String,Integer> wdGetMethodMap() {
		return wdMethodMap;
	}
	
	public Object wdInvokeMethod(int wdMethodIdx, Object[] wdArgs) throws Throwable {

		Object wdReturnObj = null;

		// Only the default branch exists, so every call throws NoSuchMethodException.
		switch (wdMethodIdx) {
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr "
						+ wdMethodIdx + " not found.");
		}
	}
	

	public IWDExternalControllerInterface wdCastTo(Class intfClass) {
		// Unconditionally unsupported, regardless of the argument.
		throw new UnsupportedOperationException(
				"This method is currently only for post NW04 components");
	}

	private External wdExternalInterface;

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdGetExternalInterface()
	 */
	public IWDExternalControllerInterface wdGetExternalInterface() {
		// Lazy single instance with no synchronization; concurrent first calls may build two.
		if (wdExternalInterface == null)
			wdExternalInterface = new External();
		return wdExternalInterface;
	}

	private class External extends GCIExternalControllerInterface implements
			IWDExternalControllerInterface, IExternalUWLAddMemoInterfaceCfg {
		public External() {
			super(wdAlterEgo);
		}

	}


}
