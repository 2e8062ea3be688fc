package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * This class is used to represent a menu item
 */
public final class MenuItem implements Cloneable, Serializable{

    private String name;
    private Descriptions descriptions = null;
    private String actionRef;
    /**
     * Starts as an empty collection, never null: setSubMenuItemCollection replaces null with a
     * fresh one, so hasSubMenus and getSubMenuItems can call it without a check.
     */
    private MenuItemCollection subMenus = new MenuItemCollection();
    private String refBundle;

    static final long serialVersionUID = 1L;

    /**
     * Constructor with parameters
     * 
     * @param name
     * @param actionRef
     */
    public MenuItem(String name, String actionRef){
        this.name = name;
        this.actionRef = actionRef;
    }

    /**
     * @return true if sub-menu list is not empty
     */
    public boolean hasSubMenus(){
        // Depends on the list being non-null, which MenuItemCollection.setMenuList ensures by
        // swapping null for the empty list.
        return !this.subMenus.getMenuList().isEmpty();
    }

    /**
     * @return array of sub-menu items
     */
    public MenuItem[] getSubMenuItems() {
        return this.subMenus.getMenuItems();
    }

    /**
     * @param list a list of sub-menu items
     */
    public void setSubMenuItems(ArrayList list) {
        // The list is kept by reference, not copied; later changes to it do not reach the lookup
        // map or array until setMenuList is called again.
        this.subMenus.setMenuList(list);
    }

    /**
     * @return menu collection for current menu item
     */
    public MenuItemCollection getSubMenuItemCollection(){
        return this.subMenus;
    }

    /**
     * @param c menu collection for current menu item
     */
    public void setSubMenuItemCollection(MenuItemCollection c){
        if ( c != null ){
            this.subMenus = c;
        }else{
            this.subMenus = new MenuItemCollection();
        }
    }

    /**
     * Utility method to return a String representation of the short description
     * for the passed locale.
     * 
     * @param locale general parameter; if null, the representation usually in English should be returned
     * @return short description for the current menu item
     */
    public String getShortText(Locale locale) {
        // Without descriptions the result is the empty string, never null.
        String shortText = "";
        if ( descriptions != null ) {
                shortText = descriptions.getNonNullShort(locale);
        }
        return shortText;
    }

    /**
     * Utility method to return a String representation of the long description
     * for the passed locale.
     * 
     * @param locale general parameter; if null, the representation usually in English should be returned
     * @return long descriptionfor the current menu item
     */
    public String getLongText(Locale locale) {
        // Same fallback as getShortText: the empty string when no descriptions are set.
        String longText = "";
        if ( descriptions != null ) {
                longText = descriptions.getNonNullLong(locale);
        }
        return longText;
    }
    /**
     * @return menu item descriptions
     */
    public Descriptions getDescriptions(){
        return this.descriptions;
    }
    /**
     * @return item name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @param descriptions
     */
    public void setDescriptions(Descriptions descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * @param string
     */
    public void setName(String string) {
        this.name = string;
    }
    

    /**
     * @return action ref id
     */
    public String getActionRef() {
        return this.actionRef;
    }

    /**
     * @param string
     */
    public void setActionRef(String string) {
        this.actionRef = string;
    }

    /**
     * @return reference bundle of the descriptions
     */
    public String getReferenceBundle(){
        return this.refBundle;
    }
    
    /**
     * @param string
     */
    public void setReferenceBundle(String string) {
        this.refBundle = string;
    }
}
