// Stand-in for the JCo connector library (com.sap.conn.jco): a named logon to an ABAP system
// (system, client, user, language) through which functions execute. Here the system is an
// AbapSystem of the in-process back end.
package com.sap.conn.jco;

import com.sap.conn.jco.backend.AbapSystem;

public class JCoDestination {

	private final String name;
	private final AbapSystem system;
	private final String user;
	private final String language;

	public JCoDestination(String name, AbapSystem system, String user, String language) {
		this.name = name;
		this.system = system;
		this.user = user;
		this.language = language;
	}

	public JCoRepository getRepository() throws JCoException {
		return new JCoRepository(system);
	}

	public JCoAttributes getAttributes() throws JCoException {
		return new JCoAttributes(language);
	}

	public String getClient() {
		return system.getProperty(AbapSystem.CLIENT);
	}

	public String getUser() {
		return user;
	}

	public String getMessageServerHost() {
		return system.getProperty(AbapSystem.MESSAGE_SERVER);
	}

	void execute(JCoFunction function) throws JCoException {
		system.call(function, user, language);
	}

	public String toString() {
		return name;
	}
}
