/* Stand-in for the user-management API (com.sap.security.api): Group search filter. */
package com.sap.security.api;

public interface IGroupSearchFilter extends IPrincipalSearchFilter {
}
