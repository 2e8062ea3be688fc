package com.sap.tc.jtools.jlint.tests.javadiff.util;

/**
 * A model of qualified Java class names. <br>
 * The qualified class names consist of name spaces, outer class names it any,
 * and the class name itself. When one want to verify, if a class belongs to a
 * name space or not, one may be able to verify against the parents name space
 * also. For example, class name <CODE>com.sap.DefinedTool</CODE> belongs to
 * name space <CODE>com.sap</CODE>, and also belongs to name space com. <br>
 * A qualified name can be split into elements by "." (i.e. fully qualified name
 * as known in the Java language standard). This class allows one to get the next
 * element, then the next to the next, etc. From the split point, the rest of the
 * qualified name is a 'legal' Java class name.
 */
public class QualifiedName {
	/**
	 * The package separator character.
	 */
	private static final char pkg_sep = '.';
	/**
	 * The name in a buffered form for repeated scanning.
	 */
	private final StringBuffer name;
	/**
	 * The index of the last package separator in the string.
	 */
	private final int stop_index;
	/**
	 * The index where to start next scanning.
	 */
	private int index = 0;

	/**
	 * Constructs a qualified name parser from a qualified name string.
	 */
	public QualifiedName(String qualified_name) {
		// The input is copied once; scanning then moves index forward without changing the buffer.
		name = new StringBuffer(qualified_name);
		// stop_index is -1 when the name has no dot, so the first call to nextPackageName already
		// throws and hasMorePossiblePackages is false.
		stop_index = qualified_name.lastIndexOf('.');
	}

	/**
	 * Returns the next package name in the sequence of package names. Once the
	 * last package name has been returned, further invocations of this method
	 * throw an index out of bounds exception.<br>
	 * For example, if <CODE>com.sap.olex.Ondb</CODE> is the qualified name
	 * scanned, then <CODE>com</CODE>, <CODE>sap</CODE> and <CODE>olex</CODE>
	 * are returned one after the other.
	 * 
	 * @return The next package name as a string, without the package separator
	 *         character(s).
	 * @throws IndexOutOfBoundsException
	 *             If the last package name was retrieved.
	 */
	public String nextPackageName() {
		// Once index has passed the last dot, only the class name remains; for "a.b.C", stop_index
		// is 3, and after "a" and "b" index is 4.
		if (index > stop_index) {
			throw new IndexOutOfBoundsException("No package");
		}

		// Find the next package name
		// ==========================
		boolean found = false;
		StringBuffer result = new StringBuffer();
		while (index < name.length()) {
			if (name.charAt(index) == pkg_sep) {
				found = true;
			} else {
				result.append(name.charAt(index));
			}
			// The separator itself is consumed, so the next call starts on the first character of
			// the next element.
			index++;
			if (found) {
				break;
			}
		}
		return result.toString();
	}

	/**
	 * Returns true if another package element is possible (of course to be divided
	 * by a package separator) or false if only the class name remains. The method
	 * makes a logical guess - for example, if <CODE>com.sap.def.Log</CODE> as
	 * this qualified name has subsequently been scanned, this method returns
	 * <CODE>false</CODE>, since rest <CODE>Log</CODE> can indeed not further be
	 * separated by package names.
	 * 
	 * @return Whether there is another package element.
	 * @see #nextPackageName
	 */
	public boolean hasMorePossiblePackages() {
		if (index > stop_index) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the rest of the qualified name (on top of the package name l elements);
	 * this rest is a legal (capitalized) name for a Java class.
	 * 
	 * @return The class name.
	 */
	public String getRestAsClassName() {
		// Before any nextPackageName call this is the whole qualified name; after all packages it
		// is the simple name, which keeps any "$" inner class suffix.
		return name.substring(index);
	}

	/**
	 * Split the qualified name into the original package (may be empty) and a class
	 * name.
	 * 
	 * @param qualified_name
	 * @return a string array where [0] is the package an [1] is the class name.
	 */
	public static String[] guessPkgAndClassName(String qualified_name) {
		int index = -1; // default
		// An empty string throws here. A leading capital means no package, so "Map.Entry" gives
		// package "" and class "Map.Entry".
		if (isUpperCase(qualified_name.charAt(0))) {
			String[] result = new String[2];
			result[0] = ""; // no package prefix
			result[1] = qualified_name;
			return result;
		}

		// The first dot followed by a capital splits the name, so nested names stay whole:
		// "java.util.Map.Entry" gives "java.util" and "Map.Entry".
		for (int i = 0; i < qualified_name.length(); i++) {
			if (qualified_name.charAt(i) == '.') {
				// A trailing dot makes charAt(i + 1) throw StringIndexOutOfBoundsException.
				int c = qualified_name.charAt(i + 1);
				if (isUpperCase(c)) {
					index = i + 1;
					break;
				}
			}
		}

		String[] result = new String[2];
		if (index > 0) {
			result[0] = qualified_name.substring(0, index - 1);
			result[1] = qualified_name.substring(index);
		} else {
			// With no capitalised element, such as "a.b.c", the split falls back to the last dot,
			// giving "a.b" and "c".
			int last_dot = qualified_name.lastIndexOf(".");
			if (last_dot < 0) {
				// unqualified names can be outside of java/lang, e.g., the
				// problem of Test.java or com/sap/tc/logging/Log.properties
				result[0] = "";
				result[1] = qualified_name;
			} else {
				result[0] = qualified_name.substring(0, last_dot);
				result[1] = qualified_name.substring(last_dot + 1);
			}
		}
		return result;
	}

	/**
	 * Returns whether an Unicode character represents an ASCII (US) upper (capital)
	 * letter of the alphabet.
	 * 
	 * @param c The Unicode character.
	 * @return true or false, depending on whether cap 'A' up to 'Z' or not.
	 */
	private static boolean isUpperCase(int c) {
		// Only ASCII A to Z count, so a non-ASCII capital is not seen as the start of a class
		// name.
		return c <= 'Z' && c >= 'A';
	}

	/**
	 * Get the inner class name only of a fully qualified name. This can be useful when one wants to locate embedded
	 * classes using simple inverse mapping, e.g., descriptor strings.
	 * @param class_name the fully qualified (but potentially inner) class name to split.
	 * @return the inner class name only
	 */
	public static String getInnerClassNameOnly (String class_name) {
		// For "java.util.Map.Entry" this returns "Entry"; a "$" separated inner name is returned
		// whole.
		int index = class_name.lastIndexOf ('.');
		if (index < 0)
			return class_name;
		return class_name.substring (index + 1);
	}
}
