/*
 * Keeps the UWL configuration: a map from ids of the form alias@connector, plus one default id, to
 * property maps. It also keeps a flat Properties object of service settings taken from the default
 * entry, and a Cache of derived lookups. initDB loads the stored entries through a config
 * accessor, removes malformed ids, seeds the default entry from KM data or hard-coded defaults,
 * and imports KM backend systems once. Each later update, delete or deactivation first writes
 * through the accessor, then changes the in-memory maps, clears the cache and rebuilds the
 * configuration groups with initConfigCache. Updates and deletes then notify the registered
 * IConfigChangeListener objects.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigChangeEvent;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.IConfigChangeListener;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.core.db.ConfigPropertiesAccessor;
import com.sap.netweaver.bc.uwl.core.db.IConfigPropertiesAccessor;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Implements IPropertiesManager; allProperties, properties and cache are shared state that every
 * mutating method rewrites in the same order: persist, update maps, invalidate, rebuild groups.
 */
public class ServicePropertiesManager implements IPropertiesManager {

	private static Location location =
		Location.getLocation(ServicePropertiesManager.class.getName());

	/**
	 * Separates the system alias from the connector id in every non-default configuration key;
	 * splits use the first occurrence, so "S1@GenericAbapConnector@Cls" yields alias "S1" and
	 * connector part "GenericAbapConnector@Cls".
	 */
	private static final String DELIMITER = "@";

	/**
	 * Name of the group that getConfGroupToConnectorAndSystems always creates and fills with every
	 * active system; lookups with a null or blank group name fall back to it.
	 */
	public static String DEFAULT_CONFIG_GROUP =
		"com.sap.netweaver.bc.uwl.default.config.group";


	/**
	 * Measured in seconds; isDirty divides the elapsed milliseconds by 1000 before comparing
	 * against this value.
	 */
	private static final int MIN_REFRESH_TIME = 300; // 5 min 

	/**
	 * Fills the hard-coded defaults that initDB and updateConfig use to complete any default
	 * configuration missing a key; the defaults field is declared further down but is already
	 * initialized, because field initializers run before this body.
	 */
	private ServicePropertiesManager(String profilePath) throws UWLException {

		defaults.setProperty(ConfigurationProperties.CACHE_VALIDITY, "5");
		defaults.setProperty(ConfigurationProperties.EXECUTION_MODE, "optimistic");
		defaults.setProperty(ConfigurationProperties.THREADS, "5");
		defaults.setProperty(ConfigurationProperties.TIMEOUT, "30");
		defaults.setProperty(ConfigurationProperties.USER_FORMAT, "fullName");
		defaults.setProperty(
			ConfigurationProperties.NUMBER_OF_USERS_PER_PULL_CHANNEL,
			"40");
		defaults.setProperty(
			ConfigurationProperties.IVIEW_FOLDER_PATH,
			"portal_content/every_user/general/uwl/");
		defaults.setProperty(ConfigurationProperties.USER_EDITOR_TYPE, "HTML");
		defaults.setProperty(ConfigurationProperties.SHOW_SUPPORT_INFO, "false");
		defaults.setProperty(ConfigurationProperties.MODIFIED_DATE, "");
		defaults.setProperty(
			ConfigurationProperties.DIRECT_CUSTOM_RETRIEVAL_DEFAULT,
			"false");
		defaults.setProperty(
			ConfigurationProperties.CACHE_ENABLED_DEFAULT,
			"true");
		defaults.setProperty(
			ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT,
			"false");
		defaults.setProperty(
			ConfigurationProperties.AUTO_REFRESH_TIMEOUT_DEFAULT,
			"20");

		init(profilePath);
	}

	public ServicePropertiesManager(
		SingletonsManager manager,
		String profilePath,
		boolean bTest) throws UWLException {
		// Uses the shared accessor singleton here; the other public constructor takes an accessor
		// instead, which tests can supply.
		this(profilePath);
		this.bTest = bTest;
		// This field accessor is only used by updateConfiguration; deleteConfiguration,
		// deactivateSystem, initDB, updateConfig and isDirty each fetch
		// ConfigPropertiesAccessor.getInstance() themselves.
		accessor = ConfigPropertiesAccessor.getInstance();
	}

	public ServicePropertiesManager(
		SingletonsManager manager,
		String profilePath,
		boolean bTest,
		IConfigPropertiesAccessor accessor) throws UWLException {
		this(profilePath);
		this.bTest = bTest;
		this.accessor = accessor;
	}

	/**
	 * When true, initDB skips all database work and only stamps lastLoadDBTime.
	 */
	private boolean bTest = false;
	/**
	 * Flat settings copied from the default configuration by updateProperties; the getters below
	 * read it, and keys are only added or overwritten, never removed.
	 */
	private Properties properties = new Properties();
	/**
	 * Configuration id to property map; replaced wholesale at the end of initDB and edited entry
	 * by entry afterwards.
	 */
	private Map allProperties = new HashMap();
	private Properties defaults = new Properties();
	/**
	 * Stays null; no method assigns it.
	 */
	private Map kmConfigProperties = null;
	/**
	 * Time in epoch milliseconds of the last initDB run, compared by isDirty.
	 */
	private long lastLoadDBTime = 0;
	private IConfigPropertiesAccessor accessor;

	public Map getConfigurations() {
		// Returns the live map, so callers that change it bypass persistence and the cache
		// rebuild.
		return allProperties;
	}

	public Properties getDefaultProperties() {
		// Returns the live defaults object, which initDB may also store as the default
		// configuration entry.
		return defaults;
	}

