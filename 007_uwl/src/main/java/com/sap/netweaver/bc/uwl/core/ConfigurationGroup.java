/*
 * Holds one named configuration group built from system, connector and role entries, and answers
 * which systems belong to a connector and which role ids apply to a connector and system. The
 * constructor walks the entries once, collecting distinct systems and resolving role names into a
 * map keyed "system@connector". Per-connector system lists are computed lazily in
 * getSystemsForConnector and cached in a concurrent map. The connector name GenericAbapConnector
 * is matched by prefix in both lookups, so it also covers connectors whose names begin with it.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.WhereClause;
import com.sap.security.api.IRoleFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigurationGroup {
    private String name;

    /**
     * Filled only by getSystemsForConnector, so a connector appears here only after its first
     * lookup.
     */
    private Map<String, String[]>connectorsToSystems = new ConcurrentHashMap<String, String[]>();

    /**
     * Shared zero-length result that getRoles returns instead of null when nothing matches.
     */
    static final String empty_array[] = new String[0];

    private String[] allSystems;

    /**
     * Keys come from makeKey and values are role unique ids; the map is written only during
     * construction.
     */
    private Map<String, String[]> conSystemToRoles = new HashMap<String, String[]>();;

    private Entry entries[] = null;

    private static Location location = Location.getLocation(ConfigurationGroup.class.getName());

    private WhereClause itemTypeCountCalculationSql;

    /**
     * Null entries are skipped and duplicate systems collapse in the set, so entries for S1, S1
     * and S2 give allSystems of length 2 in no defined order. The array is kept by reference and
     * scanned again by getSystemsForConnector.
     */
    public ConfigurationGroup(String theName, Entry[] entrys) {
        name = theName;
        entries = entrys;

        Set<String> set = new HashSet<String>();

        for (int i = 0; i < entries.length; i++) {
            Entry entry = entries[i];
            if (entry != null) {
                set.add(entry.system);
                if (entry.roles != null && entry.roles.length > 0) {
                    assignRoles(entry.connector, entry.system, entry.roles);
                }
            }
        }

        allSystems = new String[set.size()];
        set.toArray(allSystems);
    }

    public String[] getAllSystems() {
        return allSystems;
    }

    /**
     * Returns the connector names for which systems have already been
     * looked up in this configuration group.
     */
    public Set<String> getConnectors() {
        return connectorsToSystems.keySet();
    }

    /**
     * Replaces the role names by their unique ids and stores them for the
     * given connector and system.
     */
    private void assignRoles(String connector, String system, String[] roles) {
        if (conSystemToRoles == null) {
            conSystemToRoles = new HashMap<String, String[]>();
        }
        if (roles != null) {

            IRoleFactory factory = UMFactory.getRoleFactory();
            for (int i = 0; i < roles.length; i++) {
                try {
                    // The caller's array is overwritten in place, so the Entry holds ids
                    // afterwards. A name whose lookup throws UMException stays as given, and the
                    // warning is logged only when debug is on.
                    roles[i] = factory.getRoleByUniqueName(roles[i]).getUniqueID();
                } catch (UMException e) {
                    if (location.beDebug()) {
                        Logger.logExceptionWarning(location, Logger.SERVICE, e);
                    }
                }
            }
        }
        // A later entry for the same system and connector replaces the earlier roles rather than
        // merging them.
        conSystemToRoles.put(makeKey(connector, system), roles);
    }

    public boolean hasRolesAssigned() {
        return conSystemToRoles.size() > 0;
    }

    public String[] getRoles(String con, String sys) {
        String ret[] = null;

        if (conSystemToRoles.size() != 0) {
            if(!con.equals("GenericAbapConnector")){
	            ret = conSystemToRoles.get(makeKey(con, sys));
            } else {
                /**
                 * Special trick to support user specific systems.
                 * Aggregate all roles for systems below this one.
                 */
                java.util.ArrayList<String> list =
                                                 new java.util.ArrayList<String>();

                // The prefix "sys@GenericAbapConnector" also matches keys such as
                // S1@GenericAbapConnectorX, and all their role arrays are concatenated, duplicates
                // included.
                String key = makeKey(con, sys);
                Iterator it = conSystemToRoles.keySet().iterator();            
                
                String[] tmp = null;
                
                while(it.hasNext()){
                    String s = (String)it.next();
                    if(s.startsWith(key)){
                        tmp = conSystemToRoles.get(s);
                        if(tmp != null){
                            for(int i = 0;i<tmp.length;i++){
                                list.add(tmp[i]);
                            }
                        }
                    }
                }
                
                if(list.size()!=0){
                    ret = new String[list.size()];
                    list.toArray(ret);
                }
            }
        }

        if (ret == null) {
            ret = empty_array;
        }
        return ret;
    }

    private String makeKey(String con, String sys) {
        return sys + '@' + con;
    }

    public String getName() {
        return name;
    }

    /**
     * @param connector
     *            A connector name.
     */
    public String[] getSystemsForConnector(String connector) {
        // Lock-free read of a concurrent map; a miss falls through to the locked path, which
        // builds and caches the array.
        String ret[] = connectorsToSystems.get(connector);
        if (ret != null) {
            return ret;
        }

        // One lock per group serialises building for all its connectors, while reads of cached
        // arrays bypass it.
        synchronized (this) {
            // we have to do the same check again - the double checking locking ensures
            // that only one thread will create the data structure
            // in a situations when two or more threads pop in when the datastructure isn't there
            // yet
            ret = connectorsToSystems.get(connector);
            if (ret != null) {
                return ret;
            }

            Set<String> set = new HashSet<String>();

            for (int i = 0; i < entries.length; i++) {
                Entry one = entries[i];

                // GenericAbapConnector accepts any entry whose connector starts with that name,
                // and other connectors need an exact match. Example: entries (S1,
                // GenericAbapConnector), (S1, GenericAbapConnectorX), (S2, Other) give [S1] for
                // GenericAbapConnector and [S2] for Other.
                if (one != null
                        && ((connector.equals("GenericAbapConnector") && one.connector
                                .startsWith(connector)) || one.connector.equals(connector))) {
                    set.add(one.system);
                }

            }

            ret = new String[set.size()];
            set.toArray(ret);
            if (location.beDebug()) {
                location.debugT(" Connector" + connector + " in Configuration Group" + name
                        + " has " + ret.length + " systems ");
            }

            // An empty result is cached too, so a connector without entries also skips the scan on
            // later calls.
            connectorsToSystems.put(connector, ret);
        }
        return ret;
    }

    public WhereClause getItemTypeCountCalculationSql() {
        return itemTypeCountCalculationSql;
    }

    public synchronized void setItemTypeCountCalculationSql(WhereClause whereClause) {
        this.itemTypeCountCalculationSql = whereClause;
    }

    public static class Entry {
        public String system;
        public String connector;

        public String roles[];
    }
}
