package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * This class is used to declare sort groups of the UWL applications.
 */
public class UWLSortGroup implements Cloneable, Serializable{
    static final long serialVersionUID = 1L;

    /* Sorting variations */
    public static final String ASCENDING = "ascend";
    public static final String DESCENDING = "descend";

    /**
     * Id and sort attribute are final, so a clone shares them and they cannot change after
     * construction.
     */
    private final String sortAttributeName;
    private final String id;
    private String sortDirection;
    private Descriptions descriptions;
    private String refBundle;
    private UWLSortGroup[] secondarySortGroups;

    /**
     * Constructor with param
     * 
     * @param id
     *            Sort order ID
     * @param sortAttributeName
     *            Attribute used for sorting
     * @param sortDirection
     *            Sort direction (ASCENDING or DESCENDING)
     */
    public UWLSortGroup(String id, String sortAttributeName, String sortDirection) {
        // Without descriptions getShortText and getLongText return the empty string.
        this(id, sortAttributeName, sortDirection, null, null);
    }

    /**
     * Constructor with param
     * 
     * @param id
     *            Sort order ID
     * @param sortAttributeName
     *            Attribute used for sorting
     * @param sortDirection
     *            Sort direction (ASCENDING or DESCENDING)
     * @param refBundle
     *            Reference bundle (optional)
     * @param descriptions
     *            Sort group description (optional)
     */
    public UWLSortGroup(String id, String sortAttributeName, String sortDirection, String refBundle,
            Descriptions descriptions) {
        this.id = id;
        this.sortAttributeName = sortAttributeName;
        this.sortDirection = sortDirection;
        this.refBundle = refBundle;
        this.descriptions = descriptions;
    }

    /**
     * Utility method to return a String representation of the short description
     * for the passed locale.
     * 
     * @param locale general parameter; if null, the representation usually in English should be returned
     * @return short description for the current sort group
     */
    public String getShortText(Locale locale) {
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
     * @return long description for the current sort group
     */
    public String getLongText(Locale locale) {
        String longText = "";
        if ( descriptions != null ) {
            longText = descriptions.getNonNullLong(locale);
        }
        return longText;
    }

    /**
     * @return reference bundle
     */
    public String getReferenceBundle() {
        return refBundle;
    }
    /**
     * @param ref reference bundle
     */
    public void setReferenceBundle(String ref) {
        this.refBundle = ref;
    }
    /**
     * @return descriptions
     */
    public Descriptions getDescriptions() {
        return this.descriptions;
    }
    /**
     * @param descriptions descriptions
     */
    public void setDescriptions(Descriptions descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * @return the sort direction
     */
    public String getSortDirection() {
        return sortDirection;
    }
    
    
    /**
     * @return true if the sort goes ascending
     */
    public boolean isAscending(){
        // Exact, case-sensitive check: "ASCEND", null and any unknown direction all count as not
        // ascending.
        return ASCENDING.equals(this.sortDirection);
    }

    /**
     * @param setSortDirection the sort direction e.g.
     *            UWLSortGroup.ASCENDING;
     */
    public void setSortDirection(String setSortDirection) {
        // The normalized value set here is overwritten by the next line, so the field ends up with
        // the argument exactly as passed, including null or other case.
        if (DESCENDING.equalsIgnoreCase(setSortDirection))
            this.sortDirection = UWLSortGroup.DESCENDING;
        else
            this.sortDirection = UWLSortGroup.ASCENDING;
        this.sortDirection = setSortDirection;
    }

    /**
     * Returns the sort attribute name.
     * 
     * @return Returns the sort attribute name.
     */
    public String getSortAttributeName() {
        return sortAttributeName;
    }

    /**
     * @return an array of secondary sort groups
     */
    public UWLSortGroup[] getSecondarySortGroups() {
        return this.secondarySortGroups;
    }

    /**
     * @param sortGroup
     *            An array of secondary sort groups
     */
    public void setSecondarySortGroups(UWLSortGroup[] sortGroup) {
        this.secondarySortGroups = sortGroup;
    }

    /**
     * @param sortGroup
     *            a sort group to add
     */
    public void addSecondarySortGroup(UWLSortGroup sortGroup) {
        if (secondarySortGroups == null) {
            this.secondarySortGroups = new UWLSortGroup[1];
            this.secondarySortGroups[0] = sortGroup;
        }
        else {
            // The array is rebuilt one element larger on every add: adding a fourth group copies
            // the three existing ones into a new array of four.
            ArrayList list = new ArrayList(this.secondarySortGroups.length + 1);

            for (int i = 0; i < this.secondarySortGroups.length; i++) {
                list.add(secondarySortGroups[i]);
            }

            list.add(sortGroup);
            this.secondarySortGroups = new UWLSortGroup[list.size()];
            this.secondarySortGroups = (UWLSortGroup[])list.toArray(secondarySortGroups);
        }
    }
    /**
     * @throws CloneNotSupportedException
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        UWLSortGroup o = (UWLSortGroup) super.clone();
        // Only the copy's reference is replaced; the original keeps its own descriptions object.
        if(this.descriptions != null){
            o.descriptions = (Descriptions) o.descriptions.clone();
        }
        if(this.secondarySortGroups != null){
            // own array, so the original keeps its secondary sort groups
            o.secondarySortGroups = this.secondarySortGroups.clone();
            for(int i = 0; i < this.secondarySortGroups.length; i++){
                // Deep copy: each secondary group is cloned recursively, so nested secondary
                // groups are copied too. A null element throws NullPointerException.
                o.secondarySortGroups[i] = (UWLSortGroup) o.secondarySortGroups[i].clone(); 
            }
        }
        return o;
    }
    
    /**
     * @return sort group id
     */
    public String getId(){
        return this.id;
    }
}
