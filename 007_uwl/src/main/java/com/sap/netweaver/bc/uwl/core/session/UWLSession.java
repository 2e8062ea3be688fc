package com.sap.netweaver.bc.uwl.core.session;

import com.sap.netweaver.bc.uwl.IUWLEventListener;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.security.api.IUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class contains all the information which are part of a session.
 */
public final class UWLSession implements IUWLSession
{
	private IUWLEventListener sessionListener = null;
	private String sessionId; // unique identifier
	private long startTime, lastAccessTime;
	private final int timeOutInSecs;
	private Map attributes = null; // map of attributes
	private boolean valid = true;
	private IUser user;
	

	private void initAttributes() {
		if (attributes == null)
			attributes = new Hashtable();
	}

	private Map  connectorsToStatus = null;	// these is same as lastProviderStatus
	private List pendingJobForThreads = null;
	public ItemCollection currentThreadJob = null; 
	private Set personalizedViewNames = null;			// used to cache just personalized view names
	private Map personalizedViewsCache = null;			// the cache with personalized view objects
	private Set  itemTypesQueried = null;
	private NavigationNode rootPersonalizedNavigationNode = null;
	private boolean PersonalizedNavigationNodePossible = true;
	private boolean uwlCreated = false;
	private Set itemTypesCurrentlyRetrievedInBackground = new HashSet(2);

	private void initVariables() {
		if (connectorsToStatus == null) {
			connectorsToStatus = new HashMap();
			pendingJobForThreads = new ArrayList();
			personalizedViewsCache = new HashMap();
			itemTypesQueried = new HashSet();
		}
		if (personalizedViewsCache == null)
			personalizedViewsCache = new HashMap();
	}

	public boolean isThreadRunning() {	
		return 	currentThreadJob != null; 
	}

	public void addPendingJob(ItemCollection items) {
		initVariables();
		synchronized(pendingJobForThreads) {
			pendingJobForThreads.add(items);
		}
	}

	public ItemCollection getAPendingJob() {
		// Jobs are handed out last in, first out: with jobs A, B, C added, C comes back first.
		initVariables();
		synchronized(pendingJobForThreads) {
			int size = pendingJobForThreads.size();
			if (size == 0)
				return null;
			// take the most recently added job
			ItemCollection ret = (ItemCollection) pendingJobForThreads.remove(size - 1);
			return ret;
		}
	}

	/**
	 * Looks for the item in the pending jobs, then in the job currently run.
	 */
	public Item locateItemInPendingJobs(long itemId) {
		initVariables();
		Item ret = null;
		for (int i = 0; i < pendingJobForThreads.size(); i++) {
			try {
				ItemCollection collection = (ItemCollection) pendingJobForThreads.get(i);
				ret = collection.find(itemId);
				if (ret != null)
					break;
			}
			catch (Exception ex) { // any kind of exception at all... bad !
				// just set it to null, and return
				ret = null;
				break;
			}
		}
		if (ret == null && currentThreadJob != null) {	// check in currently job
			ItemCollection collection = currentThreadJob;
			if (collection != null) {
				ret = collection.find(itemId);
			}
		}
		return ret;
	}

	public UWLSession(
		String sessionid,
		long start,
		int tOut,
		IUser owner) {
		this.sessionId = sessionid;
		this.startTime = start;
		this.timeOutInSecs = tOut;
		this.lastAccessTime = start;
		this.user = owner;
	}

	public void setAttribute(String key, Object val) {
		initAttributes();
		attributes.put(key, val);
	}

	public Object getAttribute(String key) {
		initAttributes();
		return attributes.get(key);
	}

	public void removeAttribute(String key) {
		initAttributes();
		attributes.remove(key);
	}

	public Map getAttributes() {
		initAttributes(); 
		return attributes;
	}
	
