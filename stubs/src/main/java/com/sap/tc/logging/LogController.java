/*
 * Stand-in for the engine's logging API (com.sap.tc.logging): the common part of locations
 * and categories. Records at or above the effective severity are written as lines to
 * standard error; the threshold comes from the system property "logging.severity"
 * (a number or a name such as WARNING), WARNING when unset.
 */
package com.sap.tc.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class LogController {
	private final String name;
	private int severity = -1;

	protected LogController(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getEffectiveSeverity() {
		return severity >= 0 ? severity : defaultSeverity();
	}

	public void setEffectiveSeverity(int severity) {
		this.severity = severity;
	}

	public boolean beLogged(int severity) {
		return severity >= getEffectiveSeverity();
	}

	public boolean beDebug() { return beLogged(Severity.DEBUG); }
	public boolean bePath() { return beLogged(Severity.PATH); }
	public boolean beInfo() { return beLogged(Severity.INFO); }
	public boolean beWarning() { return beLogged(Severity.WARNING); }
	public boolean beError() { return beLogged(Severity.ERROR); }
	public boolean beFatal() { return beLogged(Severity.FATAL); }

	static int defaultSeverity() {
		String value = System.getProperty("logging.severity", "WARNING").trim().toUpperCase();
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			try {
				return Severity.class.getField(value).getInt(null);
			} catch (ReflectiveOperationException e1) {
				return Severity.WARNING;
			}
		}
	}

	static String format(String message, Object[] args) {
		if (message == null || args == null || args.length == 0) {
			return message;
		}
		try {
			return MessageFormat.format(message.replace("'", "''"), args);
		} catch (IllegalArgumentException e) {
			return message;
		}
	}

	void write(int severity, String where, String message, Throwable t) {
		if (!beLogged(severity)) {
			return;
		}
		StringBuilder line = new StringBuilder();
		line.append(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date())).append(' ')
				.append(Severity.toString(severity)).append(' ').append(where).append(": ").append(message);
		if (t != null) {
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			line.append(System.lineSeparator()).append(sw);
		}
		System.err.println(line);
	}
}
