// Stand-in for the UI component framework: a component's texts (view and action texts, message
// pool) come from the properties bundle <component package>.wdp.<component name>; a key without
// text is shown as the key.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class GCITexts {

	private GCITexts() {
	}

	public static String bundleName(String componentClassName) {
		int dot = componentClassName.lastIndexOf('.');
		return componentClassName.substring(0, dot) + ".wdp" + componentClassName.substring(dot);
	}

	public static String text(String componentClassName, String key, Locale locale) {
		try {
			return ResourceBundle.getBundle(bundleName(componentClassName), locale == null ? Locale.getDefault() : locale)
					.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