	public void updateConfiguration(
		String id,
		Map properties,
		IWebflowConfigurationAdmin.R3System sys,
		boolean activate,
		UWLContext ctx)
		throws UWLException {

		// Accepts only the default id or an id containing the delimiter, which keeps later
		// substring splits in this class from failing.
		if (!ConfigurationProperties.DEFAULT_UWL_ID.equals(id)
			&& id.indexOf(DELIMITER) < 0)
			throw new UWLException(
				3,
				"Invalid id " + id + " specified for the configuration"); //$NON-NLS-1$ //$NON-NLS-2$

		if (id.equals(ConfigurationProperties.DEFAULT_UWL_ID)) {
			// preserve ReadKMConfig flag
			boolean readKMConfig = this.properties.get("ReadKMConfig") != null;
			if (readKMConfig)
				properties.put("ReadKMConfig", "true");
		}

        // Alias bookkeeping runs only for backend systems being activated or deactivated;
        // systemAliases is keyed by R3 name plus client, e.g. "Q01"+"100" gives "Q01100".
        if ( (sys != null) && activate) {
            // update the systems map
            String alias = (String)properties.get(ConfigurationProperties.ALIAS);
            String active = (String)properties.get(ConfigurationProperties.ACTIVE);
            boolean bActive = (new Boolean(active)).booleanValue();
            synchronized(cache.systemAliases) {
                List systems = (List)cache.systemAliases.get(sys.getR3name()+sys.getR3client());
                // The connector part of the id, text after the first delimiter, prefixes the
                // per-connector key, e.g. "C1Q01100" for id "S1@C1".
                String cons = id.substring(id.indexOf(DELIMITER) + 1);
	            if(bActive) {
	                if(systems == null) {
	                    systems = new ArrayList();
	                    cache.systemAliases.put(sys.getR3name()+sys.getR3client(),systems);
	                }
					// A plain list add, so activating the same alias twice leaves it listed twice.
					systems.add(alias);
					cache
						.systemAliasePerConnector
						.put(cons + sys.getR3name() + sys.getR3client(), alias);
	    			} else {
	    			    // A deactivated system without an original alias is dropped from both
	    			    // alias tables and its connector status is cleared; with an original
	    			    // alias, its groups and roles move to the original system's configuration
	    			    // instead.
	    			    String originalAlias = (String)properties.get(ConfigurationProperties.ORIGINAL_SYSTEM);
	    			    if (originalAlias == null || originalAlias.length() == 0) {
						    if(systems != null)
								systems.remove(alias);
							cache.systemAliasePerConnector.remove(
								cons
									+ sys.getR3name()
									+ sys.getR3client());
							SingletonsManager
								.getInstance()
								.getSessionManager()
								.clearConnectorSystemStatus(cons, alias);
						} else  {
	                        String group = (String)properties.get(ConfigurationProperties.GROUPS);
	                        String roles = (String)properties.get(ConfigurationProperties.ROLES);
	                        if (group != null || roles != null) {
	                            // The configuration of the original system under the same
	                            // connector, e.g. "OrigSys@C1".
	                            String origID = originalAlias + DELIMITER + cons;
	                            Map origProp = (Map)allProperties.get(origID);
	        	    			if (origProp != null) {
	                                if (group != null) {
						    			String oldGroup = (String)origProp.get(ConfigurationProperties.GROUPS);
						    			if (oldGroup != null && !oldGroup.equals("")) {
					    				    // Joins old and new groups with ";" before filtering,
					    				    // e.g. "G1;G2" plus "G2" is passed as "G1;G2;G2".
					    				    group = SystemProperty.filterDuplicateEntries(oldGroup + ";" + group);
						    			}
	                                    origProp.put(ConfigurationProperties.GROUPS, group);
	                                    // prevent the following code from updating the groups property
	                                    properties.remove(ConfigurationProperties.GROUPS);
	                                }
	                                if (roles != null) {
	        	    					String oldRoles = (String)origProp.get(ConfigurationProperties.ROLES);
	        	    					if (oldRoles != null && !oldRoles.equals("")) {
	        	    				        roles = SystemProperty.filterDuplicateEntries(oldRoles + ";" + roles);
	        	    					}

	                                    origProp.put(ConfigurationProperties.ROLES, roles);
	                                    // prevent the following code from updating the roles property
	                                    properties.remove(ConfigurationProperties.ROLES);
	                                }
                                    try {
                                        // The original system's entry is saved and announced on
                                        // its own, before the main save; if the main save then
                                        // fails, this earlier change stays.
                                        accessor.save(origID, origProp);
                                    }
                                    catch(SQLException e) {
                                        throw new UWLException(3, e);
                                    }
                                    allProperties.put(origID, origProp);
                                
                                    ConfigChangeEvent e = new ConfigChangeEvent(origID, origProp, ctx);
		                        	fireConfigurationChangedEvent(e);
	                            }
	                        }
	    			    } 
	    			}
            }
        }
        
        try {
            // Persisting comes first; an SQLException aborts before allProperties, properties or
            // the groups change, though the alias tables above were already edited.
            accessor.save(id, properties);
        }
        catch(SQLException e) {
            throw new UWLException(3, e);
        }

		// update the default properties, if needed
		if (id.equals(ConfigurationProperties.DEFAULT_UWL_ID))
			updateProperties(properties);

		// update the internal map with configurations
		allProperties.put(id, properties);

		// Invalidate the cache
		cache.invalidate();

		// (Re)init the cache...
		initConfigCache();

		if (location.beInfo()) {
			Logger.CONFIG.infoT(location, "Configuration " + id + " is updated");
		}

		// Listeners run only after the cache has been rebuilt, so they see the new configuration
		// groups.
		ConfigChangeEvent e = new ConfigChangeEvent(id, properties, ctx);
		fireConfigurationChangedEvent(e);

	}

