/*
 * Serves GET requests whose path after the servlet mapping has the form /type/name/local and
 * forwards each to a resource in another place. The path is split into three parts, and any
 * request whose decoded name or local path holds a "." or ".." segment gets a 404. Portal types
 * are forwarded into the /irj/ context under /portalapps/ and Web Dynpro types into the
 * /webdynpro/dispatcher/ context under /webdynpro/resources/. Web-app types resolve in this
 * servlet's own context unless the local path starts in WEB-INF or META-INF.
 */
package com.sap.netweaver.bc;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AbstractMimeUrlInterceptor extends HttpServlet {

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		dispatchAbstractMimeUri(request, response, getServletContext(), getAbstractMimeUriFromRequest(request));
	}

	private String getAbstractMimeUriFromRequest(HttpServletRequest request) {
		String urlMapping = request.getServletPath();
		String reqUri = request.getRequestURI();
		// Keeps the text after the first occurrence of the servlet path, e.g. URI
		// /ctx/mime/portal/app/a.gif with servlet path /mime gives /portal/app/a.gif.
		return reqUri.substring(reqUri.indexOf(urlMapping) + urlMapping.length());
	}

	public void dispatchAbstractMimeUri(HttpServletRequest request, HttpServletResponse response, ServletContext context,
			String abstractMimeUri) throws ServletException, IOException {

		String applicationType = getApplicationTypeFromUri(abstractMimeUri);
		String applicationName = getApplicationNameFromUri(abstractMimeUri);
		String localMimePath = getLocalPathFromUri(abstractMimeUri);

		// A name or path that cannot be decoded also fails this check and gets a 404.
		if (!staysInsideBase(applicationName) || !staysInsideBase(localMimePath)) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		// A type matching none of the three constants falls through without anything being written
		// to the response.
		if (AbstractMimeUrlGeneratorCore.APPLICATION_TYPE_PORTAL.equals(applicationType)) {
			dispatchPortalRequest(request, response, context, applicationName, localMimePath);
		} else if (AbstractMimeUrlGeneratorCore.APPLICATION_TYPE_WEBDYNPRO.equals(applicationType)) {
			dispatchWebdynproRequest(request, response, context, applicationName, localMimePath);
		} else if (AbstractMimeUrlGeneratorCore.APPLICATION_TYPE_WEBAPP.equals(applicationType)) {
			// Compared case-insensitively against the first decoded segment only.
			if (isProtectedDirectory(localMimePath)) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			dispatchServletRequest(request, response, context, applicationName, localMimePath);
		}

	}

	private static String decodePath(String path) {
		try {
			// Turns "+" into a space; a malformed % escape raises IllegalArgumentException and
			// yields null.
			return URLDecoder.decode(path, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static String stripSegment(String segment) {
		// Drops any ";" parameter and surrounding blanks so that "..;x" or " .. " still counts as
		// a dot segment.
		int semi = segment.indexOf(';');
		if (semi >= 0) {
			segment = segment.substring(0, semi);
		}
		return segment.trim();
	}

	private static boolean staysInsideBase(String path) {
		String decoded = decodePath(path);
		if (decoded == null) {
			return false;
		}
		// Splits on both slash and backslash; empty segments from "//" are skipped by the
		// tokenizer.
		StringTokenizer tkn = new StringTokenizer(decoded, "/\\", false);
		while (tkn.hasMoreTokens()) {
			String seg = stripSegment(tkn.nextToken());
			if (".".equals(seg) || "..".equals(seg)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isProtectedDirectory(String path) {
		String decoded = decodePath(path);
		if (decoded == null) {
			// A path that cannot be decoded is treated as protected.
			return true;
		}
		StringTokenizer tkn = new StringTokenizer(decoded, "/\\", false);
		// An empty path has no first segment and is not protected.
		if (!tkn.hasMoreTokens()) {
			return false;
		}
		String first = stripSegment(tkn.nextToken());
		return "WEB-INF".equalsIgnoreCase(first) || "META-INF".equalsIgnoreCase(first);
	}

	private void dispatchWebdynproRequest(ServletRequest request, ServletResponse response, ServletContext ctx,
			String applicationName, String localMimePath) throws ServletException, IOException {
		ctx.getContext("/webdynpro/dispatcher/")
				.getRequestDispatcher("/webdynpro/resources/" + applicationName + "/" + localMimePath)
				.forward(request, response);
	}

	private void dispatchPortalRequest(ServletRequest request, ServletResponse response, ServletContext ctx,
			String applicationName, String localMimePath) throws ServletException, IOException {
		ctx.getContext("/irj/").getRequestDispatcher("/portalapps/" + applicationName + "/" + localMimePath)
				.forward(request, response);
	}

	private void dispatchServletRequest(ServletRequest request, ServletResponse response, ServletContext ctx,
			String applicationName, String localMimePath) throws ServletException, IOException {
		// Resolves against this servlet's own context, so the application name plays no part in
		// the target.
		ctx.getRequestDispatcher("/" + localMimePath).forward(request, response);
	}

	private String getApplicationTypeFromUri(String abstractMimeUri) {
		return getPartFromUrl(abstractMimeUri, 1);
	}

	private String getApplicationNameFromUri(String abstractMimeUri) {
		return getPartFromUrl(abstractMimeUri, 2);
	}

	private String getLocalPathFromUri(String abstractMimeUri) {
		return getPartFromUrl(abstractMimeUri, 3);
	}

	// returns the n-th path segment; from the third segment on, the rest of the path is returned
	private String getPartFromUrl(String abstractMimeUri, int tokenToReturn) {
		// Stays empty when the URI has fewer segments than requested.
		String path = "";

		// Leading and repeated slashes produce no tokens, so "/portal//app/a.gif" gives portal,
		// app and a.gif for parts 1 to 3.
		StringTokenizer tkn = new StringTokenizer(abstractMimeUri, "/", false);
		int cnt = 0;
		while (tkn.hasMoreTokens()) {
			String tk = tkn.nextToken();
			++cnt;
			if (cnt == tokenToReturn) {
				path = tk;
				// Parts 1 and 2 are single segments; part 3 gathers every remaining segment, e.g.
				// img/a.gif from /portal/app/img/a.gif.
				if (tokenToReturn < 3)
					break;
				while (tkn.hasMoreTokens()) {
					path += "/";
					path += tkn.nextToken();
				}
			}
		}
		return path;
	}
}
