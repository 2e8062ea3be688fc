/*
 * Exception for substitution errors; every constructor passes category 10 and a code to
 * UWLException.
 */
package com.sap.netweaver.bc.uwl.substitution;

import com.sap.netweaver.bc.uwl.UWLException;

public class SubstitutionException extends UWLException {

	private static final int  category = 10;
	private static final int intCode   = 0x3f;
	
	
	public SubstitutionException(int code) {
		// The cast picks the String overload, since a bare null would match both the String and
		// the Throwable constructors.
		this(code, (String)null);
	}

	public SubstitutionException(int code, String message) {
		super(category, code, message);
	}

	public SubstitutionException(int code,  Throwable original) {
		super(category, code, original);
	}

	/**
	 * Without an explicit code, intCode 0x3f (63) is used; SubstitutionStatus treats 63 as
	 * reconnectable.
	 */
	public SubstitutionException(String message) {
		super(category, intCode, message);
	}

	public SubstitutionException(Throwable original) {
		super(category, intCode, original);
	}
}