	/**
	 * Removes a configuration and, for backend systems, every configuration whose ORIGINAL_SYSTEM
	 * points at it for the same connector, firing one delete event per removed id.
	 */
	public void deleteConfiguration(
		String id,
		IWebflowConfigurationAdmin.R3System sys,
		UWLContext ctx)
		throws UWLException {

		if (!ConfigurationProperties.DEFAULT_UWL_ID.equals(id)
			&& id.indexOf(DELIMITER) < 0)
			throw new UWLException(
				3,
				"Invalid id " + id + " specified for the configuration"); //$NON-NLS-1$ //$NON-NLS-2$

		ConfigPropertiesAccessor accessor = ConfigPropertiesAccessor.getInstance();
		// Captured before removal so the final delete event can still carry the old properties;
		// null if the id was unknown.
		Map properties = (Map) allProperties.get(id);
		try {
			// delete the entry
			accessor.delete(id);

			// Invalidate the cache
			cache.invalidate();

			// Delete it from the local config
			allProperties.remove(id);

			if (sys != null) {
				// Also delete all configurations whose original system
				// is this system for the same connector id
				// id consists of system and connector id
				String alias = id.substring(0, id.indexOf(DELIMITER));
				String cons = id.substring(id.indexOf(DELIMITER) + 1);
				String connector = cons;
				// Shortened connector name, not used by the matching below.
				if (connector.startsWith("GenericAbapConnector"))
					connector = "GenericAbapConnector";

				List keysToRemove = new ArrayList();
				Iterator keys = allProperties.keySet().iterator();
				String alias1 = null;
				while (keys.hasNext()) {
					String key = (String) keys.next();
					if (key.equals(ConfigurationProperties.DEFAULT_UWL_ID))
						continue;
					Map systemProperties = (Map) allProperties.get(key);
					alias1 =
						(String) systemProperties.get(
							ConfigurationProperties.ORIGINAL_SYSTEM);
					String connector1 =
						(String) systemProperties.get(
							ConfigurationProperties.CONNECTOR);
					String cons1 = connector1;
					// Generic ABAP configurations are compared as connector@ABAP class, matching
					// the connector part of ids such as "S1@GenericAbapConnector@Cls".
					if (connector1.equals(
						"GenericAbapConnector")) {
						String abapClassName =
							(String) systemProperties.get(
								ConfigurationProperties.ABAP_CLASS);
						cons1 =
							connector1 + DELIMITER + abapClassName;
					}
					if (alias1 != null
						&& alias1.equals(alias)
						&& cons.equals(cons1)) {
						// Keys are collected and removed from allProperties after the loop,
						// because removing while its key iterator runs would fail.
						keysToRemove.add(key);
						accessor.delete(key);
					}
				}

				// remove the dependent configurations
				for (int i = 0; i < keysToRemove.size(); i++) {
					String key = (String) keysToRemove.get(i);
					Map properties1 = (Map) allProperties.get(key);
					allProperties.remove(key);
					
					// Dependent deletions are announced before the event for the main id, which is
					// fired only after a successful database pass.
					ConfigChangeEvent e = new ConfigChangeEvent(key, properties1, ctx);
					fireConfigurationDeletedEvent(e);
				}

				// remove a system from cache
				synchronized(cache.systemAliases) {
	                // A system that never had an alias list under this R3 name and client is
	                // skipped here.
	                List systems = (List)cache.systemAliases.get(sys.getR3name()+sys.getR3client());
	                // The system may have no alias list in the cache, e.g. if it was never activated.
	                if (systems != null)
	                    systems.remove(alias);
					cache.systemAliasePerConnector.remove(
						cons + sys.getR3name() + sys.getR3client());
				}

				//invalidate connection status to all systems associated with connector
				SingletonsManager
					.getInstance()
					.getSessionManager()
					.clearConnectorSystemStatus(cons, alias);
			}

			// Re-init the cache
			initConfigCache();
		}
		catch (SQLException e) {
			throw new UWLException(3, e);
		}

		if (location.beInfo()) {
			Logger.CONFIG.infoT(location, "Configuration " + id + " is deleted");
		}

		ConfigChangeEvent e = new ConfigChangeEvent(id, properties, ctx);
		fireConfigurationDeletedEvent(e);
	}

	/**
	 * Reads the alias recorded by updateConfiguration under connector+R3 name+client; null when
	 * that system was never activated for this connector.
	 */
	public String getOriginalSystemAlias(IWebflowConfigurationAdmin.R3System sys, String connName) {
		return (String)cache.systemAliasePerConnector.get(connName+sys.getR3name()+sys.getR3client());
	}
	
	/**
	 * Marks alias@connector inactive and records the system it was replaced by; the stored map is
	 * reloaded from the database rather than taken from allProperties, and no listener is
	 * notified.
	 */
	public void deactivateSystem(String conName, String systemAlias, String originalAlias) throws UWLException {
		ConfigPropertiesAccessor accessor = ConfigPropertiesAccessor.getInstance();
		try {
			String key = makeKey(systemAlias, conName);
			Map properties = accessor.get(key);
			properties.put(ConfigurationProperties.ORIGINAL_SYSTEM, originalAlias);
			properties.put(ConfigurationProperties.ACTIVE, new Boolean(false).toString());
			accessor.save(key, properties);
			allProperties.put(key, properties);
		}
		catch(SQLException e) {
			throw new UWLException(3, e);
		}
		// With ACTIVE set to false, the rebuild leaves this system out of every configuration
		// group.
		cache.invalidate();
		initConfigCache();
	}

	
	/**
	 * Called once by the private constructor; its body is empty.
	 */
	private void init(String profilePath) throws UWLException {
	}

