// Stand-in for the portal runtime (com.sapportals.portal.prt): the initial naming context a portal
// application uses (the server's JNDI tree).
package com.sapportals.portal.prt.jndisupport;

import java.util.Hashtable;

import javax.naming.NamingException;

public class InitialContext extends javax.naming.InitialContext {

	public InitialContext() throws NamingException {
		super();
	}

	public InitialContext(Hashtable environment) throws NamingException {
		super(environment);
	}
}
