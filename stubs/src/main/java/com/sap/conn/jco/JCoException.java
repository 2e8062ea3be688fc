// Stand-in for the JCo connector library (com.sap.conn.jco): the checked exception of a failed
// call, with the error group and the key the ABAP side gave.
package com.sap.conn.jco;

public class JCoException extends Exception {

	public static final int JCO_ERROR_COMMUNICATION = 102;
	public static final int JCO_ERROR_SYSTEM_FAILURE = 104;
	public static final int JCO_ERROR_ABAP_EXCEPTION = 123;
	public static final int JCO_ERROR_CONFIGURATION = 131;
	public static final int JCO_ERROR_FUNCTION_NOT_FOUND = 122;
	public static final int JCO_ERROR_FIELD_NOT_FOUND = 127;
	public static final int JCO_ERROR_CONVERSION = 121;
	public static final int JCO_ERROR_ILLEGAL_ARGUMENT = 125;

	private final int group;
	private final String key;

	public JCoException(int group, String key, String message) {
		super(message);
		this.group = group;
		this.key = key;
	}

	public int getGroup() {
		return group;
	}

	public String getKey() {
		return key;
	}

	public String toString() {
		return getClass().getName() + ": (" + group + ") " + key + ": " + getMessage();
	}
}
