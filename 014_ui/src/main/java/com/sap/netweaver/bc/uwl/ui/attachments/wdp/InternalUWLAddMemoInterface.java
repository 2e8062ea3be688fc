package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemoInterface;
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
*       ATTENTION
*
*  DO NOT MODIFY THIS GENERATED FILE
*  Changes to this file are overwritten.
*
*/
public class InternalUWLAddMemoInterface extends GCIInterfaceController implements IPrivateUWLAddMemoInterface, IGCIExternalControllerDelegate {

	private static final long serialVersionUID = 83508595214587008L;

	private final IGCIExternalController wdAlterEgo;
	private final UWLAddMemoInterface delegate;

  // creates the typed root context node
  private void wdInitContextNode() {
  	// Must follow the infoContext field initializer, hence it is called from the constructor.
  	contextNode = new IPublicUWLAddMemoInterface.IContextNode(this, infoContext, (Node) null);
  }
  
  // members of type safe context wrapper class
  private IPublicUWLAddMemoInterface.IContextNode contextNode;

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
	public IPublicUWLAddMemoInterface.IContextNode wdGetContext() {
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
	 * The context node is created before the delegate, so UWLAddMemoInterface can use wdGetContext
	 * in its constructor.
	 */
	public InternalUWLAddMemoInterface(IGCIExternalController comp) {
		super(comp);
		wdAlterEgo = comp;
		wdInitContextNode();
		delegate = new UWLAddMemoInterface(this);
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
	 * Empty map with load factor 1 and zero capacity: this interface exposes no methods, so every
	 * lookup misses.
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

		// With no methods registered, every index, including 0, ends in NoSuchMethodException.
		switch (wdMethodIdx) {
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr "
						+ wdMethodIdx + " not found.");
		}
	}
	
	/**
	 * This accessor method provides access to the public interface of the used component UWLAddMemo.
	 * This public interface of the component is defined by the application developer.
	 * @return the used component interface
	 * @category Used Component Access
	 */
	
	public IPublicUWLAddMemo wdGetUWLAddMemoController() {

		// Resolved by name on each call, with no caching; the name must match the component usage.
		return (IPublicUWLAddMemo)wdAlterEgo.getComponentGCI().getPublicInterface("UWLAddMemo");
		
	}
	


	public IWDExternalControllerInterface wdCastTo(Class intfClass) {
		// Always throws, whatever class is passed.
		throw new UnsupportedOperationException(
				"This method is currently only for post NW04 components");
	}

	private External wdExternalInterface;

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate#wdGetExternalInterface()
	 */
	public IWDExternalControllerInterface wdGetExternalInterface() {
		// Created lazily on first call and reused after that; the check is not synchronized.
		if (wdExternalInterface == null)
			wdExternalInterface = new External();
		return wdExternalInterface;
	}

	/**
	 * An inner class, so the constructor can pass the outer wdAlterEgo to the superclass.
	 */
	private class External extends GCIExternalControllerInterface implements
			IWDExternalControllerInterface, IExternalUWLAddMemoInterface {
		public External() {
			super(wdAlterEgo);
		}

	}


}
