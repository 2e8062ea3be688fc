/*
 * Drives a Web Dynpro view with four parts: a table of System entries, a details grid for the
 * lead-selected entry, a form for one NewSystem entry, and a collapsible tray of Configuration
 * settings. The info* field initializers describe the context tree. The constructor builds the
 * root node from that tree, creates a ConfigurationView delegate and registers each named action
 * on the IGCIView. wdCreateUITree then assembles the elements and binds them to context paths and,
 * through getAction(name), to those actions, so the constructor must have run first. Lifecycle
 * hooks, event handlers and computed visibility getters hand off to ConfigurationView: the
 * delegate instance for most, its static method for wdDoModifyView. The structure stays here and
 * the behaviour lives there.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ConfigurationView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Extends GCIViewController with the IGCIView it is given and implements IPrivateConfigurationView
 * and IGCIViewDelegate. Each instance owns its own context tree, built from per-instance field
 * initializers, and its own ConfigurationView delegate, so two views never share context state
 * through this class.
 */
public class InternalConfigurationView extends GCIViewController implements IPrivateConfigurationView, IGCIViewDelegate {
	private static final long serialVersionUID = 2690016123996023460L;

	/**
	 * The IGCIView passed to the constructor and the one source for actions (createAction,
	 * getAction), UI elements (createElement), localized texts and the component's public
	 * interfaces; wdGetAPI hands it out as the view's IWDViewController. It is final and is stored
	 * before anything else in the constructor body reads it.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * The ConfigurationView built in the constructor with this controller as its argument. The
	 * event handlers, wdDoInit, wdDoExit, wdDoBeforeAction, wdOnContextMenu, initNewSystemView and
	 * the visibility getters all forward to it without adding logic, so behaviour changes belong
	 * in ConfigurationView rather than here.
	 */
	private final ConfigurationView delegate;

