/* Stand-in for the user-management API (com.sap.security.api.permissions): a permission known by its name. */
package com.sap.security.api.permissions;

import java.security.BasicPermission;

public class NamePermission extends BasicPermission {
	public NamePermission(String name) {
		super(name);
	}

	public NamePermission(String name, String action) {
		super(name, action);
	}
}
