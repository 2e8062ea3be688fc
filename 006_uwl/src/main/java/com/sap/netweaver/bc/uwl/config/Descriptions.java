package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class provides access to descriptions that are used all over the
 * configuration to name things in English or a different language.
 */
public final class Descriptions implements Cloneable, Serializable {
	/**
	 * The implementation uses either a resource bundle for the descriptions or
	 * a backing map to store the descriptions.
	 */
	private IDescriptionResourceBundle descriptionsBundle;
    static final long serialVersionUID = 1L;

	/**
	 * This method ensures that a normalized resource bundle is used to retrieve
	 * the descriptions.
	 * @param descriptionBundle  the resource bundle to use for this instance.
	 */
	public Descriptions(IDescriptionResourceBundle
	    descriptionBundle) {
		this.descriptionsBundle = descriptionBundle;
	}

	/**
	 * If this instance was configured with a reference to a resource bundle,
	 * it is returned by this method. Otherwise, <code>null</code> is returned.
	 * @return the resource bundle.
	 */
	public IDescriptionResourceBundle getResourceBundle() {
		return descriptionsBundle;
	}

	/**
	 * This method instantiates an object of this type with a default
	 * description which can be used if all locales do not contain language-
	 * specific descriptions.
	 * @param defaultStr  a default description to use if no locale-specific
	 *                    description is found.
	 */
	public Descriptions(String defaultStr) {
		defaultString = defaultStr;
		// Mutable maps are created only here; a bundle-backed instance keeps the shared empty maps
		// and must never write to them, which is why every add method checks for a bundle first.
		shortDescMap = new HashMap();
		longDescMap = new HashMap();
	}

	/**
	 * This method indicates whether or not this instance can safely be shared
	 * across multiple configurations.
	 * @return <code>true</code> if this instance is a global instance,
	 *         <code>false</code> otherwise.
	 */
	public boolean isShared() {
		// A bundle-backed instance holds no per-configuration map content, so it counts as
		// shareable even when setGlobal was never called.
		return bGlobal || (descriptionsBundle != null);
	}

	/**
	 * This method returns the default description configured through the
	 * constructor.
	 * @return the default description backing this instance; may be
	 *         <code>null</code>.
	 */
	public String getDefault() {
		return defaultString;
	}

	/**
	 * This method returns a long description based on a locale.
	 * @param locale  the locale to search with.
	 * @return           the long description that was configured for the given
	 *                   locale or <code>null</code>.
	 */
	public String getLong(Locale locale) {
		if (this.usesResourceBundle()) {
			return this.descriptionsBundle.getLong(locale);
		}
		return getFromMap(locale, this.longDescMap);
	}

	/**
	 * This method returns a long description based on a locale. If none of the
	 * languages/countries can be found, the default string is returned.
	 * Alternatively, the encapsulated resource bundle or maps are used.
	 * Consequently, this method never returns <code>null</code>, but this
	 * can also mean that the description is sourced from the resource bundle.
	 * @param locale the locale to search with.
	 * @return the long description that was configured for the given locale; if
	 *         no such name is present, the default is returned.
	 */
	public String getNonNullLong(Locale locale) {

		String ret;

		// A null locale is replaced by the JVM default so that the lookups below never dereference
		// null.
		if (locale == null) {
			locale = Locale.getDefault();
		}

		if (this.usesResourceBundle()) {
			ret = this.descriptionsBundle.getLong(locale);
			// The default string is used only when the bundle has no text for the locale.
			ret = getNonNull(ret, this.defaultString);
			return ret;
		}

		ret = getNonNullFromMap(locale, this.longDescMap, this.defaultString);
		return ret;
	}

	/**
	 * This method returns a short description based on a locale.
	 * @param locale  the locale to search with.
	 * @return           the short description that was configured for the given
	 *                   locale or <code>null</code>.
	 */
	public String getShort(Locale locale) {
		if (this.usesResourceBundle()) {
			return this.descriptionsBundle.getShort(locale);
		}
		return getFromMap(locale, this.shortDescMap);
	}

	/**
	 * This method returns a short description based on a locale. If none of the
	 * languages/countries can be found, the default string is returned.
	 * Alternatively, the encapsulated resource bundle or maps are used.
	 * Consequently, this method never returns <code>null</code>, but this
	 * can also mean that the description is sourced from the resource bundle.
	 * @param locale the locale to search with.
	 * @return the short description that was configured for the given locale; if
	 *         no such name is present, the default is returned.
	 */
	public String getNonNullShort(Locale locale) {
		String ret;

		if (locale == null) {
			locale = Locale.getDefault();
		}

		if (this.usesResourceBundle()) {
			ret = this.descriptionsBundle.getShort(locale);
			ret = getNonNull(ret, this.defaultString);
			return ret;
		}

		ret = getNonNullFromMap(locale, this.shortDescMap, this.defaultString);
		return ret;
	}

	/**
	 * This method returns the long description for a certain locale. The method
	 * does <strong>not</strong> fall back to the default string at all and does
	 * <strong>not</strong> take into account the presence of a resource bundle.
	 * @param key  the locale to use as a search criterium.
	 * @return the name or <code>null</code>, if no name is present for that
	 *         locale.
	 */
	public String getLong(String key) {
		// Goes straight to the map even for bundle-backed instances, where the map is always
		// empty, so the result is then null.
		return (String)this.longDescMap.get(key);
	}

