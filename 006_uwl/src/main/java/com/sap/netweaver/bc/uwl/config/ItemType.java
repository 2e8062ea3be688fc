package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Class represents a workflow item type.
 */

public final class ItemType implements Serializable, Cloneable {
    
    static final long serialVersionUID = 1L;

    /**
     * item type name
     */
    private String name;
    private String namespace;
    private String connector;
    private String viewName;
    private Action[] actions;
    private String defAction;
    private Map actionsMap;
    private String executionMode; // optimistic or pessimistic
    /* item type grouping criteria */
    private ItemTypeCriteria groupingCriteria;
    /* list of custom attributes */
    private CustomAttributes[] boAttributes;
    /* Cache settings */
    private CacheSettings cache;
    /* A collection of menu items */
    private MenuItemCollection menuItemCollection;

    public static final String EXEC_MODE_OPTIMISTIC = "optimistic";
    public static final String EXEC_MODE_PESSIMISTIC = "pessimistic";
    public static final String EXEC_MODE_DEFAULT = "default";
    
    public static final String UWL_ITEM = "uwl";
    public static final String UWL_ITEM_NOTIFICATION = "uwl.notification";
    
    /*
     * UWL item type constants
     */
    public static final String UWL_ITEM_TASK = "uwl.task";
    public static final String UWL_ITEM_CONFIRMATION = "uwl.task.confirmation";
    public static final String UWL_ITEM_TASK_APPROVAL = "uwl.task.approval";
    public static final String UWL_ITEM_TASK_EXECUTABLE = "uwl.task.executable";    
    public static final String UWL_ITEM_REQUEST = "uwl.request";
    public static final String UWL_ALERT = "uwl.alert";
    public static final String UWL_ITEM_COMPLETEDTASK = "uwl.completedtask";
    public static final String UWL_ITEM_CLARIFICATION_REQUEST = "uwl.afc";
    public static final String UWL_ITEM_FORWARDEDTASK = "uwl.forwardedtask";
    public static final String UWL_ITEM_FUTURETASK = "uwl.futuretask";
    public static final String UWL_ITEM_COMPLETEDREQUEST = "uwl.completedrequest";
    public static final String UWL_ITEM_SUBSTITUTED = "uwl.substituted";

    /**
     * Constructor with parameters.
     * 
     * @param name
     *            item type name
     * @param connector
     *            connector name
     * @param gpCriteria
     *            item type grouping criteria
     * @param attrs
     *            custom attributes array
     * @param acs
     *            actions array
     * @param defaultAction
     *            default action name
     * @param cs
     *            cache settings
     * @param view
     *            view name
     * @param execMode
     *            execution mode
     */
    public ItemType(String name, String connector,
            ItemTypeCriteria gpCriteria, CustomAttributes[] attrs,
            Action[] acs, String defaultAction, CacheSettings cs, String view,
            String execMode) {

        // Delegates with no menu collection, so getMenuItemCollection returns null until
        // setMenuItemCollection is called.
        this(name, connector, gpCriteria, attrs, acs, defaultAction, cs, view, execMode, null);
    }

    /**
     * Constructor with parameters.
     * 
     * @param name
     *            item type name
     * @param connector
     *            connector name
     * @param gpCriteria
     *            item type grouping criteria
     * @param attrs
     *            custom attributes array
     * @param acs
     *            actions array
     * @param defaultAction
     *            default action name
     * @param cs
     *            cache settings
     * @param view
     *            view name
     * @param execMode
     *            execution mode
     * @param menus
     *            item type menu item collection
     */
    public ItemType(String name, String connector,
            ItemTypeCriteria gpCriteria, CustomAttributes[] attrs,
            Action[] acs, String defaultAction, CacheSettings cs, String view,
            String execMode, MenuItemCollection menus) {

        this.name = name;
        this.actions = acs;
        this.defAction = defaultAction;
        this.connector = connector;
        this.groupingCriteria = gpCriteria;
        this.boAttributes = attrs;
        this.cache = cs;
        this.viewName = view;
        this.executionMode = execMode;
        this.menuItemCollection = menus;
     
        // Start from the shared empty map so getActionsMap never returns null, even when acs is
        // null or empty.
        this.actionsMap = Collections.EMPTY_MAP;
        
        if (acs != null && acs.length > 0) {
            Action action;
            // Keyed by action name; a later action with the same name replaces the earlier one.
            this.actionsMap = new HashMap(acs.length);

            for (int i = 0; i < acs.length; i++) {
                action = acs[i];

                // Throws NullPointerException if any element of acs is null.
                this.actionsMap.put(action.getName(), action);
            }
            
            // actions with duplicate names collapse to one entry
            if (this.actionsMap.size() != acs.length)
            {
                // With duplicate names the actions array is rebuilt from the map, so its order
                // follows the HashMap, not the input array, and only the last action of each name
                // survives. Without duplicates the caller's array is kept as given.
                this.actions = new Action[this.actionsMap.size()];
                this.actionsMap.values().toArray(this.actions);
            }
            
            // make unmodifiable
            this.actionsMap = Collections.unmodifiableMap(this.actionsMap);            
        }
    }

    /**
     * @return caching settings
     */
    public CacheSettings getCacheSettings() {
        return cache;
    }

    /**
     * @return - name of the worklist view provided in the descriptor
     */
    public String getViewName() {
        return viewName;
    }

    /**
     * @return item type name
     */
    public String getName() {
        return name;
    }

