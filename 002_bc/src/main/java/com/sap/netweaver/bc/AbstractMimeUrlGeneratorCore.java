/*
 * Builds the URL of a static resource from an application type, an application name and a path
 * inside that application, taking the host or context path from the current request.
 */
package com.sap.netweaver.bc;

import javax.servlet.http.HttpServletRequest;

public class AbstractMimeUrlGeneratorCore {

	// constants
	private static final String SLASH = "/";

	public static final String APPLICATION_TYPE_PORTAL = "portal";
	public static final String APPLICATION_TYPE_WEBDYNPRO = "webdynpro";
	public static final String APPLICATION_TYPE_WEBAPP = "web-app";

	protected static final String ABSTRACT_MIME_PATH = "mime";

	public static String getAbstractMimeUri(HttpServletRequest request, String applicationType, String applicationName,
			String localMimePath) {

		if (APPLICATION_TYPE_WEBDYNPRO.equals(applicationType)) {
			return new StringBuffer().append(request.getScheme()).append("://").append(request.getServerName())
					.append(":").append(request.getServerPort()).append("/webdynpro/resources/").append(applicationName)
					.append(SLASH).append(localMimePath).toString();
		} else {
			// Every other type, unknown ones included, gives a context-relative path such as
			// /ctx/mime/portal/app/img/a.gif.
			return new StringBuffer().append(request.getContextPath()).append(SLASH).append(ABSTRACT_MIME_PATH)
					.append(SLASH).append(applicationType).append(SLASH).append(applicationName).append(SLASH)
					.append(localMimePath).toString();
		}
	}
}
