/*
 * Stand-in for the user-management API (com.sap.security.api): the entry point that hands out the
 * user, group, role, principal, service-user, user-mapping and system-landscape factories.
 *
 * The users, groups, roles, their permissions, back-end user mappings and back-end systems are read
 * from a properties file: UMFactory.initialize(fileName) or UMFactory.initialize(Properties), or, on
 * first use, the file named by the system property "com.sap.security.api.data". Keys:
 *   user.NAME.firstName / lastName / displayName / locale (en_US) / timeZone (an ID)
 *   user.NAME.locked=true       the logon account is locked
 *   user.NAME.accessibilityLevel=1  the user needs accessible rendering (default 0)
 *   user.NAME.service=true      a technical user, found through getServiceUserFactory()
 *   user.NAME.groups / roles / permissions = comma separated names
 *   user.NAME.attribute.ATTR=v1,v2            (IUser.getAttribute)
 *   user.NAME.mapping.SYSTEMALIAS=BACKENDUSER  (umap.IUserMapping)
 *   group.NAME.displayName / groups (parent groups) / roles / permissions
 *   role.NAME.displayName / permissions
 *   system.ALIAS.ATTRIBUTE=value              (umap.system landscape "EnterprisePortal")
 * NAME is the unique name (also the logon ID; it may hold dots, ALIAS may not). Unique IDs are
 * "USER.PRIVATE_DATASOURCE.un:NAME", "GROUP.NAME" and "ROLE.NAME".
 */
package com.sap.security.api;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.sap.security.api.umap.IUserMapping;
import com.sap.security.api.umap.system.ISystemLandscapeFactory;

public class UMFactory {
	/** system property naming the data file read on first use */
	public static final String DATA_FILE_PROPERTY = "com.sap.security.api.data";

	private static UMStore store;

	/** loads the data from a properties file, replacing what was loaded before */
	public static synchronized void initialize(String fileName) throws IOException {
		Properties p = new Properties();
		InputStream in = new FileInputStream(fileName);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		initialize(p);
	}

	/** uses the given data, replacing what was loaded before */
	public static synchronized void initialize(Properties data) {
		store = new UMStore(data);
	}

	/** true once data has been loaded (by initialize or from the data file property) */
	public static synchronized boolean isInitialized() {
		if (store == null && System.getProperty(DATA_FILE_PROPERTY) != null) {
			getStore();
		}
		return store != null;
	}

	static synchronized UMStore getStore() {
		if (store == null) {
			String file = System.getProperty(DATA_FILE_PROPERTY);
			if (file == null) {
				throw new IllegalStateException("user management not initialized: set " + DATA_FILE_PROPERTY);
			}
			try {
				initialize(file);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read user management data " + file + ": " + e);
			}
		}
		return store;
	}

	public static IUserFactory getUserFactory() {
		return getStore();
	}

	public static IGroupFactory getGroupFactory() {
		return getStore();
	}

	public static IRoleFactory getRoleFactory() {
		return getStore();
	}

	public static IPrincipalFactory getPrincipalFactory() {
		return getStore();
	}

	public static IServiceUserFactory getServiceUserFactory() {
		return getStore();
	}

	public static IUserMapping getUserMapping() {
		return getStore();
	}

	public static ISystemLandscapeFactory getSystemLandscapeFactory() {
		return getStore();
	}
}
