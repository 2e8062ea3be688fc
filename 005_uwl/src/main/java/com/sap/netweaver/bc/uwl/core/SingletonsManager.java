package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.IUWLViewManager;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.connect.IEventResolutionServiceAdaptor;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.cache.UWLAdmin;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.db.MigrationHandler;
import com.sap.netweaver.bc.uwl.core.pull.PullChannelManager;
import com.sap.netweaver.bc.uwl.core.push.NotificationChannelManager;
import com.sap.netweaver.bc.uwl.core.push.NotificationRegistrationManager;
import com.sap.netweaver.bc.uwl.core.session.SessionManager;
import com.sap.netweaver.bc.uwl.core.um.UMAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.tc.logging.Location;

import java.io.File;

/**
 * Central singleton object container that provides access to all 
 * UWL core objects.
 * 
 */
public class SingletonsManager {
	
	/**
	 * Null until one of the init methods succeeds. Each init replaces it.
	 */
	private static SingletonsManager instance = null;
	
	private static Location location = Location.getLocation(SingletonsManager.class.getName());
	
	private Logger logger;
	
	protected ServicePropertiesManager servicePropertiesManager; 
	private SessionManager sessionManager;
	protected CacheManager cacheManager; 
	protected ItemManager itemManager;
	protected UWLReceiver uwlReceiver;
	private ViewManager viewManager;
	private IUWLAdmin uwlAdmin;

	// Database handling classes.
	private ConnectionFactory connectionFactory;
	private SqlUtils sqlUtils;
	
	private UWLSubstitutionManager substitutionManager;
	
	protected PullChannelManager pullChannelManager;
	protected NotificationChannelManager notificationChannelManager;
	
	protected CachelessEventListener cachelessEventListener;
	
	protected NotificationRegistrationManager notificationRegistrationManager;
	
	private Registrations registrations;
	
	private IEventResolutionServiceAdaptor eventResolutionService = null;
	
	private ThreadManager threadManager;
	
	private IKMConfigurationProxy kmProxy;
	
	private UWLService service;
	
	/**
	 * Leaves every field null. cleanup() tolerates the null channel managers, and the failing
	 * threadManager.destroy() is swallowed.
	 */
	protected SingletonsManager() {
		// no initialization
	}	
	
	/**
	 * Creates and wires all core objects. The service properties are read from the
	 * <code>private/properties</code> sub-folder of the given resources path.
	 * 
	 * @param resourcesRootPath the root path of the UWL resources
	 * @param testMode whether the settings are initialized in test mode
	 */
	protected SingletonsManager(String resourcesRootPath, IKMConfigurationProxy kmProxy, UWLService service, boolean testMode) throws UWLException {
		// For example, "/res" gives "/res/private/properties" when the separator is "/".
		String privdir = resourcesRootPath + File.separator 
				+ "private" + File.separator 
				+ "properties";
		
		this.logger = new Logger();
		this.registrations = new Registrations();
		
		// the following object are dependent on the DB info but can be created in the constructor.
		this.servicePropertiesManager = new ServicePropertiesManager(this, privdir, testMode);
		
        // Order matters here. The connection factory reads the properties manager, initDB loads
        // the properties, and migration and settings run only after that.
        this.connectionFactory = new ConnectionFactory(this.servicePropertiesManager, testMode);
        this.sqlUtils = new SqlUtils();
        // read in the properties
        this.servicePropertiesManager.initDB(kmProxy, service);
        // Migration runs after initDB, so it works against the freshly read properties.
        MigrationHandler.handleMigration();
		if(testMode) {
			UWLConfigurationManager.initializeSettingsTestMode(resourcesRootPath);
		} else {
			UWLConfigurationManager.initializeSettings(resourcesRootPath);
		}
			
        // The thread limit comes from properties loaded by initDB above.
        this.threadManager = new ThreadManager(this.servicePropertiesManager.getMaxCreatedThreads());
		
		this.sessionManager = new SessionManager(service);
		
		// These managers receive this while construction is still in progress. Only fields
		// assigned above are non-null if they call back into the getters. Registrations is set,
		// but kmProxy and service are not.
		this.cacheManager = new CacheManager(this);
		this.itemManager = new ItemManager(this);
		this.uwlReceiver = new UWLReceiver(this);
		this.viewManager = new ViewManager(this);
		this.uwlAdmin = new UWLAdmin(this);
		this.substitutionManager = new UWLSubstitutionManager(this);
		this.pullChannelManager = new PullChannelManager(this.servicePropertiesManager, this.cacheManager, this.registrations);
		this.notificationChannelManager = new NotificationChannelManager(this);
		this.notificationRegistrationManager = new NotificationRegistrationManager(service);
		
		// CACHELESS NOTIFICATIONS.
		this.cachelessEventListener = new CachelessEventListener(this);
		
		// Each manager gets session events only after it is fully constructed.
		this.sessionManager.addEventListener(this.pullChannelManager);
		this.sessionManager.addEventListener(this.notificationChannelManager);
		this.sessionManager.addEventListener(this.notificationRegistrationManager);
		
		this.sessionManager.addEventListener(this.cachelessEventListener);
		
		// register the UM attribute access connector
		doRegistrations();
        // These are assigned last. A dirty-property reload through getServicePropertiesManager
        // before this point passes null for both.
        this.kmProxy = kmProxy;
        this.service = service;
	}
	
