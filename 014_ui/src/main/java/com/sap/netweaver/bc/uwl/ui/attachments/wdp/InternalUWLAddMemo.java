package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemo;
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
*       ATTENTION
*
*  DO NOT MODIFY THIS GENERATED FILE
*  Changes to this file are overwritten.
*
*/
public class InternalUWLAddMemo extends GCIComponentController implements IPrivateUWLAddMemo, IGCIComponentDelegate {

	private static final long serialVersionUID = 5483114655066351666L;

	private final IGCIComponent wdAlterEgo;
	private final UWLAddMemo delegate;

  // creates the typed root context node
  private void wdInitContextNode() {
  	// Needs infoContext already set, so it must run after the field initializers, which is why the
  	// constructor calls it rather than a field initializer.
  	contextNode = new IPublicUWLAddMemo.IContextNode(this, infoContext, (Node) null);
  }
  
  // members of type safe context wrapper class
  private IPublicUWLAddMemo.IContextNode contextNode;

  // node controller's node info objects
  IGCINodeInfo infoData = GCIContext.createValueNode(
		"Data",
		true,
		CMICardinality.MANY,
		CMICardinality.ZERO_TO_ONE,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("UWLItem", "java:com.sap.netweaver.bc.uwl.Item", null, null, false, null),
			GCIContext.createAttribute("isOpenInNewWindow", "ddic:com.sap.dictionary.boolean", null, null, false, null)
		},
		(IGCINodeInfo[]) null);

  /**
   * Declared after infoData because field initializers run in textual order; moving it above would
   * embed a null child node info.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[]) null,
		new IGCINodeInfo[] {
			infoData
		});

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
	public IPublicUWLAddMemo.IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * api methods to create actions bound to the given event handler
	 *
	 */
	public IWDAction wdCreateAction(WDActionEventHandler theTargetListener, String theHandlerMethod)
	{
		// A null action name leaves naming to the framework; wdCreateNamedAction below passes an
		// explicit name.
		return wdAlterEgo.createAction(null, theTargetListener, theHandlerMethod, null);
	}
	public IWDAction wdCreateNamedAction(WDActionEventHandler theTargetListener, String theActionName, String theHandlerMethod)
	{
		return wdAlterEgo.createAction(theActionName, theTargetListener, theHandlerMethod, null);
	}

	/**
	 * Order matters: the alter ego and context node are set before UWLAddMemo is built, so the
	 * delegate's constructor can already reach both.
	 */
	public InternalUWLAddMemo(IGCIComponent comp) {
		super(comp);
		wdAlterEgo = comp;
		wdInitContextNode();
		delegate = new UWLAddMemo(this);
	}

	/**
 	* @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdGetAPI()
 	*/
	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoInit()
	 */
	public void wdDoInit() {
		// Call the init on the delegate
		delegate.wdDoInit();
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoExit()
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoPostProcessing(boolean)
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoBeforeNavigation(boolean)
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}
	
	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn)
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}
	
	/**
	 * Method to provide the method invocation for component method StartManager
	 * @param _itemId the id of the item
	 * @param _item the item
	 * @param _isOpenInNewWindow whether the item is opened in a new window
	 */
	public void StartManager(long _itemId , Item _item , boolean _isOpenInNewWindow ) {
		delegate.StartManager(_itemId, _item, _isOpenInNewWindow);
	}
	
	// interface method
	public Object wdInvokeEventHandler(String wdPlugId, IWDCustomEvent wdEvent)
			throws NoSuchMethodException {
		// This component has no event handlers, so any plug id fails, and so does a null event,
		// which throws NullPointerException at getName.
		throw new NoSuchMethodException("Eventhandler " + wdPlugId + " not found for event "
				+ wdEvent.getName());
	}
	
	/**
	 * This accessor method provides access to the public interface of the used component UWLService2.
	 * This public interface of the component is defined by the application developer.
	 * @return the used component interface
	 * @category Used Component Access
	 */
	
	public IPublicUWLService2 wdGetUWLService2Controller() {

		// The name must match the used component's declared usage; a mismatch yields null or a
		// failed cast rather than a compile error.
		return (IPublicUWLService2)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService2");
		
	}
	

}
