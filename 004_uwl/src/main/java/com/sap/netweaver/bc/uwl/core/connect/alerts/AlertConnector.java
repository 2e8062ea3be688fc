/*
 * Turns alerts held in an R/3 backend into UWL items and runs the related backend calls: long
 * text, recipients, attachments and category subscription. getItems and the public getItem pass a
 * backend function name and alternating name/value parameters to readAlertInbox. It opens a
 * Transaction, reads the returned table or structure, and builds hollow items through the private
 * getItem, keeping only one category when one is requested. populateHollowItem later adds
 * recipients and attachment headers and clears the hollow flag. postItemRetrievalProcessing
 * renames backend attributes on items handed in per user, and the action methods use the backend
 * release, the item status and the recipient counts to decide which actions stay available.
 */
package com.sap.netweaver.bc.uwl.core.connect.alerts;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IAlertConnector;
import com.sap.netweaver.bc.uwl.core.connect.abap.OptimizedRetriever;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.core.um.UserManagementMap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IAbstractRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.ArrayList;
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

import javax.resource.cci.MappedRecord;

public final class AlertConnector extends OptimizedRetriever implements IAlertConnector {

	/**
	 * Shared by every instance for debug tracing; the debug checks in getItemRecipients and the
	 * subscription methods query it on each call.
	 */
	private static Location location = Location.getLocation(AlertConnector.class.getName());
	
	/**
	 * Read once per instance, so a log level change after construction does not affect the checks
	 * that use this field.
	 */
	private final boolean bDebug = location.beDebug();

	/**
	 * Maps item types to backend categories and supplies per-category priorities; getItems
	 * refreshes it for the system before any lookup.
	 */
	private final CategoryCache categoryCache = CategoryCache.getInstance();

	private final Mapping mapping = Mapping.getInstance();

	private final R3Mapping r3Mapping = R3Mapping.getInstance();
	/**
	 * Action handler built in the constructor with this connector and the push channel;
	 * getActionHandler hands it out only for the id "ProviderActionHandler".
	 */
	private final AlertActionHandler ah;

	/**
	 * Used by getAllPortalUsers to translate backend user names into portal user ids.
	 */
	private static UserManagementMap umMap = UserManagementMap.getInstanceIntl();
	
	/**
	 * Taken from the bootstrap; supportsOptimization reads optimized-pull settings from it, and
	 * the subscription lookup reads the connector's systems for the user from it.
	 */
	private final IPropertiesManager spManager;
	
	private final BootStrap bootstrap;

	/**
	 * True for the all-types value or a match against "uwl.alert"; any other type makes getItems
	 * return null.
	 */
	public boolean supportsItemType(final String itemType) {

		return ItemType.isAllTypes(itemType) || ItemType.matchType(itemType, "uwl.alert");
	}
	
	public String getId(){
	    
	    return "AlertConnector";
	}

	public AlertConnector(BootStrap spm){
	    // The bootstrap must be assigned first because the next two lines read from it.
	    bootstrap = spm;
	    spManager = bootstrap.getPropertiesManager();
	    ah = new AlertActionHandler(this, bootstrap.getPushChannel());
	}

	/**
	 * This method builds items from a R/3 system based on a query param
	 * @see com.sap.netweaver.bc.uwl.connect.IConnector#getItems(UWLContext, java.lang.String, ConnectorFilter, java.lang.String)
	 */
	public ConnectorResult getItems(final UWLContext context, final String itemType, final ConnectorFilter qp,
			final String system) throws ConnectorException {

		// An unsupported type yields null, not an empty result.
		if (supportsItemType(itemType) == false) {

			return null;
		}

		// Refreshing before itemTypeToCategory keeps the category lookup below in step with the
		// backend.
		categoryCache.checkForUpdates(system, context);

		String backendUser = r3Mapping.convertToValidR3User(context.getUser(), system);

		// readAlertInbox reads this list in name/value pairs, so names and values must be added
		// alternately.
		List inputParams = new ArrayList();
		inputParams.add("IP_UNAME");
		inputParams.add(backendUser);
		String itemTypeRetrieved = "uwl.alert";
		String category = null;

		// For any requested type other than plain "uwl.alert", the cache resolves a backend
		// category. If it finds one, only alerts of that category are kept and the result is
		// labelled with the requested type; otherwise category stays null, every alert is
		// returned, and the label stays "uwl.alert".
		if ("uwl.alert".equals(itemType) == false) {
		    
			category = categoryCache.itemTypeToCategory(itemType, system);
		}
		
		if (category != null) {
		    
			itemTypeRetrieved = itemType;
		}

		List items = readAlertInbox(system, "SALRT_GET_ALERTS_FOR_USER", inputParams, "ET_ALERTS", category, context);
		// The status always reports success; backend failures surface as ConnectorException from
		// readAlertInbox instead.
		ProviderStatus status = new ProviderStatus(true, system, "AlertConnector");
		
		ConnectorResult oneResult = ConnectorResult.createSnapshotResult(items, status);
		
		oneResult.setItemTypeRetreived(itemTypeRetrieved);
		
		return oneResult;
	}

