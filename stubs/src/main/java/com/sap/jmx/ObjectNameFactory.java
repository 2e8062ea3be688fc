/*
 * Stand-in for the engine's JMX naming helper (com.sap.jmx): builds the ObjectName under which an
 * application registers one of its resources on one cluster node. Values are taken as given
 * (already quoted where needed).
 */
package com.sap.jmx;

import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public final class ObjectNameFactory {
	public static final String DOMAIN = "com.sap.default";

	private ObjectNameFactory() {
	}

	public static ObjectName getNameForApplicationResourcePerNode(String name, String node, String application,
			String module) throws MalformedObjectNameException {
		Hashtable<String, String> keys = new Hashtable<>();
		keys.put("type", "ApplicationResourcePerNode");
		keys.put("name", name);
		keys.put("node", node);
		keys.put("application", application);
		keys.put("module", module);
		return new ObjectName(DOMAIN, keys);
	}
}
