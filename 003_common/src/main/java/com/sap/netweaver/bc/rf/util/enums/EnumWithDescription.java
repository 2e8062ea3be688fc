package com.sap.netweaver.bc.rf.util.enums;

import com.sap.netweaver.bc.rf.util.flyweight.FlyWeight;

/**
 * Base of the framework's type-safe enumerations: each value has an int id and a human readable
 * description, which is its string form (e.g. in logs). Values register as flyweights of their
 * class under their id.
 */
public abstract class EnumWithDescription extends FlyWeight {

	private final String description;

	/**
	 * @param unique whether a second value with the same id in the same class is refused (see
	 *            {@link FlyWeight})
	 */
	protected EnumWithDescription(int id, String description, boolean unique) {
		// The id is boxed, so a registry lookup of a value has to use an Integer key.
		super(Integer.valueOf(id), unique);
		this.description = description;
	}

	public String toString() {
		return description;
	}

	/** Values are singletons; two values of one class sharing an id (allowed if not unique) differ. */
	public final boolean equals(Object obj) {
		return this == obj;
	}

	/**
	 * Consistent with equals: identical objects share the id and therefore the hash.
	 */
	public final int hashCode() {
		return super.hashCode();
	}
}