	/**
	 * This method fills in the recipients and attachment headers of an item
	 * and marks it as no longer hollow.
	 * 
	 * @see IConnector#populateHollowItem(UWLContext, Item)
	 */
	public boolean populateHollowItem(final UWLContext context, final Item item) throws ConnectorException {

		// Recipients are fetched first; if that call throws, no attachments are read and the item
		// keeps its hollow flag.
		getItemRecipients(context, item);

		Attachment[] ah = getAttachmentHeaders(context, item);
		item.setAttachments(ah);
		// Replaces the placeholder count of 1 that postItemRetrievalProcessing puts on items with
		// no attachments.
		item.setAttachmentCount(ah.length);
		item.setHollow(false);

		return true;
	}

	/**
	 * This method retrieves the Long Text for an alert from a R/3 system
	 */
	public String getDescription(final Item item, final UWLContext context) throws ConnectorException {

		// The external id is the alert GUID the backend expects as IP_GUID.
		String extlId = item.getExternalId();
		String systemId = item.getSystemId();
		String backendUser = r3Mapping.convertToValidR3User(context.getUser(), systemId);
		Transaction conn = new Transaction(systemId, context);

		String ret = null;
		try {
			// executeFunction takes no input argument, so the parameters reach the backend through
			// the record obtained from createInput on the same Transaction.
			MappedRecord inputParameters = conn.createInput();
			inputParameters.put("IP_GUID", extlId);
			inputParameters.put("IP_UNAME", backendUser);

			MappedRecord opList = conn.executeFunction("SALRT_GET_LONG_TEXT");

			// The long text is stored on the item as a side effect and also returned; either may
			// be null if the backend sends no EP_TEXT.
			ret = (String) opList.get("EP_TEXT");

			item.setDescription(ret);

		} finally {
			// Ending in finally releases the Transaction even when the function call throws.
			conn.end();
		}
		
		return ret;
	}

	public Attachment[] getAttachmentHeaders(final UWLContext context, final Item item) throws ConnectorException {

		String ipGuiId = item.getExternalId();
		// AlertAttachConnector returns the attachments for the alert; an empty list yields a
		// zero-length array.
		List allAttData = AlertAttachConnector.getInstance().getAlertActivities(context, item);

		int numAtt = allAttData.size();

		if(bDebug){ location.debugT("Number of attachments for item <" + ipGuiId + ">: " + numAtt); }
		Attachment[] resultAttachments = new Attachment[numAtt];
		// The array is sized exactly, so toArray fills it in place; the list elements must be
		// Attachments or toArray throws ArrayStoreException.
		allAttData.toArray(resultAttachments);
		return resultAttachments;
	}

	private String assignItemType(UWLContext context, IUWLConfigurationManager configMgr, Item item){
	    
	    // The configured item type takes precedence; only when configuration yields null is the
	    // type derived from the backend category id and system.
	    String it = bootstrap.computeItemTypeIdForItem(context, configMgr, item);
	    
	    if(it == null){
		    it = Utils.categoryIdtoItemType(item.getExternalType(), item.getSystemId());
	    }
	    
		// The type is stored on the item and also returned to the caller.
		item.setItemType(it);
		
		return it;
	}
	
