// Stand-in for the portal content directory (com.sapportals.portal.pcd.gl): a JNDI
// InitialContextFactory whose contexts are the "pcd" part of the process's naming tree, where
// the content objects (iViews, systems) are bound.
package com.sapportals.portal.pcd.gl;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class PcdInitialContextFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable environment) throws NamingException {
		return new InitialContext().createSubcontext("pcd");
	}
}
