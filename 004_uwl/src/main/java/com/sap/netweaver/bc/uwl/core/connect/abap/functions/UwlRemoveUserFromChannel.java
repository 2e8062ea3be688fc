/*
 * Removes one user from a channel on a back end system by calling the function module named in
 * FCN_MODULE. execute builds a JCo destination and function from the system alias and connector
 * type, sets the CHANNEL_ID and USER_ID imports, and runs the call without reading any export. A
 * ConnectorException propagates; any other exception is only logged.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Location;

public final class UwlRemoveUserFromChannel {

    public static final String FCN_MODULE = "UWL_DEL_USER_FROM_CHANNEL";

    /**
     * Removes a single user from a channel
     * 
     * @param system system alias
     * @param channelId
     * @param addedUser
     * @param connectorType
     * @throws ConnectorException 
     */
    public static void execute(String system, String channelId, String addedUser, String connectorType) throws ConnectorException
    {
        JCoDestination jcoDestination = null;
        
        try {
            jcoDestination = R3SystemInfo.createJCoDestination(system, connectorType);
            final JCoFunction function = R3SystemInfo.createJCOFunction(FCN_MODULE, system, connectorType);
            JCoParameterList ipList = function.getImportParameterList();
            ipList.setValue("CHANNEL_ID", channelId);
            // The user id goes to the back end exactly as passed in; this method applies no back
            // end user mapping or case change.
            ipList.setValue("USER_ID", addedUser);
            if (location.beDebug()){
                location.debugT("Executing function UWL_REMOVE_USER_FROM_CHANNEL: on system: " + system);
            }
            function.execute(jcoDestination);
            if (location.beDebug()){
                location.debugT("Executed function UWL_REMOVE_USER_FROM_CHANNEL: on system: " + system);
            }
        } catch(ConnectorException ce) {
        	throw ce;
        } catch (Exception e) {
            // Not rethrown: execute then returns normally, and only the log shows the failure.
            Logger.logException(location, Logger.CONNECTOR, e,  "Problem occured while executing remove user from channel.");
        }
    }

    private static Location location = Location.getLocation(UwlRemoveUserFromChannel.class.getName());
}
