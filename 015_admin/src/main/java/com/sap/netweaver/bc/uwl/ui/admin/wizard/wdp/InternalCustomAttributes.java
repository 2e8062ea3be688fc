/*
 * Acts as the view controller behind a Web Dynpro view and forwards all of its behaviour to a
 * `CustomAttributes` delegate, which receives this controller in its constructor. Field
 * initializers first declare the context metadata: a singleton root node with three child nodes.
 * The constructor then builds the root context node, creates the delegate and registers seven
 * named actions. After that, `wdCreateUITree` builds the layout, whose tables, fields and buttons
 * bind to those context attributes and actions by name. Framework callbacks go to the delegate in
 * two ways: handler-name dispatch in `wdInvokeEventHandler`, or the typed `on*` methods. The
 * `wdFirePlug*` methods send outbound navigation with named parameter maps.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.CustomAttributes;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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

/**
 * Every framework hook and handler in this class hands off to `delegate`. The class itself keeps
 * only the context metadata, the root node, the view handle and the name strings that link
 * actions, bindings and plugs together.
 */
public class InternalCustomAttributes extends GCIViewController implements IPrivateCustomAttributes,IGCIViewDelegate{

	/**
	 * A fixed serial version keeps the serialized form of this controller stable across rebuilds
	 * that do not change its fields.
	 */
	private static final long serialVersionUID = -176201473326026305L;

