/* Stand-in for the user-management API (com.sap.security.api.permissions): a permission known by its name. */
package com.sap.security.api.permissions;

import java.security.BasicPermission;
import java.security.Permission;

public class NamePermission extends BasicPermission {
	public NamePermission(String name) {
		super(name);
	}

	public NamePermission(String name, String action) {
		super(name, action);
	}

	/** A granted name permission implies every name permission (of any subclass) of the same name. */
	public boolean implies(Permission p) {
		return p instanceof NamePermission && getName().equals(p.getName());
	}
}
