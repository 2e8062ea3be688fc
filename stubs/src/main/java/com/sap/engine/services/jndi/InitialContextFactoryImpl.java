/*
 * Stand-in for the engine's JNDI provider: an in-memory naming tree, one per process, that
 * every InitialContext of this factory sees (stubs' jndi.properties makes it the default).
 * A start binds a DataSource, JMS factories or an MBean server under the names the code looks up.
 */
package com.sap.engine.services.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

public class InitialContextFactoryImpl implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return new MemoryContext("", environment);
	}
}
