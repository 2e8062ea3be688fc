/*
 * Stand-in for the configuration tool's host: starts the worklist service as the Worklist start
 * does (same options; the service is deployed under its key, where the tool looks it up), then
 * runs the commands in order. A command that names a task of UWLRegistration (registerSystem ALIAS
 * CONNECTOR WDSYSTEM USER, registerWorkitem ALIAS CONNECTOR USER; "" for an empty argument) is run
 * by the configuration tool and prints "done" or the failure; any other is a Worklist command.
 *
 *   Registration [-db JDBC-URL] [-users FILE] [-dir FOLDER] [-bpem FILE] [-backend FILE] COMMAND...
 */
package com.sap.engine.host;

import com.sap.ctc.util.infra.ConfigTool;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;

import java.util.Arrays;

public final class Registration {
	public static final String CONFIG_CLASS = "com.sap.netweaver.bc.uwl.ctc.services.UWLRegistration";

	private Registration() {
	}

	public static void main(String[] args) throws Exception {
		UWLPortalService service = Worklist.start(args);
		WorklistCommands commands = new WorklistCommands(service, System.out);
		ConfigTool tool = new ConfigTool(CONFIG_CLASS);
		for (String command : Arrays.asList(args).subList(Worklist.firstCommand(args), args.length)) {
			String[] w = Worklist.words(command);
			if (tool.getTask(w[0], w.length - 1) == null) {
				commands.run(w);
				continue;
			}
			System.out.println("> " + command);
			try {
				tool.run(w[0], Arrays.copyOfRange(w, 1, w.length));
				System.out.println("done");
			} catch (Exception e) {
				System.out.println("failed: " + e.getMessage());
			}
		}
		service.destroy();
		System.exit(0);
	}
}
