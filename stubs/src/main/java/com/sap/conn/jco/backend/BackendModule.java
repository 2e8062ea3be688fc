// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: a group of
// function modules with its data (workflow, office, alerts, ...). Modules are found with
// java.util.ServiceLoader (META-INF/services/com.sap.conn.jco.backend.BackendModule) and each is
// installed into every system of the data file.
package com.sap.conn.jco.backend;

import org.w3c.dom.Element;

public interface BackendModule {

	/** Reads the module's own child elements of the system's element and adds its function modules. */
	void install(AbapSystem system, Element systemElement) throws Exception;
}