	/**
	 * The framework-side view this controller wraps. Every action lookup, element creation,
	 * localized text and navigation call goes through it, so it must be set before any of them
	 * run.
	 */
	private final IGCIView wdAlterEgo;

	
	/**
	 * Final and created once in the constructor with `this`, so the delegate can reach the
	 * context, actions and plugs through this controller.
	 */
	private final com.sap.netweaver.bc.uwl.ui.admin.wizard.CustomAttributes delegate;

	
	/**
	 * Metadata for the `attributeInfo` child node: six attributes per element, one boolean flag
	 * and five strings. The table `table_Attributes` uses it as its data source, and its checkbox,
	 * text views and description input bind to its attributes by the dotted path
	 * `attributeInfo.<name>`.
	 */
	IGCINodeInfo infoAttributeInfo = GCIContext.createValueNode(
			"attributeInfo",true,CMICardinality.MANY,CMICardinality.MANY,true,null,
			new IGCIAttributeInfo[] {
		GCIContext.createAttribute("isSelected", "ddic:com.sap.dictionary.boolean",null,null,false,null),
GCIContext.createAttribute("attributeName", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("attributeType", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("attributeDescription", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("SelectedAttributeType", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("attributeSource", "ddic:com.sap.dictionary.string",null,null,false,null)},
(IGCINodeInfo[]) null);
/**
 * Metadata for the `UWLObjects` child node. Its attributes carry `java:` types rather than
 * dictionary types, so each holds a Java object reference. No element in this view binds to them.
 */
IGCINodeInfo infoUWLObjects = GCIContext.createValueNode(
			"UWLObjects",true,CMICardinality.MANY,CMICardinality.ZERO_TO_ONE,true,null,
			new IGCIAttributeInfo[] {
		GCIContext.createAttribute("configurationManager", "java:com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager",null,null,false,null),
GCIContext.createAttribute("configurationAdmin", "java:com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin",null,null,false,null),
GCIContext.createAttribute("uwlContext", "java:com.sap.netweaver.bc.uwl.UWLContext",null,null,false,null),
GCIContext.createAttribute("uwlService", "java:com.sap.netweaver.bc.uwl.IUWLService",null,null,false,null)},
(IGCINodeInfo[]) null);
/**
 * Metadata for the `attributeInfoWebFlow` child node. It has the same six attribute names and
 * types as `attributeInfo`, but it feeds the second table, `table_manualCustomAttributes`, whose
 * name, type and description cells are editable.
 */
IGCINodeInfo infoAttributeInfoWebFlow = GCIContext.createValueNode(
			"attributeInfoWebFlow",true,CMICardinality.MANY,CMICardinality.MANY,true,null,
			new IGCIAttributeInfo[] {
		GCIContext.createAttribute("isSelected", "ddic:com.sap.dictionary.boolean",null,null,false,null),
GCIContext.createAttribute("attributeName", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("attributeType", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("attributeDescription", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("SelectedAttributeType", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("attributeSource", "ddic:com.sap.dictionary.string",null,null,false,null)},
(IGCINodeInfo[]) null);
/**
 * Root node metadata with `ONE`/`ONE` cardinalities and twelve attributes. The three child infos
 * above are passed in here, so they must be declared above this field: Java rejects a simple-name
 * forward reference in a field initializer. Attributes typed as `Visibility` (for example
 * `abapbor_attributeVisible`) drive `bindVisible` bindings, and the two integer counts drive the
 * visible row count of the two tables.
 */
IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",true,CMICardinality.ONE,CMICardinality.ONE,true,null,
			new IGCIAttributeInfo[] {
		GCIContext.createAttribute("taskID_deprecated", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("createCustAttrManually", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",null,null,false,null),
GCIContext.createAttribute("abapbor_attributeVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",null,null,false,null),
GCIContext.createAttribute("ConfigurationName", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("VisibleRowCount", "ddic:com.sap.dictionary.integer",null,null,false,null),
GCIContext.createAttribute("systemName", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("businessObject_deprecated", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("DisplayBWFAttributePane", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",null,null,false,null),
GCIContext.createAttribute("BWFAttrName", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("BWFAttrType", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("BWFAttrDisplayName", "ddic:com.sap.dictionary.string",null,null,false,null),
GCIContext.createAttribute("ManualAttributesRowCount", "ddic:com.sap.dictionary.integer",null,null,false,null)},
			new IGCINodeInfo[] {infoAttributeInfo,infoUWLObjects,infoAttributeInfoWebFlow});	

	/** Root context node of the CustomAttributes view. */
	private IPrivateCustomAttributes.IContextNode contextNode;
	
	/**
	 * Runs from the constructor after the field initializers, so `infoContext` already exists.
	 * Until this runs, `contextNode` is null, and so are `wdGetRootNode` and `wdGetContext`.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateCustomAttributes.IContextNode(this, infoContext, (Node) null);
	}

	/**
	 * Returns the same node as `wdGetContext`, typed as the generic node interface the framework
	 * expects.
	 */
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	/** context accessor */
	@Override
	public IContextNode wdGetContext() {
		return this.contextNode;
	} 

	/**
	 * Each action getter looks up an action by the exact name it was registered with in the
	 * constructor. These names are case sensitive: for example `addAttribute` and
	 * `deleteAttribute` start in lower case, while `Cancel` and `Back` do not.
	 */
	public IWDAction wdGetProcessTaskIDAction() {
		return wdAlterEgo.getAction("ProcessTaskID");
	} 
	public IWDAction wdGetCreateItemTypeWithSelectedAttrAction() {
		return wdAlterEgo.getAction("CreateItemTypeWithSelectedAttr");
	} 
	public IWDAction wdGetAddAttributeAction() {
		return wdAlterEgo.getAction("addAttribute");
	} 
	public IWDAction wdGetDeleteAttributeAction() {
		return wdAlterEgo.getAction("deleteAttribute");
	} 
	public IWDAction wdGetCancelAction() {
		return wdAlterEgo.getAction("Cancel");
	} 
	public IWDAction wdGetBackAction() {
		return wdAlterEgo.getAction("Back");
	} 
	public IWDAction wdGetCreateBWFAttributeAction() {
		return wdAlterEgo.getAction("CreateBWFAttribute");
	} 
	
	/**
	 * Creates an unnamed action for this controller with the given event handler and text.
	 */
	public IWDAction wdCreateAction(IPrivateCustomAttributes.WDActionEventHandler eventHandler, String text) {
		// Passing a null name makes the action unnamed. The last argument, null here, is the slot
		// that the constructor fills with an empty string for its named actions.
		return wdAlterEgo.createAction(null, eventHandler, text, null);	
	}
	
	/**
	 * Creates a named action for this controller with the given event handler and text.
	 */
	public IWDAction wdCreateNamedAction(IPrivateCustomAttributes.WDActionEventHandler eventHandler, String name, String text) {
		// Same as `wdCreateAction` but registers the action under `name`, so it can later be found
		// with `wdAlterEgo.getAction(name)`.
		return wdAlterEgo.createAction(name, eventHandler, text, null);	
	}
		
	
	/**
	 * Creates the context, the delegate and the view's actions.
	 */
	public InternalCustomAttributes(IGCIView alterEgo) {
		// Field initializers, including all four node infos, run right after this super call
		// returns and before the statements below.
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context node is built before the delegate, so the delegate's constructor already
		// sees a non-null context through this controller.
		wdInitContextNode();
        // The delegate exists before any action below is registered, so its constructor runs while
        // none of the seven actions are registered yet.
        this.delegate = new com.sap.netweaver.bc.uwl.ui.admin.wizard.CustomAttributes(this);

		// Each action pairs a name with a handler constant. `wdCreateUITree` later fetches these
		// same names with `getAction` to attach them to buttons, so a button's action lookup
		// depends on the registration here.
		wdAlterEgo.createAction("ProcessTaskID", IPrivateCustomAttributes.WDActionEventHandler.PROCESS_TASK_ID, "", "");
		wdAlterEgo.createAction("CreateItemTypeWithSelectedAttr", IPrivateCustomAttributes.WDActionEventHandler.CREATE_ITEM_TYPE_WITH_SELECTED_ATTR, "", "");
		wdAlterEgo.createAction("addAttribute", IPrivateCustomAttributes.WDActionEventHandler.ADD_ATTRIBUTE, "", "");
		wdAlterEgo.createAction("deleteAttribute", IPrivateCustomAttributes.WDActionEventHandler.DELETE_ATTRIBUTE, "", "");
		wdAlterEgo.createAction("Cancel", IPrivateCustomAttributes.WDActionEventHandler.CANCEL, "", "");
		wdAlterEgo.createAction("Back", IPrivateCustomAttributes.WDActionEventHandler.BACK, "", "");
		wdAlterEgo.createAction("CreateBWFAttribute", IPrivateCustomAttributes.WDActionEventHandler.CREATE_BWF_ATTRIBUTE, "", "");
	}


	/**
	 * Returns the wrapped view as its public controller API; the delegate has no other handle to
	 * `wdAlterEgo` than through this controller.
	 */
	@Override
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}
	
	/**
	 * Initialization is left entirely to the delegate. The context node and actions are already in
	 * place when this runs, because the constructor created them.
	 */
	@Override
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	/**
	 * Cleanup is left to the delegate; this controller keeps nothing of its own to release.
	 */
	@Override
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController#wdInvokeEventHandler(java.lang.String, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent)
	 */
	@Override
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {

		// Dispatches by comparing `handlerName` against fixed strings, one `if` per handler, and
		// returns null after each call. The strings are handler names, not action names: for
		// example the action `addAttribute` is served by the case `onActionaddElement`.
		if ("onActionProcessTaskID".equals(handlerName)){
			this.delegate.onActionProcessTaskID(event);
			return null;
		}
		if ("onActionCreateItemTypeWithSelectedAttr".equals(handlerName)){
			this.delegate.onActionCreateItemTypeWithSelectedAttr(event);
			return null;
		}
		if ("onActionaddElement".equals(handlerName)){
			this.delegate.onActionaddElement(event);
			return null;
		}
		if ("onActiondeleteAttribute".equals(handlerName)){
			this.delegate.onActiondeleteAttribute(event);
			return null;
		}
		// Plug handlers read their parameters from the event by name. Here `view` is fetched as a
		// `UWLView`, and the result is cast again to the same type before it is passed on.
		if ("onPlugFromViewPersonalization".equals(handlerName)){
			this.delegate.onPlugFromViewPersonalization(event, (com.sap.netweaver.bc.uwl.config.UWLView) event.getObject("view", com.sap.netweaver.bc.uwl.config.UWLView.class));
			return null;
		}
		if ("onPlugFromActionLauncher".equals(handlerName)){
			// The parameter names `IsNew` and `itemType` must match the names the sending plug
			// uses. A boolean is read with `getBoolean` and an object with `getObject` plus its
			// expected class.
			this.delegate.onPlugFromActionLauncher(event, event.getBoolean("IsNew"), (com.sap.netweaver.bc.uwl.config.ItemType) event.getObject("itemType", com.sap.netweaver.bc.uwl.config.ItemType.class));
			return null;
		}
		if ("onPlugFromSelectItemType".equals(handlerName)){
			// Five values are read here: `IsNew`, `selectedItemType`, `Systems` (passed on as a
			// plain Object), and `WasActionDefitionSeleted`, whose spelling must match the
			// sender's parameter name as written.
			this.delegate.onPlugFromSelectItemType(event, event.getBoolean("IsNew"), (com.sap.netweaver.bc.uwl.config.ItemType) event.getObject("selectedItemType", com.sap.netweaver.bc.uwl.config.ItemType.class), event.getObject("Systems", java.lang.Object.class), event.getBoolean("WasActionDefitionSeleted"));
			return null;
		}
		if ("onActionCancel".equals(handlerName)){
			this.delegate.onActionCancel(event);
			return null;
		}
		if ("onActionBack".equals(handlerName)){
			this.delegate.onActionBack(event);
			return null;
		}
		if ("onPlugBackFromPersonalization".equals(handlerName)){
			this.delegate.onPlugBackFromPersonalization(event);
			return null;
		}
		if ("onPlugFromSelectSystems_ApplySystems".equals(handlerName)){
			// This case passes six values to the delegate: two booleans, an `ItemType`, a
			// `UWLView` and the `selectedSystem` string. `isSystemIndependant` is also spelled as
			// the sender names it.
			this.delegate.onPlugFromSelectSystems_ApplySystems(event, event.getBoolean("IsNew"), (com.sap.netweaver.bc.uwl.config.ItemType) event.getObject("itemType", com.sap.netweaver.bc.uwl.config.ItemType.class), event.getBoolean("isSystemIndependant"), (com.sap.netweaver.bc.uwl.config.UWLView) event.getObject("view", com.sap.netweaver.bc.uwl.config.UWLView.class), event.getString("selectedSystem"));
			return null;
		}
		if ("onActionCreateBWFAttribute".equals(handlerName)){
			this.delegate.onActionCreateBWFAttribute(event);
			return null;
		}
		// Any name that matches no case ends here. The message carries both the unknown handler
		// name and `event.getName()`, for example "Eventhandler onActionX not found for event Y".
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());

	}
					

	/**
	 * The typed handlers below mirror the dispatch above: each passes its event and already-typed
	 * parameters straight to the delegate method of the same name, with no conversion.
	 */
	public void onActionProcessTaskID(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActionProcessTaskID(wdEvent);
	}
	public void onActionCreateItemTypeWithSelectedAttr(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActionCreateItemTypeWithSelectedAttr(wdEvent);
	}
	public void onActionaddElement(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActionaddElement(wdEvent);
	}
	public void onActiondeleteAttribute(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActiondeleteAttribute(wdEvent);
	}
	/**
	 * The underscore-prefixed parameters arrive already typed, so no `getObject` lookup or cast is
	 * done on this path.
	 */
	public void onPlugFromViewPersonalization(final IWDCustomEvent wdEvent , UWLView _view) {
	    this.delegate.onPlugFromViewPersonalization(wdEvent , _view);
	}
	public void onPlugFromActionLauncher(final IWDCustomEvent wdEvent , boolean _IsNew, ItemType _itemType) {
	    this.delegate.onPlugFromActionLauncher(wdEvent , _IsNew, _itemType);
	}
	/**
	 * Arguments are passed on in the same order the delegate method declares, including the plain
	 * Object `_Systems`.
	 */
	public void onPlugFromSelectItemType(final IWDCustomEvent wdEvent , boolean _IsNew, ItemType _selectedItemType, Object _Systems, boolean _WasActionDefitionSeleted) {
	    this.delegate.onPlugFromSelectItemType(wdEvent , _IsNew, _selectedItemType, _Systems , _WasActionDefitionSeleted);
	}
	public void onActionCancel(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActionCancel(wdEvent);
	}
	public void onActionBack(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActionBack(wdEvent);
	}
	public void onPlugBackFromPersonalization(final IWDCustomEvent wdEvent ) {
	    this.delegate.onPlugBackFromPersonalization(wdEvent);
	}
	public void onPlugFromSelectSystems_ApplySystems(final IWDCustomEvent wdEvent , boolean _IsNew, ItemType _itemType, boolean _isSystemIndependant, UWLView _view, java.lang.String _selectedSystem) {
	    this.delegate.onPlugFromSelectSystems_ApplySystems(wdEvent , _IsNew, _itemType, _isSystemIndependant, _view, _selectedSystem);
	}
	public void onActionCreateBWFAttribute(final IWDCustomEvent wdEvent ) {
	    this.delegate.onActionCreateBWFAttribute(wdEvent);
	}

	/**
	 * Returns the public interface of the UWLControlCenterConfiguration controller.
	 */
	public IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController() {
		// Looks up another controller's public interface by its component name and casts it. A
		// ClassCastException results if the object registered under that name does not implement
		// `IPublicUWLControlCenterConfiguration`.
		return (IPublicUWLControlCenterConfiguration) wdAlterEgo.getComponentGCI().getPublicInterface("UWLControlCenterConfiguration");
	}

	/**
	 * Returns the public interface of the CustomAttributesController controller.
	 */
	public IPublicCustomAttributesController wdGetCustomAttributesControllerController() {
		// Same lookup pattern for the controller registered as `CustomAttributesController`; the
		// name string must match its registration exactly.
		return (IPublicCustomAttributesController) wdAlterEgo.getComponentGCI().getPublicInterface("CustomAttributesController");
	}

	/**
	 * Builds the whole element tree in a fixed order. The root uses a 3-column grid, so each
	 * child's `colSpan` decides how rows fill. For example, a label takes 1 column and its value
	 * text takes 2, which makes one 1 + 2 = 3 column row per label/value pair.
	 */
	@Override
	public IWDViewElement wdCreateUITree() 
	{

        // The root container takes 70% of the available width; every other element sits inside it.
        IWDTransparentContainer _RootUIElementContainer0 = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        _RootUIElementContainer0.setWidth("70%");
                IWDGridLayout _RootUIElementContainer0__Layout = (IWDGridLayout)_RootUIElementContainer0.createLayout(IWDGridLayout.class);
                        _RootUIElementContainer0__Layout.setColCount(3);
                // The roadmap container is added first, and its `colSpan` of 3 gives it a full row
                // of its own at the top.
                _RootUIElementContainer0.addChild(wdCreateUITreeForContRoadMap1());
                // A full-width heading. `WDTextViewDesign.valueOf("header1")` converts the design
                // name to the enum value, and the text comes from the view's localized text key.
                IWDTextView _DefaultTextView0 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
                        _DefaultTextView0.setDesign(WDTextViewDesign.valueOf("header1"));
                        _DefaultTextView0.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.DefaultTextView.text"));
                        IWDGridData _DefaultTextView0__LayoutData = (IWDGridData)_DefaultTextView0.createLayoutData(IWDGridData.class);
                        _DefaultTextView0__LayoutData.setColSpan(3);
                        _DefaultTextView0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_DefaultTextView0);
                IWDTextView _TextView10 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView1");
                        _TextView10.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TextView1.text"));
                        IWDGridData _TextView10__LayoutData = (IWDGridData)_TextView10.createLayoutData(IWDGridData.class);
                        _TextView10__LayoutData.setColSpan(3);
                        _TextView10__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_TextView10);
                // The element ids are the strings passed to `createElement`, not the Java variable
                // names. This label has id `TextView2`, and `setLabelFor("txt_TaskID")` points it
                // at the text view created next under that id.
                IWDLabel _txt_TaskID = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "TextView2");
                        _txt_TaskID.setLabelFor("txt_TaskID");
                        _txt_TaskID.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TextView2.text"));
                        IWDGridData _txt_TaskID__LayoutData = (IWDGridData)_txt_TaskID.createLayoutData(IWDGridData.class);
                        _txt_TaskID__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_txt_TaskID);
                IWDTextView _TaskID_Text = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "txt_TaskID");
                        // The text is bound to the root attribute `taskID_deprecated`, so it shows
                        // whatever the delegate stores there; the label beside it stays static.
                        _TaskID_Text.bindText("taskID_deprecated");
                        IWDGridData _TaskID_Text__LayoutData = (IWDGridData)_TaskID_Text.createLayoutData(IWDGridData.class);
                        _TaskID_Text__LayoutData.setColSpan(2);
                        _TaskID_Text__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_TaskID_Text);
                IWDLabel _txt_ConfigurationName = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "txt_ConfigurationName");
                        // Points at id `txt_ConfigName`, the text view created just below, which
                        // shows the root attribute `ConfigurationName`.
                        _txt_ConfigurationName.setLabelFor("txt_ConfigName");
                        _txt_ConfigurationName.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.txt_ConfigurationName.text"));
                        IWDGridData _txt_ConfigurationName__LayoutData = (IWDGridData)_txt_ConfigurationName.createLayoutData(IWDGridData.class);
                        _txt_ConfigurationName__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_txt_ConfigurationName);
                IWDTextView _ConfigName_Text = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "txt_ConfigName");
                        _ConfigName_Text.bindText("ConfigurationName");
                        IWDGridData _ConfigName_Text__LayoutData = (IWDGridData)_ConfigName_Text.createLayoutData(IWDGridData.class);
                        _ConfigName_Text__LayoutData.setColSpan(2);
                        _ConfigName_Text__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_ConfigName_Text);
                // A full-width spacer with a 3 px top padding that separates the identity rows
                // from the system rows.
                IWDHorizontalGutter _HorizontalGutter31 = (IWDHorizontalGutter) this.wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter1");
                        IWDGridData _HorizontalGutter31__LayoutData = (IWDGridData)_HorizontalGutter31.createLayoutData(IWDGridData.class);
                        _HorizontalGutter31__LayoutData.setColSpan(3);
                        _HorizontalGutter31__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                        _HorizontalGutter31__LayoutData.setPaddingTop("3px");
                _RootUIElementContainer0.addChild(_HorizontalGutter31);
                // This label targets the text view with id `TextView3`. Only that text view is
                // bound to `abapbor_attributeVisible`, so when the text is hidden its label stays
                // visible.
                IWDLabel _Label0 = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "TextView4");
                        _Label0.setLabelFor("TextView3");
                        _Label0.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TextView4.text"));
                        IWDGridData _Label0__LayoutData = (IWDGridData)_Label0.createLayoutData(IWDGridData.class);
                        _Label0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_Label0);
                IWDTextView _TextView3 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView3");
                        // Text comes from `systemName`, while visibility comes from the
                        // `Visibility`-typed root attribute `abapbor_attributeVisible`. The
                        // delegate can therefore hide the value by setting that attribute, without
                        // touching the UI tree.
                        _TextView3.bindText("systemName");
                        _TextView3.bindVisible("abapbor_attributeVisible");
                        IWDGridData _TextView3__LayoutData = (IWDGridData)_TextView3.createLayoutData(IWDGridData.class);
                        _TextView3__LayoutData.setColSpan(2);
                        _TextView3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_TextView3);
                IWDLabel _Label2 = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "TextView6");
                        _Label2.setLabelFor("TextView5");
                        _Label2.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TextView6.text"));
                        IWDGridData _Label2__LayoutData = (IWDGridData)_Label2.createLayoutData(IWDGridData.class);
                        _Label2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_Label2);
                // This value is bound to `businessObject_deprecated` and shares its visibility
                // attribute with the system name text and `table_Attributes`.
                IWDTextView _TextView5 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView5");
                        _TextView5.bindText("businessObject_deprecated");
                        _TextView5.bindVisible("abapbor_attributeVisible");
                        IWDGridData _TextView5__LayoutData = (IWDGridData)_TextView5.createLayoutData(IWDGridData.class);
                        _TextView5__LayoutData.setColSpan(2);
                        _TextView5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _RootUIElementContainer0.addChild(_TextView5);
                // The attributes container spans 2 columns and the hidden container after it spans
                // the default 1, so together they fill one 3-column row before the full-width
                // button row.
                _RootUIElementContainer0.addChild(wdCreateUITreeForContainer_Attributes());
                _RootUIElementContainer0.addChild(wdCreateUITreeForTransparentContainer1());
                _RootUIElementContainer0.addChild(wdCreateUITreeForContainer_Buttons());
		return _RootUIElementContainer0;
	}

	/**
	 * Wraps a roadmap in a full-width flow container. Only an accessibility description is set on
	 * the roadmap here, no steps.
	 */
	private IWDUIElement wdCreateUITreeForContRoadMap1(){
	        IWDTransparentContainer _contRoadMap10 = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "contRoadMap1");
                IWDGridData _contRoadMap10__LayoutData = (IWDGridData)_contRoadMap10.createLayoutData(IWDGridData.class);
                _contRoadMap10__LayoutData.setColSpan(3);
                _contRoadMap10__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        // The returned layout is not used further; calling `createLayout` is enough to give the
        // container a flow layout.
        IWDFlowLayout _contRoadMap10__Layout = (IWDFlowLayout)(Object)_contRoadMap10.createLayout(IWDFlowLayout.class);
        IWDRoadMap _RoadMap0 = (IWDRoadMap) this.wdAlterEgo.createElement(IWDRoadMap.class, "RoadMapNavigation1");
                _RoadMap0.setAccessibilityDescription(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.contRoadMap1.RoadMapNavigation1.Property.accessibilityDescription.value"));
                IWDFlowData _RoadMap0__LayoutData = (IWDFlowData)_RoadMap0.createLayoutData(IWDFlowData.class);
        _contRoadMap10.addChild(_RoadMap0);
		return _contRoadMap10;
	}

	/**
	 * Holds both attribute tables and a text between them, each on its own row of this container's
	 * grid. The container sits 15 px below the rows above it.
	 */
	private IWDUIElement wdCreateUITreeForContainer_Attributes(){
	        IWDTransparentContainer _container_Attributes0 = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "container_Attributes");
                IWDGridData _container_Attributes0__LayoutData = (IWDGridData)_container_Attributes0.createLayoutData(IWDGridData.class);
                _container_Attributes0__LayoutData.setColSpan(2);
                _container_Attributes0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _container_Attributes0__LayoutData.setPaddingTop("15px");
        IWDGridLayout _container_Attributes0__Layout = (IWDGridLayout)_container_Attributes0.createLayout(IWDGridLayout.class);
        // The first table lists the rows of `attributeInfo`. Its name and type cells are read-only
        // text views, so only the selection checkbox and the description can be edited.
        IWDTable _table_Attributes0 = (IWDTable) this.wdAlterEgo.createElement(IWDTable.class, "table_Attributes");
                // Multi selection lets several rows be selected at once. The per-row `isSelected`
                // checkbox is a separate flag in the context, not the table selection.
                _table_Attributes0.setSelectionMode(WDTableSelectionMode.valueOf("multi"));
                _table_Attributes0.bindDataSource("attributeInfo");
                // Visibility and row count are both bound to root attributes. The delegate can set
                // `VisibleRowCount` to fit the number of `attributeInfo` rows, and can hide the
                // whole table via `abapbor_attributeVisible`.
                _table_Attributes0.bindVisible("abapbor_attributeVisible");
                _table_Attributes0.bindVisibleRowCount("VisibleRowCount");
                IWDGridData _table_Attributes0__LayoutData = (IWDGridData)_table_Attributes0.createLayoutData(IWDGridData.class);
                _table_Attributes0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        // The column id `Selected` and the caption id `col_Selected` are distinct strings; ids
        // must be unique within the view, which is why header captions get their own names.
        IWDTableColumn _Column15 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "Selected");
        IWDCaption _Column15_header0 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "col_Selected");
                _Column15_header0.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_Attributes.Column.Selected.Header.text"));
        _Column15.setHeader(_Column15_header0);
        // The checkbox is bound by the dotted path `attributeInfo.isSelected`, so each row edits
        // the `isSelected` attribute of its own node element.
        IWDCheckBox _chk_Select0 = (IWDCheckBox) this.wdAlterEgo.createElement(IWDCheckBox.class, "chkSelected");
                _chk_Select0.bindChecked("attributeInfo.isSelected");
        _Column15.setTableCellEditor(_chk_Select0);
        _table_Attributes0.addColumn(_Column15);
        // A read-only text view shows each row's attribute name; users can't rename rows in this
        // table.
        IWDTableColumn _AttributeName0 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "col_AttributeName");
        IWDCaption _Column1_header02 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column1_header1");
                _Column1_header02.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_Attributes.Column.col_AttributeName.Header.text"));
        _AttributeName0.setHeader(_Column1_header02);
        IWDTextView _txt_AttributeName = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "txt_AttributeName");
                _txt_AttributeName.bindText("attributeInfo.attributeName");
        _AttributeName0.setTableCellEditor(_txt_AttributeName);
        _table_Attributes0.addColumn(_AttributeName0);
        IWDTableColumn _AttributeType0 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "col_AttributeType");
        IWDCaption _Column1_header12 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column1_header2");
                _Column1_header12.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_Attributes.Column.col_AttributeType.Header.text"));
        _AttributeType0.setHeader(_Column1_header12);
        IWDTextView _txt_AttributeType = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "txt_AttributeType");
                _txt_AttributeType.bindText("attributeInfo.attributeType");
        _AttributeType0.setTableCellEditor(_txt_AttributeType);
        _table_Attributes0.addColumn(_AttributeType0);
        IWDTableColumn _attributeDescription0 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "attributeDescription");
        IWDCaption _Column4_header0 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column4_header1");
                _Column4_header0.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_Attributes.Column.attributeDescription.Header.text"));
        _attributeDescription0.setHeader(_Column4_header0);
        // The description is the only editable text cell in this table, because it uses an input
        // field bound to `attributeInfo.attributeDescription`.
        IWDInputField _inputDiscription0 = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "inputDiscription");
                _inputDiscription0.bindValue("attributeInfo.attributeDescription");
        _attributeDescription0.setTableCellEditor(_inputDiscription0);
        _table_Attributes0.addColumn(_attributeDescription0);
        _container_Attributes0.addChild(_table_Attributes0);
        // A text placed between the two tables, with 15 px padding above and below to set it apart
        // from both.
        IWDTextView _TextView101 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView10");
                _TextView101.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.TextView10.text"));
                IWDGridData _TextView101__LayoutData = (IWDGridData)_TextView101.createLayoutData(IWDGridData.class);
                _TextView101__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _TextView101__LayoutData.setPaddingBottom("15px");
                _TextView101__LayoutData.setPaddingTop("15px");
        _container_Attributes0.addChild(_TextView101);
        // The second table lists `attributeInfoWebFlow` rows. Unlike the first, its visibility is
        // not bound, so it always shows, and its row count comes from the separate root attribute
        // `ManualAttributesRowCount`.
        IWDTable _table_manualCustomAttributes0 = (IWDTable) this.wdAlterEgo.createElement(IWDTable.class, "table_manualCustomAttributes");
                _table_manualCustomAttributes0.setSelectionMode(WDTableSelectionMode.valueOf("multi"));
                _table_manualCustomAttributes0.bindDataSource("attributeInfoWebFlow");
                _table_manualCustomAttributes0.bindVisibleRowCount("ManualAttributesRowCount");
                IWDGridData _table_manualCustomAttributes0__LayoutData = (IWDGridData)_table_manualCustomAttributes0.createLayoutData(IWDGridData.class);
                _table_manualCustomAttributes0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDTableColumn _Column4 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
        IWDCaption _Column1_header1 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column1_header3");
                _Column1_header1.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_manualCustomAttributes.Column.Column1.Header.text"));
        _Column4.setHeader(_Column1_header1);
        // Each row's checkbox writes `attributeInfoWebFlow.isSelected`, which keeps the selection
        // flag separate from the first table's rows.
        IWDCheckBox _chk_Selected = (IWDCheckBox) this.wdAlterEgo.createElement(IWDCheckBox.class, "chk_Selected");
                _chk_Selected.bindChecked("attributeInfoWebFlow.isSelected");
        _Column4.setTableCellEditor(_chk_Selected);
        _table_manualCustomAttributes0.addColumn(_Column4);
        IWDTableColumn _Column0 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "AttributeName");
        IWDCaption _Column2_header12 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column2_header1");
                _Column2_header12.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_manualCustomAttributes.Column.AttributeName.Header.text"));
        _Column0.setHeader(_Column2_header12);
        // The name cell here is an input field, so users can type attribute names into rows of
        // this table.
        IWDInputField _input_AttributeName = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "input_AttributeName");
                _input_AttributeName.bindValue("attributeInfoWebFlow.attributeName");
        _Column0.setTableCellEditor(_input_AttributeName);
        _table_manualCustomAttributes0.addColumn(_Column0);
        IWDTableColumn _Column5 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "Column4");
        IWDCaption _Column4_header12 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column4_header2");
                _Column4_header12.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_manualCustomAttributes.Column.Column4.Header.text"));
        _Column5.setHeader(_Column4_header12);
        // The type is chosen from a drop-down that writes the selected key into
        // `SelectedAttributeType`. `attributeType` is a different attribute, and no cell of this
        // table edits it.
        IWDDropDownByKey _type = (IWDDropDownByKey) this.wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownByKey1");
                _type.bindSelectedKey("attributeInfoWebFlow.SelectedAttributeType");
        _Column5.setTableCellEditor(_type);
        _table_manualCustomAttributes0.addColumn(_Column5);
        // Both this column and its input field are given visibility `none`, so the column never
        // renders while this tree stands.
        IWDTableColumn _Column8 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
                _Column8.setVisible(WDVisibility.valueOf("none"));
        IWDCaption _Column2_header6 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column2_header2");
                _Column2_header6.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_manualCustomAttributes.Column.Column2.Header.text"));
        _Column8.setHeader(_Column2_header6);
        IWDInputField _input_AttributeType = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "input_AttributeType");
                _input_AttributeType.setVisible(WDVisibility.valueOf("none"));
                _input_AttributeType.bindValue("attributeInfo.attributeType");
        _Column8.setTableCellEditor(_input_AttributeType);
        _table_manualCustomAttributes0.addColumn(_Column8);
        // The last visible column is an editable description bound to
        // `attributeInfoWebFlow.attributeDescription`.
        IWDTableColumn _Column3 = (IWDTableColumn) this.wdAlterEgo.createElement(IWDTableColumn.class, "Column3");
        IWDCaption _Column3_header0 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Column3_header1");
                _Column3_header0.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Attributes.table_manualCustomAttributes.Column.Column3.Header.text"));
        _Column3.setHeader(_Column3_header0);
        IWDInputField _input_AttributeDescription = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "input_AttributeDescription");
                _input_AttributeDescription.bindValue("attributeInfoWebFlow.attributeDescription");
        _Column3.setTableCellEditor(_input_AttributeDescription);
        _table_manualCustomAttributes0.addColumn(_Column3);
        _container_Attributes0.addChild(_table_manualCustomAttributes0);
		return _container_Attributes0;
	}

	/**
	 * The whole container starts hidden with visibility `none`. It takes the single grid column
	 * left beside the attributes container, and its flow layout holds one group.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer1(){
	        IWDTransparentContainer _TransparentContainer10 = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
                _TransparentContainer10.setVisible(WDVisibility.valueOf("none"));
                IWDGridData _TransparentContainer10__LayoutData = (IWDGridData)_TransparentContainer10.createLayoutData(IWDGridData.class);
                _TransparentContainer10__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _TransparentContainer10__LayoutData.setPaddingTop("15px");
        IWDFlowLayout _TransparentContainer10__Layout = (IWDFlowLayout)(Object)_TransparentContainer10.createLayout(IWDFlowLayout.class);
        _TransparentContainer10.addChild(wdCreateUITreeForGroup1());
		return _TransparentContainer10;
	}

	/**
	 * A full-width row of buttons, 15 px below the tables. In a flow layout the `addChild` order
	 * is the order the buttons appear in.
	 */
	private IWDUIElement wdCreateUITreeForContainer_Buttons(){
	        IWDTransparentContainer _container_Buttons0 = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "container_Buttons");
                IWDGridData _container_Buttons0__LayoutData = (IWDGridData)_container_Buttons0.createLayoutData(IWDGridData.class);
                _container_Buttons0__LayoutData.setColSpan(3);
                _container_Buttons0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
                _container_Buttons0__LayoutData.setPaddingTop("15px");
        IWDFlowLayout _container_Buttons0__Layout = (IWDFlowLayout)(Object)_container_Buttons0.createLayout(IWDFlowLayout.class);
        IWDButton _btn_Back = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "btn_Back");
                _btn_Back.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.btn_Back.text"));
                // Each button fetches its action by registered name. This only works because the
                // constructor registers all seven actions before the framework builds this tree.
                _btn_Back.setOnAction(this.wdAlterEgo.getAction("Back"));
                IWDFlowData _btn_Back__LayoutData = (IWDFlowData)_btn_Back.createLayoutData(IWDFlowData.class);
                _container_Buttons0.addChild(_btn_Back);
                IWDButton _btn_Cancel = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "btn_Cancel");
                _btn_Cancel.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.btn_Cancel.text"));
                _btn_Cancel.setOnAction(this.wdAlterEgo.getAction("Cancel"));
                IWDFlowData _btn_Cancel__LayoutData = (IWDFlowData)_btn_Cancel.createLayoutData(IWDFlowData.class);
                _container_Buttons0.addChild(_btn_Cancel);
                // This button starts hidden but is still wired to `CreateBWFAttribute`, so showing
                // it is enough to make it fire that action.
                IWDButton _Button1 = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "Button1");
                _Button1.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.Button1.text"));
                _Button1.setTooltip(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.Button1.tooltip"));
                _Button1.setVisible(WDVisibility.valueOf("none"));
                _Button1.setOnAction(this.wdAlterEgo.getAction("CreateBWFAttribute"));
                IWDFlowData _Button1__LayoutData = (IWDFlowData)_Button1.createLayoutData(IWDFlowData.class);
                // A 7 px right padding sets this button apart from the add button that follows.
                _Button1__LayoutData.setPaddingRight("7px");
                _container_Buttons0.addChild(_Button1);
                IWDButton _button_AddNewAttribute = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "button_AddNewAttribute");
                _button_AddNewAttribute.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.button_AddNewAttribute.text"));
                _button_AddNewAttribute.setTooltip(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.button_AddNewAttribute.tooltip"));
                // The add button fires `addAttribute`. Per the dispatch above, that action's
                // handler case is `onActionaddElement`, not a name derived from the action.
                _button_AddNewAttribute.setOnAction(this.wdAlterEgo.getAction("addAttribute"));
                IWDFlowData _button_AddNewAttribute__LayoutData = (IWDFlowData)_button_AddNewAttribute.createLayoutData(IWDFlowData.class);
                _container_Buttons0.addChild(_button_AddNewAttribute);
                IWDButton _button_RemoveAttribute = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "button_RemoveAttribute");
                _button_RemoveAttribute.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.button_RemoveAttribute.text"));
                _button_RemoveAttribute.setTooltip(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.button_RemoveAttribute.tooltip"));
                _button_RemoveAttribute.setOnAction(this.wdAlterEgo.getAction("deleteAttribute"));
                IWDFlowData _button_RemoveAttribute__LayoutData = (IWDFlowData)_button_RemoveAttribute.createLayoutData(IWDFlowData.class);
                _container_Buttons0.addChild(_button_RemoveAttribute);
                // The last button in the row fires `CreateItemTypeWithSelectedAttr`. It is the
                // only action this tree attaches to a button labelled from the `btn_Next` text
                // key.
                IWDButton _btn_Next = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "btn_Next");
                _btn_Next.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.container_Buttons.btn_Next.text"));
                _btn_Next.setOnAction(this.wdAlterEgo.getAction("CreateItemTypeWithSelectedAttr"));
                IWDFlowData _btn_Next__LayoutData = (IWDFlowData)_btn_Next.createLayoutData(IWDFlowData.class);
                _container_Buttons0.addChild(_btn_Next);
		return _container_Buttons0;
	}

	/**
	 * A titled group inside the hidden container. Its two-column grid pairs each caption text with
	 * the field to its right.
	 */
	private IWDUIElement wdCreateUITreeForGroup1(){
	        IWDGroup _Group10 = (IWDGroup) this.wdAlterEgo.createElement(IWDGroup.class, "Group1");
                IWDFlowData _Group10__LayoutData = (IWDFlowData)_Group10.createLayoutData(IWDFlowData.class);
        IWDGridLayout _Group10__Layout = (IWDGridLayout)_Group10.createLayout(IWDGridLayout.class);
                // With two columns, the six label/field children fill three rows and the two
                // buttons fill a fourth.
                _Group10__Layout.setColCount(2);
        IWDTextView _TextView12 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView7");
                _TextView12.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TransparentContainer1.Group1.TextView7.text"));
                IWDGridData _TextView12__LayoutData = (IWDGridData)_TextView12.createLayoutData(IWDGridData.class);
                _TextView12__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_TextView12);
        IWDInputField _InputField0 = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "InputField1");
                // The three fields bind to root attributes (`BWFAttrName`, `BWFAttrType`,
                // `BWFAttrDisplayName`), not to a table node, so they edit one value set shared by
                // the whole view.
                _InputField0.bindValue("BWFAttrName");
                IWDGridData _InputField0__LayoutData = (IWDGridData)_InputField0.createLayoutData(IWDGridData.class);
                _InputField0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_InputField0);
        IWDTextView _TextView22 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView8");
                _TextView22.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TransparentContainer1.Group1.TextView8.text"));
                IWDGridData _TextView22__LayoutData = (IWDGridData)_TextView22.createLayoutData(IWDGridData.class);
                _TextView22__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_TextView22);
        IWDDropDownByKey _DropDownByKey20 = (IWDDropDownByKey) this.wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownByKey2");
                _DropDownByKey20.bindSelectedKey("BWFAttrType");
                IWDGridData _DropDownByKey20__LayoutData = (IWDGridData)_DropDownByKey20.createLayoutData(IWDGridData.class);
                _DropDownByKey20__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_DropDownByKey20);
        IWDTextView _TextView9 = (IWDTextView) this.wdAlterEgo.createElement(IWDTextView.class, "TextView9");
                _TextView9.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TransparentContainer1.Group1.TextView9.text"));
                IWDGridData _TextView9__LayoutData = (IWDGridData)_TextView9.createLayoutData(IWDGridData.class);
                _TextView9__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_TextView9);
        IWDInputField _InputField2 = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "InputField2");
                _InputField2.bindValue("BWFAttrDisplayName");
                IWDGridData _InputField2__LayoutData = (IWDGridData)_InputField2.createLayoutData(IWDGridData.class);
                _InputField2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_InputField2);
        IWDButton _Button2 = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "Button2");
                _Button2.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TransparentContainer1.Group1.Button2.text"));
                IWDGridData _Button2__LayoutData = (IWDGridData)_Button2.createLayoutData(IWDGridData.class);
                _Button2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_Button2);
        IWDButton _Button3 = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "Button3");
                _Button3.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TransparentContainer1.Group1.Button3.text"));
                IWDGridData _Button3__LayoutData = (IWDGridData)_Button3.createLayoutData(IWDGridData.class);
                _Button3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group10.addChild(_Button3);
        // `setHeader` assigns the group's title caption; unlike the other children, it is not
        // added with `addChild`.
        IWDCaption _Column0_header1 = (IWDCaption) this.wdAlterEgo.createElement(IWDCaption.class, "Group1_Header");
                _Column0_header1.setText(this.wdAlterEgo.getLocalizedText("view.CustomAttributes.TransparentContainer1.Group1.Header.text"));
        _Group10.setHeader(_Column0_header1);
		return _Group10;
	}

	/**
	 * Hook method called to notify that the associated view is modfied at runtime through View Modification API.
	 * The implementation delegates to the static method wdDoModifyView of CustomAttributes.
	 */
	
	@Override
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Passes this controller, its root context, the live view and the `firstTime` flag to a
		// static method. The delegate instance is not used here, so any state that method needs
		// must come from these arguments.
		CustomAttributes.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}

	/**
Framework hook for invoking context menu handling methods.
*/
@Override
public final void wdOnContextMenu(Object contextMenuManager,
								IWDContextMenuEvent event) {
	// The framework hands over the manager as a plain Object, which is cast here. The method is
	// final, so subclasses can't change this hand-off.
	this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager,event);
}

