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

/** 
 * The IPropertiesMAnager is the helper class for all property based operations
 *
 */
public interface IPropertiesManager
{

	/**
	 * Returns a Map<String id,Map properties> with all registered configurations and their properties. 
	 * @return all registered configurations and their properties
	 */
	public Map/*<String id,Map properties>*/ getConfigurations();


	/**
	 * Returns java.util.Properties, which are string keyed, unlike the per-configuration maps from
	 * getConfigurations.
	 */
	public Properties getDefaultProperties();

	/**
	 * Saves a registered configuration.
	 * @param properties    a map of string values representing the properties of this
	 *                      backend connection. Use ConfigurationProperties.* for setting these
	 *                      values.
	 * @throws UWLException 
	 */
	public void updateConfiguration(String varOriginalAlias, Map properties, IWebflowConfigurationAdmin.R3System backEndSystem, boolean createWdSystem,UWLContext context) throws UWLException;


	/**
	 * Deletes a registered configuration.
	 */
	public void deleteConfiguration(String alias, IWebflowConfigurationAdmin.R3System sys,UWLContext context) throws UWLException;


	/**
	 * Takes global properties together with the map of configurations.
	 */
	public void updateConfig(Properties properties, Map configs)
		throws UWLException ;
	
	/**
	 * Takes the original alias as well as the connector and backend system strings.
	 */
	public void deactivateSystem(String varOriginalAlias, String webFlowConnector, String backendSystem) throws UWLException;

	/**
	 * A typed view of one system's property map, keyed by the ConfigurationProperties names.
	 */
	public class SystemProperty  
	{
		public SystemProperty(HashMap properties)
		{
			// Calls the Map constructor, so a HashMap argument is parsed the same way.
			this((Map)properties);
		}

		/**
		 * Splits on commas and semicolons, trims each entry and drops empty entries. A null, empty
		 * or blank input gives an empty array, never null. For example " a, ;b " gives {"a","b"}.
		 * Duplicates are kept.
		 */
		public static String[] getStringArray(String strRoles)
		{
			if ( strRoles != null) {
				strRoles = strRoles.trim();
				if (strRoles.length() == 0 )
					strRoles = null;
			}
			if (strRoles == null)
				return new String[0];

			StringTokenizer st = new StringTokenizer(strRoles, ",;");
			List roles = new ArrayList();
			while (st.hasMoreTokens()) 
			{
				String one = st.nextToken().trim();
				if (one.length() > 0)
					roles.add(one);

			}
			String ret[] = new String[roles.size()] ;
			roles.toArray(ret);
			return ret; 
		}
		
		/**
		 * Same splitting as getStringArray, but keeps only the first of any duplicate, in order,
		 * and returns a comma-plus-space list. For example "a;b,a" gives "a, b". A null or blank
		 * input gives "".
		 */
		public static String filterDuplicateEntries(String strRoles) {
			if ( strRoles != null) {
				strRoles = strRoles.trim();
				if (strRoles.length() == 0 )
					strRoles = null;
			}
			if (strRoles == null)
				return "";

			StringTokenizer st = new StringTokenizer(strRoles, ",;");
			List roles = new ArrayList();
			while (st.hasMoreTokens()) 
			{
				String one = st.nextToken().trim();
				if ((one.length() > 0) && !roles.contains(one))
					roles.add(one);

			}
			// List.toString wraps the entries in brackets and joins them with ", ". The substring
			// removes the brackets, and an empty list gives "".
			String retString = roles.toString();
			retString = retString.substring(1, retString.length() - 1);
			return retString; 
		}

		/** all groups this user belongs to!**/
		private String[] configurationGroups;

		/** the connector for which this configuration is intended for
		 * \@required
		 */
		private String connector;
		
		/**
		 * Seconds, read from REFRESH_PERIOD; -1 when missing, empty or not an integer.
		 */
		private int intervalBetweenDeltaInvocations;
		
		/**
		 * Minutes, read from SNAPSHOT_REFRESH_PERIOD; -1 when missing, empty or not an integer.
		 */
		private int intervalBetweenSnapshotInvocations;
		
		/**
		 * \@required
		 */
		private String[] itemTypesSupported;
		
		/** 
		 * the system identified by this system property
		 * \@required
		 * 
		 */
		private String system;

		private String[] assignedRoles ;

		private String abapClass;
		
		private boolean active;
		private String originalSystem;
		private int maxItemsReturn;
		
		/**
		 * Never null after construction; defaults to false.
		 */
		private Boolean directCustomRetrieval;

		/**
		 * Stays null when the key is missing, so callers can tell an unset value from false.
		 */
		private Boolean cacheEnabled;

		private Boolean autoRefreshEnabled;

