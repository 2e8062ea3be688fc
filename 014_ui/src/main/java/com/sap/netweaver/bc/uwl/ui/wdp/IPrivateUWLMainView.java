/*
 * Declares the private API of a Web Dynpro view controller: identifiers and signatures for its
 * action and plug handlers, plug-firing methods, accessors for used controllers and actions, and
 * typed wrappers over the view's context tree. The root IContextNode builds every child node and
 * element by comparing node info objects by identity with fields of InternalUWLMainView. Where no
 * field matches, it falls back to the base DataNode. Most child nodes are mapped and expose the
 * element they mirror in another controller's context, while UWLItem and GroupDataNode wrap
 * ICMIGenericModelClass objects. GroupDataNode sits under each UWLGroupItem element, so reaching
 * it from the root needs a lead selection there.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * The abstract on... methods receive user actions and inbound plugs. The name string in each
 * IWDEventHandlerId constant and WDActionEventHandler entry spells one of these method names
 * exactly, so renaming a handler means changing its string in both places as well.
 */
public interface IPrivateUWLMainView 
{

  /**
   * Each identifier pairs a handler method name with the view name UWLMainView and the component
   * name com.sap.netweaver.bc.uwl.ui.UWLMain; only the first argument differs between the
   * constants. This one and three others name inbound plug handlers, marked by the onPlug prefix,
   * and those four have no WDActionEventHandler entry, unlike every onAction handler.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_TO_MAIN_VIEW = new GCIEventHandlerId("onPlugReturnToMainView", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_COLUMN_SORT = new GCIEventHandlerId("onActionColumnSort", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  /**
   * Matches onActionUWLActions, which takes two string parameters in the same order as the
   * UWL_ACTIONS entry declares them.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UWL_ACTIONS = new GCIEventHandlerId("onActionUWLActions", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PERSONALIZE_VIEW = new GCIEventHandlerId("onActionPersonalizeView", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VIEW_DETAIL = new GCIEventHandlerId("onActionViewDetail", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_NAVIGATION = new GCIEventHandlerId("onActionSelectNavigation", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SEARCH = new GCIEventHandlerId("onActionSearch", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_FILTER = new GCIEventHandlerId("onActionSelectFilter", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TIMER_REFRESH = new GCIEventHandlerId("onActionTimerRefresh", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  /**
   * Plug handler identifier; onPlugReturnFromDetailPage takes only the event, unlike
   * onPlugReturnToMainView, which also receives notify, refreshItem and messageText.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_FROM_DETAIL_PAGE = new GCIEventHandlerId("onPlugReturnFromDetailPage", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VALIDATE_TABLE = new GCIEventHandlerId("onActionValidateTable", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELAY_CONNECTION = new GCIEventHandlerId("onActionDelayConnection", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  /**
   * Plug handler identifier for onPlugReturnToMainViewSimilar, a separate entry point from
   * onPlugReturnToMainView that takes no parameter beyond the event.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_TO_MAIN_VIEW_SIMILAR = new GCIEventHandlerId("onPlugReturnToMainViewSimilar", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ROW_SELECTION = new GCIEventHandlerId("onActionRowSelection", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_CONNECTION_STATUS = new GCIEventHandlerId("onActionDisplayConnectionStatus", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GO = new GCIEventHandlerId("onActionGo", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADVANCE = new GCIEventHandlerId("onActionAdvance", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE_POP_IN = new GCIEventHandlerId("onActionClosePopIn", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TOGGLE_PREVIEW_DISPLAY = new GCIEventHandlerId("onActionTogglePreviewDisplay", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  /**
   * Plug handler identifier; its method receives one extra string, commandEvent.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_PREVIEW_REQUEST_COMMAND = new GCIEventHandlerId("onPlugPreviewRequestCommand", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBSTITUTION_RULES = new GCIEventHandlerId("onActionSubstitutionRules", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_NAVIGATION_WITH_POPIN = new GCIEventHandlerId("onActionSelectNavigationWithPopin", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_USER_SUBSTITUTION = new GCIEventHandlerId("onActionUserSubstitution", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CHANGE_SUBSTITUTION_USER = new GCIEventHandlerId("onActionChangeSubstitutionUser", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EVENT_REFRESH = new GCIEventHandlerId("onActionEventRefresh", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RESET_FILTERS = new GCIEventHandlerId("onActionResetFilters", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  /**
   * onActionHandlePopMenu is the only handler here with three parameters after the event:
   * menuItemId, attributeId and actionRef.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_POP_MENU = new GCIEventHandlerId("onActionHandlePopMenu", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_SORT_GROUP = new GCIEventHandlerId("onActionSelectSortGroup", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  /**
   * ConfirmEvent and CancelEvent break the onAction naming pattern. These strings equal the method
   * names exactly and reappear in the CONFIRM and CANCEL handler entries, while the matching
   * action getters are wdGetConfirmAction and wdGetCancelAction.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId("ConfirmEvent", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId("CancelEvent", "UWLMainView", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  /**
   * Returns the controller-level API object, as opposed to IContextNode.wdGetAPI, which returns
   * the context.
   */
  public abstract IWDViewController wdGetAPI();

  /**
   * Root node of this view's context. Every typed child node and element below is reached through
   * it, and its own element holds the local attributes declared in IContextElement.
   */
  public abstract IContextNode wdGetContext();

  /**
   * Outbound plug firers. Only wdFirePlugForwardSelectedItems carries parameters; the others fire
   * without any.
   */
  public abstract  void wdFirePlugDisplayPreview();
  /**
   * items is a raw List, so nothing here checks the type of its entries. Both arguments travel
   * with the plug as its parameters.
   */
  public abstract  void wdFirePlugForwardSelectedItems(java.util.List items,String link);
  public abstract  void wdFirePlugPersonalizeThisView();
  public abstract  void wdFirePlugSubstitutionRules();
  public abstract  void wdFirePlugViewDetail();


  /**
   * Inbound plug handler with three parameters after the event: notify and messageText are
   * strings, and refreshItem is a primitive long.
   */
  public abstract void onPlugReturnToMainView(IWDCustomEvent wdEvent,String notify,long refreshItem,String messageText);

  /**
   * columnId is the single parameter that the COLUMN_SORT entry declares for this action.
   */
  public abstract void onActionColumnSort(IWDCustomEvent wdEvent,String columnId);

  /**
   * The order uwlAction, then columnId, follows the order of the UWL_ACTIONS declaration, which
   * lists the same two names.
   */
  public abstract void onActionUWLActions(IWDCustomEvent wdEvent,String uwlAction,String columnId);

  /**
   * Handlers that take only the event correspond to entries declared with NO_PARAMETERS in
   * WDActionEventHandler.
   */
  public abstract void onActionPersonalizeView(IWDCustomEvent wdEvent);

  public abstract void onActionViewDetail(IWDCustomEvent wdEvent);

  /**
   * navigationId is declared as a string by SELECT_NAVIGATION. onActionSelectNavigationWithPopin
   * takes a parameter of the same name and type.
   */
  public abstract void onActionSelectNavigation(IWDCustomEvent wdEvent,String navigationId);

  public abstract void onActionSearch(IWDCustomEvent wdEvent);

  /**
   * filterIndex arrives as a String, not an int, because SELECT_FILTER declares it as
   * java.lang.String; any numeric use needs parsing first.
   */
  public abstract void onActionSelectFilter(IWDCustomEvent wdEvent,String filterIndex);

  public abstract void onActionTimerRefresh(IWDCustomEvent wdEvent);

  public abstract void onPlugReturnFromDetailPage(IWDCustomEvent wdEvent);

  public abstract void onActionValidateTable(IWDCustomEvent wdEvent);

  public abstract void onActionDelayConnection(IWDCustomEvent wdEvent);

  public abstract void onPlugReturnToMainViewSimilar(IWDCustomEvent wdEvent);

  public abstract void onActionRowSelection(IWDCustomEvent wdEvent);

  public abstract void onActionDisplayConnectionStatus(IWDCustomEvent wdEvent);

  public abstract void onActionGo(IWDCustomEvent wdEvent);

  public abstract void onActionAdvance(IWDCustomEvent wdEvent);

  public abstract void onActionClosePopIn(IWDCustomEvent wdEvent);

  public abstract void onActionTogglePreviewDisplay(IWDCustomEvent wdEvent);

  /**
   * Inbound plug handler carrying one string, commandEvent.
   */
  public abstract void onPlugPreviewRequestCommand(IWDCustomEvent wdEvent,String commandEvent);

  public abstract void onActionSubstitutionRules(IWDCustomEvent wdEvent);

  public abstract void onActionSelectNavigationWithPopin(IWDCustomEvent wdEvent,String navigationId);

  public abstract void onActionUserSubstitution(IWDCustomEvent wdEvent);

  public abstract void onActionChangeSubstitutionUser(IWDCustomEvent wdEvent);

  public abstract void onActionEventRefresh(IWDCustomEvent wdEvent);

  public abstract void onActionResetFilters(IWDCustomEvent wdEvent);

  /**
   * Receives the three strings that HANDLE_POP_MENU declares, in the same order.
   */
  public abstract void onActionHandlePopMenu(IWDCustomEvent wdEvent,String menuItemId,String attributeId,String actionRef);

