package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.SubstitutedItemCount;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.cache.MemCache;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.connect.ConnectorThread;
import com.sap.netweaver.bc.uwl.core.connect.ThreadJoin;
import com.sap.netweaver.bc.uwl.core.connect.ThreadPool;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.core.sort.Sorter;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * ItemCacheManager.
 * 
 * Manages items of the item types, keeps them in the database cache or
 * the MemCache and contacts the provider systems, handling connection
 * errors and timeouts.
 * 
 * Also in charge of updating the hollow attributes.
 */
public class ItemCacheManager extends AttachmentManager {
		/**
		 * @param singletonsManager the common components to be used by the manager
		 */
		public ItemCacheManager(SingletonsManager singletonsManager) {
				super(singletonsManager);
		}

		/**
		 * When true, hollow and BO attribute syncing is skipped after caching.
		 */
		private boolean AVOID_HOLLOW_ATTRIBUTES = false;

		/**
		 * Items of systems with caching disabled are held here per user instead of in the database
		 * cache.
		 */
		private MemCache memCache = new MemCache();
		private final boolean CONNECT_IN_BACKGROUND = true;

		private static Location location = Location.getLocation(ItemCacheManager.class.getName());
		private static Category category = Category.SYSTEM;
		private final String DCName = LoggingUtilities.getDcNameByClassLoader(ItemCacheManager.class.getClassLoader());
		private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

		//Begin generic functions
		private QueryResult internalGetItemsForView(UWLContext ctx, UWLView view, QueryProperties qp, CompoundExpression filter, boolean checkCacheValidity)
				throws UWLException {

				if (location.beDebug()) {
						String userName = ctx.getUser()==null?ctx.getUserId():ctx.getUserName();
						String configGrp = qp==null? "None":qp.getConfigurationGroup();
						String substituedUser = qp==null?"None":qp.getSubstitutedUser();
						String debugString ="***GetItems for User: " + userName + " View: "  + view.getName() +
								" ConfigGroup: " + configGrp +  " substituedUser:" + substituedUser;
						if (ctx.isBackEndConnectionsAllowed() == false) debugString += " BackEndConnection not allowed ";
						if (checkCacheValidity == false) debugString += " Not Checking Cache Validity ";
						if (ctx.getAppContext() != null) debugString += " Restricting to appContext: " + ctx.getAppContext();
						location.debugT(debugString);
				}

				CompoundExpression ce = filter;
				QueryResult returnResult = null;

				if (ce == null && view != null) {
						ce = view.getDefaultFilter();
				}

				String[] itemTypes = (view == null ? null : view.getItemTypes());
				ctx.setAllRequestItemTypes(itemTypes);
				int size = (itemTypes != null ? itemTypes.length : 0);
				if (size == 0) {
						// With no item types in the view, a null item type asks every connector.
						returnResult = internalGetItemsAndApplyFilter(ctx, qp, ce, null, checkCacheValidity);
				} else if (size == 1) {
						returnResult = internalGetItemsAndApplyFilter(ctx, qp, ce, itemTypes[0], checkCacheValidity);
				} else {
						// configuration group can be null.
						String configGroup = (qp == null ? null : qp.getConfigurationGroup());
						// qp can be null.
						Date fromDate = (qp == null ? null : qp.getFromDate());
						String substUser = (qp==null?null:qp.getSubstitutedUser());

						// The database path is used only when both filtering and sorting can run
						// in the database.
						if(canPerfromanceOptimizationBeDone(qp, ce)) {
								// BEGIN: optimized flow.
								returnResult = updateCacheAndGetResult(ctx, configGroup,
									itemTypes, qp, fromDate, checkCacheValidity, ce);
								// END: optimized flow.
						} else {
								Set systemsToAvoid = new HashSet(2);
								ItemCollection items = new ItemCollection();
								Date uwlTime = cacheManager.getCurrentDateObject();
								for (int i = 0; i < size; i++) {
										String itemType = itemTypes[i];
										// first parameter(context or user id) must always be the context.
										ItemCollection oneResult = internalGetItems(ctx, systemsToAvoid, uwlTime,
												configGroup, itemType, checkCacheValidity, fromDate, substUser);
										items.addAll(oneResult);
								}
								// filtering out the items that are getting in just by inheritance.
								// This filtering must be done on a temporary item collection consisting of things
								// belonging to reqd item types only.
								items = filterUtil.filterItems(items, itemTypes, view.getItemTypesSet());
								returnResult = createQueryResultWithStatus(ctx, configGroup, items);
								if(qp != null && qp.isSubstitutionCountNeeded()) {
										SubstitutedItemCount[] substitutingUsers = cacheManager.getSubstitutedUsers(ctx, configGroup, itemTypes);
										returnResult.setSubstitutingUsers(substitutingUsers);
								}
								internalApplyFilterAndQP(ctx, returnResult, ce, qp);
						}
				}

				if (location.beDebug()) {
						try {
								location.debugT("*** Total Items returned : " + returnResult.getItems().size());
						} catch (Exception e) {
								// ignore for debug
						}
				}
				if (view != null) {
						String namespace = view.getNamespace();
						// Custom attribute updates run only for views outside the shipped
						// configuration.
						if (namespace != null && UWLConfigurationManager.isUwlShippedConfiguration(namespace) == false)
								triggerCustomAttributesUpdate(ctx, returnResult.getItems());
				}
				return returnResult;
		}

		private QueryResult createQueryResultWithStatus(UWLContext ctx, String configGrp, ItemCollection items) {
				QueryResult result = new QueryResult(items, null);

				addStatusToResult(ctx, configGrp, result);
			return result;
		}

	private void addStatusToResult(UWLContext ctx, String configGrp, QueryResult result) {
		UWLSession session = TaskUtils.contextToSession(ctx);
		List list = null;
		// An unknown configuration group yields an empty status list. Only a missing group falls
		// back to every status in the session.
		if (configGrp != null && configGrp.length() > 0) {
			list = Collections.EMPTY_LIST;
			ConfigurationGroup g = spManager.getConfigurationGroup(configGrp);
			if (g != null) {
				list = new ArrayList();
				IProviderConnector[] conns = registrations.getRegisteredProviderConnectors();
				for (int i = 0; i < conns.length; i++) {
					String connector = conns[i].getId();
					String[] systems = g.getSystemsForConnector(connector);
					for (int j = 0; j < systems.length; j++) {
						String sys = systems[j];
						ProviderStatus stat = session.getConnectorSystemStatus(connector, sys);
						if (stat != null) {
							list.add(stat);
						}
					}
				}
			}
		}
		if (list == null) {
			Collection col = session.getConnectorSystemsStatus();
			list = new ArrayList(col);
		}
		result.addStatus(list);
	}
		private QueryResult internalGetItemsAndApplyFilter(UWLContext ctx, QueryProperties qp,
				CompoundExpression viewFilter, String item_type, boolean checkCacheValidity) throws UWLException {

				QueryResult result;

				//configuraion group can be null.
				String configGrp = (qp == null? null :qp.getConfigurationGroup());
				//qp can be null
				Date fromDate=(qp == null ? null :qp.getFromDate());
		String substUsr = (qp==null? null :qp.getSubstitutedUser());
		if(canPerfromanceOptimizationBeDone(qp, viewFilter)) {
			// BEGIN optimized flow.
			QueryResult qres = updateCacheAndGetResult(ctx, configGrp,
					new String[] {item_type}, qp, fromDate, checkCacheValidity, viewFilter);
			return qres;
			// END optimized flow.
		}

		//first parameter(context or user id) must always be the context.
		ItemCollection items = internalGetItems(ctx, Collections.EMPTY_SET, null, configGrp, item_type,
						checkCacheValidity, fromDate, substUsr);
		result = createQueryResultWithStatus(ctx, configGrp, items); // items->items, status to result.
		if(qp != null && qp.isSubstitutionCountNeeded()) {
			SubstitutedItemCount[] substUsers = cacheManager.getSubstitutedUsers(ctx, configGrp, new String[]{item_type});
			result.setSubstitutingUsers(substUsers);
		}
				{
						Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.service");
						internalApplyFilterAndQP(ctx, result, viewFilter, qp);
						Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.service");
				}
				return result;
		}

		/**
		 * A null filter, null query properties or null sort fields still allow the database path.
		 */
		private final boolean canPerfromanceOptimizationBeDone(QueryProperties qp, CompoundExpression filter) {
				if(filter != null && cacheManager.canFilteringBeDoneInDatabase(filter) == false)
						return false;
				if(qp == null)
						return true;
				String[] sorts = qp.getSortBy();
				if(sorts == null)
						return true;
				return cacheManager.canSortingBeDoneInDatabase(sorts);
		}
		
		/**
		 * This returns true both when a fetch for all types is already running and when a new
		 * thread is started.
		 */
		private boolean updateCacheInBackGround(UWLContext ctx, String configGroup,
				String[] itemTypes, Date fromDate) {
			int size = itemTypes.length;
			UWLSession session = TaskUtils.contextToSession(ctx);
			if(session.isAllItemTypesCurrentlyRetrievedInBackground(itemTypes)) {
				if (location.beDebug()) {
					location.debugT(" Already background thread running ");
				}
				return true;
			}
			CacheUpdateThread t = new CacheUpdateThread(ctx, itemTypes, configGroup, fromDate, this);
			t.start();
			if (location.beDebug()) {
				location.debugT(" background thread started");
			}
			return true;
		}
		
		private boolean okeyToConnectoToSystem(UWLSession session, String connectorId, String oneSys) {
				ProviderStatus lastStat = session.getConnectorSystemStatus(connectorId, oneSys);
				if (lastStat != null && !lastStat.isSuccess()) {
						long time = lastStat.getCreatedTime();
						long timeDiff = (System.currentTimeMillis() - time);
						// This is the same back-off as in internalGetItems. A failed system is
						// contacted again only after the default validity period, in milliseconds,
						// has passed since the failure. A missing or successful status always
						// allows a connection.
						boolean connectAgain = timeDiff > session.getDefaultCacheValidityPeriodInMinutes() * 60 * 1000;
						if(connectAgain) {
								if (location.beDebug())
										location.debugT(" Eventhough timedout, connecting again for system: " + oneSys);
						} else {
								if (location.beDebug())
										location.debugT(" Because of timeout, using cache for system: " + oneSys);
						}
						return connectAgain;
				}
				return true;
		}
		
