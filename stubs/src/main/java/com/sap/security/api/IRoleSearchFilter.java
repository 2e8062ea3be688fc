/* Stand-in for the user-management API (com.sap.security.api): Role search filter. */
package com.sap.security.api;

public interface IRoleSearchFilter extends IPrincipalSearchFilter {
}
