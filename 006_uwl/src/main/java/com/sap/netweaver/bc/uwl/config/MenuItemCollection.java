package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A collection of MenuItem objects
 */
public final class MenuItemCollection implements Cloneable, Serializable{
    /**
     * All three fields start as shared empty instances, so size, getMenuList, getMenuItem and
     * getMenuItems work before any list is set.
     */
    private List menuList = Collections.EMPTY_LIST;
    private Map menuMap = Collections.EMPTY_MAP;
    private MenuItem[] array = new MenuItem[]{};
    static final long serialVersionUID = 1L;

    /**
     * Constructor
     * 
     * @param list
     *            - list of menu items
     */
    public MenuItemCollection(ArrayList list) {
        setMenuList(list);
    }

    /**
     * Constructor
     */
    public MenuItemCollection() {

    }

    /**
     * Get the size of the menu collection
     * 
     * @return the size of the internal menu list
     */
    public int size() {
        return this.menuList.size();
    }
    
    
    /**
     * Get the internal menu list
     * 
     * @return the internal menu list
     */
    public List getMenuList() {
        return menuList;
    }

    /*
     * build the menu hash
     */
    private void buildMenuMap() {
        // An empty list resets both derived views, so data from a previous list does not remain.
        if (this.menuList.isEmpty()) {
            this.menuMap = Collections.EMPTY_MAP;
            this.array = new MenuItem[]{};
            return;
        }
        int size = this.menuList.size();
        this.menuMap = new HashMap(size);
        MenuItem m;
        for (int i = 0; i < size; i++) {
            m = (MenuItem) menuList.get(i);
            // Keyed by name; two items with the same name leave only the later one in the map,
            // while the array still holds both.
            menuMap.put(m.getName(), m);
        }
        // The map and the array are snapshots taken when the list is set; changes to the list
        // afterwards are not reflected in them.
        this.array = new MenuItem[size];
        this.array = (MenuItem[])menuList.toArray(array);
    }

    /**
     * Returns the menu item with the specified name or null if such a menu
     * item does not exist. A name of the form "main-sub" is looked up in the
     * sub menu collection of the menu item "main".
     * 
     * @param name
     *            a menu item name
     * @return the related menu item or null if there is no such menu item
     */
    public MenuItem getMenuItem(String name) {
        if (name == null)
            return null;
        
        if (this.menuList.isEmpty())
            return null;
     
        // Only the first '-' splits: "a-b-c" looks up "a" here, then "b-c" in its sub menus, which
        // splits again. A leading '-' gives pos 0 and is looked up whole.
        int pos = name.indexOf("-");
        if (pos > 0) {
            String mainMenu = name.substring(0, pos);
            MenuItem mainMenuIten = (MenuItem) menuMap.get(mainMenu);

            if (mainMenuIten != null && mainMenuIten.getSubMenuItemCollection() != null){
                // Once the main item is found, the result comes only from its sub menus; a null
                // there is returned without trying the full name below.
                return mainMenuIten.getSubMenuItemCollection().getMenuItem(name.substring(pos + 1));
            }
        }

        // Reached when the name has no '-' or the main item is missing, so "a-b" can still match
        // an item stored under the literal name "a-b".
        return (MenuItem) menuMap.get(name);
    }
    /**
     * @param list
     */
    public void setMenuList(List list) {
        // A null list is treated as empty, so menuList is never null.
        if (list == null)
            list = Collections.EMPTY_LIST;
        if (list != null) {
            this.menuList = list;
            buildMenuMap();
        }
    }
    
    /**
     * @return the menu items as array
     */
    public MenuItem[] getMenuItems(){
        // Returns the internal array; writing into it changes what later callers see.
        return this.array;
    }
}