	/**
	 * Runs once at start-up; builds a fresh map from the database in a local variable and assigns
	 * it to allProperties only after every step succeeded, so an SQLException leaves the previous
	 * map in place.
	 */
	public void initDB(IKMConfigurationProxy kmProxy, UWLService service)
		throws UWLException {

		if (!bTest) {

			ConfigPropertiesAccessor accessor =
				ConfigPropertiesAccessor.getInstance();

			// In A1S mode the ad hoc workflow configuration is removed and never recreated.
			boolean A1Smode = service.getMode() == IUWLService.Mode.A1S;

			boolean readKMConfig = false;
			try {
				Map _allProperties = accessor.getAll();

				Iterator keys = _allProperties.keySet().iterator();

				String adhocId = "AdHocSystem@AdHocWorkflowConnector";

				List keysToRemove = new ArrayList();
				String k;
				while (keys.hasNext()) {
					k = (String) keys.next();
					// Drops stored ids that are neither the default id nor alias@connector, both
					// from the database and from the loaded map.
					if (!k.equals(ConfigurationProperties.DEFAULT_UWL_ID)
						&& k.indexOf(DELIMITER) < 0) {
						accessor.delete(k);
						keysToRemove.add(k);
					}
					if (A1Smode) {
						if (k.equals(adhocId)) {
							accessor.delete(k);
							keysToRemove.add(k);
						}
					}
				}
				if (!keysToRemove.isEmpty()) {
					for (int i = 0; i < keysToRemove.size(); i++) {
						k = (String) keysToRemove.get(i);
						_allProperties.remove(k);
					}
				}

				// if there are no default properties yet, initialize it
				if (!_allProperties
					.containsKey(ConfigurationProperties.DEFAULT_UWL_ID)) {

					Properties xproperties = new Properties();

					// Get data from KM
					kmProxy.initProperties(xproperties);
					if (xproperties.size() != 0) {
						// Add any additional defaults to properties
						keys = defaults.keySet().iterator();
						String key = null;
						while (keys.hasNext()) {
							key = (String) keys.next();
							if (!xproperties.containsKey(key))
								xproperties.setProperty(
									key,
									defaults.getProperty(key));
						}
						// Update properties
						updateProperties(xproperties);

						_allProperties.put(
							ConfigurationProperties.DEFAULT_UWL_ID,
							xproperties);

						accessor.save(
							ConfigurationProperties.DEFAULT_UWL_ID,
							xproperties);
					} else {

						// Here neither default properties for UWL were found,
						// nor they can be obtained from KM
						// Persist the default hard coded values
						// This should handle first UWL start without KM
						updateProperties(defaults);

						// The defaults object itself is stored as the default entry, so later puts
						// into that entry, such as ReadKMConfig below, also land in defaults.
						_allProperties.put(
							ConfigurationProperties.DEFAULT_UWL_ID,
							defaults);

						accessor.save(
							ConfigurationProperties.DEFAULT_UWL_ID,
							defaults);
					} // end of if there are properties from KM
				} // end of if properties have been set up
				else {
					// get the properties from database
					Map props =
						(Map) _allProperties.get(
							ConfigurationProperties.DEFAULT_UWL_ID);
					// read the flag ReadKMConfig from properties, 
					// it should be there after the first initialization

					readKMConfig = props.get("ReadKMConfig") != null;

					// sets only those defaults that are missing

					keys = defaults.keySet().iterator();
					boolean update = false;
					String key;
					while (keys.hasNext()) {
						key = (String) keys.next();

						// Adds only missing default keys, e.g. a new default key added in code
						// appears in an existing installation, while stored values stay untouched;
						// the entry is saved only when something was added.
						if (!props.containsKey(key)) {
							update = true;
							props.put(key, defaults.getProperty(key));
						}

					}
					if (update) {
						_allProperties.put(
							ConfigurationProperties.DEFAULT_UWL_ID,
							props);
						accessor.save(
							ConfigurationProperties.DEFAULT_UWL_ID,
							props);
					}

					updateProperties(props);
				}

				// synchronize the db configs ...
				// and fill in the Adhoc and Action Inbox config
				if (!readKMConfig) {
					// One-time import of backend systems from KM, followed by the built-in ad hoc
					// and action inbox configurations.
					Map kmProperties = kmProxy.initBackedSystems();

					synchronizeKMConfigProperties(
						kmProperties,
						_allProperties,
						accessor);

					// Check if we have to add an "AdHocSystem"
					// Don't add Adhoc config, for A1S
					String id = "AdHocSystem@AdHocWorkflowConnector";
					if (!_allProperties.containsKey(id)) {
						if (!A1Smode) {
							Properties props = new Properties();
							props.put(
								ConfigurationProperties.ALIAS,
								"AdHocSystem");
							props.put(
								ConfigurationProperties.CONNECTOR,
								"AdHocWorkflowConnector");
							_allProperties.put(id, props);
							accessor.save(id, props);
						}
					} else {
						if (A1Smode) {
							accessor.delete(id);
							_allProperties.remove(id);
						}
					}

					// Check if we have to add an Action Inbox config
					id = "ActionInbox@ActionInboxConnector";
					if (!_allProperties.containsKey(id)) {
						Properties props = new Properties();
						props.put(
							ConfigurationProperties.ALIAS,
							"ActionInbox");
						props.put(
							ConfigurationProperties.CONNECTOR,
							"ActionInboxConnector");
						_allProperties.put(id, props);
						accessor.save(id, props);
					}

					Map props =
						(Map) _allProperties.get(
							ConfigurationProperties.DEFAULT_UWL_ID);

					// Sets the marker and pushes the default entry into properties once more, so
					// the flat settings also carry ReadKMConfig.
					props.put("ReadKMConfig", "true");
					_allProperties.put(
						ConfigurationProperties.DEFAULT_UWL_ID,
						props);
					accessor.save(ConfigurationProperties.DEFAULT_UWL_ID, props);
					updateProperties(props);

				}
				allProperties = _allProperties;

			} catch (SQLException e) {
				throw new UWLException(3, e);
			}

			// init the cache
			initConfigCache();
		}
		// Set even in test mode, so isDirty measures from here in both cases.
		lastLoadDBTime = System.currentTimeMillis();
	}

	/**
	 * Either replaces the default configuration with xproperties, completed with missing defaults,
	 * or, when xproperties is null, merges the KM system map into the stored configurations; both
	 * paths then reset and rebuild the cache.
	 */
	public void updateConfig(Properties xproperties, Map kmProperties)
		throws UWLException {

		ConfigPropertiesAccessor accessor =
			ConfigPropertiesAccessor.getInstance();

		try {
			if (xproperties != null) {
				// Add any additional defaults to properties in the database
				// if the provided properties object is not null then persist it
				Iterator keys = defaults.keySet().iterator();
				String key = null;
				while (keys.hasNext()) {
					key = (String) keys.next();
					// The caller's Properties object is filled in place and then stored as the
					// default entry.
					if (!xproperties.containsKey(key))
						xproperties.setProperty(key, defaults.getProperty(key));
				}
				// Update the in-memory properties
				updateProperties(xproperties);
				// Update the config in database
				allProperties.put(
					ConfigurationProperties.DEFAULT_UWL_ID,
					xproperties);
				accessor.save(
					ConfigurationProperties.DEFAULT_UWL_ID,
					xproperties);
			} else
				synchronizeKMConfigProperties(
					kmProperties,
					allProperties,
					accessor);
		} catch (SQLException e) {
			throw new UWLException(3, e);
		}

		// Invalidate the cache
		cache.invalidate();

		// init the cache
		initConfigCache();
	}

