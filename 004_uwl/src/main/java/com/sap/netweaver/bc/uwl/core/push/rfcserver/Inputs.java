/*
 * Unpacks a pushed RFC record. The constructor converts the system timestamp and, for some
 * connectors, maps the sending system back to a configured alias. It also groups the ITEMS result
 * set by user through ItemsTable. Item type, result type, connector and cookie are read from the
 * record each time their getter is called.
 */
package com.sap.netweaver.bc.uwl.core.push.rfcserver;

import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.ItemsTable;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

/**
 *   Models the  Inputs  sent by backend
 */

public final class Inputs {
	private MappedRecord params;
	private ResultSet deletedItems;
	private Date systemTime;
	private String system;
	/**
	 * Empty by default, so callers can test isEmpty without a null check when no items came.
	 */
	private Map usersToItemsMap = Collections.EMPTY_MAP;

	private static Location location = Location.getLocation(Inputs.class.getName());

	//Constructs from a analysed mapped record
	public Inputs(MappedRecord request, IPropertiesManager spManager) throws SQLException {
		params = request;
		R3Mapping r3Mapping = R3Mapping.getInstance();


			String sysTimeStr = (String) request.get("SYSTEM_TIMESTAMP");
			systemTime = r3Mapping.convertWFLongTimeStamp(sysTimeStr);
			system = (String) request.get("SYSTEM");

			String connector = getConnector();

 		    // do a reverse map for systems, only for the following connectors
		    if( ("WebFlowConnector".equals(connector)) || ("AlertConnector".equals(connector)) || connector.startsWith("GenericAbapConnector") ) {
			    system = reverseMapSystemAlias(spManager,connector,system);
		    }
			
			ResultSet items = (ResultSet) request.get("ITEMS"); 
			deletedItems = (ResultSet) request.get("REMOVED_ITEMS");

			// Removed items are read but not processed
			if ((items != null) && (items.first())) {
				usersToItemsMap = ItemsTable.buildUsersToItemsMap(getConnector(), getSystem(), items);
			}
	
	}

	private String reverseMapSystemAlias(IPropertiesManager spManager,String connector, String sys) {

		String ret = sys;
		// check if the system is an alias itself
		List aliases = spManager.getSystemAliases(sys,null);
		if(aliases != null) {
			for(int i = 0; i<aliases.size();i++) {
				String alias = (String)aliases.get(i);
				// verify for each alias if it is configured for the connector
				String[] defAliases = spManager.getSystemsForConnector(null,null,connector);
				for(int j=0;j<defAliases.length;j++) {
					String defAlias = defAliases[j];
					if(alias.equals(defAlias)) {
						ret = defAlias;
						break;
					}
				}
			}
		}

		// The warning also fires when the matching alias equals the sent system id, since only the
		// returned value is compared.
		if(ret.equals(sys))
			location.warningT("system doesnt have any aliases");

		return ret;

	}

	public Map getUsersToItemsMap()
	{
		return usersToItemsMap;
	}

	public boolean itemsPresent()
	{
		return !usersToItemsMap.isEmpty();
	}

	public String getItemType()
	{
		return (String) params.get("ITEM_TYPE");
	}
	
	public int getResultType()
	{
		// -1 means RESULT_TYPE was absent; UwlPushItems turns -1 into an unknown result.
		Integer rt = ((Integer)(params.get("RESULT_TYPE")));
		if(rt != null) {
			return rt.intValue ();
		}
		return -1;
	}

	public String getSystem()
	{
		return system;
	}

	public Date getSystemTime()
	{
		return systemTime;
	}

	public String getConnector()
	{
		return (String) params.get("CONNECTOR");
	}

	public String getCookie()
	{
		return (String) params.get("COOKIE");
	}

}
