/*
 * Gives subclasses the shared services taken from a SingletonsManager (cache, service properties,
 * registrations, sessions and the filter utility), plus helpers that resolve an item's provider
 * connector and fill hollow items and custom attributes. internalGetHollowAndBOAttributes walks
 * every registered provider connector and each system configured for it in the default
 * configuration group. Where a system's properties enable direct custom retrieval, matching items
 * are filled at once; the collection is then queued on the session for a HollowAttributesThread.
 * internalFillHollowAndBOAttributes first populates a hollow item through its provider connector,
 * then fetches each custom attribute source that is not validly cached. Both steps lock on the
 * item and recheck its flags, so concurrent callers do the work once.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.connect.IAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.session.SessionManager;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.core.sort.FilterUtil;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseItemManager {
	
	private static Location location = Location.getLocation( BaseItemManager.class.getName() ) ;
	private static Category category = Category.SYSTEM ;
    
    /**
     * The DC and CSN component names are looked up once per instance from the class loader and
     * passed to every SimpleLogger call as message context.
     */
    private final String DCName = LoggingUtilities.getDcNameByClassLoader( BaseItemManager.class.getClassLoader() );
    private final String CSNName = LoggingUtilities.getCsnComponentByDCName( DCName );
 	/**
 	 * Trace and warning levels are read once at construction, so a later change of log severity
 	 * does not affect instances already created.
 	 */
 	private final boolean bTraceInfo = location.beDebug();
	private final boolean bLogWarning= location.beWarning();

	
	/**
	 * All shared services are final and set only by the constructor from the SingletonsManager;
	 * subclasses use them directly.
	 */
	protected final CacheManager cacheManager;
	protected final ServicePropertiesManager spManager ;
	protected final FilterUtil filterUtil;
	protected final Registrations registrations;
	protected final SessionManager sessionManager;
	
    
	protected BaseItemManager(SingletonsManager manager) {
        cacheManager = manager.getCacheManager();
        sessionManager = manager.getSessionManager();
        spManager = manager.getServicePropertiesManager();
        // FilterUtil comes from its own getInstance rather than from the SingletonsManager.
        filterUtil = FilterUtil.getInstance();
        registrations = manager.getRegistrations(); 
	}
	

    
    /**
     * Returns null for a null item, but throws NO_REGISTRATION_FOUND, carrying the item's
     * connector id, when no provider connector is registered under that id.
     */
    protected final IProviderConnector getProviderConnectorForItem(Item item) throws UWLException
    {
    	if (item == null)
    		return null;
    	
        IProviderConnector ret =  registrations.getProviderConnector( item.getConnectorId());
        
        if (ret == null)
        	throw new UWLException( ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND, item.getConnectorId() );
        
        return ret;
        
    }
    
    /**
     * Same lookup without the exception: it returns null both for a null item and for an
     * unregistered connector id, so callers must check the result.
     */
    protected final IProviderConnector getProviderConnectorForItemNoException(Item item) 
    						{
	    if( item == null)
	    	return null;
	    
	    IProviderConnector ret = registrations.getProviderConnector( item.getConnectorId());
	    
	    return ret;
    }
    
    
    
	/**
	 * Updates the Provider attributes of all given hollow items in the list.
	 */
	protected final void internalGetHollowAndBOAttributes(UWLContext context , ItemCollection items)
	{

	    // The session obtained from the context supplies the configuration, the pending-job queue
	    // and the background thread state used below.
	    UWLSession session = TaskUtils.contextToSession(context);
		
		
 		// A diagnostic pass only, run when debug tracing is on: each item's hollow state is traced
 		// and also logged at INFO level.
 		if (bTraceInfo){
    		int size = items.size();
    		for(int i = 0; i < size; i++) {
    			Item one = items.get(i);
    			if (one.isHollow())
    			{
    				location.debugT(" item with extl id" + one.getExternalId()+ " is hollow");
    	 			SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName,
    	 					"EB.uwl.cr0013", " item with extl id {0} is hollow", new Object[]{one.getExternalId()});
    			} else{
    				location.debugT(" item with extl id" + one.getExternalId()+ " is not hollow");
    	 			SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName,
						"EB.uwl.cr0011", " item with extl id {0} is not hollow", new Object[]{one.getExternalId()});
    			}
    		}
 		}
 		
 		
 		IPropertiesManager.SystemProperty sysProp =null;
 		boolean customRetrieval;
 		List prop=null;
		
		IProviderConnector[] connectors = registrations.getRegisteredProviderConnectors();
		
		// Without registered connectors nothing can be filled; the warning is logged even when
		// debug tracing is off.
		if( connectors == null)
		{
			if (bTraceInfo)
				location.debugT("No registered connector found");
 			SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName,
				"EB.uwl.cr0007", "No registered connector found", new Object[0]);
			return;
		}
		
		
		
		
		
		// A null connector array is logged and ends the method above, so the loop below only
		// runs with registered connectors.
		if (items != null){
				/* for all connectors */
				for(int i = 0; i < connectors.length; i++) {
					IProviderConnector connector = connectors[i];
					String connectorID = connector.getId();

					// The system list is always taken from the default configuration group,
					// whatever group the context uses.
					ConfigurationGroup g = spManager.getConfigurationGroup(ServicePropertiesManager.DEFAULT_CONFIG_GROUP);
					String[] systemID = g.getSystemsForConnector(connectorID);

					
					for(int j=0; j < systemID.length; j++) {
						
						// Only the first entry of the returned property list is used as the
						// system's properties.
						prop = spManager.getSystemProperties(connectorID, systemID[j]);
     	 				sysProp = (IPropertiesManager.SystemProperty) prop.get(0);
						
						if(sysProp != null){
 		    				// A null DirectCustomRetrieval setting counts as false, so such
 		    				// systems skip the immediate fill and only queue the items.
 		    				customRetrieval = sysProp.getDirectCustomRetrieval() == null ? false : sysProp.getDirectCustomRetrieval().booleanValue();
 		    				if (customRetrieval){
								UWLConfigurationManager config = session.getConfig();
					            int size = items.size();
					    		for(int k = 0; k < size; k++) {
					    				Item one = items.get(k);
					    				// Only items whose system id equals the current system are
					    				// filled here, and they are filled with okToConnect set to
					    				// true.
					    				if (systemID[j].equals(one.getSystemId())) 
					    			{
					    			internalFillHollowAndBOAttributes(one , context, session, config,true);
					    			// The flag is set after the fill so later calls skip the
					    			// custom-attribute step for this item.
					    			one.internalSetBOAttributesFilled(true);
 		    						if (bTraceInfo)
					            		location.debugT(" Getting costum attributes for item with external ID " + one.getExternalId());
 		 			 				SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName,
 		 			 						"EB.uwl.cr0006", "Getting costum attribures for item with external ID {0}", new Object[]{one.getExternalId()});
					    				}

					    		}
     		    				
 		    				}
 		    				// The whole collection is queued for each system whose properties were
 		    				// found, whether or not custom retrieval ran; the session's
 		    				// isThreadRunning result decides whether a new HollowAttributesThread
 		    				// is started.
 		    				session.addPendingJob(items);
 		    				if (!session.isThreadRunning())
				    		{			
				    			HollowAttributesThread t = new HollowAttributesThread(context, session,this);
				    			t.start();
				    		}					
						}
					}
				}			
		}
	}
	
	
	
	/**
	 * Returns the items whose cached custom attributes are missing or no longer valid.
	 */
	protected List filterForItemsThatHaveCustomAttributesOutDated( UWLContext context, List items )
	{
		// Each item is added at most once, because the inner loop stops at its first custom
		// attribute source without a valid cache entry. Items whose type defines no custom
		// attributes are never returned. Example: a type with sources A and B, A cached validly
		// and B not, adds the item once.
		List ret = new ArrayList();
	    UWLSession session = TaskUtils.contextToSession(context);
	    UWLConfigurationManager config = (UWLConfigurationManager)TaskUtils.contextToConfig(context);
		int size = items.size();
        for (int i = 0 ; i < size; i++){
        	Item one = (Item)items.get(i);
	    	 CustomAttributes[] boas = config.getCustomAttributes(one.getItemType());
	    	 
	    	 if (boas == null || boas.length == 0) continue;
	    	 for(int j = 0; j < boas.length ; j++){
	    		CustomAttributes attributes = boas[j];
	    		if (cacheManager.validBoAttrsCacheExists(session, attributes , one) == false){
		    		ret.add(one);
		    		break;
	    		}
	    	 }
         }
        return ret;
	}
	
	
	
	
	/**
	 * Calling the Provider to get the atrributes of an hollow item and the connectors.
	 * 
	 * @param item
	 * @param context
	 * @param session
	 * @param config
	 * @param okToConnect
	 */

	protected final void internalFillHollowAndBOAttributes(Item item , UWLContext context, 
								UWLSession session, UWLConfigurationManager config,boolean okToConnect)
    {
    	
	    // Step one runs only for a hollow item when connecting is allowed; step two, below, runs
	    // in every case.
	    if (item.isHollow() && okToConnect){
	    	
	    	IProviderConnector connector = getProviderConnectorForItemNoException(item);
	    	
	    	if (connector == null){
	    		
	    		if(bLogWarning)
	    			location.debugT(" No Connector found for :"+item.getConnectorId());
	    				
	    	}else{
	    		// Locking on the item and checking again keeps two threads from calling
	    		// populateHollowItem for the same item twice.
	    		synchronized (item) {
	    			// check again
	    			if (item.isHollow()){
	    				// call
	    	    		if( location.beDebug() ) Logger.beginSubComponentMonitoring(context,"EP:KM:UWL.service.getItemByUwlId.boattrs.hollow");
	    				
	    	 			try {
	    					// A connector failure is logged and swallowed; the item is still
	    					// marked not hollow below, so this method does not retry a failed
	    					// population.
	    					connector.populateHollowItem( context, item );
	    				} catch (Exception e) {
	    					Logger.logException( location, Logger.ITEMS,e);
	    					
	    					if(bLogWarning)
	    						location.debugT(" failed to get hollow attributes for item with id: "+item.getInternalId());
	    				}
	    				
	    				item.setHollow(false);
	    				
	    				//and update cache.
	    				boolean bret = cacheManager.onItemUpdated(item);
	    				
	    				if (bret == false && bLogWarning)
	    					location.debugT(" Unable to save hollow updated item :"+item.getInternalId());
	    				
	    		    	if( location.beDebug() )Logger.endSubComponentMonitoring(context,"EP:KM:UWL.service.getItemByUwlId.boattrs.hollow");
	    		    }
	    		}  // only Hollow
	    	}
	    }
	    
	    //Get custom Attributes
	    if (item.internalIsBOAttributesFilled())
	    	return;
	    
	    // Types with no custom attributes are flagged as filled at once, so later calls return at
	    // the earlier check without reading the configuration.
	    CustomAttributes[] boas = config.getCustomAttributes(item.getItemType());
	    
    	if (boas == null || boas.length ==0)
    	{
            if (bTraceInfo) location.debugT(" No Custom Attributes defined for"+item.getItemType());
	    	item.internalSetBOAttributesFilled(true);
	    	return;
	    }else{
	            if (bTraceInfo) location.debugT(" Business Object Attributes found for item type="+item.getItemType());
	    }

	    
	    
	    // The filled flag is checked again under the item lock because another thread may have
	    // finished filling between the first check and this point.
	    synchronized (item) {
    	
	    	// check again
	    	if (item.internalIsBOAttributesFilled())
		    	return;
    	
	    	/* for all custom attribute sources */
			int len = boas.length;
	    	
    		Logger.beginSubComponentMonitoring(context,"EP:KM:UWL.service.getItemByUwlId.boattrs.connectors");
	    	for (int i=0; i < len; i++){
	    		
	    		CustomAttributes boa = boas[i];
	    		String source= boa.getSource();
	    		// When okToConnect is false nothing is done per source, yet the item is still
	    		// flagged as filled after the loop.
	    		if (okToConnect){
	    				// A valid cache entry fills the item from the cache; only when that fails
	    				// are the cached rows for this source cleared and the source queried.
	    				boolean success = cacheManager.validateAndFillBoAttributes(item, boa, session);
	    				
	    				if (success == false){
	    					
	    					try {
								cacheManager.clearBOAttributesForItem(item, boa);
							} catch (SQLException sqlEx) {
			    				logItem(" failure in deleting Custom attribute for bo source:",sqlEx,item);
							}
	    					
	    					
	    					
	    					// The source name selects the attribute access connector; if none is
	    					// registered the source is only traced and skipped.
	    					IAttributeAccessConnector iaa = registrations.getAttributeAccessConnector(source);
	    					if (iaa == null){
	    						location.debugT(" No BO Access Connector found for source="+source);
	    					}else{
	    						// The object id holder "externalObjectId" takes the item's
	    						// external object id; any other non-empty holder is read as an
	    						// item attribute through filterUtil. A result that is not a String
	    						// leaves strObjId null, and the connector is still called with
	    						// null.
	    						String objectId=boa.getObjectIdHolder();
	    						Object objId = null;
	    						if (objectId != null && objectId.length() > 0){
	    							if ("externalObjectId".equals(objectId))
	    								objId = item.getExternalObjectId();
	    							else
	    								objId = filterUtil.getItemAttributeValue(item,objectId);
	    							if (bTraceInfo)
	    								location.debugT(" ExternalObjectId for " + objectId+" is " + objId);
	    						}
	    						String strObjId = null;
	    						if (objId instanceof String){
	    							strObjId= (String)objId;
	    						}else{
	    							if (bLogWarning)
	    								logItem(" No Object Id found for : Source ="+source+" : ObjectId="+objectId, null, item);
	    						}
	    						
	    	    				Logger.beginSubComponentMonitoring(context,"EP:KM:UWL.servicegetItemByUwlId.boattrs.connectors."+source);
	    						Map attrs = null;
	    						
								try {
									// An exception here is logged only when warnings are enabled,
									// and attrs stays null, which is then handled like an empty
									// result.
									attrs = iaa.getAttributes(context, item,boa.getObjectType(), strObjId, boa);
								} catch (Exception e) {
				    				if (bLogWarning)
				    					logItem(" failure in getting Custom attributes for bo source:"+boa.getSource(),e, item);
								}
	    						Logger.endSubComponentMonitoring(context,"EP:KM:UWL.servicegetItemByUwlId.boattrs.connectors."+source);
	    						
	    						// Only a non-empty result is added to the item and cached; a cache
	    						// failure is logged and does not remove the attributes already
	    						// added to the item.
	    						if( attrs != null && attrs.size() > 0 ){
	                                item.addAttributes(attrs);
	    		    				try {
										cacheManager.onBOAttributesRetreived(item, attrs, boa);
									} catch (SQLException e) {
					    				if (bLogWarning)
					    					logItem(" failure in caching attributes for bo source:"+boa.getSource(),e, item);
									}
	    						}
	    						else{
		    	    				   	if(bLogWarning)
					    			    	location.debugT(" No Custom attributes returned");
	    						}
	    					}
	    					
	    				}  // not success
	    				
				}


	    	} // for bosources       
	    	Logger.endSubComponentMonitoring(context,"EP:KM:UWL.service.getItemByUwlId.boattrs.connectors");
	    	// Set under the lock after all sources, whether or not any of them returned data.
	    	item.internalSetBOAttributesFilled(true);
	    } // sync
		
    }
	
	/**
	 * The exception is logged whatever the warning level; the trace line listing the item's ids,
	 * connector, system and user is written only when warnings are enabled.
	 */
	private void logItem(String mesg, Exception ex ,Item item)
	{
		if (ex != null)
		Logger.logException( location, Logger.ITEMS,ex);
		
		if (bLogWarning)
		{
			if (ex != null)
				location.debugT(mesg+" for item id="+
					item.getInternalId()+
					" from Connector="+item.getConnectorId()+
					" from system "+ item.getSystemId()+
					" for user "+item.getUserId()+
					" for external id "+item.getExternalId()+
					" for external Object id"+item.getExternalObjectId());
			else
				location.debugT(mesg+" for item id="+
						item.getInternalId()+
						" from Connector="+item.getConnectorId()+
						" from system "+ item.getSystemId()+
						" for user "+item.getUserId()+
						" for external id "+item.getExternalId()+
						" for external Object id"+item.getExternalObjectId());
			
		}
	}
	
}