	/**
	 * Copies string entries into the flat properties; null keys or values are skipped, and keys
	 * absent from props keep their earlier values.
	 */
	private void updateProperties(Map props) {
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			String value = (String) props.get(key);
			if (key != null && value != null)
				properties.setProperty(key, value);
		}
	}

	/**
	 * Turns KM system entries into configurations keyed alias@connector, ignoring the KM key
	 * itself, merges entries that share a key, then saves each result and puts it into
	 * _allProperties, replacing any stored entry with the same key.
	 */
	private void synchronizeKMConfigProperties(
		Map kmProperties,
		Map _allProperties,
		ConfigPropertiesAccessor accessor)
		throws SQLException {

		// Get properties from KM
		Iterator keys = kmProperties.keySet().iterator();
		String key;
		HashMap tmp1 = new HashMap();
		while (keys.hasNext()) {
			key = (String) keys.next();

			// Ex: key=SAPSystem1@SAPFlow3Connector
			Map properties = (Map) kmProperties.get(key);
			String alias = (String) properties.get(ConfigurationProperties.ALIAS);
			String conn = (String) properties.get(ConfigurationProperties.CONNECTOR);

			// Merge all the KM properties with the same key/alias
			// Ex: 
			// for key=SAPSystem1@SAPFlow3Connector => groups=Group1,Group2
			// for key=SAPSystem2@SAPFlow3Connector => roles=Role1,Role2,Role3
			key = alias + DELIMITER + conn;
			// Merging appends with ";", e.g. two KM entries for S1@C1 with group "G1" and then
			// "G2" give GROUPS "G1;G2"; roles are appended the same way, while a later non-empty
			// WD_SYSTEM overwrites an earlier one.
			if (tmp1.containsKey(key)) {

				Map props = (Map) tmp1.get(key);
				// append the KM group, if any
				String group = (String) properties.get(ConfigurationProperties.GROUP);
				if (group != null && group.length() != 0) {
					String groups = (String) props.get(ConfigurationProperties.GROUPS);
					if (groups != null && groups.length() != 0) {
						props.put(ConfigurationProperties.GROUPS, groups + ";" + group);
					} else {
						props.put(ConfigurationProperties.GROUPS, group);
					}
				}

				// append the KM roles, if any
				String roles = (String) properties.get(ConfigurationProperties.ROLES);
				if (roles != null && roles.length() != 0) {
					String allroles = (String) props.get(ConfigurationProperties.ROLES);
					if (allroles != null && allroles.length() != 0) {
						props.put(ConfigurationProperties.ROLES, allroles + ";" + roles);
					} else {
						props.put(ConfigurationProperties.ROLES, roles);
					}
				}

				String wd = (String) properties.get(ConfigurationProperties.WD_SYSTEM);
				if (wd != null && wd.length() != 0) {
					props.put(ConfigurationProperties.WD_SYSTEM, wd);
				}
			} else {

				// Add any new system from KM to map
				Map tmp = new HashMap(6);
				tmp.put(ConfigurationProperties.ALIAS, alias);
				tmp.put(ConfigurationProperties.CONNECTOR, conn);

				// preserve maximum items to return count from previously defined in the database 
				String aiCompId = "ActionInbox@ActionInboxConnector";
				// For the action inbox, a MAX_ITEMS_RETURN value already stored in the database is
				// kept, since the new map replaces the stored one.
				if (key.equals(aiCompId)) {
					Map mapp = (Map)_allProperties.get(aiCompId);
					if (mapp != null) {
						String maxReturnItem = (String)mapp.get(ConfigurationProperties.MAX_ITEMS_RETURN);
						if (maxReturnItem != null)
							tmp.put(ConfigurationProperties.MAX_ITEMS_RETURN, maxReturnItem);
					}
				}

				//add any group or KM group attached to system 
				String group = (String) properties.get(ConfigurationProperties.GROUP);
				if (group != null && group.length() != 0) {
					tmp.put(ConfigurationProperties.GROUPS, group);
				}
				//add any roles to system 
				String roles = (String) properties.get(ConfigurationProperties.ROLES);
				if (roles != null && roles.length() != 0) {
					tmp.put(ConfigurationProperties.ROLES, roles);
				}

				String wd = (String) properties.get(ConfigurationProperties.WD_SYSTEM);
				if (wd != null && wd.length() != 0) {
					tmp.put(ConfigurationProperties.WD_SYSTEM, wd);
				}
				tmp1.put(key, tmp);
			}
		}

		// Now persist the KM configuration 
		keys = tmp1.keySet().iterator();
		while (keys.hasNext()) {
			key = (String) keys.next();
			accessor.save(key, (Map) tmp1.get(key));
			_allProperties.put(key, (Map) tmp1.get(key));
		}
	}

	/**
	 * Rebuilds cache.confGroups from allProperties: each group's flat list of triples (connector,
	 * system, roles) becomes a ConfigurationGroup of entries.
	 */
	private void initConfigCache() throws UWLException {

		// remove existing
		cache.confGroups.clear();

		// Initialize groups
		Map confGroupToConnectorsAndSystems =
			getConfGroupToConnectorAndSystems(allProperties);
		if (confGroupToConnectorsAndSystems.size() == 0) {
			Logger.CONFIG.errorT(
				location,
				ErrorMessages.staticGetMessage(
					24,
					null));
			return;
		}

		Set keys = confGroupToConnectorsAndSystems.keySet();
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			String oneKey = (String) iter.next();
			List list = (List) confGroupToConnectorsAndSystems.get(oneKey);
			// Each system contributes three list elements, e.g. six elements become two entries:
			// C1,S1,r1 and C2,S2,r2.
			int noOfRecs = list.size() / 3;
			List entries = new ArrayList(noOfRecs);
			for (int j = 0; j < list.size(); j += 3) {

				ConfigurationGroup.Entry entry =
					new ConfigurationGroup.Entry();
				entry.connector = (String) list.get(j);
				entry.system = (String) list.get(j + 1);
				entry.roles = (String[]) list.get(j + 2);
				entries.add(entry);
			}

			ConfigurationGroup.Entry[] confEntries = new ConfigurationGroup.Entry[noOfRecs];
			entries.toArray(confEntries);
			ConfigurationGroup oneGroup =
				new ConfigurationGroup(oneKey, confEntries);
			cache.confGroups.put(oneKey, oneGroup);
		}
	}

	/**
	 * Replaces the alias table outright; invalidate does not clear this table or
	 * systemAliasePerConnector, which updateConfiguration and deleteConfiguration maintain step by
	 * step.
	 */
	public void setSystemAliases(Hashtable newAliasesMap) {
		cache.systemAliases = newAliasesMap;
	}

    public void setSystemAliasePerConnector(Hashtable newAliaseMap) {
        cache.systemAliasePerConnector = newAliaseMap;
    }

	/**
	 * Produces group name to flat triples; the default group receives every active system, and
	 * each system is also added to every group named in its GROUPS value.
	 */
	private Map getConfGroupToConnectorAndSystems(Map allProperties) {

		ArrayList allDistinctConnectorsAndSystems = new ArrayList();
		HashMap ret = new HashMap();
		ret.put(DEFAULT_CONFIG_GROUP, allDistinctConnectorsAndSystems);

		HashSet set = new HashSet();
		Iterator keys = allProperties.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if (ConfigurationProperties.DEFAULT_UWL_ID.equals(key))
				continue; //skip defaults
			// Assumes every non-default key holds the delimiter, which initDB and
			// updateConfiguration enforce.
			String system = key.substring(0, key.indexOf(DELIMITER));
			String connector = key.substring(key.indexOf(DELIMITER) + 1);

			String[] roles = ConfigurationGroup.empty_array;
			Map tmp = (Map) allProperties.get(key);
            // skip deleted systems
            String b = (String)tmp.get(ConfigurationProperties.ACTIVE);
            // A missing ACTIVE value counts as active; only a value that Boolean parses as false,
            // such as "false", excludes the system.
            if ( b != null ) {
	            boolean active = (new Boolean(b)).booleanValue();
		        if (!active)
		            continue;
		    }
			String tmpRoles = (String)tmp.get(ConfigurationProperties.ROLES); 
			roles = SystemProperty.getStringArray(tmpRoles);
			
			allDistinctConnectorsAndSystems.add(connector);
			allDistinctConnectorsAndSystems.add(system);
			allDistinctConnectorsAndSystems.add(roles);

			String wd = (String) tmp.get(ConfigurationProperties.WD_SYSTEM);
			if (wd != null && wd.length() != 0) {
				// Fills the web dynpro system lookup keyed alias@connector; it is cleared only by
				// cache.invalidate, not by initConfigCache.
				cache.wdSystems.put(system + DELIMITER + connector, wd);
			}

			String[] groups = ConfigurationGroup.empty_array;
			String tmpGroups = (String)tmp.get(ConfigurationProperties.GROUPS); 
			groups = SystemProperty.getStringArray(tmpGroups);
			
			if (groups != null && groups.length != 0) {
				for (int i = 0; i < groups.length; i++) {
					String group = groups[i];
					// E.g. S1@C1 with GROUPS "G1;G2" adds the triple C1,S1,roles to the lists of
					// G1, G2 and the default group.
					ArrayList array = (ArrayList) ret.get(group);
					if (array == null) {
						array = new ArrayList();
						ret.put(group, array);
					}
					array.add(connector);
					array.add(system);
					array.add(roles);
				}
			}
		}
		return ret;
	}

	////////////////////////
	// Non-cached methods //
	////////////////////////

	public String getDbUserName() {
		return properties.getProperty("dbUser");

	}
	public String getDbPassword() {
		return properties.getProperty("dbPassword");
	}

	public String getDbName() {
		return properties.getProperty("dbName");
	}

	public String getDbUrl() {
		return properties.getProperty("dbUrl");
	}

	public String getDbDriver() {
		return properties.getProperty("dbDriver");
	}

	public int getInitialConnectionsSize() {
		// Initial connection count from "dbNumber"; a missing, empty or non-numeric value gives
		// 10.
		String value = properties.getProperty("dbNumber");
		int i = 10;
		if (value != null && value.length() > 0) {
			try {
				i = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				i = 10;
			}
		}
		return i;
	}

	public boolean isTestMode() {
		Boolean b =
			new Boolean(properties.getProperty("testMode", "false"));
		return b.booleanValue();
	}

	public String getSystemIdentifier() {
		return properties.getProperty("SystemIdentifier");
	}

	/////////////////////
	// Cached methods  //
	/////////////////////

	public int getTimeout() {
		// The -1 sentinel in the cache means unset; only positive results are cached, so a
		// configured 0 or negative value is re-parsed on every call.
		if (cache.timeOut > 0)
			return cache.timeOut;
		String s = properties.getProperty("timeout");
		int ret = 30;
		if (s != null && s.length() > 0) {
			try {
				ret = Integer.parseInt(s);
			} catch (NumberFormatException ex) {
				// E.g. "abc" fails to parse and gives 30, which is then cached.
				ret = 30;
			}
		}
		cache.timeOut = ret;
		return ret;
	}

	public int getMaxCreatedThreads() {
		if (cache.maxCurThreads > 0)
			return cache.maxCurThreads;
		String s = properties.getProperty("maxCreatedThreads");
		int ret = 5;
		if (s != null && s.length() > 0) {
			try {
				ret = Integer.parseInt(s);
			} catch (NumberFormatException ex) {
				ret = 5;
			}
		}
		cache.maxCurThreads = ret;
		return ret;

	}

	public int getDefaultCustomAttributesCacheValidityPeriodInMinutes() {
		// cache.invalidate does not reset this field, so a value cached once stays for the life of
		// the object.
		if (cache.defCustomAttributeCacheValidity > 0)
			return cache.defCustomAttributeCacheValidity;
		String s =
			properties.getProperty(
				"defaultCustomAttributesCacheValidityPeriod", "1440");
		int ret = 1440;
		if (s != null && s.length() > 0) {
			try {
				ret = Integer.parseInt(s);
			} catch (NumberFormatException ex) {
				// On a parse error the result keeps 1440 and the error is only logged at debug
				// level.
				location.debugT(ex.toString());
			}
		}
		cache.defCustomAttributeCacheValidity = ret;
		return ret;
	}

	public int getDefaultCacheValidityPeriodInMinutes() {
		if (cache.defCacheValidity > 0)
			return cache.defCacheValidity;
		String s = properties.getProperty("defaultCacheValidityPeriod", "5");
		int ret = 0;
		try {
			// An empty value throws NumberFormatException and falls back to 5; a parsed 0 is
			// returned but not cached.
			ret = Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			ret = 5;
		}
		cache.defCacheValidity = ret;
		return ret;
	}

	public boolean useKMDatabase() {
		Boolean b = new Boolean(properties.getProperty("useKMDatabase", "false"));
		return b.booleanValue();
	}

	public String getDefaultExecutionMode() {
		return properties.getProperty("defaultExecutionMode", "optimistic");
	}

	public String getWebflowUserFormat() {
		return properties.getProperty("userFormat");
	}

	public boolean hideInvalidBackendUserId() {
		Boolean b =
			new Boolean(
				properties.getProperty("hideSpecialProviderUserId", "true"));
		return b.booleanValue();
	}

	public boolean filterDuplicateAtt_Obj() {
		Boolean b =
			new Boolean(properties.getProperty("filterDuplicateAttachments", "true"));
		return b.booleanValue();
	}
	
	public boolean isHollowAttriutesDisabled() {
		Boolean b =
			new Boolean(properties.getProperty("disableHollowAttributes", "false"));
		return b.booleanValue();
	}
	
	public boolean displaySupportInfo() {

		Boolean b =
			new Boolean(properties.getProperty(ConfigurationProperties.SHOW_SUPPORT_INFO, "false"));
		return b.booleanValue();
	}	

	public boolean useDataSourceForConnection() {

		Boolean b = new Boolean(properties.getProperty("useOpenSql", "true"));
		return b.booleanValue();
	}

	public int getNumberOfUsersPerPullChannel() {
		if (cache.numberOfUsersPerPullChannel > 0)
			return cache.numberOfUsersPerPullChannel;
		String s =
			properties.getProperty(
				ConfigurationProperties.NUMBER_OF_USERS_PER_PULL_CHANNEL,
				"40");
		int ret = 0;
		try {
			// Parses the key that the constructor seeds with "40"; a non-numeric value gives 40.
			ret = Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			ret = 40;
		}
		cache.numberOfUsersPerPullChannel = ret;
		return ret;
	}

	public String getIViewFolderPath() {
		return properties.getProperty(ConfigurationProperties.IVIEW_FOLDER_PATH, "portal_content/every_user/general/uwl/");
	}

	public int getMaximumConcurrentPullChannels(String connectorId, String systemId) {
		// The arguments are not read; every connector and system gets 1.
		return 1;
	}

	/**
	 * Shared derived state; the int fields are reset to -1 by invalidate, and confGroups is
	 * rebuilt by initConfigCache.
	 */
	private Cache cache = new Cache();

	//only test mode may change the default config group by adding the connectors on AdHocSystem
	void addConnector(String con) {

		location.debugT(
			" Adding " + con + " Must be test mode");

		ConfigurationGroup.Entry entry = new ConfigurationGroup.Entry();
		entry.connector = con;
		entry.system = "AdHocSystem";
		entry.roles = ConfigurationGroup.empty_array;
		ConfigurationGroup g =
			new ConfigurationGroup(
				ServicePropertiesManager.DEFAULT_CONFIG_GROUP,
				new ConfigurationGroup.Entry[] { entry });
		cache.confGroups.put(ServicePropertiesManager.DEFAULT_CONFIG_GROUP, g);
	}

	public String[] getSystemsInGroup(IUser user, String configGroupName) {
		// A null or blank group name selects the default group.
		if (configGroupName == null
			|| configGroupName.trim().length() == 0)
			configGroupName = DEFAULT_CONFIG_GROUP;

		ConfigurationGroup g = getConfigurationGroup(configGroupName);
		if (g == null)
			return ConfigurationGroup.empty_array;
		// Role filtering applies only when the group has roles and a user is given; otherwise
		// every system in the group is returned.
		if (g.hasRolesAssigned() && user != null) {

			// Collect systems for all connectors in group
			Set connectors = g.getConnectors();
			List list = new ArrayList();
			Iterator iter = connectors.iterator();
			while (iter.hasNext()) {
				String con = (String)iter.next();
				String[] systems = filterSystemsForRoles(user, g, con);
				// Systems are collected per connector, so a system configured under two connectors
				// appears twice.
				for ( int i=0; i<systems.length; i++ )
					list.add(systems[i]);
			}

			String[] ret = new String[list.size()];
			list.toArray(ret);
			return ret;
		}
		return g.getAllSystems();
	}

	//null r3client will return an aggregated list for all clients
	public List getSystemAliases(String r3sid, String r3client) {
		Hashtable aliasesMap = cache.systemAliases;
		// With a client the exact R3 name+client key is used and null comes back if none exists;
		// without one, every key starting with the R3 name is merged, e.g. "Q01" gathers "Q01100"
		// and "Q01200".
		if (r3client != null)
			return (List) aliasesMap.get(r3sid + r3client);
		else {
			Enumeration keys = aliasesMap.keys();
			List tmp = new ArrayList();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				if (key.startsWith(r3sid)) {
					List aliases = (List) aliasesMap.get(key);
					tmp.addAll(aliases);
				}
			}
			return tmp;
		}
	}

	/**
	 * Returns config group, or null if the name is empty or no group is found
	 */
	public ConfigurationGroup getConfigurationGroup(String name) {
		if (name == null)
			return null;
		name = name.trim();
		if (name.length() == 0)
			return null;
		ConfigurationGroup g = (ConfigurationGroup) cache.confGroups.get(name);
		// A missing group returns null and logs a warning when warning level is enabled.
		if (g == null && location.beWarning()) {
			String mesg =
				ErrorMessages.staticGetMessage(
					12,
					name);
			Logger.CONFIG.warningT(location, mesg);
		}
		return g;
	}

	public boolean supportsOptimizedPull(String system, String connector) {
		if (system == null || connector == null)
			return false;
		// Looks only at the first SystemProperty found; optimized pull needs a positive delta
		// invocation interval.
		List prop = getSystemProperties(connector, system);
		SystemProperty property = (SystemProperty)prop.get(0);
		if (property.getIntervalBetweenDeltaInvocationsInSeconds() <= 0)
			return false;
		else
			return true;
	}

	public String[] getSystemsForConnector(
		IUser user,
		String configGroupName,
		String connector) {

		if (configGroupName == null
			|| configGroupName.trim().length() == 0)
			configGroupName = DEFAULT_CONFIG_GROUP;

		ConfigurationGroup g = getConfigurationGroup(configGroupName);
		if (g == null)
			return ConfigurationGroup.empty_array;
		// Same role rule as getSystemsInGroup, limited to one connector of the group.
		String ret[] = ConfigurationGroup.empty_array;
		if (user != null && g.hasRolesAssigned())
			ret = this.filterSystemsForRoles(user, g, connector);
		else
			ret = g.getSystemsForConnector(connector);
		return ret;
	}

	public String getWDSystem(String system, String connector) {
		return (String) cache.wdSystems.get(system + DELIMITER + connector);
	}

	/**
	 * A system with no roles for this connector passes; otherwise the user must hold at least one
	 * of its roles according to UMWrapper.
	 */
	public String[] filterSystemsForRoles(
		IUser user,
		ConfigurationGroup g,
		String connector,
		String[] systems) {

		List list = new ArrayList();
		UMWrapper umWrapper = UMWrapper.getInstance();
		for (int i = 0; i < systems.length; i++) {
			String one = systems[i];
			String[] roles = g.getRoles(connector, one);
			if (roles.length == 0) {
				list.add(one);
			} else {
				// Iterate to check if we need to add it
				if (umWrapper.isUserMemberOfAnyRoles(user, roles))
					list.add(one);
			}
		}
		String[] ret = new String[list.size()];
		list.toArray(ret);
		return ret;
	}

	private String[] filterSystemsForRoles(
		IUser user,
		ConfigurationGroup g,
		String connector) {
		String[] systems = g.getSystemsForConnector(connector);
		return filterSystemsForRoles(user, g, connector, systems);
	}

	// Create a key for HashMap
	private String makeKey(String sys, String con) {
		// Builds the same alias@connector ids used as keys of allProperties.
		return sys + DELIMITER + con;
	}

	/**
	 * Lazily filled values and lookup tables derived from the configuration; Hashtable gives
	 * per-call synchronization, and updateConfiguration and deleteConfiguration also lock
	 * systemAliases while changing the alias tables.
	 */
	class Cache { 
		public int defCustomAttributeCacheValidity;
		int timeOut = -1;
		int maxCurThreads = -1;
		String dataSourceName = null;
		int defCacheValidity = -1;
		int numberOfUsersPerPullChannel = -1;
		int pullChannelRefreshPeriod = -1;
		private Hashtable confGroups = new Hashtable();
		private Hashtable systemAliases = new Hashtable();
		private Hashtable systemAliasePerConnector = new Hashtable();
		private Hashtable wdSystems = new Hashtable();
		
		/**
		 * Clears the derived int values and group and web dynpro tables; alias tables and
		 * defCustomAttributeCacheValidity are left as they are.
		 */
		synchronized void invalidate() {
			timeOut = -1;
			maxCurThreads = -1;
			defCacheValidity = -1;
			numberOfUsersPerPullChannel = -1;
			pullChannelRefreshPeriod = -1;
			confGroups.clear();
			wdSystems.clear();
			dataSourceName = null;
		}
	}

	/**
	 * A HashSet, so adding the same listener twice registers it once; iteration order is not
	 * defined.
	 */
	private Set listeners = new HashSet();
	public void addListener(IConfigChangeListener listener) {
		listeners.add(listener);
	}
	public void removeListener(IConfigChangeListener listener) {
		listeners.remove(listener);
	}
	/**
	 * Listeners run in the calling thread; an exception from one stops delivery to the rest.
	 */
	private void fireConfigurationChangedEvent(ConfigChangeEvent e) {
		Iterator iter = listeners.iterator();
		while(iter.hasNext()) {
			IConfigChangeListener element = (IConfigChangeListener)iter.next();
			element.onConfigurationChanged(e);
		}  
	}
	private void fireConfigurationDeletedEvent(ConfigChangeEvent e) {
		Iterator iter = listeners.iterator();
		while(iter.hasNext()) {
			IConfigChangeListener element = (IConfigChangeListener)iter.next();
			element.onConfigurationDeleted(e);
		}  
	}

	public String getUwlIviewsPath() {
		return properties.getProperty("uwlIviewsPath", "portal_content/every_user/general/uwl/");
	}
	public String getUserEditorType() {
		return properties.getProperty(ConfigurationProperties.USER_EDITOR_TYPE, "HTML");
	}

    public SystemProperty getSystemProperty(String connector, String system) {
        // Returns null when no configuration exists for system@connector.
        Map properties = (Map)allProperties.get(makeKey(system, connector));
        if (properties == null)
            return null;
        else
            return new SystemProperty(properties);
    }

    public List getSystemProperties(String connector, String system) {
        
        if (connector == null || system == null) 
            return null;
        
        List ret = new ArrayList();
        // Generic ABAP systems may be stored once per ABAP class, so every key starting with
        // system@GenericAbapConnector is collected, e.g. "S1@GenericAbapConnector@ClsA" and
        // "...@ClsB" both match.
        if ("GenericAbapConnector".equals(connector)) {    
            String tmpKey = makeKey(system, "GenericAbapConnector");
            Iterator it = allProperties.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry e = (Map.Entry)it.next();
                String key = (String)e.getKey();
                if (key.startsWith(tmpKey)) {
                    Map val = (Map)e.getValue();
                    ret.add(new SystemProperty(val));
                }
            }
        } else {
            Map properties = (Map)allProperties.get(makeKey(system, connector));
            // Returns the shared immutable empty list when nothing is found, so callers must not
            // add to the result.
            if (properties == null)
                ret = Collections.EMPTY_LIST;
            else
                ret.add(new SystemProperty(properties));
        }    
        return ret;
    }

    public boolean isDirty() 
    {
        long cur = System.currentTimeMillis();
        // E.g. 299999 ms since the last load gives 299 seconds, below 300, so false comes back
        // without a database query.
        if ( (cur - lastLoadDBTime)/1000 < MIN_REFRESH_TIME)
            return false;
            
        ConfigPropertiesAccessor accessor = ConfigPropertiesAccessor.getInstance();
        // Past the threshold, the accessor decides whether stored configurations changed after the
        // last load.
        return accessor.changedSince(lastLoadDBTime);
    }
	
}
