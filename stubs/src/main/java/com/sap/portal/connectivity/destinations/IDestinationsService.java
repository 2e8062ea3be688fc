// Stand-in for the portal connectivity (com.sap.portal.connectivity.destinations): opens a connector
// connection to a system of the landscape for a portal user.
package com.sap.portal.connectivity.destinations;

import com.sap.security.api.IUser;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.connection.IConnection;

import java.util.Map;

public interface IDestinationsService {

	IConnection getConnection(IUser user, String systemAlias, DestinationFilter filter, Map overriding) throws ConnectorException;
}
