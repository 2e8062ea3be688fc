// Stand-in for the JCo connector library (com.sap.conn.jco): finds destinations by name. A name
// "<system alias>$<connector>" (as the worklist code builds them) or a plain alias names a system
// of the in-process back end; the logon user is the system's service user.
package com.sap.conn.jco;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;

public final class JCoDestinationManager {

	private JCoDestinationManager() {
	}

	public static JCoDestination getDestination(String destinationName) throws JCoException {
		if (destinationName == null)
			throw new JCoException(JCoException.JCO_ERROR_CONFIGURATION, "DESTINATION_NOT_FOUND", "Destination name is null");
		int sep = destinationName.indexOf('$');
		String alias = sep < 0 ? destinationName : destinationName.substring(0, sep);
		AbapSystem system = AbapBackend.getSystem(alias);
		if (system == null)
			throw new JCoException(JCoException.JCO_ERROR_CONFIGURATION, "DESTINATION_NOT_FOUND", "Destination " + destinationName
					+ " does not exist");
		return new JCoDestination(destinationName, system, system.getProperty(AbapSystem.SERVICE_USER), system.getProperty(AbapSystem.LANGUAGE));
	}
}