	public String getId() {
		return sessionId;
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	* Returns the period of time after which the UWLSession would be invalidated
	* if the session had not been in use.  It is given in seconds.
	* A time out period of 0 (zero) or less means this session is timeless.
	*/
	int getTimeOut() {
		return timeOutInSecs;
	}
	
	public boolean isValid() {
		return isValid(System.currentTimeMillis());
	}
		
	boolean isValid(long atThisTimeInMillis) {
		if (valid && timeOutInSecs > 0)
			return (((atThisTimeInMillis - lastAccessTime) / 1000) <= timeOutInSecs);
		// A timeout of zero or less never expires; only invalidate() ends such a session.
		return valid;
	}
	
	/**
	* Invalidates this UWLSession and clears its cached data.
	*/
	void invalidate() {
		// Setting the flag first makes isValid() report false even if the clearing below is
		// interrupted.
		this.valid = false;
		
		// clean up old objects
		if (attributes != null) 
			attributes.clear();
		
		if (personalizedViewsCache != null) {
			personalizedViewsCache.clear();
			// Dropping the reference is harmless because initVariables() rebuilds this map
			// whenever it is null, and getPersonalizedView() then relies on this map.
			personalizedViewsCache = null;
		}
		if (itemTypesQueried != null)
			itemTypesQueried.clear();
		
		if (pendingJobForThreads != null)
			pendingJobForThreads.clear();
		
		if (connectorsToStatus != null)
			connectorsToStatus.clear();

		if (actionsCache != null)
			actionsCache.clear();

		// cache of just names
		personalizedViewNames = null;
	}

	// holds the configuration Manager for this session
	private UWLConfigurationManager config;

	public UWLConfigurationManager getConfig() {
		return config;
	}

	public void setConfig(UWLConfigurationManager manager) {
		config = manager;
	}
	
	public Map getPersonalizedViewsCache() {
		initVariables();
		return personalizedViewsCache;
	}

	public UWLView getPersonalizedView(String name) {
		initVariables();
		return (UWLView) personalizedViewsCache.get(name);
	}

	public void addPersonalizedView(UWLView view) {
		initVariables();
		personalizedViewsCache.put(view.getName(), view);
	}

	public void removePersonalizedView(String name) {
		initVariables();
		personalizedViewsCache.remove(name);
	}

	/**
	 * Makes sure the session-cached personalized view data for this
	 * user session is invalidated. Call this method each time a personalized
	 * view has been added/updated/removed.
	 */
	public void resetPersonalizedViews() {
		// This can run before initVariables(), so the cache may still be null here.
		if (personalizedViewsCache == null) {
			personalizedViewsCache = new HashMap();
		}
		else {
			personalizedViewsCache.clear();
		}
		personalizedViewNames = null;
		rootPersonalizedNavigationNode = null;
	}

	/**
	* Returns a Set with the names of all the personalized Views (Custom Views)
	* which have been loaded into memory for this session.
	*/
	public Set getPersonalizedViewNames() {
		initVariables();
		return personalizedViewNames;
	}

	public void setPersonalizedViewNames(Set names) {
		initVariables();
		personalizedViewNames = names;
	}


	// the default cache validity period if unspecified
	int defaultCacheValidityPeriod = 5; // in minutes

	public int getDefaultCacheValidityPeriodInMinutes() {
		return defaultCacheValidityPeriod;
	}

	public void setDefaultCacheValidityPeriodInMinutes(int minutes) {
		defaultCacheValidityPeriod = minutes;
	}

	// default custom attributes cache validity period
	int defaultCustomAttributesCacheValidityPeriod = 864; // in minutes

	public int getDefaultCustomAttributesCacheValidityPeriodInMinutes() {
		return defaultCustomAttributesCacheValidityPeriod;
	}

	public void setDefaultCustomAttributesCacheValidityPeriodInMinutes(int minutes) {
		defaultCustomAttributesCacheValidityPeriod = minutes;
	}

	/**
	 * Returns the last provider statuses stored in the session, all the
	 * per-connector-system lists flattened into one array.
	 * 
	 * @return ProviderStatus[] array of all the last statuses retrieved by connectors
	 *                          when running in this Session; empty if none
	 *                          are available.
	 */
public ProviderStatus[] getLastProviderStatus() {
		initVariables();
		// Stored values may be single ProviderStatus objects or lists of them; both are flattened.
		int size = connectorsToStatus.size();
		Object[] lists = new Object[size];
		connectorsToStatus.values().toArray(lists); // get all the arrays of provider status info out, by reference

		// Capacity guesses two statuses per connector; the list grows beyond that as needed.
		List finalList = new ArrayList(size * 2);
		for (int i = 0; i < lists.length; i++) {
			if (lists[i] instanceof List)
				finalList.addAll((List) lists[i]);
			else
				finalList.add(lists[i]);
		}
		
		ProviderStatus[] ret = new ProviderStatus[finalList.size()];
		finalList.toArray(ret);
		return ret;
	}


	private Map actionsCache = new HashMap(6); // longItemId => Map(String => Action)

	public Map getActionsForItem(long itemId) {
		initVariables();
		Map ret = (Map) actionsCache.get(new Long(itemId));
		return ret;
	}

	public void setActionsForItem(long itemId, Map actions) {
		initVariables();

		// Once more than 15 items are cached, the whole cache is emptied before the new entry is
		// added, so at most 16 entries are ever held.
		if (actionsCache.size() > 15) { // prevent too many to be stored
			synchronized(actionsCache) {
				actionsCache.clear();
			}
		}

		actionsCache.put(new Long(itemId), actions);
	}

	public void removeActionsForItem(long itemId) {
		initVariables();
		actionsCache.remove(new Long(itemId));
	}

	public void clearCache() {
		initVariables();
		// clear actions
		actionsCache.clear();
	}

	/**
	 * sets the time of this UWLSession last access
	 * @param time the last access time
	 */
	void setLastAccessTime(long time) {
		lastAccessTime = time;
	}

	public void configChanged() {
		initVariables();
		// now clear the cache
		clearCache();
	}

	/**
	* This method will return all the connector systems statuses except those that
	* have a null status. This map contains systems across all the user connectors.
	*/
	public Collection getConnectorSystemsStatus() {
		initVariables();
		return connectorsToStatus.values();
	}
	
	/**
	* Sets the status of a system inside a map keyed by the connector id followed by
	* the system. To reset the status provide a null value.
	*/
	public void setConnectorSystemStatus(String connectorId, String oneSys, ProviderStatus status) {
		initVariables();
		// The key is the plain concatenation of connector id and system, so "ab"+"c" and "a"+"bc"
		// share one entry.
		if (status == null) {
			connectorsToStatus.remove(connectorId+oneSys);
		}
		else {
			connectorsToStatus.put(connectorId+oneSys, status);
		}
	}
	
	public ProviderStatus getConnectorSystemStatus(String connectorId, String system) {
		initVariables();
		return (ProviderStatus) connectorsToStatus.get(connectorId+system);
	}

	/**
	 * Tells whether the item type, one of its parent types or all item types
	 * have already been queried.
	 */
	 public boolean isItemTypeQueried(String itemType) {
		initVariables();
		
		String tmpName = itemType;
		int dotIndex;
		// Walking stops before cutting into the first three characters, so a prefix no longer than
		// "uwl" is never tried as a parent type.
		int minLen = "uwl".length();
		
		while (true) {
			if (itemTypesQueried.contains(tmpName)) {
				// Reference comparison is intended: it is true only after a parent name has been
				// cut off, so the exact type is cached for the next lookup.
				if (tmpName != itemType)
					itemTypesQueried.add(itemType); // add because not present so far
				return true;
			}
			// else keep looking
			dotIndex = tmpName.lastIndexOf('.');
			// For "uwl.task.webflow" the lookup tries "uwl.task.webflow", then "uwl.task", and
			// then checks the "*" wildcard.
			if (dotIndex < minLen) { // cannot go any further
				// if all item types were queried, succeed as well
				if (itemTypesQueried.contains("*"))
					return true;
				return false;
			}
			tmpName = tmpName.substring(0, dotIndex);
		}
	}

	public void setItemTypeQueried(String itemType) {
		initVariables();
		// A null type is recorded as the wildcard "*", meaning all item types were queried.
		if (itemType == null)
			itemType = "*";
		if (!itemTypesQueried.contains(itemType)) {
			itemTypesQueried.add(itemType);
		}
	}
	
	public void setEventListener(IUWLEventListener listener) {
		this.sessionListener = listener;
	}
	
	public IUWLEventListener getEventListener() {
		return this.sessionListener;
	}
	
	public IUser getUser() {
		return user;
	}

	public NavigationNode getRootPersonalizedNavigationNode() {
		return rootPersonalizedNavigationNode;
	}
	 
	public void setRootPersonalizedNavigationNode(NavigationNode node) {
		rootPersonalizedNavigationNode = node;
	}

	public boolean isPersonalizedNavigationNodePossible() {
		return PersonalizedNavigationNodePossible;
	}

	public void setPersonalizedNavigationNodePossible(boolean possible) {
		PersonalizedNavigationNodePossible = possible; // set to true or false
	}

	// tells whether this session was created by UWL
	public boolean isCreatedByUwl() {
		return uwlCreated;
	}

	public void setCreatedByUwl() {
		uwlCreated = true;
	}

	public synchronized void setItemTypesCurrentlyRetrievedInBackground(String[] itemTypes) {
		synchronized(itemTypesCurrentlyRetrievedInBackground) {
			for (int i = 0; i < itemTypes.length; i++) {
				String itemType = itemTypes[i];
				itemTypesCurrentlyRetrievedInBackground.add(itemType);
			}
		}
	}

	public synchronized void removeItemTypesCurrentlyRetrievedInBackground(String[] itemTypes) {
		synchronized(itemTypesCurrentlyRetrievedInBackground) {
			for (int i = 0; i < itemTypes.length; i++) {
				String itemType = itemTypes[i];
				itemTypesCurrentlyRetrievedInBackground.remove(itemType);
			}
		}
		// Waiters in waitForBackgroundThread() hold this object's monitor, so notification has to
		// be on this, not on the set.
		this.notifyAll(); 	// tell all interested waiting parties that this may be different now.
	}

	/**
	 *	@return true if all the item types are currently being retrieved in the background
	 */
	public boolean isAllItemTypesCurrentlyRetrievedInBackground(String[] itemTypes) {
		if (itemTypes == null || itemTypes.length == 0)
			return false;

		// Checked without a lock; callers that need a consistent answer call it while synchronized
		// on this session.
		if (itemTypesCurrentlyRetrievedInBackground.size() == 0)
			return false;

		for (int i = 0; i < itemTypes.length; i++) {
			String itemType = itemTypes[i];
			if (!itemTypesCurrentlyRetrievedInBackground.contains(itemType))
				return false;
		}
		return true;
	}

	/**
	 * Waits for the background retrieval, only if all the given item types
	 * are currently being retrieved.
	 * @return true if there was nothing to wait on or the retrieval changed
	 * during the wait, false if all the item types are still being retrieved.
	 */
	public synchronized boolean waitForBackgroundThread(long timeOutSeconds, String[] itemTypes) {
		boolean ret = true; // assume major change
		if (isAllItemTypesCurrentlyRetrievedInBackground(itemTypes)) {
			try {
				// The wait may end early on any notify, spuriously, or on interrupt; the check
				// after it decides the result.
				this.wait(timeOutSeconds * 1000);
			}
			catch (InterruptedException ex) {
			}
			// True means at least one of the requested types is no longer in background retrieval.
			ret = !isAllItemTypesCurrentlyRetrievedInBackground(itemTypes);
		}
		return ret;
	}
}