		/**
		 * Null item types and item types without connectors are skipped. Systems with caching
		 * disabled are never checked.
		 */
		private boolean isCacheValid(UWLSession session, String configGroup, String[] itemTypes) {
				IUser user = session.getUser();
				String userId = user.getUniqueID();
				for (int i = 0; i < itemTypes.length; i++) {
						String oneItemType = itemTypes[i];
						if (oneItemType == null) continue; 
						IProviderConnector connectors[] = getConnectors(oneItemType, session);
						if (connectors == null) continue;
						for (int j = 0; j < connectors.length; j++) {
								IOptimizedPullSupport iops = null;
								IProviderConnector connector = connectors[j];
								
								try {
										if (connector.supportsItemType(oneItemType) == false)
											continue;
								} catch (VirtualMachineError ve) {
									// Exception is qualified for throw rule of VirtualMachineError/ThreadDeath
									throw ve;
								} catch (ThreadDeath td) {
									// Exception is qualified for throw rule of VirtualMachineError/ThreadDeath
									throw td;
								} catch (Throwable ex) {
									SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.cr1051",
											"Error is thrown because of different version of the Provider Connector is present");
									SimpleLogger.traceThrowable(Severity.ERROR, location, ex, "EP.uwl.cr1054",
											"Error is thrown because of different version of the Provider Connector is present");
									continue;
								}

								if (connector instanceof IOptimizedPullSupport)
										iops = (IOptimizedPullSupport)connector;
								String connectorId = connector.getId();
								String[] systems = spManager.getSystemsForConnector(user, configGroup, connectorId);
								for (int k = 0; k < systems.length; k++) {
										String system = systems[k];

										Boolean cacheSetting = spManager.getSystemProperty(connectorId, systems[k]).getCacheEnabled();
										// A null cache setting counts as cache enabled.
										if (cacheSetting == null || cacheSetting.booleanValue() == true) {
												if (okeyToConnectoToSystem(session, connectorId,system) == true) {
														Date[] tmpTimes = cacheManager.getLastCachedAndSystemSyncedTime(userId,
																connector.getId(), system, oneItemType);
														Date lastCachedTime = tmpTimes[0];
														Date lastSystemSyncTime = tmpTimes[1];
														boolean valid = cacheManager.checkCacheValidity(iops, system,
																oneItemType, session, lastCachedTime);
														if (valid == false) {
																if (location.beDebug()) {
																		location.debugT(" Cache invalid for system " + system + " and item type" + oneItemType);
																}
																return false;
														}
												}
										}
								}
						}
				}
				return true;
		}
		
		private final void updateCache(UWLContext ctx, Set systemsToAvoid, 
				Date uwlCacheBeginTime, String configurationGroup, String itemType,
				boolean checkCacheValidity, Date fromDate) throws UWLException {
			List cachingInfo = new ArrayList();
			UWLSession session;
			// internalGetItems does the contacting with the connectors and sorting with respect to systems.
			long refTime = 0;
			Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.service");
			boolean debug = location.beDebug();
			if(debug) {
				refTime = System.currentTimeMillis();
			}
			internalGetItems(ctx, systemsToAvoid, itemType, configurationGroup,
					cachingInfo, uwlCacheBeginTime, checkCacheValidity, false, fromDate, null);
			if(debug) {
				long time2 = System.currentTimeMillis();
				location.debugT(" Fetching Items for ItemType " + itemType + " took time :<" + (time2 -refTime) + ">msecs.");
				refTime = time2;
			}
			Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.database.caching");
			session = TaskUtils.contextToSession(ctx);
			ItemCollection possibleHollowItems = new ItemCollection();
			internalHandleCaching(ctx, cachingInfo,
					itemType, uwlCacheBeginTime, possibleHollowItems);
			if(debug) {
				long time2 = System.currentTimeMillis();
				location.debugT(" Handling caching for " + itemType + " took time :<" + (time2 -refTime) + ">msecs.");
				refTime = time2;
			}
			session.setItemTypeQueried(itemType);
			Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.database.caching");
			if(AVOID_HOLLOW_ATTRIBUTES == false && possibleHollowItems.size() > 0) {
				internalGetHollowAndBOAttributes(ctx, possibleHollowItems);
			}
			Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.service");
		}

		protected void updateCacheForItemTypes(UWLContext ctx, String configGroup,
				String[] itemTypes, Date fromDate, boolean checkCacheValidity) {
			int size = itemTypes.length;
			Set systemsToAvoid = new HashSet(2);
			TaskUtils.contextToSession(ctx);
			Date uwlTime = cacheManager.getCurrentDateObject();
			for (int i = 0; i < size; i++) {
				String itemType = itemTypes[i];
				if (itemType == null) continue;
				try {
					updateCache(ctx, systemsToAvoid, uwlTime, 
							configGroup, itemType, checkCacheValidity, fromDate);
				} catch (Exception ex) {
					Logger.logException(location, Logger.SERVICE, ex);
				}
			}
		}

		private final QueryResult updateCacheAndGetResult(UWLContext ctx, String configGroup,
			String[] itemTypes, QueryProperties qp, Date fromDate, boolean checkCacheValidity, CompoundExpression filter) throws UWLException {
			boolean incompletResult = false;
			UWLSession session = TaskUtils.contextToSession(ctx);

			boolean validCacheExists = false;
			boolean debug = location.beDebug();
			if (checkCacheValidity == true) {
					// The first call in a session always counts as an invalid cache, which forces
					// a retrieval. The marker object only records that the first call has
					// happened.
					Object firstTimeMarker = session.getAttribute("itemCacheManager.firstTime");
					if (firstTimeMarker == null) {
							validCacheExists = false;
							session.setAttribute("itemCacheManager.firstTime", new Object());
					} else {
							// The cache is invalid if any cached system with an allowed connection
							// fails its validity check.
							validCacheExists = isCacheValid(session, configGroup, itemTypes); 
					}
					IProviderConnector[] connectors = registrations.getRegisteredProviderConnectors();
					boolean customRetrieval = false;
					for (int i = 0; i < connectors.length; i++) {
							IProviderConnector connector = connectors[i];
							if (connectors == null) {
								if (debug) location.debugT("No registered connector found"); 
								SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName,
										"EB.uwl.cr0008", "No registered connector found");
								
							}
							String connectorID = connector.getId();
							ConfigurationGroup g = spManager.getConfigurationGroup(ServicePropertiesManager.DEFAULT_CONFIG_GROUP);
							String[] systemID = g.getSystemsForConnector(connectorID);
							for (int j = 0; j<systemID.length; j++) {
									List prop = spManager.getSystemProperties(connectorID, systemID[j]);
									IPropertiesManager.SystemProperty sysProp = (IPropertiesManager.SystemProperty)prop.get(0);
									if (sysProp != null && sysProp.getDirectCustomRetrieval() != null) {
											customRetrieval = sysProp.getDirectCustomRetrieval().booleanValue();	
									}	
							}
					}
					// With direct custom retrieval on, a running background fetch is waited for,
					// and its result is taken as a valid cache.
					if (customRetrieval) {
						boolean connectedInBackgrnd = false;
						if(session.isAllItemTypesCurrentlyRetrievedInBackground(itemTypes)) {
							connectedInBackgrnd = true;
							session.waitForBackgroundThread(spManager.getTimeout(), itemTypes);	
							if (debug) location.debugT("Waited for background thread. Refresh has no effect.");
							SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName,
									"EB.uwl.cr0004", "Waiting for all the background threads to finish.");
							validCacheExists = true;
						}
					}
					// A background fetch is started, and the result is flagged as possibly out of
					// date.
					if(validCacheExists == false) {
							incompletResult = updateCacheInBackGround(ctx, configGroup,
								itemTypes, fromDate);
							if(incompletResult == false) {
									updateCacheForItemTypes(ctx, configGroup,
										itemTypes, fromDate, checkCacheValidity);
							}
					}		
			} else {
				// This is the refresh path. A running background fetch is waited for first, and
				// its completion flag becomes the cache-validity argument of the update.
				boolean connectedInBackgrnd = false;
				if(session.isAllItemTypesCurrentlyRetrievedInBackground(itemTypes)) {
					connectedInBackgrnd = true;
					session.waitForBackgroundThread(spManager.getTimeout(), itemTypes);	
					if (debug) location.debugT("Waited for background thread. Refresh has no effect.");
				}
				String userName = ctx.getUserName();
				try {
					cacheManager.getDesktopManager().addManualRefreshUser(userName);
					updateCacheForItemTypes(ctx, configGroup, itemTypes, fromDate, connectedInBackgrnd);
				} finally {
					cacheManager.getDesktopManager().removeManualRefreshUser(userName);
				}
			}
			String[] sortFields = null;
			boolean[] sortOrder = null;
			// Without query properties, 100 rows are fetched from row 0.
			int maxRows = 100;
			String substUser = null;
			int starting = 0;
			if(qp != null) {
				sortFields = qp.getSortBy();
				sortOrder = qp.getSortAscending();
				starting = qp.getStartingItemNumber();
				maxRows = qp.getMaxNumberOfItemsToFetch();
				substUser = qp.getSubstitutedUser();
			}

		Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.database.getItems");
		try {
			QueryResult cachelessResult = new QueryResult(); // the return value
			QueryResult result = new QueryResult();

			// Check whether some item types gather from cacheless systems
			boolean needCacheless = false;
			IUser user = ctx.getUser();
			
			{
				Boolean cacheSetting = null;
				for(String itemType: itemTypes) { // start 4 item types

					IProviderConnector connectors[] = getConnectors(itemType, session);
					if (connectors == null) continue;
					for(IProviderConnector connector: connectors) { // start 4 connectors
						String connectorId = connector.getId();
						String[] systems = spManager.getSystemsForConnector(user, configGroup, connectorId);
						if (systems != null) {
							// This walks the systems from last to first. The step clause runs
							// after each body, so needCacheless is set from the cache setting of
							// the system just read. The loop stops at the first system whose cache
							// is explicitly disabled, and a null setting counts as cached. Because
							// needCacheless is never reset, the first such system found under any
							// connector or item type ends every later loop.
							for(int k=systems.length-1; k!=-1 && !needCacheless; 
									needCacheless = cacheSetting==null?false:!cacheSetting.booleanValue(),k--) { // start 4 systems
							
								cacheSetting = spManager.getSystemProperty(connectorId,systems[k]).getCacheEnabled();
							} // end 4 systems
						}
					} // end 4 connectors
				} // end 4 item types
			}

			if (needCacheless) {
					String userId = user.getUniqueID();
					boolean memCValid = true; // initialize the MemCache state

					// first test whether the memcache is valid
					for(String itemType: itemTypes) // start 4 item types
						memCValid = !memCValid?false:memCache.isValidFor(userId,itemType);

					// gather items from memcache
					if (memCValid)
					{
						for(String itemType: itemTypes) // start 4 item types
							cachelessResult.addItems(memCache.getItems(userId,itemType, substUser));
						cachelessResult.setTotalNumberOfItems(memCache.getTotalNumberOfItems(userId,itemTypes,substUser));
					}
					else
					{ // gather items from cacheless systems
						cachelessResult = getCachelessItemsWithItemTypes(itemTypes,session,ctx,configGroup);
						
						// add result to the MemCache
						if(cachelessResult != null && 0 != cachelessResult.getTotalNumberOfItems())
							memCache.addItems(userId,cachelessResult.getItems());

							// remove all cacheless items and replace with items from MemCache
							ItemCollection eic = new ItemCollection();
							cachelessResult.setItems(eic);
							
							for (int i=0; i<itemTypes.length; i++) {
									cachelessResult.addItems(memCache.getItems(userId,itemTypes[i],substUser));
							}					
						
					}

					if(filter != null) { // filter items
						ItemCollection ic = filterItems(ctx, cachelessResult.getItems(), filter);
						cachelessResult.setItems(ic);
					}
			}

			// start getting items from DB cache
			result = cacheManager.getItems(ctx, configGroup, itemTypes, starting, maxRows, 
				sortFields, sortOrder, substUser, filter, cachelessResult);

			// flip value of blockOnZeroItems condition
			boolean blockOnZeroItems = !Boolean.TRUE.equals(session.getAttribute("doNotBlockOnZeroItems"));
			location.debugT("blockOnZeroItems = " + blockOnZeroItems);
			
			// Waiting happens only when a background fetch is running and the first read found
			// nothing. waitForBackgroundThread returns true when the fetch finished within the
			// timeout.
			if(incompletResult == true && result.getTotalNumberOfItems() == 0 && blockOnZeroItems) {
				if(debug) location.debugT("In complete result and zero items in cache");
				if(session.isAllItemTypesCurrentlyRetrievedInBackground(itemTypes) == true) {
					if(debug) location.debugT("waiting for background thread");
					incompletResult = !session.waitForBackgroundThread(spManager.getTimeout(), itemTypes);
					if(incompletResult == false) {
						if(debug) location.debugT("result is no more incomplete. reading again from the cache");
						result = cacheManager.getItems(ctx, configGroup, itemTypes, starting, maxRows, 
							sortFields, sortOrder, substUser, filter, cachelessResult);
						incompletResult = true;
					} else if(debug) location.debugT("result is still incomplete");
				} else {
					if(debug) location.debugT("background thread not yet started, hence not blocking");
				}
			}
			cachelessResult = null;

			if(qp != null && qp.isSubstitutionCountNeeded()) {
				SubstitutedItemCount[] substUsers = cacheManager.getSubstitutedUsers(ctx, configGroup, itemTypes);
				result.setSubstitutingUsers(substUsers);
			}
			addStatusToResult(ctx, configGroup, result);
			// The possibly-out-of-date flag carries whether a background fetch was involved.
			result.setPossiblyOutDated(incompletResult);
			return result;
		} finally {
			Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.database.getItems");
		}
	}

		/**
		 * Get items from all cacheless systems for an array of item types
		 *
		 * @param itemTypes
		 * @param session
		 * @param context
		 * @param configGroup
		 * @return
		 */
		private QueryResult getCachelessItemsWithItemTypes(String[] itemTypes, 
				UWLSession session, UWLContext context, String configGroup)
		{
				QueryResult ret = new QueryResult();
				QueryResult res=null;
				
				// A null item types array returns an empty result.
				if(null==itemTypes)
						return ret;

				String userId = context.getUserId();

				for(int i=0; i<itemTypes.length; i++)
				{
						res=new QueryResult();
						// Connectors are asked only for item types whose MemCache is invalid.
						// Connector timeouts are logged, and that type adds nothing.
						if(!memCache.isValidFor(userId,itemTypes[i])) {
							if (location.beDebug()) {
								SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName, "EP.uwl.cr0120",
										"MemCache - ItemCacheManager.getCachelessItemsWithItemTypes() MemCache is not valid " +
										"for "+userId+" and "+itemTypes[i]+". Refreshing cache from connector.");
							}
							try
							{ // getting items from cacheless systems
								res = getCachelessItems(itemTypes[i], session, context, configGroup);
							}
							catch(ConnectorException ce)
							{
								//connector got timed out
								Logger.logException(location, Logger.CONNECTOR, ce, "ItemType: " +itemTypes[i]);	
							}
							
							if(res != null && 0 != res.getTotalNumberOfItems())
							{ // adding results to final return query
								ret.addItems(res.getItems());
								ret.addStatus(res.getStatus());
								ret.setTotalNumberOfItems(ret.getTotalNumberOfItems()+res.getTotalNumberOfItems());
							}
						} else {
							if (location.beDebug()) {
								SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName, "EP.uwl.cr0121",
										"MemCache - ItemCacheManager.getCachelessItemsWithItemTypes() MemCache is valid " +
										"for "+userId+" and "+itemTypes[i]);
							}
						}
				}
				if (location.beDebug()) {
					SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName, "EP.uwl.cr0122",
							"MemCache - ItemCacheManager.getCachelessItemsWithItemTypes() MemCache for "+userId+
							" returns total number of  "+ret.getTotalNumberOfItems()+" items.");
				}
				
				return ret;
		}
		
		
		
		/**
		 * Retrieves items for one item type. Only the cacheless systems are addressed.
		 * 
		 * @param itemType
		 * @param session
		 * @param context
		 * @param configGroup
		 * @return
		 * @throws ConnectorException
		 */
		private QueryResult getCachelessItems(String itemType, UWLSession session,
				UWLContext context, String configGroup) throws ConnectorException {
			long atStart = System.currentTimeMillis();
			QueryResult result = new QueryResult();
			
			// getConnectors: return all the connectors that support this item type
			IProviderConnector connectors[] = getConnectors(itemType, session);
			
			int n = (connectors != null ? connectors.length : 0);

			for(int j=0; j<n; j++) { // loop over all connectors that support item type
				IProviderConnector connector = connectors[j];
				String connectorId = connector.getId();

				// get systems for a given connector id and configuration group
				String[] systems = spManager.getSystemsForConnector(context.getUser(), configGroup, connectorId);
				
				int m = systems.length;
				for(int k=0; k<m; k++) { // loop over all systems - ask for the itemType
					String system = systems[k];
					
					Boolean cacheSetting = spManager.getSystemProperty(connectorId,systems[k]).getCacheEnabled();

					// Only an explicit false marks a system as cacheless.
					if(cacheSetting != null && cacheSetting.booleanValue() == false) {
						// get all items on this system for the user
						if (location.beDebug()) {
						SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName, "EP.uwl.cr0123",
								"MemCache - ItemCacheManager.getCachelessItems() Asking "+system+"/"+connectorId+" " +
									"for itemtype: "+itemType);
						}
						ConnectorFilter cfilter = new ConnectorFilter();
						ConnectorResult tmpRes = null;
						// asks for all the items belonging to an item type and system
						//first parameter(context or user id) must always be the context.
						if (connector.supportsItemType(itemType) == true) {
							tmpRes = connector.getItems(context, itemType, cfilter, system);
						}
						
						/* Item Collection(from connector): tmpRes.getItems()
						 * tmpRes is only created if the connector supports the specified item type.
						 * **/
						if(tmpRes != null && tmpRes.getItems().size() > 0) {
								ItemCollection ic = tmpRes.getItems();
								boolean populated = false;
								for(int i=0; i<ic.size(); i++) { // start 4 items
									Item item = ic.get(i);
									
										// The fill flag asks for the item to be marked hollow when
										// the attributes cannot be filled.
										if(item.internalIsBOAttributesFilled() == false) {
											// fill bo attributes and hollow indicator
											internalFillHollowAndBOAttributes(item, context, session, session.getConfig(), true); //need to set hollow if can't populate 
										}
										if(item.isHollow()) {
											populated = false;
											try {
												populated = connector.populateHollowItem(context, item);
												// An item stays hollow when population fails or
												// throws.
												item.setHollow(!populated);
											} catch (ConnectorException ce) {
												item.setHollow(true);
												location.warningT("MemCache - ItemCacheManager.getCachelessItems() - " +
													"can not populate item's custom attributes extId:"+item.getExternalId() +
													" intId:"+item.getInternalId() + " type:"+item.getItemType() + " because:"+ce.getMessage());
											}
										}
										// An empty app context becomes null, and an empty item
										// type becomes the requested type.
										if (item.getAppContext() != null && item.getAppContext().equals(""))
											item.setAppContext(null);
										if(item.getItemType() == null || "".equals(item.getItemType()))
											item.setItemType(itemType);
										if (location.beDebug()) {
											SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName, "EP.uwl.cr0124",
													"MemCache - ItemCacheManager.getCachelessItems() - got item extId:"+item.getExternalId()+
													"intId:"+item.getInternalId()+"type:"+item.getItemType());
										}
								}
								result.addItems(ic);
								result.setTotalNumberOfItems(result.getTotalNumberOfItems()+ tmpRes.getItems().size());

								ProviderStatus pStatus = tmpRes.getStatus();
								if (pStatus != null) {
									cacheManager.reportSystemConnection(session, system, connector.getId(), pStatus);
									result.addStatus(pStatus);
								}
						}
					}
				} // end 4 all systems
			} // end 4 all connectors that support item type
			if(location.beDebug()) {
				SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
						"EP.uwl.cr0125","MemCache - ItemCacheManager.getCachelessItems() run time: "+(System.currentTimeMillis() - atStart) 
						+ "ms. Returning "+result.getTotalNumberOfItems()+" items.");
			}
			
			return result;
		}
		
		/**
		 * A null uwlTime is replaced by the cache manager's current time. Cache-read items from
		 * this pass are returned together with the newly retrieved items, filtered for the
		 * substitution user.
		 */
		private ItemCollection internalGetItems(UWLContext ctx, Set systemsToAvoid, Date uwlTime, String configGroup,
				String item_type, boolean checkCacheValidity, Date fromDate, String substUser) throws UWLException {
				ItemCollection items;
				List cachingInfo = new ArrayList();

				if (uwlTime == null)
					uwlTime = cacheManager.getCurrentDateObject();

				UWLSession session;
				long refTime=0;
				Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.service");

				// first parameter(ctx or user id) must always be the context.
				if (location.beDebug()) 
					refTime = System.currentTimeMillis();
			items = internalGetItems(ctx, systemsToAvoid, item_type, configGroup,
						cachingInfo, uwlTime, checkCacheValidity, true, fromDate, substUser);
				if (location.beDebug()) {
						long time2 = System.currentTimeMillis();
						location.debugT(" Fetching Items for ItemType " + item_type + " took time :<" + (time2 -refTime) + ">msecs.");
						refTime = time2;
				}
				Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.database.caching");
				session = TaskUtils.contextToSession(ctx);
				ItemCollection possibleHollowItems = new ItemCollection();
				// Hollow items already read from the cache are queued before caching adds the
				// newly retrieved ones.
				updateHollowItemsQueue(session, items, possibleHollowItems);
				ItemCollection newItemsRetreived = internalHandleCaching(ctx, cachingInfo,
						item_type, uwlTime, possibleHollowItems);
				if (location.beDebug()) {
						long time2 = System.currentTimeMillis();
						location.debugT(" Handling caching for " + item_type + " took time :<" + (time2 -refTime) + ">msecs.");
						if(newItemsRetreived != null)
								location.debugT(" After caching <" + newItemsRetreived.size() + "> items are left.");
						refTime = time2;
				}
				if(newItemsRetreived != null && newItemsRetreived.size() > 0) {
						if(substUser == null)
								items.addAll(newItemsRetreived);
						else {
								// When the substituted user is the caller, only items that are not
								// substituted are kept. Otherwise only items substituted for that
								// user are kept.
								if(ctx.getUserId().equals(substUser))
										// filter the items which are not substitued.
										items.addAll(filterForNoSubstituedUser(newItemsRetreived));
								else
										// filter the items which are being substituted
										items.addAll(filterForSubstituedUser(newItemsRetreived, substUser));
						}
				}
				session.setItemTypeQueried(item_type);
				Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.database.caching");
				if (location.beDebug()) {
						location.debugT(" InternalGetItems returns for " + item_type + " <" + items.size() + "> Items.");
				}
				if(AVOID_HOLLOW_ATTRIBUTES == false && possibleHollowItems.size() > 0) {
					internalGetHollowAndBOAttributes(ctx, possibleHollowItems);
				}
				Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.service");
				return items;
		}
		
		/**
		 * Hollow items are queued unless they are already in a pending job. Items with unfilled BO
		 * attributes are queued only when their system is set for direct custom retrieval.
		 */
		private void updateHollowItemsQueue(UWLSession session, ItemCollection items,
				ItemCollection possibleHollowItems) {
				int size = items.size();
				for (int i = 0; i < size; i++) {
						Item one = items.get(i);
						// The pending-job lookup comes last, after the cheaper hollow check.
						if(one.isHollow() == true &&
								session.locateItemInPendingJobs(one.getInternalId()) == null) {
								// session.locateItemInPendingJobs should be the last check, as it is most time consuming.							
								location.debugT("Item with an external ID: " + one.getExternalId() + " added for hollow attributes sync.");
								possibleHollowItems.add(one);
						} else if(one.internalIsBOAttributesFilled() == false) {
								List prop = null;
								IPropertiesManager.SystemProperty sysProp = null;
								// get all the system properties for a given system ID and
								// connector ID
								prop = spManager.getSystemProperties(one.getConnectorId(), one.getSystemId());
								if (prop == null) {
										location.debugT("No system properties found for connector: " + one.getConnectorId() + " and system: " + one.getSystemId());
								}
								else {
										//get all the properties of a system
										sysProp = (IPropertiesManager.SystemProperty)prop.get(0);
										if (sysProp == null) {
												location.debugT("No system property found for connector: " + one.getConnectorId() + " and system: " + one.getSystemId());
										}
										else {
												boolean customRetrieval = sysProp.getDirectCustomRetrieval() == null? false:sysProp.getDirectCustomRetrieval().booleanValue();
												if (customRetrieval == true && 
														session.locateItemInPendingJobs(one.getInternalId()) == null) {
													location.debugT("Item with an external ID: " + one.getExternalId() + " added for custom attributes sync.");
													possibleHollowItems.add(one);
												}
										}
								}
						}
				}
		}
	
		/**
		 * @param itemType the item type the connectors are needed for
		 * @param session the current session
		 * @return all the connectors that are postulated for this item type
		 */
		private IProviderConnector[] getConnectors(String itemType, UWLSession session) {
			// For the all-types value, or an item type missing from the configuration, every
			// registered connector is returned.
			IProviderConnector connectors[] = registrations.getRegisteredProviderConnectors();
			int count = connectors.length;
			if (ItemType.isAllTypes(itemType) == false) {
				IUWLConfigurationManager config = session.getConfig();
				ItemType it = config.getItemType(itemType);
				if (it != null) {
					String conStr = it.getConnector();
					if (Constants.isAllConnectors(conStr) == false) {
						IProviderConnector con = registrations.getProviderConnector(conStr);
						if (con != null) {
							connectors = new IProviderConnector[]{con};
							count = 1;
						} else {
							if (location.beDebug()) {
								location.debugT("No Connector found for :" + conStr);
							}
							// When the configured connector is not registered, null is returned.
							// Callers treat null as no connectors.
							connectors = null;
							count = 0;
						}
					}
				} else { 
					if (location.beDebug()) {
						location.debugT(" Config error. Item type not found for :" + itemType);
					}
				}
			}
			return connectors;
		}
		
		
		/*
		 * Relies on item_type and session member vars.
		 * Connects to the systems whose cache is not usable, adds their results to cachingInfo
		 * and returns the items read from the cache and the MemCache.
		 */
		private final ItemCollection internalGetItems(UWLContext ctx, Set systemsToAvoid, String item_type, String configGroup,
						List cachingInfo, Date uwlCacheBeginTime, boolean checkCacheValidity,
						boolean allowReadingItemsFromCache, Date fromDate, String substUser) {
				IUser user = ctx.getUser();
				String userId = ctx.getUserId();
				UWLSession session = TaskUtils.contextToSession(ctx);
				ItemCollection result = new ItemCollection();
				int totalSystemsSize = 0;
				ThreadJoin join = new ThreadJoin();
				ThreadPool pool = new ThreadPool(spManager.getMaxCreatedThreads());
				int timeout = spManager.getTimeout();

				/* getConnectors: return all the connectors that are postulated for this item type
				 * */
				IProviderConnector[] connectors = getConnectors(item_type, session);
				int count = (connectors != null ? connectors.length : 0);
				// An item type with no resolvable connector returns an empty collection, and no
				// caching or MemCache read happens.
				if (count == 0) {
					return result;
				}
				String restrictToSystem = null;
				try {
					ItemType itemTypeObject = session.getConfig().getItemType(item_type);
					if(itemTypeObject != null) {
						ItemTypeCriteria itc = itemTypeObject.getCriteria();
						if(itc != null) {
							restrictToSystem = itc.getSystemId();
							// An all-connectors value in the criteria means there is no
							// restriction.
							if(Constants.isAllConnectors(restrictToSystem)) {
								restrictToSystem = null;
							}
						}
					}
				} catch(Exception ex) {
					if(location.beError()) {
						SimpleLogger.log(Severity.ERROR, category, location, DCName, CSNName, "EB.uwl.cr1101",
								"Restriction to only one system might be incomplete");
						SimpleLogger.traceThrowable(Severity.ERROR, 
							location, "Restriction to only one system might be incomplete", ex);
					}
				}
				if(restrictToSystem != null) {
					location.debugT(" Restricting system to " + restrictToSystem);
				}

				Map mapOfConnectorsToSystemsList = new HashMap();
				for (int i = 0; i < count; i++) { // start 4 connectors
						IProviderConnector connector = connectors[i];
				
						// Checking itemType is supported or not 
						if (item_type != null && connector.supportsItemType(item_type) == false)
							continue;

						String connectorId = connector.getId();
						IOptimizedPullSupport iops = null;
						if (connector instanceof IOptimizedPullSupport)
								iops = (IOptimizedPullSupport)connector;

					/* getSystemsForConnector: get systems for a given
					 * connector id and configuration group
					 * */
						String[] systems = spManager.getSystemsForConnector(user, configGroup, connectorId);
						for (int j = 0; j < systems.length; j++) { // start 4 systems
								String oneSys = systems[j];

								// When the item type criteria name one system, all other systems
								// of every connector are skipped.
								if(restrictToSystem != null && !oneSys.equals(restrictToSystem)) {
									continue;
								}

								// Systems that failed earlier in the same request are skipped, so
								// they are not contacted again for each item type.
								if(systemsToAvoid != null && systemsToAvoid.size() > 0) {
										if(systemsToAvoid.contains(oneSys)) {
												location.debugT("Not connecting to system:" + oneSys + " because getItems() had failed once");
												continue;
										}
								}

								Date[] tmpTimes = cacheManager.getLastCachedAndSystemSyncedTime(userId,
												connectorId, oneSys, item_type);
								Date lastCachedTime = tmpTimes[0];
								Date lastSystemSyncTime = tmpTimes[1];
							boolean useCache = true;
							
							long timeDiffInSeconds = -1;

							// Cache is valid by default
							if (ctx.isBackEndConnectionsAllowed()
									|| connector.needsRemoteConnection(oneSys) == false) {
								if (checkCacheValidity == false) {
									if(lastCachedTime != null) {
										// int typecast would be a problem.
										timeDiffInSeconds = (lastCachedTime.getTime() - uwlCacheBeginTime.getTime())/1000;
									}
									useCache = timeDiffInSeconds >= 0;
								}
								else{
										/* checkCacheValidity: Check for cache validity. This differs from cache
										 * expiry checked in CacheManager implementation because lastCachedTime
										 * here includes time out cases
										 * */
									useCache = cacheManager.checkCacheValidity(iops, oneSys,
												item_type, session, lastCachedTime);
								}
							}
								
							Boolean cacheSetting = spManager.getSystemProperty(connectorId, oneSys).getCacheEnabled();
							if (cacheSetting == null || cacheSetting.booleanValue() == true) { // 4 cacheSetting = true
								// A system whose last status failed stays on cache until the
								// validity period has passed since that failure. For example, a 5
								// minute period allows a reconnect after 300000 ms.
								if (checkCacheValidity == true && useCache == false) {
									ProviderStatus lastStat = session.getConnectorSystemStatus(connectorId, oneSys);
									if (lastStat != null && !lastStat.isSuccess()) {
										long time = lastStat.getCreatedTime();
										long timeDiff = (System.currentTimeMillis() - time);
										useCache = timeDiff <= session.getDefaultCacheValidityPeriodInMinutes() * 60 * 1000;
										if(useCache) {
											if (location.beDebug())
												location.debugT(" Because of timeout, using cache for system: " + oneSys);
										} else {
											if (location.beDebug())
												location.debugT(" Eventhough timedout, connecting again for system: " + oneSys);
										}
									}
								}

								// The old status is cleared before the connector thread runs, so a
								// stale failure is not reported while the new request is in
								// flight.
								if (useCache == false) {
										session.setConnectorSystemStatus(connectorId, oneSys,
												(ProviderStatus)null);
										totalSystemsSize++;
										
										join.addEntry(connectorId, oneSys);
										
										List prop = spManager.getSystemProperties(connectorId, oneSys);
										// Only the first system property entry is read for the
										// item limit.
										IPropertiesManager.SystemProperty sysProp = (IPropertiesManager.SystemProperty)prop.get(0);
										int maxItemsReturn = sysProp.getMaxItemsReturn();
										// creating a thread for running connector
										Runnable thread = new ConnectorThread(connector, lastSystemSyncTime,
												lastCachedTime, uwlCacheBeginTime, ctx, item_type,
												oneSys, join, fromDate, maxItemsReturn);
										pool.addJob(thread); // queues the thread in the pool
								} else if(allowReadingItemsFromCache) {
									// if all data is from cache, there will be no time out.
									List list = (List)mapOfConnectorsToSystemsList.get(connectorId);
									if(list == null) {
										list = new ArrayList(systems.length);
										mapOfConnectorsToSystemsList.put(connectorId, list);
									}
									list.add(oneSys);
								}
							} else { //cacheSetting != true

								// update the memcache if :
								// a) the cache indicator in cache table is invalid
								//    so far only used by the MemCache
								//    this is due to "cache now" functionality for single item types
								// b) the getItems was invoked from the Refresh button on the workbench (no categories)

								boolean isMemCacheInvalid = !memCache.isValidFor(userId,item_type);
								// A call with checkCacheValidity false is treated as a manual
								// refresh.
								boolean refreshPressed = !checkCacheValidity;
								if (isMemCacheInvalid || refreshPressed) {
									// get oldest time of the one item type
									String[] itemTypes = { item_type };
									Timestamp retrievalTime = memCache.getOldestRetrievalTime(itemTypes);

									// check, whether the retrieval time is older than 15 seconds
									if (retrievalTime == null || retrievalTime.getTime() > 15000 || isMemCacheInvalid) {QueryResult cachelessResult = null;
										try {
											cachelessResult = getCachelessItems(item_type, session, ctx, configGroup);
										} catch (ConnectorException ce) {
											SimpleLogger.log(Severity.ERROR, category, location, DCName, CSNName, "EP.uwl.cr0126",
													"ConnectorException  Connector: " + connectorId);
										}
										if (cachelessResult != null) {
											memCache.addItems(userId,cachelessResult.getItems());
										}
									}
								}
							}
					} // end 4 all systems
				} // end 4 all connectors
				// totalSystemsSize counts the jobs queued to the pool. The join is sized to it, so
				// waitForResults returns once that many results arrive or the timeout passes.
				if (totalSystemsSize > 0) {
						// totalSystemsSize can be > 0 only if atleast one connector has been set to support the itemType.
						join.setSize(totalSystemsSize); // set the pool size
						Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.connector");
						if(item_type != null)
								Logger.monitorAction(ctx, "EP:KM:UWL.connector", item_type);
						pool.execute(); // execute threads using thread pool
						// wait until the pool size becomes zero,i.e., 
						// wait until all threads have ended
						Map resultMap = join.waitForResults(timeout * 1000);
						Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.connector");
						Iterator it = resultMap.entrySet().iterator();
						while (it.hasNext()) { // start 4 results
								Map.Entry e = (Map.Entry)it.next();
								String con = (String)e.getKey();
								List list = (List)e.getValue();
								int siz = list.size();
								// The list for each connector alternates system id and
								// ConnectorResult, so it is read in steps of two. For example,
								// [sysA, resA, sysB, resB] gives two results, and a null result at
								// k+1 is skipped.
								for (int k = 0; k < siz; k += 2) {
										String system = (String)list.get(k);
										ConnectorResult one = (ConnectorResult)list.get(k + 1);
										if (one != null) {
												String sysFromResult = one.getSystem();
												// A result that names a different system than the
												// one queried is dropped, so it is not cached under
												// the wrong system.
												if(sysFromResult != null && !system.equals(sysFromResult)) {
														Logger.CONNECTOR.warningT(location, " System queried:" + system + " System in result:" + sysFromResult + " for Connector:" + con);
														continue;
												}
												ProviderStatus pStatus = one.getStatus();
												if(pStatus != null) {
														cacheManager.reportSystemConnection(session, system, con, pStatus);
														if(!pStatus.isSuccess()) {
																location.debugT(
																		"Reading from system :" + system +
																		" was not success. Ignoring the result.");
																// Callers pass Collections.EMPTY_SET when failed
																// systems must not be recorded. The identity check
																// keeps add from being called on that immutable set.
																if(systemsToAvoid != null && systemsToAvoid != Collections.EMPTY_SET)
																		systemsToAvoid.add(system); // adds to the set of system id
																if(allowReadingItemsFromCache) {
																	List tmpList = (List)mapOfConnectorsToSystemsList.get(con);
																	if(tmpList == null) {
																		tmpList = new ArrayList(1);
																		mapOfConnectorsToSystemsList.put(con, tmpList);
																	}
																	tmpList.add(system);
																}
																continue;
														}
												}
												// The result is stamped with the queried system so
												// the caching step files it under that system, even
												// when the connector left it null.
												one.setSystem(system); // for proper caching, a system NM can be specified
												// Extra results are queued as their own
												// connector/result pairs ahead of the main result
												// and use the same pair layout.
												ConnectorResult[] additionalResults = one.getExtraResults();
												if(additionalResults != null) {
														for (ConnectorResult additionalResult: additionalResults) {
																if(additionalResult == null) continue;
																cachingInfo.add(con);
																cachingInfo.add(additionalResult);
														}
												}
												// cachingInfo includes con -> String and one-> ConnectorResult
												cachingInfo.add(con);
												cachingInfo.add(one);
										}
								} // end 4 results from all systems for a particular connector
						} // end 4 all results from all connectors
						// start 4 map of connectors
						Map tmpMap = join.getPendingEntries();
						it = tmpMap.entrySet().iterator();
						String mesg = null;
						while (it.hasNext()) { // start 4 time out scenario - report timeout for each pending system
								if (mesg == null)
										mesg = " Time out occured. Time taken is more than " + timeout + " seconds";
								Map.Entry e = (Map.Entry)it.next();
								// Pending entries are keyed by system with the connector as value,
								// which is the reverse of the result map.
								String conn = (String)e.getValue();
								String sys = (String)e.getKey();
								if (location.beDebug())
										location.debugT(" Request Timed out for :" + conn + " system " + sys);
								// This uses the same identity rule as for failed results. A
								// timed-out system is avoided for the remaining item types of the
								// same request, because the set is shared across the loop in the
								// caller.
								if(systemsToAvoid != null && systemsToAvoid != Collections.EMPTY_SET)
									systemsToAvoid.add(sys); // adds to the set of system id
								ProviderStatus status = new ProviderStatus(false, "timeout", mesg, sys, conn);
								cacheManager.reportSystemConnection(session, sys, conn, status);
								// A timed-out system still contributes its older cached items when
								// reading from the cache is allowed.
								if(allowReadingItemsFromCache) {
									List list = (List)mapOfConnectorsToSystemsList.get(conn);
									if(list == null) {
										list = new ArrayList(1);
										mapOfConnectorsToSystemsList.put(conn, list);
									}
									list.add(sys);
								}
						} // end 4 time out scenario
				} else {
						if (location.beDebug())
								location.debugT(" No systems to contact, all data is from cache ");
				}
				if(allowReadingItemsFromCache && mapOfConnectorsToSystemsList.size() > 0) {
					try {
						long refTime = 0;
						Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.database.getItems");
						if (location.beDebug())
								refTime = System.currentTimeMillis();
						ItemCollection tmpItems = cacheManager.getItems(ctx, item_type, mapOfConnectorsToSystemsList, substUser);
						if (location.beDebug()) {
								long time2 = System.currentTimeMillis();
								location.debugT(" Getting Items from cache for item_type:" + item_type + " took time :<" + (time2 -refTime) + ">msecs.");
								refTime = time2;
						}
						result.addAll(tmpItems);
					} catch (Exception ex) {
						if (location.beError()) {
							SimpleLogger.log(Severity.ERROR, category, location, DCName, CSNName, "EP.uwl.cr0127",
									"Retrieval of Cache Failed for user=({0})", new Object[]{user.getUniqueName()});
							SimpleLogger.traceThrowable(Severity.ERROR, location, "Retrieval of Cache Failed for user=("+user.getUniqueName()+")", ex);
						}
						if (location.beDebug()) {
							location.debugT("Retreival of Cache Failed for user=("+user.getUniqueName()+")");
						}
					} finally {
						Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.database.getItems");
					}
				}
				// MemCache items for the user and item type are always appended, whether or not
				// any system was contacted.
				result.addAll(memCache.getItems(ctx.getUserId(), item_type, substUser));
				return result;
		}
		
		private final ItemCollection filterForSubstituedUser(ItemCollection items, String substUser) {
				if(substUser == null)
						return items;
				int size = items.size();
				ItemCollection ret = new ItemCollection();
				for (int i = 0; i < size; i++) {
						Item one = items.get(i);
						if(substUser.equals(one.getSubstitutedFor())) {
								ret.add(one);
						}
				}
				return ret;
		}

		private final ItemCollection filterForNoSubstituedUser(ItemCollection items) {
				int size = items.size();
				ItemCollection ret = new ItemCollection();
				for (int i = 0; i < size; i++) {
						Item one = items.get(i);
						// don't bother checking for currentUser==substituedFor
						// because anyway it doesn't matter if seperate items are kept
						// in case currentUser==substtitudedFor.
						if(one.getSubstitutedFor() == null) {
								ret.add(one);
						}
				}
				return ret;
		}
		
		//cachingInfo is an array of connector id and ConnectorResult id-object pairs
		private final ItemCollection internalHandleCaching(UWLContext ctx, List cachingInfo,
				String item_type, Date uwlTime, ItemCollection possibleHollowItems) throws UWLException {
				if (cachingInfo.size() == 0) {
						return null;
				}

				try {
						boolean bFilterTypes = !ItemType.isAllTypes(item_type);
						ItemCollection ret = cacheManager.onNewItemsRetreived(ctx, item_type,
								cachingInfo, uwlTime);
						// Newly cached items are queued for hollow syncing before the app-context
						// and item-type filters. Items removed by those filters may still be
						// queued.
						updateHollowItemsQueue(TaskUtils.contextToSession(ctx), ret, possibleHollowItems);
						String appContext = ctx.getAppContext();
						if (appContext != null) {
								if (location.beDebug())
									location.debugT(" Number of items before filtering on AppContext:" + appContext + " is" + ret.size());
								ret = filterUtil.filterItemsOnAppContext(ret, appContext);
								if (location.beDebug())
									location.debugT(" Number of items after filtering on AppContext:" + appContext + " is" + ret.size());
						}
						if (bFilterTypes == true) {
								if (location.beDebug())
										location.debugT(" Number of items before filtering on itemType:" + item_type + " is" + ret.size());
								ret = filterUtil.filterItems(ret, item_type);
								if (location.beDebug())
										location.debugT(" Number of items after filtering on itemType:" + item_type + " is" + ret.size());

						}
						return ret;
				}
				catch (SQLException ex) {
						Logger.logSqlException(location, ex);
						if (location.beDebug())
								location.debugT("Caching failed ");
						// SQL failures are wrapped as UWLException code 2, the same as the other
						// database paths in this class.
						throw new UWLException(ErrorMessages.CAT_CACHE, ex);
				}
		}
		
		/**
		 * Checks for expiry of cached attributes and triggers an update
		 * for these items that have expired of custom attributes.
		 * 
		 * @param ctx
		 * @param items
		 */
		protected final void updateCustomAttributesCache(UWLContext ctx, List items) {
			List itemsThatNeedUpdate = filterForItemsThatHaveCustomAttributesOutDated(ctx, items);
			int size = itemsThatNeedUpdate.size();
			// Items are cleared of their filled flag so the update refills them. Items already in
			// pending jobs are left alone.
			if(size == 0) return;
			UWLSession session = TaskUtils.contextToSession(ctx);
			// skip the items that are already in the pending queue
			ItemCollection itemsThatReallyNeedUpdate = new ItemCollection();
			for (int i = 0; i < size; i++) {
					Item one = (Item)itemsThatNeedUpdate.get(i);
					Item sessionItem = session.locateItemInPendingJobs(one.getInternalId());
					if (sessionItem == null) {
							// mark the one for update because it is one of interest.
							one.internalSetBOAttributesFilled(false);
							itemsThatReallyNeedUpdate.add(one);
					}
			}
			if(itemsThatReallyNeedUpdate.size() > 0) {
					internalGetHollowAndBOAttributes(ctx, itemsThatReallyNeedUpdate);
			}
		}

		private final void triggerCustomAttributesUpdate(UWLContext ctx, ItemCollection items) {
			// get only those items that have custom attributes -> items could still be expired
			List itemsThatHaveCustomAttributes = cacheManager.filterForItemsThatHaveCustomAttributes(ctx, items);

			if(itemsThatHaveCustomAttributes.size() > 0) {
				// The update runs on a new thread, so the caller does not wait for connectors.
				new CustomAttributesUpdateThread(ctx, this, itemsThatHaveCustomAttributes).start();
			}
		}

		/**
		 * The total count is taken after filtering and before paging. Paging applies only when
		 * maxRecs is positive.
		 */
		private final void internalApplyFilterAndQP(UWLContext ctx, QueryResult result, 
				CompoundExpression viewFilter, QueryProperties qp) throws UWLException {
				long refTime = 0;
				if (location.beDebug())
						refTime = System.currentTimeMillis();
				if (viewFilter != null) {
						if (location.beDebug()) {
								location.debugT(" Number of items before filtering: " + 
										result.getItems().size());
						}
						ItemCollection col = filterUtil.filterItems(ctx, result.getItems(), viewFilter);
						if (location.beDebug()) {
								location.debugT(" Number of items after filtering: " + col.size());
						}
						result.setItems(col);
				}
				ItemCollection col = result.getItems();
				if (col != null) {
					result.setTotalNumberOfItems(col.size());
				}

				if (qp != null) {
					String[] sortFields = qp.getSortBy();
					if (sortFields != null && sortFields.length != 0) {
						Sorter.go(result.getItems(), sortFields, qp.getSortAscending());
					}
					int maxRecs = qp.getMaxNumberOfItemsToFetch();
					if (maxRecs > 0) {
						if (location.beDebug()) {
							location.debugT(" Restricting numberof items to: " + maxRecs);
						}
						int start = qp.getStartingItemNumber();
						result.setStartingItemNumber(start);
						// The collection is trimmed in place to maxRecs items from start.
						col.subSet(start, maxRecs);
					}
				}
			if (viewFilter != null) {
				if (location.beDebug()) {
					long time2 = System.currentTimeMillis();
					location.debugT(" internalApplyFilterAndQP :<" + (time2 - refTime) + ">msecs.");
				}
			}
		}

		private void internalFillDescription(UWLContext ctx, Item item) throws UWLException {
			IProviderConnector pa = getProviderConnectorForItem(item);
			location.debugT(" ProviderConnector for Item: "+item.getExternalId()+": "+pa.getId());
			// The description is fetched only when a remote connection is needed and a context
			// exists. Otherwise the item is marked incomplete.
			if (pa.needsRemoteConnection(item.getSystemId()) == true && ctx != null) {
				String desc = pa.getDescription(item, ctx);
				item.setDescription(desc);
				Boolean cacheSetting = null;

				cacheSetting = spManager.getSystemProperty(pa.getId(),item.getSystemId()).getCacheEnabled();

				// Descriptions of cacheless systems update the MemCache, not the database cache.
				if(cacheSetting == null || cacheSetting.booleanValue() == true)
					cacheManager.onDescriptionsRetreived(item);
				else {
					memCache.updateItem(item);
				}
				location.debugT(" Item: "+item.getExternalId()+" was updated with description: "+desc);
			} else {
				item.internalSetIncomplete(true);
				location.debugT(" Item: "+item.getExternalId()+" was set to incomplete");
			}
		}
		
		protected void internalFillDescriptionOnlyFromCache(UWLContext ctx, Item item) throws UWLException {
				String desc = item.getDescription();
				if (desc == null) {
						desc = cacheManager.getItemDescription(item);
						item.setDescription(desc);
				}
		}
		
		protected void valiateItemThrowException(IActionHandler ah, UWLContext ctx, Item item) throws UWLException {
				if (ah.needsItemValidation()) {
						// if execution mode is pessimistic and itemt not valid, throw exception.
						boolean success = validateItem(ctx, item);
						// An invalid item is reported as UWLException with codes 5 and 9.
						if (success == false)
								throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.ITEM_IS_INVALID);
				}
		}
		

		protected boolean validateItem(UWLContext ctx, Item item) throws UWLException {
				if (item == null) return false;
				IUWLConfigurationManager confMan = TaskUtils.contextToConfig(ctx);
				ItemType it = confMan.getItemType(item.getItemType());
				// An unknown item type falls back to its parent type when the configuration
				// supports that.
				if (it == null && confMan instanceof UWLConfigurationManager) {
						it = ((UWLConfigurationManager)confMan).getItemTypeCache().getParent(item.getItemType());
				}
				if (it == null) {
						Logger.SERVICE.warningT(location, "Unable to find item type " + item.getItemType());
						return false;
				}
				if (it.isExecutionModeOptimistic()) {
						return true;
				}
				if (it.isExecutionModePessimistic()) {
						return getProviderConnectorForItem(item).isItemValid(ctx, item);			
						
				}

				// Any default mode other than "optimistic" asks the connector to validate the
				// item.
				if ("optimistic".equals(spManager.getDefaultExecutionMode())) {
						return true;
				} else {
						// default is pessimistic
						return getProviderConnectorForItem(item).isItemValid(ctx, item);
				}
		}
		//End generic functions
		
		//Begin API items
		
		/**
		 * Returns a list of all items of all item types visible for the current user
		 * according to the given query properties.
		 * @param ctx context holding user information
		 * @param filter value object telling the query which items to retrieve and how
		 * @return list of all items (actually a subset if QueryProperties provide paging
		 *         information)
		 */
		public QueryResult getItems(UWLContext ctx, QueryProperties filter) throws UWLException {
			return getItems(ctx,filter,null);
		}
		
		/**
		 * Returns a list of all items of all item types visible for the current user
		 * according to the given query properties.<br>
		 * The viewFilter is applied before any querry properties are processed
		 * 
		 * @param ctx context holding user information
		 * @param filter value object telling the query which items to retrieve and how
		 * @param viewFilter is the viewFilter that will be applied to the returned Items
		 * @return list of all items (actually a subset if QueryProperties provide paging
		 *         information)
		 */
		public QueryResult getItems(UWLContext ctx, QueryProperties filter, CompoundExpression viewFilter) throws UWLException {
			sessionManager.validateContext(ctx);
			return internalGetItemsAndApplyFilter(ctx, filter, viewFilter, null, true);
		}
		
		/**
		 * Returns a list of items visible for the current user of a given item type
		 * according to given query properties.
		 * @param ctx context holding user information
		 * @param itemType item type to filter for
		 * @param filter value object telling the query which items to retrieve and how
		 * @return list of requested items (actually a subset if QueryProperties provide paging
		 *         information)
		 */
		public QueryResult getItemsForItemType(UWLContext ctx, String itemType, QueryProperties filter,
				CompoundExpression viewFilter) throws UWLException {
			sessionManager.validateContext(ctx);
			QueryResult queryResult = internalGetItemsAndApplyFilter(ctx, filter, viewFilter, itemType, true);
			setOldestRetrievalTime(queryResult, new String[]{itemType});
			return queryResult;
		}
		
		/**
		 * Returns a list of all items of the view's item types visible for the current user
		 * according to the given query properties.
		 * @param ctx context holding user information
		 * @param view visibility will be restricted to items of the item types of this view
		 * @param qp value object telling the query which items to retrieve and how
		 * @return list of all items (actually a subset if QueryProperties provide paging
		 *         information)
		 */
		public QueryResult getItemsForView(UWLContext ctx, UWLView view, QueryProperties qp, 
				CompoundExpression filter) throws UWLException {
			sessionManager.validateContext(ctx);
			QueryResult ret = internalGetItemsForView(ctx, view, qp, filter, true);
			String[] itemTypes = view == null? null: view.getItemTypes();
			setOldestRetrievalTime(ret, itemTypes);
			return ret;
		}

		/**
		 * The database retrieval time comes first, and the MemCache time is used only when the
		 * database has none.
		 */
		private void setOldestRetrievalTime(QueryResult queryResult, String[] itemTypes) {
			Date oldestRetrievalTime = cacheManager.getOldestRetrievalTime(itemTypes);
			if (oldestRetrievalTime == null) {
				oldestRetrievalTime = memCache.getOldestRetrievalTime(itemTypes);
			}
			
			queryResult.setOldestRetrievalTime(oldestRetrievalTime);
			location.debugT("OldestRetrievalTime: " + queryResult.getOldestRetrievalTime());
		}

	   /**
	    * Calculates and returns the total number of items for the given view.
	    *
	    * @param ctx Context object containing the current locale, timezone, etc.
	    * @param view The view object. This indicates the item type by which the items have to be filtered.
	    * @param configurationGroup The configuration group by which the item have to be filtered.
	    * @param substitutedUser The substituted user.
	    * @return The first element of the array is the total number of items for this view.
	    *         The second element of the array represents the number of emphasized items for this view.
	    * @exception UWLException
	    */
		public int[] getTotalAndEmphasizedItemCountForView(UWLContext ctx, UWLView view, 
				String configurationGroup, String substitutedUser) throws UWLException {
			UWLSession session = TaskUtils.contextToSession(ctx);

			String[] itemTypes = view.getItemTypes();
			int memCacheNewItemsCount = 0;
			int memCacheAllItemsCount = 0;


			// we only can display a count if all item types where already queried
			for (int i=0; i<itemTypes.length; i++) {
				String one = itemTypes[i];
				if (session.isItemTypeQueried(one) == false) {
						location.debugT(" Item type" + one + " is not yet queried and hence not returning the count ");
						// {-1, -1} means no count is available until every item type of the view
						// has been queried in this session.
						return new int[]{-1, -1};
				}
				else { // Begin adding respective counts for item types in memcache
					String userId = ctx.getUserId();
					memCacheAllItemsCount += memCache.getNumberOfItemsPerItemType(userId,one,substitutedUser);
					memCacheNewItemsCount += memCache.getNumberOfNewItemsPerItemType(userId,one,substitutedUser);					
				}	// End of adding respective counts for item types in memcache
			}

			try{
				// adding up the counts from cache and memcache 
				int[] ret = cacheManager.getTotalAndEmphasizedItemCountForView(ctx, view, configurationGroup, substitutedUser);
				// Database counts and MemCache counts are added together. For example, 10 cached
				// and 3 MemCache items give 13.
				ret[0] += memCacheAllItemsCount;
				ret[1] += memCacheNewItemsCount;
				return ret;
			}
			catch(SQLException ex) {
					Logger.logSqlException(location, ex);
					throw new UWLException(ErrorMessages.CAT_CACHE, ex);
			} 
		}
		
		
		
		/**
		 * Clears the session cache and fetches a new list of items from
		 * the back end system corresponding to the current view and filter settings.
		 * @param view The view that should be refreshed
		 */
		public QueryResult refreshCacheAndGetItems(UWLContext ctx, UWLView view, QueryProperties qp, 
				CompoundExpression viewFilter) throws UWLException {
			if (location.beDebug())
					location.debugT(" Refreshing the Cache ");
			sessionManager.validateContext(ctx);
			// The refresh reads with checkCacheValidity false, so connectors are asked again.
			cacheManager.beforeRefresh(ctx);
			UWLSession session = TaskUtils.contextToSession(ctx);
			session.clearCache();
			QueryResult queryResult = internalGetItemsForView(ctx, view, qp, viewFilter, false);
			String[] itemTypes = view==null?null:view.getItemTypes();
			setOldestRetrievalTime(queryResult, itemTypes);
			return queryResult;
		}
		
		/**
		 * Forces the UWL to discard all items in all its caches and fetches a new list of items from
		 * the back end system corresponding to the current view and filter settings.
		 * @param view The view that should be refreshed
		 */
		public QueryResult clearCacheAndGetItems(UWLContext ctx, UWLView view, QueryProperties qp, 
				CompoundExpression filter) throws UWLException {
			sessionManager.validateContext(ctx);
			// clear the cache in the DB first
			try {
				// The database cache is cleared before the session and MemCache. A SQL failure
				// stops the method before either is touched.
				cacheManager.clearCache(ctx);
			} catch(SQLException ex) {
				Logger.logSqlException(location, ex);
				if (location.beDebug()) {
					location.debugT("invalidation of cache failed");				
				}
				throw new UWLException(ErrorMessages.CAT_CACHE, ex);
			}
			UWLSession session = TaskUtils.contextToSession(ctx);
			session.clearCache();
			// clear the user cache in the MemCache
			memCache.clean(ctx.getUserId());

			// --> next the getItems routine will fetch the items from the cached-less systems again
			return getItemsForView(ctx, view, qp, filter);
		}

		/**
		 * Returns all items by a given itemType and a given filter.
		 * @param ctx instance containing the current user
		 * @param items items to filter
		 * @param filter filter to apply to items
		 * @return filtered items
		 */
		public ItemCollection filterItems(UWLContext ctx, ItemCollection items, CompoundExpression filter) throws UWLException {
			sessionManager.validateContext(ctx);
			ItemCollection ret = filterUtil.filterItems(ctx, items, filter);
			return ret; 
		}
		
		/**
		 * Returns a list of all items of all item types visible for the current user
		 * according to the given query properties and that match the given search string.
		 * @param ctx context holding user information
		 * @param text search string
		 * @param view An object that determines sorting and filtering information
		 * @param queryProps additional options that control which items and attributes
		 *                   will be loaded 
		 * @param filter compound expression used to filter items before loading
		 * @return list of all items (actually a subset if QueryProperties provide paging
		 *         information)
		 */
		public QueryResult search(UWLContext ctx, String text, UWLView view, QueryProperties queryProps, 
				CompoundExpression filter) throws UWLException {
			final String JARM = "EP:KM:UWL.service.search";
			Logger.beginSubComponentMonitoring(ctx, JARM);
			sessionManager.validateContext(ctx);
			try {
				String[] its = null;
				if(view != null) {
					its = view.getItemTypes();
				}
				CompoundExpression ce = filter;
				if (ce == null && view != null) {
					ce = view.getDefaultFilter();
				}
				String configGroup = null;
				String[] sortFields = null;
				boolean[] sortOrder = null;
				int maxRows = 100;
				String substUser = null;
				int starting = 0;
				if(queryProps != null) {
					configGroup = queryProps.getConfigurationGroup();
					sortFields = queryProps.getSortBy();
					sortOrder = queryProps.getSortAscending();
					starting = queryProps.getStartingItemNumber();
					maxRows = queryProps.getMaxNumberOfItemsToFetch();
					substUser = queryProps.getSubstitutedUser();
				}
				// Searches that can be filtered and sorted in the database are paged there.
				// Otherwise the whole result is filtered and paged in memory.
				if(canPerfromanceOptimizationBeDone(queryProps, ce)) {
					// BEGIN optimized flow.
					QueryResult result = cacheManager.doSearch(ctx, configGroup, text, its, starting, maxRows, 
						sortFields, sortOrder, substUser, ce);
					setOldestRetrievalTime(result, its);
					return result;
					// END optimized flow.
				}

				QueryResult ret = cacheManager.doSearch(ctx, configGroup, text, its);
				internalApplyFilterAndQP(ctx, ret, ce, queryProps);
				setOldestRetrievalTime(ret, its);
				return ret;
				} catch(SQLException ex) {
					Logger.logSqlException(location, ex);
					throw new UWLException(ErrorMessages.CAT_CACHE, ex);
				} finally {
						Logger.endSubComponentMonitoring(ctx, JARM);
				}
		}
	
		/**
		 * Sort a collection of items according to a list of sort keys.
		 * @param ctx instance containing the current user
		 * @param col items to be sorted in a collection
		 * @param sortKeys list of sort keys. If more than one are given than sort keys have
		 * 				   decreasing precedence 
		 * @param sortOrder will be ascending if the given boolean number corresponding to the
		 * 					sort field is true, descending if it is false.
		 */
		public void sortItems(UWLContext ctx, ItemCollection col, String[] sortKeys, boolean[] sortOrder) throws UWLException {
			sessionManager.validateContext(ctx);
			Sorter.go(col, sortKeys, sortOrder);
		}
	
		//End API items

		
		//Begin API items attachments
		
		/**
		 * Returns a UWL item with the given internalId for the current user. Default is to
		 * load all attributes as well as the item's description and attachment headers.
		 * @param ctx context holding user information
		 * @param uwlId internal identifier of the item, see UWLItem.getInternalId()/
		 *   SetInternalId()
		 * @throws UWLException if no item with the given internal identifier is stored in the UWL
		 */
		public Item getItemByUwlId(UWLContext ctx, long uwlId) throws UWLException {
			return getItemByUwlId(ctx, uwlId, true, true, true);
		}

		/**
		 * Get item from database using external ID
		 * @param ctx instance containing the current user
		 * @param connectorId external ID of connector
		 * @param systemId external ID of logical system
		 * @param externalId external ID of item
		 */
		public Item getItemByExternalId(UWLContext ctx, String connectorId, String systemId, String externalId) throws UWLException {
			// An internal id of -1 means not found and raises UWLException with codes 5 and 1.
			long intlId = cacheManager.getInternalId(ctx.getUserId(), connectorId, systemId, externalId);
			if (intlId == -1)
				throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.ITEM_NOT_FOUND);
			return this.getItemByUwlId(ctx, intlId, true, true, true);
		}
		

		/**
		 * Does the same as above method but allows optional fetching of existing
		 * and stored attributes, the item's description, and attachment headers.
		 * @param ctx context holding user information
		 * @param uwlId internal identifier of the item, see UWLItem.getInternalId()/
		 *   SetInternalId()
		 * @param fillAllAttributes whether item's all attributes should be filled
		 * @param fillDescription whether item's description attribute should be filled
		 * @param fillAttachmentHeaders whether attachment headers should be filled
		 * @throws UWLException if no item with the given internal identifier is stored in the UWL
		 */
		@Override
		public Item getItemByUwlId(UWLContext ctx, long uwlId, 
				boolean fillAllAttributes, boolean fillDescription, boolean fillAttachmentHeaders) 
				throws UWLException {
			final String JARM = "EP:KM:UWL.service.getItemByUwlId";
			Logger.beginSubComponentMonitoring(ctx, JARM);
			UWLSession session = TaskUtils.contextToSession(ctx);
			// The item is looked up in pending jobs first, then the MemCache, then the database
			// cache.
			Item item = session.locateItemInPendingJobs(uwlId);
			if(item == null) {
				item = memCache.getItem(ctx.getUserId(), uwlId);
				if (item == null) {
					item = cacheManager.getItemByInternalId(ctx.getUserId(), uwlId);
				}
				if (item == null) {
					// Monitoring is ended before the throw, because this method has no finally.
					Logger.endSubComponentMonitoring(ctx, JARM);
						throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.ITEM_NOT_FOUND);
				}
			} else {
				//This is OPTIMIZATION - Not trying to reconnect even if it is incomplete
				item.internalSetIncomplete(false); 
			}
			boolean needtoFillHollowAndBo = item.isHollow() || 
				(fillAllAttributes && item.internalIsBOAttributesFilled() == false);
			
			if( needtoFillHollowAndBo)  {
			  // BO attributes are filled when back-end connections are allowed or the connector
			  // needs a remote connection. Otherwise a hollow item is marked incomplete.
			  needtoFillHollowAndBo = ctx != null && ctx.isBackEndConnectionsAllowed();
				IProviderConnector pconnector = getProviderConnectorForItem(item);
				needtoFillHollowAndBo = needtoFillHollowAndBo || 	
							 pconnector.needsRemoteConnection(item.getSystemId());
				if (needtoFillHollowAndBo == false && item.isHollow())
					item.internalSetIncomplete(true);
			}
			if (needtoFillHollowAndBo) {
				if(location.beDebug()){
					Logger.beginSubComponentMonitoring(ctx, JARM + ".boattrs");
				}
				internalFillHollowAndBOAttributes(item, ctx, session, session.getConfig(), true);
				if(location.beDebug()){
					Logger.endSubComponentMonitoring(ctx, JARM + ".boattrs");
				}
			}
			if (fillAttachmentHeaders) {
					updateAttachmentHeaders(ctx, item, true);
			}
			if (fillDescription) {
					internalFillDescription(ctx, item);
			}
			Logger.endSubComponentMonitoring(ctx, JARM);
			return item;
		}
	
		/**
		 * Reloads an item with the given identifier for the current user. Will contact the
		 * back end system to fetch updated item information. If the item cannot be reloaded,
		 * e.g. the item doesn't exist anymore on the back end side, an exception will be thrown.
		 *
		 * @param ctx context holding user information
		 * @param uwlId internal identifier of the item
		 * @exception UWLException thrown if the item cannot be found (possibly because it has been deleted in the back end system)
		 * @return the reloaded item
		 */
		public Item refreshAndGetItemByUwlId(UWLContext ctx, long uwlId) throws UWLException {
			Item currentItem = memCache.getItem(ctx.getUserId(), uwlId);
			if (currentItem == null) {
				currentItem = getItemByUwlId(ctx, uwlId, false, false, false);
			}
			Item newItem = currentItem;

			IProviderConnector connector = getProviderConnectorForItem(currentItem);
			String extlId = currentItem.getExternalId(); 
			String sysId = currentItem.getSystemId();

			Boolean cacheSetting = spManager.getSystemProperty(connector.getId(),sysId).getCacheEnabled();
			boolean cachedItem = cacheSetting == null ? true : cacheSetting.booleanValue();
	
			if (location.beDebug())
				Logger.traceItem(location, extlId, sysId, "Refreshing item");

			try {
				//receive current version of business object
				newItem = connector.getItem(ctx, sysId, extlId);
			} catch (ConnectorException ce) {
				//ConnectorException are not logged, because the models can decide to throw exceptions when encountering problems during getItem
				newItem = currentItem; //Item could not be found - server down
			} catch (Exception ex){
				//don't crash if the provider is not performing properly
				Logger.logException(location, Logger.CONNECTOR, ex);
				newItem = currentItem; //Item could not be found - server down
			}
			
			// A new object from the connector takes over the internal id, the subprocess id and
			// the flags of the current item. It is then stored in the cache its system uses.
			if ((newItem != null) && (newItem != currentItem)) {
				newItem.setInternalId(currentItem.getInternalId());
				if (currentItem.getSubProcessId() != null){
					newItem.setSubProcessId(currentItem.getSubProcessId());
				}
				newItem.internalSetFlags(currentItem.internalGetFlags());
				if (cachedItem) {
					cacheManager.onItemUpdated(newItem);
				} else {
					memCache.addItem(ctx.getUserId(), newItem);
				}
				UWLSession session = TaskUtils.contextToSession(ctx);
				session.removeActionsForItem(currentItem.getInternalId());
			} else if (newItem == null) {
				// A vanished item is deleted from the MemCache first, and from the database only
				// if the MemCache did not hold it.
				if (!memCache.deleteItem(ctx.getUserId(),sysId, currentItem.getExternalId())) {
					try {
					//the backend can't find the item any longer, it may have been deleted
					//delete item from cache
					cacheManager.deleteItem(currentItem);
					} catch(SQLException ex) {
						Logger.logSqlException(location, ex);
					}
				}
				throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.ITEM_NOT_FOUND);
			}

			//fill attributes in newItem
			UWLSession session = TaskUtils.contextToSession(ctx);
			internalFillHollowAndBOAttributes(newItem, ctx, session, 
					session.getConfig(), false);
			//fill up attachement headers
			updateAttachmentHeaders(ctx, newItem, true);
			//fill up description
			internalFillDescription(ctx, newItem);
			// Cacheless items are stored again after their attributes and description are filled.
			if (!cachedItem) {
				memCache.addItem(ctx.getUserId(),newItem);
			}
			return newItem;
		}
		
		/**
		 * Returns the ID of the given item's type.
		 * @param ctx instance containing the current user
		 * @param uwlId internal ID of a UWL item
		 */ 
		public String getItemTypeForItem(UWLContext ctx, long uwlId) throws UWLException {
			Item item = getItemByUwlId(ctx, uwlId, false, false, false);
			return item.getItemType();
		}

		/**
		 * Returns UWL admin.
		 * @return UWL admin implementation
		 */
		public IUWLAdmin getAdmin() {
				return SingletonsManager.getInstance().getUwlAdmin();
		}
	
		/**
		 * Get the history of an item suitable for the representation of the Worklog.
		 * @param item The UWL item
		 * @return object of type WorkLog which includes data necessary to draw the worklog in the UI
		 */
		public WorkLog getHistoryForItem(UWLContext ctx, Item item) throws UWLException {
				UWLSession session = TaskUtils.contextToSession(ctx);		

				IProviderConnector connector = getProviderConnectorForItem(item);
				WorkLog historyData = null;
				long refTime = 0;
				if (location.beDebug())
					refTime = System.currentTimeMillis();
				
				if (historyData == null && connector != null) {
					try {
						historyData = connector.getLogData(ctx, item);
					} catch(Exception ex) {
						location.catching(ex);
					}
				}

				if (location.beDebug()) {
						long time2 = System.currentTimeMillis();
						location.debugT(" Getting history data for item " + item.getInternalId() + " took time :<" + (time2 -refTime) + ">msecs.");
				}
				
			return historyData;
		}
		
		/**
		 * Get types of items and number of item per type
		 * @param ctx
		 * @return item types with their item counts from the cache and the MemCache
		 */
		public ItemTypeCount[] getItemTypesBySize(UWLContext ctx, String configGroup, String substUser) throws UWLException {
				final String MONITOR_TOP = "EP:KM:UWL.service";
				final String MONITOR_ACTION = "EP:KM:UWL.database.getItemTypesBySize";
				Logger.beginSubComponentMonitoring(ctx, MONITOR_TOP);
				Logger.beginSubComponentMonitoring(ctx, MONITOR_ACTION);
				try {

					ItemTypeCount[] fromCache = cacheManager.getItemTypeAndCountForUser(ctx, configGroup, substUser);
					ItemTypeCount[] ret = memCache.getItemTypeAndCountForUser(fromCache, ctx, substUser);
					return ret;
				} finally {
						Logger.endSubComponentMonitoring(ctx, MONITOR_ACTION);
						Logger.endSubComponentMonitoring(ctx, MONITOR_TOP);
				}
		}

		
		/**
		 * @param ctx context holding user information
		 * @param parentItem business object for wich the tracking item is requested
		 * @return a value object representing a tracking item, or null if none could be found
		 */
		public Item getSubProcessTrackingItem(UWLContext ctx, Item parentItem) throws UWLException {
				final String MONITOR_COMPLEX = "EP:KM:UWL.service";
				Logger.beginSubComponentMonitoring(ctx, MONITOR_COMPLEX);
				try {
					String externalId = parentItem.getSubProcessId();
					String connector = "AdHocWorkflowConnector";
					String system = "AdHocSystem";
					if (externalId == null || externalId.length() == 0)
							return null;
					
					// A missing tracking item forces a refresh of the request types and looks the
					// id up again after each one.
					long retId = cacheManager.getInternalId(ctx, connector, system, externalId);
					
					if (retId == -1) {
							cacheManager.forceRefresh(ctx, connector, system, "uwl.request");
							internalGetItems(ctx, Collections.EMPTY_SET, null, null, "uwl.request", 
									true, null, null);
							retId = cacheManager.getInternalId(ctx, connector, system, externalId);
							if (retId == -1) {
									cacheManager.forceRefresh(ctx, connector, system, "uwl.completedrequest");
									internalGetItems(ctx, Collections.EMPTY_SET, null, null, "uwl.completedrequest",
											true, null, null);
							}
							retId = cacheManager.getInternalId(ctx, connector, system, externalId);
					}

					if (retId == -1)
							return null;
					
					Item ret = getItemByUwlId(ctx, retId);
					return ret;
				}
			finally {
					Logger.endSubComponentMonitoring(ctx, MONITOR_COMPLEX);
			}
		}
		
	   /**
		* Returns unique IDs of all users that are
		* substituted for and have items in the UWL of this item type.
		* @param ctx context holding user information
		* @return list of unique IDs
		*/

	   public Set getSubstitutedForUsersWithItems(UWLContext ctx, String itemType) throws UWLException {
			   Set ret = cacheManager.getSubstitutedForUsersWithItems(ctx, itemType);
			   memCache.getSubstitutedForUsersWithItems(ret, ctx, itemType);
			   return ret;
			   
		}
		
		public List getDistinctAttributeValuesForView(UWLContext ctx, UWLView view, 
				QueryProperties qp, CompoundExpression filter, String atttributeId) throws UWLException {
			String configGroup = qp==null?null:qp.getConfigurationGroup();
			String substUser = qp==null?null:qp.getSubstitutedUser();
			// The ascending flag comes from the first sort entry and defaults to true.
			Boolean asending = qp == null || qp.getSortAscending() == null? new Boolean(true):
				   new Boolean(qp.getSortAscending()[0]); 
			String[] itemTypes = null;
			// 1 = string, 2 = date, 3 = int, 4 = double
			int type = 1;		
			if (view != null) {
				itemTypes = view.getItemTypes();		
	
				DisplayAttribute da = view.getDisplayAttribute(atttributeId);
				if (da != null) {
					String typeStr = da.getType();
					if (typeStr != null) {
						if ("string".equals(typeStr)) {
							type = 1;
						} else if ("int".equals(typeStr)) {
							type = 3;
						} else if ("date".equals(typeStr) || 
								"datetime".equals(typeStr) || 
								"time".equals(typeStr)) {
							type = 2;
						} else if ("double".equals(typeStr)) {
							type = 4;
						}
					}
				}
			}
			// Date attributes return relative date buckets instead of the stored values.
			if (type == 2) {
				// dates are special. we do not read all values
				// we map them to this/last/nexxt week
				return DistinctAttributeValuesForDates(atttributeId, asending.booleanValue(), ctx.getLocale(), ctx.getTimeZone());
			}
	
			List ret = cacheManager.getDistinctAttributeValuesForView(ctx, atttributeId, itemTypes, 
					configGroup, filter, substUser, asending, type);
			if (ret == null) {
				return Collections.EMPTY_LIST;	
			}
			return ret;
		}
		
	private static final DateFilterEnum[] sentDateFilterEnum = { DateFilterEnum.ASAP, DateFilterEnum.THIS_SUNDAY,
			DateFilterEnum.THIS_MONDAY, DateFilterEnum.THIS_TUESDAY, DateFilterEnum.THIS_WEDNESDAY,
			DateFilterEnum.THIS_THURSDAY, DateFilterEnum.THIS_FRIDAY, DateFilterEnum.THIS_SATURDAY,
			DateFilterEnum.LAST_WEEK, DateFilterEnum.SECOND_LAST_WEEK, DateFilterEnum.THIRD_LAST_WEEK,
			DateFilterEnum.FOURTH_LAST_WEEK_AND_BEYOND };

	private static final DateFilterEnum[] allDateFilterEnum = { DateFilterEnum.ASAP,
			DateFilterEnum.FOURTH_LAST_WEEK_AND_BEYOND, DateFilterEnum.THIRD_LAST_WEEK,
			DateFilterEnum.SECOND_LAST_WEEK, DateFilterEnum.LAST_WEEK, DateFilterEnum.THIS_SUNDAY,
			DateFilterEnum.THIS_MONDAY, DateFilterEnum.THIS_TUESDAY, DateFilterEnum.THIS_WEDNESDAY,
			DateFilterEnum.THIS_THURSDAY, DateFilterEnum.THIS_FRIDAY, DateFilterEnum.THIS_SATURDAY,
			DateFilterEnum.NEXT_WEEK, DateFilterEnum.SECOND_NEXT_WEEK, DateFilterEnum.THIRD_NEXT_WEEK,
			DateFilterEnum.FOURTH_NEXT_WEEK_AND_NEWER };

	private static final DateFilterEnum[] dueDateFilterEnum = { DateFilterEnum.ASAP, DateFilterEnum.OVERDUE,
			DateFilterEnum.THIS_SUNDAY, DateFilterEnum.THIS_MONDAY, DateFilterEnum.THIS_TUESDAY,
			DateFilterEnum.THIS_WEDNESDAY, DateFilterEnum.THIS_THURSDAY, DateFilterEnum.THIS_FRIDAY,
			DateFilterEnum.THIS_SATURDAY, DateFilterEnum.NEXT_WEEK, DateFilterEnum.SECOND_NEXT_WEEK,
			DateFilterEnum.THIRD_NEXT_WEEK, DateFilterEnum.FOURTH_NEXT_WEEK_AND_NEWER };

	private static final DateFilterEnum[] expiryDateFilterEnum = { DateFilterEnum.ASAP, DateFilterEnum.OVERDUE,
			DateFilterEnum.THIS_SUNDAY, DateFilterEnum.THIS_MONDAY, DateFilterEnum.THIS_TUESDAY,
			DateFilterEnum.THIS_WEDNESDAY, DateFilterEnum.THIS_THURSDAY, DateFilterEnum.THIS_FRIDAY,
			DateFilterEnum.THIS_SATURDAY, DateFilterEnum.NEXT_WEEK, DateFilterEnum.SECOND_NEXT_WEEK,
			DateFilterEnum.THIRD_NEXT_WEEK, DateFilterEnum.FOURTH_NEXT_WEEK_AND_NEWER };

	private DateFilterEnum[] getList(String atttributeId) {
		ArrayList returnCopy = new ArrayList();
		DateFilterEnum[] masterList = null;
		// Each date attribute has its own bucket list. Any other attribute uses the full
		// past-and-future list.
		if ("createdDate".equals(atttributeId)) {
			masterList = sentDateFilterEnum;
		} else if ("dueDate".equals(atttributeId)) {
			masterList = dueDateFilterEnum;
		} else if ("expiryDate".equals(atttributeId)) {
			masterList = expiryDateFilterEnum;
		} else {
			masterList = allDateFilterEnum;
		}
		for (int i = 0; i < masterList.length; i++) {
			returnCopy.add(masterList[i]);
		}

		DateFilterEnum[] list = new DateFilterEnum[returnCopy.size()];
		// The result is a fresh array built from the static master list.
		// DistinctAttributeValuesForDates overwrites and nulls entries, which must not change the
		// shared static lists.
		list = (DateFilterEnum[]) returnCopy.toArray(list);
		return list;
	}

	/**
	 * This only writes when location-1, location and location+1 are all inside the array.
	 * Otherwise the list is left unchanged.
	 */
	private void replaceDaysOfWeekWithCurrentValue(int location, DateFilterEnum[] list) {
		if (list != null && list.length > location + 1 && location > 0) {
			list[location - 1] = DateFilterEnum.YESTERDAY;
			list[location] = DateFilterEnum.TODAY;
			list[location + 1] = DateFilterEnum.TOMORROW;
		}
	}

	/**
	 * This nulls at most number entries from start and stops at the array end. The caller drops
	 * null entries from the output.
	 */
	private void setValuesEmpty(int start, int number, DateFilterEnum[] list) {
		if (list != null) {
			int end = start + number;
			for (int i = start; i < list.length && i < end; i++) {
				list[i] = null;
			}
		}
	}

	/**
	 * This maps a date attribute to relative buckets around today. sundayLocation is the index of
	 * THIS_SUNDAY in the chosen list: 1 for createdDate, 2 for dueDate and expiryDate, and 5 for
	 * the full list. For example, on a Wednesday with dueDate, start is 2+3=5. Slots 4, 5 and 6
	 * become YESTERDAY, TODAY and TOMORROW. Then setValuesEmpty(3, 2) clears the Monday slot and
	 * the Tuesday/YESTERDAY slot, because those due days have passed.
	 */
	private List DistinctAttributeValuesForDates(String attributeId, boolean asending, Locale loc, TimeZone tz) {
		int sundayLocation = 5;
		DateFilterEnum[] list = getList(attributeId);
		boolean dueDates = false;
		boolean expiryDates = false;
		if ("createdDate".equals(attributeId)) {
			sundayLocation = 1;
		}
		if ("dueDate".equals(attributeId)) {
			sundayLocation = 2;
			dueDates = true;

		}
		if ("expiryDate".equals(attributeId)) {
			sundayLocation = 2;
			expiryDates = true;
		}

		if (loc == null) {
			loc = Locale.getDefault();
		}
		if (tz == null) {
			tz = TimeZone.getDefault();
		}
		Calendar cal = Calendar.getInstance(tz, loc);
		int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
		int start = sundayLocation;
		switch (dayofweek) {
		case Calendar.MONDAY:
			start = sundayLocation + 1;
			replaceDaysOfWeekWithCurrentValue(start, list);
			break;

		case Calendar.TUESDAY:
			start = sundayLocation + 2;
			replaceDaysOfWeekWithCurrentValue(start, list);
			if (dueDates || expiryDates) {
				// monday is no more due this week.
				setValuesEmpty(sundayLocation + 1, 1, list);
			}
			break;

		case Calendar.WEDNESDAY:
			start = sundayLocation + 3;
			replaceDaysOfWeekWithCurrentValue(start, list);
			if (dueDates || expiryDates) {
				setValuesEmpty(sundayLocation + 1, 2, list);
			}
			break;

		case Calendar.THURSDAY:
			start = sundayLocation + 4;
			replaceDaysOfWeekWithCurrentValue(start, list);
			if (dueDates || expiryDates) {
				setValuesEmpty(sundayLocation + 1, 3, list);
			}
			break;

		case Calendar.FRIDAY:
			start = sundayLocation + 5;
			replaceDaysOfWeekWithCurrentValue(start, list);
			if (dueDates || expiryDates) {
				setValuesEmpty(sundayLocation + 1, 4, list);
			}
			break;

		// Saturday is the last weekday slot, so there is no slot after it. TOMORROW is written
		// into the Sunday slot at the start of the week instead.
		case Calendar.SATURDAY:
			start = sundayLocation + 6;
			list[start - 1] = DateFilterEnum.YESTERDAY;
			list[start] = DateFilterEnum.TODAY;
			// tomorrow is the sunday at the start of the week
			list[sundayLocation] = DateFilterEnum.TOMORROW;
			if (dueDates || expiryDates) {
				setValuesEmpty(sundayLocation + 1, 5, list);
			}
			break;

		// Sunday is the first slot, so YESTERDAY goes into the Saturday slot six places later.
		case Calendar.SUNDAY:
			start = sundayLocation;
			// yesterday is the saturday at the end of the week
			list[start + 6] = DateFilterEnum.YESTERDAY;
			list[start] = DateFilterEnum.TODAY;
			list[start + 1] = DateFilterEnum.TOMORROW;
			break;
		}

		
		int firstDayOfWeek = cal.getFirstDayOfWeek();
		// For Monday-first locales, the six weekday entries shift down one slot and THIS_SUNDAY
		// goes last, so the week reads Monday to Sunday. For due and expiry dates on a Sunday, the
		// whole earlier week has passed, so the six slots are cleared instead of shifted.
		if (firstDayOfWeek == Calendar.MONDAY) {
			if ((dueDates || expiryDates) && dayofweek == Calendar.SUNDAY) {
				// sunday in this week has passed
				setValuesEmpty(sundayLocation, 6, list);
			} else {
				list[sundayLocation] = list[sundayLocation + 1];
				list[sundayLocation + 1] = list[sundayLocation + 2];
				list[sundayLocation + 2] = list[sundayLocation + 3];
				list[sundayLocation + 3] = list[sundayLocation + 4];
				list[sundayLocation + 4] = list[sundayLocation + 5];
				list[sundayLocation + 5] = list[sundayLocation + 6];
			}
			list[sundayLocation + 6] = DateFilterEnum.THIS_SUNDAY;
		} else {
			// sunday is always starting.
			// which is already list[location]
			if (dueDates || expiryDates) {
				// In Sunday-first locales this week's Sunday has already passed on any other day,
				// so the due and expiry lists drop it.
				if (dayofweek != Calendar.SUNDAY) {
					// make the sunday in this week
					// blank, since its already passed.
					list[sundayLocation] = null;
				}
			}
		}

		// A descending order walks the same bucket list backwards. Null slots are skipped in both
		// directions.
		List dates = new ArrayList(list.length);
		int end = list.length;
		if (asending) {
			for (int i = 0; i < end; i++) {
				if (list[i] != null)
					dates.add(list[i].getValue());
			}
		} else {
			for (int i = end - 1; i >= 0; i--) {
				if (list[i] != null)
					dates.add(list[i].getValue());
			}
		}
		return dates;

	}
	/**
	 * @return the memCache
	 */
	public MemCache getMemCache() {
		return memCache;
	}		
	// End API items attachments
}
