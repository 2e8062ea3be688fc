package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The purpose of this class is to hold the configuration object's information and services
 * while it is being doing its job.
 * It exists because the Views and Objects information must be associated and
 * the services need fast access to the objects by id.
 * 
 */
public final class ConfigurationRoot implements Serializable {

	static final long serialVersionUID = 1L; //$NON-NLS-1$

	
	public static final String STANDARD_NAMESPACE = "uwl.standard";
	public static final String WEBFLOW_NAMESPACE = "uwl.webflow";
	public static final String COLLABORATION_NAMESPACE = "uwl.collaboration";
	public static final String BPEM_NAMESPACE = "uwl.bpem";
	public static final String STANDARD_FILE = STANDARD_NAMESPACE + ".xml";
	public static final String WEBFLOW_FILE = WEBFLOW_NAMESPACE + ".xml";
	public static final String COLLABORATION_FILE = COLLABORATION_NAMESPACE + ".xml";
	public static final String BPEM_FILE = BPEM_NAMESPACE + ".xml";
	
	
    private TreeMap typeCache = new TreeMap();
    private TreeMap viewsCache = new TreeMap();
    private String namespace;
    private ArrayList principals = new ArrayList();
    private NavigationNode navigationRoot = null;
    private DisplayAttributes globalDisplayAttributes = null;
    
    //holds global descriptions, keyed by name.
    private HashMap globalDescriptions = null;
    // holds action references
    private HashMap actionReferences = null;
    
    // holds compound expression references (references to other compound expressions), keyed by name.
  	private HashMap compoundExpressionReferences = null;   
    
    private IConfigurationOwner owner;
    private String version = "1.0";
    private boolean isZip = false;
    
    
    /**
     * Transient map used to cache descriptions; it is not serialized.
     */
    private transient HashMap transientDescriptions;
    

    /**
     * Typesafe enum of owners. Instances are compared by reference, but the fields are public and
     * not final, so they can be reassigned.
     */
    public static class IConfigurationOwner implements Serializable {

        static final long serialVersionUID = 1L; //$NON-NLS-1$

        public static IConfigurationOwner UWL = new IConfigurationOwner(0);
        public static IConfigurationOwner SAP = new IConfigurationOwner(1);
        public static IConfigurationOwner CUSTOMER = new IConfigurationOwner(2);

        private int value = 0;

        private IConfigurationOwner(int x) {
            value = x;
        }

        public int getValue() {
            return value;
        }

        private Object readResolve() {
            return getOwner(value);
        }

        /**
         * Any value other than 0 or 1 maps to CUSTOMER, including negative numbers.
         */
        public static IConfigurationOwner getOwner(int i) {
            if (i == 0)
                return UWL;
            if (i == 1)
                return SAP;
            return CUSTOMER;
        }
    }



    public ArrayList getPrincipals() {
		return principals;
	}


	public void setPrincipals(ArrayList l) {
	    if (l == null) 
	        l = new ArrayList();
		this.principals = l;
	}


	public HashMap getActionReferences() {
		return actionReferences;
	}


