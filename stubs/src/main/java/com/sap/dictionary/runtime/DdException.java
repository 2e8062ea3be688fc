// Stand-in for the data dictionary runtime: a failure to find or make a type.
package com.sap.dictionary.runtime;

public class DdException extends Exception {
	public DdException(String message) {
		super(message);
	}
}
