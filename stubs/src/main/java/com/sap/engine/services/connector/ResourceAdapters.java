// Stand-in for the engine's connector container (com.sap.engine.services.connector) as far as its
// administration MBeans and the RFC resource adapter (JRA) go: deploy() binds the JDK's platform
// MBean server as "jmx" in the engine's naming and registers the MBeans of the deployed JRA template
// application (module template, resource adapter, managed connection factory, connection factory).
// CreateResourceAdapterInstanceFromTemplate clones it as application "sap.com/ClonedRA_<name>"
// (application MBean with start / stop / state, resource adapter MBean with Settings / ApplyChanges);
// a started clone registers its ProgramID at the ABAP back end's gateway, and the calls the back
// end sends to that program go to the portal's RFC engine (tables as CCI result sets).
package com.sap.engine.services.connector;

import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.backend.GenericFunctions;
import com.sapportals.connector.sap.SapMappedRecord;
import com.sapportals.portal.prt.registry.PortalRegistry;
import com.sapportals.portal.prt.service.rfc.RFCEngine;

import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.ArrayType;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

public final class ResourceAdapters {

	public static final String TEMPLATE_APP = "sap.com/tc~sapjra~temp";
	public static final String TEMPLATE_ADAPTER = "SAPJRATemplate";
	public static final String CLONE_PREFIX = "sap.com/ClonedRA_";
	/** the properties of the JRA adapter */
	static final String[] PROPERTIES = {"ProgramID", "MaxReaderThreadCount", "DestinationName", "GatewayServer", "GatewayService"};

	private static CompositeType propertyType, adapterType, factoryType, statusType;
	private static boolean deployed;

	private ResourceAdapters() {
	}

	/** Deploys the JRA template application (once) and makes the MBean server reachable as "jmx". */
	public static synchronized void deploy() {
		if (deployed)
			return;
		deployed = true;
		try {
			MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
			InitialContext ctx = new InitialContext();
			try {
				ctx.lookup("jmx");
			} catch (NamingException e) {
				ctx.rebind("jmx", mbs);
			}
			propertyType = new CompositeType("Property", "adapter property", new String[]{"Name", "Value"}, new String[]{"name", "value"},
					new OpenType[]{SimpleType.STRING, SimpleType.STRING});
			adapterType = new CompositeType("AdapterSettings", "resource adapter settings", new String[]{"JNDIName", "Properties"},
					new String[]{"JNDI name", "properties"}, new OpenType[]{SimpleType.STRING, new ArrayType(1, propertyType)});
			factoryType = new CompositeType("FactorySettings", "factory settings", new String[]{"JNDIName"}, new String[]{"JNDI name"},
					new OpenType[]{SimpleType.STRING});
			statusType = new CompositeType("Status", "operation status", new String[]{"Code", "MessageId"}, new String[]{"code", "message"},
					new OpenType[]{SimpleType.STRING, SimpleType.STRING});
			CompositeData[] props = new CompositeData[PROPERTIES.length];
			for (int i = 0; i < props.length; i++)
				props[i] = new CompositeDataSupport(propertyType, new String[]{"Name", "Value"}, new Object[]{PROPERTIES[i], ""});
			Bean template = new Bean();
			template.attributes.put("Settings", new CompositeDataSupport(adapterType, new String[]{"JNDIName", "Properties"},
					new Object[]{TEMPLATE_ADAPTER, props}));
			register(mbs, "cimclass=SAP_ITSAMJ2eeResourceAdapter,J2EEApplication=" + TEMPLATE_APP + ",SAP_ITSAMJ2eeResourceAdapter.Name="
					+ TEMPLATE_ADAPTER, template);
			Bean mcf = new Bean();
			mcf.attributes.put("Settings", factory("com.sap.mw.jco.jra.SpiManagedConnectionFactory"));
			register(mbs, "cimclass=SAP_ITSAMJ2eeJCAManagedConnectionFactory,J2EEApplication=" + TEMPLATE_APP + ",ResourceAdapter=" + TEMPLATE_ADAPTER
					+ ",ResourceAdapterModule=" + TEMPLATE_ADAPTER + ",JCAResource=" + TEMPLATE_ADAPTER, mcf);
			Bean cf = new Bean();
			cf.attributes.put("Settings", factory("TemplateFactory"));
			register(mbs, "cimclass=SAP_ITSAMJ2eeJCAConnectionFactory,J2EEApplication=" + TEMPLATE_APP + ",ResourceAdapter=" + TEMPLATE_ADAPTER
					+ ",SAP_ITSAMJ2eeJCAConnectionFactory.InstanceID=TemplateFactory", cf);
			register(mbs, "cimclass=SAP_ITSAMJ2eeResourceAdapterModuleTemplate,ResourceAdapterTemplateApplication=" + TEMPLATE_APP
					+ ",SAP_ITSAMJ2eeResourceAdapterModuleTemplate.Name=" + TEMPLATE_ADAPTER, new ModuleTemplate());
		} catch (Exception e) {
			throw new IllegalStateException("JRA template application cannot be deployed", e);
		}
	}

