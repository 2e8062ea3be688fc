/*
 * Web Dynpro custom controller for the UWL view: it builds the controller's context metadata, with
 * a "Context" root holding a UWLView settings node, a DisplayAttribute node and an
 * AdditionalDisplayAttributes node, and hands the lifecycle and business calls to a UWLView
 * delegate. Framework services such as action creation, the API handle, component interface lookup
 * and event firing go through the IGCICustomController passed to the constructor. The context node
 * is built in the constructor before the delegate exists, so the delegate can reach it through
 * wdGetContext.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Map;

public class InternalUWLView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController implements com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLView,
		com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate {
	
	/**
	 * Fixed serialization version for the controller class.
	 */
	private static final long serialVersionUID = 3187228590218599476L;
	
	/**
	 * Framework-side controller supplied at construction; every action, API, component and event
	 * call here goes through it.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCICustomController wdAlterEgo;
	/**
	 * Receives wdDoInit, wdDoExit, loadView and initializeControlContext unchanged; created with
	 * this controller so it can call back into the context and helpers.
	 */
	private final UWLView delegate;
	
	/**
	 * Metadata for the view settings node, one flat set of typed attributes; "ddic:" types name
	 * dictionary simple types, while "java:" types hold Java objects such as lists or config
	 * classes.
	 */
	IGCINodeInfo infoUWLView = GCIContext.createValueNode("UWLView", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{
		GCIContext.createAttribute("width", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("visibleRowSize", "ddic:com.sap.dictionary.integer", null, null, false, null), 
		GCIContext.createAttribute("headerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null), 
		GCIContext.createAttribute("footerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null), 
		GCIContext.createAttribute("displayOnlyDefinedAttributes", "ddic:com.sap.dictionary.boolean", null, null, false, null), 
		GCIContext.createAttribute("owner", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("columnOrder", "java:java.util.ArrayList", null, null, false, null), 
		GCIContext.createAttribute("sortColumns", "java:java.util.ArrayList", null, null, false, null), 
		GCIContext.createAttribute("tableNavigationMode", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("tableDesign", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("selectionMode", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("itemTypes", "java:java.util.ArrayList", null, null, false, null), 
		GCIContext.createAttribute("filters", "java:java.util.ArrayList", null, null, false, null), 
		GCIContext.createAttribute("defaultFilter", "java:java.lang.Object", null, null, false, null), 
		GCIContext.createAttribute("actionRef", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("globalActions", "java:java.util.ArrayList", null, null, false, null), 
		GCIContext.createAttribute("refreshRate", "ddic:com.sap.dictionary.integer", null, null, false, null), 
		GCIContext.createAttribute("indicateDueDateSevere", "ddic:com.sap.dictionary.long", null, null, false, null), 
		GCIContext.createAttribute("indicateDueDateWarning", "ddic:com.sap.dictionary.long", null, null, false, null), 
		GCIContext.createAttribute("queryTimeRange", "java:java.lang.Object", null, null, false, null), 
		GCIContext.createAttribute("sortDirection", "java:java.util.ArrayList", null, null, false, null), 
		GCIContext.createAttribute("globalActionPosition", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("emphasizedItemsUnread", "ddic:com.sap.dictionary.boolean", null, null, false, null), 
		GCIContext.createAttribute("isPersonalizedView", "ddic:com.sap.dictionary.boolean", null, null, false, null), 
		GCIContext.createAttribute("sortGroup", "java:com.sap.netweaver.bc.uwl.config.UWLSortGroup", null, null, false, null)}, (IGCINodeInfo[])null);
	
	/**
	 * Same shape as the settings node but with MANY as the first cardinality, so this node can
	 * hold several elements, each carrying one display attribute's settings.
	 */
	IGCINodeInfo infoDisplayAttribute = GCIContext.createValueNode("DisplayAttribute", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{
		GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("width", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("type", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("actionRef", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("format", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("properties", "java:java.lang.Object", null, null, false, null), 
		GCIContext.createAttribute("sortable", "ddic:com.sap.dictionary.boolean", null, null, false, null),
		GCIContext.createAttribute("actions", "java:java.util.ArrayList", null, null, false, null),
		GCIContext.createAttribute("vAlign", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("hAlign", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("maxTextWidth", "ddic:com.sap.dictionary.integer", null, null, false, null),
		GCIContext.createAttribute("displayHeader", "ddic:com.sap.dictionary.boolean", null, null, false, null),
		GCIContext.createAttribute("hasMenu", "ddic:com.sap.dictionary.boolean", null, null, false, null),
		GCIContext.createAttribute("menuItemCollection", "java:com.sap.netweaver.bc.uwl.config.MenuItemCollection", null, null, false, null)}, (IGCINodeInfo[])null);
	
	/**
	 * Multi-element node holding only an id and a text per element.
	 */
	IGCINodeInfo infoAdditionalDisplayAttributes = GCIContext.createValueNode("AdditionalDisplayAttributes", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{
		GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null), 
		GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);
	
	/**
	 * Instance initializers run in textual order, so this root must stay below the three child
	 * infos; moved above them it would receive null children.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, 
		new IGCINodeInfo[]{infoUWLView, infoDisplayAttribute, infoAdditionalDisplayAttributes});
	
	/**
	 * Stays null until wdInitContextNode runs in the constructor.
	 */
	private com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IContextNode contextNode;
	
	/**
	 * Wraps the root metadata in the generated typed context node; the null argument means it has
	 * no parent node.
	 */
	private void wdInitContextNode() {
		contextNode = new com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IContextNode(InternalUWLView.this, infoContext, (Node)null);
	}
	
	/**
	 * The generic root and the typed context are the same object.
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	
	public com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * Passes a null name, so the framework picks the action's identity itself; use
	 * wdCreateNamedAction when a fixed name is needed.
	 */
	public IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLView.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(IPrivateUWLView.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	/**
	 * Steps run in order: the superclass is set up first, then the field initializers build the
	 * node infos, then the context node is created, and the delegate comes last so it never sees a
	 * null context.
	 */
	public InternalUWLView(IGCICustomController alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLView(this);
	}

	/**
	 * Returns the framework-side controller rather than this wrapper.
	 */
	public IWDController wdGetAPI() {
		return(wdAlterEgo);
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}
	
	public void wdDoExit() {
		delegate.wdDoExit();
	}
	
	/**
	 * Result and reload behaviour come entirely from the delegate.
	 */
	public boolean loadView(String _viewId, boolean _forceReload) {
		return delegate.loadView(_viewId, _forceReload);
	}

	/**
	 * Forwards the main view's controls element so the delegate can bind to it.
	 */
	public void initializeControlContext(IPrivateUWLMainView.IControlsElement _context) {
		delegate.initializeControlContext(_context);
	}
	
	/**
	 * No event handlers are dispatched by name here, so every call throws; for handler "h" and an
	 * event named "e" the message is "Eventhandler h not found for event e".
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Looks up the component's public interface named "UWLService"; the cast throws
	 * ClassCastException if that interface has a different type.
	 */
	public IPublicUWLService wdGetUWLServiceController() {
		return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
	}
	
	/**
	 * Fires the "initializationComplete" event of the "UWLView" controller with an empty immutable
	 * map, so listeners receive no parameters.
	 */
	public void wdFireEventInitializationComplete() {
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.getComponentGCI().fireEvent("UWLView", "initializationComplete", parameters);
	}
}
