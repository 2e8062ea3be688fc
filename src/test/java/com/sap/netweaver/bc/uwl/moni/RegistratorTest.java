/*
 * Starts the worklist service once for the class on an in-memory H2 database with the sample user
 * and back-end files. It then drives the service through the same commands as the command-line
 * start, so that users are active and pull channels run. Next it hosts the monitoring web
 * application and checks each MBean attribute and operation against what IUWLAdmin reports
 * directly. The service is static state created in start and destroyed in stop, so the single test
 * relies on that order.
 */
package com.sap.netweaver.bc.uwl.moni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.engine.host.Monitoring;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.admin.SystemStatistics;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;

/**
 * The Registrator servlet, hosted in the embedded Jetty next to the running worklist service
 * (sample ABAP back end), registers the UWLServiceMBean in the MBean server bound as "jmx"; read
 * through JMX it reports the service's state; stopping the web application unregisters it.
 */
class RegistratorTest {

	private static UWLPortalService service;

	@BeforeAll
	static void start() throws Exception {
		service = Worklist.start(new String[] {"-db", "jdbc:h2:mem:monitest;DB_CLOSE_DELAY=-1",
				"-users", sample("sample-users.properties"), "-backend", sample("sample-backend.xml")});
	}

	@AfterAll
	static void stop() {
		service.destroy();
	}

	/**
	 * getResource returns null for a file missing from the class path, which makes toURI throw;
	 * the start arguments take file-system paths, hence the conversion.
	 */
	static String sample(String name) throws Exception {
		return new File(RegistratorTest.class.getResource("/backend/" + name).toURI()).getPath();
	}

	@Test
	void mbeanReportsTheRunningService() throws Exception {
		// as the README start: the work-item configuration of the systems, then a user whose items are pulled
		WorklistCommands commands = new WorklistCommands(service, new PrintStream(OutputStream.nullOutputStream()));
		// Order matters: ben's session and the work-item types come first, then anna's session and
		// her view, which pulls her items; the test then expects two active users.
		for (String command : new String[] {"begin ben", "gentypes ben", "begin anna", "view anna WorkItemsView"}) {
			commands.run(Worklist.words(command));
		}
		IUWLAdmin admin = service.getAdmin(null);

		// Port 0 lets the server pick a free port; the MBean is registered as the web application
		// starts, so names() is read only after host returns.
		Server web = Monitoring.host(0);
		MBeanServer jmx = ManagementFactory.getPlatformMBeanServer();
		Set<ObjectName> names = Monitoring.names();
		// Exactly one registered name is expected, so a name left over from an earlier start would
		// fail here.
		assertEquals(1, names.size());
		ObjectName name = names.iterator().next();

		assertEquals("OK", jmx.getAttribute(name, "Heartbeat"));
		assertEquals(2, jmx.getAttribute(name, "CurrentActiveUsersCount"));
		assertEquals(admin.getTotalNumberOfActiveUsers(null), jmx.getAttribute(name, "CurrentActiveUsersCount"));

		List<String> channels = new ArrayList<>();
		for (Object o : admin.getRunningPullChannels(null)) {
			IPullChannel channel = (IPullChannel) o;
			// The MBean knows a channel by the part of its id after the first '@'; with no '@',
			// indexOf gives -1 and the whole id is kept.
			String channelName = channel.getId().substring(channel.getId().indexOf('@') + 1);
			channels.add(channelName);
			assertEquals(channel.getUserIds().size(), invoke(jmx, name, "getNumberOfUsesInChannel", channelName));
		}
		assertFalse(channels.isEmpty());
		// Compared as ordered lists, so the MBean must list channels in the order
		// getRunningPullChannels gives them.
		assertEquals(channels, Arrays.asList((String[]) jmx.getAttribute(name, "PullChannelNames")));
		assertEquals(-1, invoke(jmx, name, "getNumberOfUsesInChannel", "NO_SUCH@0"));

		List<String> systems = new ArrayList<>();
		for (Object o : admin.getSystemsAndPercentageSuccess(null)) {
			SystemStatistics s = (SystemStatistics) o;
			systems.add(s.getSystem());
			// The cast widens success before the addition, so the expected value boxes as a Long;
			// e.g. 3 successes and 1 failure expect 4L.
			assertEquals((long) s.getSuccess() + s.getFailure(), invoke(jmx, name, "getTotalSystemCalls", s.getSystem()));
			assertEquals(s.getSuccessPercentage(), invoke(jmx, name, "getSystemSuccessPercentage", s.getSystem()));
		}
		// SystemNames is expected in sorted order, so the admin's list is sorted before comparing.
		Collections.sort(systems);
		assertTrue(systems.contains("SAP_R3"));
		assertEquals(systems, Arrays.asList((String[]) jmx.getAttribute(name, "SystemNames")));

		web.stop();
		assertTrue(Monitoring.names().isEmpty());
	}

	/**
	 * Both the argument and its signature are given, so the MBean server resolves the one-argument
	 * String operation.
	 */
	private static Object invoke(MBeanServer jmx, ObjectName name, String operation, String arg) throws Exception {
		return jmx.invoke(name, operation, new Object[] {arg}, new String[] {String.class.getName()});
	}
}
