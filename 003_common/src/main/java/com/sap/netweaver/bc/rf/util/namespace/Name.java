package com.sap.netweaver.bc.rf.util.namespace;

import com.sap.netweaver.bc.rf.util.flyweight.FlyWeight;

/**
 * Immutable namespace-qualified name. One instance exists per full name and class: the
 * constructor registers it as a flyweight and refuses a full name that is already registered
 * with an IllegalArgumentException.
 */
public class Name extends FlyWeight implements IName {

	private final String namespace;

	private final String localName;

	protected Name(String namespace, String localName) {
		// Arguments are evaluated before super runs, so an invalid name throws before anything is
		// registered.
		super(checkedFullName(namespace, localName), true);
		this.namespace = namespace;
		this.localName = localName;
	}

	private static String checkedFullName(String namespace, String localName) {
		checkConstraints(namespace, localName);
		// E.g. "urn:x" and "a" give "{urn:x}a"; an empty namespace gives "{}a".
		return "{" + namespace + "}" + localName;
	}

	/**
	 * Checks the name constraints: the namespace must not be null (it may be empty and may itself
	 * hold '}'), the local name must not be null or empty and must not hold a bracket, a colon or
	 * white space.
	 * 
	 * @throws IllegalArgumentException naming the violated constraint
	 */
	public static void checkConstraints(String namespace, String localName) {
		if (namespace == null) {
			throw new IllegalArgumentException("Name constraint failed: Namespace must not be null!");
		}
		if (localName == null || localName.length() == 0) {
			throw new IllegalArgumentException("Name constraint failed: Local name must not be null or empty!");
		}
		for (int i = 0; i < localName.length(); i++) {
			char c = localName.charAt(i);
			// Character.isWhitespace also refuses tabs and line breaks, not only blanks.
			if (c == '{' || c == '}' || c == ':' || Character.isWhitespace(c)) {
				throw new IllegalArgumentException("Name constraint failed: Local name \"" + localName
						+ "\" contains the illegal character '" + c + "'!");
			}
		}
	}

	public String getNamespace() {
		return namespace;
	}

	public String getLocalName() {
		return localName;
	}

	public String getFullName() {
		// The full name is the flyweight id, so it is always this String and never rebuilt.
		return (String) getFlyWeightId();
	}

	public String toString() {
		return getFullName();
	}
}
