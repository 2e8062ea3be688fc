/*
 * Keeps one set of typed caches for the current user on top of a shared baseline set. update
 * registers each configuration root: roots without principals go straight into the baseline
 * caches, and roots with principals are only queued. updateCacheWithPrincipalConfigurations copies
 * the baseline into the per-user caches, adds the queued roots whose principals match the given
 * user, and rebuilds the merged maps. It therefore has to run after the roots are registered. The
 * getters expose the per-user caches, while the resolve methods answer only from the baseline.
 */
package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.core.config.IReferenceResolver;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IPrincipal;
import com.sap.security.api.IPrincipalSet;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Configuration cache having caching for all configuration objects.</br>
 * It also builds indexes for item types </br>
 * For all configuration objects it keeps separate caches based on the object type (views, actions ..). </br>
 * Each cache can store object in three locations based on the configuration owner type (sap, customer or none). 
 * This approach helps to avoid names conflicts during reconfiguration process.   
 * 
 */
public final class ConfigCache implements IReferenceResolver, Cloneable {

    /**
     * Per-user caches returned by the getters. Each per-user update replaces these objects with
     * copies of the baseline, so a cache reference or getAll map taken earlier keeps the old
     * contents.
     */
    private ActionsCache actionsCache;
    private DescriptionsCache descriptionsCache;
    private ItemTypeCache itemTypeCache;
    private ViewsCache viewsCache;
    private NavigationsCache navCache;
    private CompoundExpressionCache compoundCache;
    
    /**
     * Every registered root by namespace, with or without principals. Registering a namespace
     * again replaces the entry here, while the earlier root stays in whichever list it was added
     * to.
     */
    private Map configRootsMap;    
    private static Location location = Location.getLocation(ConfigCache.class.getName());
    
    /**
     * User of the last per-user update; when it is null, that update skips every
     * principal-restricted root.
     */
    private IUser user ;

    private ArrayList configRootsWithoutPrincipals ;
    /**
     * Roots with at least one principal, in registration order. The per-user update walks them in
     * this order, so for a duplicate name within one owner layer the later root wins.
     */
    private ArrayList configRootsWithPrincipals ;
    
    /**
     * Baseline caches built only from roots without principals. They are the source copied into
     * the per-user caches and the only caches the resolve methods read.
     */
    private ActionsCache allUserActionsCache ;
    private DescriptionsCache allUserDescriptionsCache ;
    private ItemTypeCache allUserItemTypeCache ;
    private ViewsCache allUserViewsCache ;
    private NavigationsCache allUserNavCache ;
    private CompoundExpressionCache allUserCompoundCache ;
    
    /**
     * Gives the copy its own six per-user caches. The baseline caches, the root map and the root
     * lists are still shared with the original through the shallow super.clone.
     */
    public Object clone() throws CloneNotSupportedException {
        
        ConfigCache clone = (ConfigCache)super.clone();
        
        clone.actionsCache = (ActionsCache)this.actionsCache.clone(); 
        clone.descriptionsCache = (DescriptionsCache)this.descriptionsCache.clone();
        clone.itemTypeCache = (ItemTypeCache)this.itemTypeCache.clone();
        clone.viewsCache = (ViewsCache)this.viewsCache.clone();
        clone.navCache = (NavigationsCache)this.navCache.clone();
        clone.compoundCache = (CompoundExpressionCache)this.compoundCache.clone();
        
        return clone;
    }

    /**
     * Starts with empty per-user and baseline caches, so the getters return empty maps until a
     * per-user update runs.
     */
    public ConfigCache() {
    	actionsCache = new ActionsCache();
    	descriptionsCache = new DescriptionsCache();
        itemTypeCache = new ItemTypeCache();
        viewsCache = new ViewsCache();
        navCache = new NavigationsCache();
        compoundCache = new CompoundExpressionCache();
        
        configRootsMap = new HashMap();    
        configRootsWithoutPrincipals = new ArrayList() ;
        configRootsWithPrincipals = new ArrayList() ;
        
        allUserActionsCache = new ActionsCache();
        allUserDescriptionsCache = new DescriptionsCache() ;
        allUserItemTypeCache = new ItemTypeCache();
        allUserViewsCache = new ViewsCache();
        allUserNavCache = new NavigationsCache() ;
        allUserCompoundCache = new CompoundExpressionCache() ;
    }
    
    private void putConfigWithoutPrincipals (ConfigurationRoot config){
        configRootsWithoutPrincipals.add(config) ;
    }
    private void putConfigWithPrincipals (ConfigurationRoot config){
        configRootsWithPrincipals.add(config) ;
    }
    
