package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateConfigurationView
{
  /**
   * Each id names a handler method, the view and the component. The strings must stay identical to
   * the method names below and to the WDActionEventHandler values, or dispatch finds no handler.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEW = new GCIEventHandlerId("onActionNew", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EDIT = new GCIEventHandlerId("onActionEdit", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE = new GCIEventHandlerId("onActionDelete", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE = new GCIEventHandlerId("onActionSave", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EDIT_CONFIGURATION = new GCIEventHandlerId("onActionEditConfiguration", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE_CONFIGURATION = new GCIEventHandlerId("onActionSaveConfiguration", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL_CONFIGURATION = new GCIEventHandlerId("onActionCancelConfiguration", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REGISTER = new GCIEventHandlerId("onActionRegister", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REGISTER_ALL = new GCIEventHandlerId("onActionRegisterAll", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REGISTER_NEW = new GCIEventHandlerId("onActionRegisterNew", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT = new GCIEventHandlerId("onActionSelect", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  /**
   * Unlike its siblings, this handler name keeps a lower-case "e" after onAction. The method, this
   * id and EXPAND_TRAY must all use that exact spelling.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONEXPAND_TRAY = new GCIEventHandlerId("onActionexpandTray", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_CONNECTOR = new GCIEventHandlerId("onActionSelectConnector", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXIT1 = new GCIEventHandlerId("onActionExit1", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXIT2 = new GCIEventHandlerId("onActionExit2", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ACTIVATE = new GCIEventHandlerId("onActionActivate", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT = new GCIEventHandlerId("onActionSort", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GO_TO_CONFIGURATION_WIZARD = new GCIEventHandlerId("onActionGoToConfigurationWizard", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TOGGLE_REFRESH = new GCIEventHandlerId("onActionToggleRefresh", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TOGGLE_CUSTOM = new GCIEventHandlerId("onActionToggleCustom", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TOGGLE_USE_CACHE = new GCIEventHandlerId("onActionToggleUseCache", "ConfigurationView", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");
  
  /**
   * This is a typed enumeration of the view's action handlers. Each value string must equal the
   * name of a handler method declared below, including the lower-case "e" in onActionexpandTray.
   * Every entry is validating and takes no parameters.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
  
    private static final long serialVersionUID = -3752077881483741229L;
    
    /** Event handler id for onActionActivate. */
    public static final WDActionEventHandler ACTIVATE = new WDActionEventHandler("onActionActivate", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionCancel. */
    public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionCancelConfiguration. */
    public static final WDActionEventHandler CANCEL_CONFIGURATION = new WDActionEventHandler("onActionCancelConfiguration", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionDelete. */
    public static final WDActionEventHandler DELETE = new WDActionEventHandler("onActionDelete", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionEdit. */
    public static final WDActionEventHandler EDIT = new WDActionEventHandler("onActionEdit", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionEditConfiguration. */
    public static final WDActionEventHandler EDIT_CONFIGURATION = new WDActionEventHandler("onActionEditConfiguration", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionExit1. */
    public static final WDActionEventHandler EXIT1 = new WDActionEventHandler("onActionExit1", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionExit2. */
    public static final WDActionEventHandler EXIT2 = new WDActionEventHandler("onActionExit2", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionGoToConfigurationWizard. */
    public static final WDActionEventHandler GO_TO_CONFIGURATION_WIZARD = new WDActionEventHandler("onActionGoToConfigurationWizard", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionNew. */
    public static final WDActionEventHandler NEW = new WDActionEventHandler("onActionNew", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionRegister. */
    public static final WDActionEventHandler REGISTER = new WDActionEventHandler("onActionRegister", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionRegisterAll. */
    public static final WDActionEventHandler REGISTER_ALL = new WDActionEventHandler("onActionRegisterAll", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionRegisterNew. */
    public static final WDActionEventHandler REGISTER_NEW = new WDActionEventHandler("onActionRegisterNew", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionSave. */
    public static final WDActionEventHandler SAVE = new WDActionEventHandler("onActionSave", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionSaveConfiguration. */
    public static final WDActionEventHandler SAVE_CONFIGURATION = new WDActionEventHandler("onActionSaveConfiguration", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionSelect. */
    public static final WDActionEventHandler SELECT = new WDActionEventHandler("onActionSelect", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionSelectConnector. */
    public static final WDActionEventHandler SELECT_CONNECTOR = new WDActionEventHandler("onActionSelectConnector", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionSort. */
    public static final WDActionEventHandler SORT = new WDActionEventHandler("onActionSort", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionToggleCustom. */
    public static final WDActionEventHandler TOGGLE_CUSTOM = new WDActionEventHandler("onActionToggleCustom", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionToggleRefresh. */
    public static final WDActionEventHandler TOGGLE_REFRESH = new WDActionEventHandler("onActionToggleRefresh", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionToggleUseCache. */
    public static final WDActionEventHandler TOGGLE_USE_CACHE = new WDActionEventHandler("onActionToggleUseCache", true, NO_PARAMETERS);
  
  
  
    /** Event handler id for onActionexpandTray. */
    public static final WDActionEventHandler EXPAND_TRAY = new WDActionEventHandler("onActionexpandTray", true, NO_PARAMETERS);
  
  
  
    /**
     * The constructor is private, so the constants above are the complete set of handlers; a new
     * action needs a new constant here.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
  }
  
  IWDViewController wdGetAPI();
  
  IContextNode wdGetContext();
  
  /**
   * This takes a System element and prepares the new-system view from it. The element type ties
   * the caller to the System node of this context.
   */
  void initNewSystemView(ISystemElement element);
  
  void onActionNew(IWDCustomEvent event);
  
  void onActionEdit(IWDCustomEvent event);
  
  void onActionDelete(IWDCustomEvent event);
  
  void onActionSave(IWDCustomEvent event);
  
  void onActionCancel(IWDCustomEvent event);
  
  void onActionEditConfiguration(IWDCustomEvent event);
  
  void onActionSaveConfiguration(IWDCustomEvent event);
  
  void onActionCancelConfiguration(IWDCustomEvent event);
  
  void onActionRegister(IWDCustomEvent event);
  
  void onActionRegisterAll(IWDCustomEvent event);
  
  void onActionRegisterNew(IWDCustomEvent event);
  
  void onActionSelect(IWDCustomEvent event);
  
  void onActionexpandTray(IWDCustomEvent event);
  
  void onActionSelectConnector(IWDCustomEvent event);
  
  void onActionExit1(IWDCustomEvent event);
  
  void onActionExit2(IWDCustomEvent event);
  
  void onActionActivate(IWDCustomEvent event);
  
  void onActionSort(IWDCustomEvent event);
  
  void onActionGoToConfigurationWizard(IWDCustomEvent event);
  
  void onActionToggleRefresh(IWDCustomEvent event);
  
  void onActionToggleCustom(IWDCustomEvent event);
  
  void onActionToggleUseCache(IWDCustomEvent event);
  
  IPublicConfigurationInterface wdGetConfigurationInterfaceController();
  
  IPublicConfigurationInterfaceView wdGetConfigurationInterfaceViewController();
  
  IWDAction wdGetActivateAction();
  
  IWDAction wdGetCancelAction();
  
  IWDAction wdGetCancelConfigurationAction();
  
  IWDAction wdGetDeleteAction();
  
  IWDAction wdGetEditAction();
  
  IWDAction wdGetEditConfigurationAction();
  
  IWDAction wdGetExit1Action();
  
  IWDAction wdGetExit2Action();
  
  IWDAction wdGetGoToConfigurationWizardAction();
  
  IWDAction wdGetNewAction();
  
  IWDAction wdGetRegisterAction();
  
  IWDAction wdGetRegisterAllAction();
  
  IWDAction wdGetRegisterNewAction();
  
  IWDAction wdGetSaveAction();
  
  IWDAction wdGetSaveConfigurationAction();
  
  IWDAction wdGetSelectAction();
  
  IWDAction wdGetSelectConnectorAction();
  
  IWDAction wdGetSortAction();
  
  IWDAction wdGetToggleCustomAction();
  
  IWDAction wdGetToggleRefreshAction();
  
  IWDAction wdGetToggleUseCacheAction();
  
  IWDAction wdGetExpandTrayAction();
  
  /**
   * This creates an action bound to one of the handlers enumerated in WDActionEventHandler, so
   * only those handlers can be targeted.
   */
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);
  
  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);
  
  /**
     * <p>The IContext node represents the view's private data context.</p>
     */
  public class IContextNode extends DataNode {
  
    private final static long serialVersionUID = 389867262525871776L;
    
    private InternalConfigurationView gen_delegate;
    
    /**
     * The delegate supplies the info references that createNode and doCreateElement compare
     * against, so child nodes inherit it unchanged.
     */
    IContextNode(InternalConfigurationView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    /**
     * Node infos are compared by reference against the delegate's fields, so the same info objects
     * must be passed in; an equal copy would fall through. An info with no match falls back to the
     * superclass and yields an untyped node, and later casts to the typed node classes would fail.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSystem) {
        return new ISystemNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoNewSystem) {
        return new INewSystemNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoConfiguration) {
        return new IConfigurationNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSavedConfiguration) {
        return new ISavedConfigurationNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    /**
     * This uses the same reference dispatch as createNode, for elements. Every nodeSystem(),
     * nodeNewSystem() and similar cast depends on both methods covering the same five infos.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSystem) {
        return new ISystemElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoNewSystem) {
        return new INewSystemElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoConfiguration) {
        return new IConfigurationElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSavedConfiguration) {
        return new ISavedConfigurationElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    
    public IWDContext wdGetAPI() {
      return getContext();
    }
    
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }
    
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    
    /**
     * A null argument binds an empty list, clearing the node, rather than passing null on. A
     * non-null element becomes the node's only element, replacing any earlier ones.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
    
    public ISystemNode nodeSystem() {
      return (ISystemNode) getChildNode(gen_delegate.infoSystem);
    }
    
    /**
     * This goes through nodeSystem() on each call, so it reflects the child node's current element
     * at call time.
     */
    public ISystemElement currentSystemElement() {
      return (ISystemElement) nodeSystem().getCurrentElement();
    }
    
    /**
     * This builds a detached element through doCreateElement and never adds it to the System node.
     * A caller must add or bind it before it becomes visible there. createAndAddSystemElement is
     * the variant that inserts it.
     */
    public ISystemElement createSystemElement() {
      return (ISystemElement) doCreateElement(gen_delegate.infoSystem, null);
    }
    
    /**
     * This delegates to the child node, so the new element is created and appended in one step,
     * unlike createSystemElement above.
     */
    public ISystemElement createAndAddSystemElement() {
      return (ISystemElement) nodeSystem().createAndAddElement();
    }
    
    public INewSystemNode nodeNewSystem() {
      return (INewSystemNode) getChildNode(gen_delegate.infoNewSystem);
    }
    
    /**
     * This reads the NewSystem child's current element each time and casts it to the typed
     * element.
     */
    public INewSystemElement currentNewSystemElement() {
      return (INewSystemElement) nodeNewSystem().getCurrentElement();
    }
    
    /**
     * The element is created detached; it is not placed in the NewSystem node until added or
     * bound.
     */
    public INewSystemElement createNewSystemElement() {
      return (INewSystemElement) doCreateElement(gen_delegate.infoNewSystem, null);
    }
    
    public INewSystemElement createAndAddNewSystemElement() {
      return (INewSystemElement) nodeNewSystem().createAndAddElement();
    }
    
    public IConfigurationNode nodeConfiguration() {
      return (IConfigurationNode) getChildNode(gen_delegate.infoConfiguration);
    }
    
    /**
     * This reads the Configuration child's current element each time and casts it to the typed
     * element.
     */
    public IConfigurationElement currentConfigurationElement() {
      return (IConfigurationElement) nodeConfiguration().getCurrentElement();
    }
    
    /**
     * The element is created detached and must be added or bound before the Configuration node
     * holds it.
     */
    public IConfigurationElement createConfigurationElement() {
      return (IConfigurationElement) doCreateElement(gen_delegate.infoConfiguration, null);
    }
    
    public IConfigurationElement createAndAddConfigurationElement() {
      return (IConfigurationElement) nodeConfiguration().createAndAddElement();
    }
    
    public ISavedConfigurationNode nodeSavedConfiguration() {
      return (ISavedConfigurationNode) getChildNode(gen_delegate.infoSavedConfiguration);
    }
    
    /**
     * This reads the SavedConfiguration child's current element each time and casts it to the
     * typed element.
     */
    public ISavedConfigurationElement currentSavedConfigurationElement() {
      return (ISavedConfigurationElement) nodeSavedConfiguration().getCurrentElement();
    }
    
    /**
     * The element is created detached and must be added or bound before the SavedConfiguration
     * node holds it.
     */
    public ISavedConfigurationElement createSavedConfigurationElement() {
      return (ISavedConfigurationElement) doCreateElement(gen_delegate.infoSavedConfiguration, null);
    }
    
    public ISavedConfigurationElement createAndAddSavedConfigurationElement() {
      return (ISavedConfigurationElement) nodeSavedConfiguration().createAndAddElement();
    }
    
    
  }
  
  /**
     * <p>This is the dynamic element class for <code>IContextNode</code>. 
     * It provides typed access to the attributes specified on node level.</p>
     */
  public class IContextElement extends DataNodeElement {
  
    private final static long serialVersionUID = -4689401795541739651L;
    
    private InternalConfigurationView gen_delegate;
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;EditMode&quot;. */
    public final static String EDIT_MODE = "EditMode";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ConfText&quot;. */
    public final static String CONF_TEXT = "ConfText";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;newSystemVisibility&quot;. */
    public final static String NEW_SYSTEM_VISIBILITY = "newSystemVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;errorsEnabled&quot;. */
    public final static String ERRORS_ENABLED = "errorsEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;statusEnabled&quot;. */
    public final static String STATUS_ENABLED = "statusEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;systemEnabled&quot;. */
    public final static String SYSTEM_ENABLED = "systemEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;warningEnabled&quot;. */
    public final static String WARNING_ENABLED = "warningEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;contentLink&quot;. */
    public final static String CONTENT_LINK = "contentLink";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;enableRegisterNew&quot;. */
    public final static String ENABLE_REGISTER_NEW = "enableRegisterNew";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedRoles&quot;. */
    public final static String SELECTED_ROLES = "selectedRoles";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedGroups&quot;. */
    public final static String SELECTED_GROUPS = "selectedGroups";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedExtraParams&quot;. */
    public final static String SELECTED_EXTRA_PARAMS = "selectedExtraParams";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;cacheAdminLink&quot;. */
    public final static String CACHE_ADMIN_LINK = "cacheAdminLink";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;numberOfRows&quot;. */
    public final static String NUMBER_OF_ROWS = "numberOfRows";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedWDSystem&quot;. */
    public final static String SELECTED_WD_SYSTEM = "selectedWDSystem";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;trayText&quot;. */
    public final static String TRAY_TEXT = "trayText";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedABAPClass&quot;. */
    public final static String SELECTED_ABAP_CLASS = "selectedABAPClass";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedItemTypes&quot;. */
    public final static String SELECTED_ITEM_TYPES = "selectedItemTypes";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedRefreshPeriod&quot;. */
    public final static String SELECTED_REFRESH_PERIOD = "selectedRefreshPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;selectedSnapshotRefreshPeriod&quot;. */
    public final static String SELECTED_SNAPSHOT_REFRESH_PERIOD = "selectedSnapshotRefreshPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;serviceHelper&quot;. */
    public final static String SERVICE_HELPER = "serviceHelper";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;TableSorter&quot;. */
    public final static String TABLE_SORTER = "TableSorter";
    
    
    /**
     * The delegate is kept so the element can reach the view's node infos. Every element of this
     * context must be constructed with the same delegate as its node.
     */
    IContextElement(InternalConfigurationView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    
    /**
     * Slot 0 of the root context element. Indices 0 to 21 follow the order of the attribute ids
     * declared above, so inserting an attribute shifts every later accessor.
     */
    public boolean getEditMode() {
      return gciGetBoolean(0);
    }
    
    public void setEditMode(boolean value) {
      gciSetBoolean(0, value);
    }
    
    public String getConfText() {
      return gciGetString(1);
    }
    
    public void setConfText(String value) {
      gciSetString(1, value);
    }
    
    public boolean getNewSystemVisibility() {
      return gciGetBoolean(2);
    }
    
    public void setNewSystemVisibility(boolean value) {
      gciSetBoolean(2, value);
    }
    
    public boolean getErrorsEnabled() {
      return gciGetBoolean(3);
    }
    
    public void setErrorsEnabled(boolean value) {
      gciSetBoolean(3, value);
    }
    
    public boolean getStatusEnabled() {
      return gciGetBoolean(4);
    }
    
    public void setStatusEnabled(boolean value) {
      gciSetBoolean(4, value);
    }
    
    public boolean getSystemEnabled() {
      return gciGetBoolean(5);
    }
    
    public void setSystemEnabled(boolean value) {
      gciSetBoolean(5, value);
    }
    
    public boolean getWarningEnabled() {
      return gciGetBoolean(6);
    }
    
    public void setWarningEnabled(boolean value) {
      gciSetBoolean(6, value);
    }
    
    public String getContentLink() {
      return gciGetString(7);
    }
    
    public void setContentLink(String value) {
      gciSetString(7, value);
    }
    
    public boolean getEnableRegisterNew() {
      return gciGetBoolean(8);
    }
    
    public void setEnableRegisterNew(boolean value) {
      gciSetBoolean(8, value);
    }
    
    public String getSelectedRoles() {
      return gciGetString(9);
    }
    
    public void setSelectedRoles(String value) {
      gciSetString(9, value);
    }
    
    public String getSelectedGroups() {
      return gciGetString(10);
    }
    
    public void setSelectedGroups(String value) {
      gciSetString(10, value);
    }
    
    public String getSelectedExtraParams() {
      return gciGetString(11);
    }
    
    public void setSelectedExtraParams(String value) {
      gciSetString(11, value);
    }
    
    public String getCacheAdminLink() {
      return gciGetString(12);
    }
    
    public void setCacheAdminLink(String value) {
      gciSetString(12, value);
    }
    
    /**
     * This is the only int attribute on the root element; the row count is stored unboxed in slot
     * 13.
     */
    public int getNumberOfRows() {
      return gciGetInt(13);
    }
    
    public void setNumberOfRows(int value) {
      gciSetInt(13, value);
    }
    
    public String getSelectedWDSystem() {
      return gciGetString(14);
    }
    
    public void setSelectedWDSystem(String value) {
      gciSetString(14, value);
    }
    
    public String getTrayText() {
      return gciGetString(15);
    }
    
    public void setTrayText(String value) {
      gciSetString(15, value);
    }
    
    public String getSelectedABAPClass() {
      return gciGetString(16);
    }
    
    public void setSelectedABAPClass(String value) {
      gciSetString(16, value);
    }
    
    public String getSelectedItemTypes() {
      return gciGetString(17);
    }
    
    public void setSelectedItemTypes(String value) {
      gciSetString(17, value);
    }
    
    public String getSelectedRefreshPeriod() {
      return gciGetString(18);
    }
    
    public void setSelectedRefreshPeriod(String value) {
      gciSetString(18, value);
    }
    
    public String getSelectedSnapshotRefreshPeriod() {
      return gciGetString(19);
    }
    
    public void setSelectedSnapshotRefreshPeriod(String value) {
      gciSetString(19, value);
    }
    
    /**
     * This holds a live helper object rather than a value. The cast assumes slot 20 was set only
     * through setServiceHelper.
     */
    public ServiceHelper getServiceHelper() {
      return (ServiceHelper) gciGetObject(20);
    }
    
    public void setServiceHelper(ServiceHelper value) {
      gciSetObject(20, value);
    }
    
    /**
     * This holds the sorter object in slot 21. The cast fails if anything other than a TableSorter
     * was stored there.
     */
    public TableSorter getTableSorter() {
      return (TableSorter) gciGetObject(21);
    }
    
    public void setTableSorter(TableSorter value) {
      gciSetObject(21, value);
    }
    
  }
  /**
   * This is the typed node for System elements. It is created only through IContextNode.createNode
   * when the info reference matches infoSystem.
   */
  public class ISystemNode extends DataNode {
  
    private final static long serialVersionUID = 3977358440364657900L;
    
    private InternalConfigurationView gen_delegate;
    
    ISystemNode(InternalConfigurationView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public ISystemElement createSystemElement() {
      return (ISystemElement) createElement();
    }
    
    public ISystemElement createAndAddSystemElement() {
      return (ISystemElement) createAndAddElement();
    }
    
    /**
     * Binding null empties the node. Binding an element replaces the whole collection with that
     * single element, so use createAndAddSystemElement to append instead.
     */
    public void bind(ISystemElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public ISystemElement currentSystemElement() {
      return (ISystemElement) getCurrentElement();
    }
    
    /**
     * This is the only typed positional accessor among these nodes. The cast assumes every element
     * at the index was created through this node's element factory.
     */
    public ISystemElement getSystemElementAt(int index) {
      return (ISystemElement) getElementAt(index);
    }
    
  }
  /**
   * This is the typed element for the System node. It has 26 slots, of which 0 to 4 are calculated
   * through the delegate and 5 to 25 are stored.
   */
  public class ISystemElement extends DataNodeElement {
  
    private final static long serialVersionUID = 8271853237735379790L;
    
    private InternalConfigurationView gen_delegate;
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshTimeoutVisibility&quot;. */
    public final static String AUTO_REFRESH_TIMEOUT_VISIBILITY = "autoRefreshTimeoutVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;refreshPeriodVisibility&quot;. */
    public final static String REFRESH_PERIOD_VISIBILITY = "refreshPeriodVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;snapshotRefreshPeriodVisibility&quot;. */
    public final static String SNAPSHOT_REFRESH_PERIOD_VISIBILITY = "snapshotRefreshPeriodVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshVisibility&quot;. */
    public final static String AUTO_REFRESH_VISIBILITY = "autoRefreshVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;customRetrievalVisibility&quot;. */
    public final static String CUSTOM_RETRIEVAL_VISIBILITY = "customRetrievalVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Connector&quot;. */
    public final static String CONNECTOR = "Connector";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Alias&quot;. */
    public final static String ALIAS = "Alias";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Roles&quot;. */
    public final static String ROLES = "Roles";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;registerText&quot;. */
    public final static String REGISTER_TEXT = "registerText";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;alreadyRegistered&quot;. */
    public final static String ALREADY_REGISTERED = "alreadyRegistered";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;registerVisibility&quot;. */
    public final static String REGISTER_VISIBILITY = "registerVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;WDSystem&quot;. */
    public final static String WD_SYSTEM = "WDSystem";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Groups&quot;. */
    public final static String GROUPS = "Groups";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;RefreshPeriod&quot;. */
    public final static String REFRESH_PERIOD = "RefreshPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ABAPClass&quot;. */
    public final static String ABAP_CLASS = "ABAPClass";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ItemTypes&quot;. */
    public final static String ITEM_TYPES = "ItemTypes";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ConnectorText&quot;. */
    public final static String CONNECTOR_TEXT = "ConnectorText";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;SnapshotRefreshPeriod&quot;. */
    public final static String SNAPSHOT_REFRESH_PERIOD = "SnapshotRefreshPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;active&quot;. */
    public final static String ACTIVE = "active";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;originalSystem&quot;. */
    public final static String ORIGINAL_SYSTEM = "originalSystem";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;activateVisibility&quot;. */
    public final static String ACTIVATE_VISIBILITY = "activateVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;activateText&quot;. */
    public final static String ACTIVATE_TEXT = "activateText";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;customRetrieval&quot;. */
    public final static String CUSTOM_RETRIEVAL = "customRetrieval";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;cacheEnabled&quot;. */
    public final static String CACHE_ENABLED = "cacheEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshEnabled&quot;. */
    public final static String AUTO_REFRESH_ENABLED = "autoRefreshEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshTimeout&quot;. */
    public final static String AUTO_REFRESH_TIMEOUT = "autoRefreshTimeout";
    
    
    ISystemElement(InternalConfigurationView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    
    /**
     * The first five attribute slots (0 to 4) are the calculated visibility attributes answered by
     * wdGetCalculated. Stored attributes start at index 5. This count, the switch below and the
     * accessor indices must change together: adding a calculated attribute without raising the
     * count would send its reads to stored storage.
     */
    protected int wdGetStaticAttributeCount() {
      return 5;
    }
    
    public WDVisibility getAutoRefreshTimeoutVisibility() {
      return (WDVisibility) gciGetObject(0);
    }
    
    public void setAutoRefreshTimeoutVisibility(WDVisibility value) {
      gciSetObject(0, value);
    }
    
    public WDVisibility getRefreshPeriodVisibility() {
      return (WDVisibility) gciGetObject(1);
    }
    
    public void setRefreshPeriodVisibility(WDVisibility value) {
      gciSetObject(1, value);
    }
    
    public WDVisibility getSnapshotRefreshPeriodVisibility() {
      return (WDVisibility) gciGetObject(2);
    }
    
    public void setSnapshotRefreshPeriodVisibility(WDVisibility value) {
      gciSetObject(2, value);
    }
    
    public WDVisibility getAutoRefreshVisibility() {
      return (WDVisibility) gciGetObject(3);
    }
    
    public void setAutoRefreshVisibility(WDVisibility value) {
      gciSetObject(3, value);
    }
    
    public WDVisibility getCustomRetrievalVisibility() {
      return (WDVisibility) gciGetObject(4);
    }
    
    public void setCustomRetrievalVisibility(WDVisibility value) {
      gciSetObject(4, value);
    }
    
    /**
     * This is the first stored attribute of the System element, at slot 5, straight after the five
     * calculated visibilities.
     */
    public String getConnector() {
      return gciGetString(5);
    }
    
    public void setConnector(String value) {
      gciSetString(5, value);
    }
    
    public String getAlias() {
      return gciGetString(6);
    }
    
    public void setAlias(String value) {
      gciSetString(6, value);
    }
    
    public String getRoles() {
      return gciGetString(7);
    }
    
    public void setRoles(String value) {
      gciSetString(7, value);
    }
    
    public String getRegisterText() {
      return gciGetString(8);
    }
    
    public void setRegisterText(String value) {
      gciSetString(8, value);
    }
    
    public boolean getAlreadyRegistered() {
      return gciGetBoolean(9);
    }
    
    public void setAlreadyRegistered(boolean value) {
      gciSetBoolean(9, value);
    }
    
    public WDVisibility getRegisterVisibility() {
      return (WDVisibility) gciGetObject(10);
    }
    
    public void setRegisterVisibility(WDVisibility value) {
      gciSetObject(10, value);
    }
    
    public String getWDSystem() {
      return gciGetString(11);
    }
    
    public void setWDSystem(String value) {
      gciSetString(11, value);
    }
    
    public String getGroups() {
      return gciGetString(12);
    }
    
    public void setGroups(String value) {
      gciSetString(12, value);
    }
    
    public String getRefreshPeriod() {
      return gciGetString(13);
    }
    
    public void setRefreshPeriod(String value) {
      gciSetString(13, value);
    }
    
    public String getABAPClass() {
      return gciGetString(14);
    }
    
    public void setABAPClass(String value) {
      gciSetString(14, value);
    }
    
    public String getItemTypes() {
      return gciGetString(15);
    }
    
    public void setItemTypes(String value) {
      gciSetString(15, value);
    }
    
    public String getConnectorText() {
      return gciGetString(16);
    }
    
    public void setConnectorText(String value) {
      gciSetString(16, value);
    }
    
    public String getSnapshotRefreshPeriod() {
      return gciGetString(17);
    }
    
    public void setSnapshotRefreshPeriod(String value) {
      gciSetString(17, value);
    }
    
    public boolean getActive() {
      return gciGetBoolean(18);
    }
    
    public void setActive(boolean value) {
      gciSetBoolean(18, value);
    }
    
    public String getOriginalSystem() {
      return gciGetString(19);
    }
    
    public void setOriginalSystem(String value) {
      gciSetString(19, value);
    }
    
    public WDVisibility getActivateVisibility() {
      return (WDVisibility) gciGetObject(20);
    }
    
    public void setActivateVisibility(WDVisibility value) {
      gciSetObject(20, value);
    }
    
    public String getActivateText() {
      return gciGetString(21);
    }
    
    public void setActivateText(String value) {
      gciSetString(21, value);
    }
    
    public boolean getCustomRetrieval() {
      return gciGetBoolean(22);
    }
    
    public void setCustomRetrieval(boolean value) {
      gciSetBoolean(22, value);
    }
    
    public boolean getCacheEnabled() {
      return gciGetBoolean(23);
    }
    
    public void setCacheEnabled(boolean value) {
      gciSetBoolean(23, value);
    }
    
    public boolean getAutoRefreshEnabled() {
      return gciGetBoolean(24);
    }
    
    public void setAutoRefreshEnabled(boolean value) {
      gciSetBoolean(24, value);
    }
    
    /**
     * This is the last slot (25). autoRefreshTimeout is an int here, while IConfigurationElement
     * keeps its default as a String.
     */
    public int getAutoRefreshTimeout() {
      return gciGetInt(25);
    }
    
    public void setAutoRefreshTimeout(int value) {
      gciSetInt(25, value);
    }
    
    /**
     * Calculated attributes are served by index, not by name. Slots 0 to 4 map in order to the
     * five visibility getters on the delegate. Any other index returns null, which is correct only
     * because wdGetStaticAttributeCount marks indices 5 and up as stored values read through
     * gciGet calls.
     */
    protected Object wdGetCalculated(IGCIAttributeInfo info) {
      switch(info.getIndex()) {
        case 0: return gen_delegate.getSystemAutoRefreshTimeoutVisibility(this);
        case 1: return gen_delegate.getSystemRefreshPeriodVisibility(this);
        case 2: return gen_delegate.getSystemSnapshotRefreshPeriodVisibility(this);
        case 3: return gen_delegate.getSystemAutoRefreshVisibility(this);
        case 4: return gen_delegate.getSystemCustomRetrievalVisibility(this);
        default: return null;
      }
    }
    
  }
  /**
   * This is the typed node for NewSystem elements, created when the info reference matches
   * infoNewSystem.
   */
  public class INewSystemNode extends DataNode {
  
    private final static long serialVersionUID = -5346855271196773459L;
    
    private InternalConfigurationView gen_delegate;
    
    INewSystemNode(InternalConfigurationView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public INewSystemElement createNewSystemElement() {
      return (INewSystemElement) createElement();
    }
    
    public INewSystemElement createAndAddNewSystemElement() {
      return (INewSystemElement) createAndAddElement();
    }
    
    /**
     * Binding null clears the node; otherwise the node holds exactly the given element afterwards.
     */
    public void bind(INewSystemElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public INewSystemElement currentNewSystemElement() {
      return (INewSystemElement) getCurrentElement();
    }
    
  }
  /**
   * This is the typed element for the NewSystem node. It has 28 slots: 0 to 4 calculated, 5 to 22
   * live values and 23 to 27 the *_Initial copies.
   */
  public class INewSystemElement extends DataNodeElement {
  
    private final static long serialVersionUID = 1693437751127572968L;
    
    private InternalConfigurationView gen_delegate;
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshVisibility&quot;. */
    public final static String AUTO_REFRESH_VISIBILITY = "autoRefreshVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;customRetrievalVisibility&quot;. */
    public final static String CUSTOM_RETRIEVAL_VISIBILITY = "customRetrievalVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshTimeoutVisibility&quot;. */
    public final static String AUTO_REFRESH_TIMEOUT_VISIBILITY = "autoRefreshTimeoutVisibility";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;refreshPeriodVisible&quot;. */
    public final static String REFRESH_PERIOD_VISIBLE = "refreshPeriodVisible";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;snapshotRefreshPeriodVisible&quot;. */
    public final static String SNAPSHOT_REFRESH_PERIOD_VISIBLE = "snapshotRefreshPeriodVisible";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Connector&quot;. */
    public final static String CONNECTOR = "Connector";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Alias&quot;. */
    public final static String ALIAS = "Alias";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Roles&quot;. */
    public final static String ROLES = "Roles";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;new&quot;. */
    public final static String NEW = "new";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Text&quot;. */
    public final static String TEXT = "Text";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;WDSystem&quot;. */
    public final static String WD_SYSTEM = "WDSystem";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;Groups&quot;. */
    public final static String GROUPS = "Groups";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;RefreshPeriod&quot;. */
    public final static String REFRESH_PERIOD = "RefreshPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ABAPClass&quot;. */
    public final static String ABAP_CLASS = "ABAPClass";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ItemTypes&quot;. */
    public final static String ITEM_TYPES = "ItemTypes";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ConnectorText&quot;. */
    public final static String CONNECTOR_TEXT = "ConnectorText";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;SnapshotRefreshPeriod&quot;. */
    public final static String SNAPSHOT_REFRESH_PERIOD = "SnapshotRefreshPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;active&quot;. */
    public final static String ACTIVE = "active";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;originalSystem&quot;. */
    public final static String ORIGINAL_SYSTEM = "originalSystem";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;customRetrieval&quot;. */
    public final static String CUSTOM_RETRIEVAL = "customRetrieval";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;cacheEnabled&quot;. */
    public final static String CACHE_ENABLED = "cacheEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshTimeout&quot;. */
    public final static String AUTO_REFRESH_TIMEOUT = "autoRefreshTimeout";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshEnabled&quot;. */
    public final static String AUTO_REFRESH_ENABLED = "autoRefreshEnabled";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshEnabled_Initial&quot;. */
    public final static String AUTO_REFRESH_ENABLED__INITIAL = "autoRefreshEnabled_Initial";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshTimeout_Initial&quot;. */
    public final static String AUTO_REFRESH_TIMEOUT__INITIAL = "autoRefreshTimeout_Initial";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;customRetrieval_Initial&quot;. */
    public final static String CUSTOM_RETRIEVAL__INITIAL = "customRetrieval_Initial";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;RefreshPeriod_Initial&quot;. */
    public final static String REFRESH_PERIOD__INITIAL = "RefreshPeriod_Initial";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;SnapshotRefreshPeriod_Initial&quot;. */
    public final static String SNAPSHOT_REFRESH_PERIOD__INITIAL = "SnapshotRefreshPeriod_Initial";
    
    
    INewSystemElement(InternalConfigurationView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    
    /**
     * This matches ISystemElement: slots 0 to 4 are calculated visibilities and stored data begins
     * at 5. The two trees have the same shape but different orders inside the calculated block.
     */
    protected int wdGetStaticAttributeCount() {
      return 5;
    }
    
    public WDVisibility getAutoRefreshVisibility() {
      return (WDVisibility) gciGetObject(0);
    }
    
    public void setAutoRefreshVisibility(WDVisibility value) {
      gciSetObject(0, value);
    }
    
    public WDVisibility getCustomRetrievalVisibility() {
      return (WDVisibility) gciGetObject(1);
    }
    
    public void setCustomRetrievalVisibility(WDVisibility value) {
      gciSetObject(1, value);
    }
    
    public WDVisibility getAutoRefreshTimeoutVisibility() {
      return (WDVisibility) gciGetObject(2);
    }
    
    public void setAutoRefreshTimeoutVisibility(WDVisibility value) {
      gciSetObject(2, value);
    }
    
    public WDVisibility getRefreshPeriodVisible() {
      return (WDVisibility) gciGetObject(3);
    }
    
    public void setRefreshPeriodVisible(WDVisibility value) {
      gciSetObject(3, value);
    }
    
    public WDVisibility getSnapshotRefreshPeriodVisible() {
      return (WDVisibility) gciGetObject(4);
    }
    
    public void setSnapshotRefreshPeriodVisible(WDVisibility value) {
      gciSetObject(4, value);
    }
    
    /**
     * This is the first stored attribute of the NewSystem element, at slot 5. Connector, Alias and
     * Roles share indices 5 to 7 with ISystemElement, but later attributes diverge.
     */
    public String getConnector() {
      return gciGetString(5);
    }
    
    public void setConnector(String value) {
      gciSetString(5, value);
    }
    
    public String getAlias() {
      return gciGetString(6);
    }
    
    public void setAlias(String value) {
      gciSetString(6, value);
    }
    
    public String getRoles() {
      return gciGetString(7);
    }
    
    public void setRoles(String value) {
      gciSetString(7, value);
    }
    
    /**
     * Slot 8 holds "new" here, whereas ISystemElement uses slot 8 for registerText. Indices from
     * here on do not line up between the two element types.
     */
    public boolean getNew() {
      return gciGetBoolean(8);
    }
    
    public void setNew(boolean value) {
      gciSetBoolean(8, value);
    }
    
    public String getText() {
      return gciGetString(9);
    }
    
    public void setText(String value) {
      gciSetString(9, value);
    }
    
    public String getWDSystem() {
      return gciGetString(10);
    }
    
    public void setWDSystem(String value) {
      gciSetString(10, value);
    }
    
    public String getGroups() {
      return gciGetString(11);
    }
    
    public void setGroups(String value) {
      gciSetString(11, value);
    }
    
    public String getRefreshPeriod() {
      return gciGetString(12);
    }
    
    public void setRefreshPeriod(String value) {
      gciSetString(12, value);
    }
    
    public String getABAPClass() {
      return gciGetString(13);
    }
    
    public void setABAPClass(String value) {
      gciSetString(13, value);
    }
    
    public String getItemTypes() {
      return gciGetString(14);
    }
    
    public void setItemTypes(String value) {
      gciSetString(14, value);
    }
    
    public String getConnectorText() {
      return gciGetString(15);
    }
    
    public void setConnectorText(String value) {
      gciSetString(15, value);
    }
    
    public String getSnapshotRefreshPeriod() {
      return gciGetString(16);
    }
    
    public void setSnapshotRefreshPeriod(String value) {
      gciSetString(16, value);
    }
    
    public boolean getActive() {
      return gciGetBoolean(17);
    }
    
    public void setActive(boolean value) {
      gciSetBoolean(17, value);
    }
    
    public String getOriginalSystem() {
      return gciGetString(18);
    }
    
    public void setOriginalSystem(String value) {
      gciSetString(18, value);
    }
    
    public boolean getCustomRetrieval() {
      return gciGetBoolean(19);
    }
    
    public void setCustomRetrieval(boolean value) {
      gciSetBoolean(19, value);
    }
    
    public boolean getCacheEnabled() {
      return gciGetBoolean(20);
    }
    
    public void setCacheEnabled(boolean value) {
      gciSetBoolean(20, value);
    }
    
    public int getAutoRefreshTimeout() {
      return gciGetInt(21);
    }
    
    public void setAutoRefreshTimeout(int value) {
      gciSetInt(21, value);
    }
    
    /**
     * autoRefreshEnabled sits at 22 here but at 24 in ISystemElement; this type also has no
     * registration or activation attributes.
     */
    public boolean getAutoRefreshEnabled() {
      return gciGetBoolean(22);
    }
    
    public void setAutoRefreshEnabled(boolean value) {
      gciSetBoolean(22, value);
    }
    
    /**
     * The *_Initial attributes (slots 23 to 27) sit after every live attribute. Each pairs by name
     * with one of autoRefreshEnabled, autoRefreshTimeout, customRetrieval, RefreshPeriod and
     * SnapshotRefreshPeriod. Only the storage is shown here, so any comparison between a value and
     * its initial copy happens elsewhere.
     */
    public boolean getAutoRefreshEnabled_Initial() {
      return gciGetBoolean(23);
    }
    
    public void setAutoRefreshEnabled_Initial(boolean value) {
      gciSetBoolean(23, value);
    }
    
    public int getAutoRefreshTimeout_Initial() {
      return gciGetInt(24);
    }
    
    public void setAutoRefreshTimeout_Initial(int value) {
      gciSetInt(24, value);
    }
    
    public boolean getCustomRetrieval_Initial() {
      return gciGetBoolean(25);
    }
    
    public void setCustomRetrieval_Initial(boolean value) {
      gciSetBoolean(25, value);
    }
    
    public String getRefreshPeriod_Initial() {
      return gciGetString(26);
    }
    
    public void setRefreshPeriod_Initial(String value) {
      gciSetString(26, value);
    }
    
    public String getSnapshotRefreshPeriod_Initial() {
      return gciGetString(27);
    }
    
    public void setSnapshotRefreshPeriod_Initial(String value) {
      gciSetString(27, value);
    }
    
    /**
     * The slot order here differs from ISystemElement. Slot 0 is autoRefreshVisibility here but
     * autoRefreshTimeoutVisibility there, so same-named attributes cannot share an index across
     * the two element types. Any other index returns null.
     */
    protected Object wdGetCalculated(IGCIAttributeInfo info) {
      switch(info.getIndex()) {
        case 0: return gen_delegate.getNewSystemAutoRefreshVisibility(this);
        case 1: return gen_delegate.getNewSystemCustomRetrievalVisibility(this);
        case 2: return gen_delegate.getNewSystemAutoRefreshTimeoutVisibility(this);
        case 3: return gen_delegate.getNewSystemRefreshPeriodVisible(this);
        case 4: return gen_delegate.getNewSystemSnapshotRefreshPeriodVisible(this);
        default: return null;
      }
    }
    
  }
  /**
   * This is the typed node for Configuration elements, created when the info reference matches
   * infoConfiguration.
   */
  public class IConfigurationNode extends DataNode {
  
    private final static long serialVersionUID = 1534987485492982440L;
    
    private InternalConfigurationView gen_delegate;
    
    IConfigurationNode(InternalConfigurationView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public IConfigurationElement createConfigurationElement() {
      return (IConfigurationElement) createElement();
    }
    
    public IConfigurationElement createAndAddConfigurationElement() {
      return (IConfigurationElement) createAndAddElement();
    }
    
    /**
     * Binding null clears the node; otherwise the given element replaces all earlier contents.
     */
    public void bind(IConfigurationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IConfigurationElement currentConfigurationElement() {
      return (IConfigurationElement) getCurrentElement();
    }
    
  }
  /**
   * This holds 17 String-valued configuration attributes in slots 0 to 16, in the order of the ids
   * above.
   */
  public class IConfigurationElement extends DataNodeElement {
  
    private final static long serialVersionUID = 1557422771221871016L;
    
    private InternalConfigurationView gen_delegate;
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;defaultExecutionMode&quot;. */
    public final static String DEFAULT_EXECUTION_MODE = "defaultExecutionMode";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;userFormat&quot;. */
    public final static String USER_FORMAT = "userFormat";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;defaultCacheValidityPeriod&quot;. */
    public final static String DEFAULT_CACHE_VALIDITY_PERIOD = "defaultCacheValidityPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;defaultCustomAttributesCacheValidityPeriod&quot;. */
    public final static String DEFAULT_CUSTOM_ATTRIBUTES_CACHE_VALIDITY_PERIOD = "defaultCustomAttributesCacheValidityPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;maxCreatedThreads&quot;. */
    public final static String MAX_CREATED_THREADS = "maxCreatedThreads";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;timeout&quot;. */
    public final static String TIMEOUT = "timeout";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;SystemIdentifier&quot;. */
    public final static String SYSTEM_IDENTIFIER = "SystemIdentifier";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;numberOfUsersPerPullChannel&quot;. */
    public final static String NUMBER_OF_USERS_PER_PULL_CHANNEL = "numberOfUsersPerPullChannel";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;idleTimeBetweenPullInvocations&quot;. */
    public final static String IDLE_TIME_BETWEEN_PULL_INVOCATIONS = "idleTimeBetweenPullInvocations";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;dataSourceName&quot;. */
    public final static String DATA_SOURCE_NAME = "dataSourceName";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;uwlIviewsPath&quot;. */
    public final static String UWL_IVIEWS_PATH = "uwlIviewsPath";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ReadKMConfig&quot;. */
    public final static String READ_KM_CONFIG = "ReadKMConfig";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;showSupportInfo&quot;. */
    public final static String SHOW_SUPPORT_INFO = "showSupportInfo";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;directCustomRetrievalDefault&quot;. */
    public final static String DIRECT_CUSTOM_RETRIEVAL_DEFAULT = "directCustomRetrievalDefault";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;cacheEnabledDefault&quot;. */
    public final static String CACHE_ENABLED_DEFAULT = "cacheEnabledDefault";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshEnabledDefault&quot;. */
    public final static String AUTO_REFRESH_ENABLED_DEFAULT = "autoRefreshEnabledDefault";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;autoRefreshTimeoutDefault&quot;. */
    public final static String AUTO_REFRESH_TIMEOUT_DEFAULT = "autoRefreshTimeoutDefault";
    
    
    IConfigurationElement(InternalConfigurationView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    
    /**
     * All configuration values, including numeric-sounding ones such as timeout and
     * maxCreatedThreads, are stored as Strings. Any parsing or range checking happens in the
     * caller.
     */
    public String getDefaultExecutionMode() {
      return gciGetString(0);
    }
    
    public void setDefaultExecutionMode(String value) {
      gciSetString(0, value);
    }
    
    public String getUserFormat() {
      return gciGetString(1);
    }
    
    public void setUserFormat(String value) {
      gciSetString(1, value);
    }
    
    public String getDefaultCacheValidityPeriod() {
      return gciGetString(2);
    }
    
    public void setDefaultCacheValidityPeriod(String value) {
      gciSetString(2, value);
    }
    
    public String getDefaultCustomAttributesCacheValidityPeriod() {
      return gciGetString(3);
    }
    
    public void setDefaultCustomAttributesCacheValidityPeriod(String value) {
      gciSetString(3, value);
    }
    
    public String getMaxCreatedThreads() {
      return gciGetString(4);
    }
    
    public void setMaxCreatedThreads(String value) {
      gciSetString(4, value);
    }
    
    public String getTimeout() {
      return gciGetString(5);
    }
    
    public void setTimeout(String value) {
      gciSetString(5, value);
    }
    
    public String getSystemIdentifier() {
      return gciGetString(6);
    }
    
    public void setSystemIdentifier(String value) {
      gciSetString(6, value);
    }
    
    public String getNumberOfUsersPerPullChannel() {
      return gciGetString(7);
    }
    
    public void setNumberOfUsersPerPullChannel(String value) {
      gciSetString(7, value);
    }
    
    public String getIdleTimeBetweenPullInvocations() {
      return gciGetString(8);
    }
    
    public void setIdleTimeBetweenPullInvocations(String value) {
      gciSetString(8, value);
    }
    
    /**
     * dataSourceName exists only on this element type. ISavedConfigurationElement has no
     * counterpart, so any value stored here has no matching field there.
     */
    public String getDataSourceName() {
      return gciGetString(9);
    }
    
    public void setDataSourceName(String value) {
      gciSetString(9, value);
    }
    
    /**
     * Index 10 here, but 9 in ISavedConfigurationElement, because dataSourceName occupies slot 9
     * only in this element type.
     */
    public String getUwlIviewsPath() {
      return gciGetString(10);
    }
    
    public void setUwlIviewsPath(String value) {
      gciSetString(10, value);
    }
    
    public String getReadKMConfig() {
      return gciGetString(11);
    }
    
    public void setReadKMConfig(String value) {
      gciSetString(11, value);
    }
    
    public String getShowSupportInfo() {
      return gciGetString(12);
    }
    
    public void setShowSupportInfo(String value) {
      gciSetString(12, value);
    }
    
    public String getDirectCustomRetrievalDefault() {
      return gciGetString(13);
    }
    
    public void setDirectCustomRetrievalDefault(String value) {
      gciSetString(13, value);
    }
    
    public String getCacheEnabledDefault() {
      return gciGetString(14);
    }
    
    public void setCacheEnabledDefault(String value) {
      gciSetString(14, value);
    }
    
    public String getAutoRefreshEnabledDefault() {
      return gciGetString(15);
    }
    
    public void setAutoRefreshEnabledDefault(String value) {
      gciSetString(15, value);
    }
    
    /**
     * This is the last slot (16). It holds the timeout default as a String, while System and
     * NewSystem elements keep autoRefreshTimeout as an int.
     */
    public String getAutoRefreshTimeoutDefault() {
      return gciGetString(16);
    }
    
    public void setAutoRefreshTimeoutDefault(String value) {
      gciSetString(16, value);
    }
    
  }
  /**
   * This is the typed node for SavedConfiguration elements, created when the info reference
   * matches infoSavedConfiguration.
   */
  public class ISavedConfigurationNode extends DataNode {
  
    private final static long serialVersionUID = 2395624652172917892L;
    
    private InternalConfigurationView gen_delegate;
    
    ISavedConfigurationNode(InternalConfigurationView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public ISavedConfigurationElement createSavedConfigurationElement() {
      return (ISavedConfigurationElement) createElement();
    }
    
    public ISavedConfigurationElement createAndAddSavedConfigurationElement() {
      return (ISavedConfigurationElement) createAndAddElement();
    }
    
    /**
     * Binding null clears the node; otherwise the given element becomes the only content.
     */
    public void bind(ISavedConfigurationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public ISavedConfigurationElement currentSavedConfigurationElement() {
      return (ISavedConfigurationElement) getCurrentElement();
    }
    
  }
  /**
   * This holds 12 String attributes, a subset of IConfigurationElement without dataSourceName and
   * the *Default fields, so its indices differ from slot 9 on.
   */
  public class ISavedConfigurationElement extends DataNodeElement {
  
    private final static long serialVersionUID = -175067327097714241L;
    
    private InternalConfigurationView gen_delegate;
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;defaultExecutionMode&quot;. */
    public final static String DEFAULT_EXECUTION_MODE = "defaultExecutionMode";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;userFormat&quot;. */
    public final static String USER_FORMAT = "userFormat";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;defaultCacheValidityPeriod&quot;. */
    public final static String DEFAULT_CACHE_VALIDITY_PERIOD = "defaultCacheValidityPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;defaultCustomAttributesCacheValidityPeriod&quot;. */
    public final static String DEFAULT_CUSTOM_ATTRIBUTES_CACHE_VALIDITY_PERIOD = "defaultCustomAttributesCacheValidityPeriod";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;maxCreatedThreads&quot;. */
    public final static String MAX_CREATED_THREADS = "maxCreatedThreads";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;timeout&quot;. */
    public final static String TIMEOUT = "timeout";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;SystemIdentifier&quot;. */
    public final static String SYSTEM_IDENTIFIER = "SystemIdentifier";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;numberOfUsersPerPullChannel&quot;. */
    public final static String NUMBER_OF_USERS_PER_PULL_CHANNEL = "numberOfUsersPerPullChannel";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;idleTimeBetweenPullInvocations&quot;. */
    public final static String IDLE_TIME_BETWEEN_PULL_INVOCATIONS = "idleTimeBetweenPullInvocations";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;uwlIviewsPath&quot;. */
    public final static String UWL_IVIEWS_PATH = "uwlIviewsPath";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;ReadKMConfig&quot;. */
    public final static String READ_KM_CONFIG = "ReadKMConfig";
    
    /** The attribute id (see {@link #getAttributeId()}) of the attribute &quot;showSupportInfo&quot;. */
    public final static String SHOW_SUPPORT_INFO = "showSupportInfo";
    
    
    ISavedConfigurationElement(InternalConfigurationView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    
    /**
     * This element mirrors IConfigurationElement only up to idleTimeBetweenPullInvocations (slots
     * 0 to 8). After that its indices shift.
     */
    public String getDefaultExecutionMode() {
      return gciGetString(0);
    }
    
    public void setDefaultExecutionMode(String value) {
      gciSetString(0, value);
    }
    
    public String getUserFormat() {
      return gciGetString(1);
    }
    
    public void setUserFormat(String value) {
      gciSetString(1, value);
    }
    
    public String getDefaultCacheValidityPeriod() {
      return gciGetString(2);
    }
    
    public void setDefaultCacheValidityPeriod(String value) {
      gciSetString(2, value);
    }
    
    public String getDefaultCustomAttributesCacheValidityPeriod() {
      return gciGetString(3);
    }
    
    public void setDefaultCustomAttributesCacheValidityPeriod(String value) {
      gciSetString(3, value);
    }
    
    public String getMaxCreatedThreads() {
      return gciGetString(4);
    }
    
    public void setMaxCreatedThreads(String value) {
      gciSetString(4, value);
    }
    
    public String getTimeout() {
      return gciGetString(5);
    }
    
    public void setTimeout(String value) {
      gciSetString(5, value);
    }
    
    public String getSystemIdentifier() {
      return gciGetString(6);
    }
    
    public void setSystemIdentifier(String value) {
      gciSetString(6, value);
    }
    
    public String getNumberOfUsersPerPullChannel() {
      return gciGetString(7);
    }
    
    public void setNumberOfUsersPerPullChannel(String value) {
      gciSetString(7, value);
    }
    
    public String getIdleTimeBetweenPullInvocations() {
      return gciGetString(8);
    }
    
    public void setIdleTimeBetweenPullInvocations(String value) {
      gciSetString(8, value);
    }
    
    /**
     * Slot indices here are one lower than in IConfigurationElement from uwlIviewsPath on (9
     * versus 10), because this element has no dataSourceName. It also ends at showSupportInfo,
     * without the four *Default attributes. Copying between the two element types must go by
     * accessor, never by index.
     */
    public String getUwlIviewsPath() {
      return gciGetString(9);
    }
    
    public void setUwlIviewsPath(String value) {
      gciSetString(9, value);
    }
    
    public String getReadKMConfig() {
      return gciGetString(10);
    }
    
    public void setReadKMConfig(String value) {
      gciSetString(10, value);
    }
    
    public String getShowSupportInfo() {
      return gciGetString(11);
    }
    
    public void setShowSupportInfo(String value) {
      gciSetString(11, value);
    }
    
  }
  
}
