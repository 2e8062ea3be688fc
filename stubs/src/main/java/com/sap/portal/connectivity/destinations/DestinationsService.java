// Stand-in for the portal connectivity (com.sap.portal.connectivity.destinations): opens a connection to
// an ABAP system of the in-process back end, logged on as the back-end user the portal user is
// mapped to in that system (user management's user mapping), in the language of the overriding
// "Language" entry (ISO code) or else the system's logon language.
package com.sap.portal.connectivity.destinations;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;
import com.sap.security.api.IUser;
import com.sap.security.api.UMFactory;
import com.sap.security.api.umap.IUserMapping;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.connection.IConnection;
import com.sapportals.connector.sap.SapConnection;

import java.util.Locale;
import java.util.Map;

public class DestinationsService implements IDestinationsService {

	/** ISO language codes to ABAP one-letter language keys, where they differ from the first letter. */
	private static final String[][] LANGUAGES = {{"ZH", "1"}, {"TH", "2"}, {"KO", "3"}, {"RO", "4"}, {"SL", "5"}, {"HR", "6"},
			{"EN", "E"}, {"DE", "D"}, {"ES", "S"}, {"JA", "J"}, {"PL", "L"}, {"SV", "V"}, {"DA", "K"}, {"FI", "U"}, {"CS", "C"},
			{"HU", "H"}, {"EL", "G"}, {"TR", "T"}, {"AR", "A"}, {"HE", "B"}, {"SK", "Q"}, {"BG", "W"}, {"UK", "8"}};

	public IConnection getConnection(IUser user, String systemAlias, DestinationFilter filter, Map overriding) throws ConnectorException {
		AbapSystem system = AbapBackend.getSystem(systemAlias);
		if (system == null)
			throw new ConnectorException("System " + systemAlias + " not found in the system landscape");
		IUserMapping mapping = UMFactory.getUserMapping();
		String backendUser = user == null || mapping == null ? null : mapping.getMappedUser(user, systemAlias);
		if (backendUser == null)
			throw new ConnectorException("Logon to system " + systemAlias + " failed: no user mapping for "
					+ (user == null ? null : user.getUniqueName()));
		String iso = overriding == null ? null : (String) overriding.get("Language");
		String language = iso == null || iso.length() == 0 ? system.getProperty(AbapSystem.LANGUAGE) : abapLanguage(iso);
		return new SapConnection(new JCoDestination(systemAlias, system, backendUser, language));
	}

	static String abapLanguage(String iso) {
		String key = iso.toUpperCase(Locale.ENGLISH);
		for (int i = 0; i < LANGUAGES.length; i++)
			if (LANGUAGES[i][0].equals(key))
				return LANGUAGES[i][1];
		return key.substring(0, 1);
	}
}
