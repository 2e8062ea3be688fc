/* Stand-in for the user-management API (com.sap.security.api): technical (service) users. */
package com.sap.security.api;

public interface IServiceUserFactory {
	/** the service user with this unique name (a user of the data file whose entry says service=true) */
	IUser getServiceUser(String uniqueName) throws UMException;
}
