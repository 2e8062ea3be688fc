/* Stand-in for the engine's logging API (com.sap.tc.logging): static log and trace calls with message ids. */
package com.sap.tc.logging;

public final class SimpleLogger {
	private SimpleLogger() {
	}

	private static String text(String msgId, String msg, Object[] args) {
		String formatted = LogController.format(msg, args);
		return msgId == null ? formatted : "[" + msgId + "] " + formatted;
	}

	public static void log(int severity, Category category, Location location, String msgId, String msg) {
		category.write(severity, category.getName() + " " + location.getName(), text(msgId, msg, null), null);
	}

	public static void log(int severity, Category category, Location location, String msgId, String msg, Object... args) {
		category.write(severity, category.getName() + " " + location.getName(), text(msgId, msg, args), null);
	}

	/**
	 * dcName and csnComponent are ignored here, so the record looks the same as from the shorter
	 * overload, whereas the engine's logger attaches both to the record.
	 */
	public static void log(int severity, Category category, Location location, String dcName, String csnComponent,
			String msgId, String msg, Object... args) {
		category.write(severity, category.getName() + " " + location.getName(), text(msgId, msg, args), null);
	}

	public static void trace(int severity, Location location, String msg) {
		location.write(severity, location.getName(), msg, null);
	}

	public static void trace(int severity, Location location, String msgId, String msg, Object... args) {
		location.write(severity, location.getName(), text(msgId, msg, args), null);
	}

	public static void traceThrowable(int severity, Location location, String msg, Throwable t) {
		location.write(severity, location.getName(), msg, t);
	}

	public static void traceThrowable(int severity, Location location, Throwable t, String msgId, String msg,
			Object... args) {
		location.write(severity, location.getName(), text(msgId, msg, args), t);
	}
}
