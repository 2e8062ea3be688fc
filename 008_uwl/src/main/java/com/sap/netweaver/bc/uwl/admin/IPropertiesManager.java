/*
 * Declares the contract for reading, updating, deleting and deactivating backend system
 * configurations, looking up systems by user, group, connector or alias, and registering listeners
 * for configuration changes. The nested SystemProperty turns one configuration map of string
 * values into typed settings. Numeric entries are parsed to ints, with -1 for missing, empty or
 * malformed values. The active flag follows Boolean string rules, while the other optional flags
 * stay null when absent. List-valued entries are split on commas or semicolons by static helpers
 * that also work alone on role strings.
 */
package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.security.api.IUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public interface IPropertiesManager {
    Map getConfigurations();

    Properties getDefaultProperties();

    void updateConfiguration(String systemAlias, Map properties, IWebflowConfigurationAdmin.R3System system, boolean create,
            UWLContext context) throws UWLException;

    void deleteConfiguration(String systemAlias, IWebflowConfigurationAdmin.R3System system, UWLContext context)
        throws UWLException;

    void updateConfig(Properties prop, Map props) throws UWLException;

    void deactivateSystem(String group, String system, String connectorString) throws UWLException;

     String getOriginalSystemAlias(IWebflowConfigurationAdmin.R3System system, String connector);

    /**
     * return the systems in this group
     * @param usr
     * @param group
     */
    String[] getSystemsInGroup(IUser usr, String group);

    boolean supportsOptimizedPull(String connector, String alias);

    String getWebflowUserFormat();
    
    boolean hideInvalidBackendUserId();
    
    boolean filterDuplicateAtt_Obj();
    
    /** Sets the system aliases
     * 
     * @param sysAliases - the system aliases
     */
    void setSystemAliases(Hashtable sysAliases);
    
    void setSystemAliasePerConnector(Hashtable sysAliasesPerConnector);

    String getSystemIdentifier();

    

	public abstract String[] getSystemsForConnector(IUser usr,
			String connector, String group);

	String getIViewFolderPath();

	/**
	 * This method will check whether to show administration support 
	 * feature or not.
	 * @return true if support assisted administration is allowed, false otherwise.
	 */
	public boolean displaySupportInfo();
	
	public List getSystemAliases(String systemAliases, String configGroup);

	/**
	 * Holds one system's settings, all set once in the constructor, since the class has no
	 * setters; array getters return the internal arrays, so a caller that writes into them changes
	 * this object.
	 */
	public class SystemProperty {
    	private String system;
    	private String connector;
    	private String[] configurationGroups;
    	private String[] assignedRoles;
    	private int intervalBetweenDeltaInvocations;
    	private int intervalBetweenSnapshotInvocations;
    	private String[] itemTypesSupported;
    	private String abapClass;
    	private boolean active;
    	private String originalSystem;
    	private int maxItemsReturn;
    	private Boolean directCustomRetrieval;
    	private Boolean cacheEnabled;
    	private Boolean autoRefreshEnabled;
    	private String autoRefreshTimeout;

    	public SystemProperty(HashMap properties) {
    		// The cast picks the Map overload, so this call delegates to the Map constructor
    		// instead of calling itself.
    		this((Map)properties);
    	}
    	
    	/**
    	 * Reads the system settings from a configuration map
    	 * 
    	 * @param properties
    	 *            the configuration values, keyed by {@link ConfigurationProperties} names
    	 */
    	public SystemProperty(Map properties) {
    		system = (String)properties.get(ConfigurationProperties.ALIAS);
    		connector = (String)properties.get(ConfigurationProperties.CONNECTOR);
    		configurationGroups = getStringArray((String)properties.get(ConfigurationProperties.GROUPS));
    		assignedRoles = getStringArray((String)properties.get(ConfigurationProperties.ROLES));
    		// Missing, empty or non-integer text becomes -1, for example "30" gives 30 while "abc"
    		// or "" give -1; Integer.parseInt does not trim, so " 30" also gives -1.
    		String s = (String) properties.get(ConfigurationProperties.REFRESH_PERIOD);
    		if (s!= null && !s.equals("")) {
    			try {
    				intervalBetweenDeltaInvocations = Integer.parseInt(s);
    			}
    			catch(NumberFormatException ex) {
    				intervalBetweenDeltaInvocations = -1;
    			}
    		}
    		else
    			intervalBetweenDeltaInvocations = -1;
    		// Uses the same -1 rule as the refresh period, so -1 means no usable limit was
    		// configured.
    		s = (String) properties.get(ConfigurationProperties.MAX_ITEMS_RETURN);
    		if (s!= null && !s.equals("")) {
    			try {
    				maxItemsReturn = Integer.parseInt(s);
    			}
    			catch(NumberFormatException ex) {
    				maxItemsReturn = -1;
    			}
    		}
    		else
    			maxItemsReturn = -1;
    		// Uses the same -1 rule; the stored number is the parsed text as it is, with no unit
    		// conversion.
    		s = (String)properties.get(ConfigurationProperties.SNAPSHOT_REFRESH_PERIOD);
    		if (s!= null && !s.equals("")) {
    			try {
    				intervalBetweenSnapshotInvocations = Integer.parseInt(s);
    			}
    			catch(NumberFormatException ex) {
    				intervalBetweenSnapshotInvocations = -1;
    			}
    		}
    		else
    			intervalBetweenSnapshotInvocations = -1;
    		itemTypesSupported = getStringArray((String)properties.get(ConfigurationProperties.ITEM_TYPES));
    		abapClass = (String)properties.get(ConfigurationProperties.ABAP_CLASS);
    		s = (String)properties.get(ConfigurationProperties.ACTIVE);
    		// Boolean parsing yields true only for "true" in any letter case, so a missing, empty
    		// or misspelled ACTIVE entry leaves the system inactive.
    		active = new Boolean(s).booleanValue();
    		originalSystem = (String)properties.get(ConfigurationProperties.ORIGINAL_SYSTEM); 
    		// Unlike the active flag, the optional flags stay null when their key is absent, so
    		// callers can tell "not configured" from false; any present text other than "true"
    		// gives FALSE.
    		s = (String)properties.get(ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL);
    		if (s != null){
    			directCustomRetrieval = new Boolean(s);
    		}
    		s = (String)properties.get(ConfigurationProperties.CACHE_ENABLED);
    		if (s != null) {
    			cacheEnabled = new Boolean(s);
    		}
    		s = (String)properties.get(ConfigurationProperties.AUTO_REFRESH_ENABLED);
    		if (s != null) {
    			autoRefreshEnabled = new Boolean(s);
    		}
    		// Kept as raw text without parsing, and null when the key is absent.
    		s = (String)properties.get(ConfigurationProperties.AUTO_REFRESH_TIMEOUT);
    		if (s != null) {
    			autoRefreshTimeout = s;
    		}
    	}
    	/**
    	 * splits the roles into their trimmed, non-empty entries
    	 * @param strRoles string presentation, roles separated by ; or ,
    	 * @return the roles as array, empty if there are none
    	 */
    	public static String[] getStringArray(String strRoles) {
            // Null or whitespace-only input returns an empty array rather than null, so callers
            // can iterate the result without a null check.
            if (strRoles != null) {
                strRoles = strRoles.trim();

                if (strRoles.length() == 0) {
                    strRoles = null;
                }
            }
    		
    		if (strRoles == null) 
    			return new String[0];
    		// Each ',' and ';' is a separator, and runs of separators produce no tokens; the trim
    		// plus length check also drops blank tokens, so "a; ,b" gives ["a", "b"].
    		StringTokenizer st = new StringTokenizer(strRoles, ",;");
    		List roles = new ArrayList();
    		while (st.hasMoreTokens()) {
    			String one = st.nextToken().trim();
    			if (one.length() > 0)
    				roles.add(one);
    		}
    		String[] ret = new String[roles.size()];
    		roles.toArray(ret);
    		return ret;
    	}
    	/**
    	 * gets the roles comma separated and without duplicates
    	 * @param strRoles string presentation, roles separated by ; or ,
    	 * @return String with roles comma separated
    	 */
    	public static String filterDuplicateEntries(String strRoles) {
            // Null or blank input returns an empty string.
            if (strRoles != null) {
                strRoles = strRoles.trim();

                if (strRoles.length() == 0) {
                    strRoles = null;
                }
            }
    		
    		if (strRoles == null) 
    			return "";
    		StringTokenizer st = new StringTokenizer(strRoles, ",;");
    		List roles = new ArrayList();
    		while (st.hasMoreTokens()) {
    			String one = st.nextToken().trim();
    			if (one.length() > 0) {
    				// Removal of duplicates is exact and case-sensitive and keeps the first
    				// occurrence in its order, so "a;b,a" keeps a and b, but "A" and "a" are both
    				// kept.
    				if (!roles.contains(one))
    					roles.add(one);
    			}
    		}
    		// List.toString wraps the items in brackets and joins them with ", ", and the
    		// substring strips the brackets, so ["a", "b"] becomes "a, b" and an empty list
    		// becomes "".
    		String retString=roles.toString();
    		return retString.substring(1, retString.length() - 1);
    	}

    	public String[] getConfigurationGroups() {
    		return configurationGroups;
    	}

    	public String getConnector() {
    		return connector;
    	}

    	/**
    	 * Returns -1 when the refresh period was missing or not an integer.
    	 */
    	public int getIntervalBetweenDeltaInvocationsInSeconds() {
    		return intervalBetweenDeltaInvocations;
    	}

    	public int getIntervalBetweenSnapshotInvocationsInMinutes() {
    		return intervalBetweenSnapshotInvocations;
    	}

    	public String[] getItemTypesSupported() {
    		return itemTypesSupported;
    	}

    	public String getSystem() {
    		return system;
    	}

    	public String[] getAssignedRoles() {
    		return assignedRoles;
    	}

    	public String getAbapClass() {
    		return abapClass;
    	}
    	
    	public boolean getActive() {
    		return active;
    	}
    	
    	public String getOriginalSystem() {
    		return originalSystem;
    	}
    	
    	/**
    	 * Returns -1 when no valid maximum was configured.
    	 */
    	public int getMaxItemsReturn() {
    		return maxItemsReturn;
    	}
    	
    	public Boolean getDirectCustomRetrieval() {
    		return directCustomRetrieval;
    	}
    	
    	public Boolean getCacheEnabled(){
    		return cacheEnabled;
    	}
    	
    	public Boolean getAutoRefreshEnabled(){
    		return autoRefreshEnabled;
    	}
    	
    	public String getAutoRefreshTimeout(){
    		return autoRefreshTimeout;
    	}
    }

    List getSystemProperties(String system, String connectorString);

    void addListener(IConfigChangeListener listener);
	
	void removeListener(IConfigChangeListener listener);
}
