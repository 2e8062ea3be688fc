// Stand-in for the JCo connector library (com.sap.conn.jco): the logon attributes of a
// destination's connection.
package com.sap.conn.jco;

public class JCoAttributes {

	private final String language;

	JCoAttributes(String language) {
		this.language = language;
	}

	/** The ABAP (one-letter) logon language. */
	public String getLanguage() {
		return language;
	}
}
