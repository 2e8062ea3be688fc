// Stand-in start of the UI: starts the worklist service as the portal would (Worklist.start),
// hands it to the UI framework stand-in as the portal service "UniversalWorklistService", then
// runs the commands, one per argument: the client's (see WDClient) and, for other words, the
// Worklist start's commands against the service (e.g. push an item first).
//
//   WDClientMain [-db JDBC-URL] [-users FILE] [-dir FOLDER] [-backend FILE] COMMAND...
// (-backend: the ABAP back end's data file, as for the Worklist start)
package com.sap.tc.webdynpro.standin;

import com.sap.engine.host.WorkflowCommands;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;

public class WDClientMain {

	public static void main(String[] args) throws Exception {
		String db = "jdbc:h2:mem:uwl;DB_CLOSE_DELAY=-1", users = null, dir = null, backend = null;
		int i = 0;
		for (; i + 1 < args.length && args[i].startsWith("-"); i += 2) {
			if (args[i].equals("-db"))
				db = args[i + 1];
			else if (args[i].equals("-users"))
				users = args[i + 1];
			else if (args[i].equals("-dir"))
				dir = args[i + 1];
			else if (args[i].equals("-backend"))
				backend = args[i + 1];
			else
				throw new IllegalArgumentException("unknown option " + args[i]);
		}
		if (backend != null)
			WorkflowCommands.load(backend);
		UWLPortalService service = Worklist.start(db, users, dir);
		if (backend != null)
			WorkflowCommands.configure(service);
		WDSession.services.put("UniversalWorklistService", service);
		WDClient client = new WDClient(System.out);
		WorklistCommands commands = new WorklistCommands(service, System.out);
		for (; i < args.length; i++) {
			String[] w = Worklist.words(args[i]);
			if (WDClient.COMMANDS.contains(w[0]))
				client.run(w);
			else
				commands.run(w);
		}
		service.destroy();
		System.exit(0);
	}
}
