package com.sap.netweaver.bc.rf.util.exception;

import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Gives access to the message texts of one resource bundle: a text is found by its key and its
 * placeholders ({0}, {1}, ... in java.text.MessageFormat syntax) are filled from arguments.
 */
public class ResourceAccessor implements Serializable {

	private final String bundleName;

	/**
	 * Transient, so it is null after deserialization; getMessage then loads it again from
	 * bundleName.
	 */
	private transient ResourceBundles bundles;

	/**
	 * @param bundleName base name of the message bundle, e.g. <code>com.example.messages</code>
	 *            for com/example/messages.properties and its localized variants
	 */
	public ResourceAccessor(String bundleName) {
		this.bundleName = bundleName;
	}

	/**
	 * Returns the text of the key for the locale with the arguments filled in. A key without text
	 * yields the key itself, followed by the arguments if there are any.
	 */
	public String getMessage(Locale locale, String key, Object[] args) {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		if (bundles == null) {
			// ResourceBundles.getBundle loads nothing; a missing bundle only shows up in the
			// getString below.
			bundles = ResourceBundles.getBundle(bundleName);
		}
		String pattern;
		try {
			pattern = bundles.getString(key, locale);
		} catch (MissingResourceException e) {
			// E.g. the missing key "msg.x" with the arguments 1 and "a" gives "msg.x[1, a]".
			return (args == null || args.length == 0) ? key : key + java.util.Arrays.asList(args);
		}
		return format(pattern, args, locale);
	}

	/**
	 * Fills the arguments into a MessageFormat pattern; without arguments the pattern is returned
	 * as it is.
	 */
	static String format(String pattern, Object[] args, Locale locale) {
		if (pattern == null || args == null || args.length == 0) {
			// Without arguments, MessageFormat is not run, so quotes such as '' stay as written.
			return pattern;
		}
		try {
			return new MessageFormat(pattern, locale).format(args);
		} catch (IllegalArgumentException e) {
			// A malformed pattern is returned unfilled rather than failing the caller.
			return pattern;
		}
	}
}
