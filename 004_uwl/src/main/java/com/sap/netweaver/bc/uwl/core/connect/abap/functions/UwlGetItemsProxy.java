package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.um.UWLServiceUser;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Each call to execute() replaces the results read back by the getters. Before any successful
 * call, the maps are empty and the other values are null.
 */
public final class UwlGetItemsProxy {

	private Date systemTime = null;
	/**
	 * Starts as the immutable empty map, so a failed or skipped call still leaves a non-null
	 * result.
	 */
	private Map usersToItemsMap = Collections.EMPTY_MAP;
	private IUser user = null;
	private Locale locale = null;
	private Map deletedItems = Collections.EMPTY_MAP;
    private String itemType = null;
    private R3Mapping r3Mapping = R3Mapping.getInstance();

	/**
	 * Constructor for operations where no user is required
	 */
	public UwlGetItemsProxy() {

	}

	public UwlGetItemsProxy(UWLServiceUser user) {
		this.user = user.getUser();
        this.locale = user.getLocale();
	}

	public void execute(String connector, String system, String channelId, String objClass, Date fromDate, List userInfos, String connectorType) throws ConnectorException {
		JCoDestination jCoDestination = null;
		// A missing object class fails at once and is not logged like the other errors, because it
		// is thrown before the try block.
		if (objClass == null) {
			throw new ConnectorException("Missing object class name for calling UWL proxy in system "+system);
		}
		
		try {
			jCoDestination = R3SystemInfo.createJCoDestination(system, connectorType);
			final JCoFunction function = R3SystemInfo.createJCOFunction(FCN_MODULE, system, connectorType);
			JCoParameterList ipList = function.getImportParameterList();
			ipList.setValue("CHANNEL_ID", channelId);
			ipList.setValue("PROVIDER_OBJECT", objClass);
			String fromDateString = r3Mapping.convertToR3Timestamp(fromDate);
            // The timestamp is sent only when the conversion yields a non-empty string. A null
            // fromDate is then treated as a full, non-delta query.
            if (fromDateString != null && fromDateString.length()>0){
            	ipList.setValue("FROM_TIMESTAMP", fromDateString);
            }
            // pass a table of users to the back end
			if (userInfos != null && userInfos.size()>0) {
				final JCoTable input = function.getTableParameterList().getTable("USERS");
				// Existing rows are cleared so that only the users added below are sent.
				input.deleteAllRows();
				int s = userInfos.size();
				//several users may map to the same back end id
				//to avoid duplicate rows, make sure that we are passing unique set of users
				Set distinctUsers = new HashSet(s);
				
				for (int i=0 ; i<s ; i++){
					UserInfo one = (UserInfo) userInfos.get(i);
					//User Id needs to be mapped when passing to backends
					String mappedUserId = Konstants.getBackEndUser(one, system);
					//users without a back end user mapping for this system are skipped
					if ( mappedUserId != null ){
						// Deduplication keys on the back-end id, so when several portal users map
						// to it, only the first one's language is sent.
						if (! distinctUsers.contains(mappedUserId)) {
							distinctUsers.add(mappedUserId);
	        				input.appendRow();
			        		input.setValue("USER_ID", mappedUserId);
			        		String r3Lang = r3Mapping.getLangKeyForR3(one.getLocale());
							if (r3Lang != null) {
								input.setValue("LANGU", r3Lang);
							}
							else {
								Logger.CONNECTOR.warningT(location, "Locale " + one.getLocale() + " of user " + one.getUserId() + " cannot be mapped to a valid ABAP value. Default 'English' is used.");
	                            // When a locale has no mapping, "E" is used as the fallback
	                            // language key.
	                            input.setValue("LANGU", "E");
							}
						} else {
							String uuid = one.getUser() != null ? one.getUser().getUniqueName() : one.getUserId();
							location.debugT("Duplicate users mapped to same back end user: "+mappedUserId+" One of them is Ignored :"+uuid);
						} 
					} else {
						location.debugT(" User :"+one.getUserId()+" doesnt have backend user for "+system);
					}
				}

				// When no user can be mapped and no channel id is given, the call is skipped and
				// the earlier results remain. With a channel id, the module still runs with an
				// empty USERS table.
				if (distinctUsers.size() == 0) {
				    // Don't execute proxy if there is no user to query
                    // unless a channel id is given
					location.debugT(" No Users found to invoke UWL_GET_ITEMS_PROXY on "+system);
					if (channelId==null ||channelId.length()==0 ){
						location.debugT(" No Channel Id is also passed, hence UWL_GET_ITEMS_PROXY not called");
						return;
					}
				}
                if (location.beDebug()){
                	// s counts the users passed in before deduplication, not the rows actually
                	// sent.
                	location.debugT(" Passing :"+s+" Users Info");
                }
			}

			if (location.beDebug()){
				location.debugT("About to call UWL_GET_ITEMS_PROXY on"+system + " From Date is:"+fromDateString);
			}
			function.execute(jCoDestination);
	
			//Get items back from UWL_GET_ITEMS_PROXY.
			final JCoTable resultingItems = function.getExportParameterList().getTable("ITEMS");
			usersToItemsMap = ItemsTable.buildUsersToItemsMap(connector, system, resultingItems);
			
			//Get items to be deleted 

			JCoTable delItems = function.getTableParameterList().getTable("REMOVED_ITEMS");
			deletedItems = ItemsTable.buildUsersToDelItemsMap(connector, system, delItems);
			
            // A blank item type is returned as null.
            itemType = function.getExportParameterList().getString("ITEM_TYPE");
            if (itemType!=null && itemType.trim().length()==0) {
                itemType = null;
            }
			
			//Get the system time
			String sysTimeStr = function.getExportParameterList().getString("SYSTEM_TIMESTAMP");
			// A null system time breaks delta reads. The warning appears only when a delta was
			// asked for, that is, when fromDate was given.
			systemTime = r3Mapping.convertWFLongTimeStamp(sysTimeStr);
			if (systemTime == null){
				if (fromDate!=null){
					Logger.CONNECTOR.warningT(location, " System "+system+" Passed Null system time. Delta cant work");
				}
			}else if (location.beDebug()){
				location.debugT(" System Time returned is : "+sysTimeStr);
			}
			
			if (location.beDebug()){
				location.debugT("Number of Users with Items:" + usersToItemsMap.size());
			}
		} catch(Exception e) {
			Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while executing getItemsProxy.");
			if (e instanceof ConnectorException) {
				throw (ConnectorException) e;
			}
			throw new ConnectorException("Problem occured while executing getItemsProxy in system " + system + ": " + e);
		}
	}

	private static Location location = Location.getLocation(UwlGetItemsProxy.class.getName());
	/**
	 * the function module to call
	 */
	public static final String FCN_MODULE = "UWL_GET_ITEMS_PROXY";

	/**
	 * return map from users to item sets
	 * 
	 * @return user name -> item list
	 */
	public Map getItemsMap() {
		return usersToItemsMap;
	}

	/**
	 * Return the system time of the query
	 * 
	 * @return time
	 */
	public Date getSystemTime() {
		return systemTime;
	}

     /**
     * Return the type of the groupware proxy's item type
     * 
     * @return item type, or null if none was returned
     */
    public String getItemType()
    {
        return itemType;
    }
	
	/**
	 * Return the deleted items
	 * 
	 * @return Map
	 */
	public Map getDeletedItems(){
		return deletedItems;
	}
}
