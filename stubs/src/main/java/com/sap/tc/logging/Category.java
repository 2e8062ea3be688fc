/* Stand-in for the engine's logging API (com.sap.tc.logging): a log category such as /System. */
package com.sap.tc.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Category extends LogController {
	private static final Map<String, Category> CATEGORIES = new ConcurrentHashMap<>();

	private static final Category ROOT = getCategory("/");
	public static final Category SYSTEM = getCategory("/System");
	public static final Category APPLICATIONS = getCategory("/Applications");
	public static final Category SYS_CHANGES = getCategory("/System/Changes");

	protected Category(String name) {
		super(name);
	}

	public static Category getRoot() {
		return ROOT;
	}

	public static Category getCategory(String name) {
		return CATEGORIES.computeIfAbsent(name, Category::new);
	}

	public static Category getCategory(Category parent, String name) {
		String base = parent.getName();
		return getCategory(base.endsWith("/") ? base + name : base + "/" + name);
	}

	private String where(Location loc) {
		return loc == null ? getName() : getName() + " " + loc.getName();
	}

	public void logT(int severity, Location loc, String msg) { write(severity, where(loc), msg, null); }
	public void logT(int severity, Location loc, String msg, Object[] args) { write(severity, where(loc), format(msg, args), null); }
	public void logT(int severity, Location loc, String subloc, String msg, Object[] args) { write(severity, where(loc) + "." + subloc, format(msg, args), null); }
	public void logT(int severity, Location loc, String subloc, String msg) { write(severity, where(loc) + "." + subloc, msg, null); }
	public void infoT(Location loc, String subloc, String msg) { write(Severity.INFO, where(loc) + "." + subloc, msg, null); }
	public void warningT(Location loc, String subloc, String msg) { write(Severity.WARNING, where(loc) + "." + subloc, msg, null); }
	public void errorT(Location loc, String subloc, String msg) { write(Severity.ERROR, where(loc) + "." + subloc, msg, null); }
	public void warning(Location loc, String msg) { write(Severity.WARNING, where(loc), msg, null); }
	public void infoT(Location loc, String msg) { write(Severity.INFO, where(loc), msg, null); }
	public void infoT(Location loc, String msg, Object[] args) { write(Severity.INFO, where(loc), format(msg, args), null); }
	public void warningT(Location loc, String msg) { write(Severity.WARNING, where(loc), msg, null); }
	public void warningT(Location loc, String msg, Object[] args) { write(Severity.WARNING, where(loc), format(msg, args), null); }
	public void errorT(Location loc, String msg) { write(Severity.ERROR, where(loc), msg, null); }
	public void errorT(Location loc, String msg, Object[] args) { write(Severity.ERROR, where(loc), format(msg, args), null); }
	public void fatalT(Location loc, String msg) { write(Severity.FATAL, where(loc), msg, null); }
	public void fatalT(Location loc, String msg, Object[] args) { write(Severity.FATAL, where(loc), format(msg, args), null); }
	public void logThrowableT(int severity, Location loc, String subloc, String msg, Object[] args, Throwable t) { write(severity, where(loc) + "." + subloc, format(msg, args), t); }
}
