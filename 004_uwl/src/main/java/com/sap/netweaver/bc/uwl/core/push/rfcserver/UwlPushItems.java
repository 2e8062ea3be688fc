/*
 * Handles one UWL_PUSH_ITEMS call. It parses the record into Inputs, finds the connector named in
 * it, and then handles each backend user in turn. Each user is mapped to a portal user, and the
 * items are stamped with that user's id. They are then wrapped in a ConnectorResult chosen by the
 * result type and pushed through the push channel. One ProviderStatus is shared by all users of
 * the call. RETURN_CODE success is written only after the loop; the early exits return the
 * response untouched.
 */
package com.sap.netweaver.bc.uwl.core.push.rfcserver;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.resource.cci.MappedRecord;

public final class UwlPushItems{

    private IPushChannel uwlReceiver = null;
	private static Location location = Location.getLocation(UwlPushItems.class.getName());
    private static final Category category = Logger.CONNECTOR_WEBFLOW;
    /**
     * Static, so one user-mapping wrapper serves every handler instance.
     */
    private static UMWrapper umMap = UMWrapper.getInstance();
    private IPropertiesManager spManager;
	
	public UwlPushItems(IPushChannel receiver,IPropertiesManager manager) {
		uwlReceiver = receiver;
		spManager = manager;
	}
	
   /**
     * Called when the UWL_PUSH_ITEMS RFC function is sent 
     */
    
    public MappedRecord handleRequest(MappedRecord request, MappedRecord response) 
    {
    	Inputs inputs;
		try {
			inputs = new Inputs(request,spManager);
		} catch (SQLException e) {
			 // An SQL error while reading the result sets ends the call with no return code set in
			 // the response.
			 Logger.logException(location, category, e, "RTR failure due SQLException in ResultSet obtained from ABAP");
			 return response;			
		}
    	    	
        Map usersToItems = inputs.getUsersToItemsMap();
    	
        // Empty when ITEMS was missing or had no rows.
        if (usersToItems.isEmpty()) {
			location.infoT("No items sent for any users ");
			return response;
        }
    	
        Iterator it = usersToItems.entrySet().iterator();

		inputs.getResultType();
        String connector = inputs.getConnector();
        inputs.getCookie();
        String system = inputs.getSystem();
 
		// The connector name from the record must match a connector known to BootStrap; otherwise
		// nothing is pushed.
		IProviderConnector providerConnector =  BootStrap.getInstance().getProviderConnector(connector);
		if(providerConnector == null) {
			Logger.CONNECTOR.warningT(location," Unknown Connector :"+connector+" sent ");
			return response;
		}
		
		// create the status object before the while loop  
		ProviderStatus stat = new ProviderStatus(true,system, connector);

		
		while (it.hasNext()) {
			
			Map.Entry entry = (Map.Entry) it.next();
			String user = (String) entry.getKey();
			List items = ((ItemCollection) entry.getValue()).list();
			
			// A backend user may map to zero, one or several portal ids for the system. With zero,
			// only a warning is logged, and the loop moves on to the next user.
			List portalUserIds = umMap.mapToPortalUser(user,system);
			if(portalUserIds.isEmpty()) {
				Logger.CONNECTOR.warningT(location," Unknown User/System :"+user + "/" + system);
			}
			else
			{
				int size = portalUserIds.size();
				String portalUserId = (String)portalUserIds.get(0);	
				if(size > 1) {
					// only the first matching portal user is used
					Logger.CONNECTOR.warningT(location, " Multiple hit for user:"+user+" But using only"+portalUserId);
				}
				// An id that no longer resolves to a user skips the push for that user only.
				IUser portalUser = umMap.getUserFromId(portalUserId);
				if(portalUser == null) {
					Logger.CONNECTOR.warningT(location," Unknown User :"+portalUserId);
				} else {
					ConnectorResult result = getResultForOneUser(portalUserId,items,inputs,providerConnector,stat);		
					// result is null for a result type outside -1, 0, 1 and 2; these properties
					// are then not set.
					if(result != null) {
						// Add more properties to the connector result
						result.setItemTypeRetreived(inputs.getItemType ());
						result.setSystemTimestamp(inputs.getSystemTime ());
						result.setSystem(system);
					}
				
					try {
						uwlReceiver.pushItems(providerConnector,portalUser,result);
					} catch (UWLException ex) {
						Logger.logException(location, Logger.CONNECTOR, ex);
					}
				}
			}
		}
		
		Outputs outputs = new Outputs(response);
		// Success is written once, whatever number of users were skipped or failed.
		outputs.fill();
		return response; 
	}
	
	private ConnectorResult getResultForOneUser(String portalUserId, List items, Inputs inputs, IProviderConnector ipc, ProviderStatus stat) 
	{
		
		Iterator iter = items.iterator();
		while(iter.hasNext ()) {
			Item element = (Item)iter.next();
			// Items are changed in place: each gets the portal user id before it is wrapped.
			element.setUser(portalUserId);
		}

		ConnectorResult result = null;
		
		// 1 gives a snapshot, 2 a delta and 0 a partial result, each carrying the shared status.
		// -1 (RESULT_TYPE absent) gives an unknown result without status. E.g. RESULT_TYPE 2
		// yields a delta result, and 3 yields null.
		int resultType = inputs.getResultType();
		if(resultType == 1) {
		   result = ConnectorResult.createSnapshotResult(new ItemCollection(items),stat);
		}
		else if(resultType == -1) {
		   result  = ConnectorResult.createUnknownResult(new ItemCollection(items));
		}
		else if(resultType == 2) {
		   result = ConnectorResult.createDeltaResult(new ItemCollection(items),stat);
		}
		else if(resultType == 0) {
		   result = ConnectorResult.createPartialResult(new ItemCollection(items),stat);
		}
		if(result != null) {
			// The cookie from the same record is copied onto each result of this call.
			result.setCookie(inputs.getCookie());
		}
		return result;
	}
}
