// Stand-in for the portal connector framework (com.sapportals.connector): access to the library object under a connection.
package com.sapportals.connector.connection;

public interface INative {

	/** The native object of the given class name, or null if the connection has none of that kind. */
	Object getNative(String className);
}
