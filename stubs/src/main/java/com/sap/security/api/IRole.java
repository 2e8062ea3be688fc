/* Stand-in for the user-management API (com.sap.security.api): a role. */
package com.sap.security.api;

public interface IRole extends IPrincipalSet {
}
