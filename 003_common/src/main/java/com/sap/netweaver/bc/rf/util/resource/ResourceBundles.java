package com.sap.netweaver.bc.rf.util.resource;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The localized variants of one family of properties bundles (one base name), loaded on demand
 * per locale through the class loader of this class.
 */
public class ResourceBundles {

	/** A locale without bundle of its own gets the base bundle, not the one of the default locale. */
	private static final ResourceBundle.Control NO_FALLBACK = ResourceBundle.Control
			.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

	private final String baseName;

	private ResourceBundles(String baseName) {
		this.baseName = baseName;
	}

	/**
	 * Returns the bundles of the given base name. Nothing is loaded here, so a missing bundle
	 * shows only as {@link #exists} returning false and {@link #getString} throwing.
	 */
	public static ResourceBundles getBundle(String baseName) {
		return new ResourceBundles(baseName);
	}

	/**
	 * @return true if the bundle of the default locale (or one of its parents) holds the key
	 */
	public boolean exists(String key) {
		try {
			// Checks only the default locale, not the locale a later getString may use.
			return getResourceBundle(Locale.getDefault()).containsKey(key);
		} catch (MissingResourceException e) {
			return false;
		}
	}

	/**
	 * @throws MissingResourceException if there is no bundle or no such key
	 */
	public String getString(String key) {
		return getString(key, Locale.getDefault());
	}

	/**
	 * @throws MissingResourceException if there is no bundle or no such key
	 */
	public String getString(String key, Locale locale) {
		return getResourceBundle(locale).getString(key);
	}

	private ResourceBundle getResourceBundle(Locale locale) {
		// ResourceBundle.getBundle caches loaded bundles, so calling it on each lookup does not
		// reload the files.
		return ResourceBundle.getBundle(baseName, (locale != null) ? locale : Locale.getDefault(),
				ResourceBundles.class.getClassLoader(), NO_FALLBACK);
	}
}
