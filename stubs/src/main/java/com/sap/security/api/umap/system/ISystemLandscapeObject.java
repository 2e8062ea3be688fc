/* Stand-in for the user-management API (com.sap.security.api.umap.system): one back-end system. */
package com.sap.security.api.umap.system;

public interface ISystemLandscapeObject {
	/** a property of the system, or null */
	Object getAttribute(String name);
}
