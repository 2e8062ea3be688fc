package com.sap.netweaver.bc.uwl.ui.utils;

import java.util.Locale;

/**
 * Texts of the substitution screens (bundle com.sap.netweaver.bc.uwl.ui.i18n.SubstitutionMessages).
 */
public class SubstitutionMessages {

	private static final String BUNDLE_NAME = "com.sap.netweaver.bc.uwl.ui.i18n.SubstitutionMessages";

	/**
	 * @return the text for key in the locale, or defaultValue if there is none
	 */
	public static String lookUpTextByKey(String key, Locale locale, String defaultValue) {
		return BundleTexts.lookUp(BUNDLE_NAME, key, locale, defaultValue);
	}
}
