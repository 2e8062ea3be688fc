/* Stand-in for the configuration tool (com.sap.ctc): the failure of a configuration task. */
package com.sap.ctc.util.infra;

public class ConfigLibException extends Exception {

	public ConfigLibException(String message) {
		super(message);
	}

	public ConfigLibException(String message, Throwable cause) {
		super(message, cause);
	}
}