    /**
     * Resets the per-user caches to the shared baseline, then layers on configurations whose
     * principals match the user. With a null user only the baseline copy is rebuilt.
     */
    public void updateCacheWithPrincipalConfigurations(IUser userForWhichUpdateTheCache){
        this.user = userForWhichUpdateTheCache ;
        if (location.beDebug()) {
            location.debugT("Updateing cache for user: " + user) ;
        }
        
        //First copy the cache of the configurations without Principals
        try {
            // The copies are taken under this object's lock so all six caches are swapped in
            // together. The copied merged maps may be stale if the baseline was updated without a
            // rebuild; the final rebuild corrects that.
            synchronized (this) {
                this.itemTypeCache = (ItemTypeCache)this.allUserItemTypeCache.clone(); 
                this.actionsCache = (ActionsCache)this.allUserActionsCache.clone(); 
                this.viewsCache = (ViewsCache)this.allUserViewsCache.clone(); 
                this.descriptionsCache = (DescriptionsCache)this.allUserDescriptionsCache.clone(); 
                this.navCache = (NavigationsCache)this.allUserNavCache.clone(); 
                this.compoundCache = (CompoundExpressionCache)this.allUserCompoundCache.clone(); 
            }
        } catch (CloneNotSupportedException e1) {
            Logger.CONFIG.errorT(location,"This block should not be reached. If it was reached, " +
                    "some code might have been changed in the clone method of the AbstracCache class") ;
        }
        
        //Second update with config that contains Principals

        
        for (int i = 0; user != null && i<configRootsWithPrincipals.size() ; i++){
            ConfigurationRoot configRoot = (ConfigurationRoot)configRootsWithPrincipals.get(i) ;
            ArrayList configRootsPrincipals = configRoot.getPrincipals() ;
            Iterator it = configRootsPrincipals.iterator() ;
            
            //Assumption that the uniqueID part in the principal tag of an XML conf is
            //a Group UniqueID (it might also be a userID)
            String principalUniqueID = "" ;
            String principalType = "" ;
            // Reset for each root. It becomes true on the first principal ID that is the user, or
            // a group containing the user, and the scan of IDs stops there.
            boolean validPrincipal = false ;
            while (it.hasNext()){
                principalUniqueID = (String)it.next() ;
                try {
                    // Each ID is looked up through the user management factory. An ID rejected
                    // with UMException is logged, and the scan moves on to the next ID without
                    // failing the update.
                    IPrincipal p = UMFactory.getPrincipalFactory().getPrincipal(principalUniqueID) ;
                    if (user.equals(p)){
                        validPrincipal = true ;
                        break ;
                    } else {
                        if (p instanceof IPrincipalSet){
                            IPrincipalSet group = (IPrincipalSet)p ;
                            // For a group, membership is checked with the user's unique ID,
                            // passing true as the second argument. Example: principals [G, X] with
                            // the user in group G match on G, and X is never looked up.
                            if (group.isMember(user.getUniqueID(), true)){
                                validPrincipal = true ;
                                break ;
                            } else {
                                continue ;
                            }
                        }
                    }
                } catch (UMException e) {
                    Logger.CONFIG.errorT(location, "The uniqueID: '"+principalUniqueID
                                +"' in the Principal tag of xml configuration: " +
                                configRoot.getNamespace() + " is not a valid unique id.") ;
                }
                
            }
            if (validPrincipal){
                if (location.beDebug()) {
                    location.debugT("Configuration '"  + configRoot.getNamespace() + "' is valid for user: " + this.user) ;
                }
                
                // A matching root's maps go into the layer for its owner, on top of the baseline
                // entries already in that layer.
                synchronized (this) {
                    itemTypeCache.update(configRoot) ;
                    actionsCache.update(configRoot) ;
                    viewsCache.update(configRoot) ;
                    descriptionsCache.update(configRoot) ;
                    navCache.update(configRoot) ;
                    compoundCache.update(configRoot) ;
                }
            }
        }
        // This step is needed because neither the copies nor the owner-layer updates refresh the
        // merged maps. Rebuild merges the uwl layer, then SAP, then customer, so a customer entry
        // overrides an SAP entry with the same name. Example: an action defined by an SAP baseline
        // root and by a customer root for the user's group resolves to the customer action.
        synchronized (this) {
            itemTypeCache.rebuild() ;
            actionsCache.rebuild() ;
            viewsCache.rebuild() ;
            descriptionsCache.rebuild() ;
            navCache.rebuild() ;
            compoundCache.rebuild() ;
        }
        
    }

     
   
