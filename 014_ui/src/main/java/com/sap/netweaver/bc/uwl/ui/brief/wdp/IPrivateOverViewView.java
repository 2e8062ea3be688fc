/*
 * Declares the typed contract of a view controller: its two action handlers with their handler
 * ids, accessors for the controllers and interface it uses, and a typed tree of context nodes and
 * elements. The root IContextNode compares each incoming node info by reference against the info
 * fields held by gen_delegate and builds the matching typed node or element class, so each typed
 * accessor can cast what the framework returns. Elements read and write attributes by position
 * through the gciGet and gciSet calls, so each index must follow the attribute order in that
 * node's info. The mapped elements expose accessors for the element they mirror in another
 * controller. WDActionEventHandler lists the same two actions by handler name, and those names
 * must match the handler ids and the onAction methods.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.netweaver.bc.uwl.ui.wdp.IExternalUWLMainInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;
import java.util.Map;

public interface IPrivateOverViewView {
  /**
   * The first string must equal the handler method name onActionHandleLink and the value of
   * WDActionEventHandler.HANDLE_LINK. The other two strings name the view and the component that
   * own the handler.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_LINK = new GCIEventHandlerId("onActionHandleLink", "OverViewView", "com.sap.netweaver.bc.uwl.ui.brief.OverView");
  /**
   * The "_1" suffix is part of the handler name. It appears the same way in the
   * onActionTimerRefresh_1 method and in WDActionEventHandler.TIMER_REFRESH, so a rename must
   * change all three together.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TIMER_REFRESH__1 = new GCIEventHandlerId("onActionTimerRefresh_1", "OverViewView", "com.sap.netweaver.bc.uwl.ui.brief.OverView");
  
  public IWDViewController wdGetAPI();
  
  /**
   * Returns the root node typed as IContextNode, so callers reach child nodes through its node*
   * accessors without casting.
   */
  public IContextNode wdGetContext();
  
  public void wdFirePlugToMain();
  
  /**
   * The framework calls this handler for the HandleLink action. viewId is the one parameter
   * declared for HANDLE_LINK, a java.lang.String named "viewId", so the name and type here must
   * match that declaration.
   */
  public void onActionHandleLink(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, String viewId);
  
  /**
   * Takes only the event, because TIMER_REFRESH declares NO_PARAMETERS.
   */
  public void onActionTimerRefresh_1(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  
  /**
   * This accessor and the next two return the controllers and the external interface this view
   * uses. The mapped elements below point into IPublicOverView and IPublicUWLNavigation, which are
   * the same controller types these accessors return.
   */
  public IPublicOverView wdGetOverViewController();
  
  public IPublicUWLNavigation wdGetUWLNavigationController();
  
  public IExternalUWLMainInterface wdGetUWLMainInterface();
  
  /**
   * Returns the action object bound to HANDLE_LINK. wdGetTimerRefreshAction does the same for
   * TIMER_REFRESH.
   */
  public IWDAction wdGetHandleLinkAction();
  
  public IWDAction wdGetTimerRefreshAction();
  
  /**
   * Creates an action for one of the WDActionEventHandler constants under an alias. The named
   * variant below also takes an explicit action name.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler wdAction, String wdActionAlias);
  
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler wdAction, String wdActionName, String wdActionAlias);
  
  /**
   * Root node of the view context. It is a plain DataNode, not a mapped one, so its elements hold
   * their own values. Its constructor is package-private, so nodes are only built from inside this
   * package, for instance by createNode.
   */
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    private static final long serialVersionUID = 7000287612122457222L;
    /**
     * Holds the node info objects that createNode and doCreateElement compare against. It also
     * lets each child node and element pass on the same delegate.
     */
    private InternalOverViewView gen_delegate;
    
    IContextNode(InternalOverViewView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    /**
     * Dispatches on node info identity with ==, not equals, so only the exact info objects held by
     * gen_delegate match. Any other info falls through to super and yields an untyped node. A
     * typed accessor such as nodeQueryInfo would then fail its cast, so a new child node needs a
     * branch here and one in doCreateElement.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // The infoContext branch covers the root itself, which is why it builds another IContextNode
      // rather than a mapped node.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == this.gen_delegate.infoQueryInfo) {
        return new IQueryInfoNode(this.gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == this.gen_delegate.infoStateInformation) {
        return new IStateInformationNode(this.gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == this.gen_delegate.infoNavParams) {
        return new INavParamsNode(this.gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == this.gen_delegate.infoUWLMainStateInformation) {
        return new IUWLMainStateInformationNode(this.gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == this.gen_delegate.infoExternalPropertyHelper) {
        return new IExternalPropertyHelperNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    /**
     * Mirrors createNode for elements. The root's IContextElement is built without the reference
     * argument, because a DataNodeElement stores its own attribute values. The mapped elements
     * receive the reference so they can reach the element they mirror.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      else if (nodeInfo == this.gen_delegate.infoQueryInfo) {
        return new IQueryInfoElement(this.gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == this.gen_delegate.infoStateInformation) {
        return new IStateInformationElement(this.gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == this.gen_delegate.infoNavParams) {
        return new INavParamsElement(this.gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == this.gen_delegate.infoUWLMainStateInformation) {
        return new IUWLMainStateInformationElement(this.gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == this.gen_delegate.infoExternalPropertyHelper) {
        return new IExternalPropertyHelperElement(this.gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    
    /**
     * Returns the context that owns this node, typed as the framework IWDContext.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }
    
    /**
     * Creates an element but, unlike createAndAddContextElement below, does not add it to the
     * node. The caller must bind or add it before the node shows it.
     */
    public IContextElement createContextElement() {
      return (IContextElement)createElement();
    }
    
    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }
    
    /**
     * A null element clears the node by binding an empty list. Any other element becomes the
     * node's only element, wrapped in a one-item list. The same pattern repeats in every typed
     * node below.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }
    
    /**
     * Looks up the child node by its info object and casts the result. The cast holds only because
     * createNode built an IQueryInfoNode for that info.
     */
    public IQueryInfoNode nodeQueryInfo() {
      return (IQueryInfoNode)getChildNode(this.gen_delegate.infoQueryInfo);
    }
    
    /**
     * Delegates to the child node's current element. This and the other current*Element accessors
     * on the root read through the child node, not through the root's own elements.
     */
    public IQueryInfoElement currentQueryInfoElement() {
      return (IQueryInfoElement)nodeQueryInfo().getCurrentElement();
    }
    
    public IQueryInfoElement createQueryInfoElement() {
      // Calls this node's own doCreateElement with a null reference, so the element is built but
      // not added to the child node. createAndAddQueryInfoElement instead goes through the child
      // node and adds the element there.
      return (IQueryInfoElement)doCreateElement(this.gen_delegate.infoQueryInfo, null);
    }
    
    public IQueryInfoElement createAndAddQueryInfoElement() {
      return (IQueryInfoElement)nodeQueryInfo().createAndAddElement();
    }
    
    public IStateInformationNode nodeStateInformation() {
      return (IStateInformationNode)getChildNode(this.gen_delegate.infoStateInformation);
    }
    
    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement)nodeStateInformation().getCurrentElement();
    }
    
    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement)doCreateElement(this.gen_delegate.infoStateInformation, null);
    }
    
    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement)nodeStateInformation().createAndAddElement();
    }
    
    public INavParamsNode nodeNavParams() {
      return (INavParamsNode)getChildNode(this.gen_delegate.infoNavParams);
    }
    
    public INavParamsElement currentNavParamsElement() {
      return (INavParamsElement)nodeNavParams().getCurrentElement();
    }
    
    public INavParamsElement createNavParamsElement() {
      return (INavParamsElement)doCreateElement(this.gen_delegate.infoNavParams, null);
    }
    
    public INavParamsElement createAndAddNavParamsElement() {
      return (INavParamsElement)nodeNavParams().createAndAddElement();
    }
    
    public IUWLMainStateInformationNode nodeUWLMainStateInformation() {
      return (IUWLMainStateInformationNode)getChildNode(this.gen_delegate.infoUWLMainStateInformation);
    }
    
    public IUWLMainStateInformationElement currentUWLMainStateInformationElement() {
      return (IUWLMainStateInformationElement)nodeUWLMainStateInformation().getCurrentElement();
    }
    
    public IUWLMainStateInformationElement createUWLMainStateInformationElement() {
      return (IUWLMainStateInformationElement)doCreateElement(this.gen_delegate.infoUWLMainStateInformation, null);
    }
    
    public IUWLMainStateInformationElement createAndAddUWLMainStateInformationElement() {
      return (IUWLMainStateInformationElement)nodeUWLMainStateInformation().createAndAddElement();
    }
    
    public IExternalPropertyHelperNode nodeExternalPropertyHelper() {
      return (IExternalPropertyHelperNode)getChildNode(this.gen_delegate.infoExternalPropertyHelper);
    }
    
    public IExternalPropertyHelperElement currentExternalPropertyHelperElement() {
      return (IExternalPropertyHelperElement)nodeExternalPropertyHelper().getCurrentElement();
    }
    
    public IExternalPropertyHelperElement createExternalPropertyHelperElement() {
      return (IExternalPropertyHelperElement)doCreateElement(this.gen_delegate.infoExternalPropertyHelper, null);
    }
    
    public IExternalPropertyHelperElement createAndAddExternalPropertyHelperElement() {
      return (IExternalPropertyHelperElement)nodeExternalPropertyHelper().createAndAddElement();
    }
  }
  
  /**
   * The root element. It carries a single attribute, "Parameters", stored at index 0 as an object.
   */
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private static final long serialVersionUID = 7350269316558127206L;
    /**
     * Stored but not read by any member shown here. The same holds for the gen_delegate field in
     * every other node and element class.
     */
    private InternalOverViewView gen_delegate;
    public static final String PARAMETERS = "Parameters";
    
    IContextElement(InternalOverViewView delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
    
    /**
     * Reads the object at index 0 and casts it to a raw Map. A value stored under that index that
     * is not a Map would make this cast throw.
     */
    public Map getParameters() {
      return (Map)gciGetObject(0);
    }
    
    public void setParameters(Map value) {
      gciSetObject(0, value);
    }
  }
  
  /**
   * Child node whose elements are mapped elements, so their attribute values come from the element
   * they mirror.
   */
  public class IQueryInfoNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = 3671693348568969036L;
    private InternalOverViewView gen_delegate;
    
    IQueryInfoNode(InternalOverViewView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public IQueryInfoElement createQueryInfoElement() {
      return (IQueryInfoElement)createElement();
    }
    
    public IQueryInfoElement createAndAddQueryInfoElement() {
      return (IQueryInfoElement)createAndAddElement();
    }
    
    public void bind(IQueryInfoElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IQueryInfoElement currentQueryInfoElement() {
      return (IQueryInfoElement)getCurrentElement();
    }
  }
  
  /**
   * Mapped element with one int attribute, "timer", at index 0. mappedQueryInfoElement shows that
   * it mirrors the QueryInfo element of the IPublicUWLNavigation controller.
   */
  public class IQueryInfoElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = -3552059752115524237L;
    private InternalOverViewView gen_delegate;
    public static final String TIMER = "timer";
    
    IQueryInfoElement(InternalOverViewView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }
    
    /**
     * Casts the mirrored element to the navigation controller's element type. The cast holds only
     * while the mapping targets that node.
     */
    public IPublicUWLNavigation.IQueryInfoElement mappedQueryInfoElement() {
      return (IPublicUWLNavigation.IQueryInfoElement)wdGetMappedElement();
    }
    
    /**
     * Reads index 0 as an int. The index must stay in step with the position of "timer" in the
     * node info.
     */
    public int getTimer() {
      return gciGetInt(0);
    }
    
    public void setTimer(int value) {
      gciSetInt(0, value);
    }
  }
  
  /**
   * Child node for StateInformation. Its elements mirror the StateInformation element of
   * IPublicOverView, as mappedStateInformationElement shows.
   */
  public class IStateInformationNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = 9018888094394455230L;
    private InternalOverViewView gen_delegate;
    
    IStateInformationNode(InternalOverViewView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement)createElement();
    }
    
    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement)createAndAddElement();
    }
    
    public void bind(IStateInformationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement)getCurrentElement();
    }
  }
  
  /**
   * Holds seven attributes at indices 0 to 6, in the same order as the name constants below: six
   * Strings, then the int delayOnOutdated at index 6.
   */
  public class IStateInformationElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = 7091611742067643974L;
    private InternalOverViewView gen_delegate;
    public static final String SELECTED_VIEW_ID = "selectedViewId";
    public static final String CONFIGURE_GROUP = "configureGroup";
    public static final String DEFAULT_NAVIGATION_ID = "defaultNavigationId";
    public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";
    public static final String DEFAULT_VIEW_ID = "defaultViewId";
    public static final String APP_CONTEXT = "appContext";
    public static final String DELAY_ON_OUTDATED = "delayOnOutdated";
    
    IStateInformationElement(InternalOverViewView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }
    
    /**
     * Casts the mirrored element to IPublicOverView's element type, which gives the overview
     * controller's own typed view of the same data.
     */
    public IPublicOverView.IStateInformationElement mappedStateInformationElement() {
      return (IPublicOverView.IStateInformationElement)wdGetMappedElement();
    }
    
    /**
     * Index 0 holds selectedViewId in this node. In IUWLMainStateInformationElement the same name
     * sits at index 1, because indices count per node.
     */
    public String getSelectedViewId() {
      return gciGetString(0);
    }
    
    public void setSelectedViewId(String value) {
      gciSetString(0, value);
    }
    
    public String getConfigureGroup() {
      return gciGetString(1);
    }
    
    public void setConfigureGroup(String value) {
      gciSetString(1, value);
    }
    
    public String getDefaultNavigationId() {
      return gciGetString(2);
    }
    
    public void setDefaultNavigationId(String value) {
      gciSetString(2, value);
    }
    
    /**
     * selectedNavigationId sits at index 3. Its setter uses the same index, so each getter and
     * setter pair stays symmetric.
     */
    public String getSelectedNavigationId() {
      return gciGetString(3);
    }
    
    public void setSelectedNavigationId(String value) {
      gciSetString(3, value);
    }
    
    public String getDefaultViewId() {
      return gciGetString(4);
    }
    
    public void setDefaultViewId(String value) {
      gciSetString(4, value);
    }
    
    /**
     * appContext sits at index 5, the last String before the int attribute.
     */
    public String getAppContext() {
      return gciGetString(5);
    }
    
    public void setAppContext(String value) {
      gciSetString(5, value);
    }
    
    /**
     * The only int in this element, at index 6, read with gciGetInt rather than gciGetString.
     */
    public int getDelayOnOutdated() {
      return gciGetInt(6);
    }
    
    public void setDelayOnOutdated(int value) {
      gciSetInt(6, value);
    }
  }
  
  /**
   * Child node for NavParams. Its elements mirror the NavParams element of IPublicOverView.
   */
  public class INavParamsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = 6347932629924714522L;
    private InternalOverViewView gen_delegate;
    
    INavParamsNode(InternalOverViewView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public INavParamsElement createNavParamsElement() {
      return (INavParamsElement)createElement();
    }
    
    public INavParamsElement createAndAddNavParamsElement() {
      return (INavParamsElement)createAndAddElement();
    }
    
    public void bind(INavParamsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public INavParamsElement currentNavParamsElement() {
      return (INavParamsElement)getCurrentElement();
    }
  }
  
  /**
   * One attribute, "adapter", held at index 0 as a raw Map.
   */
  public class INavParamsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = -2535445061457278149L;
    private InternalOverViewView gen_delegate;
    public static final String ADAPTER = "adapter";
    
    INavParamsElement(InternalOverViewView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }
    
    public IPublicOverView.INavParamsElement mappedNavParamsElement() {
      return (IPublicOverView.INavParamsElement)wdGetMappedElement();
    }
    
    /**
     * Casts index 0 to a raw Map, in the same way as getParameters on the root element.
     */
    public Map getAdapter() {
      return (Map)gciGetObject(0);
    }
    
    public void setAdapter(Map value) {
      gciSetObject(0, value);
    }
  }
  
  /**
   * Child node for UWLMainStateInformation. Unlike the other mapped elements, its element class
   * has no mapped*Element accessor.
   */
  public class IUWLMainStateInformationNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = 5346738325199178834L;
    private InternalOverViewView gen_delegate;
    
    IUWLMainStateInformationNode(InternalOverViewView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public IUWLMainStateInformationElement createUWLMainStateInformationElement() {
      return (IUWLMainStateInformationElement)createElement();
    }
    
    public IUWLMainStateInformationElement createAndAddUWLMainStateInformationElement() {
      return (IUWLMainStateInformationElement)createAndAddElement();
    }
    
    public void bind(IUWLMainStateInformationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IUWLMainStateInformationElement currentUWLMainStateInformationElement() {
      return (IUWLMainStateInformationElement)getCurrentElement();
    }
  }
  
  /**
   * Holds twenty-eight attributes at indices 0 to 27. The name constants are declared in index
   * order: SELECTED_ITEM_ID is index 0 and SUBSTITUTION_HEADER is index 27. The types mix long,
   * String, boolean and int, and each getter uses the gciGet call for its own type.
   */
  public class IUWLMainStateInformationElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = -729887766374548561L;
    private InternalOverViewView gen_delegate;
    public static final String SELECTED_ITEM_ID = "selectedItemId";
    public static final String SELECTED_VIEW_ID = "selectedViewId";
    public static final String APP_CONTEXT = "appContext";
    public static final String CONFIGURE_GROUP = "configureGroup";
    public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";
    public static final String FORCE_REFRESH = "forceRefresh";
    public static final String ITEM_TYPE = "itemType";
    public static final String DEFAULT_NAVIGATION_ID = "defaultNavigationId";
    public static final String DEFAULT_VIEW_ID = "defaultViewId";
    public static final String EXCLUDE_ACTIONS = "excludeActions";
    public static final String DELAY_PROVIDER_ON_LOAD_DURATION = "delayProviderOnLoadDuration";
    public static final String DISPLAY_PREVIEW = "displayPreview";
    public static final String NAVIGATION_STYLE = "navigationStyle";
    public static final String DISPLAY_SUPPORT_INFORMATION = "displaySupportInformation";
    public static final String DETAIL_COMPONENT_NAME = "detailComponentName";
    public static final String PREVIEW_COMPONENT_NAME = "previewComponentName";
    public static final String DISPLAY_SUBSTITUTED_USERS = "displaySubstitutedUsers";
    public static final String DELAY_LOADING_PREVIEW = "delayLoadingPreview";
    public static final String DISPLAY_TRAY = "displayTray";
    public static final String EXPAND_TABLE_AREA_WHEN_PREVIEW_OFF = "expandTableAreaWhenPreviewOff";
    public static final String RUNTIME_ERROR = "runtimeError";
    public static final String DISPLAY_CONNECTION_TYPE = "displayConnectionType";
    public static final String EXCLUDE_ATTRIBUTES = "excludeAttributes";
    public static final String EXCLUDE_SECTIONS = "excludeSections";
    public static final String DISPLAY_EMPTY_ATTRIBUTES = "displayEmptyAttributes";
    public static final String DELAY_ON_OUTDATED = "delayOnOutdated";
    public static final String AUTO_FORCE_REFRESH = "autoForceRefresh";
    public static final String SUBSTITUTION_HEADER = "substitutionHeader";
    
    IUWLMainStateInformationElement(InternalOverViewView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }
    
    /**
     * Index 0 is the only long attribute, read with gciGetLong.
     */
    public long getSelectedItemId() {
      return gciGetLong(0);
    }
    
    public void setSelectedItemId(long value) {
      gciSetLong(0, value);
    }
    
    public String getSelectedViewId() {
      return gciGetString(1);
    }
    
    public void setSelectedViewId(String value) {
      gciSetString(1, value);
    }
    
    public String getAppContext() {
      return gciGetString(2);
    }
    
    public void setAppContext(String value) {
      gciSetString(2, value);
    }
    
    public String getConfigureGroup() {
      return gciGetString(3);
    }
    
    public void setConfigureGroup(String value) {
      gciSetString(3, value);
    }
    
    public String getSelectedNavigationId() {
      return gciGetString(4);
    }
    
    public void setSelectedNavigationId(String value) {
      gciSetString(4, value);
    }
    
    /**
     * forceRefresh at index 5 is the first boolean. It is read with gciGetBoolean, so the type in
     * the node info must be boolean as well.
     */
    public boolean getForceRefresh() {
      return gciGetBoolean(5);
    }
    
    public void setForceRefresh(boolean value) {
      gciSetBoolean(5, value);
    }
    
    public String getItemType() {
      return gciGetString(6);
    }
    
    public void setItemType(String value) {
      gciSetString(6, value);
    }
    
    public String getDefaultNavigationId() {
      return gciGetString(7);
    }
    
    public void setDefaultNavigationId(String value) {
      gciSetString(7, value);
    }
    
    public String getDefaultViewId() {
      return gciGetString(8);
    }
    
    public void setDefaultViewId(String value) {
      gciSetString(8, value);
    }
    
    public String getExcludeActions() {
      return gciGetString(9);
    }
    
    public void setExcludeActions(String value) {
      gciSetString(9, value);
    }
    
    /**
     * Index 10 is an int. The other int attributes here are delayLoadingPreview at 17 and
     * delayOnOutdated at 25.
     */
    public int getDelayProviderOnLoadDuration() {
      return gciGetInt(10);
    }
    
    public void setDelayProviderOnLoadDuration(int value) {
      gciSetInt(10, value);
    }
    
    /**
     * displayPreview at index 11 is a boolean flag.
     */
    public boolean getDisplayPreview() {
      return gciGetBoolean(11);
    }
    
    public void setDisplayPreview(boolean value) {
      gciSetBoolean(11, value);
    }
    
    public String getNavigationStyle() {
      return gciGetString(12);
    }
    
    public void setNavigationStyle(String value) {
      gciSetString(12, value);
    }
    
    public boolean getDisplaySupportInformation() {
      return gciGetBoolean(13);
    }
    
    public void setDisplaySupportInformation(boolean value) {
      gciSetBoolean(13, value);
    }
    
    public String getDetailComponentName() {
      return gciGetString(14);
    }
    
    public void setDetailComponentName(String value) {
      gciSetString(14, value);
    }
    
    public String getPreviewComponentName() {
      return gciGetString(15);
    }
    
    public void setPreviewComponentName(String value) {
      gciSetString(15, value);
    }
    
    public boolean getDisplaySubstitutedUsers() {
      return gciGetBoolean(16);
    }
    
    public void setDisplaySubstitutedUsers(boolean value) {
      gciSetBoolean(16, value);
    }
    
    public int getDelayLoadingPreview() {
      return gciGetInt(17);
    }
    
    public void setDelayLoadingPreview(int value) {
      gciSetInt(17, value);
    }
    
    public boolean getDisplayTray() {
      return gciGetBoolean(18);
    }
    
    public void setDisplayTray(boolean value) {
      gciSetBoolean(18, value);
    }
    
    public boolean getExpandTableAreaWhenPreviewOff() {
      return gciGetBoolean(19);
    }
    
    public void setExpandTableAreaWhenPreviewOff(boolean value) {
      gciSetBoolean(19, value);
    }
    
    /**
     * runtimeError sits at index 20 and is stored as a boolean.
     */
    public boolean getRuntimeError() {
      return gciGetBoolean(20);
    }
    
    public void setRuntimeError(boolean value) {
      gciSetBoolean(20, value);
    }
    
    public String getDisplayConnectionType() {
      return gciGetString(21);
    }
    
    public void setDisplayConnectionType(String value) {
      gciSetString(21, value);
    }
    
    public String getExcludeAttributes() {
      return gciGetString(22);
    }
    
    public void setExcludeAttributes(String value) {
      gciSetString(22, value);
    }
    
    public String getExcludeSections() {
      return gciGetString(23);
    }
    
    public void setExcludeSections(String value) {
      gciSetString(23, value);
    }
    
    /**
     * Unlike the boolean display flags, displayEmptyAttributes at index 24 is typed String and
     * read with gciGetString.
     */
    public String getDisplayEmptyAttributes() {
      return gciGetString(24);
    }
    
    public void setDisplayEmptyAttributes(String value) {
      gciSetString(24, value);
    }
    
    /**
     * Index 25 is an int with the same name as the StateInformation attribute at index 6 there.
     * The two live in separate elements.
     */
    public int getDelayOnOutdated() {
      return gciGetInt(25);
    }
    
    public void setDelayOnOutdated(int value) {
      gciSetInt(25, value);
    }
    
    public boolean getAutoForceRefresh() {
      return gciGetBoolean(26);
    }
    
    public void setAutoForceRefresh(boolean value) {
      gciSetBoolean(26, value);
    }
    
    /**
     * Index 27 is the last attribute of this element.
     */
    public String getSubstitutionHeader() {
      return gciGetString(27);
    }
    
    public void setSubstitutionHeader(String value) {
      gciSetString(27, value);
    }
  }
  
  /**
   * Child node for ExternalPropertyHelper. Its element class has no mapped*Element accessor.
   */
  public class IExternalPropertyHelperNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = -247656319268157121L;
    private InternalOverViewView gen_delegate;
    
    IExternalPropertyHelperNode(InternalOverViewView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public IExternalPropertyHelperElement createExternalPropertyHelperElement() {
      return (IExternalPropertyHelperElement)createElement();
    }
    
    public IExternalPropertyHelperElement createAndAddExternalPropertyHelperElement() {
      return (IExternalPropertyHelperElement)createAndAddElement();
    }
    
    public void bind(IExternalPropertyHelperElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IExternalPropertyHelperElement currentExternalPropertyHelperElement() {
      return (IExternalPropertyHelperElement)getCurrentElement();
    }
  }
  
  /**
   * Holds one attribute, "adapter", at index 0 as a raw Map. It shares its name with the NavParams
   * attribute but belongs to a separate node.
   */
  public class IExternalPropertyHelperElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = 2991955289641689492L;
    private InternalOverViewView gen_delegate;
    public static final String ADAPTER = "adapter";
    
    IExternalPropertyHelperElement(InternalOverViewView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }
    
    public Map getAdapter() {
      return (Map)gciGetObject(0);
    }
    
    public void setAdapter(Map value) {
      gciSetObject(0, value);
    }
  }
  
  /**
   * Enum-like set of this view's actions. Each constant carries the handler method name, a
   * validating flag that is true for both, and the declared parameters. Each parameter is a
   * two-string array of name and type, for example {"viewId", "java.lang.String"} for HANDLE_LINK.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 8079690955611636750L;
    public static final WDActionEventHandler HANDLE_LINK = new WDActionEventHandler("onActionHandleLink", true, new Object[] { new String[] {"viewId", "java.lang.String"} });
    /**
     * NO_PARAMETERS comes from GCIActionEventHandlerEnum and matches onActionTimerRefresh_1, which
     * takes only the event.
     */
    public static final WDActionEventHandler TIMER_REFRESH = new WDActionEventHandler("onActionTimerRefresh_1", true, NO_PARAMETERS);
    
    /**
     * Private, so HANDLE_LINK and TIMER_REFRESH are the only instances. These are what
     * wdCreateAction and wdCreateNamedAction accept.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
  }
}
