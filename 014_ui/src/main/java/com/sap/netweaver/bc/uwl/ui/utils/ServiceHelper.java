package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.IUWLEventListener;
import com.sap.netweaver.bc.uwl.IUWLViewManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.admin.IRFCNotificationListener;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.ui.action.PortalEventLauncher;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.event.api.WDPortalEventing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * UWL service abstraction that should be used as a single access point to UWL service to handle service exceptions and maintain registry
 * of the actions which are requested directly from the UWL service.
 */
public final class ServiceHelper extends ServiceManagerHelper implements Serializable
  {
  private static final String CACHED_ALLACTIONS_PREFIX = "AllActionsForItem_";
  private static final String NULL_STRING = "null";

  private static final String CACHED_WEIGHTED_ITEMS = "uwl_weighted_item_list";
  private static final String MAIN_PREFIX = "Main";
  private static final String CHILDREN_NODES = "Children";

  private final static String CACHED_ITEM_KEY = "currentCachedItemForUWL";
  private final static String CACHED_HOLLOW_ITEM_KEY = "currentCachedHollowItemForUWL";

  private final static String CACHED_VIEW_KEY = "uwlCachedView_";
  private final static String CACHED_ITEMTYPE_VIEW_KEY = "uwlCachedItemTypeView_";

  private final static String SUB_PROCESS_FLAG = "subprocDisableOff";

  private static final String  UWL_ADD_DYNAMIC_SUBVIEWS = "UWL_ADD_DYNAMIC_SUBVIEWS";

  private static Location location = Location.getLocation(ServiceHelper.class.getName());
  /**
   * The debug level is read once when the instance is built. Later changes to the level do not
   * affect the checks that use this field.
   */
  private final boolean          bTraceDebug  = location.beDebug();

  /**
   * The handler registry is static and shared by all instances. It is filled once by the static
   * initializer.
   */
  private static HashMap availableActionHandlers = new HashMap();

  //names of actions that are requested directly from the UWL service
  private final Set getActionDirectly = new HashSet();

  /**
   * Create instance of service helper
   */
  public ServiceHelper()
    {
    //MAke sure the strings that indicate an ACTION_ONLY are enlisted here
    getActionDirectly.add("markAsRead");
    getActionDirectly.add("launchSubstitutionManager");
    getActionDirectly.add("markAsLaunched");
    getActionDirectly.add("markAsUnread");
    getActionDirectly.add("viewDetail");
    getActionDirectly.add("viewSimilar");
    getActionDirectly.add("viewPreviewDetail");
    getActionDirectly.add("refresh");
    getActionDirectly.add("defaultGlobalWizard");
    getActionDirectly.add("personalize");
    getActionDirectly.add("viewMemos");
    getActionDirectly.add("uwlReturnToTable");
    getActionDirectly.add("addToNavigation");
    getActionDirectly.add("removeFromNavigation");
    getActionDirectly.add("userprofile");
    getActionDirectly.add("userprofileprocessor");
    getActionDirectly.add("userprofileresponsible");
    getActionDirectly.add("taskdetail");
    getActionDirectly.add("btmconnectionstatus");
    getActionDirectly.add("connectionstatus");
    }

  /**
   * Drop the cached definition of the view, or of all views (also those of item types) if viewId is null
   * 
   * @param viewId name of view
   */
  public void clearCachedView(String viewId)
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope == null)
      {
      return;
      }
    if (viewId != null)
      {
      scope.put(CACHED_VIEW_KEY + viewId, null);
      return;
      }
    Set keys = (Set) scope.get(CACHED_VIEW_KEY);
    if (keys != null)
      {
      for (Iterator i = keys.iterator(); i.hasNext();)
        {
        scope.put((String) i.next(), null);
        }
      }
    scope.put(CACHED_VIEW_KEY, null);
    }

  /**
   * Cache a view in the task scope and note its key for clearCachedView(null)
   */
  private void cacheView(IScope scope, String key, UWLView uwlView)
    {
    Set keys = (Set) scope.get(CACHED_VIEW_KEY);
    if (keys == null)
      {
      scope.put(CACHED_VIEW_KEY, keys = new HashSet());
      }
    keys.add(key);
    scope.put(key, uwlView);
    }

  /**
   * Get the definition of UWL view from UWL service for specified view name and cache it if used by controller
   * 
   * @param viewId view name
   * @throws UWLException exception
   * @return UWL view
   */
  public UWLView getView(String viewId) throws UWLException
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null)
      {
      Object obj = scope.get(CACHED_VIEW_KEY + viewId);
      if (obj instanceof UWLView)
        {
        return (UWLView) obj;
        }
      }

    // The view returned by the service is cached under its view id, even when it is null.
    UWLView uwlView = getViewManager().getView(viewId, getUserContext());

    if (scope != null)
      {
      cacheView(scope, CACHED_VIEW_KEY + viewId, uwlView);
      }

    return uwlView;
    }

 /**
   * Get the definition of UWL view from UWL service for specified the associated view name and cache it if used by controller
   * 
   * @param viewName view name
   * @throws UWLException exception
   * @return UWL view
   */
  public UWLView getViewByName(String viewName) throws UWLException
    {//should use a different set of calls for caching
    return getView(viewName);
    }
  
  
  /**
   * Get the definition of UWL view from UWL service registered for specified item type
   * 
   * @param item context
   * @throws UWLException exception
   * @return UWL view
   */
  public UWLView getViewForItemType(Item item) throws UWLException
    {
    return getViewForItemType(item.getItemType());
    }

  /**
   * Get the definition of UWL view from UWL service registered for specified item type
   * 
   * @param itemType context
   * @throws UWLException exception
   * @return UWL view
   */
  public UWLView getViewForItemType(String itemType) throws UWLException
    {

    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null)
      {
      Object obj = scope.get(CACHED_ITEMTYPE_VIEW_KEY + itemType);
      if (obj instanceof UWLView)
        {
        return (UWLView) obj;
        }
      }

    // Views for item types have their own key prefix, so a view id and an item type with the same
    // text do not collide.
    UWLView uwlView = getViewManager().getViewForItemType(itemType, getUserContext());
    if (scope != null)
      {
      cacheView(scope, CACHED_ITEMTYPE_VIEW_KEY + itemType, uwlView);
      }

    return uwlView;

    }

  /**
   * Retrieve item type definition from UWL Service for specified item type
   * 
   * @param itemType type of item
   * @throws UWLException if UWL service exception occurs
   * @return item type
   */
  public ItemType getItemType(String itemType) throws UWLException
    {
    return getConfigurationManager().getItemType(itemType);
    }

  /**
   * Get menu item collection defined for specified item type or existing parameter
   * 
   * @param itemType type of item
   * @param mic default menu item collection if not null
   * @return menu item collection
   */
  public MenuItemCollection getSubjectMenuItemCollection(String itemType, MenuItemCollection mic)
    {
    // An existing collection always wins. A lookup failure is logged and yields null.
    if (mic == null && itemType != null)
      {
      try
        {
        mic = getConfigurationManager().getMenuItemCollectionForItemType(itemType);
        }
      catch (UWLException e)
        {
        Logger.logException(location, Logger.UWL_UI, e);
        }
      }
    return mic;
    }

  /**
   * Drop the cached copies (full and hollow) of the item
   * 
   * @param internalItemId item id
   */
  public void clearCachedItem(long internalItemId)
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null)
      {
      scope.put(CACHED_ITEM_KEY + internalItemId, null);
      scope.put(CACHED_HOLLOW_ITEM_KEY + internalItemId, null);
      }
    }

  /**
   * Retrieve item with minimal data values from UWL Service for provided item id and cache it if used in controller
   * 
   * @param internalItemId item id
   * @return UWL Item
   * @throws UWLException if UWL service exception occurs
   */
  public Item getHollowItem(long internalItemId) throws UWLException
    {
    return getHollowItem(internalItemId, false);
    }

  /**
   * Retrieve item with all attributes from UWL Service for provided item id and cache it if used in controller
   * 
   * @param internalItemId item id
   * @param fillAllAttributes indicate whether to retrieve the item with all values for atributes
   * 
   * @return UWL Item
   * @throws UWLException if UWL service exception occurs
   */
  public Item getHollowItem(long internalItemId, boolean fillAllAttributes) throws UWLException
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null)
      {
      Object item = scope.get(CACHED_ITEM_KEY + internalItemId);
      // A cached full item is returned here only when all attributes were requested and it is not
      // hollow. A request for a hollow item never takes this entry; it falls through to the hollow
      // cache below.
      if (item instanceof Item && fillAllAttributes && !((Item) item).isHollow())
        {
        return (Item) item;
        }
      // Hollow cache entry. Without the attribute request it is returned as is. With the attribute
      // request it is used only if it already carries attributes, so an entry without attributes
      // is fetched again.
      item = scope.get(CACHED_HOLLOW_ITEM_KEY + internalItemId);
      if (item instanceof Item)
        {
        if (!fillAllAttributes)
          {
          return (Item) item;
          }
        else if (fillAllAttributes && !((Item) item).getAttributes().isEmpty())
          {
          return (Item) item;
          }
        }
      item = getItemManager().getItemByUwlId(getUserContext(), internalItemId, fillAllAttributes, false, false);

      // Whatever was just fetched, hollow or filled, is stored under the hollow key. The full-item
      // key stays reserved for getItemById.
      scope.put(CACHED_HOLLOW_ITEM_KEY + internalItemId, item);
      return (Item) item;

      }

    return getItemManager().getItemByUwlId(getUserContext(), internalItemId, fillAllAttributes, false, false);

    }

  /**
   * Retrieve item from UWL Service for provided item id and cache it if used in controller
   * 
   * @param internalItemId item id
   * @return UWL Item
   * @throws UWLException if UWL service exception occurs
   */
  public Item getItemById(long internalItemId) throws UWLException
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    //outside of a controller avoid NPE
    if (scope != null)
      {
      Object item = scope.get(CACHED_ITEM_KEY + internalItemId);
      if (item instanceof Item)
        {
        return (Item) item;
        }
      //fallback to hollow item
      item = scope.get(CACHED_HOLLOW_ITEM_KEY + internalItemId);
      // Only a hollow-key entry that is not actually hollow can stand in for a full item. A
      // genuinely hollow entry is never returned from here.
      if (item instanceof Item && !((Item) item).isHollow())
        {
        return (Item) item;
        }

      item = getItemManager().getItemByUwlId(getUserContext(), internalItemId);
      // The fully read item goes under the full-item key. Later calls to getHollowItem with
      // fillAllAttributes can then reuse it through the first check there.
      scope.put(CACHED_ITEM_KEY + internalItemId, item);
      return (Item) item;
      }
    //in case there is no scope
    return getItemManager().getItemByUwlId(getUserContext(), internalItemId);
    }

  /**
   * Reads the item again with back end connections allowed and returns updated version of item
   * 
   * @param internalItemId item id
   * @return new UWL item
   */
  public Item forceReloadOfItem(long internalItemId)
    {
    //allowing back end connections makes sure the item is read from the
    //back end system
    try
      {
      // The context flag is switched on for the reload and restored afterwards from the value read
      // before the switch.
      boolean flag = isBackEndConnectionsAllowed();

      UWLContext ctx = getUserContext();
      ctx.setAllowBackEndConnections(true);

      clearCachedItem(internalItemId);
      Item item = getItemManager().refreshAndGetItemByUwlId(getUserContext(), internalItemId);
      ctx.setAllowBackEndConnections(flag);
      return item;
      }
    catch (UWLException e)
      {
      // reset the selection if the failed item is the selected one
      if (getCachedSessionStateInformation().getSelectedItemId() == internalItemId)
        {
        getCachedSessionStateInformation().setSelectedItemId(-1L);
        }
      Logger.logException(location, Logger.UWL_UI, e);
      return null;
      }
    }

  /**
   * Retrieve navigation node from UWL Service for specified node id
   * 
   * @param id node id
   * @return requested navigation node if any
   * @throws UWLException if UWL service exception occurs
   */
  public NavigationNode getNavigationNode(String id) throws UWLException
    {
    return getViewManager().getNavigationNode(id, getUserContext());
    }

  /**
   * Retrieve list of navigation nodes from UWL Service which uses specified view
   * 
   * @param id view name
   * @return list of navigation nodes
   * @throws UWLException if UWL service exception occurs
   */
  public List getNavigationNodesUsingViewName(String id) throws UWLException
    {
    return getViewManager().getNavigationNodesUsingViewName(id, getUserContext());
    }

  /**
   * Retrieve the navigation nodes from UWL service for specified group.
   * 
   * @param id group id
   * @return list of navigation nodes
   * @throws UWLException if UWL service exception occurs
   */
  public List getNavigationNodesByGroup(String id) throws UWLException
    {
    return getViewManager().getNavigationNodesByGroup(id, getUserContext());
    }

  /**
   * Placeholder for dynamically generated nodes like apps based on item type and generated nodes for items of substitute user
   * 
   * @param navigationId incoming navigation node id
   * @param node predefined navigation node that should receive the child nodes if null adding of nodes is ignored
   * @param configurationGroup configuration group name to indicate where to place the nodes in the tree
   * @param currentViewId current navigation node id
   * @param maxSize for each node used for weight calculation to decide for each node on caption and tooltip
   * @return indicated navigation node with children if created
   * @throws UWLException if UWL service exception occurs
   */
  public NavigationNode megerAdditionalNodes(String navigationId, NavigationNode node, String configurationGroup, String currentViewId,
      int maxSize) throws UWLException
    {
    //predefined for the cached navigation node for this navigationID
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null)
      {
      // The finished tree is cached per navigation id for the scope. Later calls return it
      // unchanged, whatever node, group or maxSize they pass.
      Object o = scope.get("cachedNavigationNode" + navigationId);
      if (o instanceof NavigationNode)
        {
        return (NavigationNode) o;
        }
      }

    // The processed-view set is new for each uncached build, so a view name is deduplicated only
    // within one tree.
    Set list = new HashSet();
    NavigationNode returnNode = megerAdditionalNodes(navigationId, node, list, configurationGroup, currentViewId, maxSize);
    if (scope != null)
      {
      scope.put("cachedNavigationNode" + navigationId, returnNode);
      }

    return returnNode;
    }

  private boolean containsDynamicReference(NavigationNode node)
    {
    boolean containsReference = false;
    if (node == null)
      {
      return containsReference;
      }
    //any reference group using default or subview keyword have a menu below them, even if they have some fix menu entries
    String reference = node.getReferenceGroup();
    // Any dynamic keyword on this node or on a descendant counts as a dynamic reference. The
    // search stops at the first match.
    if ("UWL_ADD_DYNAMIC_VIEWS".equals(reference) || UWL_ADD_DYNAMIC_SUBVIEWS.equals(reference))
       {
       return true;
       }
    
    //check for a default menu assignment
    //get all menu nodes recursively      
    ArrayList children = node.getChildren();
    if (children != null)
      {
      int size = children.size();
      for (int i = 0; i < size && !containsReference; i++)
        {
        containsReference = containsDynamicReference((NavigationNode) children.get(i));
        }
      }
    return containsReference;
    }

  private NavigationNode megerAdditionalNodes(String navigationId, NavigationNode node, Set processedList, String configurationGroup,
      String currentViewId, int maxSize) throws UWLException
    {
    if (node == null)
      {
      return node;
      }
    //recursively go through the tree 
    ArrayList children = node.getChildren();
    if (children != null)
      {
      int size = children.size();
      // Children are handled before the node itself, so deeper dynamic references are filled
      // first.
      for (int i = 0; i < size; i++)
        {
        megerAdditionalNodes(CHILDREN_NODES, (NavigationNode) children.get(i), processedList, configurationGroup, currentViewId, maxSize);
        }
      }

    // "UWL_ADD_DYNAMIC_VIEWS" marks a top-level dynamic node and uses depth 1. The subview keyword
    // uses depth 2, so the children are filled as well.
    boolean toplevel = "UWL_ADD_DYNAMIC_VIEWS".equals(node.getReferenceGroup());
    boolean sublevels = UWL_ADD_DYNAMIC_SUBVIEWS.equals(node.getReferenceGroup());
    boolean addWeightedItemType = toplevel || sublevels;
    
    //nodes of the main tree without any dynamic reference below them also get the weighted item types
    if (!addWeightedItemType && navigationId.startsWith(MAIN_PREFIX) && !containsDynamicReference(node))
      {
        addWeightedItemType = true;
      }

    //add all additional support apps to the tree if needed -- any node, even a node with children can become a dynamic subtree
    if (addWeightedItemType)
      {
      //only top level configuration reference mean the lowest levels need to adapt, this is another depth and includes SOME main areas
      Map restoreList = new HashMap();
      if (toplevel)
        {
        //add nodes where one or more items are for the node's itemtype AND the node has a configurationGroup matching expectations
        megerAdditionalNodes(node, getViewManager(), 1, processedList, restoreList, configurationGroup, currentViewId, maxSize);
        }
      else
        {//no default menu configuration if not 
        //add nodes where one or more items are for the node's itemtype allowing the node itself to have no itemtype
        megerAdditionalNodes(node, getViewManager(), 2, processedList, restoreList, configurationGroup, currentViewId, maxSize);
        }

      if (!restoreList.isEmpty())
        {
        resetViews(node, restoreList);
        }
      }

    return node;
    }

  private void resetViews(NavigationNode node, Map restoreMap)
    {
    //go through children and reset views to previous view 
    List children = node.getChildren();
    int cSize = children.size();
    for (int i = 0; i < cSize; i++)
      {
      NavigationNode cNode = (NavigationNode) children.get(i);
      String viewname = (String) restoreMap.get(cNode.getId());
      if (viewname != null)
        {
        // Only direct children get their view name restored. An entry for a deeper node stays
        // unused.
        cNode.setAssociatedViewName(viewname);
        }
      }
    }

  private void megerAdditionalNodes(NavigationNode node, IUWLViewManager vm, int depth, final Set processedViewList, Map restoreMap,
      String configurationGroup, String currentViewId, int maxSize) throws UWLException
    {
    //if there is an association create the entries in the subtree
    boolean skipParentViewName = false;
    if (node.getAssociatedViewName() != null && node.getAssociatedViewName().trim().length() > 0)
      {//need to have a child with the same association to remove an otherwise unassociated folder
      List children = node.getChildren();
      int cSize = children.size();
      for (int i = 0; i < cSize; i++)
        {
        NavigationNode cNode = (NavigationNode) children.get(i);
        if (cNode.getAssociatedViewName() != null && cNode.getAssociatedViewName().equals(node.getAssociatedViewName()))
          {
          skipParentViewName = true;
          break;
          }
        }
      }

    
    // The depth limits recursion. 1 handles only this node, and 2 also handles its direct
    // children. Children with their own dynamic reference, or without a display name, are skipped
    // because they get their own menu.
    if (depth > 1)
      {//go one level deeper into the children
      List children = node.getChildren();
      int cSize = children.size();
      for (int i = 0; i < cSize; i++)
        {
        NavigationNode cNode = (NavigationNode) children.get(i);
        if (cNode != null && cNode.getDisplayName() != null
            && !("UWL_ADD_DYNAMIC_VIEWS".equals(cNode.getReferenceGroup()) || UWL_ADD_DYNAMIC_SUBVIEWS.equals(cNode.getReferenceGroup())))
          {
          //avoid processing of folders that will get their own menu assigned, even if it is an empty folder
          megerAdditionalNodes(cNode, vm, depth - 1, processedViewList, restoreMap, configurationGroup, currentViewId, maxSize);
          }
        }
      }

    // Each associated view name is handled at most once across the whole tree walk. Nodes without
    // a view are handled every time.
    if (node.getAssociatedViewName() == null || !processedViewList.contains(node.getAssociatedViewName()))
      {
      if (node.getAssociatedViewName() != null)
        {
        processedViewList.add(node.getAssociatedViewName());
        }
      
      // The parent has a child with the same view, so the parent's view name is cleared and
      // remembered by node id. Otherwise the view would show twice. resetViews later puts it back
      // on the matching child nodes of the top node.
      if (skipParentViewName)
        {
        restoreMap.put(node.getId(), node.getAssociatedViewName());
        node.setAssociatedViewName("");
        }
         //retrieve substitution information, assumes this list generation is for the currently logged on user an no other.
      String substituteFor = getSessionStateInformation().getSubstitutionUserId();
      String subSelection = getSessionStateInformation().getSubstitutionRadioButtonSelection();
      if (location.beDebug())
         {
         location.debugT(Logger.UWL_UI,"ServiceHelper.megerAdditionalNodes retrieved substitution selection: " + subSelection + " and substituteFor: " + substituteFor);
         }
      // Substitution selection: null or "AllItems" passes no user, "UserItems" keeps the
      // substituted user id, and any other value uses the logged-on user.
      if (subSelection == null || "AllItems".equals(subSelection))
         {
         substituteFor = null;
         }
      else if (!"UserItems".equals(subSelection))
         {//use the logged on user
         substituteFor = getUserContext().getUserId();         
         }
      
      ItemTypeCount[] itemtypeCount = null;
      IScope scope = sessionHelper.getCachedTaskScope();
      List itemTypeCached = null;
      if (scope != null)
        {
        itemTypeCached = (List) scope.get(CACHED_WEIGHTED_ITEMS);
        }
      
      // A weighted item-type list cached earlier in the scope is handed to the view manager as an
      // array. Item counts are then computed once per scope and not once per node.
      if (itemTypeCached != null)
        {
        itemtypeCount = new ItemTypeCount[itemTypeCached.size()]; 
        itemtypeCount = (ItemTypeCount[]) itemTypeCached.toArray(itemtypeCount);
        }
      
      itemtypeCount = vm.appendItemTypesWithItems(node, getUserContext(), configurationGroup, maxSize, currentViewId, substituteFor, itemtypeCount);
            
      // Only the first computed result is cached. Once a list is in the scope it is never replaced
      // here, even when later calls return different counts.
      if (itemTypeCached == null && itemtypeCount != null)
        {   
        itemTypeCached = new ArrayList();
        int itSize = itemtypeCount.length;
        for (int k = 0; k < itSize; k++)
          {
          itemTypeCached.add(itemtypeCount[k]);
          }
         if (scope != null)
           {
           scope.put(CACHED_WEIGHTED_ITEMS, itemTypeCached);
           }
        }
      }
    }

  /**
   * Verify whether the provided view is part of the configured UWL navigation
   * 
   * @param view
   * @return true if the view is configured in navigation tree notes
   * @throws UWLException
   */

  public boolean isViewInNavigation(UWLView view) throws UWLException
    {

    List navList = getViewManager().getNavigationNodesUsingViewName(view.getName(), getUserContext());
    if (navList == null || navList.isEmpty())
      {
      return false;
      }

    return true;

    }

  /**
   * Perform update of the view on UWL service, the view id should be provided
   * 
   * @param view updated view definition
   * @throws UWLException if UWL service exception occurs
   */
  public void updateView(UWLView view) throws UWLException
    {
    getViewManager().updateView(view, getUserContext());
    }

  /**
   * Add new view to UWL navigation tree
   * 
   * @param view definition. View ID should be null and the view name should be unique
   * @throws UWLException if UWL service exception occurs
   */
  public NavigationNode addToPersonalNode(UWLView view) throws UWLException
    {
    return getViewManager().addToPersonalNode(getUserContext(), view);
    }

  /**
   * Delete view from UWL Service
   * 
   * @param view to delete (view id should be provided)
   * @throws UWLException
   */

  public void deleteView(UWLView view) throws UWLException
    {
    getViewManager().deleteView(view, getUserContext());
    }

  /**
   * Invalidate the cache for the specified view and retrieve the result from the UWL Service
   * 
   * @param view UWL view
   * @param qp query properties
   * @param filter filter to apply to the result
   * @return list of items
   * @throws UWLException if UWL service exception occurs
   */
  public QueryResult refreshCacheAndGetItems(UWLView view, QueryProperties qp, CompoundExpression filter) throws UWLException
    {
    boolean flag = isBackEndConnectionsAllowed();

    //allowing back end connections makes sure the items are read from the
    //back end system
    UWLContext ctx = getUserContext();
    // Back-end access is switched on only for the refresh call and then set back to the earlier
    // value.
    ctx.setAllowBackEndConnections(true);

    QueryResult qr = getItemManager().refreshCacheAndGetItems(ctx, view, qp, filter);
    ctx.setAllowBackEndConnections(flag);

    return qr;
    }

  /**
   * Invalidates the cached query result for the given object
   */
  public void clearCachedQueryResult(String objectName)
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    scope.put("cachedQueryResultFor" + objectName, null);
    }
  
  /**
   * Retrieve the result from the UWL Service or from cache
   * 
   * @param view UWL view
   * @param qp query properties
   * @param filter filter to apply to the result
   * @return list of items
   * @throws UWLException if UWL service exception occurs
   */
  public QueryResult getItemsForView(UWLView view, QueryProperties qp, CompoundExpression filter) throws UWLException
    {
    QueryResult qr = getItemManager().getItemsForView(getUserContext(), view, qp, filter);

    return qr;
    }

  /**
   * Retrieve the distinct values of an attribute for the view. For item type attributes the values are taken
   * from the view's item types, cut at the first dot after position 5, and sorted in the direction of the first sort column.
   */
  public List getAttributeListForView(UWLView view, QueryProperties qp, CompoundExpression filter, String attributeId)
      throws UWLException
    {
    if (attributeId != null && attributeId.startsWith("itemType"))
      {      
      List values = new ArrayList();
      String[] itemTypes = view.getItemTypes();//all this view's itemtypes
      Map tree = new TreeMap();
      // The loop runs backwards, but the TreeMap sorts anyway, so the direction has no effect on
      // the result.
      for (int i = itemTypes.length - 1; i >= 0; i--)
      {
      String data = itemTypes[i];
      // Item types are cut at the first dot found at index 5 or later. Example:
      // "uwl.task.webflow.x" has dots at 3 and 8, so it becomes "uwl.task". A type with no such
      // dot is kept whole.
      if (data.indexOf(".",5) > 0)
        {
        data = data.substring(0,data.indexOf(".",5));//gets the starting part of each itemType as that's what it is displayed in the header           
        }
      // The TreeMap key removes duplicates after truncation and keeps the values in natural string
      // order.
      tree.put(data, data);//distinct elements are added only once and kept sorted
      }
     Iterator it = tree.values().iterator();
     // A descending first sort column reverses the order by inserting each value at the head of
     // the list. Without query properties or sort columns, the order is ascending.
     if (qp != null && qp.getSortAscending().length>0 && !qp.getSortAscending()[0])
       {
         while (it.hasNext()) {
           values.add(0, it.next());
         }       
       }
     else 
       {
         while (it.hasNext()) {
           values.add(it.next());
         }
       }
      return values;
      }
    
    return getItemManager().getDistinctAttributeValuesForView(getUserContext(), view, qp, filter, attributeId);
    }


  /**
   * Retrieve the result from the UWL Service or from cache
   * 
   * @param itemType item type whose items are requested.
   * @param qp
   * @param filter
   * @return
   * @throws UWLException
   */
  public QueryResult getItemsForItemType(String itemType, QueryProperties qp, CompoundExpression filter) throws UWLException
    {
    return getItemManager().getItemsForItemType(getUserContext(), itemType, qp, filter);
    }

  /**
   * Retrieve the result from the UWL Service or from cache
   * 
   * @param search search text
   * @param view UWL view
   * @param qp query properties
   * @param filter filter to apply to the result
   * @return list of items
   * @throws UWLException if UWL service exception occurs
   */
  public QueryResult search(String search, UWLView view, QueryProperties qp, CompoundExpression filter) throws UWLException
    {
    return getItemManager().search(getUserContext(), search, view, qp, filter);
    }

  /**
   * Retrieve total items count and emphasized items count from UWL Service for provided view
   * 
   * @param view UWL view
   * @param configGroup config group to get the included list of itemTypes and include them into the query (for folders)
   * @return pair of total items in view and number of emphasized items in this view
   * @throws UWLException if UWL service exception occurs
   */
  public int[] getTotalAndEmphasizedItemCountForView(UWLView view, String configGroup) throws UWLException
    {
    //TODO need to make sure the users I substitute for are the same as the users I enlist here (requires new filter type).
    WDSessionStateInfo ssi = getSessionStateInformation();
    String selection = ssi.getSubstitutionRadioButtonSelection();
    if (location.beDebug())
       {
       location.debugT(Logger.UWL_UI,"ServiceHelper.getTotalAndEmphasizedItemCountForView retrieved substitution selection: " + selection + " with substitutionUserId: " + ssi.getSubstitutionUserId());
       }
    String userId = null;
    
    // "MyItems", compared ignoring case, or no selection counts the logged-on user's items.
    // "UserItems" counts the substituted user's items. Any other selection passes a null user id.
    if (selection == null || "MyItems".equalsIgnoreCase(selection))
       {//use the logged on user from the context
       try
         {
         userId = getUserContext().getUserId();
       
         }
       catch(UWLException e)
          {
          Logger.logException(location,Logger.UWL_UI,e);
          // no userId passed then this should default to the Context's userId
          }         
       }
    else if ("UserItems".equalsIgnoreCase(selection))
       {//use other substituted user
       userId = ssi.getSubstitutionUserId();
       
       }
    //otherwise no user id is passed
    
    return getItemManager().getTotalAndEmphasizedItemCountForView(getUserContext(), view, configGroup, userId);
    }


  public boolean isActionLaunchable(Action action, long itemId)throws UWLException
    {
    // TODO: make use of weak hash map of items rather than getItemById
    Item item = null;
    // Negative item ids mean no item. The check then runs with a null item.
    if (itemId >= 0)
    {
      // get the item
      item = getHollowItem(itemId);
    }
    return isActionLaunchable(action, item);
    }
  
  public boolean isActionLaunchable(Action action, Item item)throws UWLException
    {
    return getItemManager().isActionLaunchable(getUserContext(), item, action);
    }
  
  /**
   * Get the Action URL 
   * @param action
   * @param itemId
   * @return String url
   */
  public String getActionUrl(Action action, long itemId, Map properties)	throws UWLException
  {
    // TODO: make use of weak hash map of items rather than getItemById
	Item item = null;
	// A negative id gives a null item. Otherwise the hollow item is read with all attributes, so
	// the URL can be built from attribute values.
	if (itemId >= 0)
	{
	  // get the item
      item = getHollowItem(itemId, true);
	}
	return getActionUrl(action, item, properties);

  }
  
  /**
   * Get the Action URL 
   * @param action
   * @param item
   * @return String url
   */
  //TODO Url caching?? check fav button
  public String getActionUrl(Action action, Item item, Map properties)	throws UWLException
  {
	return getItemManager().getActionUrl(getUserContext(), item, action, properties );
  }
  
  //remove the cached actions of the item
  private void clearCachedActions(long internalItemId)
    {
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null)
      {
      scope.put(CACHED_ALLACTIONS_PREFIX + internalItemId, null);
      }
    }

  /**
   * Invoke action to be performed for provided item. Sometimes the UnifiedWorkList.this.getActionHandler(internalItemId, action) or UWL
   * service API methods to launch UWL service default action can result in exception due to SP compatibility issues. UWL service API
   * method isActionLaunchable can be used.
   * 
   * @param action to be invoked
   * @param item item UWL id
   * @param properties to be passed to service
   * @return status of the performed action
   * @throws UWLException if UWL Service exception occurs
   */
  public ProviderStatus[] executeAction(Action action, long item, Map properties) throws UWLException
    {
    // Cached actions are dropped before executing, so the next action lookup reflects the state
    // after the action.
    clearCachedActions(item);

    ProviderStatus[] status = new ProviderStatus[1];

    ProviderStatus ps = getItemManager().performAction(getUserContext(), item, action, properties);
    status[0] = ps;

    // The single status is wrapped in an array. A null status from the service gives null, not an
    // array holding null.
    return ((ps != null) ? status : null);

    }

  /**
   * Invoke action to be performed for provided item. Sometimes the UnifiedWorkList.this.getActionHandler(internalItemId, action) or UWL
   * service API methods to launch UWL service default action can result in exception due to SP compatibility issues. UWL service API
   * method isActionLaunchable can be used.
   * 
   * @param action to be invoked
   * @param item UWL item
   * @param properties to be passed to service
   * @return status of the performed action
   * @throws UWLException if UWL Service exception occurs
   */
  public ProviderStatus executeAction(Action action, Item item, Map properties) throws UWLException
    {
    clearCachedActions(item.getInternalId());
    return getItemManager().performAction(getUserContext(), item, action, properties);
    }
  
  /**
   * Invoke action to be performed for provided item list. Sometimes the UnifiedWorkList.this.getActionHandler(internalItemId, action)
   * can result in exception due to SP compatibility issues.
   * 
   * @param action to be invoked
   * @param items UWL item ids
   * @param properties to be passed to service
   * @return status of the performed action
   * @throws UWLException if UWL Service exception occurs
   */
  public ProviderStatus[] executeAction(Action action, long[] items, Map properties) throws UWLException
    {
    // TODO: hint user that background processing is still running or colorize items in table that are executing
    
    // clear the cache for all items
    if( items != null ){
      // The cache is cleared for every id, even for group actions where only the first id is
      // executed.
      for( int i = 0; i < items.length; i++ )
        {
        clearCachedActions( items[i] );
        }
    }
 
    // for group actions only the first should be passed for now
    if( action instanceof GroupAction )
      {
      ProviderStatus[] status = new ProviderStatus[1];
      if( items != null && items.length > 0)
        {
        ProviderStatus ps = getItemManager().performAction(getUserContext(), items[0], action, properties);
        status[0] = ps;
        return ((ps != null) ? status : null);
        }
      }
    else if( action != null )
      {
      // performs action on all items
      return getItemManager().performAction( getUserContext(), items, action.getName(), properties );
      }
  
    return null;
    }
  
  // grouped actions of the last requested item
  private Map groupActionMap = null;
  /**
   * -1 marks that no grouped action map has been built yet.
   */
  private long groupActionItemId = -1;
  // exclude list the grouped action map was built with
  private Set groupActionExcludeList = null;
  
  static {
    // register the portal event launcher as action handler
    PortalEventLauncher pel = new PortalEventLauncher();
    // The portal event launcher is registered under its own id, which action handler names must
    // match.
    availableActionHandlers.put(pel.getId(), pel);
  }
  
  /**
   * @param groupName may be <code>null</code>
   * @param item
   * @return all actions with the associated group names
   */
  public List getActionByGroup(String groupName, Item item, Set excludeList)
    {
    if (groupName == null)
      {
      // A null group name is mapped to the literal "null" key used for ungrouped actions. The
      // result is null when no such group exists.
      groupName = NULL_STRING;
      }
    return (List) getAllActionByGroups(item, excludeList).get(groupName);
    }

  /**
   * @return map of the form [actionGroup, List&lt;Action&gt;]
   */
  public Map getAllActionByGroups(Item item, Set excludeList)
    {
    // reuse the map while the item does not change
    if (groupActionMap != null && item.getInternalId() == groupActionItemId
        && (excludeList == null ? groupActionExcludeList == null : excludeList.equals(groupActionExcludeList)))
      {
      return groupActionMap;
      }

    groupActionMap = new HashMap();
    // The map and the item id are replaced together. A later call for another item always rebuilds
    // the map.
    groupActionItemId = item.getInternalId();
    groupActionExcludeList = (excludeList == null) ? null : new HashSet(excludeList);

    // The grouped map is built from the display-ordered list, so the order within each group
    // follows display priority.
    List actions = getAllActionsForItemInDisplayOrder(item, excludeList);

    // create map of the actions with the same group name
    int size = actions.size();
  
    for (int i = 0; i < size; i++)
      {
      Action a = (Action) actions.get(i);

      String groupName = a.getGroupName();
      // Blank or missing group names all share the "null" key, the same key getActionByGroup uses
      // for a null groupName.
      if (groupName == null || groupName.trim().length() == 0)
        {
        groupName = NULL_STRING;
        }

      List groupList = (List) groupActionMap.get(groupName);
      if (groupList == null)
        {
        groupList = new ArrayList();
        groupList.add(a);
        groupActionMap.put(groupName, groupList);
        }
      else if( a.isDefaultGroupAction() ) 
        {
        // special ordering for default action
        groupList.add(0, a);
        }
      else
        {
        groupList.add(a);
        }
      }

    return groupActionMap;
    }

  /**
   * @param item
   * @return list of all item actions in display order
   */
  public List getAllActionsForItemInDisplayOrder(Item item, Set excludeList)
    {
    return getAllActionsForItemInDisplayOrder( item, excludeList, false );
    }
 
  public List getAllUserDecisionActionsForItem(Item item, Set excludeList)
    {
    List userDecisionActions = new ArrayList();
    Map actionMap = getAllActionsForItem(item, true);
    // When the action map has a "GroupAction" entry, only that entry is returned, unless it is
    // excluded. Then the list is empty, and the individual actions are not consulted.
    if (actionMap != null && actionMap.get("GroupAction") != null)
      {
      if (!excludeList.contains("GroupAction"))
        {
        userDecisionActions.add(actionMap.get("GroupAction"));
        }
      }
    else
      {
      List actionList = getAllActionsForItemInDisplayOrder(item, excludeList, actionMap);
      if (actionList != null && actionList.size() > 0)
        {
        Iterator it = actionList.iterator();
        while (it.hasNext())
          {
          Action a = (Action) it.next();
          // Only group actions not handled by the UI action handler count as user decisions.
          if (a != null && !"UIActionHandler".equals(a.getHandler()) && a.isGroupAction())             
            {
            userDecisionActions.add(a);
            }
          }
        }
      }
    
    return userDecisionActions;
   }
   
   
  /**
   * @param item
   * @return list of all item actions in display order
   */
  public List getAllActionsForItemInDisplayOrder(Item item, Set excludeList, boolean forceConnection)
    {
    return getAllActionsForItemInDisplayOrder(item, excludeList, getAllActionsForItem(item, forceConnection));
    }

  /**
   * @param item
   * @return list of all item actions in display order
   */
  private List getAllActionsForItemInDisplayOrder(Item item, Set excludeList, Map actions)
    {
    // mapping of priorities
    // actions without display priority get 0
    
    List list = Collections.EMPTY_LIST;
    
    // A null or empty action map yields the shared immutable empty list. Callers must not add to
    // the returned list in that case.
    if( actions == null || actions.isEmpty() ) return list;
    
    // prepare for priority ordering
    Comparator numberCompare = new NumberComparator(true); // true means ascending order
    
    // The TreeMap orders the action buckets by numeric value of the priority string, ascending.
    // Links in subprocess actions ("-10") come first, then actions without a priority ("0"), then
    // other subprocess actions ("10").
    Map priorityList = new TreeMap(numberCompare );
    
    // create the distinct table
    for (Iterator it = actions.keySet().iterator(); it.hasNext();)
      {
      // Each action lands in exactly one priority bucket. Within a bucket, order follows the
      // iteration order of the incoming action map.
      Action a = (Action) actions.get(it.next());

      if (excludeList == null || !excludeList.contains(a.getName()))
        {
        // skip actions with the exclude handler
        String actionHandler = a.getHandler();
        // Actions with this handler are dropped before any priority is read, so an exclude list is
        // not needed for them.
        if( "uwlExcludeAction".equals(actionHandler))
          {
          continue;
          }
        String displayPriority = a.getProperty("display_order_priority");
        if( displayPriority == null )
          {
          displayPriority = "0";
          }
        else if ("uwlExcludeFromPreviewDetail".equals(displayPriority) ){
            continue;
          }
        else
          {
          // specialhandling in case of subprocess
          if ("uwlSubprocessRunningOnly".equals(displayPriority) )
            {
            // Subprocess-only actions are kept only when the item has a running or present
            // subprocess. "viewParentProcess" is also dropped when the item has no parent item id.
            if (!(isSubProcessRunning(item) || item.hasSubProcess())
                || "viewParentProcess".equals(a.getName()) && item.getParentItemId() == null)
              {
              continue;
              }
            // links come first
            String aType = a.getProperty("type");
            if( aType != null && aType.equalsIgnoreCase("link"))
              {
              displayPriority = "-10";
              }
            else
              {
              // use any non link action with priority 10
              displayPriority = "10";
              }
            }
          }

        // get the list for this order
        List actionList = (List)priorityList.get(displayPriority);
        if( actionList == null ){
          actionList = new ArrayList();          
          priorityList.put(displayPriority, actionList);
        }
        actionList.add(a);
        }
      }
    
    // fill the list
    if( !priorityList.isEmpty() )
      {
      list = new ArrayList();
      
      // add some priority order
      for( Iterator it = priorityList.values().iterator(); it.hasNext(); )
        {
        List actionMap = (List)it.next();
        for (Iterator actionIterator = actionMap.iterator(); actionIterator.hasNext();)
          {
          Action action = (Action) actionIterator.next();
          // Null actions are skipped so the result holds only real Action objects.
          if( action != null )
            {
            list.add(action);
            }
          }
        }
      }
    
    return list;
    }
  /**
   * Get history for item.
   * 
   * @param item Unified Work List item
   * @return work log containing the history.
   */

  public WorkLog getHistoryForItem(Item item)
    {
    if (item == null)
      {
      return null;
      }
    try
      {
      UWLContext ctx = getUserContext();
      WorkLog history = null;

      history = getItemManager().getHistoryForItem(ctx, item);

      return history;
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      location.warningT(Logger.UWL_UI, "Unable to get history data for itemId " + item.getInternalId() + ": " + e.getMessage());
      return null;
      }
    }

  public List getAllActionsForSupportPage(Item item)
    {
    Map actions = getAllActionsForItem(item, true);
    List list = new ArrayList();
    if (actions != null && !actions.isEmpty())
      {
      // Unlike the display-order methods, this list is unfiltered and unordered. It includes
      // excluded and hidden actions.
      list.addAll(actions.values());
      }
    return list;
    }

  /**
   * Get All actions for item
   * @param item UWL item
   * @return Map actions
   */
  private Map getAllActionsForItem(Item item, boolean forceConnection)
    {
    if (item != null)
      {

      IScope scope = sessionHelper.getCachedTaskScope();
      long internalItemId = item.getInternalId();

      // get the connectorID
      String connectorId = item.getConnectorId();

      // set to go for minimal actions in the BTM case
      if (forceConnection && scope != null && "BTMConnector".equalsIgnoreCase(connectorId))
        {
        forceConnection = false;
        }

      // get the actions if they are cached
      if (!forceConnection && scope != null)
        {
        Object actionsList = scope.get(CACHED_ALLACTIONS_PREFIX + internalItemId);
        if (actionsList instanceof Map)
          {
          return (Map) actionsList;
          }
        }

      try
        {
        boolean forceLoadOnIncompleteItem = false;
        UWLContext ctx = getUserContext();
        Map actions = null;
        if (!forceConnection)
          {
          // retrieve the action from cache if background processing is not allowed
          if (!ctx.isBackEndConnectionsAllowed() && !item.isIncomplete())
            {
            // background processing is not allowed in this phase
            forceLoadOnIncompleteItem = true;
            }
          actions = getItemManager().getAllActionsForItem(ctx, item);
          }

        // A forced read always goes to the back end. The previous flag is put back right after the
        // call returns normally.
        if (forceConnection || (forceLoadOnIncompleteItem && item.isIncomplete()))
          {
          boolean flag = ctx.isBackEndConnectionsAllowed();
          ctx.setAllowBackEndConnections(true);
          actions = getItemManager().getAllActionsForItem(ctx, item);
          ctx.setAllowBackEndConnections(flag);
          }
        if (scope != null)
          {
          // The result is cached under the item id even when it is null. On a later call a null
          // entry is not a Map, so the actions are fetched again.
          scope.put(CACHED_ALLACTIONS_PREFIX + internalItemId, actions);
          }
        return actions;
        }
      catch (UWLException e)
        {
        Logger.logException(location, Logger.UWL_UI, e);
        location.warningT(Logger.UWL_UI, "Unable to get All actions for itemId " + e.getMessage());
        }
      }
    // A null item, or a service exception, yields the shared immutable empty map.
    return Collections.EMPTY_MAP;
    }

  /**
   * Retrieve action for provided item id and action name
   * 
   * @param itemId item id
   * @param actionName action name
   * @return UWL Action
   */
  public Action getActionForItem(long itemId, String actionName)
    {
    if (actionName == null)
      {
      //avoid NPE when trying to get hash entery or null
      return null;
      }
    try
      {
      // The full item is loaded before the lookup. A failure there is logged and yields null.
      return getActionForItem(getItemById(itemId), actionName);
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      location.warningT(Logger.UWL_UI, "Unable to get action for itemId " + itemId + " " + e.getMessage());
      return null;
      }
    }

  /**
   * Retrieve action for provided item and action name
   * 
   * @param UWL item
   * @param action name
   * @return Action
   */
  public Action getActionForItem(Item item, String actionName)
    {

    if (actionName == null)
      {
      //avoid NPE when trying to get hash entery or null
      return null;
      }

    try
      {
      //if we are dealing with action actionName that we expect to be an actionOnly (based on our modeling in controller usage, then we should get the action directly from the service.
      if (item == null || getActionDirectly.contains(actionName))
        {
        return getItemManager().getActionForItem(getUserContext(), item, actionName);
        }
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      location.warningT(Logger.UWL_UI, "Unable to get action for itemId " + e.getMessage());
      }

    //read the actions without forcing a back end connection
    Map actionMap = getAllActionsForItem(item, false);
    if (actionMap != null)
      {
      return (Action) actionMap.get(actionName);
      }
    return null;
    }

  /**
   * Populate attachments for Item.
   */
  public void populateAttachments(Item item, Attachment atts) throws UWLException
    {

    boolean flag = isBackEndConnectionsAllowed();
    UWLContext userContext = getUserContext();
    userContext.setAllowBackEndConnections(true);

    // Back-end access is enabled only for filling the attachment content and then set back.
    getItemManager().populateAttachmentContent(userContext, item, atts);

    userContext.setAllowBackEndConnections(flag);
    }

  /**
   * Populate Attachments for the item from back end
   * @param item UWL item
   * @param atts attachements to be populated
   * @throws UWLException
   */
  public void populateAttachments(Item item, Attachment[] atts) throws UWLException
    {
    boolean flag = isBackEndConnectionsAllowed();
    UWLContext userContext = getUserContext();
    userContext.setAllowBackEndConnections(true);

    getItemManager().populateAttachmentContents(userContext, item, atts);

    userContext.setAllowBackEndConnections(flag);
    }

  /**
   * Get attachment content for the attachment with given attachment ID
   * 
   * @param itemId UWL item Id
   * @param attachmentID ID of the attachment
   */
  public Attachment getAttachmentById(long itemId, String attachmentID) throws UWLException
    {
    // The attachment is fetched by item id with the current context flag, without forcing back-end
    // access.
    return getItemManager().getPopulatedAttachment(getUserContext(), itemId, attachmentID);
    }

  /**
   * Get default action for item whose ID is provided
   * 
   * @param itemId item ID
   * @return Action default action for the item
   */
  public Action getActionDefaultForItem(long itemId)
    {
    try
      {
      return getActionDefaultForItem(getHollowItem(itemId));
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      location.warningT(Logger.UWL_UI, "Unable to get default action for itemId " + itemId + " " + e.getMessage());
      }
    return null;
    }

  /**
   * Get default action for provided item
   * 
   * @param UWL item
   * @return Action default action for the item
   */
  public Action getActionDefaultForItem(Item item)
    {
    try
      {
      return getItemManager().getDefaultActionForItem(getUserContext(), item);
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      location.warningT(Logger.UWL_UI, "Unable to get default action for " + item.getItemType() + " " + e.getMessage());
      }
    return null;
    }

  /**
   * Indicates whether the item is running as part of subprocess
   * 
   * @return true if the item is a subprocess item
   */
  public boolean isSubProcessRunning(Item item)
    {
    boolean isRunning = false;
    if (item != null)
      {
      isRunning = item.hasSubProcess();

      // additional check for subprocess within WF-Node
      if (isRunning && item.getAttribute(SUB_PROCESS_FLAG) != null && "1".equals(item.getAttribute(SUB_PROCESS_FLAG).getStringValue()))
        {
        isRunning = false;
        }
      }

    return isRunning;
    }

  /**
   * Update the passed items (mark as read)
   * 
   * @param itemId of the item
   */
  public void setItemAsRead(long itemId)
    {
    try
      {
      Item item = getItemById(itemId);
      // Already-read items are skipped, so no "markAsRead" action is executed for them.
      if (item != null && !item.isRead())
        {
        Action action = getActionForItem(item, "markAsRead");
        if (action != null)
          {
          executeAction(action, item, null);
          }
        else if (bTraceDebug)
          {
          location.debugT(Logger.UWL_UI, "No markAsRead action found for the specified item.");
          }
        }
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      }
    }

  /**
   * Set the flag for connections
   * 
   * @param flag
   */
  public void setAllowBackEndConnections(boolean flag)
    {
    // The session state stores the inverse, a delay flag, so allowing connections clears the
    // delay.
    getCachedSessionStateInformation().setDelayConnectionTime(!flag);
    }

  /**
   * Indicate whether user context is currently allowing reading items from back end 
   * @return true if items are read directly from source system
   */
  public boolean isBackEndConnectionsAllowed()
    {
    // If the user context cannot be read, back-end connections count as allowed.
    boolean flag = true;
    try
      {
      flag = getUserContext().isBackEndConnectionsAllowed();
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      }
    return flag;
    }

  /**
   * @return set of substituted users
   */
  public Set getSubstitutionUsers()
    {
    Set SubstitutedUserSet = null;

    //use the itemmanager to perform this action
    try
      {
      if (bTraceDebug)
        {
        location.debugT(Logger.UWL_UI, "Get Substituted user list from the UWL service");
        }

      SubstitutedUserSet = getItemManager().getSubstitutedForUsersWithItems(getUserContext(), null);

      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      // On failure an immutable empty set is returned, so callers never get null from this path.
      SubstitutedUserSet = Collections.EMPTY_SET;
      }

    if (bTraceDebug)
      {
      location.debugT(Logger.UWL_UI, "Substituted user list has " + SubstitutedUserSet.size() + " user(s)");
      }
    return SubstitutedUserSet;
    }

  /**
   * Invoke action to mark item as launched
   * 
   * @param itemId
   */
  public void markItemAsLaunched(long itemId)
    {
    try
      {
      markItemAsLaunched(getItemById(itemId));
      }
    catch (UWLException e)
      {
      Logger.logException(location, Logger.UWL_UI, e);
      }
    }

  /**
   * Invoke action to mark item as launched
   * 
   * @param item UWL item
   */
  public void markItemAsLaunched(Item item)
    {

    if (item != null)
      {
      try
        {
        // The "markAsLaunched" action is always asked from the service directly, bypassing the
        // cached action map.
        Action launched = getItemManager().getActionForItem(getUserContext(), item, "markAsLaunched");
        if (launched != null)
          {
          getItemManager().performAction(getUserContext(), item, launched, null);
          }
        else if (bTraceDebug)
          {
          location.debugT("The action mark as launched not found for item id " + item.getInternalId());
          }
        }
      catch (UWLException e)
        {
        Logger.logException(location, Logger.UWL_UI, e);
        }
      }
    }

  
  public IActionHandler getActionHandler(long item, Action action)
    {

    IActionHandler ah = null;

    String handler = action.getHandler();
    //TODO if we get a hashmap per view, how do we know which view is used -- how do you intend to mark item as launched? will we run into conflicts?
    
    ah = (IActionHandler) availableActionHandlers.get(handler);

    return ah;
    }
  
  
  public ProviderStatus launchUIAction(long id, Action action, IActionHandler ah, Map properties) throws UWLException
   {

    Item item = getItemById(id);
    // for now mark as launched
    markItemAsLaunched(item);

    // collect the action properties from the item manager
    Map actionProperties = getItemManager().getActionProperties(getUserContext(), item, action, properties, ah.needsItemValidation());

    // call the action handler
    return ah.performAction(getUserContext(), item, action, actionProperties);
    }
  
  
  /**
   * Fire item selection event with parameters: internalId, externalId, systemId and connectorId
   * 
   * @param item UWL API Item
   */
  public void fireSelectedRowEvent(Item item)
    {
    try {

      StringBuffer parameters = new StringBuffer();

      // build the event parameters
      synchronized (parameters)
        {
        if (item == null)
          {
          // Without an item, the event still fires, with -1 ids and "null" for system and
          // connector.
          parameters.append("internalId=").append(-1);
          parameters.append("&").append("externalId=").append(-1);
          parameters.append("&").append("systemId=").append(NULL_STRING);
          parameters.append("&").append("connectorId=").append(NULL_STRING);
          }
        else
          {
          boolean flag = isBackEndConnectionsAllowed();
          UWLContext ctx = getUserContext();
          ctx.setAllowBackEndConnections(false);
          ctx.setAllowBackEndConnections(flag);

          parameters.append("internalId=").append(item.getInternalId());
          parameters.append("&").append("externalId=").append(item.getExternalId());
          parameters.append("&").append("systemId=").append(item.getSystemId());
          parameters.append("&").append("connectorId=").append(item.getConnectorId());
          }
        }

      if (bTraceDebug)
        {
        location.debugT(Logger.UWL_UI, "Fire row selection event urn:com.sap.netweaver.bc.uwl.ui-itemSelected"
            + " for item (" + parameters.toString() + ")");
        }
      // The parameters have the form "internalId=..&externalId=..&systemId=..&connectorId=..".
      // Runtime and service exceptions are logged so that firing the event never aborts the
      // caller.
      WDPortalEventing.fire("urn:com.sap.netweaver.bc.uwl.ui", "itemSelected", parameters.toString());

      }
    catch (RuntimeException t)
      {
      Logger.logException(location, Logger.UWL_UI, t);
      }
    catch (UWLException t)
      {
      Logger.logException(location, Logger.UWL_UI, t);
      }
    }

  /**
   * Obtain item type config name
   * @param item 
   * @return name of configuration
   */
  public String getItemConfigName(Item item)
    {
    String confName = null;
    if (item != null)
      {
      try
        {
        // The configuration name is the item type's namespace. It is null when the item is null,
        // the type is unknown, or the lookup fails.
        ItemType it = getConfigurationManager().getItemType(item.getItemType());
        if (it != null)
          {
          confName = it.getNamespace();
          }
        }
      catch (UWLException e)
        {
        Logger.logException(location, Logger.UWL_UI, e);
        }
      }

    return confName;
    }
  
  /**
   * Register event listener for the service
   */
  public void registerEventListener(IUWLEventListener listener) throws UWLException
    {

    UWLContext context = getUserContext();
    context.getSession().setEventListener(listener);

    }

  /**
   * Method to check if the current user has substitution rules active
   * 
   * @return indicates if the user has substitution rules active
   */
  public boolean hasSubstitutionRulesActive()
    {

    // The service is asked only while the session has not yet checked for rules. After that check,
    // this method returns false.
    if (!getSessionStateInformation().hasCheckedSubstitutionRulesActive())
      {
      try
        {

        Boolean test = getSubstitutionManager().hasExistingSubstitutionDefined(getUserContext());
        // A null answer from the service counts as no active rules.
        return ((test == null) ? false : test.booleanValue());

        }
      catch (UWLException e)
        {
        Logger.logException(location, Logger.UWL_UI, e);
        return false;
        }

      }

    return false;
    }

  /**
   * @param user user
   * @param defaultValue is the default value for the undefined users
   * @return string user display name, last name or firstname or default name
   */
  public static String getUserDisplayName(IUser user, String defaultValue)
    {

    if (user == null)
      {
      return defaultValue;
      }
    
    StringBuffer displayName = new StringBuffer();

    String firstName = user.getFirstName();
    String lastName = user.getLastName();
    String userDisplayName = user.getDisplayName();
    // A display name always takes precedence. Otherwise "Last, First" when both are non-blank, for
    // example "Doe, Jane", then whichever single name is non-blank, then the default.
    if (userDisplayName != null)
      {
      displayName.append(userDisplayName);
      }
    else if (firstName != null && lastName != null && firstName.trim().length() > 0 && lastName.trim().length() > 0)
      {
      displayName.append(lastName).append(", ").append(firstName);
      }
    else if (lastName != null && lastName.trim().length() > 0)
      {
      displayName.append(lastName);
      }
    else if (firstName != null && firstName.trim().length() > 0)
      {
      displayName.append(firstName);
      }
    else
      {
      displayName.append(defaultValue);
      }

    return displayName.toString();
    }

  /**
   * Register notification for an item coming from a webflow system using a connector communicating over RFC 
   * @param item
   */
  public void registerNotification(Item item)
    {
    if (item != null)
      {
      try
        {
        UWLContext context = getUserContext();

        if (bTraceDebug)
          {
          location.debugT(Logger.UWL_UI, "Registering notification for internalItemID: " + item.getInternalId() + "and for userId "
              + context.getUserId() + ".");
          }

        IRFCNotificationListener notificationListener = getWebflowConnector().getNotificationListener();
        notificationListener.registerRFCNotification(item, context);

        if (bTraceDebug)
          {
          location.debugT(Logger.UWL_UI, "Notification registered successfully for internalItemID: " + item.getInternalId()
              + "and for userId " + context.getUserId() + ".");
          }

        }
      catch (UWLException e)
        {
        Logger.logException(location, Logger.UWL_UI, e);
        location.warningT(Logger.UWL_UI, "Notification registration failed for item with internalID " + item.getInternalId() + ": "
            + e.getMessage());
        }
      }
    }
  
  /**
   * Check if the given item comes from a web flow connector
   * 
   * @param item
   * @return boolean true if the item comes from a web flow connector
   */
  public boolean isWebflowItem(Item item)
    {
    if (item != null)
      {
      if (bTraceDebug)
        {
        location.debugT(Logger.UWL_UI, "Check if item with internalId " + item.getInternalId() + " is coming from a webflow connector.");
        }
      
      // check if item is coming from a web flow connector
      if ("WebFlowConnector".equalsIgnoreCase(item.getConnectorId()))
        {
        return true;
        }
      }
      
    return false;
    }
 
  public boolean isRealTimeRefreshOnForSystem(final String systemId)
  {
    // check if the configuration allows for automatic notification
    // autoRefreshEnabled=true
    final Map configurations = uwlService.getPropertiesManager().getConfigurations();
    // Connector settings are keyed as "<systemId>@WebFlowConnector". Only the exact string "true"
    // for "autoRefreshEnabled" turns real-time refresh on.
    final HashMap connectorProperties = (HashMap) configurations.get(systemId + "@WebFlowConnector");
    
    if (connectorProperties != null && "true".equals(connectorProperties.get("autoRefreshEnabled")))
      {
      return true;
      }

    return false;
  }
  
}