	/**
	 * Describes the System node; each element is one row of Table1, which binds its data source to
	 * System, and MANY as the first cardinality lets it hold any number of them. The first five
	 * visibility attributes are flagged true with WDBufferMode.UNBUFFERED, so their values are not
	 * stored but come from the getSystem...Visibility methods below, which receive a System
	 * element and ask the delegate. The remaining attributes are plain stored values whose
	 * dictionary types decide conversion: autoRefreshTimeout is an integer, while RefreshPeriod
	 * and SnapshotRefreshPeriod are strings.
	 */
	IGCINodeInfo infoSystem = GCIContext.createValueNode("System", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("autoRefreshTimeoutVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("refreshPeriodVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("snapshotRefreshPeriodVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("autoRefreshVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("customRetrievalVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("Connector", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Alias", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Roles", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("registerText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("alreadyRegistered", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("registerVisibility", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null, null, false, null), GCIContext.createAttribute("WDSystem", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Groups", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("RefreshPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ABAPClass", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ItemTypes", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ConnectorText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("SnapshotRefreshPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("active", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("originalSystem", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("activateVisibility", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null, null, false, null), GCIContext.createAttribute("activateText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("customRetrieval", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("cacheEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("autoRefreshEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("autoRefreshTimeout", "ddic:com.sap.dictionary.integer", null, null, false, null)}, (IGCINodeInfo[])null);
	/**
	 * Describes the NewSystem node, which holds at most one element and feeds the form built by
	 * wdCreateUITreeForTransparentContainer2. Its computed visibility attributes follow the System
	 * pattern, but two are spelled refreshPeriodVisible and snapshotRefreshPeriodVisible; the
	 * attribute name, the getNewSystem... getter name and the bindVisible paths have to stay
	 * identical. The *_Initial attributes are separate attributes with the same types as
	 * autoRefreshEnabled, autoRefreshTimeout, customRetrieval, RefreshPeriod and
	 * SnapshotRefreshPeriod, and the form binds none of them; Text carries the form's heading.
	 */
	IGCINodeInfo infoNewSystem = GCIContext.createValueNode("NewSystem", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("autoRefreshVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("customRetrievalVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("autoRefreshTimeoutVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("refreshPeriodVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("snapshotRefreshPeriodVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("Connector", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Alias", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Roles", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("new", "ddic:com.sap.dictionary.boolean", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("Text", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("WDSystem", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Groups", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("RefreshPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ABAPClass", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ItemTypes", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ConnectorText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("SnapshotRefreshPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("active", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("originalSystem", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("customRetrieval", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("cacheEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("autoRefreshTimeout", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("autoRefreshEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("autoRefreshEnabled_Initial", "ddic:com.sap.dictionary.boolean", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("autoRefreshTimeout_Initial", "ddic:com.sap.dictionary.integer", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("customRetrieval_Initial", "ddic:com.sap.dictionary.boolean", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("RefreshPeriod_Initial", "ddic:com.sap.dictionary.string", null, null, false, null), //$NON-NLS-1$
			GCIContext.createAttribute("SnapshotRefreshPeriod_Initial", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null); //$NON-NLS-1$
	/**
	 * Describes the Configuration node, at most one element, edited in the tray built by
	 * wdCreateUITreeForTransparentContainer4. defaultExecutionMode, userFormat and showSupportInfo
	 * use application dictionary types rather than strings; a DropDownByKey takes its choices from
	 * the attribute's value set, which such a type supplies. Numeric-sounding settings such as
	 * maxCreatedThreads and timeout are plain strings, so the binding accepts any text and nothing
	 * here parses it. Only eight of these seventeen attributes get a field in the tray.
	 */
	IGCINodeInfo infoConfiguration = GCIContext.createValueNode("Configuration", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE,true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("defaultExecutionMode", "ddic:com.sap.netweaver.bc.uwl.ui.admin.config.datatypes.ExecutionMode", null, null, false, null), GCIContext.createAttribute("userFormat", "ddic:com.sap.netweaver.bc.uwl.ui.admin.config.datatypes.UserFormat",null, null, false, null), GCIContext.createAttribute("defaultCacheValidityPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("defaultCustomAttributesCacheValidityPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("maxCreatedThreads","ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("timeout", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("SystemIdentifier", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("numberOfUsersPerPullChannel", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("idleTimeBetweenPullInvocations","ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("dataSourceName", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("uwlIviewsPath", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ReadKMConfig", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("showSupportInfo", "ddic:com.sap.netweaver.bc.uwl.ui.admin.config.datatypes.showSupportInfo", null, null, false, null), GCIContext.createAttribute("directCustomRetrievalDefault", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("cacheEnabledDefault", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("autoRefreshEnabledDefault", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("autoRefreshTimeoutDefault", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null); //$NON-NLS-1$
	/**
	 * Describes SavedConfiguration, at most one element, with twelve attributes named like
	 * Configuration's but all typed as strings; it has no dataSourceName and none of the four
	 * *Default attributes. No element built in wdCreateUITree binds to it, so any reads or writes
	 * of it go through the context API rather than the UI.
	 */
	IGCINodeInfo infoSavedConfiguration = GCIContext.createValueNode("SavedConfiguration", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("defaultExecutionMode", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("userFormat", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("defaultCacheValidityPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("defaultCustomAttributesCacheValidityPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("maxCreatedThreads", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("timeout", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("SystemIdentifier", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("numberOfUsersPerPullChannel", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("idleTimeBetweenPullInvocations", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("uwlIviewsPath", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ReadKMConfig", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("showSupportInfo", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null); //$NON-NLS-1$
	/**
	 * Describes the root node Context with cardinality ONE for both settings, so it has exactly
	 * one element and its attributes can be bound by bare name, as in bindText("selectedWDSystem")
	 * or bindVisibleRowCount("numberOfRows"). It lists the four node infos above as children,
	 * which is why it is declared last: Java runs instance field initializers in textual order,
	 * and those fields must already hold values when this one is evaluated. serviceHelper and
	 * TableSorter hold Java objects rather than dictionary values, and no element here binds to
	 * them.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("EditMode", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("ConfText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("newSystemVisibility", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("errorsEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("statusEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("systemEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("warningEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("contentLink", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("enableRegisterNew", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("selectedRoles", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("selectedGroups", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("selectedExtraParams", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("cacheAdminLink", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("numberOfRows", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("selectedWDSystem", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("trayText", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("selectedABAPClass", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("selectedItemTypes", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("selectedRefreshPeriod", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("selectedSnapshotRefreshPeriod","ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("serviceHelper", "java:com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper", null, null, false, null), GCIContext.createAttribute("TableSorter", "java:com.sap.netweaver.bc.uwl.ui.utils.TableSorter", null, null, false, null)}, new IGCINodeInfo[]{infoSystem, infoNewSystem, infoConfiguration, infoSavedConfiguration}); //$NON-NLS-1$

	/**
	 * Root node built from infoContext; it is null until wdInitContextNode runs in the constructor
	 * and is assigned nowhere else.
	 */
	private IPrivateConfigurationView.IContextNode contextNode;

	/**
	 * Wraps infoContext in the typed IContextNode with this controller and no parent Node. It has
	 * to run after the field initializers, so infoContext is set, and before anything calls
	 * wdGetContext(); the constructor calls it right after storing the alter ego.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IPrivateConfigurationView.IContextNode(this, infoContext, (Node)null);
	}
	/**
	 * Returns the same object as wdGetContext, typed as the generic IWDNode. A call reached from
	 * inside super(alterEgo), before the constructor body runs, would get null.
	 */
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	/**
	 * Typed access to the root node; wdDoModifyView passes this object to ConfigurationView, and
	 * the System, NewSystem, Configuration and SavedConfiguration nodes hang below it.
	 */
	public IPrivateConfigurationView.IContextNode wdGetContext() {
		return this.contextNode;
	}


	/**
	 * Each wdGet...Action getter looks up by name an action the constructor registered. The string
	 * here has to match the createAction name exactly, including case; for example,
	 * wdGetExpandTrayAction asks for "expandTray" with a lowercase e, matching the constructor's
	 * registration.
	 */
	public IWDAction wdGetActivateAction() {
		return this.wdAlterEgo.getAction("Activate");
	}

	public IWDAction wdGetCancelAction() {
		return this.wdAlterEgo.getAction("Cancel");
	}

	public IWDAction wdGetCancelConfigurationAction() {
		return this.wdAlterEgo.getAction("CancelConfiguration");
	}

	public IWDAction wdGetDeleteAction() {
		return this.wdAlterEgo.getAction("Delete");
	}

	public IWDAction wdGetEditAction() {
		return this.wdAlterEgo.getAction("Edit");
	}

	public IWDAction wdGetEditConfigurationAction() {
		return this.wdAlterEgo.getAction("EditConfiguration");
	}

	public IWDAction wdGetExit1Action() {
		return this.wdAlterEgo.getAction("Exit1");
	}

	public IWDAction wdGetExit2Action() {
		return this.wdAlterEgo.getAction("Exit2");
	}

	public IWDAction wdGetGoToConfigurationWizardAction() {
		return this.wdAlterEgo.getAction("GoToConfigurationWizard");
	}

	public IWDAction wdGetNewAction() {
		return this.wdAlterEgo.getAction("New");
	}

	/**
	 * Register is the only action registered with a localized text (key
	 * action.ConfigurationView.Register); every other action gets an empty text. The Register
	 * buttons inside the table still show System.registerText, because those buttons bind their
	 * own caption.
	 */
	public IWDAction wdGetRegisterAction() {
		return this.wdAlterEgo.getAction("Register");
	}

	public IWDAction wdGetRegisterAllAction() {
		return this.wdAlterEgo.getAction("RegisterAll");
	}

	public IWDAction wdGetRegisterNewAction() {
		return this.wdAlterEgo.getAction("RegisterNew");
	}

	/**
	 * Save is the action behind Button4 in the NewSystem form's button row; SaveConfiguration
	 * below drives Button7 in the tray.
	 */
	public IWDAction wdGetSaveAction() {
		return this.wdAlterEgo.getAction("Save");
	}

	public IWDAction wdGetSaveConfigurationAction() {
		return this.wdAlterEgo.getAction("SaveConfiguration");
	}

	/**
	 * Select is the action Table1 fires on a lead-selection change.
	 */
	public IWDAction wdGetSelectAction() {
		return this.wdAlterEgo.getAction("Select");
	}

	public IWDAction wdGetSelectConnectorAction() {
		return this.wdAlterEgo.getAction("SelectConnector");
	}

	public IWDAction wdGetSortAction() {
		return this.wdAlterEgo.getAction("Sort");
	}

	public IWDAction wdGetToggleCustomAction() {
		return this.wdAlterEgo.getAction("ToggleCustom");
	}

	public IWDAction wdGetToggleRefreshAction() {
		return this.wdAlterEgo.getAction("ToggleRefresh");
	}

	public IWDAction wdGetToggleUseCacheAction() {
		return this.wdAlterEgo.getAction("ToggleUseCache");
	}

	/**
	 * The action name is lowercase here ("expandTray") while its handler constant is EXPAND_TRAY;
	 * Tray1's onToggle looks it up by this exact spelling.
	 */
	public IWDAction wdGetExpandTrayAction() {
		return this.wdAlterEgo.getAction("expandTray");
	}



	/**
	 * Creates an action under a null name, passing the handler and text through and null as the
	 * last argument, and returns it so the caller can bind the IWDAction object directly.
	 */
	public IWDAction wdCreateAction(IPrivateConfigurationView.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction((String)null, eventHandler, text, null);
	}

	/**
	 * Same as wdCreateAction but with a caller-chosen name, so the action follows the same naming
	 * scheme as the ones registered in the constructor and can be fetched by that name the way the
	 * wdGet...Action getters do.
	 */
	public IWDAction wdCreateNamedAction(IPrivateConfigurationView.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}


	/**
	 * Sets up the controller in a fixed order: framework superclass, alter ego, context root,
	 * delegate, named actions. The info* field initializers have already run when the body starts,
	 * because Java runs them right after super(alterEgo) returns.
	 */
	public InternalConfigurationView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// Builds contextNode before the delegate exists, so the ConfigurationView constructor,
		// which receives this, gets the root from wdGetContext() instead of null.
		this.wdInitContextNode();
		// The delegate is created before any action is registered. If its constructor asked for an
		// action through a wdGet...Action getter, that lookup would run before the matching
		// createAction below.
		this.delegate = new ConfigurationView(this);
		// Registers every action that the UI tree and the wdGet...Action getters look up, each
		// paired with a handler constant from WDActionEventHandler. Registration must come before
		// wdCreateUITree, which binds buttons, links, the table, the dropdown, the checkboxes and
		// the tray to these actions through getAction(name). An action removed from this list has
		// to be removed from those lookups too.
		this.wdAlterEgo.createAction("Activate",IPrivateConfigurationView.WDActionEventHandler.ACTIVATE,"","");
		this.wdAlterEgo.createAction("Cancel",IPrivateConfigurationView.WDActionEventHandler.CANCEL,"","");
		this.wdAlterEgo.createAction("CancelConfiguration",IPrivateConfigurationView.WDActionEventHandler.CANCEL_CONFIGURATION,"","");
		this.wdAlterEgo.createAction("Delete",IPrivateConfigurationView.WDActionEventHandler.DELETE,"","");
		this.wdAlterEgo.createAction("Edit",IPrivateConfigurationView.WDActionEventHandler.EDIT,"","");
		this.wdAlterEgo.createAction("EditConfiguration",IPrivateConfigurationView.WDActionEventHandler.EDIT_CONFIGURATION,"","");
		this.wdAlterEgo.createAction("Exit1",IPrivateConfigurationView.WDActionEventHandler.EXIT1,"","");
		this.wdAlterEgo.createAction("Exit2",IPrivateConfigurationView.WDActionEventHandler.EXIT2,"","");
		this.wdAlterEgo.createAction("GoToConfigurationWizard",IPrivateConfigurationView.WDActionEventHandler.GO_TO_CONFIGURATION_WIZARD,"","");
		this.wdAlterEgo.createAction("New",IPrivateConfigurationView.WDActionEventHandler.NEW,"","");
		// Only Register gets a text, read through getLocalizedText with the key
		// action.ConfigurationView.Register; the other entries pass empty strings for both the
		// third and fourth arguments.
		this.wdAlterEgo.createAction("Register",IPrivateConfigurationView.WDActionEventHandler.REGISTER,wdAlterEgo.getLocalizedText("action.ConfigurationView.Register"),"");
		this.wdAlterEgo.createAction("RegisterAll",IPrivateConfigurationView.WDActionEventHandler.REGISTER_ALL,"","");
		this.wdAlterEgo.createAction("RegisterNew",IPrivateConfigurationView.WDActionEventHandler.REGISTER_NEW,"","");
		this.wdAlterEgo.createAction("Save",IPrivateConfigurationView.WDActionEventHandler.SAVE,"","");
		this.wdAlterEgo.createAction("SaveConfiguration",IPrivateConfigurationView.WDActionEventHandler.SAVE_CONFIGURATION,"","");
		this.wdAlterEgo.createAction("Select",IPrivateConfigurationView.WDActionEventHandler.SELECT,"","");
		this.wdAlterEgo.createAction("SelectConnector",IPrivateConfigurationView.WDActionEventHandler.SELECT_CONNECTOR,"","");
		this.wdAlterEgo.createAction("Sort",IPrivateConfigurationView.WDActionEventHandler.SORT,"","");
		this.wdAlterEgo.createAction("ToggleCustom",IPrivateConfigurationView.WDActionEventHandler.TOGGLE_CUSTOM,"","");
		this.wdAlterEgo.createAction("ToggleRefresh",IPrivateConfigurationView.WDActionEventHandler.TOGGLE_REFRESH,"","");
		this.wdAlterEgo.createAction("ToggleUseCache",IPrivateConfigurationView.WDActionEventHandler.TOGGLE_USE_CACHE,"","");
		this.wdAlterEgo.createAction("expandTray",IPrivateConfigurationView.WDActionEventHandler.EXPAND_TRAY,"","");
	}


	/**
	 * Exposes the alter ego as this view's IWDViewController API; the object returned is the same
	 * IGCIView used for all element and action creation.
	 */
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	/**
	 * Lifecycle entry forwarded unchanged to ConfigurationView.wdDoInit; nothing runs here before
	 * or after that call.
	 */
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}
	/**
	 * Exit hook forwarded unchanged; nothing runs here before or after it.
	 */
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}
	/**
	 * Forwards to the delegate. The parameter is a System element, not a NewSystem element, so
	 * callers pass a row of the System node.
	 */
	public void initNewSystemView(IPrivateConfigurationView.ISystemElement _system) {
		this.delegate.initNewSystemView(_system);
	}
	/**
	 * Computed-value getter for NewSystem.autoRefreshVisibility: it receives the element whose
	 * attribute is being read, and the delegate decides the WDVisibility. Label26 and CheckBox4
	 * both bind their visibility to this attribute, so the value returned shows or hides them
	 * together. The local variable only holds the result.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getNewSystemAutoRefreshVisibility(IPrivateConfigurationView.INewSystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getNewSystemAutoRefreshVisibility(element);
		return result;
	}

	/**
	 * Getter for NewSystem.customRetrievalVisibility; Label99 and CheckBox bind to it, so the
	 * custom retrieval checkbox and its label appear or disappear together.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getNewSystemCustomRetrievalVisibility(IPrivateConfigurationView.INewSystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getNewSystemCustomRetrievalVisibility(element);
		return result;
	}

	/**
	 * Getter for NewSystem.autoRefreshTimeoutVisibility, which shows or hides Label27 and the
	 * three-character InputField for the timeout.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getNewSystemAutoRefreshTimeoutVisibility(IPrivateConfigurationView.INewSystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getNewSystemAutoRefreshTimeoutVisibility(element);
		return result;
	}

	/**
	 * Getter for NewSystem.refreshPeriodVisible; the method name ends in Visible because the
	 * attribute does, unlike the System-side refreshPeriodVisibility. Label19 and InputField13 use
	 * it.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getNewSystemRefreshPeriodVisible(IPrivateConfigurationView.INewSystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getNewSystemRefreshPeriodVisible(element);
		return result;
	}

	/**
	 * Getter for NewSystem.snapshotRefreshPeriodVisible, shared by Label24 and InputField14.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getNewSystemSnapshotRefreshPeriodVisible(IPrivateConfigurationView.INewSystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getNewSystemSnapshotRefreshPeriodVisible(element);
		return result;
	}

	/**
	 * Getter for System.autoRefreshTimeoutVisibility. System can hold many elements, and the
	 * element passed in is the one being read. In the details grid, Label29 and InputField9 read
	 * it for the lead-selected element.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getSystemAutoRefreshTimeoutVisibility(IPrivateConfigurationView.ISystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getSystemAutoRefreshTimeoutVisibility(element);
		return result;
	}

	/**
	 * Getter for System.refreshPeriodVisibility, bound by Label1 and TextView15 in the details
	 * grid. The text itself comes from the root attribute selectedRefreshPeriod, so only the
	 * visibility follows the System element.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getSystemRefreshPeriodVisibility(IPrivateConfigurationView.ISystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getSystemRefreshPeriodVisibility(element);
		return result;
	}
	/**
	 * Getter for System.snapshotRefreshPeriodVisibility, bound by Label23 and TextView18.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getSystemSnapshotRefreshPeriodVisibility(IPrivateConfigurationView.ISystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getSystemSnapshotRefreshPeriodVisibility(element);
		return result;
	}
	/**
	 * Getter for System.autoRefreshVisibility, bound by Label28 and the read-only CheckBox5.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getSystemAutoRefreshVisibility(IPrivateConfigurationView.ISystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getSystemAutoRefreshVisibility(element);
		return result;
	}
	/**
	 * Getter for System.customRetrievalVisibility, bound by Label30 and the read-only CheckBox6.
	 */
	public com.sap.tc.webdynpro.progmodel.api.WDVisibility getSystemCustomRetrievalVisibility(IPrivateConfigurationView.ISystemElement element) {
		com.sap.tc.webdynpro.progmodel.api.WDVisibility result = this.delegate.getSystemCustomRetrievalVisibility(element);
		return result;
	}


	// Dispatches an event handler by name to the matching method of the delegate.
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {

		// Matches the handler name with String.equals, so the check is exact and case-sensitive.
		// Each branch calls the delegate method of the same name and returns null, because the
		// handlers return nothing. The branches use distinct names, so at most one of them can
		// match.
		if ("onActionNew".equals(handlerName)) {
			this.delegate.onActionNew(event);
			return null;
		}

		if ("onActionEdit".equals(handlerName)) {
			this.delegate.onActionEdit(event);
			return null;
		}

		if ("onActionDelete".equals(handlerName)) {
			this.delegate.onActionDelete(event);
			return null;
		}

		if ("onActionSave".equals(handlerName)) {
			this.delegate.onActionSave(event);
			return null;
		}

		if ("onActionCancel".equals(handlerName)) {
			this.delegate.onActionCancel(event);
			return null;
		}

		if ("onActionEditConfiguration".equals(handlerName)) {
			this.delegate.onActionEditConfiguration(event);
			return null;
		}

		if ("onActionSaveConfiguration".equals(handlerName)) {
			this.delegate.onActionSaveConfiguration(event);
			return null;
		}

		if ("onActionCancelConfiguration".equals(handlerName)) {
			this.delegate.onActionCancelConfiguration(event);
			return null;
		}

		if ("onActionRegister".equals(handlerName)) {
			this.delegate.onActionRegister(event);
			return null;
		}

		if ("onActionRegisterAll".equals(handlerName)) {
			this.delegate.onActionRegisterAll(event);
			return null;
		}

		if ("onActionRegisterNew".equals(handlerName)) {
			this.delegate.onActionRegisterNew(event);
			return null;
		}

		if ("onActionSelect".equals(handlerName)) {
			this.delegate.onActionSelect(event);
			return null;
		}

		// The handler name is onActionexpandTray with a lowercase e, mirroring the action name
		// expandTray. A caller asking for onActionExpandTray would fall through every branch and
		// get the exception at the end.
		if ("onActionexpandTray".equals(handlerName)) {
			this.delegate.onActionexpandTray(event);
			return null;
		}

		if ("onActionSelectConnector".equals(handlerName)) {
			this.delegate.onActionSelectConnector(event);
			return null;
		}

		if ("onActionExit1".equals(handlerName)) {
			this.delegate.onActionExit1(event);
			return null;
		}

		if ("onActionExit2".equals(handlerName)) {
			this.delegate.onActionExit2(event);
			return null;
		}

		if ("onActionActivate".equals(handlerName)) {
			this.delegate.onActionActivate(event);
			return null;
		}

		// Sort reaches this branch whether Table1's onSort or a column's onAction fired it, since
		// both use the same Sort action; the delegate can tell the sources apart only through the
		// event.
		if ("onActionSort".equals(handlerName)) {
			this.delegate.onActionSort(event);
			return null;
		}

		if ("onActionGoToConfigurationWizard".equals(handlerName)) {
			this.delegate.onActionGoToConfigurationWizard(event);
			return null;
		}

		if ("onActionToggleRefresh".equals(handlerName)) {
			this.delegate.onActionToggleRefresh(event);
			return null;
		}

		if ("onActionToggleCustom".equals(handlerName)) {
			this.delegate.onActionToggleCustom(event);
			return null;
		}

		if ("onActionToggleUseCache".equals(handlerName)) {
			this.delegate.onActionToggleUseCache(event);
			return null;
		}
		// Reached only when no branch matched. The message includes event.getName(), so a null
		// event here raises NullPointerException instead of NoSuchMethodException. With a real
		// event and handlerName "onActionFoo", the message reads "Eventhandler onActionFoo not
		// found for event " followed by the event's name.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}



	/**
	 * Direct entry points with the same effect as the matching wdInvokeEventHandler branch: each
	 * onAction method passes the event straight to the delegate method of the same name. Because
	 * both paths exist, a new handler needs a method here and a branch in wdInvokeEventHandler.
	 */
	public void onActionNew(IWDCustomEvent wdEvent) {
		this.delegate.onActionNew(wdEvent);
	}

	/**
	 * Reached from Button2 in the New/Edit/Delete row.
	 */
	public void onActionEdit(IWDCustomEvent wdEvent) {
		this.delegate.onActionEdit(wdEvent);
	}

	/**
	 * Reached from Button3, the last button of the New/Edit/Delete row.
	 */
	public void onActionDelete(IWDCustomEvent wdEvent) {
		this.delegate.onActionDelete(wdEvent);
	}

	/**
	 * Reached from Button4 in the NewSystem form's button row; by the time it runs, the form's
	 * inputs have been written to the NewSystem element through their bindings.
	 */
	public void onActionSave(IWDCustomEvent wdEvent) {
		this.delegate.onActionSave(wdEvent);
	}

	/**
	 * Reached from Button5 next to Save in the NewSystem form.
	 */
	public void onActionCancel(IWDCustomEvent wdEvent) {
		this.delegate.onActionCancel(wdEvent);
	}

	/**
	 * Reached from Button6 in the tray's button row.
	 */
	public void onActionEditConfiguration(IWDCustomEvent wdEvent) {
		this.delegate.onActionEditConfiguration(wdEvent);
	}

	/**
	 * Reached from Button7 in the tray; the tray's fields have already written their values into
	 * the Configuration element.
	 */
	public void onActionSaveConfiguration(IWDCustomEvent wdEvent) {
		this.delegate.onActionSaveConfiguration(wdEvent);
	}

	/**
	 * Reached from Button8, the last button in the tray.
	 */
	public void onActionCancelConfiguration(IWDCustomEvent wdEvent) {
		this.delegate.onActionCancelConfiguration(wdEvent);
	}

	/**
	 * Fired by the Register button in Column2 of each Table1 row, whose caption comes from that
	 * row's System.registerText.
	 */
	public void onActionRegister(IWDCustomEvent wdEvent) {
		this.delegate.onActionRegister(wdEvent);
	}

	/**
	 * Fired by the registerAll button in the row built by
	 * wdCreateUITreeForTransparentContainer2_0.
	 */
	public void onActionRegisterAll(IWDCustomEvent wdEvent) {
		this.delegate.onActionRegisterAll(wdEvent);
	}

	/**
	 * Fired by the registerNew button, which can only be pressed while the root attribute
	 * enableRegisterNew is true.
	 */
	public void onActionRegisterNew(IWDCustomEvent wdEvent) {
		this.delegate.onActionRegisterNew(wdEvent);
	}

	/**
	 * Select is Table1's onLeadSelect action, so this runs when a different table row becomes
	 * lead-selected.
	 */
	public void onActionSelect(IWDCustomEvent wdEvent) {
		this.delegate.onActionSelect(wdEvent);
	}

	/**
	 * Reached from Tray1's onToggle through the expandTray action.
	 */
	public void onActionexpandTray(IWDCustomEvent wdEvent) {
		this.delegate.onActionexpandTray(wdEvent);
	}

	/**
	 * Reached from DropDownByKey1's onSelect, after a new key has been stored in
	 * NewSystem.Connector.
	 */
	public void onActionSelectConnector(IWDCustomEvent wdEvent) {
		this.delegate.onActionSelectConnector(wdEvent);
	}

	/**
	 * Bound to LinkToAction1.
	 */
	public void onActionExit1(IWDCustomEvent wdEvent) {
		this.delegate.onActionExit1(wdEvent);
	}

	/**
	 * Bound to LinkToAction2 inside TransparentContainer8.
	 */
	public void onActionExit2(IWDCustomEvent wdEvent) {
		this.delegate.onActionExit2(wdEvent);
	}

	/**
	 * Fired by Button10 in Column1 of each table row; its caption is that row's
	 * System.activateText.
	 */
	public void onActionActivate(IWDCustomEvent wdEvent) {
		this.delegate.onActionActivate(wdEvent);
	}

	/**
	 * Shared by Table1's onSort and the onAction of the sortable columns Columns6, Columns2 and
	 * Column3.
	 */
	public void onActionSort(IWDCustomEvent wdEvent) {
		this.delegate.onActionSort(wdEvent);
	}

	/**
	 * Bound to LinkToAction3.
	 */
	public void onActionGoToConfigurationWizard(IWDCustomEvent wdEvent) {
		this.delegate.onActionGoToConfigurationWizard(wdEvent);
	}

	/**
	 * Fired by CheckBox4's onToggle, after the new value has been transported into
	 * NewSystem.autoRefreshEnabled.
	 */
	public void onActionToggleRefresh(IWDCustomEvent wdEvent) {
		this.delegate.onActionToggleRefresh(wdEvent);
	}

	/**
	 * Fired by CheckBox's onToggle, for NewSystem.customRetrieval.
	 */
	public void onActionToggleCustom(IWDCustomEvent wdEvent) {
		this.delegate.onActionToggleCustom(wdEvent);
	}

	/**
	 * Fired by CheckBox3's onToggle, for NewSystem.cacheEnabled.
	 */
	public void onActionToggleUseCache(IWDCustomEvent wdEvent) {
		this.delegate.onActionToggleUseCache(wdEvent);
	}


	/**
	 * Looks up the component's public interface named ConfigurationInterface through the alter ego
	 * and casts it. A returned object of another type makes the cast throw ClassCastException,
	 * while null passes through the cast unchanged.
	 */
	public IPublicConfigurationInterface wdGetConfigurationInterfaceController() {
		return (IPublicConfigurationInterface)this.wdAlterEgo.getComponentGCI().getPublicInterface("ConfigurationInterface");
	}

	/**
	 * Same lookup and cast for the public interface named ConfigurationInterfaceView.
	 */
	public IPublicConfigurationInterfaceView wdGetConfigurationInterfaceViewController() {
		return (IPublicConfigurationInterfaceView)this.wdAlterEgo.getComponentGCI().getPublicInterface("ConfigurationInterfaceView");
	}

	/**
	 * Builds the whole element tree for the view and returns its root container; each call creates
	 * new elements. Children are placed in the order they are added: a header1 text, a wrapping
	 * text, the System table, the selection details, the New/Edit/Delete row, the register row,
	 * the NewSystem form, messages, status blocks, help texts, links, and the Configuration tray.
	 * Every getAction call depends on the constructor having registered that name, and every bind
	 * path resolves against the root context.
	 */
	public IWDViewElement wdCreateUITree() {
		// The root container gets the element ID RootUIElementContainer. IDs passed to
		// createElement are what setLabelFor strings refer to, so they must stay unique and in
		// step with those strings.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"RootUIElementContainer");
		// Grid layout with 2px padding and spacing and no explicit column count. Every child of
		// the root therefore needs IWDGridData as its layout data, and each block below creates
		// it.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_RootUIElementContainer__Layout.setCellPadding(2);
		_RootUIElementContainer__Layout.setCellSpacing(2);
		// InvisibleElement1 draws nothing; its grid cell carries 7px padding above and below, so
		// it acts as a spacer before the first heading.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement _InvisibleElement1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement.class,"InvisibleElement1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InvisibleElement1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InvisibleElement1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InvisibleElement1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_InvisibleElement1__LayoutData.setPaddingBottom("7px");
		_InvisibleElement1__LayoutData.setPaddingTop("7px");
		_RootUIElementContainer.addChild(_InvisibleElement1);
		// TextView1 uses the header1 design with a fixed localized text. Texts given with setText
		// are read once here, whereas bindText values follow the context.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView1");
		_TextView1.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("header1"));
		_TextView1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TextView1.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView1);
		// Inserts the wrapping text block built by wdCreateUITreeForTransparentContainer6 between
		// the heading and the table.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer6());
		// Table1 shows one row per System element, with the footer hidden and 80% width. Its
		// number of visible rows comes from the root integer numberOfRows; for example, writing 5
		// there shows five rows at a time. A lead-selection change fires Select and header sorting
		// fires Sort.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable _Table1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable.class,"Table1");
		_Table1.setFooterVisible(false);
		_Table1.setWidth("80%");
		_Table1.bindDataSource("System");
		_Table1.bindVisibleRowCount("numberOfRows");
		_Table1.setOnLeadSelect(this.wdAlterEgo.getAction("Select"));
		_Table1.setOnSort(wdAlterEgo.getAction("Sort"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Table1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Table1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Table1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		// Columns6 shows each row's System.Alias. Its sortState "up" only sets the header's sort
		// indicator at start and does not itself reorder the System elements.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Columns6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class,"Columns6");
		_Columns6.setSortState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection.valueOf("up"));
		_Columns6.setOnAction(wdAlterEgo.getAction("Sort"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Columns6_header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Columns6_header");
		_Columns6_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Table1.Column.Columns6.Header.text"));
		_Columns6.setHeader(_Columns6_header);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView6");
		// Table cell editors bind with the node-qualified path System.Alias and resolve it per
		// row, so each cell shows its own element's value.
		_TextView6.bindText("System.Alias");
		_Columns6.setTableCellEditor(_TextView6);
		_Table1.addColumn(_Columns6);
		// Columns2 shows the connector as System.ConnectorText, not the Connector key stored on
		// the same element; it is sortable through the shared Sort action.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Columns2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class,"Columns2");
		_Columns2.setOnAction(wdAlterEgo.getAction("Sort"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Columns2_header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Columns2_header");
		_Columns2_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Table1.Column.Columns2.Header.text"));
		_Columns2.setHeader(_Columns2_header);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView4");
		_TextView4.bindText("System.ConnectorText");
		_Columns2.setTableCellEditor(_TextView4);
		_Table1.addColumn(_Columns2);
		// Column2 and Column1 are marked notSortable and hold buttons rather than text: a click
		// runs Register or Activate, and the caption is bound per row.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Column2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class,"Column2");
		_Column2.setSortState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection.valueOf("notSortable"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Column2_header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Column2_header");
		_Column2_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Table1.Column.Column2.Header.text"));
		_Column2.setHeader(_Column2_header);
		// Button9's caption is bound to System.registerText, so each row can show its own wording,
		// while all rows share the single Register action.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button9 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button9");
		_Button9.bindText("System.registerText");
		_Button9.setOnAction(this.wdAlterEgo.getAction("Register"));
		_Column2.setTableCellEditor(_Button9);
		_Table1.addColumn(_Column2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Column1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class,"Column1");
		_Column1.setSortState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection.valueOf("notSortable"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Column1_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Column1_header1");
		_Column1_header1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Table1.Column.Column1.Header.text"));
		_Column1.setHeader(_Column1_header1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button10 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button10");
		// Button10 works like Button9 but uses System.activateText and the Activate action.
		_Button10.bindText("System.activateText");
		_Button10.setOnAction(this.wdAlterEgo.getAction("Activate"));
		_Column1.setTableCellEditor(_Button10);
		_Table1.addColumn(_Column1);
		// Column3 shows System.originalSystem and, like the first two text columns, sorts through
		// Sort.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Column3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class,"Column3");
		_Column3.setOnAction(wdAlterEgo.getAction("Sort"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Column3_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Column3_header1");
		_Column3_header1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Table1.Column.Column3.Header.text"));
		_Column3.setHeader(_Column3_header1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView19 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView19");
		_TextView19.bindText("System.originalSystem");
		_Column3.setTableCellEditor(_TextView19);
		_Table1.addColumn(_Column3);
		// Column4 sets neither a sort state nor an action. It shows System.cacheEnabled as a
		// read-only checkbox, so the flag cannot be changed from the table.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Column4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class,"Column4");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Header1");
		_Header1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Table1.Column.Column4.Header.text"));
		_Column4.setHeader(_Header1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckBox2");
		_CheckBox2.setReadOnly(true);
		_CheckBox2.bindChecked("System.cacheEnabled");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckBox2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_CheckBox2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CheckBox2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Column4.setTableCellEditor(_CheckBox2);
		_Table1.addColumn(_Column4);
		// The table is added once its columns are complete; columns appear left to right in
		// addColumn order: alias, connector, register button, activate button, original system,
		// cache flag.
		_RootUIElementContainer.addChild(_Table1);
		// Adds, in this order, the selection details, the New/Edit/Delete row, the
		// RegisterAll/RegisterNew row and the NewSystem form; each comes from its own helper,
		// which returns a fully assembled container.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer7());
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2_0());
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());
		// MessageArea1 marks where messages reported through the view's message manager appear; it
		// is the only element taken from the pattern library here.
		com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea _MessageArea1 = (com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea.class,"MessageArea1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _MessageArea1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_MessageArea1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_MessageArea1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_MessageArea1);
		// Status is a header1 text with fixed localized content, placed before the three result
		// blocks that follow.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _Status = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"Status");
		_Status.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("header1"));
		_Status.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Status.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Status__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Status.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Status__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_Status);
		// SuccessfulSystems, Warnings and Errors are three containers, each holding one fixed
		// localized text, and none of them binds its visibility here.
		_RootUIElementContainer.addChild(wdCreateUITreeForSuccessfulSystems());
		_RootUIElementContainer.addChild(wdCreateUITreeForWarnings());
		_RootUIElementContainer.addChild(wdCreateUITreeForErrors());
		// Three wrapping texts with fixed localized content; setWrapping(true) lets long texts
		// break across lines instead of widening the grid cell.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView3_15 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView3_15");
		_TextView3_15.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TextView3_15.text"));
		_TextView3_15.setWrapping(true);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView3_15__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView3_15.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView3_15__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView3_15);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView6_17 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView6_17");
		_TextView6_17.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TextView6_17.text"));
		_TextView6_17.setWrapping(true);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView6_17__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView6_17.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView6_17__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView6_17);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView12 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView12");
		_TextView12.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TextView12.text"));
		_TextView12.setWrapping(true);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView12__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView12.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView12__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView12);
		// InvisibleElement3 takes a cell without extra padding, adding only the grid's own 2px
		// spacing.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement _InvisibleElement3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement.class,"InvisibleElement3");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InvisibleElement3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InvisibleElement3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InvisibleElement3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_InvisibleElement3);
		// TextView8 is another header1 heading; LinkToAction1, which fires Exit1, follows it.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView8 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView8");
		_TextView8.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("header1"));
		_TextView8.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TextView8.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView8__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView8.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView8__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView8);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction _LinkToAction1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction.class,"LinkToAction1");
		_LinkToAction1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.LinkToAction1.text"));
		_LinkToAction1.setOnAction(this.wdAlterEgo.getAction("Exit1"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _LinkToAction1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_LinkToAction1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_LinkToAction1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_LinkToAction1);
		// The label-and-link pair from wdCreateUITreeForTransparentContainer8, whose link fires
		// Exit2, sits between the Exit1 link and the wizard link.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer8());
		// LinkToAction3 fires GoToConfigurationWizard.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction _LinkToAction3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction.class,"LinkToAction3");
		_LinkToAction3.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.LinkToAction3.text"));
		_LinkToAction3.setOnAction(this.wdAlterEgo.getAction("GoToConfigurationWizard"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _LinkToAction3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_LinkToAction3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_LinkToAction3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_LinkToAction3);
		// InvisibleElement2 repeats the 7px top-and-bottom spacer used at the top, separating the
		// links from the last heading.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement _InvisibleElement2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement.class,"InvisibleElement2");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InvisibleElement2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InvisibleElement2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InvisibleElement2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_InvisibleElement2__LayoutData.setPaddingBottom("7px");
		_InvisibleElement2__LayoutData.setPaddingTop("7px");
		_RootUIElementContainer.addChild(_InvisibleElement2);
		// TextView13 is the header1 heading placed right before the tray.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView13 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView13");
		_TextView13.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("header1"));
		_TextView13.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TextView13.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView13__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView13.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView13__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView13);
		// Tray1 is the last child, so the Configuration form sits at the bottom of the view.
		_RootUIElementContainer.addChild(wdCreateUITreeForTray1());

		return _RootUIElementContainer;
	}

	/**
	 * Builds a flow-layout container holding one wrapping localized text. The container's own
	 * layout data is IWDGridData because its parent is the root grid, while its child gets
	 * IWDFlowData because this container uses a flow layout; layout data must match the parent's
	 * layout type.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer6() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer6");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer6__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer6.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer6__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer6__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_TransparentContainer6.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView2");
		_TextView2.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer6.TextView2.text"));
		_TextView2.setWrapping(true);
		// The IWDFlowData is created with no property set, so the text keeps the flow layout's
		// defaults.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _TextView2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_TextView2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_TransparentContainer6.addChild(_TextView2);
		return _TransparentContainer6;
	}

	/**
	 * Builds the two-column details grid for the selected system. Texts come from root attributes
	 * (selectedWDSystem, selectedRoles, selectedGroups, selectedRefreshPeriod,
	 * selectedSnapshotRefreshPeriod, selectedABAPClass, selectedItemTypes), while visibilities,
	 * checkboxes and the timeout use System.* paths. Outside a table, a System.* path resolves to
	 * the lead-selected System element, so those parts follow the table selection themselves,
	 * while the root texts change only when something writes them.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer7() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer7 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer7");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer7__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer7.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer7__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer7__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer7.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer7__Layout.setCellPadding(2);
		_TransparentContainer7__Layout.setCellSpacing(2);
		// With two columns, children pair up in addChild order: Label8 and TextView3 form row 1,
		// Label15 and TextView11 row 2, and so on, giving ten label/value rows when all are
		// visible.
		_TransparentContainer7__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label8 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label8");
		// setLabelFor takes the target's element ID as a string, here TextView3 created just
		// below; renaming an element means updating this string too.
		_Label8.setLabelFor("TextView3");
		_Label8.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label8.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label8__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label8.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label8__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label8);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView3");
		// Value cells are given 80% width, which leaves the label column narrow.
		_TextView3.bindText("selectedWDSystem");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView3__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label15 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label15");
		_Label15.setLabelFor("TextView11");
		_Label15.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label15.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label15__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label15.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label15__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label15);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView11 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView11");
		_TextView11.bindText("selectedRoles");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView11__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView11.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView11__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView11__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView11);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label16 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label16");
		_Label16.setLabelFor("TextView14");
		_Label16.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label16.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label16__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label16.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label16__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label16);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView14 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView14");
		_TextView14.bindText("selectedGroups");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView14__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView14.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView14__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView14__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView14);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label1");
		_Label1.setLabelFor("TextView15");
		_Label1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label1.text"));
		// Label1 and TextView15 bind visible to the same System.refreshPeriodVisibility, so the
		// label and its value are shown or hidden together for the lead-selected system.
		_Label1.bindVisible("System.refreshPeriodVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView15 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView15");
		_TextView15.bindText("selectedRefreshPeriod");
		_TextView15.bindVisible("System.refreshPeriodVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView15__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView15.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView15__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView15__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView15);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label23 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label23");
		_Label23.setLabelFor("TextView18");
		_Label23.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label23.text"));
		// Same pairing for the snapshot refresh period, through
		// System.snapshotRefreshPeriodVisibility.
		_Label23.bindVisible("System.snapshotRefreshPeriodVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label23__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label23.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label23__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label23);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView18 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView18");
		_TextView18.bindText("selectedSnapshotRefreshPeriod");
		_TextView18.bindVisible("System.snapshotRefreshPeriodVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView18__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView18.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView18__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView18__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView18);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label20 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label20");
		_Label20.setLabelFor("TextView16");
		_Label20.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label20.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label20__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label20.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label20__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label20);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView16 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView16");
		_TextView16.bindText("selectedABAPClass");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView16__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView16.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView16__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView16__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView16);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label21 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label21");
		_Label21.setLabelFor("TextView17");
		_Label21.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label21.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label21__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label21.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label21__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label21);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView17 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView17");
		_TextView17.bindText("selectedItemTypes");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView17__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView17.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView17__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TextView17__LayoutData.setWidth("80%");
		_TransparentContainer7.addChild(_TextView17);
		// From here on the values are read straight from System.* attributes; each control is
		// read-only and shares its visibility binding with its label.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label30 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label30");
		_Label30.setLabelFor("CheckBox6");
		_Label30.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label30.text"));
		_Label30.bindVisible("System.customRetrievalVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label30__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label30.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label30__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label30);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckBox6");
		// Read-only, so custom retrieval cannot be toggled here; the editable counterpart is
		// CheckBox in the NewSystem form.
		_CheckBox6.setReadOnly(true);
		_CheckBox6.bindChecked("System.customRetrieval");
		_CheckBox6.bindVisible("System.customRetrievalVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckBox6__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_CheckBox6.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CheckBox6__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_CheckBox6);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label28 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label28");
		_Label28.setLabelFor("CheckBox5");
		_Label28.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label28.text"));
		_Label28.bindVisible("System.autoRefreshVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label28__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label28.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label28__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label28);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckBox5");
		_CheckBox5.setReadOnly(true);
		_CheckBox5.bindChecked("System.autoRefreshEnabled");
		_CheckBox5.bindVisible("System.autoRefreshVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckBox5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_CheckBox5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CheckBox5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_CheckBox5);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label29 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label29");
		_Label29.setLabelFor("InputField9");
		_Label29.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer7.Label29.text"));
		_Label29.bindVisible("System.autoRefreshTimeoutVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label29__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label29.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label29__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_Label29);
		// InputField9 is a read-only field for the integer System.autoRefreshTimeout; setLength(3)
		// sets its width in characters, so a value such as 120 just fits.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField9 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField9");
		_InputField9.setLength(3);
		_InputField9.setReadOnly(true);
		_InputField9.bindValue("System.autoRefreshTimeout");
		_InputField9.bindVisible("System.autoRefreshTimeoutVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField9__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField9.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField9__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer7.addChild(_InputField9);
		return _TransparentContainer7;
	}

	/**
	 * Builds a three-column row with the New, Edit and Delete buttons; three buttons fill exactly
	 * one row.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer1() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer1__Layout.setCellPadding(2);
		_TransparentContainer1__Layout.setCellSpacing(2);
		_TransparentContainer1__Layout.setColCount(3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button1");
		_Button1.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer1.Button1.text"));
		_Button1.setOnAction(this.wdAlterEgo.getAction("New"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer1.addChild(_Button1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button2");
		_Button2.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer1.Button2.text"));
		_Button2.setOnAction(this.wdAlterEgo.getAction("Edit"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer1.addChild(_Button2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button3");
		_Button3.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer1.Button3.text"));
		_Button3.setOnAction(this.wdAlterEgo.getAction("Delete"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		// Only the third cell gets an explicit width (88%); the first two cells have no width
		// setting.
		_Button3__LayoutData.setWidth("88%");
		_TransparentContainer1.addChild(_Button3);
		return _TransparentContainer1;
	}

	/**
	 * Builds the row with the RegisterAll and RegisterNew buttons. The grid has three columns but
	 * only two children, so the row's third cell stays empty; 7px padding below sets it off from
	 * the form.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer2_0() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer2_0 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer2_0");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer2_0__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer2_0.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer2_0__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2_0__LayoutData.setPaddingBottom("7px");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer2_0__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer2_0.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer2_0__Layout.setCellPadding(2);
		_TransparentContainer2_0__Layout.setCellSpacing(2);
		_TransparentContainer2_0__Layout.setColCount(3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _registerAll = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"registerAll");
		_registerAll.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2_0.registerAll.text"));
		_registerAll.setOnAction(this.wdAlterEgo.getAction("RegisterAll"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _registerAll__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_registerAll.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_registerAll__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2_0.addChild(_registerAll);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _registerNew = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"registerNew");
		// registerNew uses the emphasized design, and its enabled state follows the root boolean
		// enableRegisterNew, so it cannot be pressed while that value is false.
		_registerNew.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign.valueOf("emphasized"));
		_registerNew.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2_0.registerNew.text"));
		_registerNew.bindEnabled("enableRegisterNew");
		_registerNew.setOnAction(this.wdAlterEgo.getAction("RegisterNew"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _registerNew__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_registerNew.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_registerNew__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_registerNew__LayoutData.setWidth("80%");
		_TransparentContainer2_0.addChild(_registerNew);
		return _TransparentContainer2_0;
	}

	/**
	 * Builds the NewSystem form as a two-column grid on a plain cell background. Inputs write
	 * straight into the NewSystem element through their bindings, and the three checkboxes fire
	 * ToggleUseCache, ToggleCustom and ToggleRefresh once their value is transported. Save and
	 * Cancel come from wdCreateUITreeForTransparentContainer3, added as the final child.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer2() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer2");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer2__LayoutData.setCellBackgroundDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign.valueOf("plain"));
		_TransparentContainer2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer2__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer2.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer2__Layout.setCellPadding(2);
		_TransparentContainer2__Layout.setCellSpacing(2);
		_TransparentContainer2__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView7 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView7");
		_TextView7.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("emphasized"));
		// TextView7 shows NewSystem.Text in the emphasized design on a fill1 background and spans
		// both columns, so it takes the whole first row and the label/field pairs start on row 2.
		_TextView7.bindText("NewSystem.Text");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView7__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView7.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView7__LayoutData.setCellBackgroundDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign.valueOf("fill1"));
		_TextView7__LayoutData.setColSpan(2);
		_TextView7__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_TextView7);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label4");
		// Label4 names InputField3 by element ID; the same ID-string rule holds for every
		// setLabelFor in this form, for example Label99 names CheckBox and Label27 names
		// InputField.
		_Label4.setLabelFor("InputField3");
		_Label4.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label4.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label4__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label4__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label4);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField3");
		// InputField3 holds NewSystem.Alias, is 40 characters wide and shows the required state;
		// that state only marks the field, and nothing in this method checks that it is filled.
		_InputField3.setLength(40);
		_InputField3.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		_InputField3.bindValue("NewSystem.Alias");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label2");
		_Label2.setLabelFor("DropDownByKey1");
		_Label2.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label2.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label2);
		// DropDownByKey1 stores the selected key in NewSystem.Connector and fires SelectConnector
		// on each selection. Its choices are whatever value set the Connector attribute carries,
		// since a plain string type brings none of its own.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DropDownByKey1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"DropDownByKey1");
		_DropDownByKey1.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		_DropDownByKey1.bindSelectedKey("NewSystem.Connector");
		_DropDownByKey1.setOnSelect(wdAlterEgo.getAction("SelectConnector"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DropDownByKey1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_DropDownByKey1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_DropDownByKey1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_DropDownByKey1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label3");
		_Label3.setLabelFor("InputField12");
		_Label3.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label3.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField12 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField12");
		// InputField12 writes NewSystem.WDSystem with the default length and no required marking.
		_InputField12.bindValue("NewSystem.WDSystem");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField12__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField12.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField12__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField12);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label13 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label13");
		_Label13.setLabelFor("InputField10");
		_Label13.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label13.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label13__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label13.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label13__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label13);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField10 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField10");
		// The Roles, Groups, ABAPClass and ItemTypes fields are fixed at 300px wide; of these,
		// only InputField5 for ABAPClass is marked required.
		_InputField10.setWidth("300px");
		_InputField10.bindValue("NewSystem.Roles");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField10__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField10.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField10__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField10);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label18 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label18");
		_Label18.setLabelFor("InputField2");
		_Label18.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label18.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label18__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label18.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label18__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label18);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField2");
		_InputField2.setWidth("300px");
		_InputField2.bindValue("NewSystem.Groups");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label19 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label19");
		_Label19.setLabelFor("InputField13");
		_Label19.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label19.text"));
		// Label19/InputField13 and Label24/InputField14 use the NewSystem *Visible attributes,
		// which getNewSystemRefreshPeriodVisible and getNewSystemSnapshotRefreshPeriodVisible
		// supply.
		_Label19.bindVisible("NewSystem.refreshPeriodVisible");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label19__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label19.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label19__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label19);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField13 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField13");
		_InputField13.bindValue("NewSystem.RefreshPeriod");
		_InputField13.bindVisible("NewSystem.refreshPeriodVisible");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField13__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField13.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField13__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField13);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label24 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label24");
		_Label24.setLabelFor("InputField14");
		_Label24.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label24.text"));
		_Label24.bindVisible("NewSystem.snapshotRefreshPeriodVisible");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label24__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label24.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label24__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label24);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField14 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField14");
		_InputField14.bindValue("NewSystem.SnapshotRefreshPeriod");
		_InputField14.bindVisible("NewSystem.snapshotRefreshPeriodVisible");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField14__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField14.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField14__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField14);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label14 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label14");
		_Label14.setLabelFor("InputField5");
		_Label14.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label14.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label14__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label14.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label14__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label14);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField5");
		_InputField5.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		_InputField5.setWidth("300px");
		_InputField5.bindValue("NewSystem.ABAPClass");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField5);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label22 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label22");
		_Label22.setLabelFor("InputField11");
		_Label22.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label22.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label22__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label22.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label22__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label22);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField11 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField11");
		_InputField11.setWidth("300px");
		_InputField11.bindValue("NewSystem.ItemTypes");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField11__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField11.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField11__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField11);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label12 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label12");
		_Label12.setLabelFor("CheckBox3");
		_Label12.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label12.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label12__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label12.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label12__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label12);
		// CheckBox3 edits NewSystem.cacheEnabled and fires ToggleUseCache. Unlike the next two
		// checkboxes, its visibility is not bound here.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckBox3");
		_CheckBox3.bindChecked("NewSystem.cacheEnabled");
		_CheckBox3.setOnToggle(wdAlterEgo.getAction("ToggleUseCache"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckBox3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_CheckBox3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CheckBox3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_CheckBox3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label99 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label99");
		// Label99 names its target "CheckBox", the element ID given to the custom retrieval
		// checkbox just below.
		_Label99.setLabelFor("CheckBox");
		_Label99.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label99.text"));
		_Label99.bindVisible("NewSystem.customRetrievalVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label99__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label99.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label99__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label99);
		// CheckBox edits NewSystem.customRetrieval, is shown according to
		// NewSystem.customRetrievalVisibility and fires ToggleCustom.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckBox");
		_CheckBox.bindChecked("NewSystem.customRetrieval");
		_CheckBox.bindVisible("NewSystem.customRetrievalVisibility");
		_CheckBox.setOnToggle(wdAlterEgo.getAction("ToggleCustom"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckBox__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_CheckBox.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CheckBox__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_CheckBox);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label26 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label26");
		_Label26.setLabelFor("CheckBox4");
		_Label26.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label26.text"));
		_Label26.bindVisible("NewSystem.autoRefreshVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label26__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label26.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label26__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label26);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckBox4");
		// CheckBox4 edits NewSystem.autoRefreshEnabled and fires ToggleRefresh. The timeout field
		// below is shown according to a separate attribute, autoRefreshTimeoutVisibility.
		_CheckBox4.bindChecked("NewSystem.autoRefreshEnabled");
		_CheckBox4.bindVisible("NewSystem.autoRefreshVisibility");
		_CheckBox4.setOnToggle(wdAlterEgo.getAction("ToggleRefresh"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckBox4__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_CheckBox4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CheckBox4__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_CheckBox4);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label27 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label27");
		_Label27.setLabelFor("InputField");
		_Label27.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.Label27.text"));
		_Label27.bindVisible("NewSystem.autoRefreshTimeoutVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label27__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label27.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label27__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_Label27);
		// InputField is the editable counterpart of InputField9: three characters wide and bound
		// to the integer NewSystem.autoRefreshTimeout, so input must convert to an integer; 30
		// converts, while 3a fails type conversion.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField");
		_InputField.setLength(3);
		_InputField.bindValue("NewSystem.autoRefreshTimeout");
		_InputField.bindVisible("NewSystem.autoRefreshTimeoutVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer2.addChild(_InputField);
		// Save and Cancel are added last. After TextView7's full-width row and thirteen
		// label/field pairs, this container starts row 15 in the first column when all rows are
		// visible.
		_TransparentContainer2.addChild(wdCreateUITreeForTransparentContainer3());
		return _TransparentContainer2;
	}

	/**
	 * Builds a grid container with 7px bottom padding holding one fixed localized text; the
	 * container's cell carries the spacing, not the text.
	 */
	private IWDUIElement wdCreateUITreeForSuccessfulSystems() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _SuccessfulSystems = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"SuccessfulSystems");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SuccessfulSystems__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_SuccessfulSystems.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_SuccessfulSystems__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_SuccessfulSystems__LayoutData.setPaddingBottom("7px");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _SuccessfulSystems__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_SuccessfulSystems.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_SuccessfulSystems__Layout.setCellPadding(2);
		_SuccessfulSystems__Layout.setCellSpacing(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView2_5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView2_5");
		_TextView2_5.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.SuccessfulSystems.TextView2_5.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView2_5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView2_5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView2_5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_SuccessfulSystems.addChild(_TextView2_5);
		return _SuccessfulSystems;
	}

	/**
	 * Builds a grid container holding one emphasized fixed text; unlike SuccessfulSystems, it has
	 * no bottom padding.
	 */
	private IWDUIElement wdCreateUITreeForWarnings() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _Warnings = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"Warnings");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Warnings__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Warnings.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Warnings__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Warnings__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_Warnings.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_Warnings__Layout.setCellPadding(2);
		_Warnings__Layout.setCellSpacing(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView4_8 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView4_8");
		_TextView4_8.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("emphasized"));
		_TextView4_8.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Warnings.TextView4_8.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView4_8__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView4_8.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView4_8__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Warnings.addChild(_TextView4_8);
		return _Warnings;
	}

	/**
	 * Same structure as Warnings, with its own localized text key.
	 */
	private IWDUIElement wdCreateUITreeForErrors() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _Errors = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"Errors");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Errors__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Errors.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Errors__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Errors__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_Errors.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_Errors__Layout.setCellPadding(2);
		_Errors__Layout.setCellSpacing(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView5");
		_TextView5.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("emphasized"));
		_TextView5.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Errors.TextView5.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Errors.addChild(_TextView5);
		return _Errors;
	}

	/**
	 * Builds a two-column row from a label pointing at LinkToAction2 and that link, which fires
	 * Exit2 and whose cell takes 90% of the width.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer8() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer8 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer8");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer8__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer8.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer8__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer8__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer8.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer8__Layout.setCellPadding(2);
		_TransparentContainer8__Layout.setCellSpacing(2);
		_TransparentContainer8__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label");
		_Label.setLabelFor("LinkToAction2");
		_Label.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer8.Label.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer8.addChild(_Label);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction _LinkToAction2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction.class,"LinkToAction2");
		_LinkToAction2.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer8.LinkToAction2.text"));
		_LinkToAction2.setOnAction(this.wdAlterEgo.getAction("Exit2"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _LinkToAction2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_LinkToAction2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_LinkToAction2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_LinkToAction2__LayoutData.setWidth("90%");
		_TransparentContainer8.addChild(_LinkToAction2);
		return _TransparentContainer8;
	}

	/**
	 * Builds the collapsible Tray1, whose toggling fires expandTray. Its only child is the
	 * Configuration form from wdCreateUITreeForTransparentContainer4.
	 */
	private IWDUIElement wdCreateUITreeForTray1() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray _Tray1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray.class,"Tray1");
		_Tray1.setOnToggle(this.wdAlterEgo.getAction("expandTray"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Tray1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Tray1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Tray1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		// The flow layout here is why TransparentContainer4 creates IWDFlowData for itself.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _Tray1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_Tray1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		_Tray1.addChild(wdCreateUITreeForTransparentContainer4());
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Tray1_Header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Tray1_Header");
		// The header is a caption attached with setHeader, not a child. Its text is bound to the
		// root attribute trayText, so the title changes whenever trayText is written, without
		// touching any element.
		_Tray1_Header.bindText("trayText");
		_Tray1.setHeader(_Tray1_Header);
		return _Tray1;
	}

	/**
	 * Builds the Save and Cancel row of the NewSystem form: two columns hold the two buttons, and
	 * Cancel's cell gets 93% width, so Save's cell stays narrow.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer3() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer3");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer3__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer3.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer3__Layout.setCellPadding(2);
		_TransparentContainer3__Layout.setCellSpacing(2);
		_TransparentContainer3__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button4");
		_Button4.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.TransparentContainer3.Button4.text"));
		_Button4.setOnAction(this.wdAlterEgo.getAction("Save"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button4__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button4__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer3.addChild(_Button4);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button5");
		_Button5.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.TransparentContainer2.TransparentContainer3.Button5.text"));
		_Button5.setOnAction(this.wdAlterEgo.getAction("Cancel"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Button5__LayoutData.setWidth("93%");
		_TransparentContainer3.addChild(_Button5);
		return _TransparentContainer3;
	}

	/**
	 * Builds the Configuration form inside the tray. The first row is the ConfText heading
	 * spanning both columns, eight label/field rows then bind Configuration.* attributes, and the
	 * EditConfiguration, SaveConfiguration and CancelConfiguration buttons come last from
	 * wdCreateUITreeForTransparentContainer5.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer4() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer4");
		// IWDFlowData because the parent Tray1 uses a flow layout; the grid layout created next
		// governs only this container's own children.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _TransparentContainer4__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_TransparentContainer4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer4__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer4.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer4__Layout.setCellPadding(2);
		_TransparentContainer4__Layout.setCellSpacing(2);
		_TransparentContainer4__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView9 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class,"TextView9");
		_TextView9.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("emphasized"));
		// ConfText is a root attribute, so the heading text does not depend on the Configuration
		// element; colSpan 2 makes it fill the first row.
		_TextView9.bindText("ConfText");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextView9__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextView9.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextView9__LayoutData.setCellBackgroundDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign.valueOf("fill1"));
		_TextView9__LayoutData.setColSpan(2);
		_TextView9__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_TextView9);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label5");
		_Label5.setLabelFor("DropDownByKey2");
		_Label5.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label5.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label5);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DropDownByKey2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"DropDownByKey2");
		_DropDownByKey2.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		// DropDownByKey2 stores the selected key in Configuration.defaultExecutionMode, whose
		// ExecutionMode type provides the choices. It is marked required and its cell takes 60% of
		// the width.
		_DropDownByKey2.bindSelectedKey("Configuration.defaultExecutionMode");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DropDownByKey2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_DropDownByKey2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_DropDownByKey2__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_DropDownByKey2__LayoutData.setWidth("60%");
		_TransparentContainer4.addChild(_DropDownByKey2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label6");
		_Label6.setLabelFor("DropDownByKey3");
		_Label6.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label6.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label6__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label6.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label6__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label6);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DropDownByKey3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"DropDownByKey3");
		_DropDownByKey3.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		// DropDownByKey3 works the same way for userFormat with the UserFormat type.
		_DropDownByKey3.bindSelectedKey("Configuration.userFormat");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DropDownByKey3__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_DropDownByKey3.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_DropDownByKey3__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_DropDownByKey3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label7 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label7");
		_Label7.setLabelFor("InputField4");
		_Label7.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label7.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label7__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label7.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label7__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label7);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField4");
		_InputField4.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		// defaultCacheValidityPeriod, maxCreatedThreads and timeout are required-marked string
		// fields; the numberOfUsersPerPullChannel field that follows has no required marking.
		_InputField4.bindValue("Configuration.defaultCacheValidityPeriod");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField4__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField4__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField4);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label9 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label9");
		_Label9.setLabelFor("InputField6");
		_Label9.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label9.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label9__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label9.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label9__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label9);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField6");
		_InputField6.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		_InputField6.bindValue("Configuration.maxCreatedThreads");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField6__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField6.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField6__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField6);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label10 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label10");
		_Label10.setLabelFor("InputField7");
		_Label10.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label10.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label10__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label10.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label10__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label10);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField7 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField7");
		_InputField7.setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState.valueOf("required"));
		_InputField7.bindValue("Configuration.timeout");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField7__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField7.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField7__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField7);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label11 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label11");
		_Label11.setLabelFor("InputField8");
		_Label11.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label11.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label11__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label11.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label11__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label11);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField8 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField8");
		_InputField8.bindValue("Configuration.numberOfUsersPerPullChannel");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField8__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField8.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField8__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField8);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label17 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label17");
		_Label17.setLabelFor("InputField1");
		_Label17.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label17.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label17__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label17.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label17__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label17);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"InputField1");
		// uwlIviewsPath gets a 300px field, wider than the other settings in this form.
		_InputField1.setWidth("300px");
		_InputField1.bindValue("Configuration.uwlIviewsPath");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_InputField1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label25 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label25");
		_Label25.setLabelFor("DropDownByKey4");
		_Label25.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.Label25.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label25__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Label25.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label25__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label25);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DropDownByKey4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"DropDownByKey4");
		// DropDownByKey4 for showSupportInfo is not marked required, unlike the other two
		// dropdowns in this form.
		_DropDownByKey4.bindSelectedKey("Configuration.showSupportInfo");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DropDownByKey4__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_DropDownByKey4.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_DropDownByKey4__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_DropDownByKey4);
		// After the eight label/field pairs, the button container sits alone in the first column
		// of row 10.
		_TransparentContainer4.addChild(wdCreateUITreeForTransparentContainer5());
		return _TransparentContainer4;
	}

	/**
	 * Builds a three-column row with the EditConfiguration, SaveConfiguration and
	 * CancelConfiguration buttons. Only the third cell gets a width (88%), the same pattern as the
	 * New/Edit/Delete row.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer5() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer5");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer5__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TransparentContainer5.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer5__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer5__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_TransparentContainer5.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer5__Layout.setCellPadding(2);
		_TransparentContainer5__Layout.setCellSpacing(2);
		_TransparentContainer5__Layout.setColCount(3);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button6 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button6");
		_Button6.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.TransparentContainer5.Button6.text"));
		_Button6.setOnAction(this.wdAlterEgo.getAction("EditConfiguration"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button6__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button6.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button6__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer5.addChild(_Button6);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button7 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button7");
		_Button7.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.TransparentContainer5.Button7.text"));
		_Button7.setOnAction(this.wdAlterEgo.getAction("SaveConfiguration"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button7__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button7.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button7__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_TransparentContainer5.addChild(_Button7);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button8 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"Button8");
		_Button8.setText(wdAlterEgo.getLocalizedText("view.ConfigurationView.Tray1.TransparentContainer4.TransparentContainer5.Button8.text"));
		_Button8.setOnAction(this.wdAlterEgo.getAction("CancelConfiguration"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Button8__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_Button8.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Button8__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Button8__LayoutData.setWidth("88%");
		_TransparentContainer5.addChild(_Button8);
		return _TransparentContainer5;
	}



	/**
	 * Called by the framework before rendering, with firstTime true on the first pass. Unlike the
	 * other hooks, it calls the static ConfigurationView.wdDoModifyView, passing this controller,
	 * the typed root node, the view and the flag, so it does not go through the delegate instance.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		ConfigurationView.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}

	/**
	 * Final, so subclasses cannot change it. The manager arrives as Object and is cast to
	 * IWDContextMenuManager before forwarding: an object of another type makes the cast throw
	 * ClassCastException, while null passes through.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager ,event);
	}

	/**
	 * Forwards the before-action hook and its validation object to the delegate; nothing is
	 * checked here.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}
}