  /**
   * sortGroupIndex is declared as a string, so, like filterIndex, it arrives as an index in text
   * form.
   */
  public abstract void onActionSelectSortGroup(IWDCustomEvent wdEvent,String sortGroupIndex);

  /**
   * Handler for the CONFIRM action. The method name starts with a capital letter and is matched by
   * the string ConfirmEvent.
   */
  public abstract void ConfirmEvent(IWDCustomEvent wdEvent);

  public abstract void CancelEvent(IWDCustomEvent wdEvent);

  /**
   * Accessor for the IPublicUWLItem controller, whose element types back the mapped Controls,
   * ItemStateInformation, UWLItem, UWLGroupItem and GroupDataNode elements below.
   */
  public abstract IPublicUWLItem wdGetUWLItemController();


  /**
   * Accessor for the IPublicUWLMainInterface controller, whose element types back the mapped
   * StateInformation and Initialization elements.
   */
  public abstract IPublicUWLMainInterface wdGetUWLMainInterfaceController();


  /**
   * Accessor for the IPublicUWLMain controller; none of the mapped element wrappers in this
   * interface cast to its types.
   */
  public abstract IPublicUWLMain wdGetUWLMainController();


  public abstract IPublicUWLNavigation wdGetUWLNavigationController();


  /**
   * Accessor for the IPublicUWLView controller, whose element types back the mapped
   * DisplayAttribute and UWLView elements.
   */
  public abstract IPublicUWLView wdGetUWLViewController();

  /**
   * One getter per WDActionEventHandler entry, in the same order as the entries are declared. Each
   * returns the action object itself, for example so that it can be enabled or disabled.
   */
  public abstract IWDAction wdGetColumnSortAction();
  public abstract IWDAction wdGetUWLActionsAction();
  public abstract IWDAction wdGetPersonalizeViewAction();
  public abstract IWDAction wdGetViewDetailAction();
  public abstract IWDAction wdGetSelectNavigationAction();
  public abstract IWDAction wdGetSearchAction();
  public abstract IWDAction wdGetSelectFilterAction();
  public abstract IWDAction wdGetTimerRefreshAction();
  public abstract IWDAction wdGetValidateTableAction();
  public abstract IWDAction wdGetDelayConnectionAction();
  public abstract IWDAction wdGetRowSelectionAction();
  public abstract IWDAction wdGetDisplayConnectionStatusAction();
  public abstract IWDAction wdGetGoAction();
  public abstract IWDAction wdGetAdvanceAction();
  public abstract IWDAction wdGetClosePopInAction();
  public abstract IWDAction wdGetTogglePreviewDisplayAction();
  public abstract IWDAction wdGetSubstitutionRulesAction();
  public abstract IWDAction wdGetSelectNavigationWithPopinAction();
  public abstract IWDAction wdGetUserSubstitutionAction();
  public abstract IWDAction wdGetChangeSubstitutionUserAction();
  public abstract IWDAction wdGetEventRefreshAction();
  public abstract IWDAction wdGetResetFiltersAction();
  public abstract IWDAction wdGetHandlePopMenuAction();
  public abstract IWDAction wdGetSelectSortGroupAction();
  /**
   * The Confirm and Cancel getters drop the Event suffix that their handler methods carry.
   */
  public abstract IWDAction wdGetConfirmAction();
  public abstract IWDAction wdGetCancelAction();
   
  /**
   * Creates an action bound to one of the WDActionEventHandler entries with a description. The
   * named variant below also takes an explicit identifier.
   */
  public abstract IWDAction wdCreateAction(WDActionEventHandler handler, String description);
  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler handler, String description, String identifier);


/**
 * Root context node. It is a plain DataNode rather than a mapped one, acts as the factory for
 * every typed node and element of this view's context, and offers shortcuts to each child.
 */
