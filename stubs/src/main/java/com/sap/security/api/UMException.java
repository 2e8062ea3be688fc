/* Stand-in for the user-management API (com.sap.security.api): its checked exception. */
package com.sap.security.api;

public class UMException extends Exception {
	public UMException(String message) {
		super(message);
	}
}
