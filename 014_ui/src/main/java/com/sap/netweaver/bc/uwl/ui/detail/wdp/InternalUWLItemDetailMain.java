/*
 * Connects a Web Dynpro view to the UWLItemDetailMain class by passing each runtime callback,
 * event and plug to a delegate instance. The exception is wdDoModifyView, which goes to a static
 * method of that class. The constructor builds the context tree first and only then the delegate,
 * so the context node is already set while the delegate is being created. wdDoInit subscribes to
 * the loadItemDisplay event of UWLDetailInterface, and those firings come back by name through
 * wdInvokeEventHandler as loadCompleted. wdDoExit removes that subscription, and outbound
 * navigation goes through wdFirePlugStartForward.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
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

import java.util.HashMap;
import java.util.Map;

public class InternalUWLItemDetailMain extends GCIViewController implements IPrivateUWLItemDetailMain, IGCIViewDelegate {

	private static final long serialVersionUID = -5857467577997431435L;

	private final IGCIView wdAlterEgo;

	private final com.sap.netweaver.bc.uwl.ui.detail.UWLItemDetailMain delegate;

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
	 * IGCINodeInfo for Node StateInformation
	 */
	IGCINodeInfo infoStateInformation = 
		GCIContext.createMappedNode("StateInformation", 
			null, 
			CMICardinality.ZERO_TO_ONE, 
			".UWLDetailInterface.StateInformation", 
			true, 
			true, 
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("viewId", "viewId", false), 
				GCIContext.createMappedAttribute("itemId", "itemId", false)
			}, 
			(IGCINodeInfo[] )null);

	/**
	 * IGCINodeInfo for IPrivateUWLItemDetailMain.IContextNode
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
				infoData, 
				infoStateInformation
			});

	/**
	 * Root of this view's context, built from infoContext. It is one node with no attributes of
	 * its own; its Data child (uwlView, uwlItem) and StateInformation child (viewId, itemId) are
	 * mapped to the same-named nodes of UWLDetailInterface, and each holds zero or one element.
	 */
	private IPrivateUWLItemDetailMain.IContextNode contextNode;

	private void wdInitContextNode(){
		// Until this runs, wdGetRootNode and wdGetContext return null, which is why the
		// constructor calls it before creating the delegate.
		this.contextNode = new IPrivateUWLItemDetailMain.IContextNode(this, infoContext, (Node)null);
	}

	public IWDNode wdGetRootNode(){
		return this.contextNode;
	}

	public IPrivateUWLItemDetailMain.IContextNode wdGetContext(){
		return this.contextNode;
	}

	/**
	 * Creates an action with a null name whose events go to eventHandler; wdCreateNamedAction
	 * differs only in passing a name.
	 */
	public IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLItemDetailMain.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLItemDetailMain.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLItemDetailMain(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context must exist before the delegate is constructed with this controller, so these
		// two steps must not be swapped.
		wdInitContextNode();
		delegate = new com.sap.netweaver.bc.uwl.ui.detail.UWLItemDetailMain(this);
	}

	/**
	 * Returns the API of this view controller.
	 */
	public IWDViewController wdGetAPI(){
		return wdAlterEgo;
	}

	/**
	 * Initialization hook of the view. Subscribes to the loadItemDisplay event of UWLDetailInterface.
	 */
	public void wdDoInit(){
		// Registers the handler named loadCompleted for loadItemDisplay; when the event fires, the
		// runtime calls wdInvokeEventHandler with that name. The subscription is in place before
		// the delegate's own init runs.
		wdAlterEgo.subscribeSelfToEvent("loadCompleted", null, "UWLDetailInterface", "loadItemDisplay");
		delegate.wdDoInit();
	}

	/**
	 * Cleanup hook of the view.
	 */
	public void wdDoExit(){
		// Uses exactly the arguments given in wdDoInit so the same registration is removed, and
		// does so before the delegate's cleanup.
		wdAlterEgo.unsubscribeSelfFromEvent("loadCompleted", null, "UWLDetailInterface", "loadItemDisplay");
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
		// Handler names are matched exactly and case-sensitively; each branch returns null because
		// the handlers yield no value.
		if ("loadCompleted".equals(handlerName)){
			// Reads the event parameters item and view as Item and UWLView and passes them in that
			// order.
			delegate.loadCompleted(event, 
				(Item) event.getObject("item", Item.class), 
				(UWLView) event.getObject("view", UWLView.class));
			return null;
		}
		if ("onPlughandleAction".equals(handlerName)){
			// The plug's command parameter is read as a String and passed on unchanged.
			delegate.onPlughandleAction(event, event.getString("command"));
			return null;
		}
		// Any other name ends here, for example "loadcompleted" in lower case, and the message
		// names both the handler and the event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Event handler method called when event loadCompleted is fired.
	 */
	public void loadCompleted(IWDCustomEvent wdEventParameter, Item _item, UWLView _view) {
		// Makes the same call the dispatcher makes for loadCompleted, for callers that already
		// hold the typed parameters.
		delegate.loadCompleted(wdEventParameter, _item, _view);
	}

	/**
	 * Handles the handleAction plug for the given command.
	 */
	public void onPlughandleAction(IWDCustomEvent wdEventParameter, String _command) {
		delegate.onPlughandleAction(wdEventParameter, _command);
	}

	/**
	 * Returns the public interface of the used controller UWLDetailInterface.
	 */
	public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController() {
		// Looks the used controller up by name on the component on every call; the cast throws
		// ClassCastException if the registered interface is of another type.
		return (IPublicUWLDetailInterface) wdAlterEgo.getComponentGCI()
			.getPublicInterface("UWLDetailInterface");
	}

	/**
	 * Returns the public interface of the used controller UWLService.
	 */
	public IPublicUWLService wdGetUWLServiceController() {
		return (IPublicUWLService) wdAlterEgo.getComponentGCI()
			.getPublicInterface("UWLService");
	}

	/**
	 * Create the UI tree.
	 */
	public IWDViewElement wdCreateUITree(){
		// Builds the view's element tree, which is a transparent root container with a flow layout
		// holding a message area followed by a view container.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootUIElementContainer__Layout = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea _MessageArea1 = 
			(com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea.class, "MessageArea1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _MessageArea1__LayoutData = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_MessageArea1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		// Children are added in display order, so the message area comes before the embedded view
		// container.
		_RootUIElementContainer.addChild(_MessageArea1);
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
		// Calls the static wdDoModifyView of UWLItemDetailMain and passes this controller and its
		// context rather than the delegate instance.
		com.sap.netweaver.bc.uwl.ui.detail.UWLItemDetailMain.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
		// The runtime hands the manager over as Object; the cast assumes an IWDContextMenuManager
		// and throws ClassCastException for anything else.
		delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) contextMenuManager, event);
	}

	/**
	 * Called directly before an action is handled.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		delegate.wdDoBeforeAction(validation);
	}

	/**
	 * Fires the StartForward outbound plug. i_itemId is boxed into the map, so 42 is stored as
	 * Long 42 under itemId, and i_actionId goes in unchanged under actionId.
	 */
	public void wdFirePlugStartForward(long i_itemId, String i_actionId){
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("itemId", i_itemId);
		parameters.put("actionId", i_actionId);
		wdAlterEgo.navigate("StartForward", parameters);
	}
}
