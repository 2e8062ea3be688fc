// Stand-in for the JCo connector library (com.sap.conn.jco): an exception a function module
// raised (RAISE <key>) in the ABAP system.
package com.sap.conn.jco;

public class AbapException extends JCoException {

	public AbapException(String key, String message) {
		super(JCO_ERROR_ABAP_EXCEPTION, key, message == null ? key : message);
	}

	public AbapException(String key) {
		this(key, null);
	}
}
