/* Stand-in for the user-management API (com.sap.security.api.umap.system): a failing landscape lookup. */
package com.sap.security.api.umap.system;

public class ExceptionInImplementationException extends Exception {
	public ExceptionInImplementationException(String message) {
		super(message);
	}
}
