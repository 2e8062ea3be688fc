/*
 * Stand-in for the engine's web container hosting part 002: an embedded Jetty on a loopback
 * port with the contexts the abstract mime servlet forwards to. Under the content folder,
 * "app" is the servlet's own web application (AbstractMimeUrlInterceptor mapped at /mime/*,
 * context /app), "irj" the portal (/irj, files under portalapps/<app>/) and "webdynpro" the
 * UI framework (/webdynpro, files under resources/<app>/, also served by its dispatcher context).
 *
 * Start: MimeServer <content folder> [port]   (port 0 or none: any free port)
 */
package com.sap.engine.host;

import java.io.File;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;

import com.sap.netweaver.bc.AbstractMimeUrlInterceptor;

public class MimeServer {

	public static Server start(File contentRoot, int port) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);

		ContextHandlerCollection contexts = new ContextHandlerCollection();
		ServletContextHandler app = context(contexts, "/app", new File(contentRoot, "app"));
		app.addServlet(AbstractMimeUrlInterceptor.class, "/mime/*");
		context(contexts, "/irj", new File(contentRoot, "irj"));
		context(contexts, "/webdynpro", new File(contentRoot, "webdynpro"));
		// the UI framework's dispatcher, where the servlet forwards to /webdynpro/resources/...: the same files
		ServletContextHandler dispatcher = new ServletContextHandler(contexts, "/webdynpro/dispatcher");
		dispatcher.setResourceBase(contentRoot.getAbsolutePath());
		dispatcher.addServlet(DefaultServlet.class, "/webdynpro/resources/*");
		server.setHandler(contexts);
		server.start();
		return server;
	}

	private static ServletContextHandler context(ContextHandlerCollection contexts, String path, File base) {
		ServletContextHandler handler = new ServletContextHandler(contexts, path);
		handler.setResourceBase(base.getAbsolutePath());
		handler.addServlet(DefaultServlet.class, "/");
		return handler;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: MimeServer <content folder> [port]");
			System.exit(2);
		}
		Server server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		System.out.println("abstract mime servlet at http://127.0.0.1:" + port + "/app/mime/<type>/<app>/<path>");
		server.join();
	}
}
