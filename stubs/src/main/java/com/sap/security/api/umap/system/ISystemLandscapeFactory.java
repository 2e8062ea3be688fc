/* Stand-in for the user-management API (com.sap.security.api.umap.system): gives the system landscapes. */
package com.sap.security.api.umap.system;

public interface ISystemLandscapeFactory {
	/** the landscape of this type ("EnterprisePortal" holds the systems of the data file), or null */
	ISystemLandscape getLandscape(String type);
}
