package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemoInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

import java.util.Collections;
import java.util.Map;

/**
*       ATTENTION
*
*  DO NOT MODIFY THIS GENERATED FILE
*  Changes to this file are overwritten.
*
*/
public class InternalUWLAddMemoInterfaceView extends GCIInterfaceViewController implements IPrivateUWLAddMemoInterfaceView, IGCIViewDelegate {

	private static final long serialVersionUID = -3888024968013852589L;

	private final IGCIView wdAlterEgo;
	private final UWLAddMemoInterfaceView delegate;

/**
	 * get root node from node controller
	 *	
	 * @return the root node
	 */
	public IWDNode wdGetRootNode() {
		// This interface view has no context, so callers must handle a null root node.
		return null;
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
	 * No context node is created here, unlike the controllers, which matches wdGetRootNode
	 * returning null.
	 */
	public InternalUWLAddMemoInterfaceView(IGCIView comp) {
		super(comp);
		wdAlterEgo = comp;
		delegate = new UWLAddMemoInterfaceView(this);
	}

	/**
 	* @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdGetAPI()
 	*/
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoInit()
	 */
	public void wdDoInit() {
	}
	
	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoExit()
	 */
	public void wdDoExit() {
	  // no view specific exit code
	}
	// interface method
	public Object wdInvokeEventHandler(String wdPlugId, IWDCustomEvent wdEvent)
			throws NoSuchMethodException {
		// Plug ids are matched exactly and case-sensitively; anything else falls through to the
		// exception.
		if ("onPlugDefault".equals(wdPlugId)) {
			delegate.onPlugDefault(wdEvent);
			return null;
		} 
		if ("onPlugStartManager".equals(wdPlugId)) {
			// Reads the "item" and "itemId" parameters from the event; the names must match the
			// plug's parameter names.
			delegate.onPlugStartManager(wdEvent,(Item) wdEvent.getObject("item",Item.class), wdEvent.getLong("itemId"));
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + wdPlugId + " not found for event "
				+ wdEvent.getName());
	}

	/**
	 * Plug method implementation for the inbound plug 'default'.
 	 */
	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		delegate.onPlugDefault(wdEvent);
	}
	/**
	 * Plug method implementation for the inbound plug 'StartManager'.
 	 * @param item the item passed with the plug
 	 * @param itemId the id of the item passed with the plug
 	 */
	public void onPlugStartManager(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, Item item, long itemId)
	{
		delegate.onPlugStartManager(wdEvent, item, itemId);
	}
	
	/**
	* @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView, boolean)
	*/
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		// no view specific modification code
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction)
	 */
	public void wdDoBeforeAction(IWDBeforeAction wdAction) {
	 	// no before action code	
	}

	/**
	 * This accessor method provides access to the public interface of the used component UWLAddMemo.
	 * This public interface of the component is defined by the application developer.
	 * @return the used component interface
	 * @category Used Component Access
	 */
	
	public IPublicUWLAddMemo wdGetUWLAddMemoController() {

		return (IPublicUWLAddMemo)wdAlterEgo.getComponentGCI().getPublicInterface("UWLAddMemo");
		
	}
	
	/**
	 * Method wdCreateUITree
	 */
	public IWDViewElement wdCreateUITree() {
	
		// The UI tree is a single view container named after this view, so content is supplied by
		// embedded views.
		return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}
	
	
	/**
	 * Implementation for the outbound plug 'done'.
	 */
	public void wdFirePlugDone() {
		// Immutable empty map, because the Done plug carries no parameters.
		Map<String,Object> wdParameters = Collections.emptyMap();
		// The plug name "Done" is capitalised here and must match the outbound plug definition.
		wdAlterEgo.navigate("Done", wdParameters );
	}  

}
