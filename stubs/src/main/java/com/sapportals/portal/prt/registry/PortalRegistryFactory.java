// Stand-in for the portal runtime (com.sapportals.portal.prt): a JNDI InitialContextFactory whose
// contexts are the portal registry; "/broker/services/<key>" names the service of that key.
package com.sapportals.portal.prt.registry;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class PortalRegistryFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable environment) throws NamingException {
		return PortalRegistry.getInstance();
	}
}
