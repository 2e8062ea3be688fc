// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: one
// system (alias, logon properties) and the function modules it knows, keyed by name. A call of a
// module it does not know fails as in an ABAP system: a system failure with key FU_NOT_FOUND.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class AbapSystem {

	public static final String SYSTEM_ID = "sid";
	public static final String SYSTEM_TYPE = "type";
	public static final String CLIENT = "client";
	public static final String LANGUAGE = "language";
	public static final String SERVICE_USER = "user";
	public static final String MESSAGE_SERVER = "mshost";

	private final String name;
	private final Properties properties;
	private final Map functions = new HashMap();
	private final Map objects = new HashMap();

	public AbapSystem(String name, Properties properties) {
		this.name = name;
		this.properties = properties == null ? new Properties() : properties;
	}

	public String getName() {
		return name;
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public synchronized void addFunction(FunctionModule module) {
		functions.put(module.getName().trim().toUpperCase(Locale.ENGLISH), module);
	}

	public synchronized FunctionModule getFunction(String functionName) {
		return functionName == null ? null : (FunctionModule) functions.get(functionName.trim().toUpperCase(Locale.ENGLISH));
	}

	public JCoFunctionTemplate getFunctionTemplate(String functionName) {
		FunctionModule m = getFunction(functionName);
		return m == null ? null : m.getTemplate();
	}

	/** Data one function-module group shares with others in this system (e.g. item providers). */
	public synchronized Object getObject(String key) {
		return objects.get(key);
	}

	public synchronized void putObject(String key, Object value) {
		objects.put(key, value);
	}

	/** Runs a call in this system as the given logon user. */
	public void call(JCoFunction function, String user, String language) throws JCoException {
		FunctionModule m = getFunction(function.getName());
		if (m == null)
			throw new JCoException(JCoException.JCO_ERROR_SYSTEM_FAILURE, "FU_NOT_FOUND", "Function module \"" + function.getName()
					+ "\" not found");
		synchronized (this) {
			m.getHandler().call(function, this, user, language);
		}
	}

	public String toString() {
		return "ABAP system " + name;
	}
}
