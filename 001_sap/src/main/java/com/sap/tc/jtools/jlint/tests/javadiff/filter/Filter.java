/*
 * Single-method predicate contract; ResultFilter implements it for result objects.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.filter;

public interface Filter {
	boolean matches(Object object);
}