		private String autoRefreshTimeout;

		
		/**
		 * Every value is cast to String, so a non-string value throws ClassCastException. A null
		 * map throws NullPointerException.
		 */
		public SystemProperty(Map properties)
		{
			system= (String)properties.get(ConfigurationProperties.ALIAS);
			connector= (String) properties.get(ConfigurationProperties.CONNECTOR);
			configurationGroups = getStringArray(  (String)properties.get(ConfigurationProperties.GROUPS) );
			assignedRoles = getStringArray(  (String)properties.get(ConfigurationProperties.ROLES) );
			
			String s = (String)properties.get(ConfigurationProperties.REFRESH_PERIOD);
			// Both an empty value and an unparsable one collapse to -1, so -1 means unset.
			if ((s != null) && !s.equals(""))
				try
				{
					intervalBetweenDeltaInvocations = Integer.parseInt(s);
				}
				catch (NumberFormatException e)
				{
					intervalBetweenDeltaInvocations = -1;
				}
			else 
				intervalBetweenDeltaInvocations = -1;

			s = (String) properties.get(ConfigurationProperties.MAX_ITEMS_RETURN);
			if ((s != null) && (!s.equals(""))) {
				try {
					maxItemsReturn = Integer.parseInt(s);
				} catch (NumberFormatException e) {
					maxItemsReturn = -1;
				}
			} else {
					maxItemsReturn = -1;
				}

			s = (String)properties.get(ConfigurationProperties.SNAPSHOT_REFRESH_PERIOD);
			if ((s != null) && !s.equals(""))
				try
				{
					intervalBetweenSnapshotInvocations = Integer.parseInt(s);
				}
				catch (NumberFormatException e)
				{
					intervalBetweenSnapshotInvocations = -1;
				}
			else 
				intervalBetweenSnapshotInvocations = -1;

			itemTypesSupported = getStringArray( (String)properties.get(ConfigurationProperties.ITEM_TYPES) );
			abapClass = (String)properties.get(ConfigurationProperties.ABAP_CLASS);
			
			s = (String)properties.get(ConfigurationProperties.ACTIVE);
			// Boolean(String) is true only for "true" in any case; a missing or other value gives
			// false.
			active= new Boolean(s).booleanValue();

			originalSystem = (String) properties.get(ConfigurationProperties.ORIGINAL_SYSTEM);

			s = (String)properties.get(ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL);
			// An empty string is treated like a missing value here, unlike CACHE_ENABLED below,
			// where "" gives FALSE rather than null.
			if ((s != null) && (!s.equals(""))) {
				directCustomRetrieval = new Boolean(s);
			} else {
				directCustomRetrieval = new Boolean("false");
			}
			s = (String)properties.get(ConfigurationProperties.CACHE_ENABLED);
			if (s != null) {
				cacheEnabled = new Boolean(s);
			}
			s = (String)properties.get(ConfigurationProperties.AUTO_REFRESH_ENABLED);
			if (s != null) {
				autoRefreshEnabled = new Boolean(s);
			}
			// Kept as a string with no parsing; null when missing.
			s = (String)properties.get(ConfigurationProperties.AUTO_REFRESH_TIMEOUT);
			if (s != null) {
				autoRefreshTimeout = s;
			}

		}

		public String[] getConfigurationGroups()
		{
			return configurationGroups;
		}
		
		public String getConnector()
		{
			return connector;
		}
		
		public int getIntervalBetweenDeltaInvocationsInSeconds()
		{
			return intervalBetweenDeltaInvocations;
		}

		public int getIntervalBetweenSnapshotInvocationsInMinutes()
		{
			return intervalBetweenSnapshotInvocations;
		}
		
		public String[] getItemTypesSupported()
		{
			return itemTypesSupported;
		}
		
		public String getSystem()
		{
			return system;
		}

		public String[] getAssignedRoles()
		{
			return assignedRoles;
		}

		public String getAbapClass()
		{
			return abapClass;
		}

		public boolean getActive() {
			return active;
		}

		/** gets the unchanged original alias from backend*/
		public String getOriginalSystem() {
			return originalSystem;
		}

		/**
		 * @return Returns the maxItemsReturn.
		 */
		public int getMaxItemsReturn() {
			return maxItemsReturn;
		}

		public Boolean getDirectCustomRetrieval() {
			return directCustomRetrieval;
		}

		public Boolean getCacheEnabled() {
			return cacheEnabled;
		}

		public Boolean getAutoRefreshEnabled() {
			return autoRefreshEnabled;
		}

		public String getAutoRefreshTimeout() {
			return autoRefreshTimeout;
		}
	}


	/**
	 * Returns the configured user display format.
	 */
	public String getWebflowUserFormat();

	public boolean hideInvalidBackendUserId();
	
	public boolean filterDuplicateAtt_Obj() ;
	
	/**
	 * sets the list of valid aliases. should be pre-loaded in the beginning of each session
	 */
	public void setSystemAliases(Hashtable aliases);

	/**
	 * sets the list of valid backend systems indexed per connector. should be pre-loaded in the beginning of each session
	 */
	public void setSystemAliasePerConnector(Hashtable aliases);
	
	/**
	 * {@link com.sap.netweaver.bc.uwl.admin.ConfigurationProperties#SYSTEM_ID}. 
	 * @return the system identifier. Note that this string is intended for displaying only
	 */
	public String getSystemIdentifier();

	
	/**
	 * checks if this connection supports a "optimized pull", so that only the objects modified
	 * since the last pull are requested from the backend.
	 * @return true means: this system supports the optimized pull-process. false stands for the standard
	 *  pull-mechanism that always pulls any object (including unmodified ones).
	 */
	public boolean supportsOptimizedPull(String connector, String system);
	
	/**
	 * Takes the user, group name and connector name together.
	 */
	public String[] getSystemsForConnector(IUser user, String groupName, String connectorName);

	public String getOriginalSystemAlias(IWebflowConfigurationAdmin.R3System bes, String beAlias);
	
	/**
	 * Takes the user and a group name.
	 */
	public String[] getSystemsInGroup (IUser user, String groupName);
	
	public String getIViewFolderPath();

	public boolean displaySupportInfo();

	/**
	 * will not filter out any systems
	 */
	public List getSystemProperties(String groupId, String connector);

	/**
	 * returns all system for a given group and connector. will filter out user assigned systems
	 * @param connector
	 * @param groupId
	 */
	public List getSystemAliases( String connector , String groupId) ;
	
	/**
	 * Add the listener that will be notified of configuration changes
	 * 
	 * @param listener
	 */
	public void addListener(IConfigChangeListener listener);
	
	/**
	 * Remove the listener that will be notified of configuration changes
	 * 
	 * @param listener
	 */
	public void removeListener(IConfigChangeListener listener);
}
