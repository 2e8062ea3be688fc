// Stand-in for the UI component framework: the type (MIME type) of web content.
package com.sap.tc.webdynpro.services.sal.url.api;

import java.net.URLConnection;

/**
 * Only UNKNOWN and DOC are predefined here; other file extensions get the type the JDK guesses
 * from a file name.
 */
public final class WDWebResourceType implements java.io.Serializable {
	public static final WDWebResourceType UNKNOWN = new WDWebResourceType("application/octet-stream");
	public static final WDWebResourceType DOC = new WDWebResourceType("application/msword");

	private final String mime;

	private WDWebResourceType(String mime) {
		this.mime = mime;
	}

	public String getHtmlMime() {
		return mime;
	}

	public static WDWebResourceType getWebResourceTypeForHtmlMime(String mime) {
		return mime == null || mime.length() == 0 ? UNKNOWN : new WDWebResourceType(mime);
	}

	public static WDWebResourceType getWebResourceTypeForFileExtension(String extension) {
		if ("doc".equalsIgnoreCase(extension))
			return DOC;
		String m = URLConnection.guessContentTypeFromName("x." + extension);
		return m == null ? UNKNOWN : new WDWebResourceType(m);
	}

	public boolean equals(Object o) {
		return o instanceof WDWebResourceType && ((WDWebResourceType) o).mime.equals(mime);
	}

	public int hashCode() {
		return mime.hashCode();
	}

	public String toString() {
		return mime;
	}
}
