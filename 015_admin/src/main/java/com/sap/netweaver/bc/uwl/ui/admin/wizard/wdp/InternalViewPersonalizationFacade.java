/*
 * Controls a view whose visible content is one localised text label, while the
 * ViewPersonalizationFacade delegate does the work. The delegate receives the init and exit hooks,
 * inbound plugs, before-action validation and context-menu events. Inbound plugs arrive either as
 * typed calls or through wdInvokeEventHandler, which unpacks named parameters from the event and
 * forwards them. Outbound navigation goes the other way: each wdFirePlug method packs its
 * arguments into a map under fixed keys and asks the alter ego to navigate along a named plug. The
 * constructor builds the root context node before the delegate, and wdDoModifyView hands that
 * context to a static delegate method.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.ViewPersonalizationFacade;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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

public class InternalViewPersonalizationFacade extends GCIViewController implements
		IPrivateViewPersonalizationFacade, IGCIViewDelegate {

	private static final long serialVersionUID = -8517830474701646959L;

	private final IGCIView wdAlterEgo;

	private final ViewPersonalizationFacade delegate;

	/**
	 * Root node metadata: a single value node named Context with cardinality one and no attributes
	 * or children, so the context carries no data declared here.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPrivateViewPersonalizationFacade.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPrivateViewPersonalizationFacade.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateViewPersonalizationFacade.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateViewPersonalizationFacade.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateViewPersonalizationFacade.WDActionEventHandler eventHandler,
			String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalViewPersonalizationFacade(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context node is built before the delegate is constructed with this, so wdGetContext
		// returns a non-null node from then on.
		wdInitContextNode();
		this.delegate = new ViewPersonalizationFacade(this);
	}

	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Dispatches on the exact handler name and reads event parameters by key; the keys read are
	 * view, viewId, adminUser, requestorID and configNameSpace, and view, viewId and adminUser are
	 * the same keys that wdFirePlugToViewPersonalization writes. Any unknown name throws
	 * NoSuchMethodException.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugFromViewPersonalization".equals(handlerName)) {
			// The cast assumes the event carries a UWLView under the key view.
			this.delegate.onPlugFromViewPersonalization(event, (UWLView) event.getObject("view", UWLView.class));
			return null;
		}
		if ("onPlugFromRequestorView".equals(handlerName)) {
			// adminUser is read as a primitive boolean, while the two ids and the namespace are
			// read as strings and passed on in declared order.
			this.delegate.onPlugFromRequestorView(event, event.getString("viewId"),
					(UWLView) event.getObject("view", UWLView.class), event.getBoolean("adminUser"),
					event.getString("requestorID"), event.getString("configNameSpace"));
			return null;
		}
		// This back handler takes no parameters beyond the event itself.
		if ("onPlugFromViewPersonalizationBack".equals(handlerName)) {
			this.delegate.onPlugFromViewPersonalizationBack(event);
			return null;
		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public void onPlugFromViewPersonalization(IWDCustomEvent wdEvent, UWLView _view) {
		this.delegate.onPlugFromViewPersonalization(wdEvent, _view);
	}

	public void onPlugFromRequestorView(IWDCustomEvent wdEvent, String _viewId, UWLView _view, boolean _adminUser,
			String _requestorID, String _configNameSpace) {
		this.delegate.onPlugFromRequestorView(wdEvent, _viewId, _view, _adminUser, _requestorID, _configNameSpace);
	}

	public void onPlugFromViewPersonalizationBack(IWDCustomEvent wdEvent) {
		this.delegate.onPlugFromViewPersonalizationBack(wdEvent);
	}

	/**
	 * Builds a fixed tree: a transparent root container with a flow layout that holds one text
	 * view. The text comes from the localisation key
	 * view.ViewPersonalizationFacade.DefaultTextView.text, and the text view is given flow layout
	 * data before it is added as the container's only child.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(
				IWDTransparentContainer.class, "RootUIElementContainer");
		IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout) _RootUIElementContainer
				.createLayout(IWDFlowLayout.class);
		IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
		_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ViewPersonalizationFacade.DefaultTextView.text"));
		IWDFlowData _DefaultTextView__LayoutData = (IWDFlowData) _DefaultTextView.createLayoutData(IWDFlowData.class);
		_RootUIElementContainer.addChild(_DefaultTextView);
		return _RootUIElementContainer;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Calls a static method on ViewPersonalizationFacade with this controller and its context,
		// so any dynamic UI change is made there; firstTime is passed through unchanged.
		ViewPersonalizationFacade.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The manager arrives typed as Object and is cast to IWDContextMenuManager before it is
		// forwarded; the method is final, so subclasses cannot change this routing.
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}

	public void wdFirePlugGoBackToCustomAttributes() {
		// Back plugs carry no parameters, so an empty immutable map is passed.
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("GoBackToCustomAttributes", parameters);
	}

	public void wdFirePlugGoBackToNavigationNodes() {
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("GoBackToNavigationNodes", parameters);
	}

	public void wdFirePlugToCustomAttributes(UWLView _view) {
		// Forward plugs store the UWLView under the key view; ToCustomAttributes, ToNavigationNode
		// and ToSelectSystems differ only in the plug name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("view", _view);
		wdAlterEgo.navigate("ToCustomAttributes", parameters);
	}

	public void wdFirePlugToNavigationNode(UWLView _view) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("view", _view);
		wdAlterEgo.navigate("ToNavigationNode", parameters);
	}

	public void wdFirePlugToSelectSystems(UWLView _view) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("view", _view);
		wdAlterEgo.navigate("ToSelectSystems", parameters);
	}

	public void wdFirePlugToViewPersonalization(String _viewId, UWLView _view, boolean _adminUser) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("viewId", _viewId);
		parameters.put("view", _view);
		// adminUser is autoboxed to Boolean when it is stored, so this plug carries three entries:
		// viewId, view and adminUser.
		parameters.put("adminUser", _adminUser);
		wdAlterEgo.navigate("ToViewPersonalization", parameters);
	}

}
