/*
 * Assigns one user to a channel on a back end system by calling the function module named in
 * FCN_MODULE. execute gets a JCo destination and function for the system alias and connector type,
 * fills the CHANNEL_ID, USER_ID and LANGU imports, and runs the call; it reads no export values. A
 * ConnectorException passes through unchanged, while any other exception is logged and wrapped, so
 * callers only have to catch ConnectorException.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Location;

import java.util.Locale;

/**
 * calling function module UWL_ASSIGN_USER_CHANNEL on a back end system
 */
public final class UwlAssignUserChannel {

    public static final String FCN_MODULE = "UWL_ASSIGN_USER_CHANNEL";

    /**
     * Assigns the Given User to the channel
     *
     * @param system system alias
     * @param channelId
     * @param addedUser
     * @param locale
     * @param connectorType
     * @throws ConnectorException
     */
    public static void execute(String system, String channelId, String addedUser, Locale locale, String connectorType) throws ConnectorException
    {
        JCoDestination jCoDestination = null;

        try {
            jCoDestination = R3SystemInfo.createJCoDestination(system, connectorType);
            final JCoFunction function = R3SystemInfo.createJCOFunction(FCN_MODULE, system, connectorType);
            JCoParameterList ipList = function.getImportParameterList();
            ipList.setValue("CHANNEL_ID", channelId);
            ipList.setValue("USER_ID", addedUser);
            // Upper-casing with Locale.ENGLISH keeps the language code the same whatever the
            // server's default locale is; for example, Locale.GERMAN gives "DE".
            ipList.setValue("LANGU", locale.getLanguage().toUpperCase(Locale.ENGLISH));

            if (location.beDebug()){
                location.debugT("Executing function " + FCN_MODULE + ": on system: " + system);
            }
            function.execute(jCoDestination);

            if (location.beDebug()){
                location.debugT("Executed function " + FCN_MODULE + ": on system: " + system);
            }
        } 
        catch(ConnectorException ce) {
        	// Rethrown as it is, so it is neither logged nor wrapped a second time.
        	throw ce;
        } 
        catch (Exception e) {
            Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while executing assing to user.");
            throw new ConnectorException(e);
        }
    }

    private static Location location = Location.getLocation(UwlAssignUserChannel.class.getName());
}
