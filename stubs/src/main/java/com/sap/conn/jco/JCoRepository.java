// Stand-in for the JCo connector library (com.sap.conn.jco): the function interfaces the ABAP
// system of a destination knows.
package com.sap.conn.jco;

import com.sap.conn.jco.backend.AbapSystem;

public class JCoRepository {

	private final AbapSystem system;

	JCoRepository(AbapSystem system) {
		this.system = system;
	}

	/** Null when the system has no function module of that name. */
	public JCoFunctionTemplate getFunctionTemplate(String functionName) throws JCoException {
		return system.getFunctionTemplate(functionName);
	}
}
