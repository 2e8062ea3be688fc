// Stand-in for the checker framework's name helpers (jlint.jom.util).
package com.sap.tc.jtools.jlint.jom.util;

public class NameTool {

	/** The modifiers as Java source writes them, "package" when no visibility is given. */
	public static String getHumanReadableModifiers(int modifiers) {
		String result = java.lang.reflect.Modifier.toString(modifiers);
		if ((modifiers & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.PROTECTED
				| java.lang.reflect.Modifier.PRIVATE)) == 0) {
			result = result.length() == 0 ? "package" : "package " + result;
		}
		return result;
	}
}
