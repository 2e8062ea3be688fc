package com.sap.netweaver.bc.uwl.ui.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up a text of a message bundle the way the admin screens do (AdminMessages): the key as
 * given, then with its first letter upper-cased, then that cut to the longest key length (32).
 */
final class BundleTexts {

	private static final int MAX_KEY_LENGTH = 32;

	private BundleTexts() {
	}

	static String lookUp(String bundleName, String key, Locale locale, String defaultValue) {
		String text = text(bundleName, key, locale);
		if (text == null) {
			String upper = key.substring(0, 1).toUpperCase(Locale.ENGLISH) + key.substring(1);
			text = text(bundleName, upper, locale);
			if (text == null && upper.length() > MAX_KEY_LENGTH)
				text = text(bundleName, upper.substring(0, MAX_KEY_LENGTH), locale);
		}
		return text == null ? defaultValue : text;
	}

	private static String text(String bundleName, String key, Locale locale) {
		try {
			return ResourceBundle.getBundle(bundleName, locale == null ? Locale.getDefault() : locale).getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
