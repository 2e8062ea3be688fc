/* Stand-in for the engine's logging API (com.sap.tc.logging): severity levels. */
package com.sap.tc.logging;

public final class Severity {
	public static final int ALL = 0;
	public static final int DEBUG = 100;
	public static final int PATH = 200;
	public static final int INFO = 300;
	public static final int WARNING = 400;
	public static final int ERROR = 500;
	public static final int FATAL = 600;
	public static final int MAX = 700;
	public static final int NONE = 701;

	private Severity() {
	}

	public static String toString(int severity) {
		if (severity >= FATAL) return "Fatal";
		if (severity >= ERROR) return "Error";
		if (severity >= WARNING) return "Warning";
		if (severity >= INFO) return "Info";
		if (severity >= PATH) return "Path";
		return "Debug";
	}
}