public static class IContextNode extends DataNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -17425712727702529L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI data node information.
   * @param nodeInfo - the GCI data node information of the node 
   */
  IContextNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    // Hands nodeInfo and parent on to DataNode. The root also keeps the delegate, because
    // createNode and doCreateElement compare against the node info fields that the delegate holds.
    super(nodeInfo, parent);
    gen_delegate = delegate;
  }


  /**
   * Creates a new child node for the given nodeInfo.
   * @param nodeInfo - the node info of the child
   * @param parentNode - the parent node
   * @param parentElement - the parent element
   * @returns the child node 
   */
  @Override
  protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
  {
    // Chooses the wrapper class by reference equality (==) against the delegate's node info
    // fields, so it relies on each node info being one shared object. An equal but distinct info
    // object would fall through to the default.
    if(nodeInfo == gen_delegate.infoContext)
    {
      // The root info is handled here too, so a node created for it is again an IContextNode with
      // the same delegate.
      return new IContextNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoDisplayAttribute)
    {
      return new IDisplayAttributeNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoUWLView)
    {
      return new IUWLViewNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoControls)
    {
      return new IControlsNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoStateInformation)
    {
      return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoItemStateInformation)
    {
      return new IItemStateInformationNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoInitialization)
    {
      return new IInitializationNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoUWLItem)
    {
      return new IUWLItemNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoUWLGroupItem)
    {
      return new IUWLGroupItemNode(gen_delegate, nodeInfo, parentNode);
    }
    else if(nodeInfo == gen_delegate.infoGroupDataNode)
    {
      // GroupDataNode is built with parentElement rather than parentNode because it hangs under an
      // element of UWLGroupItem. With two group elements, each gets its own GroupDataNode
      // instance.
      return new IGroupDataNodeNode(gen_delegate, nodeInfo, parentElement);
    }
    // Any node info without a branch above gets the untyped DataNode default. A cast such as the
    // one in nodeDisplayAttribute would then throw ClassCastException, so a new child node needs
    // its own branch here and in doCreateElement.
    return super.createNode(nodeInfo, parentNode, parentElement);
  }

  /**
   * Creates a new child element for the given nodeInfo.
   * @param nodeInfo - the node info
   * @param reference - the reference of a mapped node element
   * @returns the new child element 
   */
  @Override
  protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
  {
    // Mirrors createNode for elements. The root element gets no reference because it is a
    // DataNodeElement and mirrors no other context.
    if(nodeInfo == gen_delegate.infoContext)
    {
      return new IContextElement(gen_delegate, nodeInfo);
    }
    else if(nodeInfo == gen_delegate.infoDisplayAttribute)
    {
      // Mapped elements receive the reference of what they stand for, which is passed on unchanged
      // to the MappedNodeElement constructor.
      return new IDisplayAttributeElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoUWLView)
    {
      return new IUWLViewElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoControls)
    {
      return new IControlsElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoStateInformation)
    {
      return new IStateInformationElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoItemStateInformation)
    {
      return new IItemStateInformationElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoInitialization)
    {
      return new IInitializationElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoUWLItem)
    {
      // For UWLItem the reference can be a model object, since createUWLItemElement passes its
      // model argument straight through to this method.
      return new IUWLItemElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoUWLGroupItem)
    {
      return new IUWLGroupItemElement(gen_delegate, nodeInfo, reference);
    }
    else if(nodeInfo == gen_delegate.infoGroupDataNode)
    {
      return new IGroupDataNodeElement(gen_delegate, nodeInfo, reference);
    }
    // Unmatched info falls back to DataNode, which gives an untyped element that the typed
    // shortcuts cannot cast.
    return super.doCreateElement(nodeInfo, reference);
  }

  /**
   * @return the context this node belongs to
   */
  public IWDContext wdGetAPI()
  {
    // Casts the node's context to IWDContext; the cast assumes the context object implements that
    // interface.
    return ((IWDContext)(this.getContext()));
  }

  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IContextElement createContextElement()
  {
    // The cast relies on the root info mapping to IContextElement in doCreateElement.
    return (IContextElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IContextElement createAndAddContextElement()
  {
    return (IContextElement)(this.createAndAddElement());
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IContextElement element)
  {
    // A null argument becomes an empty list and any other element a one-entry list, so the
    // inherited bind always receives a collection. A literal null argument needs a cast, because
    // the inherited collection overload also accepts null.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IContextElement currentContextElement()
  {
    // Returns the lead-selected element, cast to the root element type.
    return (IContextElement)this.getCurrentElement();
  }

  /**
  * @return the child node DisplayAttribute
  */
  public IDisplayAttributeNode nodeDisplayAttribute()
  {
    // Looks the child up by the delegate's node info. The cast is valid because createNode builds
    // an IDisplayAttributeNode for exactly that info.
    return (IDisplayAttributeNode)this.getChildNode(gen_delegate.infoDisplayAttribute);
  }

  public IDisplayAttributeElement currentDisplayAttributeElement()
  {
    // Dereferences the child node without a null check, unlike the GroupDataNode shortcuts further
    // down.
    return (IDisplayAttributeElement)(nodeDisplayAttribute().getCurrentElement());
  }

  public IDisplayAttributeElement createDisplayAttributeElement()
  {
    // Builds an element through the root's own doCreateElement, using the child's info and a null
    // reference. Nothing here adds it to the DisplayAttribute node, whereas
    // createAndAddDisplayAttributeElement goes through the child node and adds it.
    return (IDisplayAttributeElement)(doCreateElement(gen_delegate.infoDisplayAttribute, null));
  }

  public IDisplayAttributeElement createAndAddDisplayAttributeElement()
  {
    // Delegates to the child node, so the new element lands in DisplayAttribute itself.
    return (IDisplayAttributeElement)(nodeDisplayAttribute().createAndAddElement());
  }

  /**
  * @return the child node UWLView
  */
  public IUWLViewNode nodeUWLView()
  {
    // Same pattern as for DisplayAttribute: a child lookup by node info, then a cast that the
    // factory in createNode guarantees.
    return (IUWLViewNode)this.getChildNode(gen_delegate.infoUWLView);
  }

  public IUWLViewElement currentUWLViewElement()
  {
    return (IUWLViewElement)(nodeUWLView().getCurrentElement());
  }

  public IUWLViewElement createUWLViewElement()
  {
    // Passes null as the mapped reference, so this element is built without naming anything it
    // mirrors.
    return (IUWLViewElement)(doCreateElement(gen_delegate.infoUWLView, null));
  }

  public IUWLViewElement createAndAddUWLViewElement()
  {
    return (IUWLViewElement)(nodeUWLView().createAndAddElement());
  }

  /**
  * @return the child node Controls
  */
  public IControlsNode nodeControls()
  {
    // Child lookup for Controls, cast to the type that createNode creates for infoControls.
    return (IControlsNode)this.getChildNode(gen_delegate.infoControls);
  }

  public IControlsElement currentControlsElement()
  {
    return (IControlsElement)(nodeControls().getCurrentElement());
  }

  public IControlsElement createControlsElement()
  {
    return (IControlsElement)(doCreateElement(gen_delegate.infoControls, null));
  }

  public IControlsElement createAndAddControlsElement()
  {
    return (IControlsElement)(nodeControls().createAndAddElement());
  }

  /**
  * @return the child node StateInformation
  */
  public IStateInformationNode nodeStateInformation()
  {
    // Child lookup for StateInformation, cast to the type that createNode creates for
    // infoStateInformation.
    return (IStateInformationNode)this.getChildNode(gen_delegate.infoStateInformation);
  }

  public IStateInformationElement currentStateInformationElement()
  {
    return (IStateInformationElement)(nodeStateInformation().getCurrentElement());
  }

  public IStateInformationElement createStateInformationElement()
  {
    return (IStateInformationElement)(doCreateElement(gen_delegate.infoStateInformation, null));
  }

  public IStateInformationElement createAndAddStateInformationElement()
  {
    return (IStateInformationElement)(nodeStateInformation().createAndAddElement());
  }

  /**
  * @return the child node ItemStateInformation
  */
  public IItemStateInformationNode nodeItemStateInformation()
  {
    // ItemStateInformation gets its own typed node. Its mapped element type is
    // IPublicUWLItem.IStateInformationElement, which differs from the type behind
    // StateInformation.
    return (IItemStateInformationNode)this.getChildNode(gen_delegate.infoItemStateInformation);
  }

  public IItemStateInformationElement currentItemStateInformationElement()
  {
    return (IItemStateInformationElement)(nodeItemStateInformation().getCurrentElement());
  }

  public IItemStateInformationElement createItemStateInformationElement()
  {
    return (IItemStateInformationElement)(doCreateElement(gen_delegate.infoItemStateInformation, null));
  }

  public IItemStateInformationElement createAndAddItemStateInformationElement()
  {
    return (IItemStateInformationElement)(nodeItemStateInformation().createAndAddElement());
  }

  /**
  * @return the child node Initialization
  */
  public IInitializationNode nodeInitialization()
  {
    // Child lookup for Initialization, cast to the type that createNode creates for
    // infoInitialization.
    return (IInitializationNode)this.getChildNode(gen_delegate.infoInitialization);
  }

  public IInitializationElement currentInitializationElement()
  {
    return (IInitializationElement)(nodeInitialization().getCurrentElement());
  }

  public IInitializationElement createInitializationElement()
  {
    return (IInitializationElement)(doCreateElement(gen_delegate.infoInitialization, null));
  }

  public IInitializationElement createAndAddInitializationElement()
  {
    return (IInitializationElement)(nodeInitialization().createAndAddElement());
  }

  /**
  * @return the child node UWLItem
  */
  public IUWLItemNode nodeUWLItem()
  {
    // UWLItem is a model node, so its elements wrap ICMIGenericModelClass objects.
    return (IUWLItemNode)this.getChildNode(gen_delegate.infoUWLItem);
  }

  public IUWLItemElement currentUWLItemElement()
  {
    return (IUWLItemElement)(nodeUWLItem().getCurrentElement());
  }

  public IUWLItemElement createUWLItemElement(com.sap.tc.cmi.model.ICMIGenericModelClass model)
  {
    // Unlike the other create shortcuts, this one takes the model object and passes it to
    // doCreateElement as the reference, so the element wraps that object.
    return (IUWLItemElement)(doCreateElement(gen_delegate.infoUWLItem, model));
  }

  public IUWLItemElement createAndAddUWLItemElement()
  {
    // Takes no model, unlike createUWLItemElement, and delegates to the child node's
    // createAndAddElement.
    return (IUWLItemElement)(nodeUWLItem().createAndAddElement());
  }

  /**
  * @return the child node UWLGroupItem
  */
  public IUWLGroupItemNode nodeUWLGroupItem()
  {
    return (IUWLGroupItemNode)this.getChildNode(gen_delegate.infoUWLGroupItem);
  }

  public IUWLGroupItemElement currentUWLGroupItemElement()
  {
    return (IUWLGroupItemElement)(nodeUWLGroupItem().getCurrentElement());
  }

  public IUWLGroupItemElement createUWLGroupItemElement()
  {
    return (IUWLGroupItemElement)(doCreateElement(gen_delegate.infoUWLGroupItem, null));
  }

  public IUWLGroupItemElement createAndAddUWLGroupItemElement()
  {
    return (IUWLGroupItemElement)(nodeUWLGroupItem().createAndAddElement());
  }

  public IGroupDataNodeNode nodeGroupDataNode()
  {
    // GroupDataNode is a child of an UWLGroupItem element, so the path runs from the root to the
    // UWLGroupItem node, then to its lead-selected element, then to GroupDataNode.
    IUWLGroupItemNode parent = nodeUWLGroupItem();
    // Returns null if the UWLGroupItem node is missing. IUWLGroupItemNode.nodeGroupDataNode in
    // turn returns null when that node has no current element.
    return (parent != null ? parent.nodeGroupDataNode() : null);
  }

  public IGroupDataNodeElement currentGroupDataNodeElement()
  {
    IGroupDataNodeNode child = nodeGroupDataNode();
    // Null propagates: when no GroupDataNode node exists, the result is null instead of an
    // exception.
    return (child != null ? child.currentGroupDataNodeElement() : null);
  }

  public IGroupDataNodeElement createGroupDataNodeElement(com.sap.tc.cmi.model.ICMIGenericModelClass model)
  {
    IGroupDataNodeNode child = nodeGroupDataNode();
    // Without the node there is nowhere to create the element, so this throws ContextException
    // with a message naming this node and GroupDataNode. Otherwise the model goes to the child's
    // createElement.
    if (child != null)
      return (IGroupDataNodeElement)(child.createElement(model));
    else
      throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "GroupDataNode");
  }

  public IGroupDataNodeElement createAndAddGroupDataNodeElement()
  {
    IGroupDataNodeNode child = nodeGroupDataNode();
    // Has the same precondition as createGroupDataNodeElement: UWLGroupItem needs a lead-selected
    // element, otherwise ContextException is thrown.
    if (child != null)
      return (IGroupDataNodeElement)(child.createAndAddElement());
    else
      throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "GroupDataNode");
  }

}

/**
 * The element of the root context node.
 */
public static class IContextElement extends DataNodeElement 
{

  /**
   * Default serial version id; implements java.io.Serializable.
   */
  private static final long serialVersionUID = -396752352393134497L;

  /**
   * Reference to the controller class this element belongs to. 
   */
  private InternalUWLMainView gen_delegate;


  /**
   * Instantiates the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of the element.
   */
  IContextElement(InternalUWLMainView delegate,IGCINodeInfo info)
  {
    super(info);
    // Unlike the mapped elements, the root element takes no reference; its attributes belong to
    // this view's own context.
    gen_delegate = delegate;
  }


  /**
   * Each constant holds the attribute's name. The getter and setter beside it address the same
   * attribute by position, here slot 0.
   */
  public static final String ENABLE_MESSAGE_EVENT = "enableMessageEvent";
  public boolean getEnableMessageEvent()
  {
    // The getter and setter must use the same slot. The slot also fixes the value type, so slot 0
    // is read and written only as a boolean.
    return this.gciGetBoolean(0);
  }

  public void setEnableMessageEvent(boolean value)
  {
    this.gciSetBoolean(0, value);
  }

  /**
   * messageEventName sits in slot 1 as a string.
   */
  public static final String MESSAGE_EVENT_NAME = "messageEventName";
  public String getMessageEventName()
  {
    return this.gciGetString(1);
  }

  public void setMessageEventName(String value)
  {
    this.gciSetString(1, value);
  }

  /**
   * Slots 2 to 4 hold the popup attributes: a flag, untyped parameters and the action control.
   */
  public static final String POPUP_FROM_MENU = "popupFromMenu";
  public boolean getPopupFromMenu()
  {
    return this.gciGetBoolean(2);
  }

  public void setPopupFromMenu(boolean value)
  {
    this.gciSetBoolean(2, value);
  }