	private List readAlertInbox(String systemId, String r3Function, List inpParams, String expTableName,
			String catToRetrieve, UWLContext context) throws ConnectorException {

		Transaction conn = new Transaction(systemId, context);

		// A null or empty parameter list means no input record is created and the function runs
		// without parameters.
		int size = inpParams == null ? 0 : inpParams.size();
		IAbstractRecord resultingItems = null;
		MappedRecord out = null;
		try {
			if(size != 0){
			    
				MappedRecord input = conn.createInput();
				// parameters come as alternating name/value pairs
				for (int i = 0; i < size; i += 2) {

					Object key = inpParams.get(i);
					Object value = inpParams.get(i + 1);
					input.put(key, value);
				}
			}

			out = conn.executeFunction(r3Function);
			// expTableName may name a table (a record set) or a single structure; both are read
			// through IAbstractRecord.
			resultingItems = (IAbstractRecord) out.get(expTableName);
		} finally {
			conn.end();
		}
		// Collections.EMPTY_LIST is immutable, so callers must not add to the result in this case.
		if (resultingItems == null) {
			return Collections.EMPTY_LIST;
		}

		if (resultingItems instanceof IRecordSet) {
			try {
				// first() detects an empty table, so the method returns before the time zone and
				// configuration lookups.
				if (((IRecordSet) resultingItems).first() == false) {
					return Collections.EMPTY_LIST;
				}
			} catch (com.sapportals.connector.ConnectorException ce) {
				// just to get the linked Exception, the
				// root cause
				throw new ConnectorException(ce.getLinkedException());
			}
		}

		List items = new ArrayList();
		// Backend dates and times are local to the backend system; this zone converts them in the
		// private getItem.
		TimeZone r3timeZone = R3SystemInfo.getTimeZone(systemId, context);
		IUWLConfigurationManager configMgr = bootstrap.getConfigurationManager(context);
		// A non-null category means rows of any other category are dropped by the private getItem.
		boolean checkForCagegory = catToRetrieve != null;

		try {
			if (resultingItems instanceof IRecordSet) {

				((IRecordSet) resultingItems).beforeFirst();
				while (((IRecordSet) resultingItems).next()) {
					Item anItem = getItem(resultingItems, checkForCagegory, catToRetrieve, r3timeZone, systemId,
							context, configMgr);

					// Null marks a row filtered out by category.
					if (anItem != null) {
						items.add(anItem);
					}
				}
			} else {
				// A single structure, such as the ES_DATA result of a single-alert read, is
				// treated as one row.
				Item anItem = getItem(resultingItems, checkForCagegory, catToRetrieve, r3timeZone, systemId, context,
						configMgr);

				if (anItem != null) {

					items.add(anItem);
				}
			}
		} catch (com.sapportals.connector.ConnectorException ce) {
			// just to get the linked Exception, the root
			// cause
			throw new ConnectorException(ce.getLinkedException());
		}
		
		return items;
	}
	
	/**
	 * This method reads a single alert from the backend and populates it.
	 */
	public Item getItem(UWLContext ctx, String systemId, String externalId) throws ConnectorException {
		
		// Reads one alert by GUID with SALRT_GET_ALERT_DATA and no category filter, then fills it
		// fully, so the returned item is not hollow; null when the backend returns nothing.
		if (bDebug) {
			Logger.traceItem(location, externalId, systemId,
					 "getItem(): Start getting this item from backend");
		}
		
        Item refreshedItem = null;
        List inputParams = new ArrayList();
        
        inputParams.add("IP_GUID");
        inputParams.add(externalId);
        List items = readAlertInbox(systemId, "SALRT_GET_ALERT_DATA", inputParams, "ES_DATA", null, ctx);
        
        // Only the first item counts; the ES_DATA read yields at most one through the
        // single-structure path.
        if(items.size()>0){refreshedItem = (Item)items.get(0);}
		
		if(refreshedItem != null){
			populateHollowItem(ctx, refreshedItem);
		}
		
		return refreshedItem;
	}

