/*
 * Holds the configuration of one work-list table view: its columns, sort rules, filters, actions,
 * display switches, refresh rate and due-date thresholds. Setters replace whole values, while
 * several getters derive data lazily into transient caches: sort directions, bare sort column
 * names, the displayable columns with their attributes, and lookup maps for actions and sort
 * groups. The setters that change a cache's source set that cache to null, and so does clone, so
 * the next getter call rebuilds it. Most cache builds use a null check followed by a synchronized
 * block on the instance. Sort queries by group name fall back to the view's own sortColumns when
 * no usable group is found.
 */
package com.sap.netweaver.bc.uwl.config;

import com.sap.netweaver.bc.uwl.DateFilterEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class UWLView implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;
    public static final String DESIGN_ALTERNATING = "ALTERNATING";
    public static final String DESIGN_STANDARD = "STANDARD";
    public static final String NAV_STANDARD = "STANDARD";
    public static final String NAV_POWER = "POWERNAV";
    public static final String NAV_BRIEF = "BRIEFNAV";
    public static final String SELECTION_NONE = "NONE";
    public static final String SELECTION_SINGLE = "SINGLESELECT";
    public static final String SELECTION_MULTI = "MULTISELECT";
    public static final String EMPHASIZEDITEMS_NONE = "none";
    public static final String EMPHASIZEDITEMS_UNREAD = "unread";
    public static final String EMPHASIZEDITEMS_NEW = "new";
    public static final String UWL_DEFAULT_SORTBY_NAME = "uwlDefaultSortBy";
    public static final String SYSTEM_VIEW = "system";
    public static final String PERSONAL_VIEW = "personal";
    
    /**
     * Starts as a system view; clone switches the copy to the personal marker.
     */
    private String owner = SYSTEM_VIEW;
    private String name;
    private String nameSpace;
    private Descriptions descriptions;
    private String headerText = null;
    private String emphasizedItems = EMPHASIZEDITEMS_UNREAD;
    private String actionPosition = "top";
    private String refBundle; // reference bundle name
    /**
     * Number of table rows shown at once; stored as given, with no range check.
     */
    private int visbleRowSize = 10;
    private boolean isPersonalized = false;
    private boolean headerVisible = true;
    private boolean footerVisible = true;
    private boolean displayOnlyDefinedAttributes = true;
    private String[] columnOrder = null;
    private String[] sortColumns = null;
    private UWLSortGroup[] sortGroups = null;
    private Map sortGroupMap = null;
    private String groupColumn = null;
    private String width = null;
    private String tableNavigationMode = NAV_STANDARD;
    private String tableDesign = DESIGN_ALTERNATING;
    private String selectionMode = SELECTION_NONE;
    private String[] itemTypes = null;
    private HashSet itemTypesSet = null;
    private CompoundExpression[] filters = new CompoundExpression[0];
    private CompoundExpression defaultFilter = null;
    private DisplayAttributes displayAttributes = null;
    private String actionRef = null; //reference to actions
    private Action[] globalActions = null;
    private transient Map globalActionMap = null;
    /**
     * Stored in seconds; the default of 300 equals what setRefreshRateMinutes(5) produces.
     */
    private long refreshRate = 300; // in seconds
    /**
     * 1000*60*60 = 3,600,000 ms, so oneDay is 86,400,000 ms; both are plain final instance fields
     * and are copied by clone.
     */
    private final long oneHour = 1000*60*60;
    private final long oneDay = oneHour*24;
    /**
     * Defaults are one day (86,400,000 ms) for severe and three days (259,200,000 ms) for warning.
     */
    private long indicateDueDateSevere = oneDay;   // in ms
    private long indicateDueDateWarning = oneDay*3; // in ms
    private com.sap.netweaver.bc.uwl.DateFilterEnum queryTimeRange = null;
    /**
     * Never null: the setter replaces null with the shared immutable empty list.
     */
    private List groupActionAttributes = Collections.EMPTY_LIST;

    /**
     * Transient caches are null after deserialization, and each getter rebuilds its cache when it
     * finds null, so they are not persisted.
     */
    private transient boolean[] columnSortAsc = null;
    private transient String[] columnNames = null;

    /**
     * Filled together with displayAttributesWithColumns so both arrays stay index-aligned;
     * setColumnOrder and setDisplayAttributes reset them.
     */
    private transient String[] coumnsWithDisplayAttributes = null;
    private transient DisplayAttribute[] displayAttributesWithColumns = null;
    private boolean dynamicCreationAllowed = true;
    
    /**
     * Builds a new array one longer than the current one instead of growing in place, so callers
     * holding the old array from getFilters do not see it change. A null filter is ignored, a null
     * filters array is treated as empty, and duplicates are appended.
     */
    public void addFilter(CompoundExpression filter) {
        if ( filter == null) return;
        List items = new ArrayList();
        if (filters != null ) {
            for ( int i = 0; i < filters.length; i++) {
                items.add(filters[i]);
            }
        }
        items.add(filter);
        CompoundExpression[] newFilters = new CompoundExpression[items.size()];
        filters = (CompoundExpression[]) items.toArray(newFilters);
    }
    /**
     * Removes every entry equal to the argument by equals, not only the first, and rebuilds the
     * array; a null argument or null filters array leaves the view unchanged.
     */
    public void deleteFilter(CompoundExpression filter){
        if (filter != null && filters != null ) { 
            List items = new ArrayList();
            for ( int i = 0; i < filters.length; i++ ) {
                if (!filter.equals(filters[i])) {
                    items.add(filters[i]);
                }
            }
            CompoundExpression[] newFilters = new CompoundExpression[items.size()];
            filters = (CompoundExpression[]) items.toArray(newFilters);
        }
    }
    /**
     * @return Returns the columnOrder.
     */
    public String[] getColumnOrder() {
        return columnOrder;
    }
    /**
     * @return Returns the defaultFilter.
     */
    public CompoundExpression getDefaultFilter() {
        return defaultFilter;
    }
    /**
     * @return Returns the displayAttributes.
     */
    public DisplayAttributes getDisplayAttributes() {
        return displayAttributes;
    }
    /**
     * Returns null both when no attributes are set and when the named attribute exists but is not
     * a DisplayAttribute.
     */
    public DisplayAttribute getDisplayAttribute(String name) {
       if (displayAttributes != null) {
           Attribute a = displayAttributes.getAttribute(name);
           if (a instanceof DisplayAttribute) return (DisplayAttribute)a;
       }
       return null;
    }

    /**
     * @return Returns the short description for the locale, or an empty string.
     */
    public String getShortText(Locale locale) {
        String shortText = "";
        if (descriptions!=null) shortText = descriptions.getNonNullShort(locale);
        return shortText;
    }
    /**
     * @return Returns the long description for the locale, or an empty string.
     */
    public String getLongText(Locale locale) {
        String longText = "";
        if (descriptions!=null) longText = descriptions.getNonNullLong(locale);
        return longText;
    }
    /**
     * @return Returns the displayName.
     */
    public Descriptions getDisplayName() {
        return descriptions;
    }
    /**
     * @return Returns the filters.
     */
    public CompoundExpression[] getFilters() {
        return filters;
    }
    /**
     * @return Returns the footerVisible.
     */
    public boolean isFooterVisible() {
        return footerVisible;
    }
    /**
     * @return Returns the globalActions.
     */
    public Action[] getGlobalActions() {
        return globalActions;
    }
    /**
     * @param name
     * @return the global action with the given name, or null
     */
    public Action getGlobalAction(String name) {
        // The name-to-action map is built on the first lookup from the current globalActions; if
        // two actions share a name the later one wins.
        if (globalActionMap == null) {
            globalActionMap = new HashMap();
            if (globalActions != null) {
                for ( int i = 0; i < globalActions.length; i++) {
                    globalActionMap.put(globalActions[i].getName(),globalActions[i]);
                }
            }
        }
        return (Action) globalActionMap.get(name);
    }
    /**
     * @return Returns the groupColumn.
     */
    public String getGroupColumn() {
        return groupColumn;
    }
    /**
     * @return Returns the headerText.
     */
    public String getHeaderText() {
        return headerText;
    }
    /**
     * @return Returns the headerVisible.
     */
    public boolean isHeaderVisible() {
        return headerVisible;
    }
    /**
     * @return Returns the itemTypes.
     */
    public String[] getItemTypes() {
        // Returns an empty array instead of null so callers can iterate without a check.
        if (itemTypes == null) return new String[0];
        return itemTypes;
    }
    /**
     * @return Returns the selectionMode.
     */
    public String getSelectionMode() {
        return selectionMode;
    }
    /**
     * @return Returns the sortColumns.
     */
    public String[] getSortColumns() {
        return sortColumns;
    }
    /**
     * @return Returns the tableDesign.
     */
    public String getTableDesign() {
        return tableDesign;
    }
    /**
     * @return Returns the tableNavigationMode.
     */
    public String getTableNavigationMode() {
        return tableNavigationMode;
    }
    /**
     * @return Returns the visbleRowSize.
     */
    public int getVisbleRowSize() {
        return visbleRowSize;
    }
    /**
     * @return Returns the width.
     */
    public String getWidth() {
        return width;
    }
    /**
     * @param columnOrder The columnOrder to set.
     */
    public void setColumnOrder(String[] columnOrder) {
        // Resets the displayable-column caches because they are derived from columnOrder.
        this.columnOrder = columnOrder;
        coumnsWithDisplayAttributes = null;
        displayAttributesWithColumns = null;
    }
    /**
     * @param defaultFilter The defaultFilter to set.
     */
    public void setDefaultFilter(CompoundExpression defaultFilter) {
        this.defaultFilter = defaultFilter;
    }
    /**
     * @param descriptions The descriptions to set.
     */
    public void setDisplayName(Descriptions descriptions) {
        this.descriptions = descriptions;
    }
    /**
     * @param footerVisible The footerVisible to set.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }
    /**
     * @param globalActions The globalActions to set.
     */
    public void setGlobalActions(Action[] globalActions) {
        this.globalActions = globalActions;
    }
    /**
     * @param groupColumn The groupColumn to set.
     */
    public void setGroupColumn(String groupColumn) {
        this.groupColumn = groupColumn;
    }
    /**
     * @param headerText The headerText to set.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
    /**
     * @param headerVisible The headerVisible to set.
     */
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }
    /**
     * @param nameSpace The nameSpace to set.
     */
    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }
    /**
     * @param selectionMode The selectionMode to set.
     */
    public void setSelectionMode(String selectionMode) {
        this.selectionMode = selectionMode;
    }
    /**
     * @param sortColumns The sortColumns to set.
     */
    public void setSortColumns(String[] sortColumns) {
        // Entries may carry a direction suffix after a colon, such as "dueDate:desc". The lock
        // keeps the array and its two derived caches consistent for the double-checked getters.
        synchronized (this) {
            this.sortColumns = sortColumns;
            // Caches must be cleared before getSortColumnNames below so it derives names from the
            // new array rather than the old one.
            columnSortAsc = null;
            this.columnNames = null;
            if (sortColumns != null && sortColumns.length > 1) {
                // drop duplicate sort columns, keeping the first occurrence
                Set validate = new HashSet();
                List validateColumnList = new ArrayList();
                // Example: {"a:asc","b","a:desc","c","d","e"} yields names {a,b,a,c,d,e}; a, b, c
                // and d are kept, the second a is skipped, and the loop stops before e once four
                // entries are kept, giving {"a:asc","b","c","d"}.
                String[] columnNames = getSortColumnNames();
                // at most four sort rules are kept
                for (int i = 0; i < columnNames.length && validateColumnList.size() <= 3; i++) {
                    if (!validate.contains(columnNames[i])) {
                        validate.add(columnNames[i]);
                        // The original entry, suffix included, is kept, so the first direction
                        // given for a column wins.
                        validateColumnList.add(sortColumns[i]);
                    }
                }
                this.sortColumns = new String[validateColumnList.size()];
                this.sortColumns = (String[])validateColumnList.toArray(this.sortColumns);
                // Cleared again because getSortColumnNames filled columnNames from the unfiltered
                // input, which no longer matches this.sortColumns.
                columnSortAsc = null;
                this.columnNames = null;
            }
        }
    }
    
    /**
     * @param tableDesign The tableDesign to set.
     */
    public void setTableDesign(String tableDesign) {
        this.tableDesign = tableDesign;
    }
    /**
     * @param tableNavigationMode The tableNavigationMode to set.
     */
    public void setTableNavigationMode(String tableNavigationMode) {
        this.tableNavigationMode = tableNavigationMode;
    }
    /**
     * @param visbleRowSize The visbleRowSize to set.
     */
    public void setVisbleRowSize(int visbleRowSize) {
        this.visbleRowSize = visbleRowSize;
    }
    /**
     * @param width The width to set.
     */
    public void setWidth(String width) {
        this.width = width;
    }
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    public void addAllowedFilters(CompoundExpression filter) {
        addFilter(filter);
    }
    
    
        public void setDisplayAttributes(DisplayAttributes displayAttributes) {
            this.displayAttributes = displayAttributes;
            displayAttributesWithColumns = null;
            coumnsWithDisplayAttributes = null;
        }
    
        public String getNamespace() {
            return nameSpace;
        }
        /**
         * @param filters The filters to set.
         */
        public void setFilters(CompoundExpression[] filters) {
            this.filters = filters;
        }
        /**
         * Keeps the set itself and copies it into the itemTypes array, whose order follows the
         * set's iteration order; with null only the set is changed and the array keeps its
         * previous value.
         */
        public void setItemTypes(HashSet itemTypes) {
            this.itemTypesSet = itemTypes;
            if (itemTypes == null) return;
            int size = itemTypes.size();
            this.itemTypes = new String[size];
            itemTypes.toArray(this.itemTypes);
        }        
        public Set getItemTypesSet() {
            // Returns the shared immutable empty set when none is stored, so callers must not add
            // to the result.
            if ( itemTypesSet == null ) return Collections.EMPTY_SET;
            return itemTypesSet;
        }
        
        public String getActionRef() {
            return actionRef;
        }
        public void setActionRef(String actionId) {
            this.actionRef = actionId;
        }
    
        @Override
        public Object clone() throws CloneNotSupportedException {
            // super.clone copies field references, so the arrays and objects below are cloned
            // explicitly; columnOrder, sortColumns, itemTypes, itemTypesSet and
            // groupActionAttributes still refer to the same objects as the source view, so change
            // them on a copy only through their setters.
            UWLView copy = (UWLView)super.clone();
            if (this.filters != null) {
                // The array is cloned first and then each element, so neither the array nor its
                // filters are shared with the source.
                copy.filters = copy.filters.clone();
                for (int i=0; i<copy.filters.length; i++ ) {
                    copy.filters[i] = (CompoundExpression)copy.filters[i].clone();                    
                }
            }
            if (this.defaultFilter != null) {
                copy.defaultFilter = (CompoundExpression)copy.defaultFilter.clone();
            }
            if (this.globalActions != null) {
                copy.globalActions = copy.globalActions.clone();
                for (int i=0; i<globalActions.length; i++ ) {
                    copy.globalActions[i] = (Action)copy.globalActions[i].clone();
                }
            }
            if (this.sortGroups != null) {
                copy.sortGroups = copy.sortGroups.clone();
                for (int i=0; i<sortGroups.length; i++ ) {
                    copy.sortGroups[i] = (UWLSortGroup)copy.sortGroups[i].clone();
                }
            }
            // The sort-group map would still point at the source's groups, so it is dropped and
            // rebuilt from the cloned groups on first lookup.
            copy.sortGroupMap = null;
            if (copy.displayAttributes != null) {
                copy.displayAttributes = (DisplayAttributes)copy.displayAttributes.clone();
            }
            if (this.descriptions != null) {
                copy.descriptions = (Descriptions)copy.descriptions.clone();
            }
            // Every clone is marked as a personal view, whatever the source's owner was.
            copy.owner = PERSONAL_VIEW;
            // must be set to null! These are for runtime caches
            copy.columnSortAsc = null;
            copy.columnNames = null;
            copy.coumnsWithDisplayAttributes = null;
            copy.displayAttributesWithColumns = null;
            copy.globalActionMap = null;
            return copy;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }
        public long getIndicateDueDateSevere() {
            return indicateDueDateSevere;
        }
        public long getIndicateDueDateWarning() {
            return indicateDueDateWarning;
        }
        public long getRefreshRate() {
            return refreshRate;
        }
        public void setIndicateDueDateSevere(long millis) {
            this.indicateDueDateSevere = millis;
        }
        public void setIndicateDueDateSevereDays(int days) {
            // days is promoted to long before multiplying; for example 2 days gives 2 * 86,400,000
            // = 172,800,000 ms.
            this.indicateDueDateSevere = days * oneDay;
        }
        public void setIndicateDueDateWarning(long millis) {
            this.indicateDueDateWarning = millis;
        }
        public void setIndicateDueDateWarningDays(int days) {
            this.indicateDueDateWarning = days * oneDay;
        }
        public void setRefreshRate(long seconds) {
            this.refreshRate = seconds;
        }
        public void setRefreshRateMinutes(int minutes) {
            // For example 5 minutes gives 300 seconds, which matches the default refresh rate.
            this.refreshRate = minutes * 60;
        }
        /**
         * Parses milliseconds from text; null, empty or non-numeric input such as "abc" sets the
         * threshold to 0, while "86400000" sets one day.
         */
        public void setIndicateDueDateSevere(String value) {
            long millis = 0;
            if (value != null && value.length() > 0 ) {
                try {
                    millis = Long.parseLong(value);
                } catch (NumberFormatException nfe) {
                    millis = 0;
                }
            }
            this.setIndicateDueDateSevere(millis);
        }
        /**
         * Same parsing rule as the severe threshold: unparsable or empty text becomes 0 ms.
         */
        public void setIndicateDueDateWarning(String value) {
            long millis = 0;
            if (value != null && value.length() > 0 ) {
                try {
                    millis = Long.parseLong(value);
                } catch (NumberFormatException nfe) {
                    millis = 0;
                }
            }
            this.setIndicateDueDateWarning(millis);
        }
        /**
         * Parses seconds from text; null, empty or non-numeric input sets the refresh rate to 0.
         */
        public void setRefreshRate(String value) {
            long seconds = 0;
            if (value != null && value.length() > 0 ) {
                try {
                    seconds = Long.parseLong(value);
                } catch (NumberFormatException nfe) {
                    seconds = 0;
                }
            }
            this.setRefreshRate(seconds);
        }

        /**
         * @return the emphasizedItems
         */
        public String getEmphasizedItems() {
            return emphasizedItems;
        }

        /**
         * @param emphasizedItems
         *            the emphasizedItems to set
         */
        public void setEmphasizedItems(String emphasizedItems) {
            // Null is ignored so the field keeps its previous value, which starts as unread.
            if (emphasizedItems != null) {
                this.emphasizedItems = emphasizedItems;
            }
        }

        public boolean isEmphasizedItemsUnread() {
            // A null value is treated as the unread mode, matching the field's default.
            return emphasizedItems == null || EMPHASIZEDITEMS_UNREAD.equals(emphasizedItems);
        }

        public boolean isEmphasizedItemsNone() {
            return EMPHASIZEDITEMS_NONE.equals(emphasizedItems);
        }

        public boolean isEmphasizedItemsNew() {
            return EMPHASIZEDITEMS_NEW.equals(emphasizedItems);
        }
        
        public boolean isDisplayOnlyDefinedAttributes() {
            return displayOnlyDefinedAttributes;
        }
        public void setDisplayOnlyDefinedAttributes(boolean value) {
            displayOnlyDefinedAttributes = value;
        }
        
        /**
         * @return the actionPosition
         */
        public String getActionPosition() {
            return actionPosition;
        }

        /**
         * @param actionPosition
         *            the actionPosition to set
         */
        public void setActionPosition(String actionPosition) {
            this.actionPosition = actionPosition;
        }

        /**
         * @return the refBundle
         */
        public String getReferenceBundle() {
            return refBundle;
        }

        /**
         * @param refBundle
         *            the refBundle to set
         */
        public void setReferenceBundle(String refBundle) {
            this.refBundle = refBundle;
        }
        /**
         * @return Returns the dynamicCreationAllowed.
         */
        public boolean isDynamicCreationAllowed() {
            return dynamicCreationAllowed;
        }

        /**
         * @param dynamicCreationAllowed The dynamicCreationAllowed to set.
         */
        public void setDynamicCreationAllowed(boolean dynamicCreationAllowed) {
            this.dynamicCreationAllowed = dynamicCreationAllowed;
        }
        public DateFilterEnum getQueryTimeRange() {
            return queryTimeRange;
        }
        public void setQueryTimeRange(DateFilterEnum dateFilterEnum ) {
            // Normalizes the incoming type to one of a few fixed ranges; types not listed in the
            // switch are stored unchanged, and a null argument stores null.
            if (dateFilterEnum != null) {
                // map the filter type onto one of the supported past ranges; type 0 means no limit
                switch(dateFilterEnum .getType()) {
                    case 0:{
                        dateFilterEnum  = null;
                        break;
                    }
                    case 5:
                    case 7: 
                    {
                        dateFilterEnum = DateFilterEnum.LAST_WEEK;
                        break;
                    }
                    case 10: 
                    case 12:
                    {
                        dateFilterEnum = DateFilterEnum.LAST_MONTH;
                        break;
                    }
                    case 16:
                    {
                        dateFilterEnum = DateFilterEnum.LAST_3_MONTHS;
                        break;
                    }
                    case 19: 
                    case 21:
                    {
                        dateFilterEnum = DateFilterEnum.LAST_YEAR;
                        break;
                    }
                }
            }
            this.queryTimeRange = dateFilterEnum;
        }
        public void setQueryTimeRange(String value ) {
            // Resolves the key to an enum and then applies the same type normalization as the enum
            // overload.
            setQueryTimeRange(com.sap.netweaver.bc.uwl.DateFilterEnum.getEnumFromKey(value));
        }
        /**
         * Transient, so after deserialization it reads false again and the global references must
         * be initialized once more before this flag is set.
         */
        private transient boolean globalReferencesInitialized = false;
        public boolean globalReferencesInitialized() {
            return globalReferencesInitialized;
        }
        public void setGlobalReferencesInitialized() {
            globalReferencesInitialized = true;
        }

    /* 
     * returns the display attributes used for
     * group actions of the current view
     */
    public List getDisplayAttributeForGroupAction() {
        return groupActionAttributes;
    }
    
    /**
     * Null is replaced by the shared immutable empty list, so the getter never returns null.
     */
    public void setDisplayAttributesForGroupAction(List value) {
        if (value == null) value = Collections.EMPTY_LIST;
        groupActionAttributes = value; 
    }
    
    /**
     * Returns one direction per sortColumns entry, true for ascending. Example:
     * {"priority","dueDate:desc","subject:ASC","title"} gives {false,false,true,true}. The first
     * unlocked check returns the cached array without locking; the second check inside the lock
     * keeps a second thread from rebuilding it.
     */
    public boolean[] getSortOrder() {
        if (columnSortAsc != null) return columnSortAsc;
        synchronized(this) {
            if (columnSortAsc != null) return columnSortAsc;
    
	        if (sortColumns == null) {
				columnSortAsc = new boolean[0];
			} else {
				columnSortAsc = new boolean[sortColumns.length];
				for (int i = 0; i < sortColumns.length; i++) {
					// A colon at index 0 fails pos > 0, so such an entry is handled as a plain
					// name without a direction.
					int pos = sortColumns[i].indexOf(":"); //$NON-NLS-1$
					if (pos > 0) {
						// Takes the three characters after the colon and compares them to "asc"
						// ignoring case, so "desc" yields "des" and reads as descending.
						String test = sortColumns[i]
                        	.substring(pos + 1, pos + 4);
						 columnSortAsc[i] = test.equalsIgnoreCase("asc"); //$NON-NLS-1$
					} else {
						// priority should sort descending by default
						if (sortColumns[i].equals("priority")) { //$NON-NLS-1$
							columnSortAsc[i] = false;
						} else {
							columnSortAsc[i] = true;
						}
					}
				}
			}
        }
        return columnSortAsc;
    }        
	/**
	 * Strips the direction suffix, so "dueDate:desc" becomes "dueDate"; entries without a colon
	 * are returned as they are. The result is cached until setSortColumns clears it.
	 */
	public String[] getSortColumnNames() {
        if (columnNames != null) return columnNames;
        synchronized(this) {
            if (columnNames != null) return columnNames;
            if (sortColumns == null) {
                columnNames = new String[0];
            } else {
                columnNames = new String[sortColumns.length];
                for (int i = 0; i < sortColumns.length; i++) {
                    int pos = sortColumns[i].indexOf(":");
                    if (pos > 0) {
                        columnNames[i] = sortColumns[i].substring(0, pos);
                    } else {
                        columnNames[i] = sortColumns[i];
                    }
                }
            }
        }
        return columnNames;
    }
	/**
	 * Returns attribute names from the named sort group and its secondary groups, skipping groups
	 * whose attribute name is blank. If the view has no groups, the name is the default sort-by
	 * name or is not found, or every name is blank, it falls back to the view's own sortColumns
	 * names.
	 */
	public String[] getSortColumnNames(String selectedSortGroupName) {
        UWLSortGroup[] sortGroups = getSortGroups();
        UWLSortGroup selected = null;
        String[] sortColumns = null;
        if (sortGroups != null) {
            if (selectedSortGroupName == null) {
                // get the default sorting column
                selectedSortGroupName = sortGroups[0].getId();                
            }
            selected = getSortGroup(selectedSortGroupName);
            if (selected != null && selectedSortGroupName != null && !selectedSortGroupName.equals(UWL_DEFAULT_SORTBY_NAME)) {
                ArrayList list = new ArrayList();
                String col = selected.getSortAttributeName();
                    if (col != null && col.trim().length() > 0) {
                        list.add(col);
                }
                // secondary sort groups
                UWLSortGroup[] secondary = selected.getSecondarySortGroups();
                if (secondary != null) {
                    for (int i=0; i<secondary.length; i++) {
                        col = secondary[i].getSortAttributeName();
                        if (col != null && col.trim().length() > 0) {
                            list.add(col);
                        }
                    }
                }
                if (list.size() > 0) {
                    sortColumns = new String[list.size()];
                    sortColumns = (String[]) list.toArray(sortColumns);
                }
            }
        }
        if (sortColumns == null) {
            sortColumns = getSortColumnNames();
        }
        return sortColumns;
    }

    /**
     * Mirrors getSortColumnNames(String) with the same blank-name filter, so the returned
     * directions line up by index with the returned names; both fall back to the view's own sort
     * columns in the same cases.
     */
    public boolean[] getSortOrder(String selectedSortGroupName) {
        UWLSortGroup[] sortGroups = getSortGroups();
        UWLSortGroup selected = null;
        boolean[] asc = null;
        if (sortGroups != null) {
            if (selectedSortGroupName == null) {
                // get the default sorting order
                selectedSortGroupName = sortGroups[0].getId();                
            }
            selected = getSortGroup(selectedSortGroupName);
            if (selected != null && selectedSortGroupName != null && !selectedSortGroupName.equals(UWL_DEFAULT_SORTBY_NAME)) {
                ArrayList list = new ArrayList();
                String col = selected.getSortAttributeName();
                    if (col != null && col.trim().length() > 0) {
                        list.add(new Boolean(selected.isAscending()));
                }
                // secondary sort groups
                UWLSortGroup[] secondary = selected.getSecondarySortGroups();
                if (secondary != null) {
                    for (int i=0; i<secondary.length; i++) {
                        col = secondary[i].getSortAttributeName();
                        if (col != null && col.trim().length() > 0) {
                            list.add(new Boolean(secondary[i].isAscending()));
                        }
                    }
                }
                if (list.size() > 0) {
                    asc = new boolean[list.size()];
                    for (int i=0; i<list.size(); i++) {
                        asc[i] = ((Boolean)list.get(i)).booleanValue();
                    }
                }
            }
        }
        if (asc == null) {
            asc = getSortOrder();
        }
        return asc;
    }

    /**
     * Keeps only the entries of columnOrder for which getDisplayAttributes has an attribute, and
     * caches the matching attributes in the same order. Example: columnOrder
     * {"subject","foo","priority"} with attributes only for subject and priority gives columns
     * {"subject","priority"} and the two attributes in that order. When every column matches, the
     * columnOrder array itself is cached, not a copy.
     */
    public String[] getColumnsWhichHaveDisplayAttributes() {
        if (coumnsWithDisplayAttributes != null) return coumnsWithDisplayAttributes;
        synchronized (this) {
            if (coumnsWithDisplayAttributes != null) return coumnsWithDisplayAttributes;
            String[] columns = getColumnOrder();
            List dArray = new ArrayList();
            if (columns == null)
                columns = new String[0];

            if (columns.length > 0) {
                DisplayAttributes dList = getDisplayAttributes();
                List displayableColumns = new ArrayList(columns.length);
                for (int i = 0; i < columns.length; i++) {
                    String oneColumn = columns[i];
                    // Each found attribute must be a DisplayAttribute, because the list is later
                    // copied into a DisplayAttribute array.
                    Object one = dList.getAttribute(oneColumn);
                    if (one != null) {
                        dArray.add(one);
                        displayableColumns.add(oneColumn);
                    }
                }
                if (displayableColumns.size() != columns.length) {
                    columns = new String[displayableColumns.size()];
                    columns = (String[]) displayableColumns.toArray(columns);
                }
            }
            // Both caches are set inside the same lock so getDisplayAttributesWhichHaveColumns
            // sees arrays that match.
            coumnsWithDisplayAttributes = columns;
            displayAttributesWithColumns = new DisplayAttribute[dArray.size()];
            displayAttributesWithColumns = (DisplayAttribute[])dArray.toArray(displayAttributesWithColumns);
        }
        return coumnsWithDisplayAttributes;
    }

    public DisplayAttribute[] getDisplayAttributesWhichHaveColumns() {
        if (displayAttributesWithColumns != null) return displayAttributesWithColumns;
        // Called only for its side effect of filling both caches.
        getColumnsWhichHaveDisplayAttributes();
        return displayAttributesWithColumns;
    }
    public boolean isPersonalized() {
        return isPersonalized;
    }
    public void setPersonalized(boolean personalized) {
        isPersonalized = personalized;
    }
    
    public UWLSortGroup[] getSortGroups() {
        return sortGroups;
    }

    public void setSortGroups(UWLSortGroup[] sortGroups) {
        // Drops the id lookup map so getSortGroup rebuilds it from the new array.
        this.sortGroups = sortGroups;
        this.sortGroupMap = null;
    }
    
    /**
     * Builds an id-to-group map lazily from sortGroups; if two groups share an id, the later one
     * wins. Returns null when no groups are set, and null for an unknown name.
     */
    public UWLSortGroup getSortGroup(String name) {
        if (sortGroupMap == null) {
            synchronized (this) {
                if (sortGroups != null) {
                    sortGroupMap = new HashMap();
                    for (int i = 0; i < sortGroups.length; i++) {
                        sortGroupMap.put(sortGroups[i].getId(), sortGroups[i]);
                    }
                } else {
                    return null;
                }
            }
        }
        return (UWLSortGroup)sortGroupMap.get(name);
    }    
}
