/* Stand-in for the engine's logging API (com.sap.tc.logging): a trace location (a class or package). */
package com.sap.tc.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Location extends LogController {
	private static final Map<String, Location> LOCATIONS = new ConcurrentHashMap<>();

	protected Location(String name) {
		super(name);
	}

	public static Location getLocation(String name) {
		return LOCATIONS.computeIfAbsent(name == null ? "" : name, Location::new);
	}

	public static Location getLocation(Class<?> c) {
		return getLocation(c.getName());
	}

	public static Location getLocation(Object o) {
		return getLocation(o.getClass());
	}

	public static Location getLocation(Location parent, String name) {
		return getLocation(parent.getName() + "." + name);
	}

	private String where(String subloc) {
		return subloc == null ? getName() : getName() + "." + subloc;
	}

	public void logT(int severity, String subloc, String msg) { write(severity, where(subloc), msg, null); }
	public void logT(int severity, String msg) { write(severity, getName(), msg, null); }
	public void logT(int severity, String subloc, String msg, Object[] args) { write(severity, where(subloc), format(msg, args), null); }

	public void debugT(String msg) { write(Severity.DEBUG, getName(), msg, null); }
	public void debugT(String subloc, String msg) { write(Severity.DEBUG, where(subloc), msg, null); }
	public void debugT(String msg, Object[] args) { write(Severity.DEBUG, getName(), format(msg, args), null); }
	public void debugT(String subloc, String msg, Object[] args) { write(Severity.DEBUG, where(subloc), format(msg, args), null); }

	public void pathT(String msg) { write(Severity.PATH, getName(), msg, null); }
	public void pathT(String subloc, String msg) { write(Severity.PATH, where(subloc), msg, null); }
	public void pathT(String msg, Object[] args) { write(Severity.PATH, getName(), format(msg, args), null); }
	public void pathT(String subloc, String msg, Object[] args) { write(Severity.PATH, where(subloc), format(msg, args), null); }

	public void infoT(String msg) { write(Severity.INFO, getName(), msg, null); }
	public void infoT(String subloc, String msg) { write(Severity.INFO, where(subloc), msg, null); }
	public void infoT(String msg, Object[] args) { write(Severity.INFO, getName(), format(msg, args), null); }
	public void infoT(String subloc, String msg, Object[] args) { write(Severity.INFO, where(subloc), format(msg, args), null); }

	public void warningT(String msg) { write(Severity.WARNING, getName(), msg, null); }
	public void warningT(String subloc, String msg) { write(Severity.WARNING, where(subloc), msg, null); }
	public void warningT(String msg, Object[] args) { write(Severity.WARNING, getName(), format(msg, args), null); }
	public void warningT(String subloc, String msg, Object[] args) { write(Severity.WARNING, where(subloc), format(msg, args), null); }

	public void errorT(String msg) { write(Severity.ERROR, getName(), msg, null); }
	public void errorT(String subloc, String msg) { write(Severity.ERROR, where(subloc), msg, null); }
	public void errorT(String msg, Object[] args) { write(Severity.ERROR, getName(), format(msg, args), null); }
	public void errorT(String subloc, String msg, Object[] args) { write(Severity.ERROR, where(subloc), format(msg, args), null); }

	public void fatalT(String msg) { write(Severity.FATAL, getName(), msg, null); }
	public void fatalT(String subloc, String msg) { write(Severity.FATAL, where(subloc), msg, null); }
	public void fatalT(String subloc, String msg, Object[] args) { write(Severity.FATAL, where(subloc), format(msg, args), null); }

	public void debugT(Category category, String msg) { write(Severity.DEBUG, getName() + " " + category.getName(), msg, null); }
	public void infoT(Category category, String msg) { write(Severity.INFO, getName() + " " + category.getName(), msg, null); }
	public void warningT(Category category, String msg) { write(Severity.WARNING, getName() + " " + category.getName(), msg, null); }
	public void errorT(Category category, String msg) { write(Severity.ERROR, getName() + " " + category.getName(), msg, null); }

	public void catching(Throwable t) { write(Severity.WARNING, getName(), "caught " + t, t); }
	public void catching(String subloc, Throwable t) { write(Severity.WARNING, where(subloc), "caught " + t, t); }
	public void catching(Category category, Throwable t) { write(Severity.WARNING, getName() + " " + category.getName(), "caught " + t, t); }
	public void throwing(Throwable t) { write(Severity.WARNING, getName(), "throwing " + t, t); }
	public void throwing(String subloc, Throwable t) { write(Severity.WARNING, where(subloc), "throwing " + t, t); }

	public void traceThrowableT(int severity, String msg, Throwable t) { write(severity, getName(), msg, t); }
	public void traceThrowableT(int severity, String subloc, String msg, Throwable t) { write(severity, where(subloc), msg, t); }
	public void traceThrowableT(int severity, String msg, Object[] args, Throwable t) { write(severity, getName(), format(msg, args), t); }
	public void traceThrowableT(int severity, String subloc, String msg, Object[] args, Throwable t) { write(severity, where(subloc), format(msg, args), t); }

	public void entering() { write(Severity.PATH, getName(), "entering", null); }
	public void entering(String subloc) { write(Severity.PATH, where(subloc), "entering", null); }
	/**
	 * In this stub the arguments are ignored, here and in the next overload, and only "entering"
	 * is logged at PATH; the logging library's entering with arguments also puts the arguments
	 * into the message.
	 */
	public void entering(Object[] args) { write(Severity.PATH, getName(), "entering", null); }
	public void entering(String subloc, Object[] args) { write(Severity.PATH, where(subloc), "entering", null); }
	public void exiting() { write(Severity.PATH, getName(), "exiting", null); }
	public void exiting(Object result) { write(Severity.PATH, getName(), "exiting with " + result, null); }
	public void exiting(String subloc, Object result) { write(Severity.PATH, where(subloc), "exiting with " + result, null); }
}