	/**
	 * Destructor that cleans up all core objects.
	 */
	protected void finalize( ) throws Throwable {
		// cleanup() can run here as well as from init. Managers already nulled are skipped, but
		// threadManager.destroy() is called again.
		super.finalize();
		
		cleanup();
	}
	
	protected void cleanup() {
		// Any Throwable ends cleanup silently, so a failure in end() also skips terminateAll() and
		// destroy().
		try {
			if (this.pullChannelManager != null) {
				this.pullChannelManager.end();	
				// Nulling marks the manager as ended, so a repeated cleanup() skips it.
				this.pullChannelManager = null;
			}
			
			if (this.notificationChannelManager != null) {
				this.notificationChannelManager.terminateAll();
				this.notificationChannelManager = null;
			}
			this.threadManager.destroy();
		} catch (Throwable t) {
			// ignore here.
		}
	}
	
	/**
	 * Gets the current singleton instance.
	 * 
	 * @return the current instance, or null if not initialized.
	 * 
	 */
	public static SingletonsManager getInstance() {
			
		return instance;
	}
	
	/** 
	 * Initializes the singleton, cleaning up any previous instance.
	 * 
	 * @param resourcesRootPath the root path of the UWL resources
	 * @throws UWLException
	 */
	public static SingletonsManager init(final String resourcesRootPath, IKMConfigurationProxy kmProxy, UWLService service) throws UWLException {
		
		// The old instance is cleaned up before the new one is built. If the constructor throws,
		// instance stays null.
		if (instance != null) {
			instance.cleanup();
			instance = null;
		}
		
		instance = new SingletonsManager(resourcesRootPath, kmProxy, service, false);
		
		return instance;	
	}
	
	/** 
	 * Initializes the singleton in test mode, cleaning up any previous instance.
	 * @throws UWLException
	 */
	public static SingletonsManager initTestMode(final String resourcesRootPath) throws UWLException {
		
		if (instance != null) {
			instance.cleanup();
			instance = null;
		}		
		
		// Test mode has no configuration proxy or service, so both are passed as null.
		instance = new SingletonsManager(resourcesRootPath, null, null, true);
		
		return instance;	
	}	
	
	/** 
	 * Replaces the singleton by the given instance, cleaning up any previous instance.
	 * @throws UWLException
	 */
	public static SingletonsManager initTestMode(final SingletonsManager singletonsManager) throws UWLException {
		
		if (instance != null) {
			instance.cleanup();
			instance = null;
		}		
		
		// The given object is installed as is: nothing is wired, and it may have been built with
		// the no-argument constructor.
		instance = singletonsManager;
		
		return instance;	
	}	
	