	/**
	 * This method gets the R/3 recipients of the alert
	 */
	private void getItemRecipients(final UWLContext context, final Item item) throws ConnectorException {

		String ipGuiId = item.getExternalId();
		
	    if (location.beDebug()) location.debugT("Executing AlertConnector.getItemRecipients constructor on item: " + ipGuiId);

	    Transaction conn = new Transaction(item.getSystemId(), context);

		IRecordSet alertRecipients = null; 
		try
		{
			MappedRecord inputParams = conn.createInput();
	  
			inputParams.put("IP_GUID", ipGuiId);
			
			if (location.beDebug()) location.debugT("Executing function: SALRT_GET_RECIPIENTS on system: " + item.getSystemId());
			
			MappedRecord output = conn.executeFunction("SALRT_GET_RECIPIENTS");
			alertRecipients = (IRecordSet)output.get("ET_RECIPIENTS");
		}finally
		{
			conn.end();
		}

		// If the table is missing, no attributes are added, so RECIPIENT stays absent and
		// isDeclineValid sees null.
		if (alertRecipients != null)
		{
	        // Sets drop duplicates when several backend users map to the same portal user; array
	        // order is not defined.
	        Set portalUsers = new HashSet();
	        Set r3Users = new HashSet();
	        Set escalationPortalUsers = new HashSet();
	        String systemId = item.getSystemId();
	        
		    try 
		    {
			    alertRecipients.beforeFirst();
			    while (alertRecipients.next())
			    {
			    	String r3User = alertRecipients.getString("UNAME");
			    	r3Users.add(r3User);

			    	String escal = alertRecipients.getString("ESCAL");
			    	
			    	// Only the exact value "X" marks an escalation recipient.
			    	boolean escalation = (escal != null && escal.equals("X"));
		
			    	List mappedUsers = getAllPortalUsers(r3User, systemId);
			    	
			        portalUsers.addAll(mappedUsers);
			    	if(escalation){
			    		escalationPortalUsers.addAll(mappedUsers);
			    	}
			    }
			    
		    } catch (com.sapportals.connector.ConnectorException ce) {
				throw new ConnectorException(ce.getLinkedException());
			}
		    
		    if (location.beDebug()) location.debugT("Recipients successfully retrieved at AlertConnector.getItemRecipients for item: " + ipGuiId);
		    
		    String[] users = new String[portalUsers.size()];
		    users = (String[]) portalUsers.toArray(users);
	    	Attribute attr = Attribute.createAttribute("recipients", users, true);
	        item.addAttribute(attr);
	        
	        String[] users1 = new String[r3Users.size()];
	        users1 = (String[]) r3Users.toArray(users1);
	        Attribute attr2 = Attribute.createAttribute("RECIPIENT", users1);
	        item.addAttribute(attr2);
	        
	         // The escalation attribute is added only when at least one escalation recipient
	         // exists.
	         if(escalationPortalUsers.size()!=0){
		    	String[] escalationUsers = new String[escalationPortalUsers.size()];
		    	escalationUsers = (String[]) escalationPortalUsers.toArray(escalationUsers);

		    	Attribute attr1 = Attribute.createAttribute("ESCALATIONRECIPIENT", escalationUsers, true);
		        item.addAttribute(attr1);
	        }
	        
		}
		else if (location.beDebug()) location.debugT("No Recipients retrieved at AlertConnector.getItemRecipients for item: " + ipGuiId);
	}
	
    public IActionHandler getActionHandler(String actionHandlerId)
    {
        if ("ProviderActionHandler".equals(actionHandlerId))
        {
            return ah;
        }
        return null;
    }
    
    /**
	 * @see IConnector#isActionValidForItem(UWLContext, Item,
	 *      com.sap.netweaver.bc.uwl.config.Action)
	 */
    public boolean isActionValidForItem(UWLContext ctx, Item item, Action action) {

        // Only reserve, decline and replace have restrictions; every other action is valid for
        // every alert.
        String name = action.getName();

        if ("reserve".equals(name) == false && "decline".equals(name) == false
                && "replace".equals(name) == false) {

            return true;
        }

        try {
            // These three actions need the SALERT_PROCESSOR_API function module on the backend; if
            // the lookup fails with UWLException, the catch below reports the action as invalid.
            boolean newRelease = R3SystemInfo.hasFunctionModule(item.getSystemId(),
                    "AlertConnector", "SALERT_PROCESSOR_API");

            if (newRelease == false) {
                return false;
            }
            StatusEnum status = item.getStatus();
            // An alert already in progress cannot be reserved, and a new one cannot be replaced.
            if (StatusEnum.INPROGRESS == status && "reserve".equals(name)) {
                return false;
            
            }
            if (StatusEnum.NEW == status && "replace".equals(name)) {
            	return false;
            }
            
            	//System does not allow Declining if there is only one recipient  
            if ("decline".equals(name) && isDeclineValid(ctx, item)==false) {

                return false;

            }
            return true;
        } catch (UWLException ce) {

            return false;
        }

    }

	public Map getAllActionsForItem(final UWLContext ctx, final Map currentActions, final Item item) {

		// Edits the given map in place and returns the same map; a failed function-module lookup
		// leaves newRelease false, which removes all three restricted actions.
		boolean newRelease = false;

		try {
			
			newRelease = R3SystemInfo.hasFunctionModule(item.getSystemId(), "AlertConnector", "SALERT_PROCESSOR_API");

			
		} catch (UWLException ce) {
			// default is <false>
		}

		if (newRelease == false) {
			
			currentActions.remove("reserve");
			currentActions.remove("decline");
			currentActions.remove("replace");
			
		}else{
			
				// Status is compared with compareTo; INPROGRESS drops reserve and NEW drops
				// replace, and any other status keeps both.
				if(item.getStatus().compareTo(StatusEnum.INPROGRESS) == 0){
					
					currentActions.remove("reserve");
				}else if(item.getStatus().compareTo(StatusEnum.NEW) == 0){
					
					currentActions.remove("replace");
				}
			//System does not allow Declining if there is only one recipient  
			if (isDeclineValid(ctx, item)==false) {

				currentActions.remove("decline");

			}
		}
		return currentActions;
	}

