package com.sap.netweaver.bc.uwl.core.connect.som.provider;

/**
 * A failure of the SAP office inbox of a system: the system could not be reached, or it refused
 * the request (unknown document, no authorization).
 */
public class SomInboxProviderException extends Exception {

	public SomInboxProviderException(String message) {
		super(message);
	}

	/**
	 * Keeps the back-end exception as the cause so its stack trace stays available.
	 */
	public SomInboxProviderException(String message, Throwable cause) {
		super(message, cause);
	}
}