    public Logger getLogger() {
        return this.logger;
    }
	
	/**
	 * Gets the item manager object to perform operations on items.
	 * 
	 * @return the item manager
	 * 
	 */
	public ItemManager getItemManager() {
		return this.itemManager;
	}

	/**
	 * The static getters dereference instance and throw NullPointerException before the first
	 * init.
	 */
	public static ItemManager getItemManagerStatic() {
		return instance.itemManager;
	}
	
	public UWLSubstitutionManager getSubstitutionManager() {
		return substitutionManager;
	}

	/** Gets the thread manager to create new managed threads */
	public static ThreadManager getThreadManagerStatic() {
		return instance.threadManager;
	}
	
	/** 
	 * Static access to the cache manager of the current instance.
	 * @see SingletonsManager#getCacheManager()
	 */
	public static CacheManager getCacheManagerStatic() {
		return instance.cacheManager;
	}
	
	/**
	 * Gives access to the cache manager
	 * 
	 * @return the current cache manager instance
	 */
	public CacheManager getCacheManager() {
		return this.cacheManager;
	}
	
	/**
	 * Gives access to the session manager
	 * 
	 * @return the current session manager instance
	 */
	public SessionManager getSessionManager() {
		return this.sessionManager;
	}
	/**
	 * Gives access to the service properties manager
	 * 
	 * @return the current service properties manager instance
	 */
	public ServicePropertiesManager getServicePropertiesManager() {

		// The properties are reloaded only when marked dirty. If the reload fails, the failure is
		// logged and the existing manager is returned anyway.
		if(this.servicePropertiesManager.isDirty()){
			try {
				this.servicePropertiesManager.initDB(this.kmProxy, this.service);
			} catch (UWLException e) {
				location.warningT("Initialization of the ServicePropertiesManager is failed: " + e.getMessage()+" The impact could be that the UWL configurations are not uptodate on the server node.");
				
		        logger.logException(location, Logger.SERVICE, e);
			}
		}
		return this.servicePropertiesManager;
	}
	
	/**
	 * Static access to the service properties manager; unlike the instance method,
	 * dirty properties are not reloaded.
	 * @see SingletonsManager#getServicePropertiesManager()
	 */
	public static ServicePropertiesManager getServicePropertiesManagerStatic() {

		// No dirty check is made, so callers may see stale properties.
		return instance.servicePropertiesManager;
	}
	
	public UWLReceiver getPushChannel() {
		return this.uwlReceiver;
	}
	
	/** 
	 * Gets the view manager.
	 * 
	 * @return the view manager.
	 */
	public IUWLViewManager getViewManager() {
		return this.viewManager;
	}	
	
	/**
	 * Returns an UWL admin object with technical methods to manage the items.
	 */
	public IUWLAdmin getUwlAdmin() {
		return this.uwlAdmin;
	}
    /** 
     * Gets the sqlUtils object defined in the SingletonManager
     * 
     * @return the sqlUtils.
     */
	public SqlUtils getSqlUtils() {
		return this.sqlUtils;
	}
	/** 
	 * Gets the registrations entity to get information about the registered 
	 * information providers and sources.
	 * 
	 * @return the registrations.
	 */
	public Registrations getRegistrations() {
		return this.registrations;
	}

	/** Gets the PULL channel manager to reuse a global facility */
	public PullChannelManager getPullChannelManager() {
		
		return this.pullChannelManager;
	}
	
	public NotificationChannelManager getNotificationChannelManager() {
		return this.notificationChannelManager;
	}	

	public IEventResolutionServiceAdaptor getEventResolutionService() {
		return eventResolutionService;
	}
	
    public void setEventResolutionService(IEventResolutionServiceAdaptor eventResolutionService) {
    	this.eventResolutionService = eventResolutionService;
    }	

	/**
	 * A UWLException from the connector id check aborts the whole constructor.
	 */
	private void doRegistrations() throws UWLException {
		this.registrations.registerAttributeAccessConnector(new UMAttributeAccessConnector());
	}
}