	public boolean isItemValid(UWLContext ctx, Item item) {
		return true;
	}

	
	/**
	 * @see IConnector#supportsCacheClearance(java.lang.String)
	 */
	public boolean supportsCacheClearance(final String system) {

		return true;
	}
	
	
	/**
	 * @see OptimizedRetriever#getObjectClassForOptimizedPull(String)
	 */
	public String getObjectClassForOptimizedPull(final String system) {
		// Backend class name the inherited optimized pull uses for this connector.
		return "CL_ALERT_UWL_ITEM_PROVIDER";
	}

	
	public boolean supportsOptimization(String system, String itemType) {

		// Optimization needs backend support and the properties manager setting for this
		// connector; when an item type is given it must also match "uwl.alert". Example: both
		// settings true with a null item type returns true, and with a type that does not match it
		// returns false.
		boolean backendSupported = BackendInfo.supportDeltaOptPullForAlerts(system);

		if (backendSupported == false) {

			return false;
		}
		boolean ret = spManager.supportsOptimizedPull(system, getId());
		
		if(ret && itemType!=null){
			boolean isAlerts = ItemType.matchType(itemType, "uwl.alert");
			return isAlerts;
		}
		
		return ret;
	}

	public void postItemRetrievalProcessing(String system, Map allItemsMultiUsers) {

		// Values are ItemCollections, one per user; keys are not read.
		if (allItemsMultiUsers.isEmpty() == false) {

			IUWLConfigurationManager configManager = bootstrap.getConfigurationManager(null);
			// A fresh context with a fixed locale is used only for item type assignment at the end
			// of the loop.
			UWLContext ctx = new UWLContext();
			ctx.setLocale(Locale.US); // should not matter here

			Iterator iter = allItemsMultiUsers.entrySet().iterator();
			while (iter.hasNext()) {

				Map.Entry eachUserItems = (Map.Entry) iter.next();

				ItemCollection items = (ItemCollection)eachUserItems.getValue();
				int numItems = items.size();
				for (int i = 0; i < numItems; i++) {
				    
					Item anItem = items.get(i);
					
					Date dueDate = anItem.getDueDate();
					
					// Expiry mirrors the due date, and the creator is cleared on every item.
					anItem.setExpiryDate(dueDate);
					anItem.setCreatorId(null);
					
					String systemId = anItem.getSystemId();
					
					// The backend CATEGORY attribute is renamed to "alertcategory"; without it,
					// the external type (the category id) is used.
					Attribute catAttr = anItem.getAttribute("CATEGORY");
					
					String catDescr = anItem.getExternalType();
					if(catAttr!=null){
						 catDescr = catAttr.getStringValue();
						 anItem.removeAttribute("CATEGORY");		 
					}
					anItem.addAttribute(Attribute.createAttribute("alertcategory", catDescr));
					
					Attribute escal = anItem.getAttribute("ESCALATED");
					
					// Assumes ESCALATIONRECIPIENT accompanies ESCALATED, holding one backend user.
					// It is replaced by that user's portal ids, or left removed if none result.
					if(escal!=null){
						anItem.setEscalated(true);		
						
						String escalUser  = anItem.getAttribute("ESCALATIONRECIPIENT").getStringValue();
						anItem.removeAttribute("ESCALATED");
						anItem.removeAttribute("ESCALATIONRECIPIENT");
						
                    	Set escalationPortalUsers = new HashSet();
				    	List mappedUsers = getAllPortalUsers(escalUser, systemId);
				    	
				    	escalationPortalUsers.addAll(mappedUsers);
				    
				        
                        if(escalationPortalUsers.size()!=0){
	                    	String[] escalationUsers = new String[escalationPortalUsers.size()];
	                    	escalationUsers = (String[]) escalationPortalUsers.toArray(escalationUsers);

	                    	Attribute attr1 = Attribute.createAttribute("ESCALATIONRECIPIENT", escalationUsers, true);
	                        anItem.addAttribute(attr1);
                        }
                        
					}
					
					// Descriptions whose backend length is over 1024 are removed from the item:
					// "1500" clears it and "800" keeps it. The value must parse as an int, or
					// NumberFormatException propagates.
					Attribute descrLengthAtt = anItem.getAttribute("LONGTEXTLENGTH");
					if(descrLengthAtt!=null){
						String descrLength  = descrLengthAtt.getStringValue();
						int len = Integer.parseInt(descrLength);
						if(len>1024){
							anItem.setDescription(null);
						}
						anItem.removeAttribute("LONGTEXTLENGTH");
					}
					
	                anItem.removeAttribute("SHORTTEXT");
	                
	                // TITLE is renamed to "alerttitle", and an empty string is used when TITLE is
	                // absent.
	                Attribute titleAtt = anItem.getAttribute("TITLE");
	                String title = "";
	                if(titleAtt!=null){
	                    title  = titleAtt.getStringValue();
	                    anItem.removeAttribute("TITLE");
	                }
	                anItem.addAttribute(Attribute.createAttribute("alerttitle", title));
	                
	                // RECIPIENT may be a single String or a String[] and is kept as is, since
	                // isDeclineValid reads it. Its users are mapped to portal ids in "recipients",
	                // which is added only when non-empty.
	                Object recipients = anItem.getAttributeValue("RECIPIENT");
	                if(recipients!=null){
	                	Set  portalUsers = new HashSet();
	                	List recip = getRecipientsList(recipients);
	                	Iterator it = recip.iterator();
	                	while(it.hasNext()){
	                		String user =(String) it.next();
	                        List mappedUsers = getAllPortalUsers(user, systemId);
	                        portalUsers.addAll(mappedUsers);
	                	}
	                    if(portalUsers.size()!=0){
			                String[] users = new String[portalUsers.size()];
			                users = (String[]) portalUsers.toArray(users);
			                Attribute attr1 = Attribute.createAttribute("recipients", users, true);
			                anItem.addAttribute(attr1);
	                    }
	                }
	                
	                int attCount = anItem.getAttachmentCount();
	                // A zero count is raised to 1; populateHollowItem later overwrites it with the
	                // real number of headers.
	                if(attCount==0){
	                	anItem.setAttachmentCount(1);
	                }
	                
	                // Hollow is the state populateHollowItem clears after adding recipients and
	                // attachments.
	                anItem.setHollow(true);
	                
	                // Runs after all attribute renaming, so the item type is computed from the
	                // item in its final shape.
	                assignItemType(ctx, configManager, anItem);
				}
			}
		}
	}

