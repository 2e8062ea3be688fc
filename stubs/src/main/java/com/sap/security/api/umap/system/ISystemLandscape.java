/* Stand-in for the user-management API (com.sap.security.api.umap.system): a set of back-end systems. */
package com.sap.security.api.umap.system;

public interface ISystemLandscape {
	/** the system with this alias, or null if there is none */
	ISystemLandscapeObject getSystemByAlias(String alias) throws ExceptionInImplementationException;
}
