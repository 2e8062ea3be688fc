// Stand-in for the portal content model (com.sap.portal.pcm.admin): a content object, which hands
// out its aspects by interface name.
package com.sap.portal.pcm.admin;

public interface IAdminBase {

	Object getImplementation(String aspect);
}