    /**
     * The connector always needs a remote connection.
     */
    public boolean needsRemoteConnection(String systemId){
        
        return true;
    }

    /**
     * Is the work log for an item is retrievable for the user in the given context.
     * 
     * @return true if a work log for that item can be retrieved, false otherwise
     */
    public boolean isLogRetrievalSupported(UWLContext context, Item item) {

        // Work logs are not available for alerts; both getLogData variants throw.
        return false;
    }

    /**
     * Return the work log for the specified item/process
     */
    public WorkLog getLogData(Locale lc, String processId) throws ConnectorException {

        throw new ConnectorException(" Not supported ");
    }

    /**
     * Return the work log for the specified item/process
     */
    public WorkLog getLogData(UWLContext context, Item item) throws ConnectorException {

        throw new ConnectorException(" Not supported ");
    }
    
    /**
     * Retrieves  alert categories for the subscription from R3
     */
	public List getAlertCategoriesForSubscription(UWLContext ctx){
		
		// Queries each system assigned to the user for this connector with
		// SALRT_GET_CATS_FOR_SUBSCRIBE. A system that fails is logged and skipped, so the result
		// may cover only some systems.
		List ret = new ArrayList(); 
		if(location.beDebug()) location.debugT("Executing AlertConnector.getAlertCategoriesForSubscription");
		
		String[] systems = spManager.getSystemsForConnector(ctx.getUser(), ctx.getConfigurationGroup(), getId());
		
		if(systems!=null){
			for(int i=0; i<systems.length; i++){
				Transaction conn = new Transaction(systems[i], ctx);
				try{
					String backendUser = r3Mapping.convertToValidR3User(ctx.getUser(),
							systems[i]);
					IRecordSet categories = null;
	
					MappedRecord inputParams = conn.createInput();
					
					inputParams.put("IP_UNAME", backendUser);
	                
					if(location.beDebug()) location.debugT("Executing function: SALRT_GET_CATS_FOR_SUBSCRIBE for user " + backendUser + " on system: " + systems[i]);
					
					MappedRecord output = conn.executeFunction("SALRT_GET_CATS_FOR_SUBSCRIBE");
					categories = (IRecordSet)output.get("ET_SUBSCRIPTION");
					
					if(categories != null){
												
						categories.beforeFirst();
						while(categories.next()){
							String catId = categories.getString("CATEGORY");
							String catDescr = categories.getString("DESCR");
							String classification = categories.getString("CLASS");
							String classDescr = categories.getString("CLASSTEXT");								
							String uname = categories.getString("UNAME");
							
							if(location.beDebug()) location.debugT("Alert category " + catId + " is found");
							
							boolean subscribed = false;
							
							// A category counts as subscribed when the backend user name occurs
							// anywhere in the UNAME string, found by substring search.
							if(uname!=null && uname.indexOf(backendUser)>=0){
								subscribed = true;
							}
							AlertCategory cat = new AlertCategory (catId,
																   catDescr,
																   classification,
																   classDescr,
																   subscribed,		
																   systems[i]);
							
							// Categories from different systems are merged by AlertCategory
							// equality. Example: subscribed on system A but not on B gives one
							// entry listing both systems and marked partially subscribed.
							if(ret.contains(cat)){
								int index = ret.indexOf(cat);
								AlertCategory origCat = (AlertCategory)ret.get(index);
								origCat.addSystem(systems[i]);
								if(origCat.isSubscribed() != cat.isSubscribed()){
									origCat.setPartiallySubscribed(true);
								}
							}else{						
								ret.add(cat);
							}
						}
					}
				}catch (com.sapportals.connector.ConnectorException ce) {
					Logger.logExceptionError(location, Logger.CONNECTOR_ALERT, ce);
				}catch (UWLException ce) {
					Logger.logExceptionError(location, Logger.CONNECTOR_ALERT, ce);
				}finally{
					conn.end();
				}
			}
		}
		if(location.beDebug()) location.debugT("Retrieved all categories");
		return ret;
	}
	