    /**
     * @return connector name associated with the item type
     */
    public String getConnector() {
        return connector;
    }

    /**
     * @return Grouping criteria
     */
    public ItemTypeCriteria getCriteria() {
        return groupingCriteria;
    }

    /**
     * @return item type custom attributes
     */
    public CustomAttributes[] getCustomAttributes() {
        return boAttributes;
    }

    /**
     * @return item type actions array
     */
    public Action[] getActions() {
        // Returns the internal array, or null when the constructor got null; changes to its
        // elements are seen by this item type, but not by getActionsMap.
        return actions;
    }
    
    /**
     * @return map of item type actions
     */
    public Map getActionsMap() {
        return actionsMap;
    }

    /**
     * @return default action name
     */
    public String getDefaultAction() {
        return defAction;
    }

    void setNamespace(String namespac) {
        this.namespace = namespac;
    }

    /**
     * @return item type namespace
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * @param name
     *            item type name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param cr
     *            grouping criteria
     */
    public void setItemTypeCriteria(ItemTypeCriteria cr) {
        this.groupingCriteria = cr;
    }

    /**
     * @return execution mode for the item type
     */
    public String getExecutionMode() {
        return executionMode;
    }

    /**
     * @return true if optimistic execution
     */
    public boolean isExecutionModeOptimistic() {
        // Any value other than the two mode constants, including EXEC_MODE_DEFAULT and null, makes
        // both this and isExecutionModePessimistic return false.
        return ItemType.EXEC_MODE_OPTIMISTIC.equals(this.executionMode);
    }

    /**
     * @return true if pessimistic execution
     */
    public boolean isExecutionModePessimistic() {
        return ItemType.EXEC_MODE_PESSIMISTIC.equals(this.executionMode);
    }

    /**
     * @return menu collection associated with the item type
     */
    public MenuItemCollection getMenuItemCollection() {
        return this.menuItemCollection;
    }

    /**
     * @param collection
     *            menu collection
     */
    public void setMenuItemCollection(MenuItemCollection collection) {
        this.menuItemCollection = collection;
    }

    /**
     * This method is used to find item types parent - child relationship.
     * A childs itemType is a derived from a parent item type when the string name of the child’s type
	 begins with the exact (full) name of the parent type followed by a dot (period) ‘.’ character.
	 
     * @param childItemType
     *            pattern item type
     * @param parentItemType
     *            parent: item type
     * @return true if parentType is the same or a parent of patternType
     */
    public static boolean matchType(String childItemType, String parentItemType) {
        // case 1: null String matches nothing
        if (childItemType == null) {
            return false;
        }

        if (childItemType.equals(parentItemType)) {
            return true;
        }

        // parentItemType must not be null here unless childItemType is null; otherwise this throws
        // NullPointerException.
        int len = parentItemType.length();

        // An equal-length child was already handled by the equals check above, so from here on the
        // child is strictly longer and charAt(len) below is in range.
        if (childItemType.length() < len) {
            return false;
        }

        if (!childItemType.startsWith(parentItemType)) {
            return false;
        }

        // the parent type has to be followed by a dot
        if (childItemType.charAt(len) != '.') {
            return false;
        }

        return true;
    }

    /**
     * Checks if the string stands for all item types
     * 
     * @param s
     *            string for checking
     * @return true if the string is null, "*" or "uwl"
     */
    public static boolean isAllTypes(String s) {
        // "uwl" is the value of UWL_ITEM, the root of all the type names above.
        return (s == null || "*".equals(s) || "uwl".equals(s));
    }

    /**
     * Sets an array of CustomAttributes objects
     *
     * @param attrs - an array of custom attributes to set
     */
    public void setCustomAttributes(CustomAttributes[] attrs) {
        this.boAttributes = attrs;
    }

    /**
     * Sets view name.
     * @param viewName
     */
    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    /**
     * Sets filter criteria for a given item type
     * @param criteria
     */
    public void setCriteria(ItemTypeCriteria criteria) {
        this.groupingCriteria = criteria;
    }

    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly; the steps below replace the mutable parts with
        // copies so the clone can be changed without touching this object.
        ItemType it = (ItemType)super.clone();
        if(it.actions != null){
            Action[] newActions = new Action[it.actions.length];
            // Bounds on this.actions, which has the same length as it.actions because both still
            // point to the same array at this point. A null element throws NullPointerException.
            for(int i = 0; i < this.actions.length ; i++){
                newActions[i] = (Action)it.actions[i].clone();
            }
            it.actions = newActions;
            Map newActionsMap = new HashMap(newActions.length);
            for(int i = 0; i < newActions.length; i++){
                newActionsMap.put(newActions[i].getName(), newActions[i]);
            }
            it.actionsMap = Collections.unmodifiableMap(newActionsMap);
        }
        
        if(it.boAttributes != null){
            CustomAttributes custAttr[] = new CustomAttributes[it.boAttributes.length];
            for(int i = 0; i < it.boAttributes.length; i++){
                custAttr[i] = (CustomAttributes)it.boAttributes[i].clone();
            }
            it.boAttributes = custAttr;
        }
        if(it.cache != null){
            it.cache = (CacheSettings)it.cache.clone();
        }
        if(it.groupingCriteria != null){
            it.groupingCriteria = (ItemTypeCriteria)it.groupingCriteria.clone();
        }
        // menuItemCollection is still shared with the original.
        return it;
    }
}