    /**
     * @return returns a map of <rootName,root>
     */
    public Map getRoots() {
        // Returns the live map, so changes made through it alter this registry.
        return configRootsMap;
    }
    
    /**
     * @return a <code>Set</code> of the configuration names
     */
    public Set getRootNames() {
        // A key-set view backed by the root map, so it reflects later registrations.
        return configRootsMap.keySet();
    }

    public boolean isRootPresent(String rootName) {
        return configRootsMap.containsKey(rootName);
    }
    
    public ConfigurationRoot getRoot(String name) {
    	// A null or empty name returns null without a lookup.
    	if (name == null || name.length() == 0) {
            return null;
        }
    	return (ConfigurationRoot) configRootsMap.get(name);
    }

    public ActionsCache getActionsCache() {
        return this.actionsCache ;
    }
    
    public DescriptionsCache getDescriptionsCache() {
        return this.descriptionsCache ;
    }
    
    public ItemTypeCache getItemTypeCache() {
        return this.itemTypeCache ;
    }
    
    public ViewsCache getViewsCache() {
        return this.viewsCache ;
    }

    public NavigationsCache getNavigationsCache() {
        return this.navCache ;
    }

    public CompoundExpressionCache getCompoundsCache() {
        return this.compoundCache ;
    }

    /**
     * Each getAll method returns the unmodifiable merged map of the current per-user cache, which
     * stays empty until a per-user update has rebuilt it.
     */
    public Map getAllNavigationsNodes (){
        return this.navCache.getAll() ;
    }
    
    public Map getAllDescriptions (){
        return this.descriptionsCache.getAll() ;
    }
    
    public Map getAllViews (){
        return this.viewsCache.getAll() ;
    }
    
    public Map getAllItemTypes (){
        return this.itemTypeCache.getAll() ;
    }
    
    public Map getAllActions (){
        return this.actionsCache.getAll() ;
    }
    
    public Map getAllCompoundExpressions (){
        return this.compoundCache.getAll() ;
    }
    

    /**
     * Registers the root by namespace. A root without principals enters the baseline caches at
     * once but reaches the getters only after the next per-user update; a root with principals is
     * only queued for that update.
     */
    public void update (ConfigurationRoot configurationRoot){
        configRootsMap.put(configurationRoot.getNamespace(), configurationRoot) ;
        // A null or empty principal list means the root applies to every user.
        if (configurationRoot.getPrincipals() == null || configurationRoot.getPrincipals().isEmpty()){
            putConfigWithoutPrincipals(configurationRoot) ;
            synchronized (this) {
                allUserItemTypeCache.update(configurationRoot);
                allUserActionsCache.update(configurationRoot);
                allUserViewsCache.update(configurationRoot);
                allUserDescriptionsCache.update(configurationRoot) ;
                allUserNavCache.update(configurationRoot) ;
                allUserCompoundCache.update(configurationRoot) ;
            }
        }
        else {
            putConfigWithPrincipals(configurationRoot) ;
        }
    }
    
    /* (non-Javadoc)
     * @see com.sap.netweaver.bc.uwl.core.config.IReferenceResolver#resolveDescriptions(java.lang.String)
     */
    public Descriptions resolveDescriptions(String name) {
        
        // Looks only in the baseline, so a name defined solely in principal-restricted roots
        // returns null here. A dirty baseline is rebuilt first so that roots registered since the
        // last rebuild are found.
        if (allUserDescriptionsCache.isDirty()){
            allUserDescriptionsCache.rebuild() ;
        }
        Descriptions retVal = allUserDescriptionsCache.get(name) ;
        return retVal;
    }

    /* (non-Javadoc)
     * @see com.sap.netweaver.bc.uwl.core.config.IReferenceResolver#resolveAction(java.lang.String)
     */
    public Action resolveAction(String name) {
        // Uses the same lazy rebuild and baseline-only lookup as descriptions.
        if (allUserActionsCache.isDirty()){
            allUserActionsCache.rebuild() ;
        }
        Action retVal = allUserActionsCache.get(name) ;
        return retVal;
    }
    
    public CompoundExpression resolveCompoundExpression(String name) {
        // Uses the same lazy rebuild and baseline-only lookup as descriptions.
        if (allUserCompoundCache.isDirty()) {
            allUserCompoundCache.rebuild() ;
        }
        CompoundExpression retVal = allUserCompoundCache.get(name) ;
        return retVal;
    }
}
