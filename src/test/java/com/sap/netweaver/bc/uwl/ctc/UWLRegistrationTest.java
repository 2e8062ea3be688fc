package com.sap.netweaver.bc.uwl.ctc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.ctc.util.infra.ConfigLibException;
import com.sap.ctc.util.infra.ConfigTool;
import com.sap.engine.host.Registration;
import com.sap.engine.host.Worklist;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;

/**
 * The configuration tool's tasks of UWLRegistration against the running worklist service
 * (sample ABAP back end with systems SAP_R3 and SAP_ECC): system settings written and read back
 * through IPropertiesManager, work-item configuration loaded for one system or all with the
 * bundle's text reported, and the failure for a system the back end does not know.
 */
class UWLRegistrationTest {

	private static UWLPortalService service;

	@BeforeAll
	static void start() throws Exception {
		// The database name "ctctest" is used only by this class.
		service = Worklist.start(new String[] {"-db", "jdbc:h2:mem:ctctest;DB_CLOSE_DELAY=-1",
				"-users", sample("sample-users.properties"), "-backend", sample("sample-backend.xml")});
	}

	@AfterAll
	static void stop() {
		service.destroy();
	}

	static String sample(String name) throws Exception {
		// Going through the URI turns the classpath resource into a file path, escapes included.
		return new File(UWLRegistrationTest.class.getResource("/backend/" + name).toURI()).getPath();
	}

	/** Runs the task through the configuration tool; returns what it reported (its category writes to standard error). */
	static String reported(String task, String... args) throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The configuration tool reports through standard error. Capturing it is how its reports
		// can be checked, and the finally restores the real stream even if the task throws.
		PrintStream err = System.err;
		System.setErr(new PrintStream(log, true));
		try {
			new ConfigTool(Registration.CONFIG_CLASS).run(task, args);
		} catch (ConfigLibException e) {
			// A failure is appended to the same log after the report, so one string holds both.
			// The unknown-system test checks the "failed: " text with endsWith.
			log.write(("failed: " + e.getMessage()).getBytes());
		} finally {
			System.setErr(err);
		}
		return log.toString();
	}

	static boolean registered(String configuration) throws Exception {
		return service.getConfigurationManager(null).isConfigurationRegistered(configuration);
	}

	@Test
	void registerSystemWritesTheSystemSettings() throws Exception {
		// The arguments are alias, connector type, WD system and the user named in the report.
		String log = reported("registerSystem", "SAP_R3", "WebFlowConnector", "WD_R3", "anna");

		Map settings = (Map) service.getPropertiesManager().getConfigurations().get("SAP_R3@WebFlowConnector");
		assertEquals("SAP_R3", settings.get("Alias"));
		assertEquals("WebFlowConnector", settings.get("Connector"));
		assertEquals("WD_R3", settings.get("WDSystem"));
		// RefreshPeriod is not passed, so 60 is the default the task writes.
		assertEquals("60", settings.get("RefreshPeriod"));
		assertEquals("true", settings.get("active"));
		assertTrue(log.contains("System \"SAP_R3\" with connector type \"WebFlowConnector\" is registered in UWL by user \"anna\""), log);
	}

	@Test
	void registerWorkitemLoadsOneSystemOrAll() throws Exception {
		String log = reported("registerWorkitem", "SAP_R3", "WebFlowConnector", "anna");
		assertTrue(registered("uwl.webflow.SAP_R3"));
		assertFalse(registered("uwl.webflow.SAP_ECC"));
		assertTrue(log.contains("Workitems of system \"SAP_R3\" with connector type \"WebFlowConnector\" are registered in UWL by user \"anna\""), log);

		// An empty alias registers the work items of every system of the connector type.
		log = reported("registerWorkitem", "", "WebFlowConnector", "anna");
		assertTrue(registered("uwl.webflow.SAP_ECC"));
		assertTrue(log.contains("Workitems of all systems with connector type \"WebFlowConnector\" are registered in UWL by user \"anna\""), log);
	}

	@Test
	void registerWorkitemOfAnUnknownSystemFails() throws Exception {
		try {
			// the settings are written for any alias; loading its work-item configuration needs the back end
			reported("registerSystem", "SAP_XYZ", "WebFlowConnector", "", "anna");
			// The settings exist even though the back end does not know SAP_XYZ.
			assertTrue(service.getPropertiesManager().getConfigurations().containsKey("SAP_XYZ@WebFlowConnector"));

			String log = reported("registerWorkitem", "SAP_XYZ", "WebFlowConnector", "anna");
			assertTrue(log.contains("Workitems of system \"SAP_XYZ\" with connector type \"WebFlowConnector\" cannot be registered in UWL by user \"anna\":\nSystem SAP_XYZ"), log);
			assertTrue(log.endsWith("failed: Workitem for system with alias 'SAP_XYZ' and connector type 'WebFlowConnector' cannot be registered in UWL"), log);
			assertFalse(registered("uwl.webflow.SAP_XYZ"));
		} finally {
			// The settings are removed even when an assertion fails. Left behind, SAP_XYZ would be
			// one of the "all systems" that another test registers.
			service.getPropertiesManager().deleteConfiguration("SAP_XYZ@WebFlowConnector", null, null);
		}
	}
}
