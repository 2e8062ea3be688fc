package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationInfo;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CacheSettings;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.TaskUtils;
import com.sap.netweaver.bc.uwl.core.config.cache.ConfigCache;
import com.sap.netweaver.bc.uwl.core.config.cache.ItemTypeCache;
import com.sap.netweaver.bc.uwl.core.config.cache.ViewsCache;
import com.sap.netweaver.bc.uwl.core.config.xml.ConfigurationPath;
import com.sap.netweaver.bc.uwl.core.db.ConfigAccessor;
import com.sap.netweaver.bc.uwl.core.db.PersonalizedConfigAccessor;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.StreamUtils;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Manages the reading-of and access-to/from/by any type of configurations
 */
public abstract class UWLConfigurationManager implements IUWLConfigurationManager, IUWLConfigurationAdmin, Cloneable {

	//timestamp of the last load of the configurations from the database; null marks the configuration as dirty
	protected static Timestamp lastLoadDbTime;
	
	private static Location location = Location.getLocation(UWLConfigurationManager.class.getName());

	//be able to access db
	protected static ConfigAccessor configAccess;
	//be able to access db
	protected PersonalizedConfigAccessor personalizedConfigAccess = PersonalizedConfigAccessor.getInstance();
	//holds all configurationRoots and lots of chaches
	protected ConfigCache configCache;
	//configurations that failed to be read during initialization
	private HashMap errorConfigurations;
	//takes care of the workflow based configurations
	private static IWebflowConfigurationAdmin wfConfigAdmin = null;
	//stores the path to the etc directory of UWL
	protected static String etcPath = "";
	//stores the path to the classes directory of UWL
	protected static String publicClassesPath = "";
	//gives access to the shipped configuration files and the dtd
	protected static ConfigurationPath configurationPath = null;

	//last check performed, timestamp
	protected static long lastCheckedSystemTime = 0;

	//minimum time between two checks of the database, in seconds
	protected final static int MIN_REFRESH_TIME = 2 * 60;

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies the fields shallowly, so errorConfigurations and the personalized
		// accessor are shared with the original. Only the configuration cache is cloned so that
		// the clone can change it independently.
		UWLConfigurationManager clone = (UWLConfigurationManager)super.clone();
		clone.configCache = (ConfigCache)configCache.clone();

