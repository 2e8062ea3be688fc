package com.sap.netweaver.bc.uwl.config;

import java.util.Locale;

/**
 * This interface defines methods that can be used to interact with resource
 * bundles that provide pairs of short and long descriptions for multiple
 * languages.
 */

public interface IDescriptionResourceBundle {
	/**
	 * This constant is added to short description keys to look up the 
	 * corresponding long description. 
	 */
	public static final String LONG_SUFFIX = "Long";

	/**
	 * This method allows searching for a short description for a given locale.
	 * @param locale the locale to search for.
	 * @return the name or <code>null</code> if the locale cannot be found.
	 */
	public String getShort(Locale locale);
	
	/**
	 * This method allows searching for a long description for a given locale.
	 * @param locale the locale to search for.
	 * @return the name or <code>null</code> if the locale cannot be found.
	 */
	public String getLong(Locale locale);
	
	/**
	 * This method returns the shared key for the short description for all locales.
	 * The key of the long description is always the same as the one of the 
	 * short plus the static suffix String <code>LONG_SUFFIX</code>
	 *
	 * @return the key or null
	 */
	public String getKey();
}