	/**
	 * This method returns the short description for a certain locale. The method
	 * does <strong>not</strong> fall back to the default string at all and does
	 * <strong>not</strong> take into account the presence of a resource bundle.
	 * @param key  the locale to use as a search criterium.
	 * @return the name or <code>null</code>, if no name is present for that
	 *         locale.
	 */
	public String getShort(String key) {
		return (String)this.shortDescMap.get(key);
	}

	/**
	 * This method returns a set of strings describing the locales for which
	 * descriptions exist.
	 * @return a set of strings describing the locales for names exist.
	 */
	public Set getKeySet() {
		// Only the short map's keys are returned; a locale that has only a long description is not
		// listed.
		return this.shortDescMap.keySet();
	}


	/**
	 * This method adds a locale and associated short and long names to the
	 * current instance. The method does nothing if the descriptions are
	 * sourced from a resource bundle.
	 * @param key        the locale for which the names apply.
	 * @param shortDesc  the short description.
	 * @param longDesc   the long description or <code>null</code>, if the short
	 *                   name should be used instead.
	 */
	public void add(String key, String shortDesc, String longDesc) {
		if (!this.usesResourceBundle()) {
			addShort(key, shortDesc);

			// A null long description is not stored, so long lookups for that locale fall through
			// to less specific locales and then the JVM default.
			if (longDesc != null) {
				addLong(key, longDesc);
			}
		}
	}

	/**
	 * This method adds a short description to the map.
	 * The method does nothing if the descriptions are sourced from a resource
	 * bundle.
	 * @param key        the locale to use as a key.
	 * @param shortDesc  the value to store and associate with the locale.
	 */
	public void addShort(String key, String shortDesc) {
		if (!this.usesResourceBundle()) {
			this.shortDescMap.put(key, shortDesc);
		}
	}

	/**
	 * This method adds a long description to the map.
	 * The method does nothing if the descriptions are sourced from a resource
	 * bundle.
	 * @param key       the locale to use as a key.
	 * @param longDesc  the value to store and associate with the locale.
	 */
	public void addLong(String key, String longDesc) {
		if (!this.usesResourceBundle()) {
			this.longDescMap.put(key, longDesc);
		}
	}

	/**
	 * The descriptions are managed with a backing map. There are two maps: one
	 * for the 'short' descriptions and one for the 'long' ones.
	 */
	private Map shortDescMap =  Collections.EMPTY_MAP;
	private Map longDescMap =  Collections.EMPTY_MAP;

	/**
	 * Every instance of this class is required to have a default description.
	 */
	private String defaultString = "";

	/**
	 * The default for this member is <code>false</code>; the configuration
	 * management system sets it to <code>true</code> for objects that are
	 * supposed to be shared across multiple UWLConfiguration objects, while
	 * the default is to deep-copy the objects that describe the configuration.
	 */
	private boolean bGlobal = false;

	/**
	 * This method can be used to mark an object as 'no need to deep-copy when
	 * cloning the surrounding configuration object'. One such example are
	 * global actions that do not differ between configurations and never need
	 * to be copied.
	 */
	public void setGlobal() {
		this.bGlobal = true;
	}

	/**
	 * This method clones this instance. The clone shares the encapsulated
	 * maps with this instance.
	 * @return the cloned instance.
	 * @throws CloneNotSupportedException  never thrown.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the clone shares both maps and the bundle with the original, so adding to
		// one is seen by the other.
		final Descriptions d = (Descriptions)super.clone();

		return d;
	}

	private boolean usesResourceBundle() {
		return this.descriptionsBundle != null;
	}

	/**
	 * Lookup order, from most to least specific. With locale de_CH_X it tries "de_CH_X", then
	 * "de_CH", then "de", then repeats all of this for the JVM default locale. Returns null when
	 * nothing matches.
	 */
	private static String getFromMap(Locale locale, Map map) {
		String ret;
		String tmpKey;

		// empty maps do not need to be checked
		if (map.size() == 0) {
			return null;
		}

		ret = (String)map.get(locale.toString());

		if (ret == null) {
			tmpKey = locale.getLanguage() + '_' + locale.getCountry();
			ret = (String)map.get(tmpKey);
		}

		if (ret == null) {
			tmpKey = locale.getLanguage();
			ret = (String)map.get(tmpKey);
		}

		// The equals check stops the recursion: when the default locale is tried it does not call
		// itself again.
		if (ret == null && !locale.equals(Locale.getDefault())) {
			ret = getFromMap(Locale.getDefault(), map);
		}

		return ret;
	}

	private static String
	    getNonNullFromMap(Locale locale, Map map, String defaultStr) {
		String ret;

		ret = getFromMap(locale, map);
		return getNonNull(ret, defaultStr);
	}

	private static String getNonNull(String str, String defaultStr) {
		if (str == null) {
			str = defaultStr;
		}
		// Reached when the default string itself is null, so the result is never null.
		if (str == null) {
			str = "";
		}

		return str;
	}
}
