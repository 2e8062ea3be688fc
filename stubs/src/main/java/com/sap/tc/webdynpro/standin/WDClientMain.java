// Stand-in start of the UI: starts the worklist service as the portal would (Worklist.start),
// hands it to the UI framework stand-in as the portal service "UniversalWorklistService", then
// runs the commands, one per argument: the client's (see WDClient) and, for other words, the
// Worklist start's commands against the service (e.g. push an item first).
//
//   WDClientMain [-db JDBC-URL] [-users FILE] [-dir FOLDER] [-bpem FILE] [-backend FILE] COMMAND...
// (the options as for the Worklist start)
package com.sap.tc.webdynpro.standin;

import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;

public class WDClientMain {

	public static void main(String[] args) throws Exception {
		UWLPortalService service = Worklist.start(args);
		WDSession.services.put("UniversalWorklistService", service);
		WDClient client = new WDClient(System.out);
		WorklistCommands commands = new WorklistCommands(service, System.out);
		for (int i = Worklist.firstCommand(args); i < args.length; i++) {
			String[] w = Worklist.words(args[i]);
			if (WDClient.COMMANDS.contains(w[0]))
				client.run(w);
			else {
				try {
					if (w[0].equals("wdsession")) // asked in the session of that user's UI client
						client.session(w[1]);
				} catch (Exception e) {
					// no such user: the command reports it
				}
				commands.run(w);
			}
		}
		service.destroy();
		System.exit(0);
	}
}