    /**
     * Subscribes or unsubscribes the user for the given alert categories in R3
     */
	public boolean subscribe(UWLContext ctx, List categories, boolean subscribe){
		
		// Calls the subscribe function once per category per system. A ConnectorException is
		// logged and the loop continues, so true means every call succeeded.
		boolean success=true;
		
		if(categories!=null){
			
			Iterator it = categories.iterator();
			while(it.hasNext()){
				AlertCategory cat = (AlertCategory)it.next();
				
				List systems = cat.getSystemsId();
				for(int i=0; i<systems.size(); i++){
					String system = (String)systems.get(i);
					Transaction conn = new Transaction(system, ctx);
					try{
						String backendUser = r3Mapping.convertToValidR3User(ctx.getUser(),
								system);
		
						MappedRecord inputParams = conn.createInput();
						
						inputParams.put("IP_USER", backendUser);
		                
						inputParams.put("IP_CAT", cat.getCategoryId());
						
						// IP_UNSUBSCRIBE is set to "X" only when unsubscribing; otherwise it is
						// left out.
						if(!subscribe){
							inputParams.put("IP_UNSUBSCRIBE", "X");
						}
						
						if(location.beDebug()) location.debugT("Executing function: SALRT_SUBSCRIBE_USER_FOR_CAT  for user " + backendUser + " on system: " + system);
						
						conn.executeFunction("SALRT_SUBSCRIBE_USER_FOR_CAT ");
					}catch (ConnectorException ce) {
						success = false;
						Logger.logExceptionError(location, Logger.CONNECTOR_ALERT, ce);
					}finally{
						conn.end();
					}
				}
			}
		}
		return success;
	}	

	
	static List getAllPortalUsers(String r3User, String systemId){
        
        // Falls back to a one-element list with the backend name when no portal user is mapped.
        // Example: an unmapped "U1" yields ["U1"].
        List mappedUsers = umMap.mapToPortalUser(r3User, systemId);
        if(mappedUsers.isEmpty()){
            mappedUsers = new ArrayList();
            mappedUsers.add(r3User);
        }
        
        return mappedUsers;
    }
	
	/**
	 * Accepts a String or a String[] attribute value; null or any other type gives an empty list.
	 */
	private List getRecipientsList(Object obj){
		List ret = new ArrayList();
		if(obj == null){
			return ret;
		}
		if(obj instanceof String){
			ret.add(obj);
		}else if(obj instanceof String[]){
			String[] pr = (String[])obj;
			for(int i=0; i<pr.length; i++){
				ret.add(pr[i]);
			}
		}
		return ret;
	}
	