/**
	 * Hook method called by the framework before an action event.
	 * The implementation delegates to the method wdDoBeforeAction in the corresponding custom controller
	 */
	public void wdDoBeforeAction(final IWDBeforeAction validation) {
		// Runs before an action's handler. Validation is left to the delegate, which receives the
		// same `IWDBeforeAction` object.
		this.delegate.wdDoBeforeAction(validation);
	}

	/**
	 * Outbound navigation: each `wdFirePlug*` method calls `navigate` with a plug name and a map
	 * of named parameters. Plug names are case sensitive, as in `ToActionLauncher` versus
	 * `toCustomizeView`.
	 */
	public void wdFirePlugToActionLauncher() {
		// A plug without parameters gets the shared immutable empty map from
		// `Collections.emptyMap`, so no map is allocated.
		Map<String,Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("ToActionLauncher", parameters);
	}
	/**
	 * Packs five arguments under keys that must match the receiving plug's parameter names
	 * exactly, such as `viewId`, `adminUser` and `configNameSpace`.
	 */
	public void wdFirePlugToCustomizeView(java.lang.String _viewId, UWLView _view, boolean _adminUser, java.lang.String _requestorID, java.lang.String _configNameSpace) {
		Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("viewId", _viewId);
		parameters.put("view", _view);
		// Primitive booleans are boxed with `Boolean.valueOf` because the map holds Objects; for
		// example `false` is stored as `Boolean.FALSE`.
		parameters.put("adminUser", Boolean.valueOf(_adminUser));
		parameters.put("requestorID", _requestorID);
		parameters.put("configNameSpace", _configNameSpace);
		wdAlterEgo.navigate("toCustomizeView", parameters);
	}
	/**
	 * Sends one boxed flag under the key `forApplytoSystems` with the plug `ToInitialScreen`.
	 */
	public void wdFirePlugToInitialScreen(boolean _forApplytoSystems) {
		Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("forApplytoSystems", Boolean.valueOf(_forApplytoSystems));
		wdAlterEgo.navigate("ToInitialScreen", parameters);
	}

	/**
	 * Plug `toListOfConfigurations` is fired with no parameters, using the same shared empty map
	 * as `ToActionLauncher`.
	 */
	public void wdFirePlugToListOfConfigurations() {
		Map<String,Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("toListOfConfigurations", parameters);
	}
	/**
	 * Passes only the configuration name, under the key `ConfigurationName`, which is also the
	 * name of a root context attribute.
	 */
	public void wdFirePlugToSummaryPage(java.lang.String _ConfigurationName) {
		Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("ConfigurationName", _ConfigurationName);
		wdAlterEgo.navigate("toSummaryPage", parameters);
	}

}