	private static CompositeData factory(String jndiName) throws Exception {
		return new CompositeDataSupport(factoryType, new String[]{"JNDIName"}, new Object[]{jndiName});
	}

	static CompositeData status(String code, String message) {
		try {
			return new CompositeDataSupport(statusType, new String[]{"Code", "MessageId"}, new Object[]{code, message});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void register(MBeanServer mbs, String keys, Object bean) throws Exception {
		ObjectName name = new ObjectName("sap.com:" + keys);
		if (mbs.isRegistered(name))
			mbs.unregisterMBean(name);
		mbs.registerMBean(bean, name);
	}

	/** The value of an adapter property in its settings. */
	static String property(CompositeData settings, String name) {
		CompositeData[] props = (CompositeData[]) settings.get("Properties");
		for (int i = 0; i < props.length; i++)
			if (name.equals(props[i].get("Name")))
				return (String) props[i].get("Value");
		return null;
	}

	/** An MBean with attributes and no operations of its own. */
	static class Bean implements DynamicMBean {
		final Map attributes = new HashMap();

		public synchronized Object getAttribute(String attribute) throws AttributeNotFoundException {
			if (!attributes.containsKey(attribute))
				throw new AttributeNotFoundException(attribute);
			return attributes.get(attribute);
		}

		public synchronized void setAttribute(Attribute attribute) {
			attributes.put(attribute.getName(), attribute.getValue());
		}

		public AttributeList getAttributes(String[] names) {
			AttributeList ret = new AttributeList();
			for (int i = 0; i < names.length; i++)
				if (attributes.containsKey(names[i]))
					ret.add(new Attribute(names[i], attributes.get(names[i])));
			return ret;
		}

		/**
		 * Sets nothing and returns an empty list, unlike the JMX DynamicMBean contract, where each
		 * attribute that can be set is set and returned in the list.
		 */
		public AttributeList setAttributes(AttributeList list) {
			return new AttributeList();
		}

		public Object invoke(String operation, Object[] params, String[] signature) throws ReflectionException {
			throw new ReflectionException(new NoSuchMethodException(operation), "Unknown operation " + operation);
		}

		public MBeanInfo getMBeanInfo() {
			return new MBeanInfo(getClass().getName(), "JRA administration", null, null, null, null);
		}
	}

	/** Creates clones of the template: the application (started) and its resource adapter. */
	static class ModuleTemplate extends Bean {
		public Object invoke(String operation, Object[] params, String[] signature) throws ReflectionException {
			if (!"CreateResourceAdapterInstanceFromTemplate".equals(operation))
				return super.invoke(operation, params, signature);
			String app = CLONE_PREFIX + params[0];
			CompositeData settings = (CompositeData) params[1];
			try {
				MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
				Adapter adapter = new Adapter();
				adapter.attributes.put("Settings", settings);
				register(mbs, "cimclass=SAP_ITSAMJ2eeResourceAdapter,J2EEApplication=" + app + ",SAP_ITSAMJ2eeResourceAdapter.Name="
						+ settings.get("JNDIName"), adapter);
				Application application = new Application(adapter);
				register(mbs, "cimclass=SAP_ITSAMJ2eeApplication,name=" + app, application);
				return application.invoke("start", new Object[0], new String[0]);
			} catch (Exception e) {
				return status("Error", e.toString());
			}
		}
	}

	/** A cloned resource adapter: its settings apply on the next start. */
	static class Adapter extends Bean {
		public Object invoke(String operation, Object[] params, String[] signature) throws ReflectionException {
			if (!"ApplyChanges".equals(operation))
				return super.invoke(operation, params, signature);
			setAttribute(new Attribute("Settings", params[0]));
			return status("OK", "Settings applied");
		}
	}

	/** The application of a cloned adapter: started, its program is registered at the gateway. */
	static class Application extends Bean {
		private final Adapter adapter;
		private String program;

		Application(Adapter adapter) {
			this.adapter = adapter;
			attributes.put("state", Integer.valueOf(0));
		}

		public synchronized Object invoke(String operation, Object[] params, String[] signature) throws ReflectionException {
			if ("stop".equals(operation) || "start".equals(operation)) {
				if (program != null)
					GenericFunctions.registerServer(program, null);
				program = null;
				attributes.put("state", Integer.valueOf(0));
			}
			if ("start".equals(operation)) {
				program = property((CompositeData) adapter.attributes.get("Settings"), "ProgramID");
				if (program == null || program.length() == 0)
					return status("Error", "ProgramID is not set");
				GenericFunctions.registerServer(program, (function, parameters) -> call(function, parameters));
				attributes.put("state", Integer.valueOf(1));
			}
			if ("stop".equals(operation) || "start".equals(operation))
				return status("OK", operation);
			return super.invoke(operation, params, signature);
		}
	}

	/** An inbound call: the record of its parameters (tables as result sets) to the portal's RFC engine. */
	static Map call(String function, Map parameters) throws Exception {
		SapMappedRecord request = new SapMappedRecord(function);
		for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			request.put(e.getKey(), e.getValue() instanceof JCoTable ? resultSet((JCoTable) e.getValue()) : e.getValue());
		}
		RFCEngine engine = (RFCEngine) PortalRegistry.getInstance().lookup(PortalRegistry.SERVICES + "com.sap.portal.runtime.application.rfcengine");
		try {
			return engine.call(request, null);
		} catch (Exception e) {
			throw e;
		} catch (Throwable t) {
			throw new IllegalStateException(t);
		}
	}

	/** A table as a scrollable, read-only CCI result set (cursor before the first row; nested tables are result sets too). */
	public static ResultSet resultSet(final JCoTable table) {
		final int[] row = {0};
		InvocationHandler h = (proxy, method, args) -> {
			String m = method.getName();
			int n = table.getNumRows();
			switch (m) {
			case "next":
				row[0] = Math.min(row[0] + 1, n + 1);
				return Boolean.valueOf(row[0] <= n);
			case "beforeFirst":
				row[0] = 0;
				return null;
			case "first":
				row[0] = n == 0 ? 0 : 1;
				return Boolean.valueOf(n > 0);
			case "last":
				row[0] = n;
				return Boolean.valueOf(n > 0);
			// A negative row is taken here as before the first row, while JDBC counts a negative
			// row back from the last, so absolute(-1) on 3 rows gives row 3 there.
			case "absolute":
				row[0] = Math.max(0, Math.min((Integer) args[0], n + 1));
				return Boolean.valueOf(row[0] >= 1 && row[0] <= n);
			case "getRow":
				return Integer.valueOf(row[0] >= 1 && row[0] <= n ? row[0] : 0);
			case "getRecordName":
				return table.getRecordMetaData().getName();
			// Closing does nothing, so the result set keeps working afterwards, while a closed
			// JDBC result set throws SQLException on later calls.
			case "close":
				return null;
			case "toString":
				return "ResultSet of " + table.getRecordMetaData().getName();
			case "hashCode":
				return Integer.valueOf(System.identityHashCode(proxy));
			case "equals":
				return Boolean.valueOf(proxy == args[0]);
			}
			if (m.startsWith("get") && args != null && args.length == 1 && args[0] instanceof String) {
				if (row[0] < 1 || row[0] > n)
					throw new SQLException("No current row");
				table.setRow(row[0] - 1);
				String col = (String) args[0];
				if (m.equals("getString"))
					return table.getString(col);
				if (m.equals("getInt"))
					return Integer.valueOf(table.getInt(col));
				if (m.equals("getDate"))
					return table.getDate(col) == null ? null : new java.sql.Date(table.getDate(col).getTime());
				if (m.equals("getObject"))
					return table.getValue(col) instanceof JCoTable ? resultSet(table.getTable(col)) : table.getValue(col);
			}
			// Only getString, getInt, getDate and getObject by column name are served; column
			// indexes, previous, relative, afterLast, wasNull and the other getters throw
			// SQLFeatureNotSupportedException, though a scrollable JDBC result set supports them.
			throw new SQLFeatureNotSupportedException(m);
		};
		return (ResultSet) Proxy.newProxyInstance(ResourceAdapters.class.getClassLoader(), new Class[]{ResultSet.class}, h);
	}
}
