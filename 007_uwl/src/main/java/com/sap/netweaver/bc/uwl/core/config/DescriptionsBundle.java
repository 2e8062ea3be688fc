/*
 * Supplies the short and long localized texts for one key from a named resource bundle. The bundle
 * for each locale is loaded through Utility with the stored class loader on first use and cached
 * in a per-locale map, which is locked by synchronizing on the map itself. A missing key is logged
 * and yields null.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.IDescriptionResourceBundle;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.io.Serializable;
import java.util.HashMap;

public class DescriptionsBundle implements IDescriptionResourceBundle,
		Serializable {

	private static Location location = Location.getLocation(
			DescriptionsBundle.class.getName());
    private static Category category = Category.SYSTEM;

    private final String DCName = LoggingUtilities.getDcNameByClassLoader(DescriptionsBundle.class.getClassLoader());
    private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);


	private String resourceBundleName;
	/**
	 * The map and class loader are transient; deserialization restores an empty map, and the class
	 * loader stays null, so only the default lookups of the bundle remain.
	 */
	private transient HashMap rbMap;
	private String resourceKey;
	private transient ClassLoader classLoader;

	public DescriptionsBundle(HashMap rbundlesMap, String bundleName,
			String keyPassed, ClassLoader clr) {

		rbMap = rbundlesMap;
		resourceBundleName = bundleName;
		resourceKey = keyPassed;
		classLoader = clr;
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Without a new map, initForLocale would synchronize on null.
		rbMap = new HashMap();
	}

	public String getKey() {
		return resourceKey;
	}

	private String getLongKey() {
		// For example, key "title" reads its long text from "titleLong".
		return resourceKey + "Long"; //$NON-NLS-1$
	}

	public String getShort(java.util.Locale locale) {
		return get(locale, resourceKey);
	}

	public String getLong(java.util.Locale locale) {
		return get(locale, getLongKey());
	}

	/**
	 * The read and the store are locked separately, so two threads can both load the same locale,
	 * and the last put wins. A failed load returns null and is not cached, so it is retried on the
	 * next call.
	 */
	private java.util.ResourceBundle initForLocale(java.util.Locale locale) {
		java.util.ResourceBundle rb;
		synchronized (rbMap) {
			rb = (java.util.ResourceBundle) rbMap.get(locale);
		}
		if (rb == null) {
			rb = Utility.loadResourceBundle(resourceBundleName, locale,
					classLoader);
			if (rb != null) {
				synchronized (rbMap) {
					rbMap.put(locale, rb);
				}
			}
		}
		return rb;
	}

	/**
	 * Any exception from getString, such as a missing key, is logged at error level when enabled,
	 * and the method returns null instead of throwing.
	 */
	private String get(java.util.Locale locale, String key) {
		String ret = null;

		java.util.ResourceBundle rb = initForLocale(locale);
		if (rb != null) {
			try {
				ret = rb.getString(key);
			} catch (Exception ex) {
				if (location.beError()) {
			        SimpleLogger.traceThrowable(Severity.ERROR, location, ex,
			         "EP.uwl.cr1052", "Value for the key: " + key + " not found",
			         new Object[] {  });
				}
			}
		}
		return ret;
	}

}
