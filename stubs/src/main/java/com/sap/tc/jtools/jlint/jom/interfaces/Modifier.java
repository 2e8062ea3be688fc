// Stand-in for the checker framework's modifier flags (jlint.jom.interfaces). The flags are the
// class file's (java.lang.reflect.Modifier), which Eclipse JDT bindings use too.
package com.sap.tc.jtools.jlint.jom.interfaces;

public class Modifier {

	public static boolean isPublic(int mod) {
		return java.lang.reflect.Modifier.isPublic(mod);
	}

	public static boolean isProtected(int mod) {
		return java.lang.reflect.Modifier.isProtected(mod);
	}

	public static boolean isPrivate(int mod) {
		return java.lang.reflect.Modifier.isPrivate(mod);
	}

	public static boolean isStatic(int mod) {
		return java.lang.reflect.Modifier.isStatic(mod);
	}

	public static boolean isFinal(int mod) {
		return java.lang.reflect.Modifier.isFinal(mod);
	}

	public static boolean isAbstract(int mod) {
		return java.lang.reflect.Modifier.isAbstract(mod);
	}

	public static String toString(int mod) {
		return java.lang.reflect.Modifier.toString(mod);
	}
}
