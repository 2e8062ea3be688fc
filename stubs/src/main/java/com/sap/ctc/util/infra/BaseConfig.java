/*
 * Stand-in for the configuration tool (com.sap.ctc.util.infra): the base of the configuration
 * classes whose @ctc methods the tool runs. It traces to a location named after the class,
 * reports to the tool's category (at info and above), looks texts up in the resource bundles the
 * subclass registers and turns failures into ConfigLibException.
 */
package com.sap.ctc.util.infra;

import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class BaseConfig {
	protected static final Category CATEGORY = Category.getCategory(Category.APPLICATIONS, "ConfigurationTool");

	static {
		CATEGORY.setEffectiveSeverity(Severity.INFO);
	}

	protected final Location LOCATION = Location.getLocation(getClass());

	private final List<String> bundleNames = new ArrayList<>();

	protected BaseConfig() {
	}

	protected void addResourceBundleName(String bundleName) {
		bundleNames.add(bundleName);
	}

	/** The text of the key from the first registered bundle that has it; the key itself if none. */
	protected String getResourceBundleText(String key) {
		for (String name : bundleNames) {
			try {
				return ResourceBundle.getBundle(name, Locale.getDefault(), getClass().getClassLoader()).getString(key);
			} catch (MissingResourceException e) {
				LOCATION.catching("getResourceBundleText", e);
			}
		}
		return key;
	}

	/** Reports the failure of the task and returns it as the exception the task throws. */
	protected ConfigLibException dispatchException(Exception e, String method) {
		if (e instanceof ConfigLibException) {
			return (ConfigLibException) e;
		}
		CATEGORY.logThrowableT(Severity.ERROR, LOCATION, method, "{0} failed: {1}", new Object[] {method, e}, e);
		return new ConfigLibException(method + " failed: " + e, e);
	}

	/** Reports an error of the task; the error itself goes on. */
	protected Error dispatchError(Error e, String method) {
		CATEGORY.logThrowableT(Severity.FATAL, LOCATION, method, "{0} failed: {1}", new Object[] {method, e}, e);
		return e;
	}

	protected void throwInternalLibException(String message, String method) throws ConfigLibException {
		ConfigLibException e = new ConfigLibException(message);
		LOCATION.throwing(method, e);
		throw e;
	}
}
