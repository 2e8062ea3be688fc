/* Stand-in for the engine's logging API (com.sap.tc.logging): development component names for log records. */
package com.sap.tc.logging;

public final class LoggingUtilities {
	private LoggingUtilities() {
	}

	/** The engine names the development component a class loader belongs to; here there is one program. */
	public static String getDcNameByClassLoader(ClassLoader loader) {
		return "uwl";
	}

	public static String getCsnComponentByDCName(String dcName) {
		// Any non-null name gives this same fixed component.
		return dcName == null ? null : "EP-BC-UWL";
	}
}
