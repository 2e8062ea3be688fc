/*
 * Stand-in for the engine hosting the monitoring web application (part 012) next to the worklist
 * service: starts the service as the Worklist start does (same options), binds the JDK's platform
 * MBean server as "jmx" in the engine's naming and runs the Registrator servlet (load on startup)
 * in an embedded Jetty at a loopback port, then runs the commands in order: "mbean" reads the
 * UWLServiceMBean through JMX (its attributes, and each operation for every pull channel or system
 * it names), any other is a Worklist command. At the end the web application stops (Registrator's
 * destroy unregisters the MBean).
 *
 *   Monitoring [-db JDBC-URL] [-users FILE] [-dir FOLDER] [-bpem FILE] [-backend FILE] COMMAND...
 */
package com.sap.engine.host;

import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.netweaver.bc.uwl.moni.Registrator;

import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Set;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public final class Monitoring {
	public static final String[] CHANNEL_OPERATIONS = {"getNumberOfUsesInChannel", "getLastChannelMessage",
			"getLastChannelConnectionTime", "getChannelCreationTime"};
	public static final String[] SYSTEM_OPERATIONS = {"getSystemSuccessPercentage",
			"getAverageResponseTimeInMilliSeconds", "getTotalSystemCalls", "getTimeoutsPercentage"};

	private Monitoring() {
	}

	public static void main(String[] args) throws Exception {
		UWLPortalService service = Worklist.start(args);
		Server web = host(0);
		System.out.println("monitoring application at http://127.0.0.1:"
				+ ((ServerConnector) web.getConnectors()[0]).getLocalPort() + "/uwlmoni");
		WorklistCommands commands = new WorklistCommands(service, System.out);
		for (String command : Arrays.asList(args).subList(Worklist.firstCommand(args), args.length)) {
			if (command.equals("mbean")) {
				System.out.println("> mbean");
				print(System.out);
			} else {
				commands.run(Worklist.words(command));
			}
		}
		web.stop();
		System.out.println("stopped: UWLServiceMBean registered " + !names().isEmpty());
		service.destroy();
		System.exit(0);
	}

	/** Binds the platform MBean server as "jmx" and starts the monitoring web application. */
	public static Server host(int port) throws Exception {
		new InitialContext().rebind("jmx", ManagementFactory.getPlatformMBeanServer());
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler app = new ServletContextHandler(server, "/uwlmoni");
		ServletHolder registrator = app.addServlet(Registrator.class, "/registrator");
		registrator.setInitOrder(1);
		server.start();
		return server;
	}

	/** The names under which a UWLServiceMBean is registered in the platform MBean server. */
	public static Set<ObjectName> names() throws Exception {
		return ManagementFactory.getPlatformMBeanServer().queryNames(new ObjectName("*:name=UWLServiceMBean,*"), null);
	}

	/** Prints each registered UWLServiceMBean as read through JMX. */
	static void print(PrintStream out) throws Exception {
		MBeanServer jmx = ManagementFactory.getPlatformMBeanServer();
		for (ObjectName name : names()) {
			out.println(name);
			for (MBeanAttributeInfo a : jmx.getMBeanInfo(name).getAttributes()) {
				Object value = jmx.getAttribute(name, a.getName());
				out.println("  " + a.getName() + " = " + (value instanceof String[] ? Arrays.toString((String[]) value) : value));
			}
			invokeAll(jmx, name, "PullChannelNames", CHANNEL_OPERATIONS, out);
			invokeAll(jmx, name, "SystemNames", SYSTEM_OPERATIONS, out);
		}
	}

	private static void invokeAll(MBeanServer jmx, ObjectName name, String namesAttribute, String[] operations, PrintStream out)
			throws Exception {
		for (String arg : (String[]) jmx.getAttribute(name, namesAttribute)) {
			for (String op : operations) {
				out.println("  " + op + "(" + arg + ") = "
						+ jmx.invoke(name, op, new Object[] {arg}, new String[] {String.class.getName()}));
			}
		}
	}
}
