package com.sap.netweaver.bc.uwl.core.push;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;
import com.sap.engine.host.WorkflowCommands;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.core.db.PrimaryKeyGenerator;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;
import com.sapportals.portal.prt.registry.PortalRegistry;

import javax.naming.NamingException;

/**
 * The worklist service started as the Worklist start does on the alert / push sample data
 * (alerts-backend.xml, system SAP_ALM), with the workflow and alert configuration generated and the
 * generic provider ZCL_UWL_TRAVEL_PROVIDER configured; commands run as the start runs them.
 */
public final class AlertBackend {

	/**
	 * This path is relative to the working directory the tests run in.
	 */
	public static final String DATA = "stubs/src/main/resources/backend/";
	public static final String SYSTEM = "SAP_ALM";
	public static final String TRAVEL = "GenericAbapConnector@ZCL_UWL_TRAVEL_PROVIDER";

	private static WorklistCommands commands;
	private static ByteArrayOutputStream output;
	public static UWLPortalService service;

	private AlertBackend() {
	}

	/** Starts a fresh service on a fresh copy of the data (one per test class). */
	public static void start(String db) throws Exception {
		// as the portal runtime redeploys: the service started before (by another test) stops first, so this
		// one is the "UniversalWorklistService" the RFC engine calls
		try {
			((UWLPortalService) PortalRegistry.getInstance().lookup("UniversalWorklistService")).destroy();
		} catch (NamingException e) {
			// none started yet
		}
		UMFactory.initialize(DATA + "alerts-users.properties");
		WorkflowCommands.load(DATA + "alerts-backend.xml");
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections until the
		// JVM ends. Each caller passes its own db name, so every test class starts on fresh data.
		service = Worklist.start("jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1", null, null);
		WorkflowCommands.configure(service);
		// the first key of a fresh database is made before users log in (two first inserts at once collide)
		PrimaryKeyGenerator.getNextNumbers(PrimaryKeyGenerator.IDCOUNTER);
		output = new ByteArrayOutputStream();
		commands = new WorklistCommands(service, new PrintStream(output, true));
		// The work-item types and carl's travel provider system are configured before anna and ben
		// log in, so their sessions start with that system present.
		run("gentypes", "begin carl", "system carl " + SYSTEM + "@" + TRAVEL
				+ " ABAPClass=ZCL_UWL_TRAVEL_PROVIDER ItemTypes=uwl.task RefreshPeriod=60 SnapshotRefreshPeriod=10");
		// logins a little apart: logins close together can start two pull managing threads (a race in 007's ManagingThread)
		for (String user : new String[]{"anna", "ben"}) {
			Thread.sleep(300);
			run("begin " + user);
		}
	}

	/** Stops the service (its threads), as the portal runtime does when it undeploys it. */
	public static void stop() {
		service.destroy();
	}

	public static AbapSystem system() {
		return AbapBackend.getSystem(SYSTEM);
	}

	/** Runs the commands; returns what they printed. */
	public static synchronized String run(String... lines) {
		// The output buffer is shared, which is why this method is synchronized. The reset makes
		// the returned text hold only this call's output.
		output.reset();
		for (int i = 0; i < lines.length; i++)
			commands.run(Worklist.words(lines[i]));
		return output.toString();
	}

	/** Runs the command and checks that its answer contains the text; returns the answer. */
	public static String expect(String command, String text) {
		String out = run(command);
		// The whole answer is the failure message, so a mismatch shows what the command actually
		// printed.
		assertTrue(out.contains(text), out);
		return out;
	}

	/** Runs the query until its answer contains the text (or 5 s passed); returns its last answer. */
	public static String runUntil(String query, String text) throws InterruptedException {
		String out = run(query);
		// The poll is at most 50 × 100 ms = 5 s. On timeout the last answer is returned unchecked,
		// so callers must assert on it themselves.
		for (int i = 0; i < 50 && !out.contains(text); i++) {
			Thread.sleep(100);
			out = run(query);
		}
		return out;
	}
}
