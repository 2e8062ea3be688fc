package com.sap.netweaver.bc.rf.util.exception;

import java.io.Serializable;
import java.util.Locale;

/**
 * A message that can be rendered in any locale: either a key of a {@link ResourceAccessor}'s
 * bundle, or a fixed text; in both cases with optional arguments for the placeholders.
 */
public class ResourceMessage implements Serializable {

	private final ResourceAccessor resourceAccessor;

	private final String key;

	private final Object[] args;

	/**
	 * A message whose text is looked up by key through the accessor.
	 */
	public ResourceMessage(ResourceAccessor resourceAccessor, String key, Object[] args) {
		this.resourceAccessor = resourceAccessor;
		this.key = key;
		this.args = args;
	}

	/**
	 * A fixed text (the same in every locale) whose placeholders are filled from args.
	 */
	public ResourceMessage(String text, Object[] args) {
		this(null, text, args);
	}

	public String getMessage(Locale locale) {
		if (resourceAccessor == null) {
			// A fixed text still goes through format, so its {0} placeholders are filled. A null
			// locale becomes the default locale, as in ResourceAccessor.
			return ResourceAccessor.format(key, args, (locale != null) ? locale : Locale.getDefault());
		}
		return resourceAccessor.getMessage(locale, key, args);
	}

	public String getMessage() {
		return getMessage(Locale.getDefault());
	}

	public String toString() {
		// Renders in the default locale, e.g. in logs.
		return getMessage();
	}
}