		return clone;
	}
	 	/**
	 * Update Configuration Cache with principal configurations.
	 */
	public void updateCacheWithPrincipalConfigurations(IUser forUser) {
		configCache.updateCacheWithPrincipalConfigurations(forUser);
	}

	
	private static void initStatics() {
		lastCheckedSystemTime = 0;
		lastLoadDbTime = null;
		configAccess = ConfigAccessor.getInstance();
	}

	protected static void setDirty() {
		// A null load time makes isDirty return true until the next load sets the time.
		lastLoadDbTime = null;
	}

	/**
	 * Initializes resourcesPath and member stuff
	 * 
	 * @param resPath path to be initialized
	 * @throws UWLException
	 */
	public synchronized static void initializeSettings(String resPath) throws UWLException {
		// Sets only the classes path. etcPath keeps its previous value.
		publicClassesPath = resPath + File.separator + "classes";
		configurationPath = new ConfigurationPath();
		// Resets the refresh bookkeeping, so the next isDirty call reports dirty.
		initStatics();
	}

	public synchronized static void initializeSettingsTestMode(String resPath) throws UWLException {
		publicClassesPath = resPath + File.separator + "classes";
		configurationPath = new ConfigurationPath();
		initStatics();
	}

	private void resetMembers() {
		this.configCache = new ConfigCache();
		this.errorConfigurations = new HashMap(2);
	}

	protected ConfigurationInfo getErroroneousConfigurationInfo(String namespace) {
		return (ConfigurationInfo)errorConfigurations.get(namespace);
	}

	
	/**
	 * Gets the configuration from the cache marked as default
	 */
	public ConfigurationRoot getDefaultConfiguration() {
		return configCache.getRoot("uwl.standard");
	}

	/**
	 * Gets the navigation node from the cache by given name
	 * 
	 * @param name
	 * @return
	 */
	public NavigationNode getNavigationNode(String name) {
		NavigationNode ret = configCache.getNavigationsCache().get(name);
		return ret;
	}

	public Map getNavigationNodes() {
		return configCache.getNavigationsCache().getAll();
	}	

	public List getNavigationNodesForGroupId(String groupId) {
		return configCache.getNavigationsCache().getNavigationGroups(groupId);
	}

	public List getNavigationNodesForViewId(String viewId) {
		return configCache.getNavigationsCache().getNavigationViews(viewId);
	}		


	/**
	 * Gets the item type from the cache by given name
	 * 
	 * @param name
	 * @return
	 */
	public ItemType getItemTypeForDeltaPull(String name) {		
		ItemType ret = configCache.getItemTypeCache().getBOItemType(name);
		// The log message is built only when debug logging is on.
		if ((location.beDebug()) && (ret!=null)) {
			location.debugT("Using item type:" + name +" from Configuration: "+ ret.getNamespace());
		}

		return ret;
	}
	
	/**
	 * Gets the item type from the cache by given name
	 * 
	 * @param name
	 * @return
	 */
	public ItemType getItemType(String name) {		
		ItemType ret = configCache.getItemTypeCache().get(name);
		if ((location.beDebug()) && (ret!=null)) {
			location.debugT(" Using Item type:" + name +" from Configuration: "+ ret.getNamespace());
		}

		return ret;
	}

	/**
	 * Gets the view from the cache by given name
	 * 
	 * @param name
	 * @return
	 */
	public UWLView getView(String name) {
		UWLView ret =  configCache.getViewsCache().get(name);
		if ((location.beDebug()) && (ret!=null)) {
			location.debugT(" Using View:" + name +" from Configuration: "+ ret.getNamespace());
		}
		return ret;
	}

	/**
	 * Gets the item type cache. Helpful helper 
	 * to access inheritance
	 * 
	 * @return
	 */
	public ItemTypeCache getItemTypeCache() {
		return configCache.getItemTypeCache();
	}

	/**
	 * Gets all item types from the configuration cache.
	 */
	public Map getAllItemTypes() {
		return configCache.getAllItemTypes();
	}

	/**
	 * Gets all views
	 */
	public Map getAllViews() {
		return configCache.getAllViews();
	}


	public ItemType getRootItemType() {
		return getItemType("uwl");
	}

	public CacheSettings getCacheSettings(String item_type) {
		CacheSettings cs = null;
		ItemType it = null; 
		ItemType root = getRootItemType();

		if (ItemType.isAllTypes(item_type)) {
			it = root;
		} else {
			it = getItemType(item_type);
		}

		if (it == null) {
			return null;
		}

		ItemTypeCache itCache = configCache.getItemTypeCache();

		// The walk stops before the root item type, so the root's own cache settings are never
		// returned. When item_type means all types, the loop does not run and the result is null.
		for (;cs == null && it != null && it != root ;) {
			cs = it.getCacheSettings();
			it = itCache.getParent(it);
		}

		return cs;
	}


	
	/** Gets the custom attributes for the specified item type or
	 * null if we don't know anything for the item type specified
	 * it returns the custom attribitures as they are found in the 
	 * configuration, without any inheritance
	 * 
	 * @param item_type does not matters if base or not
	 * @return array of UWLCustomAttributes or null
	 */
	public CustomAttributes[] getCustomAttributesForDeltaPull(String item_type) {
		ItemType it = getItemTypeForDeltaPull(item_type);	
		if (it == null) {
			return null;
		}

		return it.getCustomAttributes();
	}

	/** Gets the custom attributes for the specified item type or
	 * null if we don't know anything for the item type specified
	 * it returns the custom attribitures as they are found in the 
	 * configuration, without any inheritance
	 * 
	 * @param item_type does not matters if base or not
	 * @return array of UWLCustomAttributes or null
	 */
	public CustomAttributes[] getCustomAttributes(String item_type) {
		ItemType it = getItemType(item_type);	
		if (it == null) {
			return null;
		}

		return it.getCustomAttributes();
	}



	/**
	 * returns a list of all registered configurations (namespaces)
	 *
	 */
	public Set getRegisteredConfigurations() {
		// With no failed configurations, returns a read-only view of the cache's names. Otherwise
		// it returns a new mutable set that also includes the namespaces that failed to load.
		if (errorConfigurations.size() > 0 ) {
			Set ret = new HashSet();
			ret.addAll(configCache.getRootNames());
			ret.addAll(errorConfigurations.keySet());
			return ret;
		}
		return Collections.unmodifiableSet(configCache.getRootNames());
	}

	public List getRegisteredConfigurationDetails() {
		Map configRoots = configCache.getRoots();
		List ret = new ArrayList(configRoots.size());
		Iterator iter = configRoots.values().iterator();
		while (iter.hasNext()) {
			ConfigurationRoot element = (ConfigurationRoot)iter.next();
			// The modification date is queried from the database for every root, and the version
			// string is always "0".
			ConfigurationInfo oneInfo = new ConfigurationInfo(element.getNamespace(), element.getOwner(),getModifiedDateFromDb(element.getNamespace()), element.isZip() , "0");
			ret.add(oneInfo);
		}
		if (errorConfigurations.size() > 0) {
			ret.addAll(errorConfigurations.values());
		}
		return ret;
	}

	public boolean isConfigurationRegistered(String namespace) {
		boolean ret = configCache.isRootPresent(namespace);
		return ret;
	}

	public NavigationNode[] getAllPersonalizedNavigationNodes(String userId) throws UWLException {
		NavigationNode[] ret = null;
		String[] ids = getAllPersonalizedNavigationNodeIds(userId);
		// Returns an empty array, never null, when the user has no personalized navigation nodes.
		if (ids == null || ids.length == 0) {
			return new NavigationNode[0];
		}
		ret = new NavigationNode[ids.length];
		for (int i = 0; i < ids.length; i++) {
			String nodeId = ids[i];
			ret[i] = getPersonalizedNavigationNode(userId, nodeId);
		}
		return ret;
	}

	public String[] getAllPersonalizedNavigationNodeIds(String userId) throws UWLException {
		try {
			String[] ret = personalizedConfigAccess.getNavigationNodeIds(userId);
			return ret;
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}
	}

	public NavigationNode getPersonalizedNavigationNode(String userId, String nodeId) throws UWLException {
		try {
			// Descriptions from the cache are passed in so that the stored node can resolve its
			// texts.
			NavigationNode ret = personalizedConfigAccess.readNavigationNode(userId, nodeId, XMLizer.nsp, configCache.getAllDescriptions() );
			return ret;
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		} catch (IOException ex) {
			location.catching(ex);
			throw new UWLException(3, ex);
		}
	}

	public void addPersonalized(UWLContext context, String navId, NavigationNode node) throws UWLException {
		try {			
			ByteArrayOutputStream baos = toStream(node);
			personalizedConfigAccess.saveNavigationNode(context.getUserId(), navId, baos);
			final String thisMethod = "addPersonalized () ";
			Logger.CONNECTOR.infoT(location, thisMethod, " User "+context.getUserId()+" successfully personalized the navigation node "+navId);
		} catch (IOException ex) {
			location.catching(ex);
			throw new UWLException(3, ex);
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}
	}
	


	public void removePersonalizedNavigationNode(UWLContext context, String id) throws UWLException{
		try {			
			personalizedConfigAccess.deleteNavigationNode(context.getUserId(), id);
			if(context != null) {
				UWLSession session = TaskUtils.contextToSession(context);
				session.configChanged();
			}

		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}	
	}

	public String[] getPersonalizedViewIds(String userId) throws UWLException {
		try {
			String[] ret = personalizedConfigAccess.getViewIds(userId);
			return ret;
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}
	}

	/**
	 * remove personalized view for the user
	 */
	public int removePersonalizedView(UWLContext context, String viewName) throws UWLException{
		try {			
			int ret = personalizedConfigAccess.deleteView(context.getUserId(), viewName);
			if(context != null) {
				UWLSession session = TaskUtils.contextToSession(context);
				session.configChanged();
			}
			return ret;
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}
	} 

	/**
	 * remove ALL personalized view for the user
	 */
	public int removePersonalizedViewsForUser(String userId) throws UWLException{
		try {			
			int ret = personalizedConfigAccess.deleteViews(userId);
			location.debugT(" Removed all personalized Views for " + userId + " totally " + ret);
			// Only the sessions of this user drop their personalized views. The per-view removals
			// below clear all active sessions instead.
			SingletonsManager.getInstance().getSessionManager().clearPersonalizedViewsInSessionForUser(userId);
			return ret;

		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}		
	} 
	
	/**
	 * remove personalized view for all Users
	 */
	public int removePersonalizedViewForAllUsers(String viewName) throws UWLException{
		try {			
			int ret = personalizedConfigAccess.deletePersonalizedViews(viewName);
			location.debugT(" Removing personalized View : <" + viewName + " > for all users. Totally deleted->" + ret );
			SingletonsManager.getInstance().getSessionManager().clearPersonalizedViewsInActiveSessions();
			return ret;

		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}	
	} 

	/**
	 * remove the given personalized views for all Users
	 */
	public int removePersonalized(String [] viewNames) throws UWLException{
		try {	
			// A null array deletes nothing and returns 0 without touching the database or the
			// sessions.
			if(viewNames == null) {
				location.debugT(" no views to delete ");
			    return 0;
			}
		
			int ret = personalizedConfigAccess.deletePersonalizedViews(viewNames);
			location.debugT(" Removing personalized Views : <" + viewNames.toString() + " > for all users. Totally deleted->" + ret );
			SingletonsManager.getInstance().getSessionManager().clearPersonalizedViewsInActiveSessions();
			return ret;

		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}	
	} 


	public UWLView getPersonalizedView(String userId, String viewName) throws UWLException {
		try {
			Map bundles = configCache.getDescriptionsCache().getAll();
			UWLView ret = personalizedConfigAccess.readView(userId, viewName, XMLizer.vsp, bundles);
			return ret;
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		} catch (IOException ex) {
			location.catching(ex);
			throw new UWLException(3, ex);
		}
	}

	public void addPersonalized(UWLContext context, UWLView view) throws UWLException {
		try {			
			ByteArrayOutputStream baos = toStream(view);
			personalizedConfigAccess.saveView(context.getUserId(), view.getName(), baos);
			if(context != null) {
				UWLSession session = TaskUtils.contextToSession(context);
				session.configChanged();
				final String thisMethod = "addPersonalized () ";
				Logger.CONNECTOR.infoT(location, thisMethod, " User "+context.getUserId()+" successfully personalized the view "+view.getName());

			}

		} catch (IOException ex) {
			location.catching(ex);
			throw new UWLException(3, ex);
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			throw new UWLException(1, ex);
		}
	}

	protected void checkNamespace(String namespace) throws UWLException {
		// A null or unknown namespace throws a UWLException with code 3 and message 12.
		if (namespace != null && configCache.isRootPresent(namespace)) return;
		throw new UWLException(3, 12, namespace);
	}

	

	/**
	 * Constructor. 
	 * @throws UWLException
	 */
	protected UWLConfigurationManager() throws UWLException {
		// The constructor loads all configurations. It depends on initializeSettings having set
		// configurationPath and configAccess first.
		internalRefresh();
	}

	/**
	 * read configuration XML or ZIP from database.
	 * is used when one configuration is imported -
	 * it is read from the DB
	 * 
	 * @param namesp name of the configuration
	 * @param con connection
	 * @throws UWLException
	 * @throws SQLException
	 * @throws IOException
	 */
	private final void readOneConfigFromDb(String namesp, Connection con) throws UWLException, SQLException, IOException {
		ConfigurationRoot root = null;

		// XML content takes precedence. The ZIP is looked up only when no XML row exists for the
		// namespace.
		Object [] ret = configAccess.getXmlAndOwner(namesp, con);
		if(ret != null) {
			String xml = (String)ret[0];
			int iOwn = ((Integer)ret[1]).intValue();
			ConfigurationRoot.IConfigurationOwner owner = ConfigurationRoot.IConfigurationOwner.getOwner(iOwn); 
			InputStream xmlStream = new ByteArrayInputStream(xml.getBytes());
			root = readConfigurationXml(namesp, owner, xmlStream, null, true);
			addOneConfigurationRoot(null, root);
			xmlStream.close();
		} else {
			ret = configAccess.getZipAndOwner(namesp, con);
			if(ret != null) {
				ByteArrayInputStream bis = (ByteArrayInputStream)ret[0];
				int iOwn = ((Integer)ret[1]).intValue();
				ConfigurationRoot.IConfigurationOwner owner = ConfigurationRoot.IConfigurationOwner.getOwner(iOwn); 
				root = readConfigurationZip(namesp, owner, bis, true);
				addOneConfigurationRoot(null, root);
				bis.close();
			}
		}

		if(ret == null) {
			location.debugT(" No xml ro zip found for namespace " + namesp);
			return;
		}
	}
	
	/**
	 * Read configuration XML.
	 * 
	 * @param namespace
	 * @param owner
	 * @param xml
	 * @param optionalResBundle
	 * @param readingFromDb
	 * @return
	 * @throws UWLException
	 */
	protected ConfigurationRoot readConfigurationXml(String namespace, 
			ConfigurationRoot.IConfigurationOwner owner, 
			InputStream xml, 
			String optionalResBundle, 
			boolean readingFromDb) 
			throws UWLException {
		
		InputStream fis = null;
		try {
			// The DTD stream is opened per parse and closed here. The XML stream belongs to the
			// caller and is not closed by this method.
			fis = configurationPath.getDtd();		
			ConfigurationRoot root = XMLizer.parse(namespace, owner, xml, fis, configCache, optionalResBundle, readingFromDb, null);
			return root;
		} catch (Exception ioe) {
			Logger.CONFIG.warningT(location, " Reading configuration Failed for : (" + namespace + "). Exception is "+ioe.getMessage());
			throw new UWLException(3, ioe);
		}
		finally{
			try{
				if(fis!=null) fis.close();
			}	
			catch(Exception ex){
				location.catching(ex);
			}
		}
	}

	/**
	 * Read configuration XML.
	 * 
	 * @param namespace
	 * @param owner
	 * @param xml
	 * @return
	 * @throws UWLException
	 */
	protected ConfigurationRoot readConfigurationXml(String namespace, ConfigurationRoot.IConfigurationOwner owner, InputStream xml) throws UWLException {
		return readConfigurationXml(namespace, owner, xml, null, false);
	}

	/**
	 * Read configuration ZIP.
	 * 
	 * @param configurationName
	 * @param owner
	 * @param zipFile
	 * @param readingFromDb
	 * @return
	 * @throws UWLException
	 */
	protected ConfigurationRoot readConfigurationZip(String configurationName, ConfigurationRoot.IConfigurationOwner owner, InputStream zipFile, boolean readingFromDb) throws UWLException {
		InputStream fis = null;
		try {
			// Zipper unpacks the archive relative to publicClassesPath. A ZIP without an XML file
			// fails with code 11.
			Zipper zipper = new Zipper(configurationName, publicClassesPath, zipFile);
			File xmlFile = zipper.getXmlFile();
			if (xmlFile == null){
				throw new UWLException(3, 11, configurationName);
			}
			InputStream xml = new FileInputStream(xmlFile);
			fis = configurationPath.getDtd();
			// The resource loader is rooted at the directory of the extracted XML, so the bundles
			// packed in the ZIP are found beside it.
			ConfigurationRoot root = XMLizer.parse(configurationName, owner, xml, fis, configCache, zipper.getResourceBundleName(), readingFromDb, new ResourceClassLoader(xmlFile.getParentFile(), zipper.getResourceBundleName()));
			// Marks the root as a ZIP so that the configuration details report it as one.
			root.setZip(true);
			return root;
		} catch (Exception ioe) {
			Logger.CONFIG.warningT(location, " Reading configuration Failed for : (" + configurationName + "). Exception is "+ioe.getMessage());
			throw new UWLException(3, ioe);
		}
		finally{
			try{
				if(fis!=null) fis.close();
			}	
			catch(Exception ex){
				location.catching(ex);
			}
		}
	}

	/**
	 * Read configuration ZIP.
	 * 
	 * @param configurationName
	 * @param owner
	 * @param zipper
	 * @param readingFromDb
	 * @return
	 * @throws UWLException
	 */
	protected ConfigurationRoot readConfigurationZip(String configurationName, ConfigurationRoot.IConfigurationOwner owner, Zipper zipper, boolean readingFromDb) throws UWLException {
		InputStream fis = null;
		try {
			File xmlFile = zipper.getXmlFile();
			if (xmlFile == null){
				throw new UWLException(3, 11, configurationName);
			}
			InputStream xml = new FileInputStream(xmlFile);
			fis = configurationPath.getDtd();
			ConfigurationRoot root = XMLizer.parse(configurationName, owner, xml, fis, configCache, zipper.getResourceBundleName(), readingFromDb, new ResourceClassLoader(xmlFile.getParentFile(), zipper.getResourceBundleName()));
			root.setZip(true);
			return root;
		} catch (Exception ioe) {
			Logger.CONFIG.warningT(location, " Reading configuration Failed for : (" + configurationName + "). Exception is "+ioe.getMessage());
			throw new UWLException(3, ioe);
		}
		finally{
			StreamUtils.closeStreamNoException(fis);
		}
	}

	/**
	 * Initializes the configuration from both db and default setting files
	 * @throws UWLException
	 */
	private void initConfig() throws UWLException {
		Connection con = null;
		try {			
			// The shipped files are read before the database configurations, so the roots from the
			// database reach the cache after the shipped roots.
			readUwlConfigFiles();
			// The connection is closed in the finally block even when reading fails.
			con = ConnectionFactory.getConnectionFromInstance();
			readConfigurationsFromDb(con);
		} catch (SQLException ex) {
			String mesg = ErrorMessages.staticGetMessage(25, ex.getMessage());
			Logger.DATABASE.errorT(location, mesg);
			throw new UWLException(1, ex);
		} finally {
			DatabaseUtil.closeConnection(con);
		}
	}

	/** 
	 * Read the configurations stored in the database
	 */
	private void readConfigurationsFromDb(Connection t) throws SQLException, UWLException {
		ResultSet configs = null;
		ConfigurationRoot root = null;
		String namesp="Unknown";
		try {
			//Get the list of configurations
			configs = configAccess.getAllConfigs(t);
			// The exception handlers sit inside this loop, so a read failure records the current
			// namespace in errorConfigurations and the remaining rows are still read.
			while (configs.next()) {
				namesp = configs.getString("NAMESPACE");
				try {
				// "X" in ZIP_FLAG marks a row whose content is the binary CONFIG_ZIP column. Any
				// other value means CONFIG_XML.
				if("X".equalsIgnoreCase(configs.getString("ZIP_FLAG"))) {
					//read from table the binary content
					Object[] streamBytes = StreamUtils.inputStreamToBytes(configs.getBinaryStream("CONFIG_ZIP"));
					ByteArrayInputStream bis = (ByteArrayInputStream)streamBytes[0];
					// A row without content is skipped and not recorded as an error.
					if(bis == null) {
						location.debugT(" No xml or zip found for namespace " + namesp);
						continue;
					}
					
					int iOwn = configs.getInt("CONFIG_OWNER");
					ConfigurationRoot.IConfigurationOwner owner = ConfigurationRoot.IConfigurationOwner.getOwner(iOwn);
					root = readConfigurationZip(namesp, owner, bis, true);  //parse it in parser.	

					bis.close();
				} else {
					String xml = configs.getString("CONFIG_XML");
					if (xml == null) {
						location.debugT(" No xml or zip found for namespace " + namesp);
						continue;
					}
					int iOwn = configs.getInt("CONFIG_OWNER");
					ConfigurationRoot.IConfigurationOwner owner = ConfigurationRoot.IConfigurationOwner.getOwner(iOwn);
					InputStream xmlStream = new ByteArrayInputStream(xml.getBytes());
					root = readConfigurationXml(namesp, owner, xmlStream, null, true);					
					addOneConfigurationRoot(null, root);
					xmlStream.close();
				}
				addOneConfigurationRoot(null, root);
				} catch (IOException ex) {
					Logger.CONFIG.errorT(location, " Error reading configuration:  " + namesp );
					ConfigurationInfo info = new ConfigurationInfo(namesp, null, getModifiedDateFromDb(namesp), isConfigurationZip(namesp), "0");
					info.setErrorMesssage(ex.getMessage());
					errorConfigurations.put(namesp, info);
				} catch (UWLException ex) {
					Logger.CONFIG.errorT(location, " Error reading configuration:  " + namesp );
					ConfigurationInfo info = new ConfigurationInfo(namesp, null, getModifiedDateFromDb(namesp), isConfigurationZip(namesp), "0");
					info.setErrorMesssage(ex.getMessage());
					errorConfigurations.put(namesp, info);
				}
			}
		}
		finally{		
			DatabaseUtil.freeResources(t, configs);
		}
	}

	private void readConfigurationsFromDb(ConfigurationRoot.IConfigurationOwner owner, Connection t) throws SQLException, UWLException {
		Set namespaces = configAccess.getNamespaces(owner,  t);
		Iterator it = namespaces.iterator();
		while (it.hasNext()) {
			String namesp = (String)it.next();
			// Failures are caught per namespace, so one bad configuration is recorded in
			// errorConfigurations and the remaining namespaces are still read.
			try {
				readOneConfigFromDb(namesp, t);
			} catch (IOException ex) {
				Logger.CONFIG.errorT(location, " Error reading configuration:  " + namesp );
				ConfigurationInfo info = new ConfigurationInfo(namesp, owner, getModifiedDateFromDb(namesp), isConfigurationZip(namesp), "0");
				info.setErrorMesssage(ex.getMessage());
				errorConfigurations.put(namesp, info);
			} catch (UWLException ex) {
				Logger.CONFIG.errorT(location, " Error reading configuration:  " + namesp );
				ConfigurationInfo info = new ConfigurationInfo(namesp, owner, getModifiedDateFromDb(namesp), isConfigurationZip(namesp), "0");
				info.setErrorMesssage(ex.getMessage());
				errorConfigurations.put(namesp, info);
			}
		}
	}

	private boolean isConfigurationZip(String namespace) {
		boolean ret = false;
		try {
			// A namespace without XML content is taken to be a ZIP. If the query fails, the result
			// is false.
			ret = configAccess.getXml(namespace) == null;
		} catch (SQLException ex) {
			Logger.logException(location, Logger.DATABASE, ex);
		}
		return ret;
	}

	protected Date getModifiedDateFromDb(String namespace) {
		try {
		    return configAccess.getModifiedDate(namespace);
		} catch (SQLException ex) {
			Logger.logException(location, Logger.DATABASE, ex);
		    return null;
		}
	}

	protected void checkForUwlShippedNamespace(String namespace) throws UWLException {
		String [] uwlShippedNamespaces = configurationPath.getUwlShippedNamespaces();
		for (int i = 0; i < uwlShippedNamespaces.length; i++) {
			String shippedNamespace = uwlShippedNamespaces[i];
			// Any namespace that matches a shipped namespace is rejected, whether or not it is
			// loaded.
			if(shippedNamespace.equals(namespace)) {
				throw new UWLException(3, " Operation not allowed on standard configuration:" + namespace);
			}
		}
	}
	
	protected void checkForUwlGeneratedNamespace (String namespace) throws UWLException{
		ConfigurationRoot root = configCache.getRoot(namespace);
		// An unknown namespace passes the check. Only roots already cached with owner UWL are
		// rejected.
		if(root == null) {
			return;
		}
		if (root.getOwner() == ConfigurationRoot.IConfigurationOwner.UWL) {
			throw new UWLException(3, " Operation not allowed on UWL generated Configuration:" + namespace);
		}
	}

	/**
	 * Reads the default configuration XMLs
	 * @throws UWLException
	 */
	private void readUwlConfigFiles() throws UWLException, SQLException {
		String[] uwlShippedNamespaces = configurationPath.getUwlShippedNamespaces();
		InputStream[] uwlShippedFiles = configurationPath.getUwlShippedFiles();
		String resBundle = configurationPath.getResourceBundleName();
		for (int i = 0; i < uwlShippedNamespaces.length; i++) {
			String namespace = uwlShippedNamespaces[i];
			InputStream fis  = uwlShippedFiles[i];

			try {
				ConfigurationRoot root = readConfigurationXml(namespace, ConfigurationRoot.IConfigurationOwner.UWL, fis, resBundle, false);			
				addOneConfigurationRoot(null, root);
			}
			finally{
				try{
					if(fis!=null) fis.close();
				}	
				catch(Exception ex){
					location.catching(ex);
				}
			}
		}
	}

	/** Adds one configuration root to the configuration cache and
	 * notifies the session of the given context, if any
	 * 
	 * @param root root to be added;
	 */
	protected void addOneConfigurationRoot(UWLContext context, ConfigurationRoot root) {
		// Only the cache update is locked. The session notification runs outside the lock.
		synchronized(this) {
			configCache.update(root);
		}
		if(context != null) {
			UWLSession session = TaskUtils.contextToSession(context);			
			session.configChanged();
		}
	}
	
	protected void internalRefresh() throws UWLException {
		synchronized(this) {
			// Reset and reload happen under the same lock as addOneConfigurationRoot, so a cache
			// update cannot interleave with a refresh.
			resetMembers();
			initConfig();
		}		
	}
		

	/**
	 * Returns the byte array containing a 
	 * serialized navigation node
	 * 
	 * @param it
	 */
	private static ByteArrayOutputStream toStream(NavigationNode it) throws IOException {
		// The initial 16 KB capacity is only a sizing hint, and the buffer grows as needed.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		XMLizer.writeNavigationNodeToStream(oos, it);
		// The object stream buffers its output, so it must be flushed before the bytes in baos are
		// complete.
		oos.flush();
		baos.flush();
		return baos;
	}
	
	/**
	 * Returns the byte array containing a 
	 * serialized view
	 * 
	 * @param view
	 */
	private static ByteArrayOutputStream toStream(UWLView view) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		XMLizer.writeViewToStream(oos, view);
		oos.flush();
		baos.flush();
		return baos;
	}
	
	public static synchronized boolean isDirty() {
	    // A null load time (see setDirty and initStatics) always reports dirty without touching
	    // the database.
	    if (lastLoadDbTime == null) {
	        return true;
	    }
	    long cur = System.currentTimeMillis();
	    // Elapsed time is compared in whole seconds against MIN_REFRESH_TIME (120). Example: 90000
	    // ms since the last check gives 90, under 120, so the database is not queried and the
	    // configuration counts as current.
	    if ((cur - lastCheckedSystemTime)/1000 < MIN_REFRESH_TIME) {	    	
	        return false;
	    }
	    // Rechecks the interval after taking the class lock, so of several callers arriving
	    // together only one queries the database per interval.
	    synchronized(UWLConfigurationManager.class) {
	    	cur = System.currentTimeMillis();
	    	if ((cur - lastCheckedSystemTime)/1000 < MIN_REFRESH_TIME) {	    	
		        return false;
	    	}
	    	// Only a real database query updates lastCheckedSystemTime. Because initStatics resets
	    	// it to 0, the first call after a load always queries the database once lastLoadDbTime
	    	// is set.
	    	boolean b = configAccess.changedSince(lastLoadDbTime);
	    	lastCheckedSystemTime = System.currentTimeMillis();
	    	return b;
	    }
	}


	/** Gets the action for the specified item type (including inheritance)
	 * and action name or null if the action is not found
	 * 
	 * @param itemType
	 * @param actionName
	 * @return
	 */
	public Action getActionForItemType(String itemType, String actionName) {
		ItemType type = getItemType(itemType);
		ItemTypeCache itCache = configCache.getItemTypeCache();

		if (type == null) {
			if (location.beDebug()) {
				location.debugT(" No item type found for :" + itemType);
			}
			type = itCache.getParent(itemType);
		}
		// When the item type is not configured, the search starts from the parent that the cache
		// resolves for the name. Each step goes one level up until an ancestor holds the action
		// name.
		for (;type != null; type = itCache.getParent(type)) {
			Map actionsMap = type.getActionsMap();
			if (actionsMap.containsKey(actionName)) {
				return (Action)actionsMap.get(actionName);
			}		
		}
		location.infoT(" No Action<"+actionName+" > found item type " + itemType);
		return null;
	}


	/**Reuturns all available (inherited and local) actions for an item type in 
	 * a map
	 * 
	 * @param itemType item type to get the actions for
	 * @return map of action names to actions, sorted by name
	 */
	public Map getAllActionsForItemType(String itemType) {
		Map ret = new TreeMap(); // sorted by action name
		ItemTypeCache itCache = configCache.getItemTypeCache();
		ItemType type = getItemType(itemType);
		if (type == null) {
			if (location.beDebug()) {
				location.debugT(" No item type found for :" + itemType);
			}
			type = itCache.getParent(itemType);
		}
		List its = new ArrayList();
		for (;type != null; type = itCache.getParent(type)) {
			its.add(type);
		}
		int size = its.size();
		while (size > 0) {
			size--;
			ItemType one = (ItemType)its.get(size);
			ret.putAll(one.getActionsMap());		
		}		
		return ret;
	}

	/**Gets the default action programmaticaly
	 * 
	 * @param itemType item type to get the default action
	 * @return default action or null
	 */
	public Action getDefaultAction(String itemType) {
		ItemType type = getItemType(itemType);
		ItemTypeCache itCache = configCache.getItemTypeCache();
		if (type == null) {
			if (location.beDebug()) {
				location.debugT(" No item type found for :" + itemType);
			}
			type = itCache.getParent(itemType);
		}
		if (type == null) {
			return null;
		}
		// The default action name comes from the first item type found, while its definition may
		// come from any ancestor.
		String actionName = type.getDefaultAction();	
		for (;type != null; type = itCache.getParent(type)) {
			Map actionsMap = type.getActionsMap();
			if (actionsMap.containsKey(actionName)) {
				return (Action)actionsMap.get(actionName);
			}		
		}
		return null;
	}

	/**
	 * Gets the menu item collection of the item type, inherited from
	 * the parents if the item type has none
	 * 
	 * @param itemType
	 * @return
	 */
	public MenuItemCollection getMenuItemCollectionForItemType(String itemType) {		
		ItemTypeCache itCache = configCache.getItemTypeCache();
		MenuItemCollection m = null;
		
		ItemType type = getItemType(itemType);
		if (type == null) {
			if (location.beDebug()) {
				location.debugT(" No item type found for :" + itemType);
			}
			type = itCache.getParent(itemType);
		}

		if (type != null) {
			m = type.getMenuItemCollection();
			// Climbs the parents until one has a menu item collection, and returns null if the
			// chain ends without one.
			while (m == null) {
				type = itCache.getParent(type);
				if (type == null) {
					return m;
				}
				m = type.getMenuItemCollection();
			}
		}
		return m;
	}

	public UWLView getViewForItemType(String itemType) {
		ItemType type = getItemType(itemType);
		if (type == null) {
			if (location.beDebug()) {
				location.debugT(" No item type found for :" + itemType);
			}
			return null;
		}
		ViewsCache viewsCache = configCache.getViewsCache();
		ItemTypeCache itCache = configCache.getItemTypeCache();
		// Uses the first ancestor whose view name resolves to a cached view. Names that do not
		// resolve are skipped, not returned.
		while (type != null) {
			String v = type.getViewName();
			if (v != null) {
				UWLView view = viewsCache.get(v);
				if (view != null) {
					return view;
				}
			}
			type = itCache.getParent(type);
		}
		location.debugT(" No view found for " + itemType + " returning default");
		// Falls back to the root item type's view. This needs the "uwl" item type to be loaded.
		type = getRootItemType();
		String id = type.getViewName();
		return viewsCache.get(id);
	}

	public IWebflowConfigurationAdmin getWebflowConfigAdmin(UWLContext context) {
		return wfConfigAdmin;
	}

	public static void setWebflowConfigAdmin(IWebflowConfigurationAdmin cfgAdmin) {
		wfConfigAdmin = cfgAdmin;
	}

	/**
	 * Gets the dtd for the configurations
	 * 
	 * @return
	 */
	public String getConfigurationDtd() {

		String ret = null;
		InputStream fis = null;
		try {
			fis = configurationPath.getDtd();
			StringBuffer buf = new StringBuffer();
			// Reads in 2048-byte chunks and decodes each chunk with the platform default charset.
			byte[] b = new byte[2048];
			while(true) {
				int read = fis.read(b);
				if (read < 0) break;
				String s = new String(b, 0, read);
				buf.append(s);
			}				
			ret = buf.toString();
					
		} catch (FileNotFoundException e) {
			// On failure, the exception message is returned in place of the DTD text.
			ret = e.getMessage();
		} catch (IOException e) {
			ret = e.getMessage();
		} finally {
			if (fis != null) {
				try { fis.close(); } catch (IOException e1) {}
			}
		}
		return ret;
	}	

	/**
	 * Gets the description bundle from the cache by given key
	 * 
	 * @param key
	 * @return
	 */
	public Descriptions getDescriptions(String key) {
		Map bundles = configCache.getDescriptionsCache().getAll();
		Object ret = bundles.get(key);
		// A cached entry that is not a Descriptions instance is treated as absent.
		if(ret instanceof Descriptions){
			return (Descriptions)ret; 
		} else {
			return null;
		}		
	}
	/** Returns a Set of Configurations that are not shipped with UWL
	 * 
	 * @return Set<String> - Set of Configuration namespaces
	 */
	public Set getConfigurationsNotShipped() {
		// Includes the namespaces that failed to load, because getRegisteredConfigurations adds
		// them.
		Set allConfigurations = getRegisteredConfigurations();
		String[] uwlShippedNamespaces = configurationPath.getUwlShippedNamespaces();
		
		Set configurationsNotShipped = new HashSet();
		boolean found = false;
		
		for (Iterator iter = allConfigurations.iterator(); iter.hasNext();) {
			String configurationName = (String)iter.next();
			for (int i=0; i<uwlShippedNamespaces.length; i++){
				if (configurationName.equals(uwlShippedNamespaces[i])){
					found = true;
					break;
				}
			}
			
			//UWL Configuration is not shipped
			if (!found){
				configurationsNotShipped.add(configurationName);
			}
			// The flag is reset for each name, so a match on one name does not mark the next one
			// as shipped.
			found = false;
		}
		
		return configurationsNotShipped;
	}
	
	/** Returns the Configuration Root of the namespace supplied
	 * 
	 * @param configurationName
	 * 
	 * @return ConfigurationRoot
	 */
	public ConfigurationRoot getConfigurationRoot(String configurationName) {	
		return configCache.getRoot(configurationName);
	}
	
	/** Reads the Configuration Root from the configuration file of the given name
	 * 
	 * @param configurationName String
	 * @param configOwner owner of the configuration, SAP if null
	 * 
	 * @return ConfigurationRoot
	 * @throws UWLException
	 */
	public ConfigurationRoot getConfigurationRoot(String configurationName, ConfigurationRoot.IConfigurationOwner configOwner) throws UWLException {
		InputStream configFile = configurationPath.getFileForConfiguration(configurationName);
		
		try {
			// With no owner given, the configuration is attributed to SAP. It is parsed with
			// readingFromDb set to true.
			if (configOwner == null) {
				configOwner = ConfigurationRoot.IConfigurationOwner.SAP;
			}
			ConfigurationRoot configRoot = readConfigurationXml(configurationName, configOwner, configFile, null,true);
			return configRoot;
		} finally {
			try{
			if(configFile != null) configFile.close();
			}		 
			catch(IOException ex){
			
			}			
		}
	}
	
	/** Check if its a configuration shipped with UWL
	 * 
	 * @param configName String
	 * 
	 * @return boolean
	 */
	public static boolean isUwlShippedConfiguration(String configName) {
		return configurationPath.isUwlShippedConfiguration(configName);
	}
	
}
