/*
 * Resolves UWL views and navigation nodes for one user, preferring the user's personalized copies
 * over the central configuration, and builds dynamic navigation children from item type counts.
 * Views returned by getView pass through initializeView, which merges item-type actions and global
 * display attributes into the view once and then flags it. The names of personalized views and the
 * root personalized navigation node are cached in the UWLSession. The add and delete methods write
 * through the configuration admin first and then adjust that session cache. Dynamic item-type
 * nodes are offered only for item types not already shown by the surrounding navigation tree.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.IUWLViewManager;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IPrincipal;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public final class ViewManager implements IUWLViewManager {
  /**
   * Separators used to build the ids of personal child nodes as personalId + "-" + namespace + ":"
   * + view name; namespace "ns" and view "v1" give "uwlPersonalViews-ns:v1".
   */
  private static final String CHAR_VIEW_SEPERATOR = ":"; 
  private static final String CHAR_SEPERATOR = "-";

  protected ViewManager(SingletonsManager pm) {
  }
  
  /**
   * Logging location shared by all methods for debug traces and for exceptions reported through
   * Logger.
   */
  private static final Location location = Location.getLocation(ViewManager.class.getName());

  /**
   * Returns the names of the user's personalized views, loading them into the session on first use.
   */
  private Set /* of Strings */ initPersonalizedViews(UWLContext context) {
    // Every call re-enables the personalized navigation lookup, which
    // getRootPersonalizedNavigationNode turns off when the configuration holds no personal root
    // node.
    UWLSession session = TaskUtils.contextToSession(context);
    session.setPersonalizedNavigationNodePossible(true);
    Set set = session.getPersonalizedViewNames();
    // The cached set is returned itself, so callers that add or remove names are changing the
    // session copy directly.
    if (set != null) {
      return set;
    }
    String[] viewIds = null;
    try {
      viewIds = TaskUtils.contextToConfig(context).getPersonalizedViewIds(context.getUserId());
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e, 
          " Unable to read personalized Views");
      // Nothing is stored in the session on failure, so the next call reads the configuration
      // again.
      return Collections.EMPTY_SET;
    }
    // The loaded ids are copied into a mutable HashSet and kept in the session for later add and
    // remove calls.
    set = new HashSet();
    for (int i = 0; i < viewIds.length; i++) {
      set.add(viewIds[i]);
    }
    session.setPersonalizedViewNames(set);
    return set;
  }

  private void addPersonalizedView(UWLContext context, UWLView view) {
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    IUWLConfigurationAdmin admin = config.getConfigAdmin(context);
    try {
      if (location.beDebug()) {
        location.debugT("Save view for user " + context.getUserId());
        location.debugT("View for user " + view.getName());
      }
      // The view is persisted first; the session name set and the session view cache are updated
      // only when that call does not throw, so the session never lists a view the admin rejected.
      admin.addPersonalized(context, view);
      initPersonalizedViews(context).add(view.getName());
      TaskUtils.contextToSession(context).addPersonalizedView(view);
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e, "Error adding view");
    }
  }

  private UWLView getPersonalizedView(String name, UWLContext context) {
    UWLView view = null;

    try {
      UWLSession session = TaskUtils.contextToSession(context);
      Set set = session.getPersonalizedViewNames();
      // The session set is null until the first load; initPersonalizedViews fills it from the
      // configuration.
      if (set == null) {
        set = initPersonalizedViews(context);
      }
      // The name set acts as a filter: an unknown name returns null here, and getView then falls
      // back to the central view.
      if (!set.contains(name)) {
        return null;
      }
      // A view already cached in the session is returned straight away, without another pass
      // through initializeView.
      view = session.getPersonalizedView(name);
      if (view != null) {
        view.setPersonalized(true);
        return view;
      }
      IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
      view = config.getPersonalizedView(context.getUserId(), name);
      if (view != null) {
        view.setPersonalized(true);
        session.addPersonalizedView(view);
      }
      // initializeView returns at once for a null view, so a name that is listed but has no stored
      // view simply yields null.
      initializeView(view, config);
    } catch (Exception e) {
      Logger.logException(location, Logger.SERVICE, e);
      Logger.SERVICE.errorT(location, "Error getting personalized view: " 
          + name 
          + " Error: " + e.getMessage()
          +" If error continues, clean out the personalize veiw using the UWL Administration tools");
    }
    return view;
  }

  /**
   * Removes the personalized view from the configuration and from the session
   * @param context
   * @param view
   */
  private void deletePersonalizedView(UWLContext context, String view) {
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    IUWLConfigurationAdmin admin = config.getConfigAdmin(context);
    try {
      // The name leaves the session set and the session view cache only after the admin removal
      // succeeds; on failure the session is left as it was.
      admin.removePersonalizedView(context, view);
      initPersonalizedViews(context).remove(view);
      TaskUtils.contextToSession(context).removePersonalizedView(view);
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e, "Error deleting view" + view);
    }
  }

  /**
   * Generates the actions for the Groups
   */
  private void computeActionGroupsForView(UWLView view) {
    // have to run over to find any action group.
    DisplayAttributes das = view.getDisplayAttributes();
    // The size is read from the DisplayAttributes object, and only that many entries of the
    // attribute array are checked.
    int size = das.size();
    Attribute[] ats = das.getAttributes();
    List list = new ArrayList(2);
    for (int i = 0; i < size; ++i) {
      DisplayAttribute one = (DisplayAttribute) ats[i];

      if (one.isGroupAction()) {
        list.add(one);
      }
    }
    // When no attribute is a group action, the shared immutable empty list is stored rather than
    // an empty ArrayList.
    if (list.size() == 0) {
      list = Collections.EMPTY_LIST;
    }
    view.setDisplayAttributesForGroupAction(list);
  }

  /**
   * Sets the global actions and diplay attributes for the given view
   * @param view
   * @param config
   */
  private void initializeView(UWLView view, IUWLConfigurationManager config) {
    // The flag is checked before locking for a fast exit. The order inside the lock matters:
    // computeActionGroupsForView reads the display attributes that loadGlobalDisplayAttributes has
    // just merged, so global group-action attributes are included.
    if (view == null || view.globalReferencesInitialized()) {
      return;
    }
    synchronized (view) {
      loadActionsForView(view, config);
      loadGlobalDisplayAttributes(view, config);
      computeActionGroupsForView(view);
      // Marking the view means later getView or getOriginalView calls skip the merge, so actions
      // and attributes are not appended twice.
      view.setGlobalReferencesInitialized();
    }
  }

  private boolean isValidViewName(String name, IUWLConfigurationManager config, UWLContext context) {
    // A name counts as valid when it is one of the user's personalized views or the central
    // configuration knows it.
    if (initPersonalizedViews(context).contains(name)) {
      return true;
    }
    return config.getView(name) != null;
  }
  /**
   * @param actionsFromitemTypes
   * @param actionReference
   * @param alreadyExistingActions The given actions will be appended to these actions
   *        if this is not null
   * @return
   */
  private List getCompleteActions(Map actionsFromitemTypes, String actionReference,
      Action[] alreadyExistingActions) {
    // Null is returned when the reference is blank or no new action resolves; callers read null as
    // "keep the existing actions".
    List ret = null;
    if (actionReference == null || actionReference.trim().length() == 0) {
      return ret;
    }
    Set existingMap = new HashSet();
    if (alreadyExistingActions != null && alreadyExistingActions.length > 0) {
      for (int i = 0; i < alreadyExistingActions.length; i++) {
        existingMap.add(alreadyExistingActions[i].getName());
      }
    }
    // Action ids in the reference are separated by commas and/or spaces, so "approve, reject"
    // yields the tokens "approve" and "reject".
    StringTokenizer st = new StringTokenizer(actionReference, ", ");
    List newActions = new ArrayList();
    while (st.hasMoreTokens()) {
      String actionId = st.nextToken();
      // Ids already among the existing actions are skipped, so an existing action is never added a
      // second time.
      if (existingMap.contains(actionId)) {
        continue;
      }
      Action newAction = (Action) actionsFromitemTypes.get(actionId);
      if (newAction != null) {
        newActions.add(newAction);
      }
      else {
        // Ids not found in any of the view's item types are traced and ignored rather than failing
        // the whole merge.
        location.debugT("Unable to find reference to action " 
            + actionId
            + " in view ");
        continue;
      }
    }
    if (newActions.size() == 0) {
      return ret;
    }
    // The result keeps the existing actions first and appends the new ones. Example: existing
    // [approve], reference "approve,reject" and a map holding reject give [approve, reject].
    if (alreadyExistingActions != null && alreadyExistingActions.length > 0) {
      ret = new ArrayList();
      for (int i = 0; i < alreadyExistingActions.length; i++) {
        ret.add(alreadyExistingActions[i]);
      }
    }
    if (ret == null) {
      ret = newActions;
    }
    else {
      ret.addAll(newActions);
    }
    return ret;
  }

  private List getCompleteActions(String[] itemTypes, String actionReference,
      Action[] alreadyExistingActions, IUWLConfigurationManager config) {
    List ret = null;
    if (actionReference == null || actionReference.trim().length() == 0) {
      return ret;
    }
    if (itemTypes == null || itemTypes.length == 0) {
      location.debugT(" Unable to find ItemTypes For resolving ActionReference "
          + actionReference);
      return ret;
    }
    // All actions of all the view's item types are merged into one map by action id; when two item
    // types define the same id, the later item type in the array wins.
    Map actionsFromitemTypes = new HashMap();
    for (int i = 0; i < itemTypes.length; i++) {
      String itemType = itemTypes[i];
      actionsFromitemTypes.putAll(config.getAllActionsForItemType(itemType));
    }
    // When none of the item types has any action, null is returned and the view keeps its existing
    // global actions.
    if (actionsFromitemTypes.size() == 0) {
      location.debugT(" No actions found from ItemTypes for ActionReference " + actionReference);
      return ret;
    }
    return getCompleteActions(actionsFromitemTypes, actionReference, alreadyExistingActions);
  }

  private void loadActionsForView(UWLView view, IUWLConfigurationManager config) {
    List list = null;
    list = getCompleteActions(view.getItemTypes(), view.getActionRef(), view.getGlobalActions(),
        config);
    // A null list means nothing new was resolved, so the view's global actions are left untouched.
    if (list != null) {
      Action[] newMergeActions = new Action[list.size()];
      view.setGlobalActions((Action[]) list.toArray(newMergeActions));
    }
  }
  /**
   * The view's own display attributes come first. A global attribute is appended only when the
   * view has none of the same name, so on a name clash the view's attribute wins.
   */
  private void loadGlobalDisplayAttributes(UWLView view, IUWLConfigurationManager config) {
    List mergedList = new ArrayList();
    DisplayAttributes existingDisplayAttributes = view.getDisplayAttributes();
    if (existingDisplayAttributes != null && existingDisplayAttributes.size() > 0) {
      Attribute[] attrs = existingDisplayAttributes.getAttributes();
      for (int i = 0; i < attrs.length; i++) {
        DisplayAttribute da = (DisplayAttribute) attrs[i];
        mergedList.add(da);
      }
    }
    /* Now get from the global */
    Attribute[] globalDisplayAttributes = config.getDefaultConfiguration().getGlobalDisplayAttributes()
        .getAttributes();
    boolean addedNew = false;
    if (globalDisplayAttributes != null) {
      for (int i = 0; i < globalDisplayAttributes.length; i++) {
        DisplayAttribute da = (DisplayAttribute) globalDisplayAttributes[i];
        String name = da.getName();
        // Without view attributes, every global attribute is added.
        if (existingDisplayAttributes != null) {
          if (existingDisplayAttributes.getAttribute(name) != null) {
            continue;
          }
        }
        mergedList.add(da);
        addedNew = true;
      }
    }
    // The view's DisplayAttributes is replaced only when at least one global attribute was added;
    // otherwise the original object stays in place.
    if (addedNew) {
      view.setDisplayAttributes(new DisplayAttributes(mergedList));
    }
  }

  /**
   * This method loads the view from personalized version first. If it does not
   * find a personalized version, it goes to the central repository.
   */
  public UWLView getView(String name, UWLContext context) {
    /* first look for a personalized version */
    UWLView ret = getPersonalizedView(name, context);
    // Central views are initialized here too, so both paths return a view with merged actions and
    // attributes.
    if (ret == null) {
      IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
      ret = config.getView(name);
      initializeView(ret, config);
    }
    if (ret == null) {
      location.debugT(" No view found for :" + name);
    }
    return ret;
  }

  /**
   * This skips the personalized lookup and always reads the central definition, for example to
   * compare a personal copy with its original.
   */
  public UWLView getOriginalView(String name, UWLContext context) {
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    UWLView ret = config.getView(name);
    initializeView(ret, config);
    if (ret == null) {
      location.debugT(" No view found for :" + name);
    }
    return ret;
  }
  
  public UWLView addView(UWLView viewData, UWLContext context) {
    if (viewData == null) {
      return null;
    }
    // The view is persisted first and then gets a child entry under the user's personal navigation
    // node.
    addPersonalizedView(context, viewData);
    addToPersonalNode(context, viewData);
    return viewData;
  }

  public UWLView updateView(UWLView viewData, UWLContext context) {
    // there is no defference between add and update.
    return addView(viewData, context);
  }

  public void deleteView(UWLView viewData, UWLContext context) {
    if (viewData == null) {
      return;
    }
    // The navigation entry is removed before the stored view, using the same namespace and name
    // that addToPersonalNode used for the child id.
    removeFromPersonalNode(context, viewData);
    deletePersonalizedView(context, viewData.getName());
  }

  /**
   * When no view is registered for the full item type, trailing dot segments are stripped one at a
   * time. For "uwl.task.webflow.x" the lookups try "uwl.task.webflow", then "uwl.task", then
   * "uwl".
   */
  public UWLView getViewForItemType(String itemType, UWLContext context) {
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    UWLView one = config.getViewForItemType(itemType);
    int pos;
    if (one == null) {
      pos = itemType.lastIndexOf(".");
      String testType = itemType;
      // pos > 0 stops the loop once no dot remains, or when the only dot is at index 0.
      while (pos > 0 && one == null) {
        testType = testType.substring(0, pos);
        one = config.getViewForItemType(testType);
        pos = testType.lastIndexOf(".");
      }
    }
    // With no match at any level the name "DefaultView" is used, and it is resolved through
    // getView, so a personalized DefaultView is preferred.
    String view = "DefaultView";

    if (one != null) {
      view = one.getName();
    }
    return getView(view, context);
  }

  public NavigationNode getNavigationNode(String name, UWLContext context) {
    /* first get the personalized version, if available! */
    NavigationNode node = getPersonalizedNavigationNode(context, name);
    if (node == null) {
      IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
      node = config.getNavigationNode(name);
    }
    if (node != null) {
      // The node is returned as produced by clone(context.getUser()); if cloning is refused, null
      // is returned as if the node did not exist.
      try {
        node = node.clone(context.getUser());
      } catch (CloneNotSupportedException e) {
        Logger.logException(location, Logger.SERVICE, e, "Node : " + name);
        node = null;
      }
    }
    return node;
  }

  private NavigationNode getRootPersonalizedNavigationNode(UWLContext context) {
    NavigationNode node = null;
    UWLSession session = TaskUtils.contextToSession(context);
    // The flag is turned off below when the configuration has no personal root; it is turned back
    // on by initPersonalizedViews, addNavigationNode, deleteNavigationNode and addToPersonalNode.
    if (session.isPersonalizedNavigationNodePossible()) {
      node = session.getRootPersonalizedNavigationNode();
      if (node == null) {
        IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
        try {
          node = config.getPersonalizedNavigationNode(context.getUserId(),
              "uwlPersonalViews");
          // Only a found node is cached in the session. When none exists, the flag stops further
          // configuration reads until one of the methods above enables it again.
          if (node != null) {
            session.setRootPersonalizedNavigationNode(node);
          } else {
            session.setPersonalizedNavigationNodePossible(false);
          }
        } catch (UWLException e) {
          Logger.logException(location, Logger.SERVICE, e, "Node : "
              + "uwlPersonalViews");
        }
      }
    }
    return node;
  }

  /**
   * Gets Navigation node for the specific part of the Navigation Menu!
   * @param context
   * @param nodeId
   * @return
   */
  private NavigationNode getPersonalizedNavigationNode(UWLContext context, String nodeId) {
    NavigationNode node = null;
    NavigationNode pnode = getRootPersonalizedNavigationNode(context);
    if (pnode != null) {
      node = getPersonalizedNavigationNode(context, pnode, nodeId);
    }
    return node;
  }

  /**
   * Depth-first search by id in child order, so the first match found wins; a node with a null id
   * is not a match, but its children are still searched.
   */
  private NavigationNode getPersonalizedNavigationNode(UWLContext context, NavigationNode node,
      String nodeId) {
    if (nodeId == null) {
      return null;
    }
    if (node == null) {
      return null;
    }
    NavigationNode ret = null;
    if (node.getId() == null || !nodeId.equals(node.getId())) {
      List children = node.getChildren();
      for (int i = 0; i < children.size(); i++) {
        NavigationNode child = (NavigationNode) children.get(i);
        ret = getPersonalizedNavigationNode(context, child, nodeId);
        if (ret != null) {
          return ret;
        }
      }
      return ret;
    }
    ret = node;
    return ret;
  }
  /**
   * Stores the navigation node as a personalized node of the user.
   * 
   */
  public NavigationNode addNavigationNode(NavigationNode viewData, UWLContext context) {
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    IUWLConfigurationAdmin admin = config.getConfigAdmin(context);
    /* this is to make sure the complete node is loaded again as they are now
     * personalized, before that, it was global!
     */
    UWLSession session = TaskUtils.contextToSession(context);
    // Clearing the cached root and enabling the flag makes the next lookup reload the whole
    // personal tree from the configuration, so it sees the node stored below.
    session.setRootPersonalizedNavigationNode(null);
    session.setPersonalizedNavigationNodePossible(true);
    try {
      // The node is stored under its own id, which is why add and update are the same operation.
      admin.addPersonalized(context, viewData.getId(), viewData);
      return viewData;
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e, "Node : " + viewData.getId());
      return null;
    }
  }

  public NavigationNode updateNavigationNode(NavigationNode viewData, UWLContext context) {
    /* there is no difference between add and update */
    return addNavigationNode(viewData, context);
  }

  /**
   * A node with a parent is removed from its parent's children, and the topmost ancestor is then
   * saved. Only a node without a parent is removed from the configuration through the admin.
   */
  public void deleteNavigationNode(String name, UWLContext context) {
    NavigationNode node = getNavigationNode(name, context);
    NavigationNode parent;
    if (node == null) {
      location.debugT("Unable to find Navigation node to delete "+name);
      return;
    }
    parent = node.getParent();
    if (parent != null) {
      List children = parent.getChildren();
      for (int i = 0; i < children.size(); i++) {
        NavigationNode child = (NavigationNode) children.get(i);
        // Only the first child with a matching id is removed.
        if (child.getId().equals(name)) {
          children.remove(i);
          break;
        }
      }
      // The walk climbs to the root so that the whole personalized tree containing the change is
      // written back.
      while (parent.getParent() != null) {
        parent = parent.getParent();
      }
      updateNavigationNode(parent, context);
      return;
    }
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    IUWLConfigurationAdmin admin = config.getConfigAdmin(context);
    /* this is to make sure the complete node is loaded again as they are now
     * personalized, before that, it was global!
     */
    UWLSession session = TaskUtils.contextToSession(context);
    // The cached root is cleared so the next lookup reloads the tree without the removed node.
    session.setRootPersonalizedNavigationNode(null);
    session.setPersonalizedNavigationNodePossible(true);
    try {
      admin.removePersonalizedNavigationNode(context, name);
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e, "Node : " + name);
    }
  }

  public List getNavigationNodesUsingViewName(String viewName, UWLContext context) {
    List list = new ArrayList();

    
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    // Central nodes for the view are cloned for the user, and matching nodes from the user's
    // personalized tree are then appended to the same list.
    list = config.getNavigationNodesForViewId(viewName);
    list = cloneList(list, context);
    NavigationNode root = getRootPersonalizedNavigationNode(context);
    createNavigationNodesUsingViewId(viewName, context, list, root, true);
    return list;
  }
  
  /**
   * The tree is walked depth first, the given node included. With includePersonalizedCopies, the
   * last ".suffix" of the associated view name is removed before the case-insensitive compare, so
   * "MyView.copy1" matches "myview".
   */
  private void createNavigationNodesUsingViewId(String viewName, UWLContext context, List list, NavigationNode node, boolean includePersonalizedCopies) {
    if (node == null) {
      return;
    }
    if (node.getAssociatedViewName() != null) {
      String testView = node.getAssociatedViewName();
      if (includePersonalizedCopies) {
        int pos = testView.lastIndexOf(".");
        // pos > 0 leaves names without a dot, or with a leading dot only, unchanged.
        if (pos > 0) {
          testView = testView.substring(0, pos);
        }
      }
      if (testView.equalsIgnoreCase(viewName)) {
        list.add(node);
      }
    }
    List children = node.getChildren();
    for (int i = 0; i < children.size(); i++) {
      NavigationNode child = (NavigationNode) children.get(i);
      createNavigationNodesUsingViewId(viewName, context, list, child, includePersonalizedCopies);
    }
    
  }
  
  
  void removeFromPersonalNode(UWLContext context, UWLView view) {
    if (view == null) {
      return;
    }
    removeNavigationNode(context, view, "uwlPersonalViews");
  }

  void removeNavigationNode(UWLContext context, UWLView view, String personalId) {
    // The id must match the key built in addToPersonalNode, otherwise the child is not found.
    String navId = personalId + CHAR_SEPERATOR + view.getNamespace() + CHAR_VIEW_SEPERATOR
        + view.getName();
    // The node is resolved personalized first; when it does not exist, nothing is removed and
    // nothing is saved.
    NavigationNode node = getNavigationNode(personalId, context);
    if (node == null) {
      return;
    }
    List children = node.getChildren();
    if (children == null) {
      return;
    }
    for (int i = 0; i < children.size(); i++) {
      NavigationNode child = (NavigationNode) children.get(i);
      if (child.getId().equals(navId)) {
        children.remove(i);
        break;
      }
    }
    // The node is saved even when no child matched.
    updateNavigationNode(node, context);
  }

  public NavigationNode addToPersonalNode(UWLContext context, UWLView view) {
    if (view == null) {
      return null;
    }
    // Views owned by "system" get no personal navigation entry, and null is returned.
    if (view.getOwner().equals("system")) {
      return null;
    }
    String viewName = view.getName();
    String nameSpace = view.getNamespace();
    String displayName = view.getShortText(context.getLocale());
    NavigationNode node = getNavigationNode("uwlPersonalViews", context);
    // A user without a personal root node gets a new one in group "UWL_PERSONAL". It is stored
    // right away, and addNavigationNode clears the session root so the next lookup reloads it.
    if (node == null) {
      node = new NavigationNode("uwlPersonalViews");
      node.setGroupId("UWL_PERSONAL");
      // we have to register this node as it is dynamic and does not exist in the repository
      UWLSession session = TaskUtils.contextToSession(context);
      session.setPersonalizedNavigationNodePossible(true);
      addNavigationNode(node, context);
    }
    ArrayList children = node.getChildren();
    if (children == null) {
      children = new ArrayList();
      node.setChildren(children);
    }
    // Example key: root "uwlPersonalViews", namespace "ns" and view "v1" give
    // "uwlPersonalViews-ns:v1"; the same view reuses its child, so repeated adds update the entry
    // rather than duplicating it.
    String key = node.getId()+CHAR_SEPERATOR+nameSpace+CHAR_VIEW_SEPERATOR+viewName;
    NavigationNode child = null;
    for (int i = 0; i < children.size(); i++) {
      NavigationNode item = (NavigationNode) children.get(i);
      if (key.equals(item.getId())) {
        child = item;
        break;
      }
    }
    if (child == null) {
      child = new NavigationNode(key);
      children.add(child);
    }
    // The view link, the localized short text and the parent are refreshed on every call, so an
    // update to the view's text or namespace reaches the existing child.
    child.setAssociatedViewName(viewName);
    child.setAssociatedViewNameSpace(nameSpace);
    Descriptions d = new Descriptions(displayName);
    child.setDisplayName(d);
    child.setParent(node);
    // The whole personal node, with all its children, is written back through
    // updateNavigationNode.
    updateNavigationNode(node, context);
    return child;
  }

  /**
   * Each node is cloned for the current user. Nodes that refuse cloning are logged and dropped, so
   * the result can be shorter than the input; a null input yields an empty list.
   */
  private List cloneList(List list, UWLContext context) {
    List newList = new ArrayList();
    if (list != null) {
      IPrincipal user = context.getUser();
      for (int i = 0; i < list.size(); i++) {
        NavigationNode node = (NavigationNode) list.get(i);
        try {
          node = node.clone(user);
          newList.add(node);
        } catch (CloneNotSupportedException e1) {
          Logger.logException(location, Logger.SERVICE, e1);
        }
      }
    }

    return newList;
  }
  public List getNavigationNodesByGroup(String groupName, UWLContext context) {
    if (groupName == null) {
      location.debugT("No Groupname specified");
      return Collections.EMPTY_LIST;
    }
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    List list;
    list = config.getNavigationNodesForGroupId(groupName);
    // We clone this list, as we change the userId Context
    list = cloneList(list, context);
    NavigationNode node = null;
    // For the personal group, stale children are pruned first. If no child is left, the result is
    // empty even when the configuration returned other nodes for the group.
    if (groupName.equals("UWL_PERSONAL")) {
      node = getNavigationNode("uwlPersonalViews", context);
      validateNavigationNode(node, context);
      if (node != null) {
        if (node.getChildren().size() == 0) {
          if (location.beDebug()) {
            location.debugT("No children found in group " + "uwlPersonalViews");
          }
          return Collections.EMPTY_LIST;
        }
      }
    }
    // The personal root node is appended after the configured group nodes.
    if (node != null) {
      if (list == null || list == Collections.EMPTY_LIST) {
        list = new ArrayList();
      }
      list.add(node);
    }
    if (list == null) {
      if (location.beDebug()) {
        location.debugT("No children found in group " + groupName);
      }
      return Collections.EMPTY_LIST;
    }
    return list;
  }

  public NavigationNode[] getItemTypeNavigationNode(NavigationNode root, String[] baseItemType,
      UWLContext context, String configGroup, int maxReturn, String currentSelectedViewId, String substitutedUserId) {
    try {
      IUWLItemManager itemManager = SingletonsManager.getItemManagerStatic();
      // Counts are fetched fresh on every call; null is returned when they cannot be read.
      ItemTypeCount[] itc = itemManager.getItemTypesBySize(context, configGroup, substitutedUserId);
      return getItemTypeNavigationNode(itc, root, baseItemType, context, maxReturn, currentSelectedViewId);
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e);
    }
    return null;
  }
  /**
   * @param parentNode a node that has been clone cause it is in the ViewManager
   * @param itc
   * @param context
   * @param configGroup
   */
  private void addViewForItemTypes(NavigationNode parentNode, ItemTypeCount[] itc, UWLContext context,
      String configGroup, int maxAppendNumber, String currentSelectedViewId, String substitutedUserId) {
    // Only nodes linked to a view and accepted by canAppendNode get dynamic children; the view's
    // item types limit which counted item types are offered.
    if (parentNode != null) {
      String viewId = parentNode.getAssociatedViewName();
      if (viewId == null || viewId.length() == 0) {
        return;
      }
      if (canAppendNode(parentNode, context)) {
        UWLView view = getView(viewId, context);

        if (view == null) {
          location.debugT("Unable to load view " + viewId);
          return;
        } else {
          NavigationNode[] additionalNodes = getItemTypeNavigationNode(itc, parentNode, view
              .getItemTypes(), context, maxAppendNumber, currentSelectedViewId);
          if (additionalNodes != null && additionalNodes.length > 0) {
            ArrayList currentChildren = parentNode.getChildren();
            // A node without children gets a fresh list, which setChildren attaches below.
            if (currentChildren == null) {
              currentChildren = new ArrayList();
            }
            // When the node already has children, a separator node labelled with 50 dashes is
            // inserted between them and the dynamic nodes.
            if (currentChildren.size() > 0) {
              NavigationNode seperator = new NavigationNode("uwlSeperator");
              StringBuffer dashes = new StringBuffer();
              for (int ii = 0; ii < 50; ii++) {
                dashes.append("-");
              }
              Descriptions description = new Descriptions(dashes.toString());
              seperator.setDisplayName(description);
              currentChildren.add(seperator);
            }
            for (int i = 0; i < additionalNodes.length; i++) {
              currentChildren.add(additionalNodes[i]);
            }
            parentNode.setChildren(currentChildren);
          }
        }
      }

    }

  }
  public void appendItemTypesWithItems(NavigationNode navNode, UWLContext context,
      String configGroup, int maxAppendNumber, String currentSelectedViewId, String substitutedUserId) {
    appendItemTypesWithItems(navNode, context, configGroup, maxAppendNumber, currentSelectedViewId, substitutedUserId, null);
  }
  /**
   * The item type counts are fetched only when none are passed in, and they are returned, so a
   * caller can reuse them on later calls and avoid another query.
   */
  public ItemTypeCount[] appendItemTypesWithItems(NavigationNode navNode, UWLContext context,
      String configGroup, int maxAppendNumber, String currentSelectedViewId, String substitutedUserId, ItemTypeCount[] itemTypeCount) {
    
    ItemTypeCount[] itc = itemTypeCount;
    if (navNode == null) {
      location.debugT("No starting node specified ");
      return itc;
    }

    List mainParents = navNode.getChildren();
    try {
      if (itc == null ) {
        IUWLItemManager itemManager = SingletonsManager.getItemManagerStatic();
        itc = itemManager.getItemTypesBySize(context, configGroup, substitutedUserId);
      }
      // A node in reference group "UWL_ADD_DYNAMIC_VIEWS" whose id does not start with "Main"
      // receives dynamic children itself; otherwise each of its direct children is processed.
      if ("UWL_ADD_DYNAMIC_VIEWS".equals(navNode.getReferenceGroup())
          && !navNode.getId().startsWith("Main")) {
        addViewForItemTypes(navNode, itc, context, configGroup, maxAppendNumber, currentSelectedViewId, substitutedUserId);
      } else {
        for (int j = 0; j < mainParents.size(); j++) {
          NavigationNode parentNode = (NavigationNode) mainParents.get(j);
          addViewForItemTypes(parentNode, itc, context, configGroup, maxAppendNumber, currentSelectedViewId, substitutedUserId);
        }
      }
    } catch (UWLException e) {
      Logger.logException(location, Logger.SERVICE, e);
    }
    return itc;
  }

  /**
   * A node can get dynamic children if it has a view and either no children,
   * only a personal group child, or a view with item types.
   *
   * @param node
   * @param userContext
   * @return
   */
  private boolean canAppendNode(NavigationNode node, UWLContext userContext) {
    // A node without a view never gets dynamic children.
    String viewName = node.getAssociatedViewName();
    if (viewName == null) {
      return false;
    }
    List children = node.getChildren();
    if (children == null || children.size() == 0) {
      return true;
    }
    // A single child in reference group "UWL_PERSONAL" does not block appending, so the personal
    // entry can sit next to the dynamic nodes.
    if (children.size() == 1) {
      NavigationNode child = (NavigationNode) children.get(0);
      if ("UWL_PERSONAL".equals(child.getReferenceGroup())) {
        return true;
      }
    }
    // Otherwise the node qualifies only if its view resolves and has at least one item type.
    UWLView view = getView(viewName, userContext);
    if (view == null || view.getItemTypesSet() == null) {
      return false;
    }

    return view.getItemTypesSet().size() >= 1;
  }
  
  private NavigationNode[] getItemTypeNavigationNode(ItemTypeCount[] itc, NavigationNode root,
      String[] baseItemType, UWLContext context, int maxReturn, String currentSelectedViewId) {
    
    // Null is returned when no counts were given; otherwise an array, possibly empty, is returned.
    NavigationNode[] nodeArray = null;
    // A null selected view id is treated as already shown, so no extra node is added for it.
    boolean hasSelectedNodeId = currentSelectedViewId == null;
    if (itc != null) {
      List nodeList = new ArrayList();
      Set existingItemTypes = new HashSet();
      Set processedViews = new HashSet();
      // The set of item types already on screen is gathered from root's subtree and then from
      // root's siblings; processedViews keeps a view from being read twice.
      createExistingItemTypeSet(root, existingItemTypes, processedViews, context);
      if (root != null && root.getParent()!= null) {
        List list = root.getParent().getChildren();
        for (int i = 0; i < list.size(); i++) {
          NavigationNode navNode = (NavigationNode) list.get(i);
          if (navNode != null && !processedViews.contains(navNode.getAssociatedViewName())) {
            // Seeing the selected view among the siblings means it is already on screen, so it is
            // not added again below.
            if (!hasSelectedNodeId && currentSelectedViewId.equals(navNode.getAssociatedViewName())) {
              hasSelectedNodeId = true;
            }
            addToExistingSet(navNode.getAssociatedViewName(), existingItemTypes,context);
          }
        }
      }
      
      
      for (int i = 0; i < itc.length; i++) {
        // Here we have to verify whether the item type is the main item type or
        // a predecessor
        boolean ok = false;
        String type = itc[i].getItemType();
        // A counted item type is used only if it matches at least one of the base item types of
        // the node's view.
        for (int j = 0; j < baseItemType.length; j++) {
          if (ItemType.matchType(type, baseItemType[j])) {
            ok = true;
            break;
          }
        }
        if (!ok || existingItemTypes.contains(type)) {
          continue;
        }
        UWLView view = getViewForItemType(type, context);
        // A type that resolves only to DefaultView is skipped, unless the type starts with
        // "uwl.task".
        if (view == null || (!type.startsWith("uwl.task") && "DefaultView".equals(view.getName()))) {
          location.debugT("There is no view defined for item type "
              + type);
          continue;
        }
        if (view.isDynamicCreationAllowed()) {
          // skip views whose item types are already shown
          String[] itemTypes = view.getItemTypes();
          boolean ok2 = true;
          // A view is offered only when none of its item types is shown yet. All of its types are
          // then marked, so two counted types sharing one view yield one node.
          for (int j = 0; j < itemTypes.length; j++) {
            String testItemType = itemTypes[j];
            if (existingItemTypes.contains(testItemType)) {
              ok2 = false;
              break;
            }
          }
          if (ok2) {
            for (int j = 0; j < itemTypes.length; j++) {
              String testItemType = itemTypes[j];
              existingItemTypes.add(testItemType);
            }
            // Node id is "uwlItemTypeCount" + view name + "_" + root id, for example
            // "uwlItemTypeCountInbox_Main" for view "Inbox" under root "Main"; root must be
            // non-null once a node is created.
            NavigationNode node = new NavigationNode("uwlItemTypeCount"+view.getName()+"_"+root.getId());
            node.setAssociatedViewName(view.getName());
            node.setAssociatedViewNameSpace(view.getNamespace());
            StringBuffer displayName = new StringBuffer(view.getShortText(context.getLocale()));
            Descriptions d = new Descriptions(displayName.toString());
            node.setDisplayName(d);
            nodeList.add(node);
            if (!hasSelectedNodeId && view.getName().equals(currentSelectedViewId)) {
              hasSelectedNodeId = true;
            }
            // The limit is checked after adding, so maxReturn 3 stops after the third node, and a
            // limit of 0 or less still allows one node.
            if (nodeList.size() >= maxReturn) {
              break;
            }
          }
        }
      }
      // When the selected view is not on screen, one more node is appended for it if it matches a
      // base type, allows dynamic creation and shares no item type with the shown set; this can
      // exceed maxReturn by one.
      if (!hasSelectedNodeId) {
        UWLView view = getView(currentSelectedViewId,context);
        boolean ok = false;
        // A selected id that does not resolve yields no item types, so ok stays false and no node
        // is added.
        String[] itemTypes = view == null ? new String[0] : view.getItemTypes();
        for (int i = 0; i < itemTypes.length && !ok; i++) {
          for (int j = 0; j < baseItemType.length; j++) {
            if (ItemType.matchType(itemTypes[i], baseItemType[j])) {
              ok = true;
              break;
            }
          }
        }
        if (view != null && view.isDynamicCreationAllowed() && ok) {
          for (int j = 0; j < itemTypes.length; j++) {
            String testItemType = itemTypes[j];
            if (existingItemTypes.contains(testItemType)) {
              view = null;
            }
          }          
          if (view != null) {
            NavigationNode node = new NavigationNode("uwlItemTypeCount"+view.getName()+"_"+root.getId());
            node.setAssociatedViewName(view.getName());
            node.setAssociatedViewNameSpace(view.getNamespace());
            StringBuffer displayName = new StringBuffer(view.getShortText(context.getLocale()));
            Descriptions d = new Descriptions(displayName.toString());
            node.setDisplayName(d);
            nodeList.add(node);          
          }
        }
      }
      nodeArray = new NavigationNode[nodeList.size()];
      nodeArray = (NavigationNode[]) nodeList.toArray(nodeArray);
    }
    return nodeArray;
  }
  
  private void addToExistingSet(String viewId, Set existingItemTypes, UWLContext context) {
    // Ids shorter than two characters after trimming are ignored.
    if (viewId == null || viewId.trim().length() <2) {
      return;
    }
    UWLView view = getView(viewId, context);
    if (view == null) {
      location.debugT("No view found for " + viewId);
      return;
    }
    // Only views that allow dynamic creation contribute their item types, so item types of other
    // views can still be offered as dynamic nodes.
    if (view.isDynamicCreationAllowed()) {
      String[] itemTypes = view.getItemTypes();
      for (int i = 0; i < itemTypes.length; i++) {
        String type = itemTypes[i];
        if (!existingItemTypes.contains(type)) {
          existingItemTypes.add(type);
        }
      }
    }      
  }
  
  private void createExistingItemTypeSet(NavigationNode parent, Set existingItemTypes, Set processedViews, UWLContext context) {
    if (parent == null) {
      return;
    }
    // Nodes the user cannot access are skipped together with their whole subtree, so their item
    // types can still be offered dynamically.
    if (!parent.hasAccess(context.getUser())) {
      return;
    }
  
    // A view name must be longer than two characters after trimming to count here, and each view
    // is read only once per pass thanks to processedViews.
    if (parent.getAssociatedViewName() != null && parent.getAssociatedViewName().trim().length() >2) {
      String viewName = parent.getAssociatedViewName();
      if (!processedViews.contains(viewName)) {
        addToExistingSet(viewName, existingItemTypes, context);
        processedViews.add(viewName);
      }
    } else if (parent.getReferenceGroup()!= null && !parent.getReferenceGroup().equals("UWL_LASTACCESSED")) {
      List referenceGroup = getNavigationNodesByGroup(parent.getReferenceGroup(), context);
      if (referenceGroup != null && referenceGroup.size() > 0) {
        for (int i = 0; i < referenceGroup.size(); i++) {
          NavigationNode refNode = (NavigationNode) referenceGroup.get(i);
          createExistingItemTypeSet(refNode, existingItemTypes, processedViews, context);
        }
      }
    }
    // Children are scanned in every case, including nodes whose view or group was already handled.
    List children = parent.getChildren();
    if (children == null) {
      return;
    }
    
    for (int i = 0; i < children.size(); i++) {
      NavigationNode child = (NavigationNode) children.get(i);
      createExistingItemTypeSet(child, existingItemTypes, processedViews, context);
    }

  }  

  /**
   * Removes child nodes whose associated view no longer exists.
   */
  private void validateNavigationNode(NavigationNode node, UWLContext context) {
    if (node == null) {
      return;
    }
    List children = node.getChildren();
    IUWLConfigurationManager config = TaskUtils.contextToConfig(context);
    // The loop runs backwards so that removing index i does not shift the children still to be
    // checked. Grandchildren are validated before their parent is checked.
    for (int i = children.size() - 1; i >= 0; i--) {
      NavigationNode child = (NavigationNode) children.get(i);
      validateNavigationNode(child, context);
      if (child.getAssociatedViewName() != null) {
        if (!isValidViewName(child.getAssociatedViewName(), config, context)) {
          location.debugT("Unable to find view " + child.getAssociatedViewName()
              + " removing from Navigation list.");
          // A child whose view no longer exists is removed from the configuration through
          // deleteNavigationNode and also from this in-memory list.
          deleteNavigationNode(child.getId(), context);
          children.remove(i);
        }
      }
    }
  }

}