	public void setActionReferences(HashMap map) {
	    if (map == null) 
	        map = new HashMap();
		this.actionReferences = map;
	}

	
	public ConfigurationRoot(String namespac, IConfigurationOwner own) {
	    
	    // The shared immutable empty lists are only read here, so nothing is added to them.
	    this(namespac, own, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
	   
	}

    public ConfigurationRoot(String namespac, 
            IConfigurationOwner own, 
            List itemTypes,
            List views) {
        
        this.namespace = namespac;
        this.owner = own;
 
        // Views are added before item types. A later entry with the same name replaces an earlier
        // one in the cache.
        int vslen = views.size();
        for (int i = 0; i < vslen; i++) {
            UWLView one = (UWLView) views.get(i);
            add(one);
        }
        int itslen=itemTypes.size();
        for (int j = 0; j < itslen; j++) {
            ItemType one = (ItemType) itemTypes.get(j);
            add(one);
        }
        
    }

	public ConfigurationRoot(String namespac, 
	        IConfigurationOwner own, 
            Collection itemTypes,
            Collection views,
            NavigationNode nn) {
	    
	    
	    this.namespace = namespac;
	    this.owner = own;
	 
	    Iterator iter = views.iterator();
	    while (iter.hasNext()) {
	        UWLView view = (UWLView) iter.next();
	        add(view);
	    }
	    
	    Iterator itemTypeIter = itemTypes.iterator();
	    while (itemTypeIter.hasNext()) {
	        ItemType it = (ItemType)itemTypeIter.next();
	        add(it);
	    }
	    
	    // Goes through the setter so that nodes without a namespace inherit this configuration's
	    // namespace.
	    setNavigationRoot(nn);
	    
	}

	
	/**
	 * The "Object" elements are in the itemTypes list. The "Views" are in the Map views.
	 * 
	 * @param namespac
	 * @param own
	 * @param itemTypes
	 * @param views
	 */
	public ConfigurationRoot(String namespac, IConfigurationOwner own, List itemTypes, Map views) {

		this.namespace = namespac;
		this.owner = own;

		// A null views map is tolerated here, but a null itemTypes list throws a
		// NullPointerException.
		if (views != null && views.size() > 0) {
			for (Iterator it = views.values().iterator(); it.hasNext();) {
				UWLView one = (UWLView)it.next();
				add(one);
			}
		}
		int itslen=itemTypes.size();
		for (int j = 0; j < itslen; j++) {
			ItemType one = (ItemType) itemTypes.get(j);
			add(one);
		}
	}

	public IConfigurationOwner getOwner() {
		return owner;
	}

    /**
     * @param it
     *            The newly added ItemType, mandatory
     * 
     * @return The object, if one exists with the same Id in the set, null
     *         otherwise
     */
    private Object add(ItemType it) {
        // Overwrites the item type's namespace with this root's, so the object is changed in place
        // and ends up bound to the last root it was added to.
        it.setNamespace(namespace);
        return typeCache.put(it.getName(), it);
    }

    /**
     * @param one
     *            The newly added View, mandatory
     * 
     * @return The object, if one exists with the same Id in the set, null
     *         otherwise
     */
    private Object add(UWLView one) {
        // Same in-place namespace overwrite as for item types.
        one.setNameSpace(namespace);
        return viewsCache.put(one.getName(), one);
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * @param name
     *            the name of the view to retrieve
     * @return the view, or null if none is registered under that name
     */
    public UWLView getView(String name) {
        return (UWLView) viewsCache.get(name);
    }

    public ItemType getItemType(String itemTypeId) {
        return (ItemType) typeCache.get(itemTypeId);
    }

    /**
     * Returns the live cache rather than a copy; callers that change it change this configuration.
     */
    public SortedMap getItemTypesMap() {
        return typeCache;
    }

    public SortedMap getViewsMap() {
        return viewsCache;
    }

    public NavigationNode getNavigationRoot() {
        return navigationRoot;
    }

    /**
     * Setter of the navigation root.
     * 
     * It also fixes the namespace of the nodes that don't have it.
     * 
     * @param navigationRoot
     */
    public void setNavigationRoot(NavigationNode navigationRoot) {
        // Nodes that already carry a namespace keep it; only null ones get this root's namespace.
        // A null root is accepted.
        updateNamespace(navigationRoot);
        this.navigationRoot = navigationRoot;
    }

    
    /**
     * Recursive method to update the navigation nodes with the 
     * correct namespace.
     * 
     * @param node
     */
    private void updateNamespace(NavigationNode node) {
        
        // Recursion depth equals tree depth, so very deep trees could exhaust the stack.
        if (node == null) return;
        
        if (node.getNameSpace() == null) {
            node.setNameSpace(namespace);
        }
        
        List children = node.getChildren();
        if (children == null) return;
        
        int size = children.size();
        for (int i = 0; i < size; i++) {
            updateNamespace((NavigationNode) children.get(i));
        }
    }

    public DisplayAttributes getGlobalDisplayAttributes() {
        return globalDisplayAttributes;
    }

    public void setGlobalDisplayAttributes(DisplayAttributes globalDisplayAttributes) {
        this.globalDisplayAttributes = globalDisplayAttributes;
    }

    public void addItemTypes(List it) {
        if (it == null) return;
        int size = it.size();
        for (int i = 0; i < size; i++) {
            ItemType type = (ItemType)it.get(i);
            add(type);
        }
    }

    
	public String getVersion() {
		return version;
	}
	

	public void setVersion(String newVersion) {
		// A null value keeps the previous version, which defaults to "1.0".
		if(newVersion != null)
			version = newVersion;
	}

	
	/** 
	 * set the hashmap containing global descriptions.
	 * The hashmap is never set to null.
	 * 
	 * @param map the global descriptions
	 */
	public void setGlobalDescriptions(HashMap map) {
		if (map == null) {
			map = new HashMap();
		} 
		
		this.globalDescriptions = map;
	}
	
	
	/**
	 * Get a map of all global descriptions.
	 * 
	 * @return map with global descriptions
	 */
	public HashMap getGlobalDescriptions() {
		return globalDescriptions;
	}
	
	
	/**
	 * get global descriptions by name
	 * 
	 * @param bundleName name to search for description
	 * @return global descriptions
	 */
	public Descriptions getGlobalDescription(String bundleName) {
		// The map stays null until the setter is called, so lookups before that return null rather
		// than failing.
		if(globalDescriptions == null)
			return null;
		else
			return (Descriptions) globalDescriptions.get(bundleName);
	}
	

	/**
	 * Is the configuration compressed?
	 * 
	 * @return true if compressed
	 */
	public boolean isZip() {
		return isZip;
	}

	
	/**
	 * Set the boolean.
	 */
	public void setZip(boolean isZip) {
		this.isZip = isZip;
	}


	/** 
	 * Getter for the transient map.
	 * 
	 * @return the transient descriptions
	 */
    public HashMap getTransientDescriptions() {
        return transientDescriptions;
    }


    
    /** 
     * Setter for the transient map.
     * 
     * @param transientDescriptions the transient descriptions
     */
    public void setTransientDescriptions(HashMap transientDescriptions) {
        this.transientDescriptions = transientDescriptions;
    }


	/**
	 * Get the map that holds all the compound expression references. 
	 * 
	 * @return compound expression references
	 */
	public HashMap getCompoundExpressionReferences() {
		return compoundExpressionReferences;
	}
	

	/**
	 * Set the map with the compound expression references.
	 * The hashmap is never set to null.
	 * 
	 * @param map with compound expression references
	 */
	public void setCompoundExpressionReferences(HashMap map) {
		if (map == null) {
			map = new HashMap();
		} 
		
		this.compoundExpressionReferences = map;
	}

}
