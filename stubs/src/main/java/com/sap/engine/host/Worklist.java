/*
 * Stand-in for the portal runtime that hosts the worklist service: binds an H2 data source as
 * jdbc/UWL_DBPOOL in the engine's naming, starts the engine's JMS provider (MessagingHost: an
 * in-process broker, where the service publishes its user events), applies the shipped schema,
 * loads the user data file into the user-management stand-in, starts the real UWLPortalService
 * through init(IServiceContext), then runs the commands given on the command line against the
 * running service and prints the results.
 *
 *   Worklist [-db JDBC-URL] [-users FILE] [-dir FOLDER] [-bpem FILE] [-backend FILE] COMMAND...
 *
 * -backend FILE: the ABAP back end's data file (com.sap.conn.jco.backend.AbapBackend, see WorkflowCommands).
 *
 * -bpem FILE starts the process engine's stand-in (BpemServer) on its data file first and enters it
 * in the user data's system landscape.
 *
 * FOLDER (default: a new temporary folder, removed when the run ends) is the service's private folder
 * and the engine's global folder (sys.global.dir), whose config/cm/etc/uwl/uwl_NAME.xml files are
 * deployed as configuration NAME.
 *
 * Each COMMAND is one argument: words separated by blanks, "quoted words" kept together.
 * See WorklistCommands for the commands.
 */
package com.sap.engine.host;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.ServiceContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.activemq.broker.BrokerService;
import org.eclipse.jetty.util.IO;
import org.h2.jdbcx.JdbcDataSource;

public final class Worklist {
	public static final String SCHEMA = "/com/sap/netweaver/bc/uwl/core/db/uwl_schema.sql";
	public static final String DATA_SOURCE = "jdbc/UWL_DBPOOL";

	/** the engine's JMS provider, one per process */
	private static BrokerService broker;

	private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	private Worklist() {
	}

	public static void main(String[] args) throws Exception {
		UWLPortalService service = start(args);
		WorklistCommands commands = new WorklistCommands(service, System.out);
		commands.printStarted();
		for (int i = firstCommand(args); i < args.length; i++) {
			commands.run(words(args[i]));
		}
		service.destroy();
		System.exit(0);
	}

	/** Starts the service from the options at the front of args (-db -users -dir -bpem -backend). */
	public static UWLPortalService start(String[] args) throws Exception {
		String db = "jdbc:h2:mem:uwl;DB_CLOSE_DELAY=-1";
		String users = null;
		String dir = null;
		String bpem = null;
		String backend = null;
		for (int i = 0; i < firstCommand(args); i += 2) {
			if (args[i].equals("-db")) db = args[i + 1];
			else if (args[i].equals("-users")) users = args[i + 1];
			else if (args[i].equals("-dir")) dir = args[i + 1];
			else if (args[i].equals("-bpem")) bpem = args[i + 1];
			else if (args[i].equals("-backend")) backend = args[i + 1];
			else throw new IllegalArgumentException("unknown option " + args[i]);
		}
		if (bpem != null) {
			BpemServer.start(bpem, users);
			users = null;
		}
		// the ABAP back end's systems, then their system settings in the started service
		if (backend != null) WorkflowCommands.load(backend);
		UWLPortalService service = start(db, users, dir);
		if (backend != null) WorkflowCommands.configure(service);
		return service;
	}

	/** Index of the first command after the options. */
	public static int firstCommand(String[] args) {
		int i = 0;
		while (i + 1 < args.length && args[i].startsWith("-")) i += 2;
		return i;
	}

	/** Plays the portal runtime's start of the service; returns the started service. */
	public static UWLPortalService start(String jdbcUrl, String usersFile, String privateDir) throws Exception {
		// the engine names its instance in SAPMYNAME (the push channel's program ids are built from it)
		if (System.getProperty("SAPMYNAME") == null) System.setProperty("SAPMYNAME", "uwl_00");
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(jdbcUrl);
		new InitialContext().rebind(DATA_SOURCE, ds);
		if (broker == null) broker = MessagingHost.start("uwl");
		applySchema(ds);
		if (usersFile != null) UMFactory.initialize(usersFile);
		if (privateDir == null) {
			File temporary = Files.createTempDirectory("uwl").toFile();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> IO.delete(temporary))); // removed when the run ends
			privateDir = temporary.getPath();
		}
		new File(privateDir).mkdirs();
		// the engine's global folder: configuration files dropped in <it>/config/cm/etc/uwl are deployed
		if (System.getProperty("sys.global.dir") == null) System.setProperty("sys.global.dir", privateDir);
		UWLPortalService service = new UWLPortalService();
		service.init(new ServiceContext(privateDir));
		// the runtime deploys a service under its key (/broker/services/<key>)
		PortalRuntime.registerService(IUWLService.ALIAS_KEY, service);
		return service;
	}

	/** Runs the statements of the shipped schema (separated by ";" at line ends). */
	static void applySchema(DataSource ds) throws Exception {
		StringBuilder sql = new StringBuilder();
		try (InputStream in = Worklist.class.getResourceAsStream(SCHEMA);
				BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				Connection con = ds.getConnection();
				Statement st = con.createStatement()) {
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().startsWith("--")) continue;
				sql.append(line).append('\n');
				if (line.trim().endsWith(";")) {
					st.execute(sql.substring(0, sql.lastIndexOf(";")));
					sql.setLength(0);
				}
			}
		}
	}

	/** Splits a command into words; "quoted words" stay one word. */
	public static String[] words(String command) {
		List<String> ret = new ArrayList<>();
		Matcher m = WORD.matcher(command);
		while (m.find()) ret.add(m.group(1) != null ? m.group(1) : m.group(2));
		return ret.toArray(new String[0]);
	}
}
