/*
 * Connects a Web Dynpro view to UWLManageAttachment by passing each runtime callback and the Start
 * and DoneReturned plugs to a delegate instance; wdDoModifyView instead goes to a static method of
 * that class. The context tree is built before the delegate, so the context node is set while the
 * delegate's constructor runs. Its only data is a Data node mapped onto UWLDetailInterface. No
 * event is subscribed in wdDoInit, and wdInvokeEventHandler handles only the two plug handler
 * names. Navigation out of the view uses the ReturnToCaller and StartManager plugs.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InternalUWLManageAttachment extends GCIViewController implements IPrivateUWLManageAttachment, IGCIViewDelegate {

	private static final long serialVersionUID = 3579000027488769420L;

	private final IGCIView wdAlterEgo;

	private final com.sap.netweaver.bc.uwl.ui.detail.UWLManageAttachment delegate;

	/**
	 * IGCINodeInfo for Node Data
	 */
	IGCINodeInfo infoData = 
		GCIContext.createMappedNode("Data", 
			null, 
			CMICardinality.ZERO_TO_ONE, 
			".UWLDetailInterface.Data", 
			true, 
			true, 
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("uwlView", "uwlView", false), 
				GCIContext.createMappedAttribute("uwlItem", "uwlItem", false)
			}, 
			(IGCINodeInfo[] )null);

	/**
	 * IGCINodeInfo for IPrivateUWLManageAttachment.IContextNode
	 */
	IGCINodeInfo infoContext = 
		GCIContext.createValueNode("Context", 
			true, 
			CMICardinality.ONE, 
			CMICardinality.ONE, 
			true, 
			null, 
			(IGCIAttributeInfo[] )null, 
			new IGCINodeInfo[] {
				infoData
			});

	/**
	 * Context root with one child, Data, which holds zero or one element and whose uwlView and
	 * uwlItem attributes map onto UWLDetailInterface's Data node. Unlike the item detail view,
	 * there is no StateInformation node.
	 */
	private IPrivateUWLManageAttachment.IContextNode contextNode;

	private void wdInitContextNode(){
		// Must run before the delegate is created; until then wdGetRootNode and wdGetContext
		// return null.
		this.contextNode = new IPrivateUWLManageAttachment.IContextNode(this, infoContext, (Node)null);
	}

	public IWDNode wdGetRootNode(){
		return this.contextNode;
	}

	public IPrivateUWLManageAttachment.IContextNode wdGetContext(){
		return this.contextNode;
	}

	/**
	 * Creates an action with a null name whose events go to eventHandler; wdCreateNamedAction also
	 * passes a name.
	 */
	public IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLManageAttachment.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLManageAttachment.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLManageAttachment(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// Keeps the context-before-delegate order so the delegate is constructed against a
		// controller whose context already exists.
		wdInitContextNode();
		delegate = new com.sap.netweaver.bc.uwl.ui.detail.UWLManageAttachment(this);
	}

	/**
	 * Returns the API of this view controller.
	 */
	public IWDViewController wdGetAPI(){
		return wdAlterEgo;
	}

	/**
	 * Initialization hook of the view.
	 */
	public void wdDoInit(){
		// No event subscription is made here, so the delegate's init is the only work.
		delegate.wdDoInit();
	}

	/**
	 * Cleanup hook of the view.
	 */
	public void wdDoExit(){
		// No subscription exists to remove, so exit only forwards to the delegate.
		delegate.wdDoExit();
	}

	/**
	 * Dispatch operation.
	 * This operation receives a declared event and invokes the appropriate event handler.
	 *
	 * @param handlerName The name of the event handler to be dispatched
	 * @param event The event to be dispatched
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException{
		// Names are matched exactly; neither plug branch reads any parameter from the event before
		// passing it to the delegate.
		if ("onPlugDoneReturned".equals(handlerName)){
			delegate.onPlugDoneReturned(event);
			return null;
		}
		if ("onPlugStart".equals(handlerName)){
			delegate.onPlugStart(event);
			return null;
		}
		// Any other handler name ends here, including loadCompleted, which this view does not
		// handle.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Handles the DoneReturned plug.
	 */
	public void onPlugDoneReturned(IWDCustomEvent wdEventParameter) {
		delegate.onPlugDoneReturned(wdEventParameter);
	}

	/**
	 * Handles the Start plug.
	 */
	public void onPlugStart(IWDCustomEvent wdEventParameter) {
		delegate.onPlugStart(wdEventParameter);
	}

	/**
	 * Returns the public interface of the used controller UWLDetailInterface.
	 */
	public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController() {
		// Looked up by name on the component on each call; a registered interface of another type
		// makes the cast fail.
		return (IPublicUWLDetailInterface) wdAlterEgo.getComponentGCI()
			.getPublicInterface("UWLDetailInterface");
	}

	/**
	 * Create the UI tree.
	 */
	public IWDViewElement wdCreateUITree(){
		// Root container with a flow layout that holds only a view container and, unlike the item
		// detail view, no message area.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootUIElementContainer__Layout = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ViewContainerUIElement1 = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ViewContainerUIElement1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _ViewContainerUIElement1__LayoutData = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_ViewContainerUIElement1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_RootUIElementContainer.addChild(_ViewContainerUIElement1);
		return _RootUIElementContainer;
	}

	/**
	 * Called by the WebDynpro runtime to let the view modify its user interface.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
		// Calls the static wdDoModifyView of UWLManageAttachment with this controller and its
		// context.
		com.sap.netweaver.bc.uwl.ui.detail.UWLManageAttachment.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
		// The cast assumes the runtime passed an IWDContextMenuManager and throws
		// ClassCastException otherwise.
		delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) contextMenuManager, event);
	}

	/**
	 * Called directly before an action is handled.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		delegate.wdDoBeforeAction(validation);
	}

	public void wdFirePlugReturnToCaller(){
		// ReturnToCaller carries no parameters, and Collections.emptyMap gives an immutable empty
		// map.
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("ReturnToCaller", parameters);
	}

	/**
	 * Passes both the item id, boxed to Long under itemId, and the Item object itself under item
	 * to the StartManager plug.
	 */
	public void wdFirePlugStartManager(long i_itemId, Item i_item){
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("itemId", i_itemId);
		parameters.put("item", i_item);
		wdAlterEgo.navigate("StartManager", parameters);
	}
}
