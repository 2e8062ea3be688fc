/* Stand-in for the user-management API (com.sap.security.api): a user group. */
package com.sap.security.api;

public interface IGroup extends IPrincipalSet {
}