	/**
	 * Loads recipients from the backend when RECIPIENT is missing, which also adds the recipient
	 * attributes to the item. Decline is refused with fewer than two backend recipients, or when
	 * the item's user is an escalation recipient. Example: recipients {U1, U2} with the user not
	 * escalated gives true.
	 */
	private boolean isDeclineValid(UWLContext ctx, Item item){
		
		Object recip = item.getAttributeValue("RECIPIENT");
		if(recip == null){
			try{
				getItemRecipients(ctx, item);
				recip = item.getAttributeValue("RECIPIENT");
			}catch  (ConnectorException ce){
				Logger.logExceptionError(location, Logger.CONNECTOR_ALERT,ce);
			}
		}
		List recipientsList = getRecipientsList(recip);
		
		if(recipientsList.size() < 2){
			
			return false;
		}else{
			Object escalRecip = item.getAttributeValue("ESCALATIONRECIPIENT");
			recipientsList = getRecipientsList(escalRecip);
			
			if(recipientsList.contains(item.getUserId())){
			    
				return false;
			}	
		}
		return true;
		
	}
	
    private Item getItem(IAbstractRecord resultingItems, boolean checkForCagegory, String catToRetrieve,
            TimeZone r3timeZone, String systemId, UWLContext context, IUWLConfigurationManager configMgr)  throws com.sapportals.connector.ConnectorException{
	    String categoryId = resultingItems.getString("CATEGORY");
	    
	    // Rows of another category are skipped by returning null, which readAlertInbox ignores.
	    if (checkForCagegory && catToRetrieve.equals(categoryId) == false) {
	        //must have that category
	        
	        return null;
	    }
        
        String gUIDString = resultingItems.getString("ID");
        
        String catDescription = resultingItems.getString("CATEGORYT");
        // An empty or missing category text falls back to the category id.
        if (catDescription == null || catDescription.equals("")) {
            catDescription = categoryId;
        }
        
        String shortText = resultingItems.getString("SHORTTEXT");
        
        String status = resultingItems.getString("STATUS");
        StatusEnum alrtStatus = mapping.mapToUWLStatus(status);         
        
        Date createdDate = resultingItems.getDate("CREATIMEDA");        
        Date createdTime = resultingItems.getDate("CREATIMETI");
        
        Date dueDate = resultingItems.getDate("EXPTIMEDA");
        Date dueTime = resultingItems.getDate("EXPTIMETI");
        
        // title starts as the short text and stays that way only if reading TITLE throws. A
        // non-empty TITLE also replaces the item subject. Example: SHORTTEXT "Disk full" with
        // TITLE "" keeps the subject "Disk full" but sets the title to "".
        String title = shortText;
        
        try{
            title = resultingItems.getString("TITLE");
            if (title != null && title.equals("") == false) {
                
                shortText = title;
            }
        }catch (Exception e) {
			// a missing TITLE field is ignored
		}
        
        // Date and time fields are merged in the backend time zone; a null date stays null.
        if (createdDate != null) {
            
            createdDate = r3Mapping.convertWFDateTime(createdDate, createdTime, r3timeZone);
        }
        
        if (dueDate != null) {
            
            dueDate = r3Mapping.convertWFDateTime(dueDate, dueTime, r3timeZone);
        }
        
        // Priority comes from the category cache, not from the row.
        PriorityEnum alertPrio = categoryCache.getPriority(systemId,categoryId,context); 
        
        Item anItem = new Item("AlertConnector", 
                                systemId, 
                                gUIDString, 
                                context.getUserId(), 
                                -2,
                                createdDate,
                                null,
                                dueDate,
                                null,
                                categoryId,
                                null,
                                alertPrio,
                                alrtStatus,
                                shortText);
        
        assignItemType(context, configMgr, anItem);
        // Backend status "E" or "B", in any case, marks the item escalated.
        if(status.equalsIgnoreCase("E")||status.equalsIgnoreCase("B")){
        	anItem.setEscalated(true);
        }    
        anItem.setExpiryDate(dueDate);
        
		// The category text and title go in as custom attributes, and the item stays hollow until
		// populateHollowItem runs.
		Map customAttr = new HashMap();
		customAttr.put("alertcategory", Attribute.createAttribute("alertcategory", catDescription, false));
		customAttr.put("alerttitle", Attribute.createAttribute("alerttitle", title, false));
		anItem.addAttributes(customAttr);
		anItem.setHollow(true);
		
		return anItem;

	}
	
}
