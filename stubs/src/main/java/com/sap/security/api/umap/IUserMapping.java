/* Stand-in for the user-management API (com.sap.security.api.umap): maps portal users to back-end user IDs. */
package com.sap.security.api.umap;

import com.sap.security.api.IUser;

public interface IUserMapping {
	/** the back-end user ID of the user in the system with this alias, or null if not mapped */
	String getMappedUser(IUser user, String systemAlias);

	/** unique IDs of the portal users mapped to this back-end user ID in the system with this alias (maybe empty) */
	String[] getPortalUsers(String backendUserId, String systemAlias);
}