  public static final String POPUP_PARAMETERS = "popupParameters";
  public Object getPopupParameters()
  {
    // The (Object) cast changes nothing; the value comes back exactly as stored.
    return (Object)this.gciGetObject(3);
  }

  public void setPopupParameters(Object value)
  {
    this.gciSetObject(3, value);
  }

  public static final String POPUP_ACTION = "popupAction";
  public com.sap.netweaver.bc.uwl.ui.control.UWLActionControl getPopupAction()
  {
    // Casts to UWLActionControl. A value of another type stored in slot 4 by a path other than
    // this setter would make this cast throw ClassCastException.
    return (com.sap.netweaver.bc.uwl.ui.control.UWLActionControl)this.gciGetObject(4);
  }

  public void setPopupAction(com.sap.netweaver.bc.uwl.ui.control.UWLActionControl value)
  {
    this.gciSetObject(4, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "DisplayAttribute"
////////////////////////////////////////////////////////////

public static class IDisplayAttributeNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -1591499213888579689L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IDisplayAttributeNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    // This is a mapped node; its elements mirror elements of another controller's context, which
    // are reached through mappedDisplayAttributeElement.
    super(nodeInfo, parent);
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IDisplayAttributeElement createDisplayAttributeElement()
  {
    // Adds nothing to the node and leaves the lead selection as it was.
    return (IDisplayAttributeElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IDisplayAttributeElement createAndAddDisplayAttributeElement()
  {
    return (IDisplayAttributeElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IDisplayAttributeElement element)
  {
    // Uses the same null-to-empty-list conversion as the root's bind.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IDisplayAttributeElement currentDisplayAttributeElement()
  {
    return (IDisplayAttributeElement)this.getCurrentElement();
  }

  /**
   * index is the zero-based element position in this node, and bounds handling is left to
   * getElementAt. The UWLView and StateInformation nodes offer no such positional accessor.
   */
  public IDisplayAttributeElement getDisplayAttributeElementAt(int index)
  {
    return (IDisplayAttributeElement)this.getElementAt(index);
  }

}

/**
 * One element per entry of the DisplayAttribute node. It holds sixteen attributes in slots 0 to 15
 * and is mapped to IPublicUWLView.IDisplayAttributeElement.
 */
public static class IDisplayAttributeElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -1997062513304235481L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IDisplayAttributeElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLView.IDisplayAttributeElement mappedDisplayAttributeElement()
  {
    // Returns the element in IPublicUWLView's context that this one mirrors, cast to that
    // controller's element type.
    return (IPublicUWLView.IDisplayAttributeElement)this.wdGetMappedElement();
  }


  public static final String ID = "id";
  /**
   * Slot numbering restarts at 0 in every element class, so the same name can sit in different
   * slots: id is slot 0 here but slot 1 in IUWLViewElement.
   */
  public String getId()
  {
    return this.gciGetString(0);
  }

  public void setId(String value)
  {
    this.gciSetString(0, value);
  }

  public static final String TEXT = "text";
  public String getText()
  {
    return this.gciGetString(1);
  }

  public void setText(String value)
  {
    this.gciSetString(1, value);
  }

  public static final String WIDTH = "width";
  public String getWidth()
  {
    // width is kept as a string, while maxTextWidth in slot 12 is an int.
    return this.gciGetString(2);
  }

  public void setWidth(String value)
  {
    this.gciSetString(2, value);
  }

  public static final String TOOLTIP = "tooltip";
  public String getTooltip()
  {
    return this.gciGetString(3);
  }

  public void setTooltip(String value)
  {
    this.gciSetString(3, value);
  }

  public static final String TYPE = "type";
  public String getType()
  {
    // type is a free string; nothing here restricts its values.
    return this.gciGetString(4);
  }

  public void setType(String value)
  {
    this.gciSetString(4, value);
  }

  public static final String ACTION_REF = "actionRef";
  public String getActionRef()
  {
    return this.gciGetString(5);
  }

  public void setActionRef(String value)
  {
    this.gciSetString(5, value);
  }

  public static final String FORMAT = "format";
  public String getFormat()
  {
    return this.gciGetString(6);
  }

  public void setFormat(String value)
  {
    this.gciSetString(6, value);
  }

  public static final String PROPERTIES = "properties";
  public Object getProperties()
  {
    // properties is untyped, so callers cast whatever they read.
    return (Object)this.gciGetObject(7);
  }

  public void setProperties(Object value)
  {
    this.gciSetObject(7, value);
  }

  public static final String SORTABLE = "sortable";
  public boolean getSortable()
  {
    return this.gciGetBoolean(8);
  }

  public void setSortable(boolean value)
  {
    this.gciSetBoolean(8, value);
  }

  public static final String ACTIONS = "actions";
  public java.util.ArrayList getActions()
  {
    // actions is a raw ArrayList; the cast on read throws ClassCastException if slot 9 holds
    // another type.
    return (java.util.ArrayList)this.gciGetObject(9);
  }

  public void setActions(java.util.ArrayList value)
  {
    this.gciSetObject(9, value);
  }

  public static final String V_ALIGN = "vAlign";
  public String getVAlign()
  {
    return this.gciGetString(10);
  }

  public void setVAlign(String value)
  {
    this.gciSetString(10, value);
  }

  public static final String H_ALIGN = "hAlign";
  public String getHAlign()
  {
    return this.gciGetString(11);
  }

  public void setHAlign(String value)
  {
    this.gciSetString(11, value);
  }

  public static final String MAX_TEXT_WIDTH = "maxTextWidth";
  public int getMaxTextWidth()
  {
    // maxTextWidth is a primitive int, unlike the string-valued width.
    return this.gciGetInt(12);
  }

  public void setMaxTextWidth(int value)
  {
    this.gciSetInt(12, value);
  }

  public static final String DISPLAY_HEADER = "displayHeader";
  public boolean getDisplayHeader()
  {
    return this.gciGetBoolean(13);
  }

  public void setDisplayHeader(boolean value)
  {
    this.gciSetBoolean(13, value);
  }

  /**
   * hasMenu is a boolean in slot 14, next to menuItemCollection in slot 15.
   */
  public static final String HAS_MENU = "hasMenu";
  public boolean getHasMenu()
  {
    return this.gciGetBoolean(14);
  }

  public void setHasMenu(boolean value)
  {
    this.gciSetBoolean(14, value);
  }

  public static final String MENU_ITEM_COLLECTION = "menuItemCollection";
  public com.sap.netweaver.bc.uwl.config.MenuItemCollection getMenuItemCollection()
  {
    // Reads the untyped object slot and casts it to MenuItemCollection.
    return (com.sap.netweaver.bc.uwl.config.MenuItemCollection)this.gciGetObject(15);
  }

  public void setMenuItemCollection(com.sap.netweaver.bc.uwl.config.MenuItemCollection value)
  {
    this.gciSetObject(15, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "UWLView"
////////////////////////////////////////////////////////////

public static class IUWLViewNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 7408752924437023590L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IUWLViewNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Mapped node with a single typed element class; it has no positional accessor.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IUWLViewElement createUWLViewElement()
  {
    return (IUWLViewElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IUWLViewElement createAndAddUWLViewElement()
  {
    return (IUWLViewElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IUWLViewElement element)
  {
    // Uses the same null-to-empty-list conversion as the other bind overloads.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IUWLViewElement currentUWLViewElement()
  {
    return (IUWLViewElement)this.getCurrentElement();
  }

}

/**
 * Element of the UWLView node, mapped to IPublicUWLView.IUWLViewElement, with 28 attributes in
 * slots 0 to 27.
 */
public static class IUWLViewElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 1089354023369472240L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IUWLViewElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLView.IUWLViewElement mappedUWLViewElement()
  {
    // Returns the mirrored IPublicUWLView element, cast to that controller's type.
    return (IPublicUWLView.IUWLViewElement)this.wdGetMappedElement();
  }


  public static final String WIDTH = "width";
  public String getWidth()
  {
    // width is slot 0 here, while in IDisplayAttributeElement it is slot 2, because slots are
    // numbered per class.
    return this.gciGetString(0);
  }

  public void setWidth(String value)
  {
    this.gciSetString(0, value);
  }

  public static final String ID = "id";
  public String getId()
  {
    return this.gciGetString(1);
  }

  public void setId(String value)
  {
    this.gciSetString(1, value);
  }

  public static final String TEXT = "text";
  public String getText()
  {
    return this.gciGetString(2);
  }

  public void setText(String value)
  {
    this.gciSetString(2, value);
  }

  public static final String TOOLTIP = "tooltip";
  public String getTooltip()
  {
    return this.gciGetString(3);
  }

  public void setTooltip(String value)
  {
    this.gciSetString(3, value);
  }

  public static final String VISBLE_ROW_SIZE = "visbleRowSize";
  public int getVisbleRowSize()
  {
    // Primitive int read from slot 4.
    return this.gciGetInt(4);
  }

  public void setVisbleRowSize(int value)
  {
    this.gciSetInt(4, value);
  }

  public static final String HEADER_VISIBLE = "headerVisible";
  public boolean getHeaderVisible()
  {
    // headerVisible and footerVisible are separate booleans in slots 5 and 6.
    return this.gciGetBoolean(5);
  }

  public void setHeaderVisible(boolean value)
  {
    this.gciSetBoolean(5, value);
  }

  public static final String FOOTER_VISIBLE = "footerVisible";
  public boolean getFooterVisible()
  {
    return this.gciGetBoolean(6);
  }

  public void setFooterVisible(boolean value)
  {
    this.gciSetBoolean(6, value);
  }

  public static final String DISPLAY_ONLY_DEFINED_ATTRIBUTES = "displayOnlyDefinedAttributes";
  public boolean getDisplayOnlyDefinedAttributes()
  {
    return this.gciGetBoolean(7);
  }

  public void setDisplayOnlyDefinedAttributes(boolean value)
  {
    this.gciSetBoolean(7, value);
  }

  public static final String OWNER = "owner";
  public String getOwner()
  {
    return this.gciGetString(8);
  }

  public void setOwner(String value)
  {
    this.gciSetString(8, value);
  }

  public static final String COLUMN_ORDER = "columnOrder";
  public java.util.ArrayList getColumnOrder()
  {
    // columnOrder, sortColumns, itemTypes, filters, globalActions and sortDirection are raw
    // ArrayLists, and their entry types are not fixed here.
    return (java.util.ArrayList)this.gciGetObject(9);
  }

  public void setColumnOrder(java.util.ArrayList value)
  {
    this.gciSetObject(9, value);
  }

  public static final String SORT_COLUMNS = "sortColumns";
  public java.util.ArrayList getSortColumns()
  {
    // sortColumns and sortDirection are separate lists, in slots 10 and 26.
    return (java.util.ArrayList)this.gciGetObject(10);
  }

  public void setSortColumns(java.util.ArrayList value)
  {
    this.gciSetObject(10, value);
  }

  public static final String TABLE_NAVIGATION_MODE = "tableNavigationMode";
  public String getTableNavigationMode()
  {
    return this.gciGetString(11);
  }

  public void setTableNavigationMode(String value)
  {
    this.gciSetString(11, value);
  }

  public static final String TABLE_DESIGN = "tableDesign";
  public String getTableDesign()
  {
    return this.gciGetString(12);
  }

  public void setTableDesign(String value)
  {
    this.gciSetString(12, value);
  }

  public static final String SELECTION_MODE = "selectionMode";
  public String getSelectionMode()
  {
    return this.gciGetString(13);
  }

  public void setSelectionMode(String value)
  {
    this.gciSetString(13, value);
  }

  public static final String ITEM_TYPES = "itemTypes";
  public java.util.ArrayList getItemTypes()
  {
    return (java.util.ArrayList)this.gciGetObject(14);
  }

  public void setItemTypes(java.util.ArrayList value)
  {
    this.gciSetObject(14, value);
  }

  public static final String FILTERS = "filters";
  public java.util.ArrayList getFilters()
  {
    return (java.util.ArrayList)this.gciGetObject(15);
  }

  public void setFilters(java.util.ArrayList value)
  {
    this.gciSetObject(15, value);
  }

  public static final String DEFAULT_FILTER = "defaultFilter";
  public Object getDefaultFilter()
  {
    // defaultFilter is an untyped Object, even though filters is a list.
    return (Object)this.gciGetObject(16);
  }

  public void setDefaultFilter(Object value)
  {
    this.gciSetObject(16, value);
  }

  public static final String ACTION_REF = "actionRef";
  public String getActionRef()
  {
    return this.gciGetString(17);
  }

  public void setActionRef(String value)
  {
    this.gciSetString(17, value);
  }

  public static final String GLOBAL_ACTIONS = "globalActions";
  public java.util.ArrayList getGlobalActions()
  {
    return (java.util.ArrayList)this.gciGetObject(18);
  }

  public void setGlobalActions(java.util.ArrayList value)
  {
    this.gciSetObject(18, value);
  }

  public static final String REFRESH_RATE = "refreshRate";
  public int getRefreshRate()
  {
    // refreshRate is an int; this code does not fix its unit.
    return this.gciGetInt(19);
  }

  public void setRefreshRate(int value)
  {
    this.gciSetInt(19, value);
  }

  public static final String INDICATE_DUE_DATE_SEVERE = "indicateDueDateSevere";
  public long getIndicateDueDateSevere()
  {
    // The two due-date thresholds are longs in slots 20 and 21; this code does not fix their unit.
    return this.gciGetLong(20);
  }

  public void setIndicateDueDateSevere(long value)
  {
    this.gciSetLong(20, value);
  }

  public static final String INDICATE_DUE_DATE_WARNING = "indicateDueDateWarning";
  public long getIndicateDueDateWarning()
  {
    return this.gciGetLong(21);
  }

  public void setIndicateDueDateWarning(long value)
  {
    this.gciSetLong(21, value);
  }

  public static final String QUERY_TIME_RANGE = "queryTimeRange";
  public Object getQueryTimeRange()
  {
    // queryTimeRange is untyped, so callers cast what they read.
    return (Object)this.gciGetObject(22);
  }

  public void setQueryTimeRange(Object value)
  {
    this.gciSetObject(22, value);
  }

  public static final String GLOBAL_ACTION_POSITION = "globalActionPosition";
  public String getGlobalActionPosition()
  {
    return this.gciGetString(23);
  }

  public void setGlobalActionPosition(String value)
  {
    this.gciSetString(23, value);
  }

  public static final String EMPHASIZED_ITEMS_UNREAD = "emphasizedItemsUnread";
  public boolean getEmphasizedItemsUnread()
  {
    return this.gciGetBoolean(24);
  }

  public void setEmphasizedItemsUnread(boolean value)
  {
    this.gciSetBoolean(24, value);
  }

  public static final String IS_PERSONALIZED_VIEW = "isPersonalizedView";
  public boolean getIsPersonalizedView()
  {
    return this.gciGetBoolean(25);
  }

  public void setIsPersonalizedView(boolean value)
  {
    this.gciSetBoolean(25, value);
  }

  public static final String SORT_DIRECTION = "sortDirection";
  public java.util.ArrayList getSortDirection()
  {
    return (java.util.ArrayList)this.gciGetObject(26);
  }

  public void setSortDirection(java.util.ArrayList value)
  {
    this.gciSetObject(26, value);
  }

  public static final String SORT_GROUP = "sortGroup";
  public com.sap.netweaver.bc.uwl.config.UWLSortGroup getSortGroup()
  {
    // Reads the object slot and casts it to UWLSortGroup.
    return (com.sap.netweaver.bc.uwl.config.UWLSortGroup)this.gciGetObject(27);
  }

  public void setSortGroup(com.sap.netweaver.bc.uwl.config.UWLSortGroup value)
  {
    this.gciSetObject(27, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "Controls"
////////////////////////////////////////////////////////////

public static class IControlsNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 6281344596958762218L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IControlsNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Mapped node for Controls. Its elements are usually reached through the root's nodeControls
    // or currentControlsElement.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IControlsElement createControlsElement()
  {
    return (IControlsElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IControlsElement createAndAddControlsElement()
  {
    return (IControlsElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IControlsElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IControlsElement currentControlsElement()
  {
    return (IControlsElement)this.getCurrentElement();
  }

  public IControlsElement getControlsElementAt(int index)
  {
    // Zero-based positional access, with bounds handling left to getElementAt.
    return (IControlsElement)this.getElementAt(index);
  }

}

/**
 * Element of the Controls node, mapped to IPublicUWLItem.IControlsElement. It holds 27 attributes
 * in slots 0 to 26, mostly strings for dropdown and input values, plus boolean flags.
 */
public static class IControlsElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 5988770446471215306L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IControlsElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLItem.IControlsElement mappedControlsElement()
  {
    // Returns the mirrored IPublicUWLItem.IControlsElement.
    return (IPublicUWLItem.IControlsElement)this.wdGetMappedElement();
  }


  public static final String TAB_ROW = "tabRow";
  public String getTabRow()
  {
    return this.gciGetString(0);
  }

  public void setTabRow(String value)
  {
    this.gciSetString(0, value);
  }

  public static final String FIRST_DROP_DOWN = "firstDropDown";
  public String getFirstDropDown()
  {
    // Dropdown selections are stored as strings, not as indexes or enums.
    return this.gciGetString(1);
  }

  public void setFirstDropDown(String value)
  {
    this.gciSetString(1, value);
  }

  public static final String SECOND_DROP_DOWN = "secondDropDown";
  public String getSecondDropDown()
  {
    return this.gciGetString(2);
  }

  public void setSecondDropDown(String value)
  {
    this.gciSetString(2, value);
  }

  public static final String FILTER_INPUT = "filterInput";
  public String getFilterInput()
  {
    return this.gciGetString(3);
  }

  public void setFilterInput(String value)
  {
    this.gciSetString(3, value);
  }

  public static final String SELECTED_SORT_COLUMN = "selectedSortColumn";
  public String getSelectedSortColumn()
  {
    return this.gciGetString(4);
  }

  public void setSelectedSortColumn(String value)
  {
    this.gciSetString(4, value);
  }

  public static final String FILTER_DROP_DOWN = "filterDropDown";
  public String getFilterDropDown()
  {
    return this.gciGetString(5);
  }

  public void setFilterDropDown(String value)
  {
    this.gciSetString(5, value);
  }

  public static final String SELECTED_SORT_COLUMN_DIRECTION = "selectedSortColumnDirection";
  public String getSelectedSortColumnDirection()
  {
    return this.gciGetString(6);
  }

  public void setSelectedSortColumnDirection(String value)
  {
    this.gciSetString(6, value);
  }

  public static final String FORCE_REBUILD_TABLE = "forceRebuildTable";
  public boolean getForceRebuildTable()
  {
    // forceRebuildTable is a boolean flag in slot 7.
    return this.gciGetBoolean(7);
  }

  public void setForceRebuildTable(boolean value)
  {
    this.gciSetBoolean(7, value);
  }

  public static final String SELECTED_FILTER = "selectedFilter";
  public String getSelectedFilter()
  {
    return this.gciGetString(8);
  }

  public void setSelectedFilter(String value)
  {
    this.gciSetString(8, value);
  }

  public static final String SELECTED_ITEM_ID = "selectedItemId";
  public long getSelectedItemId()
  {
    // selectedItemId is a primitive long in slot 9, the only long among these attributes.
    return this.gciGetLong(9);
  }

  public void setSelectedItemId(long value)
  {
    this.gciSetLong(9, value);
  }

  public static final String CURRENT_VIEW_ID = "currentViewId";
  public String getCurrentViewId()
  {
    return this.gciGetString(10);
  }

  public void setCurrentViewId(String value)
  {
    this.gciSetString(10, value);
  }

  public static final String PRIORITY_VERY_HIGH = "priorityVeryHigh";
  public boolean getPriorityVeryHigh()
  {
    // The four priority flags occupy slots 11 to 14 in the order very high, high, low, medium, so
    // slot order does not follow priority order.
    return this.gciGetBoolean(11);
  }

  public void setPriorityVeryHigh(boolean value)
  {
    this.gciSetBoolean(11, value);
  }

  public static final String PRIORITY_HIGH = "priorityHigh";
  public boolean getPriorityHigh()
  {
    return this.gciGetBoolean(12);
  }

  public void setPriorityHigh(boolean value)
  {
    this.gciSetBoolean(12, value);
  }

  public static final String PRIORITY_LOW = "priorityLow";
  public boolean getPriorityLow()
  {
    return this.gciGetBoolean(13);
  }

  public void setPriorityLow(boolean value)
  {
    this.gciSetBoolean(13, value);
  }

  public static final String PRIORITY_MEDIUM = "priorityMedium";
  public boolean getPriorityMedium()
  {
    return this.gciGetBoolean(14);
  }

  public void setPriorityMedium(boolean value)
  {
    this.gciSetBoolean(14, value);
  }

  public static final String DISPLAY_POP_IN = "displayPopIn";
  public boolean getDisplayPopIn()
  {
    return this.gciGetBoolean(15);
  }

  public void setDisplayPopIn(boolean value)
  {
    this.gciSetBoolean(15, value);
  }

  public static final String ADVANCED_FILTER = "advancedFilter";
  public com.sap.netweaver.bc.uwl.config.CompoundExpression getAdvancedFilter()
  {
    // Reads the object slot and casts it to CompoundExpression.
    return (com.sap.netweaver.bc.uwl.config.CompoundExpression)this.gciGetObject(16);
  }

  public void setAdvancedFilter(com.sap.netweaver.bc.uwl.config.CompoundExpression value)
  {
    this.gciSetObject(16, value);
  }

  public static final String DUE_DROP_DOWN = "dueDropDown";
  public String getDueDropDown()
  {
    return this.gciGetString(17);
  }

  public void setDueDropDown(String value)
  {
    this.gciSetString(17, value);
  }

  public static final String SENT_DROP_DOWN = "sentDropDown";
  public String getSentDropDown()
  {
    return this.gciGetString(18);
  }

  public void setSentDropDown(String value)
  {
    this.gciSetString(18, value);
  }

  public static final String TEMP_FILTER_DROP_DOWN = "tempFilterDropDown";
  public String getTempFilterDropDown()
  {
    // tempFilterDropDown, tempFilterInput and tempFirstDropDown in slots 19 to 21 are stored apart
    // from filterDropDown, filterInput and firstDropDown in slots 5, 3 and 1.
    return this.gciGetString(19);
  }

  public void setTempFilterDropDown(String value)
  {
    this.gciSetString(19, value);
  }

  public static final String TEMP_FILTER_INPUT = "tempFilterInput";
  public String getTempFilterInput()
  {
    return this.gciGetString(20);
  }

  public void setTempFilterInput(String value)
  {
    this.gciSetString(20, value);
  }

  public static final String TEMP_FIRST_DROP_DOWN = "tempFirstDropDown";
  public String getTempFirstDropDown()
  {
    return this.gciGetString(21);
  }

  public void setTempFirstDropDown(String value)
  {
    this.gciSetString(21, value);
  }

  public static final String SUBSTITUTION_RADIO_BUTTON_SELECTION = "substitutionRadioButtonSelection";
  public String getSubstitutionRadioButtonSelection()
  {
    // The substitution attributes are the radio selection and the user id as strings, plus
    // substitutionOff as a boolean in slot 24.
    return this.gciGetString(22);
  }

  public void setSubstitutionRadioButtonSelection(String value)
  {
    this.gciSetString(22, value);
  }

  public static final String SUBSTITUTION_FOR_ID = "substitutionForId";
  public String getSubstitutionForId()
  {
    return this.gciGetString(23);
  }

  public void setSubstitutionForId(String value)
  {
    this.gciSetString(23, value);
  }

  public static final String SUBSTITUTION_OFF = "substitutionOff";
  public boolean getSubstitutionOff()
  {
    return this.gciGetBoolean(24);
  }

  public void setSubstitutionOff(boolean value)
  {
    this.gciSetBoolean(24, value);
  }

  public static final String FOUND_ITEM = "foundItem";
  public boolean getFoundItem()
  {
    // foundItem is a boolean in slot 25.
    return this.gciGetBoolean(25);
  }

  public void setFoundItem(boolean value)
  {
    this.gciSetBoolean(25, value);
  }

  public static final String SORT_GROUP_DROP_DOWN = "sortGroupDropDown";
  public String getSortGroupDropDown()
  {
    // sortGroupDropDown, in slot 26, is the last attribute of this element.
    return this.gciGetString(26);
  }

  public void setSortGroupDropDown(String value)
  {
    this.gciSetString(26, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "StateInformation"
////////////////////////////////////////////////////////////

public static class IStateInformationNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 226054395418690752L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IStateInformationNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Mapped node for StateInformation, with no positional accessor.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IStateInformationElement createStateInformationElement()
  {
    return (IStateInformationElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IStateInformationElement createAndAddStateInformationElement()
  {
    return (IStateInformationElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IStateInformationElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IStateInformationElement currentStateInformationElement()
  {
    return (IStateInformationElement)this.getCurrentElement();
  }

}

/**
 * Element mapped to IPublicUWLMainInterface.IStateInformationElement, with seven attributes in
 * slots 0 to 6.
 */
public static class IStateInformationElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 3548690512324000908L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IStateInformationElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLMainInterface.IStateInformationElement mappedStateInformationElement()
  {
    // Returns the mirrored IPublicUWLMainInterface element.
    return (IPublicUWLMainInterface.IStateInformationElement)this.wdGetMappedElement();
  }


  public static final String DELAY_PROVIDER_ON_LOAD_DURATION = "delayProviderOnLoadDuration";
  public int getDelayProviderOnLoadDuration()
  {
    // delayProviderOnLoadDuration is an int; this code does not fix its unit.
    return this.gciGetInt(0);
  }

  public void setDelayProviderOnLoadDuration(int value)
  {
    this.gciSetInt(0, value);
  }

  public static final String NAVIGATION_STYLE = "navigationStyle";
  public String getNavigationStyle()
  {
    return this.gciGetString(1);
  }

  public void setNavigationStyle(String value)
  {
    this.gciSetString(1, value);
  }

  public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";
  public String getSelectedNavigationId()
  {
    return this.gciGetString(2);
  }

  public void setSelectedNavigationId(String value)
  {
    this.gciSetString(2, value);
  }

  public static final String DISPLAY_PREVIEW = "displayPreview";
  public boolean getDisplayPreview()
  {
    // displayPreview and displayTray are independent boolean flags in slots 3 and 4.
    return this.gciGetBoolean(3);
  }

  public void setDisplayPreview(boolean value)
  {
    this.gciSetBoolean(3, value);
  }

  public static final String DISPLAY_TRAY = "displayTray";
  public boolean getDisplayTray()
  {
    return this.gciGetBoolean(4);
  }

  public void setDisplayTray(boolean value)
  {
    this.gciSetBoolean(4, value);
  }

  public static final String RUNTIME_ERROR = "runtimeError";
  public boolean getRuntimeError()
  {
    // runtimeError is a boolean in slot 5.
    return this.gciGetBoolean(5);
  }

  public void setRuntimeError(boolean value)
  {
    this.gciSetBoolean(5, value);
  }

  public static final String DISPLAY_CONNECTION_TYPE = "displayConnectionType";
  public String getDisplayConnectionType()
  {
    // displayConnectionType is a string in slot 6.
    return this.gciGetString(6);
  }

  public void setDisplayConnectionType(String value)
  {
    this.gciSetString(6, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "ItemStateInformation"
////////////////////////////////////////////////////////////

public static class IItemStateInformationNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 1259871522989792904L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IItemStateInformationNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Mapped node for ItemStateInformation.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IItemStateInformationElement createItemStateInformationElement()
  {
    return (IItemStateInformationElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IItemStateInformationElement createAndAddItemStateInformationElement()
  {
    return (IItemStateInformationElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IItemStateInformationElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IItemStateInformationElement currentItemStateInformationElement()
  {
    return (IItemStateInformationElement)this.getCurrentElement();
  }

  public IItemStateInformationElement getItemStateInformationElementAt(int index)
  {
    // Zero-based positional access, with bounds handling left to getElementAt.
    return (IItemStateInformationElement)this.getElementAt(index);
  }

}

/**
 * Element mapped to IPublicUWLItem.IStateInformationElement. Its accessor is named
 * mappedStateInformationElement, like the one in IStateInformationElement, but it returns a
 * different controller's type.
 */
public static class IItemStateInformationElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -4067894893438578205L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IItemStateInformationElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLItem.IStateInformationElement mappedStateInformationElement()
  {
    return (IPublicUWLItem.IStateInformationElement)this.wdGetMappedElement();
  }


  public static final String CURRENT_STARTING_ROW = "currentStartingRow";
  public int getCurrentStartingRow()
  {
    // currentStartingRow, totalNumberOfItems and fetchItemSize are ints in slots 0 to 2.
    return this.gciGetInt(0);
  }

  public void setCurrentStartingRow(int value)
  {
    this.gciSetInt(0, value);
  }

  public static final String TOTAL_NUMBER_OF_ITEMS = "totalNumberOfItems";
  public int getTotalNumberOfItems()
  {
    return this.gciGetInt(1);
  }

  public void setTotalNumberOfItems(int value)
  {
    this.gciSetInt(1, value);
  }

  public static final String FETCH_ITEM_SIZE = "fetchItemSize";
  public int getFetchItemSize()
  {
    return this.gciGetInt(2);
  }

  public void setFetchItemSize(int value)
  {
    this.gciSetInt(2, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "Initialization"
////////////////////////////////////////////////////////////

public static class IInitializationNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 5927656077259883082L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IInitializationNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Mapped node for Initialization.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IInitializationElement createInitializationElement()
  {
    return (IInitializationElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IInitializationElement createAndAddInitializationElement()
  {
    return (IInitializationElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IInitializationElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IInitializationElement currentInitializationElement()
  {
    return (IInitializationElement)this.getCurrentElement();
  }

  public IInitializationElement getInitializationElementAt(int index)
  {
    // Zero-based positional access, with bounds handling left to getElementAt.
    return (IInitializationElement)this.getElementAt(index);
  }

}

/**
 * Element mapped to IPublicUWLMainInterface.IInitializationElement, with three attributes in slots
 * 0 to 2.
 */
public static class IInitializationElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 2344907093058998532L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IInitializationElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLMainInterface.IInitializationElement mappedInitializationElement()
  {
    // Returns the mirrored IPublicUWLMainInterface element.
    return (IPublicUWLMainInterface.IInitializationElement)this.wdGetMappedElement();
  }


  public static final String SKIP_INITIALIZATION = "skipInitialization";
  public boolean getSkipInitialization()
  {
    // skipInitialization and skipDoModifyMethod are booleans in slots 0 and 1.
    return this.gciGetBoolean(0);
  }

  public void setSkipInitialization(boolean value)
  {
    this.gciSetBoolean(0, value);
  }

  public static final String SKIP_DO_MODIFY_METHOD = "skipDoModifyMethod";
  public boolean getSkipDoModifyMethod()
  {
    return this.gciGetBoolean(1);
  }

  public void setSkipDoModifyMethod(boolean value)
  {
    this.gciSetBoolean(1, value);
  }

  public static final String FOCUS_ELEMENT = "focusElement";
  public String getFocusElement()
  {
    // focusElement is a string in slot 2.
    return this.gciGetString(2);
  }

  public void setFocusElement(String value)
  {
    this.gciSetString(2, value);
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "UWLItem"
////////////////////////////////////////////////////////////

public static class IUWLItemNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 7330038261510938022L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IUWLItemNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Model node for UWLItem; its elements are created from ICMIGenericModelClass objects.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IUWLItemElement createUWLItemElement(ICMIGenericModelClass model)
  {
    // Wraps the given model object in a new element without adding it to the node.
    return (IUWLItemElement)(this.createElement(model));
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IUWLItemElement createAndAddUWLItemElement()
  {
    // Takes no model argument, unlike createUWLItemElement.
    return (IUWLItemElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IUWLItemElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * Binds one model object.
   * @param model - the model object
   */
  public void bind(ICMIGenericModelClass model)
  {
    // Binds a single model object, with null giving an empty list. Because this class has two
    // single-argument bind overloads, a literal null argument needs a cast to pick one.
    this.bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
  }

  /**
   * Adds one model object to the node.
   * @param model - the model object
   */
  public void addElement(ICMIGenericModelClass model)
  {
    // Wraps the model in a new element through createElement, then hands that element to the
    // inherited addElement.
    this.addElement(this.createElement(model));
  }

  /**
   * @return The current element of this node.
   */
  public IUWLItemElement currentUWLItemElement()
  {
    return (IUWLItemElement)this.getCurrentElement();
  }

  public IUWLItemElement getUWLItemElementAt(int index)
  {
    // Zero-based positional access, with bounds handling left to getElementAt.
    return (IUWLItemElement)this.getElementAt(index);
  }

}

/**
 * Element of the UWLItem model node, mapped to IPublicUWLItem.IDataNodeElement. It declares no
 * attribute accessors of its own, so values are read through modelObject or the mapped element.
 */
public static class IUWLItemElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -1162718668311970825L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IUWLItemElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLItem.IDataNodeElement mappedDataNodeElement()
  {
    return (IPublicUWLItem.IDataNodeElement)this.wdGetMappedElement();
  }


  public ICMIGenericModelClass modelObject()
  {
    // Returns the wrapped model object; the cast assumes the element was created from an
    // ICMIGenericModelClass.
    return (ICMIGenericModelClass)this.model();
  }

}

////////////////////////////////////////////////////////////
////\\////\\////\\////\\///// NODE INFO ::: "UWLGroupItem"
////////////////////////////////////////////////////////////

public static class IUWLGroupItemNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -5470047585710479315L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IUWLGroupItemNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,Node parent)
  {
    super(nodeInfo, parent);
    // Mapped node for UWLGroupItem. Each of its elements owns a GroupDataNode child.
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IUWLGroupItemElement createUWLGroupItemElement()
  {
    return (IUWLGroupItemElement)(this.createElement());
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IUWLGroupItemElement createAndAddUWLGroupItemElement()
  {
    return (IUWLGroupItemElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IUWLGroupItemElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IUWLGroupItemElement currentUWLGroupItemElement()
  {
    return (IUWLGroupItemElement)this.getCurrentElement();
  }

  public IUWLGroupItemElement getUWLGroupItemElementAt(int index)
  {
    return (IUWLGroupItemElement)this.getElementAt(index);
  }

  public IGroupDataNodeNode nodeGroupDataNode()
  {
    // Uses the lead-selected group; with no current element this returns null instead of throwing.
    IUWLGroupItemElement parent = currentUWLGroupItemElement();
    return (parent != null ? parent.nodeGroupDataNode() : null);
  }

  public IGroupDataNodeNode nodeGroupDataNode(int index)
  {
    // Looks up the element at index, and a null element gives a null child node. This reaches the
    // GroupDataNode of any group, not only the lead-selected one.
    IUWLGroupItemElement parent = (IUWLGroupItemElement)this.getElementAt(index);
    return (parent != null ? parent.nodeGroupDataNode() : null);
  }

}

/**
 * Element mapped to IPublicUWLItem.IGroupElement. Besides its four attributes it owns the
 * GroupDataNode child node.
 */
public static class IUWLGroupItemElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = 2573251572177857988L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IUWLGroupItemElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLItem.IGroupElement mappedGroupElement()
  {
    return (IPublicUWLItem.IGroupElement)this.wdGetMappedElement();
  }


  /**
  * @return the child node GroupDataNode
  */
  public IGroupDataNodeNode nodeGroupDataNode()
  {
    // Calls wdGetChildNode on the element, not the node, since GroupDataNode is created for each
    // parent element.
    return (IGroupDataNodeNode)this.wdGetChildNode(gen_delegate.infoGroupDataNode);
  }

  public IGroupDataNodeElement currentGroupDataNodeElement()
  {
    // Dereferences nodeGroupDataNode without a null check, unlike the root's
    // currentGroupDataNodeElement.
    return (IGroupDataNodeElement)(nodeGroupDataNode().getCurrentElement());
  }

  public IGroupDataNodeElement getGroupDataNodeElementAt(int index)
  {
    // Zero-based position within this group's own GroupDataNode.
    return (IGroupDataNodeElement)(nodeGroupDataNode().getElementAt(index));
  }

  public static final String EXPANDED = "expanded";
  public boolean getExpanded()
  {
    // expanded, groupHeader, imagePath and tooltip occupy slots 0 to 3.
    return this.gciGetBoolean(0);
  }

  public void setExpanded(boolean value)
  {
    this.gciSetBoolean(0, value);
  }

  public static final String GROUP_HEADER = "groupHeader";
  public String getGroupHeader()
  {
    return this.gciGetString(1);
  }

  public void setGroupHeader(String value)
  {
    this.gciSetString(1, value);
  }

  public static final String IMAGE_PATH = "imagePath";
  public String getImagePath()
  {
    return this.gciGetString(2);
  }

  public void setImagePath(String value)
  {
    this.gciSetString(2, value);
  }

  public static final String TOOLTIP = "tooltip";
  public String getTooltip()
  {
    return this.gciGetString(3);
  }

  public void setTooltip(String value)
  {
    this.gciSetString(3, value);
  }

}

/**
 * Model node created under each UWLGroupItem element. Its elements wrap ICMIGenericModelClass
 * objects, as UWLItem's do.
 */
public static class IGroupDataNodeNode extends MappedNode 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -7787903651297372215L;

  // the controller this node belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the node based on the GCI node information.
   * @param nodeInfo - the GCI node information of the node 
   */
  IGroupDataNodeNode(InternalUWLMainView delegate,IGCINodeInfo nodeInfo,NodeElement parentElement)
  {
    // Its parent is an element, so it uses MappedNode's element-parent constructor.
    super(nodeInfo, parentElement);
    gen_delegate = delegate;
  }


  /**
   * Creates a new element (NOT added to the lead selection).
   * @return the new element
   */
  public IGroupDataNodeElement createGroupDataNodeElement(ICMIGenericModelClass model)
  {
    // Wraps the given model in a new element without adding it to the node.
    return (IGroupDataNodeElement)(this.createElement(model));
  }

  /**
   * Creates and adds a new element (IS added to the lead selection).
   * @return the new element
   */
  public IGroupDataNodeElement createAndAddGroupDataNodeElement()
  {
    return (IGroupDataNodeElement)this.createAndAddElement();
  }

  /**
   * Binds one element.
   * @param element - the element
   */
  public void bind(IGroupDataNodeElement element)
  {
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * Binds one model object.
   * @param model - the model object
   */
  public void bind(ICMIGenericModelClass model)
  {
    // Null gives an empty list. A literal null argument needs a cast, because the element and
    // model overloads both accept it.
    this.bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
  }

  /**
   * Adds one model object to the node.
   * @param model - the model object
   */
  public void addElement(ICMIGenericModelClass model)
  {
    // Wraps the model through createElement, then adds that element through the inherited
    // addElement.
    this.addElement(this.createElement(model));
  }

  /**
   * @return The current element of this node.
   */
  public IGroupDataNodeElement currentGroupDataNodeElement()
  {
    return (IGroupDataNodeElement)this.getCurrentElement();
  }

  public IGroupDataNodeElement getGroupDataNodeElementAt(int index)
  {
    // Zero-based positional access, with bounds handling left to getElementAt.
    return (IGroupDataNodeElement)this.getElementAt(index);
  }

}

/**
 * Element of the GroupDataNode model node, mapped to IPublicUWLItem.IGroupDataNodeElement, with no
 * attribute accessors of its own.
 */
public static class IGroupDataNodeElement extends MappedNodeElement 
{

  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -2513647570004363077L;

  // the controller this element belongs to
  private InternalUWLMainView gen_delegate;


  /**
   * Constructs the element.
   * @param delegate - a reference to the controller class this element belongs to
   * @param info - the GCI node information of this context element 
   * @param reference - the id of the mapped element
   */
  IGroupDataNodeElement(InternalUWLMainView delegate,IGCINodeInfo info,Object reference)
  {
    super(info, reference);
    gen_delegate = delegate;
  }


  public IPublicUWLItem.IGroupDataNodeElement mappedGroupDataNodeElement()
  {
    // Returns the mirrored IPublicUWLItem element.
    return (IPublicUWLItem.IGroupDataNodeElement)this.wdGetMappedElement();
  }


  public ICMIGenericModelClass modelObject()
  {
    // Returns the wrapped model object; the cast assumes an ICMIGenericModelClass was stored.
    return (ICMIGenericModelClass)this.model();
  }

}

 /**
  * Fixed set of action entries. Each names its handler method, passes a validating flag and
  * declares its parameters, and the private constructor keeps the constants below the only
  * instances.
  */
 static final class WDActionEventHandler extends GCIActionEventHandlerEnum
 {
  /**
   * Default serialization ID.
   */
  private static final long serialVersionUID = -4949076281370440995L;

  /**
   * Each declared parameter is a two-string array of name and Java type, and the names match the
   * handler's parameters after wdEvent. Every entry in this class passes true for isValidating.
   */
  public static final WDActionEventHandler COLUMN_SORT = new WDActionEventHandler("onActionColumnSort", true, new Object[] {
                                                                                                                             new String[] { "columnId", "java.lang.String" }
                                                                                                                             });

  /**
   * Two parameters, uwlAction and columnId, both java.lang.String, as onActionUWLActions expects.
   */
  public static final WDActionEventHandler UWL_ACTIONS = new WDActionEventHandler("onActionUWLActions", true, new Object[] {
                                                                                                                            new String[] { "uwlAction", "java.lang.String" },
                                                                                                                            new String[] { "columnId", "java.lang.String" }
                                                                                                                            });

  /**
   * NO_PARAMETERS marks handlers that take only the event, such as onActionPersonalizeView.
   */
  public static final WDActionEventHandler PERSONALIZE_VIEW = new WDActionEventHandler("onActionPersonalizeView", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler VIEW_DETAIL = new WDActionEventHandler("onActionViewDetail", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler SELECT_NAVIGATION = new WDActionEventHandler("onActionSelectNavigation", true, new Object[] {
                                                                                                                                       new String[] { "navigationId", "java.lang.String" }
                                                                                                                                       });

  public static final WDActionEventHandler SEARCH = new WDActionEventHandler("onActionSearch", true, WDActionEventHandler.NO_PARAMETERS);

  /**
   * filterIndex is declared as java.lang.String, so the handler signature uses String.
   */
  public static final WDActionEventHandler SELECT_FILTER = new WDActionEventHandler("onActionSelectFilter", true, new Object[] {
                                                                                                                                new String[] { "filterIndex", "java.lang.String" }
                                                                                                                                });

  public static final WDActionEventHandler TIMER_REFRESH = new WDActionEventHandler("onActionTimerRefresh", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler VALIDATE_TABLE = new WDActionEventHandler("onActionValidateTable", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler DELAY_CONNECTION = new WDActionEventHandler("onActionDelayConnection", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler ROW_SELECTION = new WDActionEventHandler("onActionRowSelection", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler DISPLAY_CONNECTION_STATUS = new WDActionEventHandler("onActionDisplayConnectionStatus", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler GO = new WDActionEventHandler("onActionGo", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler ADVANCE = new WDActionEventHandler("onActionAdvance", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler CLOSE_POP_IN = new WDActionEventHandler("onActionClosePopIn", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler TOGGLE_PREVIEW_DISPLAY = new WDActionEventHandler("onActionTogglePreviewDisplay", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler SUBSTITUTION_RULES = new WDActionEventHandler("onActionSubstitutionRules", true, WDActionEventHandler.NO_PARAMETERS);

  /**
   * The pop-in variant uses the same parameter name as SELECT_NAVIGATION.
   */
  public static final WDActionEventHandler SELECT_NAVIGATION_WITH_POPIN = new WDActionEventHandler("onActionSelectNavigationWithPopin", true, new Object[] {
                                                                                                                                                        new String[] { "navigationId", "java.lang.String" }
                                                                                                                                                        });

  public static final WDActionEventHandler USER_SUBSTITUTION = new WDActionEventHandler("onActionUserSubstitution", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler CHANGE_SUBSTITUTION_USER = new WDActionEventHandler("onActionChangeSubstitutionUser", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler EVENT_REFRESH = new WDActionEventHandler("onActionEventRefresh", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler RESET_FILTERS = new WDActionEventHandler("onActionResetFilters", true, WDActionEventHandler.NO_PARAMETERS);

  /**
   * Three parameters in the order menuItemId, attributeId, actionRef, matching
   * onActionHandlePopMenu.
   */
  public static final WDActionEventHandler HANDLE_POP_MENU = new WDActionEventHandler("onActionHandlePopMenu", true, new Object[] {
                                                                                                                                  new String[] { "menuItemId", "java.lang.String" },
                                                                                                                                  new String[] { "attributeId", "java.lang.String" },
                                                                                                                                  new String[] { "actionRef", "java.lang.String" }
                                                                                                                                  });

  /**
   * sortGroupIndex is declared as a string, matching onActionSelectSortGroup.
   */
  public static final WDActionEventHandler SELECT_SORT_GROUP = new WDActionEventHandler("onActionSelectSortGroup", true, new Object[] {
                                                                                                                                      new String[] { "sortGroupIndex", "java.lang.String" }
                                                                                                                                      });

  /**
   * The handler names ConfirmEvent and CancelEvent are used here verbatim, without the onAction
   * prefix.
   */
  public static final WDActionEventHandler CONFIRM = new WDActionEventHandler("ConfirmEvent", true, WDActionEventHandler.NO_PARAMETERS);

  public static final WDActionEventHandler CANCEL = new WDActionEventHandler("CancelEvent", true, WDActionEventHandler.NO_PARAMETERS);


  /**
   * Private, so no entries beyond the constants can be created.
   */
  private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
  {
     // The name, flag and parameter array go unchanged to GCIActionEventHandlerEnum.
     super(value, isValidating, declaredParameters);
  }
 }//end of WDActionEventHandler
}//end of interface
