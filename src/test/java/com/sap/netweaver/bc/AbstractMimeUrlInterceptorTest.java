/*
 * Serves files from a temporary directory through a local Jetty server and checks that each
 * application type is forwarded to its own folder. It also builds MIME links for each type. The
 * first test writes files under app, irj/portalapps and webdynpro/resources and starts the server
 * on a free port. It reads the files back through /app/mime/<type>/... paths and expects 404 for
 * paths that reach protected folders or escape them. The second test builds links from a request
 * stubbed by a dynamic proxy and needs no server.
 */
package com.sap.netweaver.bc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.engine.host.MimeServer;

class AbstractMimeUrlInterceptorTest {

	@TempDir
	Path root;

	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/**
	 * Reads the body only when the status is 200 and otherwise returns an empty string. The status
	 * goes back through the one-element array, so callers can check refusals, which have no body
	 * to compare.
	 */
	private static String get(int port, String path, int[] status) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		status[0] = c.getResponseCode();
		return status[0] == 200 ? new String(c.getInputStream().readAllBytes()) : "";
	}

	@Test
	void forwardsEachTypeAndRefusesEscapes() throws Exception {
		write(root.resolve("app/img/a.txt"), "webapp");
		write(root.resolve("app/WEB-INF/web.xml"), "secret");
		write(root.resolve("irj/portalapps/com.x/img/a.txt"), "portal");
		write(root.resolve("webdynpro/resources/sap.com/a.txt"), "webdynpro");
		// Port 0 lets the server pick a free port, which is read back from its first connector.
		// The finally block stops the server even when an assertion fails.
		Server server = MimeServer.start(root.toFile(), 0);
		try {
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			int[] status = new int[1];
			assertEquals("portal", get(port, "/app/mime/portal/com.x/img/a.txt", status));
			assertEquals("webdynpro", get(port, "/app/mime/webdynpro/sap.com/a.txt", status));
			// the link AbstractMimeUrlGeneratorCore builds for it reaches the same file
			assertEquals("webdynpro", get(port, "/webdynpro/resources/sap.com/a.txt", status));
			assertEquals("webapp", get(port, "/app/mime/web-app/any/img/a.txt", status));
			// Paths into WEB-INF or meta-inf and a path with an encoded dot-dot segment must all
			// answer 404, even though WEB-INF/web.xml exists on disk.
			for (String refused : new String[] { "/app/mime/web-app/any/WEB-INF/web.xml",
					"/app/mime/web-app/any/meta-inf/x", "/app/mime/portal/com.x/%2e%2e/secret" }) {
				get(port, refused, status);
				assertEquals(404, status[0], refused);
			}
		} finally {
			server.stop();
		}
	}

	@Test
	void buildsLinksPerType() {
		Map<String, Object> values = Map.of("getScheme", "https", "getServerName", "h", "getServerPort", 8443,
				"getContextPath", "/app");
		// Each proxied method returns the map entry for its own name, so getServerPort yields 8443
		// and a method not listed gets null from the handler.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> values.get(m.getName()));
		// Only the Web Dynpro link is absolute, built from scheme, host and port. The portal and
		// web-app links stay relative and start with the context path /app.
		assertEquals("https://h:8443/webdynpro/resources/sap.com/img/a.gif", AbstractMimeUrlGeneratorCore
				.getAbstractMimeUri(request, AbstractMimeUrlGeneratorCore.APPLICATION_TYPE_WEBDYNPRO, "sap.com", "img/a.gif"));
		assertEquals("/app/mime/portal/com.x/img/a.gif", AbstractMimeUrlGeneratorCore.getAbstractMimeUri(request,
				AbstractMimeUrlGeneratorCore.APPLICATION_TYPE_PORTAL, "com.x", "img/a.gif"));
		assertEquals("/app/mime/web-app/w/a", AbstractMimeUrlGeneratorCore.getAbstractMimeUri(request,
				AbstractMimeUrlGeneratorCore.APPLICATION_TYPE_WEBAPP, "w", "a"));
	}
}
